/*
 * Holds one dubbing evaluation report with its scores and its raw grade result string. The
 * evalueType code decides whether the report is app-generated or usable. getGradeResultBean parses
 * the raw string once through a caller-supplied GradeEngine and keeps the parsed object in
 * gradeResultBean.
 */
package refactor.business.dub.model.bean;

import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class FZDubReport implements  FZBean, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String dubCount ;
    public String caption ;
    public String captionZh ;
    public String gradeResult;
    public int totalScore ;
    public int index ;
    public String audioKey ;
    public int evalueType ;//0:数据错误 1:词或句子,无音检结果 2:分段 12:遗留无评测,可能无caption,captionZh字段 22:遗留有评测可以空转

    public GradeResult gradeResultBean;

    public boolean isAppReport(){
        return evalueType == 2;
    }

    public boolean isUsableReport(){
        return evalueType == 2 || evalueType == 22;
    }

    /**
     * Returns null without storing anything when gradeResult is null or empty. Otherwise the
     * engine passed on the first call does the parsing, and every later call returns that stored
     * object whichever engine it is given. A gradeResultBean set directly on the public field is
     * returned in the same way.
     */
    public GradeResult getGradeResultBean(GradeEngine gradeEngine) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gradeEngine}, this, changeQuickRedirect, false, 31338, new Class[]{GradeEngine.class}, GradeResult.class);
        if (proxy.isSupported) {
            return (GradeResult) proxy.result;
        }
        if (FZUtils.isNullOrEmpty(this.gradeResult)) {
            return null;
        }
        if (this.gradeResultBean == null) {
            this.gradeResultBean = gradeEngine.parserResult(this.gradeResult);
        }
        return this.gradeResultBean;
    }

}
