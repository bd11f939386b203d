// Stand-in for the UnionPay payment plugin's pay page (com.valbedor.mobilepayment.activity.MainActivity), started with
// extras "orderInfo" and "mode". No payment can be made here: the page records "9802" (cancelled) and closes.
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo("9802", "cancelled"));
        finish();
    }

    // The pay mode named by the secure-element info; with no SE pay service here there is none ("").
    public static String getPayModeFromSeInfo(MainActivity activity, String seInfo) {
        return "";
    }
}
