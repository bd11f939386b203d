/*
 * Base activity whose layout has a SimpleToolbar above a container that holds one fragment
 * supplied by the subclass. onCreate sets the layout, then binds the toolbar and its click
 * listener, then finds or adds the fragment. setTitle writes to the toolbar, so it only works once
 * initToolbar has run.
 */
package com.fz.lib.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.R;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.ui.view.SimpleToolbar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 头部leftLayout和Title，RightLayout是默认具有的。
 * 当只需要中部的Fragment作为视图时，请继承此Activity
 */
public abstract class SimpleFragmentActivity<F extends BaseFragment> extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    protected SimpleToolbar toolbar;

    protected F fragment;

    /**
     * 创建Fragment
     */
    public abstract F createFragment();

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14, new Class[0], void.class).isSupported) {
            return;
        }

        // After a recreation the fragment manager restores the earlier fragment into the
        // container, so reusing it here avoids adding a second copy; createFragment is called only
        // when none is found.
        fragment = (F) getSupportFragmentManager().findFragmentById(R.id.mFragmentContainer);

        if (fragment == null) {
            fragment = createFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.mFragmentContainer, fragment).commit();
        }


    }

    /**
     * By default the left toolbar button finishes the activity and the right one does nothing;
     * override to change either.
     */
    public SimpleToolbar.BaseOnClickListener createToolbarListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9, new Class[0],
                SimpleToolbar.BaseOnClickListener.class);
        if (result.isSupported) {
            return (SimpleToolbar.BaseOnClickListener) result.result;
        }

        return new SimpleToolbar.BaseOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRightClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15, new Class[]{View.class},
                        void.class).isSupported) {
                    return;
                }
                finish();
            }
        };
    }


    public void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8, new Class[0], void.class).isSupported) {
            return;
        }
        // The layout set in onCreate must contain this toolbar, otherwise the next line fails on
        // null.
        toolbar = (SimpleToolbar) findViewById(R.id.mSimpleToolbar);
        toolbar.setBaseOnClickListener(createToolbarListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);


        // The content view must be set before initToolbar and initFragment, since both look up
        // views or containers from it.
        setContentView(R.layout.base_activity_fragment);

        initToolbar();

        initFragment();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 12,
                new Class[]{CharSequence.class}, void.class).isSupported) {
            return;
        }
        // A null title clears the toolbar text instead of failing on toString.
        if (title != null) {
            toolbar.setTitleText(title.toString());
        } else {
            toolbar.setTitleText("");
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (PatchProxy.proxy(new Object[]{new Integer(titleId)}, this, changeQuickRedirect, false, 13,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Resolves the string resource here so the text goes to the toolbar rather than the
        // framework title.
        toolbar.setTitleText(getString(titleId));
    }
}
