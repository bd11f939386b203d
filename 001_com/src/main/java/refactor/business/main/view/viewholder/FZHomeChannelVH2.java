/*
 * Shows the home page's horizontally scrolling strip of channel icons and sends each tap to a
 * destination chosen by the channel's module string. initView must run before bindData, because it
 * creates the binding, the adapter and the listeners that bindData relies on. The adapter is built
 * over the shared channels list. bindData refills that list in place, notifies the adapter and
 * scrolls back to the first icon. While the strip scrolls, a listener moves an indicator bar in
 * proportion to the scroll. On a tap, the listener opens a screen or service for that module, then
 * records a tracking event.
 */
package refactor.business.main.view.viewholder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.service.EvaluationService;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.databinding.FzItemHomeChannelBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.EvaluationHelp;
import refactor.business.FZIntentCreator;
import refactor.business.learn.collation.myCollation.FZMyCollationActivity;
import refactor.business.main.courseFilter.activity.FZCourseFilterActivity;
import refactor.business.main.home.cooperation.CooperationActivity;
import refactor.business.main.model.bean.FZHomeChannelWrapper;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.publishingHome.activity.FZPressListActivity;
import refactor.business.me.activity.FZActivitiesActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeChannelVH2 extends FZBaseViewHolder<Object> {

    private FzItemHomeChannelBinding binding;
    /**
     * Built once in initView over the channels field and never replaced; every rebind only
     * refreshes it.
     */
    private CommonRecyclerAdapter<FZHomeWrapper.Channel> adapter;
    private FZIntentCreator intentCreator = AptIntent.create(FZIntentCreator.class);
    /**
     * The list handed to the adapter at construction. bindData clears and refills this same
     * object, so the adapter must be notified after each refill.
     */
    private List<FZHomeWrapper.Channel> channels = new ArrayList<>();

    /**
     * Row index given at construction. It is sent as a string to the course filter screen for the
     * course and album modules.
     */
    private int position;

    public FZHomeChannelVH2(int position) {
        this.position = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_channel;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        binding = FzItemHomeChannelBinding.bind(view);

        adapter = new CommonRecyclerAdapter<FZHomeWrapper.Channel>(channels) {
            @Override
            public BaseViewHolder<FZHomeWrapper.Channel> createItemViewHolder(int viewType) {
                return new FZHomeChannelItemVH();
            }
        };

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Extent is the visible width and range is the full content width. Their
                // difference is the farthest the strip can scroll.
                int offsetX = recyclerView.computeHorizontalScrollExtent();
                int sumX = recyclerView.computeHorizontalScrollRange();
                int scrollable = sumX - offsetX;
                // nothing to scroll when all items fit; keep the indicator at the start
                float transX = scrollable > 0
                        ? (float) recyclerView.computeHorizontalScrollOffset() / scrollable : 0f;
                // The indicator travels across its track minus its own width. For example, range
                // 1000, extent 400 and offset 300 give 300/600 = 0.5. With a track of 100 and an
                // indicator of 40, that is a shift of 30.
                float trans = (binding.viewBgIndicator.getWidth() - binding.viewIndicator.getWidth()) * transX;
                System.out.println(trans + "-------");
                binding.viewIndicator.setTranslationX(trans);
            }
        });
        // A horizontal, non-reversed layout. The scroll math above relies on it, because it reads
        // only horizontal extents.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged in bindData repaints without change
        // animations.
        binding.recyclerView.setItemAnimator(null);
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A rapid second tap returns before any navigation or tracking.
                if (FZViewUtils.isFastDoubleClick()){
                    return;
                }
                // A null item opens nothing and is not tracked.
                FZHomeWrapper.Channel data = adapter.getItem(position);
                if (data != null) {

                    // A missing module is treated as unlisted. An unlisted module opens nothing
                    // but is still tracked below.
                    switch (data.module == null ? "" : data.module) {
                        case "vip_index":
                            // The router returns the service object for this path. It is cast and
                            // used only when it is non-null.
                            VipAreaService service = ((VipAreaService) Router.getInstance().navigateByPath("/serviceVipArea/vipArea"));
                            if (service != null) service.openWebPage("首页icon");
                            break;
                        case "sign":
                            // Guests get no screen here, but the tap is still tracked after the
                            // switch.
                            if (!FZLoginManager.getInstance().isGuest())
                                context.startActivity(intentCreator.signInActivity(context));
                            break;
                        case "h5entrance":
                            // Opens the channel's url with an empty second argument.
                            context.startActivity(intentCreator.webViewActivity(context, data.url, ""));
                            break;
                        case "cooperate_show":
                            context.startActivity(CooperationActivity.newIntent(context));
                            break;
                        case "evaluate":
                            // Guests and a missing evaluation service both stop here. Otherwise a
                            // non-empty url opens in the web view, and an empty or null url starts
                            // the evaluation flow with null.
                            if (FZLoginManager.getInstance().isGuest()) break;
                            EvaluationService evaluationService = (EvaluationService) Router.getInstance().navigateByPath("/serviceEvaluation/evaluation");
                            if (evaluationService == null) break;
                            if (!FZUtils.isNullOrEmpty(data.url)) {
                                FZWebViewActivity.intentForUrl(context, data.url).start();
                            } else {
                                EvaluationHelp.startEvaluation(null);
                            }
                            break;
                        case "activity":
                            context.startActivity(FZActivitiesActivity.newIntent(context));
                            break;
                        case "my_album":
                            FZPressListActivity.buildJumpFrom(context, "首页")
                                    .start();
                            break;
                        case "click_book":
                            if (!FZLoginManager.getInstance().isGuest()) {
                                context.startActivity(new Intent(context, FZMyCollationActivity.class));
                            }
                            break;
                        case "study_plan":
                            if (!FZLoginManager.getInstance().isGuest()) {
                                context.startActivity(AptIntent.create(FZIntentCreator.class).learnPlanHomeActivity(context));
                            }
                            break;
                        case "sylanix_book":
                            if (!FZLoginManager.getInstance().isGuest()) {
                                // Only logged-in users see this toast; guests get nothing.
                                FZToast.show(context, "abctime不支持");
                            }
                            break;
                        case "course":
                            // The course and album cases make the same call. The module argument
                            // is the only thing that tells the filter screen which one was tapped.
                            context.startActivity(FZCourseFilterActivity.createIntentWithLevel(
                                    context, data.title, data.id, data.module, "" + FZHomeChannelVH2.this.position));
                            break;
                        case "album":
                            context.startActivity(FZCourseFilterActivity.createIntentWithLevel(
                                    context, data.title, data.id, data.module, "" + FZHomeChannelVH2.this.position));
                            break;
                        case "cate":
                            // The generic filter entry gets extras marking the source as the home
                            // tab and asking it to show the full nature list.
                            FZCourseFilterActivity.createOriginJump(context)
                                    .putExtra("from", "tab_home")
                                    .putExtra("show_nature_all", true)  //全部
                                    .start();
                            break;
                        case "scheme":
                            FZWebViewActivity.intentForUrl(context, data.url)
                                    .start();
                            break;
                        case "youzan_shop":
                            context.startActivity(intentCreator.shopActivity(context));
                            break;
                        case "show_top":
                            context.startActivity(intentCreator.rankActivity(context));
                            break;

                    }
                    // The label is the title joined to "icon". A title of "Shop" gives "Shopicon",
                    // and a null title gives "nullicon".
                    trackClick(data.title + "icon");

                }
            }
        });
    }

    @Override
    public void bindData(Object data, int position) {
        // Data of any other type leaves the view and the list untouched.
        if (data instanceof FZHomeChannelWrapper) {
            itemView.setVisibility(View.VISIBLE);
            FZHomeChannelWrapper channelWrapper = (FZHomeChannelWrapper) data;
            // Clearing first stops a rebind from appending to the previous channels.
            channels.clear();
            for (FZHomeWrapper.Channel channel : channelWrapper.channels) {
                // the result of these checks is not used; every channel is added
                if (channel.module != null
                        && !channel.module.equals("show_top")
                        && !channel.module.equals("cooperate_show")
                        && !channel.module.equals("youzan_shop")
                        && !channel.module.equals("activity")
                        && !channel.module.equals("vip_index")
                        && !channel.module.equals("sign")
                        && !channel.module.equals("h5entrance")
                        && !channel.module.equals("course")
                        && !channel.module.equals("album")
                        && !channel.module.equals("my_album")
                        && !channel.module.equals("cate")
                        && !channel.module.equals("click_book")
                        && !channel.module.equals("study_plan")
                        && !channel.module.equals("sylanix_book")
                        && !channel.module.equals("scheme")
                        ) {
                    "evaluate".equals(channel.module);
                }
                channels.add(channel);
            }
            adapter.notifyDataSetChanged();
            // A recycled holder may have been scrolled away, so each bind starts the strip at its
            // first icon.
            binding.recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Sends one analytics event with two keys: where the tap happened and a fixed tap action.
     */
    private void trackClick(String clickType) {
        Map<String, Object> map = new HashMap<>();
        map.put("click_location", clickType);
        map.put("nterbehavior", "点击");
        FZSensorsTrack.trackEventMap("home_page_nterbehavior", map);
    }
}
