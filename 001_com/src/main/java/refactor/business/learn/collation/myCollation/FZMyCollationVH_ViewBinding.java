/*
 * Connects the view holder's fields to the views in its item layout and later clears them. The
 * constructor looks up each required view by id under the given root and assigns it with its type
 * checked. unbind nulls the same fields and may be called only once per binding.
 */
package refactor.business.learn.collation.myCollation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZMyCollationVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZMyCollationVH target;

    public FZMyCollationVH_ViewBinding(FZMyCollationVH target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if no view has this id or the view
        // has another type, naming the field in the message.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        target.mImgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        target.mLayoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mLayoutProgress'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMyCollationVH target = this.target;
        // A second unbind finds target null and throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the holder.
        this.target = null;

        target.mImgCover = null;
        target.mImgCheck = null;
        target.mLayoutCover = null;
        target.mTvTitle = null;
        target.mProgress = null;
        target.mTvProgress = null;
        target.mLayoutProgress = null;
    }
}
