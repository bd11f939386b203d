/*
 * Shows record courses split into category tabs, each tab being its own course list page. After
 * the layout is inflated and its views bound, it attaches an empty view over the root layout and
 * asks its presenter to load. The categories arrive through showCourseCates, which builds one page
 * per category plus a leading page with id 0, while showLoading, hideLoading and showError drive
 * the empty view. The empty view's retry button reloads through the same presenter.
 */
package refactor.business.recordCourse.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

import java.util.List;

import refactor.business.recordCourse.contract.FZRecordCoursesHomeContract;
import refactor.business.recordCourse.model.bean.FZRecordCourseCate;
import refactor.business.recordCourse.presenter.FZRecordCoursesPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.TabFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;

public class FZRecordCoursesHomeFragment extends FZBaseFragment<FZRecordCoursesHomeContract.IPresenter>
        implements FZRecordCoursesHomeContract.HomeView{
    @Bind(R.id.rootLayout) LinearLayout rootLayout;
    @Bind(R.id.tabLayout) TabLayout tabLayout;
    @Bind(R.id.viewPager) ViewPager viewPager;
    FZEmptyView emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before setupEmptyView, which attaches the empty view to the bound
        // rootLayout.
        View view =inflater.inflate(R.layout.fz_fragment_record_courses_home, container, false);
        ButterKnife.bind(this, view);
        setupEmptyView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, because every HomeView callback touches bound
        // views.
        mPresenter.loadData();
    }

    @Override
    public void showCourseCates(List<FZRecordCourseCate> cates, int selectedPos) {
        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getChildFragmentManager());
        // The list passed in is itself changed, since the extra category is inserted at its front.
        // With three categories the pager gets four pages, and the first one uses category id 0.
        if(cates != null && cates.size() > 0) {
            FZRecordCourseCate allCate = new FZRecordCourseCate();
            allCate.id = 0;
            allCate.name = "推荐";
            cates.add(0, allCate);
            for(FZRecordCourseCate cate : cates) {
                FZRecordCoursesFragment coursesFragment = new FZRecordCoursesFragment();
                // Only the presenter's construction with the page and the category id happens
                // here; the object is not kept.
                new FZRecordCoursesPresenter(coursesFragment, cate.id);
                fragmentAdapter.addFragment(coursesFragment, cate.name);
            }
            viewPager.setAdapter(fragmentAdapter);
            tabLayout.setupWithViewPager(viewPager);

            // the prepended recommended tab shifts every index by one
            viewPager.setCurrentItem(selectedPos + 1);

        } else {
            // A null or empty list yields one untabbed page for id 0, and selectedPos is not used.
            tabLayout.setVisibility(View.GONE);
            FZRecordCoursesFragment coursesFragment = new FZRecordCoursesFragment();
            new FZRecordCoursesPresenter(coursesFragment, 0);
            fragmentAdapter.addFragment(coursesFragment, "");
            viewPager.setAdapter(fragmentAdapter);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.setOffscreenPageLimit(3);

    }

    @Override
    public void setUserVisible(boolean visible) {

    }

    private void setupEmptyView() {
        emptyView = new FZEmptyView(mActivity);
        emptyView.attach(rootLayout);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches the empty view from its error state to loading before asking the
                // presenter again.
                emptyView.showLoading();
                mPresenter.loadData();
            }
        });
    }

    @Override
    public void showLoading() {
        emptyView.showLoading();
    }

    @Override
    public void hideLoading() {
        emptyView.hideLoading();
    }



    @Override
    public void showError() {
        emptyView.showError();
    }
}
