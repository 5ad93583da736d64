/*
 * Single-method callback that hands a string result to the caller.
 */
package com.example.yimin.yiminlodge.util;

public interface ResultCallback {
    void onResult(String result);
}
