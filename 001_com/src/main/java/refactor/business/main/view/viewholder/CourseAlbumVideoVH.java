/*
 * Binds a course video row inside an album, copying the album's purchase state into each FZCourse
 * before its tag is drawn, so the tag reflects whether the album was bought. The selection
 * listener goes to FZCourseVideoVH. bindData delegates to bindCourseVideo, which also fires a
 * one-time exposure report.
 */
package refactor.business.main.view.viewholder;

import android.graphics.Rect;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZCourse;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZCourseTag;

public class CourseAlbumVideoVH extends FZCourseVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed for the life of the holder and copied into every FZCourse bound through it.
     */
    private boolean albumBought;
    private OnItemExposeListener exposeListener;

    public CourseAlbumVideoVH(OnSelectListener onSelectListener, boolean albumBought, OnItemExposeListener listener) {
        super(onSelectListener);
        this.albumBought = albumBought;
        this.exposeListener = listener;
    }

    @Override
    public void bindData(FZICourseVideo obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39510, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourseVideo(obj, position);
    }

    @Override
    public void bindCourseVideo(FZICourseVideo data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 39508, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindCourseVideo(data, position);

        if (data instanceof FZCourse) {
            FZCourse course = (FZCourse) data;
            // Writes into the shared model object, so the value stays on the course after this
            // bind: 1 when bought, 0 otherwise.
            if (albumBought) {
                course.album_isbuy = 1;
            } else {
                course.album_isbuy = 0;
            }
            FZCourseTag.bindCourseTag(course, mTvTag);
        } else {
            // Items that are not FZCourse get the general tag without any purchase flag.
            FZCourseTag.bindTagView(data, mTvTag);
        }

        // One-shot exposure rule: the first bind clears isFirst, then reports only if the row's
        // full height or full width is visible.
        if (exposeListener != null && data.isFirst()) {
            data.setFirst(false);
            Rect rect = new Rect();
            final boolean b = itemView.getGlobalVisibleRect(rect);
            final boolean wholeHeightVisible = rect.height() == itemView.getMeasuredHeight();
            final boolean wholeWidthVisible = rect.width() == itemView.getMeasuredWidth();
            if (b && (wholeHeightVisible || wholeWidthVisible)) {
                exposeListener.onItemExpose(true, position);
            }
        }
    }
}
