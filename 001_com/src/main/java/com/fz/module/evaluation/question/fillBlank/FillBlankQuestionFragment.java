/*
 * Shows a fill-in-the-blank question as one spannable sentence, with a pool of option chips
 * beneath it and optional prompt audio. Picking a chip fills the first empty blank in reading
 * order and judges it against that blank's answer. Tapping a filled blank, or tapping the chip
 * again, empties it. With one blank, the first pick submits at once. With several, a submit
 * control appears once every blank is filled. Submitting or giving up sets the finished flag,
 * after which every tap is ignored. Each state change rebuilds the sentence through refreshText.
 */
package com.fz.module.evaluation.question.fillBlank;

import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentEvaluationFillBlankBinding;
import com.fz.module.evaluation.question.QuestionFragment;
import com.fz.module.evaluation.utils.EvaluationUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class FillBlankQuestionFragment extends QuestionFragment<FillBlankQuestion> implements View.OnClickListener{

    private ModuleEvaluationFragmentEvaluationFillBlankBinding binding;
    private FillBlankQuestion question;
    private LayoutInflater inflater;
    private List<FillBlankOptionVH> optionViews = new ArrayList<>();
    private List<FillBlankOption> selectedOptions = new ArrayList<>();
    /**
     * Counts the blanks currently holding an option and caps new picks at the question's blank
     * count.
     */
    private int selectedCount;
    /**
     * Counts audio starts, beginning at 1 for the automatic first play. It is checked against the
     * question's play limit.
     */
    private int playTimes;
    /**
     * Becomes false when a wrong option is placed and is recomputed whenever an option is removed.
     * Its value at submit becomes the question's done state.
     */
    private boolean allCorrect = true;
    private boolean finished = false;
    private Player.EventListener playerListener;

    @Override
    public View createAnswerView() {

        binding = ModuleEvaluationFragmentEvaluationFillBlankBinding.inflate(LayoutInflater.from(context), super.binding.questionContainer, false);
        inflater = LayoutInflater.from(context);
        binding.setClickListener(this);

        question = super.question;

        // refreshText must run before initOptions, because it calls getWords, which sets the blank
        // count that option clicks compare against.
        checkVolume();
        refreshText();
        initOptions();

        return binding.getRoot();
    }

    @Override
    public View createSubjectView() {
        return new View(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player comes from the superclass and can outlive this view, so the listener is
        // detached to stop callbacks from touching a destroyed binding.
        player.removeListener(playerListener);
    }

    private void checkVolume() {

        playerListener = new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {

                if (isPlaying) {
                    EvaluationUtils.startFrameAnimation(binding.imageView);
                } else {
                    EvaluationUtils.stopFrameAnimation(binding.imageView);
                    // Once the number of starts reaches a positive play limit, the play button is
                    // disabled. For example, with a limit of 2, the button greys out when the
                    // second playback stops.
                    if (question.getPlayCount() > 0 && playTimes >= question.getPlayCount()) {
                        binding.imageView.setEnabled(false);
                        binding.imageView.setImageResource(R.drawable.module_evaluation_ic_audio_play_disable);
                    }
                    // The time limit starts when playback stops while only the automatic first
                    // play has run, so the answering clock waits for the prompt audio.
                    if (playTimes == 1) {
                        viewModel.startTimeLimit();
                    }
                }
            }
        };
        player.addListener(playerListener);

        if (!FZUtils.isNullOrEmpty(question.getAudioUrl())) {
            binding.imageView.setVisibility(View.VISIBLE);
            if (question.getPlayCount() > 0) {
                binding.audioLimitView.setVisibility(View.VISIBLE);
                binding.audioLimitView.setText(context.getString(R.string.module_evaluation_play_count, question.getPlayCount()));

            }
            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
            MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(this.question.getAudioUrl()));
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
            // Counts the automatic start as the first play.
            playTimes = 1;
        } else {
            binding.imageView.setVisibility(View.GONE);
            // Without audio there is nothing to wait for, so timing starts immediately.
            viewModel.startTimeLimit();
        }
    }

    public class WordClickableSpan extends ClickableSpan {
        private FillBlankQuestion.Word word;
        private int start;
        private int end;

        WordClickableSpan(FillBlankQuestion.Word word, int start, int end) {
            this.word = word;
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        @Override
        public void onClick(View widget) {

            // Tapping a filled blank returns its option to the pool. That blank's span is only
            // attached to answered words, so word.getOption() is set here.
            if (finished) return;
            FillBlankOption option = word.getOption();
            option.setSelected(false);
            int position = question.getOptions().indexOf(option);
            optionViews.get(position).bindData(option, position);
            selectedOptions.remove(option);
            selectedCount--;
            onOptionRemoved(option);
        }
    }

    private void refreshText() {
        List<BottomLineSpan> blankSpans = new ArrayList<>();
        List<ClickableSpan> clickableSpans = new ArrayList<>();

        StringBuilder text = new StringBuilder();
        for (FillBlankQuestion.Word word : question.getWords()) {

            // An empty blank spans the index string from getWords, one or two characters, so a
            // minimum width keeps the underline tappable-sized.
            if (word.isBlank() && !word.isAnswered()) {
                BottomLineSpan span = new BottomLineSpan(
                        context,
                        false,
                        text.length(),
                        text.length() + word.getText().length(),
                        ContextCompat.getColor(context, R.color.c3));
                span.setMinWidth(FZUtils.dpToPx(context, 77));
                blankSpans.add(span);
            } else {
                if (word.isAnswered()) {

                    @ColorInt
                    int color = ContextCompat.getColor(context, R.color.c3);

                    // After submitting, answered text turns white, and the span also receives the
                    // correctness and finished flags to draw its result state.
                    if (finished) {
                        color = Color.WHITE;
                    }

                    blankSpans.add(new BottomLineSpan(
                            context,
                            true,
                            text.length(),
                            text.length() + word.getText().length(),
                            color,
                            spToPx(14),
                            10,
                            word.isCorrect(),
                            finished));
                    // Only answered blanks get a clickable span, so empty blanks and plain
                    // characters ignore taps.
                    clickableSpans.add(
                            new WordClickableSpan(
                                    word,
                                    text.length(),
                                    text.length() + word.getText().length())
                    );
                }
            }
            text.append(word.getText());
        }

        SpannableString textWithBlank = new SpannableString(text);

        for (BottomLineSpan span : blankSpans) {
            // Each span is attached using the bounds it reports itself, which were captured from
            // the builder length when the word was appended.
            textWithBlank.setSpan(span, span.getBlankIndex(), span.getBlankCount(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (ClickableSpan span : clickableSpans) {
            textWithBlank.setSpan(span, ((WordClickableSpan) span).getStart(), ((WordClickableSpan) span).getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.fillBlankView.setText(textWithBlank);
        // LinkMovementMethod is what delivers touches to ClickableSpans in a TextView. Without it,
        // filled blanks could not be emptied.
        binding.fillBlankView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initOptions() {
        // The first call inflates one chip per option. Later calls only rebind the existing chips,
        // by index, to the current option state.
        if (optionViews.isEmpty()) {
            for (FillBlankOption option : question.getOptions()) {
                FillBlankOptionVH vh = new FillBlankOptionVH();
                vh.attach(inflater.inflate(vh.getLayoutId(), binding.flowLayout, false));

                vh.bindData(option, question.getOptions().indexOf(option));
                vh.getItemView().setOnClickListener(view -> {

                    // The position is looked up on each click. indexOf returns the first equal
                    // option, and the result picks the chip index passed to bindData.
                    int position = question.getOptions().indexOf(option);

                    if (finished) return;
                    if (option.isSelected()) {
                        option.setSelected(false);
                        vh.bindData(option, position);
                        selectedOptions.remove(option);
                        selectedCount--;
                        onOptionRemoved(option);
                    } else {

                        // Once every blank holds an option, further picks are ignored until one is
                        // removed.
                        if (selectedCount < question.getBlankCount()) {
                            option.setSelected(true);
                            vh.bindData(option, position);
                            selectedOptions.add(option);
                            onOptionSelected(option);
                            selectedCount++;
                            // A single-blank question submits on its first pick. Otherwise, the
                            // submit control is revealed only when the last blank is filled.
                            if (question.getBlankCount() == 1) {
                                checkDevices();
                            } else {
                                if (selectedCount == question.getBlankCount()) {
                                    checkMicPermission();
                                }
                            }
                        }
                    }
                });
                binding.flowLayout.addView(vh.getItemView());
                optionViews.add(vh);
            }
        } else {
            for (int i = 0; i < optionViews.size(); i++) {
                optionViews.get(i).bindData(question.getOptions().get(i), i);
            }
        }

    }

    private void onOptionSelected(FillBlankOption option) {

        // Fills the first unanswered blank in text order. For answers ["cat","dog"], picking "dog"
        // first puts it in blank 0, marks that blank wrong and clears allCorrect.
        for (FillBlankQuestion.Word word : question.getWords()) {
            if (word.isBlank()) {
                if (!word.isAnswered()) {
                    boolean correct = word.getAnswer().equals(option.getText());
                    word.setCorrect(correct);
                    word.setAnswered(true);
                    word.setOption(option);
                    if (!correct) {
                        allCorrect = false;
                    }
                    break;
                }
            }
        }

        refreshText();
    }

    private void onOptionRemoved(FillBlankOption option) {

        for (FillBlankQuestion.Word word : question.getWords()) {
            // Matches by reference, so the blank holding this exact option object is the one
            // cleared.
            if (word.getOption() == option) {
                word.setAnswered(false);
                word.setCorrect(false);
                word.setOption(null);
                break;
            }
        }

        // Removing an option leaves a blank empty, so the submit control is hidden again.
        binding.frameLayout.setVisibility(View.GONE);
        // other blanks may still hold wrong options
        allCorrect = true;
        for (FillBlankQuestion.Word word : question.getWords()) {
            if (word.isAnswered() && !word.isCorrect()) {
                allCorrect = false;
                break;
            }
        }

        refreshText();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        if (v == binding.frameLayout){
            checkDevices();
        } else if (v == binding.hintView){

            if (!finished) {

                // Setting finished before refreshText makes the rebuilt sentence draw its final
                // state, and it blocks further chip and blank taps.
                finished = true;
                refreshText();

                binding.hintView.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right);
                binding.hintView.setTextColor(Color.parseColor("#FFFFFF"));

                // Giving up always records the question as not done, whatever the blanks hold.
                question.setDone(false);
                viewModel.finishThisEvaluation();
                player.removeListener(playerListener);
            }
        } else if (binding.imageView == v) {
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            }else {
                // A replay restarts from the beginning and counts as another play toward the
                // limit.
                playTimes++;
                player.seekTo(0);
                player.setPlayWhenReady(true);
            }

        }

    }

    /**
     * 检查答案等操作
     */
    private void checkDevices(){

        if (finished) return;

        // The finished guard makes a second submit, from the chip path or the submit control, do
        // nothing.
        finished = true;
        refreshText();

        binding.frameLayout.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right_shadow);
        binding.sureView.setBackgroundResource(R.drawable.module_evaluation_bg_item_pick_option_text_right);
        binding.sureView.setTextColor(Color.parseColor("#FFFFFF"));

        // The question counts as done only if no placed option was wrong.
        question.setDone(allCorrect);
        viewModel.finishThisEvaluation();
        // Detaching the listener stops later playback from animating the icon or restarting the
        // time limit.
        player.removeListener(playerListener);
    }

    /**
     * Shows the submit button once every blank holds an option.
     */
    private void checkMicPermission(){

        // Called only when the last blank is filled, and hidden again by onOptionRemoved.
        binding.frameLayout.setVisibility(View.VISIBLE);

    }

    public int spToPx(float spValue) {
        // Scales by the font-adjusted density, so 14sp at a scaledDensity of 2.0 rounds to 28
        // pixels.
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return Math.round(spValue * fontScale);
    }
}
