/*
 * Drives a VIP grade-privilege screen. Each action shows the view's progress indicator, sends one
 * request through the network API on an IO thread, and handles the reply on the Android main
 * thread. The grade stored at construction selects which privileges, avatar frame, application and
 * refresh are requested, while loadPrivilegeLevel and changeGrade take a grade argument instead.
 * Apply, use, refresh and avatar-frame requests chain into loadPrivileges when the reply has
 * status 1; that call refills the shared privileges list the view reads through getPrivileges. On
 * any other status or error they hide progress and show the server or exception message.
 */
package com.fz.module.viparea.presenter;

import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.contract.VipGradePrivilegeContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.ResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class VipGradePrivilegePresenter implements VipGradePrivilegeContract.Presenter {
    /**
     * Set only in the constructor and never checked for null; every callback below dereferences it
     * on the main thread.
     */
    VipGradePrivilegeContract.View view;
    private int grade;
    /**
     * Created once and returned by reference from getPrivileges, so the view reads the same
     * instance that loadPrivileges clears and refills.
     */
    private List<GradePrivilegeBean> privileges = new ArrayList<>();

    /**
     * Sends the chosen grade for a privilege id. Status 1 counts as success and passes the new
     * grade to the view; any other status, or an error, hides progress and shows the message.
     */
    public void changeGrade(String privilegeId, int grade) {
        view.showProgress();
        NetRequestProvider.getNetApi().changeGrade(privilegeId, grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        if (response.status == 1) {
                            view.updateGradeState(true, grade);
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
     * Stores the view and the grade used by later requests, then registers itself with the view so
     * the view can call back into it.
     */
    public VipGradePrivilegePresenter(VipGradePrivilegeContract.View view, int grade, String title) {
        this.grade = grade;
        this.view = view;
        this.view.setPresenter(this);

        ServiceProvider.getInstance().getTrackService();
        ServiceProvider.getInstance().getUserService();
    }

    /**
     * Fetches the certificate for the grade passed in, not the stored one; progress is hidden in
     * onComplete or onError rather than in handleSuccess.
     */
    @Override
    public void loadPrivilegeLevel(int grade) {
        view.showProgress();
        NetRequestProvider.getNetApi().getCertificate(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<CertificateBean>>() {
                    @Override
                    public void handleSuccess(Response<CertificateBean> response) {
                        // Tests data rather than status, so a reply that carries data is shown as
                        // a certificate whatever its status, and a reply without data shows its
                        // msg.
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
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    /**
     * Reloads the stored grade's privileges; like loadPrivilegeLevel, it leaves hiding progress to
     * onComplete or onError.
     */
    @Override
    public void loadPrivileges() {
        view.showProgress();
        NetRequestProvider.getNetApi().getGradePrivileges(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<List<GradePrivilegeBean>>>() {
                    @Override
                    public void handleSuccess(Response<List<GradePrivilegeBean>> response) {
                        // A null data field keeps the previous contents. A non-null list, even an
                        // empty one, replaces the contents in place, so the reference the view
                        // already holds stays valid.
                        if (response.data != null) {
                            privileges.clear();
                            privileges.addAll(response.data);
                        }
                        view.showEmptyView();

                        // The status check comes after the list update, so a reply with a failing
                        // status but non-null data still replaces the list and then shows msg.
                        if (response.status != 1) {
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
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void getAvatarFrame() {
        view.showProgress();
        NetRequestProvider.getNetApi().getAvatarFrame(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        // On status 1 progress is left showing and loadPrivileges runs, whose own
                        // showProgress and completion handling take over. Only the failure path
                        // hides progress here.
                        if (response.status == 1) {
                            loadPrivileges();
                        } else {
                            view.showMessage(response.msg);
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    /**
     * Applies for the stored grade's privilege; the reply is handled exactly as in getAvatarFrame.
     */
    @Override
    public void applyPrivilege() {
        view.showProgress();
        NetRequestProvider.getNetApi().applyPrivilege(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        if (response.status == 1) {
                            loadPrivileges();
                        } else {
                            view.showMessage(response.msg);
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    /**
     * Identifies the privilege by id rather than by grade; success again reloads the whole list.
     */
    @Override
    public void usePrivilege(String privilegeId) {
        view.showProgress();
        NetRequestProvider.getNetApi().usePrivilege(privilegeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        if (response.status == 1) {
                            loadPrivileges();
                        } else {
                            view.showMessage(response.msg);
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    /**
     * Asks the server to refresh the stored grade's privileges, then reloads the list on status 1.
     */
    @Override
    public void refreshPrivileges() {
        view.showProgress();
        NetRequestProvider.getNetApi().refreshPrivileges(grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        if (response.status == 1) {
                            loadPrivileges();
                        } else {
                            view.showMessage(response.msg);
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    /**
     * Returns the live list, not a copy; its contents change whenever loadPrivileges succeeds with
     * non-null data.
     */
    @Override
    public List<GradePrivilegeBean> getPrivileges() {
        return privileges;
    }

    /**
     * Both lifecycle hooks do nothing; no subscriptions are kept, so there is nothing here to
     * dispose.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {

    }
}
