/*
 * Shows one user's fan list in a single screen. createIntent stores the uid in an Intent extra.
 * onCreate reads it back, sets the title and places a FansFragment built for that uid into the
 * content container. Each method first asks PatchProxy whether the call is handled elsewhere, and
 * it skips its own body when the result reports isSupported.
 */
package com.prilavex.peiyin.space.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FansActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int userId;

    /**
     * The "uid" key must match the key read in onCreate. A launch without it falls back to uid 0.
     */
    public static Intent createIntent(Context context, int uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid)}, null, changeQuickRedirect, true, 26364, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FansActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26365, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.peiyin_activity_content);
        userId = getIntent().getIntExtra("uid", 0);
        initActionBar();
        // This must run after userId is read, because the fragment is created with that value.
        setupFragment(savedInstanceState);
    }

    private void initActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26366, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(R.string.str_fans);
    }

    private void setupFragment(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 26367, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        FansFragment fragment = FansFragment.newInstance(userId);
        // replace runs on every onCreate, including a restore with a saved bundle, so whatever
        // sits in R.id.content is swapped for a fresh FansFragment.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }
}
