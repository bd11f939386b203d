/*
 * List fragment for hot-IP series bags, with rows bound by FZMoreHotIpVH. A tap opens a dialog
 * through the compat service for the tapped series and then sends a tracking event with its id and
 * title. The presenter owns the data list, and refreshHotIpList redraws every row from it.
 */
package com.fz.module.viparea.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.viparea.contract.IVipMoreHotIpContract;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;
import com.fz.module.viparea.vh.FZMoreHotIpVH;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

public class VipHotIpFragment extends ListDataFragment<IVipMoreHotIpContract.Presenter, FZSeriesBagBean>
    implements IVipMoreHotIpContract.View {

    @Autowired(name = "/serviceCompat/compat") CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track") TrackService mTrackService;

    @Override public boolean onItemLongClick(View view, int postion) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    private void trackItemClick(String seriesId,String seriesName){
        Map<String,Object> map = new HashMap<>();
        map.put("series_course_id",seriesId);
        map.put("series_course_title",seriesName);
        map.put("nterbehavior","点击");
        // Requires mTrackService, which is set by the injection in initView.
        mTrackService.track("member_series_theme_list",map);
    }

    @Override public void refreshHotIpList() {
        adapter.notifyDataSetChanged();
    }

    @Override public void onItemClick(View view, int position) {
        // The position indexes the presenter's data directly, so adapter rows must stay in the
        // same order as that list.
        String seriesId = presenter.getData().get(position).id;
        String seriesName = presenter.getData().get(position).title;
        mCompatService.showDialogWithText(mActivity, seriesId,seriesName);
        trackItemClick(seriesId,seriesName);
    }

    @Override public void initView() {
        super.initView();
        hideToolbar();
        // Both service fields stay null until this runs, and item clicks depend on them.
        Router.getInstance().inject(this);
    }

    @Override public BaseViewHolder<FZSeriesBagBean> createViewHolder() {
        return new FZMoreHotIpVH();
    }
}
