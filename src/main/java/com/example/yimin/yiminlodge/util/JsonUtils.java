/*
 * JSON helpers. One shared Gson instance handles object and list parsing. The org.json lookups
 * read a single field as a string and return an empty string when the text is not a JSON object or
 * the key is missing.
 */
package com.example.yimin.yiminlodge.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * A single static Gson instance is reused because Gson is thread-safe.
     */
    private static Gson gson = new Gson();

    public static <T> T parseObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The TypeToken carries the generic element type that a plain Class cannot express, for
     * example new TypeToken<List<Foo>>(){}.
     */
    public static <T> List<T> parseList(String json,
                                        TypeToken<List<T>> typeToken) {
        return gson.fromJson(json, typeToken.getType());
    }
    /**
     * 解析Json字段
     */
    public static String getJsonField(String strJson, String key) {
        JSONObject jsonObject = null;

        String value = "";
        try {
            jsonObject = new JSONObject(strJson);
            value = getStringField(jsonObject, key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }



    /**
     * 提取JSON 节点使用
     *
     * @param key
     *            对应的键值
     */
    public static String getStringField(JSONObject jsonObject, String key) {
        String value = "";
        try {
            if(null == jsonObject){
                return "";
            }
            // On Android's org.json, getString converts non-string values to text, so a numeric
            // status of 200 comes back as "200", which is what callers compare against. A missing
            // key is swallowed and leaves the empty string.
            value = jsonObject.getString(key);
        } catch (JSONException e) {
        }

        return value;
    }
}
