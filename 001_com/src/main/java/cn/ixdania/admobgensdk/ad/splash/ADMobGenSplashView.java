/*
 * A splash ad view whose height is a fixed share of the screen height, chosen once in the
 * constructor and enforced during measurement. The constructor keeps the requested ratio only if
 * it lies in 0.75–1, turns it into pixels and sets full-width layout params of that height.
 * onMeasure then measures children at exactly that height. Most other overrides delegate to
 * BaseAdView, while destroy detaches the listener before the base teardown and then drops the
 * child views.
 */
package cn.ixdania.admobgensdk.ad.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.ixdania.admobgensdk.ad.listener.ADMobGenSplashAdListener;
import cn.ixdania.admobgensdk.biz.widget.BaseAdView;

public final class ADMobGenSplashView extends BaseAdView<ADMobGenSplashAdListener,ADMobGenSplashView>{

  
    /**
     * Default ratio and also the lower bound, since requests below it fall back to this value.
     */
    private static double heightRatio=0.75;

    private final int splashHeight;

    public ADMobGenSplashView(Activity mActivity) {
        this(mActivity,heightRatio);
    }

    /**
     * @param mActivity
     * @param heightRatio    开屏的展示屏幕比例(0.75-1)
     */
    public ADMobGenSplashView(Activity mActivity,double heightRatio) {
        super(mActivity,1000);
        double ratio = ADMobGenSplashView.heightRatio;
        // A request outside 0.75–1, such as 0.5 or 1.2, is ignored and 0.75 is used.
        if(heightRatio>=ratio && heightRatio <=1){
            ratio=heightRatio;
        }
        // On a 1920-pixel-tall screen a ratio of 0.75 gives 1440.0, truncated to an int on the
        // next line.
        double mAdViewHeight = getResources().getDisplayMetrics().heightPixels*ratio;
        splashHeight=(int) mAdViewHeight;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, splashHeight);
        this.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize =  getDefaultSize(0, widthMeasureSpec);
        int heightSize = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
        // Children are measured at exactly the stored splash height, whatever height the parent's
        // spec allowed.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(splashHeight, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void setListener(ADMobGenSplashAdListener listener) {
        super.setListener(listener);
    }

    @Override
    public ADMobGenSplashAdListener getListener() {
        return super.getListener();
    }

    @Override
    public final void loadAd() {
        super.loadAd();
    }

    @Override
    public final boolean isDestroy() {
        return super.isDestroy();
    }

    @Override
    public final Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public void destroy() {
        // The listener is cleared before the base teardown runs and before child views are
        // removed.
        setListener(null);
        super.destroy();
        this.removeAllViews();
    }

    @Override
    public final ADMobGenSplashView getParam() {
        return this;
    }
}
