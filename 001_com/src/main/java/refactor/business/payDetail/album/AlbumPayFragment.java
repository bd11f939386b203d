/*
 * Adapts the base payment screen for album purchases. A textbook flag passed through the fragment
 * arguments picks the label that onQuestionClick returns. After the base rendering, showPayDetail
 * switches the layout to an annual SVIP offer when the detail asks for one. newInstance stores the
 * flag in the arguments, and onCreate restores it from there.
 */
package refactor.business.payDetail.album;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.pay.base.PayDetail;
import com.fz.module.common.pay.utils.CommonPayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.payDetail.base.QpyBasePayFragment;

public class AlbumPayFragment extends QpyBasePayFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean isTextbook;

    @Override
    public String onQuestionClick() {
        // Returns the textbook label when the flag is set and the paid-album label otherwise;
        // without arguments the flag stays false.
        return this.isTextbook ? "教材" : "付费专辑";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42823, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.isTextbook = getArguments().getBoolean("is_textbook");
        }
    }

    public static AlbumPayFragment newInstance(boolean isTextbook) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch proxy's argument array.
        Object[] objArr = {new Byte(isTextbook ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        PatchProxyResult result = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 42822, new Class[]{Boolean.TYPE}, AlbumPayFragment.class);
        if (result.isSupported) {
            return (AlbumPayFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_textbook", isTextbook);
        AlbumPayFragment fragment = new AlbumPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showPayDetail(PayDetail paymentPlan) {
        if (PatchProxy.proxy(new Object[]{paymentPlan}, this, changeQuickRedirect, false, 42824, new Class[]{PayDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        super.showPayDetail(paymentPlan);
        // This runs after super.showPayDetail, so it overrides what the base rendering set;
        // getDiscountVip() must be non-null whenever isShowSvip() is true.
        if (paymentPlan.isShowSvip()) {
            this.vipTitle.setText("示例应用年费SVIP");
            this.vipTitle.setCompoundDrawables(null, null, null, null);
            // INVISIBLE keeps the question icon's space in the layout, while GONE on the price
            // removes that space.
            this.question.setVisibility(View.INVISIBLE);
            this.vipPrice.setVisibility(View.GONE);
            this.vipDiscountDesc.setText(String.format("开通年费SVIP本单立省%s元", new Object[]{CommonPayUtils.formatPrice(paymentPlan.getDiscountVip().getDeduction())}));
            if (this.openRightNow.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) this.openRightNow.getLayoutParams();
                // In ConstraintLayout a value of 0 is the parent id, so the button is pinned to
                // the parent's top and bottom and centred vertically, with 10dp margins.
                params.topToTop = 0;
                params.bottomToBottom = 0;
                params.topMargin = FZUtils.dpToPx(this.context, 10);
                params.bottomMargin = FZUtils.dpToPx(this.context, 10);
                this.openRightNow.setBackgroundResource(R.drawable.shape_solid_4a6aef_corner_14);
                this.openRightNow.setGravity(Gravity.CENTER);
                this.openRightNow.setPadding(FZUtils.dpToPx(this.context, 12), 0, FZUtils.dpToPx(this.context, 12), 0);
            }
        }
    }
}
