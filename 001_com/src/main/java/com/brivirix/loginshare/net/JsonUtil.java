/*
 * One shared Gson instance; Gson is thread-safe, so callers reuse it.
 */
package com.brivirix.loginshare.net;

import com.google.gson.Gson;

public class JsonUtil {
    public static final Gson gson = new Gson();
}
