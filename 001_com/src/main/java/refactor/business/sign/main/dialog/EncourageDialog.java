/*
 * Builds one reward-style dialog whose visible sections, button labels and images are chosen by
 * the type string given to the constructor. Callers set the title, image URLs, streak days and
 * card count through setters before the dialog is first shown. onCreate reads these values once in
 * showByType, and later setter calls do not refresh the views. The two main buttons report to
 * Callback, the share button to CallbackShare, and both close controls dismiss directly. Two
 * decorative images pulse in scale without end once the dialog is created.
 */
package refactor.business.sign.main.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * A single onClick serves all five clickable views and tells them apart by comparing references
 * with the stored fields.
 */
public class EncourageDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView vipView;
    private TextView shareButton;
    private TextView leftButton;
    private TextView rightButton;
    private TextView descView;
    private TextView hintView;
    private CardView cardView;
    private ImageView imageView;
    private TextView closeButton;
    private TextView titleView;
    private ImageView closeImage;
    private TextView tipView;
    private ConstraintLayout layoutOne;
    private ConstraintLayout layoutTwo;
    private ImageView imageLeft;
    private ImageView imageRight;
    private ImageView decorImageLeft;
    private ImageView decorImageRight;

    /**
     * Public, and also set by the constructor; it is compared with fixed strings such as type_vip,
     * so a null or unknown value matches no branch and the layout keeps its defaults.
     */
    public String type; // 奖励类型
    public String titleText; // 标题
    public String imageUrl; //图片链接

    public String secondImageUrl; //第二张图片链接

    private Callback callback;

    private CallbackShare shareCallback;


    /**
     * Both are kept as strings and joined straight into the displayed text; a null joins as the
     * word null.
     */
    private String continuousDays;  //连续打卡天数
    private String backupCount;   // 补签卡数量

    public EncourageDialog(@NonNull Context context, String t) {
        super(context);
        type = t;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45610, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        setContentView(R.layout.dialog_encourage);

        // showByType and the listener setup below use these fields, so this lookup block has to
        // run first.
        ImageView backgroundImage = findViewById(R.id.bg_image);
        TextView subDescView = findViewById(R.id.tv_desc_sub);
        ConstraintLayout contentLayout = findViewById(R.id.content_layout);
        closeButton = findViewById(R.id.tv_tip);
        layoutOne = findViewById(R.id.inner_layout_one);
        layoutTwo = findViewById(R.id.inner_layout_two);
        titleView = findViewById(R.id.welcome_text);
        imageView = findViewById(R.id.center_drawable_view);
        descView = findViewById(R.id.tv_desc);
        tipView = findViewById(R.id.is_medal);
        imageLeft = findViewById(R.id.center_drawable_left);
        imageRight = findViewById(R.id.center_drawable_right);
        leftButton = findViewById(R.id.btn_cancel);
        rightButton = findViewById(R.id.btn_ok);
        cardView = findViewById(R.id.card_view);
        hintView = findViewById(R.id.tv_content);
        shareButton = findViewById(R.id.btn_share);
        ImageView loveImage = findViewById(R.id.love);
        closeImage = findViewById(R.id.close);
        vipView = findViewById(R.id.vip);
        decorImageLeft = findViewById(R.id.left_decor_image);
        decorImageRight = findViewById(R.id.right_decor_image);



        // Applies the per-type texts, visibilities and images once; any view the matching branch
        // does not touch keeps its layout state.
        showByType();

        shareButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);

        startScaleAnimation(decorImageLeft,1000);
        startScaleAnimation(decorImageRight,1000);
    }


    /**
     * Each type is tested by its own if, not else-if, so the checks do not stop at the first
     * match.
     */
    private void showByType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The VIP type loads no image; it only shows the vip badge and restyles the right button
        // with the bg_vip drawable.
        if ("type_vip".equals(type)) {
            vipView.setVisibility(View.VISIBLE);
            leftButton.setText("关闭");
            rightButton.setText("开通会员");
            titleView.setText(titleText);
            rightButton.setBackgroundResource(R.drawable.bg_vip);

        }
        if ("type_open_box".equals(type)) {
            layoutOne.setVisibility(View.VISIBLE);
            leftButton.setText("关闭");
            rightButton.setText("开启宝箱");
            titleView.setText(titleText);
            // A fresh LoaderOptions carrying just the URL is built for every load and handed to
            // the shared loader instance.
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageView, options);
        }
        if ("type_one_encourage".equals(type)) {
            layoutOne.setVisibility(View.VISIBLE);
            leftButton.setText("查看背包");
            rightButton.setText("收下");
            titleView.setText(titleText);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageView, options);
        }
        // The two-reward type shows layoutTwo and loads imageUrl into the left image and
        // secondImageUrl into the right one.
        if ("type_two_encourage".equals(type)) {
            layoutTwo.setVisibility(View.VISIBLE);
            leftButton.setText("查看背包");
            rightButton.setText("收下");
            titleView.setText(titleText);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageLeft, options);
            ImageLoader secondLoader = ImageLoader.getInstance();
            LoaderOptions secondOptions = new LoaderOptions();
            secondOptions.setUrl(secondImageUrl);
            secondLoader.load(imageRight, secondOptions);
        }
        if ("type_two_encourage".equals(type)) {
            layoutTwo.setVisibility(View.VISIBLE);
            leftButton.setText("查看背包");
            rightButton.setText("收下");
            titleView.setText(titleText);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageLeft, options);
            ImageLoader secondLoader = ImageLoader.getInstance();
            LoaderOptions secondOptions = new LoaderOptions();
            secondOptions.setUrl(secondImageUrl);
            secondLoader.load(imageRight, secondOptions);
        }
        //分享
        if ("type_share".equals(type)) {
            // The share type hides both main buttons and shows the share button, so Callback
            // cannot be reached from this layout. The hint uses continuousDays: with "5" it reads
            // 连续打卡5天可获得此勋章.
            layoutOne.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("连续打卡" + continuousDays+"天可获得此勋章");
            descView.setText("恭喜你获得");
            titleView.setText(titleText);
            tipView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageView, options);
        }
        //未获得某某勋章
        if ("type_not_medal".equals(type)) {
            // The not-earned type replaces both main buttons with the text close control, which
            // dismisses without calling Callback. Unlike the other branches it also hides
            // layoutTwo explicitly.
            layoutOne.setVisibility(View.VISIBLE);
            layoutTwo.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setText("关闭");
            tipView.setVisibility(View.GONE);
            descView.setText("你还未获得该勋章");
            hintView.setVisibility(View.VISIBLE);
            hintView.setText("连续打卡" + continuousDays+"天可获得此勋章");
            titleView.setText(titleText);
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageView, options);
        }
        //补签卡补签
        if ("type_backup_sign".equals(type)) {
            // The backup-sign type asks whether to spend a card. With backupCount "3" the
            // description reads 您目前拥有补签卡3张，是否补签？, and the right button, labelled 补签, reaches
            // Callback.onRightClick.
            layoutOne.setVisibility(View.VISIBLE);
            descView.setText("您目前拥有补签卡" + backupCount + "张，是否补签？");
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.setUrl(imageUrl);
            loader.load(imageView, options);
            titleView.setText(titleText);
            tipView.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
            leftButton.setText("取消");
            rightButton.setText("补签");
            titleView.setText(titleText);
        }

    }


    /**
     * The click handler reads this field when a click happens, so it may be set after the dialog
     * is shown.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setShareCallback(CallbackShare shareCallback) {
        this.shareCallback = shareCallback;
    }

    /**
     * Read only while onCreate runs, so it must be set before the first show to appear in the
     * hint.
     */
    public void setContinuousDays(String days) {
        continuousDays = days;
    }





    /**
     * Every type branch writes this title, but only during onCreate; setting it later does not
     * update the title view.
     */
    public void setTitleText(String text) {
        titleText = text;
    }

    /**
     * Used by every type except vip, and passed to the loader unchanged even if it is null.
     */
    public void setImageUrl(String url) {
        imageUrl = url;
    }

    public void setSecondImageUrl(String url) {
        secondImageUrl = url;
    }


    /**
     * Only the backup-sign description uses it.
     */
    public void setBackupCount(String b){
        backupCount = b;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45612, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // A click on a view that matches none of the fields is only tracked.
        if (v == rightButton) {
            if (null != callback) {
                callback.onRightClick();
            }
        } else if (v == closeButton) {
            // Both close controls dismiss without informing either callback.
            dismiss();
        } else if (v == leftButton) {
            if (null != callback) {
                callback.onLeftClick();
            }
        } else if (v == closeImage) {
            dismiss();
        } else if (v == shareButton) {
            // The share callback is separate from Callback, so a caller using the share type must
            // set it through setShareCallback.
            if (null != shareCallback) {
                shareCallback.onShare();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface Callback {
        void onLeftClick();

        void onRightClick();
    }

    public interface CallbackShare{
        void onShare();
    }

    /**
     * Each axis scales from 1.0 to 1.2 and back over a fixed 1500 ms cycle and repeats forever, so
     * the view pulses to 120% of its size. The duration argument only sets the start delay of the
     * set that plays both animators.
     */
    private void startScaleAnimation(View target, int duration) {
        if (PatchProxy.proxy(new Object[]{target, duration}, this, changeQuickRedirect, false, 45613, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.2f, 1.0f);
        animatorX.setDuration(1500);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorX.start();
        animatorList.add(animatorX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.2f, 1.0f);
        animatorY.setDuration(1500);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.start();
        animatorList.add(animatorY);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(duration);
        animatorSet.start();
    }
}
