/*
 * Wires the back and close views of the title bar into FZWebViewActivity. The constructor stores
 * each view both in the activity and in this binding, and routes its clicks to activity.onClick
 * through a debouncing listener. unbind clears those listeners so the views no longer call into
 * the activity.
 */
package refactor.business.webview.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWebViewActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZWebViewActivity activity;

  private View backButton;

  private View closeButton;

  public FZWebViewActivity_ViewBinding(final FZWebViewActivity activity, View view) {
    this.activity = activity;

    View child;
    // findRequiredView fails when the id is absent from view, so the layout must contain both
    // buttons.
    child = Utils.findRequiredView(view, R.id.btn_bar_left, "method 'onClick'");
    backButton = child;
    activity.backView = child;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap reaches onClick
    // once.
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46157, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        } else {
          activity.onClick(v);
        }
      }
    });
    child = Utils.findRequiredView(view, R.id.img_close, "method 'onClick'");
    closeButton = child;
    activity.closeView = child;
    child.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 46158, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        } else {
          activity.onClick(v);
        }
      }
    });
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46156, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FZWebViewActivity activity = this.activity;
    // A second unbind throws, because the first one sets activity to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Only the listeners are cleared; activity.backView and activity.closeView keep their
    // references.
    backButton.setOnClickListener(null);
    backButton = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
