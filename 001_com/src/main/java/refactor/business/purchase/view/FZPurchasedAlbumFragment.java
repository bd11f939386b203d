/*
 * List screen for purchased albums built on FZListDateFragment. Rows use FZPurchasedAlbumVH,
 * pull-to-refresh is switched off, and a tap opens the album activity for that item's id. When the
 * presenter finds no purchases it calls showAlbums, which attaches a recommendation block to the
 * fragment's root view.
 */
package refactor.business.purchase.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import aptintent.lib.AptIntent;
import refactor.business.FZIntentCreator;
import refactor.business.me.model.bean.FZPurchasedAlbum;
import refactor.business.me.view.viewholder.FZPurchasedAlbumVH;
import refactor.business.purchase.contract.FZPurchasedAlbumContract;
import refactor.business.purchase.view.viewholder.FZRecommendVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseViewHolder;

public class FZPurchasedAlbumFragment extends FZListDateFragment<FZPurchasedAlbumContract.Presenter, FZPurchasedAlbum> implements FZPurchasedAlbumContract.View2 {

    FZRecommendVH<FZPurchasedAlbum> recommendVH;
    ViewGroup container;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept as a ViewGroup so showAlbums can attach the recommendation holder to
        // it.
        this.container = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        return this.container;
    }

    @Override
    protected BaseViewHolder<FZPurchasedAlbum> createViewHolder() {
        return new FZPurchasedAlbumVH();
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshView.setRefreshEnable(false);
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The clicked item is read from the adapter at its position, and its id builds the intent.
        FZPurchasedAlbum course = mAdapter.getItem(position);
        startActivity(AptIntent.create(FZIntentCreator.class).courseAlbumActivity(mContext, course.id));
    }

    @Override
    public void showAlbums(List<FZPurchasedAlbum> courses) {
        // The holder is created and attached only once; later calls rebind and show the same
        // instance instead of attaching again.
        if (recommendVH == null) {
            recommendVH = new FZRecommendVH<>(3, 1001);
            recommendVH.attachTo(container);
        }
        // The list is bound exactly as the presenter passed it, starting from index 0.
        recommendVH.bindData(courses, 0);
        recommendVH.show();
    }
}
