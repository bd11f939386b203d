/*
 * Hosts the level test report screen. Two createIntent overloads pack a level, and optionally a
 * from-test flag, into extras. onCreate hides the title bar, styles the status bar and builds a
 * LevelTestReportPresenter for the fragment that createFragment supplies. Each method first lets
 * the patch proxy take over the call and return its result.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

public class LevelTestReportActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This overload writes no is_from_test extra, so onCreate reads it as false. The level extra
     * is always written, so its default of 1 never applies to intents made here.
     */
    public static Intent createIntent(Context context, int level) {
        Object[] objArr = {context, new Integer(level)};
        Class[] parameterTypes = {Context.class, Integer.TYPE};
        Class cls = Intent.class;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 34342, parameterTypes, cls);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, LevelTestReportActivity.class);
        intent.putExtra("level", level);
        return intent;
    }

    public static Intent createIntent(Context context, boolean fromTest, int level) {
        // The boolean is passed to the proxy boxed as a Byte, 1 for true and 0 for false, while
        // parameterTypes still names Boolean.TYPE.
        Object[] objArr = {context, new Byte(fromTest ? (byte) 1 : 0), new Integer(level)};
        Class[] parameterTypes = {Context.class, Boolean.TYPE, Integer.TYPE};
        Class cls = Intent.class;
        PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 34341, parameterTypes, cls);
        if (proxyResult.isSupported) {
            return (Intent) proxyResult.result;
        }
        Intent intent = new Intent(context, LevelTestReportActivity.class);
        intent.putExtra("is_from_test", fromTest);
        intent.putExtra("level", level);
        return intent;
    }

    public Fragment onCreateFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34345, new Class[0], Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34343, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0f);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0.0f);
        setStatusBarTheme(false);
        // Both extras are read after super.onCreate; level falls back to 1 and the flag to false
        // when the intent lacks them. The fragment is cast to LevelTestReportContract.View, so
        // createFragment must keep returning a LevelTestReportFragment.
        new LevelTestReportPresenter((LevelTestReportContract.View) this.fragment, new FZLearnModel(), getIntent().getBooleanExtra("is_from_test", false), getIntent().getIntExtra("level", 1));
    }

    public LevelTestReportFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34344, new Class[0], LevelTestReportFragment.class);
        if (proxyResult.isSupported) {
            return (LevelTestReportFragment) proxyResult.result;
        }
        return new LevelTestReportFragment();
    }
}
