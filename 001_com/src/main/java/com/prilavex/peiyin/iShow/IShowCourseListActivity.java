/*
 * Shows a SearchCourseFragment for a course-list id received in the launch Intent. newIntent
 * stores the id under the "IShowId" extra, and initDataHolders reads it back, giving 0 when the
 * extra is absent.
 */
package com.prilavex.peiyin.iShow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.search.SearchCourseFragment;

public class IShowCourseListActivity extends BaseActivity {
    private int initDataHolders(){
        return getIntent().getIntExtra("IShowId", 0);
    }
    public static Intent newIntent(Context context, int id) {
        Intent intent = new Intent(context, IShowCourseListActivity.class);
        intent.putExtra("IShowId", id);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492965);
        initActionBar();
        setupFragment(savedInstanceState);
    }

    /**
     * Runs on every onCreate, so a recreated activity also gets a freshly built fragment in the
     * container.
     */
    private void setupFragment(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the third argument varies, carrying the id; the first two are always 0.
        Fragment fragment = SearchCourseFragment.newInstance(0, 0, initDataHolders());
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    private void initActionBar() {
        titleView.setText(2131823668);
    }

}
