/*
 * Wires the fragment's annotated fields and its click handler to views in the inflated layout, and
 * undoes that wiring on unbind. The constructor fills mRefreshView, cdkNumber and tvRedeem. It
 * routes clicks on the input and the button through debouncing listeners to the fragment's
 * onClick. unbind may run once, since a second call throws.
 */
package refactor.business.me.cdkey;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.ClearEditText;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public class FZCdKeyActivateFragment_ViewBinding implements Unbinder {
  private FZCdKeyActivateFragment target;

  private View cdkNumberView;

  private View redeemView;

  public FZCdKeyActivateFragment_ViewBinding(final FZCdKeyActivateFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", FZSwipeRefreshRecyclerView.class);
    // Views that get a click listener are also kept in fields, so unbind can remove the listener
    // later.
    view = Utils.findRequiredView(source, R.id.cdk_number, "field 'cdkNumber' and method 'onClick'");
    target.cdkNumber = Utils.castView(view, R.id.cdk_number, "field 'cdkNumber'", ClearEditText.class);
    cdkNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tvRedeem' and method 'onClick'");
    target.tvRedeem = Utils.castView(view, R.id.tv_redeem, "field 'tvRedeem'", TextView.class);
    redeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FZCdKeyActivateFragment target = this.target;
    // target doubles as the bound flag. It is nulled right after the check, so a repeated unbind
    // fails at once instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.cdkNumber = null;
    target.tvRedeem = null;

    cdkNumberView.setOnClickListener(null);
    cdkNumberView = null;
    redeemView.setOnClickListener(null);
    redeemView = null;
  }
}
