/*
 * Looks up the five views FZNotifySettingActivity uses and assigns them to its fields, then clears
 * them on unbind. Each lookup is required, so a layout missing any of these ids fails in the
 * constructor rather than later. unbind may run only once.
 */
package refactor.business.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZSlipButton;

public class FZNotifySettingActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZNotifySettingActivity target;

    public FZNotifySettingActivity_ViewBinding(FZNotifySettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType both finds the view and checks its type, throwing with the field
        // name in the message if either fails.
        target.mSbComment = Utils.findRequiredViewAsType(source, R.id.sb_comment, "field 'mSbComment'", FZSlipButton.class);
        target.mSbFans = Utils.findRequiredViewAsType(source, R.id.sb_fans, "field 'mSbFans'", FZSlipButton.class);
        target.mSbPrivate = Utils.findRequiredViewAsType(source, R.id.sb_private, "field 'mSbPrivate'", FZSlipButton.class);
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39897, new Class[0], Void.TYPE).isSupported) {
            FZNotifySettingActivity target = this.target;
            // The first unbind sets target to null, so a repeated call ends here with an
            // IllegalStateException.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            // Clearing every bound field drops the references to the views; the activity must not
            // use them after this.
            target.mSbComment = null;
            target.mSbFans = null;
            target.mSbPrivate = null;
            target.mLayoutContent = null;
            target.mLayoutRoot = null;
        }
    }
}
