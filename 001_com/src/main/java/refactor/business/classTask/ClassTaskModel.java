/*
 * Holds the state of a class task list while it is being assembled, and wraps the network calls
 * used to assemble and release it. One lazily created instance keeps an insertion-ordered map of
 * chosen tasks keyed by id and capped at ten, plus a plan id and title that screens set and read.
 * Most other methods pass their arguments to api and return its Observable unchanged. releaseTask
 * and getCourseAlbums first reshape their arguments into the request form. Each method with a
 * PatchProxy guard returns the patched result instead when a patch reports it supported.
 */
package refactor.business.classTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import refactor.business.classTask.addTask.FZClassBean;
import refactor.business.classTask.addTask.FZReleaseTaskSucBean;
import refactor.business.classTask.taskPlan.FZWorkPlanCategory;
import refactor.business.classTask.taskPlan.TaskPlan;
import refactor.business.classTask.taskPlanDetail.TaskPlanDetail;
import refactor.business.classTask.titleSearch.FZGroupCategory;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.collection.model.bean.FZCollectionCourseAlbum;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZResponse;

import rx.Observable;

public class ClassTaskModel extends FZBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and then reused, so the task map persists across
     * screens until clearTasks.
     */
    private static ClassTaskModel instance;
    private String currentId;
    private String title;
    /**
     * LinkedHashMap keeps tasks in the order they were added, and keying by getId keeps the same
     * task from being held twice.
     */
    private Map<String, IClassTask> tasks = new LinkedHashMap();

    private ClassTaskModel() {
    }

    public static ClassTaskModel getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 28620, new Class[0], ClassTaskModel.class);
        if (result.isSupported) {
            return (ClassTaskModel) result.result;
        }
        if (instance == null) {
            instance = new ClassTaskModel();
        }
        return instance;
    }

    public void addTask(IClassTask task) {
        // The task is silently ignored when ten are already held or its id is present; for
        // example, with ten tasks held an eleventh add does nothing, and isTaskFull already
        // returns true.
        if (!PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 28623, new Class[]{IClassTask.class}, Void.TYPE).isSupported && getTasks().size() < 10 && !containsTask(task.getId())) {
            this.tasks.put(task.getId(), task);
        }
    }

    public Observable<FZResponse<List<FZHomeWrapper.Course>>> getCourses(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28634, new Class[]{Map.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.courseGetCourseListQuery(params);
    }

    public Observable<FZResponse<List<FZCollectionCourseAlbum>>> getCollectionAlbums(int pageSize, int pageIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pageSize), new Integer(pageIndex)}, this, changeQuickRedirect, false, 28632, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getCollectionAlbums("", pageSize, pageIndex);
    }

    public Observable<FZResponse<List<FZCourseAlbum>>> getCourseAlbums(int pageSize, int pageIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(pageSize), new Integer(pageIndex)}, this, changeQuickRedirect, false, 28631, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Converts the page number to a start offset: pageSize 20 and pageIndex 2 send start "40"
        // and count "20", so pageIndex 0 starts at offset 0.
        return api.myalbumMyalbumList(pageSize * pageIndex + "", pageSize + "");
    }

    public void clearTasks() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28621, new Class[0], Void.TYPE).isSupported) {
            this.tasks.clear();
        }
    }

    public Collection<IClassTask> getTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28625, new Class[0], Collection.class);
        if (result.isSupported) {
            return (Collection) result.result;
        }
        // Returns a live view of the map values: later add, remove or clear calls show through it,
        // and removing from it removes from the map.
        return this.tasks.values();
    }

    public Observable<FZResponse<FZGroupCategory>> getGroupCategory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28630, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getGroupCategory();
    }

    public Observable<FZResponse<List<FZWorkPlanCategory>>> getWorkPlanCategories() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28627, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.classGroupSchemeCategory();
    }

    public boolean containsTask(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28622, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.tasks.containsKey(taskId)) {
            return true;
        } else {
            return false;
        }
    }

    public void removeTask(String taskId) {
        if (!PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28624, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.tasks.remove(taskId);
        }
    }

    public Observable<FZResponse<TaskPlanDetail>> getTaskPlanDetail(String taskId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 28629, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.classGroupSchemeDetail(taskId);
    }

    /**
     * Returns null until setPlanId has been called.
     */
    public String getPlanId() {
        return this.currentId;
    }

    public boolean isTaskFull() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28626, new Class[0], Boolean.TYPE);
        // Uses the same cap as addTask, so once this is true addTask drops any further task.
        return result.isSupported ? ((Boolean) result.result).booleanValue() : this.tasks.size() >= 10;
    }

    public Observable<FZResponse<List<TaskPlan>>> getTaskPlans(String categoryId, String pageSize, String pageIndex) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{categoryId, pageSize, pageIndex}, this, changeQuickRedirect, false, 28628, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Paging values arrive as strings and pass through unconverted, unlike the offset built in
        // getCourseAlbums.
        return api.classGroupSchemeList(categoryId, pageSize, pageIndex);
    }

    public Observable<FZResponse<List<FZHomeWrapper.Album>>> getHomeAlbums(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28633, new Class[]{Map.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.albumGetAlbumListMap(params);
    }

    public void setPlanId(String currentId) {
        this.currentId = currentId;
    }

    public Observable<FZResponse<List<FZClassBean>>> getClasses(int schoolId, int year, int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(schoolId), new Integer(year), new Integer(status)}, this, changeQuickRedirect, false, 28635, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getClasses(schoolId, year, status);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The teacher's classes, rows at a time from start.
     */
    public Observable<FZResponse<List<FZClassBean>>> requestClassList(int type, int start, int rows) {
        // There is no patch guard here, so the call always goes straight to api.
        return api.classGroupChatGroupTask(type, start, rows);
    }

    public Observable<FZResponse<FZReleaseTaskSucBean>> releaseTask(String classIds, String wordIds, String remark, String startTime, String endTime, String planId, String docId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classIds, wordIds, remark, startTime, endTime, planId, docId}, this, changeQuickRedirect, false, 28636, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        Map<String, String> params = new HashMap();
        // Each argument maps to a request field name: classIds to group_id, wordIds to
        // course_list, endTime to finish_time and docId to join_word_group_id.
        params.put("group_id", classIds);
        params.put("course_list", wordIds);
        params.put("remark", remark);
        params.put("start_time", startTime);
        params.put("finish_time", endTime);
        // scheme_id is sent only when a plan id is given; the other fields are put even when null,
        // which HashMap allows.
        if (planId != null) {
            params.put("scheme_id", planId);
        }
        params.put("join_word_group_id", docId);
        return api.releaseTask(params);
    }

    public Observable<FZResponse<List<FZWordExercise>>> getWordExercises(int userId, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(userId), name}, this, changeQuickRedirect, false, 28637, new Class[]{Integer.TYPE, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return api.getWordExercises(userId, name);
    }
}
