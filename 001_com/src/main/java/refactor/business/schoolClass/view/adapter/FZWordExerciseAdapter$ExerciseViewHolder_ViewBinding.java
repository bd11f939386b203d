/*
 * Connects an exercise row's view holder to its widgets: the constructor looks up thirteen views
 * by resource id inside the inflated row and stores each one, cast to its widget type, in the
 * matching holder field, and unbind clears those same fields. ButterKnife.bind in the holder's
 * constructor creates this object, so the lookups happen once per holder rather than on every
 * bind.
 */
package refactor.business.schoolClass.view.adapter;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZWordExerciseAdapter$ExerciseViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being filled; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private FZWordExerciseAdapter.ExerciseViewHolder target;

    /**
     * Utils.findRequiredViewAsType throws if an id is absent from source, so the item layout must
     * contain every one of these ids.
     */
    public FZWordExerciseAdapter$ExerciseViewHolder_ViewBinding(FZWordExerciseAdapter.ExerciseViewHolder target, View source) {
        this.target = target;
        target.mLayoutOptions = Utils.findRequiredViewAsType(source, R.id.layout_options, "field 'mLayoutOptions'", RelativeLayout.class);
        target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
        target.mTvOption_1 = Utils.findRequiredViewAsType(source, R.id.tv_option1, "field 'mTvOption_1'", TextView.class);
        target.mTvOption_2 = Utils.findRequiredViewAsType(source, R.id.tv_option2, "field 'mTvOption_2'", TextView.class);
        target.mTvOption_3 = Utils.findRequiredViewAsType(source, R.id.tv_option3, "field 'mTvOption_3'", TextView.class);
        target.mTvOption_4 = Utils.findRequiredViewAsType(source, R.id.tv_option4, "field 'mTvOption_4'", TextView.class);
        target.mTvBottomOptions = Utils.findRequiredViewAsType(source, R.id.tv_bottom_options, "field 'mTvBottomOptions'", TextView.class);
        target.mLayoutAnswers = Utils.findRequiredViewAsType(source, R.id.layout_answers, "field 'mLayoutAnswers'", RelativeLayout.class);
        target.mLinearAddVocabulary = Utils.findRequiredViewAsType(source, R.id.linear_add_vocabulary, "field 'mLinearAddVocabulary'", LinearLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvBottomAnswer = Utils.findRequiredViewAsType(source, R.id.tv_bottom_answer, "field 'mTvBottomAnswer'", TextView.class);
        target.mTvVocabularyStatus = Utils.findRequiredViewAsType(source, R.id.tv_vocabulary_status, "field 'mTvVocabularyStatus'", TextView.class);
        target.mTvOptionAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mTvOptionAnswer'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // When PatchProxy reports the call as supported through changeQuickRedirect, all of the
        // clearing below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZWordExerciseAdapter.ExerciseViewHolder target = this.target;
        // A second unbind finds target already null and fails instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first marks the binding as cleared; the fields are then nulled so
        // the holder no longer keeps the row's views.
        this.target = null;
        target.mLayoutOptions = null;
        target.mTvWord = null;
        target.mTvOption_1 = null;
        target.mTvOption_2 = null;
        target.mTvOption_3 = null;
        target.mTvOption_4 = null;
        target.mTvBottomOptions = null;
        target.mLayoutAnswers = null;
        target.mLinearAddVocabulary = null;
        target.mTvContent = null;
        target.mTvBottomAnswer = null;
        target.mTvVocabularyStatus = null;
        target.mTvOptionAnswer = null;
    }
}
