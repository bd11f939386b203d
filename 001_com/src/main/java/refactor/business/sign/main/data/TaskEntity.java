/*
 * Describes one task for display: identity, type and title, score and reward details, medal info,
 * jump target and action, progress text and a time window. The class has no JSON key annotations,
 * and every field has a setter. Two methods derive values, and both first offer the call to the
 * patch proxy. clickFinish turns a string flag into a boolean, and getRewardDesc builds reward
 * text only for time-limited tasks. The constants hold the string codes for task types, jump kinds
 * and states.
 */
package refactor.business.sign.main.data;

import com.fz.module.syncpractice.data.IKeep;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TaskEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type codes are strings, so compare them with equals. TYPE_TIME_LIMIT is "7", while the other
     * type values run from "1" to "6".
     */
    public static final String TYPE_TIME_LIMIT = "7";
    /**
     * Shares the value "5" with TYPE_RESULTS, so an equals check against either constant matches
     * the same string.
     */
    public static final String JUMP_EVALUATION = "5"; //跳转评价页
    public static final String TYPE_RESULTS = "5"; //跳转到堂作业成绩
    public static final String TYPE_MONTH = "6";
    public static final String TYPE_NEW = "1";
    public static final String TYPE_WEEK = "2";
    public static final String TYPE_CALLBACK = "3";//回调
    public static final String TYPE_DAY = "4";
    /**
     * Jump kinds run from "1" to "4", with JUMP_EVALUATION adding "5".
     */
    public static final String JUMP_SCHEME = "1";
    public static final String JUMP_H5 = "2";
    public static final String JUMP_PROGRAM = "3";
    public static final String JUMP_WINDOW = "4";
    /**
     * The state markers are words rather than digits, so they cannot collide with the type or jump
     * codes.
     */
    public static final String STATE_RECEIVE = "state_receive";//接收到数据状态
    public static final String STATE_COMPLETE = "state_complete";//完成状态
    public static final String STATE_START_COMPLETE = "state_start_complete";

    //点击就完成，不需要服务器去判定
    private String clickFinish;
    /**
     * Both default to 0 until set, and nothing in this class compares them with the current time.
     */
    private long startTime, endTime;

    private boolean isTimeLimit;//是否是限时任务

    private String id;

    private String medalName, medalImage;

    private String rewardPic;

    //是否需要验证
    private String taskFinish;


    private String type;

    private String title;
    private int score;

    private String rewardDesc;
    private int rewardNum;//奖励个数

    private String jump;//跳转地址

    private String action;//跳转类型

    private String progress;//进度    1/3

    private String integral;//积分    +10积分


    private String resultDescription;

    public String getAction() {
        return action;
    }

    /**
     * Reads the score field under a different name; setAddScore is its matching setter.
     */
    public int getAddScore() {
        return score;
    }

    /**
     * True only when clickFinish is exactly "1"; null, empty or "0" give false.
     */
    public boolean clickFinish() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45601, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "1".equals(clickFinish);
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getJump() {
        return jump;
    }

    public String getIntegral() {
        return integral;
    }

    public String getMedalImage() {
        return medalImage;
    }

    public String getMedalName() {
        return medalName;
    }

    public String getProgress() {
        return progress;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    /**
     * Returns null for tasks that are not time-limited. For a time-limited task, rewardDesc "Card"
     * with rewardNum 3 gives "Cardx3", and a rewardNum of 0 or less returns rewardDesc unchanged.
     * A null rewardDesc with a positive count becomes "nullx3" through string concatenation.
     */
    public String getRewardDesc() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45600, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (isTimeLimit()) {
            if (rewardNum > 0) {
                return rewardDesc + "x" + getRewardNum();
            }
            return rewardDesc;
        }
        return null;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public String getRewardPic() {
        return rewardPic;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTaskFinish() {
        return taskFinish;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * Written by setTimeLimit; it decides whether getRewardDesc returns text or null.
     */
    public boolean isTimeLimit() {
        return isTimeLimit;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAddScore(int score) {
        this.score = score;
    }

    public void setClickFinish(String clickFinish) {
        this.clickFinish = clickFinish;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public void setMedalImage(String medalImage) {
        this.medalImage = medalImage;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardPic(String rewardPic) {
        this.rewardPic = rewardPic;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTaskFinish(String taskFinish) {
        this.taskFinish = taskFinish;
    }

    public void setTimeLimit(boolean timeLimit) {
        isTimeLimit = timeLimit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
