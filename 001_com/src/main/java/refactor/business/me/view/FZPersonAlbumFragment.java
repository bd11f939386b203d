/*
 * Shows photo items in a three-column grid with pull-to-refresh turned off, and opens a
 * full-screen picture viewer when one is tapped. Items come from the presenter's data list and are
 * drawn by FZPhotoVH. After the base recycler setup, the empty view is moved to sit near the top
 * of the grid.
 */
package refactor.business.me.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilavex.peiyin.R;

import java.util.ArrayList;

import refactor.business.me.contract.FZPersonAlbumContract;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.view.viewholder.FZPhotoVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.pictureView.FZPictureViewer;
import refactor.common.utils.FZScreenUtils;

public class FZPersonAlbumFragment extends FZLazyFetchListDataFragment<FZPersonAlbumContract.Presenter, FZPhotoAlbum.FZPhoto>
        implements FZPersonAlbumContract.View {

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRefreshView.setRefreshEnable(false);
        // Only the right edge gets padding, taken from the album spacing dimension.
        mRefreshView.getRecyclerView().setPadding(0, 0,
                getResources().getDimensionPixelSize(R.dimen.space_album), 0);
        // Pin the empty view near the top of the grid instead of centering it
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        // 70 dp is converted to pixels for the current screen density.
        layoutParams.topMargin = FZScreenUtils.dp2px(mActivity, 70);
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    protected FZBaseViewHolder<FZPhotoAlbum.FZPhoto> createViewHolder() {
        return new FZPhotoVH();
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Items with an empty photo string are left out of the viewer's list, so the adapter
        // position cannot be passed to the viewer unchanged.
        ArrayList<String> list = new ArrayList<>();
        int index = 0;
        int i = 0;
        for (FZPhotoAlbum.FZPhoto photo : mPresenter.getDataList()) {
            if (!TextUtils.isEmpty(photo.photo)) {
                // Counts only kept photos before the tapped item: for items [a, "", b, c], tapping
                // position 3 gives list [a, b, c] and index 2, which is c.
                if (i < position) {
                    index++;
                }
                list.add(photo.photo);
            }
            i++;
        }
        // The viewer opens at the tapped photo's place in the filtered list.
        FZPictureViewer.getInstance().setPictures(list).setPosition(index).show(mActivity);
    }
}
