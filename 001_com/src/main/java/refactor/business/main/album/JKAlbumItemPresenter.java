/*
 * Fetches one page of JKAlbum items for a fixed difficulty and reports the outcome to the
 * inherited list-paging logic. loadData sends the difficulty, start and rows to
 * albumGetJkAlbumList. A success passes the response data to success. A failure passes the message
 * to fail, after the default toast handling.
 */
package refactor.business.main.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.data.javabean.JKAlbum;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class JKAlbumItemPresenter extends FZListDataPresenter<JKAlbumItemContract.View, FZRequestApi, JKAlbum> implements JKAlbumItemContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed for the presenter's lifetime, so each fragment instance loads one difficulty only.
     */
    private final String difficulty;

    public JKAlbumItemPresenter(JKAlbumItemContract.View view, FZRequestApi requestApi, String difficulty) {
        super(view, requestApi);
        this.difficulty = difficulty;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // start and rows come from the base presenter and are turned into string parameters by
        // concatenation. For example, start 20 and rows 10 are sent as "20" and "10".
        FZNetBaseSubscription.subscribe(this.model.albumGetJkAlbumList(this.difficulty, "" + this.start, "" + this.rows), new FZNetBaseSubscriber<FZResponse<List<JKAlbum>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 35879, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                JKAlbumItemPresenter.this.fail(str);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<JKAlbum>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 35878, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                JKAlbumItemPresenter.this.success(fZResponse.data);
            }
        });
    }
}
