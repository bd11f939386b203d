/*
 * Shows one selectable activity row with a cover, a title and a participant count, and reports
 * taps on its info view to an optional listener given at construction. initView finds the views;
 * bindData fills them and replaces the info view's click handler on every bind.
 */
package com.fz.ugc.manager.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.ugc.R;
import com.fz.ugc.model.bean.UGCActivityBean;
import com.pelbelor.commonadapter.BaseViewHolder;

public class UGCSelectActivityVH extends BaseViewHolder<UGCActivityBean> {
    private LoaderOptions loaderOptions;
    ImageView coverView;
    TextView titleView;
    TextView countView;
    TextView infoView;
    OnClickListener listener;


    public UGCSelectActivityVH(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initView(View view) {
        loaderOptions = new LoaderOptions().setPlaceholderResId(R.color.c7).setErrorResId(R.color.c7);
        coverView = view.findViewById(R.id.iv_cover);
        titleView = view.findViewById(R.id.tv_title);
        countView = view.findViewById(R.id.tv_count);
        infoView = view.findViewById(R.id.tv_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_ugc_vh_select_activity_item;
    }

    @Override
    public void bindData(UGCActivityBean data, int position) {
        if (data != null){
            ImageLoader.getInstance().load(coverView, loaderOptions.setUrl(data.pic));
            titleView.setText(data.title);
            countView.setText(String.format("%s人参与", data.participation));
            // The lambda captures the position passed to this bind, so a tap reports that index
            // until the row is bound again; with a null listener the tap does nothing.
            infoView.setOnClickListener( v -> {
                if (listener != null){
                    listener.onClick(position);
                }
            });
        }
    }

    /**
     * Callback for taps on the info view; it receives the position that was given to bindData.
     */
    public interface OnClickListener {
        void onClick(int position);
    }
}
