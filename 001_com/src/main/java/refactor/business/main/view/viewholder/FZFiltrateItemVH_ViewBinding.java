/*
 * Binds the seven views of the filter section holder by id from its layout and releases them on
 * unbind. The constructor looks each view up in source and casts it to the field's type, failing
 * there if one is missing or of another type. unbind clears target first, so a second call throws,
 * and then nulls every field.
 */
package refactor.business.main.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFiltrateItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFiltrateItemVH target;

    public FZFiltrateItemVH_ViewBinding(FZFiltrateItemVH target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'mTvMove'", TextView.class);
        target.mRvModule = Utils.findRequiredViewAsType(source, R.id.rv_module, "field 'mRvModule'", RecyclerView.class);
        target.mLayoutDrag = Utils.findRequiredViewAsType(source, R.id.layout_drag, "field 'mLayoutDrag'", RelativeLayout.class);
        // img_icon and tv_item_title are the views the drag overlay fills; they are found in this
        // holder's layout, separate from the same ids inside each cell.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
        target.mImgEdit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'mImgEdit'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as handled, unbind returns without clearing
        // anything.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39593, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZFiltrateItemVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvMove = null;
        target.mRvModule = null;
        target.mLayoutDrag = null;
        target.mImgIcon = null;
        target.mTvItemTitle = null;
        target.mImgEdit = null;
    }
}
