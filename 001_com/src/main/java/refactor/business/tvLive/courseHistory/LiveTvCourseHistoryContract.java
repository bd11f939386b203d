/*
 * Pairs the course-history list view with its presenter, both reusing the generic list-data
 * contract with untyped Object items.
 */
package refactor.business.tvLive.courseHistory;

import refactor.common.base.FZListDataContract;

/**
 * Desc: 点播课程列表契约类
 */
public interface LiveTvCourseHistoryContract {
    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {
    }
}
