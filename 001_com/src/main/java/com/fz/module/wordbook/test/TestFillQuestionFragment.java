/*
 * Fill-in-the-blank question screen used inside the word test, reusing the base fragment's
 * behaviour and changing only which view model it drives.
 */
package com.fz.module.wordbook.test;

import androidx.lifecycle.ViewModelProvider;

import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.question.BaseQuestionViewModel;
import com.fz.module.wordbook.common.question.fillblank.FillBlankQuestionFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestFillQuestionFragment extends FillBlankQuestionFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseQuestionViewModel createViewModel() {
        // When a Robust patch claims this method, its result is returned instead of the body
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18023, new Class[0], BaseQuestionViewModel.class);
        if (proxy.isSupported) {
            return (BaseQuestionViewModel) proxy.result;
        }
        // Scoped to the activity's store with the shared factory, so this yields the same
        // WordTestViewModel that WordTestActivity configured in onCreate; requireActivity throws
        // if the fragment is not attached.
        return new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance())
                .get(WordTestViewModel.class);
    }
}
