/*
 * Links FZTreasureBoxFragment's three @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each view by id, checked against the expected type, and
 * keeps the fragment as target. unbind can be called once: it drops the target and nulls the
 * fields, and a second call throws.
 */
package refactor.business.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZTreasureBoxFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, and null afterwards, which marks the bindings as
     * cleared.
     */
    private FZTreasureBoxFragment target;

    public FZTreasureBoxFragment_ViewBinding(FZTreasureBoxFragment target, View source) {
        this.target = target;

        // Each lookup fails when the id is missing or the view has another type, and the quoted
        // field name is used in that error message.
        target.mTvMedalCount = Utils.findRequiredViewAsType(source, 2131301800, "field 'mTvMedalCount'", TextView.class);
        target.mRvMedal = Utils.findRequiredViewAsType(source, 2131300006, "field 'mRvMedal'", RecyclerView.class);
        target.mTvRemedyCardCount = Utils.findRequiredViewAsType(source, 2131302091, "field 'mTvRemedyCardCount'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39376, new Class[0], Void.TYPE)
            .isSupported) {
            return;
        }

        FZTreasureBoxFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later unbind call reaches the
        // exception above.
        this.target = null;

        target.mTvMedalCount = null;
        target.mRvMedal = null;
        target.mTvRemedyCardCount = null;
    }
}
