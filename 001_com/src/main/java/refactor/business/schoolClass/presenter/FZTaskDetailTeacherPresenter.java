/*
 * Drives the teacher's task-detail screen for one class, whose id is fixed at construction. start
 * loads the class's great-show list, puts an owner header item at the head of each show's list,
 * selects the first show and passes its owners to the view. submitTask sends a request for one
 * member's show and, on status 1, reloads the teacher task detail for the stored class id.
 * loadReportDetail and loadTeacherTaskDetail each fetch one object and hand it to the view only
 * when status is 1 and data is non-null. Each request's subscription is added to the inherited
 * subscriptions, and every method except the constructor and start begins with a Robust PatchProxy
 * guard.
 */
package refactor.business.schoolClass.presenter;

import android.util.Log;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.schoolClass.contract.FZTaskDetailTeacherContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTaskReportDetail;
import refactor.business.schoolClass.model.bean.FZTeacherTaskDetail;
import refactor.business.schoolClass.view.viewHolder.GreatShowOwnerVH;
import refactor.business.schoolClass.view.viewHolder.GreatShowVH;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZTaskDetailTeacherPresenter extends FZBasePresenter implements FZTaskDetailTeacherContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZTaskDetailTeacherContract.IView view;
    private FZSchoolClassModel schoolClassModel;
    /**
     * The class id is used for the great-show list and for the reload after submitTask; the
     * classId parameters of the other methods are separate values.
     */
    private String classId;

    public FZTaskDetailTeacherPresenter(FZTaskDetailTeacherContract.IView view, String classId){
        this.view=view;
        schoolClassModel=new FZSchoolClassModel();
        this.classId = classId;

    }


    /**
     * Delegates to loadGreatShows with no patch guard of its own.
     */
    @Override
    public void start() {
        loadGreatShows();
    }

    @Override
    public void loadGreatShows() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base presenter's start runs here, after the patch guard and before the request is
        // subscribed.
        super.start();
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getGreatShowList(classId),
                new FZNetBaseSubscriber<FZResponse<List<GreatShowVH.GreatShow>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showMiniToastDialog(FZResponse<List<GreatShowVH.GreatShow>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44294, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        List<GreatShowVH.GreatShow> greatShows = response.data;
                        // Null or empty data leaves the view untouched, which also ensures that
                        // get(0) below has an element.
                        if(FZUtils.isNotEmpty(greatShows)) {
                            // Each show's list starts with an owner header item
                            for (GreatShowVH.GreatShow greatShow : greatShows) {
                                if (greatShow.getList() == null)
                                    greatShow.setList(new ArrayList<>());
                                // Example: a show whose list holds two members ends up with three
                                // items, with the owner header at index 0; a null list becomes a
                                // list holding just the header.
                                greatShow.getList().add(0, new GreatShowOwnerVH.GreatShowOwner());
                            }
                            view.showGreatShows(greatShows);
                            // The first show is marked selected only after the list has gone to
                            // showGreatShows; then its list, header included, goes to
                            // showGreatShowOwners.
                            greatShows.get(0).setSelected(true);
                            view.showGreatShowOwners(greatShows.get(0).getList());
                        }
                    }

                    // Empty override, so no message from this request is shown.
                    @Override
                    public void showToast(String message) {

                    }
                }));
    }




    @Override
    public void submitTask(String classId, String taskId, String showId) {
        if (PatchProxy.proxy(new Object[]{classId, taskId, showId}, this, changeQuickRedirect, false, 44293, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request is built by getTaskMemberDetail from all three ids, and only the response
        // status is read.
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getTaskMemberDetail(classId, taskId, showId),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44300, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44299, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        if (response.status == 1) {
                            // The outer-class qualifier is needed because the classId parameter
                            // shadows the field, so the reload uses the id given at construction,
                            // not the one passed in.
                            loadTeacherTaskDetail(FZTaskDetailTeacherPresenter.this.classId);
                        }
                    }
                }));
    }

    @Override
    public void loadReportDetail(String classId) {
        if (PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 44291, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getTaskReportDetail(classId),
                new FZNetBaseSubscriber<FZResponse<FZTaskReportDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44296, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                        // Besides the base toast, the message is logged under a fixed tag.
                        Log.e("练习报告", message);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZTaskReportDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44295, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        // Status 1 with non-null data is the only case that updates the view; any
                        // other response changes nothing on screen.
                        if (response.status == 1 && response.data != null)
                            view.showReportDetail(response.data);
                    }
                }));
    }

    /**
     * Also reached after a successful submitTask, with the class id stored at construction.
     */
    @Override
    public void loadTeacherTaskDetail(String classId) {
        if (PatchProxy.proxy(new Object[]{classId}, this, changeQuickRedirect, false, 44292, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getTeacherTaskDetail(classId),
                new FZNetBaseSubscriber<FZResponse<FZTeacherTaskDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44298, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<FZTeacherTaskDetail> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44297, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        if (response.status == 1 && response.data != null)
                            view.showTaskDetail(response.data);
                    }
                }));
    }


}
