/*
 * Lets the user pick up to a maximum number of pictures from the first album the media loader
 * returns, or from the camera, then returns the chosen file paths to the caller. The grid shows a
 * camera entry at position 0, followed by the album pictures. Tapping a cell's selection badge
 * toggles selection through the shared listener; tapping elsewhere on a cell previews the picture
 * or opens the camera. The selected pictures are mirrored in a horizontal strip, and
 * selectedCount, each picture's isSelected flag and its index must stay in step across the grid,
 * the strip and the complete button.
 */
package refactor.business.me.report.pickPicture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.permission.FZPermissionConstant;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.wrapper.CameraProtectActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBaseActivity;
import refactor.common.picturePicker.FZAlbum;
import refactor.common.picturePicker.FZMediaStoreHelper;
import refactor.common.picturePicker.FZPicture;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.FZStringUtils;

public class PickPictureActivity extends FZBaseActivity {
    @BindView(R.id.rv_select_picture)
    RecyclerView mRvSelectPicture;
    @BindView(R.id.layout_select_picture)
    LinearLayout mLayoutSelectPicture;
    @BindView(R.id.gv_picture)
    GridView mGvPicture;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    private CommonAdapter<FZPicture> pictureAdapter;
    private CommonRecyclerAdapter<FZPicture> selectedAdapter;
    /**
     * Pictures in the order they were picked. This list backs the horizontal strip and sets the
     * order of the returned paths.
     */
    private List<FZPicture> selectedPictures = new ArrayList<>();
    /**
     * Number of currently selected pictures. It is compared with maxCount before each new pick and
     * shown in the complete button's text.
     */
    private int selectedCount;
    private int maxCount;
    /**
     * Paths of the grid pictures without the camera entry, so grid position p maps to index p - 1
     * here. It is used only by the full-screen preview.
     */
    private ArrayList<String> picturePaths = new ArrayList<>();
    /**
     * Grid data: index 0 is a placeholder with an empty path for the camera entry, and album
     * pictures follow it.
     */
    private List<FZPicture> pictures = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_picture);
        ButterKnife.bind(this);
        mTvTitle.setText(R.string.pick_picture);
        // Defaults to 9 when the caller passes no "max" extra.
        maxCount = getIntent().getIntExtra("max", 9);

        // The same listener serves every grid view holder and runs when a cell's selection badge
        // is tapped.
        final PickPictureVH.OnPickPictureListener listener = new PickPictureVH.OnPickPictureListener() {

            @Override
            public void onPictureClick(FZPicture picture, int position) {
                // When deselecting, the picture is dropped from the strip first, so removePicture
                // renumbers only the pictures that remain.
                if (picture.isSelected) {
                    selectedPictures.remove(picture);
                    selectedAdapter.notifyDataSetChanged();
                    removePicture(picture);
                } else {
                    // At the limit, a toast naming maxCount is shown and nothing changes.
                    if (selectedCount == maxCount) {
                        ToastUtils.show(getString(R.string.max_picture_tip, maxCount));
                    } else {
                        selectedCount++;
                        picture.isSelected = true;
                        // A new pick gets the next number. For example, with two pictures already
                        // selected, this one shows badge 3.
                        picture.index = selectedCount;
                        pictureAdapter.notifyDataSetChanged();
                        selectedPictures.add(picture);
                        // The strip is hidden whenever nothing is selected, so each pick makes it
                        // visible again.
                        mLayoutSelectPicture.setVisibility(View.VISIBLE);
                        selectedAdapter.notifyItemInserted(selectedPictures.size() - 1);
                        updateCompleteText();
                    }
                }
            }
        };

        selectedAdapter = new CommonRecyclerAdapter<FZPicture>(selectedPictures) {
            @Override
            public BaseViewHolder<FZPicture> createItemViewHolder(int viewType) {
                return new SelectedPictureVH();
            }
        };
        // Tapping a thumbnail in the strip deselects that picture. removePicture runs before the
        // list removal and clears isSelected first, so its renumbering loop skips this picture
        // even though it is still in the list.
        selectedAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZPicture picture = selectedPictures.get(position);
                removePicture(picture);
                selectedPictures.remove(position);
                selectedAdapter.notifyItemRemoved(position);
            }
        });
        mRvSelectPicture.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectPicture.setAdapter(selectedAdapter);

        pictureAdapter = new CommonAdapter<FZPicture>(pictures) {

            @Override
            public BaseViewHolder<FZPicture> createViewHolder(int viewType) {
                return new PickPictureVH(listener);
            }
        };
        mGvPicture.setAdapter(pictureAdapter);
        // Whole-cell taps: position 0 opens the camera, and any other position opens a preview of
        // the album pictures starting at the tapped one.
        mGvPicture.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 0) {
                if (selectedCount == maxCount) {
                    ToastUtils.show(getString(R.string.max_picture_tip, maxCount));
                } else {
                    // Runtime permission checks apply only from API 23. On older versions, or when
                    // the permission is already granted, the camera opens directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        FZPermissionUtils.getInstance().requestPermission(activity, new FZPermissionItem(Manifest.permission.CAMERA, FZPermissionConstant.getPermissionName(Manifest.permission.CAMERA), "相机权限，允许后用于拍照/录像"), new FZSimplePermissionListener() {
                            @Override
                            public void onGranted() {
                                // Request code 1 is the one matched in onActivityResult.
                                startActivityForResult(CameraProtectActivity.newIntent(activity), 1);
                            }

                            @Override
                            public void onDenied() {

                            }
                        });
                    } else {
                        startActivityForResult(CameraProtectActivity.newIntent(activity), 1);
                    }
                }
            } else {
                FZPictureViewer viewer = FZPictureViewer.create();
                viewer.setPictures(picturePaths);
                // The index is shifted by one because picturePaths has no camera entry. For
                // example, grid position 3 previews picturePaths[2].
                viewer.setCurrentIndex(position - 1);
                viewer.setSaveEnabled(false);
                viewer.setIndicatorVisible(true);
                viewer.show(activity);
            }
        });
        Bundle args = new Bundle();
        args.putBoolean("is_show_gif", false);
        // Results arrive in a callback. Only the first album is shown, and the grid stays empty if
        // the list is null or empty.
        FZMediaStoreHelper.loadAlbums((FragmentActivity) activity, args, new FZMediaStoreHelper.AlbumsResultCallback() {
            @Override
            public void onResult(List<FZAlbum> albumList) {
                if (albumList == null || albumList.isEmpty())
                    return;
                // the first grid item is the camera entry
                pictures.add(new FZPicture(0, ""));
                pictures.addAll(albumList.get(0).pictures);
                pictureAdapter.notifyDataSetChanged();
                // The camera placeholder was already added, but its empty path is filtered out
                // here, which keeps picturePaths aligned with grid position minus one.
                for (FZPicture picture : pictures) {
                    if (!FZStringUtils.isEmpty(picture.path))
                        picturePaths.add(picture.path);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only confirmed results for request code 1 are handled; a null Intent is ignored.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                String path = data.getStringExtra("image_path");
                // A captured photo is selected at once and numbered after the existing picks.
                selectedCount++;
                FZPicture picture = new FZPicture(0, path);
                picture.isSelected = true;
                picture.index = selectedCount;
                selectedPictures.add(picture);
                // The photo is inserted just after the camera entry, at grid position 1, and at
                // the front of picturePaths, so the position - 1 mapping used by the preview still
                // holds.
                pictures.add(1, picture);
                picturePaths.add(0, path);
                selectedAdapter.notifyDataSetChanged();
                pictureAdapter.notifyDataSetChanged();
                mLayoutSelectPicture.setVisibility(View.VISIBLE);
                updateCompleteText();
            }
        }
    }

    /**
     * Returns the paths in pick order, not grid order, as an ArrayList<String> under
     * "picture_result" with RESULT_OK, then closes the screen.
     */
    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        ArrayList<String> paths = new ArrayList<>();
        for (FZPicture picture : selectedPictures) {
            paths.add(picture.path);
        }
        Intent intent = new Intent();
        intent.putExtra("picture_result", paths);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void updateCompleteText() {
        // selectedCount is passed as the format argument of the complete string.
        mTvComplete.setText(getString(R.string.complete, selectedCount));
    }

    /**
     * Clears the selection and renumbers the selected pictures 1..n in the order in which they were
     * picked, which can differ from grid order.
     */
    private void removePicture(FZPicture picture) {
        picture.isSelected = false;
        // The caller must pass a picture that is currently selected; otherwise the count falls
        // below the real number of selections.
        selectedCount--;
        int index = 1;
        // Worked example: with picks A=1, B=2 and C=3, removing B leaves A=1 and C=2.
        for (int i = 0; i < selectedPictures.size(); i++) {
            FZPicture pictureItem = selectedPictures.get(i);
            if (pictureItem.isSelected) {
                pictureItem.index = index;
                index++;
            }
        }
        // The whole grid is redrawn because the numbers on several badges may have changed.
        pictureAdapter.notifyDataSetChanged();
        if (selectedCount == 0)
            mLayoutSelectPicture.setVisibility(View.GONE);
        updateCompleteText();
    }
}
