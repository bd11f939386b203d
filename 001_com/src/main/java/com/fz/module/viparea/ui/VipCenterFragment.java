/*
 * Drives the VIP member-center screen. It inflates a scrolling page and renders the presenter's
 * module list through a recycler adapter keyed by module name, adding a top banner, a popup ad,
 * coupon labels and a sticky buy bar. The chosen tab is kept in currentTab (0 VIP, 1 SVIP) and
 * pushed to the presenter. That tab decides which coupon numbers, header image, title background
 * and buy-bar text appear. Loading starts in onViewCreated and runs again on retry, on
 * payment-success broadcasts and on subscription bus events. The views found in initViews must
 * exist before any show or refresh method runs.
 */
package com.fz.module.viparea.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.helper.GradientSpan;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.VipAreaRouter;
import com.fz.module.viparea.base.MySimpleFragment;
import com.fz.module.viparea.business.center.BaseVipFragment;
import com.fz.module.viparea.business.center.CenterAdPopDialog;
import com.fz.module.viparea.business.center.SuperVipFragment;
import com.fz.module.viparea.business.center.VipFragment;
import com.fz.module.viparea.business.center.data.CouponCardInfo;
import com.fz.module.viparea.business.center.viewholer.VipHelpVH;
import com.fz.module.viparea.business.center.viewholer.VipOtherWayVH;
import com.fz.module.viparea.common.MyImageLoader;
import com.fz.module.viparea.common.TabLayerDrawable;
import com.fz.module.viparea.contract.IVipCenterContract;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipPackageCommonConfig;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.event.FZSubScribeMoonResult;
import com.fz.module.viparea.event.FZUnsubscribeMoonResult;
import com.fz.module.viparea.presenter.VipCenterPresenter;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.TrackUtils;
import com.fz.module.viparea.utils.VipUtil;
import com.fz.module.viparea.vh.UnKnowVH;
import com.fz.module.viparea.vh.VipAdSlideVH;
import com.fz.module.viparea.vh.VipBannerVH;
import com.fz.module.viparea.vh.VipCenterUserInfoItemVH;
import com.fz.module.viparea.vh.VipImageHolderView;
import com.fz.module.viparea.vh.VipPackageVH;
import com.fz.module.viparea.vh.VipRePrivilegeVH;
import com.fz.module.viparea.vh.vipcenter.VipFuncWayVH;
import com.fz.module.viparea.widget.BirthdayStyle1Dialog;
import com.fz.module.viparea.widget.ChangeNormalDialog;
import com.fz.module.viparea.widget.GradientColorTextView;
import com.fz.module.viparea.widget.MyPlaceHolderView;
import com.fz.module.viparea.widget.VipCertificateDialog;
import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of the VIP-center contract using the presenter inherited from the base
 * fragment, and handles clicks for its header, coupon and buy-bar views.
 */
public class VipCenterFragment extends MySimpleFragment<IVipCenterContract.IPresenter> implements IVipCenterContract.IView, View.OnClickListener {
    /**
     * Built on the first setData call and kept afterwards. Later data deliveries only trigger
     * notifyDataSetChanged on this same instance.
     */
    public CommonRecyclerAdapter adapter;
    /**
     * Receives one VIP page and one SVIP page from initFragments, called at the end of
     * onViewCreated.
     */
    private List<BaseVipFragment> fragments = new ArrayList<>();
    private BirthdayStyle1Dialog birthdayDialog;
    /**
     * 0 means the VIP tab and 1 the SVIP tab. switchTab writes it, and coupon fields, buy-bar
     * styling, the privilege holder and the pay-dialog tier all read it.
     */
    private int currentTab = 0;

    /** 标题栏透明度渐变的基准距离 */
    private float baseWidth;
    /**
     * Built in onCreate with a placeholder color, an error color and a scale type. showGrowLevel
     * reuses it and only swaps in a new URL each time.
     */
    LoaderOptions loaderOptions;

    private GradientColorTextView nameText, vipDetailText;
    private ImageView detailEntryImage,  topImage;
    private ImageView levelImage;
    private TextView couponAmountText, couponNumText, openVipText;
    /**
     * Filled by Router.inject at the start of onCreateView. onViewCreated, the bus handlers and
     * canGoToDetail all call it directly, so injection has to happen before the view is built.
     */
    @Autowired(name = "/serviceUser/user") public UserService mUserService;
    @Autowired(name = "/dependenceVipArea/vipArea") VipAreaDependence mDependence;

    /**
     * Height reported by the package holder through onHeightChanged. While it is still 0, the
     * scroll listener never shows or hides the sticky buy bar.
     */
    private int scrollThreshold = 0;
    private VipPackageInfo packageInfo;
    private AvatarView avatarView;
    private ImageView backImage;
    private ImageView faqImage;
    private TabLayout tabLayout;
    private ConstraintLayout titleLayout;
    private View titleLayoutBg;
    private View spaceView;
    private ConvenientBanner<VipAdBean> adBanner;
    public List<VipBannerVH> bannerHolders = new ArrayList<>();
    private CardView bannerCard;
    public RecyclerView recyclerView;
    private ConstraintLayout openVipLayout;
    private SharedPreferences preferences;

    private NestedScrollView nestedScrollView;

    /**
     * Appends the yuan suffix and substitutes 0.00 for a missing price. For example "68" becomes
     * "68元" and a missing value becomes "0.00元".
     */
    private String formatPrice(String price) {
        if(FZUtils.isNullOrEmpty(price)) {
            price = "0.00";
        }

        return price + "元";
    }

    /**
     * Turns a scroll offset into a title-bar alpha by dividing by baseWidth (90dp in pixels). With
     * baseWidth at 270px, a 135px scroll gives 0.5.
     */
    private float toRatio(int height) {
        return height / baseWidth;
    }

    /**
     * Builds the module adapter. getItemViewType maps each module name to a numeric type, and
     * createItemViewHolder builds the matching holder with callbacks that go back to the
     * presenter, the dependence or this fragment.
     */
    private CommonRecyclerAdapter createAdapter() {
        return new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                // Any type without a case here, including the NO_POSITION given to hidden modules,
                // falls through to an UnKnowVH.
                switch (viewType) {
                    //下滑广告
                    case 1:
                        return new VipAdSlideVH(new VipAdSlideVH.VipAdClickListener() {
                            @Override
                            public void onAdClick(String url) {
                                // The ad URL is opened through the injected dependence, so
                                // mDependence must be set before rows bind.
                                mDependence.openPage(mActivity, url);
                            }
                        });
                    //会员特权
                    case 6:
                        // The tab index is copied when the holder is created, so a later tab
                        // switch does not change the value this holder was built with.
                        return new VipRePrivilegeVH("", currentTab, new VipRePrivilegeVH.Callback() {
                            @Override
                            public void onPrivilegeClick(int pos, String text) {
                                presenter.trackRightsClick(text);
                            }
                        });
                    //主打优惠
                    case 8:
                        // The package holder reports the shown price, selections, buy clicks,
                        // upgrade toggles and its height. It is also kept in vipPackageHolder so
                        // refreshPackage and the activity dialog can call buyPackage on it.
                        VipPackageVH holder = new VipPackageVH(new VipPackageVH.Callback() {
                            @Override
                            public void onPriceShown(String function,VipPackageInfo info) {
                                // Keeps the package currently shown so a tap on the sticky buy bar
                                // can buy it, and restyles the bar's text for it.
                                packageInfo = info;
                                refreshPackageInfo(info);
                            }

                            @Override
                            public void onItemSelected(int pos,VipPackageInfo info) {
                                presenter.selectPackage(pos);
                                presenter.trackClickLocation(info.desc);
                            }

                            @Override
                            public void onPackageClick(VipPackageInfo info) {
                                presenter.loadPackageAd(info);
                            }

                            @Override
                            public void onBuy(boolean isSvip,String pid,String pkgNo) {
                                // The pay dialog gets the package id, the tier flag from the
                                // holder, the package number and the presenter's source tag.
                                mDependence.startPayDialog(mActivity,pid,isSvip,pkgNo,presenter.getSourceTag());
                            }

                            @Override
                            public void onMonthCheckChanged(boolean isSvip) {
                                presenter.trackUpgradeClick(isSvip);
                            }

                            @Override
                            public void onHeightChanged(int height) {
                              // This height becomes the scroll offset past which the sticky buy
                              // bar and its spacer appear.
                              scrollThreshold = height;
                            }

                            /**
                             * 通用配置点击
                             * @param config
                             */
                            @Override
                            public void onCommonConfigClick(VipPackageCommonConfig config) {
                                mDependence.startWebView(mActivity, config.pid, null);
                            }
                        },presenter.getPageFrom(),presenter.getSourceTag());
                        vipPackageHolder = holder;
                        return vipPackageHolder;
                    case 20:
                        return new VipHelpVH(presenter.getMonthlyEntity(), new VipHelpVH.Callback() {
                            @Override
                            public void onTrack(String text) {
                                // Help-row clicks are tracked with the detail-eligibility flag,
                                // which reads the injected user service.
                                presenter.trackCenterClick(text, "", canGoToDetail());
                            }
                        });
                    case 21:
                        return new VipOtherWayVH(new VipOtherWayVH.Callback() {
                            @Override
                            public void onWaySelected(String text) {
                                presenter.trackCenterClick(text, "", canGoToDetail());
                            }
                        });
                    case 22:
                        return new VipFuncWayVH(new VipFuncWayVH.Callback() {
                            @Override
                            public void onWayTitleClick(String text) {
                                presenter.trackCenterClick(text, "", canGoToDetail());
                            }
                        }, presenter.getMonthlyEntity());
                }

                return new UnKnowVH();
            }

            @Override
            public int getItemViewType(int position) {
                // Positions index straight into the presenter's list, so that list must be the one
                // the adapter was given. Modules the presenter hides get NO_POSITION.
                VipModuleDataItem data = presenter.getData().get(position);
                if (!presenter.shouldShowItem(data)) {
                    return RecyclerView.NO_POSITION;
                }

                // For example, a module named package_info maps to type 8, the package holder. Any
                // unlisted name also falls back to NO_POSITION.
                switch (data.getModule()) {
                    case "vip":
                        return 1;
                    case "vip_info":
                        return 6;
                    case "package_info":
                        return 8;
                    case "vip_modules":
                        return 22;
                }

                return RecyclerView.NO_POSITION;
            }
        };
    }

    /**
     * Shows at most one popup: the first entry of the package module's pop-ad list, and only if
     * the dialog agrees. It returns early when the fragment has no context, no package module
     * exists, or the list is empty or starts with null.
     */
    private void showPopAd(List<VipModuleDataItem> moduleDataList) {
        if(getContext() == null) return;

        VipModuleDataItem pkgModule = null;    //包信息模块
        // The loop does not stop at a match, so when several package_info modules are present the
        // last one is used.
        for(VipModuleDataItem module : moduleDataList) {
            if("package_info".equals(module.getModule())) {
                pkgModule = module;
            }
        }

        if(pkgModule == null)
            return;

        // The null check, the size check and the ad itself all come from the
        // pop ad list.
        if(pkgModule.getPopAdlist() == null || pkgModule.getPopAdlist().size() <= 0) {
            return;
        }

        final VipAdBean popAd = pkgModule.getPopAdlist().get(0);
        if(popAd == null) return;

        CenterAdPopDialog dialog = new CenterAdPopDialog(getContext(), popAd, new CenterAdPopDialog.OnAdClickListener() {
            @Override
            public void onAdClick(VipAdBean bean) {
                // Ads typed custom jump to their url and all others to scheme_url. An empty target
                // ends the click with no navigation and no tracking.
                String url = getAdJumpUrl(bean);
                if(FZUtils.isNullOrEmpty(url))
                    return;

                mDependence.startVipCenter(getContext(), url, bean.title);
                // The click is reported with the title and id of the captured popup ad.
                TrackUtils.trackAdClick("会员中心弹窗", popAd.title, popAd.id, 0);
            }
        });

        // The dialog itself decides whether it may appear. When it declines, nothing is shown or
        // tracked.
        if(dialog.shouldShowPop()) {
            dialog.show();

            // The show event is reported with the popup ad's title and id.
            TrackUtils.trackAdImpression("会员中心弹窗", popAd.title, popAd.id, 0);
        }
    }

    /**
     * Selects the tab that matches the presenter's membership type: 1 selects the SVIP tab and any
     * other value the VIP tab. It then applies that tab's state. Selecting a tab that was not
     * already selected also runs the tab listener, which applies the state and tracks a click
     * location.
     */
    private void syncTabSelection() {
        if (presenter.getMembershipType() == 1) {
            tabLayout.getTabAt(1).select();
            showSvipState();
        } else {
            tabLayout.getTabAt(0).select();
            tabLayout.setSelected(true);
        }

        if (presenter.getMembershipType() == 1)
            showSvipState();
        else
            showVipState();
    }

    private void showBanner(List<VipAdBean> bannerData){
        // A null or empty list leaves the banner card untouched.
        if (bannerData == null || bannerData.isEmpty())
            return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bannerCard.getLayoutParams();
        // Width is the screen width minus 12dp margins on each side, and the height follows a
        // 351:122 ratio. For example, 1000px wide gives 347px tall.
        int width = FZUtils.getScreenWidth(mActivity) - FZUtils.dpToPx(mActivity, 12) * 2;
        // Integer division rounds the height down, so a 1001px width gives 347px rather than
        // 347.6.
        int height = width * 122 / 351;

        //设置Banner的宽高
        params.width = width;
        params.height = height;
        bannerCard.setLayoutParams(params);

        bannerCard.setVisibility(View.VISIBLE);
        adBanner.setVisibility(View.VISIBLE);
        //创建轮播
        adBanner.setPages(new CBViewHolderCreator<VipImageHolderView>() {
            @Override
            public VipImageHolderView createHolder() {
                return new VipImageHolderView(new VipImageHolderView.ClickListener() {
                    @Override
                    public void onAdClick(String url, String title) {
                        mDependence.startVipCenter(mActivity, url, title);
                    }
                });
            }
        }, bannerData);

        adBanner.setPageIndicator(new int[]{
                R.drawable.module_viparea_ic_banner_indicator_normal,
                R.drawable.module_viparea_ic_banner_indicator_selected
        });

        adBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // A single ad stays fixed in place with no auto-turning, no indicator dots and no manual
        // swiping. Two or more ads turn every 3000 ms.
        if(bannerData.size() == 1) {
            adBanner.stopTurning();
            adBanner.setPointViewVisible(false);
            adBanner.setManualPageable(false);
        } else {
            adBanner.startTurning(3000L);
            adBanner.setPointViewVisible(true);
            adBanner.setManualPageable(true);
        }

        // The alignment set last applies, so the indicator ends up aligned to the parent's right
        // whatever was set before.
        adBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }

    /**
     * 解决组件高度被StatusBar遮挡的问题
     */
    private void adjustTitleBarHeight(){
        // Needs a context for the status-bar and dp lookups, so the method does nothing once
        // detached.
        if (getContext() == null)
            return;

        int height = FZSystemBarUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams params = titleLayout.getLayoutParams();
        // The title bar is 44dp plus the status-bar height. For example, at 3x density (132px)
        // with a 72px status bar it becomes 204px tall.
        params.height = FZUtils.dpToPx(getContext(), 44) + height;
        titleLayout.setLayoutParams(params);
    }

    /**
     * Installs the custom indicator and a selection listener, then adds the two tabs: position 0
     * is VIP and position 1 is SVIP. The listener is attached before the tabs are added, and
     * TabLayout selects the first tab added, so onTabSelected can already run here. Every view the
     * state methods touch must therefore already be found.
     */
    private void initTabLayout() {
        Drawable[] drawables = new Drawable[1];
        drawables[0] = ContextCompat.getDrawable(mActivity, R.drawable.indicator_vip_tab);
        TabLayerDrawable tabIndicator = new TabLayerDrawable(drawables);

        tabLayout.setSelectedTabIndicator(tabIndicator);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SensorsDataInstrumented
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Position 0 is the VIP tab, and any other position is treated as SVIP.
                if (tab.getPosition() == 0) {
                    showVipState();
                    presenter.trackClickLocation("VIPtab");
                } else{
                    showSvipState();
                    presenter.trackClickLocation("SVIPtab");
                }
                // The custom tab view is inflated on first use. Its text view must carry the
                // android text1 id for the lookup below.
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.view_vip_tab_text);
                final TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(20f);
                GradientSpan.Builder builder = new GradientSpan.Builder();
                builder.setTextView(textView);
                builder.setStartColor(Color.parseColor("#FFFFFF"));
                builder.setEndColor(Color.parseColor("#FFFFFF"));
                builder.setHideStroke(true);
                GradientSpan gradientSpan = builder.build();
                // The span is kept in the view's tag so that onTabUnselected can remove exactly
                // this span later.
                textView.setTag(gradientSpan);
                Spannable spannable = new SpannableString(textView.getText());
                spannable.setSpan(gradientSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable, TextView.BufferType.SPANNABLE);
                // Reports the tab selection to Sensors analytics after the restyling.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null)
                    tab.setCustomView(R.layout.view_vip_tab_text);
                final TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(16f);
                textView.setTextColor(0x99FFFFFF);
                // The tag holds the span added on selection. The text is cast to Spannable because
                // the selection handler stored it as a spannable buffer.
                if (textView.getTag() != null) {
                    Spannable spannable = (Spannable) textView.getText();
                    spannable.removeSpan(textView.getTag());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        tabLayout.addTab(tabLayout.newTab()
                .setText("VIP会员")
        );
        tabLayout.addTab(tabLayout.newTab()
                .setText("SVIP会员")
        );
    }

    /**
     * Returns without changes when the fragment is detached, the user service is missing or no one
     * is logged in, leaving the header as the layout has it.
     */
    private void refreshUserInfo() {
        if (getContext() == null || mUserService == null || !mUserService.isLogin())
            return;

        avatarView.loadImages(mUserService.getHead(), mUserService.getAvatarFrame());
        nameText.setText(mUserService.getName());
    }

    private void initFragments(){
        fragments.add(VipFragment.newInstance());
        fragments.add(SuperVipFragment.newInstance());
    }

    /**
     * True only for a user who is both a general VIP and an SVIP and whose score exceeds their
     * coins. It controls the detail-entry icon, its click, and a tracking flag.
     */
    private boolean canGoToDetail(){
        return mUserService.isGeneralVip() && mUserService.isSVip() && mUserService.getScore() > mUserService.getCoins();
    }

    public static VipCenterFragment newInstance() {
        return new VipCenterFragment();
    }

    private void onTabChanged(int index) {

    }

    @Override
    public void onPositionChanged(int index) {

    }

    /**
     * switchTab runs first so that showCouponCard reads the new tab index. The coupon labels are
     * redrawn only when the presenter already holds coupon data, and then the header image and
     * title background change to the SVIP look.
     */
    private void showSvipState(){
        switchTab(1);

        CouponCardInfo info = presenter.getCouponCardInfo();
        if (info != null)
            showCouponCard(info);
        topImage.setImageResource(R.mipmap.module_viparea_center_top_svip);
        titleLayoutBg.setBackgroundResource(R.drawable.module_viparea_bg_coner_b59c7d_916a3b);
    }

    /**
     * Same sequence as the SVIP state, applied for index 0 with the VIP images and background.
     */
    private void showVipState(){
        switchTab(0);
        CouponCardInfo info = presenter.getCouponCardInfo();
        if (info != null)
            showCouponCard(info);
        topImage.setImageResource(R.mipmap.module_viparea_center_top_vip);
        titleLayoutBg.setBackgroundResource(R.drawable.module_viparea_bg_coner_8e672e_694120_412b17);
    }

    /**
     * The dialog is created once and reused on later calls. The chosen date is joined with dashes,
     * the year as given and month and day through VipUtil.formatTwoDigits, and sent to the
     * presenter.
     */
    private void showBirthdayDialog(){
        if (birthdayDialog == null) {
            birthdayDialog = new BirthdayStyle1Dialog(requireContext(), new BirthdayStyle1Dialog.Callback() {
                @Override
                public void onDateSelected(int year, int month, int day) {
                    presenter.setBirthday(String.format("%s-%s-%s", year, VipUtil.formatTwoDigits(month), VipUtil.formatTwoDigits(day)));
                }
            });
        }

        birthdayDialog.show();
    }

    /**
     * Shows the detail-entry icon only when canGoToDetail holds. Before the user service is
     * injected, the icon is left as it is.
     */
    private void refreshDetailEntry(){
        if (mUserService == null)
            return;

        if (canGoToDetail())
            detailEntryImage.setVisibility(View.VISIBLE);
        else
            detailEntryImage.setVisibility(View.GONE);
    }

    /**
     * Refreshes only the rows whose module is vip_info, using their index in the given list, so
     * that list is expected to line up with the adapter's items. It then runs the popup-ad check
     * again.
     */
    @Override
    public void updateModules(List<VipModuleDataItem> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).module.equals("vip_info")) {
                adapter.notifyItemChanged(i);
            }
        }

        showPopAd(dataList);
    }

    /**
     * Works as a one-shot: the per-user flag that onSubScribeMoonEvent sets to true is cleared
     * before the dialog shows. A second call then finds it false and returns without showing
     * anything.
     */
    @Override
    public void showChangeNormalDialog(){

        preferences = mActivity.getSharedPreferences(SensorsConstant.moduleVipArea, Context.MODE_PRIVATE);
        boolean state = preferences.getBoolean(SensorsConstant.subscribeMoonEvent + mUserService.getUid(),false);
        if (!state)
            return;
        preferences.edit().putBoolean(SensorsConstant.subscribeMoonEvent + mUserService.getUid(),false).apply();
        new ChangeNormalDialog(mActivity).show();
    }

    /** @param tab 要切换到的tab的index */
    private void switchTab(int tab){
        // The tab is stored right away, but the presenter update is posted to the recycler view's
        // message queue. It therefore runs after the current call, including the coupon and image
        // updates in the state method that called this, have finished.
        currentTab = tab;
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.setVipType(tab);
            }
        }, 0);

        onTabChanged(tab);
        onPositionChanged(tab);
    }

    @Override
    public void showCouponCard(CouponCardInfo info) {
        // Chooses the VIP or SVIP unused-coupon count by currentTab, and a count that parses to 0
        // hides both labels. For example, on tab 1 with svip_nouseds "3" and max_svip_cut_amount
        // "20", the labels read 立减\n20元 and 3张.
        int couponCount = VipUtil.parseInt(currentTab == 0 ? info.vip_nouseds : info.svip_nouseds);
        if (couponCount != 0) {
            couponAmountText.setVisibility(View.VISIBLE);
            couponNumText.setVisibility(View.VISIBLE);

            String coupon = currentTab == 0 ? info.max_vip_cut_amount : info.max_svip_cut_amount;
            couponAmountText.setText(String.format("立减\n%s元", coupon));
            coupon = currentTab == 0 ? info.vip_nouseds : info.svip_nouseds;
            couponNumText.setText(String.format("%s张", coupon));
            // The count label gets a horizontal gradient shader sized from its current text.
            applyGradient(couponNumText);
        } else  {
            couponAmountText.setVisibility(View.GONE);
            couponNumText.setVisibility(View.GONE);
        }
    }

    /**
     * Ads typed custom use url, and every other type, including a null type, uses scheme_url.
     */
    public String getAdJumpUrl(VipAdBean bean) {
        return "custom".equals(bean.getStringType()) ?  bean.url : bean.scheme_url;
    }

    @Override
    public void showVipActivityDialog(VipAdBean vipAdBean, VipPackageInfo info) {
        // Choosing to join opens the ad through the ad-jump service if the router returns one.
        // Declining buys the package directly through the package holder, which the adapter must
        // already have built.
        new DialogVipActivity(mActivity, vipAdBean, currentTab, new DialogVipActivity.VipActivityListener() {
            @Override
            public void onParticipate(VipAdBean vipAdBean) {
                // The service is looked up on each click, and a null result simply skips the jump.
                AdJumpService service = (AdJumpService) Router.getInstance().navigateByPath("/serviceAdJump/adJump");
                if (service != null)
                    service.openAdJump(mActivity, vipAdBean);
            }

            @Override
            public void onNotParticipate() {
                vipPackageHolder.buyPackage(info);
            }
        }).show();
    }

    @Override
    public void refreshPackage(VipPackageInfo info) {
        // Hands the package to the holder the adapter built for the package row. vipPackageHolder
        // is assigned when that row's holder is created.
        vipPackageHolder.buyPackage(info);
    }

    /**
     * Package holder last built by the adapter. The activity dialog and refreshPackage buy through
     * it.
     */
    public VipPackageVH vipPackageHolder;

    /**
     * Overlay attached over the root view that shows loading, empty and error states. setData
     * hides it when data arrives.
     */
    public MyPlaceHolderView placeHolderView;

    /**
     * Finds the views, sets up the placeholder with a retry that reloads data, builds the tabs,
     * attaches the scroll-driven buy bar and title fade, and registers this fragment as the click
     * listener.
     */
    private void initViews(View view) {
        nestedScrollView = view.findViewById(R.id.layout_nested_scroll);
        faqImage = view.findViewById(R.id.layout_faq);
        tabLayout = view.findViewById(R.id.tabLayout);
        topImage = view.findViewById(R.id.top_image);
        view.findViewById(R.id.head_image);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        openVipLayout = view.findViewById(R.id.layout_vip_open);
        bannerCard = view.findViewById(R.id.card_layout);

        placeHolderView = new MyPlaceHolderView(getContext());
        placeHolderView.attachToView(view);
        placeHolderView.showLoading();
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // A retry shows loading again and repeats both requests made in onViewCreated.
                placeHolderView.showLoading();
                presenter.requestData();
                presenter.loadVipText(mUserService.getUid());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        spaceView = view.findViewById(R.id.view_space);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        detailEntryImage = view.findViewById(R.id.can_go_to_detail);
        titleLayoutBg = view.findViewById(R.id.title_layout_bg);
        titleLayout = view.findViewById(R.id.title_layout);
        backImage = view.findViewById(R.id.back_image);
        avatarView = (AvatarView) view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        // The name text is drawn as a gradient between two warm gold tones, and the detail text
        // uses the same tones at about 70% alpha.
        nameText.setColors(0xFFFCE5CA, 0xFFFFCF96);

        vipDetailText = view.findViewById(R.id.vip_detail);
        vipDetailText.setColors(0xB3FCE5CA, 0xB3FFCF96);

        levelImage = view.findViewById(R.id.iv_level);
        adBanner = view.findViewById(R.id.ad_image);
        backImage = view.findViewById(R.id.back_image);
        openVipText = view.findViewById(R.id.tv_open_vip);
        couponAmountText = view.findViewById(R.id.tv_coupon_amount);
        couponNumText = view.findViewById(R.id.tv_coupon_num);

        initTabLayout();
        // View.setOnScrollChangeListener exists only from API 23. On older systems the buy bar and
        // the title background keep their initial state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(
                        View v,
                        int scrollX,
                        int  scrollY,
                        int oldScrollX,
                        int oldScrollY) {
                    // For example, with a threshold of 600, scrolling to 601 shows the bar and
                    // spacer, and going back to 599 hides them. Exactly 600 changes nothing. The
                    // visibility checks stop the views from being reset on every scroll event.
                    if (scrollThreshold != 0) {
                        if (scrollY > scrollThreshold && openVipLayout.getVisibility() == View.GONE) {
                            openVipLayout.setVisibility(View.VISIBLE);
                            spaceView.setVisibility(View.VISIBLE);
                        } else if (scrollY < scrollThreshold && openVipLayout.getVisibility() == View.VISIBLE) {
                            openVipLayout.setVisibility(View.GONE);
                            spaceView.setVisibility(View.GONE);
                        }
                    }

                    // The title background fades in over the first baseWidth pixels and stays
                    // fully opaque beyond that. At the top of the page it is transparent.
                    if (scrollY > 0) {
                        if (scrollY > baseWidth) {
                            titleLayoutBg.setAlpha(1f);
                        } else {
                            titleLayoutBg.setAlpha(toRatio(scrollY));
                        }
                    } else {
                        if (scrollY < 10) {
                            titleLayoutBg.setAlpha(0);
                        } else {
                            titleLayoutBg.setAlpha(toRatio(scrollY));
                        }
                    }
                }
            });
        }

        detailEntryImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        vipDetailText.setOnClickListener(this);
        faqImage.setOnClickListener(this);
        openVipLayout.setOnClickListener(this);
        levelImage.setOnClickListener(this);
        couponNumText.setOnClickListener(this);
        couponAmountText.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come first, because the services it fills are used by later setup and
        // by onViewCreated. The bus registration here is undone in onDestroyView.
        Router.getInstance().inject(this);
        EventBus.getDefault().register(this);
        ServiceProvider.getInstance().getTrackService();
        // baseWidth is set before the scroll listener that divides by it is attached.
        baseWidth = FZUtils.dpToPx(getContext(), 90);
        View view = inflater.inflate(R.layout.module_viparea_re_fragment_vipcenter, container, false);
        initViews(view);
        return view;
    }

    /**
     * Undoes the receiver and bus registrations made when the view was created and stops
     * auto-scrolling in any banner holders. An exception thrown while stopping the holders is
     * caught and ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterReceiver();
        EventBus.getDefault().unregister(this);

        try {
            for(VipBannerVH holder : bannerHolders) {
                if(holder != null)
                    holder.stopAutoScroll();
            }
        } catch(Exception e) {}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubScribeMoonEvent(FZSubScribeMoonResult result) {
        // Marks the user-info row as not loaded and sets the per-user flag that
        // showChangeNormalDialog later consumes, then reloads the page and the VIP text.
        VipCenterUserInfoItemVH.loaded = false;
        preferences = mActivity.getSharedPreferences(SensorsConstant.moduleVipArea, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(SensorsConstant.subscribeMoonEvent + mUserService.getUid(),true).apply();
        presenter.requestData();
        presenter.loadVipText(mUserService.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnSubscribeEvent(FZUnsubscribeMoonResult result) {
        // An unsubscribe reloads the same data but leaves the change-to-normal flag alone, and
        // marks the user-info row as loaded.
        presenter.requestData();
        presenter.loadVipText(mUserService.getUid());
        VipCenterUserInfoItemVH.loaded = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts here, and the presenter sends its results back through this fragment's
        // view methods such as showData.
        presenter.requestData();
        presenter.loadVipText(mUserService.getUid());
        onTabChanged(presenter.getMembershipType());
        // A payment success for either tier reloads the page and asks for a birthday when the VIP
        // user has none. A user-info change only refreshes user info in the presenter. Intents
        // without an action are ignored.
        registerActions(new String[]{"ACTION_VIP_PAY_SUC", "ACTION_SVIP_PAY_SUC", "ACTION_USERINFO_CHANGED"}, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if(action == null) return;

                switch(action) {
                    case "ACTION_VIP_PAY_SUC":
                    case "ACTION_SVIP_PAY_SUC":  //购买成功要刷新页面
                        presenter.requestData();
                        presenter.loadVipText(mUserService.getUid());

                        //生日信息为空时弹出填写框
                        if (TextUtils.isEmpty(mDependence.getVipUser().birthday)){
                            showBirthdayDialog();
                        }
                        break;
                    case "ACTION_USERINFO_CHANGED":
                        presenter.refreshUserInfo();
                        break;
                }
            }
        });

        // These run right after the requests are sent, so the tab state and header use whatever
        // the presenter holds at this moment.
        syncTabSelection();
        adjustTitleBarHeight();
        refreshUserInfo();
        initFragments();
        refreshDetailEntry();
    }

    private void setOpenVipPrice(String money, String unit, String text) {
        // Builds the buy-bar text from HTML. For example, ("立即以", "68元", "开通") renders as 立即以68元
        // 开通, with only the first two parts inside the font tag.
        openVipText.setText(Html.fromHtml("<font>" + money + unit + "</font> " + text));
    }

    @Override
    public void setVipText(String text) {
        vipDetailText.setText(text);
    }


    @Override
    public void showEmpty() {
        placeHolderView.showEmpty();
    }

    /**
     * The first call builds the adapter with the list, shows the top banner and runs the popup-ad
     * check. Later calls do not hand the new list to the adapter and only notify a full data
     * change.
     */
    public void setData(List data) {
        placeHolderView.hide();
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setItems(data);
            recyclerView.setAdapter(adapter);
            showBanner(presenter.getTopAdList());
            showPopAd(data);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        // Each known view gets its own action, and every click ends with the analytics call. The
        // back branch reports before its early return so that path is also tracked once.
        if (view == detailEntryImage) {
            if(canGoToDetail()) {
                presenter.trackCenterClick("会员身份详情", "", canGoToDetail());
                VipAreaRouter.navigateToIdentityDetails();
            }
        } else if (view == backImage) {
            if (getContext() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Back finishes the screen only when the host context is the VIP center activity.
            if(getContext() instanceof VipCenterActivity) {
                ((VipCenterActivity) getContext()).finish();
            }
        } else if (view == faqImage) {
            if (presenter.getH5Info() != null)
                mDependence.openPage(mActivity, presenter.getH5Info().vip_faq_url);
        } else if (view == openVipLayout) {
            // Until a package has been shown, the buy bar does nothing. A package with an activity
            // goes through the activity-ad flow before any payment.
            if (packageInfo != null){
                if (packageInfo.isHaveActivity())
                    presenter.loadPackageAd(packageInfo);
                else {
                    String pid = packageInfo.id;
                    // The pay dialog is opened for SVIP on the SVIP tab.
                    boolean isSvip = currentTab == 1;
                    String pkgNo = presenter.getPageFrom();
                    mDependence.startPayDialog(mActivity, pid, isSvip, pkgNo, presenter.getSourceTag());
                }
            }
        } else if (view == levelImage) {
            presenter.trackMemberCenterClick();
            // pendingIndex holds the grow level stored by showGrowLevel and is passed on as a
            // string.
            VipGradeCenterActivity.newJump(mActivity, "会员中心", String.valueOf(((VipCenterPresenter) presenter).pendingIndex)).start();
        } else if (view == couponAmountText || view == couponNumText) {
            // Both coupon labels open the same coupon page through the router.
            Router.getInstance().buildCouponPostcard().navigation();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showError(String error) {
        placeHolderView.setPlaceholderText(error);
    }

    @Override
    public void saveAlipayMonthlyState(boolean isEnable) {
        if (mActivity == null) return;

        // The flag is stored in its own preferences file under a fixed key. The method returns
        // without saving when the fragment has no activity.
        SharedPreferences preferences = mActivity.getSharedPreferences("alipay_monthly_state", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("alipay_monthly_key", isEnable);
        editor.apply();
    }

    /**
     * Styles the buy bar for the current tab. Existing members see renewal text. Others see the
     * sell price with 开通, or on the SVIP tab with 升级 when their score exceeds their coins.
     */
    public void refreshPackageInfo(VipPackageInfo info) {
        String sellAmount = formatPrice(info.getPackageSellAmount());
        formatPrice(info.getPackageUpAmount());
        boolean isUp = mUserService.getScore() > mUserService.getCoins();
        if (currentTab == 0){
            openVipLayout.setBackgroundResource(R.mipmap.module_viparea_buy_vip_bg);
            // -1 is opaque white as an ARGB int.
            openVipText.setTextColor(-1);
            if (mUserService.isVip())
                openVipText.setText("续费VIP");
            else
                setOpenVipPrice("立即以", sellAmount, "开通");
        } else {
            openVipLayout.setBackgroundResource(R.mipmap.module_viparea_buy_svip_bg);
            openVipText.setTextColor(0xFF8F561F);
            if (mUserService.isSVip())
                openVipText.setText("续费SVIP");
            else
                setOpenVipPrice("立即以", sellAmount, isUp? "升级" : "开通");
        }
    }

    @Override
    public void showData(List<VipModuleDataItem> data) {
        setData((List) data);
    }

    @Override
    public void showGrowLevel(UserGrowBean bean) {
        ((VipCenterPresenter) presenter).pendingIndex = bean.grow_level;
        VipCertificateDialog.markUpgrade(bean.is_pop, bean.pop_level);
        ImageLoader loader = MyImageLoader.getInstance();
        loaderOptions.setUrl(bean.grow_level_pic);
        loader.load(levelImage, loaderOptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Placeholder and error both use the same color resource, so a failed badge load looks
        // like an empty one.
        LoaderOptions options = new LoaderOptions();
        options.setPlaceholderResId(R.color.c7);
        options.setErrorResId(R.color.c7);
        options.setScaleType(1);
        loaderOptions = options;
    }

    private void applyGradient(TextView mText) {
        float width = mText.getPaint().getTextSize();
        int startColor = Color.parseColor("#FFFCE5CA");
        int endColor = Color.parseColor("#FFFFCF96");

        // The gradient's end point is the text size times the character count, which stands in for
        // the text width. For example, 14px text with 2 characters gives 28px, and CLAMP keeps the
        // end color beyond that point.
        LinearGradient linearGradient = new LinearGradient( 0, 0,
                width * mText.getText().length(), 0,startColor, endColor,
                Shader.TileMode.CLAMP);
        mText.getPaint().setShader(linearGradient);
        mText.invalidate();
    }
}
