/* Stand-in for Fresco's Supplier (Fresco cannot run on this platform; see Fresco.java). */
package com.facebook.common.internal;

public interface Supplier<T> {
    T get();
}
