/*
 * Fetches the study index modules and the floating study_index_suspend advert for a
 * MainAlbumContract.View and tells the view which state to show. The constructor binds itself to
 * the view, so creating it is enough to connect both sides. subscribe and each refresh call
 * loadAlbums, which starts the index request and then the ad request without waiting between them.
 * Both subscriptions go into the inherited subscriptions collection. The wrapper list is one
 * instance for the presenter's whole life, refilled in place, so the view's adapter always reads
 * the current data.
 */
package refactor.business.learningCourses.main;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.learningCourses.model.StudyIndexWrapper;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

public class MainAlbumPresenter extends FZBasePresenter implements MainAlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MainAlbumContract.View view;
    private FZRequestApi requestApi;
    /**
     * Never replaced, only cleared and refilled, because the fragment's adapter holds this same
     * instance.
     */
    private List<StudyIndexWrapper> studyIndexWrappers = new ArrayList();

    public MainAlbumPresenter(MainAlbumContract.View view) {
        this.view = view;
        view.setPresenter(this);
        this.requestApi = FZNetManager.getInstance().getRequestApi();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        loadAlbums();
    }

    @Override
    public List<StudyIndexWrapper> getStudyIndexWrappers() {
        return this.studyIndexWrappers;
    }

    @Override
    public void loadAlbums() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35076, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.requestApi.getStudyIndex(), new FZNetBaseSubscriber<FZResponse<List<StudyIndexWrapper>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<StudyIndexWrapper>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 35078, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // On success the contents are replaced wholesale before the view is told to show
                // them, so old rows never mix with new ones.
                MainAlbumPresenter.this.studyIndexWrappers.clear();
                MainAlbumPresenter.this.studyIndexWrappers.addAll(fzResponse.data);
                MainAlbumPresenter.this.view.showAlbums();
            }

            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 35079, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the error message goes to the view's placeholder, and the previous
                // list contents stay as they were.
                MainAlbumPresenter.this.view.showAdvertTitle(errorMsg);
            }
        }));
        // The ad request does not depend on the index result, so it is made even when the index
        // request fails.
        loadFloatingAd();
    }

    private void loadFloatingAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35077, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.requestApi.advertListsByType("study_index_suspend"), new FZNetBaseSubscriber<FZResponse<List<FZAdvertBean>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZAdvertBean>> fzResponse) {
                if (PatchProxy.proxy(new Object[]{fzResponse}, this, changeQuickRedirect, false, 35080, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                // Only the first advert is shown; an empty result folds the ad area through
                // showContent, and so does a failed request.
                if (FZUtils.isNotEmpty(fzResponse.data)) {
                    MainAlbumPresenter.this.view.showAdvert(fzResponse.data.get(0));
                } else {
                    MainAlbumPresenter.this.view.showContent();
                }
            }

            @Override
            public void showToast(String errorMsg) {
                if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 35081, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                MainAlbumPresenter.this.view.showContent();
            }
        }));
    }
}
