/*
 * Binds each view field of a FZStudentMyTasksAdapter.MyTaskViewHolder to its view in a row, and
 * later clears those fields, as the ButterKnife Unbinder for that holder. The constructor looks up
 * all nine views by id at once, and Utils.findRequiredView calls fail when a view is missing,
 * quoting the field name in the message. unbind works once: it drops the target and nulls every
 * field, and a second call throws.
 */
package refactor.business.schoolClass.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentMyTasksAdapter$MyTaskViewHolder_ViewBinding implements Unbinder {
    /**
     * Passed to PatchProxy.proxy in unbind. It is static, so every binding instance shares it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZStudentMyTasksAdapter.MyTaskViewHolder target;

    public FZStudentMyTasksAdapter$MyTaskViewHolder_ViewBinding(FZStudentMyTasksAdapter.MyTaskViewHolder myTaskViewHolder, View view) {
        this.target = myTaskViewHolder;
        myTaskViewHolder.mImgCover = Utils.findRequiredViewAsType(view, 2131297614, "field 'mImgCover'", ImageView.class);
        myTaskViewHolder.mTvName = Utils.findRequiredViewAsType(view, 2131301851, "field 'mTvName'", TextView.class);
        myTaskViewHolder.mTvCompleted = Utils.findRequiredViewAsType(view, 2131301336, "field 'mTvCompleted'", TextView.class);
        myTaskViewHolder.mTvScore = Utils.findRequiredViewAsType(view, 2131302128, "field 'mTvScore'", TextView.class);
        myTaskViewHolder.mViewLine = Utils.findRequiredView(view, 2131302794, "field 'mViewLine'");
        myTaskViewHolder.mTvDo = Utils.findRequiredViewAsType(view, 2131301450, "field 'mTvDo'", TextView.class);
        myTaskViewHolder.mTvTag = Utils.findRequiredViewAsType(view, 2131302307, "field 'mTvTag'", TextView.class);
        myTaskViewHolder.mTvExerciseProgress = Utils.findRequiredViewAsType(view, 2131301512, "field 'mTvExerciseProgress'", TextView.class);
        myTaskViewHolder.mLayoutCompleteText = Utils.findRequiredViewAsType(view, 2131298420, "field 'mLayoutCompleteText'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When PatchProxy reports the call as supported, unbind returns here and every field stays
        // bound.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZStudentMyTasksAdapter.MyTaskViewHolder myTaskViewHolder = this.target;
        // A null target means unbind already ran, because the step after this check clears it.
        if (myTaskViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        myTaskViewHolder.mImgCover = null;
        myTaskViewHolder.mTvName = null;
        myTaskViewHolder.mTvCompleted = null;
        myTaskViewHolder.mTvScore = null;
        myTaskViewHolder.mViewLine = null;
        myTaskViewHolder.mTvDo = null;
        myTaskViewHolder.mTvTag = null;
        myTaskViewHolder.mTvExerciseProgress = null;
        myTaskViewHolder.mLayoutCompleteText = null;
    }
}
