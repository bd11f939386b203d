// Stand-in for the UnionPay payment plugin (com.valbedor.mobilepayment.global.AsyGlobalInfo): the plugin's shared
// state of its order request (server address, session, the running request task and its last answer).
package com.valbedor.mobilepayment.global;

public class AsyGlobalInfo {
    public static String httpURL;
    public static String sessionID;
    public static String cookie;
    // The request task now running, null when none.
    public static Object currentHttpTask;
    // The last answer of the server, null when the request failed.
    public static String netResult;
    public static String respCode;
    public static String respDesc;
}
