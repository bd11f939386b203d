/*
 * Wires a WebViewDialog's views once its layout exists: the constructor finds the web view and the
 * close icon by id, stores the web view in the dialog and routes debounced clicks on the icon to
 * onViewClicked. unbind later clears that field and detaches the listener, and a second unbind
 * throws.
 */
package refactor.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

import refactor.common.baseUi.webView.FZWebView;

public class WebViewDialog_ViewBinding implements Unbinder {
  private WebViewDialog target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View closeView;

  @UiThread
  public WebViewDialog_ViewBinding(WebViewDialog target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
