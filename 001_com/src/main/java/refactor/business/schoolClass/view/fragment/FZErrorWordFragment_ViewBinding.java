/*
 * Binds seventeen views of the error-word fragment's layout into FZErrorWordFragment's fields and
 * releases them again. The constructor looks up each id within the supplied root view and stores
 * the view on the target. unbind nulls the same fields and drops the target reference, so the
 * fragment holds no views once unbound. Because that reference is gone after the first call, a
 * second unbind throws.
 */
package refactor.business.schoolClass.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZErrorWordFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value here is the only record that the
     * bindings were already released.
     */
    private FZErrorWordFragment target;

    /**
     * Each lookup is required. If an id is missing from the view tree, or the view is not of the
     * named class, ButterKnife throws an exception that carries the quoted field description. The
     * layout and these ids must therefore change together.
     */
    public FZErrorWordFragment_ViewBinding(FZErrorWordFragment target, View view) {
        this.target = target;
        target.tvScore = Utils.findRequiredViewAsType(view, 2131302128, "field 'tvScore'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, 2131302359, "field 'mTvTime'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(view, 2131302510, "field 'tvWordCount'", TextView.class);
        target.mUnMasteredRecycler = Utils.findRequiredViewAsType(view, 2131299788, "field 'mUnMasteredRecycler'", RecyclerView.class);
        target.layoutOpenVip = Utils.findRequiredViewAsType(view, 2131298587, "field 'layoutOpenVip'", RelativeLayout.class);
        target.mStudentRecycler = Utils.findRequiredViewAsType(view, 2131300447, "field 'mStudentRecycler'", RecyclerView.class);
        target.imgOpenVip = Utils.findRequiredViewAsType(view, 2131297734, "field 'imgOpenVip'", ImageView.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(view, 2131298381, "field 'mLayoutBottom'", RelativeLayout.class);
        target.mLayoutTeacherCommit = Utils.findRequiredViewAsType(view, 2131298723, "field 'mLayoutTeacherCommit'", LinearLayout.class);
        target.mTvTeacherCommit = Utils.findRequiredViewAsType(view, 2131302334, "field 'mTvTeacherCommit'", TextView.class);
        target.mTvTeacherCommitAudio = Utils.findRequiredViewAsType(view, 2131302335, "field 'mTvTeacherCommitAudio'", TextView.class);
        target.mLinearUnmasterWords = Utils.findRequiredViewAsType(view, 2131298745, "field 'mLinearUnmasterWords'", LinearLayout.class);
        target.mTvWordExerciseCorrect = Utils.findRequiredViewAsType(view, 2131302514, "field 'mTvWordExerciseCorrect'", TextView.class);
        target.mTvWordExerciseTotal = Utils.findRequiredViewAsType(view, 2131302515, "field 'mTvWordExerciseTotal'", TextView.class);
        target.mTvExerciseMore = Utils.findRequiredViewAsType(view, 2131301511, "field 'mTvExerciseMore'", TextView.class);
        target.mRecyclerPractice = Utils.findRequiredViewAsType(view, 2131299786, "field 'mRecyclerPractice'", RecyclerView.class);
        target.mLayoutExercise = Utils.findRequiredViewAsType(view, 2131298467, "field 'mLayoutExercise'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // When the patch proxy reports the call as supported, a patch has handled it and none of
        // the clearing below runs.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44778, new Class[0], Void.TYPE).isSupported) {
            FZErrorWordFragment target = this.target;
            if (target != null) {
                // The reference is dropped before the fields are nulled, so the next unbind call
                // takes the throwing branch instead of clearing twice.
                this.target = null;
                target.tvScore = null;
                target.mTvTime = null;
                target.tvWordCount = null;
                target.mUnMasteredRecycler = null;
                target.layoutOpenVip = null;
                target.mStudentRecycler = null;
                target.imgOpenVip = null;
                target.mLayoutBottom = null;
                target.mLayoutTeacherCommit = null;
                target.mTvTeacherCommit = null;
                target.mTvTeacherCommitAudio = null;
                target.mLinearUnmasterWords = null;
                target.mTvWordExerciseCorrect = null;
                target.mTvWordExerciseTotal = null;
                target.mTvExerciseMore = null;
                target.mRecyclerPractice = null;
                target.mLayoutExercise = null;
                // Every field assigned in the constructor is nulled above. A field added there but
                // not here would keep its view after unbind.
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
