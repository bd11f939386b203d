/*
 * Exposes the mini-video module to other modules as a routable service. init wires up the injected
 * services, the shared preferences and a Room database, and reports any route providers it cannot
 * find. The other methods build the module's list fragments, open detail screens through
 * MiniVideoRouter, set a static refresh flag, or post events on the default EventBus. Most methods
 * first offer the call to PatchProxy with their argument array, signature and a numeric id; when
 * the result is marked supported, the patch's outcome is used and the body below never runs.
 * Within this class, init is the only place that gives MiniVideoLocalDataSource its DAO.
 */
package com.fz.module.minivideo;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.minivideo.collect.MiniVideoCollectListFragment;
import com.fz.module.minivideo.common.event.EventBackToDetail;
import com.fz.module.minivideo.common.event.EventShareGroupSuccess;
import com.fz.module.minivideo.data.source.local.MiniVideoLocalDataSource;
import com.fz.module.minivideo.data.source.local.MiniVideoSp;
import com.fz.module.minivideo.data.source.local.db.AppDatabase;
import com.fz.module.minivideo.list.MiniVideoListFragment;
import com.fz.module.minivideo.mylist.MyMiniVideoListFragment;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/serviceMiniVideo/minivideo")
public class MiniVideoServiceImpl implements MiniVideoService {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned by the generated syringe using this route path; checkServices reports the path when
     * the field is still null.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12617, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        FZLogger.d("--------- MiniVideoServiceImpl init ---------");
        // Injection must come before checkServices, which reads mUserService and mTrackService two
        // steps later; if the order were reversed, a first init would see both fields unassigned
        // and report them as missing.
        Router.getInstance().inject(this);
        MiniVideoSp.getInstance().init(context);
        checkServices(context);
        // The file is named MiniVideo.db. allowMainThreadQueries lifts Room's default check, so
        // DAO calls made on the UI thread do not throw.
        RoomDatabase.Builder<AppDatabase> dbBuilder =
                Room.databaseBuilder(context, AppDatabase.class, "MiniVideo.db");
        dbBuilder.allowMainThreadQueries();
        AppDatabase database = dbBuilder.build();
        // Only the praise DAO is handed over; this class keeps no reference to the built database.
        MiniVideoLocalDataSource.getInstance().setDao(database.getPraiseDao());
    }

    // Shows a toast listing the required router services that have no implementation.
    private void checkServices(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 12618, new Class[]{Context.class}, Void.TYPE).isSupported)
            return;
        // Worked example: if mUserService is null and no net route exists, the toast shows its
        // fixed prefix followed by /serviceUser/user+/serviceNet/net+, with each path keeping its
        // trailing plus.
        StringBuilder sb = new StringBuilder();
        if (mUserService == null) {
            sb.append("/serviceUser/user").append("+");
        }
        // The net, http cache, constants and dependence services are not injected fields, so they
        // are probed by path here instead, and a null from navigateByPath counts as missing.
        if (Router.getInstance().navigateByPath("/serviceNet/net") == null) {
            sb.append("/serviceNet/net").append("+");
        }
        if (mTrackService == null) {
            sb.append("/serviceTrack/track").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceHttpCache/httpCache") == null) {
            sb.append("/serviceHttpCache/httpCache").append("+");
        }
        if (Router.getInstance().navigateByPath("/serviceConstants/constants") == null) {
            sb.append("/serviceConstants/constants").append("+");
        }
        if (Router.getInstance().navigateByPath("/dependenceMiniVideo/minivideo") == null) {
            sb.append("/dependenceMiniVideo/minivideo").append("+");
        }
        // When every probe succeeds the builder stays empty and no toast appears.
        if (sb.length() > 0) {
            Toast.makeText(context, "未实现服务：" + sb.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public Fragment createListFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12610, new Class[0], Fragment.class);
        // Unless a patch supplies a fragment, every call returns a new
        // MiniVideoCollectListFragment.
        return proxy.isSupported ? (Fragment) proxy.result : new MiniVideoCollectListFragment();
    }

    @Override
    public Fragment newFragment(int type, String id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(type), id}, this, changeQuickRedirect, false, 12611, new Class[]{Integer.TYPE, String.class}, Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : MyMiniVideoListFragment.newInstance(type, id);
    }

    @Override
    public Fragment newSortedFragment(String sort, boolean isTab) {
        // PatchProxy takes an Object array, so isTab is passed as a Byte of 1 or 0 while the Class
        // array still declares boolean. The fallback passes true and null ahead of the caller's
        // sort and tab flag.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sort, Byte.valueOf(isTab ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 12609, new Class[]{String.class, Boolean.TYPE}, Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : MiniVideoListFragment.newInstance(true, null, sort, isTab);
    }

    @Override
    public void showToast(String videoId) {
        if (PatchProxy.proxy(new Object[]{videoId}, this, changeQuickRedirect, false, 12612, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Opens the detail screen for the given id through MiniVideoRouter.
        MiniVideoRouter.openDetailById(videoId);
    }

    @Override
    public void setRefreshEnabled(boolean b) {
        // There is no patch hook here, so every call writes straight to the static
        // MiniVideoConfig.enabled, which is shared across the process.
        MiniVideoConfig.enabled = b;
    }

    @Override
    public void deleteVideo(String videoId) {
        if (PatchProxy.proxy(new Object[]{videoId}, this, changeQuickRedirect, false, 12613, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        // Routes to the single-video detail screen for videoId; the method itself changes no
        // stored data.
        MiniVideoRouter.openSingleDetail(videoId);
    }

    @Override
    public void recordWatch(String id, String from, int type) {
        if (PatchProxy.proxy(new Object[]{id, from, Integer.valueOf(type)}, this, changeQuickRedirect, false, 12614, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // All three arguments pass unchanged to the route that opens the detail screen at its
        // comments.
        MiniVideoRouter.openDetailAtComment(id, from, type);
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12615, new Class[0], Void.TYPE).isSupported)
            return;
        // Posts a new EventShareGroupSuccess on the default bus; only subscribers registered at
        // that moment react to it.
        EventBus.getDefault().post(new EventShareGroupSuccess());
    }

    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12616, new Class[0], Void.TYPE).isSupported)
            return;
        // Posts a new EventBackToDetail on the default bus, just as the share event is posted
        // above.
        EventBus.getDefault().post(new EventBackToDetail());
    }

    @Override
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12608, new Class[0], Void.TYPE).isSupported)
            return;
        // Delegates to MiniVideoRouter.openAll; this class holds no list state of its own.
        MiniVideoRouter.openAll();
    }
}
