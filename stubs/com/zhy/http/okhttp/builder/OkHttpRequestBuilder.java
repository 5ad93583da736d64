/* Stand-in for okhttputils' request builder (see OkHttpUtils): url, tag and form parameters. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects the url, the tag and parameters kept in insertion order for a subclass's build();
 * params() replaces any earlier parameters with a copy of the given map.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params = new LinkedHashMap<>(params);
        return (T) this;
    }

    public T addParams(String key, String val) {
        params.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
