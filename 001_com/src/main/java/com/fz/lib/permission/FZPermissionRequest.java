/*
 * Builds and runs a permission request. The Builder collects a context, items, listeners and a
 * tip; request() reports granted at once below API 23, otherwise drops items the app already holds
 * and either reports granted or hands the rest to FZPermissionActivity. Listeners reach the
 * activity through its static setters, so they are set before the activity is started.
 */
package com.fz.lib.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class FZPermissionRequest {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The Builder itself, not a copy, so changes made to it after build still affect request().
     */
    Builder builder;

    FZPermissionRequest(Builder builder) {
        this.builder = builder;
    }

    public void request() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1137, new Class[0], void.class).isSupported) {
            return;
        }
        try {
            // Below API 23 permissions are granted at install, so both listeners get onGranted
            // without any check.
            if (Build.VERSION.SDK_INT < 23) {
                //6.0以下设定为已获取
                if (builder.permissionListener!=null)
                    builder.permissionListener.onGranted();
                if (builder.simplePermissionListener!=null)
                    builder.simplePermissionListener.onGranted();
            } else {
                //将已同意的移除
                for (ListIterator<FZPermissionItem> it = builder.permissionItems.listIterator(); it.hasNext(); ) {
                    FZPermissionItem item = it.next();
                    if (isGranted(builder.context,item.mPermissionValue)) {
                        it.remove();
                    }
                }
                if (builder.permissionItems.size()>0) {
                    // Set before startActivity so the activity's onCreate snapshot sees these
                    // listeners; they replace any from an earlier request.
                    FZPermissionActivity.setPermissionListener(builder.permissionListener);
                    FZPermissionActivity.setSimplePermissionListener(builder.simplePermissionListener);
                    Intent intent = new Intent(builder.context,FZPermissionActivity.class);
                    // NEW_TASK lets the start work when the context is not an Activity, such as an
                    // Application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("permission_names", builder.permissionItems);
                    // tip_msg is null when setTip was never called.
                    intent.putExtra("tip_msg",builder.tipMsg);
                    builder.context.startActivity(intent);
                } else {
                    if (builder.permissionListener!=null)
                        builder.permissionListener.onGranted();
                    if (builder.simplePermissionListener!=null)
                        builder.simplePermissionListener.onGranted();
                }

            }
        }catch (Exception e){
            // Failures are only logged; no listener is called in that case.
            Log.e(FZPermissionRequest.class.getSimpleName(),"error: "+e.getMessage());
        }
    }

    /**
     * True only when the current state is PERMISSION_GRANTED, e.g. a permission the user turned
     * off in settings reads false.
     */
    public static boolean isGranted(Context context, String permissionName){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, permissionName}, null, changeQuickRedirect, true, 1138,
                new Class[]{Context.class, String.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return ContextCompat.checkSelfPermission(context, permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Collects request settings; setters return the builder for chaining and nothing is checked
     * until request() runs.
     */
    public static class Builder{
        // Robust hot-fix hook
        public static ChangeQuickRedirect changeQuickRedirect;
        String tipMsg;
        Context context;
        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        FZPermissionListener permissionListener;
        FZSimplePermissionListener simplePermissionListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSimplePermissionListener(FZSimplePermissionListener listener) {
            this.simplePermissionListener = listener;
            return this;
        }

        public Builder setPermissionListener(FZPermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public Builder addPermissions(List<FZPermissionItem> permissions){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{permissions}, this, changeQuickRedirect, false, 1139,
                    new Class[]{List.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // A null or empty list is ignored; otherwise items are appended, so duplicates are
            // kept.
            if (permissions!=null&&permissions.size()>0)
                this.permissionItems.addAll(permissions);
            return this;
        }

        public Builder setTip(String tip){
            this.tipMsg = tip;
            return this;
        }

        public FZPermissionRequest build(){
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1141,
                    new Class[0], FZPermissionRequest.class);
            if (result.isSupported) {
                return (FZPermissionRequest) result.result;
            }
            return new FZPermissionRequest(this);
        }
    }
}
