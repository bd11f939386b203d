/*
 * Album presenter variant in which every video in the inherited videos list can be selected, with
 * its selected state taken from the class task list.
 */
package refactor.business.main.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.main.contract.FZCourseAlbumContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.model.bean.FZICourseVideo;

/**
 * 专辑视频均可选择，选中状态取自班级任务
 */
public class FZCourseAlbumTaskPresenter extends FZCourseAlbumPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZCourseAlbumTaskPresenter(FZCourseAlbumContract.View v, FZMainModel fzMainModel,
                                      String bookId, boolean isNeedCourseVideo, int centerType) {
        // Passes empty strings and false for the parent's last three arguments.
        super(v, fzMainModel, bookId, isNeedCourseVideo, centerType, "", "", false);
    }

    @Override
    public void markSelectableVideos() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38165, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each video is marked selectable and marked selected only when the ClassTaskModel
        // singleton holds a task with that video's id.
        for (FZICourseVideo iCourseVideo : videos) {
            iCourseVideo.setIsCanSelect(true);
            iCourseVideo.setIsSelected(ClassTaskModel.getInstance().containsTask(iCourseVideo.getId()));
        }
    }
}
