/*
 * Loads two native libraries, gnustl_shared before MediaSDK, when the class is initialized, and
 * exposes static native init, fini and setPrint calls into them.
 */
package com.dorsaria.mediasdk;

public class MediaSDK {

    static {
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("MediaSDK");
    }

     public static native boolean init();

     public static native boolean fini();

     public static native boolean setPrint(int print, String path);

}
