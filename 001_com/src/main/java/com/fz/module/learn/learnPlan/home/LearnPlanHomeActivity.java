/*
 * Learning plan home screen: it shows a placeholder, loads home data through
 * LearnPlanHomePresenter, and builds one of two layouts from that data. If the user has joined a
 * plan, a ViewPager with tabs holds a my-plans page and an all-plans page; otherwise the toolbar
 * is shown and a single all-plans fragment fills layout_all_plan. The loaded data is kept in
 * homeData and written to the saved-state Bundle, so a recreated activity rebuilds the screen from
 * it without loading again. The manage button opens the list of joined plans.
 */
package com.fz.module.learn.learnPlan.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.DataInjection;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.allPlan.AllPlanFragment;
import com.fz.module.learn.learnPlan.allPlan.AllPlanPresenter;
import com.fz.module.learn.learnPlan.morePlan.MorePlanExtra;
import com.fz.module.learn.learnPlan.myPlan.MyPlanContract;
import com.fz.module.learn.learnPlan.myPlan.MyPlanFragment;
import com.fz.module.learn.learnPlan.myPlan.MyPlanPresenter;
import com.fz.module.service.router.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this screen by this path, and the optional "index" extra chooses the starting
 * tab.
 */
@Route(path = "/learn/learnHome")
public class LearnPlanHomeActivity extends BaseActivity implements LearnPlanHomeContract.View {

    @BindView(R.id.layout_all_plan) FrameLayout mLayoutAllPlan;
    @BindView(R.id.img_back) ImageView mImgBack;
    @BindView(R.id.tabs) SlidingTabLayout mTabs;
    @BindView(R.id.tv_manage) TextView mTvManage;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.layout_has_plan) LinearLayout mLayoutHasPlan;
    @BindView(R.id.layout_toolbar) View mLayoutToolbar;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.layout_root) FrameLayout mLayoutRoot;

    /**
     * Set by the router injection from the "index" extra; in the joined layout it is the first
     * page shown, and the default 0 selects the my-plans page because that fragment is added
     * first.
     */
    @Autowired(name = "index") int mIndex;
    private LearnPlanHomeContract.Presenter presenter;
    private PlaceHolderView placeHolderView;
    /**
     * Holds the last data passed to showData; onSaveInstanceState stores it under "home_data" and
     * onCreate reads it back.
     */
    private LearnPlanHomeData homeData;
    /**
     * Backs LearnPlanHomeAdapter; the order of adding sets page order, my plans at 0 and all plans
     * at 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Only set when the joined layout is built; the manage click then reads its data in place of
     * the home presenter's.
     */
    private MyPlanContract.Presenter myPlanPresenter;
    private String[] tabTitles;

    /**
     * The placeholder is laid over the root layout; its retry listener does nothing, so an error
     * shown here is not reloaded from this view.
     */
    private void initPlaceHolder() {
        placeHolderView = new PlaceHolderView(this);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 占位视图点击不做处理
            }
        });
        mLayoutRoot.addView(placeHolderView.getView());
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void selectAllPlanTab() {
        // Page 1 is the AllPlanFragment because of the order in which showData fills fragments.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_learn_activity_learn_plan_home);
        // Views must be bound before anything touches them, and the router injection must run
        // before showData reads mIndex.
        ButterKnife.bind(this);
        Router.getInstance().inject(this);
        // After recreation the saved Serializable is cast back; if nothing was saved this stays
        // null and a fresh load follows.
        if (savedInstanceState != null) {
            homeData = (LearnPlanHomeData) savedInstanceState.get("home_data");
        }

        SystemBarHelper.tintStatusBar(this, -1, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);

        // Must come before the presenter and showData, since both call placeholderView methods.
        initPlaceHolder();

        // The presenter's constructor calls setPresenter on this view straight away.
        presenter = new LearnPlanHomePresenter(
                this,
                DataInjection.provideLearnRepository(),
                DataInjection.provideSchedulerProvider());

        // Restored data is shown without a network call; in that case presenter.getHomeData()
        // stays null until loadData runs.
        if (homeData != null) {
            showData(homeData);
        } else {
            placeHolderView.showLoading();
            presenter.loadData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores null if no data has arrived yet, which makes the next onCreate load again.
        outState.putSerializable("home_data", homeData);
    }

    public void attachPresenter(LearnPlanHomeContract.Presenter presenter) {

    }

    @OnClick({R.id.img_back, R.id.tv_manage, R.id.img_title_left})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.img_back) {
            finish();
        } else if (i == R.id.tv_manage) {
            // Starts from the home presenter's copy, but when the joined layout exists the
            // my-plans presenter's data is used instead.
            LearnPlanHomeData homeData = presenter.getHomeData();
            if (myPlanPresenter != null) {
                homeData = myPlanPresenter.getPlanData();
            }
            // Without a joined plan list the click does nothing.
            if (homeData != null && homeData.joined_plans != null &&
                    homeData.joined_plans.plans != null) {
                // The plans are copied into a new ArrayList, so the next screen gets a list
                // separate from the one held in homeData.
                ArrayList<LearnPlan> plans = new ArrayList<>(homeData.joined_plans.plans);
                Router.getInstance().openMoreLearnPlan(new MorePlanExtra(plans, getString(R.string.module_learn_joined_plan), true));
            }
        } else if (i == R.id.img_title_left) {
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((LearnPlanHomeContract.Presenter) presenter);
    }

    @Override
    public void showData(LearnPlanHomeData data) {
        // Kept so onSaveInstanceState can save it.
        homeData = data;
        placeHolderView.hide();
        if (data.isJoined()) {
            tabTitles = getResources().getStringArray(R.array.module_learn_plan_title);
            MyPlanFragment myPlanFragment = null;
            AllPlanFragment allPlanFragment = null;
            // After recreation the FragmentManager already holds the old fragments; reusing them
            // lets the new presenters drive the instances actually on screen instead of new,
            // unattached ones.
            List<Fragment> list = getSupportFragmentManager().getFragments();
            if (list != null) {
                for (Fragment f : getSupportFragmentManager().getFragments()) {
                    if (f instanceof MyPlanFragment) {
                        myPlanFragment = (MyPlanFragment) f;
                    } else if (f instanceof AllPlanFragment) {
                        allPlanFragment = (AllPlanFragment) f;
                    }
                }
            }
            if (myPlanFragment == null) {
                myPlanFragment = new MyPlanFragment();
            }
            // The my-plans presenter also gets this activity, besides its fragment and data
            // sources.
            myPlanPresenter = new MyPlanPresenter(
                    myPlanFragment,
                    this,
                    DataInjection.provideLearnRepository(),
                    DataInjection.provideSchedulerProvider()
            );
            if (allPlanFragment == null) {
                allPlanFragment = new AllPlanFragment();
            }
            // Only the fragment's presenter is wired here; the result is not kept in a field.
            new AllPlanPresenter(
                    allPlanFragment,
                    DataInjection.provideLearnRepository(),
                    DataInjection.provideSchedulerProvider()
            );
            fragments.add(myPlanFragment);
            fragments.add(allPlanFragment);
            // The adapter reads the fragments list and tabTitles of this activity.
            LearnPlanHomeAdapter adapter = new LearnPlanHomeAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(adapter);
            // tabTitles must have an entry for every page, since getPageTitle indexes it with the
            // page position.
            mTabs.setViewPager(mViewPager, tabTitles);
            mLayoutHasPlan.setVisibility(View.VISIBLE);
            // ViewPager clamps the value to the page range, so an index of 5 with two pages lands
            // on page 1.
            mViewPager.setCurrentItem(mIndex);
            // The joined layout has its own tab row with back and manage buttons, so the separate
            // toolbar is hidden.
            mLayoutToolbar.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(R.string.module_learn_plan_title);
            mLayoutToolbar.setVisibility(View.VISIBLE);
            // Looks for a fragment already placed in the container, as after recreation, before
            // making a new one.
            AllPlanFragment fragment = (AllPlanFragment) getSupportFragmentManager().findFragmentById(R.id.layout_all_plan);
            if (fragment == null) {
                fragment = new AllPlanFragment();
            }
            AllPlanPresenter presenter = new AllPlanPresenter(
                    fragment,
                    DataInjection.provideLearnRepository(),
                    DataInjection.provideSchedulerProvider()
            );
            // Hands the loaded home data to the all-plans presenter for the non-joined layout.
            presenter.setHomeData(data);
            mLayoutAllPlan.setVisibility(View.VISIBLE);
            // Puts the fragment into layout_all_plan, which was made visible just above.
            FZUtils.replaceFragment(getSupportFragmentManager(), fragment, R.id.layout_all_plan);
        }
    }

    /**
     * Inner class so that it can read the activity's fragments and tabTitles; both are only filled
     * in the joined branch, the only place this adapter is created.
     */
    public class LearnPlanHomeAdapter extends FragmentPagerAdapter {

        LearnPlanHomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
