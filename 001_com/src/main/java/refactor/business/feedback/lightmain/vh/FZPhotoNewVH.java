/*
 * Binds one image path per grid cell, loading it into an ImageView. The cell at the last position
 * shows a text label instead of a photo. totalCount must be set before binding so the last cell
 * can be recognised, and initView must have run so both views exist.
 */
package refactor.business.feedback.lightmain.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.thirdParty.image.FZImageLoadHelper;

public class FZPhotoNewVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView photoView;
    private TextView labelView;
    /**
     * If left at 0, no position satisfies i + 1 == totalCount, so every cell shows a photo.
     */
    private int totalCount = 0;

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 32382, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data must be a String, or the cast throws ClassCastException.
        bindData((String) data, position);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_actionbar_photo;
    }

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32380, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.photoView = (ImageView) view.findViewById(R.id.img_icon);
        this.labelView = (TextView) view.findViewById(R.id.tv_label);
    }

    public void bindData(String str, int i) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(i)}, this, changeQuickRedirect, false, 32381, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The last position shows the label instead of a photo
        if (i + 1 == this.totalCount) {
            // With totalCount 4, position 3 takes this branch and positions 0 to 2 show photos;
            // str is ignored here.
            this.labelView.setVisibility(View.VISIBLE);
            this.photoView.setVisibility(View.GONE);
            return;
        }
        // Both visibilities are set on every bind, so the result never depends on what this holder
        // showed before.
        this.labelView.setVisibility(View.GONE);
        this.photoView.setVisibility(View.VISIBLE);
        // The image is requested at a width of 16 dp, converted to pixels for the current screen
        // density.
        FZImageLoadHelper.create().loadWithWidth(this.context, this.photoView, str, FZUtils.dpToPx(this.context, 16));
    }
}
