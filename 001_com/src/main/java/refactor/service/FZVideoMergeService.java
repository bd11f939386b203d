/*
 * A bound service that hands out a MergeBinder and unsubscribes its shared subscription set when
 * destroyed, which stops any Rx work added to that set.
 */
package refactor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import rx.subscriptions.CompositeSubscription;

public class FZVideoMergeService extends Service {

    /**
     * After onDestroy unsubscribes this set, RxJava unsubscribes any subscription added to it at
     * once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new MergeBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }

    public class MergeBinder extends Binder {
    }
}
