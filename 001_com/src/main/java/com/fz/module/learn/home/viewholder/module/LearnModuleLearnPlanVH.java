/*
 * Shows the learning-plan module on the learning home page, in one of three states. A user who has
 * not joined sees an add-plan prompt with the module description. A joined user who has finished
 * everything sees the prompt plus the top and today notices. Otherwise a horizontal list shows the
 * daily plans, with paid plans (plan_type 3) wrapped as toll items and a "more" entry at the end.
 * The list adapter is built on the first bind that needs it and kept; later binds refill the
 * shared items list and notify it. Taps on items or on the add-plan area route to plan screens,
 * send tracking events and call the update listener.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.LearnRouter;
import com.fz.module.learn.R;
import com.fz.module.learn.home.UpdateHomeListener;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.learn.home.viewholder.learnPlan.LearnPlanItemVH;
import com.fz.module.learn.home.viewholder.learnPlan.LearnPlanMoreVH;
import com.fz.module.learn.home.viewholder.learnPlan.TollLearnPlanItemVH;
import com.fz.module.learn.learnPlan.home.LearnPlan;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LearnModuleLearnPlanVH<D extends LearnModuleLearnPlanVH.LearnModuleLearnPlan> extends BaseLearnHomeModuleVH<D> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created lazily on the first bind that reaches the plan-list branch and reused afterwards; it
     * is built over the items list below.
     */
    private CommonRecyclerAdapter<Object> adapter;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.rv_learn_plan)
    RecyclerView mRvLearnPlan;
    @BindView(R.id.layout_add_new_plan)
    LinearLayout mLayoutAddNewPlan;
    @BindView(R.id.tv_add_plan)
    TextView mTvAddPlan;
    @BindView(R.id.layout_plan)
    View mLayoutPlan;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.tv_custom_plan_status)
    TextView mTvCustomPlanStatus;
    @BindView(R.id.layout_more)
    View mLayoutMore;
    /**
     * Called after every list-item tap and add-plan tap.
     */
    private UpdateHomeListener updateListener;
    /**
     * The adapter's click listener is created only once, so it reads the title from this field,
     * updated on every bind, instead of the module captured at creation.
     */
    private D currentModule;
    /**
     * Cleared and refilled on each bind that shows the list, then announced with
     * notifyDataSetChanged; at most one entry is a More object, always the last.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Used for the myplan_click, learning_plan_mainpage and study_each_section events.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    /**
     * Supplies the bound flag and balance copied into each paid plan item.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public interface LearnPlanListener {

    }

    public static class LearnModuleLearnPlan extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Stored as ints; only the value 1 counts as true in isJoined and isAllFinished.
         */
        private int is_joined;
        private int is_all_finished;
        private String top_notice;
        private String today_notice;
        private List<LearnPlan> today_plans;
        private List<DailyPlan> daily_plans;
        private LearnPlan recommend;

        public LearnModuleLearnPlan(String id, String title, String subTitle, String more_url,
                                    boolean hasMore, int is_joined, int is_all_finished,
                                    String top_notice, String today_notice, List<LearnPlan> today_plans,
                                    List<DailyPlan> daily_plans,
                                    LearnPlan recommend) {
            super(id, title, subTitle, more_url, hasMore);
            this.is_joined = is_joined;
            this.is_all_finished = is_all_finished;
            this.top_notice = top_notice;
            this.today_notice = today_notice;
            this.today_plans = today_plans;
            this.daily_plans = daily_plans;
            this.recommend = recommend;
        }

        public List<DailyPlan> getDailyPlans() {
            return daily_plans;
        }

        public LearnPlan getRecommend() {
            return recommend;
        }

        public String getTodayNotice() {
            return today_notice;
        }

        public List<LearnPlan> getTodayPlans() {
            return today_plans;
        }

        public String getTopNotice() {
            return top_notice;
        }

        public boolean isAllFinished() {
            return is_all_finished == 1;
        }

        public boolean isJoined() {
            return is_joined == 1;
        }

        /**
         * A plan entry from daily_plans; isTrain is true only when study_index_status is 1, and
         * that flag is copied into paid items.
         */
        public static class DailyPlan extends LearnPlan {
            public int study_index_status;

            public static ChangeQuickRedirect changeQuickRedirect;

            public boolean isTrain() {
                return study_index_status == 1;
            }

        }
    }

    public LearnModuleLearnPlanVH(UpdateHomeListener listener, LearnPlanListener planListener) {
        // Injection is requested at construction, so the @Autowired services are set before any
        // bind or click reads them.
        Router.getInstance().inject(this);
        this.updateListener = listener;
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_module_learn_plan;
    }

    @Override
    public void initView(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 6987, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(root);
        // Runs after super.initView and binds against contentView rather than root, so the
        // @BindView fields are found inside the module content layout.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void bindData(final D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this, changeQuickRedirect, false, 6988, new Class[]{LearnModuleLearnPlan.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(module, position);
        currentModule = module;
        if (module.isJoined()) {
            mTvAddPlan.setText(R.string.module_learn_add_more_learn_plan);
            // Everything is finished: show the add-plan prompt with both notices and hide the list
            // area's more section.
            if (module.isAllFinished()) {
                mLayoutAddNewPlan.setVisibility(View.VISIBLE);
                subTitleView.setText(module.getTopNotice());
                mTvTip.setText(module.getTodayNotice());
                mTvTip.setVisibility(View.VISIBLE);
                mLayoutMore.setVisibility(View.GONE);
            } else {
                // The adapter, layout manager and scroll listener are set up once; a rebind of
                // this holder skips this block and only refreshes items.
                if (adapter == null) {
                    adapter = new CommonRecyclerAdapter<Object>(items) {

                        // 1: daily plan, 2: "more" entry, 3: paid plan
                        @Override
                        public int getItemViewType(int position) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6997, new Class[]{int.class}, Integer.TYPE);
                            if (result.isSupported) {
                                return (Integer) result.result;
                            }
                            // DailyPlan is checked first, so a plain daily plan gets type 1;
                            // anything unmatched falls back to the base adapter's type.
                            Object item = getItem(position);
                            if (item instanceof LearnModuleLearnPlan.DailyPlan) {
                                return 1;
                            } else if (item instanceof LearnPlanMoreVH.More) {
                                return 2;
                            } else if (item instanceof TollLearnPlanItemVH.TollLearnPlanItem) {
                                return 3;
                            }
                            return super.getItemViewType(position);
                        }

                        @Override
                        public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 6998, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            // The numbers must match those returned by getItemViewType above.
                            switch (viewType) {
                                case 1:
                                    return new LearnPlanItemVH();
                                case 2:
                                    return new LearnPlanMoreVH();
                                case 3:
                                    return new TollLearnPlanItemVH();
                                default:
                                    return null;
                            }
                        }
                    };

                    adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

                        @Override
                        public void onItemClick(View view, int position) {
                            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 6999, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            Object item = adapter.getItem(position);
                            // plan_type 0 opens the exclusive-plan detail and logs the entrance;
                            // any other plan_type opens the general plan detail with the plan's
                            // title.
                            if (item instanceof LearnPlan) {
                                LearnPlan learnPlan = (LearnPlan) item;
                                if (learnPlan.plan_type == 0) {
                                    LearnRouter.navigateToExclusivePlanDetail(learnPlan.user_plan_id);
                                    HashMap<String, Object> hashMap = new HashMap<>();
                                    hashMap.put("myplan_click_entrance", "全部计划页");
                                    mTrackService.track("myplan_click", hashMap);
                                } else {
                                    LearnRouter.navigateToLearnPlanDetail(learnPlan.user_plan_id, learnPlan.title);
                                }
                            } else if (item instanceof LearnPlanMoreVH.More) {
                                LearnRouter.navigateToAddLearnPlan();
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                hashMap.put("learning_plan_entrance", "学习页面模块");
                                mTrackService.track("learning_plan_mainpage", hashMap);
                            } else if (item instanceof TollLearnPlanItemVH.TollLearnPlanItem) {
                                LearnRouter.navigateToTollPlanDetail(((TollLearnPlanItemVH.TollLearnPlanItem) item).getId());
                            }

                            // Runs after every branch, including a tap on an item matching none of
                            // them.
                            updateListener.onUpdate();
                            trackClick(currentModule.getTitle());
                        }
                    });
                    // Horizontal list; nested scrolling is turned off so the list does not pass
                    // its scrolls on to an outer scrolling parent.
                    mRvLearnPlan.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                    mRvLearnPlan.setAdapter(adapter);
                    mRvLearnPlan.setNestedScrollingEnabled(false);
                    mRvLearnPlan.addOnScrollListener(new RecyclerView.OnScrollListener() {

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 7000, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                            // When the last adapter position is visible the more arrow is hidden,
                            // e.g. 4 items with last visible index 3 gives 4 == 3 + 1. It is only
                            // ever hidden here; bindData decides when it shows again.
                            int lastItemPosition = findLastVisiblePosition(mRvLearnPlan);
                            if (adapter.getItemCount() == lastItemPosition + 1) {
                                mImgMore.setVisibility(View.GONE);
                            }
                        }
                    });
                }
                // Rebuilt from the module on every bind, so stale plans from a recycled holder are
                // dropped.
                items.clear();
                if (FZUtils.isNotEmpty(module.getDailyPlans())) {
                    for (LearnModuleLearnPlan.DailyPlan dailyPlan : module.getDailyPlans()) {
                        if (dailyPlan.plan_type == 3) {
                            // Paid plans become toll items that carry the negated bound flag, the
                            // user's balance and the plan's isTrain flag; other daily plans are
                            // added as they are.
                            TollLearnPlanItemVH.TollLearnPlanItem tollLearnPlanItem = new TollLearnPlanItemVH.TollLearnPlanItem(dailyPlan.user_plan_id, dailyPlan.description, dailyPlan.pic, !(mUserService.isBound()), mUserService.getBalance(), dailyPlan.isTrain());
                            items.add(tollLearnPlanItem);
                        } else {
                            items.add(dailyPlan);
                        }
                    }
                    // The More entry is appended after all plans, so the list always ends with it.
                    items.add(new LearnPlanMoreVH.More());
                    subTitleView.setText(module.getTopNotice());
                    mLayoutAddNewPlan.setVisibility(View.GONE);
                    mTvTip.setVisibility(View.GONE);
                    mLayoutPlan.setVisibility(View.GONE);
                    mLayoutMore.setVisibility(View.VISIBLE);
                    // The count includes the More entry: 2 plans + More = 3 shows the arrow, while
                    // 1 plan + More = 2 hides it.
                    if (items.size() >= 3) {
                        mImgMore.setVisibility(View.VISIBLE);
                    } else {
                        mImgMore.setVisibility(View.GONE);
                    }
                } else {
                    // With no daily plans the list holds only the More entry, and the add-plan
                    // prompt and today notice are shown instead of the more section.
                    items.add(new LearnPlanMoreVH.More());
                    subTitleView.setText(module.getTopNotice());
                    mTvTip.setText(module.getTodayNotice());
                    mTvTip.setVisibility(View.VISIBLE);
                    mLayoutAddNewPlan.setVisibility(View.VISIBLE);
                    mLayoutPlan.setVisibility(View.GONE);
                    mLayoutMore.setVisibility(View.GONE);
                }
                // A full refresh, because the whole items list was rebuilt above.
                adapter.notifyDataSetChanged();
            }
        } else {
            // Not joined: the module description replaces the top notice, and the prompt uses the
            // "add learn plan" text instead of "add more".
            mLayoutAddNewPlan.setVisibility(View.VISIBLE);
            subTitleView.setText(module.getDescription());
            mLayoutMore.setVisibility(View.GONE);
            mTvAddPlan.setText(R.string.module_learn_add_learn_plan);
        }
        // Set again on every bind so the tracked title comes from the current module, whatever
        // state was shown.
        mLayoutAddNewPlan.setOnClickListener(new View.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A supported patch skips the navigation and events, but the Sensors click is
                // still recorded.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7001, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                LearnRouter.navigateToAddLearnPlan();
                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                hashMap.put("learning_plan_entrance", "学习页面模块");
                mTrackService.track("learning_plan_mainpage", hashMap);

                // The same map is reused, so it is cleared first; the second event then carries
                // only section_name.
                hashMap.clear();
                hashMap.put("section_name", "学习计划");
                mTrackService.track("study_each_section", hashMap);

                updateListener.onUpdate();
                trackClick(module.getTitle());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns the highest visible adapter position: read directly for a LinearLayoutManager, or
     * the largest value across spans for a staggered grid, e.g. spans [5, 7] give 7. Any other
     * layout manager yields 0.
     */
    private int findLastVisiblePosition(RecyclerView recyclerView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{recyclerView}, this, changeQuickRedirect, false, 6989, new Class[]{RecyclerView.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int lastPosition = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            int spanCount = staggeredGridLayoutManager.getSpanCount();
            int[] iPos = new int[spanCount];
            staggeredGridLayoutManager.findLastVisibleItemPositions(iPos);
            // Starts from the first span's position so the loop only has to raise it.
            lastPosition = iPos[0];
            for (int i : iPos) {
                if (lastPosition < i) lastPosition = i;
            }
        }
        return lastPosition;
    }

    @Override
    public void onMoreClick() {

    }

}
