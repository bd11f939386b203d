// Stand-in for RongCloud push (io.rong.push.platform.vivo.VivoPushMessageReceiver): the vivo push channel's receiver.
// No vivo push service runs here, so nothing arrives.
package io.rong.push.platform.vivo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class VivoPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
