/*
 * Reuses the lesson feedback fragment for book units, changing only the input hint to a question
 * prompt.
 */
package refactor.business.feedback.syncPractice;

import com.prilavex.peiyin.R;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.feedback.lightmain.LessonMainFeedBackFragment;

public class SyncPracticeFeedbackFragment extends LessonMainFeedBackFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initViews(View view) {
        // When a patch handles the call, neither the base setup nor the hint change runs.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32388, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initViews(view);
        // This must run after super.initViews, which is where inputEdit is expected to be
        // ready.
        this.inputEdit.setHint(R.string.tip_input_question);
    }
}
