/*
 * Wires FZImageDialog to its layout. img goes into mImg, and the close view forwards debounced
 * clicks to onViewClicked. unbind clears both and throws if it is called twice.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZImageDialog_ViewBinding implements Unbinder {
  private FZImageDialog target;

  private View viewClose;

  public FZImageDialog_ViewBinding(final FZImageDialog target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // The dialog has no field for close, so the view is held here only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
