/*
 * Shows a spelling question: it plays the subject's audio and draws one empty cell per non-space
 * letter of the answer, and the user fills the cells with a keyboard built in code. Each key press
 * goes through onClick, which writes the key's tag into the next cell or clears the last filled
 * cell. When typedCount reaches the number of cells, checkAnswers marks every cell, sets the
 * question's result and either moves on after two seconds or shows the wrong dialog and a next
 * button. The fragment adds itself as a listener on the view model's player, so the play icon
 * animates while audio plays, and it removes that listener in onDestroyView.
 */
package com.fz.module.customlearn.practice.question.spell;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionSpellBinding;
import com.fz.module.customlearn.practice.question.BaseQuestionFragment;
import com.fz.module.customlearn.practice.subject.spelling.SpellingSubject;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.customlearn.video.SrtMode;
import com.google.android.exoplayer2.Player;
import com.noober.background.drawable.DrawableCreator;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SpellQuestionFragment extends BaseQuestionFragment<SpellQuestion> implements View.OnClickListener, Player.EventListener {
    private ModuleCustomlearnFragmentQuestionSpellBinding binding;
    /**
     * This holds the delayed move to the next question after a correct answer, and it is disposed
     * in onDestroyView.
     */
    private Disposable timer;
    /**
     * Each entry becomes both a key's label and its view tag, and onClick reads the tag back to
     * learn which key was pressed.
     */
    private final String[] firstRow = new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p"};
    private final String[] secondRow = new String[]{"a", "s", "d", "f", "g", "h", "j", "k", "l"};
    /**
     * "delete" is the one tag that onClick treats as a command instead of a letter, and
     * setupKeyboard turns it into an icon key.
     */
    private final String[] thirdRow = new String[]{"'", "-", "z", "x", "c", "v", "b", "n", "m", "delete"};
    /**
     * There is one entry per non-space character of the answer, in order, and each one backs a
     * cell in rvSpell.
     */
    private final List<SpellWord> words = new ArrayList<>();
    private CommonRecyclerAdapter<SpellWord> adapter;
    private SpellingSubject subject;

    /**
     * This counts the filled cells and is also the index of the next cell to fill, so it stays
     * between 0 and words.size().
     */
    private int typedCount;
    /**
     * This is set once the answer is checked, and after that onClick ignores every view except
     * tvNext.
     */
    private boolean finished;

    @Override
    public boolean isFullLayout() {
        return true;
    }

    @Override
    public View createContentView() {
        binding = ModuleCustomlearnFragmentQuestionSpellBinding.inflate(LayoutInflater.from(context));
        binding.setClickListener(this);
        // The subject must be read first, because setupWords and updateSrtMode both use it.
        subject = (SpellingSubject) question.getSubject();
        setupWords();
        setupKeyboard();
        updateSrtMode(subject.getMode());
        binding.setSubject(subject);
        // The listener is added here and removed in onDestroyView, and it drives the play icon's
        // animation in onIsPlayingChanged.
        viewModel.getPlayer().addListener(this);
        return binding.getRoot();
    }

    @Override
    public void onConfirm() {
        moveToNextQuestion();
    }

    @Override
    public void onClick(View v) {
        // The next button is handled before the finished guard, because it only appears after a
        // wrong answer, which has already set finished.
        if (binding.tvNext == v) {
            onConfirm();
        }
        if (finished) {
            return;
        }
        if (binding.imgRight == v) {
            //切换字幕
            if (subject.getMode() == SrtMode.EN) {
                subject.setMode(SrtMode.ALL);
            } else {
                subject.setMode(SrtMode.EN);
            }
            updateSrtMode(subject.getMode());
        } else if (binding.imgLeft == v) {
            //停止或者播放
            if (viewModel.getPlayer().isPlaying()) {
                viewModel.getPlayer().setPlayWhenReady(false);
            } else {
                // When the audio is not playing, this calls playMedia with the subject URL instead
                // of only resuming.
                playMedia(subject.getUrl());
            }
        } else {
            String content = (String) v.getTag();
            if ("delete".equals(content)) {
                // Delete steps typedCount back and hides that cell, but it keeps the typed value.
                // Pressing delete with no typed letters does nothing.
                if (typedCount > 0) {
                    typedCount--;
                    words.get(typedCount).setShown(false);
                }
            } else {
                // Input is ignored once every cell is full. For the answer "ab", typing a and then
                // b brings typedCount to 2, which equals words.size(), so the answer is checked.
                if (typedCount < words.size()) {
                    words.get(typedCount).setTyped(content);
                    words.get(typedCount).setShown(true);
                    typedCount++;
                    if (typedCount == words.size()) {
                        //check
                        checkAnswers();
                    }
                }
            }
            // The whole list is refreshed after every key, because a press can change the shown
            // state of any cell.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every cell is compared to its letter with exact string equality. The loop keeps going after
     * a mismatch so that each cell is marked checked and can be coloured by SpellWordVH.
     */
    private void checkAnswers() {
        finished = true;
        boolean isCorrect = true;
        for (SpellWord word : words) {
            if (!word.getLetter().equals(word.getTyped())) {
                isCorrect = false;
            }
            word.setChecked(true);
        }
        adapter.notifyDataSetChanged();
        question.setCorrect(isCorrect);
        if (isCorrect) {
            viewModel.getSoundHelper().playCorrectSound();
            // The wait runs off the main thread, and moveToNextQuestion runs back on the main
            // thread two seconds after the correct sound.
            timer = Single.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().io())
                    .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                    .doOnSuccess((Consumer<Long>) aLong -> moveToNextQuestion())
                    .subscribe();
        } else {
            viewModel.getSoundHelper().playWrongSound();
            wrongDialog.show();
            // On a wrong answer nothing advances on its own, so the user must tap tvNext.
            binding.tvNext.setVisibility(View.VISIBLE);
        }
        // The result is reported in both the correct and the wrong case.
        viewModel.reportPractice(null);
    }

    private void updateSrtMode(SrtMode srtMode) {
        binding.tvMeaning.setVisibility(srtMode == SrtMode.EN ? View.INVISIBLE : View.VISIBLE);
        binding.imgRight.setImageResource(srtMode == SrtMode.EN ? R.drawable.module_customlearn_ic_change_en : R.drawable.module_customlearn_ic_change_all);
    }

    private void setupKeyboard() {
        // Ten keys with eleven 6dp gaps fill the screen width, e.g. (720 - 11*12) / 10 =
        // 58px per key at 2x density.
        int width = (FZUtils.getScreenWidth(context) - 11 * FZUtils.dpToPx(context, 6)) / 10;
        // Keys are 30:42 in shape, so a 58px-wide key is 58 * 42 / 30 = 81px tall.
        int height = width * 42 / 30;
        Drawable normal = new DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(FZUtils.dpToPx(context, 4))
                .build();
        //第一行
        for (String letter : firstRow) {
            TextView textView = new TextView(context);
            textView.setText(letter);
            textView.setTextSize(24);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackground(normal);
            textView.setTag(letter);
            textView.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            textView.setLayoutParams(layoutParams);
            binding.layoutLine1.addView(textView);
        }
        //第二行
        for (int i = 0; i < secondRow.length; i++) {
            TextView textView = new TextView(context);
            textView.setText(secondRow[i]);
            textView.setTextSize(24);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(normal);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTag(secondRow[i]);
            textView.setOnClickListener(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            if (i == secondRow.length - 1) {
                layoutParams.rightMargin = FZUtils.dpToPx(context, 6);
            }
            textView.setLayoutParams(layoutParams);
            binding.layoutLine2.addView(textView);
        }
        //第三行
        for (String letter : thirdRow) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            layoutParams.leftMargin = FZUtils.dpToPx(context, 6);
            // The delete key is an image instead of text, but it carries the same tag and click
            // listener as the letter keys.
            if ("delete".equals(letter)) {
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(R.drawable.module_customlearn_ic_keyboad_delete);
                imageView.setBackground(normal);
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setTag(letter);
                imageView.setOnClickListener(this);
                binding.layoutLine3.addView(imageView);
            } else {
                TextView textView = new TextView(context);
                textView.setText(letter);
                textView.setTextSize(24);
                textView.setGravity(Gravity.CENTER);
                textView.setBackground(normal);
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setLayoutParams(layoutParams);
                textView.setTag(letter);
                textView.setOnClickListener(this);
                binding.layoutLine3.addView(textView);
            }
        }
    }

    private void setupWords() {
        binding.tvQuestionTip.setText(question.getHint());
        words.clear();
        typedCount = 0;
        // A space in the answer does not get a cell of its own. Instead it flags the next letter.
        // For example, "ice cream" gives 8 cells, and the first c of "cream" has space set. Runs
        // of spaces give one flag, and a trailing space is dropped.
        boolean pendingSpace = false;
        for (int i = 0; i < subject.getAnswer().length(); i++) {
            char letter = subject.getAnswer().charAt(i);
            if (letter == ' ') {
                pendingSpace = true;
            } else {
                SpellWord word = new SpellWord(String.valueOf(letter), pendingSpace);
                words.add(word);
                pendingSpace = false;
            }
        }
        adapter = new CommonRecyclerAdapter<SpellWord>(words) {
            @Override
            public BaseViewHolder<SpellWord> createItemViewHolder(int viewType) {
                return new SpellWordVH();
            }
        };
        binding.rvSpell.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvSpell.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Playback starts as soon as the view exists, before any input.
        playMedia(subject.getUrl());
    }

    /**
     * The frame animation on the play icon follows the player's actual playing state.
     */
    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CustomLearnUtils.startFrameAnimation(binding.imgLeft);
        } else {
            CustomLearnUtils.stopFrameAnimation(binding.imgLeft);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getPlayer().removeListener(this);
        if (timer != null) {
            // The pending timer is disposed, so moveToNextQuestion does not run after the view has
            // been destroyed.
            timer.dispose();
        }
    }
}
