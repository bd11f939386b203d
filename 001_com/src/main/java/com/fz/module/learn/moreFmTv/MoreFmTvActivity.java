/*
 * Hosts two category pager fragments, one for audio and one for recorded courses, stacked in the
 * same container and switched by showing one and hiding the other. onCreate builds or recovers
 * each fragment by its tag, attaches a new presenter to it, adds any fragment not yet added, and
 * then selects the audio tab. The selected flag of the two tab labels also records which tab is
 * current, and the search button reads it to choose where to go.
 */
package com.fz.module.learn.moreFmTv;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.module.learn.DataInjection;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;


@Route(path = "/learn/moreFmTvCourse")
public class MoreFmTvActivity extends BaseActivity {

    /**
     * Both fields are set in onCreate before any tab switch, and showFmTab and showTvTab assume
     * neither is null.
     */
    private MoreFmTvFragment fmFragment;
    private MoreFmTvFragment tvFragment;

    @BindView(R.id.tv_fm)
    TextView mTvFm;
    @BindView(R.id.tv_tv)
    TextView mTvTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this);
        SystemBarHelper.tintStatusBar(this, Color.WHITE, 0f);
        setContentView(R.layout.module_learn_activity_more_fm_tv);
        ButterKnife.bind(this);

        // Each fragment is paired with its presenter here. The presenter constructor calls
        // setPresenter on the fragment.
        // After recreation the fragment manager has already restored both fragments; reuse them
        // so that each shown page still gets its presenter.
        fmFragment = (MoreFmTvFragment) getSupportFragmentManager().findFragmentByTag("fm");
        if (fmFragment == null) {
            fmFragment = new MoreFmFragment();
        }
        new MoreFmPresenter(fmFragment,
                DataInjection.provideLearnRepository(),
                DataInjection.provideSchedulerProvider());

        tvFragment = (MoreFmTvFragment) getSupportFragmentManager().findFragmentByTag("tv");
        if (tvFragment == null) {
            tvFragment = new MoreTvFragment();
        }
        new MoreTvPresenter(tvFragment,
                DataInjection.provideLearnRepository(),
                DataInjection.provideSchedulerProvider());


        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Restored fragments are already added, and adding a fragment twice throws, so only newly
        // created ones are added.
        if (!fmFragment.isAdded()) {
            transaction.add(R.id.layout_content, fmFragment, "fm");
        }
        if (!tvFragment.isAdded()) {
            transaction.add(R.id.layout_content, tvFragment, "tv");
        }
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of losing it if the activity is then killed.
        transaction.commitAllowingStateLoss();

        // This transaction is queued after the add, and the two run in order, so show and hide act
        // on fragments that are already added. After recreation it also resets the visible tab to
        // audio.
        showFmTab();
    }

    /**
     * Marks the audio label selected and shows only the audio fragment. The click handler later
     * reads that selected flag.
     */
    private void showFmTab() {
        mTvFm.setSelected(true);
        mTvTv.setSelected(false);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(fmFragment);
        transaction.hide(tvFragment);
        transaction.commitAllowingStateLoss();

    }

    /**
     * Mirror of showFmTab, which leaves the audio label unselected so that search goes to the
     * recorded search.
     */
    private void showTvTab() {
        mTvFm.setSelected(false);
        mTvTv.setSelected(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(tvFragment);
        transaction.hide(fmFragment);
        transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.img_back, R.id.tv_fm, R.id.tv_tv, R.id.img_search})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.tv_fm) {
            showFmTab();
        } else if (i == R.id.tv_tv) {
            showTvTab();
        } else if (i == R.id.img_search) {
            // The current tab is read from the audio label's selected flag: selected leads to
            // audio search, and anything else leads to recorded search.
            if (mTvFm.isSelected()) {
                LearnRouter.navigateToFmSearch();
            } else {
                LearnRouter.navigateToTvSearch();
            }
        }
    }
}
