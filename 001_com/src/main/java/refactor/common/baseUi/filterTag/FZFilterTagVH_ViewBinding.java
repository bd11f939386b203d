/*
 * Connects FZFilterTagVH to its inflated view by finding the recycler view and the reset and OK
 * buttons by id and storing them on the holder. Clicks on those two buttons and on the close view
 * go through debouncing listeners to the holder's single onClick, which tells them apart by id.
 * Construction fails if any of these views is missing. unbind nulls the stored fields and removes
 * all three click listeners, and a second call throws.
 */
package refactor.common.baseUi.filterTag;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZFilterTagVH_ViewBinding implements Unbinder {
  private FZFilterTagVH target;

  private View closeView;

  private View resetBtnView;

  private View okBtnView;

  public FZFilterTagVH_ViewBinding(final FZFilterTagVH target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The same local is reused for each button, and each view is also kept in its own field so
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClick'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", TextView.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view is only clicked and never stored on the holder, so this binding's field is
    // the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZFilterTagVH target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.resetBtn = null;
    target.okBtn = null;

    // Listeners are removed through the kept views, because target's fields were already nulled
    // just above.
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
