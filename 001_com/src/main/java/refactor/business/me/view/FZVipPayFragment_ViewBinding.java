/*
 * Binds the views of the VIP payment fragment's layout to the fragment's fields and sends clicks
 * on six of those views to the fragment's single onClick method; unbind undoes all of it. The
 * constructor looks up every view at once under the given root. Each lookup is required, so a
 * missing id or a view of the wrong type makes construction fail instead of leaving a null field.
 * The six clickable views are also kept in this object's own fields, so unbind can remove their
 * listeners after it clears the fragment's fields. unbind may run only once per binding.
 */
package refactor.business.me.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.business.commonPay.base.PayWayLayout;
import refactor.common.baseUi.widget.FZObservableScrollView;

public class FZVipPayFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private FZVipPayFragment mTarget;

    /**
     * Each of these six fields holds a view that got a click listener in the constructor; it is
     * kept only so unbind can remove that listener.
     */
    private View mPayView;
    private View mAgreementView;
    private View mYiDongTipView;
    private View mImgBackView;
    private View mImgHelpView;
    private View mConcessionView;

    /**
     * source must be the fragment's inflated root, because every id is looked up under it,
     * including ids taken from the dub and learn module R classes.
     */
    public FZVipPayFragment_ViewBinding(final FZVipPayFragment target, View source) {
        mTarget = target;

        target.mRvPayPrice = Utils.findRequiredViewAsType(source, R.id.rv_pay_price, "field 'mRvPayPrice'", RecyclerView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", FZObservableScrollView.class);
        // Reused for each clickable view: the view is found first as a plain View and then cast
        // for the typed field, so the same instance can be stored, cast and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onClick'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        mPayView = view;
        // The debouncing listener drops repeated clicks that arrive before the first click has
        // finished being dispatched, so a fast double tap on pay reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners forward to the same target.onClick and pass the clicked view,
                // which is the only thing that tells the six sources apart in that shared handler.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
        target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
        mAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yidong_tip, "field 'mTvYiDongTip' and method 'onClick'");
        target.mTvYiDongTip = Utils.castView(view, R.id.tv_yidong_tip, "field 'mTvYiDongTip'", TextView.class);
        mYiDongTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These title-bar ids come from other modules' R classes, but the views must still sit
        // inside source or construction fails.
        target.mLayoutTitle = Utils.findRequiredView(source, com.fz.module.dub.R.id.layout_title, "field 'mLayoutTitle'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, com.fz.module.dub.R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, com.fz.module.learn.R.id.view_line, "field 'mViewLine'");
        view = Utils.findRequiredView(source, com.fz.module.dub.R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, com.fz.module.dub.R.id.img_back, "field 'mImgBack'", ImageView.class);
        mImgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        view = Utils.findRequiredView(source, R.id.img_help, "field 'mImgHelp' and method 'onClick'");
        target.mImgHelp = Utils.castView(view, R.id.img_help, "field 'mImgHelp'", ImageView.class);
        mImgHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mLayoutCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mLayoutCover'");
        target.mViewConcessionSplit = Utils.findRequiredView(source, R.id.view_concession_split, "field 'mViewConcessionSplit'");
        view = Utils.findRequiredView(source, R.id.layout_concession, "field 'mLayoutConcession' and method 'onClick'");
        // There is no cast here because the field takes a plain View, unlike the other clickable
        // views.
        target.mLayoutConcession = view;
        mConcessionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mImgCheckConcession = Utils.findRequiredViewAsType(source, R.id.img_check_concession, "field 'mImgCheckConcession'", ImageView.class);
        target.mTvConcessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_concession_title, "field 'mTvConcessionTitle'", TextView.class);
        target.mTvConcessionCount = Utils.findRequiredViewAsType(source, R.id.tv_concession_count, "field 'mTvConcessionCount'", TextView.class);
        target.mTvConcessionDesc = Utils.findRequiredViewAsType(source, R.id.tv_concession_desc, "field 'mTvConcessionDesc'", TextView.class);
        target.mViewPrivilegeSplit = Utils.findRequiredView(source, R.id.view_privilege_split, "field 'mViewPrivilegeSplit'");
        target.mTvPrivilegeTitle = Utils.findRequiredViewAsType(source, R.id.tv_privilege_title, "field 'mTvPrivilegeTitle'", TextView.class);
        target.mRvVipPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_vip_privilege, "field 'mRvVipPrivilege'", RecyclerView.class);
        target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.layoutCoupon, "field 'mLayoutCoupon'", LinearLayout.class);
        target.mPayWayLayout = Utils.findRequiredViewAsType(source, R.id.layout_pay_way, "field 'mPayWayLayout'", PayWayLayout.class);
    }

    @Override
    public void unbind() {
        FZVipPayFragment target = mTarget;
        // A second call, or any call after the binding was cleared, throws rather than quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;

        // Setting the fragment's view fields to null lets the views be garbage-collected even if
        // the fragment object itself is kept.
        target.mRvPayPrice = null;
        target.mScrollView = null;
        target.mTvPay = null;
        target.mTvAgreement = null;
        target.mTvYiDongTip = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mViewLine = null;
        target.mImgBack = null;
        target.mImgHelp = null;
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvTip = null;
        target.mLayoutCover = null;
        target.mViewConcessionSplit = null;
        target.mLayoutConcession = null;
        target.mImgCheckConcession = null;
        target.mTvConcessionTitle = null;
        target.mTvConcessionCount = null;
        target.mTvConcessionDesc = null;
        target.mViewPrivilegeSplit = null;
        target.mTvPrivilegeTitle = null;
        target.mRvVipPrivilege = null;
        target.mLayoutCoupon = null;
        target.mPayWayLayout = null;

        // Each listener is an anonymous class that holds the fragment, so removing it stops the
        // views from keeping the fragment reachable; the stored views are then dropped as well.
        mPayView.setOnClickListener(null);
        mPayView = null;
        mAgreementView.setOnClickListener(null);
        mAgreementView = null;
        mYiDongTipView.setOnClickListener(null);
        mYiDongTipView = null;
        mImgBackView.setOnClickListener(null);
        mImgBackView = null;
        mImgHelpView.setOnClickListener(null);
        mImgHelpView = null;
        mConcessionView.setOnClickListener(null);
        mConcessionView = null;
    }
}
