/*
 * Opens the host app's payment or exchange-code screen from a fragment, using class names set
 * through ABCLibraryApi, and requests a result under a fixed request code.
 */
package com.sylanix.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class PaymentJump {
    final static public int REQ_PAYMENT = 10201;
    final static public int REQ_EXCHANGE = 10202;
    final static public int RESULT_SUCCESS = 200;

    /**
     * Package-private so that ABCLibraryApi can set them; both stay null until configured.
     */
    static String PAYMENT_URI;
    static String EXCHANGE_URI;

    public static void startPayment(Fragment fragment, Bundle bundle){
        Context context = fragment.getContext();
        // A fragment not attached to an activity has no context, so the call does nothing.
        if(context==null){
            return;
        }

        // An unset or empty name shows a short toast instead of starting anything.
        if(TextUtils.isEmpty(PAYMENT_URI)){
            Toast.makeText(context, "未配置支付页面。", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        // setClassName takes the package from the given context, so the named activity must belong
        // to this app's package.
        intent.setClassName(context, PAYMENT_URI);
        intent.putExtras(bundle);
        // Because it is started through the fragment, the result returns to this fragment's
        // onActivityResult with REQ_PAYMENT (10201).
        fragment.startActivityForResult(intent,REQ_PAYMENT);
    }

    public static void startExchange(Fragment fragment, Bundle bundle){
        Context context = fragment.getContext();
        if(context==null){
            return;
        }

        if(TextUtils.isEmpty(EXCHANGE_URI)){
            Toast.makeText(context, "未配置兑换码页面。", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context, EXCHANGE_URI);
        intent.putExtras(bundle);
        // The result returns to the fragment under REQ_EXCHANGE (10202).
        fragment.startActivityForResult(intent,REQ_EXCHANGE);
    }
}
