/*
 * Fills FZEmptyViewVH's four view fields from a source view and routes debounced clicks on the
 * button to onViewClicked. unbind nulls the fields, drops the listener and may run only once.
 */
package refactor.common.baseUi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZEmptyViewVH_ViewBinding implements Unbinder {
  private FZEmptyViewVH target;

  private View btnEmptyView;

  public FZEmptyViewVH_ViewBinding(final FZEmptyViewVH target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the text names the field.
    target.mImgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mImgEmpty'", ImageView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // Looked up once as a plain View. The cast copy fills the field, and the raw reference is kept
    // so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_empty, "field 'mBtnEmpty' and method 'onViewClicked'");
    target.mBtnEmpty = Utils.castView(view, R.id.btn_empty, "field 'mBtnEmpty'", TextView.class);
    btnEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the holder's fields can still be nulled;
    // a second call throws.
    FZEmptyViewVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgEmpty = null;
    target.mTvEmpty = null;
    target.mBtnEmpty = null;
    target.mLayoutEmpty = null;

    btnEmptyView.setOnClickListener(null);
    btnEmptyView = null;
  }
}
