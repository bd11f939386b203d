/*
 * Fetches the user's remarks from the server on every start and replaces the local remark table
 * with them, tagging each row with the logged-in user's uid. The request subscription is held in a
 * composite that onDestroy unsubscribes. Both overridden callbacks end by stopping the service.
 */
package refactor.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.common.login.FZLoginManager;
import refactor.service.db.bean.FZRemark;
import refactor.service.db.dao.FZRemarkDao;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZUpdateRemarkService extends Service {
    private CompositeSubscription subscriptions;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per instance rather than per start, so requests from repeated starts are
        // all cancelled together in onDestroy.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FZMeModel model = new FZMeModel();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getRemarks(), new FZNetBaseSubscriber<FZResponse<List<FZRemark>>>() {
            @Override
            public void showToast(String message) {
                super.showToast(message);
                stopSelf();
            }

            @Override
            public void showMiniToastDialog(final FZResponse<List<FZRemark>> response) {
                super.showMiniToastDialog(response);
                // The table rewrite runs on a new thread, not on the callback's thread. Clearing
                // first leaves the table holding only the fetched list, and stopSelf runs only
                // after every row is saved.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FZRemarkDao.getInstance().clearTable();
                        for (FZRemark remark : response.data) {
                            remark.userId = FZLoginManager.getInstance().getUser().uid + "";
                            FZRemarkDao.getInstance().saveOrUpdate(remark);
                        }
                        stopSelf();
                    }
                }).start();


            }
        }));

        return super.onStartCommand(intent, flags, startId);
    }
}
