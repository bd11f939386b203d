/*
 * Private-chat message whose constructor sets imType to IM_TYPE_PRIVATE; createMsg builds it.
 */
package com.prilavex.peiyin.im;

public class PrivateMsg extends ImMessage {

    public PrivateMsg() {
        imType = IM_TYPE_PRIVATE;
    }
}
