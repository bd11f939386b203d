/*
 * Carries a user's evaluation status, filled from JSON by Gson through the SerializedName key on
 * each private field. The accessors read and write the fields directly, except getLevel, which
 * turns the stored string level into an int on each call.
 */
package refactor.business.dub.model.bean;

import com.fz.module.dub.data.IKeep;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.utils.FZUtils;

/**
 * @desc 测评信息
 */

public class EvaluateUserInfoEntity implements IKeep {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The flag and count fields are exposed as raw ints; no getter here turns them into booleans,
     * so callers compare the numbers themselves.
     */
    @SerializedName("is_evaluate")
    private int isEvaluate;
    @SerializedName("level")
    private String level;
    @SerializedName("report_id")
    private String reportId; //报告id
    @SerializedName("report_url")
    private String reportUrl; //报告h5链接
    @SerializedName("evaluate_finish")
    private int evaluateFinish;
    @SerializedName("month_times")
    private int monthTimes;

    public int getEvaluateFinish() {
        return evaluateFinish;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    /**
     * When PatchProxy reports the call as supported, its result is returned and the body is
     * skipped. Otherwise a level that FZUtils.isStringEmpty reports as empty gives -1, and any
     * other value is parsed on every call, so "3" gives 3 while a non-numeric string makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31326, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return FZUtils.isStringEmpty(this.level) ? -1 : Integer.parseInt(this.level);
    }

    public int getMonthTimes() {
        return monthTimes;
    }

    public String getReportId() {
        return this.reportId;
    }

    public String getReportUrl() {
        return this.reportUrl;
    }

    public void setEvaluateFinish(int evaluateFinish) {
        this.evaluateFinish = evaluateFinish;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    /**
     * Stores the raw string without checking it; parsing happens only in getLevel, so bad input
     * fails there and not here.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public void setMonthTimes(int monthTimes) {
        this.monthTimes = monthTimes;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
