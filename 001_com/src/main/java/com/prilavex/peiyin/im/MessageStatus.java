/*
 * Decodes an integer bit flag into read, listened and downloaded booleans and lets each one be
 * set, keeping the flag and the booleans in step.
 */
package com.prilavex.peiyin.im;

import refactor.common.base.FZBean;

public class MessageStatus implements FZBean {
    public static final int READ = 1;
    public static final int LISTENED = 2;
    public static final int DOWNLOADED = 4;

    private int flag = 0;

    private boolean isRead = false;
    private boolean isListened = false;
    private boolean isDownload = false;

    /**
     * For example, status 5 is READ | DOWNLOADED, which gives isRead and isDownload true and
     * isListened false.
     */
    public MessageStatus(int status) {
        flag = status;
        isRead = (status & READ) == READ;
        isListened = (status & LISTENED) == LISTENED;
        isDownload = (status & DOWNLOADED) == DOWNLOADED;
    }

    public int getFlag() {
        return flag;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isListened() {
        return isListened;
    }

    public boolean isDownload() {
        return isDownload;
    }

    /**
     * The setters only OR bits in; nothing here clears a bit once it is set.
     */
    public void setRead() {
        flag = flag | READ;
        isRead = true;
    }

    public void setListened() {
        flag = flag | LISTENED;
        isListened = true;
    }

    public void setDownload() {
        flag = flag | DOWNLOADED;
        isDownload = true;
    }
}
