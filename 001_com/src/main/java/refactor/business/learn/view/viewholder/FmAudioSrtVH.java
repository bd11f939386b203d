/*
 * Shows one subtitle line in a list row, and for English lines lets a tap on any word before the
 * first line break pass that word to a listener. initView creates the data binding. bindData then
 * casts the item to FmAudioSrt and calls bind, which sets the title text and, for English text,
 * calls applyWordSpans. That method cuts the text at the spaces that findSpaceIndices reports and
 * attaches one span from createWordSpan to each word. On a tap the span reads the TextView
 * selection, trims it to letters with extractWord and hands the result to onWordSelected.
 */
package refactor.business.learn.view.viewholder;

import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.ItemFmAudioSrtBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import refactor.business.dub.dubbing.DubbingSrt;
import refactor.common.baseUi.CustomMovementMethod;

public class FmAudioSrtVH extends BaseViewHolder {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class. When a call reports
     * isSupported, the method returns the proxy result, or simply returns, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in the constructor; onClick calls it for every non-empty word it extracts.
     */
    private FmAudioSrtListener listener;

    /**
     * Receives a tapped word that already has its leading and trailing non-letters stripped.
     */
    public interface FmAudioSrtListener {
        void onWordSelected(String word);
    }

    /**
     * Created in initView and read by bind, so initView must run before any bind call.
     */
    private ItemFmAudioSrtBinding binding;

    public FmAudioSrtVH(FmAudioSrtListener l) {
        listener = l;
    }


    /**
     * Returns null when input holds no letter. Character.isLetter also accepts non-Latin letters,
     * and non-letters between the first and last letter are kept. Example: "\"don't,\"" is cut at
     * index 1 to "don't,\"", then the backward loop stops at 't' and cuts to "don't".
     */
    private String extractWord(String input) {
        // 截取第一个字母至最后一个字母之间的部分
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 33869, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String word = null;
        // 找到第一个字母
        for (int i = 0; i < input.length(); i++) {
            if (Character.isLetter(input.charAt(i))) {
                word = input.substring(i);
                break;
            }
        }

        if (word == null) {
            return null;
        }

        // 找到最后一个字母
        for (int i = word.length() - 1; i >= 0; i--) {
            if (Character.isLetter(word.charAt(i))) {
                word = word.substring(0, i + 1);
                break;
            }
        }

        return word;
    }

    /**
     * Returns the index of every plain space in ascending order, or an empty array when there is
     * none. applyWordSpans uses these indices as word end positions.
     */
    private Integer[] findSpaceIndices(String input) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 33868, new Class[]{String.class}, Integer[].class);
        if (result.isSupported) {
            return (Integer[]) result.result;
        }
        try {
            // 将不间断空格替换为普通空格
            byte[] b = {-62, -96};
            String s = new String(b, "UTF-8");
            input = input.replaceAll(s, " ");
        } catch (UnsupportedEncodingException e) {
            Bugtags.sendException(e);
        }
        int index = input.indexOf(' ');
        List<Integer> indices = new ArrayList<>();
        // Each search resumes one past the last hit, so adjacent spaces each get an index; for
        // example, "a  b" gives [1, 2].
        while (index != -1) {
            indices.add(index);
            index = input.indexOf(' ', index + 1);
        }
        // 将List转换为Integer[]
        return indices.toArray(new Integer[0]);
    }
    
    /**
     * Builds a new span on every call because Spannable.setSpan moves a span object that is
     * already attached. Reusing one span would leave only the last word clickable.
     */
    private ClickableSpan createWordSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33867, new Class[0], ClickableSpan.class);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        }
        return new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                // When the proxy handles the click, the click is still reported to the tracking
                // helper; each exit path below also reports it exactly once.
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 33872, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                // 处理点击事件
                TextView tv = (TextView) widget;
                // The word range comes from the view's selection. A negative start, or an end
                // past the text length, counts as no word found.
                if (tv.getSelectionStart() < 0 || tv.getSelectionEnd() > tv.length()) {
                    ToastUtils.show("没有找到相关单词");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                // The selected range may still carry punctuation or quotes, which extractWord
                // removes.
                String word = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();
                String word1 = extractWord(word);
                // A null from extractWord, meaning the range held no letter, also ends here, since
                // TextUtils.isEmpty treats null as empty.
                if (TextUtils.isEmpty(word1)) {
                    ToastUtils.show("没有找到相关单词");
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    return;
                }
                listener.onWordSelected(word1);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            // Only turns the underline off. Because super.updateDrawState is not called, the link
            // color is not applied either, so words keep the TextView's normal text color.
            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 33873, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setUnderlineText(false); // 取消下划线
            }
        };
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 33864, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = ItemFmAudioSrtBinding.inflate(convertView);
    }

    /**
     * Casts item to FmAudioSrt, so any other item type fails with ClassCastException; position is
     * only forwarded.
     */
    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 33870, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bind((FmAudioSrt) item, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fm_audio_srt;
    }

    public void bind(FmAudioSrt item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 33865, new Class[]{FmAudioSrt.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setItem(item);
        // Runs pending binding expressions now rather than on the next frame, so they are applied
        // before the title text is set below.
        binding.executePendingBindings();
        if (!item.isEnglish()) {
            binding.textTitle.setText(item.getText());
            return;
        } else {
            // BufferType.SPANNABLE makes getText return a Spannable, which applyWordSpans casts to
            // and adds spans to.
            binding.textTitle.setText(DubbingSrt.getFormatEnglish(item.getText()), TextView.BufferType.SPANNABLE);// 设置TextView的文本为可点击的文本
            applyWordSpans(binding.textTitle);
            // Spans are added even for non-clickable items; only the movement method decides
            // whether taps reach them. Setting null removes any method that a reused row kept from
            // an earlier item.
            if (item.isClickable()) {
                binding.textTitle.setMovementMethod(CustomMovementMethod.getInstance());
            } else {
                binding.textTitle.setMovementMethod(null);
            }
        }

    }

    /**
     * Example: "Hi there\n你好" becomes "Hi there\n你好 ", with spaces at 2 and 11 and a newline at 8.
     * The loop spans 0 to 2 ("Hi"), then caps 11 at 8, spans 3 to 8 ("there") and stops.
     */
    private void applyWordSpans(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 33866, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable text = (Spannable) textView.getText();
        // The appended space gives the last word an end index, so the final word is spanned even
        // when the text has no trailing space.
        String textContent = textView.getText().toString().trim() + " ";
        Integer[] spaceIndices = findSpaceIndices(textContent);

        // 找到换行符的位置
        int newlineIndex = text.toString().indexOf('\n');
        // Without a newline, or with one at index 0, spans may run up to the end of the text.
        if (newlineIndex <= 0) {
            newlineIndex = text.length();
        }

        int start = 0;
        for (Integer end : spaceIndices) {
            ClickableSpan wordSpan = createWordSpan();
            // Caps each word end at the newline so that no span crosses it.
            int spanEnd = end < newlineIndex ? end : newlineIndex;
            // Skips empty ranges, such as the one between two adjacent spaces.
            if (start < spanEnd) {
                text.setSpan(wordSpan, start, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (spanEnd == newlineIndex) {
                break; // 换行符之后不再应用Span
            }
            // The next word starts just past the space that ended this one.
            start = spanEnd + 1;
        }
    }
	
	/**
	 * One subtitle line with its text, translation, start time and display flags. bind reads text,
	 * english and clickable, and the layout binding receives the whole object.
	 */
	public static class FmAudioSrt {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String text;
        private int time;
        private String translation;
        private boolean showTranslation;
        private boolean clickable;
        private boolean english;
        private boolean selected;

        /**
         * Stores en as text, zh as translation and duration as the value getStartTime returns;
         * selected starts false.
         */
        public FmAudioSrt(boolean clickable, String en, String zh, int duration, int Sno, boolean english, boolean showTranslation) {
            this.clickable = clickable;
            this.text = en;
            this.translation = zh;
            time = duration;
            this.english = english;
            this.showTranslation = showTranslation;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }
        /**
         * Sets the english flag, which sends bind down the spannable, tappable path and also
         * controls hasTitle.
         */
        public void setShowEn(boolean english) {
            this.english = english;
        }
		public void setShowZh(boolean showTranslation) {
			this.showTranslation = showTranslation;
		}
        public boolean isClickable() {
            return clickable;
        }

        public boolean isEnglish() {
            return english;
        }
        /**
         * True only when showTranslation is set and FZUtils.isEmpty(translation) returns false.
         */
        public boolean hasTranslation() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33874, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return showTranslation && !FZUtils.isEmpty(translation);
        }

        /**
         * True only when english is set and FZUtils.isEmpty(text) returns false, like hasTranslation.
         */
        public boolean hasTitle() {
            return english && !FZUtils.isEmpty(text);
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getStartTime() {
            return time;
        }

        public String getText() {
            return text;
        }

        public String getTranslation() {
            return translation;
        }
    }
}
