package com.garrora.abctimesdk.bean;

/**
 * A question the courseware answers to "enableAnswer": its type, how long it stays open (seconds)
 * and, for reading questions, the text to read and how it is graded.
 */
public class TitleInfo {
    private String type;
    private String timeout;
    private String read_content;
    private String read_type;

    public String getType() {
        return type;
    }

    public String getTimeout() {
        return timeout;
    }

    public String getRead_content() {
        return read_content;
    }

    public String getRead_type() {
        return read_type;
    }
}
