/*
 * Routed screen that shows a VocabularyFragment and hands the book id and title from its launch
 * intent to a VocabularyViewModel. onCreate injects the extras, styles the status bar and then
 * passes the values to the view model.
 */
package com.fz.module.wordbook.vocabulary;

import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.wordbook.common.ViewModelFactory;

@Route(path = "/wordbook/vocabulary")
public class VocabularyActivity extends SingleFragmentActivity {
    @Autowired
    String bookId;
    @Autowired
    String bookTitle;

    @Override
    public void initViews() {
        super.initViews();
        Router.getInstance().inject(this);
    }

    @Override
    public VocabularyFragment createFragment() {
        return new VocabularyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the setters below, or the view model would receive null
        // values.
        Router.getInstance().inject(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        // The view model is kept in this activity's store, so it outlives configuration changes.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance());
        VocabularyViewModel viewModel = viewModelProvider.get(VocabularyViewModel.class);
        viewModel.setBookId(bookId);
        viewModel.setBookTitle(bookTitle);
    }
}
