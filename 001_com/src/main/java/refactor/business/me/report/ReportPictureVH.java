/*
 * Shows one picture slot in the report's picture list. An empty path draws an add placeholder with
 * the delete icon hidden, and any other path loads that image and shows the delete icon. Views
 * reach the BindView fields through the matching ViewBinding. bindData casts its item to
 * ReportPicture and hands it to bindPicture.
 */
package refactor.business.me.report;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZStringUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class ReportPictureVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.reportImgDelete)
    ImageView mImgDelete;
    @BindView(R.id.reportImgPicture)
    ImageView mImgPicture;

    /**
     * Holds one slot's path; an empty path marks the add placeholder rather than a real picture.
     */
    public static class ReportPicture {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String path;

        public ReportPicture(String path) {
            this.path = path;
        }

        public String getPath() {
            return this.path;
        }
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public int getLayoutId() {
        return R.layout.fz_item_report_picture;
    }

    @Override // refactor.common.baseUi.FZBaseViewHolder
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 41384, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the adapter passes any item other than a
        // ReportPicture.
        bindPicture((ReportPicture) obj, i);
    }

    public void bindPicture(ReportPicture reportPicture, int i) {
        if (PatchProxy.proxy(new Object[]{reportPicture, new Integer(i)}, this, changeQuickRedirect, false, 41383, new Class[]{ReportPicture.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Placeholder: icon centred on the shaped background, delete button gone.
        if (FZStringUtils.isEmpty(reportPicture.getPath())) {
            this.mImgPicture.setImageResource(R.drawable.me_icon_add_clue_picture);
            this.mImgPicture.setBackgroundResource(R.drawable.me_shape_picture_bg);
            this.mImgPicture.setScaleType(ImageView.ScaleType.CENTER);
            this.mImgDelete.setVisibility(View.GONE);
            return;
        }
        // Delete is visible only for real pictures; the scale type is set again because a
        // recycled holder may still have the placeholder's CENTER.
        this.mImgDelete.setVisibility(View.VISIBLE);
        this.mImgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image loads into mImgPicture using the context field inherited from the base holder.
        FZImageLoadHelper.create().load(this.context, this.mImgPicture, reportPicture.getPath());
    }
}
