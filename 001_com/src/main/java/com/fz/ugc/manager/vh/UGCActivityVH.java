/*
 * Shows one activity card: a cover sized from the screen width, the title, the participant count
 * and either the days left or an ended label. initView looks up the views and fixes the cover
 * height once per holder. bindData then fills them for each item, comparing the end time in
 * seconds against the current clock.
 */
package com.fz.ugc.manager.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.ugc.R;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UGCActivityVH extends BaseViewHolder<UGCActivityBean> {
    private LoaderOptions loaderOptions;
    ImageView coverView;
    TextView titleView;
    TextView countView;
    TextView timeView;

    @Override
    public void initView(View view) {
        loaderOptions = new LoaderOptions().setPlaceholderResId(R.color.c7).setErrorResId(R.color.c7);
        coverView = view.findViewById(R.id.iv_bg);
        titleView = view.findViewById(R.id.tv_title);
        timeView = view.findViewById(R.id.tv_time);
        countView = view.findViewById(R.id.tv_count);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
        int margin = FZUtils.getScreenWidth(context);
        margin -= FZUtils.dpToPx(context, 30);
        // Height is the screen width minus 30dp, divided by the constant; on a 1080px screen at
        // density 3, (1080 - 90) / 1.8852459 truncates to 525.
        params.height = (int) (margin  / 1.8852459f);
        coverView.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_vh_activity_item;
    }

    @Override
    public void bindData(UGCActivityBean data, int position) {
        // A null item leaves every view as it was.
        if (data != null){
            ImageLoader.getInstance().load(coverView, loaderOptions.setUrl(data.pic));
            titleView.setText(data.title);
            countView.setText(String.format("%s人参与", data.participation));
            long deadline = data.endTime - System.currentTimeMillis() / 1000;
            // deadline is seconds left and partial days round up, so 90000s (one day plus 3600s)
            // shows 2 days while exactly 86400s shows 1; zero or less shows the ended label.
            if (deadline > 0){
                // 剩余天数，不足一天按一天计
                int day = (int) (deadline / (60 * 60 * 24) + ((deadline % (60 * 60 * 24)  > 0) ? 1 : 0));
                timeView.setText(String.format("距离结束：%d天", day));
            }else{
                timeView.setText("已结束");
            }
        }
    }

}
