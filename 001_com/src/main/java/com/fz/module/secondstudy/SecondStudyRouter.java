/*
 * Opens second-study screens through ARouter paths. It passes course lists, a show id or extra,
 * and share extras as route extras. Each screen has a plain variant and a ForResult variant that
 * calls navigation(activity, req_code), so the result reaches that activity's onActivityResult.
 * The extra keys used here must match the keys the target screens read. The homeRoll and share
 * variants of each pair send the same keys, while the two show variants send different keys.
 */
package com.fz.module.secondstudy;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.secondstudy.share.SecondStudyShareExtra;
import com.fz.module.secondstudy.show.SecondStudyShowExtra;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class SecondStudyRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openHomeRoll(ArrayList<String> cource_id, ArrayList<String> cover, String category, int index) {
        if (!PatchProxy.proxy(new Object[]{cource_id, cover, category, new Integer(index)}, null, changeQuickRedirect, true, 13713, new Class[]{ArrayList.class, ArrayList.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The course id and cover lists are passed as objects under courseIdList and
            // coverList. ARouter serializes objects passed with withObject through its
            // serialization service, so one must be set up for these lists to arrive.
            ARouter.getInstance()
                    .build("/secondStudy/homeRoll")
                    .withObject("courseIdList", cource_id)
                    .withObject("coverList", cover)
                    .withString("categoryId", category)
                    .withInt("index", index)
                    .navigation();
        }
    }

    public static void openHomeRollByIds(String course_id, String cover) {
        if (!PatchProxy.proxy(new Object[]{course_id, cover}, null, changeQuickRedirect, true, 13712, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            // A single id and cover are wrapped in one-item lists. A null or empty value leaves
            // its list empty instead of adding a blank entry, so the two lists can differ in
            // length.
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> list2 = new ArrayList<>();
            if (course_id != null && !course_id.isEmpty()) {
                list.add(course_id);
            }
            if (cover != null && !cover.isEmpty()) {
                list2.add(cover);
            }
            // An empty category and an index of -1 are sent when only ids are known.
            openHomeRoll(list, list2, "", -1);
        }
    }

    public static void openHomeRollForResult(Activity activity, ArrayList<String> cource_id, ArrayList<String> cover, String category, int index, int req_code) {
        if (!PatchProxy.proxy(new Object[]{activity, cource_id, cover, category, new Integer(index), new Integer(req_code)}, null, changeQuickRedirect, true, 13714, new Class[]{Activity.class, ArrayList.class, ArrayList.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            // Sends the same extras as openHomeRoll. Only the navigation call differs, so the
            // route returns a result to the given activity under req_code.
            ARouter.getInstance()
                    .build("/secondStudy/homeRoll")
                    .withObject("courseIdList", cource_id)
                    .withObject("coverList", cover)
                    .withString("categoryId", category)
                    .withInt("index", index)
                    .navigation(activity, req_code);

        }
    }


    public static void openShow(String show_id) {
        if (!PatchProxy.proxy(new Object[]{show_id}, null, changeQuickRedirect, true, 13716, new Class[]{String.class}, Void.TYPE).isSupported) {
            // This route is given only a showId string, while openShowForResult sends a showExtra
            // object and isGuide to the same path, so the show screen has to handle either set of
            // extras.
            ARouter.getInstance()
                    .build("/secondStudy/show")
                    .withString("showId", show_id)
                    .navigation();
        }
    }

    public static void openShowForResult(Activity activity, SecondStudyShowExtra extra, int req_code, boolean isGuide) {
        // The boolean reaches PatchProxy boxed as a Byte, 1 or 0, while the class list still
        // declares Boolean.TYPE.
        if (!PatchProxy.proxy(new Object[]{activity, extra, new Integer(req_code), new Byte(isGuide ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13718, new Class[]{Activity.class, SecondStudyShowExtra.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            ARouter.getInstance()
                    .build("/secondStudy/show")
                    .withObject("showExtra", extra)
                    .withBoolean("isGuide", isGuide)
                    .navigation(activity, req_code);
        }
    }

    public static void openShare(SecondStudyShareExtra extra) {
        if (!PatchProxy.proxy(new Object[]{extra}, null, changeQuickRedirect, true, 13719, new Class[]{SecondStudyShareExtra.class}, Void.TYPE).isSupported) {
            // The share extra travels as an object under shareExtra, just as in openShareForResult
            // below.
            ARouter.getInstance()
                    .build("/secondStudy/share")
                    .withObject("shareExtra", extra)
                    .navigation();
        }
    }

    public static void openShareForResult(Activity activity, SecondStudyShareExtra extra, int req_code) {
        if (!PatchProxy.proxy(new Object[]{activity, extra, new Integer(req_code)}, null, changeQuickRedirect, true, 13720, new Class[]{Activity.class, SecondStudyShareExtra.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Same route and extra as openShare, but the share screen's result goes back to the
            // given activity with req_code.
            ARouter.getInstance()
                    .build("/secondStudy/share")
                    .withObject("shareExtra", extra)
                    .navigation(activity, req_code);
        }
    }

}
