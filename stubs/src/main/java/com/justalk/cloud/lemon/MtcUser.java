// Stand-in for the JusTalk Cloud SDK (com.justalk.cloud.lemon.MtcUser): user uris of the form "[type:id]".
package com.justalk.cloud.lemon;

public class MtcUser {
    public static String Mtc_UserFormUri(int type, String id) {
        return "[" + type + ":" + id + "]";
    }

    public static String Mtc_UserGetId(String uri) {
        if (uri == null || !uri.startsWith("[") || !uri.endsWith("]") || uri.indexOf(':') < 0) {
            return null;
        }
        return uri.substring(uri.indexOf(':') + 1, uri.length() - 1);
    }
}
