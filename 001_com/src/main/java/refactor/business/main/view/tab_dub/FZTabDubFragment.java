/*
 * Drives the dub tab screen. It starts with a loading empty view, and the presenter created in
 * onCreateView loads data and then calls back into this fragment. showCategories swaps the empty
 * view for the content and header, showTabs builds three list pages in a ViewPager linked to the
 * top tab bar, and showError brings the empty view back with a network error. A red dot follows
 * whether FZRedPointManager's total count is above zero; it is refreshed when the view is created,
 * when the tab becomes visible, and on each FZEventSubcribeNews received through EventBus.
 * ButterKnife binds the view fields in onCreateView and clears them in onDestroyView, so they are
 * null outside that span.
 */
package refactor.business.main.view.tab_dub;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.FZRedPointManager;
import refactor.business.circle.widget.FZGuidePopWin;
import refactor.business.event.FZEventSubcribeNews;
import refactor.business.main.model.bean.FZBasicCategory;
import refactor.business.main.model.bean.FZCourseRank;
import refactor.business.main.view.tab_dub.contract.FZTabDubContract;
import refactor.business.main.view.tab_dub.presenter.FZTabDubPresenter;
import refactor.business.main.view.tab_dub.vh.FZTabDubHeaderVH;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.base.FZLazyFetchFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * A lazy-fetch fragment paired with FZTabDubContract.Presenter. Nearly every method opens with the
 * same PatchProxy guard, which ends the method early when the proxy reports the call as supported.
 */
public class FZTabDubFragment extends FZLazyFetchFragment<FZTabDubContract.Presenter> implements
        FZTabDubContract.View {
    /**
     * A static hook read by the PatchProxy calls of this class. Each anonymous listener below
     * declares its own hook, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in onCreateView and released in onDestroyView. The generated unbind throws if it is
     * called a second time.
     */
    Unbinder unbinder;
    @BindView(R.id.lay_coordinator)
    CoordinatorLayout layCoordinator;
    @BindView(R.id.img_point)
    ImageView imgPoint;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.view_hold)
    View viewHold;
    @BindView(R.id.top_bar)
    FZTopTabBar topBar;
    @BindView(R.id.lay_empty)
    ViewGroup layEmpty;
    @BindView(R.id.lay_header)
    ViewGroup layoutHeader;

    @BindView(R.id.lay_search)
    ViewGroup laySearch;
    @BindView(R.id.lay_notice)
    ViewGroup layNotice;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Recreated on each showTabs call, over the three list fragments built there.
     */
    FZBaseFragmentAdapter adapter;
    /**
     * Added to layEmpty in onCreateView and shown as loading until the presenter reports data or
     * an error.
     */
    FZEmptyView emptyView;

    /**
     * Created in initHeader. showCategories inflates its layout into layoutHeader and binds the
     * category rows to it.
     */
    FZTabDubHeaderVH headerVH;

    /**
     * Must run after ButterKnife.bind so that viewHold is non-null. The holder is only created
     * here; it is attached later in showCategories.
     */
    private void initHeader() {
        // When the patch proxy reports this call as supported, the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39451, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        autoFillStatusBar(viewHold);
        headerVH = new FZTabDubHeaderVH();
    }

    @Override
    public void showCategories(List<List<FZBasicCategory>> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 39454, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Switches from loading to content: the coordinator is shown, and layEmpty is emptied and
        // hidden.
        layCoordinator.setVisibility(View.VISIBLE);
        layEmpty.removeAllViews();
        layEmpty.setVisibility(View.GONE);
        // Inflating with attachToRoot false lets the view go to the holder first; it is then added
        // to layoutHeader explicitly below.
        View view = LayoutInflater.from(mActivity).inflate(headerVH.getLayoutId(), layoutHeader, false);
        headerVH.attach(view);
        // categories is a list of rows, each a list of categories, and the holder binds them all
        // in one call.
        headerVH.bindData(categories, 0);
        layoutHeader.addView(headerVH.getItemView());
    }


    public void updateRedPoint(boolean hasRedPoint) {
        // The boolean reaches the proxy boxed as a Byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(hasRedPoint ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39450, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // imgPoint is null before ButterKnife binds it and after onDestroyView unbinds it, so
        // calls from events or visibility changes in those spans do nothing.
        if (imgPoint == null) {
            return;
        }
        // Callers pass whether the red point total is above zero: a total of 3 shows the dot, and
        // 0 hides it with GONE.
        imgPoint.setVisibility(hasRedPoint ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showTabs(ArrayList<FZCourseRank> tabs) {
        if (PatchProxy.proxy(new Object[]{tabs}, this, changeQuickRedirect, false, 39455, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page i is labelled by title i, so fragments and titles must be appended in the same
        // order. The order is hot, then newest, then favorite.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Only the first page, type 1, receives the tabs; types 2 and 3 are built from their type
        // alone.
        FZCategoryListFragment mRollHotFragment = FZCategoryListFragment.newInstance(1, tabs);
        FZCategoryListFragment mRollCourseFragment = FZCategoryListFragment.newInstanceOfType(2);
        FZCategoryListFragment mRollDubbingFragment = FZCategoryListFragment.newInstanceOfType(3);
        fragments.add(mRollHotFragment);
        titles.add(getString(R.string.course_hot));
        fragments.add(mRollCourseFragment);
        titles.add(getString(R.string.course_newest));
        fragments.add(mRollDubbingFragment);
        titles.add(getString(R.string.course_favorite));
        // The 20dp underline width is converted to pixels for this device's density.
        topBar.setLineWidth(FZScreenUtils.dp2px(mActivity, 20));
        topBar.setTitles(titles, 0, R.color.fz_ff5f19, R.color.fz_262626);
        // Tab taps move the pager, and the page listener below moves the tab bar back, so both
        // stay on the same index.
        topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39458, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                viewPager.setCurrentItem(position);
            }
        });
        // The child fragment manager keeps the pages inside this fragment's lifecycle.
        adapter = new FZBaseFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 39459, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwards swipe progress so that the tab bar's indicator follows the finger.
                topBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39460, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Also fires after setCurrentItem from a tab tap, which keeps the selection
                // consistent on either path.
                topBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The guide popup is placed below the status bar, 195dp from the top
        PopupWindow homeGuidePopView = FZGuidePopWin.create(getContext(), "key_tab_dub_guide_1", R.drawable.fz_guide_dub);
        // create can return null, and the popup is shown only when it returns one.
        if (homeGuidePopView != null) {
            // The y offset is the status bar height plus 195dp in pixels. For example, a 72px
            // status bar at density 3 gives 72 + 585 = 657px.
            homeGuidePopView.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, FZSystemBarHelper.getStatusBarHeight((Context) mActivity) + FZUtils.dpToPx(getContext(), 195));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Here the proxy can also supply the returned view, which is then used in place of
        // inflating one.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 39444, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Set before the retry listener exists, so mPresenter is ready when retry calls loadData.
        setPresenter(new FZTabDubPresenter(this));
        View view = inflater.inflate(R.layout.fz_fragment_tab_dub, container, false);
        // Must come before initHeader and the layEmpty access below, which rely on the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initHeader();
        emptyView = new FZEmptyView(getContext());
        layEmpty.addView(emptyView.getView());
        emptyView.showLoading();
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39457, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Click tracking runs on both the patched path and the normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Returns the empty view to loading and asks the presenter to reload. A later
                // showCategories or showError call ends that state.
                emptyView.showLoading();
                mPresenter.loadData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Registration happens here, but unregistering happens in onDestroy. If the view is
        // recreated without the fragment being destroyed, the subscriber is already registered and
        // is not registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the guarded register in onCreateView, giving one
        // unregister for the single registration.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39446, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears every bound view field. From here on, the imgPoint check in updateRedPoint turns
        // event callbacks into no-ops until the view is recreated.
        unbinder.unbind();
    }

    @OnClick({R.id.lay_notice})
    public void onNoticeClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39452, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the message center and passes a fixed source label for this page.
        startActivity(AptIntent.create(FZIntentCreator.class).msgCenterActivity(mActivity, "配音页"));
    }

    @OnClick({R.id.lay_search})
    public void onSearchClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39453, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens search with its own source label, then logs the click as an event and sets the
        // Sensors track source.
        getContext().startActivity(AptIntent.create(FZIntentCreator.class).searchActivity(getContext(), "配音tab页"));
        YouMengEvent.onEvent("home_search");
        FZSensorsTrack.setTrackSource("搜索");
    }

    /**
     * Delivered on the main thread, so imgPoint can be touched here. Only the event's arrival
     * matters: its content is not read, it just triggers a recount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(FZEventSubcribeNews event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 39449, new Class[]{FZEventSubcribeNews.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event != null) {
            updateRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 39445, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Sets the initial dot state once the views are bound, covering events that arrived before
        // the view existed.
        updateRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 39447, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // setUserVisibleHint can be called before the view is created. The refresh below then
        // leaves imgPoint alone until the binding is in place, and onViewCreated refreshes it.
        super.setUserVisibleHint(isVisibleToUser);
        // The dot is refreshed only when the tab becomes visible; hiding the tab leaves it as it
        // was.
        if (isVisibleToUser) {
            updateRedPoint(FZRedPointManager.getInstance().getTotalCount() > 0);
        }
    }

    @Override
    public void showError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 39456, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shows layEmpty again with the network error state, and the retry listener set in
        // onCreateView reloads from there.
        layEmpty.setVisibility(View.VISIBLE);
        emptyView.showNetworkError();
    }
}
