// Stand-in for the UnionPay payment plugin (com.valbedor.mobilepayment.global.CPGlobalInfo): the plugin's global payment state.
package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.utils.Utils;

public class CPGlobalInfo {
    // The pay mode the secure-element query found; "" when none is known.
    public static String hadPayMode = "";

    // Clears the state of the last payment, so its result is not read twice.
    public static void init() {
        Utils.setResultInfo(null);
    }
}
