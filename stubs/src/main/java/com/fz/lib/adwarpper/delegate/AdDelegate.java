// Stand-in for AdDelegate of the FZ ad wrapper (com.fz.lib.adwarpper): one delegate per ad network (type 0 in-app,
// 1 Baidu, 2 Tencent, 3 Harmight, 4 Inmobi, 5 Iflytek). No ad network SDK is here: every load fails, so no ad is shown.
package com.fz.lib.adwarpper.delegate;

import android.app.Activity;
import android.view.View;

import com.fz.lib.adwarpper.bean.NativeAd;
import com.fz.lib.adwarpper.listener.NativeAdListener;

public class AdDelegate {
    private final int type;
    private NativeAd ad;
    private int width;
    private double scale;
    private String gender;
    private int age;

    private AdDelegate(int type) {
        this.type = type;
    }

    public static AdDelegate create(int type) {
        return new AdDelegate(type);
    }

    public int getType() {
        return type;
    }

    public void setDisplaySize(int width, double scale) {
        this.width = width;
        this.scale = scale;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void loadAd(Activity activity, String placementId, NativeAdListener listener) {
        ad = null;
        if (listener != null) {
            listener.onAdFailed(-1, "no ad sdk");
        }
    }

    public NativeAd getAd() {
        return ad;
    }

    public NativeAd getAdData() {
        return ad;
    }

    /** Reports a play state (start, pause, resume...) of the loaded ad; nothing is loaded, so nothing is sent. */
    public void reportEvent(String flag) {
    }

    /** Opens the loaded ad's landing page; nothing is loaded, so a click does nothing. */
    public void onClick(View view) {
    }
}
