/*
 * Screen for practising one unit of a book, reached through ARouter at the given path and hosting
 * a single UnitPracticeFragment. The book and unit ids and titles arrive as Intent extras injected
 * into fields. The presenter that drives the fragment is built from them, together with the
 * repository and schedulers.
 */
package com.fz.module.syncpractice.unitPractice;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.DataInjection;

@Route(path = "/syncPractice/unitPractice", extras = 1)
public class UnitPracticeActivity extends SingleFragmentActivity {
    @Autowired
    String bookId;
    @Autowired
    String bookTitle;
    @Autowired
    String unitId;
    @Autowired
    String unitTitle;

    @Override
    public void initViews() {
        super.initViews();
        // Fills the four Autowired fields from the Intent extras.
        Router.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0.0F);

        // The fields passed here are those filled by the inject call in initViews. Note the
        // argument order, bookId, unitTitle, unitId, bookTitle, which differs from the field
        // order. The cast requires the hosted fragment to implement UnitPracticeContract.View.
        new UnitPracticePresenter((UnitPracticeContract.View) fragment,
                DataInjection.provideRepository(), DataInjection.provideSchedulerProvider(),
                bookId, unitTitle, unitId, bookTitle);
    }

    @Override
    public UnitPracticeFragment createFragment() {
        return new UnitPracticeFragment();
    }
}
