// Stand-in for com.qiniu.rs.PutExtra of the qiniu Android SDK 6.x (Central serves 7.x only): the custom "x:"
// parameters sent with an upload.
package com.qiniu.rs;

import java.util.HashMap;

public class PutExtra {
    public HashMap<String, String> params = new HashMap<String, String>();
}
