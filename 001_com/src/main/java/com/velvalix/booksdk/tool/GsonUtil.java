package com.velvalix.booksdk.tool;

import com.google.gson.Gson;

/**
 * One shared Gson for the book SDK.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
