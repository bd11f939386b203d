/*
 * Loads pages of a member's photo album for FZPersonAlbumContract.View. The member id is fixed at
 * construction, and paging uses the base class's start and rows. Each page's lists field goes to
 * the base class's success, and the showToast path makes the view show an error.
 */
package refactor.business.me.presenter;

import refactor.business.me.contract.FZPersonAlbumContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZPersonAlbumPresenter extends FZListDataPresenter<
        FZPersonAlbumContract.View, FZMeModel, FZPhotoAlbum.FZPhoto> implements FZPersonAlbumContract.Presenter {

    private String mMemberId;

    public FZPersonAlbumPresenter(FZPersonAlbumContract.View view, FZMeModel fzMeModel, String mMemberId) {
        super(view, fzMeModel);
        this.mMemberId = mMemberId;
    }

    @Override
    public void loadData() {
        // Every page uses the same member id, combined with the current start and rows.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPhotoAlbum(mMemberId, start, rows),
                new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<FZPhotoAlbum> fzPhotoAlbumFZResponse) {
                        super.showMiniToastDialog(fzPhotoAlbumFZResponse);
                        // Only the album's lists field becomes rows; the rest of FZPhotoAlbum is
                        // not used here.
                        success(fzPhotoAlbumFZResponse.data.lists);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.showError();
                    }
                }));
    }
}
