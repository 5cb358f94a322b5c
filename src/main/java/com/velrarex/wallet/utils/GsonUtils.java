package com.velrarex.wallet.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions of beans and bean lists to and from JSON text.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Reads a JSON array into an ArrayList of the given bean type.
     */
    public static <T> List<T> jsonToItemList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Each element is read on its own, so T is the element type; JSON that is not an array
        // throws IllegalStateException.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * A null object gives the text "null".
     */
    public static String toGsonString(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Reads JSON text into a bean of the given type; throws when the text is not such JSON.
     */
    public static <T> T gsonToBean(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
