/*
 * Submits book-unit feedback through the lesson presenter, passing bookId and unitId into its
 * courseId and type slots.
 */
package refactor.business.feedback.syncPractice;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.model.FZDubModel;
import refactor.business.feedback.lightmain.LessonMainFeedBackContract$View;
import refactor.business.feedback.lightmain.LessonMainFeedBackPresenter;

public class SyncPracticeFeedbackPresenter extends LessonMainFeedBackPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SyncPracticeFeedbackPresenter(LessonMainFeedBackContract$View view, FZDubModel fzDubModel, String bookId, String unitId) {
        super(view, fzDubModel, bookId, unitId);
    }

    @Override
    public String getType() {
        // Replaces the lesson presenter's "1", so each request from this screen carries "2" in
        // that argument.
        return "2";
    }
}
