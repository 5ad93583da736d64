/*
 * Stand-in for AMap's marker icon (see LatLng). Nothing decodes it here: it only stands for the
 * drawable resource it was made from.
 */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
