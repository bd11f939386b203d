/*
 * Callback the presenter uses to tell the screen feedback went through.
 */
package refactor.business.feedback.lightlesson;

import refactor.common.base.FZIBaseView;

public interface LessonFeedBackContract$View extends FZIBaseView<LessonFeedBackContract$Presenter> {
    void onFeedbackSubmitted();
}
