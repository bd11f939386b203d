/*
 * Hosts a two-page swipeable feed screen with a tab bar on top and a back button, and keeps the
 * tabs and pages in step. Each page is a FZDynamicFragment with its own FZDynamicPresenter, set to
 * type 0 for the first page and type 1 for the second. Swipes reach the tab bar through the page
 * change callbacks, and tab taps reach the pager through onTabChanged, so either control moves the
 * other. Selecting a page also records an analytics event keyed by its index.
 */
package refactor.business.main.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.business.main.dynamic.presenter.FZDynamicPresenter;
import refactor.business.main.dynamic.view.FZDynamicFragment;
import refactor.business.main.dynamic.view.FZDynamicFragmentAdapter;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZTopTabBar;

public class FZDynamicActivity extends FZBaseActivity implements ViewPager.OnPageChangeListener, FZTopTabBar.OnTopTabBarChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.root_view)
    public RelativeLayout root_view;
    @BindView(R.id.imgBack)
    public ImageView imgBack;
    @BindView(R.id.topBar)
    public FZTopTabBar topBar;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    public static Intent newIntent(Context context, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title}, null, changeQuickRedirect, true, 36071, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(context, FZDynamicActivity.class);
        // The title travels in the intent under the "Title" key.
        intent.putExtra("Title",title);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 36072, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, since ButterKnife.bind looks up the
        // annotated views inside it.
        setContentView(2131493241);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36073, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this);
        hideTitleBar();

        //init view pager and its adapter
        ArrayList<String> titleList = new ArrayList<>();
        FZDynamicFragment frag_latest = new FZDynamicFragment();
        frag_latest.setPresenter(new FZDynamicPresenter(frag_latest, frag_latest));
        // setType is reached through the fragment's presenter field, so it comes after
        // setPresenter on the line above.
        frag_latest.presenter.setType(0);
        titleList.add(getResources().getString(2131823553));

        FZDynamicFragment frag_new_find = new FZDynamicFragment();
        // Titles are added in the same order as the fragments, so tab index i names page i.
        titleList.add(getResources().getString(2131823556));
        frag_new_find.setPresenter(new FZDynamicPresenter(frag_new_find, frag_new_find));
        frag_new_find.presenter.setType(1);

        ArrayList<FZDynamicFragment> fragmentList = new ArrayList<>();
        fragmentList.add(frag_latest);
        fragmentList.add(frag_new_find);

        // Tab bar and pager are built from lists in the same order, so a position means the same
        // page in onTabChanged and in onPageSelected.
        topBar.setTitles(titleList, 15);
        topBar.setOnTopTabBarChangeListener(this);
        viewPager.setAdapter(new FZDynamicFragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(this);
        // The screen always opens on the first page.
        viewPager.setCurrentItem(0);
        // With a limit of 1 the pager keeps one page on each side of the current one instantiated,
        // so with two pages the other page stays loaded while switching.
        viewPager.setOffscreenPageLimit(1);
        imgBack.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36077, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is tracked in both branches, so analytics records it even when a
                    // patch replaces the handler.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The back arrow behaves like the system back key.
                onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Deliberately keeps no instance state.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 36074, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Forwarding the scroll offset lets the tab indicator follow the finger during a swipe.
        topBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 36075, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps the tab bar's selection in step whether the page changed by swipe or through
        // setCurrentItem.
        topBar.selectTab(position);
        // Example: swiping to page 1 selects tab 1 and tracks "home_newdub_nearby".
        if (position == 0) {
            YouMengEvent.trackSimpleEvent("home_newdub");
        } else if (position == 1) {
            YouMengEvent.trackSimpleEvent("home_newdub_nearby");
        } else if (position == 2) {
            YouMengEvent.trackSimpleEvent("home_newdub_nation");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabChanged(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 36076, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: tapping tab 1 calls setCurrentItem(1); the pager then reports
        // onPageSelected(1), which selects tab 1 and records that page's event.
        viewPager.setCurrentItem(position);
    }
}
