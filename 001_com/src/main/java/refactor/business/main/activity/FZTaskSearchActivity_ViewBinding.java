/*
 * Extends the parent search screen's view binding with the confirm TextView. The constructor lets
 * the parent bind its views first, then looks up tv_task_sure. unbind releases this level before
 * handing off to the parent.
 */
package refactor.business.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTaskSearchActivity_ViewBinding extends FZSearchActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTaskSearchActivity target2;

    public FZTaskSearchActivity_ViewBinding(FZTaskSearchActivity target2, View source) {
        super(target2, source);
        this.target2 = target2;
        // Butter Knife's required lookup throws if the layout lacks a tv_task_sure TextView.
        target2.mTvTaskSure = Utils.findRequiredViewAsType(source, R.id.tv_task_sure, "field 'mTvTaskSure'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35806, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZTaskSearchActivity target2 = this.target2;
        // A second unbind finds target2 already null and throws.
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target2 = null;
            target2.mTvTaskSure = null;
            super.unbind();
            return;
        }
    }
}
