/*
 * Keeps the app's small persistent flags, counters, timestamps and cached strings in six
 * SharedPreferences files, reached through one singleton that is built when the class loads. init
 * opens every file and must run before any other accessor, because each preference field stays
 * null until then; isInitialized and isCommonPrefsReady report whether that has happened. Most
 * accessors first ask PatchProxy whether the call is taken over, and only otherwise read or write
 * their own key. Many keys are suffixed with a caller-supplied id or with the uid of the user
 * FZLoginManager currently reports. Several values are scoped to one day through
 * Calendar.DAY_OF_YEAR or FZUtils.isSameDay, and a few are stored as Gson JSON or as strings
 * joined with an underscore.
 */
package refactor.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fz.lib.media.video.FZVideoDefinition;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.List;

import refactor.business.dub.dub.FreeGradeConfig;
import refactor.business.dub.dubbing.DubMode;
import refactor.business.dub.model.bean.DayFreeGradeCount;
import refactor.business.settings.model.ProtectEyesMode;
import refactor.common.login.FZLoginManager;

/**
 * Keys are built by plain string concatenation, with no separator unless the literal itself ends
 * in one, so uid 7 turns "recommend" into "recommend7". Renaming any literal or changing a suffix
 * leaves earlier stored values unreachable. Each method is tied to one of the six files, so moving
 * a key to another file also loses its value on existing installs. Defaults are written inline at
 * each getter, and the matching setter must use the same file, key and value type for a round trip
 * to work.
 */
public class FZPreferenceHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the returned PatchProxyResult
     * reports isSupported, the method returns the proxy's result, or simply returns for void
     * methods, and its own body is skipped. Methods that never call PatchProxy always run their
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built eagerly at class load, so getInstance never returns null and needs no locking. It
     * holds no Context and no open files until init runs.
     */
    private static final FZPreferenceHelper instance = new FZPreferenceHelper();
    /**
     * All six stay null until init assigns them, so any accessor called earlier throws
     * NullPointerException when it dereferences its file. Each field is bound to one named file,
     * and a value is only found again through the same field it was written with.
     */
    private SharedPreferences settingPrefs, groupPrefs, commonPrefs, homeDataPrefs, learnPlanPrefs, dubPrefs;
    /**
     * Used only by getFreeGradeConfig and setFreeGradeConfig. The other JSON accessors create a
     * new Gson on each call; both forms use Gson's default settings and so produce the same
     * format.
     */
    private final Gson gson = new Gson();

    /**
     * Private, so the static instance is the only object of this class and every caller goes
     * through getInstance.
     */
    private FZPreferenceHelper() {
    }

    public static FZPreferenceHelper getInstance() {
        return instance;
    }

    /**
     * Must run once, before any other accessor, with a Context able to open preference files.
     * Calling it again reopens the same files by name and does not change stored data. The install
     * marker is written only while none exists, so a second init never replaces the first value.
     */
    public void init(Context context) {
        // Every guarded method has this shape: its arguments go into an Object array, their types
        // into a Class array, and if the proxy reports isSupported the method returns at once.
        // Here that return would skip opening the files and leave every field null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27582, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // MODE_PRIVATE limits each file to this app. The name strings select files already on
        // disk, so changing one makes that group start from empty on existing installs.
        settingPrefs = context.getSharedPreferences("file_setting", Context.MODE_PRIVATE);
        groupPrefs = context.getSharedPreferences("file_group", Context.MODE_PRIVATE); // 群相关
        commonPrefs = context.getSharedPreferences("file_common", Context.MODE_PRIVATE); // 公共数据
        homeDataPrefs = context.getSharedPreferences("file_home_data", Context.MODE_PRIVATE); // 首页相关
        // The learn-plan and dubbing files use names with a different style from the four "file_"
        // files, but they are opened the same way, and the rest of the class reaches them only
        // through learnPlanPrefs and dubPrefs.
        learnPlanPrefs = context.getSharedPreferences("LearnPlanDetailShare", Context.MODE_PRIVATE);
        dubPrefs = context.getSharedPreferences("DubSetting", Context.MODE_PRIVATE); //配音相关

        // getInstallAppTime yields -1 only while the key is absent. This block therefore runs on
        // the first init after install, or after app data is cleared, and stores the current year
        // plus the current day of year.
        if (getInstallAppTime() == -1) {
            Calendar calendar = Calendar.getInstance();
            saveInstallAppTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR));
        }
    }

    /**
     * 保存首页浮框广告的关闭时间
     */
    public void saveHomeFloatAdCloseDay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27689, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The key embeds the current user's string uid, so closing the ad for one account leaves
        // it available for another. The value is only the day of year, with no year stored beside
        // it.
        Calendar calendar = Calendar.getInstance();
        homeDataPrefs.edit()
                .putInt("key_home_float_ad_close_today_" +
                        FZLoginManager.getInstance().getUser().getStringUid(), calendar.get(Calendar.DAY_OF_YEAR))
                .apply();
    }

    /**
     * 首页浮框广告是否可用
     */
    public boolean isHomeFloatAdAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27690, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Reads the day that saveHomeFloatAdCloseDay stored under the same per-user key. The
        // default of -1 means this user never closed the ad, which the next branch reports as
        // available.
        int closeDay = homeDataPrefs.getInt("key_home_float_ad_close_today_" +
                FZLoginManager.getInstance().getUser().getStringUid(), -1);
        if (closeDay == -1) {
            return true;
        } else {
            // Available on any day other than the close day: a close on day 120 gives false for
            // the rest of day 120 and true from day 121. Because no year is stored, day 120 of a
            // later year also reads as the close day.
            result = currentDay != closeDay;
        }
        return result;
    }

    /**
     * 保存专辑页浮框广告的关闭时间
     */
    public void saveAlbumMainFloatAdCloseDay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27691, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Unlike the home float ad key, this key has no uid suffix, so a close recorded here
        // applies to every account that uses the device.
        homeDataPrefs.edit()
                .putInt("key_album_main_float_ad_close_today", calendar.get(Calendar.DAY_OF_YEAR))
                .apply();
    }

    /**
     * 专辑页浮框广告是否可用
     */
    public boolean isAlbumMainFloatAdAvailable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27692, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The album page has a single device-wide close day, stored in the same homeDataPrefs file
        // as the per-user home key.
        int closeDay = homeDataPrefs.getInt("key_album_main_float_ad_close_today", -1);
        if (closeDay == -1) {
            return true;
        } else {
            // Same rule as isHomeFloatAdAvailable: a stored 45 blocks the ad only while today's
            // day of year is 45, and -1 (never closed) returns true before this comparison runs.
            result = currentDay != closeDay;
        }
        return result;
    }

    public int getInstallAppTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27693, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Returns -1 while nothing is stored, which init uses as its first-run test. Any other
        // value is the single int sum written by saveInstallAppTime.
        return homeDataPrefs.getInt("key_install_app_time", -1);
    }

    public void saveInstallAppTime(int year, int day) {
        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(day)}, this, changeQuickRedirect, false, 27688, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The two arguments are added into one int rather than stored as a pair; with day 100 the
        // stored number is the year plus 100. Only init in this class supplies them, from the
        // current Calendar.
        homeDataPrefs.edit()
                .putInt("key_install_app_time", year + day)
                .apply();
    }

    public String getLatestPrize(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27797, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The id is appended directly to the key, giving one entry per id. An id that was never
        // set returns the empty string.
        return settingPrefs.getString("key_latest_prize" + id, "");
    }

    public void setLatestPrize(String id, String prize) {
        if (PatchProxy.proxy(new Object[]{id, prize}, this, changeQuickRedirect, false, 27798, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores whatever string is given, including the empty string, under the same per-id key
        // that getLatestPrize reads.
        settingPrefs.edit().putString("key_latest_prize" + id, prize).apply();
    }

    public String getLatestMedal(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27799, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Same per-id scheme as getLatestPrize but with its own prefix, so the prize and the medal
        // for one id never overwrite each other.
        return settingPrefs.getString("key_latest_medal" + id, "");
    }

    public void setLatestMedal(String id, String medal) {
        if (PatchProxy.proxy(new Object[]{id, medal}, this, changeQuickRedirect, false, 27800, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putString("key_latest_medal" + id, medal).apply();
    }

    public String getInviteRemind() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27805, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The empty string means no reminder text has been stored. setInviteRemind simply
        // overwrites the previous value.
        return homeDataPrefs.getString("key_invite_remind", "");
    }

    public void setInviteRemind(String remind) {
        if (PatchProxy.proxy(new Object[]{remind}, this, changeQuickRedirect, false, 27804, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putString("key_invite_remind", remind).apply();
    }

    public String getInviteUrl() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27809, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Stored in homeDataPrefs beside the invite reminder; the empty string is returned until
        // setInviteUrl has written a value.
        return homeDataPrefs.getString("key_invite_url", "");
    }

    public void setInviteUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 27808, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putString("key_invite_url", url).apply();
    }

    public boolean isAgreePrivacy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27713, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false, so a fresh install, or one whose data was cleared, reads as not
        // agreed until setAgreePrivacy(true) runs.
        return settingPrefs.getBoolean("is_agree_privacy", false);
    }

    public void setAgreePrivacy(boolean value) {
        // Boolean arguments are put into the proxy's argument array as a Byte of 1 or 0, while the
        // Class array still declares Boolean.TYPE. The value written to the file is the original
        // boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27712, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("is_agree_privacy", value).apply();
    }

    public String getLastLoginWay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27715, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Kept in commonPrefs next to the login type; the empty string means no login way was ever
        // saved.
        return commonPrefs.getString("last_login_way", "");
    }

    public void setLastLoginWay(String login) {
        if (PatchProxy.proxy(new Object[]{login}, this, changeQuickRedirect, false, 27714, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("last_login_way", login).apply();
    }

    public String getLastUid() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27807, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike the login way and login type, the last uid is kept in homeDataPrefs, so it has to
        // be read through this getter and not from commonPrefs.
        return homeDataPrefs.getString("key_last_uid", "");
    }

    public void setLastUid(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27806, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putString("key_last_uid", uid).apply();
    }

    public String getLoginType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27802, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Defaults to the string "0", not to an empty string, so callers get a non-empty value
        // even when nothing was saved.
        return commonPrefs.getString("key_login_type", "0");
    }

    public void setLoginType(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 27801, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("key_login_type", type).apply();
    }

    public boolean isPrivateNotify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27811, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true, so private-message notifications count as on until they are explicitly
        // turned off.
        return settingPrefs.getBoolean("key_private_notify", true);
    }

    public void setPrivateNotify(boolean privateNotify) {
        if (PatchProxy.proxy(new Object[]{new Byte(privateNotify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27812, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Uses commit, which writes synchronously on the calling thread and returns whether it
        // succeeded, unlike the apply used by most setters. The return value is ignored here.
        settingPrefs.edit().putBoolean("key_private_notify", privateNotify).commit();
    }

    public long getTimeMarker() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27815, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returns 0L while the key is absent. The key is read from settingPrefs.
        return settingPrefs.getLong("timecccc", 0L);
    }

    public boolean isGroupMessageNotify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27814, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true, the same as the private-message notification switch, and is stored in
        // settingPrefs beside it.
        return settingPrefs.getBoolean("key_group_message_notify", true);
    }

    public void setGroupMessageNotify(boolean groupMessageNotify) {
        if (PatchProxy.proxy(new Object[]{new Byte(groupMessageNotify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27813, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Written with commit like setPrivateNotify, so the new switch is on disk before this
        // method returns.
        settingPrefs.edit().putBoolean("key_group_message_notify", groupMessageNotify).commit();
    }

    public long getNewSysMsgId(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27816, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // The uid is joined with a colon, so uid "9" reads "key_new_sys_msg_id:9". A user with
        // nothing stored gets 0.
        return settingPrefs.getLong("key_new_sys_msg_id:" + uid, 0L);
    }

    public int getShareTypeId(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27818, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Uses the same colon-joined per-uid form; a user with no saved choice gets 3.
        return settingPrefs.getInt("key_share_type_id:" + uid, 3);
    }

    public void setShareTypeId(String uid, int typeId) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(typeId)}, this, changeQuickRedirect, false, 27819, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Overwrites this user's share type under the same colon-joined key that getShareTypeId
        // reads.
        settingPrefs.edit().putInt("key_share_type_id:" + uid, typeId).apply();
    }

    public int getContactsCount(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27820, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Per uid with a colon separator, 0 until a count is stored.
        return settingPrefs.getInt("key_contacts_count:" + uid, 0);
    }

    public void setContactsCount(int count, String uid) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), uid}, this, changeQuickRedirect, false, 27821, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The argument order is count first and uid second, the reverse of setShareTypeId, so
        // swapped arguments do not compile only when their types differ, as they do here.
        settingPrefs.edit().putInt("key_contacts_count:" + uid, count).apply();
    }

    public String getMedalTitle() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27824, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The medal's title, picture and id are three separate keys with three separate setters. A
        // reader can see a mix of old and new values if only some of them were updated.
        return commonPrefs.getString("medalGetTitle", "");
    }

    public String getMedalPic() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27826, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return commonPrefs.getString("medalGetPic", "");
    }

    public String getMedalId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27828, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return commonPrefs.getString("medalGetMedalId", "");
    }

    public void setMedalTitle(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 27823, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is written with commit while the picture and id use apply, so only the title
        // is guaranteed to be on disk when its setter returns.
        commonPrefs.edit().putString("medalGetTitle", title).commit();
    }

    public void setMedalId(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27827, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("medalGetMedalId", id).apply();
    }

    public void setMedalPic(String pic) {
        if (PatchProxy.proxy(new Object[]{pic}, this, changeQuickRedirect, false, 27825, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("medalGetPic", pic).apply();
    }

    public void setNoobCampRequested(boolean need) {
        if (PatchProxy.proxy(new Object[]{new Byte(need ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27830, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Guests are never recorded: this setter returns without writing, and isNoobCampRequested
        // answers false for them.
        if (FZLoginManager.getInstance().isGuest()) return;
        // Keyed by the numeric uid after an underscore, so each logged-in user keeps an
        // independent flag.
        commonPrefs.edit()
                .putBoolean("needRequestNoobCamp_" + FZLoginManager.getInstance().getUser().uid, need)
                .apply();
    }

    public boolean isNoobCampRequested() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27829, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Guests always read false. A logged-in user reads true until setNoobCampRequested(false)
        // has been stored for that uid.
        if (FZLoginManager.getInstance().isGuest()) return false;

        return commonPrefs.getBoolean("needRequestNoobCamp_" + FZLoginManager.getInstance().getUser().uid, true);
    }

    public void setNoobCampDialogShown(boolean shown) {
        if (PatchProxy.proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27832, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same guest rule as setNoobCampRequested: nothing is written while the current user is a
        // guest.
        if (FZLoginManager.getInstance().isGuest()) return;
        commonPrefs.edit()
                .putBoolean("ShowNoobCampDialog_" + FZLoginManager.getInstance().getUser().uid, shown)
                .apply();
    }

    public boolean isNoobCampDialogShown() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27831, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (FZLoginManager.getInstance().isGuest()) return false;

        // A logged-in user with nothing stored reads true, the same default as
        // isNoobCampRequested; guests returned false above.
        return commonPrefs.getBoolean("ShowNoobCampDialog_" + FZLoginManager.getInstance().getUser().uid, true);
    }

    public int getAbTestShowHome() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27837, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // A device-wide value, not per user; 1 is returned while nothing has been stored.
        return commonPrefs.getInt("key_ab_test_show_home", 1);
    }

    public void setAbTestShowHome(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 27836, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("key_ab_test_show_home", value).apply();
    }

    private int getAbTestEvaluateCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27840, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Private helper for isAbTestShowEvaluateReady. It reads the same per-user counter that
        // incrementAbTestEvaluateCount writes, with 0 for a user never counted.
        int uid = FZLoginManager.getInstance().getUser().uid;
        return commonPrefs.getInt("key_ab_test_show_evaluate_count" + uid, 0);
    }

    public void incrementAbTestEvaluateCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Read, increment, write: a missing counter reads 0 and is stored as 1, then 2 on the next
        // call. The prefix increment means the new value goes straight into the edit.
        int count = commonPrefs.getInt("key_ab_test_show_evaluate_count" + uid, 0);
        commonPrefs.edit().putInt("key_ab_test_show_evaluate_count" + uid, ++count).apply();
    }

    public boolean isAbTestShowEvaluateReady() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27841, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean ready = false;
        int uid = FZLoginManager.getInstance().getUser().uid;
        // The group value comes from setAbTestShowEvaluate for this uid and defaults to 1. Its key
        // lacks "_count", so it cannot collide with the counter key for the same uid.
        int abTest = commonPrefs.getInt("key_ab_test_show_evaluate" + uid, 1);
        // Both conditions must hold. Group 1 with ten counted events gives false, and so does
        // group 2 with none; group 2 after one increment gives true.
        if (abTest == 2 && getAbTestEvaluateCount() >= 1) {
            ready = true;
        }

        return ready;
    }

    public void setAbTestShowEvaluate(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 27838, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Stores the group for the current numeric uid; a user who switches accounts reads that
        // account's own group.
        commonPrefs.edit().putInt("key_ab_test_show_evaluate" + uid, value).apply();
    }

    public boolean isGuideInHome() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27842, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Per numeric uid, false until setGuideInHome(true) is stored for this user.
        return commonPrefs.getBoolean("show_guide_in_home" + uid, false);
    }

    public void setGuideInHome(boolean guideInHome) {
        if (PatchProxy.proxy(new Object[]{new Byte(guideInHome ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27843, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        commonPrefs.edit().putBoolean("show_guide_in_home" + uid, guideInHome).apply();
    }

    public int getEvaluateLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27846, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // The default is the ordinal of EvaluationLevel.PRE_A1, so the value is an enum position.
        // Reordering EvaluationLevel changes what every stored number means.
        return commonPrefs.getInt("key_evaluate_level" + uid, EvaluationLevel.PRE_A1.ordinal());
    }

    public void setEvaluateLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 27845, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        commonPrefs.edit().putInt("key_evaluate_level" + uid, level).apply();
    }

    public int getRecommendEvaluateLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27849, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // -1 marks a user without a recommended level, and hasRecommendEvaluateLevel tests exactly
        // that value.
        return commonPrefs.getInt("key_recommend_evaluate_level" + uid, -1);
    }

    public boolean hasRecommendEvaluateLevel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27847, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Goes through getRecommendEvaluateLevel, so it also uses the current user's uid. Storing
        // -1 through setRecommendEvaluateLevel makes this false again.
        return getRecommendEvaluateLevel() != -1;
    }

    public void setRecommendEvaluateLevel(int level) {
        if (PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 27848, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        commonPrefs.edit().putInt("key_recommend_evaluate_level" + uid, level).apply();
    }

    public void setIsEvaluate(int evaluate) {
        if (PatchProxy.proxy(new Object[]{new Integer(evaluate)}, this, changeQuickRedirect, false, 27852, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Only the int is stored. isEvaluateEnabled, at the end of the class, treats exactly 1 as
        // enabled and any other value, including an absent key, as not.
        commonPrefs.edit().putInt("key_is_evaluate" + uid, evaluate).apply();
    }

    public void saveBirthdayAdShownYear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27783, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // The calendar year is stored, not a day, so the ad counts as shown until the year
        // changes.
        int currentYear = calendar.get(Calendar.YEAR);
        String key = "show_birthday_ad_" + FZLoginManager.getInstance().getUser().uid;
        // commit writes the year synchronously, so a check made right after this call already sees
        // it.
        commonPrefs.edit().putInt(key, currentYear).commit();
    }

    public boolean isBirthdayAdShownThisYear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27784, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;

        String key = "show_birthday_ad_" + FZLoginManager.getInstance().getUser().uid;
        // An absent key reads 0, which never equals a real current year, so a user without a
        // record is reported as not shown this year.
        int showYear = commonPrefs.getInt(key, 0);
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        if (showYear == currentYear) {
            result = true;
        }

        return result;
    }

    public int getFreeDubCount(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27666, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // uniqueKey is appended with no separator, and 0 is returned for a key never written. The
        // free-dub count, its timestamp and the daily count use three separate prefixes, and
        // nothing in this class resets them on its own.
        return commonPrefs.getInt("free_dub_count" + uniqueKey, 0);
    }

    public void setFreeDubCount(String uniqueKey, int count) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, new Integer(count)}, this, changeQuickRedirect, false, 27667, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("free_dub_count" + uniqueKey, count).apply();
    }

    public void setFreeDubCountTime(String uniqueKey, long time) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, new Long(time)}, this, changeQuickRedirect, false, 27665, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stores whatever long the caller passes; getFreeDubCountTime returns 0L before the first
        // write for a key.
        commonPrefs.edit().putLong("free_dub_count_time" + uniqueKey, time).apply();
    }

    public long getFreeDubCountTime(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27664, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return commonPrefs.getLong("free_dub_count_time" + uniqueKey, 0L);
    }

    public int getDayFreeDubCount(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27668, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // No date is checked when reading; the value is a plain int for the key, 0 while absent,
        // and stays until setDayFreeDubCount overwrites it.
        return commonPrefs.getInt("day_free_dub_count" + uniqueKey, 0);
    }

    public void setDayFreeDubCount(String uniqueKey, int count) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, new Integer(count)}, this, changeQuickRedirect, false, 27669, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("day_free_dub_count" + uniqueKey, count).apply();
    }

    public void setEyeDistance(boolean eyeDistance) {
        if (PatchProxy.proxy(new Object[]{new Byte(eyeDistance ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27743, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored in settingPrefs as a device-wide switch, read back by isEyeDistance with a
        // default of false.
        settingPrefs.edit().putBoolean("key_eye_distance", eyeDistance).apply();
    }

    public boolean isEyeDistance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27742, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return settingPrefs.getBoolean("key_eye_distance", false);
    }

    public void setNotifyNotWifi(boolean notifyNotWifi) {
        if (PatchProxy.proxy(new Object[]{new Byte(notifyNotWifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27741, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("notify_not_wifi", notifyNotWifi).apply();
    }

    public boolean isNotifyNotWifi() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27744, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false, so the non-Wi-Fi notice is off until setNotifyNotWifi(true) is
        // stored.
        return settingPrefs.getBoolean("notify_not_wifi", false);
    }

    public boolean isMobileNetTipExpired() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27628, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The default of 0 is the epoch, which is never the same day as now, so the tip counts as
        // expired until setUseMobileNetTip stores a time.
        long lastSetTime = commonPrefs.getLong("use_mobile_net_tip", 0);
        // Expired means the stored time falls on a different day from now according to
        // FZUtils.isSameDay: a time saved earlier today gives false, one from yesterday gives
        // true.
        return !FZUtils.isSameDay(lastSetTime, System.currentTimeMillis());
    }

    public void setUseMobileNetTip(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27627, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("use_mobile_net_tip", time).apply();
    }

    public boolean isTeachMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27626, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false in settingPrefs; setTeachMode overwrites it with whatever boolean it
        // is given.
        return settingPrefs.getBoolean("teach_mode", false);
    }

    public void setTeachMode(boolean teach) {
        if (PatchProxy.proxy(new Object[]{new Byte(teach ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27625, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("teach_mode", teach).apply();
    }

    public long getAutoLoginTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27623, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returns 0L before setAutoLoginTime has stored a time.
        return commonPrefs.getLong("auto_login_time", 0L);
    }

    public void setAutoLoginTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27624, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("auto_login_time", time).apply();
    }

    public boolean isCheckedMonthPay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27621, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false until setCheckedMonthPay stores a value.
        return settingPrefs.getBoolean("is_checked_month_pay", false);
    }

    public void setCheckedMonthPay(boolean set) {
        if (PatchProxy.proxy(new Object[]{new Byte(set ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27622, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("is_checked_month_pay", set).apply();
    }

    public boolean isDubCamp(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27754, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true for any key never set, so a new uniqueKey starts out in the set state.
        return commonPrefs.getBoolean("dub_camp" + uniqueKey, true);
    }

    public void setDubCamp(String uniqueKey, boolean dubCamp) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, new Byte(dubCamp ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27753, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("dub_camp" + uniqueKey, dubCamp).apply();
    }

    public boolean isShowChooseSchool(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27603, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Also defaults to true for an unknown uniqueKey; storing false for that key is the only
        // way to change the answer.
        return commonPrefs.getBoolean("show_choose_school" + uniqueKey, true);
    }

    public void setShowChooseSchool(String uniqueKey, boolean showChooseSchool) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, new Byte(showChooseSchool ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27604, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("show_choose_school" + uniqueKey, showChooseSchool).apply();
    }

    public void setDubbingRecordDelay(int time) {
        if (PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 27655, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putInt("dubbing_record_delay", time).apply();
    }

    public int getDubbingRecordDelay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27654, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Defaults to 200 when no delay was saved. The setter stores any int without a range
        // check.
        return settingPrefs.getInt("dubbing_record_delay", 200);
    }

    public DayFreeGradeCount getDayFreeGradeCount(String uniqueKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uniqueKey}, this, changeQuickRedirect, false, 27631, new Class[]{String.class}, DayFreeGradeCount.class);
        if (proxyResult.isSupported) {
            return (DayFreeGradeCount) proxyResult.result;
        }
        // An absent or empty string makes the method return null instead of an object, so callers
        // must handle null.
        String json = commonPrefs.getString("day_free_grade" + uniqueKey, "");
        if (FZUtils.isNullOrEmpty(json)) return null;
        // Builds a new Gson on each call. The stored JSON is expected to come from
        // setDayFreeGradeCount; malformed JSON makes Gson throw.
        return new Gson().fromJson(json, DayFreeGradeCount.class);
    }

    public void setDayFreeGradeCount(String uniqueKey, DayFreeGradeCount dayFreeGradeCount) {
        if (PatchProxy.proxy(new Object[]{uniqueKey, dayFreeGradeCount}, this, changeQuickRedirect, false, 27632, new Class[]{String.class, DayFreeGradeCount.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null argument is stored as the empty string, which getDayFreeGradeCount reads back as
        // null, so passing null clears the entry.
        String json = dayFreeGradeCount == null ? "" : new Gson().toJson(dayFreeGradeCount);
        commonPrefs.edit().putString("day_free_grade" + uniqueKey, json).apply();
    }

    public void setShowDubGuide(boolean showGuide) {
        if (PatchProxy.proxy(new Object[]{new Byte(showGuide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27630, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Written to commonPrefs rather than to dubPrefs, where the other dubbing display switches
        // live.
        commonPrefs.edit().putBoolean("show_dub_guide", showGuide).apply();
    }

    public boolean isShowRoman() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27615, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The dubbing display switches live in dubPrefs, the file opened under "DubSetting"; this
        // one defaults to false.
        return dubPrefs.getBoolean("is_show_roman", false);
    }

    public void setShowRoman(boolean showRoman) {
        if (PatchProxy.proxy(new Object[]{new Byte(showRoman ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27616, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putBoolean("is_show_roman", showRoman).apply();
    }

    public void setDubbingActive(boolean active) {
        // Writes without consulting PatchProxy, so the proxy can never take this call over.
        dubPrefs.edit().putBoolean("is_dubbing_active", active).apply();
    }

    public boolean isAutoNext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27617, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false, while isAutoPlayRecord below defaults to true.
        return dubPrefs.getBoolean("is_auto_next", false);
    }

    public void setAutoNext(boolean autoNext) {
        if (PatchProxy.proxy(new Object[]{new Byte(autoNext ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27618, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putBoolean("is_auto_next", autoNext).apply();
    }

    public boolean isAutoPlayRecord() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27619, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true, so playing back a recording is on unless the user stored false.
        return dubPrefs.getBoolean("is_auto_play_record", true);
    }

    public void setAutoPlayRecord(boolean autoPlayRecord) {
        if (PatchProxy.proxy(new Object[]{new Byte(autoPlayRecord ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27620, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putBoolean("is_auto_play_record", autoPlayRecord).apply();
    }

    public boolean isHideTranslation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27592, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false, so translations are shown until hidden.
        return dubPrefs.getBoolean("is_hide_translation", false);
    }

    public void setHideTranslation(boolean hideTranslation) {
        if (PatchProxy.proxy(new Object[]{new Byte(hideTranslation ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27591, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putBoolean("is_hide_translation", hideTranslation).apply();
    }

    public void setNoShareMiniProgram(String uid, boolean noShare) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(noShare ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27594, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The uid is appended with no separator to a key in dubPrefs.
        dubPrefs.edit().putBoolean("is_no_share_mini_program" + uid, noShare).apply();
    }

    @Deprecated
    public String getDifStr(int index) {
        // Has no PatchProxy check. The index is appended to the key, so each index has its own
        // entry and an unused index returns the empty string.
        return settingPrefs.getString("key_dif_str" + index, "");
    }

    @Deprecated
    public void setDifStr(int index, String str) {
        settingPrefs.edit().putString("key_dif_str" + index, str).apply();
    }

    public DubMode getDubMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27601, new Class[0], DubMode.class);
        if (proxyResult.isSupported) {
            return (DubMode) proxyResult.result;
        }
        // Stores the enum by ordinal, so DubMode's declaration order is part of the stored format.
        // The stored int must be a valid index into DubMode.values(), or the array access throws.
        // CLASSIC's ordinal is used when nothing was saved.
        return DubMode.values()[dubPrefs.getInt("dub_mode", DubMode.CLASSIC.ordinal())];
    }

    public void setDubMode(DubMode dubMode) {
        if (PatchProxy.proxy(new Object[]{dubMode}, this, changeQuickRedirect, false, 27602, new Class[]{DubMode.class}, Void.TYPE).isSupported) {
            return;
        }
        // Takes the ordinal, so dubMode must not be null.
        dubPrefs.edit().putInt("dub_mode", dubMode.ordinal()).apply();
    }

    public boolean isVibrateEnabled() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27891, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Per string uid with an underscore; true while this user has no stored value.
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        return commonPrefs.getBoolean("key_vibrateenable_" + uid, true);
    }

    public void setVibrateEnabled(boolean vibrateEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(vibrateEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27892, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        commonPrefs.edit().putBoolean("key_vibrateenable_" + uid, vibrateEnable).apply();
    }

    public void setGalneRexInfo(String uid, String str) {
        if (PatchProxy.proxy(new Object[]{uid, str}, this, changeQuickRedirect, false, 27774, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored per uid in commonPrefs under the prefix "key_sing_sound_info_".
        commonPrefs.edit().putString("key_sing_sound_info_" + uid, str).apply();
    }

    public void setKyeOpenVipCount(String uid, int count) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(count)}, this, changeQuickRedirect, false, 27787, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // One count per uid, written with apply under a prefix spelled "kye_open_vip_count".
        commonPrefs.edit().putInt("kye_open_vip_count" + uid, count).apply();
    }

    public void setOpenVipTime(String uid, long time) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(time)}, this, changeQuickRedirect, false, 27788, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("key_open_vip_time" + uid, time).apply();
    }

    public void setFirstGroupMsgTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27863, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The group-chat timestamps live in groupPrefs and are device-wide, not per user. Both
        // getters return 0 before the first write.
        groupPrefs.edit().putLong("firstGroupMsgTime", time).apply();
    }

    public long getFirstGroupMsgTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27864, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return groupPrefs.getLong("firstGroupMsgTime", 0);
    }

    public void setFirstPrivateMsgTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27865, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        groupPrefs.edit().putLong("firstPrivateMsgTime", time).apply();
    }

    public long getFirstPrivateMsgTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27866, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return groupPrefs.getLong("firstPrivateMsgTime", 0);
    }

    public void setShowedGroupDialog(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27869, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each dialog flag in groupPrefs is device-wide, and its getter defaults to false.
        groupPrefs.edit().putBoolean("IsShowedGroupDialog", show).apply();
    }

    public void setShowedInteractionDialog(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27867, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        groupPrefs.edit().putBoolean("IsShowedInteractionDialog", show).apply();
    }

    public boolean isShowedGroupDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27870, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return groupPrefs.getBoolean("IsShowedGroupDialog", false);
    }

    public boolean isShowedInteractionDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27868, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return groupPrefs.getBoolean("IsShowedInteractionDialog", false);
    }

    public void setShowedPrivateDialog(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27871, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The key literal is spelled "IsShowedPirvateDialog", and isShowedPrivateDialog uses the
        // identical spelling; changing either one alone loses the stored flag.
        groupPrefs.edit().putBoolean("IsShowedPirvateDialog", show).apply();
    }

    public boolean isShowedPrivateDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27872, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return groupPrefs.getBoolean("IsShowedPirvateDialog", false);
    }

    public long getNotifyClearTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27890, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Per string uid, appended with no separator; 0L when this user never cleared.
        return groupPrefs.getLong("key_notify_clear_time" + uid, 0L);
    }

    public void setNotifyClearTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27889, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        groupPrefs.edit().putLong("key_notify_clear_time" + uid, time).apply();
    }

    public void setAttachPrivateNoticeLayoutToday(boolean attach) {
        if (PatchProxy.proxy(new Object[]{new Byte(attach ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27874, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // The day of year is part of the key, so every day writes a new entry; uid 5 on day 33
        // uses "HasAttachPrivateNoticeLayoutToday_5_33". The write uses commit, so it is on disk
        // before this returns.
        commonPrefs.edit().putBoolean("HasAttachPrivateNoticeLayoutToday_" + uid + "_" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), attach).commit();
    }

    public boolean hasAttachPrivateNoticeLayoutToday() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27873, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Rebuilds the key from today's day of year, so an entry written yesterday is not found
        // and the default false is returned.
        return commonPrefs.getBoolean("HasAttachPrivateNoticeLayoutToday_" + uid + "_" + Calendar.getInstance().get(Calendar.DAY_OF_YEAR), false);
    }

    public int getPressGradeSelected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27875, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The key literal is "PressGradeSeleted"; reads and writes have to keep that spelling.
        // Defaults to 0.
        return settingPrefs.getInt("PressGradeSeleted", 0);
    }

    public void setPressGradeSelected(int grade) {
        if (PatchProxy.proxy(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 27876, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putInt("PressGradeSeleted", grade).commit();
    }

    public void setShowCenterVipRedPoint(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27877, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Written with commit; this class holds no getter for the flag.
        settingPrefs.edit().putBoolean("ShowCenterVipRedPoint", show).commit();
    }

    public void setSelectNature(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27888, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Per string uid in commonPrefs, appended without a separator.
        commonPrefs.edit().putBoolean("is_select_nature" + uid, selected).apply();
    }

    /**
     * 返回之前是否已提示过，并标记为已提示
     */
    public boolean consumeNewWordsFirstTips() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27884, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The old flag is read before the new one is written. The first call returns false and
        // marks the tip as consumed; every later call returns true. apply updates the in-memory
        // value at once, so the very next read already sees true.
        boolean isConsume = homeDataPrefs.getBoolean("new_words_first_tips", false);
        homeDataPrefs.edit().putBoolean("new_words_first_tips", true).apply();
        return isConsume;
    }

    public long getNewWordsRecordTime(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27880, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returns 0L until setNewWordsRecordTime has stored a time.
        return homeDataPrefs.getLong("new_words_record_time", 0L);
    }

    public void setNewWordsRecordTime(String uid, long time) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(time)}, this, changeQuickRedirect, false, 27881, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putLong("new_words_record_time", time).apply();
    }

    public int getNewWordsRecordNumber(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27882, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return homeDataPrefs.getInt("new_words_record_number", 0);
    }

    public void incrementNewWordsRecordNumber(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27883, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Reads through getNewWordsRecordNumber and writes one more, so a missing value becomes 1,
        // then 2.
        int number = getNewWordsRecordNumber(uid) + 1;
        homeDataPrefs.edit().putInt("new_words_record_number", number).apply();
    }

    public void setBackTip(Boolean backTip) {
        if (PatchProxy.proxy(new Object[]{backTip}, this, changeQuickRedirect, false, 27886, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // backTip is a boxed Boolean that putBoolean unboxes, so it must not be null.
        commonPrefs.edit().putBoolean("show_back_tip", backTip).apply();
    }

    public boolean isShowBackTip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27885, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true until setBackTip stores false.
        return commonPrefs.getBoolean("show_back_tip", true);
    }

    public int getHomeAdTriggerShowTime(String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27679, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // A lifetime count per ad position: the key joins the caller's prefix with the current
        // user's string uid, so each user and prefix counts separately, starting from 0.
        return homeDataPrefs.getInt(prefix + "_home_ad_trigger_show_time_" + uid, 0);
    }

    public void recordHomeAdTriggerShowTime(String prefix) {
        if (PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27678, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Read, add one, write back: 0 becomes 1. Unlike the daily count below, this total is
        // never reset by date.
        int showTime = getHomeAdTriggerShowTime(prefix);
        showTime++;
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        homeDataPrefs.edit().putInt(prefix + "_home_ad_trigger_show_time_" + uid, showTime).apply();
    }

    /**
     * 今日展示次数，存储格式为 "年内天数_次数"
     */
    public int getHomeTriggerAdShowTimeToday(String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27681, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        String key = prefix + "_HomeTriggerAdShowTimeInToday_" + uid;
        // The stored value is "dayOfYear_count". An absent key reads as empty and returns 0 before
        // any parsing.
        String showTime = homeDataPrefs.getString(key, "");
        if (TextUtils.isEmpty(showTime)) {
            return 0;
        }

        try {
            String[] split = showTime.split("_");
            Calendar instance = Calendar.getInstance();
            int day = instance.get(Calendar.DAY_OF_YEAR);
            // Only a value whose day part equals today's day of year counts: "45_3" gives 3 on day
            // 45 but 0 on day 46. That is how the daily count starts again without any clearing.
            if (String.valueOf(day).equals(split[0])) {
                return Integer.parseInt(split[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public void recordHomeTriggerAdShowTime(String prefix) {
        if (PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27680, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Starts from today's count, which is already 0 if the stored day is older, and writes it
        // back incremented with today's day: stored "45_3" becomes "46_1" on day 46 and "45_4" on
        // day 45.
        int count = getHomeTriggerAdShowTimeToday(prefix);
        Calendar instance = Calendar.getInstance();
        int day = instance.get(Calendar.DAY_OF_YEAR);
        String value = String.format("%s_%s", day, ++count);
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        String key = prefix + "_HomeTriggerAdShowTimeInToday_" + uid;
        homeDataPrefs.edit().putString(key, value).apply();
    }

    public void setHomeRequestTime(String albumId, long time) {
        if (PatchProxy.proxy(new Object[]{albumId, new Long(time)}, this, changeQuickRedirect, false, 27606, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The key literal is spelled "home_requst_time" and the getter matches it. There is one
        // timestamp per albumId, 0 before the first write.
        commonPrefs.edit().putLong("home_requst_time" + albumId, time).apply();
    }

    public long getHomeRequestTime(String albumId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 27605, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return commonPrefs.getLong("home_requst_time" + albumId, 0);
    }

    public FZVideoDefinition getDefinition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27878, new Class[0], FZVideoDefinition.class);
        if (proxyResult.isSupported) {
            return (FZVideoDefinition) proxyResult.result;
        }
        int uid = FZLoginManager.getInstance().getUser().uid;
        // Per numeric uid. The stored int is a code of its own, not an enum ordinal: 0 is
        // STANDARD, 1 HEIGHT and 2 SUPER.
        int definition = settingPrefs.getInt("LastSetDefinition" + uid, -1);
        if (definition == 0) {
            return FZVideoDefinition.STANDARD;
        } else if (definition == 1) {
            return FZVideoDefinition.HEIGHT;
        } else if (definition == 2) {
            return FZVideoDefinition.SUPER;
        }
        // Any other value, including the -1 returned when nothing was saved, gives null, meaning
        // there is no stored choice.
        return null;
    }

    public boolean setDefinition(FZVideoDefinition fzVideoDefinition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fzVideoDefinition}, this, changeQuickRedirect, false, 27879, new Class[]{FZVideoDefinition.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Maps the definition back to the same 0, 1 and 2 that getDefinition expects and returns
        // commit's result, true once the write reached storage. Null or any other definition
        // writes nothing and returns false.
        int uid = FZLoginManager.getInstance().getUser().uid;
        if (fzVideoDefinition == FZVideoDefinition.STANDARD) {
            return settingPrefs.edit().putInt("LastSetDefinition" + uid, 0).commit();
        } else if (fzVideoDefinition == FZVideoDefinition.HEIGHT) {
            return settingPrefs.edit().putInt("LastSetDefinition" + uid, 1).commit();
        } else if (fzVideoDefinition == FZVideoDefinition.SUPER) {
            return settingPrefs.edit().putInt("LastSetDefinition" + uid, 2).commit();
        }
        return false;
    }

    public int getAiCorrectionFreeCount(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27672, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Per uid with no separator, 0 until setAiCorrectionFreeCount stores a count.
        return commonPrefs.getInt("ai_correction_free_count" + uid, 0);
    }

    public void setAiCorrectionFreeCount(String uid, int count) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(count)}, this, changeQuickRedirect, false, 27673, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("ai_correction_free_count" + uid, count).apply();
    }

    public long getAiCorrectionTime(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27670, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returns 0L before setAiCorrectionTime has stored a time for this uid.
        return commonPrefs.getLong("ai_correction_time" + uid, 0L);
    }

    public void setAiCorrectionTime(String uid, long time) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(time)}, this, changeQuickRedirect, false, 27671, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("ai_correction_time" + uid, time).apply();
    }

    public boolean isAlbumVideoAdDialogShown() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27662, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // The key literal is spelled "alubm_video_ad_dialog", and the count and time keys share
        // that prefix and spelling. The flag is device-wide and defaults to false.
        return commonPrefs.getBoolean("alubm_video_ad_dialog", false);
    }

    public void setAlbumVideoAdDialogShown(Boolean show) {
        if (PatchProxy.proxy(new Object[]{show}, this, changeQuickRedirect, false, 27663, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // show is a boxed Boolean that putBoolean unboxes, so it must not be null.
        commonPrefs.edit().putBoolean("alubm_video_ad_dialog", show).apply();
    }

    public int getAlbumVideoAdDialogCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27658, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Device-wide count, 0 until setAlbumVideoAdDialogCount stores one.
        return commonPrefs.getInt("alubm_video_ad_dialog_count", 0);
    }

    public void setAlbumVideoAdDialogCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 27659, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("alubm_video_ad_dialog_count", count).apply();
    }

    public long getAlbumVideoAdDialogTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27660, new Class[0], Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return commonPrefs.getLong("alubm_video_ad_dialog_time", 0L);
    }

    public void setAlbumVideoAdDialogTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 27661, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("alubm_video_ad_dialog_time", time).apply();
    }

    public boolean isDubSrtErrorTip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27762, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Keyed by numeric uid after an underscore and defaulting to false. setDubSrtErrorTip uses
        // commit, so its write finishes before it returns.
        String key = "dub_srt_error_tip_" + FZLoginManager.getInstance().getUser().uid;
        return commonPrefs.getBoolean(key, false);
    }

    public void setDubSrtErrorTip(boolean dubSrtErrorTip) {
        if (PatchProxy.proxy(new Object[]{new Byte(dubSrtErrorTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27761, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        String key = "dub_srt_error_tip_" + FZLoginManager.getInstance().getUser().uid;
        commonPrefs.edit().putBoolean(key, dubSrtErrorTip).commit();
    }

    public boolean isFirstBuyTollPlan(String user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27748, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true, so every user counts as a first buyer until setFirstBuyTollPlan stores
        // false for them.
        return commonPrefs.getBoolean("first_buy_toll_plan" + user, true);
    }

    public void setFirstBuyTollPlan(String user, boolean first) {
        if (PatchProxy.proxy(new Object[]{user, new Byte(first ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27747, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("first_buy_toll_plan" + user, first).apply();
    }

    public long getTollPlanWelcomeTime(String user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27746, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Per user string with no separator, 0L until set.
        return commonPrefs.getLong("toll_plan_welcome" + user, 0L);
    }

    public void setTollPlanWelcomeTime(String user, long time) {
        if (PatchProxy.proxy(new Object[]{user, new Long(time)}, this, changeQuickRedirect, false, 27745, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("toll_plan_welcome" + user, time).apply();
    }

    public boolean isTollPlanRemainDay(String user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27750, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true for a user never written.
        return commonPrefs.getBoolean("toll_plan_remain_day" + user, true);
    }

    public void setTollPlanRemainDay(String user, boolean remain) {
        if (PatchProxy.proxy(new Object[]{user, new Byte(remain ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27749, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("toll_plan_remain_day" + user, remain).apply();
    }

    public long getTollPlanRemainDayTime(String user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27752, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        return commonPrefs.getLong("toll_plan_remain_day_time" + user, 0L);
    }

    public void setTollPlanRemainDayTime(String user, long time) {
        if (PatchProxy.proxy(new Object[]{user, new Long(time)}, this, changeQuickRedirect, false, 27751, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("toll_plan_remain_day_time" + user, time).apply();
    }

    public List<String> getHistorySearchWords() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27758, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // With nothing stored the JSON is the empty string, for which Gson returns null rather
        // than an empty list, so callers must check for null.
        String json = commonPrefs.getString("history_search_word", "");
        // The anonymous TypeToken subclass keeps List<String> as the target type at runtime, which
        // List.class alone could not express.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    public void setHistorySearchWords(List<String> words) {
        if (PatchProxy.proxy(new Object[]{words}, this, changeQuickRedirect, false, 27757, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null list is written by Gson as the text "null", which getHistorySearchWords reads
        // back as null.
        String json = new Gson().toJson(words);
        commonPrefs.edit().putString("history_search_word", json).apply();
    }

    public int getTenAdShowUidCount(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27722, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Defaults to 1 for a uid with nothing stored.
        return commonPrefs.getInt("tenAd_show_uid_count" + uid, 1);
    }

    public int getTenAdShowUidCountClick(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27724, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Also defaults to 1; the two counts share a prefix but the "_click" part keeps their keys
        // distinct.
        return commonPrefs.getInt("tenAd_show_uid_count_click" + uid, 1);
    }

    public boolean isTenDubDone(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27721, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Read as a boolean, false until markTenDubDone stores true for this uid.
        return commonPrefs.getBoolean("ten_dub_done" + uid, false);
    }

    public void markTenDubDone(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27720, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("ten_dub_done" + uid, true).apply();
    }

    public void setTenDubDone(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27723, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("ten_dub_done" + uid, 2).apply();
    }

    public boolean isFirstClickAttention(String user) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27719, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true until clearFirstClickAttention runs for this user.
        return commonPrefs.getBoolean("first_click_attention" + user, true);
    }

    public void clearFirstClickAttention(String user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 27718, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores false instead of removing the key, so the getter's default of true no longer
        // applies to this user.
        commonPrefs.edit().putBoolean("first_click_attention" + user, false).apply();
    }

    public int getProtectEyesMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27707, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Stored as an int per string uid, with CLOSE's ordinal as default, so ProtectEyesMode's
        // declaration order is part of the stored format.
        return settingPrefs.getInt("protect_eyes_mode" + uid, ProtectEyesMode.CLOSE.ordinal());
    }

    public void setProtectEyesMode(int mode) {
        if (PatchProxy.proxy(new Object[]{new Integer(mode)}, this, changeQuickRedirect, false, 27706, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        settingPrefs.edit().putInt("protect_eyes_mode" + uid, mode).apply();
    }

    public boolean isSelfOpenProtectEyesMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27709, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Per string uid, false until setSelfOpenProtectEyesMode stores a value.
        return settingPrefs.getBoolean("is_self_open_protect_eyes_mode" + uid, false);
    }

    public void setSelfOpenProtectEyesMode(boolean post) {
        if (PatchProxy.proxy(new Object[]{new Byte(post ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27708, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        settingPrefs.edit().putBoolean("is_self_open_protect_eyes_mode" + uid, post).apply();
    }

    public int getSplashAdvertShowTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27687, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Defaults to 5 when no value has been saved.
        return settingPrefs.getInt("splash_advert_show_time", 5);
    }

    public void setSplashAdvertShowTime(int time) {
        if (PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 27694, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putInt("splash_advert_show_time", time).apply();
    }

    public String getRetryDomain() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27698, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The empty string means no retry domain has been stored.
        return settingPrefs.getString("key_retry_domain", "");
    }

    public void setRetryDomain(String domain) {
        if (PatchProxy.proxy(new Object[]{domain}, this, changeQuickRedirect, false, 27699, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putString("key_retry_domain", domain).apply();
    }

    public int getShowExplainCount(String bookName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookName}, this, changeQuickRedirect, false, 27701, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The three explain entries are keyed by bookName with no separator. The count defaults to
        // 0.
        return commonPrefs.getInt("show_explain_count" + bookName, 0);
    }

    public void setShowExplainCount(int showExplainCount, String bookName) {
        if (PatchProxy.proxy(new Object[]{new Integer(showExplainCount), bookName}, this, changeQuickRedirect, false, 27700, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The count comes first and bookName second, the same order as setExplainTime.
        commonPrefs.edit().putInt("show_explain_count" + bookName, showExplainCount).apply();
    }

    public long getShowExplainTime(String bookName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookName}, this, changeQuickRedirect, false, 27705, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Returns 0 before setExplainTime has stored a time for this book.
        return commonPrefs.getLong("show_explain_time" + bookName, 0);
    }

    public void setExplainTime(long showExplainTime, String bookName) {
        if (PatchProxy.proxy(new Object[]{new Long(showExplainTime), bookName}, this, changeQuickRedirect, false, 27704, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("show_explain_time" + bookName, showExplainTime).apply();
    }

    public String getShowExplainSrt(String bookName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{bookName}, this, changeQuickRedirect, false, 27703, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The empty string means no subtitle text was stored for this book.
        return commonPrefs.getString("show_explain_srt" + bookName, "");
    }

    public void setShowExplainSrt(String srt, String bookName) {
        if (PatchProxy.proxy(new Object[]{srt, bookName}, this, changeQuickRedirect, false, 27702, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("show_explain_srt" + bookName, srt).apply();
    }

    public boolean isFirstSetReduceGrade(String userId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 27711, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false, and setFirstSetReduceGrade only ever writes true, so once set the
        // flag stays set.
        return settingPrefs.getBoolean("first_is_set_reduce_grade" + userId, false);
    }

    public void setFirstSetReduceGrade(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27710, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("first_is_set_reduce_grade" + uid, true).apply();
    }

    public boolean isConsumeNoLoginFreeGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27609, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Device-wide, not per user; false until the setter stores true.
        return commonPrefs.getBoolean("is_consume_no_login_free_grade", false);
    }

    public void setConsumeNoLoginFreeGrade(boolean consumeNoLoginFreeGrade) {
        if (PatchProxy.proxy(new Object[]{new Byte(consumeNoLoginFreeGrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27610, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("is_consume_no_login_free_grade", consumeNoLoginFreeGrade).apply();
    }

    public boolean getNoLoginFreeGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27611, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true, so a device that never wrote this flag reads true.
        return commonPrefs.getBoolean("no_login_free_grade", true);
    }

    public void setNoLoginFreeGrade(boolean noLoginFreeGrade) {
        if (PatchProxy.proxy(new Object[]{new Byte(noLoginFreeGrade ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27612, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("no_login_free_grade", noLoginFreeGrade).apply();
    }

    public boolean isCooperationMode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27613, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false in dubPrefs.
        return dubPrefs.getBoolean("is_cooperation_mode", false);
    }

    public void setCooperationMode(boolean cooperationMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(cooperationMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27614, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putBoolean("is_cooperation_mode", cooperationMode).apply();
    }

    public FreeGradeConfig getFreeGradeConfig(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27595, new Class[]{String.class}, FreeGradeConfig.class);
        if (proxyResult.isSupported) {
            return (FreeGradeConfig) proxyResult.result;
        }
        // Reads with a null default. Null or empty yields a fresh FreeGradeConfig, so this getter
        // does not return null when nothing is stored.
        String json = dubPrefs.getString("free_grade_japan_config" + uid, null);
        if (FZUtils.isNullOrEmpty(json)) return new FreeGradeConfig();
        // Uses the shared gson field. A stored string that is not valid JSON makes Gson throw.
        return gson.fromJson(json, FreeGradeConfig.class);
    }

    public void setFreeGradeConfig(String uid, FreeGradeConfig freeGradeConfig) {
        if (PatchProxy.proxy(new Object[]{uid, freeGradeConfig}, this, changeQuickRedirect, false, 27596, new Class[]{String.class, FreeGradeConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Serialises the whole object under a per-uid key that only getFreeGradeConfig reads.
        dubPrefs.edit().putString("free_grade_japan_config" + uid, gson.toJson(freeGradeConfig)).apply();
    }

    public long getFreeGradeJapanCourseTime(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27597, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Per uid in dubPrefs, 0 until a time is stored.
        return dubPrefs.getLong("free_grade_japan_course_time" + uid, 0);
    }

    public void setFreeGradeJapanCourseTime(String uid, long time) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(time)}, this, changeQuickRedirect, false, 27598, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dubPrefs.edit().putLong("free_grade_japan_course_time" + uid, time).apply();
    }

    public boolean isShowSlowTip() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27607, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true until setShowSlowTip stores false.
        return commonPrefs.getBoolean("show_slow_tip", true);
    }

    public void setShowSlowTip(Boolean showSlowTip) {
        if (PatchProxy.proxy(new Object[]{showSlowTip}, this, changeQuickRedirect, false, 27608, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // showSlowTip is boxed and is unboxed by putBoolean, so it must not be null.
        commonPrefs.edit().putBoolean("show_slow_tip", showSlowTip).apply();
    }

    public boolean isHomeCommonAdShownToday(String albumId, String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId, prefix}, this, changeQuickRedirect, false, 27584, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // The default of -1 never equals a real day of year (1 to 366), so an ad with no saved day
        // counts as not shown today.
        int key = commonPrefs.getInt("show_home_common_ad_today" + albumId + prefix, -1);
        if (today == key) {
            result = true;
        }
        return result;
    }

    public void saveHomeCommonAdToday(String albumId, String prefix) {
        if (PatchProxy.proxy(new Object[]{albumId, prefix}, this, changeQuickRedirect, false, 27583, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Overwrites the entry with today's day number, so it reads as shown only while the day of
        // year stays the same; the year is not stored.
        commonPrefs.edit().putInt("show_home_common_ad_today" + albumId + prefix, today).apply();
    }

    public boolean isHomeBottomAdShownToday(String albumId, String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{albumId, prefix}, this, changeQuickRedirect, false, 27586, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        boolean result = false;
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Same rule as the common ad under its own prefix: -1 or any other day gives false,
        // today's day gives true.
        int key = commonPrefs.getInt("show_home_bottom_ad_today" + albumId + prefix, -1);
        if (today == key) {
            result = true;
        }
        return result;
    }

    public void saveHomeBottomAdToday(String albumId, String prefix) {
        if (PatchProxy.proxy(new Object[]{albumId, prefix}, this, changeQuickRedirect, false, 27585, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        commonPrefs.edit().putInt("show_home_bottom_ad_today" + albumId + prefix, today).apply();
    }

    public String getSignAlbumCompleteId(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27587, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The default is null rather than an empty string, so callers can tell absent from empty.
        // The key literal is spelled "sign_alubm_complete_id".
        return commonPrefs.getString("sign_alubm_complete_id" + uid, null);
    }

    public void setSignAlbumCompleteId(String uid, String albumId) {
        if (PatchProxy.proxy(new Object[]{uid, albumId}, this, changeQuickRedirect, false, 27588, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("sign_alubm_complete_id" + uid, albumId).apply();
    }

    public boolean isShowTeachingMaterialViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27589, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false in settingPrefs.
        return settingPrefs.getBoolean("is_show_teaching_material_views", false);
    }

    public void setShowTeachingMaterialViews(boolean showTeachingMaterialViews) {
        if (PatchProxy.proxy(new Object[]{new Byte(showTeachingMaterialViews ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27590, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("is_show_teaching_material_views", showTeachingMaterialViews).apply();
    }

    public boolean isDiDiToolShowed() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27862, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Device-wide in commonPrefs, false until set.
        return commonPrefs.getBoolean("isShowedDiDiTool", false);
    }

    public void setDiDiToolShown(boolean shown) {
        if (PatchProxy.proxy(new Object[]{new Byte(shown ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27861, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("isShowedDiDiTool", shown).apply();
    }

    public boolean isVipOvertimeCard() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27860, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Defaults to false until setVipOvertimeCard stores true.
        return commonPrefs.getBoolean("vipOvertimeCard", false);
    }

    public void setVipOvertimeCard(boolean showed) {
        if (PatchProxy.proxy(new Object[]{new Byte(showed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27859, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("vipOvertimeCard", showed).apply();
    }


    public boolean isInitZenbeDex() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27857, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Stored under "init_tong_dun", defaulting to false.
        return commonPrefs.getBoolean("init_tong_dun", false);
    }

    public void setInitZenbeDex(boolean initZenbeDex) {
        if (PatchProxy.proxy(new Object[]{new Byte(initZenbeDex ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27856, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("init_tong_dun", initZenbeDex).apply();
    }

    public boolean isThirdAdvertSdkInit(String pkgName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pkgName}, this, changeQuickRedirect, false, 27858, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // One flag per package name, false until setThirdAdvertSdkInit stores true for it.
        return commonPrefs.getBoolean("isInitThirdAdvertSDK" + pkgName, false);
    }

    public void setThirdAdvertSdkInit(String pkgName, boolean init) {
        if (PatchProxy.proxy(new Object[]{pkgName, new Byte(init ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27855, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("isInitThirdAdvertSDK" + pkgName, init).apply();
    }

    public int getDubGradeType() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27779, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Per numeric uid after an underscore; defaults to 1.
        String key = "dub_grade_type_" + FZLoginManager.getInstance().getUser().uid;
        return commonPrefs.getInt(key, 1);
    }

    public void setDubGradeType(int gradeType) {
        if (PatchProxy.proxy(new Object[]{new Integer(gradeType)}, this, changeQuickRedirect, false, 27780, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        String key = "dub_grade_type_" + FZLoginManager.getInstance().getUser().uid;
        commonPrefs.edit().putInt(key, gradeType).apply();
    }

    public String getArea() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27777, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Defaults to the string "0". setArea writes with commit.
        return commonPrefs.getString("area", "0");
    }

    public void setArea(String area) {
        if (PatchProxy.proxy(new Object[]{area}, this, changeQuickRedirect, false, 27778, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("area", area).commit();
    }

    public int getGroupMsgGuide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27769, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Device-wide int, 0 until setGroupMsgGuide stores a value.
        return commonPrefs.getInt("key_groupmsg_guide", 0);
    }

    public void setGroupMsgGuide(int guide) {
        if (PatchProxy.proxy(new Object[]{new Integer(guide)}, this, changeQuickRedirect, false, 27768, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        commonPrefs.edit().putInt("key_groupmsg_guide", guide).apply();
    }

    public boolean isChangeScore() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27740, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Defaults to true.
        return settingPrefs.getBoolean("key_change_score", true);
    }

    public void setChangeScore(boolean changeScore) {
        if (PatchProxy.proxy(new Object[]{new Byte(changeScore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27739, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        settingPrefs.edit().putBoolean("key_change_score", changeScore).apply();
    }

    public boolean isGetRecommend(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27734, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Per uid with no separator, false until set.
        return settingPrefs.getBoolean("is_get_recommend" + uid, false);
    }

    public void setGetRecommend(String uid, boolean isGetRecommend) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(isGetRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27738, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("is_get_recommend" + uid, isGetRecommend).apply();
    }

    public boolean isRecommend(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27733, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Defaults to true, so a user counts as opted in until false is stored.
        return settingPrefs.getBoolean("recommend" + uid, true);
    }

    public void setRecommend(String uid, boolean isRecommend) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(isRecommend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27732, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("recommend" + uid, isRecommend).apply();
    }

    public void setRecommendSetting(boolean isSetting) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSetting ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27850, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        int uid = FZLoginManager.getInstance().getUser().uid;
        // Written per numeric uid into commonPrefs, unlike the string-uid recommend flags above,
        // which live in settingPrefs.
        commonPrefs.edit().putBoolean("key_recommend_setting" + uid, isSetting).apply();
    }

    public boolean isInviteFriends() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27772, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Defaults to false.
        return commonPrefs.getBoolean("key_invite_friends", false);
    }

    public void setReportActionPowerValue(int powerValue) {
        if (PatchProxy.proxy(new Object[]{new Integer(powerValue)}, this, changeQuickRedirect, false, 27773, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Written with commit, so the value is on disk when this call returns.
        commonPrefs.edit().putInt("report_action_power_value", powerValue).commit();
    }

    /**
     * 广告是否已被关闭，按位置前缀和广告 id 记录
     */
    public boolean isAdClosed(String prefix, String adId) {
        // Has no PatchProxy check. The key joins prefix and adId with "_ad_closed_", and
        // setAdClosed only ever writes true.
        return homeDataPrefs.getBoolean(prefix + "_ad_closed_" + adId, false);
    }

    public void setAdClosed(String prefix, String adId) {
        homeDataPrefs.edit().putBoolean(prefix + "_ad_closed_" + adId, true).apply();
    }

    public boolean isRecommendAd(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27736, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // An underscore separates the key from the uid; defaults to true.
        return settingPrefs.getBoolean("recommend_ad_" + uid, true);
    }

    public void setRecommendAd(String uid, boolean isRecommendAd) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(isRecommendAd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27735, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("recommend_ad_" + uid, isRecommendAd).apply();
    }

    public boolean isWifiChangeNotify() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27731, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true.
        return settingPrefs.getBoolean("key_wifi_change_notify", true);
    }

    public void setWifiChangeNotify(boolean wifiChangeNotify) {
        if (PatchProxy.proxy(new Object[]{new Byte(wifiChangeNotify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27730, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("key_wifi_change_notify", wifiChangeNotify).apply();
    }

    public boolean isShowGroupStrategyImageMsg() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27835, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Per numeric uid, defaulting to true; setGroupStrategyImageMsgShown writes the same key.
        return commonPrefs.getBoolean("ShowGroupStrategyImageMsg_" + FZLoginManager.getInstance().getUser().uid, true);
    }

    public void setGroupStrategyImageMsgShown(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27854, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("ShowGroupStrategyImageMsg_" + FZLoginManager.getInstance().getUser().uid, show).apply();
    }

    public boolean isTimeWithUid(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27726, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // False until setTimeWithUid writes true; that setter cannot write false.
        return commonPrefs.getBoolean("time_with_uid" + uid, false);
    }

    public void setTimeWithUid(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27727, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("time_with_uid" + uid, true).apply();
    }

    public boolean isShowTeenagerDialog(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27728, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Same set-once form: false until setShowTeenagerDialog stores true for this uid.
        return commonPrefs.getBoolean("is_show_teenager_dialog" + uid, false);
    }

    public void setShowTeenagerDialog(String uid) {
        if (PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27729, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("is_show_teenager_dialog" + uid, true).apply();
    }

    public boolean isLearnPlanShown(String id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27771, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Stored in learnPlanPrefs as "ishow_" plus the id, false until setLearnPlanShown(id)
        // runs.
        return learnPlanPrefs.getBoolean("ishow_" + id, false);
    }

    public void setLearnPlanShown(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 27770, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        learnPlanPrefs.edit().putBoolean("ishow_" + id, true).apply();
    }

    public long getHomeAdShowTime(String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27676, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Per prefix only, with no uid, so the value is shared across all accounts on the device.
        return homeDataPrefs.getLong("home_ad_show_time_" + prefix, 0);
    }

    public void setHomeAdShowTime(String prefix, long showTime) {
        if (PatchProxy.proxy(new Object[]{prefix, new Long(showTime)}, this, changeQuickRedirect, false, 27677, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putLong("home_ad_show_time_" + prefix, showTime).apply();
    }

    public int getHomeAdShowCount(String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27685, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Per prefix, 0 until setHomeAdShowCount stores a value.
        return homeDataPrefs.getInt("home_ad_show_count_" + prefix, 0);
    }

    public void setHomeAdShowCount(String prefix, int count) {
        if (PatchProxy.proxy(new Object[]{prefix, new Integer(count)}, this, changeQuickRedirect, false, 27686, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        homeDataPrefs.edit().putInt("home_ad_show_count_" + prefix, count).apply();
    }

    public int getHomeAdShowNumber(String prefix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27682, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Per prefix, 0 before the first increment or right after a reset.
        return homeDataPrefs.getInt("home_ad_show_number_" + prefix, 0);
    }

    public void incrementHomeAdShowNumber(String prefix) {
        if (PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27683, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        int number = getHomeAdShowNumber(prefix);
        // Read, increment, write: 0 becomes 1. resetHomeAdShowNumber puts it back to 0.
        homeDataPrefs.edit().putInt("home_ad_show_number_" + prefix, ++number).apply();
    }

    public void resetHomeAdShowNumber(String prefix) {
        if (PatchProxy.proxy(new Object[]{prefix}, this, changeQuickRedirect, false, 27684, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        homeDataPrefs.edit().putInt("home_ad_show_number_" + prefix, 0).apply();
    }

    public String getSavedUserPad() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27648, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // The empty string means nothing was saved.
        return commonPrefs.getString("save_user_pad", "");
    }

    public void setSavedUserPad(String pad) {
        if (PatchProxy.proxy(new Object[]{pad}, this, changeQuickRedirect, false, 27649, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putString("save_user_pad", pad).apply();
    }

    public boolean isOpenDanMu() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27650, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true.
        return settingPrefs.getBoolean("open_dan_mu", true);
    }

    public void setOpenDanMu(boolean open) {
        if (PatchProxy.proxy(new Object[]{new Byte(open ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27651, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("open_dan_mu", open).apply();
    }

    public void setSignInNotify(String uid, boolean notify) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(notify ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27792, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putBoolean("key_sign_in_notify" + uid, notify).apply();
    }

    public boolean isKeySignInNotify(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27791, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Per uid, false until setSignInNotify stores true.
        return settingPrefs.getBoolean("key_sign_in_notify" + uid, false);
    }

    public long getSignInDoneShowTime(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27789, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // Stored in commonPrefs, while the other sign-in settings above and below live in
        // settingPrefs.
        return commonPrefs.getLong("key_sign_in_done_show_time" + uid, 0);
    }

    public void setSignInDoneShowTime(String uid, long showTime) {
        if (PatchProxy.proxy(new Object[]{uid, new Long(showTime)}, this, changeQuickRedirect, false, 27790, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putLong("key_sign_in_done_show_time" + uid, showTime).apply();
    }

    public int getSignInNotifyTime(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27795, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Defaults to 20 when the user never chose. setSignInNotifyTime writes its hour argument
        // to this key, and getKeySignInNotifyMinute supplies the minute, 0 by default.
        int defaultTime = 20;
        return settingPrefs.getInt("key_sign_in_notify_time" + uid, defaultTime);
    }

    public void setSignInNotifyTime(String uid, int hour) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(hour)}, this, changeQuickRedirect, false, 27793, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putInt("key_sign_in_notify_time" + uid, hour).apply();
    }

    public int getKeySignInNotifyMinute(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27796, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return settingPrefs.getInt("key_sign_in_notify_minute" + uid, 0);
    }

    public void setSignInNotifyMinute(String uid, int minute) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(minute)}, this, changeQuickRedirect, false, 27794, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }


        settingPrefs.edit().putInt("key_sign_in_notify_minute" + uid, minute).apply();
    }

    public int getShowViews() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27696, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Defaults to 0.
        return settingPrefs.getInt("key_showviews", 0);
    }

    public void setShowViews(int showViews) {
        if (PatchProxy.proxy(new Object[]{new Integer(showViews)}, this, changeQuickRedirect, false, 27695, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        settingPrefs.edit().putInt("key_showviews", showViews).apply();
    }

    public boolean isKeyShowGameNew() {
        // Has no PatchProxy check, unlike its setter; defaults to true.
        return settingPrefs.getBoolean("key_show_game_new", true);
    }

    public void setKeyShowGameNew(boolean showGameNew) {
        if (PatchProxy.proxy(new Object[]{new Byte(showGameNew ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27803, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Written with commit.
        settingPrefs.edit().putBoolean("key_show_game_new", showGameNew).commit();
    }

    public boolean isOpenBbkCheck() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27635, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false.
        return settingPrefs.getBoolean("is_open_bbk_check", false);
    }

    public boolean isShowHomeDoubleClick() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27633, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Set-once flag: markHomeDoubleClickShown only ever writes true.
        return commonPrefs.getBoolean("is_show_home_double_click", false);
    }

    public void markHomeDoubleClickShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("is_show_home_double_click", true).apply();
    }

    public boolean isClickNewWordGuide() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27599, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to true until setClickNewWordGuide stores false.
        return commonPrefs.getBoolean("click_new_word_guide", true);
    }

    public void setClickNewWordGuide(boolean clickGuide) {
        if (PatchProxy.proxy(new Object[]{new Byte(clickGuide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27600, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("click_new_word_guide", clickGuide).apply();
    }

    public int getMiniShowed(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27764, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // Per uid, 0 until setMiniShowed stores a value.
        return commonPrefs.getInt("mini_showed" + uid, 0);
    }

    public void setMiniShowed(String uid, int showed) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(showed)}, this, changeQuickRedirect, false, 27763, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putInt("mini_showed" + uid, showed).apply();
    }

    public boolean isFlagSet(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 27766, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A flag for any key the caller chooses. It shares the commonPrefs namespace with every
        // other key there, so a name matching one of them reads or overwrites that entry.
        return commonPrefs.getBoolean(key, false);
    }

    public void setFlag(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 27765, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean(key, true).apply();
    }

    public boolean isInitialized() {
        // Lets callers check that init has run: commonPrefs is assigned there, and false means
        // every accessor using it would throw.
        return commonPrefs != null;
    }

    /**
     * 存储格式为 "天数_时长"
     */
    public int getUseAppTimeDays(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27645, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The value is "days_total" as written by setUseAppTime. An absent value returns 0, and
        // the part before the underscore is parsed, so "3_5400" gives 3.
        String days = commonPrefs.getString("use_app_time" + uid, "");
        if (FZUtils.isNullOrEmpty(days)) return 0;
        return Integer.parseInt(days.split("_")[0]);
    }

    public long getUseAppTimeTotal(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27646, new Class[]{String.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }

        String times = commonPrefs.getString("use_app_time" + uid, "");
        if (FZUtils.isNullOrEmpty(times)) return 0;
        // Takes the part after the underscore, so "3_5400" gives 5400. The value has to come from
        // setUseAppTime, since nothing here catches a parse failure.
        return Long.parseLong(times.split("_")[1]);
    }

    public void setUseAppTime(String uid, int days, long time) {
        if (PatchProxy.proxy(new Object[]{uid, new Integer(days), new Long(time)}, this, changeQuickRedirect, false, 27647, new Class[]{String.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Joins the two numbers with the underscore that both getters split on: days 3 and time
        // 5400 store "3_5400".
        commonPrefs.edit().putString("use_app_time" + uid, days + "_" + time).apply();
    }

    public long getDailyTipTime(String uid) {
        // Has no PatchProxy check; 0 until setDailyTipTime stores a value.
        return commonPrefs.getLong("daily_tip_time" + uid, 0);
    }

    public void setDailyTipTime(String uid, long time) {
        commonPrefs.edit().putLong("daily_tip_time" + uid, time).apply();
    }

    public void setDailyTipCount(String uid, int count) {
        // Per uid in commonPrefs, written with apply and no PatchProxy check.
        commonPrefs.edit().putInt("daily_tip_count" + uid, count).apply();
    }

    public void setUseAppTimeReport(String uid, boolean report) {
        if (PatchProxy.proxy(new Object[]{uid, new Byte(report ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 27644, new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        commonPrefs.edit().putBoolean("use_app_time_report" + uid, report).apply();
    }

    public boolean isUseAppTimeReport(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, this, changeQuickRedirect, false, 27643, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Defaults to false.
        return commonPrefs.getBoolean("use_app_time_report" + uid, false);
    }

    public void setSelectGrade(int grade) {
        if (PatchProxy.proxy(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 27642, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Per string uid in settingPrefs. setUserSelectGrade below uses a different key in
        // commonPrefs, so the two values are independent.
        settingPrefs.edit().putInt("is_select_grade" + uid, grade).apply();
    }

    public int getSelectGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27641, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // -1 means nothing has been selected for this user.
        return settingPrefs.getInt("is_select_grade" + uid, -1);
    }

    public void setUserSelectGrade(int grade) {
        if (PatchProxy.proxy(new Object[]{new Integer(grade)}, this, changeQuickRedirect, false, 27640, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        commonPrefs.edit().putInt("key_user_select_grade" + uid, grade).apply();
    }

    public int getUserSelectGrade() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27639, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Also -1 while this user has stored nothing.
        return commonPrefs.getInt("key_user_select_grade" + uid, -1);
    }

    /**
     * 1: 按年级筛选, 其他: 按难度筛选
     */
    public int getUserSelectType() {
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Has no PatchProxy check and returns 0 when unset; under the rule above, 0 means
        // filtering by difficulty.
        return commonPrefs.getInt("key_user_select_type" + uid, 0);
    }

    public void setUserSelectEvaluation(int evaluation) {
        if (PatchProxy.proxy(new Object[]{new Integer(evaluation)}, this, changeQuickRedirect, false, 27638, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        commonPrefs.edit().putInt("key_user_select_evaluation" + uid, evaluation).apply();
    }

    public int getUserSelectEvaluation() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27637, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        String uid = FZLoginManager.getInstance().getUser().getStringUid();
        // Defaults to -1.
        return commonPrefs.getInt("key_user_select_evaluation" + uid, -1);
    }

    public boolean isSubscribeNewsChanged(int type, int id) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(id)}, this, changeQuickRedirect, false, 27781, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // Builds "type_id", so type 2 and id 7 give "2_7", and compares it with the stored id.
        String newId = type + "_" + id;
        String oldId = commonPrefs.getString("subcribe_news_id", null);
        // Reported as changed when nothing is stored or the strings differ; equal strings give
        // false.
        return oldId == null || !oldId.equals(newId);
    }

    /**
     * True once init has opened the preference files.
     */
    public boolean isCommonPrefsReady() {
        return commonPrefs != null;
    }

    public void setFirstInstall(boolean firstInstall) {
        // Has no PatchProxy check; stored in settingPrefs.
        settingPrefs.edit().putBoolean("is_first_install", firstInstall).apply();
    }

    /**
     * The main tab last shown, as saved by setMainTab; 0 before any.
     */
    public int getCurrentId() {
        return settingPrefs.getInt("key_main_tab", 0);
    }

    public void setMainTab(int tab) {
        // Writes the key that getCurrentId reads.
        settingPrefs.edit().putInt("key_main_tab", tab).apply();
    }

    public int getGrade() {
        // Reads "key_grade_level", the key setGradeLevel writes; 0 when unset.
        return settingPrefs.getInt("key_grade_level", 0);
    }

    public void setGradeLevel(int level) {
        settingPrefs.edit().putInt("key_grade_level", level).apply();
    }

    public int getDifLevel() {
        // Reads the key setDifficultyLevel writes; 0 when unset.
        return settingPrefs.getInt("key_difficulty_level", 0);
    }

    public void setDifficultyLevel(int level) {
        settingPrefs.edit().putInt("key_difficulty_level", level).apply();
    }

    public int getLevelMode() {
        // Reads "key_level_type", which setLevelType writes; 0 when unset.
        return settingPrefs.getInt("key_level_type", 0);
    }

    public void setLevelType(int type) {
        settingPrefs.edit().putInt("key_level_type", type).apply();
    }

    public int getGradeIndex() {
        // Defaults to 0; setGradeIndex writes the same key.
        return settingPrefs.getInt("key_grade_index", 0);
    }

    public void setGradeIndex(int index) {
        settingPrefs.edit().putInt("key_grade_index", index).apply();
    }

    public int getAdTriggerCount(String adId) {
        // Per adId in homeDataPrefs, 0 until the first increase.
        return homeDataPrefs.getInt("ad_trigger_count_" + adId, 0);
    }

    public void increaseAdTriggerCount(String adId) {
        // Read plus one, then written back. This count never resets by date, unlike the today
        // count below.
        homeDataPrefs.edit().putInt("ad_trigger_count_" + adId, getAdTriggerCount(adId) + 1).apply();
    }

    /**
     * Shows of the ad today; a count stored on an earlier day reads as 0.
     */
    public int getAdTodayCount(String adId) {
        // The timestamp saved with the count decides freshness: if it is not from today, including
        // the default 0, the count reads as 0, so a count of 4 left yesterday reads as 0.
        if (!FZUtils.isSameDay(homeDataPrefs.getLong("ad_today_time_" + adId, 0), System.currentTimeMillis())) {
            return 0;
        }
        return homeDataPrefs.getInt("ad_today_count_" + adId, 0);
    }

    public void increaseAdTodayCount(String adId) {
        // Writes the incremented count and the current time in one edit, so both keys change
        // together; after a day change the stored 4 is replaced by 1 with a new time.
        homeDataPrefs.edit().putInt("ad_today_count_" + adId, getAdTodayCount(adId) + 1)
                .putLong("ad_today_time_" + adId, System.currentTimeMillis()).apply();
    }

    public void setProtectEyesEnabled(boolean enabled) {
        // Has no PatchProxy check; a device-wide boolean in settingPrefs.
        settingPrefs.edit().putBoolean("key_protect_eyes_enabled", enabled).apply();
    }

    public boolean isDoubleHintShown() {
        // Defaults to false.
        return homeDataPrefs.getBoolean("key_double_hint_shown", false);
    }

    public boolean hasShownExclusiveReport(String id) {
        // Stored in learnPlanPrefs per id, false until setExclusiveReportShown(id) runs.
        return learnPlanPrefs.getBoolean("exclusive_report_shown_" + id, false);
    }

    public void setExclusiveReportShown(String id) {
        learnPlanPrefs.edit().putBoolean("exclusive_report_shown_" + id, true).apply();
    }

    public boolean isNewWordsDividerHidden() {
        return commonPrefs.getBoolean("key_new_words_divider_hidden", false);
    }

    public boolean isOCourseGuideShown() {
        return commonPrefs.getBoolean("key_o_course_guide_shown", false);
    }

    public long getFirstDubTime(String uid) {
        // Per uid in dubPrefs, 0 while absent.
        return dubPrefs.getLong("first_dub_time_" + uid, 0);
    }

    public int getDayFreeGradeTimes(String uid) {
        return dubPrefs.getInt("day_free_grade_times_" + uid, 0);
    }

    public void setDownGradeNoRemind(String uid) {
        // Set-once per uid: only true is written, and isDownGradeNoRemind defaults to false.
        dubPrefs.edit().putBoolean("down_grade_no_remind_" + uid, true).apply();
    }

    public boolean isDownGradeNoRemind(String uid) {
        return dubPrefs.getBoolean("down_grade_no_remind_" + uid, false);
    }

    public String getLoginToken() {
        // The empty string means nothing was stored under this key.
        return commonPrefs.getString("key_login_token", "");
    }

    public void setUserValue(String uid, String value) {
        // Per uid with an underscore, written with apply.
        commonPrefs.edit().putString("user_value_" + uid, value).apply();
    }

    public void setUserCache(String uid, String cache) {
        commonPrefs.edit().putString("user_cache_" + uid, cache).apply();
    }

    public boolean isLearnReportFirstLoad(String uid) {
        // Defaults to true, so the first read for a new uid reports a first load.
        return learnPlanPrefs.getBoolean("learn_report_first_load_" + uid, true);
    }

    public void setLearnReportFirstLoad(String uid, boolean firstLoad) {
        learnPlanPrefs.edit().putBoolean("learn_report_first_load_" + uid, firstLoad).apply();
    }

    public void setLearnReportScore(int score) {
        learnPlanPrefs.edit().putInt("learn_report_score", score).apply();
    }

    public int getMsgGuideState() {
        // Stored in groupPrefs, 0 until setMsgGuideState writes a state.
        return groupPrefs.getInt("key_msg_guide_state", 0);
    }

    public void setMsgGuideState(int state) {
        groupPrefs.edit().putInt("key_msg_guide_state", state).apply();
    }

    public boolean isBirthdayShown() {
        return commonPrefs.getBoolean("key_birthday_shown", false);
    }

    public boolean isHomeGuideShown() {
        // Defaults to false; setHomeGuideShown writes the same key.
        return homeDataPrefs.getBoolean("key_home_guide_shown", false);
    }

    public void setHomeGuideShown(boolean shown) {
        homeDataPrefs.edit().putBoolean("key_home_guide_shown", shown).apply();
    }

    public int getHomeVersion() {
        // Defaults to 0.
        return homeDataPrefs.getInt("key_home_version", 0);
    }

    public void setUserCount(int count) {
        commonPrefs.edit().putInt("key_user_count", count).apply();
    }

    public boolean canLoadMore(String uid) {
        // Defaults to true per uid.
        return commonPrefs.getBoolean("can_load_more_" + uid, true);
    }

    public int getLessonIndex() {
        return learnPlanPrefs.getInt("key_lesson_index", 0);
    }

    public boolean isTeenagerMode() {
        return settingPrefs.getBoolean("key_teenager_mode", false);
    }

    public String getUserLevel(int uid) {
        // Takes an int uid, appended as decimal digits, so 12 gives "user_level_12"; an empty
        // string while unset.
        return settingPrefs.getString("user_level_" + uid, "");
    }

    public void setUserLevel(int uid, String level) {
        settingPrefs.edit().putString("user_level_" + uid, level).apply();
    }

    public int getStage() {
        // Defaults to 0.
        return settingPrefs.getInt("key_stage", 0);
    }

    public void setGuideSelected(boolean selected) {
        settingPrefs.edit().putBoolean("key_guide_selected", selected).apply();
    }

    public boolean isWordBookEnabled() {
        // Defaults to false.
        return settingPrefs.getBoolean("key_word_book_enabled", false);
    }

    /**
     * True when setIsEvaluate stored 1 for the current user.
     */
    public boolean isEvaluateEnabled() {
        return commonPrefs.getInt("key_is_evaluate" + FZLoginManager.getInstance().getUser().uid, 0) == 1;
    }
}
