/*
 * Keeps the list of courses assigned to one class's task and syncs it with the server and with a
 * shared ClassTaskModel registry. The constructor turns the passed task courses into list items,
 * stores them in mData and registers each one in the registry; subscribe then shows either the
 * list or the empty state. Both removing the selected courses (deleteTaskCourse) and taking the
 * registry's current contents (updateTaskCourse) end in updateTasks. updateTasks sends the
 * comma-joined ids for classId and, in its applying callback, replaces mData and rebuilds the
 * registry to match. unsubscribe empties the registry after the base class's own teardown.
 */
package refactor.business.schoolClass.taskManage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.event.FZEventClassTaskModify;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class TaskManagePresenter extends FZListDataPresenter<TaskManageContract.View, FZSchoolClassModel, FZICourseVideo> implements TaskManageContract.Presenter {
    /**
     * When this static hook is non-null, each method first offers its call to PatchProxy.proxy and
     * returns at once if the result is marked supported, skipping the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class whose task courses are replaced; it is sent with every setTaskCourses request.
     */
    private String classId;

    public TaskManagePresenter(TaskManageContract.View view, FZSchoolClassModel appModel, ArrayList<FZTask.TaskCourse> courses, String classId) {
        super(view, appModel);

        this.classId = classId;

        // A null list leaves mData empty, so subscribe will show the empty state.
        if (courses != null) {
            for (FZTask.TaskCourse courseTask : courses) {
                // Only the id, cover, title and VIP flag are copied from each task course, and
                // is_vip is carried over as it is.
                FZHomeWrapper.Course taskCourse = new FZHomeWrapper.Course();
                taskCourse.id = courseTask.course_id;
                taskCourse.pic = courseTask.img;
                taskCourse.title = courseTask.course_name;
                taskCourse.is_vip = courseTask.is_vip;
                mData.add(taskCourse);
                // Registering here is what lets updateTaskCourse later see the courses this screen
                // was opened with.
                registerCourse(taskCourse);
            }
        }
    }

    @Override
    public void deleteTaskCourse() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44346, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // With no courses there is nothing to remove, and no request is sent.
        if (FZUtils.isNotEmpty(mData)) {
            // Courses that are not selected are kept; their ids form the new task list
            StringBuilder courseId = new StringBuilder();
            List<FZICourseVideo> remainingCourses = new ArrayList<>();
            for (FZICourseVideo video : mData) {
                if (!video.isSelected()) {
                    courseId.append(video.getId());
                    courseId.append(",");
                    remainingCourses.add(video);
                }
            }

            // The trailing comma is trimmed, so kept ids 5 and 8 give "5,8". An empty builder
            // means every course was selected, so an empty id string and an empty list are sent.
            if (courseId.length() > 0) {
                updateTasks(courseId.substring(0, courseId.length() - 1), remainingCourses);
            } else {
                updateTasks("", remainingCourses);
            }
        }
    }

    @Override
    public void unsubscribe() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44344, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Base teardown runs first; the shared registry is then emptied so the courses registered
        // by this presenter do not stay in it.
        super.unsubscribe();
        ClassTaskModel.getInstance().clearTasks();
    }

    @Override
    public void updateTaskCourse() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44345, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Reads the shared registry, which the constructor and updateTasks fill.
        Collection<IClassTask> videoResources = ClassTaskModel.getInstance().getTasks();
        // A null or empty registry sends nothing, unlike deleteTaskCourse, which can send an empty
        // list.
        if (videoResources != null && videoResources.size() > 0) {
            List<FZICourseVideo> courseVideoList = new ArrayList<>();

            StringBuilder courseIdListStr = new StringBuilder();
            for (IClassTask iClassTask : videoResources) {
                courseIdListStr.append(iClassTask.getId());
                courseIdListStr.append(",");

                FZHomeWrapper.Course assignedCourse = new FZHomeWrapper.Course();
                assignedCourse.id = iClassTask.getId();
                assignedCourse.pic = iClassTask.getCover();
                assignedCourse.title = iClassTask.getTitle();
                // The boolean VIP flag becomes 1 or 0 to match the Course field.
                assignedCourse.is_vip = iClassTask.isVipCourse() ? 1 : 0;
                courseVideoList.add(assignedCourse);
            }
            // Ids are joined in the registry's iteration order and the last comma is dropped, so
            // tasks 3 and 7 give "3,7". The non-empty check above guarantees there is a comma to
            // drop.
            updateTasks(courseIdListStr.substring(0, courseIdListStr.length() - 1), courseVideoList);
        }
    }

    @Override
    public void subscribe() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44343, new Class[0], Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Only the list built in the constructor is checked; no data is loaded here.
        if (FZUtils.isNotEmpty(mData)) {
            view.showList(false);
        } else {
            view.showEmpty();
        }
    }

    /**
     * Adapts a course item to IClassTask. Each getter reads from video at the moment it is called,
     * so later changes to the item show through, and isNeedBuy is always false.
     */
    private void registerCourse(final FZICourseVideo video) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 44348, new Class[]{FZICourseVideo.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        ClassTaskModel.getInstance().addTask(new IClassTask() {
            @Override
            public boolean isVipCourse() {
                return video.isVip();
            }

            @Override
            public String getTitle() {
                return video.getTitle();
            }

            @Override
            public String getId() {
                return video.getId();
            }

            @Override
            public String getCover() {
                return video.getCover();
            }

            @Override
            public boolean isNeedBuy() {
                return false;
            }
        });
    }

    /**
     * taskIds is the comma-joined form of selectedCourse. The list is held until the callback so
     * that it can become the new mData.
     */
    private void updateTasks(String taskIds, final List<FZICourseVideo> selectedCourse) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{taskIds, selectedCourse}, this, changeQuickRedirect, false, 44347, new Class[]{String.class, List.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // Both callbacks below hide this indicator again.
        view.showProgress();

        // The subscription is kept in the base class's subscriptions collection.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.setTaskCourses(classId, taskIds), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                super.showMiniToastDialog(fzResponse);
                // Order matters: the list is replaced before the shared model is cleared and
                // refilled from it, so both hold the same courses when refreshCourseList runs and the
                // event is posted.
                mData.clear();
                mData.addAll(selectedCourse);
                ClassTaskModel.getInstance().clearTasks();
                for (FZICourseVideo video : mData) {
                    registerCourse(video);
                }
                view.refreshCourseList();
                view.hideProgress();
                EventBus.getDefault().post(new FZEventClassTaskModify());
            }

            @Override
            public void showToast(String msg) {
                // This callback only hides the progress indicator; mData and the registry keep
                // their earlier contents.
                super.showToast(msg);
                view.hideProgress();
            }
        }));
    }

}
