/*
 * Binds the views of the error-words status screen onto the activity's fields and later clears
 * them. The constructor looks up each required view by id inside the given root view, casts it to
 * the widget type the field expects, and stores it on the target. unbind nulls every one of those
 * fields so the activity no longer holds its views. The constructor must run before unbind, and
 * unbind may run only once per binding.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class FZErrorWordsStatusActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only between construction and unbind; a null value marks the binding as already cleared.
     */
    private FZErrorWordsStatusActivity target;

    public FZErrorWordsStatusActivity_ViewBinding(FZErrorWordsStatusActivity target, View view) {
        this.target = target;
        // A required lookup fails with an exception when the id is missing from the layout, so a
        // field is never silently left null here.
        target.mLayoutUnMastered = Utils.findRequiredViewAsType(view, R.id.layout_un_mastered, "field 'mLayoutUnMastered'", LinearLayout.class);
        target.mTvUnmastered = Utils.findRequiredViewAsType(view, R.id.tv_unmastered, "field 'mTvUnmastered'", TextView.class);
        // The two divider lines are kept as plain View with no cast, unlike the other fields.
        target.mLineUnmastered = Utils.findRequiredView(view, R.id.line_unmastered, "field 'mLineUnmastered'");
        target.mLayoutMastered = Utils.findRequiredViewAsType(view, R.id.layout_mastered, "field 'mLayoutMastered'", LinearLayout.class);
        target.mTvMastered = Utils.findRequiredViewAsType(view, R.id.tv_mastered, "field 'mTvMastered'", TextView.class);
        target.mLineMastered = Utils.findRequiredView(view, R.id.line_mastered, "field 'mLineMastered'");
        target.mProgress = Utils.findRequiredViewAsType(view, R.id.pb_mastered, "field 'mProgress'", CircularSeekBar.class);
        target.mTvPercent = Utils.findRequiredViewAsType(view, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Each PatchProxy check in this code asks whether a hot patch replaces the method; when
        // isSupported is true the patch has run and the body here is skipped.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43989, new Class[0], Void.TYPE).isSupported) {
            FZErrorWordsStatusActivity target = this.target;
            // A second unbind finds target null and throws, so callers must unbind exactly once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.mLayoutUnMastered = null;
            target.mTvUnmastered = null;
            target.mLineUnmastered = null;
            target.mLayoutMastered = null;
            target.mTvMastered = null;
            target.mLineMastered = null;
            target.mProgress = null;
            target.mTvPercent = null;
            target.mRecyclerView = null;
        }
    }
}
