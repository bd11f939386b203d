// Stand-in for RongCloud IMLib (io.rong.message.CommandNotificationMessage, "RC:CmdNtf"): a command with its data.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandNotificationMessage extends MessageContent {
    private String data;

    public String getData() {
        return data;
    }
}
