/*
 * Binds the single text field of an FZGroupTagVH from its item view and releases it on unbind.
 */
package refactor.business.group.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZGroupTagVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZGroupTagVH target;

  public FZGroupTagVH_ViewBinding(FZGroupTagVH target, View source) {
    this.target = target;

    // Fails if the view with this id is missing or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, 2131297201, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
  // The release runs only when no redirect in changeQuickRedirect claims the call. A second unbind
  // throws, since target is cleared here.
  if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32811, new Class[0], Void.TYPE).isSupported) {
    FZGroupTagVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
  }
}
