/*
 * Hosts a one-off runtime permission request, so a caller without its own result hook learns when
 * the request ends. launch stores the callback in a static field and starts this screen. onCreate
 * requests the named permission, and the result handlers fire the callback before finish clears
 * it.
 */
package com.sylanix.lib_common.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/**
 * 仅用于接收权限回调
 */
public class PermissionActivity extends AppCompatActivity {

    /**
     * Only one callback is held, so a second launch before the first finishes replaces it.
     */
    private static ActivityResultCallback pendingCallback;

    public static void launch(Context context, String permissionName, ActivityResultCallback callback){
        pendingCallback = callback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permission", permissionName);
        // Lets a context that is not an activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String permission = getIntent().getStringExtra("permission");

        // With nothing to request or nobody to tell, the screen closes at once.
        if(TextUtils.isEmpty(permission) || pendingCallback == null){
            finish();
        } else{
            ActivityCompat.requestPermissions(this, new String[]{permission}, 10010);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Grant results are not read here; the callback only signals that the request ended.
        if(pendingCallback != null){
            pendingCallback.onFinished();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        pendingCallback = null;
        super.onBackPressed();
    }

    @Override
    public void finish() {
        pendingCallback = null;
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(pendingCallback != null){
            pendingCallback.onFinished();
        }
        finish();
    }

    public interface ActivityResultCallback {
        void onFinished();
    }

}
