/*
 * Screen shown after a word-book review, opened through the router path with the book id, title
 * and group count passed as extras. The extras are injected into fields in initViews. onCreate
 * then copies them into an activity-scoped ReviewCompleteViewModel. The ReviewCompleteFragment
 * hosted here reads that same instance.
 */
package com.fz.module.wordbook.complete.review;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;

@Route(path = "/wordbook/reviewComplete")
public class ReviewCompleteActivity extends SingleFragmentActivity {
    @Autowired
    String bookId;

    @Autowired
    String bookTitle;

    @Autowired
    int learnGroupCount;

    @Override
    public void initViews() {
        super.initViews();
        // Fills bookId, bookTitle and learnGroupCount from the Intent extras; onCreate hands these
        // fields to the view model, so injection has to have happened by then.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lays content under the status bar; the fragment reserves that space with its
        // viewStatusBar spacer.
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Uses this activity's own ViewModelStore, so the fragment, which asks requireActivity()
        // for the same class, gets this instance with these values already set.
        ReviewCompleteViewModel vm = new ViewModelProvider(getViewModelStore(),
                ViewModelFactory.getInstance()).get(ReviewCompleteViewModel.class);
        vm.setBookId(bookId);
        vm.setLearnGroupCount(learnGroupCount);
        vm.setBookTitle(bookTitle);
    }

    @Override
    public ReviewCompleteFragment createFragment() {
        return new ReviewCompleteFragment();
    }
}
