/*
 * Presents one student's work on one class task, identified by taskId and userId. It loads the
 * error-word list, the task detail and the unmastered words, and lets the viewer post a comment,
 * remove the member from the task or send a reminder. Each action subscribes a FZSchoolClassModel
 * request, adds it to the inherited subscriptions and hands results to the View from the
 * callbacks. userId is shared by every request: loadErrorWord and loadTaskDetail fill it from the
 * logged-in user when it is missing, and setUserId replaces it and raises userIdChanged.
 * taskDetails collects the detail list and is cleared at the start of every loadTaskDetail.
 */
package refactor.business.schoolClass.presenter;

import com.prilavex.peiyin.R;
import android.text.TextUtils;
import android.util.Log;

import com.welvonor.publicutils.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.FZApplicationCompat;
import refactor.business.schoolClass.contract.FZErrorWordContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZErrorWord;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZTeacherCommitResult;
import refactor.business.schoolClass.model.bean.FZUnMasterWordInfo;
import refactor.common.base.FZBasePresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZErrorWordPresenter extends FZBasePresenter implements FZErrorWordContract.Presenter {
    /**
     * Static hook read by the PatchProxy.proxy guards here; when a guard reports isSupported, the
     * method body is skipped. warnStudent and the getters have no guard.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds only the latest detail list, because loadTaskDetail clears it before each request and
     * appends on status 1.
     */
    List<FZStudentTaskDetail.TaskDetail> taskDetails = new ArrayList<>();
    FZErrorWordContract.View view;
    String taskId;
    String userId;
    FZSchoolClassModel model;
    private String groupId;
    /**
     * Fixed at construction and reported by isEditable.
     */
    private boolean editable = false;
    /**
     * Set by setUserId and never cleared in this class, so it stays true once any user has been
     * assigned.
     */
    private boolean userIdChanged;

    /**
     * Registers itself with the view before editable is assigned, so a view that calls isEditable
     * from inside setPresenter sees false.
     */
    public FZErrorWordPresenter(FZErrorWordContract.View view, String taskId, String userId, boolean editable) {
        this.view = view;
        this.taskId = taskId;
        this.userId = userId;
        model = new FZSchoolClassModel();
        this.view.setPresenter(this);
        this.editable = editable;
    }

    /**
     * 加载错词
     */
    private void loadErrorWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44262, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // TextUtils.isEmpty also covers null; a null or empty id falls back to the logged-in
        // user's uid turned into a string.
        if (userId == null || TextUtils.isEmpty(userId)) {
            userId = FZLoginManager.getInstance().getUser().uid + "";
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getErrorWordList(taskId, userId),
                new FZNetBaseSubscriber<FZResponse<FZErrorWord>>() {
                    /**
                     * 获取错词数据成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<FZErrorWord> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44267, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The data goes to the view with no status check.
                        view.showErrorWord(response.data);
                    }

                    /**
                     * 获取错词数据失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44268, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    /**
     * 刷新
     */
    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base loadData runs first, then the error words are requested.
        super.loadData();
        loadErrorWord();
    }

    /**
     * Only swaps the student and raises the flag; no request starts here, so the caller must
     * reload for the new id to take effect.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        userIdChanged = true;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    /**
     * 加载未掌握单词
     */
    @Override
    public void loadUnmasterWords() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // taskId and userId must hold decimal integers, since Integer.parseInt throws
        // NumberFormatException before any request is sent otherwise; that includes a still-null
        // userId when neither loadData nor loadTaskDetail has filled it.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getUnMasterWords(Integer.parseInt(taskId), Integer.parseInt(userId)),
                new FZNetBaseSubscriber<FZResponse<List<FZUnMasterWordInfo>>>() {
                    /**
                     * 加载未掌握的单词成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<List<FZUnMasterWordInfo>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44271, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        if (response.status == 1) {
                            // An empty list is not forwarded, so the view keeps what it showed;
                            // only the String callback forwards null.
                            if (response.data.size() > 0) {
                                view.showUnMasteredWords(response.data);
                            }
                        }
                    }

                    /**
                     * 加载未掌握单词失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44272, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        view.showUnMasteredWords(null);
                    }
                }));
    }


    /**
     * 删除班级成员
     */
    @Override
    public void deleteErrorWord() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44266, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Sends removeTaskMember for the current taskId and userId.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.removeTaskMember(taskId, userId),
                new FZNetBaseSubscriber<FZResponse>() {
                    /**
                     * 移除班级成员成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44275, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // The success message is shown for any response, whatever its status.
                        view.showToast(R.string.msg_remove_group_memeber_success);
                    }

                    /**
                     * 移除班级成员失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44276, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }

    @Override
    public boolean isUserIdChanged() {
        return userIdChanged;
    }

    /**
     * 老师给学生的作业评论
     */
    @Override
    public void commitComment(String comment, String commentType, int duration) {
        if (PatchProxy.proxy(new Object[]{comment, commentType, new Integer(duration)}, this, changeQuickRedirect, false, 44265, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The comment text, its type and duration go to the model together with the current task
        // and user, and the reply carries a FZTeacherCommitResult.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.commitTeacherComment(taskId, comment, commentType, userId, duration),
                new FZNetBaseSubscriber<FZResponse<FZTeacherCommitResult>>() {
                    /**
                     * 提交评语成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<FZTeacherCommitResult> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44273, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // response.data is logged before the status is checked.
                        Log.e("评语", response.data.toString());
                        // Status 1 shows a fixed confirmation toast and reports true; any other
                        // status shows the server's msg and reports false, both passing
                        // response.data.
                        if (response.status == 1) {
                            ToastUtils.show(FZApplicationCompat.getAppContext(), "评论成功");
                            view.showCommitResult(true, response.data);
                        } else {
                            ToastUtils.show(FZApplicationCompat.getAppContext(), response.msg);
                            view.showCommitResult(false, response.data);
                        }
                    }

                    /**
                     * 提交评语失败
                     */
                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44274, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                        // The String callback reports failure with no result object.
                        view.showCommitResult(false, null);
                    }
                }));
    }

    /**
     * Posts a reminder through urgeWork for the current task and user, using a plain
     * FZNetBaseSubscriber, so no response handling is added here.
     */
    @Override
    public void warnStudent() {
        // A failure is toasted by the base subscriber.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.urgeWork(taskId, userId),
                new FZNetBaseSubscriber<FZResponse>()));
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    /**
     * 加载任务详情
     */
    @Override
    public void loadTaskDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44263, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the request, so the list is empty while it is pending and afterwards
        // holds the list from one response only.
        taskDetails.clear();
        // Only null triggers the fallback here, whereas loadErrorWord also replaces an empty
        // string.
        if (userId == null) {
            userId = FZLoginManager.getInstance().getUser().uid + "";
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getStudentTaskDetail(taskId, userId),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    /**
                     * 获取班级任务详情数据成功
                     */
                    @Override
                    public void showMiniToastDialog(FZResponse<FZStudentTaskDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44269, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Status 1 appends the detail list, then hands the same response to three
                        // view calls: the whole detail, its word_train_list, and the comment type,
                        // text and duration.
                        if (response.status == 1) {
                            taskDetails.addAll(response.data.list);
                            view.showStudentTaskDetail(response.data);
                            view.showWordTrains(response.data.word_train_list);
                            view.showTeacherComment(response.data.comment_type, response.data.comment, response.data.comment_duration);
                        }
                    }

                    @Override
                    public void showToast(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 44270, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(msg);
                    }
                }));
    }
}
