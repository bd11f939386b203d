// Stand-in for the Tencent GDT ads SDK (com.qq.e.comm.managers.status.SDKStatus). The ads SDK is not here,
// so there is no SDK version to name ("0.0"), and no ad is ever served.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getSDKVersion() {
        return "0.0";
    }
}
