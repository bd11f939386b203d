// Stand-in for the UnionPay payment plugin's web pay page (com.valbedor.mobilepayment.activity.WebViewActivity).
// No payment can be made here: the page records "9802" (cancelled) and closes, like MainActivity.
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;

public class WebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo("9802", "cancelled"));
        finish();
    }
}
