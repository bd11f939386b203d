/*
 * Connects FZGroupTaskNextView to its layout. The constructor finds btn_next in the source view,
 * stores it in the target's btnNext field and routes its debounced clicks to target.onClick.
 * unbind undoes all of this once.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FZGroupTaskNextView_ViewBinding implements Unbinder {
  private FZGroupTaskNextView target;

  private View viewBtnNext;

  public FZGroupTaskNextView_ViewBinding(final FZGroupTaskNextView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FZGroupTaskNextView target = this.target;
    // A second unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
