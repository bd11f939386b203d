/*
 * Shows an AttentionFragment for one user, chosen by the int extra "uid", inside R.id.content
 * under the attentions title. onCreate sets the layout, reads the id, sets the title, and then
 * commits the fragment, so the id is in place before the fragment is built.
 */
package com.prilavex.peiyin.space.attention;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AttentionActivity extends BaseActivity {
    /**
     * Taken from the "uid" extra; it is 0 when the intent carries no such extra.
     */
    private int userId;
    public static ChangeQuickRedirect changeQuickRedirect;

    private void addAttentionFragment(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26177, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // savedInstanceState is not read, so each onCreate commits a new fragment in place of
        // whatever R.id.content already holds.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, AttentionFragment.newInstance(this.userId));
        fragmentTransaction.commit();
    }

    private void initActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(R.string.title_activity_attentions);
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26175, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attentions);
        // This must be read before addAttentionFragment, which passes userId to
        // AttentionFragment.newInstance.
        this.userId = getIntent().getIntExtra("uid", 0);
        initActionBar();
        addAttentionFragment(savedInstanceState);
    }
}
