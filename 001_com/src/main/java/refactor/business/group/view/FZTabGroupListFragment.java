/*
 * Hosts a group-category list as two swipeable tabs, each an FZGroupLisFragment paired with its
 * own FZGroupListPresenter for the host activity's group type. A ViewPager and an FZTopTabBar are
 * kept in step both ways: tab taps move the pager through onTabChanged, and pager scrolls and
 * selections update the bar. currentPosition is the shared record of the selected page that lets a
 * repeat tab change return early. Each newly selected page sends an analytics event and is asked
 * to reload its data.
 */
package refactor.business.group.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.group.activity.FZTabGroupListActivity;
import refactor.business.group.model.bean.FZGroupType;
import refactor.business.group.presenter.FZGroupListPresenter;
import refactor.common.base.FZBaseFragment;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;

/**
 * 小组分类列表：推荐与附近两个标签页
 */

public class FZTabGroupListFragment extends FZBaseFragment
        implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener {
    /**
     * Robust hot-patch redirect used by every method here: each call is first offered to
     * PatchProxy, and when an installed patch reports it as supported, the patch's result is
     * returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.topTabBar)
    public FZTopTabBar mTopTabBar;

    Unbinder unbinder;

    /**
     * Index of the page that both the tab bar and the pager show; it starts at 0 to match
     * setCurrentItem(0) in initTabsAndPages.
     */
    private int currentPosition = 0; // 当前位置
    /**
     * Filled in initTabsAndPages: index 0 is the first tab's list and index 1 the second's.
     * onPageSelected casts these entries back to FZGroupLisFragment.
     */
    private ArrayList<Fragment> fragments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 32755, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View contentView = inflater.inflate(2131493438, container, false);
        // Binding must come before initTabsAndPages, which uses mViewPager and mTopTabBar. The
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        initTabsAndPages();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Releases the view fields and the back-button listener. A second call throws, because the
        // binding clears its target on the first.
        unbinder.unbind();
    }

    /**
     * 初始化Tab和页面
     */
    private void initTabsAndPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        fragments = new ArrayList<>();

        // Precondition: the host must be FZTabGroupListActivity, or this cast throws
        // ClassCastException. Its group type id is passed to both presenters.
        FZGroupType currentGroupType = ((FZTabGroupListActivity) getActivity()).getGroupType();

        titles.add(mActivity.getString(2131824037));
        FZGroupLisFragment tabRcmdGroupsFragment = new FZGroupLisFragment();
        // The presenter is not stored here. The only argument that differs between the two tabs is
        // the third, which is false here and true for the second tab.
        new FZGroupListPresenter(tabRcmdGroupsFragment, "categoryGroup", false,
                false, currentGroupType.id, 0, false);
        fragments.add(tabRcmdGroupsFragment);

        titles.add(mActivity.getString(2131824036));
        FZGroupLisFragment tabNearbyGroupsFragment = new FZGroupLisFragment();
        new FZGroupListPresenter(tabNearbyGroupsFragment, "categoryGroup", true,
                false, currentGroupType.id, 0, false);
        fragments.add(tabNearbyGroupsFragment);

        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(this);
        // With only two pages, a limit of 2 keeps both lists alive while swiping, so neither is
        // destroyed and rebuilt.
        mViewPager.setOffscreenPageLimit(2);

        mTopTabBar.setOnTopTabBarChangeListener(this);
        // Decompiled as initTabs(titles, 2, selected colour, normal colour, line colour = selected colour,
        // Gravity.CENTER, 20): the bar's setTitles draws the line in the selected colour, centred, 20dp wide.
        mTopTabBar.setTitles(titles, 0, 2131099714, 2131099738);
    }

    @OnClick({R.id.backIV})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Even when a patch handles the click, the analytics click tracking still runs before
        // returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32758, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.backIV:
                mActivity.finish();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 顶部标签切换
     */
    @Override
    public void onTabChanged(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32761, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (currentPosition == position) { // 当前已经选中,短路
            return;
        }

        // The position is recorded before setCurrentItem. If the pager's selection leads back to
        // onTabChanged for this same position, the check above returns early.
        currentPosition = position;
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 32759, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Swipe progress is forwarded so the bar can track partial swipes. For example, position 0
        // with offset 0.5 is halfway toward the second tab.
        mTopTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 32760, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 reports the recommend event, and any other position (here only 1) reports the
        // neighbour event.
        umengEvent(position == 0 ? "group_group_types_recommend" : "group_group_types_neighbour");
        currentPosition = position;
        mTopTabBar.selectTab(position);

        FZGroupLisFragment tabFragment = (FZGroupLisFragment) fragments.get(position);
        // Every selection reloads the chosen list, including a return to a page that was already
        // loaded.
        tabFragment.refreshData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
