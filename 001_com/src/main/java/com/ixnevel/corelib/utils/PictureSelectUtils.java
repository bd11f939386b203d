/*
 * Drives picking a picture from the camera or the system gallery, cropping it in CutActivity and
 * returning the result through a callback. The caller starts with startCameraPick or
 * startGalleryPick from an Activity or support Fragment, then forwards its onActivityResult to
 * onActivityResultCb, where the request code selects the next step. The singleton keeps mOptions,
 * mStoreFile and the callback between the launch and the results, so a start call has to come
 * first. Bitmaps and options reach CutActivity through its static fields, and the cropped bitmap
 * comes back through CutActivity.mLastBitmap.
 */
package com.ixnevel.corelib.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.ixnevel.corelib.ui.CutActivity;

import java.io.File;

/**
 * 图片选择工具类 startCameraPick 请求相机拍照
 * <p/>
 * startGalleryPick 请求系统图库照片
 */
public class PictureSelectUtils {
    /**
     * These three codes route each result in onActivityResultCb, so a host that uses the same
     * numbers for its own requests would have those results taken as picture steps.
     */
    public static final int REQUEST_CODE_GALLERY = 10001;       // 请求码-相册选择
    public static final int REQUEST_CODE_CAMERA = 10000;        // 请求码-拍照
    public static final int REQUEST_CODE_CROP = 10002;        // 请求码-裁剪
    /**
     * Created on the first getInstance call; every start call overwrites the state below, so only
     * the most recent pick is tracked.
     */
    private static PictureSelectUtils mInstance;
    /**
     * Built by each start call from Options.storeFileName under the external storage root, and
     * handed to the callback together with the cropped bitmap.
     */
    private File mStoreFile;                   // 保存截图的文件路径
    public EpzPictureSelectedCallback mEpzPictureSelectedCallback;
    /**
     * Replaced by each start call; the camera branch reads its uri back when the photo returns,
     * and the same object is passed to CutActivity.
     */
    public Options mOptions;

    private PictureSelectUtils() {
    }

    public static PictureSelectUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PictureSelectUtils();
        }
        return mInstance;
    }

    /**
     * 在activity或者frament的onActivityResult方法中调用
     *
     * @param object      发起请求的Activity或Fragment
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResultCb(Object object, int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both lead to CutActivity under REQUEST_CODE_CROP, whose
        // result is then given to the callback; any other request code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (object == null) {
                    return;
                }
                Bitmap bigImg;
                if (object instanceof Activity) {
                    // The photo is read back from the MediaStore uri created in startCameraPick,
                    // not from data, because the camera wrote it to EXTRA_OUTPUT; if no bitmap can
                    // be read, no crop screen opens.
                    bigImg = ImageCutUtils.getPicturesBitmap((Activity) object, mOptions.uri);
                    if (bigImg != null) {
                        Intent intent = new Intent((Activity) object, CutActivity.class);
                        // Handed over through static fields rather than intent extras, so both
                        // must be set before CutActivity starts.
                        CutActivity.mBitmap = bigImg;
                        CutActivity.mOptions = mOptions;
                        ((Activity) object).startActivityForResult(intent, REQUEST_CODE_CROP);
                    }
                } else if (object instanceof Fragment) {
                    // The fragment supplies its host activity as the context but starts the crop
                    // itself, so the crop result returns to the fragment.
                    bigImg = ImageCutUtils.getPicturesBitmap(((Fragment) object).getActivity(), mOptions.uri);
                    if (bigImg != null) {
                        Intent intent = new Intent(((Fragment) object).getActivity(), CutActivity.class);
                        CutActivity.mBitmap = bigImg;
                        CutActivity.mOptions = mOptions;
                        ((Fragment) object).startActivityForResult(intent, REQUEST_CODE_CROP);
                    }
                }
                break;
            case REQUEST_CODE_GALLERY:
                // The picked image's uri only arrives in data, so a null intent ends the flow
                // here.
                if (data == null || object == null) {
                    return;
                }
                Bitmap sdBitmap;
                if (object instanceof Activity) {
                    sdBitmap = ImageCutUtils.getPicturesBitmap((Activity) object, data.getData());
                    Intent intent = new Intent((Activity) object, CutActivity.class);
                    CutActivity.mBitmap = sdBitmap;
                    CutActivity.mOptions = mOptions;
                    ((Activity) object).startActivityForResult(intent, REQUEST_CODE_CROP);
                } else if (object instanceof Fragment) {
                    sdBitmap = ImageCutUtils.getPicturesBitmap(((Fragment) object).getActivity(), data.getData());
                    Intent intent = new Intent(((Fragment) object).getActivity(), CutActivity.class);
                    CutActivity.mBitmap = sdBitmap;
                    CutActivity.mOptions = mOptions;
                    ((Fragment) object).startActivityForResult(intent, REQUEST_CODE_CROP);
                }
                break;
            case REQUEST_CODE_CROP:
                // CutActivity leaves its output in mLastBitmap; without one, nothing is reported.
                if (CutActivity.mLastBitmap == null) {
                    return;
                }
                setPicToView(data);
                break;
        }
    }


    /**
     * 拍照选择
     * storeFileName图片存储的文件名称
     */
    public void startCameraPick(Object object, EpzPictureSelectedCallback epzPictureSelectedCallback, Options options) {
        if (object == null) {
            return;
        }
        mEpzPictureSelectedCallback = epzPictureSelectedCallback;
        if (options != null) {
            mOptions = options;
        } else {
            mOptions = new Options();
        }
        // Kept for the callback; the camera writes the photo to the MediaStore uri created below,
        // not to this file.
        mStoreFile = new File(Environment.getExternalStorageDirectory(), mOptions.storeFileName);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // 将存放 拍照的文件uri转换为 ContentValues,拍照后存放在 SD卡的Pictures下
        ContentValues values = new ContentValues();
        // Inserting a row titled with storeFileName yields a content uri for the camera to write
        // into; it is stored in mOptions.uri for the result step.
        values.put(MediaStore.Images.Media.TITLE, mOptions.storeFileName);
        if (object instanceof Activity) {
            mOptions.uri = ((Activity) object).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else if (object instanceof Fragment) {
            mOptions.uri = ((Fragment) object).getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOptions.uri);
        startActivityForResult(object, intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 图库选择
     * storeFileName图片存储的文件名称
     */
    public void startGalleryPick(Object object, EpzPictureSelectedCallback epzPictureSelectedCallback, Options options) {
        if (object == null) {
            return;
        }
        mEpzPictureSelectedCallback = epzPictureSelectedCallback;
        if (options != null) {
            mOptions = options;
        } else {
            mOptions = new Options();
        }
        // The store file is set from storeFileName under external storage, as in the camera flow.
        mStoreFile = new File(Environment.getExternalStorageDirectory(), mOptions.storeFileName);
        // ACTION_PICK on the images content uri lets the user choose an existing photo, whose uri
        // comes back in the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");// 相片类型
        startActivityForResult(object, intent, REQUEST_CODE_GALLERY);
    }

    /**
     * 裁剪图片方法实现
     */
    private void startPhotoZoom(Object object, Uri uri) {
        // Any exception while building or launching the crop intent is printed and the request is
        // dropped.
        try {
            Options options = mOptions;
            // 裁剪图片意图
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", true);
            // 裁剪宽高比
            if (options.aspectX == -1 && options.aspectY == -1) {
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            } else {
                intent.putExtra("aspectX", options.aspectX);
                intent.putExtra("aspectY", options.aspectY);
            }
            // 裁剪后输出图片的宽高
            if (options.cropWidth == -1) {
                intent.putExtra("outputX", 200);
            } else {
                intent.putExtra("outputX", options.cropWidth);
            }
            if (options.cropHeight == -1) {
                intent.putExtra("outputY", 200);
            } else {
                intent.putExtra("outputY", options.cropHeight);
            }
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("scale", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 图片格式
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mStoreFile));
            // return-data is true only when isBigPicture is false; in both cases the output is
            // also directed to mStoreFile.
            intent.putExtra("return-data", mOptions.isBigPicture ? false : true);

            startActivityForResult(object, intent, REQUEST_CODE_CROP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存裁剪后的图片
     */
    private void setPicToView(Intent data) {
        // data is not read; the bitmap comes from CutActivity.mLastBitmap and the file from the
        // last start call, and a null callback drops the result.
        if (mEpzPictureSelectedCallback != null)
            mEpzPictureSelectedCallback.onPictureSelectedCallback(CutActivity.mLastBitmap, mStoreFile);
    }


    /**
     * Starting from the fragment itself means the result is delivered to that fragment's
     * onActivityResult; objects of any other type are ignored without error.
     */
    public void startActivityForResult(Object object, Intent intent, int requestCode) {
        if (object == null) {
            return;
        }
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(intent, requestCode);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(intent, requestCode);
        }
    }


    /**
     * 操作选项实体类
     *
     * @ storeFileName图片存储的文件名称
     * @ cropWidth 如果不想开始后崭新的宽度，请设置-1
     * cropHeight 如果不想开始后崭新的高度，请设置-1
     * 上面两个参数如果设置了就按照新设置的为准
     * @ aspectX x轴比例系数，若隐藏1/1格式，请设置-1
     * aspectY y轴比例系数，若隐藏1/1格式，请设置-1
     * 上面两个参数如果设置了就按照新设置的为准
     * @ isBigPicture 是否是大图
     */
    public static class Options {
        /**
         * A value of -1 in the crop and aspect fields selects the defaults applied in
         * startPhotoZoom; uri is filled in by startCameraPick.
         */
        public String storeFileName = "zaoyi_pic.jpeg";
        public Uri uri;
        public int cropWidth = -1;
        public int cropHeight = -1;
        public int aspectX = -1;
        public int aspectY = -1;
        public boolean isBigPicture = true;
        public boolean fixedAspectRatio = true;
        public int aspectRatioX = 1;
        public int aspectRatioY = 1;
        public int decodeWidth = 200;
        public int decodeHeight = 200;

        public Options() {
        }

        /**
         * Every other field keeps its default.
         */
        public Options(String storeFileName) {
            this.storeFileName = storeFileName;
        }
    }

    /**
     * 图片选择操作成功后回调接口，只会在选择成功时回调
     */
    public interface EpzPictureSelectedCallback {
        /**
         * 选择后回调（只会在选择成功时回调）
         *
         * @param smallBitmap 小bitmap
         * @param storeFile
         */
        void onPictureSelectedCallback(Bitmap smallBitmap, File storeFile);
    }
}
