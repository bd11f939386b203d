/*
 * Looks up the title and grid views in an FZCreateGroupTagVH item view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCreateGroupTagVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZCreateGroupTagVH target;

  public FZCreateGroupTagVH_ViewBinding(FZCreateGroupTagVH target, View source) {
    this.target = target;

    // Each lookup fails if the view is missing from source or is not of the given class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
  // The body runs only when PatchProxy does not report the call as handled through
  // changeQuickRedirect.
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32800, new Class[0], Void.TYPE).isSupported) {
    FZCreateGroupTagVH target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mGridView = null;
  }
  }
}
