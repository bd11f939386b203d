/*
 * Drives the "today" section of the learning plan screen: a header holding an empty-state view, an
 * info block, and a list of plans. inflateInto inflates the layout, adds it to a parent and hides
 * it. Later, bindPlans shows it and either hides the info block for an empty list or fills the
 * list. The list adapter and its click listener are created on the first non-empty bind and reused
 * after that. Tapping a plan opens one of three activities, chosen by the plan's status and
 * official flag.
 */
package refactor.business.learnPlan.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.learnPlan.activity.FZLearnPlanDetailActivity;
import refactor.business.learnPlan.activity.FZLearnPlanPreviewActivity;
import refactor.business.learnPlan.activity.FZLearnPlanStepActivity;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZLearnPlanToDayEmptyVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is created in initView and given a new description on every bindPlans call, so initView
     * must run before any data is bound.
     */
    FZEmptyView emptyView;
    /**
     * This is null until the first non-empty list arrives. It is then kept so later binds only
     * swap its items.
     */
    CommonRecyclerAdapter<FZLearnPlan> adapter;
    @BindView(2131298249)
    LinearLayout layoutHeader;
    @BindView(2131298252)
    LinearLayout layoutInfo;
    @BindView(2131299779)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return 2131493868;
    }

    public void showContainer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34957, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the holder to a freshly inflated view, adds that view to parent, and leaves it
     * hidden until bindPlans calls showContainer.
     */
    public void inflateInto(ViewGroup parent) {
        if (!PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 34959, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            // attachToRoot is false, so the view is added by the explicit addView call below and
            // not by the inflater.
            attach(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
            parent.addView(getItemView());
            hideContainer();
        }
    }

    public void hideContainer() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34958, new Class[0], Void.TYPE).isSupported) {
            this.rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (!PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 34962, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindPlans((List) data, position);
        }
    }

    /**
     * position is not used in this body. Only the list decides what is shown.
     */
    public void bindPlans(List<FZLearnPlan> list, int position) {
        if (!PatchProxy.proxy(new Object[]{list, new Integer(position)}, this, changeQuickRedirect, false, 34961, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // The section becomes visible on every bind, even when the list is empty.
            showContainer();
            // For a null or empty list, the info block is hidden and the method returns before
            // touching the adapter. Any adapter created earlier keeps its old items, but they stay
            // hidden inside layoutInfo.
            if (list == null || list.size() <= 0) {
                this.layoutInfo.setVisibility(View.GONE);
                // The empty-state text for a null or empty list reads "You have completed all
                // learning plans".
                this.emptyView.setEmptyDescription("您已完成所有学习计划");
                return;
            }
            this.layoutInfo.setVisibility(View.VISIBLE);
            // The text for a non-empty list reads "You have not joined a learning plan yet".
            this.emptyView.setEmptyDescription("您暂未加入学习计划");
            // This setup runs only once, so a repeat bind does not stack adapters or listeners on
            // the RecyclerView.
            if (this.adapter == null) {
                this.adapter = new CommonRecyclerAdapter<FZLearnPlan>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public BaseViewHolder<FZLearnPlan> d(int viewType) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34963, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                        if (result.isSupported) {
                            return (BaseViewHolder) result.result;
                        }
                        // Every view type gets the same item holder, which is constructed with a
                        // null argument.
                        return new FZLearnPlanAllItemVH(null);
                    }
                };
                this.recyclerView.setAdapter(this.adapter);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
                this.adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void b(View view, int position) {
                        if (!PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 34964, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            // The item is read from the adapter at click time, so it matches the
                            // list passed in the latest setItems call.
                            FZLearnPlan data = FZLearnPlanToDayEmptyVH.this.adapter.getItem(position);
                            // Status 2 sends the user to a preview or step screen, depending on
                            // isOfficial. Any other status opens the detail screen keyed by
                            // user_plan_id.
                            if (data.getStatus() == 2) {
                                if (data.isOfficial()) {
                                    // The plan_id is turned into a string by concatenating it with
                                    // "". The empty second argument is passed to newIntent
                                    // unchanged.
                                    FZLearnPlanToDayEmptyVH.this.context.startActivity(FZLearnPlanPreviewActivity.newIntent(FZLearnPlanToDayEmptyVH.this.context, "" + data.plan_id, "", data.title));
                                } else {
                                    FZLearnPlanToDayEmptyVH.this.context.startActivity(FZLearnPlanStepActivity.createIntent(FZLearnPlanToDayEmptyVH.this.context, data));
                                }
                            } else {
                                // The detail screen is started before tracking, so a tracking
                                // failure cannot stop the navigation.
                                FZLearnPlanToDayEmptyVH.this.context.startActivity(FZLearnPlanDetailActivity.newIntent(FZLearnPlanToDayEmptyVH.this.context, "" + data.user_plan_id, data.title));
                                try {
                                    // This event is logged only on the detail branch. plan_type 1
                                    // is labelled as "personalized", and every other value as
                                    // "official".
                                    FZSensorsTrack.trackEventWithPairs("learning_plan_detailpage", "learning_plandetail_entrance", "我的计划-今日计划更多", "learning_plandetail_state", Integer.valueOf(data.status), "learning_plan_type", data.plan_type == 1 ? "个性" : "官方", "learning_plan_name", data.title);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                });
            }
            // This replaces the adapter's items with the new list on every non-empty bind, whether
            // the adapter was just created or reused.
            this.adapter.setItems(list);
        }
    }

    @Override
    public void initView(View view) {
        // If a patch reports isSupported, it skips the base initView and the creation of
        // emptyView.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34956, new Class[]{View.class}, Void.TYPE).isSupported) {
            super.initView(view);
            // The empty view is placed inside layoutHeader, so layoutHeader must already be bound.
            // That is why this comes after super.initView.
            this.emptyView = new FZEmptyView(this.context);
            this.emptyView.attachToContainer(this.layoutHeader);
        }
    }
}
