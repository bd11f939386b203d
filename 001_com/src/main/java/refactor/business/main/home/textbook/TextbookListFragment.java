/*
 * Shows textbook albums as a two-column grid and opens an album when one is tapped. initView turns
 * off pull-to-refresh, adds spacing around the grid cells and sets the title from the presenter.
 * The grid layout, the FZCourseVideoVH holder and the click handlers plug into the
 * ListDataFragment base, which fills the adapter with FZICourseVideo items.
 */
package refactor.business.main.home.textbook;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.base.mvp.ListDataFragment;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.common.baseBean.jump.FZOriginJump;

public class TextbookListFragment extends ListDataFragment<TextbookListContract.Presenter, FZICourseVideo> implements TextbookListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns false, so long presses are left unconsumed.
     */
    @Override
    public boolean onItemLongClick(View view, int i) {
        return false;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Refresh is disabled and its listener cleared together, so pulling the list starts no
        // reload from this fragment.
        this.recyclerView.setRefreshEnable(false);
        this.recyclerView.setRefreshListener(null);
        this.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{rect, view, recyclerView, state}, this, changeQuickRedirect, false, 37090, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // two-column grid: outer side margins per column, top margin for the first row
                int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                // Even positions form the left column and get a 12dp left inset; odd positions
                // form the right column and get a 12dp right inset. Positions 0 and 1 also get
                // 12dp on top. For example, position 3 gives right 12dp and top 0. A view with no
                // adapter position (-1) gives -1 % 2 == -1, so it gets the right and top insets.
                int i = childAdapterPosition % 2;
                rect.set(i == 0 ? FZUtils.dpToPx(TextbookListFragment.this.context, 12) : 0, childAdapterPosition < 2 ? FZUtils.dpToPx(TextbookListFragment.this.context, 12) : 0, i != 0 ? FZUtils.dpToPx(TextbookListFragment.this.context, 12) : 0, 0);
            }
        });
        // The title is read from the presenter, so the presenter must already be attached when
        // initView runs.
        this.titleView.setText(this.presenter.getTitle());
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37087, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        return new FZCourseVideoVH();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37088, new Class[0], RecyclerView.LayoutManager.class);
        if (proxy.isSupported) {
            return (RecyclerView.LayoutManager) proxy.result;
        }
        // A span count of 2 matches the two-column arithmetic in the item decoration above.
        return new GridLayoutManager(this.context, 2);
    }

    @Override
    public void onItemClick(View view, int i) {
        FZICourseVideo item;
        // If there is no item at the clicked position, the click ends without navigating.
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 37089, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported || (item = this.adapter.getItem(i)) == null) {
            return;
        }
        // The album screen opens with the tapped item's id under album_id.
        FZOriginJump createJump = FZCourseAlbumActivity.createJump(this.context);
        createJump.putString("album_id", item.getId());
        createJump.start();
    }
}
