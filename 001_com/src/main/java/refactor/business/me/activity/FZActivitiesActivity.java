/*
 * Two-page screen that lists activities and the user's own matches, with a top tab bar and a
 * ViewPager kept in step in both directions. onCreate logs an event, sets the layout and calls
 * initView. initView binds the views, builds both fragments with their presenters, links tab
 * changes to page changes, and links page scrolls and selections back to the tab bar. Fragments
 * are added in the same order as the titles, so index 0 is the activities page and index 1 is the
 * matches page.
 */
package refactor.business.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.me.ActivitysPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZMatchSelfListPresenter;
import refactor.business.contest.ui.fragment.FZMatchSelfListFragment;
import refactor.business.me.view.FZActivitiesFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.thirdParty.FZUmengEvent;

public class FZActivitiesActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are filled by ButterKnife.bind in initView and are null before it runs.
     */
    @BindView(2131297373)
    public ImageView imgBack;
    @BindView(2131300703)
    public FZTopTabBar topBar;
    @BindView(2131296885)
    public ViewPager viewPager;

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    public static Intent newIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 39813, new Class[]{Context.class}, Intent.class);
        // Returns the patched intent when a patch handles this call; otherwise returns a plain
        // intent for this screen.
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context, FZActivitiesActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 39814, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            FZUmengEvent.onEvent("me_wonderfulactivities");
            setContentView(R.layout.activity_activities);
            initView();
        }
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Binding must happen before topBar, viewPager or imgBack are used below.
        ButterKnife.bind(this);
        hideTitleBar();
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.my_exciting_activities));
        arrayList.add(getString(R.string.myMatch));
        // The title order fixes the tab indices: 0 for activities, 1 for matches.
        this.topBar.setTitles(arrayList, 35);
        this.topBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int i) {
                if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39816, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    FZActivitiesActivity.this.viewPager.setCurrentItem(i);
                }
            }
        });
        ArrayList<Fragment> arrayList2 = new ArrayList<>();
        FZActivitiesFragment fZActivitiesFragment = new FZActivitiesFragment();
        ActivitysPresenter activitysPresenter = new ActivitysPresenter(this.activity, fZActivitiesFragment);
        // The first fragment gets its presenter through setPresenter. The second fragment below is
        // only passed to its presenter's constructor.
        fZActivitiesFragment.setPresenter(activitysPresenter);
        arrayList2.add(fZActivitiesFragment);
        FZMatchSelfListFragment fZMatchSelfListFragment = new FZMatchSelfListFragment();
        new FZMatchSelfListPresenter(fZMatchSelfListFragment, new FZContestModel());
        FZMatchSelfListPresenter fZMatchSelfListPresenter = new FZMatchSelfListPresenter(fZMatchSelfListFragment, new FZContestModel());
        // Only this presenter is marked as opened from this screen.
        fZMatchSelfListPresenter.setIsFromActivity(true);
        arrayList2.add(fZMatchSelfListFragment);
        this.viewPager.setAdapter(new FZBaseFragmentAdapter(getSupportFragmentManager(), arrayList2));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
                if (!PatchProxy.proxy(new Object[]{new Integer(i), new Float(f), new Integer(i2)}, this, changeQuickRedirect, false, 39817, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    // Forwards scroll progress so the tab indicator follows the swipe.
                    FZActivitiesActivity.this.topBar.onPageScrolled(i, f, i2);
                }
            }

            @Override
            public void onPageSelected(int i) {
                if (!PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39818, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    FZActivitiesActivity.this.topBar.selectTab(i);
                    // Index 0 logs the activities tab event; every other index logs the matches
                    // event.
                    if (i == 0) {
                        YouMengEvent.trackSimpleEvent("home_activities_top_activities");
                    } else {
                        YouMengEvent.trackSimpleEvent("home_activities_my_competition");
                    }
                }
            }
        });
        this.viewPager.setCurrentItem(0);
        // A limit of 1 with two pages keeps both fragments alive when the user switches between
        // them.
        this.viewPager.setOffscreenPageLimit(1);
        this.imgBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // The back arrow acts like the system back action.
                FZActivitiesActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
