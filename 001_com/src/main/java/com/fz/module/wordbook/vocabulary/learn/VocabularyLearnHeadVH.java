/*
 * Holds one list row that shows the head of a vocabulary short-passage lesson. bindData pushes a
 * VocabularyLearnHead into the data-bound layout, then sets a score badge from the grading state
 * and today's free-grade count, and turns each space-separated word on the sentence's first line
 * into a ClickableSpan. Icon taps go through onClick to VocabularyLearnHeadListener, and word taps
 * pass the trimmed word to mWordBookDependence. The constructor runs route injection for the two
 * @Autowired fields, and initView must run before bindData because it creates the binding.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.databinding.ModuleWordbookItemVocabularyLearnHeadBinding;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 单词短文 头部载体
 */

public class VocabularyLearnHeadVH<D extends VocabularyLearnHead> extends BaseViewHolder<D> implements View.OnClickListener {
    /**
     * Created in initView and null before it, so every other method depends on initView having run
     * first.
     */
    private ModuleWordbookItemVocabularyLearnHeadBinding binding;
    private final VocabularyLearnViewModel viewModel;
    private final LifecycleOwner lifecycleOwner;
    private final VocabularyLearnHeadListener listener;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/dependenceWordBook/wordbook")
    WordBookDependence mWordBookDependence;

    /**
     * onClick calls each callback with the learn head currently held by the binding.
     */
    public interface VocabularyLearnHeadListener {
        void onRecordClick(Vocabulary vocabulary);

        void onSpeakerClick(Vocabulary vocabulary);

        void onExpandClick(Vocabulary vocabulary);

        void onWaveformClick(Vocabulary vocabulary);

        void onScoreClick(Vocabulary vocabulary);

        void onCollapseClick(Vocabulary vocabulary);
    }

    public VocabularyLearnHeadVH(VocabularyLearnViewModel viewModel, LifecycleOwner lifecycleOwner, VocabularyLearnHeadListener listener) {
        this.viewModel = viewModel;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;

        // Fills mUserService and mWordBookDependence. shouldShowScoreHint and word taps read them,
        // so this must happen before bindData.
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View view) {
        binding = ModuleWordbookItemVocabularyLearnHeadBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_item_vocabulary_learn_head;
    }

    @Override
    public void bindData(D wordBook, int position) {
        // SPANNABLE makes getText return a Spannable, which setClickableSpans casts to and changes
        // in place.
        binding.progressText.setText(wordBook.getSentence(), TextView.BufferType.SPANNABLE);
        binding.progressText.setMovementMethod(CustomMovementMethod.getInstance());
        // The collapse icon is disabled again on every bind, whatever state a recycled row had.
        binding.collapseIcon.setEnabled(false);
        binding.setLearnHead(wordBook);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(lifecycleOwner);
        binding.setClickListener(this);
        // Applies the bindings at once, so the views hold this item's state before updateScoreView
        // and the span setup run.
        binding.executePendingBindings();

        updateScoreView();
        setClickableSpans(binding.progressText);
    }

    /**
     * Shows the badge only for graded heads. Without a result it shows an empty encouraging badge.
     * With a result the style follows the total score: below 60 the badge is empty, up to 70 is
     * good, up to 84 is great, and 85 or more is excellent. For example, 70 is good and 71 is
     * great.
     */
    private void updateScoreView() {
        if (binding.getLearnHead().isGraded()) {
            binding.translateText.setVisibility(View.VISIBLE);
            binding.masteryText.setVisibility(View.GONE);

            // When the hint is not due, the badge gets a fixed text with the good style and the
            // mastery text is shown. This is the only case where it is visible.
            if (!shouldShowScoreHint()) {
                binding.translateText.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_good));
                binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_good);
                binding.translateText.setText("?8");

                binding.masteryText.setVisibility(View.VISIBLE);
            } else if (binding.getLearnHead().getGradeResult() == null) {
                binding.translateText.setText("");
                binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_fighting);
            } else {
                int score = binding.getLearnHead().getGradeResult().getTotalScore();
                // This text stays for scores of 60 and above. The branch below 60 clears it again.
                binding.translateText.setText(String.valueOf(score));
                if (score < 60) {
                    binding.translateText.setText("");
                    binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_fighting);
                } else if (score <= 70) {
                    binding.translateText.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_good));
                    binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_good);
                } else if (score <= 84) {
                    binding.translateText.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_great));
                    binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_great);
                } else {
                    binding.translateText.setTextColor(ContextCompat.getColor(context, R.color.module_common_dub_score_excellent));
                    binding.translateText.setBackgroundResource(R.drawable.module_common_img_score_excellent);
                }
            }
        } else {
            binding.translateText.setVisibility(View.GONE);
            binding.masteryText.setVisibility(View.GONE);
        }
    }

    /**
     * A stored count from a different day is treated as 0. The result is true for a VIP, or when
     * today's count is 2 or less. A non-VIP with a count of 3 recorded today gets false.
     */
    private boolean shouldShowScoreHint() {
        int count = WordBookSp.getInstance().getFreeGradeCount(mUserService.getUid());
        if (!FZUtils.isSameDay(WordBookSp.getInstance().getFreeGradeRecordTime(mUserService.getUid()), System.currentTimeMillis())) {
            count = 0;
        }
        return mUserService.isVip() || count <= 2;
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity. Both score views lead to onScoreClick, and views
        // not listed here are ignored.
        if (binding.speakerIcon == v) {
            listener.onSpeakerClick(binding.getLearnHead());
        } else if (binding.collapseIcon == v) {
            listener.onCollapseClick(binding.getLearnHead());
        } else if (binding.recordIcon == v) {
            listener.onRecordClick(binding.getLearnHead());
        } else if (binding.expandIcon == v) {
            listener.onExpandClick(binding.getLearnHead());
        } else if (binding.waveformView == v) {
            listener.onWaveformClick(binding.getLearnHead());
        } else if (binding.masteryText == v || binding.translateText == v) {
            listener.onScoreClick(binding.getLearnHead());
        }
    }

    /**
     * Adds one span per word on the first line. For "Hi there" the spaces come out at 2 and 8 and
     * lineEnd is 8. That gives [0,2) for "Hi", then start becomes 3, giving [3,8) for "there", and
     * the loop stops.
     */
    private void setClickableSpans(TextView textView) {
        Spannable spans = (Spannable) textView.getText();

        // The added trailing space gives the last word an end index, so it also gets a span.
        Integer[] indices = findSpaceIndices(textView.getText().toString().trim() + ' ');
        int start = 0;

        int lineEnd = spans.toString().indexOf("\n");
        // -1 (no newline) and a newline at index 0 both make the whole text the limit.
        if (lineEnd <= 0) {
            lineEnd = spans.length();
        }

        for (int end : indices) {
            ClickableSpan clickSpan = createWordSpan();

            if (end >= lineEnd) {
                end = lineEnd;
            }
            // Skips empty ranges, such as those from two spaces in a row.
            if (start < end) {
                spans.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (end == lineEnd) {
                break;
            }
            // Steps past the space, so it is not part of the next word's span.
            start = end + 1;
        }

    }

    /**
     * Returns the positions of every space, in ascending order, once non-breaking spaces have been
     * turned into plain spaces. Text without a space gives an empty array.
     */
    private Integer[] findSpaceIndices(String text) {
        // 将不间断空格(U+00A0)替换为普通空格
        byte[] chars = new byte[]{-62, (byte) 160};
        try {
            text = text.replaceAll(new String(chars, "UTF-8"), " ");
        } catch (UnsupportedEncodingException e) {
            FZLogger.error(e.getMessage());
        }

        int pos = text.indexOf(' ');
        List<Integer> result = new ArrayList<>();
        while (pos != -1) {
            result.add(pos);
            pos = text.indexOf(' ', pos + 1);
        }
        return result.toArray(new Integer[0]);
    }

    /**
     * A new span is made for each word. On click it reads the TextView's current selection as the
     * tapped text, not the span's own range.
     */
    private ClickableSpan createWordSpan() {
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                TextView tv = (TextView) widget;
                // A selection outside the text, including -1 for none, leads to the not-found
                // toast.
                if (tv.getSelectionStart() >= 0 && tv.getSelectionEnd() <= tv.length()) {
                    CharSequence charSequence = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd());
                    String result = charSequence.toString();

                    String word = trimToLetters(result);
                    // Also covers null, which trimToLetters returns when the selection holds no
                    // letter.
                    if (TextUtils.isEmpty(word)) {
                        ToastUtils.show("没有找到相关单词");
                    } else {
                        mWordBookDependence.setCurrentBookId(word);
                        tv.setHighlightColor(Color.parseColor("#2ACF6F"));
                        // The highlight is reset to transparent 500 ms after the tap.
                        widget.postDelayed(() -> tv.setHighlightColor(Color.TRANSPARENT), 500);
                    }
                } else {
                    ToastUtils.show("没有找到相关单词");
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 不使用默认的链接颜色和下划线
            }
        };
        return clickSpan;
    }

    /**
     * 去掉 <字母> 前后的所有特殊字符
     */
    private String trimToLetters(String word) {
        String result = null;
        for (int i = 0; i < word.length(); i++) {
            if (Character.isLetter(word.charAt(i))) {
                result = word.substring(i);
                break;
            }
        }

        if (result == null) {
            return null;
        }

        for (int i = result.length() - 1; i >= 0; i--) {
            if (Character.isLetter(result.charAt(i))) {
                result = result.substring(0, i + 1);
                break;
            }
        }

        return result;
    }
}
