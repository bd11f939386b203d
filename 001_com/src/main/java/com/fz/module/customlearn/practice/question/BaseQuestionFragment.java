package com.fz.module.customlearn.practice.question;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.WrongDialog;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;
import com.fz.module.customlearn.practice.subject.audio.AudioSubject;
import com.fz.module.customlearn.practice.subject.audio.AudioSubjectView;
import com.fz.module.customlearn.practice.subject.fillBlank.FillBlankSubject;
import com.fz.module.customlearn.practice.subject.fillBlank.FillBlankSubjectView;
import com.fz.module.customlearn.practice.subject.picture.PictureSubject;
import com.fz.module.customlearn.practice.subject.picture.PictureSubjectView;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubject;
import com.fz.module.customlearn.practice.subject.sentence.SentenceSubjectView;
import com.fz.module.customlearn.practice.subject.translate.TranslateSubject;
import com.fz.module.customlearn.practice.subject.translate.TranslateSubjectView;
import com.fz.module.customlearn.practice.subject.word.WordSubject;
import com.fz.module.customlearn.practice.subject.word.WordSubjectView;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

/**
 * Shared host for one practice question: binds the layout, reads the current question from the
 * activity-scoped PracticeViewModel and wires the next button.
 */
public abstract class BaseQuestionFragment<Q extends BaseQuestion> extends BaseFragment implements WrongDialog.WrongListener {

	protected ModuleCustomlearnFragmentQuestionBinding binding;
	protected PracticeViewModel viewModel;
	protected BaseSubjectView subjectView;
	protected Q question;
	protected WrongDialog wrongDialog;

	public abstract View createContentView();

	/**
	 * Picks the subject view by the subject's runtime class; any subject type not listed here
	 * throws, so a new subject type must be added to this chain.
	 */
	public View createSubjectView() {
		BaseSubject subject = question.getSubject();
		if (subject instanceof AudioSubject) {
			subjectView = new AudioSubjectView(viewModel);
		} else if (subject instanceof WordSubject) {
			subjectView = new WordSubjectView(viewModel);
		} else if (subject instanceof FillBlankSubject) {
			subjectView = new FillBlankSubjectView(viewModel);
		} else if (subject instanceof PictureSubject) {
			subjectView = new PictureSubjectView(viewModel);
		} else if (subject instanceof TranslateSubject) {
			subjectView = new TranslateSubjectView(viewModel);
		} else if (subject instanceof SentenceSubject) {
			subjectView = new SentenceSubjectView(viewModel, getViewLifecycleOwner());
		} else {
			throw new IllegalArgumentException("无效的题干类型");
		}
		subjectView.initView(activity, binding.layoutSubject);
		subjectView.bindSubject(subject, binding);
		// Registers the subject view as a lifecycle observer of this fragment so it follows the
		// fragment's lifecycle events.
		getLifecycle().addObserver(subjectView);
		return subjectView.getView();
	}

	/**
	 * Null or empty URLs are ignored. Otherwise the clip restarts from zero and plays, reusing an
	 * already prepared source.
	 */
	public void playMedia(String url) {
		if (FZUtils.isNullOrEmpty(url)) {
			return;
		}
		// Prepare the source only if the player has nothing loaded yet
		if (viewModel.getPlayer().getDuration() <= 0) {
			DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, activity.getPackageName());
			ProgressiveMediaSource sampleSource =
					new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url));
			viewModel.getPlayer().prepare(sampleSource);
		}
		viewModel.getPlayer().seekTo(0);
		viewModel.getPlayer().setPlayWhenReady(true);
	}

	/**
	 * Unchecked cast: the fragment type chosen for the question must match Q, or callers fail with
	 * a ClassCastException.
	 */
	public Q getCurrentQuestion() {
		return (Q) viewModel.currentQuestion.getValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		binding = ModuleCustomlearnFragmentQuestionBinding.inflate(inflater, container, false);
		// The view model is scoped to the activity's store, so every question fragment in the
		// practice shares the same state and player.
		viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
				.get(PracticeViewModel.class);
		// The question must be read before the subject view and wrong dialog are built, since both
		// use it.
		question = getCurrentQuestion();
		// Stops and resets the shared player so the previous question's media is dropped; this
		// also makes playMedia prepare afresh for this question.
		viewModel.getPlayer().stop(true);
		wrongDialog = new WrongDialog(activity, question.getSubject().getWordInfo(), this);
		// Full layouts hide the scrolling subject area and fill the root with the content view;
		// otherwise the subject is centered above the content and the hint is shown.
		if (isFullLayout()) {
			binding.nsvRoot.setVisibility(View.GONE);
			binding.layoutQuestionRoot.addView(createContentView(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			binding.layoutSubject.addView(createSubjectView(), lp);
			binding.layoutRoot.addView(createContentView(), new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			binding.tvQuestionTip.setText(question.getHint());
		}
		binding.tvNext.setOnClickListener(v -> moveToNextQuestion());
		return binding.getRoot();
	}

	public boolean isFullLayout() {
		return false;
	}

	public void moveToNextQuestion() {
		viewModel.nextQuestion();
	}
}
