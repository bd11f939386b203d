/*
 * Binds and releases the single name TextView of a FilterItemVH: the constructor finds txt_name in
 * the item view and stores it in the holder, and unbind clears it.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilterDialog$FilterItemVH_ViewBinding implements Unbinder {
  private FilterDialog.FilterItemVH target;
  public static ChangeQuickRedirect changeQuickRedirect;

  public FilterDialog$FilterItemVH_ViewBinding(FilterDialog.FilterItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if txt_name is missing from the item layout or is
    // not a TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
      // When the PatchProxy call reports itself supported, unbind returns at once and leaves the
      // binding untouched.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29068, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    FilterDialog.FilterItemVH target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
