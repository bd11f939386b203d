/*
 * Drives a student-side class screen that shows a paged list of classes and a paged, date-grouped
 * task list. Classes and tasks keep separate offsets, and each successful page advances its offset
 * by the page size. Loaded tasks pile up in the public tasks list. markTimeItems flags day
 * boundaries, using lastDate, which lasts across pages. resetTasks must run before reloading from
 * the top; resetPaging only rewinds the offsets and leaves the accumulated tasks and lastDate in
 * place.
 */
package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import refactor.business.schoolClass.contract.FZClassStudentClientContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZClassBean;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZAppUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZClassStudentClientPresenter extends FZBasePresenter implements FZClassStudentClientContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZSchoolClassModel schoolClassModel;
    private FZClassStudentClientContract.IView view;
    /**
     * Fixed at 2 and sent with both the class and the task requests; nothing here changes it.
     */
    private int identityType = 2;
    private int classOffset = 0;
    private int classPageSize = 20;
    private int taskOffset = 0;
    private int taskPageSize = 20;
    /**
     * Shared with the view through getTasks, which returns this same list rather than a copy.
     */
    public List<FZTask> tasks = new ArrayList();
    /**
     * Day key of the last task marked, kept between pages so a day that spans two pages gets only
     * one header.
     */
    private String lastDate;
    /**
     * The "yyyyMMdd" format gives one key per calendar day, so tasks compare by day and ignore the
     * time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    public FZClassStudentClientPresenter(FZClassStudentClientContract.IView view) {
        this.view = view;
        this.schoolClassModel = new FZSchoolClassModel();
    }

    @Override
    public void resetTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.taskOffset = 0;
        this.tasks.clear();
        this.lastDate = null;
    }

    @Override
    public List<FZTask> getTasks() {
        return this.tasks;
    }

    @Override
    public void resetPaging() {
        this.classOffset = 0;
        this.taskOffset = 0;
    }

    @Override
    public void loadClasses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(this.schoolClassModel.getClassTasks(this.identityType, this.classOffset, this.classPageSize), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44237, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZClassBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44236, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // On status 1 the page is passed to the view and classOffset moves on by 20; other
                // statuses leave the offset alone so the same page can be asked for again.
                if (response.status == 1) {
                    FZClassStudentClientPresenter.this.view.showClasses(response.data);
                    FZClassStudentClientPresenter.this.view.setLoadMoreVisible(true);
                    FZClassStudentClientPresenter.this.classOffset += FZClassStudentClientPresenter.this.classPageSize;
                }
            }
        }));
    }

    @Override
    public void loadTasks(int whichClass) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(whichClass)}, this, changeQuickRedirect, false, 44232, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Pull-to-refresh stays off until the success callback turns it back on.
        this.view.setTasksRefreshEnabled(false);
        // The first page shows the full loading state, and later pages show the load-more footer
        // instead.
        if (this.taskOffset == 0) {
            this.view.showLoading();
        } else {
            this.view.setLoadMoreVisible(true);
        }
        // -1 means no class filter and sends an empty class id; any other value is sent as its
        // decimal string, so 5 becomes "5".
        String classId = whichClass == -1 ? "" : String.valueOf(whichClass);
        subscriptions.add(FZNetBaseSubscription.subscribe(this.schoolClassModel.getTaskList(this.taskOffset, this.taskPageSize, this.identityType, classId), new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44239, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZTask>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44238, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                if (response.status == 1) {
                    // Marking must run before addAll, because markTimeItems reads lastDate from
                    // the previous page and sets flags on the new items.
                    if (response.data != null && response.data.size() > 0) {
                        FZClassStudentClientPresenter.this.markTimeItems(response.data);
                        FZClassStudentClientPresenter.this.tasks.addAll(response.data);
                        FZClassStudentClientPresenter.this.view.setLoadMoreVisible(false);
                        // The offset only advances on a non-empty page, so an empty reply repeats
                        // the same offset next time.
                        FZClassStudentClientPresenter.this.taskOffset += FZClassStudentClientPresenter.this.taskPageSize;
                    } else {
                        FZClassStudentClientPresenter.this.view.setLoadMoreVisible(false);
                    }
                    // The view always gets the full accumulated list, not just the new page.
                    FZClassStudentClientPresenter.this.view.showTasks(FZClassStudentClientPresenter.this.tasks);
                    if (FZClassStudentClientPresenter.this.tasks.size() == 0) {
                        FZClassStudentClientPresenter.this.view.showTasksEmpty();
                    } else {
                        FZClassStudentClientPresenter.this.view.hideTasksEmpty();
                    }
                }
                FZClassStudentClientPresenter.this.view.setTasksRefreshEnabled(true);
            }
        }));
    }

    /**
     * Marks the first task of each day to show its date and flags the last task before a new day.
     */
    private void markTimeItems(List<FZTask> tasks) {
        if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 44234, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < tasks.size(); i++) {
            FZTask task = tasks.get(i);
            Date date = new Date(FZAppUtils.scaleToThirteenDigits(task.getTime()));
            String dateString = this.dateFormat.format(date);
            String str = this.lastDate;
            // A null lastDate (first page after a reset) always starts a new day.
            if (str != null && str.equals(dateString)) {
                task.isShowTime = false;
            } else {
                this.lastDate = dateString;
                task.isShowTime = true;
                task.isFirstItem = true;
                // Only items in this page can be marked final, so when the first item of a page
                // starts a new day, the last item of the previous page is not marked.
                if (i != 0) {
                    tasks.get(i - 1).isFinalItem = true;
                }
            }
        }
    }
}
