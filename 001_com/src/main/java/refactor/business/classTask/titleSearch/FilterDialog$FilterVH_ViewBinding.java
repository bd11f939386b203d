/*
 * Binds the five views of a FilterVH group row from its item view into the holder's fields, and
 * unbind sets them back to null. Each lookup is required, so a missing id fails while the row is
 * being bound and not later.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilterDialog$FilterVH_ViewBinding implements Unbinder {
  private FilterDialog.FilterVH target;
  public static ChangeQuickRedirect changeQuickRedirect;

  public FilterDialog$FilterVH_ViewBinding(FilterDialog.FilterVH target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTvName'", TextView.class);
    target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    // The divider and the clickable header are found as plain View, since FilterVH only changes
    // their visibility or click listener.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mLayoutName = Utils.findRequiredView(source, R.id.layout_name, "field 'mLayoutName'");
  }

  @Override
  public void unbind() {
      // When the PatchProxy call reports itself supported, unbind returns without clearing
      // anything.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29074, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    FilterDialog.FilterVH target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mImgArrow = null;
    target.mRvCategory = null;
    target.mViewLine = null;
    target.mLayoutName = null;
  }
}
