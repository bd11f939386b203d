/*
 * A list view holder that shows a titled section with a vertical list of hot IP cover cards. The
 * constructor keeps the activity, takes the track service and runs route injection, which sets
 * mCompatService. onBindData casts its data to IVipModuleDataItem, and bindItem fills the texts
 * and builds a fresh adapter whose item clicks open a dialog through the compat service. Tapping
 * the title opens VipHotIpActivity and reports the click. The inner holder sizes each cover card
 * from the screen width.
 */
package com.fz.module.viparea.vh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.R;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.HotIp;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipHotIpActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipHotIpVH extends MyBaseViewHolder {
    public TextView tvTitle;
    public TextView tvSubTitle;
    public RecyclerView recyclerView;
    private CommonRecyclerAdapter<HotIp> adapter;
    private Activity activity;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    private TrackService trackService;
    private IVipModuleDataItem dataItem;

    public VipHotIpVH(Activity context, String screenName) {
        this.activity = context;
        this.trackService = ServiceProvider.getInstance().getTrackService();
        // Injection fills mCompatService, which the item click listener calls with no null check,
        // so this has to happen before any item can be tapped.
        Router.getInstance().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_hot_ip;
    }

    // Reports a click on the module's "more" entry
    private void trackMoreClick(String value) {
        Map<String, Object> map = new HashMap<>();
        // dataItem is only set in bindItem, so a title click before the first bind would have no
        // module name to report.
        map.put("module_name", dataItem.getTitle());
        map.put("click_location", "查看更多");
        trackService.track("member_center_more", map);
    }


    @Override
    public void onBindData(Object data, int position) {
        bindItem((IVipModuleDataItem) data, position);
    }

    @Override
    public void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.mTvTitle);
        tvSubTitle = (TextView) view.findViewById(R.id.mTvSubTitle);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        // The title acts as the "more" entry: it opens the full hot IP list screen and then tracks
        // the click.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(context, VipHotIpActivity.class));
                trackMoreClick(context.getResources().getString(R.string.module_viparea_more));
            }
        });
    }

    /**
     * Keeps the item for click tracking and replaces the adapter with a new one over the item's
     * hot IP list on every bind, so a recycled holder never shows a previous item's cards.
     */
    public void bindItem(final IVipModuleDataItem item, final int position) {
        dataItem = item;
        tvTitle.setText(item.getTitle());
        tvSubTitle.setText(item.getSubTitle());
        adapter = new CommonRecyclerAdapter<HotIp>(item.getHotIpList()) {
            @Override
            public BaseViewHolder<HotIp> createItemViewHolder(int i) {
                return new FZHotSingleImageVH();
            }
        };

        // Index i refers to the same list the adapter was built from; that entry's id and title go
        // to the compat dialog as pmId and fromPage.
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                String pmId = item.getHotIpList().get(i).id;
                String fromPage = item.getHotIpList().get(i).title;
                mCompatService.showDialogWithText(activity, pmId, fromPage);
                onHotIpClicked(item.getHotIpList().get(i));
            }
        });
        recyclerView.setAdapter(adapter);
        // The layout manager is also set again on each bind, giving a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        onHotIpListChanged(item.getHotIpList());
    }

    private void onHotIpListChanged(List<HotIp> list) {

    }

    private void onHotIpClicked(HotIp item) {

    }

    /**
     * Card holder for one HotIp: it shows a cover image sized from the screen width and an episode
     * count label.
     */
    public class FZHotSingleImageVH extends BaseViewHolder {

        private ImageView coverView;
        private CardView cardLayout;

        private TextView numView;

        @Override
        public void bindData(Object data, int position) {
            bindHotIp((HotIp) data, position);
        }

        @Override
        public void initView(View view) {
            coverView = view.findViewById(R.id.iv_cover);
            cardLayout = view.findViewById(R.id.card_layout);
            numView = view.findViewById(R.id.tv_num);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_viparea_fz_item_hot_ip_single;
        }

        public void bindHotIp(HotIp item, int position) {
            // Every card except the first gets a 10dp top margin. Because holders are recycled,
            // position 0 resets the margin to 0.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) cardLayout.getLayoutParams();
            params.topMargin = position != 0 ? FZUtils.dpToPx(context, 10) : 0;
            cardLayout.setLayoutParams(params);

            // The cast assumes the cover's parent is a FrameLayout.
            FrameLayout.LayoutParams coverLayoutParams = (FrameLayout.LayoutParams) coverView.getLayoutParams();

            // The width is derived from the screen width minus 10dp on each side. The cover keeps
            // a 355:130 ratio. With a screen width of 1920px and 10dp = 30px, the width is 1860 and
            // the height is 1860*130/355 = 681.
            int itemHeight = FZUtils.getScreenWidth(context);
            int itemWidth = itemHeight - FZUtils.dpToPx(context, 10) * 2;
            // The multiplication runs before the division in int arithmetic, so the height is
            // truncated only once.
            coverLayoutParams.height = itemWidth * 130/ 355;
            coverLayoutParams.width = itemWidth;
            coverView.setLayoutParams(coverLayoutParams);
            // The placeholder and the error image both use color c7, so a failed load looks the
            // same as one still loading.
            LoaderOptions options = new LoaderOptions();
            options.setPlaceholderResId(R.color.c7);
            options.setErrorResId(R.color.c7);
            options.setUrl(item.pic);
            ImageLoader.getInstance().load(coverView, options);
            // The count is shown with a fixed suffix appended.
            numView.setText(item.num + "集");
        }
    }
}
