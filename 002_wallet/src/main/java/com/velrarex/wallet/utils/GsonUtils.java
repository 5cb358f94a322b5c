package com.velrarex.wallet.utils;

import com.google.gson.Gson;

/**
 * Gson conversions of beans to and from JSON text.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Reads JSON text into a bean of the given type; throws when the text is not such JSON.
     */
    public static <T> T gsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
