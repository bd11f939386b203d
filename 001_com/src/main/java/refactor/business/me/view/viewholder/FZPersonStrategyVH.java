/*
 * Builds a strategy section: a title, a see-more link and one FZStrategyListVH row per entry in
 * the model's lists, all added into the item view. attach stores the item view as the container,
 * so it must run before bindData, and only the first FZPersonStrategy bound builds anything. The
 * model's type chooses both the title text and the see-more kind sent to the FZPersonInfoClick
 * listener. That listener also receives the FZStrategyList of each tapped row.
 */
package refactor.business.me.view.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.model.bean.FZPersonStrategy;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZViewUtils;

public class FZPersonStrategyVH extends FZBaseViewHolder<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_see_more)
    TextView mTvSeeMore;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;

    /**
     * The item view stored by attach; rows are inserted straight into it.
     */
    private ViewGroup container;
    /**
     * Set on the first accepted bind and never reset here, so only the first FZPersonStrategy a
     * holder sees is drawn.
     */
    private boolean bound;
    private FZPersonInfoClick listener;

    /**
     * click may be null; then taps on the link or on a row are only reported to analytics.
     */
    public FZPersonStrategyVH(FZPersonInfoClick click) {
        this.listener = click;
    }

    @Override
    public int getLayoutId() {
        return 2131493599;
    }

    @Override
    public void attach(View itemView) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, 41978, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{itemView}, this, changeQuickRedirect, false, 41978, new Class[]{View.class}, Void.TYPE);
            return;
        }
        super.attach(itemView);
        // The item view must be a ViewGroup for this cast, and bindData relies on container being
        // set before it runs.
        container = (ViewGroup) itemView;
    }

    @Override
    public void bindData(Object data, int position) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41979, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 41979, new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Items are added only once; later binds are ignored
        if (data instanceof FZPersonStrategy && !bound) {
            bound = true;
            FZPersonStrategy strategyModel = (FZPersonStrategy) data;
            // num 2 or less hides the link and both lines; 3 or more shows them, whatever the size
            // of lists.
            if (strategyModel.num <= 2) {
                mTvSeeMore.setVisibility(View.GONE);
                mLine1.setVisibility(View.GONE);
                mLine2.setVisibility(View.GONE);
            } else {
                mTvSeeMore.setVisibility(View.VISIBLE);
                mLine1.setVisibility(View.VISIBLE);
                mLine2.setVisibility(View.VISIBLE);
            }

            // Final so the see-more handler can capture it; the branch below assigns it exactly
            // once.
            final int seeMoreType;

            // type 0 gives see-more kind 3 and the first title; every other type, negative
            // included, gives kind 2 and the second; num fills the title in both cases.
            if (strategyModel.type == 0) {
                seeMoreType = 3;
                mTvTitle.setText(context.getString(2131820670, strategyModel.num));
            } else {
                seeMoreType = 2;
                mTvTitle.setText(context.getString(2131821530, strategyModel.num));
            }

            FZViewUtils.bindClickListener(mTvSeeMore, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 41980, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 41980, new Class[]{View.class}, Void.TYPE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.onSeeMoreClick(seeMoreType);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Each item is added at the next index after the title, so a, b, c appear in order
            // under the title.
            int index = 1;
            // Every entry gets a row regardless of num: num 10 with three entries gives three rows
            // plus the visible link.
            for (final FZStrategyList list : strategyModel.lists) {
                // Each entry gets its own row holder, inflated with the container's layout params
                // but not attached, then bound through bindStrategyList at position 0.
                FZStrategyListVH vh = new FZStrategyListVH();
                View itemView = LayoutInflater.from(context).inflate(vh.getLayoutId(), container, false);
                vh.attach(itemView);
                vh.bindStrategyList(list, 0);
                // Starting at index 1 keeps the items after the first child, which is taken to be
                // the title row.
                container.addView(vh.getItemView(), index++);
                // Each handler captures its own final list, so a tap reports that row's entry, not
                // the last one, to onStrategyClick.
                FZViewUtils.bindClickListener(vh.getItemView(), new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 41981, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 41981, new Class[]{View.class}, Void.TYPE);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (listener != null) {
                            listener.onStrategyClick(list);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }
}
