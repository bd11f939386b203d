/*
 * Shows a fixed menu of five collection categories, each with a count fetched from the server. On
 * view creation the layout is bound and a loading state is shown, then the count request starts. A
 * successful response hides the loading state and builds the list. A failure shows a network error
 * whose retry sends the request again. Tapping a row opens that category's activity and sends an
 * analytics event with the row's title.
 */
package refactor.business.me.collection.view;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;

import refactor.business.me.collection.activity.FZCollectionFMActivity;
import refactor.business.me.collection.activity.FZCollectionSpecialColActivity;
import refactor.business.me.collection.activity.FZCollectionTVActivity;
import refactor.business.me.collection.activity.FZCollectionVideoActivity;
import refactor.business.me.collection.model.bean.FZCollectNum;
import refactor.business.me.collection.model.bean.FZCollectionTab;
import refactor.business.me.view.viewholder.FZCollectItemVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZTabCollectionFragment extends FZBaseFragment {
    Unbinder mUnbinder;
    FZEmptyView mEmptyView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflated root must be a ViewGroup, because the empty view is attached to it below.
        View inflate = layoutInflater.inflate(2131493408, viewGroup, false);
        // Binding must happen before any use of recyclerView, and it is undone in onDestroyView.
        this.mUnbinder = ButterKnife.bind(this, inflate);
        this.mEmptyView = new FZEmptyView(this.mActivity);
        this.mEmptyView.attachToContainer((ViewGroup) inflate);
        // Retry sends the request again without showing the loading state again.
        this.mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FZTabCollectionFragment.this.loadCollectNum();
            }
        });
        // The loading state is shown before the request starts, so the screen is never blank while
        // it waits.
        this.mEmptyView.showLoading();
        loadCollectNum();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind recyclerView is null; clearing mEmptyView lets late network callbacks see
        // that the view is gone.
        this.mUnbinder.unbind();
        this.mEmptyView = null;
    }

    private void loadCollectNum() {
        // In this subscriber showMiniToastDialog receives the successful response, and showToast
        // is the failure path.
        FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getCollectNum(), new FZNetBaseSubscriber<FZResponse<FZCollectNum>>() {
            @Override
            public void showMiniToastDialog(FZResponse<FZCollectNum> response) {
                // The callback can arrive after the view is gone. onDestroyView clears
                // mEmptyView, so this check skips callbacks that arrive after that.
                if (FZTabCollectionFragment.this.mEmptyView != null) {
                    FZTabCollectionFragment.this.mEmptyView.hideLoading();
                    // showTabs reads the counts' fields directly, so it needs response.data to be
                    // non-null.
                    FZTabCollectionFragment.this.showTabs(response.data);
                }
            }

            @Override
            public void showToast(String str) {
                if (FZTabCollectionFragment.this.mEmptyView != null) {
                    // The error view's retry listener, set in onCreateView, sends the request
                    // again.
                    FZTabCollectionFragment.this.mEmptyView.showNetworkError();
                }
            }
        });
    }

    private void showTabs(FZCollectNum collectNum) {
        // Row order is fixed as course, album, weekly column, audio, record video; the click
        // switch below maps positions 0 to 4 to this order.
        FZCollectionTab[] tabs = {new FZCollectionTab(getResources().getString(2131820876), collectNum.course, 2131231612), new FZCollectionTab(getResources().getString(2131820875), collectNum.album, 2131231613), new FZCollectionTab(getResources().getString(2131820881), collectNum.weekly_column, 2131231614), new FZCollectionTab(getResources().getString(2131820873), collectNum.audio, 2131231611), new FZCollectionTab(getResources().getString(2131820874), collectNum.record_video, 2131231615)};
        // Each successful load builds a new adapter, so a reload replaces the rows rather than
        // adding to them.
        CommonRecyclerAdapter<FZCollectionTab> adapter = new CommonRecyclerAdapter<FZCollectionTab>(Arrays.asList(tabs)) {
            @Override
            public BaseViewHolder<FZCollectionTab> createItemViewHolder(int i) {
                return new FZCollectItemVH();
            }
        };
        this.recyclerView.setAdapter(adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The label starts as the first row's title, so position 0 and any position
                // outside 0 to 4 are tracked with it.
                String string = FZTabCollectionFragment.this.getResources().getString(2131820876);
                switch (i) {
                    case 0:
                        // Positions 0 and 1 open the same video collection activity, with type 1
                        // and type 2.
                        FZTabCollectionFragment.this.mActivity.startActivity(FZCollectionVideoActivity.createIntent(FZTabCollectionFragment.this.mActivity, 1));
                        break;
                    case 1:
                        FZTabCollectionFragment.this.mActivity.startActivity(FZCollectionVideoActivity.createIntent(FZTabCollectionFragment.this.mActivity, 2));
                        string = FZTabCollectionFragment.this.getResources().getString(2131820875);
                        break;
                    case 2:
                        FZTabCollectionFragment.this.mActivity.startActivity(FZCollectionSpecialColActivity.createIntent(FZTabCollectionFragment.this.mActivity));
                        string = FZTabCollectionFragment.this.getResources().getString(2131820881);
                        break;
                    case 3:
                        FZTabCollectionFragment.this.mActivity.startActivity(FZCollectionFMActivity.createIntent(FZTabCollectionFragment.this.mActivity));
                        string = FZTabCollectionFragment.this.getResources().getString(2131820873);
                        break;
                    case 4:
                        FZTabCollectionFragment.this.mActivity.startActivity(FZCollectionTVActivity.createIntent(FZTabCollectionFragment.this.mActivity));
                        string = FZTabCollectionFragment.this.getResources().getString(2131820874);
                        break;
                }
                // Sent on every row click, with the label chosen in the switch.
                FZSensorsTrack.trackEventWithPairs("collection_click", "collection_click_type", string);
            }
        });
    }
}
