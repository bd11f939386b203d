/*
 * Binds and releases the single view field of FZHomeVipVH: the constructor finds R.id.layoutRoot
 * in the source view and stores it as a LinearLayout in mLayoutRoot, and unbind clears that field
 * again.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.module.dub.R;

public class FZHomeVipVH_ViewBinding implements Unbinder {
  private FZHomeVipVH target;

  public FZHomeVipVH_ViewBinding(FZHomeVipVH target, View source) {
    this.target = target;

    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'mLayoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FZHomeVipVH target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;
  }
}
