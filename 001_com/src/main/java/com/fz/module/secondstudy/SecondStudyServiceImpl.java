/*
 * Implements the second-study module's service and registers it with ARouter under a route path.
 * init injects six @Autowired services, shows a toast naming any that did not resolve, then sets
 * up the module's preference store and the FileDownloader library. Each share method either passes
 * its arguments to a SecondStudyRouter call or reads one string or int extra from an Intent. Every
 * method first asks PatchProxy whether a replacement body handles the call, and if it does,
 * returns that outcome without running its own code.
 */
package com.fz.module.secondstudy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.logger.FZLogger;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AppConstantsService;
import com.fz.module.service.service.LocationService;
import com.fz.module.service.service.NetService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

@Route(path = "/serviceSecondStudy/secondStudy")
public class SecondStudyServiceImpl implements ModuleSecondStudyService {
    /**
     * Shared by every method in the class. PatchProxy reads it to decide whether a replacement
     * implementation takes over a call. When a call is taken over, the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Autowired(name = "/serviceConstants/constants")
    AppConstantsService mAppConstantsService;

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceLocation/location")
    LocationService mLocationService;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Autowired(name = "/serviceNet/net")
    NetService mNetService;

    @Override
    public void openShare(Activity activity, ArrayList<String> titles, ArrayList<String> images, String id, int index, int REQUEST_CODE_SHARE) {
        // The int arguments are boxed only so they fit the Object[] handed to PatchProxy. The
        // unpatched path passes all six values, including the caller's request code, unchanged to
        // SecondStudyRouter.openHomeRollForResult.
        if (PatchProxy.proxy(new Object[]{activity, titles, images, id, new Integer(index), new Integer(REQUEST_CODE_SHARE)}, this,
                changeQuickRedirect, false, 13727,
                new Class[]{Activity.class, ArrayList.class, ArrayList.class, String.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        SecondStudyRouter.openHomeRollForResult(activity, titles, images,id,index,REQUEST_CODE_SHARE);
    }

    @Override
    public String getShareContent(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13722,
                new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A null intent yields an empty string. A non-null intent without the next_course_cover
        // extra yields null, because getStringExtra returns null for a missing key, so callers see
        // two different empty cases.
        return intent != null ? intent.getStringExtra("next_course_cover") : "";
    }

    @Override
    public String getShareTitle(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13723,
                new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the string stored under next_course_id. A null intent gives "" and a missing key
        // gives null.
        return intent != null ? intent.getStringExtra("next_course_id") : "";
    }

    @Override
    public String getShareUrl(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13724,
                new Class[]{Intent.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Returns the string stored under next_course_title, with the same "" for a null intent
        // and null for a missing key.
        return intent != null ? intent.getStringExtra("next_course_title") : "";
    }

    @Override
    public int getShareType(Intent intent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 13725,
                new Class[]{Intent.class}, int.class);
        if (result.isSupported) {
            // The patched result arrives as an Object, so it is cast to Integer and unboxed into
            // the int return.
            return (Integer) result.result;
        }
        // Gives 0 both for a null intent and for a missing next_course_view extra, so a 0 cannot
        // tell the two apart.
        return intent != null ? intent.getIntExtra("next_course_view", 0) : 0;
    }

    @Override
    public void init(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 13721, new Class[]{Context.class},
                void.class).isSupported) {
            return;
        }
        FZLogger.d("--------- SecondStudyServiceImpl init ---------");

        // Injection has to come before the null checks below, otherwise every field would still be
        // null and all six services would be reported.
        Router.getInstance().inject(this);
        // Collects the name of each service still null, each followed by a comma. If only
        // TrackService and NetService are missing, the toast reads 未实现[TrackService,NetService,].
        String errorService = "";
        if (mUserService == null)
            errorService += "UserService,";
        if (mAppConstantsService == null)
            errorService += "AppConstantsService,";
        if (mTrackService == null)
            errorService += "TrackService,";
        if (mLocationService == null)
            errorService += "LocationService,";
        if (mVideoCacheService == null)
            errorService += "VideoCacheService,";
        if (mNetService == null)
            errorService += "NetService,";
        // The toast is only a warning. init goes on to set up storage and downloads either way,
        // and the unresolved fields stay null.
        if (!errorService.isEmpty()) {
            Toast.makeText(context, "未实现[" + errorService + "]", Toast.LENGTH_LONG).show();
        }

        //module的数据存储
        SecondPreference.getInstance().init(context);
        //module的下载
        FileDownloader.setup(context);
    }

    @Override
    public void updateShareInfo(String titles, String images) {
        if (PatchProxy.proxy(new Object[]{titles, images}, this, changeQuickRedirect, false, 13726,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Passes both strings unchanged to SecondStudyRouter.openHomeRollByIds.
        SecondStudyRouter.openHomeRollByIds(titles, images);
    }

    @Override
    public void saveShareLink(String shareLinkUrl) {
        if (PatchProxy.proxy(new Object[]{shareLinkUrl}, this, changeQuickRedirect, false, 13730, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Passes the URL unchanged to SecondStudyRouter.openShow.
        SecondStudyRouter.openShow(shareLinkUrl);
    }

    @Override
    public void shareImages(ArrayList<String> titles, ArrayList<String> images, String id, int index) {
        if (PatchProxy.proxy(new Object[]{titles, images, id, new Integer(index)}, this, changeQuickRedirect, false, 13728,
                new Class[]{ArrayList.class, ArrayList.class, String.class, int.class}, void.class).isSupported) {
            return;
        }
        // Same routing as openShare, but without an Activity or a request code.
        SecondStudyRouter.openHomeRoll(titles, images,id,index);
    }
}
