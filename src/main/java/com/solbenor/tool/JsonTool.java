package com.solbenor.tool;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonTool {

    private static final Gson GSON = new Gson();

    /**
     * The object that json describes, or null when json is empty or can't be read as one.
     */
    public static <T> T toObj(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toStr(Object obj) {
        return GSON.toJson(obj);
    }
}
