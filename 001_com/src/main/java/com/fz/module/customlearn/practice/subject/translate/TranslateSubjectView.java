/*
 * Shows a translation question: initView inflates the layout once, then bindSubject casts the
 * generic subject to TranslateSubject and passes it to the layout through data binding. getView
 * returns the inflated root, so initView must run before getView or bindSubject, because binding
 * is null until then.
 */
package com.fz.module.customlearn.practice.subject.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentQuestionBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewSubjectTranslateBinding;
import com.fz.module.customlearn.practice.PracticeViewModel;
import com.fz.module.customlearn.practice.subject.BaseSubject;
import com.fz.module.customlearn.practice.subject.BaseSubjectView;
import com.meituan.robust.ChangeQuickRedirect;

public class TranslateSubjectView extends BaseSubjectView {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ModuleCustomlearnViewSubjectTranslateBinding binding;

    public TranslateSubjectView(PracticeViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void bindSubject(BaseSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        // Any subject that is not a TranslateSubject throws ClassCastException here, so callers
        // must pair this view with translation subjects.
        bindTranslateSubject((TranslateSubject) subject, parent);
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        // attachToRoot is false, so the root is not added to parent here; the caller adds it
        // through getView.
        binding = ModuleCustomlearnViewSubjectTranslateBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public void bindTranslateSubject(TranslateSubject subject, ModuleCustomlearnFragmentQuestionBinding parent) {
        binding.setSubject(subject);
    }

}
