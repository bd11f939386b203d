/*
 * Shows a spelling exercise: the word's audio plays, and the learner types the word letter by
 * letter on an on-screen keyboard built in code. Each letter of the word becomes a SpellWord slot
 * in spellWords, which the horizontal RecyclerView shows through SpellWordVH. Key taps fill slots
 * in order through wordIndex. Filling the last slot calls finishSpelling, which grades every slot
 * and reports the result through onAnswered. The audio player lives in the shared view model, so
 * this fragment adds its listener in onViewCreated and removes it in onDestroyView.
 */
package com.fz.module.wordbook.common.question.spell;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseQuestionFragment;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentQuestionSpellBinding;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SpellQuestionFragment extends BaseQuestionFragment<SpellQuestion> implements View.OnClickListener, Player.EventListener {

    private ModuleWordbookFragmentQuestionSpellBinding binding;
    private CommonRecyclerAdapter<SpellWord> adapter;
    /**
     * Each key string is also set as its view's tag, and onClick reads the tag to know which key
     * was tapped.
     */
    private final String[] topRowKeys = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"};
    private final String[] middleRowKeys = new String[]{"a", "s", "d", "f", "g", "h", "j", "k", "l"};
    private final String[] bottomRowKeys = new String[]{"'", "-", "z", "x", "c", "v", "b", "n", "m", "delete"};

    /**
     * One entry per non-space character of the word, in order; it is the adapter's backing list,
     * so every change is followed by notifyDataSetChanged.
     */
    private final List<SpellWord> spellWords = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ModuleWordbookFragmentQuestionSpellBinding.inflate(inflater, container, false);
        binding.setClickListener(this);
        // Ten keys per row, separated by eleven 6dp gaps
        int keyWidth = (FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 6) * 11) / 10;
        // Keys keep a 30:42 width-to-height ratio, e.g. on a 1080px screen where 6dp is 18px the
        // width is (1080 - 198) / 10 = 88 and the height is 88 * 42 / 30 = 123 after integer
        // division.
        int keyHeight = keyWidth * 42 / 30;
        DrawableCreator.Builder normalBuilder = new DrawableCreator.Builder()
                .setPressedSolidColor(ContextCompat.getColor(context, R.color.c6), Color.WHITE)
                .setCornersRadius(FZUtils.dpToPx(context, 4));
        for (String key : topRowKeys) {
            TextView keyView = new TextView(context);
            keyView.setText(key);
            keyView.setTextSize(24);
            keyView.setGravity(Gravity.CENTER);
            keyView.setTextColor(Color.parseColor("#333333"));
            // build() is called once for each key rather than sharing one drawable across views.
            Drawable drawable = normalBuilder.build();
            keyView.setBackground(drawable);
            keyView.setTag(key);
            keyView.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            keyView.setLayoutParams(layoutParams);
            binding.layoutBottom.addView(keyView);
        }
        for (int i = 0; i < middleRowKeys.length; i++) {
            TextView keyView = new TextView(context);
            keyView.setText(middleRowKeys[i]);
            keyView.setTextSize(24);
            keyView.setGravity(Gravity.CENTER);
            keyView.setBackground(normalBuilder.build());
            keyView.setTextColor(Color.parseColor("#333333"));
            keyView.setTag(middleRowKeys[i]);
            keyView.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            // The middle row has nine keys, and only its last key also gets a 6dp right margin.
            if (i == middleRowKeys.length - 1) {
                layoutParams.rightMargin = FZUtils.dpToPx(context, 6);
            }
            keyView.setLayoutParams(layoutParams);
            binding.layoutLine2.addView(keyView);
        }

        for (String key : bottomRowKeys) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(keyWidth, keyHeight);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            // The "delete" entry becomes an icon instead of text, but it still carries the
            // "delete" tag that onClick checks for.
            if ("delete".equals(key)) {
                ImageView keyView = new ImageView(context);
                keyView.setImageResource(R.drawable.module_wordbook_ic_keyboad_delete);
                keyView.setBackground(normalBuilder.build());
                keyView.setLayoutParams(layoutParams);
                keyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                keyView.setTag(key);
                keyView.setOnClickListener(this);
                binding.layoutLine3.addView(keyView);
            } else {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setTextSize(24);
                keyView.setGravity(Gravity.CENTER);
                keyView.setBackground(normalBuilder.build());
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setLayoutParams(layoutParams);
                keyView.setTag(key);
                keyView.setOnClickListener(this);
                binding.layoutLine3.addView(keyView);
            }
        }

        // Spaces are not typed; the letter after a space is flagged instead
        boolean hasSpace = false;
        // For example, "ice cream" gives i, c, e, then c flagged, then r, e, a, m. Several spaces
        // in a row set only one flag, and a trailing space leaves no flag at all.
        for (int i = 0; i < question.getWord().length(); i++) {
            char c = question.getWord().charAt(i);
            if (c == ' ') {
                hasSpace = true;
            } else {
                spellWords.add(new SpellWord(String.valueOf(c), hasSpace));
                hasSpace = false;
            }
        }
        adapter = new CommonRecyclerAdapter<SpellWord>(spellWords) {
            @Override
            public BaseViewHolder<SpellWord> createItemViewHolder(int viewType) {
                return new SpellWordVH();
            }
        };
        binding.rvSpell.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvSpell.setAdapter(adapter);

        binding.tvWord.setText(question.getWord());
        binding.tvTranslate.setText(question.getVocabulary().getTranslate());

        // In test mode the next button is relabelled as the "don't know" answer, and the submit
        // and hint buttons are hidden.
        if (viewModel.isTest()) {
            binding.tvNext.setText(R.string.module_wordbook_un_know_answer);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.tvSubmit.setVisibility(View.GONE);
            binding.tvHint.setVisibility(View.GONE);
        } else {
            binding.tvNext.setVisibility(View.GONE);
            binding.tvSubmit.setVisibility(View.VISIBLE);
            binding.tvHint.setVisibility(View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public TextView getGreatCountView() {
        return binding.tvGreat;
    }

    @Override
    public TextView getStatusView() {
        return binding.tvQuestionTip;
    }

    /**
     * Starts false, so the first tap on ivBack makes the translation visible.
     */
    private boolean translationShown;
    /**
     * Index of the next slot to fill, from 0 to spellWords.size(); it moves back on delete and
     * forward on each letter.
     */
    private int wordIndex;
    /**
     * Set once grading is done; after that onClick only responds to the next button.
     */
    private boolean finished;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getAudioPlayer().removeListener(this);
    }

    /**
     * Switches to the post-answer state. Test mode swaps the spelling row for the word group, and
     * practice mode shows the speaker button.
     */
    @Override
    public void onDialogCancel() {
        binding.tvHint.setVisibility(View.GONE);
        binding.tvSubmit.setVisibility(View.GONE);
        binding.tvNext.setVisibility(View.VISIBLE);
        if (viewModel.isTest()) {
            binding.rvSpell.setVisibility(View.GONE);
            binding.groupWord.setVisibility(View.VISIBLE);
        } else {
            binding.ivSpeaker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The loop does not stop at the first wrong slot, because every slot has to be marked checked
     * so SpellWordVH can colour it green or red.
     */
    private void finishSpelling() {
        finished = true;
        boolean correct = true;
        for (SpellWord spellWord : spellWords) {
            if (!spellWord.getAnswer().equals(spellWord.getInput())) {
                correct = false;
            }
            spellWord.setChecked(true);
        }
        adapter.notifyDataSetChanged();
        onAnswered(correct);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with removeListener in onDestroyView, because the player outlives this fragment's
        // view.
        viewModel.getAudioPlayer().addListener(this);
        playAudio();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CommonUtil.startPlayAnimation(binding.ivPlayAudio);
        } else {
            CommonUtil.stopPlayAnimation(binding.ivPlayAudio);
        }
    }

    private void playAudio() {
        // A duration of zero or less means no media is loaded (ExoPlayer reports an unknown
        // duration as a negative constant), so the word's audio URL is prepared. Otherwise the
        // loaded clip is replayed from the start.
        if (viewModel.getAudioPlayer().getDuration() <= 0) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
            ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(question.getVocabulary().getAudio()));
            viewModel.getAudioPlayer().prepare(source);
        } else {
            viewModel.getAudioPlayer().seekTo(0);
        }
        // Playback starts as soon as the player is ready, and onIsPlayingChanged then starts the
        // speaker animation.
        viewModel.getAudioPlayer().setPlayWhenReady(true);
        TrackHelper.getInstance().trackPageClick(
                viewModel.getPage(),
                Objects.requireNonNull(viewModel.currentQuestion.getValue()).getExerciseType(),
                "icon",
                "单词播放",
                null
        );
    }

    @Override
    public void onClick(View v) {
        // The next button is checked before the finished guard, so it still works after the
        // spelling has been graded.
        if (binding.tvNext == v) {
            if (viewModel.isTest()) {
                onDontKnow();
            } else {
                viewModel.nextQuestion();
            }
            return;
        }

        if (finished) {
            return;
        }
        if (binding.ivPlayAudio == v) {
            playAudio();
            return;
        } else if (binding.ivBack == v) {
            translationShown = !translationShown;
            // INVISIBLE rather than GONE keeps the translation's space in the layout, so toggling
            // it does not shift the views around it.
            binding.tvTranslate.setVisibility(translationShown ? View.VISIBLE : View.INVISIBLE);
            binding.ivBack.setImageResource(translationShown ? R.drawable.module_common_ic_change_zh : R.drawable.module_common_ic_change_hide);
        } else if (binding.tvSubmit == v) {
            onDontKnow();
        } else if (binding.tvHint == v) {
            markMastered();
            return;
        } else if (binding.ivSpeaker == v) {
            showVocabularyDialog();
            return;
        } else {
            // Every other click source is a keyboard key whose tag is its letter or "delete".
            String word = (String) v.getTag();
            if ("delete".equals(word)) {
                // Delete hides the previous slot but leaves its old input in place; the next
                // letter typed overwrites it. Delete does nothing at index 0.
                if (wordIndex > 0) {
                    wordIndex--;
                    spellWords.get(wordIndex).setVisible(false);
                }
            } else if (wordIndex < spellWords.size()) {
                spellWords.get(wordIndex).setInput(word);
                spellWords.get(wordIndex).setVisible(true);
                wordIndex++;
                // For "cat", typing c, a, t moves wordIndex to 3, which equals the list size and
                // triggers grading.
                if (wordIndex == spellWords.size()) {
                    finishSpelling();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
