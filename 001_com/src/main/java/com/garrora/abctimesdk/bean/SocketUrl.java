package com.garrora.abctimesdk.bean;

import java.util.List;

/**
 * The backup address file of the live server: socket servers and feedback (login) servers.
 */
public class SocketUrl {
    private List<String> socketip;
    private List<String> logingip;

    public List<String> getSocketip() {
        return socketip;
    }

    public List<String> getLogingip() {
        return logingip;
    }
}
