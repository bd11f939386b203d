/*
 * Binds the chooser screen's list field and confirm button: the constructor finds both views and
 * routes button taps to onViewClicked through a debouncing listener. unbind clears the list field,
 * detaches and drops the button reference, and throws if called twice.
 */
package refactor.business.login.findBack;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseAccountActivity_ViewBinding implements Unbinder {
  private ChooseAccountActivity target;

  /**
   * The button is kept only so unbind can remove its click listener.
   */
  private View ensureButton;

  public ChooseAccountActivity_ViewBinding(final ChooseAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAccount = Utils.findRequiredViewAsType(source, 2131299939, "field 'mRvAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131296570, "method 'onViewClicked'");
    ensureButton = view;
    // The debouncing listener drops rapid repeat taps, so one tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAccount = null;

    // Removing the listener stops a tap after unbind from reaching the cleared target.
    ensureButton.setOnClickListener(null);
    ensureButton = null;
  }
}
