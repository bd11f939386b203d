/*
 * Binds the five text views of a general-sentence row (the two sentence texts and three scores) to
 * its holder, and unbind later nulls the same five fields. unbind may run only once per binding; a
 * second call throws because target is already null.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZDubReportPart3VH$GeneralSentenceItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubReportPart3VH.GeneralSentenceItemVH target;

    public FZDubReportPart3VH$GeneralSentenceItemVH_ViewBinding(FZDubReportPart3VH.GeneralSentenceItemVH target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when its id is absent from the row or is
        // not a TextView.
        target.mTextEn = Utils.findRequiredViewAsType(source, R.id.text_en, "field 'mTextEn'", TextView.class);
        target.mTextCh = Utils.findRequiredViewAsType(source, R.id.text_ch, "field 'mTextCh'", TextView.class);
        target.mTextAccuracy = Utils.findRequiredViewAsType(source, R.id.text_accuracy, "field 'mTextAccuracy'", TextView.class);
        target.mTextFluency = Utils.findRequiredViewAsType(source, R.id.text_fluency, "field 'mTextFluency'", TextView.class);
        target.mTextIntegrity = Utils.findRequiredViewAsType(source, R.id.text_integrity, "field 'mTextIntegrity'", TextView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as handled, the fields stay bound and target stays
        // set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZDubReportPart3VH.GeneralSentenceItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextEn = null;
        target.mTextCh = null;
        target.mTextAccuracy = null;
        target.mTextFluency = null;
        target.mTextIntegrity = null;
    }
}
