/*
 * Connects the exercise view holder's fields to views in its item layout. The constructor looks up
 * nine required views by id in the given root and stores each one, cast to its type, in the
 * holder. unbind later sets those fields and the held reference back to null. The constructor must
 * run before the holder uses any field, and unbind may run only once per binding.
 */
package refactor.business.main.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.lib.ui.shadow.ShadowRelativeLayout;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SynchronizeExerciseViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
     * is detected.
     */
    private SynchronizeExerciseViewHolder target;

    public SynchronizeExerciseViewHolder_ViewBinding(SynchronizeExerciseViewHolder synchronizeExerciseViewHolder, View view) {
        this.target = synchronizeExerciseViewHolder;
        // Each lookup throws, naming the field in the description string, if the id is missing
        // from the layout or the view has another type, so a layout change fails at bind time
        // instead of leaving a null field.
        synchronizeExerciseViewHolder.mUnitTitle = Utils.findRequiredViewAsType(view, R.id.tv_unit_title, "field 'mUnitTitle'", TextView.class);
        synchronizeExerciseViewHolder.mType = Utils.findRequiredViewAsType(view, R.id.tv_type_name, "field 'mType'", TextView.class);
        synchronizeExerciseViewHolder.mArrow = Utils.findRequiredViewAsType(view, R.id.img_arrow, "field 'mArrow'", ImageView.class);
        synchronizeExerciseViewHolder.mLessonRecycle = Utils.findRequiredViewAsType(view, R.id.recyclerView_lesson, "field 'mLessonRecycle'", RecyclerView.class);
        synchronizeExerciseViewHolder.mUnitReview = Utils.findRequiredViewAsType(view, R.id.tv_unit_review, "field 'mUnitReview'", TextView.class);
        synchronizeExerciseViewHolder.mSentenceReview = Utils.findRequiredViewAsType(view, R.id.tv_sentence_review, "field 'mSentenceReview'", TextView.class);
        synchronizeExerciseViewHolder.mStudyReport = Utils.findRequiredViewAsType(view, R.id.tv_study_report, "field 'mStudyReport'", TextView.class);
        synchronizeExerciseViewHolder.mBottomLayout = Utils.findRequiredViewAsType(view, R.id.btn_layout, "field 'mBottomLayout'", ConstraintLayout.class);
        synchronizeExerciseViewHolder.mRootView = Utils.findRequiredViewAsType(view, R.id.root, "field 'mRootView'", ShadowRelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When a hot patch is installed for this method, the patch proxy runs it instead and the
        // normal body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39794, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SynchronizeExerciseViewHolder synchronizeExerciseViewHolder = this.target;
        if (synchronizeExerciseViewHolder != null) {
            // Clearing target first marks the binding as spent; the fields are then nulled so the
            // holder keeps no references to the item's views.
            this.target = null;
            synchronizeExerciseViewHolder.mUnitTitle = null;
            synchronizeExerciseViewHolder.mType = null;
            synchronizeExerciseViewHolder.mArrow = null;
            synchronizeExerciseViewHolder.mLessonRecycle = null;
            synchronizeExerciseViewHolder.mUnitReview = null;
            synchronizeExerciseViewHolder.mSentenceReview = null;
            synchronizeExerciseViewHolder.mStudyReport = null;
            synchronizeExerciseViewHolder.mBottomLayout = null;
            synchronizeExerciseViewHolder.mRootView = null;
            return;
        }
        // Reached only when target is already null, that is, on a second call to unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
