// Stand-in for the UnionPay SDK (com.unionpay.UPQuerySEPayInfoCallback): the answer to a query for the
// phone's secure-element pay service (e.g. Huawei/Samsung Pay).
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {
    void onResult(String mode, String seName, int payTypeFlag, Bundle seInfo);

    void onError(String mode, String seName, String errorCode, String errorDesc);
}
