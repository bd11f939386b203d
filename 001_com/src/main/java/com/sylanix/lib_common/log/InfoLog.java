/*
 * INFO log line that describes the device and app: device id, model and brand, OS version, app
 * version, then the caller's extra text, separated by spaces.
 */
package com.sylanix.lib_common.log;

import android.content.Context;

import com.sylanix.lib_common.log.core.LogFormat;
import com.sylanix.lib_common.utils.AppContext;
import com.sylanix.lib_common.utils.DeviceUtils;

public class InfoLog extends LogEntry {


    private String extra;

    public InfoLog(String extra) {
        this.extra = extra;
    }

    @Override
    public String getType() {
        return "INFO";
    }

    @Override
    public String getMessage() {
        Context context = AppContext.getContext();
        // Without an app Context nothing is collected and the message is empty.
        if (context == null) {
            return "";
        }
        String id = DeviceUtils.getDeviceId(AppContext.getContext());
        String device = LogFormat.getModel() + " " + LogFormat.getBrand();
        return id + " " + device + "  " +
                "Android" + LogFormat.getOsVersion() + " " +
                "v" + DeviceUtils.getVersion(context) + " " +
                extra + " ";
    }
}
