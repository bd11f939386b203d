/*
 * Binds one course video row in an album-adding list, marking the course whose id equals the given
 * playing id with a fixed label and giving every other course its standard tag. bindData casts the
 * item to FZICourseVideo and delegates to bindCourseVideo, which also reports a one-time exposure
 * to the listener.
 */
package refactor.business.main.view.viewholder;

import android.graphics.Rect;
import android.view.View;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.baseUi.FZCourseTag;

public class AddAlbumCourseVH extends FZBaseCourseVideoVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Id compared against each bound course; null or empty means no course gets the fixed label.
     */
    private String playingId;
    private OnItemExposeListener exposeListener;

    public AddAlbumCourseVH(String playingId, OnItemExposeListener listener) {
        this.playingId = playingId;
        this.exposeListener = listener;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 39507, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindCourseVideo((FZICourseVideo) obj, position);
    }


    @Override
    public void bindCourseVideo(FZICourseVideo course, int position) {
        if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 39505, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindCourseVideo(course, position);
        // FZUtils.isEmpty runs before equals, so a null playingId never reaches the equals call.
        if (!FZUtils.isEmpty(playingId) && playingId.equals(course.getId())) {
            mTvTag.setVisibility(View.VISIBLE);
            mTvTag.setText("正在打卡");
            mTvTag.setBackgroundResource(2131231291);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
            FZCourseTag.bindTagView(course, mTvTag);
        }
        // isFirst is cleared before the visibility test, so each course is checked for exposure at
        // most once, on its first bind, even if it was off screen then.
        if (exposeListener != null && course.isFirst()) {
            course.setFirst(false);
            Rect rect = new Rect();
            final boolean b = itemView.getGlobalVisibleRect(rect);
            // getGlobalVisibleRect returns true when any part is on screen; the row counts as
            // exposed only if its full height or full width is visible, e.g. a 300px-high row with
            // all 300px showing.
            final boolean wholeHeightVisible = rect.height() == itemView.getMeasuredHeight();
            final boolean wholeWidthVisible = rect.width() == itemView.getMeasuredWidth();
            if (b && (wholeHeightVisible || wholeWidthVisible)) {
                exposeListener.onItemExpose(true, position);
            }
        }
    }
}
