/*
 * Links the dialog's four annotated view fields and its button click to views found in a source
 * view, and undoes those links on unbind. The constructor needs every id to be present under
 * source. The click goes through a debouncing listener that calls onViewClicked.
 */
package refactor.business.login.reservedPhone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UnBindSuccessDialog_ViewBinding implements Unbinder {
  private UnBindSuccessDialog target;

  private View clickView;

  public UnBindSuccessDialog_ViewBinding(final UnBindSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.mTvIdNumber = Utils.findRequiredViewAsType(source, 2131301649, "field 'mTvIdNumber'", TextView.class);
    target.mTvPassword = Utils.findRequiredViewAsType(source, 2131301961, "field 'mTvPassword'", TextView.class);
    target.mTvReservedPhoneNumber = Utils.findRequiredViewAsType(source, 2131302104, "field 'mTvReservedPhoneNumber'", TextView.class);
    target.mPhoneLayout = Utils.findRequiredViewAsType(source, 2131299545, "field 'mPhoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131302288, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnBindSuccessDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvIdNumber = null;
    target.mTvPassword = null;
    target.mTvReservedPhoneNumber = null;
    target.mPhoneLayout = null;

    // Removing the click listener and the view references lets the views and the dialog be
    // released independently of this binding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
