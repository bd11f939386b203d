/*
 * Binds one vocabulary-learning video row in a list. bindData forwards to bindVideo, which fills
 * the data-bound layout, attaches or detaches the view model's shared video player depending on
 * isShowEn, and refreshes the score badge and the tappable word spans. initView must run before
 * any bind, since it creates the binding and the image loader options that bindVideo uses. Taps go
 * through onClick to the listener, the view model's player or the dependence. Each word in the
 * first line of the standard text becomes a span whose tap passes the letters-only word to
 * mDependence.setCurrentBookId. Fields marked @Autowired are filled by the router in the
 * constructor.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyLearnVideoBinding;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.noober.background.drawable.DrawableCreator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class VocabularyLearnVideoVH<D extends VocabularyLearnVideo> extends BaseViewHolder implements View.OnClickListener {
    /**
     * Read by every PatchProxy.proxy call below; when a redirect reports isSupported, the method
     * returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The router's injector assigns this directly, so it must stay non-private. It supplies the
     * uid and VIP flag for the score rules.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    /**
     * Owns the shared video player that this holder attaches, detaches or pauses.
     */
    private final VocabularyLearnViewModel viewModel;
    private final VocabularyLearnVideoListener listener;
    private ModuleWordbookItemVocabularyLearnVideoBinding binding;
    private LoaderOptions loaderOptions;
    /**
     * Also injected by path; gives the login state and the learn start, finish and word-selection
     * callbacks.
     */
    @Autowired(name = "/dependenceWordBook/wordbook")
    WordBookDependence mDependence;

    public VocabularyLearnVideoVH(VocabularyLearnViewModel viewModel, VocabularyLearnVideoListener listener) {
        this.viewModel = viewModel;
        this.listener = listener;
        // Injection must happen here, before any bind, because bindVideo and shouldShowScore
        // dereference mDependence and mUserService.
        Router.getInstance().inject(this);
    }

    /**
     * Returns true for VIP users, or when today's free grade count is at most 2. The count is read
     * per uid and treated as 0 when its record time is not today. For a non-VIP user, a count of 3
     * recorded yesterday resets to 0 and gives true, while a count of 3 recorded today gives
     * false.
     */
    private boolean shouldShowScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18309, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            // 今日免费评分次数
            int freeGradeTime = WordBookSp.getInstance().getFreeGradeCount(mUserService.getUid());
            // 重置记录
            if (!FZUtils.isSameDay(WordBookSp.getInstance().getFreeGradeRecordTime(mUserService.getUid()), System.currentTimeMillis())) {
                freeGradeTime = 0;
            }
            // 如果是vip或者免费次数没用完
            return mUserService.isVip() || freeGradeTime <= 2;
        }
    }

    /**
     * Shows tvFullTranslate only when the video has a grade result. With scores shown, a null
     * result or a total below 60 gets empty text on the fighting badge, 60 to 70 gets the good
     * style, 71 to 84 gets great and 85 up gets excellent; for example, 75 shows "75" in the great
     * colour. With scores hidden, the good badge shows a fixed text and tvWord becomes visible as
     * a second tap target.
     */
    private void updateScoreView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (binding.getVocabularyLearnVideo().hasGradeResult()) {
            binding.tvFullTranslate.setVisibility(View.VISIBLE);
            binding.tvWord.setVisibility(View.GONE);
            if (shouldShowScore()) {
                if (binding.getVocabularyLearnVideo().getGradeResult() == null) {
                    binding.tvFullTranslate.setText("");
                    binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_fighting);
                } else {
                    int totalScore = binding.getVocabularyLearnVideo().getGradeResult().getTotalScore();
                    binding.tvFullTranslate.setText(String.valueOf(totalScore));
                    if (totalScore < 60) {
                        // Clears the number set just above, so a score under 60 is never shown as
                        // digits.
                        binding.tvFullTranslate.setText("");
                        binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_fighting);
                    } else if (totalScore <= 70) {
                        binding.tvFullTranslate.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_good));
                        binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_good);
                    } else if (totalScore <= 84) {
                        binding.tvFullTranslate.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_great));
                        binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_great);
                    } else {
                        binding.tvFullTranslate.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_excellent));
                        binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_excellent);
                    }
                }
            } else {
                binding.tvFullTranslate.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_good));
                binding.tvFullTranslate.setBackgroundResource(R.drawable.module_common_img_score_good);
                binding.tvFullTranslate.setText("?8");
                binding.tvWord.setVisibility(View.VISIBLE);
            }
        } else {
            binding.tvWord.setVisibility(View.GONE);
            binding.tvFullTranslate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 18303, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every other method reads binding, so initView must precede bindVideo.
        binding = ModuleWordbookItemVocabularyLearnVideoBinding.bind(rootView);
        // One solid drawable serves as both the loading and the error image for the top-rounded
        // cover.
        Drawable placeholder = new DrawableCreator.Builder().setSolidColor(ContextCompat.getColor(context, R.color.c7))
            .setCornersRadius(0, 0, FZUtils.dpToPx(context, 8), FZUtils.dpToPx(context, 8)).build();
        loaderOptions = new LoaderOptions();
        loaderOptions.setPlaceholder(placeholder);
        loaderOptions.setErrorPlaceholder(placeholder);
        loaderOptions.setCornerType(LoaderOptions.CornerType.TOP);
        loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 8));
        loaderOptions.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        ViewGroup.LayoutParams layoutParams = binding.playerView.getLayoutParams();
        // Player height follows a 350:200 ratio applied to the screen width minus 24dp; e.g. a
        // 1920px wide screen at density 3 gives (1920 - 72) * 200 / 350 = 1056px.
        layoutParams.height = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 24)) * 200 / 350;
        binding.playerView.setLayoutParams(layoutParams);
        binding.playerView.setUseController(false);
        binding.playerView.setResizeMode(2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_vocabulary_learn_video;
    }

    /**
     * True only when the player is fully on screen. getGlobalVisibleRect must succeed, and the
     * clipped visible height must equal the measured height; for example, 400 of 1056 px visible
     * gives false.
     */
    public boolean isVideoVisible() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18307, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            Rect rect = new Rect();
            boolean globalVisibleRect = binding.playerView.getGlobalVisibleRect(rect);
            return globalVisibleRect && rect.height() == binding.playerView.getMeasuredHeight();
        }
    }

    /**
     * When the player is fully visible and the row is not in the isShowEn state, requests playback
     * through listener.onPlayClick and returns true. Any other case returns false and starts
     * nothing.
     */
    public boolean handleAutoPlay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18306, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else {
            boolean visibleRect = isVideoVisible();
            if (visibleRect && !binding.getVocabularyLearnVideo().isShowEn()) {
                if (binding.getVocabularyLearnVideo().isShowEn()) {
                    viewModel.getVideoPlayer().setPlayWhenReady(false);
                } else {
                    listener.onPlayClick(binding.getVocabularyLearnVideo());
                }
                return true;
            }
            return false;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18305, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Matches the clicked view by identity against the bound views; each view maps to one
        // listener callback.
        if (binding.ivRecord == v) {
            listener.onLikeClick(binding.getVocabularyLearnVideo());
        } else if (binding.waveform == v) {
            listener.onCollectClick(binding.getVocabularyLearnVideo());
        } else if (binding.ivVideoCover == v) {
            listener.onShareClick(binding.getVocabularyLearnVideo());
        } else if (binding.ivSentencePlay == v || binding.ivMyVoicePlay == v) {
            // In the isShowEn state, the shared player is paused instead of a new play request
            // being sent.
            if (binding.getVocabularyLearnVideo().isShowEn()) {
                viewModel.getVideoPlayer().setPlayWhenReady(false);
            } else {
                listener.onPlayClick(binding.getVocabularyLearnVideo());
            }
        } else if ((binding.tvFullTranslate == v || binding.tvWord == v) && !shouldShowScore()) {
            mDependence.onLearnStart();
        }
        // Tracking runs on every path, including the redirected one above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 18314, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // object must be a VocabularyLearnVideo; otherwise the erased cast to D throws
            // ClassCastException.
            bindVideo((D) object, position);
        }
    }

    public void bindVideo(D video, int position) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(position)}, this, changeQuickRedirect, false, 18304, new Class[]{VocabularyLearnVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // BufferType.SPANNABLE makes getText() return a Spannable, which setupWordSpans later
        // casts to.
        binding.tvStandard.setText(video.getSrtEn(), TextView.BufferType.SPANNABLE);
        // Enables the recording control only when the PCM file at getPcmPath exists.
        binding.ivRecord.setEnabled(FZUtils.isFileExists(video.getPcmPath()));
        // Shows the sentence label only on the row at position 1.
        binding.tvSentence.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.setClickListener(this);
        binding.setVocabularyLearnVideo(video);
        binding.setLoaderOptions(loaderOptions);
        // Runs pending bindings immediately, so the layout reflects this video before the
        // visibility changes below.
        binding.executePendingBindings();
        if (video.isShowEn()) {
            mDependence.onLearnFinish();
            // Attaches the shared player only if none is set, so rebinding the same row keeps its
            // current player.
            if (binding.playerView.getPlayer() == null) {
                binding.playerView.setPlayer(viewModel.getVideoPlayer());
            }
            binding.groupSentence.setVisibility(View.GONE);
            binding.ivWordPlay.setVisibility(View.GONE);
            binding.ivSentencePlay.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.GONE);
        } else {
            // Detaches the player, so this row no longer renders the shared player's video.
            binding.playerView.setPlayer(null);
            // Logged-in users on a non-emulator device get the sentence group; otherwise the word
            // play button is shown.
            if (mDependence.isLoggedIn() && !FZUtils.isEmulator(context)) {
                binding.groupSentence.setVisibility(View.VISIBLE);
            } else {
                binding.ivWordPlay.setVisibility(View.VISIBLE);
            }
            binding.ivSentencePlay.setVisibility(View.VISIBLE);
            binding.viewDivider.setVisibility(View.VISIBLE);
        }
        // Makes the loading indicator visible when the video reports isFinished.
        binding.progressLoading.setVisibility(video.isFinished() ? View.VISIBLE : View.GONE);
        updateScoreView();

        // Adds the spans after the text is set; the movement method routes taps to them.
        setupWordSpans(binding.tvStandard);
        binding.tvStandard.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Marks each space-separated word of the first line with its own ClickableSpan. A trailing
     * space is appended so the last word also ends at an index. Indices are clamped to the first
     * newline, or to the text length when there is no newline or it sits at 0. For example, "Hello
     * world.\nTranslation" has spaces at 5 and 24 with endIndex 12, which gives spans [0,5) and
     * [6,12) before the loop stops.
     */
    private void setupWordSpans(TextView sourceTextView) {
        if (PatchProxy.proxy(new Object[]{sourceTextView}, this, changeQuickRedirect, false, 18310, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable spannableText = (Spannable) sourceTextView.getText();
        Integer[] indices = findSpaceIndices(sourceTextView.getText().toString() + " ");
        int endIndex = spannableText.toString().indexOf('\n');
        int startIndex = 0;
        endIndex = endIndex > 0 ? endIndex : spannableText.length();

        for (Integer index : indices) {
            ClickableSpan wordSpan = createWordSpan();
            index = index < endIndex ? index : endIndex;
            // Skips empty ranges, such as those produced by two spaces in a row.
            if (startIndex < index) {
                spannableText.setSpan(wordSpan, startIndex, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (index == endIndex) {
                break;
            }
            startIndex = index + 1;
        }
    }

    /**
     * Each word gets a fresh span, since setting one span object again would move it to the new
     * range.
     */
    private ClickableSpan createWordSpan() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18311, new Class[0], ClickableSpan.class);
        if (proxyResult.isSupported) {
            return (ClickableSpan) proxyResult.result;
        } else {
            return new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18317, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Takes the word from the TextView's current selection, not from the span's
                    // range. A negative start falls through to the toast.
                    TextView textView = (TextView) v;
                    if (textView.getSelectionStart() >= 0 && textView.getSelectionEnd() <= textView.length()) {
                        String selected = textView.getText().subSequence(textView.getSelectionStart(), textView.getSelectionEnd()).toString();
                        // Strips leading and trailing non-letters, so "world." gives "world".
                        // Input with no letters gives null, which isEmpty treats as empty.
                        String result = trimNonLetters(selected);
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.show("没有找到相关单词");
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        mDependence.setCurrentBookId(result);
                        // Highlights the selection briefly; the posted task resets it to
                        // transparent after 500 ms.
                        textView.setHighlightColor(Color.parseColor("#2ACF6F"));
                        v.postDelayed(() -> {
                            if (PatchProxy.proxy(new Object[]{textView}, null, changeQuickRedirect, true, 18318, new Class[]{TextView.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            textView.setHighlightColor(Color.TRANSPARENT);
                        }, 500);
                    } else {
                        ToastUtils.show("没有找到相关单词");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }

                // The empty override keeps the word in the text's normal colour, without the
                // default link colour and underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                }
            };
        }
    }

    /**
     * Returns every index of a space in ascending order; for example, "a b " gives [1, 3]. The
     * two-byte sequence is first decoded and replaced with a space so it also counts as a break.
     * On an encoding exception, the error is logged and the input is searched unchanged.
     */
    private Integer[] findSpaceIndices(String input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18312, new Class[]{String.class}, Integer[].class);
        if (proxyResult.isSupported) {
            return (Integer[]) proxyResult.result;
        } else {
            // 关键: 帶有 &nbsp;解析不出来
            byte[] nbsp = new byte[]{(byte) 0xC2, (byte) 0xA0};
            try {
                // replaceAll treats its first argument as a regular expression.
                input = input.replaceAll(new String(nbsp, "UTF-8"), " ");
            } catch (UnsupportedEncodingException e) {
                FZLogger.error(e.getMessage());
            }
            int index = input.indexOf(' ');
            List<Integer> indices = new ArrayList<>();

            while (index != -1) {
                indices.add(index);
                index = input.indexOf(' ', index + 1);
            }
            return indices.toArray(new Integer[0]);
        }
    }

    /**
     * Finds the first letter from the left and the last letter from the right, then returns the
     * text between them inclusive; for example, "(it's)" gives "it's". Returns null when the input
     * has no letter, including when it is empty.
     */
    private String trimNonLetters(String input) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 18313, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String leftTrimmed = null;

            for (int i = 0; i < input.length(); i++) {
                if (Character.isLetter(input.charAt(i))) {
                    leftTrimmed = input.substring(i);
                    break;
                }
            }

            if (leftTrimmed == null) {
                return null;
            }
            for (int i = leftTrimmed.length() - 1; i >= 0; i--) {
                if (Character.isLetter(leftTrimmed.charAt(i))) {
                    return leftTrimmed.substring(0, i + 1);
                }
            }
            return leftTrimmed;
        }
    }

    /**
     * Callbacks invoked from onClick and handleAutoPlay, each receiving the video currently bound
     * to this row.
     */
    public interface VocabularyLearnVideoListener {
        void onPlayClick(VocabularyLearnVideo video);

        void onLikeClick(VocabularyLearnVideo video);

        void onCollectClick(VocabularyLearnVideo dialoguePractice);

        void onShareClick(VocabularyLearnVideo video);
    }
}
