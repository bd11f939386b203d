/*
 * Drives the teacher's class screen. It pages the teacher's classes, pages class tasks into one
 * growing list, and fetches the teacher's authorization status and the banner adverts, handing
 * each result to the IView. Each load method subscribes a FZSchoolClassModel request through
 * FZNetBaseSubscription and adds it to the inherited subscriptions, and the view is only called
 * from the callbacks. Class paging and task paging keep separate offsets that advance by their
 * page size only when a page returns data. A fresh task load should follow clearTasks, since tasks
 * and lastDate otherwise carry over and new pages are appended, and markTimeItems flags day
 * headers across pages through lastDate.
 */
package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.schoolClass.contract.FZClassTeacherClientContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.business.schoolClass.model.bean.FZTeacherAuthStatus;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZAppUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZClassTeacherClientPresenter extends FZBasePresenter implements FZClassTeacherClientContract.IPresenter {
    /**
     * Static hook read by every PatchProxy.proxy guard in this class; when a guard reports
     * isSupported, the method returns at once without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Passed unchanged to both the class and the task requests; nothing here alters it, so paging
     * is driven only by the offsets.
     */
    private int pageNum = 1;
    /**
     * Offset of the next class page: it starts at 0 and grows by pageSize after each non-empty
     * page, e.g. 0, 20, 40 after two loads that returned data, and only resetPaging sets it back.
     */
    private int pageOffset = 0;//我的班级（老师）分页偏移量
    private int pageSize = 20;//每页展示的班级数量
    /**
     * Offset of the next task page, reset to 0 by both resetPaging and clearTasks; loadTasks also
     * reads its zero value to tell a first load from a load-more.
     */
    private int task_offset = 0;//老师端班级任务分页偏移量
    private int taskPageSize = 20;//每页加载的班级任务数量
    /**
     * Every task page received so far, in arrival order; the same list object goes to showTasks
     * and is returned by getTasks, so holders see later appends.
     */
    public List<FZTask> tasks = new ArrayList<>();
    private FZClassTeacherClientContract.IView view;
    /**
     * Day key of the last task marked by markTimeItems, kept across pages so a page that continues
     * the previous page's day gets no new header; clearTasks sets it to null.
     */
    private String lastDate;
    /**
     * Uses the default time zone, so tasks are grouped by local calendar day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private FZSchoolClassModel model = new FZSchoolClassModel();

    public FZClassTeacherClientPresenter(FZClassTeacherClientContract.IView view) {
        this.view = view;
    }

    /**
     * 我的班级(老师端)
     */
    @Override
    public void loadClasses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // pageOffset is read when the request is built and is advanced only later, in the response
        // callback.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getClassTasks(pageNum, pageOffset, pageSize),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    /**
                     * 班级列表加载成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZClassBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44257, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Any status other than 1 leaves both the view and pageOffset untouched.
                        if (response.status == 1) {//接口获取成功
                            if (response.data != null && response.data.size() > 0) {//数据大于0时
                                view.showClasses(response.data);
                                pageOffset = pageOffset + pageSize;
                            } else {//数据为空时
                                // An empty or null page does not move pageOffset, so the next call
                                // asks for the same offset again.
                                view.updateClassesEmptyState();
                            }
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44258, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * 老师端班级任务加载
     */
    @Override
    public void loadTasks(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 44249, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refresh stays disabled while this request is outstanding; both callbacks turn it back
        // on.
        view.setRefreshEnabled(false);//设置刷新是否可点击
        // A zero task_offset marks the first page, which hides the loading indicator; any later
        // offset instead tells the view load-more is still on.
        if (task_offset == 0) {//第一次加载数据
            view.hideLoading();
        } else {//加载更多
            view.onLoadMoreFinished(true);
        }
        String image_type = "";
        // -1 sends an empty image_type; any other type is sent as its decimal string, e.g. 3
        // becomes "3".
        if (type != -1) {
            image_type = String.valueOf(type);
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTaskList(task_offset, taskPageSize, pageNum, image_type),
                new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
                    /**
                     * 班级任务加载成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZTask>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44259, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        view.hideLoading();//接口获取完成
                        if (response.status == 1) {//接口获取成功
                            if (response.data != null && response.data.size() > 0) {//数据大于0时
                                // Headers are marked before the page joins tasks so that lastDate
                                // continues from the previous page's last task.
                                markTimeItems(response.data);
                                tasks.addAll(response.data);
                                view.showTasks(tasks);//刷新老师端班级任务数据
                                view.onLoadMoreFinished(true);//接口获取到数据为是否开启上拉加载功能
                                // Advances only after a non-empty page: with taskPageSize 20 the
                                // offsets go 0, 20, 40.
                                task_offset = task_offset + taskPageSize;
                            } else {//数据为空时
                                // An empty page turns off load-more but keeps the tasks already
                                // shown.
                                view.onLoadMoreFinished(false);
                            }
                            // Judged on the whole accumulated list, so an empty later page after
                            // earlier data still hides the empty state.
                            if (tasks.size() == 0) {//列表无数据时
                                view.showTasksEmpty();
                            } else {//列表有数据时
                                view.hideTasksEmpty();
                            }
                        }
                        // Runs for every status, not only 1, so refresh is re-enabled after any
                        // response.
                        view.setRefreshEnabled(true);//设置刷新是否可点击
                    }

                    /**
                     * 班级任务加载失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44260, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.setRefreshEnabled(true);//设置刷新是否可点击
                    }
                }));
    }

    /**
     * 看看这个老师有没有资格
     */
    @Override
    public void loadTeacherAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44246, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getTeacherAuthStatus(),
                new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
                    /**
                     * 获取老师端是否通过认证的判断
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<FZTeacherAuthStatus> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44253, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Only status 1 reaches the view, and response.data is passed as it came.
                        if (response.status == 1) {//接口获取成功
                            view.setAuthStatus(response.data);//是否开通老师身份判断
                        }
                    }

                    /**
                     * 获取老师身份失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44254, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * 重置分页
     */
    @Override
    public void resetPaging() {
        // Clears both offsets but leaves tasks and lastDate in place; clearTasks is what also
        // empties the list.
        pageOffset = 0;
        task_offset = 0;
    }

    /**
     * 获取广告列表
     */
    @Override
    public void loadAdverts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getClassAdverts("school_tch"),
                new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
                    /**
                     * 获取广告图片成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44255, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        if (response.status == 1) {//接口获取成功
                            // The advert list is handed to showBanners with no null or size check.
                            view.showBanners(response.data);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44256, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * 清除老师端班级任务
     */
    @Override
    public void clearTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44250, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Must run before a fresh loadTasks: with the offset at 0 the next call counts as a first
        // load, and a null lastDate makes the first new task open a day header.
        task_offset = 0;//偏移量置0
        tasks.clear();//班级任务清除
        lastDate = null;
    }

    /**
     * 获取老师端的班级任务
     */
    @Override
    public List<FZTask> getTasks() {
        return tasks;
    }

    /**
     * 标记显示时间的班级任务
     */
    private void markTimeItems(List<FZTask> tasks) {
        if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 44251, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Walks the batch in order and compares each task's local day with lastDate. With days A,
        // A, B: task 0 differs from a null lastDate and gets isShowTime and isFirstItem, task 1
        // matches A and gets isShowTime false, and task 2 starts B, gets both flags and marks task
        // 1 as isFinalItem.
        for (int i = 0; i < tasks.size(); i++) {
            FZTask task = tasks.get(i);
            // The raw time passes through FZAppUtils.scaleToThirteenDigits before it becomes a
            // Date, and the Date is reduced to a yyyyMMdd string used as the day key.
            Date date = new Date(FZAppUtils.scaleToThirteenDigits(task.getTime()));
            String timeItem = dateFormat.format(date);
            if (lastDate == null || !lastDate.equals(timeItem)) {
                lastDate = timeItem;
                task.isShowTime = true;
                task.isFirstItem = true;
                // Only the previous task within this batch is marked; at index 0, the task that
                // closed the previous day belongs to an earlier page and is left as it was.
                if (i != 0) {
                    tasks.get(i - 1).isFinalItem = true;
                }
            } else {
                // Only isShowTime is cleared here; isFirstItem and isFinalItem are set by this
                // method but never reset by it.
                task.isShowTime = false;
            }
        }
    }
}
