/*
 * Routed screen that hosts a single LearnCompleteFragment and hands the injected book id and title
 * to an activity-scoped LearnCompleteViewModel. Router injection fills the fields, onCreate copies
 * them into the view model, and the fragment's fetch later reads the id.
 */
package com.fz.module.wordbook.complete.learn;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;

@Route(path = "/wordbook/learnComplete")
public class LearnCompleteActivity extends SingleFragmentActivity {
    @Autowired
    String bookId;
    @Autowired
    String bookTitle;

    @Override
    public BaseFragment createFragment() {
        return newFragment();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Fills bookId and bookTitle from the intent; onCreate forwards whatever values these
        // fields hold.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Scoped to the activity's store, so the fragment that asks the same store with the same
        // factory gets this instance and sees the id and title set here.
        LearnCompleteViewModel viewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelFactory.getInstance()).get(LearnCompleteViewModel.class);
        viewModel.setBookId(bookId);
        viewModel.setBookTitle(bookTitle);
    }

    public LearnCompleteFragment newFragment() {
        return new LearnCompleteFragment();
    }


}
