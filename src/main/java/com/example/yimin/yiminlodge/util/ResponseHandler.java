/*
 * Callback that receives the raw JSON response body, through onSuccess or onError.
 */
package com.example.yimin.yiminlodge.util;

public interface ResponseHandler {
    void onSuccess(String json);

    void onError(String json);
}
