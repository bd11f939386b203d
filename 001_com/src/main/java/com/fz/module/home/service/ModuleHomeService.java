/*
 * Declares the home module's router-provided service. Through it the host supplies a
 * course-selection repository, a bridge to the older code, and the three storage DAOs. It also
 * nests two contracts: one for a course that can be selected, shown by title, cover, subtitle and
 * finished state, and one for the repository that adds, removes, counts and limits the selected
 * courses.
 */
package com.fz.module.home.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.module.storage.courseTitle.ICourseTitleDao;
import com.fz.module.storage.remark.IRemarkDao;
import com.fz.module.storage.searchHistory.ISearchHistoryDao;

/**
 * 首页service
 *
 */

public interface ModuleHomeService extends IProvider{

    void setSelectCourseRepository(SelectCourseRepository repository);

    /**
     * 与老代码通信的接口
     */
    void setCompatService(ModuleHomeCompatService service);

    /**
     * 初始化module dao
     */
    void initStorage(ICourseTitleDao courseTitleDao,
                     IRemarkDao remarkDao,
                     ISearchHistoryDao searchHistoryDao);

    /**
     * 被选课程的接口
     */
    interface ISelectCourse{
        boolean isSelected();

        String getTitle();

        String getCoverUrl();

        String getSubtitle();

        boolean isFinished();
    }

    /**
     * 添加课程
     */
    interface SelectCourseRepository{

        /**
         * 添加一个被选课程
         */
        void addSelectCourse(ISelectCourse course);

        /**
         * 移除一个被选课程
         */
        void removeCourse(String id);

        /**
         * 是否可以选课
         */
        boolean isSelectEnabled();

        /**
         * 当前已选课程的个数
         */
        int getSelectCount();

        /**
         * 是否包含该课程
         */
        boolean containsCourse(String id);

        /**
         * 获取允许的最大课程限额
         */
        int getMaxCount();
    }

}
