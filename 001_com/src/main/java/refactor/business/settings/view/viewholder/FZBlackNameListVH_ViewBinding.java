/*
 * Binds FZBlackNameListVH's two view fields by id from the inflated row, and clears them again on
 * unbind.
 */
package refactor.business.settings.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZBlackNameListVH_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45365, new Class[0], Void.TYPE).isSupported) return;
        FZBlackNameListVH target = this.target;
        // The first unbind nulls target, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvNickName = null;
        target.btnMove = null;
    }

    private FZBlackNameListVH target;

    /**
     * Each lookup throws when the id is missing or the view has another type, so the row layout
     * must hold tv_name as a TextView and btn_move as a Button.
     */
    public FZBlackNameListVH_ViewBinding(FZBlackNameListVH target, View source) {
        this.target = target;
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvNickName'", TextView.class);
        target.btnMove = Utils.findRequiredViewAsType(source, R.id.btn_move, "field 'btnMove'", Button.class);
    }
}
