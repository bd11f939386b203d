/*
 * Declares the MVP pair for the lesson main screen: the view shows loading, the task info or an
 * error, and the presenter exposes the loaded day list.
 */
package com.fz.module.lightlesson.lessonMain;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;

import java.util.List;

public interface LightLessonMainContact {

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showTaskInfo(FZClassTaskEntity data);

        void showError();
    }


    interface Presenter extends IBasePresenter {
        List<FZClassTaskEntity.FZDayInfo> getDayList();
    }
}
