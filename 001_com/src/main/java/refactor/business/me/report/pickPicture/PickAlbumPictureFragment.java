/*
 * Shows an album as a four-column grid where pictures can be picked, numbered in pick order, and
 * listed again in a horizontal strip above a complete button. The presenter supplies the grid
 * list, the path list and the selected list. The fragment edits that selected list and each
 * picture's isSelected and index fields in place, so both sides see the same picks. Scrolling to
 * the end asks the presenter for another page, tapping a cell opens a full-screen viewer, and the
 * complete button returns the chosen paths to the caller and closes the screen.
 */
package refactor.business.me.report.pickPicture;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.picturePicker.FZPicture;
import refactor.common.pictureView.FZPictureViewer;

public class PickAlbumPictureFragment extends FZBaseFragment<PickAlbumPictureContract.Presenter> implements PickAlbumPictureContract.View {
    @BindView(R.id.sr_content)
    FZSwipeRefreshRecyclerView mSrvPicture;
    @BindView(R.id.rv_select_picture)
    RecyclerView mRvSelectPicture;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.ll_select_picture_list)
    LinearLayout mLayoutSelectPicture;

    Unbinder unbinder;
    private CommonRecyclerAdapter<FZPicture> pictureAdapter;
    private CommonRecyclerAdapter<FZPicture> selectedAdapter;

    /**
     * Number of pictures picked; seeded by the presenter through setSelectedCount and kept in step
     * with the picks by the click handler and deselectPicture.
     */
    private int selectedCount;
    /**
     * Replaced in onCreateView by the presenter's own list, so picks restored in the presenter and
     * picks made here are one list.
     */
    private List<FZPicture> selectedPictures = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_picture, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Handles the pick button on a grid cell: a selected picture is dropped from the strip and
        // unnumbered, and an unselected one is added unless the limit is reached.
        PickPictureVH.OnPickPictureListener listener = new PickPictureVH.OnPickPictureListener() {
            @Override
            public void onPictureClick(FZPicture picture, int position) {
                if (picture.isSelected) {
                    selectedPictures.remove(picture);
                    selectedAdapter.notifyDataSetChanged();
                    deselectPicture(picture);
                } else {
                    // At the limit the pick is refused with a toast that shows the maximum.
                    if (selectedCount == mPresenter.getMaxCount()) {
                        ToastUtils.show(getString(R.string.select_photo_max_count, mPresenter.getMaxCount()));
                    } else {
                        //添加到已选中列表，设置按钮为选中状态，修改序号
                        selectedCount++;
                        picture.isSelected = true;
                        // The new pick takes the next number, e.g. with two picks already made the
                        // third gets 3.
                        picture.index = selectedCount;
                        pictureAdapter.notifyDataSetChanged();

                        selectedPictures.add(picture);
                        mLayoutSelectPicture.setVisibility(View.VISIBLE);
                        // The picture was appended, so only the last strip position is inserted.
                        selectedAdapter.notifyItemInserted(selectedPictures.size() - 1);
                        updateCompleteText();
                    }
                }
            }
        };

        //已选择
        selectedAdapter = new CommonRecyclerAdapter<FZPicture>(selectedPictures = mPresenter.getSelectedPictures()) {
            @Override
            public BaseViewHolder<FZPicture> createItemViewHolder(int viewType) {
                return new SelectedPictureVH();
            }
        };
        selectedAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZPicture picture = selectedPictures.get(position);
                // Runs before the removal: deselectPicture clears isSelected first, so its
                // renumbering loop skips this picture while it is still in the list.
                deselectPicture(picture);
                selectedPictures.remove(position);
                selectedAdapter.notifyItemRemoved(position);
            }
        });
        mRvSelectPicture.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvSelectPicture.setAdapter(selectedAdapter);

        //图片列表
        pictureAdapter = new CommonRecyclerAdapter<FZPicture>(mPresenter.getPictures()) {
            @Override
            public BaseViewHolder<FZPicture> createItemViewHolder(int viewType) {
                return new PickPictureVH(listener);
            }
        };
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more fetches pages.
        mSrvPicture.setRefreshEnable(false);
        mSrvPicture.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        mSrvPicture.getRecyclerView().addItemDecoration(new GridItemDecoration());
        // Four columns; GridItemDecoration reads the span count from this manager to find the last
        // column.
        mSrvPicture.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mSrvPicture.setAdapter(pictureAdapter);
        // Tapping a cell shows all loaded paths starting at the tapped position, which works
        // because the presenter adds paths in the same order as pictures.
        pictureAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FZPictureViewer viewer = FZPictureViewer.getInstance();
                viewer.setPictures(mPresenter.getPicturePaths());
                viewer.setPosition(position);
                viewer.setSaveEnabled(true);
                viewer.show(mActivity);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void updateCompleteText() {
        mTvComplete.setText(getString(R.string.complete_done_select, selectedCount));
    }

    private void deselectPicture(FZPicture picture) {
        picture.isSelected = false;
        // Renumbers the remaining selected pictures in pick order from 1 so badges stay
        // contiguous, e.g. picks 1, 2, 3 become 1, 2 after removing 2.
        selectedCount--;

        int index = 1;
        for (int i = 0; i < selectedPictures.size(); i++) {
            FZPicture p = selectedPictures.get(i);
            if (p.isSelected) {
                p.index = index++;
            }
        }
        pictureAdapter.notifyDataSetChanged();
        // The strip hides once nothing is picked.
        if (selectedCount == 0) {
            mLayoutSelectPicture.setVisibility(View.GONE);
        }
        updateCompleteText();
    }

    @Override
    public void showLoading() {
        // The presenter calls this when the pictures could not be loaded.
        mSrvPicture.showError();
    }

    @Override
    public void hideLoading() {
        // The presenter calls this as the pictures start loading.
        mSrvPicture.showLoading();
    }

    @Override
    public void showEmpty() {
        mSrvPicture.showEmpty();
    }

    /**
     * Besides toggling load-more, this shows the strip only when picks exist and redraws it, since
     * the presenter calls it after restoring picks as well as after loading a page.
     */
    @Override
    public void setLoadMoreEnabled(boolean enable) {
        mSrvPicture.setLoadMoreEnabled(enable);
        mLayoutSelectPicture.setVisibility(selectedPictures.size() > 0 ? View.VISIBLE : View.GONE);
        selectedAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the count; the presenter calls it with the number of picks it restored.
     */
    @Override
    public void setSelectedCount(int size) {
        this.selectedCount = size;
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked() {
        ArrayList<String> result = new ArrayList<>();
        for (FZPicture picture : selectedPictures) {
            result.add(picture.path);
        }
        // The paths are stored in the manager so a later subscribe can mark them picked again, and
        // they are also returned under picture_result with RESULT_OK.
        PickPictureManager.getInstance().setSelectedPaths(result);
        Intent intent = new Intent();
        intent.putExtra("picture_result", result);
        mActivity.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Leaves a 3 dp gap to the right of every cell except those in the last column, and below
     * every cell.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {

        private GridItemDecoration() {
        }

        /**
         * A cell is in the last column when its one-based position is a multiple of the span
         * count, e.g. with 4 spans positions 3, 7 and 11.
         */
        private boolean isLastColumn(RecyclerView parent, View view) {
            return (parent.getChildAdapterPosition(view) + 1) %
                    ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int offset = FZUtils.dpToPx(parent.getContext(), 3);
            int left = 0;
            int top = 0;
            int right = isLastColumn(parent, view) ? 0 : offset;
            int bottom = offset;
            outRect.set(left, top, right, bottom);
        }
    }
}
