// Stand-in for the Aliyun VOD player 3.x (com.aliyun.vodplayer.media.AliyunVidSts): a video id with STS credentials.
package com.aliyun.vodplayer.media;

public class AliyunVidSts {
    private String vid;
    private String acId;
    private String akSceret;
    private String securityToken;
    private String quality;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setAcId(String acId) {
        this.acId = acId;
    }

    public void setAkSceret(String akSceret) {
        this.akSceret = akSceret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
