/*
 * Wires FilterDialog to its layout: it stores the filter RecyclerView in mRvFilter and sends
 * clicks on both the reset and confirm views to the same onViewClicked, which tells them apart by
 * view id. The two views are kept in fields only so unbind can remove their listeners.
 */
package refactor.business.classTask.titleSearch;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  private View filterButton;
  private View confirmButton;
  public static ChangeQuickRedirect changeQuickRedirect;

  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    target.mRvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'mRvFilter'", RecyclerView.class);
    // Despite its name, filterButton holds the txt_reset view.
    filterButton = Utils.findRequiredView(source, R.id.txt_reset, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks before doClick runs.
    filterButton.setOnClickListener(new DebouncingOnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View view) {
          // If the patch check reports the call supported, the click is not passed on to the
          // dialog.
          if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29076, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClicked(view);
      }
    });
    confirmButton = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onViewClicked'");
    confirmButton.setOnClickListener(new DebouncingOnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View view) {
          if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29077, new Class[]{View.class}, Void.TYPE).isSupported) {
              return;
          }
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
      // A supported patch check makes unbind return before anything is cleared.
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29075, new Class[0], Void.TYPE).isSupported) {
          return;
      }
    FilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFilter = null;

    // Removing the listeners drops their captured reference to the dialog, so the views no longer
    // keep it reachable.
    filterButton.setOnClickListener(null);
    filterButton = null;
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
