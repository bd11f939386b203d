/*
 * Sends the lesson feedback. An optional audio file is first uploaded with the logged-in user's
 * upload token. The course record request then carries the course and class ids, the text, the
 * remote file path or null, the grade and the error type. The fragment reaches this class through
 * submitFeedback, results go back through the view's hideProgress, showToast and
 * onFeedbackSubmitted, and request subscriptions join the inherited subscriptions container.
 */
package refactor.business.feedback.lightlesson;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

import refactor.business.dub.model.FZDubModel;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

public class LessonFeedBackPresenter extends FZBasePresenter implements LessonFeedBackContract$Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String courseId;
    private FZDubModel dubModel;
    private LessonFeedBackContract$View view;
    /**
     * Read once in the constructor, so a later login change is not seen here. Its uid names the
     * upload and its upload_token is sent with it.
     */
    private FZUser user;
    private String classId;

    /**
     * Registers itself with the view right away, so the view can call submitFeedback as soon as
     * this constructor returns.
     */
    public LessonFeedBackPresenter(LessonFeedBackContract$View view, FZDubModel dubModel, String courseId, String classId, String lessonItemId) {
        this.view = view;
        this.dubModel = dubModel;
        view.setPresenter(this);
        this.courseId = courseId;
        this.classId = classId;
        user = FZLoginManager.getInstance().getUser();
    }

    @Override
    public void submitFeedback(String dubUrl, String audioPath, int grade, int errorType) {
        if (PatchProxy.proxy(new Object[]{dubUrl, audioPath, Integer.valueOf(grade), Integer.valueOf(errorType)}, this, changeQuickRedirect, false, 32314, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only a non-empty audio path is uploaded. Otherwise the request goes out at once with a
        // null remote path.
        if (!FZUtils.isNullOrEmpty(audioPath)) {
            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            // Builds the day as yyyy-MM-dd in the China locale, then a separator, then the current
            // millis and the uid joined with nothing between. Example: millis 1700 and uid 42 give
            // <day>/170042.
            String remotePath = format + File.separator + System.currentTimeMillis() + user.getStringUid();
            FZNetManager.getInstance().upload(audioPath, user.upload_token, remotePath, new FZNetManager.UploadCallback() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 32315, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // The record request goes out only after the upload succeeds, and it sends
                    // remotePath instead of the local file path.
                    subscriptions.add(FZNetBaseSubscription.subscribe(dubModel.queryCourseRecord(courseId, classId, dubUrl, remotePath, "1", grade, errorType, ""), new FZNetBaseSubscriber<FZResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void showMiniToastDialog(FZResponse response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32316, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showMiniToastDialog(response);
                            view.hideProgress();
                            view.onFeedbackSubmitted();

                        }

                        @Override
                        public void showToast(String message) {
                            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32317, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.showToast(message);
                            view.hideProgress();
                        }
                    }));
                }

                @Override
                public void onProgress(double percent) {
                }

                @Override
                public void onError(String error) {
                    // An upload failure stops here, and no record request is sent.
                    view.hideProgress();
                    view.showToast("上传失败");
                }
            });
        } else {

            // Same request and handlers as the upload branch, with null in place of the remote
            // path.
            subscriptions.add(FZNetBaseSubscription.subscribe(dubModel.queryCourseRecord(courseId, classId, dubUrl, null, "1", grade, errorType, ""), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32318, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    view.hideProgress();
                    view.onFeedbackSubmitted();
                }

                @Override
                public void showToast(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 32319, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(message);
                    view.hideProgress();

                }
            }));
        }
    }

}
