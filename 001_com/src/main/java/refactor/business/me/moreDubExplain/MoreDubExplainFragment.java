/*
 * Shows MoreDubExplain entries and passes user actions to the presenter, then applies the
 * presenter's list moves to the adapter. A tap opens the course detail screen for the item's id. A
 * long press opens a dialog only when the presenter's isSelf holds; the choice calls setDubHidden
 * for a pinned entry or setDubTop for an ordinary one. The presenter answers through moveItem.
 * Rows are drawn by FZPersonAllDubExplainVH, and a TopItemDecoration is added to the recycler
 * view.
 */
package refactor.business.me.moreDubExplain;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.me.TopItemDecoration;
import refactor.business.me.view.viewholder.FZPersonAllDubExplainVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class MoreDubExplainFragment extends FZListDataFragment<MoreDubExplainContract.Presenter, FZPersonAllDubExplainVH.PersonAllDubExplain> implements MoreDubExplainContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads the item from the adapter and does nothing if none is there. Position is captured for
     * the presenter call, so it must still point at the same row when the user picks an option.
     */
    private void showItemDialog(final int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40711, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            final FZPersonAllDubExplainVH.PersonAllDubExplain item = this.mAdapter.getItem(position);
            if (item != null) {
                // item array resources for a pinned and for an ordinary entry
                new AlertDialog.Builder(this.mActivity).setTitle(item.getTitle()).setItems(item.isTop() ? 2130903074 : 2130903040, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        if (!PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 40714, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            // The chosen index (which) is ignored; the action depends only on
                            // item.isTop(). Both calls pass the item's id and its list position.
                            if (item.isTop()) {
                                MoreDubExplainFragment.this.mPresenter.setDubHidden(item.getId(), position);
                            } else {
                                MoreDubExplainFragment.this.mPresenter.setDubTop(item.getId(), position);
                            }
                        }
                        // This call sits outside the patch check, so the dialog click is tracked
                        // even when a patch replaces the handler.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).create().show();
            }
        }
    }

    @Override
    public boolean onItemLongClick(View v, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 40709, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Only the member viewing their own list gets the dialog. The base class's result is
        // returned either way.
        if (this.mPresenter.isSelf()) {
            showItemDialog(position);
        }
        return super.onItemLongClick(v, position);
    }

    public BaseViewHolder onCreateViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40713, new Class[0], BaseViewHolder.class);
        return proxy.isSupported ? (BaseViewHolder) proxy.result : createViewHolder();
    }

    /**
     * The presenter calls this right after moving the entry in its data list, so the adapter needs
     * only the move notice. For example, moveItem(3, 0) slides the fourth row to the top.
     */
    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (!PatchProxy.proxy(new Object[]{new Integer(fromPosition), new Integer(toPosition)}, this, changeQuickRedirect, false, 40712, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            this.mAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void initRecyclerView(ViewGroup container) {
        if (!PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 40707, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            super.initRecyclerView(container);
            // Added after the base setup, which must create mRefreshView's recycler view first.
            this.mRefreshView.getRecyclerView().addItemDecoration(new TopItemDecoration(this.mActivity));
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        if (!PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 40708, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            FZPersonAllDubExplainVH.PersonAllDubExplain item = this.mAdapter.getItem(position);
            if (item != null) {
                // The intent comes from FZIntentCreator through AptIntent, keyed by the item's id.
                startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(this.mActivity, item.getId()));
            }
        }
    }

    /**
     * onCreateViewHolder delegates here, so each row holder is a new FZPersonAllDubExplainVH.
     */
    public FZBaseViewHolder<FZPersonAllDubExplainVH.PersonAllDubExplain> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40710, new Class[0], FZBaseViewHolder.class);
        return proxy.isSupported ? (FZBaseViewHolder) proxy.result : new FZPersonAllDubExplainVH<>();
    }
}
