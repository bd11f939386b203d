/*
 * Records the result of an SE pay info query in CPGlobalInfo.hadPayMode: an empty string on error,
 * or the pay mode MainActivity derives from the returned seInfo.
 */
package com.valbedor.facekey.other;

import android.os.Bundle;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.unionpay.UPQuerySEPayInfoCallback;

public class SePayInfoCallback implements UPQuerySEPayInfoCallback {
    final MainActivity mainActivity;

    public SePayInfoCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onError(String s, String s1, String s2, String s3) {
        // An error leaves an empty string rather than null.
        CPGlobalInfo.hadPayMode = "";
    }

    @Override
    public void onResult(String s, String seInfo, int bwallet, Bundle bundle) {
        CPGlobalInfo.hadPayMode = MainActivity.getPayModeFromSeInfo(mainActivity, seInfo);
    }

}
