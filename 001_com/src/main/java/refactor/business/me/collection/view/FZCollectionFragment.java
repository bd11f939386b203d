/*
 * Base fragment for a collection list that adds search, an empty-search view, a recommendation
 * block, and an edit mode with a delete bar on top of the shared list fragment. Its holders are
 * built lazily and inflated into the root view kept by onCreateView. User actions (search text,
 * item checks, delete confirmation) go to the presenter. The presenter calls back through
 * showSearchEmpty, showRecommend, setEditMode and refreshCollection. Loading through subscribe is
 * held back until the fragment has resumed at least once, and then runs only once.
 */
package refactor.business.me.collection.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;

import java.util.List;

import refactor.business.me.collection.activity.FZDubFolderInfoActivity;
import refactor.business.me.collection.activity.FZTabCollectionActivity;
import refactor.business.me.collection.contract.FZCollectionCheckListener;
import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.view.viewHolder.FZCollectionDelVH;
import refactor.business.me.collection.view.viewHolder.FZSearchEmptyVH;
import refactor.business.me.collection.view.viewHolder.FZSearchVH;
import refactor.business.me.purchase.view.viewholder.FZRecommendVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.utils.FZScreenUtils;

/**
 * Subclasses supply the row view holder and getSpanCount; RE is the recommended item type and D
 * the collected item type.
 */
public abstract class FZCollectionFragment<RE, D> extends FZListDataFragment<FZCollectionContract.IPrepsenter<D>, D>
        implements FZCollectionContract.IView<RE, D>, FZSearchVH.SearchListener,
        FZCollectionDelVH.CollectionDelListener, FZCollectionCheckListener {

    /**
     * Set on the first real subscription so that later onResume calls do not subscribe again.
     */
    private boolean subscribed;
    /**
     * Stays false until the first onResume, which keeps subscribe calls made earlier from loading
     * anything.
     */
    private boolean resumed;

    FZSearchVH searchHolder;
    FZSearchEmptyVH searchEmptyHolder;
    ViewGroup rootView;
    FZRecommendVH<RE> recommendHolder;
    FZCollectionDelVH deleteHolder;
    SimpleAlertDialog alertDialog;

    @Override
    public void onSearch(String text) {
        // The presenter owns the keyword; this fragment only forwards the typed text.
        mPresenter.setKeyword(text);
    }

    @Override
    public void showSearchEmpty(boolean isEmpty) {
        // The empty holder is built here only; onCancel and onBackPressed rely on it
        // existing after this branch.
        if (isEmpty) {
            if (searchEmptyHolder == null) {
                searchEmptyHolder = new FZSearchEmptyVH();
                searchEmptyHolder.inflateInto(rootView);
            }
            searchEmptyHolder.show();
            // The search bar is hidden while the empty-result view is up, and shown again in the
            // else branch.
            searchHolder.hide();
        } else {
            if (searchEmptyHolder != null) {
                searchEmptyHolder.hide();
            }
            if (searchHolder != null) {
                searchHolder.show();
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        // The dialog is built once and reused; its confirm button deletes whatever is selected
        // when it is clicked, not when it was built.
        if (alertDialog == null) {
            alertDialog = new SimpleAlertDialog(getActivity(), new OnButtonClick() {
                @Override
                public void onNegativeClick() {
                    // The negative-button callback is the one that removes the selected items; the
                    // positive callback does nothing.
                    mPresenter.removeSelected();
                }

                @Override
                public void onPositiveClick() {

                }
            }, getResources().getString(R.string.favorite_alert_selection_delete_message));
        }
        alertDialog.show();
    }

    @Override
    public void onCancel() {
        // The holder exists only after showSearchEmpty(true) has created it.
        if (searchEmptyHolder != null) {
            searchEmptyHolder.hide();
        }
    }

    @Override
    public void setEditMode(boolean isEdit) {
        // Leaving edit mode drops the 45dp bottom margin that was reserved for the delete bar;
        // entering it again restores that margin.
        if (deleteHolder != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
            // For example, setEditMode(false) on an existing delete bar gives a margin of dp2px(0)
            // = 0, so the list reaches the bottom again.
            lp.bottomMargin = FZScreenUtils.dp2px(mActivity, isEdit ? 45 : 0);
            mRefreshView.setLayoutParams(lp);
        }

        // On first use the bar is created and the 45dp margin is always applied here, even when
        // isEdit is false, because this block does not look at isEdit.
        if (deleteHolder == null) {
            deleteHolder = new FZCollectionDelVH(this);
            deleteHolder.addToGroup(rootView);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
            lp.bottomMargin = FZScreenUtils.dp2px(mActivity, 45);
            mRefreshView.setLayoutParams(lp);
        }
        if (isEdit) {
            deleteHolder.show();
        } else {
            deleteHolder.hide();
        }
        // Rebinds every visible row so that rows pick up the new edit state.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // The search bar is created on the first visibility change, whether it is true or false;
        // binding null at position 0 only sets up its initial state.
        if (searchHolder == null) {
            searchHolder = new FZSearchVH(null, this);
            searchHolder.inflateInto(rootView);
            searchHolder.bindData(null, 0);
        }
    }

    public abstract int getSpanCount();

    @Override
    public void showRecommend(List<RE> list) {
        if (recommendHolder == null) {
            // The span count is read once, when the holder is created, so each subclass's grid
            // width is fixed for that holder.
            recommendHolder = new FZRecommendVH<>(getSpanCount());
            recommendHolder.createItemView(rootView);
        }
        recommendHolder.bindItems(list, 0);
        // After the items are bound, the holder's empty-state button is also shown.
        recommendHolder.showEmptyButton();
    }

    @Override
    public void refreshCollection() {
        mAdapter.notifyDataSetChanged();
        // Only these two host activity types get their edit control updated; any other host just
        // gets the adapter refresh.
        if (mActivity instanceof FZTabCollectionActivity) {
            ((FZTabCollectionActivity) mActivity).toggleEditing();
        } else if (mActivity instanceof FZDubFolderInfoActivity) {
            ((FZDubFolderInfoActivity) mActivity).toggleEditText();
        }
    }


    /**
     * Keeps 45dp free above the list; onCreateView calls it once the base layout exists.
     */
    public void adjustLayoutTopMargin() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
        lp.topMargin = FZScreenUtils.dp2px(mActivity, 45);
        mRefreshView.setLayoutParams(lp);
    }


    public boolean onBackPressed() {
        // The reset happens only while the empty-result view is on screen; in that case false is
        // returned, and true in every other case.
        if (searchEmptyHolder != null && searchEmptyHolder.isShown()) {
            searchHolder.resetSearch();
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as a ViewGroup because the search, empty, recommend and delete holders all add
        // their views into it.
        rootView = (ViewGroup) super.onCreateView(layoutInflater, container, savedInstanceState);
        adjustLayoutTopMargin();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // resumed is set first so that the guard in subscribe passes on this call.
        subscribe();
    }

    @Override
    public void subscribe() {
        // subscribe only once, and not before the first resume
        if (!subscribed && resumed) {
            subscribed = true;
            super.subscribe();
        }
    }

    @Override
    public void onCheck(boolean isChecked, int pos) {
        // After the presenter records the selection, the delete bar, if it exists, shows the new
        // selected count.
        mPresenter.setItemSelected(isChecked, pos);
        if (deleteHolder != null) {
            deleteHolder.updateCount(mPresenter.countSelected());
        }
    }
}
