// Stand-in for com.qiniu.rs.UploadCallRet of the qiniu Android SDK 6.x (Central serves 7.x only): a successful
// upload's outcome, with the stored file's key and hash.
package com.qiniu.rs;

public class UploadCallRet extends CallRet {
    private final String key;
    private final String hash;

    public UploadCallRet(int statusCode, String response, String key, String hash) {
        super(statusCode, response, null);
        this.key = key;
        this.hash = hash;
    }

    public String getKey() {
        return key;
    }

    public String getHash() {
        return hash;
    }
}
