/*
 * Builds the test-complete share screen on top of ShareActivity. onCreate injects the routed
 * TestCompleteShareData and hands the same object to the view model. loadContent either asks the
 * view model for a new picture or inflates the card and fills it. bindData writes the styled text
 * and starts the cover and avatar loads, which share the pictureLoaded and avatarLoaded flags so
 * that showShareImage runs from whichever load finishes second.
 */
package com.fz.module.wordbook.test.share;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.fz.module.wordbook.databinding.ModuleWordbookViewShareTestCompleteBinding;
import com.fz.module.wordbook.share.ShareActivity;
import com.fz.module.wordbook.share.ShareViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The intent that opens this route must carry testCompleteShareData as a serialized string extra
 * for injection to fill the field.
 */
@Route(path = "/wordbook/testCompleteShare")
public class TestCompleteShareActivity extends ShareActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by Router.inject in onCreate; loadContent and bindData dereference it, so it must not
     * be null.
     */
    @Autowired
    TestCompleteShareData testCompleteShareData;

    /**
     * Created lazily by initBinding on the first loadContent that has a picture URL, and null
     * before that.
     */
    private ModuleWordbookViewShareTestCompleteBinding testCompleteBinding;
    private TestCompleteShareViewModel viewModel;

    /**
     * Reset by loadContent and set by the cover and avatar listeners; each listener checks the
     * other flag before calling showShareImage.
     */
    private boolean avatarLoaded;
    private boolean pictureLoaded;

    private void initBinding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18113, new Class[0], Void.TYPE).isSupported)
            return;
        testCompleteBinding = ModuleWordbookViewShareTestCompleteBinding.inflate(LayoutInflater.from(this));
        // Cover keeps a 310:435 aspect ratio
        ViewGroup.LayoutParams coverLayoutParams = testCompleteBinding.coverImage.getLayoutParams();
        // Width is the screen width minus 33dp on each side: a 1080px screen at 3x density gives
        // 1080 - 198 = 882px, and the height becomes 882 * 435 / 310 = 1237px after integer
        // division.
        coverLayoutParams.width = FZUtils.getScreenWidth(this) - FZUtils.dpToPx(this, 33 * 2);
        coverLayoutParams.height = coverLayoutParams.width * 435 / 310;
        testCompleteBinding.coverImage.setLayoutParams(coverLayoutParams);
        // binding.contentLayout is the parent activity's view, so binding must already be non-null
        // when this runs.
        binding.contentLayout.addView(testCompleteBinding.getRoot());
    }

    @Override
    public void saveToAlbum() {

    }

    @Override
    public void shareToWechat() {

    }

    /**
     * Scopes the view model to this activity's ViewModelStore through the shared factory and keeps
     * the typed reference that onCreate and loadContent use.
     */
    @Override
    public ShareViewModel createViewModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18109, new Class[0], ShareViewModel.class);
        if (result.isSupported)
            return (ShareViewModel) result.result;
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(TestCompleteShareViewModel.class);
        return viewModel;
    }

    /**
     * Returns the card root, which is null until loadContent has built the binding.
     */
    @Override
    public View getShareView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18111, new Class[0], View.class);
        if (result.isSupported)
            return (View) result.result;
        return testCompleteBinding.getRoot();
    }

    /**
     * With no picture URL, this calls changePicture and returns without building or binding
     * anything. Otherwise it builds the card once, rebinds it, and loads the blurred background.
     */
    @Override
    public void loadContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18110, new Class[0], Void.TYPE).isSupported)
            return;
        if (FZUtils.isNullOrEmpty(testCompleteShareData.getPicUrl())) {
            viewModel.changePicture();
            return;
        }
        if (testCompleteBinding == null) {
            initBinding();
        }

        // Both flags are cleared before bindData starts fresh cover and avatar loads, so
        // showShareImage waits for both loads to report again.
        pictureLoaded = false;
        avatarLoaded = false;
        bindData(testCompleteShareData);

        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions backgroundOptions = new LoaderOptions();
        // The same picture, center-cropped and blurred, fills the parent's shareIcon2 view as a
        // backdrop.
        backgroundOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.BLUR});
        backgroundOptions.setUrl(testCompleteShareData.getPicUrl());
        imageLoader.load(binding.shareIcon2, backgroundOptions);

    }

    @Override
    public void trackPageView() {

    }

    @Override
    public void onShareClosed() {

    }

    @Override
    public void shareToMoments() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18108, new Class[]{Bundle.class}, Void.TYPE).isSupported)
            return;
        // Injection runs before super.onCreate, so the field is already filled during the parent's
        // setup.
        Router.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // viewModel must already be set by createViewModel during super.onCreate, or this call
        // throws. Passing the same object means the view model's setPicUrl changes show up in this
        // activity's field.
        viewModel.setTestCompleteShareData(testCompleteShareData);
    }

    /**
     * Fills the card's text views from shareData, then starts the cover and avatar loads.
     * testCompleteBinding must already be inflated; only loadContent calls this, after
     * initBinding.
     */
    private void bindData(TestCompleteShareData shareData) {
        if (PatchProxy.proxy(new Object[]{shareData}, this, changeQuickRedirect, false, 18112, new Class[]{TestCompleteShareData.class}, Void.TYPE).isSupported)
            return;
        SpannableString spannableString = new SpannableString(getString(R.string.module_wordbook_beat_rate, shareData.getBeatRate()));
        int flag = Spanned.SPAN_EXCLUSIVE_INCLUSIVE;
        // The styled range starts at index 5 of the formatted text and covers the beat rate's
        // String.valueOf length plus one. For example, 85.5 has length 4, so characters 5 through
        // 9 become 22dp, white and bold. This only lines up if the resource text places the number
        // at index 5.
        int startIndex = String.valueOf(shareData.getBeatRate()).length() + 1;
        int numIndex = 5;
        spannableString.setSpan(new AbsoluteSizeSpan(22, true), numIndex, startIndex + numIndex, flag);
        spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), numIndex, numIndex + startIndex, flag);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), numIndex, numIndex + startIndex, flag);
        testCompleteBinding.beatRate.setText(spannableString);

        SpannableString spannableString1 = new SpannableString(getString(R.string.module_wordbook_d_ge, shareData.getQuestionCount()));
        // Styles every character except the last; a 3-character result gets the spans over indices
        // 0 and 1 only.
        spannableString1.setSpan(new AbsoluteSizeSpan(22, true), 0, spannableString1.length() - 1, flag);
        spannableString1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spannableString1.length() - 1, flag);
        spannableString1.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString1.length() - 1, flag);
        testCompleteBinding.testCountValue.setText(spannableString1);

        // Integer percentage, with zero questions mapped to 0 to avoid dividing by zero: 7 correct
        // of 9 gives 700 / 9 = 77.
        testCompleteBinding.correctRateValue.setText(getString(R.string.module_wordbook_test_correct_rate, shareData.getQuestionCount() == 0 ? 0 : shareData.getCorrectCount() * 100 / shareData.getQuestionCount()));

        // Duration is in seconds, as the result page shows it. Example: 125 s gives 2 minutes and 5 seconds.
        int minute = (int) (shareData.getDuration() / 60);
        int second = (int) (shareData.getDuration() % 60);
        SpannableString durationStr = new SpannableString(getString(R.string.module_wordbook_test_duration_d_d, minute, second));
        // Minute digits are styled from index 0, and second digits from one character after them,
        // which assumes exactly one character separates the two numbers. For 12 min 30 s, the
        // styled ranges are [0,2) and [3,5).
        durationStr.setSpan(new AbsoluteSizeSpan(22, true), 0, String.valueOf(minute).length(), flag);
        durationStr.setSpan(new AbsoluteSizeSpan(22, true), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), flag);
        durationStr.setSpan(new ForegroundColorSpan(Color.WHITE), 0, String.valueOf(minute).length(), flag);
        durationStr.setSpan(new ForegroundColorSpan(Color.WHITE), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), flag);
        durationStr.setSpan(new StyleSpan(Typeface.BOLD), 0, String.valueOf(minute).length(), flag);
        durationStr.setSpan(new StyleSpan(Typeface.BOLD), String.valueOf(minute).length() + 1, String.valueOf(minute).length() + 1 + String.valueOf(second).length(), flag);
        testCompleteBinding.testDurationValue.setText(durationStr);

        testCompleteBinding.bookTitle.setText(getString(R.string.module_wordbook_test_book, shareData.getBookName()));
        // Shows the current device date at formatting time, not a date taken from shareData.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        testCompleteBinding.time.setText(simpleDateFormat.format(new Date()));

        // userService comes from the parent activity and also supplies the avatar URL below.
        testCompleteBinding.nickname.setText(userService.getName());

        // The share image is shown once both the cover and the avatar have finished loading
        ImageLoader coverLoader = ImageLoader.getInstance();
        LoaderOptions coverOptions = new LoaderOptions();
        // Success and failure both end in onLoadFinished, so a failed cover still lets the share
        // image appear, with the c7 color in its place.
        coverOptions.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable drawable) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 18117, new Class[]{Drawable.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;
                testCompleteBinding.coverImage.setImageDrawable(drawable);
                onLoadFinished();
                return true;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18118, new Class[]{Exception.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;
                testCompleteBinding.coverImage.setImageResource(R.color.c7);
                onLoadFinished();
                return true;
            }

            // Marks the cover done and calls showShareImage only if the avatar has already
            // finished; the avatar listener makes the mirror check, so whichever finishes second
            // triggers it.
            private void onLoadFinished() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18119, new Class[0], Void.TYPE).isSupported)
                    return;
                pictureLoaded = true;
                if (avatarLoaded) {
                    showShareImage();
                }
            }
        });
        coverOptions.setUrl(shareData.getPicUrl());
        coverLoader.load(testCompleteBinding.coverImage, coverOptions);

        ImageLoader avatarLoader = ImageLoader.getInstance();
        // Circle options are used for the avatar; a failed load falls back to the default avatar
        // drawable and still counts as finished.
        LoaderOptions avatarOptions = new CircleLoaderOptions();
        avatarOptions.setUrl(userService.getHead());
        avatarOptions.setListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable drawable) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 18120, new Class[]{Drawable.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;
                testCompleteBinding.avatarImage.setImageDrawable(drawable);
                onLoadFinished();
                return true;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18121, new Class[]{Exception.class}, Boolean.TYPE);
                if (result.isSupported)
                    return (Boolean) result.result;
                testCompleteBinding.avatarImage.setImageResource(R.drawable.module_common_img_default_avatar);
                onLoadFinished();
                return true;
            }

            // Sets avatarLoaded and shows the share image only once pictureLoaded is also true.
            private void onLoadFinished() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18122, new Class[0], Void.TYPE).isSupported)
                    return;
                avatarLoaded = true;
                if (pictureLoaded) {
                    showShareImage();
                }
            }
        });
        avatarLoader.load(testCompleteBinding.avatarImage, avatarOptions);
    }
}
