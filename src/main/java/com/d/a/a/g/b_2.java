package com.d.a.a.g;

import android.util.Log;

public class b_2 {
  private static boolean a = false;

  public static void a(String message) {
    if (a) {
      Log.e("OkHttp", message);
    }
  }
}
