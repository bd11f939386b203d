/*
 * ButterKnife binding for FZPlayProgressView: the constructor looks up the ring and icon views in
 * source and assigns them to the target's fields, and unbind clears those fields and drops the
 * target.
 */
package refactor.business.me.purchase.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.widget.FZAroundCircleView;

public class FZPlayProgressView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZPlayProgressView target;

    public FZPlayProgressView_ViewBinding(FZPlayProgressView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout without these views fails here rather than later.
        target.mAroundView = Utils.findRequiredViewAsType(source, R.id.around_view, "field 'mAroundView'", FZAroundCircleView.class);
        target.mImgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'mImgState'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZPlayProgressView target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAroundView = null;
        target.mImgState = null;
    }
}
