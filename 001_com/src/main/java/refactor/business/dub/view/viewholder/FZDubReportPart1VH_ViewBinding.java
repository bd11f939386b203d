/*
 * Fills four fields of FZDubReportPart1VH (an info layout and three score labels) from views found
 * by id under a source view. unbind nulls the same four fields. Each lookup throws if its id is
 * absent or of the wrong type. A second unbind throws.
 */
package refactor.business.dub.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart1VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart1VH target;

    public FZDubReportPart1VH_ViewBinding(FZDubReportPart1VH target, View source) {
        this.target = target;

        target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'mLayoutInfo'", LinearLayout.class);
        target.mTextAccuracy = Utils.findRequiredViewAsType(source, R.id.text_accuracy, "field 'mTextAccuracy'", TextView.class);
        target.mTextFluency = Utils.findRequiredViewAsType(source, R.id.text_fluency, "field 'mTextFluency'", TextView.class);
        target.mTextIntegrity = Utils.findRequiredViewAsType(source, R.id.text_integrity, "field 'mTextIntegrity'", TextView.class);
    }

    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy lets this.target be cleared before the holder's fields are reset.
        FZDubReportPart1VH target = this.target;
        if (target != null) {
            this.target = null;

            target.mLayoutInfo = null;
            target.mTextAccuracy = null;
            target.mTextFluency = null;
            target.mTextIntegrity = null;
        } else {
            // Reached on a repeated unbind, because the first call nulled this.target.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
