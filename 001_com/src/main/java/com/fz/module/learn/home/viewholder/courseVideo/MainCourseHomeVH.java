/*
 * A MainCourseVH variant that keeps the parent's binding and changes only the layout.
 * applyItemPadding gives a left margin to every card after the first, and updateCoverHeight sizes
 * the cover with the same formula as LightLessonVH.
 */
package com.fz.module.learn.home.viewholder.courseVideo;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MainCourseHomeVH extends MainCourseVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This static cache is separate from LightLessonVH's. It holds -1 until the first
     * updateCoverHeight call, after which every instance reuses the stored size.
     */
    private static int coverWidth = -1;
    private static int coverHeight = -1;

    @Override
    public void applyItemPadding(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6869,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (position != 0) {
            layoutParams.leftMargin = spacing;
        } else {
            layoutParams.leftMargin = 0;
        }
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void updateCoverHeight() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6868, new Class[0], void.class).isSupported) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutCover.getLayoutParams();
        // Cover size is computed once from the screen width and shared by all items
        if (coverWidth < 0) {
            // Integer division truncates at each step. Screen width 720 and spacing 20 give 680 *
            // 111 = 75480, / 123 = 613, / 2 = 306 wide, and 306 * 34 / 64 = 162 high.
            coverWidth = (FZUtils.getScreenWidth(context) - spacing * 2) * 111 / 123 / 2;
            coverHeight = coverWidth * 34 / 64;
        }
        layoutParams.width = coverWidth;
        layoutParams.height = coverHeight;
        mLayoutCover.setLayoutParams(layoutParams);
    }
}
