/*
 * Shows toasts through one lazily created singleton that keeps at most one Toast per Looper, keyed
 * by the looper's hashCode. Repeated messages on the same looper reuse that Toast and update its
 * text instead of creating new ones. Threads without a Looper share the main looper's Toast.
 * remove drops the current thread's entry, so its next message builds a fresh Toast.
 */
package com.baidu.android.utils;

import android.content.Context;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.Toast;

import com.baidu.android.CommonSdk;

public class ToastHelper {

    private static volatile ToastHelper instance;
    private Context context;
    private SparseArray<Toast> toasts;

    private ToastHelper() {
        context = CommonSdk.getAppContext();
        toasts = new SparseArray<Toast>();
    }

    /**
     * Synchronized because SparseArray is not thread-safe and several threads may ask for a Toast
     * at once.
     */
    private synchronized Toast getToast() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        int code = looper.hashCode();
        Toast toast = toasts.get(code);

        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
            toasts.put(code, toast);
        }

        return toast;
    }

    /**
     * Double-checked locking on a volatile field.
     */
    public static ToastHelper getInstance() {
        if (instance == null) {
            synchronized (ToastHelper.class) {
                if (instance == null) {
                    instance = new ToastHelper();
                }

            }
        }
        return instance;
    }

    /**
     * On a thread without a Looper, myLooper() is null and there is nothing to remove.
     */
    public synchronized void remove() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            return;
        }

        toasts.remove(looper.hashCode());
    }

    /**
     * Exceptions are swallowed, so a failed toast is silent.
     */
    public void showToast(String msg) {
        try {
            Toast toast = getToast();
            toast.setText(msg);
            toast.show();
        } catch (Exception e) {
        }
    }

    public void showToast(int stringId) {
        try {
            Toast toast = getToast();
            toast.setText(stringId);
            toast.show();
        } catch (Exception e) {
        }
    }
}
