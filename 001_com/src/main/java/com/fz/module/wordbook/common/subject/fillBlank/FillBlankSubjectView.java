/*
 * Displays a fill-in-the-blank sentence and its translation, underlines the answer word, and plays
 * the subject's audio through the view model's shared player. initView inflates the binding.
 * bindSubject stores the subject in the binding and draws the first underline. showAnswer redraws
 * the underline in its answer style. All later reads of the subject go through the binding. Clicks
 * switch the text mode or play and pause the audio, and player state changes animate the play icon
 * until release removes the listener.
 */
package com.fz.module.wordbook.common.subject.fillBlank;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.utils.CommonUtil;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.fillblank.BottomLineSpan;
import com.fz.module.wordbook.common.subject.BaseSubjectView;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectFillBlankBinding;
import com.fz.module.wordbook.test.SrtMode;
import com.fz.module.wordbook.utils.TrackHelper;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Objects;

/**
 * 填空题
 */
public class FillBlankSubjectView<S extends FillBlankSubject> extends BaseSubjectView<S> implements View.OnClickListener, Player.EventListener {
    private ModuleWordbookViewSubjectFillBlankBinding binding;
    private Context context;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    public FillBlankSubjectView(BaseQuestionViewModel questionViewModel) {
        super(questionViewModel);
        // Router injection fills mVideoCacheService as soon as the object is built.
        Router.getInstance().inject(this);
    }


    @Override
    public void initView(Context context, ViewGroup parent) {
        this.context = context;
        binding = ModuleWordbookViewSubjectFillBlankBinding.inflate(LayoutInflater.from(context), parent, false);
        questionViewModel.getAudioPlayer().addListener(this);
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public void showAnswer(boolean visible) {
        super.showAnswer(visible);
        // The argument is always true, so the underline switches to the answer style whenever
        // showAnswer is called, whatever visible is.
        updateWordUnderline(true);
    }

    @Override
    public void bindSubject(S subject, ModuleWordbookFragmentBaseSubjectQuestionBinding finishBinding) {

        // The layout's click bindings send clicks to onClick, which tells the two icons apart by
        // identity.
        binding.setClickListener(this);
        binding.setSubject(subject);

        updateSrtMode(subject.getSrtMode());

        // Must come after setSubject, because updateWordUnderline reads the subject from the
        // binding.
        updateWordUnderline(false);
    }

    @Override
    public void release() {
        super.release();
        questionViewModel.getAudioPlayer().removeListener(this);
    }

    /**
     * EN makes the translation INVISIBLE rather than GONE, so it keeps its space and the layout
     * does not shift when the mode is toggled.
     */
    private void updateSrtMode(SrtMode srtMode) {
        //设置译文的显示与隐藏
        binding.translateText.setVisibility(srtMode == SrtMode.EN ? View.INVISIBLE : View.VISIBLE);
        binding.secondAudioImage.setImageResource(srtMode == SrtMode.EN ? R.drawable.module_common_ic_change_en : R.drawable.module_common_ic_change_all);
    }

    private void updateWordUnderline(boolean change) {
        int index = binding.getSubject().getFillBlankContent().toLowerCase().indexOf(binding.getSubject().getWord().toLowerCase());
        if (index < 0) {
            return;
        }
        BottomLineSpan mBottomLineSpan = null;
        // When change is true, the span is built with its flag set and an extra trailing argument
        // of 10; this is the form used once the answer is shown.
        if (change) {
            mBottomLineSpan = new BottomLineSpan(context, true, index, index + binding.getSubject().getWord().length(), Color.WHITE, 10);
        } else {
            mBottomLineSpan = new BottomLineSpan(context, false, index, index + binding.getSubject().getWord().length(), Color.WHITE);
        }
        SpannableString span = new SpannableString(binding.getSubject().getFillBlankContent());
        span.setSpan(mBottomLineSpan, mBottomLineSpan.getStart(), mBottomLineSpan.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.enText.setText(span, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.secondAudioImage) {
            // EN becomes ALL, and any other mode becomes EN.
            if (binding.getSubject().getSrtMode() == SrtMode.EN) {
                binding.getSubject().setSrtMode(SrtMode.ALL);
            } else {
                binding.getSubject().setSrtMode(SrtMode.EN);
            }

            updateSrtMode(binding.getSubject().getSrtMode());
        } else if (v == binding.firstAudioImage) {
            // Works the same way as the audio icon tap: pause if playing, otherwise play the
            // subject's audio from the start.
            if (questionViewModel.getAudioPlayer().isPlaying()) {
                questionViewModel.getAudioPlayer().setPlayWhenReady(false);
            } else {
                playAudio(binding.getSubject());
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            CommonUtil.startPlayAnim(binding.firstAudioImage);
        } else {
            CommonUtil.stopPlayAnim(binding.firstAudioImage);
        }
    }

    private void playAudio(FillBlankSubject subject) {
        // With an empty audio source nothing is played and no click is tracked.
        if (FZUtils.isEmpty(subject.getAudio())) {
            return;
        }
        if (questionViewModel.getAudioPlayer().getDuration() > 0) {
            questionViewModel.getAudioPlayer().seekTo(0);
        } else {
            DataSource.Factory selfDataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
            // Constant bitrate seeking lets the later seekTo(0) work on formats that would
            // otherwise not be seekable.
            DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
            //开启恒定码率 seek
            extractorFactory.setConstantBitrateSeekingEnabled(true);
            MediaSource mVideoSource = new ProgressiveMediaSource.Factory(selfDataSourceFactory, extractorFactory)
                    .createMediaSource(Uri.parse(subject.getAudio()));
            questionViewModel.getAudioPlayer().prepare(mVideoSource);
        }
        questionViewModel.getAudioPlayer().setPlayWhenReady(true);
        // Logs each play with the current question's exercise type, and throws if there is no
        // current question.
        TrackHelper.getInstance().trackPageClick(questionViewModel.getPage(), Objects.requireNonNull(questionViewModel.currentQuestion.getValue()).getExerciseType(), "icon", "单词播放", null);
    }
}
