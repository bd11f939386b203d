/*
 * Presenter for a user's photo album grid, loaded 20 photos per page, with an edit mode for
 * multi-select delete and an action that sets the cover. Outside edit mode a placeholder photo
 * flagged isAdd sits at the end of dataList. edit() removes it, cancelEdit() appends it back, and
 * refreshSelectMode copies the mode flag onto every item. delete sends the selected ids, drops
 * them locally on success and leaves edit mode through both mainView and cancelEdit; most methods
 * first let PatchProxy take over the call.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.contract.FZMyPhotoAlbumContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class FZMyPhotoAlbumPresenter extends
        FZListDataPresenter<FZMyPhotoAlbumContract.View, FZMeModel,
                FZPhotoAlbum.FZPhoto> implements FZMyPhotoAlbumContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Second view, used here only to call exitEditMode after a successful delete.
     */
    private FZMyPhotoAlbumContract.MainView mainView;
    private String userId;
    /**
     * One shared placeholder instance; dataList.remove and contains find it by this same object.
     */
    private FZPhotoAlbum.FZPhoto addItem;
    private boolean isEditMode;

    public FZMyPhotoAlbumPresenter(FZMyPhotoAlbumContract.View view, FZMyPhotoAlbumContract
            .MainView mainView, FZMeModel model, String userId) {
        super(view, model);
        this.mainView = mainView;
        this.userId = userId;
        // Replaces the base page size with 20.
        pageSize = 20;
        addItem = new FZPhotoAlbum.FZPhoto();
        addItem.isAdd = true;
    }

    /**
     * Sets isSelectMode on every current item, including the placeholder when it is present, then
     * redraws the adapter and tells the view the new mode.
     */
    private void refreshSelectMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (FZPhotoAlbum.FZPhoto fzPhoto : dataList
                ) {
            fzPhoto.isSelectMode =isEditMode;
        }
        view.notifyAdapter(adapter);
        view.setSelectMode(isEditMode);
    }

    @Override
    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Joins the selected photo ids with commas. Example: selected ids 5 and 9 give "5,9," and
        // the trailing comma is cut to "5,9". With nothing selected no progress is shown and no
        // request is sent.
        StringBuilder photoStr = new StringBuilder();
        final List<FZPhotoAlbum.FZPhoto> selectedList = new ArrayList<>();
        for (FZPhotoAlbum.FZPhoto fzPhoto : dataList
                ) {
            if (fzPhoto.isSelected) {
                photoStr.append(fzPhoto.photo_id);
                photoStr.append(",");
                selectedList.add(fzPhoto);
            }
        }
        if (photoStr.length() > 0) {
            view.showProgress();
            photoStr.delete(photoStr.length() - 1, photoStr.length());
            // The joined ids are sent through getRelationStatus as the delete request.
            subscriptions.add(FZNetBaseSubscription.subscribe(model.getRelationStatus(photoStr.toString()), new FZNetBaseSubscriber<FZResponse>() {
                @Override
                public void showToast(String errorMessage) {
                    if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 41012, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(errorMessage);
                    view.showDeleteError();
                    view.hideProgress();
                }

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41011, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    // Removal is by object from the selectedList snapshot, so index shifts in
                    // dataList do not matter.
                    for (FZPhotoAlbum.FZPhoto fzPhoto : selectedList
                            ) {
                        dataList.remove(fzPhoto);
                    }
                    view.notifyAdapter(adapter);
                    view.onDeleteSuccess();
                    view.hideProgress();
                    // cancelEdit re-adds the placeholder that edit() removed and clears select
                    // mode on the remaining photos.
                    mainView.exitEditMode();
                    cancelEdit();
                }
            }));
        }
    }

    @Override
    public void edit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41003, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removing the placeholder first keeps it out of selection and deletion.
        isEditMode = true;
        dataList.remove(addItem);
        refreshSelectMode();
    }

    @Override
    public void cancelEdit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isEditMode = false;
        // Appends without a contains check, so it expects edit() to have removed the placeholder;
        // a second call in a row would add another copy.
        dataList.add(addItem);
        refreshSelectMode();
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41002, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Fetches the page at pageIndex; showToast is not overridden, so failures go to the base
        // subscriber.
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPhotoAlbum(userId,
                pageIndex,
                pageSize), new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZPhotoAlbum> responseT) {
                if (PatchProxy.proxy(new Object[]{responseT}, this, changeQuickRedirect, false, 41010, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(responseT);
                addItems(responseT.data.lists);
                // The placeholder is moved to the end so it stays after the photos just added; one
                // remove clears one earlier copy.
                if (!dataList.isEmpty()&&dataList.contains(addItem)) {
                    dataList.remove(addItem);
                }
                dataList.add(addItem);
                view.notifyAdapter(adapter);
            }
        }));
    }

    /**
     * Sends deleteAlbumImage with the photo id as the cover action; on success it shows the
     * result, closes progress and calls the base reload().
     */
    @Override
    public void setCover(String id) {
        if (PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 41007, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        view.showProgress();
        subscriptions.add(FZNetBaseSubscription.subscribe(model.deleteAlbumImage(id), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String errorMessage) {
                if (PatchProxy.proxy(new Object[]{errorMessage}, this, changeQuickRedirect, false, 41014, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(errorMessage);
                view.showCoverError();
                view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41013, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                view.showCoverSuccess();
                view.hideProgress();
                reload();
            }
        }));
    }
}
