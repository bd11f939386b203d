/*
 * Shows the adverts held by an ActivitysPresenter as a vertical list and passes taps and the end
 * of the fragment's life to that presenter. setPresenter must be called before onCreateView, which
 * reads the presenter at once. onCreateView builds a RecyclerView in code over
 * presenter.getAdverts() and starts loadAdverts. notifyDataChanged redraws the adapter over that
 * list.
 */
package refactor.business.me.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.me.ActivitysPresenter;
import com.prilavex.peiyin.me.IActivitysView;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.util.TimeUtil;

import java.util.Date;

import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

/**
 * The exciting-activities tab: the adverts of ActivitysPresenter, a tap on one opens it.
 */
public class FZActivitiesFragment extends FZBaseFragment implements IActivitysView {
    private ActivitysPresenter presenter;
    private CommonRecyclerAdapter<RechargeAdvert> adapter;

    public void setPresenter(ActivitysPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is built from the presenter's advert list and makes an AdvertVH for every
        // row.
        adapter = new CommonRecyclerAdapter<RechargeAdvert>(presenter.getAdverts()) {
            @Override
            public BaseViewHolder<RechargeAdvert> createItemViewHolder(int viewType) {
                return new AdvertVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The advert is looked up by position at tap time, so it matches what the adapter
                // holds at that moment.
                presenter.onAdvertClick(adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is set, so a notifyDataChanged that comes from it
        // has an adapter to refresh.
        presenter.loadAdverts();
        return recyclerView;
    }

    @Override
    public void notifyDataChanged() {
        // Before onCreateView the adapter is null, and a call that arrives then is dropped without
        // error.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the fragment's own teardown, in onDestroy rather than
        // when the view goes away.
        presenter.onDestroy();
    }

    /**
     * One advert: picture, title and its time span; Recharge and Share hidden, Detail opens it as the row does.
     */
    static class AdvertVH extends FZBaseViewHolder<RechargeAdvert> {

        /**
         * Begin and end times are taken as seconds and multiplied by 1000L to give the
         * milliseconds Date expects; the L keeps the product in long arithmetic, e.g. 90 becomes
         * 90000.
         */
        @Override
        public void bindData(RechargeAdvert advert, int position) {
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(advert.title);
            ((TextView) itemView.findViewById(R.id.tv_time)).setText(TimeUtil.formatMonthDay(new Date(advert.begin_time * 1000L)) + "-" + TimeUtil.formatMonthDay(new Date(advert.end_time * 1000L)));
            FZImageLoadHelper.create().loadImage(context, (ImageView) itemView.findViewById(R.id.picture), advert.pic);
            // The first two buttons are hidden on every bind, so a recycled row never shows them.
            itemView.findViewById(R.id.bt_first_button).setVisibility(View.GONE);
            itemView.findViewById(R.id.bt_second_button).setVisibility(View.GONE);
            itemView.findViewById(R.id.bt_third_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // performClick fires whatever click listener the row view holds, so this
                    // button acts exactly like a tap on the row.
                    itemView.performClick();
                }
            });
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_new_activity;
        }
    }
}
