package com.garrora.abctimesdk.bean;

/**
 * The replay server's STS answer: temporary Aliyun credentials for playing the lesson video, and
 * the number of this replay.
 */
public class StsTokenBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private int num_id;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public int getNum_id() {
        return num_id;
    }
}
