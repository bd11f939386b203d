package com.welvonor.publicutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Sends the app's broadcasts (an action with optional extras) and registers receivers for lists of
 * actions.
 */
public class BroadCastReceiverUtil {

    public interface OnReceiveBroadcast {
        void onReceive(Context context, Intent intent);
    }

    public interface OnReceiveListener extends OnReceiveBroadcast {
        void onReceiveBroadCast(Context context, Intent intent);

        @Override
        default void onReceive(Context context, Intent intent) {
            onReceiveBroadCast(context, intent);
        }
    }

    public static BroadcastReceiver registerReceiver(Context context, String[] actions, final OnReceiveBroadcast listener) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onReceive(context, intent);
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return receiver;
    }

    public static BroadcastReceiver register(Context context, String[] actions, OnReceiveBroadcast listener) {
        return registerReceiver(context, actions, listener);
    }

    public static BroadcastReceiver registerBroadcastReceiver(Context context, String[] actions, OnReceiveBroadcast listener) {
        return registerReceiver(context, actions, listener);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    public static void unRegisterBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        unregisterReceiver(context, receiver);
    }

    public static void sendBroadcast(Context context, Intent intent) {
        if (context != null) {
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void send(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    public static void sendBroadcast(Context context, String action) {
        sendBroadcast(context, new Intent(action));
    }

    public static void sendActionBroadcast(Context context, String action) {
        sendBroadcast(context, action);
    }

    public static void sendBroadcast(Context context, String action, Bundle bundle) {
        Intent intent = new Intent(action);
        intent.putExtras(bundle);
        sendBroadcast(context, intent);
    }

    public static void sendBroadcast(Context context, String action, String key, Object value) {
        Intent intent = new Intent(action);
        putExtra(intent, key, value);
        sendBroadcast(context, intent);
    }

    public static void sendBroadcast(Context context, String action, String key1, Object value1, String key2, Object value2) {
        Intent intent = new Intent(action);
        putExtra(intent, key1, value1);
        putExtra(intent, key2, value2);
        sendBroadcast(context, intent);
    }

    public static void sendActionBroadcast(Context context, String action, String key, Object value) {
        sendBroadcast(context, action, key, value);
    }

    public static void sendBroadcastWithExtra(Context context, String action, String key, Object value) {
        sendBroadcast(context, action, key, value);
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value != null) {
            intent.putExtra(key, String.valueOf(value));
        }
    }
}
