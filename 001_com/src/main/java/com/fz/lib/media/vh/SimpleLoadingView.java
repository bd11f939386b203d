/*
 * Shows and hides a spinning loading icon centred in a player container. The icon is inflated once
 * and reused. show attaches it only when it has no parent, then restarts the rotation. hide stops
 * the rotation and either detaches the icon or, if it sits in another container, only sets it to
 * gone.
 */
package com.fz.lib.media.vh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.lib.media.R;
import com.fz.lib.media.impl.LoadingView;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;

public class SimpleLoadingView implements LoadingView {
    public ImageView loadingIcon;
    private Context context;

    public SimpleLoadingView(Context context) {
        this.context = context;
        initView();
    }

    @Override
    public void show(ViewGroup layout) {
        try{
            // Checking the parent lets show be called repeatedly without adding the same view
            // twice.
            if (loadingIcon.getParent() == null) {
                layout.addView(loadingIcon);
                // The cast assumes the container is a FrameLayout. Any other parent type throws
                // here, and the catch below only logs the error.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loadingIcon.getLayoutParams();
                params.width = FZMediaUtils.dip2px(context, 50);
                params.height = FZMediaUtils.dip2px(context, 50);
                params.gravity = Gravity.CENTER;
                loadingIcon.setLayoutParams(params);
            }
            loadingIcon.setVisibility(View.VISIBLE);
            // Clearing first means a repeated show restarts the spin from the beginning instead of
            // stacking animations.
            loadingIcon.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(context,R.anim.fz_lib_media_progress);
            loadingIcon.startAnimation(animation);
        }catch(Exception e){
            FZMediaLog.logError(SimpleLoadingView.class.getSimpleName(),"showProgress-error: " + e.getMessage());
        }
    }

    @Override
    public void hide(ViewGroup layout) {
        try {
            loadingIcon.clearAnimation();
            // The icon is removed only from the container it actually belongs to. Otherwise hiding
            // it leaves the other parent's children untouched.
            if (loadingIcon.getParent() == layout) {
                layout.removeView(loadingIcon);
            } else {
                loadingIcon.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            FZMediaLog.logError(SimpleLoadingView.class.getSimpleName(), "hideProgress-error: " + ex.getMessage());
        }
    }

    public void initView(){
        loadingIcon = (ImageView) LayoutInflater.from(context).inflate(R.layout.fz_lib_media_vh_simple_loadingview,null);
    }
}
