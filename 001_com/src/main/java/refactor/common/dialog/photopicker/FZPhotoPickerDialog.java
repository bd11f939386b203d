/*
 * Bottom sheet that gets an image from the album picker or the camera, optionally crops it,
 * shrinks it when it is over a size limit and hands the resulting file to OnPhotoPickListener. The
 * button handlers start another activity and dismiss the dialog, so the host activity must forward
 * its onActivityResult calls here. The request code then chooses between the system crop intent
 * (pick mode 1), UCrop (pick mode 2, the mode initView sets) or no crop. Completed results end in
 * handleResult, which compresses, copies or passes the file through, and output files are named by
 * createOutputFile from user id, time, optional tag and step.
 */
package refactor.common.dialog.photopicker;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.permission.FZPermissionItem;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.AppUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import refactor.common.login.FZLoginManager;
import refactor.common.picturePicker.FZPicker;
import refactor.common.utils.FZFileUtils;
import refactor.common.utils.FZViewUtils;

public class FZPhotoPickerDialog extends Dialog {
    private Activity activity;
    private OnPhotoPickListener listener;

    /**
     * Optional extra part of output file names; an empty value adds nothing.
     */
    private String fileNameTag = "";

    /**
     * File Uri of the camera output, kept from starting the capture until its result arrives.
     */
    private Uri photoUri;
    /**
     * Target of the system crop, checked when the crop result arrives.
     */
    private File cropOutputFile;
    private UCropOptions uCropOptions;
    private CropDefaultOptions cropDefaultOptions;

    private boolean cropEnabled = true;
    /**
     * 1 selects the system crop intent and 2 selects UCrop; initView switches the default to 2.
     */
    private int pickMode = 1;
    /**
     * No setter exists here, so compression applies whenever a file exceeds maxFileSize.
     */
    private boolean compressEnabled = true;
    /**
     * Size limit in bytes, 300 * 1024 = 307200, above which handleResult compresses.
     */
    private int maxFileSize = 300 * 1024;


    /**
     * Request codes matched in onActivityResult, alongside 69 for UCrop.
     */
    private static final int PICK_REQUEST_CODE = 44;
    private static final int CAPTURE_REQUEST_CODE = 1;
    private static final int CORP_REQUEST_CODE = 2;
    /**
     * Step names used as the last part of output file names.
     */
    private static final String TYPE_PICK = "type_pick";
    private static final String TYPE_TAKE = "type_take";
    private static final String TYPE_CORP = "type_corp";
    private static final String TYPE_COMPARESS = "type_comparess";

    public FZPhotoPickerDialog(Activity activity, OnPhotoPickListener listener) {
        this(activity, R.style.Theme_AppCompat_Dialog_Bottom, listener);
    }

    public FZPhotoPickerDialog(Activity activity, int themeResId, OnPhotoPickListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    public FZPhotoPickerDialog setFileNameTag(String tag) {
        this.fileNameTag = tag;
        return this;
    }

    public FZPhotoPickerDialog setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
        return this;
    }

    public void setPickMode(int pickMode) {
        this.pickMode = pickMode;
    }

    public FZPhotoPickerDialog setUCropOptions(UCropOptions options) {
        this.uCropOptions = options;
        return this;
    }

    public FZPhotoPickerDialog setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so no listener callback fires.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PICK_REQUEST_CODE:
                // Album result: crop with the cropper for the current mode, or skip cropping and
                // pass copyFile true so the listener gets a copy in the image directory.
                if (cropEnabled && pickMode == 1) {
                    systemCrop(FZPicker.getResultUri(data));
                } else if (cropEnabled && pickMode == 2) {
                    cropImage(FZPicker.getResultUri(data));
                } else {
                    handleResult(new File(FZPicker.getResultUri(data).getPath()), true);
                }
                break;
            case CAPTURE_REQUEST_CODE:
                // Camera result: the image is already at photoUri, a file in the image directory,
                // so no copy is needed.
                if (cropEnabled && pickMode == 1) {
                    systemCrop(photoUri);
                } else if (cropEnabled && pickMode == 2) {
                    cropImage(photoUri);
                } else {
                    handleResult(new File(photoUri.getPath()), false);
                }

                break;
            case CORP_REQUEST_CODE: {
                // A system crop result is used only if an Intent came back and the crop target was
                // created.
                if (data == null || cropOutputFile == null) {
                    return;
                }
                // Removes the uncropped camera image, if one was taken.
                if (photoUri != null) new File(photoUri.getPath()).delete();
                handleResult(cropOutputFile, false);
                break;
            }
            case 69: // UCrop.REQUEST_CROP
                // UCrop wrote to the file chosen in cropImage and returns its Uri here.
                final Uri resultUri = UCrop.getOutput(data);
                File inputFile = new File(resultUri.getPath());
                handleResult(inputFile, false);
                break;
        }
    }

    /**
     * Decides which file the listener receives. With maxFileSize 307200, a 500 KB input is
     * compressed, and the compressed file is sent if that worked, else the original. A 200 KB
     * album file is copied to a pick-step file, and the copy is sent if copying succeeded. Any
     * exception becomes onError.
     */
    private void handleResult(File inputFile, boolean copyFile) {
        try {
            if (inputFile.length() > maxFileSize && compressEnabled) {
                File outputFile = compressFile(inputFile.getPath());
                if (outputFile != null) {
                    listener.onPhotoPicked(outputFile);
                } else {
                    listener.onPhotoPicked(inputFile);
                }
            } else {
                File outFile = createOutputFile(TYPE_PICK);
                if (copyFile) {
                    boolean result = FZFileUtils.copyFile(outFile.getPath(), inputFile.getPath());
                    if (result) {
                        listener.onPhotoPicked(outFile);
                    } else {
                        listener.onPhotoPicked(inputFile);
                    }
                }else {
                    listener.onPhotoPicked(inputFile);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("处理失败");
        }
    }

    private File compressFile(String inputFilePath) {
        // Returns null when the helper reports failure, so the caller falls back to the input
        // file.
        File result = createOutputFile(TYPE_COMPARESS);
        boolean ok = AppUtils.compressBitmapToFile(inputFilePath, result, maxFileSize);
        return ok ? result : null;
    }

    // returns null when the image directory cannot be created
    private File createOutputFile(String type) {
        File dir = new File(Constants.imageDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) return null;
        }
        // "HH" is a 24-hour clock, so morning and evening times give different names.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        // For uid 42 and tag "avatar", a camera file is named dub_42_ followed by the 14-digit
        // timestamp, then _avatar_type_take.
        String fileNameFormat = "dub_" + FZLoginManager.getInstance().getUser().uid + "_" + sdf.format(new Date())
                + (TextUtils.isEmpty(fileNameTag) ? "" : "_" + fileNameTag) + "_%1$s";
        String name;
        // Each known step fills the %1$s slot with its own name; any other value gets a fallback
        // word.
        switch (type) {
            case TYPE_PICK:
                name = String.format(fileNameFormat, TYPE_PICK);
                break;
            case TYPE_TAKE:
                name = String.format(fileNameFormat, TYPE_TAKE);
                break;
            case TYPE_CORP:
                name = String.format(fileNameFormat, TYPE_CORP);
                break;
            case TYPE_COMPARESS:
                name = String.format(fileNameFormat, TYPE_COMPARESS);
                break;
            default:
                name = String.format(fileNameFormat, "unknow");
                break;
        }
        return new File(dir.getPath() + "/" + name);
    }

    /**
     * Lists the storage and camera permissions for the caller to request; nothing here checks
     * them.
     */
    public List<FZPermissionItem> getPermissionItems() {
        List<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        permissionItems.add(new FZPermissionItem(Manifest.permission.CAMERA));
        return permissionItems;
    }


    @OnClick(R.id.text_cancel)
    public void onCancelClick(View view) {
        listener.onCancel();
        dismiss();
    }

    @OnClick(R.id.text_album)
    public void onSelectFromAlbumClick(View view) {
        // A rapid second tap is ignored.
        if(!FZViewUtils.isFastDoubleClick()) {
            FZPicker picker = FZPicker.getInstance();
            picker.init();
            picker.start(activity);
            dismiss();
        }

    }

    @OnClick(R.id.text_take_photo)
    public void onTakePhotoClick(View view) {
        if(!FZViewUtils.isFastDoubleClick()) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Created before launching the camera, so a directory that cannot be made fails early
            // with onError.
            File outFile = createOutputFile(TYPE_TAKE);
            if (outFile == null) {
                listener.onError("处理失败");
                dismiss();
                return;
            }
            // Two Uris for one file: the file Uri is kept for reading the result, while the camera
            // app receives a FileProvider content Uri that it is allowed to write to.
            photoUri = Uri.fromFile(outFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                    "com.prilavex.peiyin.fileProvider", outFile));
            try {
                activity.startActivityForResult(intent, CAPTURE_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                listener.onError("处理失败");
            }
            // Dismissed whether or not a camera app was found.
            dismiss();
        }

    }

    private void initView() {
        setContentView(R.layout.dialog_photo_picker);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(-1, -2);

        // UCrop is the default cropper; calling setPickMode(1) after construction switches to the
        // system crop.
        setPickMode(2);
        cropDefaultOptions = new SimpleCropDefaultOptions();
        uCropOptions = new SimpleUCropOptions(getContext());
    }

    /**
     * Starts UCrop, applying ratio and maximum size only when each array has at least two entries;
     * the defaults give a 1:1 crop capped at 1000 by 1000. Nothing starts if the output file
     * cannot be created.
     */
    private void cropImage(Uri source) {
        File outputFile = createOutputFile(TYPE_CORP);
        if (outputFile == null) return;

        UCrop ucrop = UCrop.of(source, Uri.fromFile(outputFile));
        if (uCropOptions.getAspectRatio() != null && uCropOptions.getAspectRatio().length >= 2) {
            ucrop.withAspectRatio((float) uCropOptions.getAspectRatio()[0], (float) uCropOptions.getAspectRatio()[1]);
        }
        if (uCropOptions.getMaxSize() != null && uCropOptions.getMaxSize().length >= 2) {
            ucrop.withMaxResultSize(uCropOptions.getMaxSize()[0], uCropOptions.getMaxSize()[1]);
        }
        ucrop.withOptions(uCropOptions.getOptions());
        ucrop.start(activity);
    }

    public interface OnPhotoPickListener {
        void onPhotoPicked(File file);

        void onCancel();

        void onError(String error);
    }

    /**
     * Launches the platform crop intent, which writes a JPEG to cropOutputFile. A missing or short
     * ratio falls back to 1:1, and the output size is set only when one is given. return-data
     * false asks for the file rather than a bitmap in the result.
     */
    private void systemCrop(Uri src) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        cropOutputFile = createOutputFile(TYPE_CORP);
        intent.putExtra("output", Uri.fromFile(cropOutputFile));
        intent.putExtra("outputFormat", "JPEG");
        if (cropDefaultOptions.getAspectRatio() != null && cropDefaultOptions.getAspectRatio().length >= 2) {
            intent.putExtra("aspectX", cropDefaultOptions.getAspectRatio()[0]);
            intent.putExtra("aspectY", cropDefaultOptions.getAspectRatio()[1]);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        if (cropDefaultOptions.getOutputSize() != null && cropDefaultOptions.getOutputSize().length >= 2) {
            intent.putExtra("outputX", cropDefaultOptions.getOutputSize()[0]);
            intent.putExtra("outputY", cropDefaultOptions.getOutputSize()[1]);
        }
        intent.putExtra("scale", cropDefaultOptions.isScale());
        intent.putExtra("noFaceDetection", cropDefaultOptions.isNoFaceDetection());
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, CORP_REQUEST_CODE);
    }
}
