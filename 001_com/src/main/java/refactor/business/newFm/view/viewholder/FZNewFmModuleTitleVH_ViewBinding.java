/*
 * Wires the title holder's four view fields to views found in the inflated row, and clears them
 * again on unbind. The constructor must run on the row's root view before bindData uses those
 * fields.
 */
package refactor.business.newFm.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;

public class FZNewFmModuleTitleVH_ViewBinding implements Unbinder {
    private FZNewFmModuleTitleVH target;

    /**
     * Each lookup throws IllegalStateException naming the field if the id is missing or the view
     * has another type, so a layout mismatch fails when the binding is created.
     */
    public FZNewFmModuleTitleVH_ViewBinding(FZNewFmModuleTitleVH target, View source) {
        this.target = target;

        target.mModuleLayoutTitle = Utils.findRequiredViewAsType(source, R.id.module_layout_title, "field 'mModuleLayoutTitle'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    }

    @Override
    public void unbind() {
        FZNewFmModuleTitleVH target = this.target;
        // unbind works only once: a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mModuleLayoutTitle = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mIvMore = null;
    }
}
