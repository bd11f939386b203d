/*
 * Shows one subtitle row of the video preview, with the original line and its translation, and
 * colours the row by whether it is the current line and whether it has a match word. Whole-word
 * occurrences of that word in the original line get a separate colour. bindData casts the item and
 * hands it to showSrt. showSrt sets plain text first and calls highlightWords last, so the spanned
 * text replaces the plain original line.
 */
package refactor.business.classTask.preview;

import com.prilavex.peiyin.R;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import refactor.common.baseUi.FZBaseViewHolder;

public class PreviewSrtVH extends FZBaseViewHolder {
    /**
     * Redirect field read by every PatchProxy guard below; when a loaded patch handles a call, the
     * guard returns and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.frame_preview_srt_root)
    FrameLayout mLayoutRoot;
    @BindView(R.id.tv_preview_srt_srt)
    TextView mTvSrt;
    @BindView(R.id.tv_preview_srt_translate)
    TextView mTvTranslate;

    @Override
    public int getLayoutId() {
        return R.layout.video_preview_srt_item_view;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 28729, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item must be a PreviewSrt; any other type throws ClassCastException here.
        showSrt((PreviewSrt) data, position);
    }

    public void showSrt(PreviewSrt srt, int position) {
        if (PatchProxy.proxy(new Object[]{srt, new Integer(position)}, this, changeQuickRedirect, false, 28727, new Class[]{PreviewSrt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mTvSrt.setText(srt.getSrt());
        mTvTranslate.setText(srt.getTranslate());

        // The current line gets the stroke colour on both texts, and highlighting runs only when a
        // match word is present.
        if (srt.isCurrent()) {
            mLayoutRoot.setBackgroundResource(2131099720);

            mTvTranslate.setTextColor(ContextCompat.getColor(context, R.color.word_task_video_card_stroke_color));
            mTvSrt.setTextColor(ContextCompat.getColor(context, R.color.word_task_video_card_stroke_color));

            if (!TextUtils.isEmpty(srt.getMatchWord())) {
                highlightWords(srt);
            }
        } else {
            // Other rows clear the background to colour 0, so a holder that earlier showed the
            // current line does not keep its background, and the text colour marks whether a match
            // word exists.
            if (TextUtils.isEmpty(srt.getMatchWord())) {
                mLayoutRoot.setBackgroundColor(0);
                mTvTranslate.setTextColor(ContextCompat.getColor(context, R.color.video_preview_not_words_srt_color));
                mTvSrt.setTextColor(ContextCompat.getColor(context, R.color.video_preview_not_words_srt_color));
            } else {
                mLayoutRoot.setBackgroundColor(0);

                mTvTranslate.setTextColor(ContextCompat.getColor(context, R.color.video_preview_has_word_srt_color));
                mTvSrt.setTextColor(ContextCompat.getColor(context, R.color.video_preview_has_word_srt_color));
                highlightWords(srt);
            }
        }
    }

    /**
     * 高亮字幕重点词汇
     */
    private void highlightWords(PreviewSrt srt) {
        if (PatchProxy.proxy(new Object[]{srt}, this, changeQuickRedirect, false, 28728, new Class[]{PreviewSrt.class}, Void.TYPE).isSupported) {
            return;
        }

        Pattern pattern = Pattern.compile("\\b" + Pattern.quote(srt.getMatchWord().toLowerCase()) + "\\b");
        // Matching runs on a lowercased copy, but the resulting offsets are applied to the
        // original-case text below.
        Matcher matcher = pattern.matcher(srt.getSrt().toLowerCase());

        String replaceContent = srt.getSrt();
        SpannableString msp = new SpannableString(replaceContent);

        while (matcher.find()) {
            // A new span is made per match because setting an already attached span again moves it
            // rather than adding a second range.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.video_preview_match_word_color));
            // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of a match does not take on
            // the colour.
            msp.setSpan(colorSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Replaces only the original line; the translation keeps the plain text set in showSrt.
        mTvSrt.setText(msp);
    }
}
