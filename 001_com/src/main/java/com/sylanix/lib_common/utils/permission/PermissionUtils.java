/*
 * Requests a runtime permission and reports the outcome by probing the microphone, and offers a
 * dialog that leads to the app's system settings page. requestPermission first checks the
 * permission and, if it is missing, routes the request through PermissionActivity. On both paths
 * checkMicrophone decides whether the listener hears onGranted or onDenied.
 */
package com.sylanix.lib_common.utils.permission;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PermissionUtils {

    /**
     * 请求权限
     * 请求后通过检测麦克风判断是否可用
     */
    public static void requestPermission(final Activity activity, String permissionName, final PermissionResultListener listener) {
        // Below API 23 hasPermission reports true, so only the microphone probe decides.
        if (hasPermission(activity, permissionName)) {
            if(checkMicrophone()){
                listener.onGranted();
            } else {
                listener.onDenied();
            }
        } else {
            // This runs after the request ends, whatever the user chose, so the probe rather than
            // the grant results gives the answer.
            PermissionActivity.launch(activity, permissionName, new PermissionActivity.ActivityResultCallback() {
                @Override
                public void onFinished() {
                    if(checkMicrophone()){
                        listener.onGranted();
                    } else {
                        listener.onDenied();
                    }
                }
            });
        }
    }

    private static boolean hasPermission(Activity activity, String permissionName){
        return Build.VERSION.SDK_INT < 23 || activity.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 显示权限Dialog
     */
    public static void showPermissionDialog(final Activity activity, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            // Reports the dialog click to the analytics helper.
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.setPositiveButton("去开启", (dialog, which) -> {
            Intent intent = new Intent(ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
            // The package URI opens this app's own details page in system settings.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.create().show();
    }

    /**
     * The probe records 16 kHz mono 16-bit PCM from the microphone source.
     */
    private static final int mAudioSource = MediaRecorder.AudioSource.MIC;
    private static final int mSampleRateInHz = 16000;
    private static final int mChannelConfig = AudioFormat.CHANNEL_IN_MONO;
    private static final int mAudioFormat = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * 检测麦克风权限仅仅依靠AudioRecord的状态，AudioRecord的对象一定要启动，才能得到是否拥有权限。
     */
    public static boolean checkMicrophone() {
        // The probe never reads audio, so the minimum buffer size for this format is enough.
        int bufferSize = AudioRecord.getMinBufferSize(mSampleRateInHz, mChannelConfig, mAudioFormat);
        AudioRecord audioRecord = new AudioRecord(mAudioSource, mSampleRateInHz, mChannelConfig, mAudioFormat, bufferSize);

        // 开始检测麦克风
        try {
            // If recording cannot start, the exception is swallowed and the state check below
            // yields false.
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        final boolean isSuccess = audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        // Both exits release the recorder, which frees the microphone for other users.
        if (!isSuccess) {
            audioRecord.release();
            return false;
        }

        audioRecord.stop();
        audioRecord.release();

        return true;
    }

}
