/*
 * Shows a user's photo album as a three-column grid that the presenter fills, and lets the owner
 * add, delete and promote photos while a visitor can only browse them. Taps go through the
 * adapter's click listener: for the owner they open the picker, a photo menu or, in edit mode,
 * toggle selection; for a visitor they open a full-screen viewer. Edit mode is tracked twice, in
 * the editMode flag here and in the presenter, so each switch calls both sides. Picked files are
 * uploaded, and the returned key is passed to the presenter, which owns the photo list this
 * adapter shows.
 */
package refactor.business.me.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.util.AppUtils;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventPersonAlbumSelect;
import refactor.business.me.PersonHomeViewModel;
import refactor.business.me.activity.AlbumPictureViewActivity;
import refactor.business.me.contract.FZPersonAlbumContract2;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.presenter.FZPersonAlbumPresenter2;
import refactor.business.me.view.viewholder.FZPhotoVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.dialog.menu.MenuDialog;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.pictureView.FZPictureViewActivity;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZPersonAlbumFragment2 extends FZBaseFragment<FZPersonAlbumContract2.Presenter> implements FZPersonAlbumContract2.View, FZPhotoPickerDialog.OnPhotoPickListener {
    private static final String KEY_IS_SELF = "is_self";
    @BindView(R.id.delete_cancel_ll)
    LinearLayout deleteCancelLl;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.swipe_refresh_view)
    FZSwipeRefreshRecyclerView swipeRefreshView;
    @BindView(R.id.edit_photo)
    RelativeLayout editPhoto;
    /**
     * Read once from the fragment arguments in onCreate; it decides whether the edit bar is shown
     * and how taps on photos are handled.
     */
    boolean isSelf;
    Unbinder unbinder;
    /**
     * Only changes what a tap on an ordinary photo does: when true the tap toggles its selection
     * instead of opening the photo menu.
     */
    private boolean editMode = false;
    private AlertDialog deleteConfirmDialog;
    private FZPhotoPickerDialog photoPickerDialog;
    private CommonRecyclerAdapter<FZPhotoAlbum.FZPhoto> photoAdapter;
    /**
     * Set just before showPhotoMenu opens, so the avatar and cover actions act on the last photo
     * tapped outside edit mode.
     */
    private FZPhotoAlbum.FZPhoto selectedPhoto;

    @Override
    public void onCancel() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventPersonAlbumSelect event) {
    }

    // 处理照片
    private void showPhotoMenu(int position) {
        // Offers view, set as avatar and set as background; items 1 and 2 act on selectedPhoto,
        // not on the position argument.
        MenuDialog dialog = new MenuDialog(mActivity);
        dialog.setItems(new String[]{"查看", "设为头像", "设为背景"});
        dialog.setOnItemClickListener(new MenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int whichButton, View view) {
                if (whichButton == 0) {
                    // Entries whose photo string is empty are left out of the viewer list, and the
                    // start index is shifted down by one; tapping adapter position 3, for example,
                    // opens the viewer at index 2.
                    ArrayList<String> photoPaths = new ArrayList<>();
                    for (FZPhotoAlbum.FZPhoto photo : mPresenter.getDataList()) {
                        if (!TextUtils.isEmpty(photo.photo)) {
                            photoPaths.add(photo.photo);
                        }
                    }
                    FZPictureViewActivity.createJump(mActivity, position - 1, photoPaths).start();
                } else if (whichButton == 1) {
                    // A nonzero isavatar means the photo is already the avatar, so only a toast is
                    // shown and no request is sent.
                    if (selectedPhoto.isavatar == 0) {
                        mPresenter.setPhotoAs("" + selectedPhoto.photo_id, "avatar");
                    } else {
                        ToastUtils.show("已经是头像了");
                    }
                } else if (whichButton == 2) {
                    // Same check for the cover, with iscover held as a long, hence the 0L
                    // comparison.
                    if (selectedPhoto.iscover == 0L) {
                        mPresenter.setPhotoAs("" + selectedPhoto.photo_id, "cover");
                    } else {
                        ToastUtils.show("已经是背景了");
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * The owner flag travels in the arguments Bundle, so onCreate can read it back when the
     * fragment is rebuilt.
     */
    public static FZPersonAlbumFragment2 newInstance(boolean isSelf) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SELF, isSelf);
        FZPersonAlbumFragment2 fragment = new FZPersonAlbumFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onUploadFailed() {
        showToast(2131821070);
    }

    @Override
    public void hideLoading() {
        // Guarded because this can be called after onDestroyView has unbound the views; the other
        // view callbacks have no such guard.
        if (swipeRefreshView != null) {
            swipeRefreshView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshView.showLoading();
    }

    @Override
    public void showEmpty() {
        swipeRefreshView.showEmpty();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        swipeRefreshView.setLoadMoreEnabled(enabled);
    }

    /**
     * The presenter has already set each photo's select mode; the grid is redrawn with it.
     */
    @Override
    public void setSelectMode(boolean editMode) {
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The presenter reloads the album itself after an upload.
     */
    @Override
    public void onUploadSuccess() {
    }

    @Override
    public void onSetPhotoSuccess() {
        ToastUtils.show("设置成功");
    }

    @Override
    public void showList(boolean hasMore) {
        // Only toggles load-more; the rows come from the presenter's list, which is redrawn
        // through notifyPhotosChanged.
        swipeRefreshView.setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showError() {
        swipeRefreshView.hideLoading();
        swipeRefreshView.getEmptyView().showNetworkError();
    }

    @Override
    public void onDeleteFailed() {
        showToast(2131821073);
    }

    /**
     * Like exitEditMode, this restores the buttons and clears the editMode flag.
     */
    @Override
    public void onDeleteSuccess() {
        editMode = false;
        btnCancel.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.VISIBLE);
    }

    void exitEditMode() {
        editMode = false;
        btnCancel.setVisibility(View.GONE);
        btnDelete.setVisibility(View.GONE);
        btnEdit.setVisibility(View.VISIBLE);
    }

    void enterEditMode() {
        // Shows the cancel and delete buttons in place of the edit button; the analytics call is
        // wrapped so that a tracking failure can't stop the switch.
        editMode = true;
        btnCancel.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.VISIBLE);
        btnEdit.setVisibility(View.GONE);
        try {
            FZSensorsTrack.trackEventWithPairs("Mine_Personal", "Album_Action", "编辑");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void notifyPhotosChanged() {
        photoAdapter.notifyDataSetChanged();
    }

    public void showSaveFailed() {
        showToast(2131823969);
    }

    public void showNetworkError() {
        showToast(2131823974);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photoPickerDialog is created at the end of onCreateView, so this forwarding relies on
        // the view having been created.
        photoPickerDialog.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_delete, R.id.btn_edit})
    public void onClick(View view) {
        // Cancel and edit update this fragment's buttons first and then tell the presenter; delete
        // only asks for confirmation, and mPresenter.delete runs from the dialog's positive
        // button.
        switch (view.getId()) {
            case R.id.btn_cancel:
                exitEditMode();
                mPresenter.exitEditMode();
                break;
            case R.id.btn_delete:
                deleteConfirmDialog.show();
                break;
            case R.id.btn_edit:
                enterEditMode();
                mPresenter.edit();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSelf = bundle.getBoolean(KEY_IS_SELF);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fz_fragment_person_album, container, false);
        // The presenter object is built here and its reference is not kept; the lines below read
        // mPresenter, so they depend on it being set once this block has run.
        if (mPresenter == null) {
            ViewModelProvider viewModelProvider = new ViewModelProvider(requireActivity());
            PersonHomeViewModel model = viewModelProvider.get(PersonHomeViewModel.class);
            new FZPersonAlbumPresenter2(this,
                    new FZMeModel(),
                    model.getUid(),
                    FZLoginManager.getInstance().getUser().getStringUid().endsWith(model.getUid()));
        }
        unbinder = ButterKnife.bind(this, view);
        // Registration happens on each view creation but unregistering happens only in onDestroy,
        // so the check prevents a second registration when the view is rebuilt.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isSelf) {
            editPhoto.setVisibility(View.VISIBLE);
        } else {
            editPhoto.setVisibility(View.GONE);
        }
        // The adapter wraps the presenter's own list, so presenter changes appear once
        // notifyDataSetChanged is called.
        photoAdapter = new CommonRecyclerAdapter<FZPhotoAlbum.FZPhoto>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZPhotoAlbum.FZPhoto> createItemViewHolder(int viewType) {
                return new FZPhotoVH();
            }
        };
        deleteConfirmDialog = new AlertDialog.Builder(mActivity)
                .setMessage(2131823702)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(2131823537, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.delete();
                    }
                })
                .create();

        photoAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                FZPhotoAlbum.FZPhoto photo = photoAdapter.getItem(position);
                if (isSelf) {
                    // The add tile first leaves edit mode on both sides, then asks for the
                    // picker's permissions; if they are denied nothing happens.
                    if (photo.isAdd) {
                        exitEditMode();
                        mPresenter.exitEditMode();
                        FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
                            @Override
                            public void onGranted() {
                                photoPickerDialog.show();
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    } else {
                        if (!editMode) {
                            selectedPhoto = photo;
                            showPhotoMenu(position);
                        } else {
                            // Selection is stored on the photo object itself, in the shared list
                            // that the presenter reads when deleting.
                            photo.isSelected = !photo.isSelected;
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // 查看照片
                    ArrayList<String> mPhotos = new ArrayList<>();
                    // Unlike the owner's menu, this path keeps every entry, empty photo strings
                    // included, and uses the adapter position unchanged as the start index.
                    for (FZPhotoAlbum.FZPhoto mPhoto : mPresenter.getDataList()) {
                        mPhotos.add(mPhoto.photo);
                    }
                    startActivity(AlbumPictureViewActivity.newIntent(mActivity, position, mPhotos, mPresenter.getUid()));
                }
            }
        });
        // Three columns; load-more starts enabled and is later set from showList and
        // setLoadMoreEnabled.
        swipeRefreshView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        swipeRefreshView.setAdapter(photoAdapter);
        swipeRefreshView.setLoadMoreEnable(true);
        swipeRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        // The cast requires the empty view's parent to be a RelativeLayout; the view is pinned to
        // the top with a 70dp margin and wraps its content instead of filling the list area.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) swipeRefreshView.getEmptyView().getView().getLayoutParams();
        params.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        swipeRefreshView.getEmptyView().getView().setLayoutParams(params);

        // Picked files arrive in onPhotoPicked because this fragment is passed as the pick
        // listener.
        photoPickerDialog = new FZPhotoPickerDialog(getActivity(), this);
        photoPickerDialog.setFileNameTag("photoalbum");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be touched until the next onCreateView binds
        // them again.
        unbinder.unbind();
    }

    public void setLoading(boolean loading) {
        swipeRefreshView.setRefreshing(loading);
    }

    /**
     * Locking turns off both pull-to-refresh and load-more together, and unlocking turns both back
     * on.
     */
    public void setListLocked(boolean isLocked) {
        swipeRefreshView.setRefreshEnable(!isLocked);
        swipeRefreshView.setLoadMoreEnable(!isLocked);
    }

    @Override
    public void onPhotoPicked(File file) {
        showProgress();
        // The upload uses the logged-in user's picture token; the progress shown here is hidden in
        // both the success and the failure callbacks.
        AppUtils.uploadFile(mActivity, file.getPath(), getUser().upload_pictoken, new CallBack() {
            @Override
            public void onProcess(long current, long total) {

            }

            @Override
            public void onSuccess(UploadCallRet ret) {
                hideProgress();
                // With a null result the progress is still hidden but nothing is sent to the
                // presenter, so the photo is not added to the album.
                if (ret != null) {
                    mPresenter.uploadPhoto(ret.getKey());
                }
            }

            @Override
            public void onFailure(CallRet ret) {
                hideProgress();
                // The failure toast appends the upload's status code to the message text.
                ToastUtils.show(getString(2131823970) + ret.getStatusCode());
            }
        });
    }

    @Override
    public void onError(String error) {
        FZToast.show(getContext(), error);
    }
}
