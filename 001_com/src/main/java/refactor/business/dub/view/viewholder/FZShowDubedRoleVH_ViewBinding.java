/*
 * Binds the count text, the RecyclerView and the more layout of a FZShowDubedRoleVH from its
 * source view. It routes clicks on the more layout through a debounced listener to the holder's
 * onClick. unbind nulls the three fields and detaches the listener once, and a second call throws
 * IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZShowDubedRoleVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZShowDubedRoleVH target;
    /**
     * Kept so unbind can remove the listener from the same view it was set on.
     */
    private View view2131298564;

    public FZShowDubedRoleVH_ViewBinding(final FZShowDubedRoleVH target, View source) {
        this.target = target;

        target.mtextNums = Utils.findRequiredViewAsType(source, 2131300553, "field 'mtextNums'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131299779, "field 'mRecyclerView'", RecyclerView.class);
        // mLayoutMore is declared as a plain View, so no castView step is needed.
        View view = Utils.findRequiredView(source, 2131298564, "field 'mLayoutMore' and method 'onClick'");
        target.mLayoutMore = view;
        this.view2131298564 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32070, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Forwards to the holder's onClick, which in turn calls its
                    // CooperationListener.
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32069, new Class[0], Void.TYPE).isSupported) {
            FZShowDubedRoleVH target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mtextNums = null;
            target.mRecyclerView = null;
            target.mLayoutMore = null;
            // The listener captures target, so it is removed so that no click can reach a holder
            // whose fields are now null.
            this.view2131298564.setOnClickListener(null);
            this.view2131298564 = null;
        }
    }
}
