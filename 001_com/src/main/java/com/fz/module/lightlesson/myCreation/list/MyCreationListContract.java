package com.fz.module.lightlesson.myCreation.list;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;

public interface MyCreationListContract {

    /**
     * Describe:我的作品列表
     */
    interface Presenter extends ListDataContract.Presenter<LessonWorkWallEntity> {
        /**
         * 加载分页
         * @param page 页面
         */
        void loadPage(int page);

        /**
         * 获取课程ID
         * @return 课程ID
         */
        String getCourseId();

        /**
         * 标记评论为已读
         * @param workId 作品Id
         * @param commentId 评论Id
         */
        void markCommentRead(String workId, String commentId);
    }

    /**
     * Describe:我的作品列表
     */
    interface View extends ListDataContract.View<Presenter> {

        /**
         * 刷新列表
         */
        void refreshList();
    }
}
