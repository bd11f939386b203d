/*
 * Fills four fields of FZDubReportPart2VH (two LinearLayouts and two RecyclerViews) from views
 * found by id under a source view. unbind nulls the same four fields. Any missing id or mismatched
 * type makes the constructor throw. Calling unbind a second time throws IllegalStateException.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart2VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart2VH target;

    public FZDubReportPart2VH_ViewBinding(FZDubReportPart2VH target, View source) {
        this.target = target;

        target.mLayoutFineWord = Utils.findRequiredViewAsType(source, R.id.layout_fine_word, "field 'mLayoutFineWord'", LinearLayout.class);
        // The RecyclerView fields are only assigned here; any adapter or layout manager setup is
        // left to the holder.
        target.mRecyclerFineWord = Utils.findRequiredViewAsType(source, R.id.recycler_fine_word, "field 'mRecyclerFineWord'", RecyclerView.class);
        target.mLayoutGeneralWord = Utils.findRequiredViewAsType(source, R.id.layout_general_word, "field 'mLayoutGeneralWord'", LinearLayout.class);
        target.mRecyclerGeneralWord = Utils.findRequiredViewAsType(source, R.id.recycler_general_word, "field 'mRecyclerGeneralWord'", RecyclerView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31845, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // this.target is cleared before the fields, so the null check catches any later unbind.
        FZDubReportPart2VH target = this.target;
        if (target != null) {
            this.target = null;

            target.mLayoutFineWord = null;
            target.mRecyclerFineWord = null;
            target.mLayoutGeneralWord = null;
            target.mRecyclerGeneralWord = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
