/*
 * Binds the confirm button of FZCourseAlbumTaskFragment on top of the bindings made by
 * FZCourseAlbumFragment_ViewBinding, and clears it again on unbind. The constructor lets the
 * parent binding run first and then looks up its own single view, while unbind clears that view
 * before handing over to the parent.
 */
package refactor.business.main.view;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZCourseAlbumTaskFragment_ViewBinding extends FZCourseAlbumFragment_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in its own field, apart from the parent binding's target, so this class detects a
     * second unbind by itself.
     */
    private FZCourseAlbumTaskFragment target3;

    public FZCourseAlbumTaskFragment_ViewBinding(FZCourseAlbumTaskFragment target, View source) {
        super(target, source);
        this.target3 = target;

        // findRequiredViewAsType throws if tv_task_sure is absent or is not a TextView, so a
        // layout without it fails at bind time.
        target.mTvTaskSure = Utils.findRequiredViewAsType(source, R.id.tv_task_sure,
                "field 'mTvTaskSure'", TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39113, new Class[0], void.class).isSupported) {
            return;
        }
        FZCourseAlbumTaskFragment target = this.target3;
        // A second unbind throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.mTvTaskSure = null;

        super.unbind();
    }
}
