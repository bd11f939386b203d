package cn.ixdania.admobgensdk.ad.listener;

/**
 * Stands in for the ADMobGen ad SDK's splash listener. Of its events only the failure is sent:
 * no ad service is available here.
 */
public interface ADMobGenSplashAdListener {
    void onADFailed(String error);
}
