/*
 * Fills the RecyclerView field of a StudyIndexVH from the source view at construction and clears
 * it again in unbind.
 */
package refactor.business.learn.view.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 学习指数
 */
public class StudyIndexVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private StudyIndexVH target;

    public StudyIndexVH_ViewBinding(StudyIndexVH target, View source) {
        this.target = target;

        // Throws if source has no view with this id or that view is not a RecyclerView.
        target.mRvStudyIndex = Utils.findRequiredViewAsType(source, R.id.rv_study_index, "field 'mRvStudyIndex'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33886, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StudyIndexVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before clearing the field makes any later unbind call hit the check
        // above.
        this.target = null;

        target.mRvStudyIndex = null;
    }
}
