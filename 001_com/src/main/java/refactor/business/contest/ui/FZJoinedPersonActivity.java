/*
 * Shows the users who joined a match, one ViewPager page per contest group, with a tab bar kept in
 * step with the pager. onCreate inflates and binds the views. initView then reads the "group" list
 * and "match_id" extras and creates one FZJoinedPersonFragment per group, each wired to its own
 * FZMatchJoinedPersonPresenter carrying that group's id and the match id. With no groups, a single
 * page uses group id "0" and the tab bar is hidden; otherwise setupTabs labels the tabs from the
 * group titles. Pager swipes move the tab indicator, and tab taps move the pager.
 */
package refactor.business.contest.ui;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.data.javabean.FZContestGroup;
import refactor.business.contest.model.FZContestModel;
import refactor.business.contest.presenter.FZMatchJoinedPersonPresenter;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZListUtils;

public class FZJoinedPersonActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_tab_bar)
    LinearLayout layoutTabBar;
    @BindView(R.id.top_tab_bar)
    FZTopTabBar topTabBar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29795, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_joined_person);
        // initView uses the bound topTabBar and viewPager, so it must run after ButterKnife.bind.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29796, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText("已报名用户");
        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getSupportFragmentManager());
        // createIntent puts no "group" extra, so for intents built there getSerializableExtra
        // returns null. createGroupsIntent supplies an ArrayList instead.
        List<FZContestGroup> list = (List) getIntent().getSerializableExtra("group");
        String stringExtra = getIntent().getStringExtra("match_id");
        if (FZListUtils.isEmpty(list)) {
            // No groups: a single page without the tab bar
            FZJoinedPersonFragment fragment = new FZJoinedPersonFragment();
            // A fixed group id of "0" is passed because there is no group to take an id from.
            new FZMatchJoinedPersonPresenter(fragment, new FZContestModel(), "0", stringExtra);
            adapter.addFragment(fragment);
            this.viewPager.setAdapter(adapter);
            // The tab bar is hidden because there is only one page.
            this.topTabBar.setVisibility(View.GONE);
        } else {
            // Pages are added in list order, so page i belongs to group i and matches tab title i
            // set in setupTabs.
            for (FZContestGroup group : list) {
                FZJoinedPersonFragment groupFragment = new FZJoinedPersonFragment();
                new FZMatchJoinedPersonPresenter(groupFragment, new FZContestModel(), group.id, stringExtra);
                adapter.addFragment(groupFragment);
            }
            this.viewPager.setAdapter(adapter);
            setupTabs(list);
        }
        // Registered in both branches, so with a single page the hidden tab bar still receives
        // these calls.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 29798, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Forwards the scroll progress so the tab indicator follows a drag between pages.
                FZJoinedPersonActivity.this.topTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29799, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZJoinedPersonActivity.this.topTabBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Titles are collected in the same order as the pages were added, so each tab index selects
     * the page built for the same group. A group with a null title adds a null entry.
     */
    private void setupTabs(List<FZContestGroup> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 29797, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<String> titles = new ArrayList<>();
        for (FZContestGroup group : list) {
            titles.add(group.title);
        }
        this.topTabBar.setTitles(titles);
        this.topTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabChanged(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 29800, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A tab tap sets the pager position. The onPageSelected that follows then calls
                // selectTab with the same index.
                FZJoinedPersonActivity.this.viewPager.setCurrentItem(position);
            }
        });
    }

    public static Intent createIntent(Context context, String matchId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, matchId}, null, changeQuickRedirect, true, 29794, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZJoinedPersonActivity.class);
        intent.putExtra("match_id", matchId);
        return intent;
    }

    /**
     * The list is stored under "group" and read back in initView. Its FZContestGroup elements must
     * be serializable for the extra to be delivered.
     */
    public static Intent createGroupsIntent(Context context, ArrayList<FZContestGroup> list, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, list, str}, null, changeQuickRedirect, true, 29793, new Class[]{Context.class, ArrayList.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZJoinedPersonActivity.class);
        intent.putExtra("group", list);
        intent.putExtra("match_id", str);
        return intent;
    }
}
