// Stand-in for the ABC reading SDK's native library (com.sylanix.native_lib, JNI): the book-archive password lives in the .so, which is not available, so no password is given.
package com.sylanix.native_lib;

import android.content.Context;

public class AbcSignPwd {

    // The native answer is unavailable: an empty password, which callers treat as "cannot unzip".
    public static String getZipPassword(Context context) {
        return "";
    }
}
