/*
 * Shows VIP privileges as a swipeable pager of detail pages, with a row of indicator dots and a
 * join button whose label depends on the user's membership level. The privileges come from the
 * router-injected "privileges" extra. When that is empty, they come from a network request through
 * FZPrivilegeModel. Either path ends in initPages, which drops privileges whose isEconomize() is
 * true and builds the fragments, the pager adapter and the dots from what remains. The filtered
 * list economizeFreePrivileges is the shared state: the adapter count, the title, the button label
 * and the dots are all indexed by mIndex into it. The pager's listeners keep those views in step
 * with the selected page and enlarge pages while a swipe is in progress.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.baseimpl.ITrackResource;
import com.fz.module.service.router.Router;
import com.fz.module.service.utils.OriginJump;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.FZPrivilegeModel;
import refactor.business.me.model.bean.FZPoint;
import refactor.business.me.view.FZPrivilegeDetailFragment;
import refactor.business.me.view.viewholder.FZPointVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

@Route(path = "/master/privilege_detail")
public class FZPrivilegeDetailActivity extends FZBaseActivity implements ITrackResource {

    /**
     * Robust hotfix hook: when a patch sets this, each PatchProxy.proxy call below reports
     * isSupported and the method returns the patched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_open_vip)
    TextView mTvOpenVip;

    /**
     * Filled by Router.inject from the "index" extra, but initPages overwrites it with the
     * position of mTitle in the filtered list, so the title is what picks the first page.
     */
    @Autowired(name = "index")
    int mIndex;
    /**
     * If null or empty after injection, onCreate replaces it with an empty list and loadPrivileges
     * refills it from the server.
     */
    @Autowired(name = "privileges")
    List<VipPrivilege> mListData;
    /**
     * Compared with VipPrivilege.desc to choose the starting page; an empty value starts at page
     * 0.
     */
    @Autowired(name = "title")
    String mTitle;
    @Autowired(name = "is_pay_back")
    boolean mIsPayBack;
    @BindView(R.id.rv_point)
    RecyclerView mRvPoint;

    private FZIEmptyView emptyView;
    private PrivilegeAdapter privilegeAdapter;
    private FZPrivilegeModel privilegeModel;
    /**
     * Holds the entries of mListData whose isEconomize() is false, in their original order; this
     * is the list the pager, title, button and dots index into.
     */
    List<VipPrivilege> economizeFreePrivileges = new ArrayList<>();//获取所有的真正付费的特权
    /**
     * Holds one fragment per entry of economizeFreePrivileges at the same index; the adapter hands
     * these out instead of creating fragments on demand.
     */
    private List<FZPrivilegeDetailFragment> detailFragments = new ArrayList<>();
    /**
     * Holds one dot model per fragment; updateSelectedPoint leaves exactly one enabled when given
     * an in-range position.
     */
    private List<FZPoint> points = new ArrayList<>();
    private CommonRecyclerAdapter<FZPoint> pointAdapter;

    /**
     * Fetches the privilege list through privilegeModel. A toast callback switches the empty view
     * to its network-error state, whose retry button calls this method again. The response
     * callback stores the list and builds the pages.
     */
    private void loadPrivileges() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39910, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(privilegeModel.getPrivileges(), new FZNetBaseSubscriber<FZResponse<List<VipPrivilege>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String desc) {
                if (PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 39922, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(desc);
                emptyView.showNetworkError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<VipPrivilege>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 39921, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // initPages iterates over this list, so response.data must be non-null by the time
                // it runs.
                mListData = response.data;
                initPages();
            }
        });
    }

    /**
     * Scales pages from onPageScrolled rather than transformPage, and registers itself as a
     * page-change listener in its constructor, so mPager must already be bound. At rest the
     * selected page sits at 1.1x; during a drag the page being left shrinks toward 1.0 while the
     * page being entered grows toward 1.1.
     */
    public class ScaleTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 为了保持缩放的连贯性，需要记录上次的偏移量
         */
        private float lastOffset;

        public ScaleTransformer() {
            mPager.addOnPageChangeListener(this);
        }

        @Override
        public void transformPage(View page, float position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{position, positionOffset, positionOffsetPixels}, this, changeQuickRedirect, false, 39928, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            int current;
            int next;
            float scale;

            // lastOffset starts at 0, so the first callback of a drag always takes the leftward
            // branch; in both branches scale rises from 0 to 1 as the swipe progresses.
            if (lastOffset > positionOffset) {
                //向右翻页
                current = position + 1;
                next = position;
                scale = 1 - positionOffset;
            } else {
                //向左翻页
                current = position;
                next = position + 1;
                scale = positionOffset;
            }

            // On the last page, position + 1 runs past the count in the rightward branch, so it is
            // clamped to the final index.
            if (current > privilegeAdapter.getCount() - 1) {
                current = privilegeAdapter.getCount() - 1;
            }
                View currentView = privilegeAdapter.getItemView(current);
                if (currentView != null) {
                    // Example: scale 0.3 gives 1 + 0.1 * 0.7 = 1.07 for the page being left.
                    float scaleValue = (float) (1 + 0.1 * (1 - scale));

                    currentView.setScaleX(scaleValue);
                    currentView.setScaleY(scaleValue);
                }

            //这几句是至关重要的，没它会报IndexOutOfBoundsException
            if (next > privilegeAdapter.getCount() - 1) {
                return;
            }

            View nextView = privilegeAdapter.getItemView(next);
            if (nextView != null) {
                // With scale 0.3 the entering page gets 1.03, so the two scales always sum to 2.1.
                float scaleValue = (float) (1 + 0.1 * scale);

                nextView.setScaleX(scaleValue);
                nextView.setScaleY(scaleValue);
            }

            // Saved only after both pages are scaled, so the next callback compares against this
            // offset to decide direction.
            lastOffset = positionOffset;
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * The order matters here: the layout must be set before ButterKnife binds it, and injection
     * must happen before mListData is checked below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39908, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_privilege_detail);

        Router.getInstance().inject(this);
        ButterKnife.bind(this);
        // Attached over the decor view so the loading and error states cover the whole window;
        // initPages hides it again.
        emptyView = new FZEmptyView(this);
        emptyView.attachToContainer((ViewGroup) getWindow().getDecorView());
        emptyView.showLoading();
        // Retry shows loading again and repeats the request; showNetworkError in loadPrivileges is
        // what exposes this button.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 39920, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                emptyView.showLoading();
                loadPrivileges();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Created before either branch below, because loadPrivileges dereferences it immediately.
        privilegeModel = new FZPrivilegeModel();
        if (!FZListUtils.isEmpty(mListData)) {
            initPages();
        } else {
            mListData = new ArrayList<>();
            loadPrivileges();
        }
    }

    /**
     * Filters the privileges, picks the start page, then wires the pager, its listeners, the
     * title, the button and the dots in that order. If nothing survives the filter, it hides the
     * loading view and returns before any adapter is set.
     */
    private void initPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39911, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        economizeFreePrivileges.clear();
        for (int i = 0; i < mListData.size(); i++) {
            if (!mListData.get(i).isEconomize()) {
                economizeFreePrivileges.add(mListData.get(i));
            }
        }
        emptyView.hideLoading();
        // Searching the filtered list keeps the index valid for the pager; for example, a title
        // equal to the third remaining privilege's desc gives 2.
        mIndex = findTitleIndex(economizeFreePrivileges);
        // This early return also guards the get(mIndex) calls below, which would throw on an empty
        // list.
        if (!FZUtils.isNotEmpty(economizeFreePrivileges)) {
            return;
        }
        for (VipPrivilege privilege : economizeFreePrivileges) {
            detailFragments.add(FZPrivilegeDetailFragment.newInstance(privilege));
        }
        privilegeAdapter = new PrivilegeAdapter(getSupportFragmentManager());
        mPager.setAdapter(privilegeAdapter);
        // ScaleTransformer adds itself as a scroll listener in its constructor; the transformer
        // role itself does nothing.
        mPager.setPageTransformer(false, new ScaleTransformer());
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updates mIndex, the title text, the button label and the selected dot together,
                // so all of them follow the visible page.
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39923, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mIndex = position;
                mTvTitle.setText(economizeFreePrivileges.get(mIndex).desc);
                mTvOpenVip.setText(getOpenVipButtonText(mIndex));
                // setCurrentItem below can deliver onPageSelected before pointAdapter is created
                // further down, hence the null check.
                if (pointAdapter != null) {
                    updateSelectedPoint(position);
                    pointAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the initial title and button text for mIndex, because onPageSelected is not
        // guaranteed to fire for the first page.
        mTvTitle.setText(economizeFreePrivileges.get(mIndex).desc);
        mPager.setCurrentItem(mIndex);
        mTvOpenVip.setText(getOpenVipButtonText(mIndex));

        for (int i = 0; i < detailFragments.size(); i++) {
            FZPoint point = new FZPoint();
            points.add(point);
        }
        // Marks the starting dot before the adapter is created, so the first bind already shows
        // the selection.
        updateSelectedPoint(mIndex);
        pointAdapter = new CommonRecyclerAdapter<FZPoint>(points) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZPoint> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 39924, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZPointVH();
            }

        };

        mRvPoint.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvPoint.setAdapter(pointAdapter);
    }

    /**
     * Sends two analytics events and then closes the page; any exception from tracking is dropped,
     * so finish() still runs.
     */
    @OnClick(R.id.tv_open_vip)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39909, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            FZSensorsTrack.trackEventWithPairs("join_vip", "tv_open_vip", "会员介绍页点击加入会员");
            FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", "会员介绍页");
        } catch (Exception e) {

        }
        finish();
    }

    /**
     * Serves the prebuilt fragments from detailFragments by position, with its count taken from
     * economizeFreePrivileges, which has one fragment per entry.
     */
    public class PrivilegeAdapter extends FragmentStatePagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PrivilegeAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the root view of the fragment at this index; ScaleTransformer null-checks the
         * result before scaling it.
         */
        public View getItemView(int index) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 39927, new Class[]{Integer.TYPE}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            }
            return detailFragments.get(index).getLayoutRoot();
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39926, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }

            return economizeFreePrivileges.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39925, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return detailFragments.get(position);
        }


    }

    /**
     * Picks the label by user level first, then by the current page's privilege. An SVIP user
     * always gets the renew-SVIP label. A VIP user gets upgrade-SVIP on an SVIP privilege and
     * renew-VIP otherwise. Other users get open-SVIP or open-VIP. An empty list or an out-of-range
     * index falls back to open-SVIP for non-SVIP users.
     */
    private String getOpenVipButtonText(int index) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 39914, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String result;
        if (FZLoginManager.getInstance().getUser().isSVip()) {
            result = "续费SVIP";
        } else if (FZLoginManager.getInstance().getUser().isVip()) {
            if (!FZListUtils.isEmpty(economizeFreePrivileges) && economizeFreePrivileges.size() > index) {
                if (economizeFreePrivileges.get(index).isBelongSvip()) {
                    result = "升级SVIP";
                } else {
                    result = "续费VIP";
                }
            } else {
                result = "开通SVIP";
            }
        } else {
            if (!FZListUtils.isEmpty(economizeFreePrivileges) && economizeFreePrivileges.size() > index) {
                if (economizeFreePrivileges.get(index).isBelongSvip()) {
                    result = "开通SVIP";
                } else {
                    result = "开通VIP";
                }
            } else {
                result = "开通SVIP";
            }
        }
        return result;
    }

    /**
     * Linear search for the first privilege whose desc equals mTitle; an empty title or no match
     * both give 0.
     */
    private int findTitleIndex(List<VipPrivilege> privileges) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{privileges}, this, changeQuickRedirect, false, 39913, new Class[]{List.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        if (TextUtils.isEmpty(mTitle)) {
            return 0;
        }

        for (int i = 0; i < privileges.size(); i++) {
            VipPrivilege privilege = privileges.get(i);
            if (mTitle.equals(privilege.desc)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Sets enabled only on the dot at position; a position outside the list leaves every dot
     * disabled.
     */
    private void updateSelectedPoint(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 39912, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            points.get(i).enabled = (i == position);
        }
    }

    /**
     * Builds the jump from the application's current activity and passes no "title" extra, so
     * findTitleIndex returns 0 and the page opens on the first privilege whatever index is passed.
     */
    @Deprecated
    public static OriginJump buildJump(Context context, int index, ArrayList<VipPrivilege> privilege, boolean isPayBack) {
        return new OriginJump(IShowDubbingApplication.getInstance().getCurrentActivity(), FZPrivilegeDetailActivity.class)
                .putExtra("index", index)
                .putExtra("is_pay_back", isPayBack)
                .putExtra("privileges", privilege);
    }

    /**
     * Source label that ITrackResource reports for navigation started from this page.
     */
    @Override
    public String getJumpFrom() {
        return "特权详情";
    }
}
