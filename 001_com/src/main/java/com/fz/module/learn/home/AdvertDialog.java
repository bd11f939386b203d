/*
 * Shows an advert image in a dialog and reports whether the user tapped the advert or the close
 * button. onCreate binds both image views to this click handler and registers a show listener.
 * That listener hides the window at once and starts loading advert.pic. The view is resized and
 * the window revealed only when a drawable arrives; a null drawable or a failed load dismisses the
 * dialog, so an empty frame is never seen.
 */
package com.fz.module.learn.home;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.fz.module.learn.data.bean.AdvertEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AdvertDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Static hook checked at the start of each method: when PatchProxy reports the call as
     * supported, its result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound only in onCreate, so both views are null until the dialog is first created.
     */
    private ImageView imgClose;
    private ImageView imgAd;
    private OnAdClickListener listener; //广告点击回调
    private AdvertEntity advert;        //广告实体

    public AdvertDialog(Context context, AdvertEntity advert, OnAdClickListener listener) {
        super(context, R.style.module_learn_Dialog);
        this.advert = advert;
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6746, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Dismissal happens before the callback. Any view other than the close button counts as an
        // advert tap. The listener is called without a null check, so the constructor needs a
        // non-null one.
        dismiss();
        if (imgClose == v) {
            listener.onClose();
        } else {
            listener.onAdClick(advert);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //初始化窗口
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6745, new Class[]{Bundle.class}, Void.TYPE).isSupported) return;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_learn_dialog_advert);
        imgClose = (ImageView) findViewById(R.id.img_close);
        imgAd = (ImageView) findViewById(R.id.img_ad);

        imgClose.setOnClickListener(this);
        imgAd.setOnClickListener(this);

        setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                //展示时先隐藏窗口,图片加载完成后再显示
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 6749, new Class[]{DialogInterface.class}, Void.TYPE).isSupported)
                    return;


                // hide() leaves the dialog in its showing state with an invisible window, so the
                // later show() only makes it visible again rather than running this listener a
                // second time.
                hide();

                ImageLoader loader = ImageLoader.getInstance();
                LoaderOptions options = new LoaderOptions();
                // advert is first read here, when the dialog is shown, so it must be non-null by
                // then.
                options.url(advert.pic);
                options.scaleType(2);
                options.requestListener(new DrawableRequestListener() {

                    @Override
                    public boolean onResourceReady(Drawable drawable) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6750, new Class[]{Drawable.class}, Boolean.TYPE);
                        if (result.isSupported)
                            return (Boolean) result.result;

                        if (drawable != null) {
                            //加载完成后对窗口重新计算大小并展示
                            resizeImage(drawable);
                            show();
                        } else {
                            //加载完成后广告不存在,则直接消失窗口
                            dismiss();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(Exception e) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 6751, new Class[]{Exception.class}, Boolean.TYPE);
                        if (result.isSupported)
                            return (Boolean) result.result;

                        //加载失败时直接消失窗口
                        dismiss();
                        return false;
                    }
                });
                options.placeholder(R.color.c7);
                options.error(R.color.c7);
                loader.loadImage(imgAd, options);
            }
        });
    }

    private void resizeImage(Drawable drawable) {
        //按屏幕宽度重新计算图片大小,高度不超过屏幕高度的80%
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6747, new Class[]{Drawable.class}, Void.TYPE).isSupported) return;

        if (drawable != null) {
            // Width is 90% of the screen, and height keeps the drawable's aspect ratio, multiplied
            // before dividing. On a 1080x1920 screen a 600x800 image gives width 972 and height
            // 800*972/600 = 1296, below the 1536 cap. A 600x1600 image gives 2592 and is cut to
            // 1536, while its width stays 972.
            int width = (int) (FZUtils.getScreenWidth(getContext()) * 0.9);
            int height = drawable.getIntrinsicHeight() * width / drawable.getIntrinsicWidth();
            int maxHeight = (int) (FZUtils.getScreenHeight(getContext()) * 0.8);
            if (height > maxHeight) {
                height = maxHeight;
            }

            ViewGroup.LayoutParams lp = imgAd.getLayoutParams();
            lp.width = width;
            lp.height = height;
            imgAd.setLayoutParams(lp);
        }
    }

    /**
     * Exactly one method is called per click, after the dialog has already been dismissed.
     */
    public interface OnAdClickListener {
        /**
         * 关闭
         */
        void onClose();

        /**
         * 广告点击
         *
         * @param advert 广告实体
         */
        void onAdClick(AdvertEntity advert);
    }
}
