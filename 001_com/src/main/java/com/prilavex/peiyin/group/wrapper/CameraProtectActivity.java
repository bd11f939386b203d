/*
 * Takes one photo with the system camera and returns its file path to the caller under the
 * "image_path" extra. On a fresh start, onCreate makes a temp JPEG in IMAGE_DIR, keeps its file:
 * URI, and hands the camera a FileProvider content URI for the same file. onActivityResult turns a
 * successful capture into a result. onSaveInstanceState stores the pending path so that, if the
 * activity is recreated, onCreate can report the photo by checking whether the file exists. Every
 * branch finishes the activity.
 */
package com.prilavex.peiyin.group.wrapper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;

public class CameraProtectActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Uri imageUri;

    public static Intent newIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 24577, new Class[]{Context.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, CameraProtectActivity.class);
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        Class[] clsArr = {Integer.TYPE, Integer.TYPE, Intent.class};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 24580, clsArr, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other code finishes without setResult, so the caller gets
        // the default cancelled result. requestCode is not checked here.
        if (resultCode != -1) {
            finish();
        } else if (this.imageUri != null) {
            Intent intent = new Intent();
            // imageUri came from Uri.fromFile, so getPath yields the plain file path, such as
            // IMAGE_DIR followed by "/<millis>_temp.jpg".
            intent.putExtra("image_path", this.imageUri.getPath());
            setResult(-1, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24578, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A saved state means this instance is recreated. Success is judged only by whether the
        // saved file exists, since imageUri is not restored.
        if (savedInstanceState != null) {
            String string = savedInstanceState.getString("image_path");
            CLog.logVerbose("CameraProtectActivity", string);
            if (!TextUtils.isEmpty(string)) {
                if (new File(string).exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("image_path", string);
                    setResult(-1, intent);
                    CLog.logVerbose("CameraProtectActivity", "图片拍摄成功");
                    finish();
                } else {
                    CLog.logDebug("CameraProtectActivity", "图片拍摄失败");
                    finish();
                }
            } else {
                CLog.logDebug("CameraProtectActivity", "图片拍摄失败");
                finish();
            }
            return;
        }
        // This part runs only on a fresh start, since the restore branch above has already
        // finished the activity.
        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        File file = new File(Constants.IMAGE_DIR);
        // The result of mkdirs is not checked. If the folder cannot be made, the camera app gets
        // an unusable output target.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Using the current time in milliseconds gives each capture its own name, for example
        // "<millis>_temp.jpg".
        File file2 = new File(Constants.IMAGE_DIR, System.currentTimeMillis() + "_temp.jpg");
        // The file: URI is kept for this activity's own path lookup. The camera app instead gets a
        // content URI below, because handing a file: URI to another app throws
        // FileUriExposedException on Android 7.0 and later.
        this.imageUri = Uri.fromFile(file2);
        // "output" is the MediaStore.EXTRA_OUTPUT key. The authority string must match a
        // FileProvider declared by the app, or getUriForFile throws IllegalArgumentException.
        intent2.putExtra("output", FileProvider.getUriForFile(this.baseActivity, "com.prilavex.peiyin.fileProvider", file2));
        try {
            this.activity.startActivityForResult(intent2, 4);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 24579, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        Uri uri = this.imageUri;
        if (uri != null) {
            // Uses the same "image_path" key that onCreate reads back when restoring. If nothing
            // was captured yet, no path is saved.
            outState.putString("image_path", uri.getPath());
        }
    }
}
