/*
 * Binds the options dialog's title text and options container by id at construction, failing if
 * either is missing or has the wrong type. unbind clears both fields, and calling unbind twice
 * throws.
 */
package refactor.common.dialog.options;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZSimpleOptionsDialog_ViewBinding implements Unbinder {
  private FZSimpleOptionsDialog target;

  @UiThread
  public FZSimpleOptionsDialog_ViewBinding(FZSimpleOptionsDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'mLayoutOptions'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later unbind hit the already-cleared check.
    FZSimpleOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLayoutOptions = null;
  }
}
