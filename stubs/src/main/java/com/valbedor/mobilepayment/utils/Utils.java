// Stand-in for the UnionPay payment plugin (com.valbedor.mobilepayment.utils.Utils): the last payment's result and the
// query for the phone's secure-element pay service. This machine has no such service.
package com.valbedor.mobilepayment.utils;

import android.content.Context;

import com.unionpay.UPQuerySEPayInfoCallback;
import com.valbedor.mobilepayment.global.ResultInfo;

public class Utils {
    private static ResultInfo resultInfo;

    // Null until a payment page has finished.
    public static ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }

    // No secure-element pay service is installed: reported as an error, with no service name.
    public static void getSEPayinfo(Context context, UPQuerySEPayInfoCallback callback) {
        callback.onError("00", "", "01", "no SE pay service");
    }
}
