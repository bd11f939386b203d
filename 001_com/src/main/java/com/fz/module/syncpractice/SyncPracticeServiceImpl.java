/*
 * Acts as the module's routed service, which other modules fetch by path to open its screens and
 * set up its storage. init wires the module in order: it injects the two autowired services,
 * reports any required service that is not registered, then builds the Room database and hands its
 * DAO to the local data source. The navigation methods only forward their arguments to
 * SyncPracticeRouter. refresh posts an EventUpdateUnitPractice on the default EventBus for
 * subscribers.
 */
package com.fz.module.syncpractice;

import android.app.Activity;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.syncpractice.common.event.EventUpdateUnitPractice;
import com.fz.module.syncpractice.data.source.local.SyncPracticeLocalDataSource;
import com.fz.module.syncpractice.data.source.local.SyncPracticeSp;
import com.fz.module.syncpractice.data.source.local.db.AppDatabase;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/serviceSyncPractice/syncPractice")
public class SyncPracticeServiceImpl implements SyncPracticeService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openPractice(Activity activity, int requestCode) {
        // When a Robust patch covers this method, the proxy reports it supported and the patch
        // runs instead of the body. Every method in this class begins with the same check.
        if (PatchProxy.proxy(new Object[]{activity, new Integer(requestCode)}, this, changeQuickRedirect, false, 14287, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeRouter.navigateAddBook(activity, requestCode);
    }

    @Override
    public void openReport(String grade, String publishId) {
        if (PatchProxy.proxy(new Object[]{grade, publishId}, this, changeQuickRedirect, false, 14289, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeRouter.navigateBookDetail(grade, publishId);
    }

    /**
     * Set by the ARouter injector from the same path. checkServices treats null here as a missing
     * service.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14292, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.d("--------- SyncPracticeServiceImpl init ---------");
        // Runs before checkServices, which reads mUserService and mTrackService. Before injection
        // both are null and would be reported as missing.
        Router.getInstance().inject(this);
        checkServices(context);
        // Runs even when services are missing, because checkServices only shows a toast.
        initDatabase(context);
    }

    private void initDatabase(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14293, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeSp.getInstance().init(context);
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, "ModuleSyncPractice.db");
        // Room otherwise throws when a query runs on the main thread, so this lets the DAO be
        // called from the UI thread.
        builder.allowMainThreadQueries();
        AppDatabase appDatabase = builder.build();
        // Each init call builds a new database object and replaces the DAO held by the singleton
        // data source.
        SyncPracticeLocalDataSource.getInstance().setUnitPracticeDao(appDatabase.getUnitPracticeDao());
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14290, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new EventUpdateUnitPractice());
    }

    // Shows a toast listing the required services that are not registered.
    private void checkServices(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 14294, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each missing path is followed by a plus sign, so missing user and net services give
        // "/serviceUser/user+/serviceNet/net+", trailing plus included.
        StringBuilder sb = new StringBuilder();

        if (mUserService == null) {
            sb.append("/serviceUser/user");
            sb.append("+");
        }

        // Four services are looked up by path at check time. User and track reuse the injected
        // fields instead.
        if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            sb.append("/serviceNet/net");
            sb.append("+");
        }

        if (mTrackService == null) {
            sb.append("/serviceTrack/track");
            sb.append("+");
        }

        if (Router.getInstance().navigateByPath("/serviceHttpCache/httpCache") == null) {
            sb.append("/serviceHttpCache/httpCache");
            sb.append("+");
        }

        if (Router.getInstance().navigateByPath("/serviceConstants/constants") == null) {
            sb.append("/serviceConstants/constants");
            sb.append("+");
        }

        if (Router.getInstance().navigateByPath("/dependenceSyncPractice/syncPractice") == null) {
            sb.append("/dependenceSyncPractice/syncPractice");
            sb.append("+");
        }

        // An empty builder means every service was found, and no toast is shown.
        if (sb.length() > 0) {
            ToastUtils.show("未实现服务：" + sb.toString());
        }
    }

    @Override
    public void startSyncPractice(String lessonId, String lessonName, String unitId, String unitName, String publishId) {
        if (PatchProxy.proxy(new Object[]{lessonId, lessonName, unitId, unitName, publishId}, this, changeQuickRedirect, false, 14291, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        SyncPracticeRouter.navigateErrorPractice(lessonId, lessonName, unitId, unitName, publishId);
    }
}
