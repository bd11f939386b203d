/*
 * Shows learning plans in a list and turns taps into navigation to plan detail, test, custom-plan
 * and paid-plan screens. The adapter wraps the presenter's data list. getItemViewType maps each
 * item's class to a number, and createItemViewHolder maps that number back to a holder. A clicked
 * LearnPlanTollCustom item is kept in selectedTollPlan so that onActivityResult can still reach it
 * when a screen started for result returns. Joining goes through the presenter's addPlan, which
 * calls onPlanAdded back here. Each method first passes its arguments to PatchProxy.proxy and runs
 * its own body only when that result is not marked supported.
 */
package refactor.business.learnPlan.home.allPlan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.allTollPlan.AllTollPlanActivity;
import refactor.business.learnPlan.home.LearnPlan;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class AllPlanFragment extends FZListDataFragment<AllPlanContract.Presenter, Object>
        implements AllPlanContract.View {

    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method id number; a
     * supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The last clicked LearnPlanTollCustom. It is set only in onItemClick and read in
     * onActivityResult for request code 3, so it stays null until such an item has been clicked.
     */
    private LearnPlanCustomVH.LearnPlanTollCustom selectedTollPlan;

    /**
     * Returns null. createViewHolder falls back to this, while the adapter from createAdapter
     * creates its holders per view type itself.
     */
    public FZBaseViewHolder<Object> createDefaultViewHolder() {
        return null;
    }

    /**
     * Builds the adapter on the list returned by mPresenter.getDataList(). View types come from
     * item classes, not from positions.
     */
    @Override public CommonRecyclerAdapter<Object> createAdapter() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34008,
                        new Class[]{}, CommonRecyclerAdapter.class);
        return proxyResult.isSupported ? (CommonRecyclerAdapter) proxyResult.result
                : new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Type 1 gets a grow holder, 2 gets a wrapper holder with a click listener and
                    // a join listener, and 3 gets a title holder. Any other value, 4 included,
                    // gets an FZErrorViewHolder.
                    @Override public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                        PatchProxyResult proxyResult =
                                PatchProxy.proxy(new Object[]{
                                        Integer.valueOf(viewType)
                                }, this, changeQuickRedirect, false, 34014,
                                        new Class[]{int.class}, BaseViewHolder.class);
                        return proxyResult.isSupported ? (BaseViewHolder) proxyResult.result
                                : (viewType == 1) ? (BaseViewHolder) new LearnPlanGrowVH<>() : (viewType == 2) ?
                                        (BaseViewHolder) new LearnPlanWrapperVH<>(
                                                new LearnPlanWrapperVH.LearnPlanWrapperListener() {
                                                    public static ChangeQuickRedirect
                                                            changeQuickRedirect;

                                                    // A plan with study_status 0 opens its detail by
                                                    // plan_id; any other status opens it by user_plan_id
                                                    // with an extra true argument. The presenter's
                                                    // addPlan sets study_status to 1 on success, so a
                                                    // plan joined here takes the second branch on the
                                                    // next tap.
                                                    @Override public void onPlanClick(LearnPlan plan) {
                                                        PatchProxyResult patchProxyResult =
                                                                PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34015, new Class[]{LearnPlan.class}, Void.TYPE);
                                                        if (!patchProxyResult.isSupported)
                                                            if (plan.study_status == 0) {
                                                                mActivity.startActivity(
                                                                        AptIntent.create(
                                                                        FZIntentCreator.class).learnPlanDetailActivity(mActivity, plan.title, plan.plan_id, ""));
                                                            } else {
                                                                mActivity.startActivity(
                                                                        AptIntent.create(
                                                                        FZIntentCreator.class).learnPlanDetailActivity(mActivity, plan.title, plan.user_plan_id, "", true));
                                                            }
                                                    }
                                                }, new LearnPlanVH.LearnPlanListener() {
                                                    public static ChangeQuickRedirect
                                                            changeQuickRedirect;

                                                    // Hands the plan to the presenter, which shows
                                                    // progress, submits it and reports back through
                                                    // onPlanAdded.
                                                    @Override public void onPlanJoin(LearnPlan plan) {
                                                        PatchProxyResult patchProxyResult =
                                                                PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34016, new Class[]{LearnPlan.class}, Void.TYPE);
                                                        if (!patchProxyResult.isSupported)
                                                            mPresenter.addPlan(plan);
                                                    }

                                                    @Override
                                                    public void onPlanSelect(LearnPlan learnPlan) {

                                                    }
                                                }) : (viewType == 3) ? (BaseViewHolder) new LearnPlanTitleVH<>()
                                                : new FZErrorViewHolder<>();
                    }

                    // Tests the item class in this order: LearnPlanGrow gives 1, LearnPlanWrapper
                    // 2, LearnPlanTitle 3, LearnPlanTollCustom 4, and anything else the superclass
                    // value. The presenter's buildPlanList adds only LearnPlanTitle and
                    // LearnPlanWrapper items, so a list it builds yields only 3 and 2. For
                    // example, one group of three plans gives the types 3, 2, 2.
                    @Override public int getItemViewType(int position) {
                        PatchProxyResult proxyResult =
                                PatchProxy.proxy(new Object[]{
                                        Integer.valueOf(position)
                                }, this, changeQuickRedirect, false, 34013,
                                        new Class[]{int.class}, Integer.TYPE);
                        return proxyResult.isSupported ? ((Integer) proxyResult.result).intValue()
                                : (getItem(position) instanceof LearnPlanGrowVH.LearnPlanGrow)
                                        ?
                                        1 : (getItem(
                                                position) instanceof LearnPlanWrapper) ?
                                        2 : (getItem(
                                                position) instanceof LearnPlanTitle) ? 3
                                                : (getItem(
                                                        position) instanceof LearnPlanCustomVH.LearnPlanTollCustom) ? 4
                                                        : super.getItemViewType(position);
                    }
                };
    }

    /**
     * Falls back to createDefaultViewHolder, which returns null.
     */
    @Override public BaseViewHolder createViewHolder() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 34012,
                        new Class[]{}, BaseViewHolder.class);
        return proxyResult.isSupported ? (BaseViewHolder) proxyResult.result
                : createDefaultViewHolder();
    }

    /**
     * Only RESULT_OK matters. Code 2 (custom plan screen) and code 1 (paid detail opened for type
     * 3) reload the list, which drops the cached home data. Code 3 (paid plan picker opened for
     * type 4) opens the paid detail for selectedTollPlan's title. Other codes do nothing beyond
     * super.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{
                        Integer.valueOf(requestCode), Integer.valueOf(resultCode), data
                }, this, changeQuickRedirect, false, 34011,
                        new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        if (!proxyResult.isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode != 2 && requestCode != 1) {
                    // selectedTollPlan is checked here because only onItemClick assigns it.
                    if (requestCode == 3 && selectedTollPlan != null) {
                        startActivity(
                                AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(
                                        mActivity, selectedTollPlan.getTitle()));
                    }
                } else {
                    mPresenter.reload();
                }
            }
        }
    }

    /**
     * Load-more is switched off because loadData builds the whole list in one pass; the refresh
     * layout gets a white background.
     */
    @Override protected void setupRecyclerView() {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34007, new Class[0],
                        Void.TYPE);
        if (!proxyResult.isSupported) {
            super.setupRecyclerView();
            mRefreshView.setLoadMoreEnable(false);
            mRefreshView.getSwipeRefreshLayout().setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Only LearnPlanTollCustom items react, and other item classes are ignored here. The item is
     * stored before the switch so that onActivityResult can use it after a screen started for
     * result returns.
     */
    @Override public void onItemClick(View v, int pos) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{
                        v, Integer.valueOf(pos)
                }, this, changeQuickRedirect, false, 34009, new Class[]{View.class, int.class},
                        Void.TYPE);
        if (!proxyResult.isSupported) {
            Object item = mAdapter.getItem(pos);
            if (item instanceof LearnPlanCustomVH.LearnPlanTollCustom) {
                selectedTollPlan = (LearnPlanCustomVH.LearnPlanTollCustom) item;
                // Type 0 opens the dub test report when isDubTestReport is true, otherwise the
                // test start screen. Type 1 opens the paid detail without a result, 2 the custom
                // plan screen for code 2, 3 the paid detail for code 1, and 4 the paid plan picker
                // for code 3. Any other type does nothing.
                switch (selectedTollPlan.getType()) {
                    case 0:
                        if (selectedTollPlan.isDubTestReport()) {
                            startActivity(
                                    AptIntent.create(FZIntentCreator.class).dubTestReportRemoteActivity(
                                            mActivity));
                        } else {
                            startActivity(AptIntent.create(FZIntentCreator.class).testStartActivity(
                                    mActivity, "学习页"));
                        }
                        break;
                    case 1:
                        startActivity(
                                AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(
                                        mActivity, selectedTollPlan.getTitle()));
                        break;
                    case 2:
                        startActivityForResult(
                                AptIntent.create(FZIntentCreator.class).customPlanActivity(mActivity), 2);
                        break;
                    case 3:
                        startActivityForResult(
                                AptIntent.create(FZIntentCreator.class).tollLearnPlanDetailActivity(
                                        mActivity, selectedTollPlan.getTitle()), 1);
                        break;
                    case 4:
                        //打开我的收费出书单选页面
                        startActivityForResult(AllTollPlanActivity.createIntent(mActivity), 3);
                        break;
                }
            }
        }
    }

    /**
     * Called by the presenter after a join succeeds. It shows a string-resource toast and redraws
     * the list. It then sends the learning_plan_add event with the plan's status and title, plus a
     * plan-type label chosen by plan_type == 1 versus any other value.
     */
    @Override public void onPlanAdded(LearnPlan plan) {
        PatchProxyResult proxyResult =
                PatchProxy.proxy(new Object[]{plan}, this, changeQuickRedirect, false, 34010,
                        new Class[]{LearnPlan.class}, Void.TYPE);
        if (!proxyResult.isSupported) {
            showToast(2131821418);
            showList(false);
            //神策统计，学习计划加入
            FZSensorsTrack.trackEventWithPairs("learning_plan_add", "sourcepage", "列表页",
                    "learning_plandetail_state", plan.status, "learning_plan_type",
                    plan.plan_type == 1 ? "个性" : "官方", "learning_plan_name",
                    plan.title);
        }
    }
}
