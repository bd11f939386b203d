/*
 * Hosts the add-plan screen: four tabs in a TabLayout kept in step with a ViewPager2, and a level
 * filter shown as the title bar's right-hand text. onCreate turns away guest logins, injects
 * tabIndex through ARouter, sets up the bar, builds tabs and pager in initView, and then starts
 * loading levels in observeLevels. When the level list arrives, the selected level comes from the
 * stored user preference or falls back to the first entry, the filter popup is built, and the bar
 * shows that level's name. Picking a level in the popup stores it and refreshes the word and
 * recommended list presenters, and getLevelValue and getLevelText expose the choice publicly.
 */
package refactor.business.plan;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.widget.GradientTextView;
import com.fz.module.common.ui.PlaceHolderFragment;
import com.fz.module.dub.common.ui.TabLayerDrawable;
import com.fz.module.service.utils.OriginJump;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.main.home.homepage.bean.EvaluationLevelEntity;
import refactor.business.plan.dialog.PlanFilterPopWindow;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZResponse;

/**
 * 计划-添加页面
 */
public class AddPlanActivity extends FZBaseActivity {

    /**
     * Page to open first: ARouter.inject in onCreate fills it from the "tabIndex" extra, and the
     * last setCurrentItem in initView applies it.
     */
    @Autowired
    protected int tabIndex;
    /**
     * Order sets pager positions 0 to 3. createFragment matches these exact strings, and
     * onPageSelected shows the filter only at positions 0 and 1, so reordering or renaming affects
     * both.
     */
    private String[] tabTitles = {"背单词", "推荐计划", "已购", "收藏"};
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private FragmentStateAdapter pagerAdapter;

    private PlanFilterPopWindow filterPopWindow;

    /**
     * These four stay null until the pager creates their page, which is why the level callback
     * checks the presenters for null.
     */
    private PlanWordListFragment wordListFragment;
    private PlanWordListPresenter wordListPresenter;
    private PlanRecommendListFragment recommendListFragment;
    private PlanRecommendListPresenter recommendListPresenter;
    /**
     * Null until a level list loads; getLevelValue returns "0" while it is null.
     */
    private EvaluationLevelEntity selectedLevel;
    private AddPlanViewModel viewModel;

    /**
     * Opens on tab index 1, the second title in tabTitles.
     */
    public static OriginJump createJump(Context context) {
        return createJumpForTab(context, 1);
    }

    public static OriginJump createJumpForTab(Context context, int tabIndex) {
        return new OriginJump(context, AddPlanActivity.class)
                .putExtra("tabIndex", tabIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When checkGuestLogin returns true, the activity finishes before inject or any view
        // setup, so nothing below runs.
        if (FZLoginManager.getInstance().checkGuestLogin(this)) {
            finish();
            return;
        }
        // Must run before initView, because its final setCurrentItem reads tabIndex.
        ARouter.getInstance().inject(this);
        setContentView(2131492946);
        mTvTitle.setText("添加计划");
        mTvRight.setVisibility(View.VISIBLE);
        // Text stays empty until levels load; the icon set below sits to the right of it.
        mTvRight.setText("");
        mTvRight.setTextColor(Color.parseColor("#828282"));
        mTvRight.setOnClickListener(v -> showFilterPopWindow());
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), 2131232345, null);
        if (drawable != null) {
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // from its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvRight.setCompoundDrawables(null, null, drawable, null);
            mTvRight.setCompoundDrawablePadding(com.fz.lib.utils.FZUtils.dpToPx(this, 4));
        }
        initView();
        observeLevels();
    }

    /**
     * Rebuilt on each successful non-empty level list. The callback stores the level, shows its
     * name, and asks whichever list presenters exist to reload.
     */
    private void initFilterPopWindow(List<EvaluationLevelEntity> levelList) {
        filterPopWindow = new PlanFilterPopWindow(this, levelList, new PlanFilterPopWindow.Callback() {
            @Override
            public void onLevelSelected(EvaluationLevelEntity level) {
                selectedLevel = level;
                mTvRight.setText(selectedLevel.getName());
                if (wordListPresenter != null) wordListPresenter.refresh();
                if (recommendListPresenter != null) recommendListPresenter.refresh();
            }
        });
    }

    private void observeLevels() {
        viewModel = new ViewModelProvider(this).get(AddPlanViewModel.class);
        viewModel.levelBaseLiveData.observe(this, new Observer<FZResponse<List<EvaluationLevelEntity>>>() {
            @Override
            public void onChanged(FZResponse<List<EvaluationLevelEntity>> entityFZResponse) {
                // Only status 1 is handled. A failure response from the view model is ignored,
                // which leaves filterPopWindow null, so tapping the filter does nothing.
                if (entityFZResponse.status == 1) {
                    if (FZUtils.isListEmpty(entityFZResponse.data)) {
                        return;
                    }
                    int userSelectEvaluation = FZPreferenceHelper.getInstance().getUserSelectEvaluation();
                    // Every entry is re-marked, and the one whose value equals the stored
                    // preference becomes selectedLevel. For example, with values 1, 2 and 3 and a
                    // stored preference of 2, the second entry is chosen. If several entries
                    // match, the last one wins.
                    for (int i = 0; i < entityFZResponse.data.size(); i++) {
                        EvaluationLevelEntity entity = entityFZResponse.data.get(i);
                        entity.isSelected = entity.getValue() == userSelectEvaluation;
                        if (entity.isSelected) {
                            selectedLevel = entity;
                        }
                    }
                    initFilterPopWindow(entityFZResponse.data);
                    // Fallback when nothing matched: the first entry is marked and used, for
                    // example when the stored preference matches no value in the list.
                    if (selectedLevel == null) {
                        entityFZResponse.data.get(0).isSelected = true;
                        selectedLevel = entityFZResponse.data.get(0);
                    }
                    mTvRight.setText(selectedLevel.getName());
                }
            }
        });
        // The result comes back through levelBaseLiveData, which is observed above with this
        // activity's lifecycle.
        viewModel.fetchLevel();
    }

    private void showFilterPopWindow() {
        // Does nothing until a successful level list has built the popup. The popup is placed at
        // the window's top right, 50 dp down.
        if (filterPopWindow == null) {
            return;
        }
        filterPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, com.fz.lib.utils.FZUtils.dpToPx(this, 50));
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        Drawable indicator = ContextCompat.getDrawable(activity, 2131233071);
        Drawable[] layers = new Drawable[]{indicator};
        TabLayerDrawable layerDrawable = new TabLayerDrawable(layers);
        tabLayout.setSelectedTabIndicator(layerDrawable);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is normally set already by the styleTab pass in initView; this
                // covers any tab that lacks one.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(2131494268);
                }
                GradientTextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextSize(15);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setIsTextGradient(true);
                // The guard stops a redundant page change when the selection came from
                // onPageSelected.
                if (viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                styleTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
        }
        // Runs after all tabs exist, so every tab starts in the unselected style; the selected
        // style is then applied again to the tab that is already selected.
        for (int i = 0; i < tabTitles.length; i++) {
            styleTab(tabLayout.getTabAt(i));
        }
        tabSelectedListener.onTabSelected(tabLayout.getTabAt(tabLayout.getSelectedTabPosition()));
        // Pages are created on demand, so wordListPresenter and recommendListPresenter exist only
        // once their page has been built.
        pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment createFragment(int position) {
                String title = tabTitles[position];
                if ("背单词".equals(title)) {
                    wordListFragment = PlanWordListFragment.createInstance();
                    wordListPresenter = new PlanWordListPresenter(wordListFragment, "PlanWordListFragment");
                    return wordListFragment;
                } else if ("推荐计划".equals(title)) {
                    recommendListFragment = PlanRecommendListFragment.newInstance();
                    recommendListPresenter = new PlanRecommendListPresenter(recommendListFragment, "PlanRecommendListFragment");
                    return recommendListFragment;
                } else if ("已购".equals(title)) {
                    return PlanPurchasedListFragment.newInstance();
                } else if ("收藏".equals(title)) {
                    return PlanCollectListWrapperFragment.newInstance();
                }
                // Reached only when a title matches none of the four strings above.
                return PlaceHolderFragment.newInstance(null);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                // tab.select() calls onTabSelected, and its position check keeps this from looping
                // back into the pager.
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }
                // The level filter only affects the word list and recommended pages, so it is
                // hidden on the purchased and collection pages.
                mTvRight.setVisibility(position == 0 || position == 1 ? View.VISIBLE : View.GONE);
            }
        });
        // Selecting position 0 on a fresh pager fires no change; the first tab already has its
        // selected style from the styling above.
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * A level with value 3 yields "3"; before any level loads, the result is "0".
     */
    public String getLevelValue() {
        if (selectedLevel != null) {
            return selectedLevel.getValue() + "";
        }
        return "0";
    }

    /**
     * Returns whatever the title bar shows, which stays an empty string until a level name is set.
     */
    public String getLevelText() {
        return mTvRight.getText().toString();
    }

    /**
     * Applies the unselected look, normal weight with no gradient, at the same size of 15 as the
     * selected look so switching tabs keeps the layout steady.
     */
    private void styleTab(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            customView = tab.setCustomView(2131494268).getCustomView();
        }
        GradientTextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setIsTextGradient(false);
        tab.setCustomView(customView);
    }

}
