/*
 * Activity that shows a chat screen by hosting an ImPrivateFragment, built for an empty
 * ImConversation, in R.id.chat_fragment. onCreate either creates the fragment once or recovers it
 * after the activity is recreated, and activity results are forwarded to it.
 */
package com.prilavex.peiyin.im.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.im.ImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageTestActivity extends BaseActivity {
    /**
     * Set in onCreate; onActivityResult relies on it being non-null.
     */
    private ImPrivateFragment chatFragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        getIntent().getStringExtra("contact_id");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 25270, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded explicitly so the hosted chat fragment receives every result this activity
        // gets.
        chatFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25268, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        initDataHolders();

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by container id; adding another would stack a second chat fragment.
        if (savedInstanceState != null) {
            chatFragment = (ImPrivateFragment) getSupportFragmentManager().findFragmentById(R.id.chat_fragment);
        }
        // Also covers a restore in which no fragment was found under that id.
        if (chatFragment == null) {
            chatFragment = ImPrivateFragment.newInstance(new ImConversation());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.chat_fragment, chatFragment);
            transaction.commit();
        }
    }
}
