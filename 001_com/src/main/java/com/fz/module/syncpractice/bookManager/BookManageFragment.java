/*
 * Lets the user pick textbooks from a list and remove them after confirming in a dialog. initView
 * builds a list adapter over presenter.getTextBooks(), and each tap flips a book's selected flag,
 * then recounts all selected books to enable and label the remove button. Confirming the dialog
 * hands the removal to presenter.remove(). The remaining overrides are the contract's view
 * callbacks, which only switch the list between loading, empty, error and list states, show or
 * hide the wait dialog, or reset the button. The presenter is subscribed again in clearSelection
 * and unsubscribed in onDestroyView.
 */
package com.fz.module.syncpractice.bookManager;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.R;
import com.fz.module.syncpractice.bookMain.data.TextBookEntity;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.fz.module.syncpractice.view.viewholder.SyncPracticeBookVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class BookManageFragment extends MvpFragment<BookManageContract.Presenter> implements BookManageContract.View, View.OnClickListener {
    private SwipeRefreshRecyclerView recyclerView;
    private TextView removeButton;
    private WaitDialog waitDialog;

    /**
     * Package-private so that the injector class in this package can assign it; it is filled when
     * Router.getInstance().inject(this) runs in onCreate.
     */
    @Autowired(name = "/serviceSyncPractice/syncPractice")
    SyncPracticeService mSyncPracticeService;
    /**
     * Recomputed from zero on every item tap instead of being adjusted by one, so it equals the
     * number of selected books in the presenter's list at that moment; resetRemoveButton does not
     * zero it.
     */
    private int selectedCount = 0;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the button to its idle state: disabled, faded to 20% opacity, and showing the plain
     * label with no count.
     */
    private void resetRemoveButton() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.removeButton.setEnabled(false);
        this.removeButton.setAlpha(0.2f);
        this.removeButton.setText(R.string.module_sync_practice_remove_selected);
    }

    @Override
    public void showLoadError() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView.showError();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView.showLoading();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.recyclerView.showEmpty();
    }

    /**
     * Resets the button, then calls presenter.subscribe(); neither step changes any book's
     * selected flag or selectedCount here.
     */
    @Override
    public void clearSelection() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.resetRemoveButton();
        this.presenter.subscribe();
    }

    @Override
    public void setLoadMoreEnabled(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 14437, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this when a page of books has arrived: the list is shown.
        this.recyclerView.showList(z);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_sync_practice_fragment_sync_book_manage;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // titleView, rootView and context come from the base fragment; the two ids must exist in
        // the layout named by getLayoutId, or findViewById returns null and the following calls
        // throw.
        this.titleView.setText(R.string.module_sync_practice_textbook_manager_title);
        this.recyclerView = (SwipeRefreshRecyclerView) this.rootView.findViewById(R.id.srv_book);
        this.removeButton = (TextView) this.rootView.findViewById(R.id.tv_remove_selected);
        this.waitDialog = new WaitDialog(this.context);
        // The button starts disabled and faded, matching resetRemoveButton, because nothing is
        // selected yet.
        this.removeButton.setAlpha(0.2f);
        this.removeButton.setEnabled(false);
        this.removeButton.setOnClickListener(this);
        // The adapter gets the list returned by presenter.getTextBooks(), and the click handler
        // counts selections by iterating the same call, so both must see the same books for the
        // count to match the rows shown.
        final CommonRecyclerAdapter<TextBookEntity> adapter = new CommonRecyclerAdapter<TextBookEntity>(this.presenter.getTextBooks()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<TextBookEntity> createItemViewHolder(int i) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 14448, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                // Every row uses SyncPracticeBookVH; the view type i is ignored.
                return proxy.isSupported ? (BaseViewHolder) proxy.result : new SyncPracticeBookVH();
            }
        };
        // Toggle the tapped book and recount the selection
        adapter.setOnItemClickListener((view, i) -> {
            Object[] objArr = {adapter, view, new Integer(i)};
            Class[] clsArr = {CommonRecyclerAdapter.class, View.class, Integer.TYPE};
            if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14446, clsArr, Void.TYPE).isSupported) {
                return;
            }
            // getItem can return null, so the flag is flipped only when an item exists; the
            // recount below runs either way.
            TextBookEntity textBookEntity = adapter.getItem(i);
            if (textBookEntity != null) {
                textBookEntity.setSelected(!textBookEntity.isSelected());
            }
            // Example: with three books of which the first two are selected, tapping the second
            // unselects it and the loop counts 1, so the label shows 1; tapping it again brings
            // the count back to 2.
            BookManageFragment.this.selectedCount = 0;
            for (TextBookEntity book : BookManageFragment.this.presenter.getTextBooks()) {
                if (book.isSelected()) {
                    BookManageFragment.this.selectedCount++;
                }
            }
            if (BookManageFragment.this.selectedCount > 0) {
                BookManageFragment.this.removeButton.setEnabled(true);
                BookManageFragment.this.removeButton.setAlpha(1.0f);
                // The string resource receives the count as a String argument, formatted through
                // getString.
                BookManageFragment.this.removeButton.setText(BookManageFragment.this.getString(R.string.module_sync_practice_remove_text_book_count, String.valueOf(BookManageFragment.this.selectedCount)));
            } else {
                BookManageFragment.this.resetRemoveButton();
            }
            // Only the tapped row is rebound, so it redraws its new selected state without
            // refreshing the whole list.
            adapter.notifyItemChanged(i);
        });
        // Orientation 1 is LinearLayoutManager.VERTICAL and the list is not reversed; the custom
        // manager catches exceptions during layout.
        this.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this.context, 1, false));
        this.recyclerView.setAdapter(adapter);
        // Pull-to-refresh is off, so onRefresh below is left empty and only load-more does
        // anything.
        this.recyclerView.setRefreshEnable(false);
        this.recyclerView.setPlaceHolderView(new PlaceHolderView(this.context));
        this.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.recyclerView.setRefreshEnable(false);
        this.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14449, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Load-more is routed to presenter.refresh().
                BookManageFragment.this.presenter.refresh();
            }
        });
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.waitDialog.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Every exit path calls trackViewOnClick once for the clicked view, including this early
        // return, so click tracking records each tap.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14436, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only the remove button opens the dialog; any other view passed here is only tracked.
        if (this.removeButton == view) {
            MainDialog.Builder builder = new MainDialog.Builder(this.context);
            builder.setShowButtons(true);
            builder.setContentResId(R.string.module_sync_practice_remove_sync_book_content);
            // Cancel is given a null listener, so cancelling never calls the presenter.
            builder.setLeftButton(R.string.module_sync_practice_cancel, null);
            builder.setLeftColor(ContextCompat.getColor(this.context, R.color.c5));
            builder.setRightButton(R.string.module_sync_practice_sure, buttonView -> {
                if (PatchProxy.proxy(new Object[]{buttonView}, this, changeQuickRedirect, false, 14445, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                // The selected books are not passed from here; presenter.remove() works out what
                // to remove on its own.
                BookManageFragment.this.presenter.remove();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
            builder.build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 14433, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Runs after super.onCreate and fills @Autowired fields such as mSyncPracticeService.
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter is unsubscribed while the views still exist, before the base class tears
        // them down.
        this.presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.waitDialog.show();
    }

    /**
     * Behaves as a plain LinearLayoutManager except that onLayoutChildren catches exceptions
     * instead of letting them crash the layout pass.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CustomLinearLayoutManager(Context context, int i, boolean z) {
            super(context, i, z);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            Object[] objArr = {recycler, state};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            Class[] clsArr = {RecyclerView.Recycler.class, RecyclerView.State.class};
            if (PatchProxy.proxy(objArr, this, redirect, false, 14450, clsArr, Void.TYPE).isSupported) {
                return;
            }
            // Layout errors are logged instead of crashing
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                // Only the exception's toString(), meaning its class and message, is logged.
                FZLogger.error(e.toString());
            }
        }
    }
}
