/*
 * Fills three view fields of FZChoosePublisherFragment from its layout and clears them again in
 * unbind: the swipe refresh list, the FZClearEditText and the search layout. No click listeners
 * are installed, so unbind only has to null the fields.
 */
package refactor.business.main.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZClearEditText;

public class FZChoosePublisherFragment_ViewBinding implements Unbinder {

    private FZChoosePublisherFragment target;

    public FZChoosePublisherFragment_ViewBinding(FZChoosePublisherFragment target, View source) {
        this.target = target;
        // The typed lookup casts the found view and throws if the view has another class, so the
        // layout must declare an FZSwipeRefreshRecyclerView for this id.
        target.mSwipeRefreshView = Utils.findRequiredViewAsType(source, 2131300409, "field 'mSwipeRefreshView'",
                FZSwipeRefreshRecyclerView.class);

        target.mEtKey = Utils.findRequiredViewAsType(source, 2131296954, "field 'mEtKey'", FZClearEditText.class);
        target.mLayoutSearch = Utils.findRequiredView(source, 2131298663, "field 'mLayoutSearch'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38973, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        FZChoosePublisherFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshView = null;

        target.mEtKey = null;
        target.mLayoutSearch = null;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
