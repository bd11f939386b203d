/*
 * Shows the collations as a two-column grid that the presenter fills, with refreshing turned off.
 * Tapping an item without a progress bar opens its detail screen for a result, and an OK result
 * closes this screen with OK as well. Tapping an item that shows a progress bar posts a download
 * event and asks the presenter to track it; the presenter then calls refreshItem on each tick.
 * When the list is empty, the retry button closes the screen.
 */
package refactor.business.learn.collation.collationList;

import com.prilavex.peiyin.R;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.event.FZEventDownloadCollation;
import refactor.business.learn.collation.myCollation.FZMyCollation;
import refactor.business.learn.collation.myCollation.FZMyCollationVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCollationListFragment extends FZListDataFragment<FZCollationListContract.Presenter, FZMyCollation> implements FZCollationListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33296, new Class[0], RecyclerView.LayoutManager.class);
        return result.isSupported ? (RecyclerView.LayoutManager) result.result : new GridLayoutManager(this.mActivity, 2);
    }

    @Override
    public void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // -1 is the ARGB int 0xFFFFFFFF, an opaque white background.
        this.mRefreshView.getRecyclerView().setBackgroundColor(-1);
        this.mRefreshView.setRefreshEnable(false);
        this.mRefreshView.getEmptyView().setEmptyImage(R.drawable.placeholder_theme);
        // Reads the publish name from mPresenter, which the activity creates in its onCreate.
        this.mRefreshView.getEmptyView().setEmptyDescription(getString(R.string.empty_text_collation_list, this.mPresenter.getPublishName()));
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // The retry button, labelled 重新选择, finishes the host activity rather than reloading the
        // list.
        this.mRefreshView.getEmptyView().setRetryButton(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33301, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is tracked on both paths so analytics still records it when a
                    // patch takes over.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                FZCollationListFragment.this.mActivity.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }, "重新选择");
    }

    public FZBaseViewHolder<FZMyCollation> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33295, new Class[0], FZBaseViewHolder.class);
        return result.isSupported ? (FZBaseViewHolder) result.result : new FZMyCollationVH();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        if (PatchProxy.proxy(new Object[]{itemView, Integer.valueOf(position)}, this, changeQuickRedirect, false, 33294, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // There are four cases. A null item is ignored. An item without a progress bar opens the
        // detail screen. An item with a progress bar that is not downloading starts a download. An
        // item already downloading is left alone, so a second tap does not start it twice.
        FZMyCollation data = this.mAdapter.getItem(position);
        if (data != null) {
            if (!data.isShowProgress) {
                // The detail screen gets 1 when isRenJiao() is true and 0 otherwise, and it is
                // started with request code 0.
                startActivityForResult(AptIntent.create(FZIntentCreator.class).collationDetailActivity(this.mActivity, data.id, data.isRenJiao() ? 1 : 0), 0);
            } else if (!data.isDownloading) {
                EventBus.getDefault().post(new FZEventDownloadCollation(data.id, true, true));
                // The item is marked as downloading before updateDownloadState, so the row and any
                // repeat tap see the new state at once.
                data.isDownloading = true;
                this.mPresenter.updateDownloadState(data, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, 33298, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. On that result the OK is passed up and this screen closes,
        // whatever the request code; other results leave the list open.
        if (resultCode == -1) {
            this.mActivity.setResult(-1);
            this.mActivity.finish();
        }
    }

    @Override
    public void refreshItem(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 33299, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Called by the presenter's progress poll with the row position taken when polling began.
        this.mAdapter.notifyItemChanged(position);
    }

    public BaseViewHolder createBaseViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33300, new Class[0], BaseViewHolder.class);
        return result.isSupported ? (BaseViewHolder) result.result : createViewHolder();
    }
}
