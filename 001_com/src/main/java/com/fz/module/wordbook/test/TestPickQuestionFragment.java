/*
 * Pick-an-option question screen for the word test, keeping the base fragment's behaviour but
 * binding it to the test's shared view model.
 */
package com.fz.module.wordbook.test;

import androidx.lifecycle.ViewModelProvider;

import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.pickoption.PickOptionQuestionFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestPickQuestionFragment extends PickOptionQuestionFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseQuestionViewModel createViewModel() {
        // A Robust patch that claims this method short-circuits it and supplies the view model
        // itself.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18024, new Class[0], BaseQuestionViewModel.class);
        if (proxy.isSupported) {
            return (BaseQuestionViewModel) proxy.result;
        }
        // Uses the activity's view model store, not the fragment's, so all test question fragments
        // and the activity share one WordTestViewModel instance.
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(WordTestViewModel.class);
    }
}
