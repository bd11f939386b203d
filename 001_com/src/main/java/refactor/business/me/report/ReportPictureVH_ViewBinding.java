/*
 * Finds the picture and delete image views in a slot's item view and assigns them to a
 * ReportPictureVH, then clears them again in unbind. A second unbind throws IllegalStateException
 * because the target is already null.
 */
package refactor.business.me.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportPictureVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ReportPictureVH target;

    public ReportPictureVH_ViewBinding(ReportPictureVH reportPictureVH, View view) {
        this.target = reportPictureVH;
        // Throws if either id is absent from the item view or is not an ImageView.
        reportPictureVH.mImgPicture = Utils.findRequiredViewAsType(view, R.id.reportImgPicture, "field 'mImgPicture'", ImageView.class);
        reportPictureVH.mImgDelete = Utils.findRequiredViewAsType(view, R.id.reportImgDelete, "field 'mImgDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41385, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ReportPictureVH reportPictureVH = this.target;
        if (reportPictureVH != null) {
            this.target = null;
            reportPictureVH.mImgPicture = null;
            reportPictureVH.mImgDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
