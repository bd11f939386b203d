/*
 * Sends one feedback submission per submitFeedback call through FZDubModel.queryCourseRecord and
 * reports back to the view. The constructor stores the view, model, course id and type, and
 * registers itself with the view. submitFeedback adds the network subscription to the inherited
 * subscriptions. Either subscriber callback hides the view's progress indicator. Subclasses change
 * only getType, the fifth argument of each request.
 */
package refactor.business.feedback.lightmain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.dub.model.FZDubModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class LessonMainFeedBackPresenter extends FZBasePresenter implements LessonMainFeedBackContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZDubModel model;
    private LessonMainFeedBackContract$View view;
    private String courseId;
    private String type;

    public LessonMainFeedBackPresenter(LessonMainFeedBackContract$View view, FZDubModel fzDubModel, String courseId, String type) {
        this.view = view;
        this.model = fzDubModel;
        view.setPresenter(this);
        this.courseId = courseId;
        this.type=type;
        FZLoginManager.getInstance().getUser();
    }

    @Override
    public void submitFeedback(String image, String remark, String transcode) {
        if (PatchProxy.proxy(new Object[]{image, remark, transcode}, this, changeQuickRedirect, false, 32377, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request carries the constructor's courseId and type, then image, remark, getType(),
        // two zero arguments and transcode, in that order.
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.queryCourseRecord(this.courseId, this.type, image, remark, getType(),
                0, 0, transcode), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 32379, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // This path only clears progress; the view is not told of success.
                LessonMainFeedBackPresenter.this.view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32378, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                LessonMainFeedBackPresenter.this.view.hideProgress();
                // Success is signalled only from this callback, and only after progress is hidden.
                LessonMainFeedBackPresenter.this.view.onSubmitSuccess();
            }
        }));
    }

    /**
     * Fixed "1" here; SyncPracticeFeedbackPresenter overrides it with "2", the only behaviour that
     * subclass changes.
     */
    public String getType() {
        return "1";
    }
}
