/*
 * Runs one runtime-permission request for FZPermissionRequest: the caller stores listeners in the
 * static fields and starts this screen with the pending items and a tip in the Intent. onCreate
 * snapshots those listeners, reads the items, sets up the views and clicks the open button itself,
 * which asks the system for every pending permission with request code 1.
 * onRequestPermissionsResult removes and reports each granted item, records and reports each
 * denied one, then sends one overall granted or denied callback and finishes. Denials are also
 * timestamped in FZPermissionPrefreHelper and passed to the SDK's denied listener. onDestroy
 * clears the static listeners only if no newer request replaced them.
 */
package com.fz.lib.permission;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.ListIterator;

public class FZPermissionActivity extends AppCompatActivity implements View.OnClickListener {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    LinearLayout layoutDialog;
    TextView tipText;
    TextView openButton;

    /**
     * Pending permissions; granted entries are removed, so an empty list after a result means
     * every permission was granted.
     */
    ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
    /**
     * Static so FZPermissionRequest can hand listeners over without putting them in the Intent;
     * the notify methods read these, not the own copies.
     */
    static FZPermissionListener permissionListener;
    static FZSimplePermissionListener simplePermissionListener;
    /**
     * Copies taken in onCreate that onDestroy compares against the statics.
     */
    private FZPermissionListener ownPermissionListener;
    private FZSimplePermissionListener ownSimplePermissionListener;

    /**
     * Left empty, so Back does not close the screen; it closes through finish in notifyGranted or
     * notifyDenied.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * 读取上个页面传递过来的列表
     */
    private void readIntentPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0], void.class).isSupported) {
            return;
        }
        // The extra is the ArrayList FZPermissionRequest puts in; a missing or empty list leaves
        // permissionItems empty.
        if (getIntent().getSerializableExtra("permission_names")!=null){
            ArrayList<FZPermissionItem> permissionNames =
                    (ArrayList<FZPermissionItem>) getIntent().getSerializableExtra("permission_names");
            if (permissionNames!=null&&permissionNames.size()>0) {
                permissionItems.addAll(permissionNames);
            }
        }
    }



    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1122, new Class[0], void.class).isSupported) {
            return;
        }
        layoutDialog = (LinearLayout) findViewById(R.id.layoutDialog);
        // The dialog layout also routes taps to onClick, where only btnOpen starts a request, so
        // these taps are just tracked.
        layoutDialog.setOnClickListener(this);
        tipText = (TextView) findViewById(R.id.textMsg);
        openButton = (TextView) findViewById(R.id.btnOpen);
        openButton.setOnClickListener(this);
        tipText.setText(getIntent().getStringExtra("tip_msg"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1116,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Taken before anything else; a later request can overwrite the statics while this screen
        // is alive, and onDestroy needs the values it started with.
        ownPermissionListener = permissionListener;
        ownSimplePermissionListener = simplePermissionListener;

        setContentView(R.layout.fz_lib_permission_activity);

        final PackageManager pm = this.getPackageManager();
        ApplicationInfo applicationInfo = getApplicationInfo();

        String appName = applicationInfo.loadLabel(pm).toString();

        // The items must be loaded before the simulated click builds the request array, and
        // initView must run first because onClick uses layoutDialog.
        readIntentPermissions();
        initView();
        // The request starts right away without waiting for a tap
        findViewById(R.id.btnOpen).performClick();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1117, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();

        // Runs even when a result was already delivered; only the listeners this screen was
        // started with are cleared, so those set for a newer request are kept.
        if (permissionListener == ownPermissionListener)
            FZPermissionActivity.setPermissionListener(null);
        if (simplePermissionListener == ownSimplePermissionListener)
            FZPermissionActivity.setSimplePermissionListener(null);
    }

    /**
     * 需要请求的权限
     */
    String[] getPermissionValues() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1130, new Class[0],
                String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // Copies each item's permission string in list order, e.g. items [CAMERA, RECORD_AUDIO]
        // give those two strings in that order.
        String[] values = new String[permissionItems.size()];
        for (int i = 0; i < permissionItems.size(); i++) {
            values[i] = permissionItems.get(i).mPermissionValue;
        }
        return values;
    }

    void notifyDenied() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1124, new Class[0], void.class).isSupported) {
            return;
        }
        // Sends onDenied to each non-null static listener, then finish leads to onDestroy's
        // cleanup.
        FZSimplePermissionListener listener = (FZSimplePermissionListener)FZPermissionActivity.permissionListener;
        if (listener!=null)
            listener.onDenied();
        if (FZPermissionActivity.simplePermissionListener != null)
            FZPermissionActivity.simplePermissionListener.onDenied();
        finish();
    }

    void notifyGranted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1125, new Class[0], void.class).isSupported) {
            return;
        }
        // Same as notifyDenied but with onGranted; one of the two ends every handled result.
        FZSimplePermissionListener listener = (FZSimplePermissionListener)FZPermissionActivity.permissionListener;
        if (listener!=null)
            listener.onGranted();
        if (FZPermissionActivity.simplePermissionListener != null)
            FZPermissionActivity.simplePermissionListener.onGranted();
        finish();
    }

    void requestSystemPermissions(String[] permissions, int requestCode) {
        if (PatchProxy.proxy(new Object[]{permissions, requestCode}, this, changeQuickRedirect, false, 1123,
                new Class[]{String[].class, int.class}, void.class).isSupported) {
            return;
        }

        // The answer comes back to onRequestPermissionsResult with the same requestCode; only code
        // 1 is handled there.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    void notifyItemGranted(FZPermissionItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1127,
                new Class[]{FZPermissionItem.class}, void.class).isSupported) {
            return;
        }
        // Only the full listener hears per-item results; the simple listener gets just the final
        // outcome.
        if (FZPermissionActivity.permissionListener != null)
            FZPermissionActivity.permissionListener.onPermissionGranted(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 1120,
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 ignores resultCode and data and re-reads the granted state from the system; no
        // per-item callbacks are sent on this path.
        if (requestCode == 3) {
            layoutDialog.setVisibility(View.GONE);
            removeGrantedItems();
            if (permissionItems.size() > 0) {
                notifyDenied();
            } else {
                notifyGranted();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{requestCode, permissions, grantResults}, this, changeQuickRedirect, false, 1119,
                new Class[]{int.class, String[].class, int[].class}, void.class).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            try {
                // The loop walks grantResults and pairs index i with permissions[i]; an empty
                // result array skips it and leaves the list unchanged.
                for (int i = 0; i < grantResults.length; i++) {
                    // Strings not found in permissionItems give null and are ignored.
                    FZPermissionItem item = findItem(permissions[i]);
                    if (item != null) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            // Removing from the list is fine here because the loop indexes the
                            // result arrays, not the list.
                            this.permissionItems.remove(item);
                            notifyItemGranted(item);
                        } else {
                            onItemDenied(item);
                        }
                    }
                }
                // Example: items [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] remove
                // CAMERA and report it granted, record RECORD_AUDIO as denied, leave one item and
                // so end in notifyDenied.
                if (permissionItems.size() > 0) {
                    notifyDenied();
                } else {
                    notifyGranted();
                }
            } catch (Exception e) {
                // Any exception, including one from the denial bookkeeping, still gives the
                // listeners a denied answer and closes the screen.
                e.printStackTrace();
                notifyDenied();
            }
        }
    }

    /**
     * 搜索对应item
     */
    FZPermissionItem findItem(String permissionValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionValue}, this, changeQuickRedirect, false, 1128,
                new Class[]{String.class}, FZPermissionItem.class);
        if (result.isSupported) {
            return (FZPermissionItem) result.result;
        }
        // Linear scan returning the first item with an equal permission string, or null; a
        // duplicate later in the list is never returned.
        for (int i = 0; i < permissionItems.size(); i++) {
            FZPermissionItem item = permissionItems.get(i);
            if (item.mPermissionValue.equals(permissionValue)) {
                return item;
            }
        }
        return null;
    }

    /**
     * 移除已同意
     */
    void removeGrantedItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1129, new Class[0], void.class).isSupported) {
            return;
        }
        // The ListIterator's remove drops entries during the walk without a
        // ConcurrentModificationException.
        for (ListIterator<FZPermissionItem> it = permissionItems.listIterator(); it.hasNext(); ) {
            FZPermissionItem item = it.next();
            // Asks the system for the current state, so a permission granted from the system
            // settings also counts.
            int permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), item.mPermissionValue);
            if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
                it.remove();
            }

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1118, new Class[]{View.class},
                void.class).isSupported) {
            // The click is tracked on the patched path too before returning.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btnOpen) {
            // The dialog is hidden before the system prompt appears, and code 1 ties the answer to
            // onRequestPermissionsResult.
            layoutDialog.setVisibility(View.GONE);
            requestSystemPermissions(getPermissionValues(), 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 单条请求被拒
     */
    void onItemDenied(FZPermissionItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1126,
                new Class[]{FZPermissionItem.class}, void.class).isSupported) {
            return;
        }
        // Stores the denial time in seconds, e.g. 1,700,000,000,123 ms becomes 1,700,000,000;
        // needs FZPermissionPrefreHelper to have been initialised, which the FZPermissionSDK
        // constructor does.
        FZPermissionPrefreHelper.getInstance().saveDeniedTime(item.mPermissionValue, System.currentTimeMillis() / 1000);
        // FZPermission.sdk must already be built; its denied listener is read for every denied
        // item.
        FZPermissionSDK.DeniedRequestListener deniedListener = FZPermission.sdk.getDeniedListener();
        if (deniedListener != null) {
            // This call always passes forever as false and duration as 0.
            deniedListener.onRequestDenied(item.getPermissionValue(), false, 0);
        }
        if (FZPermissionActivity.permissionListener != null)
            FZPermissionActivity.permissionListener.onPermissionDenied(item);
    }

    public static void setPermissionListener(FZPermissionListener listener) {
        // Set by FZPermissionRequest before it starts this screen, and reset to null by onDestroy.
        FZPermissionActivity.permissionListener = listener;
    }

    public static void setSimplePermissionListener(FZSimplePermissionListener listener) {
        FZPermissionActivity.simplePermissionListener = listener;
    }
}
