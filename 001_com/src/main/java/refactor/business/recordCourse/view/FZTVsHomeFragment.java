/*
 * Hosts the course categories as tabs over a ViewPager, with one FZTVSelectionsFragment page per
 * category. The lifecycle sets the order of calls. onCreateView inflates the layout, binds the
 * views with ButterKnife and builds the empty view. onViewCreated then asks the presenter to load,
 * and the presenter reports back through showLoading, hideLoading, showError and showCategories.
 * The empty view also carries the retry action, which starts the same load again. Page switches
 * are reported to Sensors analytics.
 */
package refactor.business.recordCourse.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import refactor.business.recordCourse.contract.FZTVsHomeContract;
import refactor.business.recordCourse.model.bean.FZTVCate;
import refactor.business.recordCourse.presenter.FZTVSelectionsPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZEmptyView;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTVsHomeFragment extends FZBaseFragment<FZTVsHomeContract.IPresenter>
        implements FZTVsHomeContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Created in setupEmptyView rather than bound from the layout, so it is null until
     * onCreateView has run, and every loading and error callback dereferences it.
     */
    FZEmptyView emptyView;
    Unbinder unbinder;

    /**
     * The empty view is attached to rootLayout, so it needs the ButterKnife binding done first,
     * which is why onCreateView calls this right after bind.
     */
    private void setupEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43705, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(rootLayout);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43710, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking still runs when a patch takes over the click, so analytics
                    // records the tap either way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Retry shows the spinner at once, before any presenter callback arrives, and then
                // repeats the first load.
                emptyView.showLoading();
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public void setRefreshable(boolean z) {

    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43707, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43706, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showNetworkError();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 43701, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View inflate = layoutInflater.inflate(2131493422, viewGroup, false);
        // The Unbinder is kept so that onDestroyView can clear the bound views.
        this.unbinder = ButterKnife.bind(this, inflate);
        setupEmptyView();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43703, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears rootLayout, tabLayout and viewPager; a second unbind without a new bind throws
        // from the binding class.
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 43702, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Loading starts only once the view exists, so the presenter's callbacks can reach
        // emptyView and the pager.
        mPresenter.loadData();
    }

    @Override
    public void showCategories(final List<FZTVCate> list, int i) {
        if (PatchProxy.proxy(new Object[]{list, new Integer(i)}, this, changeQuickRedirect, false, 43704, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the child fragment manager, so the pages belong to this fragment's lifecycle rather
        // than the activity's.
        final FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager());
        // With a null or empty list, the tabs are hidden and a single untitled page for category
        // id 0 is shown.
        if (list == null || list.size() <= 0) {
            this.tabLayout.setVisibility(View.GONE);
            FZTVSelectionsFragment fragment = new FZTVSelectionsFragment();
            // The presenter is built from the page fragment and a category id, and this class
            // keeps no reference to it.
            new FZTVSelectionsPresenter(fragment, 0);
            adapter.addFragmentWithTitle(fragment, "");
            this.viewPager.setAdapter(adapter);
        } else {
            list.clear();
            FZTVCate cate = new FZTVCate();
            cate.id = 0;
            cate.name = "推荐";
            list.add(0, cate);
            // Each entry, starting with the one inserted at index 0 with id 0, gets its own page
            // fragment and presenter, and its name becomes the tab title.
            for (FZTVCate category : list) {
                FZTVSelectionsFragment fragment = new FZTVSelectionsFragment();
                new FZTVSelectionsPresenter(fragment, category.id);
                adapter.addFragmentWithTitle(fragment, category.name);
            }
            this.viewPager.setAdapter(adapter);
            this.tabLayout.setupWithViewPager(this.viewPager);
            this.viewPager.setCurrentItem(i + 1);
        }
        // Added in both branches, so page tracking happens whether or not tabs are shown.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 43709, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Any exception from the two tracking calls is dropped, so a page switch never
                // fails because of analytics.
                try {
                    FZSensorsTrack.trackEventWithPairs("course_type_using", "course_type_choice", list.get(i).name);
                    FZSensorsTrack.trackEventWithPairs("courselist_page", "course_type", "英趣TV", "course_classify", adapter.getPageTitle(i));
                } catch (Exception ignored) {
                }
            }
        });
        // Keeps up to three pages on each side of the current one alive, so their lists are not
        // rebuilt when the user swipes back.
        this.viewPager.setOffscreenPageLimit(3);
    }
}
