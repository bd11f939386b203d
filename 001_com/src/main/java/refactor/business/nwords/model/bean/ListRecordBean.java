/*
 * Mutable record of a text, a selection flag, a count and a grading result.
 */
package refactor.business.nwords.model.bean;

import com.fz.lib.lib_grade.CommonGradeResult;

public class ListRecordBean {
    public String text;
    public boolean selected;
    public int count;
    public CommonGradeResult gradeResult;
}
