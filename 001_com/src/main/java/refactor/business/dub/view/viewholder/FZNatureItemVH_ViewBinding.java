/*
 * Binds the text_title TextView of a FZNatureItemVH on construction and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null by then.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZNatureItemVH_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FZNatureItemVH target;

  public FZNatureItemVH_ViewBinding(FZNatureItemVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no text_title view or if that view is not a
    // TextView.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31872, new Class[0], Void.TYPE).isSupported) return;

    FZNatureItemVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
  }
}
