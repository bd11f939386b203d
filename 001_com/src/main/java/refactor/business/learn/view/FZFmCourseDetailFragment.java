/*
 * Shows the detail screen of an audio course: a collapsing header with cover, teacher and price,
 * buttons for collect, subscribe and learn plan, and a tabbed pager with three titles whose pages
 * come from the host. The class is the view for a presenter (mPresenter) that loads the course and
 * calls back bindDetail, the update* methods and the show*Result methods, and click and event
 * handlers read the current detail back through getCourseDetail(). The host must call addFragment,
 * and optionally setFragmentManager, before the view is built and the detail is bound, because the
 * pager starts empty and is filled only once, in the first bindDetail. Purchases open a pay
 * screen, coupons arrive through onActivityResult or an EventBus event, and player state changes
 * swap the header play icons. Most methods first offer the call to PatchProxy and return early
 * when it reports the call as handled.
 */
package refactor.business.learn.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.share.IShareIcon;
import com.fz.module.common.ui.share.ShareDialog;
import com.fz.module.common.ui.share.ShareIcon;
import com.fz.module.common.ui.share.ShareListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.group.shareToGroup.GroupListShareActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.audioPlay.FZAudioHistory;
import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.audioPlay.FZAudioPlaysevice;
import refactor.business.audioPlay.FZIAudio;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.event.FZEventGetCouponSuc;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.learn.contract.FZFmCourseDetailContract;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learn.model.bean.FZFmCourseDetail;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.coupon.FZCouponGetActivty;
import refactor.business.me.coupon.FZCouponGetInfoVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsConstant;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZFmCourseDetailFragment extends FZBaseFragment<FZFmCourseDetailContract.Presenter> implements FZFmCourseDetailContract.View, FZAudioPlaysevice.AudioPlayListener {
    /**
     * Hook passed to each PatchProxy.proxy call in the outer class's methods; when a call reports
     * isSupported, the method returns at once, using the proxy's result for non-void methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131296404)
    public AppBarLayout mAppbar;
    @BindView(2131296725)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(2131297550)
    ImageView mImgBack;
    @BindView(2131297554)
    ImageView mImgBackNormal;
    @BindView(2131297558)
    ImageView mImgBg;
    @BindView(2131297662)
    ImageView mImgHead;
    @BindView(2131297755)
    ImageView mImgPlay;
    @BindView(2131297761)
    ImageView mImgPlayNormal;
    @BindView(2131297825)
    ImageView mImgShare;
    @BindView(2131297828)
    ImageView mImgShareNormal;
    @BindView(2131298414)
    View mLayoutCollect;
    @BindView(2131298424)
    View mLayoutContent;
    @BindView(2131298220)
    LinearLayout mLayoutCoupon;
    @BindView(2131298535)
    View mLayoutLearnPlan;
    @BindView(2131298619)
    RelativeLayout mLayoutPrice;
    @BindView(2131298706)
    View mLayoutSubscribe;
    @BindView(2131298721)
    View mLayoutTeacher;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(2131299631)
    ProgressBar mProgressBar;
    @BindView(2131300431)
    TabLayout mTabs;
    @BindString(2131821005)
    String mTitleContent;
    @BindString(2131821006)
    String mTitleEvaluate;
    @BindString(2131821009)
    String mTitleIntroduce;
    @BindView(2131300700)
    Toolbar mToolbar;
    @BindView(2131301195)
    TextView mTvAudioCount;
    @BindView(2131301238)
    TextView mTvBuy;
    @BindView(2131301311)
    TextView mTvCollect;
    @BindView(2131301648)
    TextView mTvId;
    @BindView(2131301722)
    TextView mTvLearnPlan;
    @BindView(2131301851)
    TextView mTvName;
    @BindView(2131302015)
    TextView mTvPrice;
    @BindView(2131302212)
    TextView mTvSoldOut;
    @BindView(2131302216)
    TextView mTvSortFm;
    @BindView(2131302280)
    TextView mTvSubscribe;
    @BindView(2131302307)
    TextView mTvTag;
    @BindView(2131302369)
    TextView mTvTitle;
    @BindView(2131302477)
    TextView mTvVipPrice;
    @BindView(2131302837)
    ViewPager mViewPager;
    @BindView(2131302849)
    View mViewPriceLine;
    @BindView(2131302875)
    View mViewTeacherLine;
    /**
     * Optional manager for the pager adapter, set through setFragmentManager; setupViewPager falls
     * back to the child fragment manager while it is null, so it only takes effect if set before
     * onCreateView.
     */
    private FragmentManager fragmentManager;
    private String coverPic;
    /**
     * Pages registered through addFragment; they stay off the pager until the first bindDetail
     * copies them into pageFragments.
     */
    private List<Fragment> fragments;
    /**
     * The same list instance handed to CourseAdapter, so adding to it changes the adapter's data;
     * it stays empty until the first bindDetail.
     */
    private List<Fragment> pageFragments;
    /**
     * True when a last-played history entry existed at onCreate, or once any player state change
     * arrives; it decides whether the header play icons are shown.
     */
    private boolean hasAudio;
    /**
     * Set by the app bar offset listener: true when the visible part of the collapsing header is
     * at most twice the toolbar height. onStateChanged reads it to pick which play icon to reveal.
     */
    private boolean toolbarExpanded;
    /**
     * Titles for the three tabs, filled from the bound strings in setupViewPager and read by
     * CourseAdapter.getPageTitle.
     */
    private CharSequence[] titles = new CharSequence[3];
    private FZIntentCreator intentCreator;
    /**
     * Teacher uid from the last bound detail; the teacher row click does nothing while it is null.
     */
    private String teacherUid;
    /**
     * Current content order, either 0 or 1; toggleSortOrder flips it and passes the new value to
     * the content fragment.
     */
    private int sortOrder = 0;
    /**
     * Built by showShareDialog and reused by its listener: each channel rewrites targetUrl before
     * doShare reads the entity.
     */
    private ShareEntity shareEntity;
    /**
     * Created on the first bindDetail that has a gettable coupon and inflated into mLayoutCoupon
     * once; later binds only rebind the coupon.
     */
    FZCouponGetInfoVH couponGetInfoVH;
    /**
     * Guards the loading icon so that repeated loading states set the image only once, until a
     * reset state clears the flag.
     */
    private boolean audioLoading;
    Unbinder unbinder;

    public FZFmCourseDetailFragment() {
        this.fragments = new ArrayList();
        this.pageFragments = new ArrayList<Fragment>();
    }

    /**
     * Flips sortOrder between 0 and 1 and mirrors it in the sort label and its left icon, then
     * asks the content fragment to sortBy the new value; for example, from 0 the order becomes 1
     * and sortBy(1) is sent. A missing drawable resource is caught and printed, after sortOrder
     * and the label text have already changed.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void toggleSortOrder(int n) {
        if (PatchProxy.proxy(new Object[]{n}, this, changeQuickRedirect, false, 33720, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = null;
        try {
            if (this.sortOrder == 0) {
                this.sortOrder = 1;
                this.mTvSortFm.setText("\u5012\u5e8f");
                drawable = this.getResources().getDrawable(2131233140);
            } else {
                this.sortOrder = 0;
                this.mTvSortFm.setText("\u6b63\u5e8f");
                drawable = this.getResources().getDrawable(2131233139);
            }
            // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set
            // to its minimum size first; with empty bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            this.mTvSortFm.setCompoundDrawables(drawable, null, null, null);
            this.mPresenter.getContentFragment().sortBy(this.sortOrder);
            return;
        } catch (Resources.NotFoundException notFoundException) {
            notFoundException.printStackTrace();
            return;
        }
    }

    /**
     * Starts the pay screen for the whole course, and does nothing for a guest or before the
     * detail is loaded. The coupon goes into the PayDetail only when it exists and isCanUse() is
     * true; otherwise the same request is sent without it. The detail is then stored in the static
     * FZSensorsConstant.fmCourseDetail and a buy-click event is tracked, with is_vip sent as the
     * string "true" or "false" from is_vip >= 1.
     */
    private void buyCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33712, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseDetail fZFmCourseDetail = this.mPresenter.getCourseDetail();
        if (fZFmCourseDetail != null && !FZLoginManager.getInstance().isGuest()) {
            if (fZFmCourseDetail.coupon != null && fZFmCourseDetail.coupon.isCanUse()) {
                this.startActivity(BasePayActivity.createPayIntent(new PayDetail.Builder(fZFmCourseDetail.id).setTitle(fZFmCourseDetail.title).setDesc("\u5168\u90e8\u96c6\u6570").setInstruction(FZUtils.getString(this.mActivity, 2131823513)).setAmount(fZFmCourseDetail.audio_price).setDiscount(fZFmCourseDetail.audio_vip_price).setCoupon(fZFmCourseDetail.coupon).build(), 3));
            } else {
                this.startActivity(BasePayActivity.createPayIntent(new PayDetail.Builder(fZFmCourseDetail.id).setTitle(fZFmCourseDetail.title).setDesc("\u5168\u90e8\u96c6\u6570").setInstruction(FZUtils.getString(this.mActivity, 2131823513)).setAmount(fZFmCourseDetail.audio_price).setDiscount(fZFmCourseDetail.audio_vip_price).build(), 3));
            }
            FZSensorsConstant.fmCourseDetail = fZFmCourseDetail;
            FZSensorsTrack.trackEventWithPairs("course_page_buy_click", "show_comment_amount", 0, "course_id", fZFmCourseDetail.id + "", "course_name", fZFmCourseDetail.title, "course_type", "FM", "actual_payment_price_new2", Float.valueOf(fZFmCourseDetail.audio_price), "is_vip", (FZLoginManager.getInstance().getUser().is_vip >= 1) + "");
        }
    }

    /**
     * Builds the pager over pageFragments, which is still empty at this point; bindDetail fills it
     * later. It must run after ButterKnife has bound the title strings, so it is called after bind
     * in onCreateView.
     */
    private void setupViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titles[0] = this.mTitleIntroduce;
        this.titles[1] = this.mTitleContent;
        this.titles[2] = this.mTitleEvaluate;
        FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager == null) {
            fragmentManager = this.getChildFragmentManager();
        }
        CourseAdapter courseAdapter = new CourseAdapter(fragmentManager, this.pageFragments);
        this.mViewPager.setAdapter(courseAdapter);
        // A limit of 2 keeps up to two pages alive on each side of the current one, so with three
        // pages and page 1 selected all three stay created.
        this.mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates one tab per adapter page and takes the tab text from
        // getPageTitle.
        this.mTabs.setupWithViewPager(this.mViewPager);
    }

    /**
     * Shows the price row and fills the normal and VIP price texts. With a usable coupon, both
     * prices are first passed through coupon.couponMoney; a VIP-free course shows a fixed VIP text
     * instead of a number in either case. getCourseDetail() must already return a loaded detail.
     */
    private void updatePriceDisplay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseDetail fZFmCourseDetail = this.mPresenter.getCourseDetail();
        FZCoupon fZCoupon = fZFmCourseDetail.coupon;
        this.mLayoutPrice.setVisibility(View.VISIBLE);
        this.mViewPriceLine.setVisibility(View.VISIBLE);
        if (fZCoupon != null && fZCoupon.isCanUse()) {
            this.mTvPrice.setText(this.getString(2131821226, Float.valueOf(fZCoupon.couponMoney(fZFmCourseDetail.audio_price))));
            if (fZFmCourseDetail.isVipFree()) {
                this.mTvVipPrice.setText(this.getString(2131824285));
            } else {
                this.mTvVipPrice.setText(this.getString(2131824284, Float.valueOf(fZCoupon.couponMoney(fZFmCourseDetail.audio_vip_price))));
            }
        } else {
            this.mTvPrice.setText(this.getString(2131821226, Float.valueOf(fZFmCourseDetail.audio_price)));
            if (fZFmCourseDetail.isVipFree()) {
                this.mTvVipPrice.setText(this.getString(2131824285));
            } else {
                this.mTvVipPrice.setText(this.getString(2131824284, Float.valueOf(fZFmCourseDetail.audio_vip_price)));
            }
        }
        // Re-reads the formatted price and resizes only its last character to an absolute pixel
        // size; for a text of length 6 the span covers index 5 up to 6. Flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        String string2 = this.mTvPrice.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(this.getResources().getDimensionPixelSize(2131165514)), string2.length() - 1, string2.length(), 33);
        this.mTvPrice.setText((CharSequence) spannableStringBuilder);
    }

    /**
     * Builds a ShareEntity from the detail's share fields and a FZGroupShareInfo of type 12 for
     * in-app groups, then shows a dialog with eight icons. It returns without showing anything
     * when the detail is not loaded. The listener maps the chosen icon to a channel code for
     * ShareProxy.
     */
    private void showShareDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseDetail fZFmCourseDetail = this.mPresenter.getCourseDetail();
        FZGroupShareInfo fZGroupShareInfo = new FZGroupShareInfo();
        if (fZFmCourseDetail == null) return;
        this.shareEntity = new ShareEntity();
        this.shareEntity.targetUrl = fZFmCourseDetail.share_url;
        this.shareEntity.summary = fZFmCourseDetail.share_description;
        this.shareEntity.title = fZFmCourseDetail.share_title;
        this.shareEntity.imageUrl = fZFmCourseDetail.share_pic;
        fZGroupShareInfo.type = 12;
        fZGroupShareInfo.title = this.shareEntity.title;
        fZGroupShareInfo.content = this.shareEntity.summary;
        fZGroupShareInfo.picture = this.shareEntity.imageUrl;
        fZGroupShareInfo.id = fZFmCourseDetail.id;
        fZGroupShareInfo.url = fZFmCourseDetail.share_url;
        ShareDialog.Builder builder = new ShareDialog.Builder().addIcon(ShareIcon.WECHAT).addIcon(ShareIcon.CIRCLE).addIcon(ShareIcon.DING).addIcon(ShareIcon.QQ).addIcon(ShareIcon.QZONE).addIcon(ShareIcon.COPY).addIcon(ShareIcon.WEIBO).addIcon(ShareIcon.GROUP);
        builder.setListener(new ShareListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIconSelected(IShareIcon iShareIcon) {
                // Stays -1 for COPY and GROUP, so doShare is skipped for them; GROUP opens its own
                // screen instead.
                int n = -1;
                if (PatchProxy.proxy(new Object[]{iShareIcon}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33724, (Class[])new Class[]{IShareIcon.class}, (Class)Void.TYPE).isSupported) {
                    return;
                }
                switch ((ShareIcon)((Object)iShareIcon)) {
                    // DING shares with code 7 and keeps whatever targetUrl the entity already
                    // holds, with no fromType tag and no tracking event.
                    case DING: {
                        n = 7;
                        break;
                    }
                    case WECHAT: {
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "\u5fae\u4fe1", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                            // tracking failures must not block sharing
                        }
                        // The tag is added to the detail's own share URL, so a later choice in the
                        // same dialog replaces it rather than appending a second one.
                        FZFmCourseDetailFragment.this.shareEntity.targetUrl = FZFmCourseDetailFragment.this.appendFromType(fZFmCourseDetail.share_url, "WeChat");
                        n = 3;
                        break;
                    }
                    case CIRCLE: {
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "\u670b\u53cb\u5708", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                        }
                        FZFmCourseDetailFragment.this.shareEntity.targetUrl = FZFmCourseDetailFragment.this.appendFromType(fZFmCourseDetail.share_url, "circle");
                        n = 4;
                        break;
                    }
                    case QQ: {
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "QQ", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                        }
                        FZFmCourseDetailFragment.this.shareEntity.targetUrl = FZFmCourseDetailFragment.this.appendFromType(fZFmCourseDetail.share_url, "QQ");
                        n = 1;
                        break;
                    }
                    case QZONE: {
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "QQ\u7a7a\u95f4", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                        }
                        FZFmCourseDetailFragment.this.shareEntity.targetUrl = FZFmCourseDetailFragment.this.appendFromType(fZFmCourseDetail.share_url, "QQZone");
                        n = 2;
                        break;
                    }
                    case WEIBO: {
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "\u5fae\u535a", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                        }
                        n = 5;
                        FZFmCourseDetailFragment.this.shareEntity.targetUrl = FZFmCourseDetailFragment.this.appendFromType(fZFmCourseDetail.share_url, "sina");
                        break;
                    }
                    // COPY takes no action in this listener.
                    case COPY: {
                        break;
                    }
                    // The group tag is appended to fZGroupShareInfo.url itself, and the whole info
                    // object goes to the group list screen; the tracking event runs after that
                    // screen is started.
                    case GROUP: {
                        if (fZGroupShareInfo != null) {
                            fZGroupShareInfo.url = FZFmCourseDetailFragment.this.appendFromType(fZGroupShareInfo.url, "group");
                            FZFmCourseDetailFragment.this.requireActivity().startActivity(GroupListShareActivity.newIntent(FZFmCourseDetailFragment.this.requireContext(), fZGroupShareInfo));
                        }
                        try {
                            FZSensorsTrack.trackEventWithPairs("share_total", "share_manner", "\u5c0f\u7ec4", "share_title", fZGroupShareInfo != null ? fZGroupShareInfo.title : "");
                        } catch (Exception exception) {
                        }
                    }
                }
                // Only channels that set a code reach ShareProxy, each with the shared shareEntity
                // whose targetUrl was just rewritten.
                if (n != -1) {
                    FZFmCourseDetailFragment.this.doShare(FZFmCourseDetailFragment.this.shareEntity, n);
                }
            }
        });
        builder.create(this.requireContext()).show();
    }

    /**
     * Adds a fromType query parameter, using '&' when the URL already contains '?' and '?'
     * otherwise. For example, "page" with "QQ" gives "page?fromType=QQ", and "page?id=5" gives
     * "page?id=5&fromType=QQ". An input that FZUtils.isEmpty reports as empty comes back
     * unchanged.
     */
    private String appendFromType(String string2, String string3) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{string2, string3}, this, changeQuickRedirect, false, 33719, new Class[]{String.class, String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String)patchProxyResult.result;
        }
        if (FZUtils.isEmpty(string2)) {
            return string2;
        }
        if (string2.contains("?")) {
            return string2 + "&fromType=" + string3;
        }
        return string2 + "?fromType=" + string3;
    }

    /**
     * Picks one of two toasts: the first when bl is true, the second otherwise. For the PatchProxy
     * argument array the boolean is boxed as a Byte of 1 or 0.
     */
    @Override
    public void showCollectResult(boolean bl) {
        if (PatchProxy.proxy(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33706, (Class[])new Class[]{Boolean.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        if (bl) {
            this.showToast(2131820872);
            return;
        }
        this.showToast(2131820871);
    }

    /**
     * Same pattern as showCollectResult, using the subscribe result toasts.
     */
    @Override
    public void showSubscribeResult(boolean bl) {
        if (PatchProxy.proxy(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33707, (Class[])new Class[]{Boolean.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        if (bl) {
            this.showToast(2131820778);
            return;
        }
        this.showToast(2131820777);
    }

    /**
     * Accepts a coupon only when the result code is 100010 and the intent carries a result_coupon
     * extra; the request code is not checked. The coupon replaces the one on the loaded detail,
     * the price row is recomputed with it, and the purchase starts right away.
     */
    @Override
    public void onActivityResult(int n, int n2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{n, n2, intent}, this, changeQuickRedirect, false, 33716, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(n, n2, intent);
        if (n2 == 100010 && intent != null && intent.getSerializableExtra("result_coupon") != null) {
            this.mPresenter.getCourseDetail().coupon = (FZCoupon)intent.getSerializableExtra("result_coupon");
            this.updatePriceDisplay();
            this.buyCourse();
        }
    }

    /**
     * Creates the intent factory and records whether a last-played audio exists, before the view
     * is built, so onCreateView can show the play icon.
     */
    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 33693, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.intentCreator = AptIntent.create(FZIntentCreator.class);
        FZAudioHistory fZAudioHistory = FZAudioPlayManager.getInstance().getLastPlay();
        // A null history means nothing has been played, so hasAudio starts false and the play
        // icons stay hidden until a player state change arrives.
        boolean bl = fZAudioHistory != null;
        this.hasAudio = bl;
    }

    /**
     * Inflates and binds the layout, sizes the header, hooks the collapse listener, builds the
     * empty pager and registers on EventBus; the bound views are used only after ButterKnife.bind.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 33694, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View)patchProxyResult.result;
        }
        View view = layoutInflater.inflate(2131493382, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, view);
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above the toolbar gets top padding equal to the status bar height, so
            // its content sits below the status bar.
            this.mToolbar.setPadding(0, FZSystemBarHelper.getStatusBarHeight((Context)this.mActivity), 0, 0);
        }
        ViewGroup.LayoutParams layoutParams = this.mImgBg.getLayoutParams();
        // Keeps the header image at a 375:220 width-to-height ratio; multiplying before dividing
        // keeps precision, so a 1080-pixel-wide screen gives 220 * 1080 / 375 = 633.6, which
        // truncates to 633.
        layoutParams.height = 220 * FZScreenUtils.getScreenWidth(this.mActivity) / 375;
        this.mImgBg.setLayoutParams(layoutParams);
        this.mImgShare.setColorFilter(ContextCompat.getColor(this.mActivity, 2131099714));
        // Switches the header chrome (status bar mode, icon sets, toolbar background, title color)
        // each time the app bar offset changes.
        this.mAppbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener(){
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int n) {
                if (PatchProxy.proxy(new Object[]{appBarLayout, n}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33722, (Class[])new Class[]{AppBarLayout.class, Integer.TYPE}, (Class)Void.TYPE).isSupported) {
                    return;
                }
                // Does nothing when the bound views are null, as they are after unbind in
                // onDestroyView.
                if (FZFmCourseDetailFragment.this.mCollapsingToolbar == null || FZFmCourseDetailFragment.this.mToolbar == null) {
                    return;
                }
                // The offset is 0 when fully expanded and grows negative while collapsing, so n
                // plus the header height is the visible height. With a 600 px header and a 150 px
                // toolbar, the flag turns true once the offset reaches -300, since 300 <= 300.
                FZFmCourseDetailFragment.this.toolbarExpanded = n + FZFmCourseDetailFragment.this.mCollapsingToolbar.getHeight() <= FZFmCourseDetailFragment.this.mToolbar.getHeight() * 2;
                // In this state the status bar goes into light mode, the first icon set shows and
                // the toolbar turns transparent; the play icons switch only when hasAudio is true,
                // so a page with no playback history keeps them hidden.
                if (FZFmCourseDetailFragment.this.toolbarExpanded) {
                    // When light status bar mode is not supported, a status bar color is applied
                    // before setting light mode.
                    if (!FZSystemBarHelper.isStatusBarLightModeSupported()) {
                        FZSystemBarHelper.applyStatusBarColor(FZFmCourseDetailFragment.this.mActivity, -16777216, 0.0f);
                    }
                    FZSystemBarHelper.setStatusBarLightMode(FZFmCourseDetailFragment.this.mActivity);
                    FZFmCourseDetailFragment.this.mImgBack.setVisibility(View.VISIBLE);
                    FZFmCourseDetailFragment.this.mImgBackNormal.setVisibility(View.GONE);
                    FZFmCourseDetailFragment.this.mImgShare.setVisibility(View.VISIBLE);
                    FZFmCourseDetailFragment.this.mImgShareNormal.setVisibility(View.GONE);
                    if (FZFmCourseDetailFragment.this.hasAudio) {
                        FZFmCourseDetailFragment.this.mImgPlay.setVisibility(View.VISIBLE);
                        FZFmCourseDetailFragment.this.mImgPlayNormal.setVisibility(View.GONE);
                    }
                    FZFmCourseDetailFragment.this.mToolbar.setBackgroundColor(0);
                } else {
                    // The reverse state: status bar color and light mode are cleared, the
                    // alternate icon set shows, and the toolbar gets a drawable background.
                    FZSystemBarHelper.applyStatusBarColor(FZFmCourseDetailFragment.this.mActivity, 0, 0.0f);
                    FZSystemBarHelper.clearStatusBarLightMode(FZFmCourseDetailFragment.this.mActivity);
                    FZFmCourseDetailFragment.this.mImgBack.setVisibility(View.GONE);
                    FZFmCourseDetailFragment.this.mImgBackNormal.setVisibility(View.VISIBLE);
                    FZFmCourseDetailFragment.this.mImgShare.setVisibility(View.GONE);
                    FZFmCourseDetailFragment.this.mImgShareNormal.setVisibility(View.VISIBLE);
                    if (FZFmCourseDetailFragment.this.hasAudio) {
                        FZFmCourseDetailFragment.this.mImgPlay.setVisibility(View.GONE);
                        FZFmCourseDetailFragment.this.mImgPlayNormal.setVisibility(View.VISIBLE);
                    }
                    FZFmCourseDetailFragment.this.mToolbar.setBackgroundResource(2131231996);
                }
                // The title color follows the same flag, so it changes together with the icons.
                FZFmCourseDetailFragment.this.mTvTitle.setTextColor(ContextCompat.getColor(FZFmCourseDetailFragment.this.mActivity, FZFmCourseDetailFragment.this.toolbarExpanded ? 2131099730 : 2131100200));
            }
        });
        // Runs after bind, so the title strings, the pager and the tabs already exist.
        this.setupViewPager();
        // The alternate play icon matches the starting, uncollapsed header.
        if (this.hasAudio) {
            this.mImgPlayNormal.setVisibility(View.VISIBLE);
        }
        // Registered here and unregistered in onDestroyView, so coupon events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Undoes the registrations: the ButterKnife bindings, the audio listener added in
     * onViewCreated and the EventBus subscription from onCreateView.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        this.unbinder.unbind();
        FZAudioPlayManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a newly obtained coupon on the main thread, stores it on the loaded detail and
     * hides the coupon block. Any exception is swallowed and the event is dropped; the price row
     * is not recomputed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventGetCouponSuc fZEventGetCouponSuc) {
        if (PatchProxy.proxy(new Object[]{fZEventGetCouponSuc}, this, changeQuickRedirect, false, 33714, new Class[]{FZEventGetCouponSuc.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.mPresenter.getCourseDetail().coupon = fZEventGetCouponSuc.coupon;
            this.mLayoutCoupon.setVisibility(View.GONE);
            return;
        } catch (Exception exception) {
            return;
        }
    }

    /**
     * After login, shows the progress bar, hides the content and calls subscribe() from the base
     * fragment; bindDetail hides the progress bar again.
     */
    @Override
    public void onLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onLoginSuccess();
        this.mProgressBar.setVisibility(View.VISIBLE);
        this.mLayoutContent.setVisibility(View.GONE);
        this.subscribe();
    }

    /**
     * One handler for thirteen view ids, branched on getId(). Each case but one returns; the case
     * for the id bound to mTvBuy has no body, so control leaves the switch and reaches buyCourse
     * at the end.
     */
    @OnClick(value={2131297550, 2131301238, 2131298721, 2131297825, 2131297755, 2131297554, 2131297828, 2131297761, 2131298414, 2131298706, 2131298535, 2131301931, 2131302216})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33711, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FZFmCourseDetail fZFmCourseDetail = this.mPresenter.getCourseDetail();
        switch (view.getId()) {
            default: {
                return;
            }
            // This id is not bound to a field here; it opens VIP payment with the host activity's
            // page name.
            case 2131301931: {
                FZVipPayActivity.createJumpIntent(this.getContext(), this.getHoldingActivity().getPageName(), null, null).start();
                return;
            }
            // Opens the teacher's home page; does nothing until a detail has set teacherUid.
            case 2131298721: {
                String string2 = this.teacherUid;
                if (string2 == null) return;
                this.startActivity(this.intentCreator.personHomeActivity(this.mActivity, string2));
                return;
            }
            // Subscribing is allowed only when isCanSubscribe() is true; guests are ignored
            // without a message, and a course that cannot be subscribed shows a toast instead.
            case 2131298706: {
                if (fZFmCourseDetail.isCanSubscribe()) {
                    if (FZLoginManager.getInstance().isGuest()) return;
                    this.mPresenter.subscribeCourse();
                    return;
                }
                ToastUtils.show("\u5df2\u5b8c\u7ed3\u7684\u97f3\u9891\u4e0d\u80fd\u8ba2\u9605\u54e6");
                return;
            }
            // A course already in the plan only shows a toast; otherwise the presenter adds it and
            // a click event with page and element fields is tracked, and any tracking exception is
            // ignored.
            case 2131298535: {
                if (this.mPresenter.getCourseDetail().isAddPlan()) {
                    ToastUtils.show("\u5df2\u7ecf\u6dfb\u52a0\u5b66\u4e60\u4e86\u54e6~");
                    return;
                }
                this.mPresenter.addLearnPlan();
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("event_type", "\u70b9\u51fb");
                    hashMap.put("page", "\u542c\u529b\u9875");
                    hashMap.put("page_title", this.mPresenter.getCourseDetail().title);
                    hashMap.put("page_from", "\u9996\u9875");
                    hashMap.put("elements_type", "\u6309\u94ae");
                    hashMap.put("elements_content", "\u6dfb\u52a0\u5b66\u4e60");
                    hashMap.put("elements_relational_content", "" + this.mPresenter.getCourseDetail().id);
                    FZSensorsTrack.trackEventMap("app_page_click", hashMap);
                    return;
                } catch (Exception exception) {
                    return;
                }
            }
            // Guests are ignored. The collection event is tracked only when isCollected() reports
            // false right after collect() is called.
            case 2131298414: {
                if (FZLoginManager.getInstance().isGuest()) return;
                this.mPresenter.collect();
                if (this.mPresenter.getCourseDetail().isCollected()) return;
                FZSensorsTrack.trackEventWithPriceFields("collection", "collection_type", "FM", "course_name", this.mPresenter.getCourseDetail().title + "", "course_id", this.mPresenter.getCourseDetail().id, "is_cooperate", false);
                return;
            }
            // The share icons of both header states open the same dialog.
            case 2131297828: 
            case 2131297825: {
                this.showShareDialog();
                return;
            }
            // Opens the player screen and resumes from the last history entry: seek is always
            // requested, with the entry's album, position and duration. The course's content list
            // and detail are attached only when the history belongs to this course and the
            // presenter's list is not empty, and the cover goes along as the albumPic extra.
            case 2131297761: 
            case 2131297755: {
                if (fZFmCourseDetail == null) return;
                FZFmCourseAudioDetail fZFmCourseAudioDetail = new FZFmCourseAudioDetail();
                FZAudioHistory fZAudioHistory = FZAudioPlayManager.getInstance().getLastPlay();
                if (fZFmCourseDetail.id.equals(fZAudioHistory.albumId) && !this.mPresenter.getContentList().isEmpty()) {
                    fZFmCourseAudioDetail.fmCourseContentList = this.mPresenter.getContentList();
                    fZFmCourseAudioDetail.fmCourseDetail = fZFmCourseDetail;
                }
                fZFmCourseAudioDetail.isNeedSeek = true;
                fZFmCourseAudioDetail.currentDuration = fZAudioHistory.currentDuration;
                fZFmCourseAudioDetail.fmCourseId = fZAudioHistory.albumId;
                fZFmCourseAudioDetail.position = fZAudioHistory.position;
                this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(this.mActivity, fZFmCourseAudioDetail).putExtra("albumPic", this.coverPic));
                return;
            }
            // The back icons of both header states close the host activity.
            case 2131297554: 
            case 2131297550: {
                this.mActivity.finish();
                return;
            }
            // Flips the content order between its two values.
            case 2131302216: {
                this.toggleSortOrder(this.sortOrder);
                return;
            }
            case 2131301238: 
        }
        // Reached only from the mTvBuy id, since every other case returns.
        this.buyCourse();
    }

    /**
     * Adds this fragment as a player listener once the view exists, so onStateChanged can change
     * the play icons; it is removed in onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 33695, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, bundle);
        FZAudioPlayManager.getInstance().addListener(this);
    }

    /**
     * Applies a loaded detail. A sold-out course opens the sold-out screen and finishes the host,
     * with a literal label when cid is 2 and a string resource otherwise. Any other course fills
     * the header, teacher row, price, tag, collect, subscribe, coupon and learn-plan views.
     */
    @Override
    public void bindDetail(FZFmCourseDetail fZFmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fZFmCourseDetail}, this, changeQuickRedirect, false, 33699, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mProgressBar.setVisibility(View.GONE);
        this.mLayoutContent.setVisibility(View.VISIBLE);
        if (fZFmCourseDetail.isSoldOut()) {
            String string2 = fZFmCourseDetail.cid == 2 ? "\u542c\u529b" : this.getString(2131821229);
            this.startActivity(AptIntent.create(FZIntentCreator.class).fmCourseSoldOutActivity(this.mActivity, string2));
            this.finish();
            return;
        }
        // Only the first bind copies the registered pages. Because pageFragments is the adapter's
        // own list, notifyDataSetChanged is needed, and page 1 (the second tab) is then selected;
        // later binds keep the pages as they are.
        if (this.pageFragments.isEmpty()) {
            this.pageFragments.addAll(this.fragments);
            this.mViewPager.getAdapter().notifyDataSetChanged();
            this.mViewPager.setCurrentItem(1);
        }
        this.mTvTitle.setText(fZFmCourseDetail.title);
        // Kept for the play button, which passes it to the player screen as albumPic.
        this.coverPic = fZFmCourseDetail.pic;
        FZImageLoadHelper.create().loadImage(this.mActivity, this.mImgBg, fZFmCourseDetail.pic);
        FZImageLoadHelper.create().loadCircleImage(this.mActivity, this.mImgHead, fZFmCourseDetail.tch_avatar);
        if (fZFmCourseDetail.isShowTeacher()) {
            this.mLayoutTeacher.setVisibility(View.VISIBLE);
            this.mTvName.setText(fZFmCourseDetail.tch_name);
            this.mTvId.setText(this.getString(2131823244, new Object[]{fZFmCourseDetail.tch_id}));
            this.mViewTeacherLine.setVisibility(View.VISIBLE);
        } else {
            this.mLayoutTeacher.setVisibility(View.GONE);
            this.mViewTeacherLine.setVisibility(View.GONE);
        }
        // A bought course hides the price row; otherwise updatePriceDisplay shows it and fills it.
        if (fZFmCourseDetail.isBuy()) {
            this.mLayoutPrice.setVisibility(View.GONE);
            this.mViewPriceLine.setVisibility(View.GONE);
        } else {
            this.updatePriceDisplay();
        }
        this.teacherUid = fZFmCourseDetail.tch_uid;
        // The tag changes only for VIP users: it shows when the course is VIP-free but not free
        // for everyone. For other users its visibility is left as it was.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            TextView textView = this.mTvTag;
            boolean bl = fZFmCourseDetail.isVipFree() && !fZFmCourseDetail.isNormalFree();
            textView.setVisibility(bl ? View.VISIBLE : View.GONE);
        }
        // Runs on every bind, after the pages were added, so the tab strip has children; each tab
        // gets 20 dp margins on both sides.
        this.setTabSpacing(this.mTabs, 20, 20);
        this.updateCollectState(fZFmCourseDetail);
        this.updateSubscribeState(fZFmCourseDetail);
        FZCoupon fZCoupon = fZFmCourseDetail.coupon;
        // The coupon block is built only for a coupon that isCanGet(); tapping it opens the coupon
        // screen for a result with request code 0, and that result comes back through
        // onActivityResult.
        if (fZCoupon != null && fZCoupon.isCanGet()) {
            if (this.couponGetInfoVH == null) {
                this.couponGetInfoVH = new FZCouponGetInfoVH(new FZCouponGetInfoVH.CouponGetInfoListener(){
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGetCoupon(FZCoupon fZCoupon) {
                        if (PatchProxy.proxy(new Object[]{fZCoupon}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33723, (Class[])new Class[]{FZCoupon.class}, (Class)Void.TYPE).isSupported) {
                            return;
                        }
                        FZFmCourseDetailFragment.this.startActivityForResult(FZCouponGetActivty.createDetailIntent(FZFmCourseDetailFragment.this.mActivity, fZCoupon.coupon_id, true), 0);
                    }
                });
                this.couponGetInfoVH.inflateInto(this.mLayoutCoupon);
            }
            // Rebinds on every bind, so the block always shows the detail's current coupon.
            this.couponGetInfoVH.bindCoupon(fZFmCourseDetail.coupon, 0);
        }
        this.updateLearnPlanState(fZFmCourseDetail);
    }

    /**
     * Repeats the bought-course and VIP-tag visibility rules of bindDetail, then sends a page view
     * event. The course type and entrance come from the host activity's intent extras "title" and
     * "isFrom", and the present-price field is sent the same audio_price as the list price.
     */
    @Override
    public void trackPageView(FZFmCourseDetail fZFmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fZFmCourseDetail}, this, changeQuickRedirect, false, 33701, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fZFmCourseDetail.isBuy()) {
            this.mLayoutPrice.setVisibility(View.GONE);
            this.mViewPriceLine.setVisibility(View.GONE);
        }
        if (FZLoginManager.getInstance().getUser().isVip()) {
            TextView textView = this.mTvTag;
            // 0 and 8 are View.VISIBLE and View.GONE.
            int n = fZFmCourseDetail.isVipFree() && !fZFmCourseDetail.isNormalFree() ? 0 : 8;
            textView.setVisibility(n);
        }
        FZSensorsTrack.trackEventWithPairs("coursedetail_page", "course_type", this.mActivity.getIntent().getStringExtra("title"), "course_id", fZFmCourseDetail.id + "", "course_name", fZFmCourseDetail.title + "", "course_price_new", Float.valueOf(fZFmCourseDetail.audio_price), "course_present_price_new", Float.valueOf(fZFmCourseDetail.audio_price), "course_vip_price_new", Float.valueOf(fZFmCourseDetail.audio_vip_price), "course_count", Integer.valueOf(fZFmCourseDetail.eps), "teacher_id", fZFmCourseDetail.tch_id, "teacher_name", fZFmCourseDetail.tch_name, "coursedetail_entrance", this.mActivity.getIntent().getStringExtra("isFrom"));
    }

    /**
     * The selected state, the background and the label all follow isCollected(), so the button
     * reflects the detail after each collect call.
     */
    @Override
    public void updateCollectState(FZFmCourseDetail fZFmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fZFmCourseDetail}, this, changeQuickRedirect, false, 33708, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvCollect.setSelected(fZFmCourseDetail.isCollected());
        if (fZFmCourseDetail.isCollected()) {
            this.mLayoutCollect.setBackgroundResource(2131231447);
            this.mTvCollect.setText(2131823659);
            return;
        }
        this.mLayoutCollect.setBackgroundResource(2131231446);
        this.mTvCollect.setText(2131823658);
    }

    /**
     * Same pattern as updateCollectState, with literal labels for the added and not-added states.
     */
    @Override
    public void updateLearnPlanState(FZFmCourseDetail fZFmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fZFmCourseDetail}, this, changeQuickRedirect, false, 33705, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvLearnPlan.setSelected(fZFmCourseDetail.isAddPlan());
        if (fZFmCourseDetail.isAddPlan()) {
            this.mLayoutLearnPlan.setBackgroundResource(2131231447);
            this.mTvLearnPlan.setText(" \u5df2\u6dfb\u52a0 ");
            return;
        }
        this.mLayoutLearnPlan.setBackgroundResource(2131231446);
        this.mTvLearnPlan.setText("\u6dfb\u52a0\u5b66\u4e60");
    }

    /**
     * Picks the success toast when bl is true and the failure toast otherwise.
     */
    @Override
    public void showOperationResult(boolean bl) {
        if (PatchProxy.proxy(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33703, (Class[])new Class[]{Boolean.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        if (bl) {
            this.showToast(2131824224);
            return;
        }
        this.showToast(2131824223);
    }

    /**
     * Same two-toast pattern, for the learn-plan add result.
     */
    @Override
    public void showAddResult(boolean bl) {
        if (PatchProxy.proxy(new Object[]{new Byte(bl ? (byte) 1 : (byte) 0)}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33702, (Class[])new Class[]{Boolean.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        if (bl) {
            this.showToast(2131823529);
            return;
        }
        this.showToast(2131823528);
    }

    // Reads the tab strip reflectively to give every tab equal weight and the given side margins (in dp).
    private void setTabSpacing(TabLayout tabLayout, int n, int n2) {
        // Works only when TabLayout declares a field named mTabStrip; when the field is missing or
        // cannot be read, the method returns without changes.
        if (PatchProxy.proxy(new Object[]{tabLayout, n, n2}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33697, (Class[])new Class[]{TabLayout.class, Integer.TYPE, Integer.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        Class<?> tabClass = tabLayout.getClass();
        LinearLayout linearLayout = null;
        Field field;
        try {
            field = tabClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException noSuchFieldException) {
            noSuchFieldException.printStackTrace();
            field = null;
        }
        if (field == null) return;
        field.setAccessible(true);
        try {
            linearLayout = (LinearLayout)field.get(tabLayout);
        } catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        // Margins are converted from dp to pixels with dp2px, so 20 dp on a density-3 screen comes
        // to about 60 px.
        int n3 = FZScreenUtils.dp2px((Context)this.mActivity, n);
        int n4 = FZScreenUtils.dp2px((Context)this.mActivity, n2);
        if (linearLayout == null) return;
        for (int n5 = 0; n5 < linearLayout.getChildCount(); ++n5) {
            View childView = linearLayout.getChildAt(n5);
            childView.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 and a height of -1 (MATCH_PARENT) gives each tab an equal
            // share of the strip; the padding is cleared first, so only the margins set the
            // spacing.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
            layoutParams.leftMargin = n3;
            layoutParams.rightMargin = n4;
            childView.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
            childView.invalidate();
        }
    }

    /**
     * Shows two counts. The first is n for a course that can still be subscribed and n2 otherwise,
     * and the second is always n2; for example (12, 30) shows 12 and 30 while the course is
     * subscribable, and 30 and 30 when it is not.
     */
    @Override
    public void updateAudioCount(int n, int n2) {
        if (PatchProxy.proxy(new Object[]{n, n2}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33709, (Class[])new Class[]{Integer.TYPE, Integer.TYPE}, (Class)Void.TYPE).isSupported) {
            return;
        }
        int n3 = this.mPresenter.getCourseDetail().isCanSubscribe() ? n : n2;
        this.mTvAudioCount.setText((CharSequence)this.getString(2131820650, new Object[]{n3, n2}));
    }

    /**
     * Must be called before the first bindDetail, which copies the pages only once.
     */
    public void addFragment(Fragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33698, (Class[])new Class[]{Fragment.class}, (Class)Void.TYPE).isSupported) {
            return;
        }
        this.fragments.add(fragment);
    }

    /**
     * Takes effect only if called before onCreateView, where setupViewPager reads it.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Three states. A subscribable course toggles the selection, background and label by
     * isSubscribed(); a course that cannot be subscribed and is not subscribed keeps the
     * unsubscribed label with the selected look; a course that cannot be subscribed but is
     * subscribed shows the subscribed look and also sends a course_subscribe event, ignoring any
     * exception from it.
     */
    @Override
    public void updateSubscribeState(FZFmCourseDetail fZFmCourseDetail) {
        if (PatchProxy.proxy(new Object[]{fZFmCourseDetail}, this, changeQuickRedirect, false, 33704, new Class[]{FZFmCourseDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fZFmCourseDetail.isCanSubscribe()) {
            this.mTvSubscribe.setSelected(fZFmCourseDetail.isSubscribed());
            if (fZFmCourseDetail.isSubscribed()) {
                this.mLayoutSubscribe.setBackgroundResource(2131231447);
                this.mTvSubscribe.setText(2131823534);
                return;
            }
            this.mLayoutSubscribe.setBackgroundResource(2131231446);
            this.mTvSubscribe.setText(2131823527);
            return;
        }
        if (!fZFmCourseDetail.isSubscribed()) {
            this.mTvSubscribe.setText(2131823527);
            this.mLayoutSubscribe.setBackgroundResource(2131231447);
            this.mTvSubscribe.setSelected(true);
            return;
        }
        this.mTvSubscribe.setSelected(fZFmCourseDetail.isSubscribed());
        this.mLayoutSubscribe.setBackgroundResource(2131231447);
        this.mTvSubscribe.setText(2131823534);
        try {
            FZSensorsTrack.trackEventWithPairs("course_subscribe", "course_type", this.mActivity.getIntent().getStringExtra("title"), "course_id", fZFmCourseDetail.id + "", "course_name", fZFmCourseDetail.title + "", "course_price_new", Float.valueOf(fZFmCourseDetail.audio_price), "course_present_price_new", Float.valueOf(fZFmCourseDetail.audio_price), "course_vip_price_new", Float.valueOf(fZFmCourseDetail.audio_vip_price), "course_count", Integer.valueOf(fZFmCourseDetail.eps), "teacher_id", fZFmCourseDetail.tch_id, "teacher_name", fZFmCourseDetail.tch_name, "coursedetail_entrance", this.mActivity.getIntent().getStringExtra("isFrom"));
            return;
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Progress updates are ignored; only state changes affect this screen.
     */
    @Override
    public void onProgress(FZIAudio fZIAudio, int n, int n2) {
    }

    /**
     * Any state change reveals one play icon, chosen by toolbarExpanded, and sets hasAudio. States
     * 0, 4, 5 and 9 clear audioLoading and reset both icons to the static play image, state 3 sets
     * the loading image once, and any other state changes no image.
     */
    @Override
    public void onStateChanged(FZIAudio fZIAudio, int n, String string2) {
        if (PatchProxy.proxy(new Object[]{fZIAudio, n, string2}, this, changeQuickRedirect, false, 33713, new Class[]{FZIAudio.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.toolbarExpanded) {
            this.mImgPlay.setVisibility(View.VISIBLE);
        } else {
            this.mImgPlayNormal.setVisibility(View.VISIBLE);
        }
        this.hasAudio = true;
        if (n != 0 && n != 9) {
            if (n == 3) {
                if (!this.audioLoading) {
                    this.audioLoading = true;
                    this.mImgPlay.setImageResource(2131233837);
                    this.mImgPlayNormal.setImageResource(2131233837);
                }
                return;
            }
            if (n != 4 && n != 5) {
                return;
            }
        }
        this.audioLoading = false;
        ImageLoader.getInstance().clear(this.mImgPlay);
        ImageLoader.getInstance().clear(this.mImgPlayNormal);
        this.mImgPlay.setImageResource(2131232475);
        this.mImgPlayNormal.setImageResource(2131232475);
    }

    /**
     * Sends the entity to ShareProxy on the given channel code; the outcome is reported through a
     * ToastShareCallback.
     */
    public void doShare(ShareEntity shareEntity, int n) {
        if (PatchProxy.proxy(new Object[]{shareEntity, n}, this, changeQuickRedirect, false, 33718, new Class[]{ShareEntity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ShareProxy.getInstance().share(this.requireActivity(), n, shareEntity, new ToastShareCallback(this.requireContext()));
    }

    /**
     * Pager adapter that keeps the list it is given rather than a copy, so its page count and
     * items follow the outer fragment's pageFragments.
     */
    public class CourseAdapter
    extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<Fragment> fragments;

        CourseAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            super(fragmentManager);
            this.fragments = list;
        }

        @Override
        public int getCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33726, (Class[])new Class[0], (Class)Integer.TYPE);
            if (patchProxyResult.isSupported) {
                return (Integer)patchProxyResult.result;
            }
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int n) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{n}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33725, (Class[])new Class[]{Integer.TYPE}, (Class)Fragment.class);
            if (patchProxyResult.isSupported) {
                return (Fragment)patchProxyResult.result;
            }
            return this.fragments.get(n);
        }

        @Override
        public CharSequence getPageTitle(int n) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{n}, (Object)this, (ChangeQuickRedirect)changeQuickRedirect, (boolean)false, (int)33727, (Class[])new Class[]{Integer.TYPE}, (Class)CharSequence.class);
            if (patchProxyResult.isSupported) {
                return (CharSequence)patchProxyResult.result;
            }
            // Titles come from the outer fragment's three-entry array; a position outside it gets
            // an empty title.
            if (FZAppUtils.isOutOfBounds(FZFmCourseDetailFragment.this.titles, n)) {
                return "";
            }
            return FZFmCourseDetailFragment.this.titles[n];
        }
    }

}
