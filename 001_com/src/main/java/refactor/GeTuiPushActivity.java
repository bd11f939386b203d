package refactor;

import android.app.Activity;
import android.os.Bundle;

import refactor.thirdParty.getui.GeTuiSDK;

/**
 * The page GeTui opens for a push (registered by GeTuiSDK.init): it reports the open and closes.
 */
public class GeTuiPushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GeTuiSDK.reportOpenMsg(this, getIntent());
        finish();
    }
}
