/*
 * Shows the user's photos in a three-column grid, where an item flagged isAdd acts as an add tile.
 * Tapping that tile asks for the picker's permissions and, once they are granted, opens
 * FZPhotoPickerDialog. A picked file is uploaded with the user's upload_pictoken, and the returned
 * key is passed to the presenter's addPhoto. Tapping any other item opens FZPictureViewer over the
 * photo URLs. onActivityResult must be forwarded to the dialog, and failures reported by the
 * presenter show up as toasts.
 */
package refactor.business.me.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.util.AppUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

import refactor.business.me.contract.FZMyPhotoAlbumContract;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.view.viewholder.FZPhotoVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.pictureView.FZPictureViewer;

/**
 * Serves both as the presenter's view and as the picker's callback target, so the same instance
 * that opens the picker receives the picked file.
 */
public class FZMyPhotoAlbumFragment extends FZListDataFragment<FZMyPhotoAlbumContract.Presenter, FZPhotoAlbum.FZPhoto>
                                    implements FZMyPhotoAlbumContract.View, FZPhotoPickerDialog.OnPhotoPickListener {

    /**
     * Static hook for PatchProxy: when a call reports isSupported, the patched behaviour replaces
     * the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in initView and handed to each FZPhotoVH made by createHolder; its anonymous body
     * declares only the patch hook.
     */
    private FZPhotoVH.OnSelectListener selectListener;
    /**
     * Created in initView with this fragment as listener; onItemClick shows it and
     * onActivityResult forwards results to it.
     */
    private FZPhotoPickerDialog photoPickerDialog;

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        mRefreshView.getRecyclerView().setPadding(0, 0, getResources().getDimensionPixelSize(2131165842), 0);
        mRefreshView.getSwipeRefreshLayout().setBackgroundResource(2131100200);
        photoPickerDialog = new FZPhotoPickerDialog(getActivity(), this);
        photoPickerDialog.setFileNameTag("photoalbum");
        selectListener = new FZPhotoVH.OnSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
        };
    }

    public FZBaseViewHolder<FZPhotoAlbum.FZPhoto> createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41683, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        // Every cell, the add tile included, uses FZPhotoVH with the shared selectListener.
        return new FZPhotoVH(this.selectListener);
    }

    @Override
    public BaseViewHolder createItemHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41693, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return createHolder();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41684, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Three columns: for example, 7 items fill rows of 3, 3 and 1.
        return new GridLayoutManager(this.mActivity, 3);
    }

    @Override
    public void setPullToRefreshEnabled(boolean isPullToRefreshEnabled) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isPullToRefreshEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 41690, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both flags follow the argument, so passing true turns on
        // pull-to-refresh and load-more.
        this.mRefreshView.setRefreshEnable(isPullToRefreshEnabled);
        this.mRefreshView.setLoadMoreEnable(isPullToRefreshEnabled);
    }

    @Override
    public void showPhotoLimit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(2131821073);
    }

    @Override
    public void showUploadFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41689, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(2131823969);
    }

    @Override
    public void showSaveFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41688, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(2131823974);
    }

    @Override
    public void showSelectFailed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(2131821070);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A refresh gesture sends no request here; it only calls onLoadingChanged(false).
        onLoadingChanged(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 41681, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Every result, whatever its request code, goes to photoPickerDialog after the base
        // handling.
        super.onActivityResult(requestCode, resultCode, data);
        photoPickerDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 41682, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The add tile shows the picker only after all permissions listed by photoPickerDialog are
        // granted; a denial does nothing.
        if (this.mAdapter.getItem(position).isAdd) {
            FZPermissionUtils.getInstance().requestPermissions(this.mActivity, this.photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDenied() {
                }

                @Override
                public void onGranted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41695, new Class[0], Void.TYPE).isSupported) {
                        FZMyPhotoAlbumFragment.this.photoPickerDialog.show();
                    }
                }
            });
            return;
        }
        // Photos with empty URLs are left out of the viewer's list, and the tapped position is
        // passed to the viewer unchanged.
        ArrayList<String> pics = new ArrayList<>();
        for (FZPhotoAlbum.FZPhoto pic : this.mPresenter.getPhotos()) {
            if (!TextUtils.isEmpty(pic.photo)) {
                pics.add(pic.photo);
            }
        }
        FZPictureViewer viewer = FZPictureViewer.getInstance();
        viewer.setPictures(pics);
        viewer.setPosition(position);
        viewer.show(this.mActivity);
    }

    @Override
    public void onError(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 41692, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(getContext(), error);
    }

    @Override
    public void onPhotoPicked(File file) {
        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 41691, new Class[]{File.class}, Void.TYPE).isSupported) {
            return;
        }
        // The progress indicator shown here is hidden in both the success and failure upload
        // callbacks.
        showProgress();
        // The upload token comes from the current user, and onProcess ignores progress updates.
        AppUtils.uploadFile(this.mActivity, file.getPath(), getUser().upload_pictoken, new CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProcess(long current, long total) {
            }

            @Override
            public void onSuccess(UploadCallRet ret) {
                if (!PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 41696, new Class[]{UploadCallRet.class}, Void.TYPE).isSupported) {
                    FZMyPhotoAlbumFragment.this.hideProgress();
                    // A null result hides the progress but adds nothing; otherwise the uploaded
                    // file's key goes to addPhoto.
                    if (ret != null) {
                        FZMyPhotoAlbumFragment.this.mPresenter.addPhoto(ret.getKey());
                    }
                }
            }

            @Override
            public void onFailure(CallRet ret) {
                if (!PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 41697, new Class[]{CallRet.class}, Void.TYPE).isSupported) {
                    FZMyPhotoAlbumFragment.this.hideProgress();
                    // The toast appends the numeric status code to a string resource, for example
                    // the text followed by 500.
                    ToastUtils.show(FZMyPhotoAlbumFragment.this.mActivity, FZMyPhotoAlbumFragment.this.getString(2131823970) + ret.getStatusCode());
                }
            }
        });
    }

    /**
     * Cancelling needs no cleanup, since progress is shown only after a file is picked.
     */
    @Override
    public void onCancel() {
    }
}
