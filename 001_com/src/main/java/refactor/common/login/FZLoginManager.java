/*
 * Keeps the current FZUser as a process-wide singleton, holding it in memory and in the user store
 * through FZUserDao, and uses private preferences for the mobile number, first-launch flags and a
 * one-time migration marker. The constructor first migrates a user from the old JSON cache, then
 * reads the store; getUser lazily falls back to the default user. onLogin and logout start or stop
 * the connected services, and each sends the login-status broadcast with LOGIN_STATUS_KEY 1 or 2
 * that FZLoginBroadcastReceiver handles. The type checks look for digits in the user's type
 * string.
 */
package refactor.common.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.welvonor.publicutils.CacheUtils;
import com.fz.lib.weexcommon.WeexModuleSdk;
import com.fz.module.common.eventbus.FZEventLoginSuccess;
import com.fz.module.common.eventbus.FZEventlogOut;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.net.entity.RefreshToken;
import com.prilavex.peiyin.util.OtherUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventRefreshUserInfo;
import refactor.business.login.model.FZUser;
import refactor.business.login.noPasswordLogin.NoPasswordLoginActivity;
import refactor.common.abTest.FZABTestRequest;
import refactor.service.FZUpdateRemarkService;
import refactor.service.db.dao.FZUserDao;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.getui.GeTuiSDK;
import refactor.thirdParty.sensors.FZSensorsTrack;
import android.app.Activity;
import refactor.business.login.activity.FZAttributeChooseActivity;
import refactor.sdkinit.CommonNormalSdk;

public class FZLoginManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built manager to
     * other threads.
     */
    private static volatile FZLoginManager instance;
    private SharedPreferences prefs;
    private FZUser user;

    /**
     * prefs must be assigned before migrateUser reads the marker; the migration may already set
     * user, so the store is read only if it did not.
     */
    private FZLoginManager() {
        prefs = IShowDubbingApplication.getInstance().getAppContext()
                .getSharedPreferences("loginManagerPreferences", Context.MODE_PRIVATE);
        migrateUser();
        if (user == null) {
            user = FZUserDao.getInstance().findCurrentUser();
        }
    }

    public static FZLoginManager getInstance() {
        if (instance == null) {
            synchronized (FZLoginManager.class) {
                if (instance == null) {
                    instance = new FZLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将旧缓存中的登录用户信息迁移到数据库中（只执行一次）
     */
    private void migrateUser() {

        // The marker is written right after the cache read, so a null cached user still counts as
        // migrated; if the read throws, the marker stays unset and the migration is tried again on
        // the next construction.
        if (null == prefs.getString("version_470", null)) {
            try {
                user = (FZUser) OtherUtils.loadObjectFromCache(
                        IShowDubbingApplication.getInstance().getAppContext(),
                        "file_json_cache",
                        "key_user",
                        new TypeToken<FZUser>() {
                        }.getType());
                prefs.edit().putString("version_470", "version_470").commit();
                if (null != user) {
                    // A cached guest (type null or "0") is replaced by the default user before
                    // saving; saveCurrentUser skips any user whose uid is not positive.
                    if (isGuest())
                        user = FZUser.getDefaulUser();
                    saveCurrentUser();
                }
            } catch (Exception e) {
                FZLog.logError(FZLoginManager.class.getSimpleName(),
                        "Move_user_470_error: " + e.getMessage());
            }
        }
    }

    /**
     * Only non-empty tokens overwrite the stored ones, so a partial refresh keeps the others; the
     * user is then persisted. An exception, for example from a null argument, ends the method
     * without a save.
     */
    public void updateToken(RefreshToken refreshToken) {
        try {
            if(!TextUtils.isEmpty(refreshToken.auth_token)){
                user.auth_token = refreshToken.auth_token;
            }
            if(!TextUtils.isEmpty(refreshToken.refresh_token)){
                user.refresh_token = refreshToken.refresh_token;
            }
            if(!TextUtils.isEmpty(refreshToken.upload_token)){
                user.upload_token = refreshToken.upload_token;
            }
            if(!TextUtils.isEmpty(refreshToken.video_upload_token)){
                user.video_upload_token = refreshToken.video_upload_token;
            }
            if(!TextUtils.isEmpty(refreshToken.upload_msgtoken)){
                user.upload_msgtoken = refreshToken.upload_msgtoken;
            }
            if(!TextUtils.isEmpty(refreshToken.upload_pictoken)){
                user.upload_pictoken = refreshToken.upload_pictoken;
            }
            saveCurrentUser();
        } catch (Exception e) {
        }

    }

    public String getMobile() {
        // The number stays null until setMobile has stored one.
        String mobile = prefs.getString("mobile", null);
        return mobile;
    }

    /**
     * The result is never null: memory first, then the store, then the default user, and the found
     * value is cached.
     */
    public FZUser getUser() {
        if (null == user) {
            if((user = FZUserDao.getInstance().findCurrentUser()) == null) {
                user = FZUser.getDefaulUser();
            }
        }
        return user;
    }

    /**
     * Returns true for a guest after opening the no-password login from the current activity, so
     * callers can stop what they were doing.
     */
    public boolean checkGuestLogin() {
        boolean isGuest = isGuest();
        if (isGuest) {
            IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(NoPasswordLoginActivity.createIntent(IShowDubbingApplication.getInstance().getCurrentActivity()));
        }
        return isGuest;
    }


    public boolean isType1() {
        // contains matches a substring, so a type of "12" passes both isType1 and isType2; these
        // checks read the field directly rather than calling getUser.
        return user.type != null && user.type.contains("1");
    }

    public boolean isType2() {
        return user.type != null && user.type.contains("2");
    }

    public boolean isType4() {
        return user.type != null && user.type.contains("4");
    }

    /**
     * Whether the user is an ishow user (type contains FZUser.TYPE_ISHOW); the home page shows the
     * ishow module only to them.
     */
    public boolean isIshowEnabled() {
        FZUser user = getUser();
        return user != null && user.type != null && user.type.contains(FZUser.TYPE_ISHOW);
    }

    /**
     * Whether the user's school identity is teacher.
     */
    public boolean isTeacher() {
        FZUser user = getUser();
        return user != null && FZUser.SCHOOL_CLASS_TEACHER.equals(user.school_identity);
    }

    public boolean isType3() {
        return user.type != null && user.type.contains("3");
    }

    /**
     * Display name of the saved login type; its second digit is the way of login, as on the
     * password login page (1 or 5 phone, 2 QQ, 3 Weibo, 4 WeChat); "" for any other.
     */
    public String getLoginTypeName(Context context) {
        // Worked example: a saved type "14" gives substring(1, 2) = "4", so WeChat; a
        // one-character type such as "2" is used as it is, so QQ.
        String type = FZPreferenceHelper.getInstance().getLoginType();
        if (type.length() > 1) {
            type = type.substring(1, 2);
        }
        switch (type) {
            case "1":
            case "5":
                return context.getString(R.string.login_type_phone);
            case "2":
                return context.getString(R.string.login_type_qq);
            case "3":
                return context.getString(R.string.login_type_weibo);
            case "4":
                return context.getString(R.string.login_type_wechat);
            default:
                return "";
        }
    }

    public boolean isGuest() {
        FZUser user = getUser();
        // A missing user or a null type counts as guest; otherwise only the exact type "0" does.
        if (user == null || user.type == null) {
            return true;
        }
        return user != null ? user.type.equals("0") : false;
    }

    /**
     * Whether the current user is a guest; with reload, the user is read again from the store first,
     * so that a login finished on another screen counts.
     */
    public boolean isGuest(boolean reload) {
        // When the store holds no user, the user already in memory is kept.
        if (reload) {
            FZUser stored = FZUserDao.getInstance().findCurrentUser();
            if (stored != null) {
                user = stored;
            }
        }
        return isGuest();
    }

    /**
     * A profile is complete once the user has set a study stage or a difficulty level.
     */
    public boolean isProfileCompleted() {
        FZUser user = getUser();
        return FZUser.isSetStudyStage(user) || FZUser.isSetDiffLevel(user);
    }

    public void startCompleteProfile(Activity activity) {
        activity.startActivity(new Intent(activity, FZAttributeChooseActivity.class));
    }

    public void setMobileTotal(String mobileTotal) {
        // Persisting applies only when the current uid is positive; the field is set either way.
        getUser().mobile_total = mobileTotal;
        saveCurrentUser();
    }

    public boolean isRelease() {
        return !CommonNormalSdk.isDebug;
    }

    public boolean isType5() {
        FZUser user = getUser();
        if (user == null || user.type == null)
            return false;
        return user.type.contains("5");
    }


    public boolean isNewUser() {
        return user != null && user.new_user == 1;
    }

    /**
     * Returns false without touching the store when there is no user or the uid is zero or
     * negative; otherwise it inserts or updates that user.
     */
    public boolean saveCurrentUser() {
        if (null == user)
            return false;
        if (user.uid <= 0)
            return false;

        return FZUserDao.getInstance().upsertUser(user);
    }

    public boolean checkGuestLogin(Context c) {
        boolean isGuest = isGuest();
        if (isGuest) {
            // The given context starts the activity, while the intent is built from the
            // application's current activity.
            c.startActivity(NoPasswordLoginActivity.createIntent(IShowDubbingApplication.getInstance().getCurrentActivity()));
        }
        return isGuest;
    }

    /**
     * Connects IM with the user's rong_token, binds the push alias, reports the analytics profile
     * and requests A/B tests, in that order.
     */
    public void initLoginServices(Context context) {
        FZUser user = getUser();

        ImManager.getIm().connect(context, user.rong_token);

        GeTuiSDK.bindUserAlias();

        FZSensorsTrack.reportUserProfile();

        FZABTestRequest.getInstance().requestAbTests(context);
    }

    /**
     * Any exception stops the remaining steps and is only logged, so later services may stay
     * signed in.
     */
    public void logout(Context context) {
        try {
            CacheUtils.putInt(context, "file_setting",
                    "key_is_teacher_online", 0);

            ImManager.getIm().logout();

            //重置User
            FZLoginManager.getInstance().resetUser();

            // The broadcast is sent after the user has been reset, so receivers already see the
            // default user.
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_STATUS_KEY", 2);
            Intent intent = new Intent("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
            intent.putExtras(bundle);
            context.sendBroadcast(intent);

            MobclickAgent.onProfileSignOff();

            EventBus.getDefault().post(new FZEventlogOut());
            //logoutSensors
            FZSensorsTrack.logoutSensors();

            //注销客服
            Unicorn.logout();
        } catch (Exception e) {
            FZLog.logError(FZLoginManager.class.getSimpleName(), "loginOut:error:" + e.getMessage());
        }
    }

    /**
     * The session was refused (403): signs the user out and opens the login screen.
     */
    public void reLogin(Context context) {
        logout(context);
        Intent intent = NoPasswordLoginActivity.createIntent(context);
        // NEW_TASK lets a non-activity context, such as the application, start the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Expects the logged-in user to be set through setUser first: the login type, analytics uid
     * and Weex credentials are all read from it.
     */
    public void onLogin(Context context) {
        FZLog.logInfo(FZLoginManager.class.getSimpleName(), "startJustTalkService JustalkService");

        initLoginServices(context);

        DataBaseHelper.getInstance().saveGuesterDubbingToCurrentUser();

        context.startService(new Intent(context, FZUpdateRemarkService.class));
        // The user's type is saved as the login type that getLoginTypeName later reads by its
        // second character.
        FZPreferenceHelper.getInstance().setLoginType(user.type);

        Bundle bundle = new Bundle();
        bundle.putInt("LOGIN_STATUS_KEY", 1);
        Intent intent = new Intent("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
        intent.putExtras(bundle);
        context.sendBroadcast(intent);

        EventBus.getDefault().post(new FZEventLoginSuccess());

        FZPreferenceHelper.getInstance().setAgreePrivacy(true);

        MobclickAgent.onProfileSignIn(getUser().getStringUid());

        WeexModuleSdk.getInstance().setUserId(getUser().getStringUid());
        WeexModuleSdk.getInstance().setAccessToken(getUser().upload_token);
    }

    public void setMobile(String mobile) {
        // commit writes synchronously, so the number can be read back at once.
        prefs.edit().putString("mobile", mobile).commit();
    }

    /**
     * Worked example: isFirstLoad(false) returns true every time, while isFirstLoad(true) returns
     * true once and false on all later calls.
     */
    public boolean isFirstLoad(boolean modifyState) {
        boolean isFirstLoadApp = prefs.getBoolean("isFirstLoadApp", true);
        if (isFirstLoadApp && modifyState) {
            prefs.edit().putBoolean("isFirstLoadApp", false).commit();
        }
        return isFirstLoadApp;
    }

    public boolean checkFirstLoad(boolean modifyState, String key) {
        boolean isFirstLoadApp = prefs.getBoolean(key, true);
        if (isFirstLoadApp && modifyState) {
            // Unlike isFirstLoad, this uses apply, so the flag is written in the background; each
            // key has its own first-time flag.
            prefs.edit().putBoolean(key, false).apply();
        }
        return isFirstLoadApp;
    }

    /**
     * need add to DB.
     */
    public boolean setUser(FZUser newUser) {
        // A null user leaves the current one in place and returns false.
        if (null == newUser)
            return false;

        // Keeps dv_status from the previous user, or from the default user if none has been loaded yet.
        newUser.dv_status = getUser().dv_status;

        // The new user becomes current even when its uid is not positive; it is then neither
        // announced nor saved, and false is returned.
        user = newUser;
        if (newUser.uid <= 0)
            return false;

        // Listeners get the broadcast and the EventBus event before saveUser writes the user to
        // the store.
        Intent intent = new Intent();
        intent.setAction("ACTION_USERINFO_CHANGED");
        IShowDubbingApplication.getInstance().sendBroadcast(intent);

        //更新跟用户信息相关的事件Event
        EventBus.getDefault().post(new FZEventRefreshUserInfo());
        return FZUserDao.getInstance().saveUser(newUser);
    }

    public boolean resetUser() {
        // The in-memory user becomes the default user and all stored users are cleared; the result
        // is that of clearing the store.
        user = FZUser.getDefaulUser();
        return FZUserDao.getInstance().clearUsers();
    }

    /**
     * 获取当前登录的方式
     */
    public String getLoginWayText(Context context) {
        // The last login way is compared with the localized resource texts, so it must have been
        // saved as that exact text; the matching name replaces xx in the template, and no match
        // gives "".
        String type = FZPreferenceHelper.getInstance().getLastLoginWay();
        if (context.getString(R.string.login_type_mobile).equals(type)) {
            return "(当前使用xx登录)".replaceAll("xx", "手机");
        }
        if (context.getString(R.string.login_type_qq).equals(type)) {
            return "(当前使用xx登录)".replaceAll("xx", "QQ");
        }
        if (context.getString(R.string.login_type_wechat).equals(type)) {
            return "(当前使用xx登录)".replaceAll("xx", "微信");
        }
        if (context.getString(R.string.login_type_weibo).equals(type)) {
            return "(当前使用xx登录)".replaceAll("xx", "微博");
        }
        if (context.getString(R.string.login_type_justalk).equals(type)) {
            return "(当前使用xx登录)".replaceAll("xx", "示例应用ID");
        }
        return "";
    }
}
