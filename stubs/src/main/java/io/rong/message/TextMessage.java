// Stand-in for RongCloud IMLib (io.rong.message.TextMessage, "RC:TxtMsg"): a text message.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class TextMessage extends MessageContent {
    private final String content;

    public TextMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
