package com.prilavex.peiyin;

import com.dorsaria.mediasdk.MediaSDK;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of the media SDK: its native libraries (gnustl_shared, MediaSDK) exist only for the device's ABI, so
 * the JVM host loads none; its native calls then answer false (not initialised), as on a device without the library.
 */
@Implements(value = MediaSDK.class, isInAndroidSdk = false)
public class ShadowMediaSDK {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
