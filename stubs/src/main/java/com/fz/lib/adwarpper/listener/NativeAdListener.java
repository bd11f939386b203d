// Stand-in for NativeAdListener of the FZ ad wrapper (com.fz.lib.adwarpper): result of AdDelegate.loadAd.
package com.fz.lib.adwarpper.listener;

import com.fz.lib.adwarpper.bean.NativeAd;

public interface NativeAdListener {
    void onAdLoaded(NativeAd nativeAd);

    void onAdFailed(int errorCode, String errorMsg);
}
