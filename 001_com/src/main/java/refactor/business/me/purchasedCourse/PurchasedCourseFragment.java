/*
 * Shows the purchased-course screen. When the view is created it sets the title and asks the
 * presenter to load categories. The presenter answers through showLoading, showError, showEmpty or
 * showCategories: the first shows the progress indicator and the others hide it. Categories become
 * tabs in the order they are given.
 */
package refactor.business.me.purchasedCourse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import refactor.common.base.FZBaseFragment;

/**
 * 已购课程: the title, and one tab per category the presenter loads (type 1 purchased, 2 "我的").
 */
public class PurchasedCourseFragment extends FZBaseFragment<PurchasedCourseContract.Presenter> implements PurchasedCourseContract.View {
    TextView mTvPurchasedTitle;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    LinearLayout mLayoutRoot;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_purchased_course, container, false);
        // The Unbinder is kept so onDestroyView can release the binding when the view is torn
        // down.
        mUnbinder = ButterKnife.bind(this, view);
        mTvPurchasedTitle.setText(getTabTitle());
        mPresenter.loadCategories();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public String getTabTitle() {
        return "已购课程";
    }

    public void onViewClicked() {
        // Closes the screen through the base fragment's finish.
        finish();
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void showError() {
        hideProgress();
    }

    @Override
    public void showEmpty() {
        hideProgress();
    }

    @Override
    public void showCategories(List<PurchasedCourseCategory> categories) {
        hideProgress();
        // Clearing first means a second load replaces the tabs instead of appending to them; an
        // empty list leaves no tabs.
        mTabLayout.removeAllTabs();
        for (PurchasedCourseCategory category : categories) {
            mTabLayout.addTab(mTabLayout.newTab().setText(category.getTitle()));
        }
    }
}
