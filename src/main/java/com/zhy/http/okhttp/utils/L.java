/*
 * Logs an error under the tag "OkHttp" only while debug is true; it starts false.
 */
package com.zhy.http.okhttp.utils;

import android.util.Log;

public class L {
  private static boolean debug = false;

  public static void e(String message) {
    if (debug) {
      Log.e("OkHttp", message);
    }
  }
}
