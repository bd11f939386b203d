/*
 * Wires the certificate fragment's views. The constructor looks up the container and share button
 * in the inflated layout, assigns them to the fragment's fields, and routes button clicks through
 * a debouncing listener to onClick; unbind reverses this.
 */
package refactor.business.contest_new.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZContestCertificateFragment_ViewBinding implements Unbinder {
  private FZContestCertificateFragment target;

  private View clickView;

  @UiThread
  public FZContestCertificateFragment_ViewBinding(final FZContestCertificateFragment target, View source) {
    this.target = target;

    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.mLayoutContainer, "field 'mLayoutContainer'", ViewGroup.class);
    View view;
    // Required lookups throw if the id is missing from the layout, naming the field in the
    // message.
    view = Utils.findRequiredView(source, R.id.mBtnShare, "field 'mBtnShare' and method 'onClick'");
    target.mBtnShare = Utils.castView(view, R.id.mBtnShare, "field 'mBtnShare'", Button.class);
    clickView = view;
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
    FZContestCertificateFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mBtnShare = null;

    // clickView keeps the button so its listener can still be cleared after the fragment's field
    // is nulled.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
