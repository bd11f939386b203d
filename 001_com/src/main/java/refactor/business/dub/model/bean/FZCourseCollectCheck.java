/*
 * Carries the single collect flag for a course, with the values given in the field comment.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZCourseCollectCheck implements FZBean {
    public int is_collect; //0 未收藏 1已收藏
}
