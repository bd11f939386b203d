/*
 * Binds FZGroupTagEditFragment's grid through ButterKnife. The constructor looks up the view by
 * its id in the source view and assigns it to the fragment, and it fails if the view is absent or
 * of another type. unbind clears that field and may run only once: a second call finds target null
 * and throws IllegalStateException.
 */
package refactor.business.group.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.filterTag.view.FZNoScrollGridView;

public class FZGroupTagEditFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZGroupTagEditFragment target;

    public FZGroupTagEditFragment_ViewBinding(FZGroupTagEditFragment target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, 2131297109, "field 'mGridView'", FZNoScrollGridView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32735, new Class[0], void.class).isSupported) {
            return;
        }
        FZGroupTagEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
    }
}
