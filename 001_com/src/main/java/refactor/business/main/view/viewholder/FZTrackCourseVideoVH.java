/*
 * Course video holder that stores a position given at construction and returns it unchanged from
 * getPosition. Nothing shown updates it later.
 */
package refactor.business.main.view.viewholder;

import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.main.model.bean.FZICourseVideo;

public class FZTrackCourseVideoVH extends FZBaseCourseVideoVH<FZICourseVideo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int position;

    public FZTrackCourseVideoVH(int i) {
        this.position = i;
    }

    public int getPosition() {
        return this.position;
    }
}
