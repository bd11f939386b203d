/*
 * Connects FZTVDetailSelectionsVH to its inflated layout. The constructor finds the title text and
 * RecyclerView by id, stores them in the holder's fields, and sends clicks on one more view to the
 * holder's onClick through a debouncing listener. unbind undoes all of this and may run only once.
 */
package refactor.business.recordCourse.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTVDetailSelectionsVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZTVDetailSelectionsVH target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View clickView;

    public FZTVDetailSelectionsVH_ViewBinding(final FZTVDetailSelectionsVH target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, 2131300604, "field 'textTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'mRecyclerView'", RecyclerView.class);
        // findRequiredView throws if the layout has no view with this id, so a layout change that
        // drops the view fails here at bind time.
        view = Utils.findRequiredView(source, 2131298299, "method 'onClick'");
        clickView = view;
        // The debouncing listener filters rapid repeat clicks before they reach the holder's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 43766, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43765, new Class[0], Void.TYPE).isSupported)
            return;
        FZTVDetailSelectionsVH target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.mRecyclerView = null;

        clickView.setOnClickListener(null);
        clickView = null;
    }
}
