/*
 * Shows a web page in a fragment below a titled bar. onCreate sets the layout and puts a fixed
 * string resource into the inherited title view. It then places an IShowWebFragment, built from
 * the "ishowurl" intent extra, into the container.
 */
package com.prilavex.peiyin.iShow;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IShowWebActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IShowWebActivity() {
        super();
    }

    /**
     * Returns null when the intent has no "ishowurl" extra; IShowWebFragment.newInstance turns
     * that null into an empty url.
     */
    private String initDataHolders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24770, new Class[0],
                String.class);
        if(result.isSupported) {
            return ((String)result.result);
        }

        return this.getIntent().getStringExtra("ishowurl");
    }

    private void addFragment(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24768, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        // savedInstanceState is not consulted, so every creation, including one after recreation,
        // replaces the container's fragment with a new one.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, IShowWebFragment.newInstance(this.initDataHolders()));
        transaction.commit();
    }

    private void initActionBar() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24769, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        this.titleView.setText(2131823795);
    }

    @Override  // com.prilavex.peiyin.baseclass.BaseActivity
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24767, new Class[]{Bundle.class},
                Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        this.setContentView(2131492964);
        // The title is set before the fragment transaction is committed, so it is in place
        // whatever the fragment does.
        this.initActionBar();
        this.addFragment(savedInstanceState);
    }
}
