/*
 * Serves as the base list fragment for deletable dubbing items, adding an edit mode in which taps
 * toggle selection instead of opening an item. It keeps editMode and selectedCount in step with
 * each item's own flags and reports the count to the host activity. That activity must implement
 * MyDubListHost, since onAttach casts to it. initView builds the placeholder, the wait dialog and
 * a delete-confirmation dialog whose confirm button asks the presenter to delete the selection,
 * and delete shows that dialog only when something is selected.
 */
package refactor.business.me.baseMyDubList;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sylanix.library.R;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.dialog.MainDialog;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.widget.WaitDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import refactor.business.me.myDubList.MyDubListContract;

public abstract class BaseMyDubListFragment<D extends DeleteItem> extends LazyFetchListDataFragment<BaseMyDubListContract.Presenter<D>, D> implements BaseMyDubListContract.View<D> {

    public static ChangeQuickRedirect changeQuickRedirect;
    private MainDialog deleteDialog;
    private boolean editMode;
    private MyDubListContract.MyDubListHost host;
    private int selectedCount;
    private WaitDialog waitDialog;

    /**
     * Called once in initView, and its result becomes the delete dialog's message text.
     */
    public abstract String fetchData();

    public abstract void openItem(D d);

    @Override
    public void updateBottomBar() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.host.refreshData();
    }

    @Override
    public void setAllSelected(boolean editMode) {

        if (PatchProxy.proxy(new Object[]{new Byte(editMode ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 40034, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Entering edit mode keeps existing selections; leaving it clears each item's selected
        // flag and then resets selectedCount and the host's delete count to 0, keeping all three
        // consistent.
        this.editMode = editMode;
        for (DeleteItem deleteItem : (List<DeleteItem>) ((BaseMyDubListContract.Presenter) this.presenter).getData()) {
            deleteItem.setEditing(this.editMode);
            if (!editMode) {
                deleteItem.setSelected(false);
            }
        }
        // A full refresh is used because every row's editing state may have changed.
        this.adapter.notifyDataSetChanged();
        if (!this.editMode) {
            this.selectedCount = 0;
            this.host.setDeleteCount(0);
        }
    }

    @Override
    public boolean isAllSelected() {

        // Returns the edit-mode flag, not whether every item is selected.
        return this.editMode;
    }

    @Override
    public void refreshList() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Used after the data has changed: redraws, asks the host to leave edit mode, shows the
        // empty placeholder when no items remain, then has the host reload its data.
        this.adapter.notifyDataSetChanged();
        this.host.exitEditMode();
        if (this.adapter.getItemCount() == 0) {
            this.recyclerView.showEmpty();
        }
        this.host.refreshData();
    }

    @Override
    public boolean onItemLongClick(View view, int i) {

        // Long clicks are not consumed.
        return false;
    }

    @Override
    public void onItemClick(View view, int i) {

        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 40029, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item from the adapter is ignored.
        DeleteItem item = this.adapter.getItem(i);
        if (item != null) {
            // In edit mode a tap flips the item's selected flag and moves selectedCount by one to
            // match; selecting two items and then deselecting one leaves a count of 1, which is
            // sent to the host.
            if (this.editMode) {
                item.setSelected(!item.isSelected());
                this.adapter.notifyItemChanged(i);
                if (item.isSelected()) {
                    this.selectedCount++;
                } else {
                    this.selectedCount--;
                }
                this.host.setDeleteCount(this.selectedCount);
                return;
            }
            openItem((D) item);
        }
    }

    @Override
    public void initView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        hideToolbar();
        PlaceHolderView placeHolderView = new PlaceHolderView(this.context);
        placeHolderView.setEmptyImage(R.drawable.iv_no_dubdata_hint);
        placeHolderView.setErrorImage(R.drawable.iv_no_dubdata_hint);
        // Retry reloads through the presenter only if one is attached, and the click is reported
        // to SensorsData whether or not a patch handled it.
        placeHolderView.setOnRetryListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40037, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (this.presenter != null) {
                ((BaseMyDubListContract.Presenter) this.presenter).refresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.recyclerView.setPlaceHolderView(placeHolderView);
        this.recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(this.context, R.color.theme_normal));
        this.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.waitDialog = new WaitDialog(this.context);
        MainDialog.Builder builder = new MainDialog.Builder(this.context);
        // Because fetchData is read here, the dialog text is fixed when initView runs.
        builder.setContentText(fetchData());
        builder.setShowButtons(true);
        builder.setLeftButton(R.string.cancel, null);
        // The left button has no listener and just closes the dialog; the right one asks the
        // presenter to delete whatever it holds as selected.
        builder.setRightButton(R.string.delete, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40036, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            ((BaseMyDubListContract.Presenter) this.presenter).deleteSelected();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.deleteDialog = builder.build();
    }

    @Override
    public void delete() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With nothing selected the call does nothing, so the confirmation never appears for an
        // empty selection.
        if (this.selectedCount > 0) {
            this.deleteDialog.show();
        }
    }

    @Override
    public void hideProgress() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40033, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.waitDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 40027, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(context);
        // The hosting activity must implement MyDubListHost or this cast throws ClassCastException
        // during attach; host is then used by the count, refresh and edit-mode calls above.
        this.host = (MyDubListContract.MyDubListHost) context;
    }

    @Override
    public void showProgress() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // waitDialog is created in initView, so showProgress and hideProgress both need initView
        // to have run first.
        this.waitDialog.show();
    }
}
