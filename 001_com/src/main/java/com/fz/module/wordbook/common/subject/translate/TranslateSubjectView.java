/*
 * Shows a TranslateSubject by inflating a data-binding layout and handing the subject to it.
 * initView must run first, because it creates the binding that getContentView and bindSubject both
 * use; before that call they would hit a null binding. The generic bindSubject entry point narrows
 * the subject and delegates to bindTranslateSubject, which only sets the layout's subject
 * variable.
 */
package com.fz.module.wordbook.common.subject.translate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.subject.BaseSubject;
import com.fz.module.wordbook.common.subject.BaseSubjectView;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentBaseSubjectQuestionBinding;
import com.fz.module.wordbook.databinding.ModuleWordbookViewSubjectTranslateBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TranslateSubjectView<S extends TranslateSubject> extends BaseSubjectView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleWordbookViewSubjectTranslateBinding binding;

    public TranslateSubjectView(BaseQuestionViewModel questionViewModel) {
        super(questionViewModel);
    }

    @Override
    public View getContentView() {
        // Robust patch check: when a patch handles this call, its result is returned instead of
        // running the body below; the same guard opens every method here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17215, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return binding.getRoot();
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{context, parent}, this, changeQuickRedirect, false, 17214, new Class[]{Context.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with attachToRoot false, so the caller decides where the returned root view is
        // added.
        binding = ModuleWordbookViewSubjectTranslateBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    public void bindSubject(BaseSubject subject, ModuleWordbookFragmentBaseSubjectQuestionBinding basePartBinding) {
        if (PatchProxy.proxy(new Object[]{subject, basePartBinding}, this, changeQuickRedirect, false, 17217, new Class[]{BaseSubject.class, ModuleWordbookFragmentBaseSubjectQuestionBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        // Throws ClassCastException if the subject is not a TranslateSubject.
        this.bindTranslateSubject((TranslateSubject) subject, basePartBinding);
    }

    public void bindTranslateSubject(TranslateSubject subject, ModuleWordbookFragmentBaseSubjectQuestionBinding basePartBinding) {
        if (PatchProxy.proxy(new Object[]{subject, basePartBinding}, this, changeQuickRedirect, false, 17216, new Class[]{TranslateSubject.class, ModuleWordbookFragmentBaseSubjectQuestionBinding.class}, Void.TYPE).isSupported) {
            return;
        }
        // The layout reads the text through its subject variable; the base-part binding is not
        // touched here.
        binding.setSubject(subject);


    }

}
