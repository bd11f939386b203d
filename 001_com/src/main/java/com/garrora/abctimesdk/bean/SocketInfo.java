package com.garrora.abctimesdk.bean;

/**
 * The live server's answer to "login". The screen logs it after clearing the credentials, so
 * only those have setters here.
 */
public class SocketInfo {
    private String access_key;
    private String access_secret;
    private String access_token;
    private String expiration;

    public void setAccess_key(String access_key) {
        this.access_key = access_key;
    }

    public void setAccess_secret(String access_secret) {
        this.access_secret = access_secret;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
