/*
 * Routed screen that hosts a TextBookManagerFragment and connects it to a TextBookManagerPresenter
 * built from the injected title and add-book flag. Router injection in init fills those two
 * fields. onCreate then passes the fragment, cast to the contract view, together with the
 * repository and schedulers, to the presenter, which attaches itself to that view.
 */
package com.fz.module.home.textbook;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.module.home.DataInjection;
import com.fz.module.service.router.Router;

@Route(path = "/dubhome/textbookManage")
public class TextBookManagerActivity extends SingleFragmentActivity{

    @Autowired(name = "title")
    String mTitle;

    @Autowired(name = "is_to_add_book")
    boolean mIsToAddBook;

    @Override
    protected BaseFragment createFragment() {
        return createTextBookFragment();
    }

    @Override
    protected void init() {
        super.init();
        Router.getInstance().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new TextBookManagerPresenter((TextBookManagerContract.View)mFragment, 
                DataInjection.getHomeRepository(),
                DataInjection.getSchedulerProvider(),
                mTitle, 
                mIsToAddBook
        );
    }

    /**
     * Overridable so a subclass can host a different fragment; that fragment must still implement
     * TextBookManagerContract.View for the cast in onCreate.
     */
    protected TextBookManagerFragment createTextBookFragment(){
        return new TextBookManagerFragment();
    }
}
