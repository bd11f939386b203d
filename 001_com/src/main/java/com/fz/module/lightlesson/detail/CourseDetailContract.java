/*
 * Course detail screen contract. The header and navigation bar interfaces hand out their views so
 * the screen can bind them. The presenter loads the data and answers id and state queries. The
 * view switches between loading, content, error and empty states and can open a lesson or the dub
 * screen.
 */
package com.fz.module.lightlesson.detail;

import android.widget.ImageView;
import android.widget.TextView;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.DubDataEntity;

public interface CourseDetailContract {

    /**
     * 封面头部信息
     */
    interface HeaderView {
        /**
         * 获取封面的根view
         */
        android.view.View getRootView();

        ImageView getCoverImage();

        ImageView getBackImage();

        ImageView getShareImage();

        /**
         * 标题
         */
        TextView getTitleText();

        /**
         * 副标题
         */
        TextView getSubtitleText();

        /**
         * 播放按钮
         */
        ImageView getPlayImage();
    }

    /**
     * 导航栏
     */
    interface NavigationBar {
        /**
         * 获取返回的view
         */
        android.view.View getBackView();

        /**
         * 获取标题view
         */
        android.view.View getTitleView();

        /**
         * 获取更多view
         */
        android.view.View getMoreView();
    }

    /**
     * Besides loadData, the presenter answers for the course and lesson detail ids and three
     * flags: today's lesson, finished, and try-listen.
     */
    interface Presenter extends IBasePresenter {
        void loadData();

        String getCourseId();

        String getLessonDetailId();

        boolean isTodayLesson();

        boolean isFinished();

        boolean isTryListen();
    }

    interface View extends IBaseView<Presenter> {
        void showCourseDetail(CourseDetail courseDetail);

        void showContent();

        void showLoading();

        void hideLoading();

        void showError();

        void showEmpty();

        /**
         * Both navigation calls take all they pass on as arguments instead of asking the
         * presenter.
         */
        void showLessonDetail(String issueId, String lessonDetailId, String classId, String dubLessonId, boolean isTryListen, int level);

        void showDub(DubDataEntity dubDetailEntity, String bookId, String lessonNum, String dubConfigUrl);
    }
}
