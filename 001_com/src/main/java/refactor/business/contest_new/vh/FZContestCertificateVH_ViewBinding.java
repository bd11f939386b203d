/*
 * Fills FZContestCertificateVH's content and sign text views from the layout by id and clears them
 * again in unbind, which throws if it is called a second time.
 */
package refactor.business.contest_new.vh;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZContestCertificateVH_ViewBinding implements Unbinder {
  private FZContestCertificateVH target;

  @UiThread
  public FZContestCertificateVH_ViewBinding(FZContestCertificateVH target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from the layout or the view found is not a
    // TextView.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mTvContent'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.mTvSign, "field 'mTvSign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FZContestCertificateVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvSign = null;
  }
}
