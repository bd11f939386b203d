/*
 * Assigns FZShowDubedVH's RecyclerView field from a source view by the lv_users id and clears it
 * again on unbind. Butter Knife's findRequiredViewAsType fails when the id is missing or the view
 * has another type. A second unbind throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;

public class FZShowDubedVH_ViewBinding implements Unbinder {
    private FZShowDubedVH target;

    @UiThread
    public FZShowDubedVH_ViewBinding(FZShowDubedVH target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_users, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FZShowDubedVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
