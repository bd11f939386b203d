/*
 * Static front that holds one f implementation (an a_2) and one h settings object, both set by
 * a(Context) or a(Context, h). That setup has to run first, since the list, request and settings
 * methods use those fields without null checks. The flag set by c(boolean) gates only a(), which
 * returns an empty list while the flag is false.
 */
package com.alibaba.sdk.android.httpdns.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b {

    private static f a;
    private static h a_6;

    // while false, a() returns an empty list
    private static boolean f;

    public static List a(){
        ArrayList result = new ArrayList<>();
        if(!f) {
            return result;
        }
        // Results are copied into a fresh ArrayList, so each call returns a new list.
        result.addAll(a.a());
        return result;
    }

    public static void a(Context context){
        a(context,null);
    }

    // a null settings object is replaced by a default one
    public static void a(Context context,h settings){
        a = new a_2(context);
        b.a_6 = settings;
        if (settings == null) {
            b.a_6 = new h();
        }
    }

    public static void a(e request) {
        // Null requests are dropped here before they reach f.
        if (request == null) {
            return;
        }
        a.a(request);
    }

    public static boolean a_6() {
        return f;
    }

    public static void b(Context context) {
        // A null context skips the call, but a_6 must already be set up.
        if(context != null)
            a_6.c(context);
    }

    public static void b(e request) {
        if (request == null) {
            return;
        }
        a.b(request);
    }

    public static void c(boolean enabled) {
        f = enabled;
    }

    public static String g() {
        return a_6.g();
    }


}
