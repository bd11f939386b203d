/*
 * Base fragment for showing one question in an evaluation. It takes the current question from the
 * activity's shared EvaluationViewModel and binds the stem. It then adds a subject view, chosen by
 * subject type, and an answer view that each subclass supplies. It warns by toast if music volume
 * is zero or microphone permission is missing. Each instance owns one SimpleExoPlayer, built in
 * onCreate and handed to CommonSubjectView for playback; subclasses implement createAnswerView.
 */
package com.fz.module.evaluation.question;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.evaluation.databinding.ModuleEvaluationFragmentQuestionBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationActivity;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.question.subject.BaseSubject;
import com.fz.module.evaluation.question.subject.CommonSubject;
import com.fz.module.evaluation.question.subject.WordSubject;
import com.fz.module.evaluation.question.subject.view.BaseSubjectView;
import com.fz.module.evaluation.question.subject.view.CommonSubjectView;
import com.fz.module.evaluation.question.subject.view.WordSubjectView;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.hjq.toast.ToastUtils;

public abstract class QuestionFragment<Q extends BaseQuestion> extends BaseFragment {
    protected ModuleEvaluationFragmentQuestionBinding binding;
    protected Q question;
    protected SimpleExoPlayer player;

    protected TrackService trackService;
    protected EvaluationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by route path from the Router; the cast assumes the service registered under
        // that path is a TrackService.
        trackService = (TrackService) Router.getInstance().getService("/serviceTrack/track");
        // One player per fragment instance. It is paused in onPause and released in onDestroy.
        player = new SimpleExoPlayer.Builder(context).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ModuleEvaluationFragmentQuestionBinding.inflate(inflater, container, false);
        // viewModel is set first because getCurrentQuestion reads from it, and question is set
        // next because createSubjectView reads its subject.
        viewModel = EvaluationActivity.obtainViewModel(getActivity());
        question = getCurrentQuestion();
        binding.setQuestion(question.getStem());
        final ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // Zero is ConstraintLayout's parent id, so the subject view is constrained to all four
        // sides of rootLayout and, with wrap-content height, is centred vertically in it.
        lp.topToTop = 0;
        lp.bottomToBottom = 0;
        lp.leftToLeft = 0;
        lp.rightToRight = 0;
        binding.rootLayout.addView(createSubjectView(), lp);
        binding.questionContainer.addView(createAnswerView());
        // Runs on every view creation, so the toasts can appear again each time the view is
        // recreated.
        checkDevices();
        return binding.getRoot();
    }

    //检查设备
    private void checkDevices() {
        checkVolume();
        checkMicPermission();
    }

    //检查麦克风权限
    private void checkMicPermission() {
        // Runtime permissions exist only from API 23, so older devices skip the check; the toast
        // only informs and does not request the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.show("请去系统设置授权麦克风");
            }
        }
    }

    //检查是否静音
    private void checkVolume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Only the music stream is checked, and only on API 23 and above; a low but non-zero
            // volume gives no warning.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                ToastUtils.show("请打开音量，后面有听力题！");
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view may be created again on the same instance and onCreate does not run again, so
        // the player is released only when the fragment itself is destroyed.
        player.release();
    }

    public abstract View createAnswerView();

    public View createSubjectView() {
        BaseSubjectView subjectView;
        BaseSubject subject = question.getSubject();
        if (subject instanceof CommonSubject) {
            // Only CommonSubjectView gets the fragment's player; WordSubjectView is built without
            // it.
            subjectView = new CommonSubjectView(viewModel, player);
        } else if (subject instanceof WordSubject) {
            subjectView = new WordSubjectView(viewModel);
        } else {
            // A null subject, or any other subject type, lands here and stops view creation with
            // an exception.
            throw new IllegalArgumentException("无效的题干类型");
        }
        subjectView.createView(context, binding.rootLayout);
        subjectView.bindSubject(subject);
        // Registers the subject view as a lifecycle observer so it follows this fragment's
        // view lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(subjectView);
        return subjectView.getView();
    }

    public Q getCurrentQuestion() {
        // The cast is unchecked, so the view model's current question is taken as Q without a type
        // test at this point.
        return (Q) viewModel.getCurrentQuestion();
    }
}
