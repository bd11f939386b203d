package com.garrora.abctimesdk.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.garrora.abctimesdk.http.OkHttpUtils;

/**
 * Base of the live and replay screens: tells them when the network changes, with the type
 * OkHttpUtils.getNetworkState reports (0 none, 1 Wi-Fi, 2 mobile).
 */
public class BaseActivity extends Activity {

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChange(OkHttpUtils.getNetworkState());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }

    public void onNetChange(int netState) {
    }
}
