package com.fz.module.lightlesson.detail;

import android.view.View;

/**
 * 导航栏
 */
public interface CourseDetailContract$NavigationBar {
    /**
     * 获取返回的view
     */
    View getBackView();

    /**
     * 获取标题view
     */
    View getTitleView();

    /**
     * 获取更多view
     */
    View getMoreView();
}
