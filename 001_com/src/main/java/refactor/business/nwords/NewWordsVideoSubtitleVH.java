/*
 * Binds one video example sentence to a list item: cover image, title, the English line with every
 * word wrapped in a clickable span and the matched word coloured, the translation with the same
 * colouring, a purchase notice, links to the full video, and controls to record, replay and score
 * the user's own reading. Data enters through bindData, which casts to the item type and calls
 * bindSubtitle, and bindSubtitle calls highlightSrt, addLineClickSpans and highlightWord to build
 * the styled text. Recording, playback, timing and scoring are handed to the owning fragment and
 * its learn presenter, keyed by the item position. The shared state is the fragment's
 * waveformView, which this holder points at its own waveform whenever this item is recording.
 */
package refactor.business.nwords;

import android.Manifest;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bugtags.library.Bugtags;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.showDetail.bean.VideoData;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.business.dub.dubbing.DubbingSrt;
import refactor.business.main.videoSubtitle.VideoSubtitle;
import refactor.common.baseUi.CustomMovementMethod;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

import videocontroller.component.PrepareView;

//视频例句
public class NewWordsVideoSubtitleVH<D extends VideoSubtitle> extends FZBaseViewHolder{
    /**
     * Owning screen; every click, recording, playback and analytics title lookup goes through it,
     * so it must be non-null before any bind.
     */
    WordsLearnFragment fragment;
    @BindView(R.id.prepareview)
    PrepareView mPrepareView;
    @BindView(R.id.imgCover)
    ImageView mImgCover;
    @BindView(R.id.tvTitle)
    TextView mTvCourseTitle;
    @BindView(R.id.tvSrt)
    TextView mTvSrt;
    @BindView(R.id.tvTranslate)
    TextView mTvTranslate;
    @BindView(R.id.layout_cover)
    RelativeLayout mLayoutCover;
    @BindView(R.id.layout_srt)
    RelativeLayout mLayoutSrt;
    @BindView(R.id.frameLayout)
    FrameLayout mVideoView;
    @BindView(R.id.llNeedBuy)
    LinearLayout llNeedBuy;
    @BindView(R.id.tvSeeDetail)
    TextView tvSeeDetail;
    @BindView(R.id.tvOpenDetail)
    TextView tvOpenDetail;
    @BindView(R.id.llMyAudio)
    View llMyAudio;
    @BindView(R.id.llOriginalAudio)
    View llOriginalAudio;
    @BindView(R.id.ivMyAudio)
    ImageView ivMyAudio;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvSeeScore)
    TextView tvSeeScore;
    @BindView(R.id.waveformView)
    WaveformView waveView;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.rlAudio)
    View rlAudio;
    @BindView(R.id.llAudioRecord)
    View llAudioRecord;

    /**
     * Item from the latest bind, kept so bindSubtitle can read the purchase flag back after
     * assigning it.
     */
    D subtitle;

    private StringBuilder formatBuilder;

    /**
     * The Formatter wraps formatBuilder with the device's default locale, but the Formatter itself
     * is not stored.
     */
    public NewWordsVideoSubtitleVH(WordsLearnFragment fragment) {
        this.fragment = fragment;
        formatBuilder = new StringBuilder();
        new Formatter(formatBuilder, Locale.getDefault());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_words_video_subtitle;
    }

    /**
     * The tag lets code holding only the item view find this holder again, and both height
     * adjustments run once here, not on every bind.
     */
    @Override
    public void initView(View mItemView) {
        super.initView(mItemView);
        mItemView.setTag(this);
        adjustRelativeHeight(mVideoView);
        adjustLinearHeight(mLayoutCover);
        llNeedBuy.setOnClickListener(v -> {

        });
    }

    /**
     * Unchecked cast: the adapter must hand this holder only items of type D, or bindSubtitle
     * fails with a ClassCastException.
     */
    @Override
    public void bindData(Object o, int position) {
        bindSubtitle((D) o, position);
    }

    /**
     * Strips non-letters from both ends, for example "...hello!" gives "hello", while a string
     * with no letter at all, such as " 42 ", returns null.
     */
    private String trimToLetters(String content) {
        String result = null;
        for (int i = 0; i < content.length(); i++) {
            if (Character.isLetter(content.charAt(i))) {
                result = content.substring(i);
                break;
            }
        }

        if (result == null) return null;

        // The first pass left result starting with a letter, so this backward scan always finds
        // one and cannot return an empty string.
        for (int i = result.length() - 1; i >= 0; i--) {
            if (Character.isLetter(result.charAt(i))) {
                result = result.substring(0, i + 1);
                break;
            }
        }

        return result;
    }

    /**
     * Each call builds a new span, so every word in the line gets its own instance;
     * updateDrawState keeps the words coloured c12 and without the default link underline.
     */
    private ClickableSpan createWordSpan() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                int selectStart = ((TextView) view).getSelectionStart();
                int selectEnd = ((TextView) view).getSelectionEnd();
                String select = "";
                // The selected text is read only when the start is non-negative and the end lies
                // before the text length; an empty result after trimming ends the click.
                if (selectStart >= 0 && selectEnd < ((TextView) view).length()) {
                    select = ((TextView) view).getText().subSequence(selectStart, selectEnd).toString();
                    select = trimToLetters(select);
                    if (TextUtils.isEmpty(select)) return;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.c12));
                ds.setUnderlineText(false);
            }
        };
        return clickableSpan;
    }

    //调整高度
    private void adjustLinearHeight(View view) {
        // Height is the screen width minus a 29dp margin divided by a fixed factor, for example
        // 1080px at density 3 gives (1080 - 87) / 1.7875648, about 555px; the cast requires
        // LinearLayout parameters.
        float height = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 29)) * 1.0f / 1.7875648f;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    private void adjustRelativeHeight(View view) {
        // Same sizing with a 30dp margin and a different factor: 1080px at density 3 gives (1080 -
        // 90) / 1.7783505, about 556px; the view must sit inside a RelativeLayout.
        float height = (FZUtils.getScreenWidth(context) - FZUtils.dp2px(context, 30)) * 1.0f / 1.7783505f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = (int) height;
        view.setLayoutParams(layoutParams);
    }

    //用空格分隔单词
    private Integer[] findSpaceIndices(String input) {
        // The string decoded from these two UTF-8 bytes is turned into plain spaces first, so
        // words separated by it still split; if decoding fails the exception is reported and the
        // input is scanned unchanged.
        byte[] emptyBytes = new byte[]{-62, -96};
        try {
            String emptyStr = new String(emptyBytes, "UTF-8");
            input = input.replaceAll(emptyStr, " ");
        } catch (UnsupportedEncodingException e) {
            Bugtags.sendException(e);
        }

        List<Integer> list = new ArrayList<>();
        for (int i = input.indexOf(' '); i != -1; i = input.indexOf(' ', i)) {
            list.add(i++);
        }

        return list.toArray(new Integer[0]);
    }

    /**
     * Each branch below sets visibility and listeners for both outcomes, so nothing from an
     * earlier bind carries over into this one.
     */
    public void bindSubtitle(D subtitle, int position){
        this.subtitle = subtitle;
        VideoData data = new VideoData(subtitle.getCover(), null, null, null, false);
        mPrepareView.bindVideoData(data);
        mTvCourseTitle.setText(subtitle.getTitle());
        VideoSubtitle.Srt.Include include = subtitle.srt.include;
        // With no include there is no sentence to show, and the original-audio listener is cleared
        // on this bind.
        if (include == null) {
            mTvSrt.setVisibility(View.GONE);
            mTvTranslate.setVisibility(View.GONE);
            llOriginalAudio.setOnClickListener(null);
        } else {
            mTvSrt.setVisibility(View.VISIBLE);
            mTvTranslate.setVisibility(View.VISIBLE);
            // Both lines use the same match word and colour, so the word is marked the same way in
            // the English and in the translation.
            highlightSrt(include.en, subtitle.matchWord, R.color.c3);
            highlightWord(context,mTvTranslate, include.cn, subtitle.matchWord, R.color.c3);
            llOriginalAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes position + 1 to the player, while the detail, timing and recording
                    // calls below use position unchanged.
                    fragment.onItemPlay(getItemView(), position + 1);
                    trackElementClick("按钮", "标准", "视频");
                }
            });
        }
        FZImageLoadHelper.create().loadImage(context, mImgCover, subtitle.getCover(), R.color.c17, R.color.c17);
        View.OnClickListener detailListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onWatchFullVideo(position);
            }
        };
        // The "see detail" link inside the purchase notice is wired only when purchase is needed;
        // the other two detail targets are wired for every item.
        if (this.subtitle.isNeedBuy()) {
            llNeedBuy.setVisibility(View.VISIBLE);
            tvSeeDetail.setOnClickListener(detailListener);
        } else {
            llNeedBuy.setVisibility(View.GONE);
        }
        tvOpenDetail.setOnClickListener(detailListener);
        mLayoutSrt.setOnClickListener(detailListener);

        // The open-detail link and the video frame start hidden on every bind.
        tvOpenDetail.setVisibility(View.GONE);
        mVideoView.setVisibility(View.GONE);

        fragment.loadSubtitleTiming(subtitle);

        // Read once per bind; the click handler and the score check use this value, so a recording
        // made later shows up only after the list is rebound.
        String path = fragment.getLearnPresenter().getRecordPath(position);
        View.OnClickListener myListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves four views and picks the action by comparing the clicked
                // view by identity.
                if (llAudioRecord==v) {
                    List<FZPermissionItem> permissions = new ArrayList<>();
                    permissions.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
                    permissions.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                    FZPermissionUtils.getInstance().requestPermissions(fragment.getActivity(), permissions, new FZSimplePermissionListener() {
                        @Override
                        public void onGranted() {
                            waveView.setVisibility(View.VISIBLE);
                            tvTips.setVisibility(View.VISIBLE);
                            rlAudio.setVisibility(View.GONE);
                            // Points the fragment at this item's waveform before recording starts,
                            // then cancels any pending stopRecordRunnable so an earlier auto-stop
                            // cannot end the new take.
                            fragment.waveformView = waveView;
                            fragment.getLearnPresenter().startRecord(position, include == null ? null : include.en);
                            fragment.handler.removeCallbacks(fragment.stopRecordRunnable);
                        }

                        @Override
                        public void onDenied() {

                        }
                    });
                    trackElementClick("按钮", "点击录音", "视频");
                } else if (llMyAudio==v) {
                    if (path != null) {
                        fragment.playRecordAudio(path, 0);
                    }
                    trackElementClick("按钮", "我的", "视频");
                } else if (waveView==v) {
                    // Tapping the waveform ends recording: the record controls come back, the
                    // pending auto-stop is cancelled, and refreshList rebinds the items so the new
                    // file and its score appear.
                    waveView.setVisibility(View.GONE);
                    tvTips.setVisibility(View.GONE);
                    rlAudio.setVisibility(View.VISIBLE);
                    fragment.handler.removeCallbacks(fragment.stopRecordRunnable);
                    fragment.getLearnPresenter().stopRecord();
                    fragment.refreshList();
                } else if (tvScore==v) {
                    // General VIP members who are not SVIP get 0, everyone else gets 1.
                    VipCenterActivity.newJump(context, fragment.mUserService.isGeneralVip() && !fragment.mUserService.isSVip() ?
                                    0 : 1, "词汇学习页会员提醒")
                            .start();
                    trackElementClick("icon", "查看评分提醒", "视频例句");
                }
            }
        };
        llAudioRecord.setOnClickListener(myListener);
        tvScore.setVisibility(View.GONE);
        tvSeeScore.setVisibility(View.GONE);
        // The stop icon and a score area appear only when a recording file exists; if the
        // presenter needs VIP, tvScore becomes a VIP badge that opens the VIP page through the
        // shared listener.
        if (path != null && new File(path).exists()) {
            ivMyAudio.setImageResource(R.mipmap.icon_word_learn_stop);
            if(fragment.getLearnPresenter().isVipRequired()) {
                tvScore.setText("");
                tvScore.setVisibility(View.VISIBLE);
                tvScore.setBackgroundResource(R.drawable.btn_words_avatar_vip);
                tvScore.setOnClickListener(myListener);
            } else {
                fragment.showScore(position, tvScore, tvSeeScore, mTvSrt);
            }
        } else {
            ivMyAudio.setImageResource(R.mipmap.icon_word_learn_play);
            tvScore.setVisibility(View.GONE);
            tvSeeScore.setVisibility(View.GONE);
        }
        // Restores the recording look when this position is still recording, for example after a
        // rebind during a take, and gives the fragment this waveform again.
        if (fragment.getLearnPresenter().isRecording(position)) {
            waveView.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.VISIBLE);
            rlAudio.setVisibility(View.GONE);
            fragment.waveformView = waveView;
        } else {
            waveView.setVisibility(View.GONE);
            tvTips.setVisibility(View.GONE);
            rlAudio.setVisibility(View.VISIBLE);
        }
        llMyAudio.setOnClickListener(myListener);
        waveView.setOnClickListener(myListener);
    }

    /**
     * Empty content clears the view and an empty match word shows the text uncoloured; otherwise
     * matches run on a lowercased copy and their offsets are applied to the original text.
     */
    private void highlightWord(Context context, TextView view, String content, String matchWord, int colorId) {
        if (TextUtils.isEmpty(content)) {
            view.setText("");
        } else {
            if (TextUtils.isEmpty(matchWord)) {
                view.setText(content);
                return;
            }
            // The pattern also accepts trailing "s" letters, so "cat" colours both "cats" and
            // "cat" in "Cats and a cat."
            Pattern pattern = Pattern.compile("\\b" + matchWord.toLowerCase() + "s*\\b");
            Matcher matcher = pattern.matcher(content.toLowerCase());
            SpannableString spannableString = new SpannableString(content);
            while (matcher.find()) {
                ForegroundColorSpan foregroundTextColor = new ForegroundColorSpan(ContextCompat.getColor(context, colorId));
                spannableString.setSpan(foregroundTextColor, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannableString);
        }
    }

    /**
     * Only the first line of the subtitle is shown, formatted by DubbingSrt; the word spans are
     * added before the colour spans, so both sit on the same Spannable.
     */
    private void highlightSrt(String srt, String matchWord, int colorId) {
        String[] lines = srt.split("\n");
        if (lines.length >= 1) {
            mTvSrt.setText(DubbingSrt.getFormatEnglish(lines[0]), TextView.BufferType.SPANNABLE);
        }
        addLineClickSpans(mTvSrt);

        // Unlike highlightWord this has no empty check, so matchWord must be non-null here.
        Pattern pattern = Pattern.compile("\\b" + matchWord.toLowerCase() + "s*\\b");
        Matcher matcher = pattern.matcher(mTvSrt.getText().toString().toLowerCase());
        Spannable spannableString = (Spannable) mTvSrt.getText();
        while (matcher.find()) {
            ForegroundColorSpan foregroundTextColor = new ForegroundColorSpan(ContextCompat.getColor(IShowDubbingApplication.getInstance(), colorId));
            spannableString.setSpan(foregroundTextColor, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvSrt.setText(spannableString);
        // The custom movement method lets the word spans receive taps.
        mTvSrt.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * Splits the text at spaces and gives each word its own span, stopping at the first newline;
     * if a newline sits at index 0 or none exists, the full length is used as the end.
     */
    private void addLineClickSpans(TextView view) {
        Spannable spannableString = (Spannable) view.getText();
        // The trailing space ensures the last word has a space after it, so it also gets a span.
        String string = spannableString.toString().trim() + ' ';
        final Integer[] spaceIndices = findSpaceIndices(string);
        int lineEndIndex = spannableString.toString().indexOf('\n');
        if (lineEndIndex <= 0) {
            lineEndIndex = spannableString.length();
        }
        int startIndex = 0;
        for (Integer i : spaceIndices) {
            int endIndex = i < lineEndIndex ? i : lineEndIndex;
            ClickableSpan clickableSpan = createWordSpan();
            // Two spaces in a row give an empty range, which is skipped.
            if (startIndex < endIndex)
                spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (endIndex == lineEndIndex) break;
            else startIndex = endIndex + 1;
        }
    }

    /**
     * Sends one click event with the page fixed to vocabulary learning and the title set to the
     * fragment's current word, so currentWord must be set before any tracked click.
     */
    private void trackElementClick(String elementsType,String elementsContent,String relationContent){
        Map<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        map.put("page_title",fragment.currentWord.word);
        map.put("event_type", "点击");
        map.put("elements_type",elementsType);
        map.put("elements_content",elementsContent);
        map.put("elements_relational_content", relationContent);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    /**
     * When run, stops the fragment's player; it keeps no state of its own.
     */
    Runnable hidePlay = new Runnable() {
        @Override
        public void run() {
            fragment.player.stop();
        }
    };
}
