/*
 * Declares the submit call the feedback fragment uses to send its entries.
 */
package refactor.business.feedback.lightlesson;

import refactor.common.base.FZIBasePresenter;

public interface LessonFeedBackContract$Presenter extends FZIBasePresenter {
    //上传录音,提交反馈
    void submitFeedback(String dubUrl, String audioPath, int grade, int errorType);
}
