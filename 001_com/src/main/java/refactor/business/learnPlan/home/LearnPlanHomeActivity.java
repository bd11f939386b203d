/*
 * Home screen of the learn-plan feature, which picks one of two layouts once overview data
 * arrives. On create it binds the views and the index extra, builds an FZLearnPlanModel and a
 * LearnPlanHomePresenter, and shows loading while the presenter fetches; the presenter then calls
 * showHomeData or showLoadError. A joined user gets a tabbed pager with a my-plans page and an
 * all-plans page, each wired to its own presenter over the shared model. Otherwise a single
 * all-plans fragment fills its own container under a visible title bar. The more button opens a
 * list of every joined plan.
 */
package refactor.business.learnPlan.home;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.home.allPlan.AllPlanFragment;
import refactor.business.learnPlan.home.allPlan.AllPlanPresenter;
import refactor.business.learnPlan.home.myPlan.MyPlanContract;
import refactor.business.learnPlan.home.myPlan.MyPlanFragment;
import refactor.business.learnPlan.home.myPlan.MyPlanPresenter;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZToast;
import refactor.common.utils.FZActivityUtils;

@Route(extras = 1, path = "/learnCompat/addLearnPlan")
public class LearnPlanHomeActivity extends FZBaseActivity implements LearnPlanHomeContract.View {

    @BindView(R.id.layout_all_plan)
    FrameLayout mLayoutAllPlan;
    @BindView(R.id.tabs)
    SlidingTabLayout mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.layout_has_plan)
    LinearLayout mLayoutHasPlan;
    @BindView(R.id.layout_root)
    FrameLayout mLayoutRoot;
    /**
     * Filled from the "index" extra by LearnPlanHomeActivity_Binder during AptIntent.bind(this);
     * defaults to 0, the first tab.
     */
    int initialIndex;
    private LearnPlanHomeContract.Presenter presenter;
    private String[] tabTitles;
    private FZLearnPlanModel planModel;
    private MyPlanContract.Presenter myPlanPresenter;
    private FZEmptyView emptyView;
    /**
     * Last data passed to showHomeData; when it is already set, onCreate renders it directly
     * instead of fetching.
     */
    private LearnPlanHomeData homeData;
    /**
     * Pages behind LearnPlanHomeAdapter: position 0 is the my-plans fragment and position 1 the
     * all-plans fragment, matching the order of tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_learn_plan);
        // ButterKnife fills the @BindView fields used below, and AptIntent.bind copies the index
        // extra into initialIndex before any data is shown.
        ButterKnife.bind(this);
        AptIntent.bind(this);

        hideTitleBar();
        emptyView = new FZEmptyView(activity);
        emptyView.attachToContainer(mLayoutRoot);
        // Retry reuses the same presenter, so a failed load can be repeated without recreating the
        // screen.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.loadData();
            }
        });

        planModel = new FZLearnPlanModel();
        // The same model is later shared with the tab presenters created in showHomeData.
        presenter = new LearnPlanHomePresenter(this, planModel);

        if (homeData != null) {
            showHomeData(homeData);
        } else {
            emptyView.showLoading();
            presenter.loadData();
        }
    }

    /**
     * Because super is not called, nothing is written to outState, not even the fragment manager's
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

    @Override
    public void showLoadError() {
        emptyView.showNetworkError();
    }

    /**
     * 显示主页：有计划或无计划的主页
     */
    @Override
    public void showHomeData(LearnPlanHomeData homeData) {

        // Stored for later reuse; hideLoading clears the spinner that onCreate showed.
        this.homeData = homeData;
        emptyView.hideLoading();

        if (homeData.isJoined()) { // 用户加入了计划

            tabTitles = getResources().getStringArray(R.array.plan_home_tab_titles);

            // 如果没有的话，重新加载fragment
            getSupportFragmentManager().getFragments();
            MyPlanFragment myPlanFragment = null;
            AllPlanFragment allPlanFragment = null;
            // Fragments the fragment manager still holds are reused instead of creating duplicates
            // next to them.
            for (Fragment item : getSupportFragmentManager().getFragments()) {
                if (item instanceof MyPlanFragment) {
                    myPlanFragment = (MyPlanFragment) item;
                } else if (item instanceof AllPlanFragment) {
                    allPlanFragment = (AllPlanFragment) item;
                }
            }
            if (myPlanFragment == null) {
                myPlanFragment = new MyPlanFragment();
            }
            // Only the my-plans presenter receives homeData in this branch; the all-plans
            // presenter below is created without it.
            myPlanPresenter = new MyPlanPresenter(myPlanFragment, this, planModel);
            myPlanPresenter.setHomeData(homeData);

            if (allPlanFragment == null) {
                allPlanFragment = new AllPlanFragment();
            }
            new AllPlanPresenter(allPlanFragment, planModel);

            // Insertion order sets the pager positions: my plans at 0 and all plans at 1, which
            // showAllPlansTab relies on.
            fragments.add(myPlanFragment);
            fragments.add(allPlanFragment);

            LearnPlanHomeAdapter adapter = new LearnPlanHomeAdapter(getSupportFragmentManager());
            // The adapter reads fragments and tabTitles, so both must be filled first, and
            // tabTitles needs an entry for every page.
            mViewPager.setAdapter(adapter);
            mTabs.setViewPager(mViewPager, tabTitles);

            mLayoutHasPlan.setVisibility(View.VISIBLE);
            // initialIndex comes from the index extra and defaults to 0; a value of 1 opens on the
            // all-plans page.
            mViewPager.setCurrentItem(initialIndex);
        } else {
            mTvTitle.setText(2131823164);
            // The title bar hidden in onCreate is shown only in the not-joined layout.
            showTitleBar();

            // Reuse the fragment if it is still attached
            AllPlanFragment allPlanFragment = (AllPlanFragment) getSupportFragmentManager().findFragmentById(R.id.layout_all_plan);
            if (allPlanFragment == null) {
                allPlanFragment = new AllPlanFragment();
            }
            new AllPlanPresenter(allPlanFragment, planModel)
                    .setHomeData(homeData);

            mLayoutAllPlan.setVisibility(View.VISIBLE);
            // Adding only when the fragment is not yet added keeps a second copy out of the
            // container.
            if (!allPlanFragment.isAdded()) {
                FZActivityUtils.addFragment(getSupportFragmentManager(), allPlanFragment, R.id.layout_all_plan);
            }
        }

    }

    @Override
    public void showAllPlansTab() {
        // Position 1 is the all-plans page; the pager has pages only in the joined layout.
        mViewPager.setCurrentItem(1);
    }

    public void bindPresenter(LearnPlanHomeContract.Presenter presenter) {
    }

    @Override
    public void showProgress() {
        showWaitDialog();
    }


    @OnClick({R.id.img_btn_back, R.id.text_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                finish();
                break;

            case R.id.text_more: // 查看更多已加入的计划
                // Starts from the home presenter's data and prefers the my-plans presenter's copy
                // when the joined layout created one.
                LearnPlanHomeData homeData = presenter.getPlanData();
                if (myPlanPresenter != null) {
                    homeData = myPlanPresenter.getHomeData();
                }
                if (homeData != null) {
                    LearnPlanHomeData.JoinPlan joinPlan = homeData.joined_plans;
                    if (joinPlan != null && joinPlan.plans != null) {
                        // The plans are copied into an ArrayList for the intent; nothing opens
                        // when joined_plans or its list is null.
                        ArrayList<LearnPlan> learnPlans = new ArrayList<>(homeData.joined_plans.plans);
                        String title = getString(R.string.all_plans);
                        startActivity(AptIntent.create(FZIntentCreator.class)
                                .morePlanActivity(activity, learnPlans, title, true));
                    }
                }
                break;
        }
    }

    @Override
    public void hideProgress() {
        dismissWaitDialog();
    }

    @Override
    public void showToast(String msg) {
        FZToast.show(activity, msg);
    }

    @Override
    public void setPresenter(LearnPlanHomeContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void showToast(int resId) {
        FZToast.show(activity, resId);
    }

    public class LearnPlanHomeAdapter extends FragmentPagerAdapter {

        LearnPlanHomeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet, so these list entries are the fragments it first attaches.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

}
