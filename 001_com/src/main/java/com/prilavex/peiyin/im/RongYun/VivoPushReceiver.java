/*
 * Subclasses the library's vivo push receiver without adding or overriding anything.
 */
package com.prilavex.peiyin.im.RongYun;

import io.rong.push.platform.vivo.VivoPushMessageReceiver;

public class VivoPushReceiver extends VivoPushMessageReceiver {
}
