/*
 * ButterKnife binding for FZTabCollectionFragment: the constructor finds recyclerView in the
 * inflated view and sets it on the fragment. unbind clears it once.
 */
package refactor.business.me.collection.view;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZTabCollectionFragment_ViewBinding implements Unbinder {
    private FZTabCollectionFragment target;

    public FZTabCollectionFragment_ViewBinding(FZTabCollectionFragment target, View view) {
        this.target = target;
        // Throws if the view has no view with this id, or if that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FZTabCollectionFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.recyclerView = null;
            return;
        }
        // A second unbind throws, so each bind must be matched by exactly one unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
