/*
 * Declares the one call a feedback view uses to submit three strings.
 */
package refactor.business.feedback.lightmain;

import refactor.common.base.FZIBasePresenter;

public interface LessonMainFeedBackContract$Presenter extends FZIBasePresenter {
    void submitFeedback(String jsonArray, String content, String content2);
}
