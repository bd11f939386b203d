/*
 * Response bean carrying one int flag read from a course collect check.
 */
package refactor.business.dub.model.bean;

import refactor.common.base.FZBean;

public class FZCourseCollectCheckBean implements FZBean {

    /**
     * is_collect : 是否已收藏
     */
    public int is_collect;
}
