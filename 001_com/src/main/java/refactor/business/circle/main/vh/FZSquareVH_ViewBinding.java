/*
 * Binds the square view holder's grid and list container from the layout and clears them again on
 * unbind. It registers no listeners, so unbind only nulls the two fields and throws
 * IllegalStateException if it is called a second time.
 */
package refactor.business.circle.main.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSquareVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSquareVH target;

    public FZSquareVH_ViewBinding(FZSquareVH target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type, and puts the
        // quoted field name in the error message.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.laySquareList = Utils.findRequiredViewAsType(source, R.id.lay_square_list, "field 'laySquareList'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28260, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZSquareVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.laySquareList = null;
    }
}
