/*
 * The start screen of the test, reachable by the route path in @Route. onCreate sets the content
 * view and base views, then AptIntent.bind copies intent extras into fromIntent through
 * TestStartActivity_Binder. startTest opens the warm-up screen and finishes this one. endTest
 * shows the quit dialog with no listener, and its exit button finishes this activity.
 */
package refactor.business.learnPlan.learnPlanTest;

import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.common.base.FZBaseActivity;

/**
 * Description : 开始测试
 */
@Route(path = "/learnCompat/learnPlanTest", extras = 1)
public class TestStartActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "key_from_intent" extra when that extra is present. It stays null otherwise,
     * and no code in this class reads it.
     */
    String fromIntent;

    public void endTest(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34134, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With no listener, only the dialog's exit button acts on this screen, by finishing it.
        FinishTestDialog.create(activity);
    }

    @Override
    public int getStatusBarColor() {
        return 2131100167;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34132, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493260);
        initBaseViews();
        // Binding runs after super.onCreate, once the activity and its intent are available.
        AptIntent.bind(this);
    }

    public void startTest(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34133, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        startActivity(AptIntent.create(FZIntentCreator.class).warmUpBeginActivity(activity));
        // Finishing removes the start screen, so going back from the warm-up screen does not
        // return here.
        finish();
    }
}
