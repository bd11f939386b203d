/*
 * Shows a titled, horizontally scrolling row of vouchers and turns a tap on one voucher into a
 * login, SVIP upsell, claim or use action. ARouter injection in the constructor supplies the
 * dependence used for sharing and gift cards. Each bind copies the item's vouchers into one list
 * that the adapter keeps referencing. The single click listener checks login, then SVIP status,
 * then the voucher's state: unclaimed vouchers are claimed through the callback, and claimed ones
 * open a voucher URL or route by voucher type. Claim and use taps send a coupon-click tracking
 * event tagged with the source page.
 */
package com.fz.module.viparea.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.contract.IVipHomeContract;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.SVipVoucher;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.packageList.PackageListActivity;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCouponVH extends MyBaseViewHolder<IVipModuleDataItem> {

    public TextView titleView;
    public RecyclerView recyclerView;
    private TextView subTitleView;

    /**
     * Created on the first bind that has vouchers and kept afterwards; it is null until then,
     * which is why the empty-list path checks it.
     */
    private CommonRecyclerAdapter adapter;

    /**
     * Filled by ARouter.inject in the constructor from this route path; used for the share dialog
     * and for opening gift cards.
     */
    @Autowired(name = "/dependenceVipArea/vipArea")
    VipAreaDependence mDependence;
    /**
     * Holds the ad last fetched from the presenter on a non-SVIP tap, or a fallback built locally.
     */
    private VipAdBean adBean;
    /**
     * Receives voucher events from the item click listener: onVoucherClick fires on the SVIP
     * upsell and on claim, onVoucherReceived only on claim, and onVoucherUsed only on already
     * claimed vouchers.
     */
    public static interface Callback {
        /**
         * 点击优惠券
         */
        void onVoucherClick(IVipModuleDataItem moduleDataItem,IVoucherData data);

        /**
         * 领取优惠券
         */
        void onVoucherReceived(String voucherId);

        /**
         * 使用优惠券
         */
        void onVoucherUsed(IVipModuleDataItem moduleDataItem,IVoucherData data);
    }

    private String sourcePage;
    private Callback callback;
    private IVipHomeContract.IPresenter presenter;
    public VipCouponVH(String sourcePage, Callback callback, IVipHomeContract.IPresenter presenter) {
        // Injection runs first, so mDependence is set before any click can use it.
        ARouter.getInstance().inject(this);
        this.sourcePage = sourcePage;
        this.callback = callback;
        this.presenter = presenter;
    }

    @Override
    public void initView(View view) {
        ImageView imageIcon = (ImageView) view.findViewById(R.id.mImageIcon);
        titleView = (TextView) view.findViewById(R.id.mTvTitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        subTitleView = (TextView) view.findViewById(R.id.mTvSubTitle);
    }

    /**
     * The adapter is given this same instance, so binds change it in place and then only need
     * notifyDataSetChanged.
     */
    private List<SVipVoucher> voucherList = new ArrayList<>();
    private IVipModuleDataItem currentItem;
    /**
     * An item with no vouchers binds its title and subtitle, empties the voucher list and returns.
     */
    @Override public void onBindData(final IVipModuleDataItem item, int pos) {
        currentItem = item;
        titleView.setText(item.getTitle());
        subTitleView.setText(item.getSubTitle());
        if (!checkNotEmpty(item.getVoucherDataList())) {
            voucherList.clear();
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // A new horizontal layout manager replaces the previous one on every non-empty bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        // The count check makes a rebind of a recycled holder add the 12dp divider only once.
        if (recyclerView.getItemDecorationCount() == 0) {
            DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 12), 0);
            decoration.setHeaderEnabled(true);
            recyclerView.addItemDecoration(decoration);
        }

        voucherList.clear();
        voucherList.addAll(item.getVoucherDataList());

        // The click listener is set only once and reads the latest bound item. Later binds only
        // refresh the list.
        if (null == adapter) {
            adapter = createAdapter();
            adapter.setItems(voucherList);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Logged-out users are sent to login and nothing else happens, not even
                    // tracking.
                    if (!ServiceProvider.getInstance().getUserService().isLogin()) {
                        Router.getInstance().openLogin(true);
                        return;
                    }

                    // position indexes voucherList, the adapter's own list, so it matches the
                    // tapped row.
                    IVoucherData data = voucherList.get(position);
                    // 非SVIP用户提示开通
                    if (!ServiceProvider.getInstance().getUserService().isSVip()) {
                        // If the presenter has no ad, a bean with only sub_title set is passed to
                        // the share dialog.
                        adBean = presenter.getAdBean();
                        if (adBean == null){
                            adBean = new VipAdBean();
                            adBean.sub_title = "只有SVIP才有资格领取该限时优惠券哦";
                        }
                        mDependence.startShare(context, 11, "优惠券领取", adBean.title,
                                adBean.sub_title, "会员优惠券");
                        // onVoucherClick still fires for non-SVIP taps, but no tracking event is
                        // sent.
                        callback.onVoucherClick(currentItem, data);
                        return;
                    }
                    // Null entries and vouchers that are due or used ignore the tap.
                    if (null != data && !data.isDue() && !data.isUsed()) {
                        // 尚未领取
                        if (TextUtils.isEmpty(data.getUserVoucherId())) {
                            // The claim callback gets only the voucher id; the click report that
                            // follows gets the full data.
                            callback.onVoucherReceived(data.getVoucherId());

                            callback.onVoucherClick(currentItem, data);

                            Map<String, Object> trackMap = new HashMap<>();
                            trackMap.put(SensorsConstant.svipCouponTypeProperty, "领取");
                            trackMap.put(SensorsConstant.svipCouponClickEntranceProperty, sourcePage);
                            trackEvent(trackMap);
                        } else {
                            // For an already claimed voucher, use is reported first and the
                            // voucher is opened after.
                            callback.onVoucherUsed(currentItem, data);
                            if (!TextUtils.isEmpty(data.getVoucherUrl())) {
                                // A voucher URL takes precedence over type routing, and this early
                                // return skips the use tracking event below.
                                mDependence.openGiftCard(context, data.getVoucherUrl());
                                return;
                            } else {
                                // Types 1, 9 and 10 open the package list for this user voucher.
                                // The other types route by getTyId: 2 to course detail, 3 to TV
                                // detail, 4 to album home, and 6 to the main-course purchase flow.
                                // Any other type opens the coupon page.
                                if (data.getType() == 1 ||
                                 data.getType() == 9 ||
                                 data.getType() == 10) {
                                    context.startActivity(PackageListActivity.newIntent(context, data.getUserVoucherId()));
                                } else if (data.getType() == 2) {
                                    Router.getInstance().buildCourseDetailPostcard().
                                            withString("id", data.getTyId()).navigation();
                                } else if (data.getType() == 3) {
                                    FZLogger.log(tag, "type tv, id == " + data.getTyId());
                                    Router.getInstance().buildTvDetailPostcard().
                                            withString("course_id", data.getTyId()).navigation();
                                } else if (data.getType() == 4) {
                                    Router.getInstance().buildAlbumHomePostcard().
                                            withString("album_id", data.getTyId()).navigation();
                                } else if (data.getType() == 6) {
                                    // If navigateByPath returns null, the tap opens nothing but is
                                    // still tracked.
                                    MainCourseService service = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                                    if (null != service) {
                                        service.openCoursePurchase(data.getTyId());
                                    }
                                }
                                else {
                                    Router.getInstance().buildCouponPostcard().navigation();
                                }
                            }

                            Map<String, Object> trackMap = new HashMap<>();
                            trackMap.put(SensorsConstant.svipCouponTypeProperty, "使用");
                            trackMap.put(SensorsConstant.svipCouponClickEntranceProperty, sourcePage);
                            // The type is tracked as a string, so type 4 becomes "4".
                            trackMap.put(SensorsConstant.svipCouponClassifyProperty, data.getType() + "");
                            trackEvent(trackMap);
                        }
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Every voucher row uses VipCouponItemVH, whatever the view type.
     */
    private CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter() {
            @Override public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipCouponItemVH();
            }
        };
    }

    /**
     * An exception from the track service is caught and dropped, so a tracking failure does not
     * interrupt the click handling.
     */
    private void trackEvent(Map<String, Object> trackMap) {
        try {
            ServiceProvider.getInstance().getTrackService().track(SensorsConstant.svipCouponClickEvent, trackMap);
        } catch (Exception e) {
        }
    }

    @Override public int getLayoutId() {
        return R.layout.module_viparea_vh_voucher;
    }
}
