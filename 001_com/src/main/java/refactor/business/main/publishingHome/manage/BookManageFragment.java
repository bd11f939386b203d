/*
 * Lets the user check sync-practice books in a list and delete them after confirming. The
 * presenter owns the book list: the adapter displays presenter.getBooks(), and each tap flips one
 * Book's checked flag and recounts the selection to drive the delete button. Load-more calls
 * presenter.loadBooks(), and the confirm dialog calls presenter.remove(). The presenter answers
 * through the View methods, which switch the list between content, empty, error and loading
 * states, show or hide the wait dialog, and finish the activity after removal.
 */
package refactor.business.main.publishingHome.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.module.service.router.Router;
import com.fz.module.syncpractice.service.SyncPracticeService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.main.publishingHome.view.viewholder.SyncPracticeBookVH;

public class BookManageFragment extends MvpFragment<BookManageContract.Presenter> implements BookManageContract.View, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SwipeRefreshRecyclerView recyclerView;
    private TextView deleteButton;
    private WaitDialog waitDialog;
    /**
     * Holds the number of checked books. Each tap recomputes it from scratch by counting, e.g.
     * three books with two checked gives 2.
     */
    private int selectedCount = 0;

    /**
     * Filled by BookManageFragment$$ARouter$$Autowired when onCreate calls Router inject.
     */
    @Autowired(name = "/serviceSyncPractice/syncPractice")
    SyncPracticeService mSyncPracticeService;

    @Override
    public int getLayoutId() {
        return 2131493210;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 38342, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38343, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(2131823999);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        deleteButton = rootView.findViewById(R.id.deleteButton);
        waitDialog = new WaitDialog(mActivity);
        // The button starts dimmed to alpha 0.2 and disabled. This is the same state the tap
        // handler sets when the selection count is zero.
        deleteButton.setAlpha(0.2f);
        deleteButton.setEnabled(false);
        deleteButton.setOnClickListener(this);

        // presenter must already be non-null here, because its getBooks() supplies the adapter's
        // data.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<SyncPracticeBookVH.Book>(presenter.getBooks()) {
            @Override
            public BaseViewHolder<SyncPracticeBookVH.Book> createItemViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38356, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                return new SyncPracticeBookVH<>();
            }
        };
        // Toggle the tapped book and update the delete button with the selected count.
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 38354, new Class[]{CommonRecyclerAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null item is not toggled, but the recount below still runs so the button reflects
            // the current flags.
            SyncPracticeBookVH.Book book = (SyncPracticeBookVH.Book) adapter.getItem(position);
            if (book != null) {
                book.setChecked(!book.isChecked());
            }
            // The count is rebuilt over all books instead of adjusted by one. For example, with
            // two books checked, unchecking one makes the loop find 1, and the label shows 1.
            selectedCount = 0;
            for (SyncPracticeBookVH.Book item :
                    presenter.getBooks()) {
                if (item.isChecked()) {
                    selectedCount += 1;
                }
            }
            if (selectedCount > 0) {
                deleteButton.setEnabled(true);
                deleteButton.setAlpha(1.0f);
                // The formatted label receives the count as text, e.g. "2" when two books are
                // checked.
                deleteButton.setText(getString(2131823308, String.valueOf(selectedCount)));
            } else {
                deleteButton.setEnabled(false);
                deleteButton.setAlpha(0.2f);
                deleteButton.setText(2131823304);
            }
            // Only the tapped row is rebound, which is enough to redraw its checked state.
            adapter.notifyItemChanged(position);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is off, so only load-more reaches the presenter, through onLoadMore
        // below.
        recyclerView.setRefreshEnable(false);

        recyclerView.setPlaceHolderView(new PlaceHolderView(mActivity));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());

        recyclerView.setRefreshEnable(false);
        recyclerView.setRefreshListener(new RefreshListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38357, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                presenter.loadBooks();
            }
        });
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38345, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this when a page of books has arrived: the list is shown.
        recyclerView.showList(enabled);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recyclerView.showEmpty();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38347, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this when the books could not be fetched.
        recyclerView.showError();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The presenter calls this before the first page is fetched.
        recyclerView.showLoading();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // waitDialog is created in initView, so showProgress and hideProgress must not be called
        // before the view is set up.
        waitDialog.show();
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        waitDialog.dismiss();
    }

    @Override
    public void finishAfterRemove() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disabling the button first stops a second tap from opening another confirm dialog while
        // the activity closes, because a disabled view does not deliver clicks.
        deleteButton.setEnabled(false);
        deleteButton.setAlpha(0.2f);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 38352, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Reload when request 1 returns successfully.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            presenter.subscribe();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 38344, new Class[]{View.class}, Void.TYPE).isSupported) {
            // When a patch handles the click, the tap is still tracked before returning. Every
            // path through onClick therefore calls trackViewOnClick for v exactly once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the delete button opens the confirmation dialog; clicks from any other view only
        // reach the tracking call below.
        if (deleteButton == v) {
            MainDialog.Builder builder = new MainDialog.Builder(mActivity);
            builder.setShowButtons(true);
            builder.setContentResId(2131823306);
            builder.setLeftButton(R.string.cancel, null);
            builder.setLeftColor(ContextCompat.getColor(mActivity, 2131099735));
            // Only the right button calls presenter.remove(). The left button passes a null
            // listener, so cancelling runs none of this fragment's code.
            builder.setRightButton(2131823537, v1 -> {
                if (PatchProxy.proxy(new Object[]{v1}, this, changeQuickRedirect, false, 38353, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    return;
                }
                presenter.remove();
                SensorsDataAutoTrackHelper.trackViewOnClick(v1);
            });
            builder.build().show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
