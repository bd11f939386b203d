/*
 * Presents a user's photo album as a paged list, optionally headed by a placeholder item that
 * stands for adding a photo. refresh resets paging and the placeholder, then loadData fetches a
 * page; the reply is appended through handleList, and every real photo is mirrored into the
 * picture manager. edit and exitEditMode flip editMode and push it onto every list item. delete
 * sends the selected ids and, on success, removes those items, posts an avatar-change event and
 * leaves edit mode. uploadPhoto and setPhotoAs send their request and, on success, post the same
 * event; an upload also reloads from the first page.
 */
package refactor.business.me.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventChangeAvatar;
import refactor.business.me.contract.FZPersonAlbumContract2;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.report.pickPicture.PickPictureManager;
import refactor.common.base.FZListDataPresenter;
import refactor.common.picturePicker.FZPicture;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPersonAlbumPresenter2 extends FZListDataPresenter<FZPersonAlbumContract2.View, FZMeModel, FZPhotoAlbum.FZPhoto> implements FZPersonAlbumContract2.Presenter {
    /**
     * Robust hot-patch hook: each method below first asks PatchProxy whether a loaded patch
     * handles the call, and returns early if so.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * User whose album is loaded; it is passed to the album request and exposed through getUid.
     */
    String uid;
    /**
     * True while photos can be selected for deletion; updateSelectMode copies it onto each item.
     */
    private boolean editMode;
    /**
     * Single placeholder instance marked isAdd; it sits at the head of dataList and is skipped
     * when photos are handed to the picture manager.
     */
    private FZPhotoAlbum.FZPhoto addPhoto;
    /**
     * Decides whether the placeholder is kept in the list and whether refresh starts at 1 or 0.
     */
    private boolean withAddPhoto;
    private PickPictureManager pictureManager;
    /**
     * Whether another page may exist; it starts true, refresh resets it and handleList recomputes
     * it from each page's size.
     */
    private boolean hasMore = true;

    public FZPersonAlbumPresenter2(FZPersonAlbumContract2.View view, FZMeModel fzMeModel, String uid, boolean withAddPhoto) {
        super(view, fzMeModel);
        this.uid = uid;
        this.addPhoto = new FZPhotoAlbum.FZPhoto();
        this.addPhoto.isAdd = true;
        this.withAddPhoto = withAddPhoto;
        this.pictureManager = PickPictureManager.getInstance();
        // The placeholder goes in at construction as well, so it is listed before the first
        // refresh runs.
        if (withAddPhoto) {
            this.dataList.add(0, this.addPhoto);
        }
    }

    /**
     * Writes editMode to every item, the placeholder included, then redraws the list with the
     * current hasMore and tells the view which mode is active.
     */
    private void updateSelectMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Iterator it = this.dataList.iterator();
        while (it.hasNext()) {
            ((FZPhotoAlbum.FZPhoto) it.next()).isSelectMode = this.editMode;
        }
        this.view.showList(this.hasMore);
        this.view.setSelectMode(this.editMode);
    }

    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A fresh load assumes more pages until the first reply says otherwise.
        this.hasMore = true;
        this.dataList.clear();
        if (this.withAddPhoto) {
            // the "add photo" placeholder occupies the first slot
            this.start = 1;
            this.dataList.add(this.addPhoto);
        } else {
            this.start = 0;
        }
        // Loading is shown before the request goes out; the reply then shows the list, the empty
        // state or the error.
        this.view.showLoading();
        loadData();
    }

    @Override
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The selected items are kept here so the success handler removes exactly these from
        // dataList, even if the selection changes while the request runs.
        final ArrayList arrayList = new ArrayList();
        // Selected ids are joined with commas: for ids 5 and 9 the builder holds "5,9," and the
        // trailing comma is cut below to give "5,9".
        StringBuilder sb = new StringBuilder();
        for (FZPhotoAlbum.FZPhoto photo : this.dataList) {
            if (photo.isSelected) {
                sb.append(photo.photo_id);
                sb.append(",");
                arrayList.add(photo);
            }
        }
        // With nothing selected, no request is sent and no progress is shown.
        if (sb.length() > 0) {
            this.view.showProgress();
            sb.delete(sb.length() - 1, sb.length());
            this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getRelationStatus(sb.toString()), new FZNetBaseSubscriber<FZResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41040, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(message);
                    // In this handler the view is told the delete failed and the progress shown
                    // above is hidden; dataList is left unchanged.
                    FZPersonAlbumPresenter2.this.view.onDeleteFailed();
                    FZPersonAlbumPresenter2.this.view.hideProgress();
                }

                @Override
                public void showMiniToastDialog(FZResponse response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41039, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        FZPersonAlbumPresenter2.this.dataList.remove((FZPhotoAlbum.FZPhoto) it2.next());
                    }
                    EventBus.getDefault().post(new FZEventChangeAvatar());
                    FZPersonAlbumPresenter2.this.view.showList(FZPersonAlbumPresenter2.this.hasMore);
                    FZPersonAlbumPresenter2.this.view.notifyPhotosChanged();
                    FZPersonAlbumPresenter2.this.view.hideProgress();
                    FZPersonAlbumPresenter2.this.view.onDeleteSuccess();
                    // Leaving edit mode clears isSelectMode on the remaining items and redraws the
                    // list once more.
                    FZPersonAlbumPresenter2.this.exitEditMode();
                    // Tracking errors are swallowed so they cannot interrupt the success handling
                    // above.
                    try {
                        FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Album_Action", "删除");
                    } catch (Exception unused) {
                    }
                }
            }));
        }
    }

    @Override
    public void edit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.editMode = true;
        updateSelectMode();
    }

    @Override
    public String getUid() {
        return this.uid;
    }

    @Override
    public void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.editMode = false;
        updateSelectMode();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base class handles its subscriptions first; then the picture manager from
        // getInstance drops the state that loadData set on it.
        super.unsubscribe();
        this.pictureManager.clear();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Advances by one page; with the placeholder, start stays one above a multiple of rows,
        // e.g. 1, 1+rows, 1+2*rows.
        this.start += this.rows;
        loadData();
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int i = this.start;
        // discount the "add photo" placeholder when computing the server offset
        if (i % 10 != 0) {
            i--;
        }
        // The same offset goes to the picture manager before the request is sent.
        this.pictureManager.setLimit(i);
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getPhotoAlbum(this.uid, i, this.rows), new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41038, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // In this handler the view shows its error state and dataList keeps what it
                // already had.
                FZPersonAlbumPresenter2.this.view.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<FZPhotoAlbum> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41037, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // handleList runs first so that dataList and hasMore are current before the
                // picture manager is updated below.
                FZPersonAlbumPresenter2.this.handleList(response.data.lists);
                ArrayList arrayList = new ArrayList();
                // The picture list is rebuilt from all loaded pages, not just this reply, skipping
                // the placeholder; photo_id is narrowed to int.
                for (FZPhotoAlbum.FZPhoto photo : FZPersonAlbumPresenter2.this.dataList) {
                    if (photo.isAdd) {
                        continue;
                    }
                    arrayList.add(new FZPicture((int) photo.photo_id, photo.big_photo));
                }
                FZPersonAlbumPresenter2.this.pictureManager.setSelectedPictures(arrayList);
                // The picture manager is enabled only while more pages may follow.
                FZPersonAlbumPresenter2.this.pictureManager.setEnabled(FZPersonAlbumPresenter2.this.hasMore);
            }
        }));
    }

    /**
     * Appends a loaded page; a page shorter than rows means there is no further page.
     */
    private void handleList(List<FZPhotoAlbum.FZPhoto> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        // Example: with rows 10, a page of 10 items keeps hasMore true, while a page of 4 items or
        // a null page sets it false.
        hasMore = list != null && list.size() >= rows;
        // When withAddPhoto is set, the placeholder keeps dataList non-empty, so the empty state
        // is reached only without it.
        if (dataList.isEmpty()) {
            view.showEmpty();
        } else {
            view.showList(hasMore);
        }
    }

    @Override
    public void uploadPhoto(final String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 41033, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress shown here is hidden in both handlers below.
        this.view.showProgress();
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.deleteAlbumImage(path), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 41042, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
                // In this handler the view is told the upload failed; the list is not reloaded.
                FZPersonAlbumPresenter2.this.view.onUploadFailed();
                FZPersonAlbumPresenter2.this.view.hideProgress();
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41041, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                FZPersonAlbumPresenter2.this.view.onUploadSuccess();
                FZPersonAlbumPresenter2.this.view.hideProgress();
                EventBus.getDefault().post(new FZEventChangeAvatar());
                // refresh reloads from the first page so the new photo appears; it calls
                // showLoading after the progress has been hidden.
                FZPersonAlbumPresenter2.this.refresh();
                try {
                    FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Album_Action", "上传");
                } catch (Exception unused) {
                }
            }
        }));
    }

    @Override
    public void setPhotoAs(String photoId, final String type) {
        if (PatchProxy.proxy(new Object[]{photoId, type}, this, changeQuickRedirect, false, 41035, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No progress is shown and there is no failure override here; only the success path
        // updates the view.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.setPhoto(photoId, type), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 41043, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                EventBus.getDefault().post(new FZEventChangeAvatar());
                FZPersonAlbumPresenter2.this.view.onSetPhotoSuccess();
                try {
                    // A type of "avatar" picks the avatar label and any other value picks the
                    // other label; a null type throws inside the try and is swallowed after the
                    // view has already been told of success.
                    FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Picture_Action", type.equals("avatar") ? "设置为头像" : "设置为壁纸");
                } catch (Exception unused) {
                }
            }
        }));
    }
}
