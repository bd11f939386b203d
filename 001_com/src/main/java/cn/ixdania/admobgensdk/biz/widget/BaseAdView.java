package cn.ixdania.admobgensdk.biz.widget;

import android.app.Activity;
import android.widget.FrameLayout;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;

/**
 * Stands in for the ADMobGen ad SDK's ad view base. No ad service is available here: loading an
 * ad always fails, and the listener (if it is a splash listener) is told so.
 *
 * @param <L> the listener type of the ad
 * @param <T> the concrete view, returned by getParam
 */
public abstract class BaseAdView<L, T> extends FrameLayout {
    private final Activity activity;
    private final int adType;
    private L listener;
    private boolean destroyed;

    public BaseAdView(Activity activity, int adType) {
        super(activity);
        this.activity = activity;
        this.adType = adType;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    public void loadAd() {
        if (!destroyed && listener instanceof ADMobGenSplashAdListener) {
            ((ADMobGenSplashAdListener) listener).onADFailed("no ad available (type " + adType + ")");
        }
    }

    public boolean isDestroy() {
        return destroyed;
    }

    public Activity getActivity() {
        return activity;
    }

    public void destroy() {
        destroyed = true;
    }

    public abstract T getParam();
}
