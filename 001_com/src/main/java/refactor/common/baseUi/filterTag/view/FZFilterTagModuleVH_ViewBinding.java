/*
 * Wires FZFilterTagModuleVH to its layout. The constructor finds the title, arrow and grid views,
 * stores them in the holder's fields, and routes clicks on layout_filter_bar to the holder's
 * onClick. unbind reverses both, clearing the fields and detaching the click listener.
 */
package refactor.common.baseUi.filterTag.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZFilterTagModuleVH_ViewBinding implements Unbinder {
  private FZFilterTagModuleVH target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View layoutFilterBar;

  public FZFilterTagModuleVH_ViewBinding(final FZFilterTagModuleVH target, View source) {
    this.target = target;

    View view;
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.imgSpread = Utils.findRequiredViewAsType(source, R.id.img_spread, "field 'imgSpread'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", FZNoScrollGridView.class);
    // Throws if layout_filter_bar is missing from the layout.
    view = Utils.findRequiredView(source, R.id.layout_filter_bar, "method 'onClick'");
    layoutFilterBar = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // current one, so a fast double tap toggles the group only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZFilterTagModuleVH target = this.target;
    // Only the first unbind succeeds; later calls throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.imgSpread = null;
    target.gridView = null;

    layoutFilterBar.setOnClickListener(null);
    layoutFilterBar = null;
  }
}
