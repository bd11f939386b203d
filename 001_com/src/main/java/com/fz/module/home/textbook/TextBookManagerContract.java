/*
 * Pairs the textbook management screen with its presenter. The view is a paged list that shows the
 * title and supplies the two status labels the presenter writes onto books. The presenter serves
 * the book list, paging, edit mode and the actions on selected books.
 */
package com.fz.module.home.textbook;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.ui.refreshview.IListView;
import com.fz.module.home.common.bean.ICourseVideo;

import java.util.List;

public interface TextBookManagerContract {

    interface View extends IBaseView<Presenter>, IListView {

        String getLearningLabel();

        String getUpdatingLabel();

        void setTitle(String title);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 切换到编辑状态
         */
        void setEditMode(boolean editMode);

        /**
         * 获取书籍列表
         */
        List<ICourseVideo> getVideos();

        /**
         * 加载更多
         */
        void loadMore();

        /**
         * 设置为正在学习
         */
        void setLearning();

        /**
         * 删除当前书籍
         */
        void removeSelected();

    }

}
