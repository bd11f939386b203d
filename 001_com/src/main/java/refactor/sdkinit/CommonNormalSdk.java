package refactor.sdkinit;

import android.app.Application;

import refactor.thirdParty.FZTool;
import refactor.thirdParty.sylaNix.FZSylaNixSDK;

/**
 * The SDKs that need no runtime permission.
 */
public class CommonNormalSdk {

    public static boolean isEnabled;

    public static boolean isDebug;

    static void init(Application app) {
        FZTool.initWebView();
        FZSylaNixSDK.init(app);
    }

    static void onTerminate() {
        FZSylaNixSDK.terminate();
    }
}
