/*
 * Data holder pairing a graded course count with a list of course ids and a long time value.
 */
package refactor.business.dub.model.bean;

import java.util.List;

import refactor.common.base.FZBean;

public class DayFreeGradeCount implements FZBean{

    public int gradeCourseCount;
    public List<String> courseIdList;

    public long time;
}
