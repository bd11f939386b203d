/*
 * Binds FZMoreViewVerticalVH: the base binding fills the progress bar and text, then this adds the
 * layout root. unbind clears the root before handing off to the base.
 */
package refactor.common.baseUi;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZMoreViewVerticalVH_ViewBinding extends FZMoreViewHolder_ViewBinding {
  private FZMoreViewVerticalVH target;

  public FZMoreViewVerticalVH_ViewBinding(FZMoreViewVerticalVH target,
      View source) {
    super(target, source);
    this.target = target;

    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FZMoreViewVerticalVH target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRoot = null;

    super.unbind();
  }
}
