/*
 * Lets the user build a list of contest prizes as stacked item views in a scroll view, each backed
 * by an FZContestPrizeSetVH. When the view is created it builds one item per prize the presenter
 * already holds. The add button asks the presenter for a new prize, and the presenter hands it
 * back through onPrizeAdded, which appends the item and scrolls to it. Deleting a prize only hides
 * its holder, so prizeViews keeps every holder and getPrizes and countSelected filter on the
 * visible flag. Image taps go through currentPrizeVh, which the menu, picker and upload callbacks
 * share, to pick, crop, upload and show a prize picture.
 */
package refactor.business.contest.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.widget.SimpleDialog;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.UploadCallRet;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.contract.FZContestPrizeSetContract;
import refactor.business.contest.data.javabean.FZContestPrize;
import refactor.business.contest.data.javaimpl.IContestPrize;
import refactor.business.contest.ui.vh.FZContestPrizeSetVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.dialog.menu.MenuDialog;
import refactor.common.dialog.photopicker.FZPhotoPickerDialog;
import refactor.common.dialog.photopicker.UCropOptions;
import refactor.common.pictureView.FZPictureViewActivity;
import refactor.thirdParty.image.FZImageBridge;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * 大赛奖励
 */
public class FZContestPrizeSetFragment extends FZBaseFragment<FZContestPrizeSetContract.IPresenter> implements FZContestPrizeSetContract.IView, View.OnClickListener {
    ViewGroup prizeContainer;
    ScrollView scrollView;
    ViewGroup emptyContainer;
    Button addButton;
    FZEmptyView emptyView;

    /**
     * Every holder added to this view, in display order, including hidden (deleted) ones; holders
     * are appended here and never removed.
     */
    List<FZContestPrizeSetVH> prizeViews = new ArrayList<>();
    /**
     * Holder whose image was tapped last; the menu and picker callbacks act on it, so it is set
     * before showPhotoMenu or showPhotoPicker runs.
     */
    FZContestPrizeSetVH currentPrizeVh;
    /**
     * Created on the first picker request and reused after that; onActivityResult forwards results
     * to it.
     */
    FZPhotoPickerDialog photoPickerDialog;

    public static FZContestPrizeSetFragment newInstance() {
        return new FZContestPrizeSetFragment();
    }

    public FZContestPrizeSetFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contest_prize_set_new, container, false);
        prizeContainer = (ViewGroup) view.findViewById(R.id.view_contest_prize_container);
        scrollView = (ScrollView) view.findViewById(R.id.sv_content);
        emptyContainer = (ViewGroup) view.findViewById(R.id.view_empty);
        emptyView = new FZEmptyView(mActivity);
        emptyView.attachToContainer(emptyContainer);
        emptyView.hideLoading();
        addButton = (Button) view.findViewById(R.id.btn_add_prize);
        addButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the first existing prize gets no top margin, and none of them scroll, because these
        // are the initial items rather than a user addition.
        for (int i = 0; i < mPresenter.getPrizes().size(); i++) {
            addPrizeView(createPrizeView(mPresenter.getPrizes().get(i)), i != 0, false);
            prizeContainer.invalidate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picker and crop results; before any picker has been created the result is
        // ignored here.
        if (photoPickerDialog != null) {
            photoPickerDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ArrayList<FZContestPrize> getPrizes() {
        ArrayList<FZContestPrize> prizes = new ArrayList<>();
        for (FZContestPrizeSetVH prizeVh : prizeViews) {
            if (prizeVh.visible) {
                prizes.add(prizeVh.getPrize());
            }
        }
        return prizes;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_prize) {
            mPresenter.addPrize();
        }
    }

    @Override
    public void onPrizeAdded(FZContestPrize prize) {
        // User-added prizes always get the top margin and scroll into view; updateEmptyState then
        // leaves the empty view, since at least this holder is visible.
        addPrizeView(createPrizeView(prize), true, true);
        updateEmptyState();
    }

    /**
     * Returns a holder bound to the prize at position 0 with image and delete callbacks; it is not
     * tracked or shown until the caller passes it to addPrizeView.
     */
    public FZContestPrizeSetVH createPrizeView(IContestPrize prize) {
        FZContestPrizeSetVH prizeVh = new FZContestPrizeSetVH(new FZContestPrizeSetVH.Callback() {
            @Override
            public void onImageAction(ImageView view, FZContestPrizeSetVH vh) {
                currentPrizeVh = vh;
                // An image URL that is already set opens the view/change/delete menu; with none,
                // the picker opens directly.
                if (!TextUtils.isEmpty(vh.imageUrl)) {
                    showPhotoMenu(currentPrizeVh.imageUrl);
                } else {
                    showPhotoPicker();
                }
            }

            @Override
            public void onPrizeAction(View view, FZContestPrizeSetVH vh) {
                // The text is chosen from the visible count before deletion: with one visible
                // prize, deleting it leaves none, so the longer warning is shown.
                SimpleDialog dialog = new SimpleDialog(mActivity).setMessage(getPrizes().size() <= 1 ? "确定删除该奖项？删除所有奖项，将关闭大赛奖品设置" : "确定删除该奖项？");
                dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        // Hiding keeps the holder in prizeViews with visible false;
                        // updateEmptyState then switches to the empty view if it was the last
                        // visible one.
                        vh.hideItem();
                        updateEmptyState();

                        // 关闭大赛奖品设置: the holding FZContestPrizeSetActivity has no switch
                        // view; with no visible prize left its save returns no prize list, which
                        // is the prize setting off.
                    }

                    @Override
                    public void onCancel(View v) {

                    }
                });

                dialog.show();
            }
        });
        prizeVh.attachContext(mActivity);
        prizeVh.bindPrize(prize, 0);
        return prizeVh;
    }

    /**
     * Registers the holder in prizeViews before adding its view, so getPrizes and countSelected
     * see it at once.
     */
    private void addPrizeView(FZContestPrizeSetVH prizeVh, boolean hasTopMargin, boolean shouldScroll) {
        prizeViews.add(prizeVh);
        View view = prizeVh.getItemView();
        prizeContainer.addView(view);
        if (hasTopMargin) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            // Applies a 15dp top margin, converted to pixels for the screen density, to separate
            // this item from the one above.
            params.setMargins(0, FZUtils.dpToPx(mActivity, 15), 0, 0);
        }
        prizeContainer.invalidate();

        // The 300 ms delay lets the new view be laid out first, so FOCUS_DOWN reaches the new
        // bottom that includes it.
        if (shouldScroll) {
            // 需要延时处理
            prizeContainer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            }, 300);
        }
    }

    private void updateEmptyState() {
        // No visible holder shows the empty view in place of the scroll view; any visible holder
        // reverses that.
        if (countSelected() == 0) {
            scrollView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyView.showEmpty();
        } else {
            scrollView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            emptyView.hideLoading();
        }
    }

    /**
     * Counts holders with the same visible filter that getPrizes uses.
     */
    private int countSelected() {
        int count = 0;
        for (FZContestPrizeSetVH vh : prizeViews) {
            if (vh.visible) {
                count++;
            }
        }
        return count;
    }

    private void showPhotoMenu(final String imagePath) {
        MenuDialog dialog = new MenuDialog(mActivity);
        dialog.setItems(new String[]{"查看", "修改", "删除"});
        dialog.setOnItemClickListener(new MenuDialog.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Positions follow the item array: 0 opens the image full screen, 1 picks a
                // replacement, 2 clears it.
                if (position == 0) {
                    FZPictureViewActivity.createJumpSingle(mActivity, imagePath).start();
                } else if (position == 1) {
                    showPhotoPicker();
                } else if (position == 2) {
                    // Clearing the URL drops the image from this prize, and the default
                    // placeholder is shown.
                    currentPrizeVh.imageUrl = null;
                    currentPrizeVh.prizeImageView.setImageResource(R.mipmap.icon_img_default41);
                }
            }
        });
        dialog.show();
    }

    private void showPhotoPicker() {
        if (photoPickerDialog == null) {
            photoPickerDialog = new FZPhotoPickerDialog(mActivity, new FZPhotoPickerDialog.OnPhotoPickListener() {
                @Override
                public void onPhotoPicked(final File file) {
                    // The upload starts and the local file is shown at once as a preview;
                    // uploadImage keeps its own reference to the holder, so its callbacks update
                    // this prize even if another image is tapped later.
                    uploadImage(file, currentPrizeVh);
                    FZImageLoadHelper.create().loadImage(mActivity, currentPrizeVh.prizeImageView, file.getPath());
                }

                @Override
                public void onError(String error) {
                    ToastUtils.show(mActivity, "onPhotoPickFail");
                }

                @Override
                public void onCancel() {
                }
            });
            // Crops to 4:3 with output capped at 1000x750 pixels, which is itself 4:3.
            photoPickerDialog.setCropEnabled(true);
            photoPickerDialog.setUCropOptions(new UCropOptions() {
                @Override
                public UCrop.Options getOptions() {
                    return new UCrop.Options();
                }

                @Override
                public int[] getAspectRatio() {
                    return new int[]{4, 3};
                }

                @Override
                public int[] getMaxSize() {
                    return new int[]{1000, 750};
                }
            });
        }

        // The dialog opens only after the permissions it lists are granted; on denial nothing
        // happens.
        FZPermissionUtils.getInstance().requestPermissions(mActivity, photoPickerDialog.getPermissionItems(), new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                photoPickerDialog.show();
            }

            @Override
            public void onDenied() {

            }
        });
    }

    /**
     * Flags the holder as uploading while the file goes up with the user's picture token. On
     * success the returned key becomes the image URL and the local path is registered as its
     * replacement in FZImageBridge. On failure the URL and picture are reset and a toast asks the
     * user to try again.
     */
    private void uploadImage(final File file, final FZContestPrizeSetVH vh) {
        vh.imageUploading = true;
        AppUtils.uploadFile(mActivity, file.getPath(), getUser().upload_pictoken, new CallBack() {
            @Override
            public void onProcess(long current, long total) {

            }

            @Override
            public void onSuccess(UploadCallRet data) {
                vh.imageUploading = false;
                vh.imageUrl = data.getKey();
                FZImageBridge.getInstance().addReplacement(data.getKey(), file.getPath());
            }

            @Override
            public void onFailure(CallRet data) {
                vh.imageUploading = false;
                vh.imageUrl = null;
                vh.prizeImageView.setImageResource(R.mipmap.icon_img_default41);
                ToastUtils.showRes(mActivity, R.string.image_upload_fail_try_again);
            }
        });
    }
}
