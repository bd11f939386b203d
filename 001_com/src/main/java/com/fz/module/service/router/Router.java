/*
 * Navigation facade over ARouter, as a lazily created singleton that holds the ARouter instance.
 * build methods return a Postcard for the caller to extend and navigate. open methods set extras
 * under fixed keys and navigate at once, starting for a result when given an Activity and a
 * request code. Router.init must run before the first getInstance, because the constructor
 * captures ARouter.getInstance(). Most methods first offer the call to the Robust PatchProxy and
 * skip their body when a patch handles it; the methods from getService on have no hook of their
 * own.
 */
package com.fz.module.service.router;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.module.service.baseimpl.ITrackResource;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class Router {

    private static Router instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured once when the singleton is built, so ARouter must already be initialized at that
     * point.
     */
    private ARouter arouter = ARouter.getInstance();

    private Router() {
    }

    public static void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 14183, new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        ARouter.init(application);
    }

    public static Router getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14182, new Class[0], Router.class);
        if (patchProxyResult.isSupported) {
            return (Router) patchProxyResult.result;
        } else {
            // Created on first use and reused afterwards; the private constructor keeps other
            // classes from creating a second Router.
            if (instance == null) {
                instance = new Router();
            }
            return instance;
        }
    }

    /**
     * 打开用户详情页
     *
     */
    public void openUserHome(String uId) {
        if (!(PatchProxy.proxy(new Object[]{uId}, this, changeQuickRedirect, false, 14210, new Class[]{String.class}, Void.TYPE).isSupported)) {
            // The user id is sent as the "id" extra.
            this.arouter.build("/user/userHome")
                    .withString("id", uId)
                    .navigation();
        }
    }

    /**
     * Like the other build methods, returns a Postcard that has not been navigated, so the caller
     * can attach extras before calling navigation().
     */
    public Postcard buildCourseDetailPostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14231, new Class[0], Postcard.class);
        return patchProxyResult.isSupported ? (Postcard) patchProxyResult.result : this.arouter.build("/master/fm_course_detail");
    }

    public Postcard buildWebViewPostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14225, new Class[0], Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        } else {
            return this.arouter.build("/main/fzwebview");
        }
    }

    public Postcard buildCouponPostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14233, new Class[0], Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        } else {
            return this.arouter.build("/master/fzcoupon_activity");
        }
    }

    public void reLogin() {
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14208, new Class[0], Void.TYPE).isSupported)) {
            this.arouter.build("/user/reLogin")
                    .navigation();
        }
    }

    public Postcard buildTvDetailPostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14232, new Class[0], Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        } else {
            return this.arouter.build("/master/tv_detail");
        }
    }

    public Postcard buildVipMorePostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14222, new Class[0], Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        } else {
            return this.arouter
                    .build("/viparea/more");
        }
    }

    public void inject(Object thiz) {
        if (!(PatchProxy.proxy(new Object[]{thiz}, this, changeQuickRedirect, false, 14186, new Class[]{Object.class}, Void.TYPE).isSupported)) {
            this.arouter.inject(thiz);
        }
    }

    public Object navigateByPath(String path) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 14188, new Class[]{String.class}, Object.class);
        // Returns what ARouter yields for the path, such as a provider instance, unless a patch
        // result replaces it.
        return patchProxyResult.isSupported ? patchProxyResult.result : this.arouter.build(path).navigation();
    }

    public void openMain(int tab, int homeTab) {
        if (!(PatchProxy.proxy(new Object[]{new Integer(tab), new Integer(homeTab)}, this, changeQuickRedirect, false, 14189, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported)) {
            // The tab indices are sent as "tab" and "home_tab", and FLAG_ACTIVITY_NEW_TASK is
            // added to the launch intent.
            this.arouter.build("/main/main")
                    .withInt("tab", tab)
                    .withInt("home_tab", homeTab)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        }
    }

    public void openBuyVip() {
        if (!(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14212, new Class[0], Void.TYPE).isSupported)) {
            this.arouter.build("/user/buyVip")
                    .navigation();
        }
    }

    public void openMoreLearnPlan(Object args) {
        if (!(PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 14215, new Class[]{Object.class}, Void.TYPE).isSupported)) {
            // withObject converts args through ARouter's SerializationService, so args must be
            // something that service can serialize.
            this.arouter.build("/learn/moreLearnPlan")
                    .withObject("extra", args)
                    .navigation();
        }
    }

    public void openLogin(boolean needBack) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch arguments; the page receives it
        // as "isNeedBack". LoginInterceptor calls this with true.
        if (!(PatchProxy.proxy(new Object[]{new Byte(needBack ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14209, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)) {
            this.arouter.build("/user/login")
                    .withBoolean("isNeedBack", needBack)
                    .navigation();
        }
    }

    public void openBuyVipForResult(Activity context, int requestCode) {
        if (!(PatchProxy.proxy(new Object[]{context, new Integer(requestCode)}, this, changeQuickRedirect, false, 14213, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE).isSupported)) {
            // Same route as openBuyVip, but started for a result, so context receives
            // onActivityResult with requestCode.
            this.arouter.build("/user/buyVip")
                    .navigation(context, requestCode);
        }
    }

    public void openLearnPlanDetail(String title, String id, String interestId, boolean hasAlready) {
        if (!(PatchProxy.proxy(new Object[]{title, id, interestId, new Byte(hasAlready ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 14216, new Class[]{String.class, String.class, String.class, Boolean.TYPE}, Void.TYPE).isSupported)) {
            this.arouter.build("/learn/learnPlanDetail")
                    .withString("title", title)
                    .withString("id", id)
                    .withString("interest_id", interestId)
                    .withBoolean("bool", hasAlready)
                    .navigation();
        }
    }

    public void openReport(String courseId, String from) {
        if (!(PatchProxy.proxy(new Object[]{courseId, from}, this, changeQuickRedirect, false, 14217, new Class[]{String.class, String.class}, Void.TYPE).isSupported)) {
            // The keys are fixed by the receiving page: courseId is sent as "id" and from as
            // "title".
            this.arouter.build("/learn/report")
                    .withString("id", courseId)
                    .withString("title", from)
                    .navigation();
        }
    }

    public void openMainCoursePay(Activity activity, String mainCourseId, String packageId, int requestCode, String clusterNumber, String clusterType, String clusterTime) {
        if (!(PatchProxy.proxy(new Object[]{activity, mainCourseId, packageId, new Integer(requestCode), clusterNumber, clusterType, clusterTime}, this, changeQuickRedirect, false, 14218, new Class[]{Activity.class, String.class, String.class, Integer.TYPE, String.class, String.class, String.class}, Void.TYPE).isSupported)) {
            // Started for a result on activity; mainCourseId, packageId and the three cluster
            // values are sent under these exact keys.
            this.arouter.build("/pay/mainCourse")
                    .withString("mainCourseId", mainCourseId)
                    .withString("packageId", packageId)
                    .withString("cluster_number", clusterNumber)
                    .withString("cluster_type", clusterType)
                    .withString("cluster_time", clusterTime)
                    .navigation(activity, requestCode);
        }
    }

    public void openLightLessonPay(Activity activity, String courseId, String productCode, int requestCode, String levelId, String levelName) {
        if (!(PatchProxy.proxy(new Object[]{activity, courseId, productCode, new Integer(requestCode), levelId, levelName}, this, changeQuickRedirect, false, 14219, new Class[]{Activity.class, String.class, String.class, Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported)) {
            // productCode is sent under the "packageId" key.
            this.arouter.build("/pay/lightLesson")
                    .withString("courseId", courseId)
                    .withString("packageId", productCode)
                    .withString("levelId", levelId)
                    .withString("levelName", levelName)
                    .navigation(activity, requestCode);
        }
    }

    public void openGroupBuy(Activity activity, String pid, int requestCode, String title, float salesPrice, String courseType, String initiate_id, String clusterNumber, String clusterType, String clusterTime, String coursePeriods, String levelId, String levelName, String courseId) {
        if (!(PatchProxy.proxy(new Object[]{activity, pid, new Integer(requestCode), title, new Float(salesPrice), courseType, initiate_id, clusterNumber, clusterType, clusterTime, coursePeriods, levelId, levelName, courseId}, this, changeQuickRedirect, false, 14220, new Class[]{Activity.class, String.class, Integer.TYPE, String.class, Float.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported)) {
            // Several arguments are sent under other names: salesPrice as "amount", courseType as
            // "days", coursePeriods as "desc" and courseId as "type". Renaming a key breaks the
            // receiving page's lookup.
            this.arouter.build("/pay/groupBuy")
                    .withString("pid", pid)
                    .withString("title", title)
                    .withFloat("amount", salesPrice)
                    .withString("days", courseType)
                    .withString("initiate_id", initiate_id)
                    .withString("cluster_number", clusterNumber)
                    .withString("cluster_type", clusterType)
                    .withString("cluster_time", clusterTime)
                    .withString("desc", coursePeriods)
                    .withString("levelId", levelId)
                    .withString("levelName", levelName)
                    .withString("type", courseId)
                    .navigation(activity, requestCode);
        }
    }

    public Postcard buildVipAreaCenterPostcard(ITrackResource iTrackResource, int type) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{iTrackResource, new Integer(type)}, this, changeQuickRedirect, false, 14223, new Class[]{ITrackResource.class, Integer.TYPE}, Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        }
        String format = "vipAreaCenter, pageIndex == " + type;
        // The page index is always sent as "type". jump_from is added only when iTrackResource is
        // non-null; for example, type 2 from a source reporting "home" gives type=2 and
        // jump_from=home.
        Postcard buildPostcard = this.arouter.build("/viparea/center").withInt("type", type);
        if (iTrackResource != null) {
            format = format + ", jumpFrom == " + iTrackResource.getJumpFrom();
            buildPostcard.withString("jump_from", iTrackResource.getJumpFrom());
        }
        return buildPostcard;
    }

    public Postcard buildAlbumHomePostcard() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14224, new Class[0], Postcard.class);
        if (patchProxyResult.isSupported) {
            return (Postcard) patchProxyResult.result;
        } else {
            return this.arouter.build("/album/home");
        }
    }


    /**
     * The provider registered under the path (an ARouter IProvider), or null when none is.
     */
    public Object getService(String path) {
        return this.arouter.build(path).navigation();
    }

    /**
     * findService, getService and navigation all resolve a path in the same way as navigateByPath,
     * but only navigateByPath consults the patch hook.
     */
    public Object findService(String path) {
        return getService(path);
    }

    public Object navigation(String path) {
        return this.arouter.build(path).navigation();
    }

    /**
     * openPersonHome, openMainPage, openVipPay and buildFmPostcard are plain aliases that call
     * hooked methods.
     */
    public void openPersonHome(String uId) {
        openUserHome(uId);
    }

    public void openMainPage(int tab, int homeTab) {
        openMain(tab, homeTab);
    }

    public void openVipPay() {
        openBuyVip();
    }

    public void openVipCenter() {
        // Opens the VIP center on page index 0 with no jump_from extra.
        buildVipAreaCenterPostcard(null, 0).navigation();
    }

    public Postcard buildFmPostcard() {
        return buildCourseDetailPostcard();
    }

    /**
     * Opens the second-study roll on one course of the given album.
     */
    public void secondStudyHome(String courseId, String albumId) {
        // Sends a one-element course list, an empty cover list and index -1, with albumId as
        // "categoryId"; both lists go through withObject and so through ARouter's
        // SerializationService.
        ArrayList<String> courseIds = new ArrayList<>();
        courseIds.add(courseId);
        this.arouter.build("/secondStudy/homeRoll")
                .withObject("courseIdList", courseIds)
                .withObject("coverList", new ArrayList<String>())
                .withString("categoryId", albumId)
                .withInt("index", -1)
                .navigation();
    }

    /**
     * openGroupBuyPay and openGroupBookingPay forward every argument unchanged to openGroupBuy.
     */
    public void openGroupBuyPay(Activity activity, String pid, int requestCode, String title, float salesPrice, String courseType, String initiate_id, String clusterNumber, String clusterType, String clusterTime, String coursePeriods, String levelId, String levelName, String courseId) {
        openGroupBuy(activity, pid, requestCode, title, salesPrice, courseType, initiate_id, clusterNumber, clusterType, clusterTime, coursePeriods, levelId, levelName, courseId);
    }

    public void openGroupBookingPay(Activity activity, String pid, int requestCode, String title, float salesPrice, String courseType, String initiate_id, String clusterNumber, String clusterType, String clusterTime, String coursePeriods, String levelId, String levelName, String courseId) {
        openGroupBuy(activity, pid, requestCode, title, salesPrice, courseType, initiate_id, clusterNumber, clusterType, clusterTime, coursePeriods, levelId, levelName, courseId);
    }
}
