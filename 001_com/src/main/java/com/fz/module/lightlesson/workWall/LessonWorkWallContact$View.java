package com.fz.module.lightlesson.workWall;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.module.lightlesson.data.entity.LessonMyWorkEntity;

import java.util.List;

public interface LessonWorkWallContact$View extends IBaseView<LessonWorkWallContact$Presenter> {

    void showEmpty();

    void showLoading(boolean show);

    /**
     * switchFirst tells the view whether to switch to the first volume right away.
     */
    void showVolumes(List<Volume> volumes, boolean switchFirst);

    /**
     * 显示我的作品
     */
    void showMyWork(LessonMyWorkEntity myWork);
}
