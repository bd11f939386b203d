/*
 * Shows the users who signed up for a match, with one list page per contest group in a ViewPager
 * under a tab bar. Callers build the intent with createIntentWithGroups or createIntent. onCreate
 * binds the views, then setupViewPager reads those extras and builds one FZJoinedPersonFragment
 * per group, each paired with an FZMatchJoinedPersonPresenter. It then links the pager and the tab
 * bar so that each follows the other.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest_new.javabean.FZContestGroup;
import refactor.business.contest_new.model.FZContestModel_new;
import refactor.business.contest_new.presenter.FZMatchJoinedPersonPresenter;
import refactor.common.base.FZBaseActivity;
import refactor.common.base.FZBaseFragmentAdapter;
import refactor.common.baseUi.FZTopTabBar;
import refactor.common.utils.FZListUtils;

public class FZJoinedPersonActivity extends FZBaseActivity {

    @BindView(R.id.topTabBar)
    FZTopTabBar topTabBar;
    @BindView(R.id.layoutTabBar)
    LinearLayout layoutTabBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The list travels as a Serializable extra under "group", and setupViewPager reads it back
     * under the same key, so the two keys must stay equal.
     */
    public static Intent createIntentWithGroups(Context context, ArrayList<FZContestGroup> listGroup, String match_id) {
        Intent intent = new Intent(context, FZJoinedPersonActivity.class);
        intent.putExtra("group", listGroup);
        intent.putExtra("match_id", match_id);
        return intent;
    }

    /**
     * Leaves out the "group" extra, so getSerializableExtra returns null when setupViewPager tests
     * for groups.
     */
    public static Intent createIntent(Context context, String match_id) {
        Intent intent = new Intent(context, FZJoinedPersonActivity.class);
        intent.putExtra("match_id", match_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_fzjoined_person);
        // Binding must come before setupViewPager, which uses topTabBar and viewPager.
        ButterKnife.bind(this);

        setupViewPager();
    }

    private void setupViewPager() {
        mTvTitle.setText("已报名用户");
        FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getSupportFragmentManager());
        // Unchecked cast of the extra back to the list stored by createIntentWithGroups.
        List<FZContestGroup> listGroup = (List<FZContestGroup>) getIntent().getSerializableExtra("group");
        String match_id = getIntent().getStringExtra("match_id");

        if (FZListUtils.isEmpty(listGroup)) {
            // without groups, a single list is shown and the tabs are hidden
            FZJoinedPersonFragment fragment = new FZJoinedPersonFragment();
            // The presenter is not stored here; it gets the fragment as its view, "0" as the group
            // id and the match id from the intent.
            new FZMatchJoinedPersonPresenter(fragment, new FZContestModel_new(), "0", match_id);
            adapter.addFragment(fragment);
            viewPager.setAdapter(adapter);
            topTabBar.setVisibility(View.GONE);
        } else {
            // Fragments are added in list order, and setupTabBar builds titles from the same list,
            // so page i and tab i refer to the same group. For example, two groups give pages 0
            // and 1 with tabs titled by group 0 and group 1.
            for (FZContestGroup group : listGroup) {
                FZJoinedPersonFragment fragment = new FZJoinedPersonFragment();
                new FZMatchJoinedPersonPresenter(fragment, new FZContestModel_new(), group.id, match_id);
                adapter.addFragment(fragment);
            }
            viewPager.setAdapter(adapter);
            setupTabBar(listGroup);
        }

        // Keeps the tab bar in step with swipes: scroll offsets drive the tab bar's scrolling and
        // a settled page selects the matching tab. setupTabBar wires the reverse direction, from
        // tab to page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                topTabBar.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                topTabBar.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds tab titles in group order and makes a tab tap move the pager to the same index.
     */
    private void setupTabBar(List<FZContestGroup> listGroup) {
        ArrayList<String> tabList = new ArrayList<>();
        for (FZContestGroup group : listGroup) {
            tabList.add(group.title);
        }
        topTabBar.setTitles(tabList);
        topTabBar.setOnTopTabBarChangeListener(new FZTopTabBar.OnTopTabBarChangeListener() {
            @Override
            public void onTabChanged(int selectedPosition) {
                viewPager.setCurrentItem(selectedPosition);
            }
        });
    }

}
