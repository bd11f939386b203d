/*
 * Loads a student's view of one class task and pushes each result into the contract view.
 * loadTaskDetail shows progress and fetches the task detail. Only when every task item has a
 * nonzero show_id does it chain to loadTaskDetailBean, which shows the report and then calls
 * loadClassCourses with the report's grade. Each request is subscribed through
 * FZNetBaseSubscription, its subscription is added to the inherited subscriptions, and the results
 * arrive in anonymous FZNetBaseSubscriber overrides. loadPhoneticExplains and syncVoicePractice
 * are separate requests that nothing else in the class calls.
 */
package refactor.business.schoolClass.presenter;

import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.main.soundRectifying.model.FZSoundRectifyingModel;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.schoolClass.contract.FZTaskDetailStudentContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.ClassCourse;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetail;
import refactor.business.schoolClass.model.bean.FZStudentTaskDetailBean;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTaskDetailStudentPresenter extends FZBasePresenter implements FZTaskDetailStudentContract.IPresenter {
    /**
     * Robust hot-patch hook: when a patch sets a redirect here, each PatchProxy.proxy guard below
     * reports the call as handled, and the original method body returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view receives every result, and the two models supply the Observables that the load
     * methods subscribe to.
     */
    private FZTaskDetailStudentContract.IView view;
    private FZSchoolClassModel schoolClassModel;
    private FZSoundRectifyingModel soundRectifyingModel;

    public FZTaskDetailStudentPresenter(FZTaskDetailStudentContract.IView view){
        this.view = view;
        schoolClassModel=new FZSchoolClassModel();
        soundRectifyingModel=new FZSoundRectifyingModel();
    }

    /**
     * This is not one of the overridden contract methods; loadTaskDetailBean calls it with the
     * report's grade after a successful report load.
     */
    public void loadClassCourses(String grade) {
        if (PatchProxy.proxy(new Object[]{grade}, this, changeQuickRedirect, false, 44278, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getClassCourses(grade), new FZNetBaseSubscriber<FZResponse<List<ClassCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44285, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<ClassCourse>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44284, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // response.data goes to showCourses whatever the status, so the view may receive
                // null here.
                view.showCourses(response.data);
            }
        }));
    }

    @Override
    public void syncVoicePractice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44280, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches the common config and only logs the response message under the
        // uploadVoicePractice tag; the empty showToast override keeps any message from this
        // request off screen.
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getCommonConfig(), new FZNetBaseSubscriber<FZResponse<List<ClassCourse>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<ClassCourse>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44287, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                Log.e("uploadVoicePractice", response.msg);
            }

            @Override
            public void showToast(String message) {
            }
        }));
    }

    @Override
    public void loadPhoneticExplains() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44279, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(soundRectifyingModel.fetchPhoneticExplains(), new FZNetBaseSubscriber<FZResponse<FZPhoneticExplains>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<FZPhoneticExplains> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44286, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Does not check status; a response with null data shows nothing.
                if (response.data != null) {
                    view.showPhoneticExplains(response.data.explains);
                }
            }
        }));
    }

    /**
     * classId and taskId are final because the subscriber captures them to pass on to
     * loadTaskDetailBean.
     */
    @Override
    public void loadTaskDetail(final String classId, final String taskId) {
        if (PatchProxy.proxy(new Object[]{classId, taskId}, this, changeQuickRedirect, false, 44277, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress is shown before the request, and each branch below either hides it or hands
        // over to loadTaskDetailBean, whose callbacks hide it.
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getStudentTaskDetail(classId, taskId),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // This is the message path: the base class shows the message, then the
                    // progress started above is cleared.
                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44283, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZStudentTaskDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44282, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // A non-success status or a null list hides progress without loading the
                        // bean.
                        if (response.status == 1 && response.data != null && response.data.list != null) {
                            // Task type, task list and class level reach the view before the items
                            // are counted, so they show even when the report step is skipped.
                            view.setTaskType(response.data.group_id);
                            view.showTasks(response.data.list, response.data.isTaskFreeGrade(), response.data.remark);
                            view.setClassLevel(response.data.is_star);
                            List<FZStudentTaskDetail.TaskDetail> list = response.data.list;

                            // An empty list also hides progress without loading the bean.
                            if (list != null && list.size() != 0) {
                                // Items without a show yet; the detail bean is loaded only when there are none
                                int count = 0;
                                for(int i = 0; i < list.size(); i++){
                                    if(list.get(i).show_id == 0) count ++;
                                }
                                // Example: show_id values 4, 0 and 9 give count 1, so
                                // showReport(null) runs and progress is hidden. Values 4 and 9
                                // give count 0, so the report bean is fetched.
                                if(count == 0){
                                    loadTaskDetailBean(classId, taskId);
                                }else {
                                    view.showReport(null);
                                    view.hideProgress();
                                }
                            } else {
                                view.hideProgress();
                            }
                        } else {
                            view.hideProgress();
                        }
                    }
                }));
    }

    /**
     * Second step of loadTaskDetail, reached only when every task item has a show; the progress
     * shown there is still up when this starts.
     */
    public void loadTaskDetailBean(String classId, String taskId) {
        if (PatchProxy.proxy(new Object[]{classId, taskId}, this, changeQuickRedirect, false, 44281, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getStudentTaskDetailBean(classId, taskId),
                new FZNetBaseSubscriber<FZResponse<FZStudentTaskDetailBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44289, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        // Clears the progress left over from loadTaskDetail when only a message
                        // comes back.
                        view.hideProgress();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZStudentTaskDetailBean> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44288, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Progress is hidden before the status test, so a non-success response
                        // still clears it.
                        view.hideProgress();
                        if (response.status == 1) {
                            view.showErrorEmpty(false);
                            FZStudentTaskDetailBean bean = response.data;
                            view.showReport(bean);
                            // Chains a third request that loads the courses for the report's
                            // grade.
                            loadClassCourses(response.data.grade);
                            view.hideProgress();
                        }
                    }
                }

        ));
    }

}
