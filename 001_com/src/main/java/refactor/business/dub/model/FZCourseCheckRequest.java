/*
 * Checks, through one shared instance, whether a course belongs to an organization and reports a
 * yes or no result to a listener. While a check is pending, checkCourse ignores new calls.
 * Otherwise it clears earlier subscriptions with reset and sends course_id and org_id to the
 * checkCourse endpoint. A success callback answers true and a failure answers false, and both
 * clear the requesting flag. Callers must accept that a dropped duplicate call never reaches its
 * listener.
 */
package refactor.business.dub.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZCourseCheckRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 课程验证回调
     */
    public interface CourseCheckListener {
        void onResult(boolean hasCourse);
    }

    /**
     * Set for the length of one check and cleared by either callback or by reset.
     */
    private boolean requesting;
    static FZCourseCheckRequest instance;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    private FZCourseCheckRequest() {

    }

    public static FZCourseCheckRequest getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31222, new Class[0], FZCourseCheckRequest.class);
        if (result.isSupported) {
            return (FZCourseCheckRequest) result.result;
        }
        // The instance is created on the first call, and later calls return that same object.
        if (instance == null) {
            instance = new FZCourseCheckRequest();
        }
        return instance;
    }

    /**
     * 课程验证
     * @param currentId 当前选中的课程编号
     * @param id 机构id
     * @param courseCheckListener 回调
     */
    public void checkCourse(String currentId, String id, final CourseCheckListener courseCheckListener) {
        if (PatchProxy.proxy(new Object[]{currentId, id, courseCheckListener}, this, changeQuickRedirect, false, 31223, new Class[]{String.class, String.class, CourseCheckListener.class}, Void.TYPE).isSupported) {
            return;
        }

        // 防止重复请求
        if (requesting) {
            return;
        }
        // requesting is false at this point, so reset here only clears finished subscriptions
        // before the new one is added.
        reset();
        requesting = true;

        // 网络请求
        Map<String, String> params = new HashMap<>();
        params.put("course_id", currentId);
        params.put("org_id", id);
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().checkCourse(params),
                new FZNetBaseSubscriber() {
                    @Override
                    public void showToast(String err) {
                        if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 31226, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        // A null listener is allowed, and the flag is still cleared.
                        if (courseCheckListener != null) {
                            courseCheckListener.onResult(false);
                        }
                        // Failure of any kind, including a network error, is reported as no
                        // course.
                        requesting = false;
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 31225, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        if (courseCheckListener != null) {
                            courseCheckListener.onResult(true);
                        }
                        requesting = false;
                    }
                }));
    }

    public void reset() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31224, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // After unsubscribe, a CompositeSubscription unsubscribes anything added to it, so a fresh
        // one replaces it. Without the new one, every later check would be cancelled as soon as it
        // was added. Calling reset during a check cancels that check, and its listener is never
        // called.
        subscriptions.unsubscribe();
        subscriptions = new CompositeSubscription();
        requesting = false;
    }
}
