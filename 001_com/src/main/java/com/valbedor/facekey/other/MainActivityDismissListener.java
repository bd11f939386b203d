/*
 * Dialog button listener that closes the dialog and then reports the click to the analytics
 * tracker.
 */
package com.valbedor.facekey.other;

import android.content.DialogInterface;

import com.valbedor.mobilepayment.activity.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MainActivityDismissListener implements DialogInterface.OnClickListener {
    public MainActivityDismissListener(MainActivity mainActivity) {
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Tracking runs after dismiss, with the same dialog and button index.
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
