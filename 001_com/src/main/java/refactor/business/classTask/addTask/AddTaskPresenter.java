/*
 * Drives the add-task screen: it loads the class list, mirrors the tasks held by ClassTaskModel
 * into a display list, and publishes those tasks to the chosen classes. subscribe() fetches the
 * classes and marks the one whose id equals selectedClassId as selected; the view reads the same
 * classList through getClassList(). refreshTaskList() rebuilds taskList from the model, and both
 * it and remove() then append a placeholder item. publishTask() turns the model's tasks and the
 * selected classes into comma-joined id strings for model.releaseTask. Network calls are added to
 * subscriptions, and unsubscribe() also clears every task held by the model.
 */
package refactor.business.classTask.addTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.event.FZEventClassTaskPublish;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class AddTaskPresenter extends FZBasePresenter implements AddTaskContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddTaskContract.View view;
    private ClassTaskModel model;
    /**
     * Id of the class to preselect when the class list arrives. An id that is not in the list
     * leaves every class unselected.
     */
    private int selectedClassId;
    /**
     * Mixed list handed to the view: IClassTask entries from the model, followed by addTaskItem at
     * most once.
     */
    private List<Object> taskList = new ArrayList<>();
    private List<FZClassBean> classList = new ArrayList<>();
    /**
     * A single placeholder instance, so the contains() check in addPlaceholder() finds the same
     * object on later calls.
     */
    private TaskAdd addTaskItem;

    public AddTaskPresenter(AddTaskContract.View view, ClassTaskModel model, int selectedClassId) {
        this.view = view;
        this.model = model;
        this.selectedClassId = selectedClassId;
        view.setPresenter(this);
        addTaskItem = new TaskAdd();
    }

    private void addPlaceholder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28697, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Caps the list at ten entries, counting the placeholder. With 9 tasks the placeholder
        // brings it to 10; with 10 tasks no placeholder is added. The contains check prevents a
        // second placeholder when remove() runs while one is already present.
        if (taskList.size() < 10 && !taskList.contains(addTaskItem)) {
            taskList.add(addTaskItem);
        }
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.requestClassList(1, 0, 100), new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZClassBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28699, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Appends to classList without clearing it first. The loop below then sets
                // isSelected on every entry, so only the class whose id equals selectedClassId
                // starts selected.
                classList.addAll(response.data);
                for (FZClassBean item : classList) {
                    item.isSelected = item.id == selectedClassId;
                }
                view.hideProgress();
                view.refreshClassList();
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28700, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                view.hideProgress();
            }
        }));
        // Runs as soon as the request is queued, not when it returns. Progress stays shown until
        // hideProgress() runs in either callback.
        view.showContent();
    }

    @Override
    public List<Object> getTaskList() {
        return taskList;
    }

    @Override
    public List<FZClassBean> getClassList() {
        return classList;
    }


    /**
     * Returns the comma-joined ids of classes that are both selected and have exerciseToggle on.
     * For example, selected classes 3 (toggle on), 5 (off) and 8 (on) give "3,8"; if none match,
     * the result is an empty string. Each call also sends a class_mission tracking event whose
     * system_practice flag is true when at least one such class exists.
     */
    public String getSystemPracticeClassIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28693, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        StringBuilder sb = new StringBuilder();
        int ClassSize = 0;
        //埋点
        Map<String, Object> properties = new HashMap<>();

        for (FZClassBean item : classList) {
            if (item.isSelected && item.exerciseToggle) {
                sb.append(item.id);
                sb.append(",");
                ClassSize++;
            }
        }

        if (ClassSize > 0) {
            properties.put("system_practice", true);
        } else {
            properties.put("system_practice", false);
        }
        FZSensorsTrack.track("class_mission", properties);
        //埋点end


        if (sb.length() > 0) {
            // Drops the trailing comma, so "3,8," becomes "3,8".
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Joins every selected class the same way, regardless of exerciseToggle. Selected classes 3
     * and 5 give "3,5"; with nothing selected the result is an empty string.
     */
    @Override
    public String getSelectedClassIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28692, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (FZClassBean item : classList) {
            if (item.isSelected) {
                sb.append(item.id);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 获取数据库中创建的任务
     */
    @Override
    public void refreshTaskList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28690, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds from the model each time, so the display list matches the stored tasks, with
        // the placeholder re-appended after them.
        taskList.clear();
        taskList.addAll(model.getTasks());
        addPlaceholder();
        view.refreshData();
    }

    @Override
    public void remove(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 28689, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions outside the list are ignored and nothing is removed.
        if (position < 0 || position >= taskList.size()) {
            return;
        }
        //移除列表中的任务
        IClassTask remove = (IClassTask) taskList.remove(position);
        //在数据库中删除
        model.removeTask(remove.getId());
        // A removal frees a slot, so a placeholder left out at the ten-entry cap is appended now.
        addPlaceholder();
        view.refreshData();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the base class handles its subscriptions, this also discards every task in the
        // model, so the tasks added so far do not outlive the screen.
        super.unsubscribe();
        //清楚数据库所有的数据
        model.clearTasks();
    }

    @Override
    public Collection<IClassTask> getTasks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28695, new Class[0], Collection.class);
        if (result.isSupported) {
            return (Collection) result.result;
        }
        // Reads the model directly rather than taskList, so the placeholder is never included.
        return model.getTasks();
    }

    @Override
    public void publishTask(long publishTime, long endTime, String description) {
        if (PatchProxy.proxy(new Object[]{new Long(publishTime), new Long(endTime), description}, this, changeQuickRedirect, false, 28691, new Class[]{Long.TYPE, Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // 取任务id
        Collection<IClassTask> taskCollection = model.getTasks();
        // Ids are joined in the model's iteration order: tasks 12 and 15 give "12,15", and no
        // tasks leaves taskIds empty.
        StringBuilder builder = new StringBuilder();

        for (IClassTask iClassTask : taskCollection) {
            builder.append(iClassTask.getId());
            builder.append(",");
        }

        String taskIds = "";
        if (builder.length() > 0) {
            taskIds = builder.substring(0, builder.length() - 1);
        }

        view.showProgress();
        // Times are sent as whole seconds in strings, so 90500 ms becomes "90".
        // getSystemPracticeClassIds() is evaluated here, so its tracking event is sent even if the
        // request later fails.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.releaseTask(getSelectedClassIds(), taskIds, description, publishTime / 1000 + "", endTime / 1000 + "", model.getPlanId(), getSystemPracticeClassIds()), new FZNetBaseSubscriber<FZResponse<FZReleaseTaskSucBean>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZReleaseTaskSucBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28701, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                view.hideProgress();
                // endTime is passed on still in milliseconds. The class names are read from the
                // selection at the time the response arrives, not at the time of publishing.
                view.showPublishSuccess(response.data, getSelectedClassNames(), endTime);
                // Posts to the default EventBus so other subscribers can react to a successful
                // publish.
                EventBus.getDefault().post(new FZEventClassTaskPublish());
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28702, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                view.hideProgress();
            }
        }));
    }

    @Override
    public String getTaskTitle() {
        return model.getTitle();
    }

    /**
     * Comma-joined names of the selected classes, with the trailing comma trimmed as in the id
     * helpers.
     */
    private String getSelectedClassNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28696, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (FZClassBean item : classList) {
            if (item.isSelected) {
                sb.append(item.name);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return sb.toString();
    }

    @Override
    public void loadWordExercises(int sectionId, String wordIds, final int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(sectionId), wordIds, new Integer(type)}, this, changeQuickRedirect, false, 28694, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getWordExercises(sectionId, wordIds), new FZNetBaseSubscriber<FZResponse<List<FZWordExercise>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<FZWordExercise>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 28703, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // Only a response with status 1 and non-null data reaches the view; any other
                // response stops here. type is handed back unchanged so the view can match the
                // result to its request.
                if (response.status == 1 && response.data != null) {
                    view.setWordExercises(response.data, type);
                }
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 28704, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }
        }));
    }
}
