/*
 * Binds the outer report holder's two section layouts and two RecyclerViews from its item view and
 * clears them in unbind. The constructor must run before the holder's bindData uses those fields;
 * unbind works once, then throws, and afterwards the fields are null.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart3VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart3VH target;

    public FZDubReportPart3VH_ViewBinding(FZDubReportPart3VH target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is missing or has another view
        // type, so a layout without recycler_fine_sentence fails here rather than later in
        // bindData.
        target.mLayoutFineSentence = Utils.findRequiredViewAsType(source, R.id.layout_fine_sentence, "field 'mLayoutFineSentence'", LinearLayout.class);
        target.mRecyclerFineSentence = Utils.findRequiredViewAsType(source, R.id.recycler_fine_sentence, "field 'mRecyclerFineSentence'", RecyclerView.class);
        target.mLayoutGeneralSentence = Utils.findRequiredViewAsType(source, R.id.layout_general_sentence, "field 'mLayoutGeneralSentence'", LinearLayout.class);
        target.mRecyclerGeneralSentence = Utils.findRequiredViewAsType(source, R.id.recycler_general_sentence, "field 'mRecyclerGeneralSentence'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // If the patch proxy takes the call, nothing is cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubReportPart3VH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutFineSentence = null;
        target.mRecyclerFineSentence = null;
        target.mLayoutGeneralSentence = null;
        target.mRecyclerGeneralSentence = null;
    }
}
