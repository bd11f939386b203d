/*
 * Shows one series as tabs. The page starts in a loading state, and once the presenter supplies
 * the categories it builds one SeriesListItemFragment per category, each with its own
 * SeriesListItemPresenter. These pages go into the ViewPager, which is linked to the TabLayout.
 * Errors and an empty series are shown by the FZEmptyView, whose retry calls the presenter's
 * subscribe again.
 */
package refactor.business.main.seriesList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;

import java.util.List;

import butterknife.ButterKnife;
import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;

/**
 * A series: one tab per category, each tab a SeriesListItemFragment filtered by the category id.
 */
public class SeriesListFragment extends FZBaseFragment<SeriesListContract.Presenter> implements SeriesListContract.View {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    private FZEmptyView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fz_fragment_series_list, container, false);
        ButterKnife.bind(this, view);
        emptyView = new FZEmptyView(mActivity);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.showLoading();
                // Retry reruns the whole load through subscribe, after first switching the empty
                // view back to loading.
                mPresenter.subscribe();
            }
        });
        emptyView.attachToContainer(view);
        emptyView.showLoading();
        return view;
    }

    @Override
    public void showError() {
        emptyView.showNetworkError();
    }

    @Override
    public void showEmpty() {
        emptyView.showEmpty();
    }

    @Override
    public void showCategories(List<SeriesListCategory> categories) {
        // Uses the child fragment manager because the pages live inside this fragment. A new
        // adapter on each call replaces any earlier tabs.
        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        for (SeriesListCategory category : categories) {
            SeriesListItemFragment fragment = new SeriesListItemFragment();
            // Each page gets its category id along with this series' name, id and title from the
            // page's presenter.
            new SeriesListItemPresenter(fragment, new FZMainModel(), category.id, mPresenter.getSeriesName(), mPresenter.getSeriesId(), mPresenter.getSeriesTitle());
            adapter.addFragmentWithTitle(fragment, category.title);
        }
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        emptyView.hideLoading();
    }
}
