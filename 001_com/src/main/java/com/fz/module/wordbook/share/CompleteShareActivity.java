/*
 * Builds the share card shown after finishing a whole word book or a day's plan, filled from a
 * CompleteShareData that the router injects. onCreate injects the data before the superclass runs,
 * then hands the same object to the view model. loadContent inflates the card once, binds the
 * texts and counts, and starts three image loads: a blurred background, the cover and the avatar.
 * The cover and avatar listeners share two flags, so showShareImage runs only after both have
 * finished, whether each load succeeded or failed. The close, album and share callbacks only
 * record tracking events.
 */
package com.fz.module.wordbook.share;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.fz.module.wordbook.databinding.ModuleWordbookViewShareBinding;
import com.fz.module.wordbook.utils.TrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * description：完成页的分享界面
 */
@Route(path = "/wordbook/completeShare")
public class CompleteShareActivity extends ShareActivity {

    /**
     * Filled by the router injection at the top of onCreate. Its all-book flag chooses both which
     * counts the card shows and which label the share events are tracked under.
     */
    @Autowired
    CompleteShareData completeShareData;

    /**
     * Assigned only inside createViewModel, and onCreate reads it right after super.onCreate.
     */
    private CompleteShareViewModel viewModel;
    /**
     * Stays null until setUpContentView runs. loadContent treats that null as "not inflated yet",
     * so repeated calls rebind the same views instead of adding a second card.
     */
    private ModuleWordbookViewShareBinding binding13;

    /**
     * Written only by the two image listeners in bindShareData and reset by loadContent.
     */
    private boolean coverLoaded, avatarLoaded;

    @Override
    public void loadContent() {
        // Only the first call inflates the card. Later calls just refresh its contents.
        if (binding13 == null){
            setUpContentView();
        }

        // These flags must be cleared before bindShareData, because bindShareData starts the cover
        // and avatar loads whose listeners set them.
        coverLoaded = false;
        avatarLoaded = false;
        bindShareData(completeShareData);

        // The background image in the inherited layout uses the same cover URL, center-cropped and
        // then blurred. It takes no part in the two-flag wait.
        ImageLoader.getInstance().load(binding.shareIcon2, new LoaderOptions()
                .setTransformations(LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR)
                .setUrl(completeShareData.getShareCover()));
    }

    private void setUpContentView() {
        ModuleWordbookViewShareBinding binding = ModuleWordbookViewShareBinding.inflate(LayoutInflater.from(this));
        ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
        // the cover keeps a 310:435 aspect ratio
        int height = FZUtils.getScreenWidth(this) - FZUtils.dpToPx(this, 66);
        layoutParams.width = height;
        // Multiplying before dividing keeps integer precision: 882 * 435 = 383670, and 383670 /
        // 310 gives 1237 px tall.
        layoutParams.height = height * 435 / 310;
        binding.imgCover.setLayoutParams(layoutParams);

        // Setting this field marks the card as inflated for later loadContent calls.
        this.binding13 = binding;
        // Here this.binding is the inherited page binding, which the local variable of the same
        // name shadows. The card goes inside its content layout.
        this.binding.contentLayout.addView(binding.getRoot());
    }

    @Override
    public void trackPageView() {
        TrackHelper.getInstance().trackPageBrowse("词书分享页", null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so completeShareData is set before any superclass code that runs
        // during onCreate.
        Router.getInstance().inject(this);
        super.onCreate(savedInstanceState);

        // This requires createViewModel to have been called during super.onCreate; otherwise
        // viewModel is still null here and this line throws.
        viewModel.setCompleteShareData(completeShareData);
    }

    @Override
    public View getShareView() {
        // This throws if called before loadContent has inflated the card.
        return this.binding13.getRoot();
    }

    @Override
    public void onShareClosed() {
        TrackHelper.getInstance().trackPageClick("词书分享页", null, "按钮", "关闭", null);
    }

    @Override
    public void saveToAlbum() {
        TrackHelper.getInstance().trackPageClick("词书分享页", null, "按钮", "保存相册", null);
    }

    @Override
    public void shareToWechat() {
        TrackHelper.getInstance().trackPageClick("词书分享页", null, "按钮", "微信", null);
        // The share event label depends on the all-book flag. The moments handler below uses the
        // same choice.
        TrackHelper.getInstance().trackShare(completeShareData.isAllBook() ? "词书全部已完成" : "词书学习计划完成","微信");
    }

    @Override
    public void shareToMoments() {
        TrackHelper.getInstance().trackPageClick("词书分享页", null, "按钮", "朋友圈", null);
        TrackHelper.getInstance().trackShare(completeShareData.isAllBook() ? "词书全部已完成" : "词书学习计划完成","朋友圈");
    }

    @Override
    public ShareViewModel createViewModel() {
        // The provider is keyed to this activity's store, so it hands back the existing instance
        // when one is already held there, for example after a rotation.
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance())
                .get(CompleteShareViewModel.class);
        return viewModel;
    }

    private void bindShareData(CompleteShareData shareData) {
        binding13.tvCountValue2.setText(shareData.getMessage());
        // In the all-book case the card shows mastered words, learning hours and learning days.
        // Otherwise it shows today's new words, today's reviews and clock-in days.
        if (shareData.isAllBook()) {
            SpannableString ss1 = new SpannableString(getString(R.string.module_wordbook_d_word, shareData.getMasterCount()));
            // Only the final character of the formatted text is shrunk to 12 density-independent
            // pixels and greyed, leaving the number at full size.
            ss1.setSpan(new AbsoluteSizeSpan(12, true),
                    ss1.length() - 1, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss1.length() - 1, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount1.setText(ss1);

            SpannableString ss2 = new SpannableString(getString(R.string.module_wordbook_f_hour, shareData.getLearnTime()));
            // The hours text styles its last three characters instead of one. The formatted string
            // must be at least that long, or the negative start index makes setSpan throw.
            ss2.setSpan(new AbsoluteSizeSpan(12, true),
                    ss2.length() - 3, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss2.length() - 3, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount2.setText(ss2);

            SpannableString ss3 = new SpannableString(getString(R.string.module_wordbook_d_day, shareData.getLearnDay()));
            ss3.setSpan(new AbsoluteSizeSpan(12, true),
                    ss3.length() - 1, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss3.length() - 1, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount3.setText(ss3);
        } else {
            // Today's new-word count reuses the same word format and one-character styling as the
            // mastered count.
            SpannableString ss1 = new SpannableString(getString(R.string.module_wordbook_d_word, shareData.getTodayNew()));
            ss1.setSpan(new AbsoluteSizeSpan(12, true),
                    ss1.length() - 1, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss1.length() - 1, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount1.setText(ss1);

            SpannableString ss2 = new SpannableString(getString(R.string.module_wordbook_d_word, shareData.getTodayReview()));
            ss2.setSpan(new AbsoluteSizeSpan(12, true),
                    ss2.length() - 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss2.length() - 1, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount2.setText(ss2);

            SpannableString ss3 = new SpannableString(getString(R.string.module_wordbook_d_day, shareData.getClockInDay()));
            ss3.setSpan(new AbsoluteSizeSpan(12, true),
                    ss3.length() - 1, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                    ss3.length() - 1, ss3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding13.tvCount3.setText(ss3);
        }

        this.binding13.tvCountValue1.setText(shareData.getShareEn());
        this.binding13.tvMessage.setText(shareData.getShareZh());

        // The date is today's, zero-padded and year first with dots. It comes from the clock, not
        // from the share data.
        SimpleDateFormat mid = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        this.binding13.tvEn.setText(mid.format(new Date()));
        this.binding13.tvBookTitle.setText(shareData.getBookTitle());
        // The user's name and avatar come from the inherited userService, not from the share data.
        this.binding13.tvCountValue3.setText(userService.getName());

        // The cover listener sets the drawable itself in both callbacks, so a failed load still
        // counts toward the two-flag wait.
        ImageLoader.getInstance().load(this.binding13.imgCover, new LoaderOptions()
                .setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onSuccess(Drawable drawable) {
                        binding13.imgCover.setImageDrawable(drawable);
                        markCoverLoaded();
                        return true;
                    }

                    @Override
                    public boolean onFail(Exception e) {
                        // On failure a plain colour fills the cover slot instead of an image.
                        binding13.imgCover.setImageResource(R.color.c7);
                        markCoverLoaded();
                        return true;
                    }

                    // Whichever of the cover and avatar finishes second triggers showShareImage.
                    // Both flags are reset on every loadContent call, so each round waits for
                    // both images again.
                    private void markCoverLoaded(){
                        coverLoaded = true;
                        if (avatarLoaded){
                            showShareImage();
                        }
                    }
                })
                .setUrl(shareData.getShareCover()));

        // The avatar loads with circle-crop options. On failure it falls back to the default
        // avatar, which also counts as finished.
        ImageLoader.getInstance().load(this.binding13.imgAvatar, new CircleLoaderOptions()
                .setUrl(userService.getHead())
                .setListener(new DrawableRequestListener() {
                    @Override
                    public boolean onSuccess(Drawable drawable) {
                        binding13.imgAvatar.setImageDrawable(drawable);
                        markAvatarLoaded();
                        return true;
                    }

                    @Override
                    public boolean onFail(Exception e) {
                        binding13.imgAvatar.setImageResource(R.drawable.module_common_img_default_avatar);
                        markAvatarLoaded();
                        return true;
                    }

                    // This mirrors markCoverLoaded: whichever of the two loads sets its flag last
                    // triggers showShareImage.
                    private void markAvatarLoaded(){
                        avatarLoaded = true;
                        if (coverLoaded){
                            showShareImage();
                        }
                    }
                }));
    }

}
