/*
 * Hosts a FeedbackFragment as the single fragment of the activity routed at /wordbook/feedback. It
 * takes the word and book ids as @Autowired fields and copies them into a FeedbackViewModel held
 * in the activity's own ViewModelStore. The fragment reads the view model from that same store, so
 * the report it sends carries these ids.
 */
package com.fz.module.wordbook.feedback;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@Route(path = "/wordbook/feedback", extras = 1)
public class FeedbackActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired
    String wordId;
    @Autowired
    String bookId;

    @Override
    public BaseFragment createFragment() {
        // Returns the redirected result when one is supplied, otherwise a fresh FeedbackFragment.
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17763,new Class[0],BaseFragment.class);
        if(result.isSupported){
            return (BaseFragment) result.result;
        }
        return newFeedbackFragment();
    }

    @Override
    public void initViews() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17761,new Class[0],Void.TYPE).isSupported){
            return;
        }
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,17760,new Class[]{Bundle.class},Void.TYPE).isSupported){
            return;
        }
        super.onCreate(savedInstanceState);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The factory is needed because FeedbackViewModel has only a constructor that takes a
        // repository and a scheduler provider.
        FeedbackViewModel viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(FeedbackViewModel.class);
        // Whatever wordId and bookId hold once super.onCreate has returned is what the report
        // later sends, including null.
        viewModel.setWordId(wordId);
        viewModel.setBookId(bookId);
    }

    public FeedbackFragment newFeedbackFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,17762,new Class[0],FeedbackFragment.class);
        if(result.isSupported){
            return (FeedbackFragment) result.result;
        }
        return new FeedbackFragment();
    }
}
