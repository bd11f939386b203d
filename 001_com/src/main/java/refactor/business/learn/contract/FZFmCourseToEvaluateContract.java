/*
 * Contract for writing an evaluation: the view shows tags, the presenter toggles each tapped tag
 * and submits the text with a rating, and the view is told on success.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.FZEvaluateTag;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZFmCourseToEvaluateContract {
    interface View extends FZIBaseView<Presenter> {
        void showEvaluateTags(List<FZEvaluateTag> evaluateTags);

        void onEvaluateSuccess();
    }

    interface Presenter extends FZIBasePresenter {
        void addOrRemoveTag(FZEvaluateTag evaluateTag);

        void submitEvaluate(String content, int ratingBar);
    }
}
