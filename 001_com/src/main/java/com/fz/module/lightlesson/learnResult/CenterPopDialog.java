/*
 * Limits a centered image pop-up to one showing per user per calendar day, keyed by uid in the
 * "center_shared_preferences" file. Callers ask shouldShow(), which compares a stored counter and
 * timestamp against today. onCreate wires the close and image clicks, then has Glide fetch the
 * picture as a bitmap only to learn its size. That size drives resizeImage, which sizes the view,
 * loads the picture again through ImageLoader with rounded top corners, and only then calls
 * recordShown. The user service injected in the constructor must exist before either preference
 * method runs, because both key on its uid.
 */
package com.fz.module.lightlesson.learnResult;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class CenterPopDialog extends AlertDialog {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView popImage;
    /**
     * getPreferences opens this lazily and stores it in this field. shouldShow and recordShown
     * rely on that side effect, not on the return value.
     */
    private SharedPreferences sharedPreferences;

    /**
     * The ARouter injection in the constructor fills this. Every uid lookup below dereferences it.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private OnClickListener clickListener;
    private ShowTipEntity tipEntity;
    private Context context;

    public CenterPopDialog(Context context, ShowTipEntity popAdBean, OnClickListener
            onClickListener) {
        super(context, R.style.module_lightlesson_PopAdDialog);
        this.context = context;
        // Injection runs here so the service exists before shouldShow, which callers may invoke
        // before the dialog is ever created.
        ARouter.getInstance().inject(this);
        this.tipEntity = popAdBean;
        this.clickListener = onClickListener;
    }

    private void recordShown() {
        // When a Robust patch is installed, PatchProxy runs it, reports isSupported and the
        // original body is skipped. Every method here starts with this check under its own number.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9776,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Both keys end with the uid, so each account has its own counter and time. A null uid is
        // appended as the text "null".
        String uid = mUserService.getUid();
        if (sharedPreferences == null) {
            getPreferences(getContext());
        }
        // The counter is only ever written as 1. The timestamp written next decides whether that 1
        // still counts today. The two values go through separate editors and apply() calls, so
        // they are saved asynchronously and not as one change.
        sharedPreferences.edit().putInt("center_count" + uid, 1).apply();
        sharedPreferences.edit().putLong("center_count_time" + uid, System.currentTimeMillis())
                .apply();

    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9777,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9772,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.module_lightlesson_diglog_tip);
        popImage = findViewById(R.id.img_ad);
        // The close button only dismisses the dialog. The confirm listener is not called.
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9782,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is still reported to tracking when a patch takes over the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        popImage.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9783,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // Without a listener, tapping the image neither confirms nor dismisses the dialog.
                if (clickListener != null) {
                    clickListener.onConfirm(tipEntity);
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // With no tip entity, no image is requested, so resizeImage and recordShown never run and
        // the showing is not counted.
        if (tipEntity != null) {

            // This first load only measures the picture. The image actually displayed comes from
            // the second load in resizeImage.
            Glide.with(context).load(tipEntity.getPopPic())
                    .asBitmap().into(new SimpleTarget() {


                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResourceReady(Object o, GlideAnimation glideAnimation) {
                    if (PatchProxy.proxy(new Object[]{o, glideAnimation}, this, changeQuickRedirect, false, 9785,
                            new Class[]{Object.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The cast holds because asBitmap() makes Glide deliver a Bitmap.
                    onBitmapLoaded((Bitmap) o, glideAnimation);
                }

                public void onBitmapLoaded(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
                    if (PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 9784,
                            new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // These are pixel sizes. For example, an 800x400 picture passes 800 and 400,
                    // and resizeImage keeps that 2:1 ratio.
                    int imageWidth = arg0.getWidth();
                    int imageHeight = arg0.getHeight();
                    resizeImage(imageWidth, imageHeight);
                }
            });

        }
    }

    /**
     * Example: after a showing at 09:00 today, the count is 1 and the time is today, so a later
     * check returns false. Tomorrow the date test fails and it returns true. A user never shown
     * has time 0, the epoch, which is not today, so the result is true.
     */
    public boolean shouldShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9775,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }


        String uid = mUserService.getUid();
        // This is called for its side effect of assigning the field. Without it, the next line
        // would dereference null.
        if (sharedPreferences == null) {
            getPreferences(getContext());
        }
        int count = sharedPreferences.getInt("center_count" + uid, 0);
        //是同一天的话，就要判断里面是不是弹过了
        long lastTime = sharedPreferences.getLong("center_count_time" + uid, 0);
        if (isSameDay(lastTime)) {
            return count == 0;
        } else {
            //不是同一天直接返回true
            return true;
        }
    }


    /**
     * 根据图片的尺寸来 缩放ImageView
     */
    private void resizeImage(int imageWidth, int imageHeight) {
        if (PatchProxy.proxy(new Object[]{imageWidth, imageHeight}, this, changeQuickRedirect, false, 9773,
                new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // If anything below throws, including division by a zero imageWidth, the rest is skipped.
        // The view keeps its size, no image loads and the showing is not recorded.
        int measureheight = 0;
        int maxMeasureWidth = 0;
        try {
            // The width here is 90% of the screen width, and the height cap below is 80% of the
            // screen width. For example, on a 1080x1920 screen the width is 972, and a 2:1 image
            // gives 486, under the cap of 864.
            maxMeasureWidth = (int) (FZUtils.getScreenWidth(getContext()) * 0.9);
            // Integer division truncates, so the height can be a pixel under the exact ratio.
            measureheight = ((maxMeasureWidth * imageHeight) / imageWidth);

            int maxHeight = (int) (FZUtils.getScreenWidth(getContext()) * 0.8);
            if (measureheight > maxHeight) {
                measureheight = maxHeight;
            }

            // The ImageView's layout params must be LinearLayout params, or this cast throws and
            // ends the method through the catch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popImage.getLayoutParams();
            layoutParams.width = maxMeasureWidth;
            layoutParams.height = measureheight;
            popImage.setLayoutParams(layoutParams);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.placeholder(R.drawable.module_lightlesson_dialog_tip_bg);
            options.error(R.drawable.module_lightlesson_dialog_tip_bg);
            options.url(tipEntity.getPopPic());
            // Center-crop fills the fixed box. When the height was capped, the picture is cropped
            // rather than stretched.
            options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                    LoaderOptions.Transformation.ROUND});
            options.roundRadius(FZUtils.dpToPx(getContext(), 10));
            options.cornerType(LoaderOptions.CornerType.TOP);
            loader.load(popImage, options);
            // The showing is recorded as soon as the load has been started, not when it finishes.
            recordShown();
        } catch (Exception e) {
        }
    }

    public SharedPreferences getPreferences(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 9774,
                new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }

        // Each call reopens the file and overwrites the field, so repeated calls are harmless.
        sharedPreferences =
                context.getSharedPreferences("center_shared_preferences", Context
                        .MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Builds local midnight for today and for the given time, then compares the two in
     * milliseconds. Both use the default time zone, so 23:59 yesterday and 00:01 today count as
     * different days.
     */
    public static boolean isSameDay(long diaByMillis) {
        // Static methods pass a null receiver and true for the static flag to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{diaByMillis}, (Object) null, changeQuickRedirect, true, 9778,
                new Class[]{Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        Calendar calendar = Calendar.getInstance();
        long today = new GregorianCalendar(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
        Calendar lastCalendar = toCalendar(new Date(diaByMillis));
        return today == new GregorianCalendar(lastCalendar.get(Calendar.YEAR),
                lastCalendar.get(Calendar.MONTH),
                lastCalendar.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
    }

    private static Calendar toCalendar(Date date) {


        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, (Object) null, changeQuickRedirect, true, 9779,
                new Class[]{Date.class}, Calendar.class);
        if (result.isSupported) {
            return (Calendar) result.result;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }


    /**
     * The listener receives the same tip entity the dialog was built with.
     */
    public interface OnClickListener {
        void onConfirm(ShowTipEntity tipEntity);
    }

}
