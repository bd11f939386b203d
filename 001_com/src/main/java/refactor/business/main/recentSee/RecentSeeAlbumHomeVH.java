/*
 * View holder variant for the home page: it applies no item padding and fixes the cover at 139 by
 * 78 dp, converted to pixels for the current screen.
 */
package refactor.business.main.recentSee;

import android.view.ViewGroup;

import refactor.common.utils.FZScreenUtils;

/**
 * Describe : 最近在看首页使用
 */

public class RecentSeeAlbumHomeVH extends RecentSeeAlbumVH {

    public RecentSeeAlbumHomeVH(RecentSeeAlbumListener listener) {
        super(listener);
    }

    @Override
    public void setItemPadding(int dp) {
    }

    @Override
    public void updateCoverSize() {
        ViewGroup.LayoutParams params = mImgCover.getLayoutParams();
        params.width = FZScreenUtils.dp2px(context, 139);
        params.height = FZScreenUtils.dp2px(context, 78);
        mImgCover.setLayoutParams(params);
    }
}
