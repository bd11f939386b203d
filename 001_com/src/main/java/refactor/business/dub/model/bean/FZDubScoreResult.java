/*
 * Carries one dubbing score result: a graded flag, the total, accuracy, fluency and integrity
 * scores, an error-word count, a total-only flag and a visible value, with getScore packing part
 * of them into one string.
 */
package refactor.business.dub.model.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

/**
 * 配音打分结果
 */
@SuppressWarnings("unused")
public class FZDubScoreResult implements FZBean, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isGraded;
    public int totalScore;
    public int accuracy;
    public int fluency;
    public int integrity;
    public int errorWordCount;
    public boolean isOnlyTotalScore;
    public int visible = 0;

    /**
     * Joins total, accuracy, fluency, integrity and visible with commas, so 85, 90, 80, 100 and 0
     * give "85,90,80,100,0"; isGraded, errorWordCount and isOnlyTotalScore are left out.
     */
    public String getScore() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31339, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }

        return this.totalScore + "," + this.accuracy + "," + this.fluency + "," + this.integrity + "," + visible;
    }
}
