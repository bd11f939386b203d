/*
 * Shows a floating advert, played as an animated gif, plus a back-to-top button on the home
 * screen. bindData casts the item to BaseAd and hands it to bindAd, which stores it and calls
 * loadAdImage. loadAdImage downloads the picture with Glide on an io thread, then decodes the file
 * into a GifDrawable on the main thread, falling back to an ordinary image load if decoding fails.
 * Tapping the image records a purchase-entry event for "vipbuy" adverts and then opens the advert.
 * Tapping back-to-top notifies the listener and hides the button.
 */
package refactor.business.main.home.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilavex.peiyin.util.AdJumpHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FZHomeFloatAdVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the last bound advert. The click handler and the background download both read it
     * from this field when they run.
     */
    FZHomeShowModuleWrapper.BaseAd ad;
    @BindView(2131297648)
    GifImageView mImgAd;
    @BindView(2131300480)
    TextView mBtnBackTop;
    /**
     * Package-visible and may be null; the back-to-top tap checks it before calling.
     */
    OnBackTopClickListener backTopListener;

    @Override
    public int getLayoutId() {
        return 2131493843;
    }

    public void hideBackTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This is null-checked because the button field stays null until view binding has assigned
        // it.
        if (mBtnBackTop != null) {
            mBtnBackTop.setVisibility(View.GONE);
        }
    }

    @OnClick({2131297648, 2131300480})
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37500, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            // Image tap. The type check sits in its own try, so any exception while reading the
            // type is swallowed and the jump below still runs.
            case 2131297648:
                try {
                    // Only an advert whose string type is exactly "vipbuy" records the
                    // purchase-entry event.
                    if (ad.getStringType().equals("vipbuy")) {
                        FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "首页悬浮");
                    }
                } catch (Exception ignored) {
                }
                AdJumpHelper.jumpByAdInfo(context, ad);
                break;
            // Back-to-top tap. The listener is called first, then the button hides itself.
            case 2131300480:
                if (backTopListener != null) {
                    backTopListener.onBackTopClick();
                }
                hideBackTop();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 37505, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for any item that is not a BaseAd. A null item passes
        // the cast and is then ignored by bindAd.
        bindAd((FZHomeShowModuleWrapper.BaseAd) o, position);
    }

    public void bindAd(FZHomeShowModuleWrapper.BaseAd ad, int position) {
        if (PatchProxy.proxy(new Object[]{ad, new Integer(position)}, this, changeQuickRedirect, false, 37499, new Class[]{FZHomeShowModuleWrapper.BaseAd.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null advert leaves the previous advert and image unchanged.
        if (ad != null) {
            this.ad = ad;
            loadAdImage(ad);
        }
    }

    public void loadAdImage(FZHomeShowModuleWrapper.BaseAd ad) {
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 37502, new Class[]{FZHomeShowModuleWrapper.BaseAd.class}, Void.TYPE).isSupported) {
            return;
        }
        // The advert is stored again here because loadAdImage is public and can be called without
        // bindAd.
        if (ad != null) {
            this.ad = ad;
            // If the image view is not bound yet, nothing is loaded. The else branch below applies
            // only when ad itself is null.
            if (mImgAd != null) {
                mImgAd.setVisibility(View.VISIBLE);

                // download the picture off the main thread, then show it as a gif
                Observable.create(new Observable.OnSubscribe() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void downloadGif(Subscriber<? super File> subscriber) {
                        if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 37508, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // get() blocks until the download finishes, which is why the
                            // subscription runs on Schedulers.io(). The file is emitted once, and
                            // onCompleted is not signalled here.
                            subscriber.onNext(Glide.with(FZHomeFloatAdVH.this.context).load(FZHomeFloatAdVH.this.ad.pic).downloadOnly(200, 200).get());
                        } catch (InterruptedException e) {
                            // Both failure types go to the subscriber's onError, whose body is
                            // empty, so a failed download leaves the image view as it was.
                            subscriber.onError(e);
                        } catch (ExecutionException e) {
                            subscriber.onError(e);
                        }
                    }

                    @Override
                    public void call(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 37509, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        downloadGif((Subscriber) obj);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void showGif(File file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 37506, new Class[]{File.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // An IOException from decoding, for example when the file is not a
                            // gif, sends control to the fallback below.
                            GifDrawable drawable = new GifDrawable(file.getPath());
                            // Loops the gif 10000 times, so it keeps playing.
                            drawable.setLoopCount(10000);
                            mImgAd.setImageDrawable(drawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                            try {
                                // The fallback loads the same url as an ordinary image, with one
                                // drawable for both placeholder and error. Any exception from it
                                // is ignored.
                                FZImageLoadHelper.create().loadWithSize(FZHomeFloatAdVH.this, mImgAd, FZHomeFloatAdVH.this.ad.pic, 2131100167, 2131100167);
                            } catch (Exception ignored) {
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                    }

                    @Override
                    public void onNext(Object obj) {
                        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 37507, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        showGif((File) obj);
                    }
                });
            }
        } else {
            // A null advert hides the image view entirely.
            this.mImgAd.setVisibility(View.GONE);
        }
    }

    /**
     * Called once per back-to-top tap, before the button hides itself.
     */
    public interface OnBackTopClickListener {
        void onBackTopClick();
    }
}
