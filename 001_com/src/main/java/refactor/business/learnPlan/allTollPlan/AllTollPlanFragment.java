/*
 * Shows the plan levels as a list whose rows are built by AllTollPlanLevelVH, and all clicks go
 * through one listener created in setupRecyclerView. A unit click either shows a dialog explaining
 * why the unit is locked, opens a finished level test's report, starts a level test, or hands the
 * unit to openUnit. Starting a test sets reloadOnResume, and the next onResume consumes the flag
 * by asking the presenter to refresh.
 */
package refactor.business.learnPlan.allTollPlan;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.dubTest.levelTest.LevelTestBeginActivity;
import refactor.business.learnPlan.learnPlanTest.levelTestReport.LevelTestReportActivity;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZMainDialog;

public class AllTollPlanFragment extends FZListDataFragment<AllTollPlanContract.Presenter, AllTollPlanLevelVH.AllTollPlanLevel> implements AllTollPlanContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only after super.setupRecyclerView returns; createLevelViewHolder passes whatever
     * value it holds at that time to each new row.
     */
    private AllTollPlanLevelVH.AllTollPlanLevelListener levelListener;
    /**
     * True only between starting a level test and the next onResume, which clears it.
     */
    private boolean reloadOnResume;

    @Override
    protected void setupRecyclerView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33959, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // The list is neither paged nor pull-refreshed; new data comes only through
        // mPresenter.refresh in onResume.
        mRefreshView.setLoadMoreEnable(false);
        super.setupRecyclerView();
        mRefreshView.setRefreshEnable(false);
        levelListener = new AllTollPlanLevelVH.AllTollPlanLevelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLevelClick(AllTollPlanLevelVH.AllTollPlanLevel level) {
                if(PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 33965, new Class[]{AllTollPlanLevelVH.AllTollPlanLevel.class}, Void.TYPE).isSupported){
                    return;
                }
                // The clicked level is not read; the dialog shows only the presenter's average
                // score.
                new AllTollPlanLockLevelDialog(mActivity, mPresenter.getAvgScore()).show();
            }

            @Override
            public void onUnitClick(AllTollPlanUnitVH.AllTollPlanUnit unit) {
                if(PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 33964, new Class[]{AllTollPlanUnitVH.AllTollPlanUnit.class}, Void.TYPE).isSupported){
                    return;
                }
                // Locked units only get a notice with one button and no action: a locked level
                // test shows information_enter_not_enough, and any other locked unit shows
                // level_test_not_finished.
                if (unit.isLocked()) {
                    String content = unit.isLevelTest() ? getString(R.string.information_enter_not_enough) : getString(R.string.level_test_not_finished);
                    FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
                    builder.setContent(content);
                    builder.setSingleButton(R.string.dialog_know, null);
                    builder.setButtonsVisible(true);
                    builder.create().show();
                } else if (unit.isLevelTest()) {
                    // A finished test opens its report and a list reload is not needed; an
                    // unfinished one starts the test at the unit's level.
                    if (unit.isTestComplete()) {
                        startActivity(LevelTestReportActivity.createIntent(mActivity, unit.getDifLevel()));
                    } else {
                        // reload the list when coming back from the test
                        reloadOnResume = true;
                        startActivity(LevelTestBeginActivity.newIntent(mActivity, unit.getDifLevel()));
                    }
                } else {
                    openUnit(unit);
                }
            }
        };
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33962, new Class[0], BaseViewHolder.class);
        if(result.isSupported){
            return (BaseViewHolder) result.result;
        }
        return createLevelViewHolder();
    }

    /**
     * Left empty because clicks are handled by the level and unit callbacks rather than by list
     * position.
     */
    @Override
    protected void onItemClick(View view, int position){
    }

    @Override
    public void onResume() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33958, new Class[0], Void.TYPE).isSupported){
            return;
        }
        super.onResume();
        // Clearing the flag after refresh means only the first resume after a test start reloads
        // the list.
        if (reloadOnResume) {
            mPresenter.refresh();
            reloadOnResume = false;
        }
    }

    public FZBaseViewHolder<AllTollPlanLevelVH.AllTollPlanLevel> createLevelViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33960, new Class[0], FZBaseViewHolder.class);
        if(result.isSupported){
            return (FZBaseViewHolder) result.result;
        }

        // Each row holder gets the same listener instance, so every level and unit click ends in
        // the callbacks above.
        return new AllTollPlanLevelVH<>(levelListener);
    }

    private void openUnit(AllTollPlanUnitVH.AllTollPlanUnit unit) {
        if(PatchProxy.proxy(new Object[]{unit}, this, changeQuickRedirect, false, 33961, new Class[]{AllTollPlanUnitVH.AllTollPlanUnit.class}, Void.TYPE).isSupported){
            return;
        }
        // Locked units, not yet in the user's plan, open their own detail screen. Any other unit
        // finishes the host with RESULT_OK and its "unit_id", which the caller reads as the chosen unit.
        if (unit.isLocked()) {
            startActivity(AptIntent.create(FZIntentCreator.class).notPlanDetailActivity(mActivity, unit.getId()));
        } else {
            Intent intent = new Intent();
            intent.putExtra("unit_id", unit.getId());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }
}
