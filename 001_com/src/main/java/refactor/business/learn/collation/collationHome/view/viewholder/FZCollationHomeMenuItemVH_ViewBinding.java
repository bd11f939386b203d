/*
 * Binds the row views of an FZCollationHomeMenuItemVH and releases them again. The constructor
 * looks up each view by id inside source and stores it in the holder's fields; unbind nulls the
 * same fields so the holder stops referencing the row. A binding object can be unbound once; a
 * second unbind throws.
 */
package refactor.business.learn.collation.collationHome.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCollationHomeMenuItemVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZCollationHomeMenuItemVH target;

    public FZCollationHomeMenuItemVH_ViewBinding(FZCollationHomeMenuItemVH target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, naming the quoted field in the message; the
        // AsType calls below also cast the found view to TextView or ImageView.
        target.mViewSplit = Utils.findRequiredView(source, R.id.view_split, "field 'mViewSplit'");
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvLesson = Utils.findRequiredViewAsType(source, R.id.tv_lesson, "field 'mTvLesson'", TextView.class);
        target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
        target.mTvReadFree = Utils.findRequiredViewAsType(source, R.id.tv_read_free, "field 'mTvReadFree'", TextView.class);
        target.mImgLock = Utils.findRequiredViewAsType(source, R.id.img_lock, "field 'mImgLock'", ImageView.class);
    }

    @Override
    public void unbind() {
        // When PatchProxy reports the call as supported, the whole body is skipped and nothing is
        // cleared.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZCollationHomeMenuItemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind reaches the
        // IllegalStateException above.
        this.target = null;

        target.mViewSplit = null;
        target.mTvUnit = null;
        target.mViewLine = null;
        target.mTvLesson = null;
        target.mTvPage = null;
        target.mTvReadFree = null;
        target.mImgLock = null;
    }
}
