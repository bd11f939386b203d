/*
 * Screen that hosts the test record list in a single-fragment activity, reachable through the
 * ARouter path on the class. The base activity asks createFragment for its content, and
 * createFragment delegates to createTestRecordFragment. onCreate styles the status bar after the
 * base setup.
 */
package com.fz.module.wordbook.test.record;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 测试记录
 */
@Route(path = "/wordbook/testRecord")
public class TestRecordActivity extends SingleFragmentActivity {
    /**
     * Hot-patch hook read by every PatchProxy.proxy call below. When a patch reports isSupported,
     * the method skips its own body and returns the patch's result or nothing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public BaseFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18089, new Class[0],
                BaseFragment.class);
        if (result.isSupported) {
            return (BaseFragment) result.result;
        }
        return createTestRecordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18087, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base setup happens first and the tint and dark mode
        // are applied on top of it.
        SystemBarHelper.tintStatusBar(this, -1, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
    }

    public  TestRecordFragment createTestRecordFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18088, new Class[0],
                TestRecordFragment.class);
        if (result.isSupported) {
            return (TestRecordFragment) result.result;
        }
        return new TestRecordFragment();
    }
}
