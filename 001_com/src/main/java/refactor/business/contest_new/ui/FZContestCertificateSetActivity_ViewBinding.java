/*
 * Binds the certificate settings screen. The constructor finds the switch, the enable layout, both
 * text fields and the preview container and stores them on the activity. It then sends clicks on
 * the title bar's right text through a debouncing listener to onClick; unbind nulls those fields
 * and detaches the listener.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.SlipButton;

public class FZContestCertificateSetActivity_ViewBinding implements Unbinder {
  private FZContestCertificateSetActivity target;

  private View clickView;

  @UiThread
  public FZContestCertificateSetActivity_ViewBinding(final FZContestCertificateSetActivity target, View source) {
    this.target = target;

    target.mSlipEnbale = Utils.findRequiredViewAsType(source, R.id.mSlipEnbale, "field 'mSlipEnbale'", SlipButton.class);
    target.mLayoutEnable = Utils.findRequiredViewAsType(source, R.id.mLayoutEnable, "field 'mLayoutEnable'", ViewGroup.class);
    target.mEtRange = Utils.findRequiredViewAsType(source, R.id.mEtRange, "field 'mEtRange'", EditText.class);
    target.mEtSign = Utils.findRequiredViewAsType(source, R.id.mEtSign, "field 'mEtSign'", EditText.class);
    target.mLayoutCertificate = Utils.findRequiredViewAsType(source, R.id.mLayoutCertificate, "field 'mLayoutCertificate'", ViewGroup.class);
    View view;
    // The title button is not stored on the activity; only clickView keeps it, so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onClick'");
    clickView = view;
    // The debouncing listener ignores a click that follows another too closely, so a fast double
    // tap on confirm does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FZContestCertificateSetActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlipEnbale = null;
    target.mLayoutEnable = null;
    target.mEtRange = null;
    target.mEtSign = null;
    target.mLayoutCertificate = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
