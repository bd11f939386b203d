package com.fz.module.home.service;

/**
 * 连接老代码的功能
 *
 */

public interface ModuleHomeCompatService {

    /**
     * 直接设置tab的索引
     */
    void setTabIndex(int index);


    /**
     * 打开课程详情
     */
    void openCourse(String id);

    /**
     * 跳转到教材详情页
     */
    void openTextBook(String id);

    /**
     * 打开搜索
     */
    void openSearch(String searchKey);

}
