/*
 * Binds the RecyclerView of the level-choice screen into FZChooseLevelActivity.mRecyclerView and
 * clears it again. The constructor looks it up by id in the given root, failing when it is missing
 * or not a RecyclerView, and keeps the activity as target. unbind nulls the field and the target,
 * so a second call throws IllegalStateException.
 */
package refactor.business.me.activity;

import com.prilavex.peiyin.R;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseLevelActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZChooseLevelActivity target;

    public FZChooseLevelActivity_ViewBinding(FZChooseLevelActivity fZChooseLevelActivity, View view) {
        this.target = fZChooseLevelActivity;
        fZChooseLevelActivity.mRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // If a patch redirect handles the call, the field and target stay set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39840, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZChooseLevelActivity fZChooseLevelActivity = this.target;
        if (fZChooseLevelActivity != null) {
            this.target = null;
            fZChooseLevelActivity.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
