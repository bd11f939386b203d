/*
 * Finds the friends strip's RecyclerView in the row's root view and stores it on the holder;
 * unbind() nulls it and throws if called a second time.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FZHomeFriendsVH_ViewBinding implements Unbinder {
    private FZHomeFriendsVH target;

    public FZHomeFriendsVH_ViewBinding(FZHomeFriendsVH target, View source) {
        this.target = target;

        // The lookup throws if the id is missing, rather than leaving the field null.
        target.recyclerViewUsers = Utils.findRequiredViewAsType(source, 2131299780, "field 'recyclerViewUsers'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        FZHomeFriendsVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewUsers = null;

    }
}
