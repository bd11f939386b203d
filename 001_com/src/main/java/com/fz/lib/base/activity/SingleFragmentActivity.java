/*
 * Base activity showing one subclass-created fragment in a content container; onCreate sets the
 * layout, runs the initViews hook, then finds or adds the fragment.
 */
package com.fz.lib.base.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.R;
import com.fz.lib.base.fragment.BaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 创建单个Fragment的Activity
 * 直接控制视图，一般用于不需要Activity作为控制器的情况
 */
public abstract class SingleFragmentActivity<F extends BaseFragment> extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected F fragment;

    public abstract F createFragment();

    /**
     * Empty hook for subclasses; it runs after the layout is set and before the fragment is
     * attached.
     */
    public void initViews() {

    }

    public void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17, new Class[0], void.class).isSupported) {
            return;
        }

        // Reuses a fragment restored by the fragment manager after recreation, so only a fresh
        // start calls createFragment and adds a new one.
        fragment = (F) getSupportFragmentManager().findFragmentById(R.id.layout_content);

        if (fragment == null) {
            fragment = createFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.layout_content, fragment).commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 16,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_single_fragment);
        initViews();
        initFragment();
    }
}
