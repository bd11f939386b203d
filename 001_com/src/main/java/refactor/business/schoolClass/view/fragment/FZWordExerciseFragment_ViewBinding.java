/*
 * Finds the word exercise fragment's three required views in the root view and assigns them to its
 * fields. unbind nulls those fields and clears the target, and throws IllegalStateException when
 * called a second time.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWordExerciseFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZWordExerciseFragment target;

    /**
     * Any id missing from the view, or bound to the wrong widget type, makes
     * findRequiredViewAsType throw.
     */
    public FZWordExerciseFragment_ViewBinding(FZWordExerciseFragment target, View view) {
        this.target = target;
        target.mFrameVideo = Utils.findRequiredViewAsType(view, 2131297077, "field 'mFrameVideo'", FrameLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, 2131299631, "field 'mProgressBar'", ProgressBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(view, 2131299789, "field 'mRecycler'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When PatchProxy takes the call, the bindings stay in place.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44868, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZWordExerciseFragment target = this.target;
        if (target != null) {
            // Nulling target first sends any repeated call to the throw below.
            this.target = null;
            target.mFrameVideo = null;
            target.mProgressBar = null;
            target.mRecycler = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
