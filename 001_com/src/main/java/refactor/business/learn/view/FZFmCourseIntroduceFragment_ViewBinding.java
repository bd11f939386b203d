/*
 * Connects the introduction fragment's three views to its fields and later clears them. The
 * constructor looks up each required view by id in the inflated layout and assigns it to the
 * matching field. unbind first asks the patch proxy whether another implementation handles the
 * call, and runs its own body only when proxyResult reports the call as not supported.
 */
package refactor.business.learn.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.baseUi.webView.FZWebView;

public class FZFmCourseIntroduceFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
    private FZFmCourseIntroduceFragment target;

    public FZFmCourseIntroduceFragment_ViewBinding(FZFmCourseIntroduceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing from the layout or has the wrong
        // type, and the field description names the field in that error.
        target.tvEditUser = Utils.findRequiredViewAsType(source, R.id.tv_edit_user, "field 'tvEditUser'", TextView.class);
        target.tvCheckUser = Utils.findRequiredViewAsType(source, R.id.tv_check_user, "field 'tvCheckUser'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", FZWebView.class);
    }

    @Override
    public void unbind() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33774, new Class[0], Void.TYPE);
          if (!proxyResult.isSupported) {
            FZFmCourseIntroduceFragment target = this.target;
            // A second unbind finds target already null and throws, so each binding can be cleared
            // only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // The target reference is dropped before the fields are nulled, so any later
                // unbind call fails at the check above.
                this.target = null;
                target.tvEditUser = null;
                target.tvCheckUser = null;
                target.mWebView = null;
            }
        }
    }
}
