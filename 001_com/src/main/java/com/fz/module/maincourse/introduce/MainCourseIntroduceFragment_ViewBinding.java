/*
 * Binds the views of the course-introduction fragment's layout to its fields and wires six
 * clickable views to its onViewClicked method. The constructor looks up each view by id, throwing
 * a descriptive exception if one is absent or of the wrong type; it keeps the clickable views in
 * its own fields and loads the tab titles from a string array. Every click listener, and unbind
 * too, first asks PatchProxy whether a replacement handles the call, and runs its own body only
 * when none does. unbind reverses the constructor and may be called once.
 */
package com.fz.module.maincourse.introduce;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.flyco.tablayout.CommonTabLayout;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.introduce.autoScroll.AutoPollRecyclerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseIntroduceFragment_ViewBinding implements Unbinder {
    /**
     * Consulted by PatchProxy.proxy in unbind; when the proxy reports the call as supported, the
     * normal unbind body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cleared to null by unbind, which is how a second unbind is detected.
     */
    private MainCourseIntroduceFragment target;
    /**
     * Kept so unbind can remove the listener later; each of these six fields holds a view that
     * received a click listener.
     */
    private View imgBackView;
    private View layoutTryToSeeView;
    private View layoutPriceView;
    private View layoutLookAllGroupView;
    private View bottomSelfBuyView;
    private View bottomGroupBuyView;

    @UiThread
    public MainCourseIntroduceFragment_ViewBinding(final MainCourseIntroduceFragment target, View source) {
        this.target = target;
        View view;
        // The description string names the field and method, and appears only in the exception
        // message thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it; a mismatch
        // throws with the field name in the message.
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        this.imgBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled on the main thread, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                // Each listener passes its own fixed int to PatchProxy.proxy, and onViewClicked
                // runs only when no replacement took the call. All six listeners forward to the
                // same onViewClicked, which must tell them apart by the id of v.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11423, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step for views that
        // need no listener.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", CommonTabLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.mRvOutline = Utils.findRequiredViewAsType(source, R.id.rv_outline, "field 'mRvOutline'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mTvTryToSee = Utils.findRequiredViewAsType(source, R.id.tv_try_to_see, "field 'mTvTryToSee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_try_to_see, "field 'mLayoutTryToSee' and method 'onViewClicked'");
        target.mLayoutTryToSee = Utils.castView(view, R.id.layout_try_to_see, "field 'mLayoutTryToSee'", FrameLayout.class);
        this.layoutTryToSeeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11424, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice' and method 'onViewClicked'");
        target.mLayoutPrice = Utils.castView(view, R.id.layout_price, "field 'mLayoutPrice'", FrameLayout.class);
        this.layoutPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11425, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // Bound as a plain View, so no type check is made.
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ViewGroup.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        target.mLayoutHavePrice = Utils.findRequiredView(source, R.id.layout_have_price, "field 'mLayoutHavePrice'");
        target.mTvBuyRightNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_right_now, "field 'mTvBuyRightNow'", TextView.class);
        // The layout's rv_group_booking must be an AutoPollRecyclerView, not a plain RecyclerView,
        // or the type check throws.
        target.mRvGroupBooking = Utils.findRequiredViewAsType(source, R.id.rv_group_booking, "field 'mRvGroupBooking'", AutoPollRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lv_look_all_group, "field 'mLayoutLookAllGroup' and method 'onViewClicked'");
        target.mLayoutLookAllGroup = Utils.castView(view, R.id.lv_look_all_group, "field 'mLayoutLookAllGroup'", LinearLayout.class);
        this.layoutLookAllGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11426, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'mGroupLayout'", LinearLayout.class);
        target.mIvGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'mIvGroupCover'", ImageView.class);
        target.mLayoutBottomGroup = Utils.findRequiredViewAsType(source, R.id.layout_bottom_group_booking, "field 'mLayoutBottomGroup'", LinearLayout.class);
        target.mTvSelfBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_self_buy_price, "field 'mTvSelfBuyPrice'", TextView.class);
        target.mTvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'mTvGroupPrice'", TextView.class);
        target.mTvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'mTvGroupTitle'", TextView.class);
        target.mReRvLayout = Utils.findRequiredViewAsType(source, R.id.re_rv_layout, "field 'mReRvLayout'", RelativeLayout.class);
        target.mLayoutFreeBottom = Utils.findRequiredViewAsType(source, R.id.layout_free_buy, "field 'mLayoutFreeBottom'", LinearLayout.class);
        target.mImgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'mImgPic'", SubsamplingScaleImageView.class);
        // This view and bottom_group_buy get only a click listener; the fragment has no field for
        // them, so unbind clears only the fields kept here.
        view = Utils.findRequiredView(source, R.id.bottom_self_buy, "method 'onViewClicked'");
        this.bottomSelfBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11427, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_group_buy, "method 'onViewClicked'");
        this.bottomGroupBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11428, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(v);
                }
            }
        });
        // Titles come from resources through the source view's context rather than from a view,
        // and unbind leaves this field set.
        target.mTitles = source.getContext().getResources().getStringArray(R.array.module_maincourse_introduce_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Uses the same patch check as the listeners, so a handled call skips the whole unbind,
        // including the double-unbind check.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11422, new Class[0], Void.TYPE).isSupported) {
            MainCourseIntroduceFragment target = this.target;
            // A second unbind finds target null and throws, because the first call cleared it.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // target is cleared first, so this binding no longer holds the fragment even
                // before the fragment's fields are nulled.
                this.target = null;
                target.mImgBack = null;
                target.mTabs = null;
                target.mWebView = null;
                target.mRvOutline = null;
                target.mScrollView = null;
                target.mTvTryToSee = null;
                target.mLayoutTryToSee = null;
                target.mLayoutPrice = null;
                target.mLayoutBottom = null;
                target.mLayoutContent = null;
                target.mTvPrice = null;
                target.mTvVipPrice = null;
                target.mLayoutHavePrice = null;
                target.mTvBuyRightNow = null;
                target.mRvGroupBooking = null;
                target.mLayoutLookAllGroup = null;
                target.mGroupLayout = null;
                target.mIvGroupCover = null;
                target.mLayoutBottomGroup = null;
                target.mTvSelfBuyPrice = null;
                target.mTvGroupPrice = null;
                target.mTvGroupTitle = null;
                target.mReRvLayout = null;
                target.mLayoutFreeBottom = null;
                target.mImgPic = null;
                // Listeners are removed before the view references are dropped, because each
                // anonymous listener holds the fragment; leaving one set would keep the fragment
                // reachable from its view.
                this.imgBackView.setOnClickListener(null);
                this.imgBackView = null;
                this.layoutTryToSeeView.setOnClickListener(null);
                this.layoutTryToSeeView = null;
                this.layoutPriceView.setOnClickListener(null);
                this.layoutPriceView = null;
                this.layoutLookAllGroupView.setOnClickListener(null);
                this.layoutLookAllGroupView = null;
                this.bottomSelfBuyView.setOnClickListener(null);
                this.bottomSelfBuyView = null;
                this.bottomGroupBuyView.setOnClickListener(null);
                this.bottomGroupBuyView = null;
            }
        }
    }
}
