/*
 * Reuses the album list, but opening an album starts the course-album task screen for that album
 * id.
 */
package refactor.business.main.view;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;

/**
 * 课程任务单个专辑列表
 */

public class FZTaskAlbumListFragment extends FZAlbumListFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void openAlbumDetail(String albumId) {
        if (PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 39349, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The album id is passed on unchanged, with mActivity as the intent's context.
        startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumTaskActivity(mActivity, albumId));
    }
}
