/*
 * Connects the payment screen's layout to FZPayActivity: the constructor looks up each required
 * view in the source hierarchy, stores it in the activity's fields, and attaches click listeners
 * that all forward to the activity's single onClick(View). The six clickable views are also kept
 * in this object so that unbind() can detach their listeners. unbind() clears every activity field
 * and listener and may run only once per binding. Each method and listener first asks
 * PatchProxy.proxy whether to handle the call, and runs its own body only when the result is not
 * supported.
 */
package refactor.business.pay;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPayActivity_ViewBinding implements Unbinder {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; each anonymous listener
     * declares its own field of the same name, which its doClick passes instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null from construction until the first unbind(); unbind() uses null here as its marker
     * that the bindings were already cleared.
     */
    private FZPayActivity target;

    /**
     * Each of these View fields keeps one clickable view only so that unbind() can remove its
     * listener; none of them is read anywhere else.
     */
    private View viewPayBalancePayChoiceRelative;

    private View viewPayBtn;

    private View viewOtherPayWay;
    private View viewWechat;
    private View viewOpenVip;
    private View viewPayAliPayRelative;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here with the
     * description string in the error, before the activity can use a half-filled set of fields.
     */
    public FZPayActivity_ViewBinding(final FZPayActivity target, View source) {
        this.target = target;
        target.pay_root = Utils.findRequiredViewAsType(source, R.id.pay_root, "field 'pay_root'", RelativeLayout.class);
        target.pay_title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'pay_title'", TextView.class);
        target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
        target.balance_title = Utils.findRequiredViewAsType(source, R.id.balance_title, "field 'balance_title'", TextView.class);
        target.pay_balancePay_value = Utils.findRequiredViewAsType(source, R.id.pay_balancePay_value, "field 'pay_balancePay_value'", TextView.class);
        target.pay_aliPay_choice = Utils.findRequiredViewAsType(source, R.id.pay_aliPay_choice, "field 'pay_aliPay_choice'", ImageView.class);
        target.pay_wxPay_choice = Utils.findRequiredViewAsType(source, R.id.pay_wxPay_choice, "field 'pay_wxPay_choice'", ImageView.class);
        target.pay_balancePay_relative = Utils.findRequiredViewAsType(source, R.id.pay_balancePay_relative, "field 'pay_balancePay_relative'", RelativeLayout.class);
        // Finding the view and casting it are separate steps because the same view is needed
        // untyped for the listener and typed for the activity field; the description names both
        // uses for the error message.
        View view = Utils.findRequiredView(source, R.id.pay_balancePay_choice_relative, "field 'pay_balancePay_choice_relative' and method 'onClick'");
        target.pay_balancePay_choice_relative = Utils.castView(view, R.id.pay_balancePay_choice_relative, "field 'pay_balancePay_choice_relative'", RelativeLayout.class);
        this.viewPayBalancePayChoiceRelative = view;
        // The debouncing listener drops rapid repeat clicks, then passes the clicked view itself
        // to target.onClick, so the activity has to tell the buttons apart by the view or its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42793, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.pay_balancePay_choice = Utils.findRequiredViewAsType(source, R.id.pay_balancePay_choice, "field 'pay_balancePay_choice'", ImageView.class);
        // The pay button follows the same pattern: typed field, saved view, and a listener
        // forwarding to the shared onClick.
        View view2 = Utils.findRequiredView(source, R.id.pay_btn, "field 'pay_btn' and method 'onClick'");
        target.pay_btn = Utils.castView(view2, R.id.pay_btn, "field 'pay_btn'", TextView.class);
        this.viewPayBtn = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42794, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.member_price = Utils.findRequiredViewAsType(source, R.id.member_price, "field 'member_price'", TextView.class);
        // Stored as a plain View with no cast, since the activity field only needs generic View
        // operations such as visibility.
        target.mLayoutAlipayPay = Utils.findRequiredView(source, R.id.layout_ali_pay, "field 'mLayoutAlipayPay'");
        // No castView here because mLayoutOtherPayWay is typed as View, so the found view is
        // assigned directly.
        View view3 = Utils.findRequiredView(source, R.id.layout_other_pay_way, "field 'mLayoutOtherPayWay' and method 'onClick'");
        target.mLayoutOtherPayWay = view3;
        this.viewOtherPayWay = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42795, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.mTvLableTitle = Utils.findRequiredViewAsType(source, R.id.tv_lable_title, "field 'mTvLableTitle'", TextView.class);
        target.mTvLableCount = Utils.findRequiredViewAsType(source, R.id.tv_lable_count, "field 'mTvLableCount'", TextView.class);
        target.mImgWechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'mImgWechat'", ImageView.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
        target.mLayoutWechat = view4;
        this.viewWechat = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42796, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        // The open-VIP text view also routes its clicks to the same onClick as the payment
        // options.
        View view5 = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'mTvOpenVip' and method 'onClick'");
        target.mTvOpenVip = Utils.castView(view5, R.id.tv_open_vip, "field 'mTvOpenVip'", TextView.class);
        this.viewOpenVip = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42797, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
        target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
        target.mLayoutValidity = Utils.findRequiredView(source, R.id.layout_validity, "field 'mLayoutValidity'");
        target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
        target.mLayoutStrategyCount = Utils.findRequiredView(source, R.id.layout_strategy_count, "field 'mLayoutStrategyCount'");
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mLayoutCoupon'", LinearLayout.class);
        target.mLayoutBuyDes = Utils.findRequiredViewAsType(source, R.id.layout_buy_des, "field 'mLayoutBuyDes'", RelativeLayout.class);
        target.mTextBuyDes = Utils.findRequiredViewAsType(source, R.id.text_buy_des, "field 'mTextBuyDes'", TextView.class);
        // This view gets a listener but no activity field, so the activity learns of it only
        // through onClick.
        View view6 = Utils.findRequiredView(source, R.id.pay_aliPay_relative, "method 'onClick'");
        this.viewPayAliPayRelative = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42798, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        // When the proxy handles the call, nothing is cleared and no exception is thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42792, new Class[0], Void.TYPE).isSupported) {
            FZPayActivity target = this.target;
            // A second unbind() finds target already null and throws IllegalStateException instead
            // of clearing twice.
            if (target != null) {
                // The binding drops its own reference first, so even if a later step failed the
                // binding would count as cleared.
                this.target = null;
                target.pay_root = null;
                target.pay_title = null;
                target.pay_price = null;
                target.balance_title = null;
                target.pay_balancePay_value = null;
                target.pay_aliPay_choice = null;
                target.pay_wxPay_choice = null;
                target.pay_balancePay_relative = null;
                target.pay_balancePay_choice_relative = null;
                target.pay_balancePay_choice = null;
                target.pay_btn = null;
                target.member_price = null;
                target.mLayoutAlipayPay = null;
                target.mLayoutOtherPayWay = null;
                target.mTvLableTitle = null;
                target.mTvLableCount = null;
                target.mImgWechat = null;
                target.mTvWechat = null;
                target.mLayoutWechat = null;
                target.mTvOpenVip = null;
                target.mTvValidity = null;
                target.mLayoutValidity = null;
                target.mTvIntroduce = null;
                target.mLayoutStrategyCount = null;
                target.mImgCover = null;
                target.mLayoutCoupon = null;
                target.mLayoutBuyDes = null;
                target.mTextBuyDes = null;
                // Listeners are removed before the view references are dropped; the anonymous
                // listeners capture target, so a view left with one would still reach the
                // activity.
                this.viewPayBalancePayChoiceRelative.setOnClickListener(null);
                this.viewPayBalancePayChoiceRelative = null;
                this.viewPayBtn.setOnClickListener(null);
                this.viewPayBtn = null;
                this.viewOtherPayWay.setOnClickListener(null);
                this.viewOtherPayWay = null;
                this.viewWechat.setOnClickListener(null);
                this.viewWechat = null;
                this.viewOpenVip.setOnClickListener(null);
                this.viewOpenVip = null;
                this.viewPayAliPayRelative.setOnClickListener(null);
                this.viewPayAliPayRelative = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
