/*
 * Shows a purchasable dubbing-strategy album as a collapsing header (cover, learner count, price,
 * buy bar, optional teacher card) above a two-page ViewPager whose pages are supplied from outside
 * through addFragment. The presenter loads the data and calls showStrategyDetail, which fills the
 * header and passes the same info object to page 0 as a FZStrategyDescFragment and to page 1 as a
 * FZStrategyContentFragment. Clicks lead to closing the activity, sharing, buying or opening the
 * teacher's profile, and onBuySuccess updates the cached info after a purchase. Most methods first
 * ask PatchProxy and return at once, skipping their own body, when it reports the call as
 * supported.
 */
package refactor.business.dub.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.dub.contract.FZStrategyContract;
import refactor.business.dub.model.bean.FZStrategyDetailInfo;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZStrategyFragment extends FZBaseFragment<FZStrategyContract.IPresenter> implements FZStrategyContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional manager for the pager adapter, read only in onCreateView, so setFragmentManager
     * must be called before the view is created to have any effect; when null, the child fragment
     * manager is used.
     */
    private FragmentManager fragmentManager;
    @BindView(R.id.img_share) ImageView mImgShare;
    @BindView(R.id.img_back) ImageView mImgBack;
    @BindView(R.id.img_share_normal) ImageView mImgShareNormal;
    @BindView(R.id.img_back_normal) ImageView mImgBackNormal;
    @BindView(R.id.img_strategy_cover) ImageView mImgStrategyCover;
    @BindView(R.id.tv_learn_count) TextView mTvLearnCount;
    @BindView(R.id.tv_album_title) TextView mTvAlbumTitle;
    @BindView(R.id.tv_start_buy) TextView mTvStartBuy;
    @BindView(R.id.layout_buy) View mLayoutBuy;
    @BindView(R.id.top_bar) FZTopTabBar mTopBar;
    @BindView(R.id.view_pager) ViewPager mViewPager;
    @BindView(R.id.img_head) ImageView mImgHead;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_id) TextView mTvId;
    @BindView(R.id.layout_teacher) View mLayoutTeacher;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.appbar) AppBarLayout mAppbar;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.view_teacher_line) View mViewTeacherLine;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.tv_vip_price) TextView mTvVipPrice;

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    /**
     * Loading, empty and network-error overlay, created by initEmptyView at the end of
     * onCreateView; the show and hide methods below rely on it existing.
     */
    private FZEmptyView emptyView;

    /**
     * Pager pages, in a fixed order: index 0 must be a FZStrategyDescFragment and index 1 a
     * FZStrategyContentFragment, because showStrategyDetail and onBuySuccess cast them by index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Filled only when the loaded info has a teacher; the teacher layout that uses it on click is
     * hidden otherwise.
     */
    private String teacherId;

    /**
     * Guests get no action at all. When the album is free for VIP members and the user is a VIP,
     * the presenter buys it directly while a progress indicator shows; otherwise a payment screen
     * is started with the full price and the VIP price as discount.
     */
    private void buyStrategy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31764, new Class[0], Void.TYPE).isSupported || FZLoginManager.getInstance().isGuest()) {
            return;
        }
        // getDetailInfo is dereferenced without a null check here, so this path assumes the detail
        // has already loaded.
        if (mPresenter.getDetailInfo().isVipFree() && FZLoginManager.getInstance().getUser().isVip()) {
            showProgress();
            mPresenter.purchase();
        } else {
            FZStrategyDetailInfo dubbingStrategyInfo = mPresenter.getDetailInfo();
            // The price strings are parsed as floats; a string that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            PayDetail.Builder builder = new PayDetail.Builder(dubbingStrategyInfo.album_id).setTitle(dubbingStrategyInfo.album_title)
                    .setDesc("全部集数")
                    .setInstruction(FZUtils.getString(mActivity, 2131823513))
                    .setAmount(Float.parseFloat(dubbingStrategyInfo.strate_price))
                    .setDiscount(Float.parseFloat(dubbingStrategyInfo.strate_vip_price));
            // Request code 100 identifies the payment result coming back to this fragment.
            startActivityForResult(BasePayActivity.createPayIntent(builder.build(), 1), 100);
        }
    }

    /**
     * Builds two share payloads from the loaded detail and opens the share dialog; does nothing
     * until the detail has loaded.
     */
    private void shareStrategy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter.getDetailInfo() != null) {
            FZStrategyDetailInfo dubbingStrategyInfo = mPresenter.getDetailInfo();
            // The cover bitmap comes from whatever drawable the cover view holds right now, so it
            // may be the placeholder if the image has not finished loading.
            Bitmap bitmap = AppUtils.drawableToBitmap(mImgStrategyCover.getDrawable());
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.imageUrl = dubbingStrategyInfo.share_pic;
            shareEntity.bitmap = bitmap;
            shareEntity.title = dubbingStrategyInfo.share_title;
            shareEntity.summary = dubbingStrategyInfo.share_description;
            shareEntity.targetUrl = dubbingStrategyInfo.share_url;

            // Second payload, typed 8, carries the album id, title and share picture for the
            // in-app group share, beside the external ShareEntity.
            FZGroupShareInfo shareInfo = new FZGroupShareInfo();
            shareInfo.type = 8;
            shareInfo.title = mActivity.getString(2131823768);
            shareInfo.content = dubbingStrategyInfo.album_title + " 名师讲解";
            shareInfo.picture = dubbingStrategyInfo.share_pic;
            shareInfo.id = dubbingStrategyInfo.album_id;
            new ShareUtils(mActivity, shareEntity, shareInfo).showShareDialog();
        }
    }

    @Override public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31769, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showLoading();
    }

    @Override public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31770, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showEmpty();
    }

    @Override public void showErrorView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31768, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        emptyView.showNetworkError();
    }

    /**
     * Marks the cached detail as bought by setting strate_isbuy to 1, hides the buy bar and
     * refreshes page 1 with the updated info, without reloading from the presenter.
     */
    @Override public void onBuySuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31765, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(2131824286);
        mPresenter.getDetailInfo().strate_isbuy = 1;
        mLayoutBuy.setVisibility(View.GONE);
        ((FZStrategyContentFragment) fragments.get(1)).showStrategyDetail(mPresenter.getDetailInfo());
    }

    /**
     * One handler for both back icons, both share icons, the buy button and the teacher card; each
     * pair exists because a different icon set shows when the header is expanded or collapsed.
     */
    @OnClick({R.id.img_back, R.id.img_back_normal, R.id.img_share, R.id.img_share_normal, R.id.tv_start_buy, R.id.layout_teacher})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is still reported to the tracking helper on this early return, just as at the
        // end of the normal path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31762, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.img_back_normal:
                mActivity.finish();
                break;
            case R.id.img_share:
            case R.id.img_share_normal:
                shareStrategy();
                break;
            case R.id.tv_start_buy:
                buyStrategy();
                // The analytics event is sent after buyStrategy on every tap, including taps by
                // guests that buyStrategy ignores.
                YouMengEvent.trackSimpleEvent("dubbingtips_buy");
                break;
            case R.id.layout_teacher:
                startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity, teacherId));
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Builds the tab bar, the pager, the status-bar handling tied to header collapse, and the
     * overlay view; the order matters because initEmptyView attaches to the root view last.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 31758, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(2131493433, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        ArrayList<String> tabBars = new ArrayList<>();
        tabBars.add("讲解介绍");
        tabBars.add("讲解内容");
        // Tab bar width example: screen 1080px at density 3 gives dp2px(160) = 480 and layoutWidth
        // = (1080 - 480) / 2 = 300, so the bar is 480 + 300 = 780px wide.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        // Tab bar width: 160dp plus half of the remaining screen width
        float layoutWidth = (FZScreenUtils.getScreenWidth(mActivity) - FZScreenUtils.dp2px(mActivity, 120 + 40)) / 2;
        layoutParams.width = (int) (FZScreenUtils.dp2px(mActivity, 160) + layoutWidth);
        mTopBar.setLayoutParams(layoutParams);
        // Each title is given two thirds of layoutWidth, converted back to dp: in the example 300
        // / 3 * 2 = 200px, about 66dp at density 3.
        mTopBar.setTitles(tabBars, FZScreenUtils.px2dp(mActivity, (int) (layoutWidth / 3.0f * 2)));
        mTopBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Tapping a tab moves the pager; the pager listener below moves the tab indicator
            // back, keeping the two in step both ways.
            @Override public void onTabChanged(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31771, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mViewPager.setCurrentItem(position);
            }
        });
        // The adapter gets the same list object as the fragments field, so pages added through
        // addFragment are what it returns from getCount and getItem.
        StrategyAdapter strategyAdapter = new StrategyAdapter(fragmentManager != null ? fragmentManager : getChildFragmentManager(), fragments);
        mViewPager.setAdapter(strategyAdapter);
        // With two pages, a limit of 2 keeps every page created, so both stay available while the
        // user swipes.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 31772, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mTopBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31773, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                mTopBar.selectTab(position);
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });

        // On KitKat and later, top padding equal to the status bar height pushes the toolbar
        // contents below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mToolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight(mActivity), 0, 0);
        }

        // Swaps icon sets, title visibility and status-bar style as the header collapses.
        mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 31774, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (appBarLayout != null) {
                    // verticalOffset is 0 when expanded and grows negative while collapsing; with
                    // a 600px app bar and a 150px toolbar, the collapsed style applies once the
                    // offset reaches -300, leaving 300px visible.
                    boolean isWhiteTitle = (appBarLayout.getHeight() + verticalOffset) <= mToolbar.getHeight() * 2;

                    if (isWhiteTitle) {
                        // Where light status-bar mode is not supported, a black status bar is
                        // applied first, before light mode is requested.
                        if (!FZSystemBarHelper.isStatusBarLightModeSupported())
                            FZSystemBarHelper.applyStatusBarColor(mActivity, Color.BLACK, 0);
                        FZSystemBarHelper.setStatusBarLightMode(mActivity);
                        mImgBackNormal.setVisibility(View.GONE);
                        mImgShareNormal.setVisibility(View.GONE);
                        mImgBack.setVisibility(View.VISIBLE);
                        mImgShare.setVisibility(View.VISIBLE);
                    } else {
                        // Expanded state: transparent status bar without light mode, with the
                        // normal icon set shown and the title hidden.
                        FZSystemBarHelper.applyStatusBarColor(mActivity, Color.TRANSPARENT, 0);
                        FZSystemBarHelper.clearStatusBarLightMode(mActivity);
                        mImgBackNormal.setVisibility(View.VISIBLE);
                        mImgShareNormal.setVisibility(View.VISIBLE);
                        mImgBack.setVisibility(View.GONE);
                        mImgShare.setVisibility(View.GONE);
                    }
                    mTvTitle.setVisibility(isWhiteTitle ? View.VISIBLE : View.GONE);
                }
            }
        });
        initEmptyView((ViewGroup) rootView);
        return rootView;
    }

    /**
     * Releases the ButterKnife bindings after the parent tears down the view.
     */
    @Override public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the overlay with a resource background colour and attaches it to the root view; its
     * retry button asks the presenter to load the strategy again.
     */
    private void initEmptyView(ViewGroup rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 31760, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        emptyView = new FZEmptyView(mActivity);
        emptyView.getView().setBackgroundColor(getResources().getColor(2131099743));
        emptyView.attachToContainer(rootView);
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31775, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.loadStrategy();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Hides the overlay's loading indicator for any value of isLoading.
     */
    @Override public void setLoadingState(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31767, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        emptyView.hideLoading();
    }

    /**
     * Fills the header from the loaded info and then passes that same object to the description
     * page and the content page; a null argument leaves everything unchanged.
     */
    @Override public void showStrategyDetail(FZStrategyDetailInfo dubbingStrategyInfo) {
        if (PatchProxy.proxy(new Object[]{dubbingStrategyInfo}, this, changeQuickRedirect, false, 31761, new Class[]{FZStrategyDetailInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (dubbingStrategyInfo != null) {
            ViewGroup.LayoutParams layoutParams = mImgStrategyCover.getLayoutParams();
            // Keeps the cover at a 375:220 ratio to screen width; a 1080px screen gives 1080 * 220
            // / 375 = 633px in integer arithmetic.
            layoutParams.height = FZScreenUtils.getScreenWidth(mActivity) * 220 / 375;
            mImgStrategyCover.setLayoutParams(layoutParams);
            FZImageLoadHelper.create().loadImage(this, mImgStrategyCover, dubbingStrategyInfo.strate_pic, 2131232558, 2131232558);
            mTvLearnCount.setText("学习：" + dubbingStrategyInfo.getFormatStudyNum());
            mTvAlbumTitle.setText(getString(2131823516, dubbingStrategyInfo.album_title));
            mTvTitle.setText(2131823514);

            // The buy bar shows only while the album is not yet bought.
            mLayoutBuy.setVisibility(dubbingStrategyInfo.isBuy() ? View.GONE : View.VISIBLE);

            Spannable spannableString = new SpannableStringBuilder(dubbingStrategyInfo.strate_price + "元");
            // The size span covers every character but the last, so for "19.9元" (length 5) indices
            // 0 to 4 render at 20dp and the unit character keeps the default size.
            spannableString.setSpan(new AbsoluteSizeSpan(FZScreenUtils.dp2px(mActivity, 20)), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPrice.setText(spannableString);

            mTvStartBuy.setText(getString(2131823482));
            // VIP-free albums show a free label for the VIP price, and VIP users also get a
            // different button label; other albums show the formatted VIP price.
            if (dubbingStrategyInfo.isVipFree()) {
                if (FZLoginManager.getInstance().getUser().isVip()) {
                    mTvStartBuy.setText(getString(2131823486));
                }
                mTvVipPrice.setText(getString(2131824285));
            } else {
                mTvVipPrice.setText(getString(2131824288, dubbingStrategyInfo.strate_vip_price));
            }

            // With a teacher, the card and divider show and teacherId is stored for the click
            // handler; without one, both are hidden.
            if (dubbingStrategyInfo.hasTeacher()) {
                mTvName.setText(dubbingStrategyInfo.getNickname());
                mTvId.setText(getString(2131823244, dubbingStrategyInfo.getQId()));
                FZImageLoadHelper.create().loadCircleImage(this, mImgHead, dubbingStrategyInfo.getAvatar());
                teacherId = dubbingStrategyInfo.getTeacherId();
                mLayoutTeacher.setVisibility(View.VISIBLE);
                mViewTeacherLine.setVisibility(View.VISIBLE);
            } else {
                mLayoutTeacher.setVisibility(View.GONE);
                mViewTeacherLine.setVisibility(View.GONE);
            }
            ((FZStrategyDescFragment)fragments.get(0)).showDescription(dubbingStrategyInfo);
            ((FZStrategyContentFragment)fragments.get(1)).showStrategyDetail(dubbingStrategyInfo);
        }
    }

    /**
     * Has an effect only when called before onCreateView, where the adapter is built.
     */
    public void setFragmentManager(FragmentManager manager) {
        this.fragmentManager = manager;
    }

    /**
     * Appends a page; call order decides the page index, so the description page must be added
     * before the content page.
     */
    public void addFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 31766, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragments.add(fragment);
    }

    /**
     * Pager adapter over the shared fragment list; it keeps no copy, so the list's order and size
     * are exactly the pages shown.
     */
    public class StrategyAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        private List<Fragment> fragments;

        public StrategyAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * Page count is the current size of the shared list, which is 2 when both pages have been
         * added.
         */
        @Override public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31777, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        /**
         * Returns the fragment at that index of the list; an index outside the list throws
         * IndexOutOfBoundsException.
         */
        @Override public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 31776, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }


    }
}
