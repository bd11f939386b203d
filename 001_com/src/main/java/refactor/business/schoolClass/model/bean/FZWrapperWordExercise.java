/*
 * Bundles a course, a task, a grade and that task's word exercises into one serializable bean.
 */
package refactor.business.schoolClass.model.bean;

import java.io.Serializable;
import java.util.List;

import refactor.common.base.FZBean;

public class FZWrapperWordExercise implements FZBean, Serializable {
    public String courseId;
    public String coursrIdListStr;
    public String taskId;
    public List<FZWordExercise> wordExercises;
    public String grade;
}
