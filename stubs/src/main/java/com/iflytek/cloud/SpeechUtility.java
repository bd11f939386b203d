// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.SpeechUtility). The native speech library is not here,
// so the utility can't be created and createUtility gives null.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return null;
    }
}
