/*
 * Shows course rankings in three tabs, national, school and class, each of them a fragment hosted
 * by TabManager inside R.id.fl_tabcontent. onCreate first binds mTabHost through ButterKnife, then
 * replaces the action bar with a custom title whose back arrow closes the screen, then reads
 * course_id from the intent. All three tabs receive the same Bundle holding that course id, so
 * each fragment ranks the same course. Tab changes trigger no action here, and onClick only
 * reports the click to Sensors analytics.
 */
package com.prilavex.peiyin.hotRank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.iShow.iShowHotRank.ClassRankFragment;
import com.prilavex.peiyin.iShow.iShowHotRank.IShowTopRankFragment;
import com.prilavex.peiyin.iShow.iShowHotRank.SchoolRankFragment;
import com.prilavex.peiyin.view.TabManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 排行榜
 */
public class IShowCourseRankActivity extends BaseActivity implements TabManager.OnTabChangeListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ButterKnife.bind through IShowCourseRankActivity_ViewBinding, and null before that
     * call.
     */
    @BindView(R.id.tabhost)
    TabHost mTabHost;
    private TabManager tabManager;

    /**
     * -1 when the launching intent has no course_id extra; the value is forwarded to the tabs
     * unchanged.
     */
    private long courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A supported PatchProxy result replaces the method, and the body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24715, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_course_rank);
        // Must run before mTabHost is used below, since the field is null until bound.
        ButterKnife.bind(this);

        // The action bar is used without a null check, so the activity's theme has to supply one.
        initDataHolders();

        courseId = getIntent().getLongExtra("course_id", -1);

        // TabHost.setup() is required before tabs are added to a TabHost found in a layout.
        mTabHost.setup();
        tabManager = new TabManager(this, mTabHost, R.id.fl_tabcontent);
        tabManager.setOnTabChangeListener(this);

        mTabHost.setCurrentTab(0);
        // One Bundle instance is handed to all three tabs, so each fragment gets the same
        // course_id.
        Bundle bundle = new Bundle();
        bundle.putLong("course_id", courseId);
        tabManager.addTab(mTabHost.newTabSpec("nation").setIndicator(inflateTabIndicator(R.layout.btn_nation_normal)),
                IShowTopRankFragment.class, bundle);
        tabManager.addTab(mTabHost.newTabSpec("school").setIndicator(inflateTabIndicator(R.layout.btn_school_normal)),
                SchoolRankFragment.class, bundle);
        // The tab tags are "nation", "school" and "btn_clazz_normal"; any code that looks a tab up
        // by its tag must use these exact strings.
        tabManager.addTab(mTabHost.newTabSpec("btn_clazz_normal").setIndicator(inflateTabIndicator(R.layout.btn_clazz_normal)),
                ClassRankFragment.class, bundle);
    }

    /**
     * Inflates with a null parent, so the root's layout_ attributes from the XML are not applied
     * to the indicator.
     */
    private View inflateTabIndicator(int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 24716, new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        View view = LayoutInflater.from(this).inflate(id, null);
        return view;
    }

    @Override
    public void onTabSelected(String tabId, int position) {

    }

    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24717, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.common_title, null);
        ImageView ivLeft = view.findViewById(R.id.iv_title_left);
        TextView tvTitle = view.findViewById(R.id.tv_title_center);
        // The title text is fixed here rather than read from resources.
        tvTitle.setText("课程排行榜");
        ivLeft.setImageResource(R.drawable.ic_title_left_back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // On the patched path the click is still reported to analytics before returning,
                // so the click is counted either way.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24718, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                IShowCourseRankActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        // MATCH_PARENT in both directions makes the custom title fill the whole action bar,
        // replacing its home icon and default title.
        actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
