/*
 * Loads group-type message reminders through the message model and feeds a filtered page to the
 * list-presenter base. loadData requests a page at the base's start and rows. Its subscriber
 * splits the reply by numeric mtype into teacher and student lists, then keeps the list that
 * matches the logged-in user's school identity. Failures and empty results drive the view's empty
 * states.
 */
package refactor.business.schoolClass.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.message.model.FZMessageModel;
import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.business.schoolClass.contract.FZClassMsgContract;
import refactor.common.base.FZListDataPresenter;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZClassMsgPresenter extends FZListDataPresenter<FZClassMsgContract.View,
        FZMessageModel, FZMessageRemindInfo> implements FZClassMsgContract.Presenter {
    /**
     * Robust hot-patch hook; each method below passes it to PatchProxy with its own number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZClassMsgPresenter(FZClassMsgContract.View view, FZMessageModel model) {
        super(view, model);
    }

    @Override
    public void loadData() {
        // If a Robust patch handles this method, the patch runs instead and the original body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The paging values start and rows come from FZListDataPresenter, and the reminder type is
        // fixed to "group".
        subscriptions.add(FZNetBaseSubscription.subscribe(this.model.fetchRemindInfos(this.start, this.rows, "group"), new FZNetBaseSubscriber<FZResponse<List<FZMessageRemindInfo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44219, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // A failed request shows the empty state after the base toast.
                FZClassMsgPresenter.this.view.showEmpty();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZMessageRemindInfo>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44218, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                try {
                    // A null or empty reply skips the split and goes straight to the dataList
                    // check below.
                    if (response.data != null && response.data.size() > 0) {
                        List<FZMessageRemindInfo> teacherList = new ArrayList<>();
                        List<FZMessageRemindInfo> studentList = new ArrayList<>();
                        String schoolIdentity = FZLoginManager.getInstance().getUser().school_identity;
                        for (FZMessageRemindInfo remindInfo : response.data) {
                            // A non-numeric mtype throws here, and the catch below sits outside
                            // the loop, so the whole page is dropped and the empty-view check is
                            // skipped too.
                            int mType = Integer.parseInt(remindInfo.mtype);
                            // Type 3 lands in both the teacher list and the student list.
                            if (mType == 1 || mType == 3) {
                                teacherList.add(remindInfo);
                            }
                            if (mType == 2 || mType == 3) {
                                studentList.add(remindInfo);
                            }
                        }
                        // School identity "1" sees the teacher list and every other value,
                        // including null, sees the student list.
                        if ("1".equals(schoolIdentity)) {
                            if (teacherList.size() > 0) {
                                FZClassMsgPresenter.this.success(teacherList);
                            } else {
                                FZClassMsgPresenter.this.view.showEmpty();
                            }
                        } else if (studentList.size() > 0) {
                            FZClassMsgPresenter.this.success(studentList);
                        } else {
                            FZClassMsgPresenter.this.view.showEmpty();
                        }
                    }
                    // This checks the base's accumulated dataList, not this page, so an empty
                    // first load can trigger both showEmpty above and showEmptyView here.
                    if (FZClassMsgPresenter.this.dataList.size() <= 0) {
                        FZClassMsgPresenter.this.view.showEmptyView();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }));
    }
}
