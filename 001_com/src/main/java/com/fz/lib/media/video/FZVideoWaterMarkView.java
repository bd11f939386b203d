/*
 * A watermark overlay that finds its child views once it is inflated and then shows either a
 * user's name and avatar or a fallback title and icon. onFinishInflate must run before
 * setWaterInfo, because the child fields stay null until bindViews runs. The view starts at 60%
 * scale; resetScale and setSmallScale switch between full and reduced size. show and hide change
 * visibility, and show also plays an entry animation. Every method runs its body only when
 * PatchProxy.proxy reports isSupported as false.
 */
package com.fz.lib.media.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZVideoWaterMarkView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView avatarView;
    LinearLayout infoLayout;
    TextView nameView;
    ImageView titleView;
    TextView defaultNameView;

    public FZVideoWaterMarkView(Context context) {
        super(context);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FZVideoWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks up the children by id in the inflated layout; ids that are missing leave the matching
     * field null.
     */
    private void bindViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1079, new Class[0], Void.TYPE).isSupported) {
            avatarView = (ImageView) findViewById(R.id.imgWaterMarkAvatar);
            titleView = (ImageView) findViewById(R.id.imgWaterMarkTitle);
            TextView textView = (TextView) findViewById(R.id.textWaterMarkNameTip);
            findViewById(R.id.viewWatermarkPoint);
            nameView = (TextView) findViewById(R.id.textWaterMarkName);
            infoLayout = (LinearLayout) findViewById(R.id.layoutWaterMarkInfo);
            defaultNameView = (TextView) findViewById(R.id.textWaterMarkDefaultName);
        }
    }

    /**
     * Clearing the animation first stops an entry animation that is still running before the view
     * is removed from layout.
     */
    public void hide() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1086, new Class[0], Void.TYPE).isSupported) {
            clearAnimation();
            setVisibility(GONE);
        }
    }

    /**
     * Restores full size on both axes, undoing setSmallScale.
     */
    public void resetScale() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1082, new Class[0],
            Void.TYPE).isSupported) {
            setScaleX(1.0f);
            setScaleY(1.0f);
        }
    }

    /**
     * Scales both axes to 60% around the view's pivot, which by default is its center.
     */
    public void setSmallScale() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1081, new Class[0], Void.TYPE).isSupported) {
            setScaleX(0.6f);
            setScaleY(0.6f);
        }
    }

    public void show() {
        // Clearing first lets a repeated call restart the entry animation from the beginning
        // instead of stacking on a running one.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1083, new Class[0], Void.TYPE).isSupported) {
            clearAnimation();
            setVisibility(VISIBLE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_watermark_in));
        }
    }

    @Override
    public void onFinishInflate() {
        // The children are bound only after super has finished inflation, and then the view is
        // shrunk, so it starts at 60% scale until resetScale is called.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1080, new Class[0], Void.TYPE).isSupported) {
            super.onFinishInflate();
            bindViews();
            setSmallScale();
        }
    }

    public void setWaterInfo(FZVideoWaterMarkInfo info) {
        // A null info is ignored. Resource ids apply only when above 0, so 0 keeps whatever image
        // is already set.
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1084, new Class[]{FZVideoWaterMarkInfo.class}, Void.TYPE).isSupported && info != null) {
            if (info.defTitlResId > 0) {
                titleView.setImageResource(info.defTitlResId);
            }
            // With no user name, the default name view replaces the info layout and shows the
            // title, if one is given, along with the default icon.
            if (TextUtils.isEmpty(info.userName)) {
                defaultNameView.setVisibility(VISIBLE);
                infoLayout.setVisibility(GONE);
                if (!TextUtils.isEmpty(info.title)) {
                    defaultNameView.setText(info.title);
                }
                if (info.defIconResId > 0) {
                    avatarView.setImageResource(info.defIconResId);
                    return;
                }
                return;
            }
            // With a user name, the info layout is shown and the avatar is loaded through
            // FZMediaSDK, with the default watermark logo as the fallback drawable.
            defaultNameView.setVisibility(GONE);
            infoLayout.setVisibility(VISIBLE);
            nameView.setText(info.userName);
            FZMediaSDK.getInstance().loadImage(this, avatarView, info.avatar, true, 0, R.drawable.fz_lib_media_watermark_default_logo);
        }
    }
}
