/*
 * Pages an album's photos for the picker and holds the picture list, its path list and the
 * selected list that the fragment shares. Part of the state lives in PickPictureManager: the
 * picture list, the last stored offset, whether more pages exist and the paths returned last time.
 * That lets a new presenter rebuild the screen without a request. subscribe either restores from
 * that state or loads the first page, and loadMore steps the offset by one page of 10.
 */
package refactor.business.me.report.pickPicture;

import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.common.base.FZBasePresenter;
import refactor.common.picturePicker.FZPicture;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class PickAlbumPicturePresenter extends FZBasePresenter implements PickAlbumPictureContract.Presenter {
    private PickAlbumPictureContract.View view;
    private FZMeModel model;
    private String uid;

    private PickPictureManager pictureManager;
    private int maxCount;
    private List<FZPicture> selectedPictures = new ArrayList<>();
    private List<FZPicture> pictures;
    private ArrayList<String> picturePaths = new ArrayList<>();

    /**
     * Request offset; starts from the manager's stored limit so paging continues where the last
     * load stopped.
     */
    private int offset;
    /**
     * The manager's flag for whether more pages may exist; set by loadPictures and used when
     * restoring.
     */
    private boolean cached;

    public PickAlbumPicturePresenter(PickAlbumPictureContract.View view, FZMeModel model, int max, String uid) {
        this.view = view;
        this.model = model;
        this.maxCount = max;
        this.uid = uid;
        view.setPresenter(this);
        pictureManager = PickPictureManager.getInstance();
        pictures = pictureManager.getSelectedPictures();
        offset = pictureManager.getLimit();
        cached = pictureManager.isEnabled();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        view.hideLoading();
        // Pictures kept from an earlier load are reused: the loop rebuilds paths and reselects
        // pictures whose paths were returned last time, numbering them in list order. With none
        // kept, pictures are loaded.
        if (!FZUtils.isEmpty(pictures)) {
            List<String> selectedPaths = pictureManager.getSelectedPaths();
            int index = 0;
            for (FZPicture picture : pictures) {
                picturePaths.add(picture.path);
                if (selectedPaths.contains(picture.path)) {
                    index++;
                    picture.isSelected = true;
                    picture.index = index;
                    selectedPictures.add(picture);
                } else {
                    picture.isSelected = false;
                }
            }
            // Hands the fragment the restored count so its limit check and badge numbers continue
            // from it.
            view.setSelectedCount(index);
            view.setLoadMoreEnabled(cached);
        } else {
            loadPictures();
        }
    }

    @Override
    public List<FZPicture> getPictures() {
        return pictures;
    }

    @Override
    public ArrayList<String> getPicturePaths() {
        return picturePaths;
    }

    @Override
    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public List<FZPicture> getSelectedPictures() {
        return selectedPictures;
    }

    @Override
    public void loadMore() {
        // Moves one page ahead, e.g. from 10 to 20.
        offset += 10;
        loadPictures();
    }

    private void loadPictures() {
        subscriptions.add(FZNetBaseSubscription.subscribe(model.getPhotoAlbum(uid, offset, 10), new FZNetBaseSubscriber<FZResponse<FZPhotoAlbum>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZPhotoAlbum> response) {
                super.showMiniToastDialog(response);
                // Only a successful response records the offset, which is the value the failure
                // path rolls back to.
                pictureManager.setLimit(offset);
                List<FZPhotoAlbum.FZPhoto> lists = response.data.lists;
                if (lists == null || lists.isEmpty()) {
                    // An empty page ends paging: with nothing loaded the empty state shows,
                    // otherwise load-more turns off, and either way the manager records that no
                    // more pages exist.
                    if (pictures.isEmpty()) {
                        view.showEmpty();
                        pictureManager.setEnabled(false);
                    } else {
                        view.setLoadMoreEnabled(false);
                        pictureManager.setEnabled(false);
                    }
                    return;
                }

                for (FZPhotoAlbum.FZPhoto photo : lists) {
                    // Each photo is appended to both lists at once, keeping paths aligned with
                    // picture positions for the viewer.
                    FZPicture picture = new FZPicture((int) photo.photo_id, photo.big_photo);
                    pictures.add(picture);
                    picturePaths.add(picture.path);
                }
                view.setLoadMoreEnabled(true);
                pictureManager.setEnabled(true);
            }

            @Override
            public void showToast(String error) {
                super.showToast(error);
                // Rolls back to the last stored offset so the next loadMore asks for the same page
                // again, e.g. a failed request at 20 reverts to 10 and the retry steps to 20.
                offset = pictureManager.getLimit();
                // On failure the view shows the no-network pane.
                view.showLoading();
            }
        }));
    }
}
