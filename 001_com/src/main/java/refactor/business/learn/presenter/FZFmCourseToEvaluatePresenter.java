/*
 * Backs the form for evaluating a course. subscribe loads the selectable tags, addOrRemoveTag
 * toggles the user's picks in a list, and submitEvaluation sends the star count, the content and
 * the picked tag ids as one comma-joined string.
 */
package refactor.business.learn.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.contract.FZFmCourseToEvaluateContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZEvaluateTag;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZFmCourseToEvaluatePresenter extends FZBasePresenter implements FZFmCourseToEvaluateContract.Presenter {
    private FZFmCourseToEvaluateContract.View view;
    private FZLearnModel model;
    private String courseId;

    /**
     * Holds the picks in tap order. contains and remove rely on FZEvaluateTag's equals, so the tag
     * objects passed in should be the ones given to the view.
     */
    private List<FZEvaluateTag> selectedTags = new ArrayList<>();

    public FZFmCourseToEvaluatePresenter(FZFmCourseToEvaluateContract.View view, FZLearnModel model, String courseId) {
        this.view = FZUtils.requireNonNull(view);
        this.model = FZUtils.requireNonNull(model);
        this.view.setPresenter(this);
        this.courseId = courseId;
    }

    @Override
    public void subscribe() {
        super.subscribe();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getEvaluateTags(5)
                , new FZNetBaseSubscriber<FZResponse<List<FZEvaluateTag>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZEvaluateTag>> response) {
                        super.showMiniToastDialog(response);
                        view.showEvaluateTags(response.data);
                    }

                    @Override
                    public void showToast(String s) {
                        // Failures while loading the tags are silently ignored
                    }
                }));
    }

    @Override
    public void addOrRemoveTag(FZEvaluateTag tag) {
        // Toggles the pick and keeps the tag's isSeleted flag in step with membership in the list,
        // so the view can draw the flag directly.
        if (selectedTags.contains(tag)) {
            tag.isSeleted = false;
            selectedTags.remove(tag);
        } else {
            tag.isSeleted = true;
            selectedTags.add(tag);
        }
    }

    @Override
    public void submitEvaluate(String content, int starCount) {
        view.showProgress();

        // Tags with ids 3 and 7 build "3,7,", and the trailing comma is then deleted to give
        // "3,7". With nothing picked, the guard skips the deletion and an empty string is sent.
        StringBuilder builder = new StringBuilder();
        if (!selectedTags.isEmpty()) {
            for (FZEvaluateTag tag : selectedTags) {
                builder.append(tag.id).append(",");
            }
            builder.deleteCharAt(builder.length() - 1);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.submitEvaluation(courseId, starCount, builder.toString(), content)
                , new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.showMiniToastDialog(response);
                        view.hideProgress();
                        // The view is told of success only after the progress indicator is hidden.
                        // On failure the progress is hidden, but the view gets no success call.
                        view.onEvaluateSuccess();
                    }

                    @Override
                    public void showToast(String s) {
                        super.showToast(s);
                        view.hideProgress();
                    }
                }));
    }

}
