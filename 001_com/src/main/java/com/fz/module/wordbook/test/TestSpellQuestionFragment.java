/*
 * Spelling question screen for the word test, overriding only view model creation so it works
 * against the test's shared state.
 */
package com.fz.module.wordbook.test;

import androidx.lifecycle.ViewModelProvider;

import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.spell.SpellQuestionFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestSpellQuestionFragment extends SpellQuestionFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseQuestionViewModel createViewModel() {
        // Returns the Robust patch's result when one is installed for this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18025, new Class[0], BaseQuestionViewModel.class);
        if (proxy.isSupported) {
            return (BaseQuestionViewModel) proxy.result;
        }
        // Activity-scoped lookup: the fragment sees the book id, name and audio player that
        // WordTestActivity set on this same view model.
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(WordTestViewModel.class);
    }
}
