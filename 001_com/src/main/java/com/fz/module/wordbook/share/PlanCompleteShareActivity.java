/*
 * Shows a plan-completion poster, built from a CompleteShareData passed in the launching intent,
 * inside the common share screen of ShareActivity. The data is injected before the base onCreate
 * runs, because that method calls createViewModel and loadContent. loadContent fills the poster's
 * texts and loads its blurred background, cover and avatar. Once both the cover and the avatar
 * have finished, with or without success, showShareImage captures the poster view as the bitmap
 * used for sharing. The share hooks here only record tracking events.
 */
package com.fz.module.wordbook.share;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.loaderOptions.CircleLoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.databinding.ModuleWordbookViewPlanCompleteShareBinding;
import com.fz.module.wordbook.utils.TrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Other modules open this screen by this path; the completeShareData intent extra is parsed into
 * the field below on arrival.
 */
@Route(path = "/wordbook/planCompleteShare")
public class PlanCompleteShareActivity extends ShareActivity {
    private ModuleWordbookViewPlanCompleteShareBinding binding14;
    private CompleteShareViewModel completeViewModel;

    /**
     * Filled by Router.inject from the intent, and read by loadContent and bindData without a null
     * check.
     */
    @Autowired
    CompleteShareData completeShareData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate, which already calls createViewModel and loadContent and
        // so reads completeShareData.
        Router.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // completeViewModel exists only after super.onCreate has called createViewModel, so this
        // line cannot move above it; the first loadContent has already run by this point.
        completeViewModel.setCompleteShareData(completeShareData);
    }

    @Override
    public void onShareClosed() {

    }

    /**
     * Only records the click; ShareActivity.onClick has already sent the share before calling
     * this.
     */
    @Override
    public void shareToWechat() {
        TrackHelper.getInstance().trackShareButtonClick("微信好友");
    }

    @Override
    public void shareToMoments() {
        TrackHelper.getInstance().trackShareButtonClick("朋友圈");
    }

    @Override
    public void saveToAlbum() {
        TrackHelper.getInstance().trackShareButtonClick("保存相册");
    }

    @Override
    public void trackPageView() {
        TrackHelper.getInstance().trackSharePosterBrowse();
    }

    @Override
    public void loadContent() {
        // The poster layout is inflated and attached once; later calls, such as one after a
        // SHOW_CONTENT state, reuse it.
        if (binding14 == null) {
            initBinding();
        }
        coverLoaded = false;
        avatarLoaded = false;
        bindData(completeShareData);
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The background behind the poster uses the same cover URL as imgCover, but center-cropped
        // and blurred.
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.BLUR});
        options.setUrl(completeShareData.getShareCover());
        loader.load(binding.shareIcon2, options);
    }

    @Override
    public ShareViewModel createViewModel() {
        // Backed by the activity's ViewModelStore; the typed reference is kept so onCreate can
        // pass completeShareData, while the base class holds it as a ShareViewModel.
        completeViewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance())
                .get(CompleteShareViewModel.class);
        return completeViewModel;
    }

    private void bindData(CompleteShareData completeShareData) {
        binding14.tvMessage.setText(completeShareData.getMessage());

        // The unit suffix is styled apart from the number: the last three characters, "min", get
        // 12dp white text. For example, a learnDuration of 25 gives "25min" with the span over
        // indexes 2 to 5.
        SpannableString learnDurationStr = new SpannableString(completeShareData.learnDuration + "min");
        learnDurationStr.setSpan(new AbsoluteSizeSpan(12, true), learnDurationStr.length() - 3, learnDurationStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        learnDurationStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), learnDurationStr.length() - 3, learnDurationStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding14.tvCountValue1.setText(learnDurationStr);

        // Same styling, but the suffix is the single character 次, so only the last character is
        // spanned.
        SpannableString finishTimeStr = new SpannableString(completeShareData.finishTime + "次");
        finishTimeStr.setSpan(new AbsoluteSizeSpan(12, true), finishTimeStr.length() - 1, finishTimeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        finishTimeStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), finishTimeStr.length() - 1, finishTimeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding14.tvCountValue2.setText(finishTimeStr);

        SpannableString openCountStr = new SpannableString(completeShareData.openCount + "次");
        openCountStr.setSpan(new AbsoluteSizeSpan(12, true), openCountStr.length() - 1, openCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        openCountStr.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), openCountStr.length() - 1, openCountStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding14.tvCountValue3.setText(openCountStr);

        binding14.tvEn.setText(completeShareData.getShareEn());
        binding14.tvZh.setText(completeShareData.getShareZh());
        // The date shown is the current day at render time, not a value from the share data.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        binding14.tvTime.setText(sdf.format(new Date()));
        binding14.tvBookTitle.setText(completeShareData.getBookTitle());
        // Nickname and avatar come from the user service rather than from completeShareData.
        binding14.tvNickname.setText(userService.getName());
        ImageLoader coverLoader = ImageLoader.getInstance();
        LoaderOptions coverOptions = new LoaderOptions();
        coverOptions.setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onResourceReady(Drawable resource) {
                        binding14.imgCover.setImageDrawable(resource);
                        onCoverLoaded();
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(Exception ex) {
                        // A failed cover still counts as loaded, with a plain color in its place,
                        // so the capture is not held back.
                        binding14.imgCover.setImageResource(R.color.c7);
                        onCoverLoaded();
                        return true;
                    }

                    // Whichever image finishes second triggers the capture, and each listener
                    // checks the other's flag. These flags are reset on every loadContent call, so
                    // each round waits for both images again.
                    private void onCoverLoaded() {
                        coverLoaded = true;
                        if (avatarLoaded) showShareImage();
                    }
                });
        coverOptions.setUrl(completeShareData.getShareCover());
        coverLoader.load(binding14.imgCover, coverOptions);

        ImageLoader avatarLoader = ImageLoader.getInstance();
        // Circle options crop the avatar to a round shape; a failure falls back to the default
        // avatar and still marks it loaded.
        LoaderOptions avatarOptions = new CircleLoaderOptions();
        avatarOptions.setUrl(userService.getHead());
        avatarOptions.setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onResourceReady(Drawable resource) {
                        binding14.imgAvatar.setImageDrawable(resource);
                        onAvatarLoaded();
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(Exception ex) {
                        binding14.imgAvatar.setImageResource(R.drawable.module_common_img_default_avatar);
                        onAvatarLoaded();
                        return true;
                    }

                    private void onAvatarLoaded() {
                        avatarLoaded = true;
                        if (coverLoaded) showShareImage();
                    }
                });
        avatarLoader.load(binding14.imgAvatar, avatarOptions);
    }

    private boolean coverLoaded;
    private boolean avatarLoaded;

    private void initBinding() {
        binding14 = ModuleWordbookViewPlanCompleteShareBinding.inflate(LayoutInflater.from(this));
        ViewGroup.LayoutParams layoutParams = binding14.imgCover.getLayoutParams();
        // The cover width comes from screen width minus 66dp, and its height follows a 310:435
        // ratio. For example, a width of 620px gives a height of 870px.
        layoutParams.width = FZUtils.getScreenWidth(this) - FZUtils.dpToPx(this, 66);
        layoutParams.height = layoutParams.width * 435 / 310;
        binding14.imgCover.setLayoutParams(layoutParams);
        // The three stat labels are set here; bindData fills the matching value views.
        binding14.tvCount1.setText("学习时长");
        binding14.tvCount2.setText("完成计划");
        binding14.tvCount3.setText("开口次数");
        // Attached to the base layout's contentLayout, after the placeholder view that
        // ShareActivity.onCreate added there.
        binding.contentLayout.addView(binding14.getRoot());
    }

    /**
     * Returns the poster that showShareImage captures; it is only valid after loadContent has
     * inflated binding14.
     */
    @Override
    public View getShareView() {
        return binding14.getRoot();
    }
}
