/*
 * Attaches the two views SimpleModifyTextActivity uses: the constructor looks up the EditText and
 * the clear view by id in the source view as required views and writes them into the activity's
 * fields. unbind sets those fields back to null. unbind works only once, because it clears the
 * target reference first and a second call then throws IllegalStateException.
 */
package refactor.business.schoolClass.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SimpleModifyTextActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private SimpleModifyTextActivity target;

  public SimpleModifyTextActivity_ViewBinding(SimpleModifyTextActivity target, View source) {
    this.target = target;

    target.metText = Utils.findRequiredViewAsType(source, R.id.text, "field 'metText'", EditText.class);
    target.mvClear = Utils.findRequiredView(source, R.id.mv_clear, "field 'mvClear'");
  }

  @Override
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44025, new Class[0], Void.TYPE).isSupported) return;
    SimpleModifyTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metText = null;
    target.mvClear = null;
  }
}
