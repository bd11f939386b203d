/*
 * Adds only Serializable to the home course type; FZContestDetail keeps its course list as this
 * type.
 */
package refactor.business.contest.model.bean;

import java.io.Serializable;

import refactor.business.main.model.bean.FZHomeWrapper;

public class FZContestCourse extends FZHomeWrapper.Course implements Serializable {
}
