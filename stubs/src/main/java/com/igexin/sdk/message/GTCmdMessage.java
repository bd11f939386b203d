// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): the result of a command (action code).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
