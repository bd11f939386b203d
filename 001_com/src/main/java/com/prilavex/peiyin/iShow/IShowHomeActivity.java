/*
 * Hosts the home page: onCreate sets the layout, hides the toolbar and places a new
 * IShowHomeFragment in the container, which then does the page's loading and navigation.
 */
package com.prilavex.peiyin.iShow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.prilavex.peiyin.baseclass.BaseActivity;

public class IShowHomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492964);
        hideToolbar();
        setupFragment(savedInstanceState);
    }

    private void setupFragment(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new fragment is built on every onCreate, replacing whatever the container holds.
        Fragment fragment = IShowHomeFragment.newInstance();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }
}
