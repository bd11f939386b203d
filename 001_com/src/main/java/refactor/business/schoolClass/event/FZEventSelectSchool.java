/*
 * Event whose only field, school, holds the chosen SchoolAndArea and starts as null.
 */
package refactor.business.schoolClass.event;

import com.prilavex.peiyin.model.SchoolAndArea;

/**
 * 选择学校
 */
public class FZEventSelectSchool {
    public SchoolAndArea school;
}
