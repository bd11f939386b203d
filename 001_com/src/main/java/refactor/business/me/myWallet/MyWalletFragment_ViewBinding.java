/*
 * Binds the wallet fragment's views from an inflated layout into the fragment's fields and sends
 * clicks on five of them to the fragment's single onViewClicked handler. The constructor does
 * every lookup and listener hookup in one pass and keeps each clickable view in a field of its
 * own. unbind undoes that work: it nulls the fragment's view fields, detaches the five listeners
 * and clears target. It must run after the constructor and only once, since a second call finds
 * target null and throws IllegalStateException.
 */
package refactor.business.me.myWallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyWalletFragment_ViewBinding implements Unbinder {
    /**
     * Static hook passed to PatchProxy.proxy by the guarded methods; when that dispatch reports
     * isSupported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MyWalletFragment target;

    /**
     * The clickable views are held here as well as in the fragment, so unbind can still reach them
     * to remove their listeners after the fragment's fields are nulled.
     */
    private View viewTransactionRecord;

    private View viewPayWechat;

    private View viewPayAlipay;

    private View viewToPay;

    private View viewRechargeDesc;

    public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source and puts the quoted description
        // in its message, so a layout missing any of these ids fails here instead of leaving a
        // field null.
        target.mViewBalanceBg = Utils.findRequiredView(source, R.id.view_balance_bg, "field 'mViewBalanceBg'");
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'mTvBalanceValue'", TextView.class);
        // Looked up as a plain View first so the one instance can carry the click listener and
        // also be cast to TextView for the field; castView throws if the view at this id has
        // another type.
        viewTransactionRecord = Utils.findRequiredView(source, R.id.tv_transaction_record, "field 'mTvTransactionRecord' and method 'onViewClicked'");
        target.mTvTransactionRecord = Utils.castView(viewTransactionRecord, R.id.tv_transaction_record, "field 'mTvTransactionRecord'", TextView.class);
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // fast double tap reaches doClick once rather than twice.
        viewTransactionRecord.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 40881, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All five listeners call the same handler and pass the clicked view, so the
                // fragment tells them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.mTvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'mTvRecharge'", TextView.class);
        target.mRvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRvRecharge'", RecyclerView.class);
        target.mRvRechargeActivity = Utils.findRequiredViewAsType(source, R.id.rv_recharge_activity, "field 'mRvRechargeActivity'", RecyclerView.class);
        target.mLayoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'mLayoutRecharge'", LinearLayout.class);
        target.mTvChoosePayWay = Utils.findRequiredViewAsType(source, R.id.tv_choose_pay_way, "field 'mTvChoosePayWay'", TextView.class);
        target.mViewPayWayBg = Utils.findRequiredView(source, R.id.view_pay_way_bg, "field 'mViewPayWayBg'");
        target.mViewPayWayLine = Utils.findRequiredView(source, R.id.view_pay_way_line, "field 'mViewPayWayLine'");
        // The two payment-channel views use the same lookup, cast and listener pattern as the
        // transaction record view; the check images beside them are bound without listeners.
        viewPayWechat = Utils.findRequiredView(source, R.id.tv_pay_wechat, "field 'mTvPayWechat' and method 'onViewClicked'");
        target.mTvPayWechat = Utils.castView(viewPayWechat, R.id.tv_pay_wechat, "field 'mTvPayWechat'", TextView.class);
        viewPayWechat.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 40882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.mImgCheckWechat = Utils.findRequiredViewAsType(source, R.id.img_check_wechat, "field 'mImgCheckWechat'", ImageView.class);
        viewPayAlipay = Utils.findRequiredView(source, R.id.tv_pay_alipay, "field 'mTvPayAlipay' and method 'onViewClicked'");
        target.mTvPayAlipay = Utils.castView(viewPayAlipay, R.id.tv_pay_alipay, "field 'mTvPayAlipay'", TextView.class);
        viewPayAlipay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 40883, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.mImgCheckAlipay = Utils.findRequiredViewAsType(source, R.id.img_check_alipay, "field 'mImgCheckAlipay'", ImageView.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", ConstraintLayout.class);
        target.mViewPayBg = Utils.findRequiredView(source, R.id.view_pay_bg, "field 'mViewPayBg'");
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        viewToPay = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
        target.mTvToPay = Utils.castView(viewToPay, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
        viewToPay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 40884, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
        target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSvContent'", ScrollView.class);
        // The amount input is bound without any listener, so its text changes are not routed
        // through this class.
        target.mEtAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mEtAmount'", EditText.class);
        viewRechargeDesc = Utils.findRequiredView(source, R.id.tv_recharge_desc, "field 'mTvRechargeDesc' and method 'onViewClicked'");
        target.mTvRechargeDesc = Utils.castView(viewRechargeDesc, R.id.tv_recharge_desc, "field 'mTvRechargeDesc'", TextView.class);
        viewRechargeDesc.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 40885, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40880, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MyWalletFragment target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // view fields cleared below and fail with NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulling these fields leaves the fragment with no references to the layout's views
        // through them.
        target.mViewBalanceBg = null;
        target.mTvBalance = null;
        target.mTvBalanceValue = null;
        target.mTvTransactionRecord = null;
        target.mTvRecharge = null;
        target.mRvRecharge = null;
        target.mRvRechargeActivity = null;
        target.mLayoutRecharge = null;
        target.mTvChoosePayWay = null;
        target.mViewPayWayBg = null;
        target.mViewPayWayLine = null;
        target.mTvPayWechat = null;
        target.mImgCheckWechat = null;
        target.mTvPayAlipay = null;
        target.mImgCheckAlipay = null;
        target.mLayoutContent = null;
        target.mViewPayBg = null;
        target.mTvTotal = null;
        target.mTvAmount = null;
        target.mTvToPay = null;
        target.mSvContent = null;
        target.mEtAmount = null;
        target.mTvRechargeDesc = null;

        // Each anonymous listener captures target from the constructor, so detaching it stops
        // these views from holding the fragment and from forwarding clicks after unbind.
        viewTransactionRecord.setOnClickListener(null);
        viewTransactionRecord = null;
        viewPayWechat.setOnClickListener(null);
        viewPayWechat = null;
        viewPayAlipay.setOnClickListener(null);
        viewPayAlipay = null;
        viewToPay.setOnClickListener(null);
        viewToPay = null;
        viewRechargeDesc.setOnClickListener(null);
        viewRechargeDesc = null;
    }
}
