/*
 * Binds a course video through the base course-video holder. When the video has a non-empty tag,
 * it then restyles the tag view with the tag's text and the textbook background.
 */
package refactor.business.main.publishingHome.view.viewholder;

import com.prilavex.peiyin.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseCourseVideoVH;

/**
 * Desc: 显示textbook教材tag
 */
public class MyTextbookCourseVH extends FZBaseCourseVideoVH {

    public static ChangeQuickRedirect changeQuickRedirect; //change quickRedirect define

    public MyTextbookCourseVH(OnSelectListener onSelectListener) {
        super(onSelectListener);
    }

    @Override
    public void bindData(Object obj, int i) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 38501, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast requires an FZICourseVideo item; anything else throws ClassCastException.
        bindCourseVideo((FZICourseVideo) obj, i);
    }

    @Override
    public void bindCourseVideo(FZICourseVideo video, int i) {
        if (PatchProxy.proxy(new Object[]{video, new Integer(i)}, this, changeQuickRedirect, false, 38499, new Class[]{FZICourseVideo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base bind runs first so the textbook styling below overrides it rather than being
        // overwritten by it.
        super.bindCourseVideo(video, i);
        // FZUtils.isEmpty guards both calls, so an empty tag leaves mTvTag as
        // super.bindCourseVideo set it.
        if (!FZUtils.isEmpty(video.getTag())) {
            this.mTvTag.setText(video.getTag());
            this.mTvTag.setBackgroundResource(R.drawable.bg_textbook_course_type);
        }
    }
}
