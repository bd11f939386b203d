/*
 * A lazily created singleton that stores home-page prompt state. It reads and writes booleans and
 * one string in its own private preferences file, opened from the application object on the first
 * getInstance call. The game badge, birthday advert and login type methods read and write through
 * FZPreferenceHelper and never touch that file. Writes use apply(), so later reads in the same
 * process see the new value at once, while the disk write happens in the background.
 */
package refactor.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilavex.peiyin.IShowDubbingApplication;

/**
 * 首页与“我的”页的一次性提示状态，存于 file_home_config。
 * 登录方式、生日广告与新比赛标记沿用 FZPreferenceHelper 和 file_setting 中已有的值。
 */
public class HomeConfig {
    /**
     * Set only inside the synchronized getInstance, so every caller shares this one object and its
     * preferences handle.
     */
    private static HomeConfig instance;
    private final SharedPreferences prefs;

    private HomeConfig(Context context) {
        prefs = context.getSharedPreferences("file_home_config", Context.MODE_PRIVATE);
    }

    /**
     * The synchronized modifier keeps two threads that call this at the same time from each
     * building an instance.
     */
    public static synchronized HomeConfig getInstance() {
        if (instance == null) {
            instance = new HomeConfig(IShowDubbingApplication.getInstance());
        }
        return instance;
    }

    public void setMeOpened(boolean opened) {
        // This is the only method here that writes key_me_opened, and this class has no getter for
        // it.
        prefs.edit().putBoolean("key_me_opened", opened).apply();
    }

    /**
     * 比赛入口的“新”标记，点开比赛后由 setGameNew(false) 或 FZPreferenceHelper.setKeyShowGameNew(false) 清除
     */
    public boolean isGameNew() {
        return FZPreferenceHelper.getInstance().isKeyShowGameNew();
    }

    public void setGameNew(boolean gameNew) {
        FZPreferenceHelper.getInstance().setKeyShowGameNew(gameNew);
    }

    /**
     * 今年是否已展示过生日广告
     */
    public boolean isBirthdayAdShown() {
        return FZPreferenceHelper.getInstance().isBirthdayAdShownThisYear();
    }

    /**
     * 已展示过的首页广告id，未展示过时为空串
     */
    public String getShownAdvertId() {
        return prefs.getString("key_shown_advert_id", "");
    }

    /**
     * 会员到期前 days 天的提示是否已展示过
     */
    public boolean isVipExpireTipShown(int days) {
        // The key carries the day count, so each threshold is tracked on its own: days 7 reads
        // key_vip_expire_tip_7, and days 3 reads key_vip_expire_tip_3. The setter below only
        // writes true, so nothing here resets a tip once it has been shown.
        return prefs.getBoolean("key_vip_expire_tip_" + days, false);
    }

    public void setVipExpireTipShown(int days) {
        prefs.edit().putBoolean("key_vip_expire_tip_" + days, true).apply();
    }

    public boolean isLearnPlanGuideShown() {
        return prefs.getBoolean("key_learn_plan_guide_shown", false);
    }

    public void setLearnPlanGuideShown(boolean shown) {
        prefs.edit().putBoolean("key_learn_plan_guide_shown", shown).apply();
    }

    public boolean isCooperateGuideShown() {
        return prefs.getBoolean("key_cooperate_guide_shown", false);
    }

    public void setCooperateGuideShown(boolean shown) {
        prefs.edit().putBoolean("key_cooperate_guide_shown", shown).apply();
    }

    /**
     * 最后一次登录的方式：1、5 手机号，2 QQ，3 微博，4 微信
     */
    public String getLastLoginType() {
        return FZPreferenceHelper.getInstance().getLoginType();
    }

    public void setLastLoginType(String type) {
        FZPreferenceHelper.getInstance().setLoginType(type);
    }
}
