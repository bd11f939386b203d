/*
 * Binds a view holder's praise-animation layout by finding its two Lottie animation views under a
 * RelativeLayout root and exposing them as fields.
 */
package com.fz.module.minivideo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 点赞动画view
 */
public final class ModuleMinivideoVhPraiseAnimBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final LottieAnimationView lottieMain;

    public final LottieAnimationView lottieStar;

    private ModuleMinivideoVhPraiseAnimBinding(RelativeLayout rootView, LottieAnimationView lottieMain, LottieAnimationView lottieStar) {
        this.lottieMain = lottieMain;
        this.lottieStar = lottieStar;
    }

    /**
     * Looks up lottie_main, then lottie_star. missingId is updated before each lookup, so the
     * NullPointerException names the first view that is absent; for example, it ends in
     * "lottieStar" when only the star view is missing. A root that is not a RelativeLayout fails
     * the cast with ClassCastException. PatchProxy may return the binding instead.
     */
    public static ModuleMinivideoVhPraiseAnimBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13149, new Class[]{View.class}, ModuleMinivideoVhPraiseAnimBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoVhPraiseAnimBinding) result.result;
        }
        String missingId;
        missingId = "lottieMain";
        LottieAnimationView lottieMain = (LottieAnimationView) rootView.findViewById(R.id.lottie_main);
        if (lottieMain != null) {
        missingId = "lottieStar";
        LottieAnimationView lottieStar = (LottieAnimationView) rootView.findViewById(R.id.lottie_star);
        if (lottieStar != null) {
          return new ModuleMinivideoVhPraiseAnimBinding((RelativeLayout) rootView, lottieMain, lottieStar);
        }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
