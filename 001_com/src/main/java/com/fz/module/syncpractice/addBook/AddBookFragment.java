/*
 * Shows the publishers and their grades and lets the user choose one grade before the next step.
 * The presenter drives it through showLoading, showEmpty and showPublishes, and each publisher
 * row, an AddBookPublishVH, reports grade clicks back through onItemSelected. The chosen Item is
 * kept in selectedItem, and the next-step button passes its parent id and id to
 * SyncPracticeRouter. Pulling the list down calls presenter.subscribe again.
 */
package com.fz.module.syncpractice.addBook;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.syncpractice.Injection;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.SyncPracticeRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class AddBookFragment extends MvpFragment<AddBookContract.Presenter> implements AddBookContract.View, View.OnClickListener, AddBookItemVH.OnAddBookItemListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pull-to-refresh list that also shows the loading and empty states, driven by the presenter's
     * callbacks.
     */
    private SwipeRefreshRecyclerView publishView;
    private TextView nextStepView;

    private CommonRecyclerAdapter<AddBookPublishVH.AddBookPublish> adapter;
    /**
     * The one grade currently marked selected, or null until the user picks one. onClick reads it
     * for navigation.
     */
    private AddBookItemVH.Item selectedItem;

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14302, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        publishView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        publishView.showEmpty();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_add_book;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14299, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // titleView, rootView and context are inherited from the base fragment, not declared here.
        titleView.setText(R.string.module_sync_practice_add_book_title);
        publishView = rootView.findViewById(R.id.srv_publish);
        nextStepView = rootView.findViewById(R.id.tv_next_step);
        nextStepView.setOnClickListener(this);

        publishView.setPlaceHolderView(Injection.providePlaceHolderView(context, presenter));
        // Every row uses AddBookPublishVH with this fragment as its listener, so grade clicks
        // inside a publisher reach onItemSelected.
        adapter = new CommonRecyclerAdapter<AddBookPublishVH.AddBookPublish>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<AddBookPublishVH.AddBookPublish> createItemViewHolder(int viewType) {
                PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14306, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (patchProxyResult.isSupported) {
                    return (BaseViewHolder) patchProxyResult.result;
                }
                return new AddBookPublishVH(AddBookFragment.this);
            }
        };
        publishView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        publishView.setLayoutManager(new LinearLayoutManager(context));
        publishView.setAdapter(adapter);
        publishView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14307, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pulling down reruns the whole load, which shows the loading state again before
                // the list is replaced.
                presenter.subscribe();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14300, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Click tracking still runs on the patched path, so each click is recorded either way.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Before any grade is picked the button does nothing. After a pick it opens the next
        // screen with the publisher id (parentId) and the grade id.
        if (nextStepView == v && selectedItem != null) {
            SyncPracticeRouter.navigateAddTextbook(selectedItem.getParentId(), selectedItem.getId());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showPublishes(AddBookData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 14301, new Class[]{AddBookData.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the adapter items with the presenter's list, in which the first publisher is
        // already expanded.
        adapter.setItems(data.getPublishes());
        publishView.showList(false);
    }

    @Override
    public void onItemSelected(AddBookItemVH.Item item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 14305, new Class[]{AddBookItemVH.Item.class}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps a single selection: the old item is cleared before the new one is set.
        // notifyDataSetChanged then redraws every row, so both changes appear.
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        selectedItem = item;
        item.setSelected(true);
        adapter.notifyDataSetChanged();
        // The button background changes on the first pick and stays the same for later ones.
        nextStepView.setBackgroundResource(R.drawable.module_sync_practice_bg_oval_c1);
    }
}
