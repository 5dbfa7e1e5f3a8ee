/*
 * Parses a JSON string into an object of the given class, using one shared Gson instance.
 */
package com.cn.elvanor.tools;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * json 转成对象
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
