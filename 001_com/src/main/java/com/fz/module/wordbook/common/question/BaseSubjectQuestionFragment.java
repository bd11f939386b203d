/*
 * Question fragment whose layout pairs a stem view, chosen by the question's subject type, with an
 * answer area that the subclass builds. onCreateView runs the parent setup, inflates the binding,
 * then fills both containers and sets the tip text. The stem view is also registered as a
 * lifecycle observer, so it follows the fragment's lifecycle.
 */
package com.fz.module.wordbook.common.question;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fz.module.wordbook.common.subject.BaseSubject;
import com.fz.module.wordbook.common.subject.audio.AudioSubject;
import com.fz.module.wordbook.common.subject.audio.AudioSubjectView;
import com.fz.module.wordbook.common.subject.fillBlank.FillBlankSubject;
import com.fz.module.wordbook.common.subject.fillBlank.FillBlankSubjectView;
import com.fz.module.wordbook.common.subject.translate.TranslateSubject;
import com.fz.module.wordbook.common.subject.translate.TranslateSubjectView;
import com.fz.module.wordbook.common.subject.word.WordSubject;
import com.fz.module.wordbook.common.subject.word.WordSubjectView;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseSubjectQuestionFragment<Q extends BaseQuestion> extends BaseQuestionFragment<Q> {
    protected ModuleWordbookFragmentBaseSubjectQuestionBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17120, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Must run first, because createSubjectView reads the question and viewModel that the
        // parent sets. The parent's returned view is discarded in favour of the binding root.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = ModuleWordbookFragmentBaseSubjectQuestionBinding.inflate(inflater, container, false);
        // The stem fills the width at its natural height and is centered in its frame.
        FrameLayout.LayoutParams subjectViewLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        subjectViewLayoutParams.gravity = Gravity.CENTER;
        binding.layoutSubject.addView(createSubjectView(), subjectViewLayoutParams);

        binding.layoutContent.addView(createContentView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        binding.tvQuestionTip.setText(getSubjectTitle());
        return binding.getRoot();
    }

    public abstract String getSubjectTitle();

    public abstract View createContentView();

    @Override
    public TextView getGreatCountView() {
        return binding.tvGreat;
    }

    @Override
    public TextView getStatusView() {
        // The question tip doubles as the status view, so updateGreatCount hides the tip while a
        // streak above 1 is shown.
        return binding.tvQuestionTip;
    }

    /**
     * Picks the stem view class from the subject's runtime type. Any other type, including a null
     * subject, throws IllegalArgumentException. The view is initialised inside layoutSubject,
     * bound to the subject and binding, and made a lifecycle observer before its content view is
     * returned.
     */
    public View createSubjectView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17121, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        BaseSubject baseSubject = question.getSubject();
        if (baseSubject instanceof AudioSubject) {
            subjectView = new AudioSubjectView<>(viewModel);
        } else if (baseSubject instanceof WordSubject) {
            subjectView = new WordSubjectView<>(viewModel);
        } else if (baseSubject instanceof FillBlankSubject) {
            subjectView = new FillBlankSubjectView<>(viewModel);
        } else if (baseSubject instanceof TranslateSubject) {
            subjectView = new TranslateSubjectView<>(viewModel);
        } else {
            throw new IllegalArgumentException("无效的题干类型");
        }

        subjectView.initView(mActivity, binding.layoutSubject);
        subjectView.bindSubject(question.getSubject(), binding);
        getLifecycle().addObserver(subjectView);

        return subjectView.getContentView();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
