package com.prilavex.peiyin;

import com.dorsaria.mediasdk.MediaSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the media SDK: its native libraries (gnustl_shared, MediaSDK) exist only for the device's ABI, so
 * the JVM host loads none; the library's start, stop and log settings answer as the library does, and its codec work
 * is done by {@link ShadowAudioCodec}.
 */
@Implements(value = MediaSDK.class, isInAndroidSdk = false)
public class ShadowMediaSDK {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static boolean init() {
        return true;
    }

    @Implementation
    protected static boolean fini() {
        return true;
    }

    @Implementation
    protected static boolean setPrint(int print, String path) {
        return true;
    }
}
