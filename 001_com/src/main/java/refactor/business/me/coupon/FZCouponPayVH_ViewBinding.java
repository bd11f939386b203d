/*
 * Butter Knife binding for FZCouponPayVH. The constructor looks up the three views and the
 * clickable row in the source view and puts them into the holder's fields. It sends clicks to
 * onClick. unbind reverses this and may be called only once.
 */
package refactor.business.me.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZCouponPayVH_ViewBinding implements Unbinder {
  private FZCouponPayVH target;

  private View clickView;

  @UiThread
  public FZCouponPayVH_ViewBinding(final FZCouponPayVH target, View source) {
    this.target = target;

    // The findRequired lookups throw IllegalStateException when the id is missing from the layout
    // or the view has a different type.
    target.mTextCouponTag = Utils.findRequiredViewAsType(source, R.id.textCouponTag, "field 'mTextCouponTag'", TextView.class);
    target.mTextCouponValue = Utils.findRequiredViewAsType(source, R.id.textCouponValue, "field 'mTextCouponValue'", TextView.class);
    target.mImgChoice = Utils.findRequiredViewAsType(source, R.id.pay_coupon_choice, "field 'mImgChoice'", ImageView.class);
    clickView = Utils.findRequiredView(source, R.id.pay_coupon_choice_relative, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // cannot toggle the selection twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZCouponPayVH target = this.target;
    // A second unbind throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextCouponTag = null;
    target.mTextCouponValue = null;
    target.mImgChoice = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
