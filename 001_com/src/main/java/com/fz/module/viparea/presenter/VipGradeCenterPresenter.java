/*
 * Presenter for a VIP grade center screen that loads grade data, completes grade tasks, fetches
 * certificates and sends click tracking. It registers itself with the view in the constructor and
 * keeps one GradeCenterBean whose lists are refilled in place on each load. Requests run on an io
 * thread and report back through view calls on the main thread. Progress is shown before each
 * view-facing request and hidden on error. One tracking map gathers parameters across calls, and
 * only loadCertificate sends it.
 */
package com.fz.module.viparea.presenter;

import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.contract.VipGradeCenterContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.ResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VipGradeCenterPresenter implements VipGradeCenterContract.Presenter {
    VipGradeCenterContract.View view;
    private TrackService trackService;
    private GradeCenterBean gradeCenter;
    /**
     * The map is shared across calls. Keys put by loadGradeDetail and loadCertificate stay until a
     * later put of the same key overwrites them.
     */
    Map<String, Object> trackParams = new HashMap<>();

    public VipGradeCenterPresenter(VipGradeCenterContract.View view, String userLevel) {
        this.view = view;
        // The view receives this presenter before any load can run.
        this.view.setPresenter(this);
        trackService = ServiceProvider.getInstance().getTrackService();
        ServiceProvider.getInstance().getUserService();
        // The lists are created up front, so getGradeCenter never hands out null lists, even
        // before the first load finishes.
        gradeCenter = new GradeCenterBean();
        gradeCenter.level = new ArrayList<>();
        gradeCenter.task = new ArrayList<>();

        trackParams.put("event_type", "点击");
        trackParams.put("page", "会员等级中心");
    }

    @Override
    public void loadGradeCenter() {
        view.showProgress();
        NetRequestProvider.getNetApi().getGradeCenter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<GradeCenterBean>>() {
                    @Override
                    public void handleSuccess(Response<GradeCenterBean> response) {
                        if (response.data != null) {
                            // Clears and refills the existing lists rather than replacing them, so
                            // a list reference taken from getGradeCenter sees the new rows.
                            gradeCenter.level.clear();
                            gradeCenter.task.clear();
                            gradeCenter.level.addAll(response.data.level);
                            gradeCenter.task.addAll(response.data.task);
                            gradeCenter.grow_info = response.data.grow_info;
                            gradeCenter.more_privilege_url = response.data.more_privilege_url;
                            view.showEmptyView();
                        } else {
                            // A response without data shows the server message and leaves the
                            // earlier grade data untouched.
                            view.showMessage(response.msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden on completion. The error path hides it as well before
                        // showing the message.
                        super.onComplete();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }

    /**
     * Sends the action code and position. Status 1 marks that position through updateGradeState,
     * and any other status or an error hides progress and shows the message. On success this
     * method does not hide progress itself.
     */
    public void completeTask(String actionCode, final int pos) {
        view.showProgress();
        NetRequestProvider.getNetApi().changeGrade(actionCode, pos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        if (response.status == 1) {
                            view.updateGradeState(true, pos);
                        } else {
                            view.hideProgress();
                            view.showMessage(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Both the result and any error are ignored.
     */
    public void reportTaskView(int position) {
        NetRequestProvider.getNetApi().removeItem(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public GradeCenterBean getGradeCenter() {
        return gradeCenter;
    }

    /**
     * Sends app_page_click with the code as elements_content, plus whatever page_module
     * loadGradeDetail set last. Example: loadGradeDetail("3") then loadCertificate(code) sends
     * page_module "LV3".
     */
    @Override
    public void loadCertificate(String fzCode) {
        trackParams.put("elements_content", fzCode);
        trackService.track("app_page_click", trackParams);
    }

    @Override
    public void loadGradeDetail(String grade) {
        // Only records the grade for the next tracked click; nothing is sent here.
        trackParams.put("page_module", "LV" + grade);
    }

    /**
     * Requests the certificate for this level and shows it, or shows the server message when data
     * is null.
     */
    @Override
    public void loadGradeLevel(int level) {
        view.showProgress();
        NetRequestProvider.getNetApi().getCertificate(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<CertificateBean>>() {
                    @Override
                    public void handleSuccess(Response<CertificateBean> response) {
                        if (response.data != null) {
                            view.showCertificate(response.data);
                        } else {
                            view.showMessage(response.msg);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        view.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgress();
                        view.showMessage(e.getMessage());
                    }
                });
    }
}
