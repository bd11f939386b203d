// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTPushMessage): what every Getui message carries.
package com.igexin.sdk.message;

public class GTPushMessage {
    private String appid;
    private String clientId;
    private String pkgName;

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }
}
