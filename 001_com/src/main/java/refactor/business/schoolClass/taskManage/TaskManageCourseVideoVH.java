/*
 * Grid item for one course video in the task list. It reuses FZBaseCourseVideoVH's binding and
 * then hides that base's count and icon views.
 */
package refactor.business.schoolClass.taskManage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;

/**
 * Function: 课时视频列表项
 */

public class TaskManageCourseVideoVH extends FZBaseCourseVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 44324, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The adapter's untyped call is cast to FZICourseVideo, so any other item type throws
        // ClassCastException.
        bindData((FZICourseVideo) obj, i);
    }

    @Override
    public void bindData(FZICourseVideo courseVideo, int i) {
        if (PatchProxy.proxy(new Object[]{courseVideo, new Integer(i)}, this, changeQuickRedirect, false, 44322, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Hiding after the base binding means both views end up gone, whatever the base set them
        // to.
        super.bindData(courseVideo, i);
        // GONE, so the count and icon take no space in the task list.
        this.mTvCount.setVisibility(View.GONE);
        this.mImgIcon.setVisibility(View.GONE);
    }
}
