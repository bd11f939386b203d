/*
 * Helpers for views and runtime permissions. They cover a dialog that starts a camera or gallery
 * pick through PictureSelectUtils after a permission check, a check that requests any missing
 * permissions, access to an activity's content view, a 16:9 height resize, and a score-based
 * background for a TextView.
 */
package com.ixnevel.corelib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import refactor.common.utils.FZScreenUtils;
import com.ixnevel.corelib.R;

import java.util.ArrayList;

/**
 * 视图操作工具类
 */
public class ViewUtils {


    /**
     * 弹出选择头像对话框
     */
    public static void selectPhoto(final Activity activity,
                                   final PictureSelectUtils.EpzPictureSelectedCallback selectedPhotoCallback
            , final PictureSelectUtils.Options options) {
        // The item order fixes the value of which: index 0 is the camera and index 1 is the
        // gallery.
        String[] str = new String[]{"拍照截图", "从相册选择"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("选择操作方式")
                .setItems(str, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The camera needs both camera and storage access, and request
                                // code 0 or 1 identifies which choice asked. When anything is
                                // missing, the request dialog is shown, false is returned and only
                                // a toast follows, so the user must choose again once access is
                                // granted.
                                if (permissionChecks(activity, new String[]{
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 0))
                                    PictureSelectUtils.getInstance().startCameraPick(activity, selectedPhotoCallback, options);
                                else
                                    ToastUtils.showShort(activity, "没有开启权限，请去设置中开启");
                                break;
                            case 1:
                                if (permissionChecks(activity, new String[]{
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                }, 1))
                                    PictureSelectUtils.getInstance().startGalleryPick(activity, selectedPhotoCallback, options);
                                else
                                    ToastUtils.showShort(activity, "没有开启权限，请去设置中开启");
                                break;
                        }
                    }
                });
        builder.show();
    }

    /**
     * 权限检查，缺少的权限会被申请
     *
     * @param activity
     * @param permissions 权限
     * @param requestCode 请求code
     * @return 是否已拥有全部权限
     */
    public static boolean permissionChecks(Activity activity, String[] permissions, int requestCode) {
        ArrayList<String> permissionNot = new ArrayList<String>();
        // Before API 23, permissions are granted at install time, so true is returned without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                if (ActivityCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_DENIED)
                    permissionNot.add(s);
            }
            if (permissionNot.size() > 0) {
                // Only the missing permissions are requested; the answer arrives later in the
                // activity's onRequestPermissionsResult, which this method does not wait for.
                ActivityCompat.requestPermissions(activity, permissionNot.toArray(new String[permissionNot.size()]), requestCode);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * 获取Activity页面的根view， 即 setContentView 设置的view
     *
     * @param activity 需要获取的页面
     * @return 根view
     */
    public static View getRootView(Activity activity) {
        // android.R.id.content is the frame that holds the content view, and its first child is
        // the view passed to setContentView.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void measureHeightToScreenWidth16T9(Context context, View view) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Sets the height to 9/16 of the width from FZScreenUtils.getScreenWidth, for example 1080 gives 607 by
        // integer division. The layout params must be MarginLayoutParams.
        int heightPixels = FZScreenUtils.getScreenWidth(context) * 9 / 16;
        params.height = heightPixels;
        // Reassigning the params makes the view request a new layout with the changed height.
        view.setLayoutParams(params);
    }

    /**
     * Colours a score: 85 or above is blue, 60 or above is green, and anything lower is red, so
     * 72.5 gives green.
     */
    public static void measureAverage(TextView tv, String result) {
        try {
            if (Double.parseDouble(result) >= 85.0) {
                tv.setBackgroundResource(R.drawable.circle_blue_bg);
            } else if (Double.parseDouble(result) >= 60) {
                tv.setBackgroundResource(R.drawable.circle_green_bg);
            } else {
                tv.setBackgroundResource(R.drawable.circle_red_bg);
            }
        } catch (RuntimeException e) {
            // A non-numeric or null result makes parsing throw a RuntimeException; the view then
            // shows 0 on the red background.
            tv.setText("0");
            tv.setBackgroundResource(R.drawable.circle_red_bg);
        }
    }
}
