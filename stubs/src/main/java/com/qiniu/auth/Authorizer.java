// Stand-in for com.qiniu.auth.Authorizer of the qiniu Android SDK 6.x (Central serves 7.x only): holds the upload
// token an upload is made with.
package com.qiniu.auth;

public class Authorizer {
    private String uploadToken;

    public void setUploadToken(String uploadToken) {
        this.uploadToken = uploadToken;
    }

    public String getUploadToken() {
        return uploadToken;
    }
}
