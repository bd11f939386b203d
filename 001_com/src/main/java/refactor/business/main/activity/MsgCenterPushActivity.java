/*
 * Acts as a pass-through screen. onCreate launches the main screen with the message center on top
 * of it, then finishes at once, so this activity does not stay in the back stack.
 */
package refactor.business.main.activity;

import android.content.Intent;
import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.fz.lib.base.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;

public class MsgCenterPushActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private void startMessageCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35823, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Intent i1 = FZMainActivity.createIntent(this, 0);
        Intent i2 = AptIntent.create(FZIntentCreator.class).msgCenterActivity(this, "消息推送");

        // startActivities places i2 above i1, so pressing back from the message center lands on
        // the main screen.
        this.startActivities(new Intent[]{i1, i2});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        startMessageCenter();
        finish();
    }

}
