/*
 * Abstract list fragment for a collection screen: subclasses supply the row view holder, tap
 * handling and a type number, while this class runs search, recommendation and delete modes around
 * the list. Overlay holders for search, the empty overlay, recommendations and the delete bar are
 * each created on first use, attached to rootView and reused afterwards. The presenter drives the
 * flow: onCollectionLoaded builds the search bar, setSearchMode and setDeleteMode switch overlays,
 * checked rows go back to the presenter, and confirming the dialog calls delCollection.
 * onCreateView must run before any overlay is attached, because it sets rootView.
 */
package refactor.business.collection.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.ConfirmDialog;
import com.prilavex.peiyin.view.ConfirmListener;

import java.util.List;

import refactor.business.collection.activity.FZCollectionActivity;
import refactor.business.collection.contract.CollectionItemListener;
import refactor.business.collection.contract.FZCollectionContract;
import refactor.business.collection.view.viewHolder.CollectionEmptyVH;
import refactor.business.collection.view.viewHolder.FZCollectionDelVH;
import refactor.business.collection.view.viewHolder.FZSearchVH;
import refactor.business.purchase.view.viewholder.FZRecommendVH;
import refactor.common.util.DimenUtils;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

public abstract class FZCollectionFragment<RE,D> extends FZListDataFragment<FZCollectionContract.IPrepsenter<D>, D> implements FZCollectionContract.CollectionView<RE,D>, CollectionItemListener, FZCollectionDelVH.OnDeleteListener, FZSearchVH.OnSearchListener{
    /**
     * Root view returned by the superclass; every lazily built overlay attaches here, so it is
     * null until onCreateView has run.
     */
    ViewGroup rootView;
    CollectionEmptyVH emptyVH;
    FZSearchVH searchVH;
    FZRecommendVH<RE> recommendVH;
    FZCollectionDelVH delVH;
    ConfirmDialog deleteDialog;

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Any touch on the list hides the search keyboard; returning false lets the list still
        // scroll and handle clicks. Before the first load there is no searchVH to hide.
        refreshView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (searchVH != null)
                    searchVH.hideKeyboard();
                return false;
            }
        });
        // The casts require refreshView to be a FZSwipeRefreshRecyclerView inside a
        // RelativeLayout. The list is pushed down by 45dp, and setLayoutParams is called so the
        // new margin is applied.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((FZSwipeRefreshRecyclerView) refreshView).getLayoutParams();
        params.topMargin = DimenUtils.dp2px(mActivity, 45);
        ((FZSwipeRefreshRecyclerView) refreshView).setLayoutParams(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cast to ViewGroup because the overlay holders are attached into this view as children.
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void setSearchMode(boolean isSearchMode) {
        if (isSearchMode){
            // The empty overlay is built on the first entry into search mode and only shown or
            // hidden on later entries.
            if (emptyVH == null){
                emptyVH = new CollectionEmptyVH();
                emptyVH.attachTo(rootView);
            }
            emptyVH.show();
            // searchVH is only created in onCollectionLoaded, so entering search mode assumes a
            // load has already completed.
            searchVH.enterSearch();
        }else {
            if (emptyVH != null)
                emptyVH.hide();
            if (searchVH != null)
                searchVH.exitSearch();
        }
    }

    @Override
    public void onCollectionLoaded(boolean isEmpty) {
        super.onCollectionLoaded(isEmpty);
        // The search bar is built and bound once, on the first load; later loads, empty or not,
        // reuse it.
        if (searchVH == null){
            searchVH = new FZSearchVH(null, this);
            searchVH.attachTo(rootView);
            searchVH.bindData(null, 0);
        }
    }

    @Override
    public void showRecommend(List<RE> list) {
        // The recommendation holder is built once with the subclass's collection type; each later
        // call only rebinds it with the new list and shows it.
        if (recommendVH == null){
            recommendVH =  new FZRecommendVH<>(getCollectionType());
            recommendVH.attachTo(rootView);
        }
        recommendVH.bindData(list, 0);
        recommendVH.show();
    }

    /**
     * Constant supplied by each subclass and passed into FZRecommendVH when the recommendation
     * holder is first built.
     */
    public abstract int getCollectionType();

    @Override
    public void setDeleteMode(boolean isDeleteMode) {
        // Leaving delete mode removes the 45dp bottom margin reserved for the delete bar. Calling
        // this with false before the bar exists does nothing.
        if (!isDeleteMode && delVH != null){
            delVH.hide();
            FZSwipeRefreshRecyclerView recyclerView = (FZSwipeRefreshRecyclerView) this.refreshView;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.bottomMargin = DimenUtils.dp2px(mActivity, 0);
            recyclerView.setLayoutParams(params);
            // Rebinds every row so the row holders can redraw for the mode change.
            mAdapter.notifyDataSetChanged();
        }else if (isDeleteMode) {
            // The delete bar is created on the first entry into delete mode and reused afterwards;
            // this fragment is its delete listener.
            if (delVH == null){
                delVH = new FZCollectionDelVH(this);
                delVH.attachTo(rootView);
            }
            FZSwipeRefreshRecyclerView recyclerView = (FZSwipeRefreshRecyclerView) this.refreshView;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            // The bottom margin is reserved each time the bar is shown; hiding it resets the
            // margin to 0.
            params.bottomMargin = DimenUtils.dp2px(mActivity, 45);
            recyclerView.setLayoutParams(params);
            delVH.show();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteComplete() {
        // Rows are redrawn before the host is told about the deletion. The cast requires the
        // hosting activity to be a FZCollectionActivity.
        mAdapter.notifyDataSetChanged();
        ((FZCollectionActivity)mActivity).onCollectionDeleted();
    }

    @Override
    public void onItemChecked(boolean isChecked, int position) {
        // The presenter owns the checked state, so the count shown on the delete bar is read back
        // from it after each change. Without a delete bar, only the presenter is updated.
        mPresenter.onCheckClick(isChecked, position);
        if (delVH != null)
        delVH.setCheckedNum(mPresenter.getCheckedNum());
    }

    @Override
    public void showDeleteDialog() {
        // Built once and reused. Confirming hands deletion to the presenter, and cancelling does
        // nothing.
        if (deleteDialog == null){
            deleteDialog =  new ConfirmDialog(getActivity(), new ConfirmListener() {
                @Override
                public void onConfirm() {
                    mPresenter.delCollection();
                }

                @Override
                public void onCancel() {
                }
            }, getResources().getString(R.string.text_dlg_sure_delete));
        }
        deleteDialog.show();
    }

    @Override
    public void onSearch(String keyWords) {
        // Search is delegated to the presenter, which then drives the view through this contract's
        // methods.
        mPresenter.search(keyWords);
    }

    @Override
    public void hideEmptyView() {
        emptyVH.hide();
    }

    /**
     * Lets the host ask whether back may close the screen. While the empty overlay is showing,
     * back cancels the search instead and returns false; in every other case it returns true.
     */
    public boolean handleBackPressed() {
        boolean canClose  = true;
        if (emptyVH != null && emptyVH.isShowing()){
            searchVH.cancelSearch();
            canClose = false;
        }
        return canClose;
    }
}
