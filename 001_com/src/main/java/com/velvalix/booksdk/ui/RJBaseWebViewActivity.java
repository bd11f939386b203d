/*
 * Concrete web-page screen. It sets up a themed toolbar whose navigation icon finishes the
 * activity, and attaches or reuses a single RJAbsWebViewFragment tagged "webview_fragment". It
 * then registers the fragment with the base class and opens the intent URL with the current and
 * parent view names. Titles go to a custom title view, and when the last "$"-separated part of the
 * URL is "single", the action bar's d() is called.
 */
package com.velvalix.booksdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.velvalix.booksdk.R;
import com.velvalix.booksdk.tool.AndroidBug5497Workaround;
import com.velvalix.booksdk.tool.RJUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RJBaseWebViewActivity extends RJAbsWebViewActivity {
    private TextView toolbarTitle;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Toolbar background colour taken from the theme helper, with rjtheme_color passed in.
        themeColor = RJUtils.getThemeColor(this, R.color.rjtheme_color);

        Intent param = getIntent();
        String url = param.getStringExtra(ARG_URL);
        String viewName = param.getStringExtra(ARG_VIEW_NAME);
        String parentViewName = param.getStringExtra(ARG_PARENT_VIEW_NAME);

        setContentView(R.layout.activity_base_webview_rj);
        AndroidBug5497Workaround.assistActivity(this);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp);
        toolbar.setBackgroundColor(themeColor);
        toolbar.a(this, R.style.Theme_ToolBar_Base_Title);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().b(true);
            getSupportActionBar().d(true);
        }
        RJAbsWebViewFragment fragment;
        // Null view names become empty strings before they are passed to openView.
        if (viewName == null) {
            viewName = "";
        }

        if (parentViewName == null) {
            parentViewName = "";
        }

        // Looking up by tag means a fragment restored after recreation is reused rather than a
        // second one being added.
        Fragment artthSquareFragment = getSupportFragmentManager().a("webview_fragment");
        if (artthSquareFragment == null) {
            artthSquareFragment = new RJAbsWebViewFragment();
            getSupportFragmentManager().a().a(R.id.webview_layout, artthSquareFragment,
                    "webview_fragment").c();
        }
        fragment = (RJAbsWebViewFragment) artthSquareFragment;
        setFragment(fragment);
        getFragment().openView(url, viewName, parentViewName);
        hideSupportToorbar(url);
    }

    @Override
    public void onSetTitle(String title) {
        // Clears the activity title so only the custom toolbarTitle view shows text. An empty
        // title leaves the previous text in place.
        setTitle("");
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        }
    }

    private void hideSupportToorbar(String url) {
        String lastData = "";

        // For example, "a$b$single" splits into a, b and single, so lastData is "single". A URL
        // without "$" gives the whole URL.
        String[] datas = url.split("\\$");
        for (String data : datas) {
            lastData = data;
        }

        // 地址最后一段为 single 时隐藏标题栏
        if ("single".equals(lastData)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().d();
            }
        }
    }
}
