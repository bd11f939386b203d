/*
 * Connects FZCommonEditSimpleFragment to its layout. It fills mEtContent and mTvTitle and sends
 * clicks on the left title bar button and on btnRight to onLeftClick and onRightClick. The two
 * clickable views are kept in fields so that unbind can remove their listeners as well as clear
 * the fragment's view fields. unbind works only once.
 */
package refactor.business.data;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCommonEditSimpleFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZCommonEditSimpleFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View leftButton;

  private View rightButton;

  public FZCommonEditSimpleFragment_ViewBinding(final FZCommonEditSimpleFragment target,
                                                View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'",
        EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
        TextView.class);
    // Reused for both button lookups; each value is copied into leftButton or rightButton before
    // the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.baseui_titlebar_left_btn, "method 'onLeftClick'");
    leftButton = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap runs onLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30149, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'onRightClick'");
    rightButton = view;
    // The right button takes the same debounced path, so a quick double tap calls submitInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30150, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30148, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZCommonEditSimpleFragment target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEtContent = null;
    target.mTvTitle = null;

    // Removing the listeners drops the anonymous classes' hold on target, which they captured as a
    // final parameter.
    leftButton.setOnClickListener(null);
    leftButton = null;
    rightButton.setOnClickListener(null);
    rightButton = null;
  }
}
