/*
 * Starts Bugly crash and upgrade reporting, then marks the device as a development device when its
 * id appears in the debug_devices string-array resource.
 */
package refactor.thirdParty.bugly;

import android.content.Context;

import com.welvonor.publicutils.SystemUtils;
import com.prilavex.peiyin.R;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

import refactor.business.main.activity.FZMainActivity;

public class BuglySDK {
    public static void initBugly(Context app) {
        //只允许特定的activity展示热更新新增的更新弹窗
        Beta.canNotifyUserRestart = true;
        Beta.canShowUpgradeActs.add(FZMainActivity.class);
        Bugly.init(app, "YOUR_BUGLY_APP_ID", false);
        //设置开发设备
        boolean isDebugDevice = false;
        String[] debugDevices = app.getResources().getStringArray(R.array.debug_devices);
        // A linear scan with an early break: the first configured id equal to this device's id
        // sets the flag, and an empty array leaves it false.
        for (String debugDevice : debugDevices) {
            if (debugDevice.equals(SystemUtils.getDeviceId(app))) {
                isDebugDevice = true;
                break;
            }
        }
        CrashReport.setIsDevelopmentDevice(app, isDebugDevice);
    }
}
