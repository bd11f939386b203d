/*
 * Binds the two text views of a fine-sentence row to its holder and later releases them. The
 * constructor fills the holder's fields from the row's view; unbind must come after it and clears
 * them once, throwing if it is called again.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart3VH$FineSentenceItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart3VH.FineSentenceItemVH target;

    public FZDubReportPart3VH$FineSentenceItemVH_ViewBinding(FZDubReportPart3VH.FineSentenceItemVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if text_en is missing or is not
        // a TextView, so the row layout and this holder must stay in step.
        target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
        target.mTextCh = Utils.findRequiredViewAsType(source, R.id.text_ch, "field 'mTextCh'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31855, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubReportPart3VH.FineSentenceItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextEn = null;
        target.mTextCh = null;
    }
}
