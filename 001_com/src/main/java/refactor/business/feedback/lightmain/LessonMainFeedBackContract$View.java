/*
 * Feedback view contract, called back once a submission completes.
 */
package refactor.business.feedback.lightmain;

import refactor.common.base.FZIBaseView;

public interface LessonMainFeedBackContract$View extends FZIBaseView<LessonMainFeedBackContract$Presenter> {
    void onSubmitSuccess();
}
