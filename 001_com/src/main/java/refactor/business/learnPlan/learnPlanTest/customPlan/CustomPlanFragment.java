/*
 * Lets the user pick a target rate level and a daily dub count, shows how many days the plan will
 * take, and starts the plan. The presenter delivers level data to showLevelData, which fills the
 * parallel levels and levelViewHolders lists and sets up a ViewPager of level pages. Tapping the
 * current page changes selectedLevel, and the seek bar changes selectedDubCount. Both feed the day
 * estimate, a ceiling division of the summed level-up course counts by the dub count. The start
 * button either submits directly for plan VIP users or first goes through JoinPlanActivity and
 * submits once that returns OK.
 */
package refactor.business.learnPlan.learnPlanTest.customPlan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.fz.lib.ui.view.IndicatorView;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.joinPlan.JoinPlanActivity;
import refactor.business.learnPlan.model.FZEventRefreshPlan;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.baseUi.FZSetDubCountSeekBar;
import refactor.common.login.FZLoginManager;

public class CustomPlanFragment extends FZBaseFragment<CustomPlanContract.Presenter> implements CustomPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(2131301407)
    TextView mTvCurrentLevel;
    @BindView(2131301870)
    TextView mTvNextLevel;
    @BindView(2131302925)
    ViewPager mVpLevel;
    @BindView(2131302792)
    IndicatorView mViewIndicator;
    @BindView(2131301463)
    TextView mTvDubCount;
    @BindView(2131301326)
    TextView mTvCompleteDay;
    @BindView(2131302865)
    FZSetDubCountSeekBar mViewSetDubCount;
    @BindView(2131302248)
    TextView mTvStartDubPlan;
    @BindView(R.id.layout_progress)
    View mLayoutProgress;
    @BindView(2131298424)
    View mLayoutContent;
    Unbinder unbinder;
    private LevelAdapter adapter;
    private String description;
    /**
     * The user's current rate level from the level data; it is the starting point of the course
     * sum and is passed to JoinPlanActivity.
     */
    private int userRateLevel;
    private FZIEmptyView emptyView;
    private int selectedDubCount;
    /**
     * levels and levelViewHolders are appended together in showLevelData, so index i of one
     * belongs to index i of the other; the code reads index r - 1 as rate level r.
     */
    private List<LevelVH> levelViewHolders = new ArrayList<>();
    private List<LevelData.Level> levels = new ArrayList<>();
    /**
     * Stays null until showLevelData runs; the seek bar listener, the start button and
     * onActivityResult all dereference it.
     */
    private LevelData.Level selectedLevel;

    public CustomPlanFragment() {
        // Starts at 1, matching the dub count label showLevelData writes and the one-based count
        // the seek bar listener derives from position + 1.
        this.selectedDubCount = 1;
    }

    /**
     * Only the level tap handler calls this; the background resource switches along with the
     * enabled state.
     */
    private void setStartButtonEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, 34150, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvStartDubPlan.setEnabled(enabled);
        this.mTvStartDubPlan.setBackgroundResource(enabled ? 2131233840 : 2131231215);
    }

    /**
     * Ceiling division of levelUpPage by dubCount: for 10 courses at 3 a day, 10 % 3 = 1, so 10 /
     * 3 + 1 = 4 days; for 9 at 3 it is exactly 3. dubCount is at least 1 at every call site shown.
     */
    private int calcPageCount(int dubCount, int levelUpPage) {
        if (levelUpPage % dubCount == 0) {
            return levelUpPage / dubCount;
        }
        return (levelUpPage / dubCount) + 1;
    }

    /**
     * Sums level-up course counts from index userRateLevel up to targetLevel - 1, which are rate
     * levels userRateLevel + 1 through targetLevel under the index r - 1 convention. Example: user
     * at 2 and target 4 adds indices 2 and 3. The first term is always counted, so a target at or
     * below userRateLevel + 1 yields just that one level's count.
     */
    private int sumLevelUpCourseNums(int userRateLevel, int targetLevel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(userRateLevel), new Integer(targetLevel)}, this, changeQuickRedirect, false, 34151, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A user at or past the top level would index beyond the list, so the start index is
        // clamped to the last element.
        if (userRateLevel >= this.levels.size()) {
            userRateLevel = this.levels.size() - 1;
        }
        int sum = this.levels.get(userRateLevel).getLevelUpCourseNums();
        for (int i = userRateLevel + 1; i < targetLevel; i++) {
            sum += this.levels.get(i).getLevelUpCourseNums();
        }
        return sum;
    }

    @Override
    public void showPlanDetail(String planId) {
        if (PatchProxy.proxy(new Object[]{planId}, this, changeQuickRedirect, false, 34147, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The refresh event is posted before leaving so listeners can reload plans. The detail
        // screen then opens and the host activity finishes with RESULT_OK (-1).
        EventBus.getDefault().post(new FZEventRefreshPlan());
        startActivity(AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(this.mActivity, planId));
        this.mActivity.setResult(-1);
        finish();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34146, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyView.showLoading();
    }

    @Override
    public void showError() {
        this.emptyView.showNetworkError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34145, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.emptyView.hideLoading();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34149, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The start button and the progress layout share a slot: showProgress hides the button
        // while a submission is pending, and hideProgress restores it.
        this.mTvStartDubPlan.setVisibility(View.GONE);
        this.mLayoutProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34148, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mLayoutProgress.setVisibility(View.GONE);
        this.mTvStartDubPlan.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 34142, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK and request code 1 is the one onViewClicked uses for JoinPlanActivity,
        // so a successful join submits with the level and dub count chosen before leaving.
        if (resultCode == -1 && requestCode == 1) {
            this.mPresenter.submitPlan(this.selectedLevel.getRateLevel(), this.selectedDubCount);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34140, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(2131493370, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // The seek bar position is zero-based, so position 0 means one dub a day; the day estimate
        // is recomputed from the full course sum between the user's level and the selected level.
        this.mViewSetDubCount.setOnProgressChangedListener(new FZSetDubCountSeekBar.OnProgressChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(int position, int progress) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), new Integer(progress)}, this, changeQuickRedirect, false, 34155, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CustomPlanFragment.this.mTvCompleteDay.setText(CustomPlanFragment.this.getString(2131821038, Integer.valueOf(CustomPlanFragment.this.calcPageCount(position + 1, CustomPlanFragment.this.sumLevelUpCourseNums(CustomPlanFragment.this.userRateLevel, CustomPlanFragment.this.selectedLevel.getRateLevel())))));
                CustomPlanFragment.this.mTvDubCount.setText(String.valueOf(position + 1));
                CustomPlanFragment.this.selectedDubCount = position + 1;
            }
        });
        this.emptyView = new FZEmptyView(this.mActivity);
        // The inflated root must be a ViewGroup for the empty view to attach; retry re-runs the
        // presenter's subscribe to reload the level data.
        this.emptyView.attachToContainer((ViewGroup) view);
        this.emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34156, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is reported to the analytics helper on both the patched and the
                    // normal path.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                CustomPlanFragment.this.mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34141, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Clears the bound view fields; the binding throws if unbound a second time.
        this.unbinder.unbind();
    }

    @OnClick(2131302248)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34143, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Plan VIP users submit at once; others go to JoinPlanActivity with request code 1, and
        // the plan is submitted in onActivityResult when it returns OK.
        if (FZLoginManager.getInstance().getUser().isPlanVip()) {
            this.mPresenter.submitPlan(this.selectedLevel.getRateLevel(), this.selectedDubCount);
        } else {
            startActivityForResult(JoinPlanActivity.createIntent(this.mActivity, this.userRateLevel, this.selectedLevel.getRateLevel(), this.selectedLevel.getDescription()), 1);
        }
    }

    @Override
    public void showLevelData(LevelData levelData) {
        if (PatchProxy.proxy(new Object[]{levelData}, this, changeQuickRedirect, false, 34144, new Class[]{LevelData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Expects a non-empty level list ordered so that index r - 1 holds rate level r.
        this.userRateLevel = levelData.getUserRateLevel();
        List<LevelData.Level> levelList = levelData.getRateLevel();
        boolean isFullLevel = false;
        // Preselects the level just above the user's. Example: with rate levels 1 to 5 and the
        // user at 5, 6 > 5, so level 5 is chosen and isFullLevel is set.
        int selectedLevel = this.userRateLevel + 1;
        int lastLevel = levelList.get(levelList.size() - 1).getRateLevel();
        if (selectedLevel > lastLevel) {
            selectedLevel = lastLevel;
            isFullLevel = true;
        }
        this.mTvCurrentLevel.setText(getString(2131821455, Integer.valueOf(this.userRateLevel)));
        this.mTvNextLevel.setText(getString(2131821455, Integer.valueOf(selectedLevel)));
        this.selectedLevel = levelList.get(selectedLevel - 1);
        this.mTvDubCount.setText(String.valueOf(1));
        // levels is still empty at this point, so the count is read from selectedLevel directly;
        // for the default selection this equals what sumLevelUpCourseNums would return.
        this.mTvCompleteDay.setText(getString(2131821038, Integer.valueOf(calcPageCount(1, this.selectedLevel.getLevelUpCourseNums()))));
        for (LevelData.Level level : levelList) {
            // At full level only the top level can be chosen; otherwise every level above the
            // user's is enabled. The preselected level is marked selected either way.
            if (isFullLevel) {
                level.setEnable(level.getRateLevel() == selectedLevel);
                level.setSelected(level.getRateLevel() == selectedLevel);
            } else {
                level.setEnable(level.getRateLevel() > this.userRateLevel);
                level.setSelected(level.getRateLevel() == selectedLevel);
            }
            // Each level gets its own prebuilt LevelVH, appended in step with levels, so the pager
            // has exactly one fixed page per level.
            this.levels.add(level);
            FZBaseViewHolder<LevelData.Level> levelViewHolder = new LevelVH();
            levelViewHolder.attachContext(this.mActivity);
            ((List) this.levelViewHolders).add(levelViewHolder);
        }
        this.adapter = new LevelAdapter();
        this.mVpLevel.setAdapter(this.adapter);
        // Only page selection is handled: it moves the indicator dot and records that level's
        // description.
        this.mVpLevel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34157, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CustomPlanFragment.this.mViewIndicator.setCurrentIndex(position);
                // description tracks the page on screen; it is only written, never read.
                CustomPlanFragment.this.description = CustomPlanFragment.this.levels.get(position).getDescription();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Pages are zero-based, so the preselected rate level r is shown at page r - 1.
        this.mViewIndicator.setCurrentIndex(selectedLevel - 1);
        this.mVpLevel.setCurrentItem(selectedLevel - 1);
        // The content and start button are revealed only once the data and pages are in place.
        this.emptyView.hideLoading();
        this.mLayoutContent.setVisibility(View.VISIBLE);
        this.mTvStartDubPlan.setVisibility(View.VISIBLE);
    }

    /**
     * Serves the prebuilt holders as pages instead of inflating new ones; the holder itself is the
     * page key and is matched back to its view in isViewFromObject.
     */
    public class LevelAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private LevelAdapter() {
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34158, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return CustomPlanFragment.this.levelViewHolders.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 34160, new Class[]{ViewGroup.class, Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            }
            // Rebinding on each instantiation keeps the page in step with selection changes made
            // while it was off screen.
            LevelVH viewHolder = CustomPlanFragment.this.levelViewHolders.get(position);
            viewHolder.bindLevel(CustomPlanFragment.this.levels.get(position), position);
            viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34162, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Taps on any page other than the current item are ignored.
                    if (position == CustomPlanFragment.this.mVpLevel.getCurrentItem()) {
                        if (CustomPlanFragment.this.levels.get(position).isEnable()) {
                            // Selecting a level clears the flag on all other levels and rebinds
                            // every holder so all pages show the new state. It then refreshes the
                            // button, the target label and the day estimate using the current dub
                            // count.
                            CustomPlanFragment.this.selectedLevel = CustomPlanFragment.this.levels.get(position);
                            for (int i = 0; i < CustomPlanFragment.this.adapter.getCount(); i++) {
                                CustomPlanFragment.this.levels.get(i).setSelected(i == position);
                                CustomPlanFragment.this.levelViewHolders.get(i).bindLevel(CustomPlanFragment.this.levels.get(i), i);
                            }
                            CustomPlanFragment.this.setStartButtonEnabled(CustomPlanFragment.this.selectedLevel.isEnable());
                            CustomPlanFragment.this.mTvNextLevel.setText(CustomPlanFragment.this.getString(2131821455, Integer.valueOf(CustomPlanFragment.this.selectedLevel.getRateLevel())));
                            CustomPlanFragment.this.mTvCompleteDay.setText(CustomPlanFragment.this.getString(2131821038, Integer.valueOf(CustomPlanFragment.this.calcPageCount(CustomPlanFragment.this.selectedDubCount, CustomPlanFragment.this.sumLevelUpCourseNums(CustomPlanFragment.this.userRateLevel, CustomPlanFragment.this.selectedLevel.getRateLevel())))));
                        } else {
                            // Disabled levels only show a toast: these are levels at or below the
                            // user's, or every level but the top one at full level.
                            ToastUtils.show(2131820818);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            container.addView(viewHolder.getItemView(), new ViewGroup.LayoutParams(-1, -2));
            return viewHolder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 34161, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only detaches the view; the holder stays in levelViewHolders and is reused when the
            // page comes back.
            container.removeView(((LevelVH) object).getItemView());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, object}, this, changeQuickRedirect, false, 34159, new Class[]{View.class, Object.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return view == ((LevelVH) object).getItemView();
        }
    }
}
