/*
 * Connects FZTVDetailInfoVH's title, web view and progress bar fields and its close-button click,
 * as its @BindView and @OnClick annotations describe. The constructor finds each required view
 * under source and throws if one is missing or of the wrong type. unbind clears those fields and
 * the click listener, and a second call throws. Both the click path and unbind first ask
 * PatchProxy and skip their own body when it reports the call as supported.
 */
package refactor.business.recordCourse.view.viewHolder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.webView.FZWebView;

public class FZTVDetailInfoVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZTVDetailInfoVH target;

  /**
   * Kept so unbind can detach the click listener from the close button.
   */
  private View viewImgClose;

  public FZTVDetailInfoVH_ViewBinding(final FZTVDetailInfoVH target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", FZWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.imgClose, "method 'onClick'");
    viewImgClose = view;
    // DebouncingOnClickListener drops clicks that come too close together, so rapid taps call
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
      public void doClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 43739, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.onClick(v);
        }
      }
    });
  }

  @Override
  public void unbind() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43738, new Class[0], Void.TYPE).isSupported) {
      FZTVDetailInfoVH target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is nulled before the fields are cleared, so a repeat unbind hits the exception
      // above instead of running twice.
      this.target = null;

      target.textTitle = null;
      target.webView = null;
      target.progressBar = null;

      viewImgClose.setOnClickListener(null);
      viewImgClose = null;

    }
  }
}
