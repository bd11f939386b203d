/*
 * Turns a custom-scheme URI from a web page into an Android Intent, or a direct service call, that
 * opens the matching native screen. getActionIntent first calls parseUri, which takes the trimmed
 * host as the action and copies known query parameters into instance fields, handing the rest to
 * putBundleValue to store in a Bundle typed by the key's first letter. A long chain of action
 * names then picks a branch that builds an Intent from those fields; some branches start an
 * activity or call an injected service and yield null instead. Parsed values live in fields shared
 * by all these methods, so parseUri must run before any create*Intent helper reads them. Each
 * method except the constructor and getJumpFrom first asks Robust's PatchProxy whether a patch
 * replaces it.
 */
package com.prilavex.peiyin.space.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.welvonor.publicutils.StringUtil;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.baseimpl.ITrackResource;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.gson.Gson;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.wallet.RechargeActivity;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Set;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.contest.ui.FZContestCertificateActivity;
import refactor.business.contest.ui.FZContestDetailActivity;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.dub.activity.FZStrategyActivity;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.login.findBack.AccountFindBackActivity;
import refactor.business.login.model.FZUser;
import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.activity.FZSeriesListActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.dynamic.activity.FZBirthDayDetailActivity;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.main.publishingHome.activity.FZPressTextbookActivity;
import refactor.business.me.activity.FZSVipPayActivity;
import refactor.business.me.activity.FZVipPayActivity;
import refactor.business.me.coupon.FZCouponGetActivty;
import refactor.business.me.myDubList.MyDubListActivity;
import refactor.business.payDetail.common.CommonPayActivity;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.activity.FZTVsHomeActivity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;

/**
 * Parse results are kept on the instance, so one instance serves one URI at a time and concurrent
 * calls would overwrite each other's fields.
 */
@Deprecated
public class WebNativeModule implements ITrackResource {

    /**
     * Hot-patch hook read by every PatchProxy check in this class; the Robust library assigns it,
     * this code never does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Trimmed host of the last URI parsed; getActionIntent compares it against its action names,
     * some branches ignoring case and some not.
     */
    private String action;
    private String content;
    /**
     * Replaced with a new Bundle on each parse that gets as far as the query names; it holds only
     * parameters no named field claims and is attached only in the class-name fallback.
     */
    private Bundle extras;
    /**
     * The fields from here down are written only when their parameter is present and are never
     * cleared, so a value from an earlier URI survives until a later one supplies that parameter
     * again.
     */
    private long albumId;
    private long courseId;
    private int uid;
    private String nickname;
    private int dubbingArtId;
    private String lessonId;
    private String mainCourseId;
    /**
     * Read only by createContestIntent for the dubmatch_detail action.
     */
    private String contestId;
    private int cateId;
    private String type;
    private String title;
    private String sharePic;
    private int isShare;
    private int id;
    private int cid;
    private int videoId;
    /**
     * Filled from the url parameter and used by the webview fallback, webview_url and
     * outside_webview.
     */
    private String url;
    private String matchId;
    private String bookId;
    private String groupId;
    private String publishId;
    private String couponId;
    /**
     * Comes from the course_id parameter and is passed to the light-lesson service; courseid and
     * main_course_id fill mainCourseId instead.
     */
    private String courseRef;
    private String unitId;
    /**
     * This and the next two services are set in the constructor through Router.inject; the
     * companion Autowired class assigns them from these same route paths.
     */
    @Autowired(name = "/serviceSecondStudy/secondStudy")
    ModuleSecondStudyService mModuleSecondStudyService;
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    /**
     * Comes from cate_id, while the cateId parameter fills the int field cateId; only
     * english_training_program reads this one.
     */
    private String cateCode;

    public WebNativeModule() {
        // Injection runs here so the three @Autowired services are assigned before getActionIntent
        // calls them in its main_course, light_course and course_* branches.
        Router.getInstance().inject(this);
    }



    /**
     * Oringe协议中的host部分
     * @param strUri url
     * @return 协议中的host部分
     */
    public String parseHost(String strUri) {
        // When a Robust patch covers this method, the patch supplies the result and the body below
        // is skipped; the same check opens each method that follows.
        if (PatchProxy.isSupport(new Object[]{strUri}, this, changeQuickRedirect, false, 26616, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{strUri}, this, changeQuickRedirect, false, 26616, new Class[]{String.class}, String.class);
        }

        if (FZUtils.isNullOrEmpty(strUri)) {
            return null;
        }

        Uri uri = Uri.parse(strUri);
        if (uri == null) {
            return null;
        }
        return uri.getHost();
    }


    /**
     * 解析协议，把host和参数保存到字段中
     * @param strUri url
     * @return 是否解析成功
     */
    public boolean parseUri(String strUri) {
        if (PatchProxy.isSupport(new Object[]{strUri}, this, changeQuickRedirect, false, 26617, new Class[]{String.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{strUri}, this, changeQuickRedirect, false, 26617, new Class[]{String.class}, Boolean.TYPE)).booleanValue();
        }

        // A null string fails here, which also makes getActionIntent return null.
        if (strUri == null) {
            CLog.logVerbose("WebNativeModule", "parseUri strUri == null");
            return false;
        }

        Uri uri = Uri.parse(strUri);
        if (uri == null) {
            CLog.logVerbose("WebNativeModule", "parseUri context == null");
            return false;
        }
        // A missing scheme is only logged; parsing continues as long as a host is present.
        String scheme = uri.getScheme();
        if (scheme == null) {
            CLog.logVerbose("WebNativeModule", "parseUri scheme == null");
        }
        // Without a host there is no action to dispatch on, so parsing fails and no field is
        // touched.
        String host = uri.getHost();
        if (host == null) {
            CLog.logVerbose("WebNativeModule", "parseUri page == null");
            return false;
        }
        // Trimmed so spaces around the host do not defeat the exact name checks in
        // getActionIntent.
        action = host.trim();
        Set<String> paramNames = uri.getQueryParameterNames();
        if (paramNames == null) {
            CLog.logVerbose("WebNativeModule", "parseUri paramNames == null");
            return false;
        }
        // A fresh Bundle each time keeps unclaimed parameters from an earlier URI out of this
        // one's extras; the named fields get no such reset.
        extras = new Bundle();
        // Names compare ignoring case and the first matching branch wins, so "CateId" sets cateId
        // while "cate_id" sets cateCode.
        for (String name : paramNames) {
            if (name == null) {
                continue;
            }

            // courseId is read later only by the play_secondLearn action.
            if (name.equalsIgnoreCase("couserId")) {
                courseId = StringUtil.parseLongOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("albumId")) {
                albumId = StringUtil.parseLongOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("level")) {
                StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("uid")) {
                uid = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("nickname")) {
                nickname = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("dubbingArtId")) {
                dubbingArtId = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("lessonId") || "lessonid".equalsIgnoreCase(name)) {
                lessonId = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("contestId")) {
                contestId = uri.getQueryParameter("contestId");
            } else if (name.equalsIgnoreCase("cateId")) {
                cateId = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("type")) {
                type = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("title")) {
                title = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("content")) {
                content = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("is_share")) {
                isShare = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("share_pic")) {
                sharePic = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("id")) {
                id = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("cid")) {
                cid = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("videoId")) {
                videoId = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("matchId")) {
                matchId = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("groupId")) {
                groupId = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("url")) {
                // The decoded value is passed through FZUtils.unescapeAmpersand before it is
                // stored.
                url = FZUtils.unescapeAmpersand(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("book_id")) {
                bookId = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("coupon_id")) {
                couponId = uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("class_id")) {
                uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("bag_id")) {
                uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("nature_id")) {
                uri.getQueryParameter(name);
            } else if (name.equalsIgnoreCase("publish_id")) {
                publishId = uri.getQueryParameter(name);
            } else if ("main_course_id".equalsIgnoreCase(name)) {
                mainCourseId = uri.getQueryParameter(name);
            } else if ("courseid".equalsIgnoreCase(name)) {
                // Because the match ignores case, a parameter spelled courseId also lands in
                // mainCourseId.
                mainCourseId = uri.getQueryParameter(name);
            } else if ("course_id".equalsIgnoreCase(name)) {
                courseRef = uri.getQueryParameter(name);
            } else if ("unitid".equalsIgnoreCase(name)) {
                unitId = uri.getQueryParameter(name);
            } else if ("freeScore".equalsIgnoreCase(name)) {
                StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if ("cate_id".equalsIgnoreCase(name)) {
                cateCode = uri.getQueryParameter(name);
            } else {
                // Any name not claimed above goes to putBundleValue, e.g. "Icount=3" becomes an
                // int extra named count.
                putBundleValue(name, uri.getQueryParameter(name));
            }
        }
        // Success does not depend on any parameter being present; a bare host with no query still
        // returns true.
        return true;
    }


    /**
     * 把数据放到Bundle中，key的首字符表示值的类型
     * @param key key值
     * @param value value值
     *
     */
    private void putBundleValue(String key, String value){
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, 26618, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, 26618, new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }

        // An empty key has no type letter, so it is dropped.
        if(TextUtils.isEmpty(key)){
            return;
        }

        // The first letter picks the type and is stripped from the key: "Icount"="3" gives
        // putInt("count", 3), "Bflag"="true" gives putBoolean("flag", true). The letters are
        // case-sensitive, so "icount" is dropped by the default branch.
        char c = key.charAt(0);
        String keyName = key.substring(1);

        switch (c){
            case 'I':
                // Integer.parseInt throws NumberFormatException on a null or non-numeric value; it
                // is not caught here, reaches getActionIntent's general catch, and the result is
                // then null. The L and F cases behave the same way.
                extras.putInt(keyName, Integer.parseInt(value));
                break;
            case 'J':
                try {
                    // The value must be a class name followed by a JSON object: "a.b.Item{"n":1}"
                    // splits into the class "a.b.Item" and the JSON "{"n":1}", which Gson turns
                    // into an instance of that class.
                    String className = value.substring(0, value.indexOf("{"));
                    String json = value.substring(value.indexOf("{"));
                    // Loading with initialize=false does not run the class's static initializer; a
                    // class that is not Serializable is skipped because Bundle stores such objects
                    // only as Serializable.
                    Class<?> clazz = Class.forName(className, false, WebNativeModule.class.getClassLoader());
                    if (!Serializable.class.isAssignableFrom(clazz)) {
                        break;
                    }
                    extras.putSerializable(keyName, (Serializable) new Gson().fromJson(json, clazz));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                break;
            case 'S':
                extras.putString(keyName, value);
                break;
            case 'B':
                extras.putBoolean(keyName, Boolean.parseBoolean(value));
                break;
            case 'L':
                extras.putLong(keyName, Long.parseLong(value));
                break;
            case 'F':
                extras.putFloat(keyName, Float.parseFloat(value));
                break;
            default:
                break;
        }
    }


    /**
     * Source tag handed to the VIP screens as the jump origin in the vip_index and vip_center
     * branches.
     */
    @Override
    public String getJumpFrom() {
        return "scheme";
    }

    /**
     * 根据URI取得该URI对应的界面的Intent
     * @param context 上下文
     * @param strUri url
     * @return 界面的Intent
     */
    public Intent getActionIntent(Context context, String strUri) {
        if (PatchProxy.isSupport(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26619, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26619, new Class[]{Context.class, String.class}, Intent.class);
        }

        // intent stays null unless a branch assigns it, so branches that only call a service or
        // start an activity themselves give the caller null.
        Intent intent = null;
        // Set only when the class-name fallback cannot load the action as a class; it swaps the
        // result for the update-prompt web page.
        boolean isUpate = false;
        try {
            // parseUri must come first: it sets action, extras and every field the branches below
            // read.
            if (!parseUri(strUri)) {
                // 解析strUri失败
                CLog.logVerbose("WebNativeModule", "getActionIntent parseUri fail");
                return null;
            }
            if (strUri == null) {
                CLog.logVerbose("WebNativeModule", "getActionIntent strUri == null");
                return null;

            }
            CLog.logVerbose("WebNativeModule", strUri);
            // These two actions have no handler here and leave intent null.
            if (action.equalsIgnoreCase("play_course") || action.equalsIgnoreCase("play_album_course")) {
            } else if (action.equalsIgnoreCase("play_dubbing_art")) {
                // The helper reads strUri again itself rather than relying only on the fields
                // parseUri set.
                intent = createDubbingArtIntent(context, strUri);
            } else if (action.equalsIgnoreCase("goto_sapce")) {
                intent = createSpaceIntent(context, strUri);
            } else if (action.equalsIgnoreCase("best_dubbing_show")) {
                intent = createBestShowIntent(context);
            } else if (action.equalsIgnoreCase("goto_album")) {
                intent = createAlbumIntent(context);
            } else if (action.equalsIgnoreCase("goto_album_strate")) {
                intent = createStrategyIntent(context);
            } else if (action.equalsIgnoreCase("dubmatch_detail")) {
                intent = createContestIntent(context);
            } else if (action.equalsIgnoreCase("album_list")) {// 选课列表
                // cateId is sent as text, so if no cateId was ever parsed the int default arrives
                // as "0".
                intent = FZCourseFilterActivity.createEditIntent(context, title, cateId + "", type);
            } else if (action.equalsIgnoreCase("audio_lesson")) {
                // cid chooses the variant: cid 1 opens mode 1 with the phonics title from
                // resources, any other cid opens mode 2 with the fixed title; both pass cateId as
                // text.
                intent = cid == 1 ? AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 1, FZResourceUtils.getString(R.string.fm_course_phonics), cateId + "")
                        : AptIntent.create(FZIntentCreator.class).fmCourseActivity(context, 2, "听力", cateId + "");
            } else if (action.equalsIgnoreCase("audio_lesson_detail")) {
                // A non-numeric lessonId makes Integer.parseInt throw and the outer catch returns
                // null. With lessonId "12" and id 7, audio 12 of course "7" opens and seeks to it;
                // with an empty or non-positive lessonId the course "7" detail page opens.
                if (lessonId != null && !lessonId.isEmpty() && Integer.parseInt(lessonId) > 0) {
                    FZFmCourseAudioDetail audioDetail = new FZFmCourseAudioDetail();
                    audioDetail.fmCourseId = "" + id;
                    audioDetail.audioId = Integer.parseInt(lessonId);
                    audioDetail.isNeedSeek = true;
                    intent = AptIntent.create(FZIntentCreator.class).fmCourseAudioDetailActivity(context, audioDetail);
                } else {
                    intent = AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, id + "");
                }
            } else if (action.equalsIgnoreCase("record_list")) {
                intent = FZTVsHomeActivity.createIntentWithCateId(context, cateId);
            } else if (action.equalsIgnoreCase("record_detail")) {
                // A positive videoId opens that video inside record id; otherwise only the record
                // id is passed.
                intent = videoId > 0 ? FZTVDetailActivity.createIntentWithVideo(context, id + "", videoId) : FZTVDetailActivity.createIntent(context, id + "");
            } else if (action.equalsIgnoreCase("weeklyColumn_detail")) {
                intent = FZSpeColDetailActivity.getSpecialColIntent(context, id + "");
            } else if (action.equalsIgnoreCase("deposit")) {
                // 充值
                intent = RechargeActivity.createIntent(context);
            } else if (action.equalsIgnoreCase("birthday_detail")) {
                intent = FZBirthDayDetailActivity.newIntent(context, id + "");
            } else if (action.equals("buyvip") || action.equals("vipbuy")) {
                // From here many checks use case-sensitive equals, so "BuyVip" matches nothing,
                // falls to the class-name fallback, fails to load as a class and ends on the
                // update page.
                intent = FZVipPayActivity.createJumpIntent(context, "scheme", null, null).getIntent();
            } else if (action.equals("svipbuy")) {
                intent = FZSVipPayActivity.createJump(context, "scheme", null).getIntent();
            } else if (action.equals("youzan_shop")) {
                intent = AptIntent.create(FZIntentCreator.class).shopActivity(context);
            } else if (action.equals("study_plan")) {
                intent = AptIntent.create(FZIntentCreator.class).learnPlanHomeActivity(context);
            } else if (action.equals("click_read")) {
                intent = AptIntent.create(FZIntentCreator.class).collationDetailActivity(context, bookId, StringUtil.parseIntOrZero(type));
            } else if (action.equals("fun_live")) {
                // Both live actions only show a toast and return null, without the update-page
                // handling.
                FZToast.show(context, "liveTv不支持");
                return null;
            } else if ("libutv_buy".equals(action)) {
                FZToast.show(context, "liveTv不支持");
                return null;
            } else if (action.equalsIgnoreCase("common_pay")) {
                intent = CommonPayActivity.createIntent(context, String.valueOf(id), "");
            } else if (action.equals("matchSelf")) {
                // The certificate jump carries the contest and group ids from matchId and groupId
                // before it is turned into an Intent.
                FZOriginJump jump = FZContestCertificateActivity.createOriginJump(context);
                jump.setContestId(matchId);
                jump.setGroupId(groupId);
                intent = jump.getIntent();
            } else if (action.equals("webview")) {
                try {
                    // Takes everything after the first "url=" in the raw string rather than the
                    // decoded parameter, so a target like "p?a=1&b=2" keeps its own & parameters;
                    // if this throws, the parsed url field is used.
                    intent = WebViewActivity.createIntent(context, strUri.substring(strUri.indexOf("url=") + "url=".length()).trim(), "");
                } catch (Exception e) {
                    intent = WebViewActivity.createIntent(context, url, "");
                }
            } else if (action.equals("webview_url")) {// 带分享参数打开网页
                // Share options come from the title, content, is_share and share_pic parameters
                // parsed earlier.
                intent = WebViewActivity.createShareIntent(context, title, content, url, isShare, sharePic);
            } else if (action.equals("study_index")) {
                // study_index, group_index and user_index open the main screen on tabs 1, 2 and 3;
                // home_index uses tab 0.
                intent = FZMainActivity.createIntent(context, 1);
            } else if (action.equals("group_index")) {
                intent = FZMainActivity.createIntent(context, 2);
            } else if (action.equals("user_index")) {
                intent = FZMainActivity.createIntent(context, 3);
            } else if (action.equals("sylanix_book")) {
                // The toast shows only for guest users, but null is returned in every case.
                if(FZLoginManager.getInstance().isGuest()){
                    FZToast.show(context, "abctime不支持");
                }
                return null;
            } else if ("study_report".equals(action)) {
                intent = AptIntent.create(FZIntentCreator.class).learnReportActivity(context);
            } else if ("get_coupon".equals(action)) {
                intent = FZCouponGetActivty.createIntent(context, couponId);
            } else if ("outside_webview".equals(action)) {
                // An implicit ACTION_VIEW Intent for the url field; with no url ever parsed,
                // Uri.parse(null) throws and the outer catch returns null.
                intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
            } else if ("vip_index".equals(action)) {
                // The VIP area service is fetched by path on each call; if it is not found, intent
                // stays null.
                VipAreaService vipAreaService = (VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea");
                if (vipAreaService != null) {
                    intent = vipAreaService.getVipIntent(getJumpFrom());
                }
            } else if ("vip_center".equals(action)) {
                FZUser user = FZLoginManager.getInstance().getUser();
                // A general VIP without SVIP starts on 0, anyone else on 1; type "vip" or "svip"
                // overrides that, so an SVIP user with type=vip gets 0.
                int bayType = user.isGeneralVip() && !user.isSVip() ? 0 : 1;
                if (!TextUtils.isEmpty(type) && type.equals("vip")) {
                    bayType = 0;
                } else if (!TextUtils.isEmpty(type) && type.equals("svip")) {
                    bayType = 1;
                }
                intent = VipCenterActivity.newJump(context, bayType, getJumpFrom()).getIntent();
            } else if ("seleted_album".equals(action)) {// 精选课程
                // Without publish_id the press list opens; with it, that publisher's textbook page
                // opens with the grade stored in preferences.
                if (TextUtils.isEmpty(publishId)) {
                    intent = FZPressListActivity.buildJump(context).getIntent();
                } else {
                    intent = FZPressTextbookActivity.buildIntent(context, publishId, "", "", FZPreferenceHelper.getInstance().getPressGradeSelected());
                }
            } else if ("sylanix_buy".equals(action)) {
                intent = BasePayActivity.createCouponIntent(id + "", "-1", 6);
            } else if ("main_course".equals(action)) {
                // main_course and main_introduce open their screens through the injected service
                // and return null at once.
                mMainCourseService.openCourseById(mainCourseId);
                return null;
            } else if ("main_introduce".equals(action)) {
                mMainCourseService.openCoursePurchase(mainCourseId);
                return null;
            } else if ("light_course".equals(action)) {
                // Unlike the two branches above this does not return early, but intent is still
                // null at the end.
                mLightLessonService.openCourseList(courseRef, "scheme");
            } else if ("home_index".equalsIgnoreCase(action)) {
                intent = createHomeIntent(context);
            } else if ("series_detail".equalsIgnoreCase(action)) {
                intent = FZSeriesListActivity.newIntent(context, "" + id, title);
            } else if ("dubTest".equalsIgnoreCase(action)) {
                intent = AptIntent.create(FZIntentCreator.class).testStartActivity(context, "scheme");
            } else if ("dubTestReport".equalsIgnoreCase(action)) {
                intent = AptIntent.create(FZIntentCreator.class).dubTestReportRemoteActivity(context);
            } else if ("find_account".equalsIgnoreCase(action)) {
                intent = AccountFindBackActivity.newIntent(context);
            } else if ("course_exam".equalsIgnoreCase(action)) {
                // course_exam, course_video and course_ansowerQuestion all pass the same
                // mainCourseId, unitId and lessonId to different service calls.
                mMainCourseService.openCourseDetail(mainCourseId, unitId, lessonId);
            } else if ("course_video".equalsIgnoreCase(action)) {
                mMainCourseService.openStudyPlan(mainCourseId, unitId, lessonId);
            } else if ("course_ansowerQuestion".equalsIgnoreCase(action)) {
                mMainCourseService.startMainCourse(mainCourseId, unitId, lessonId);
            } else if ("play_secondLearn".equalsIgnoreCase(action)) {
                // courseId is sent as text, "0" if never parsed; only the service is called and
                // intent stays null.
                mModuleSecondStudyService.updateShareInfo(courseId + "", "");
            } else if ("edit_account_page".equalsIgnoreCase(action)) {
                // These branches start the activity themselves with the given context, so the
                // caller receives null and must not launch anything.
                context.startActivity(AptIntent.create(FZIntentCreator.class).editActivity(context));
            } else if ("index_follow".equalsIgnoreCase(action)) {
                context.startActivity(FZMainActivity.createChildTabIntent(context, 0, 2));
            } else if("english_training_program".equalsIgnoreCase(action)) {
                // The main-course service is looked up by path here instead of using the injected
                // field, and the call is skipped when the lookup finds nothing.
                MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
                if (mainCourseService != null) {
                    mainCourseService.openCourseList(cateCode, String.valueOf(id), title);
                }

            } else if ("my_dubbing".equalsIgnoreCase(action)) {
                context.startActivity(MyDubListActivity.newIntent(context));
            } else {
                // Any other action is taken as a fully qualified class name: host
                // "a.b.DetailActivity" with "Sname=x" opens that class with the string extra
                // name="x".
                intent = new Intent(context, Class.forName(action));
                intent.putExtras(extras);
            }
        } catch (ClassNotFoundException e) {
            // Only a class that cannot be loaded in the fallback reaches here;
            // ClassNotFoundException inside putBundleValue is handled there.
            isUpate = true;
        } catch (Exception e) {
        }
        // Any other exception was swallowed above, leaving whatever intent held at that moment,
        // normally null; the update prompt, with its fixed URL and title, replaces any result.
        if (isUpate) {
            return WebViewActivity.createIntent(context, "https://wap.vendor.example/app/updateTip/from/1", "更新版本");
        }
        return intent;
    }

    /**
     * A null context gives null; otherwise the main screen opens on tab 0.
     */
    private Intent createHomeIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 26623, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 26623, new Class[]{Context.class}, Intent.class);
        }

        if (context == null) {
            CLog.logVerbose("WebNativeModule", "createHomeIntent context == null");
            return null;
        }
        return FZMainActivity.createIntent(context, 0);
    }

    private Intent createBestShowIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 26624, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 26624, new Class[]{Context.class}, Intent.class);
        }

        // A null context gives null; otherwise the best-show screen opens with a fixed title
        // string.
        if (context == null) {
            CLog.logVerbose("WebNativeModule", "createHomeIntent context == null");
            return null;
        }
        return AptIntent.create(FZIntentCreator.class).bestShowActivity(context, "高手秀场");
    }

    /**
     * Reads dubbingArtId from strUri again, ignoring case; if the parameter is absent the field
     * keeps the value it already had. The context is only checked for null, since the Intent is
     * built from the id alone.
     */
    private Intent createDubbingArtIntent(Context context, String strUri) {
        if (PatchProxy.isSupport(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26626, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26626, new Class[]{Context.class, String.class}, Intent.class);
        }

        if (context == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent context == null");
            return null;
        }
        if (strUri == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent strUri == null");
            return null;
        }
        Uri uri = Uri.parse(strUri);
        if (uri == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent uri == null");
            return null;
        }
        Set<String> paramNames = uri.getQueryParameterNames();
        if (paramNames == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent paramNames == null");
            return null;
        }
        for (String name : paramNames) {
            if (name == null) {
                continue;
            }

            if (name.equalsIgnoreCase("dubbingArtId")) {
                dubbingArtId = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            }
        }
        return FZShowDubActivity.newIntent(dubbingArtId);
    }

    /**
     * Reads uid and nickname from strUri again, ignoring case; an absent parameter leaves the
     * field's earlier value, e.g. uid 0 if none was ever parsed.
     */
    private Intent createSpaceIntent(Context context, String strUri) {
        if (PatchProxy.isSupport(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26625, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, strUri}, this, changeQuickRedirect, false, 26625, new Class[]{Context.class, String.class}, Intent.class);
        }

        if (context == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent context == null");
            return null;
        }
        if (strUri == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent strUri == null");
            return null;
        }
        Uri uri = Uri.parse(strUri);
        if (uri == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent uri == null");
            return null;
        }
        Set<String> paramNames = uri.getQueryParameterNames();
        if (paramNames == null) {
            CLog.logVerbose("WebNativeModule", "createDubbingArtIntent paramNames == null");
            return null;
        }
        for (String name : paramNames) {
            if (name == null) {
                continue;
            }

            if (name.equalsIgnoreCase("uid")) {
                uid = StringUtil.parseIntOrZero(uri.getQueryParameter(name));
            } else if (name.equalsIgnoreCase("nickname")) {
                nickname = uri.getQueryParameter(name);
            }
        }

        return SpaceActivity.createPersonHomeIntent(context, uid, nickname);
    }


    /**
     * Uses contestId as parseUri stored it; it may be null when the URI had no contestId.
     */
    private Intent createContestIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 26620, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 26620, new Class[]{Context.class}, Intent.class);
        }

        if (context != null) {
            return FZContestDetailActivity.newIntent(context, contestId);
        }
        return null;
    }

    /**
     * albumId is sent as text, so an album id never parsed arrives as "0".
     */
    private Intent createStrategyIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 26621, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 26621, new Class[]{Context.class}, Intent.class);
        }

        if (context != null) {
            return FZStrategyActivity.newIntent(context, albumId + "");
        }
        return null;
    }

    /**
     * Same albumId as the strategy screen, passed as text to the course album screen.
     */
    private Intent createAlbumIntent(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, 26622, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, 26622, new Class[]{Context.class}, Intent.class);
        }

        if (context != null) {
            return AptIntent.create(FZIntentCreator.class).courseAlbumActivity(context, albumId + "");
        }
        return null;
    }



}
