/* Stand-in for Fresco's DraweeController (see Fresco.java): what SimpleDraweeView.setController takes. */
package com.facebook.drawee.interfaces;

public interface DraweeController {
}
