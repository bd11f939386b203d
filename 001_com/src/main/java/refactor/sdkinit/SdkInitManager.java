package refactor.sdkinit;

import android.app.Application;

import refactor.thirdParty.bugly.BuglySDK;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Starts the third-party SDKs. Callers call it only once the user has agreed to the privacy
 * terms; the SDKs that read the device's identity wait for the permission request as well.
 */
public class SdkInitManager {

    private static SdkInitManager instance;

    private boolean normalSdksStarted;

    private boolean dangerSdksStarted;

    public static synchronized SdkInitManager getInstance() {
        if (instance == null) {
            instance = new SdkInitManager();
        }
        return instance;
    }

    public synchronized void init(Application app) {
        if (!normalSdksStarted) {
            normalSdksStarted = true;
            CommonNormalSdk.init(app);
        }
    }

    /**
     * Crash report and analytics, which read the device id; run after the permission request.
     */
    public synchronized void initDangerSdks(Application app) {
        init(app);
        if (!dangerSdksStarted) {
            dangerSdksStarted = true;
            BuglySDK.initBugly(app);
            FZSensorsTrack.initSensors(app);
        }
    }

    /**
     * None of the SDKs keeps a cache to release.
     */
    public void onLowMemory() {
    }

    public void onTerminate() {
        if (normalSdksStarted) {
            CommonNormalSdk.onTerminate();
        }
    }
}
