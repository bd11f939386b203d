/*
 * Shows a grid of course videos for one category, with loading and paging handled by the list base
 * class and its presenter. The presenter's isFixedList flag switches two behaviours. A fixed list
 * turns off pull-to-refresh and load-more, and a tap picks an episode. An open list opens the
 * tapped video's detail screen instead. Every method first offers its call to the Robust
 * PatchProxy and returns early when a loaded patch handles it.
 */
package refactor.business.recordCourse.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;

import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.contract.FZTVSelectionsContract;
import refactor.business.recordCourse.model.FZEventSelectTV;
import refactor.common.base.FZListDataFragment;

public class FZTVSelectionsFragment extends FZListDataFragment<FZTVSelectionsContract.IPresenter, FZICourseVideo>
        implements FZTVSelectionsContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 43697, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In the fixed case the position is posted, not the video id, so the receiver must index
        // into a list in the same order as the one shown here.
        if (mPresenter.isFixedList()) {
            // Picking an episode from a fixed list returns the choice to the opener
            EventBus.getDefault().post(new FZEventSelectTV(position));
            finish();
        } else {
            // Otherwise the video is looked up by adapter position, and only its id is handed to
            // the detail screen.
            FZICourseVideo video = mAdapter.getItem(position);
            mActivity.startActivity(FZTVDetailActivity.createIntent(mActivity, video.getId()));
        }
    }

    /**
     * Returns a fresh holder on each call, and the base list adapter decides when to ask for one.
     */
    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43699, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZCourseVideoVH();
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43696, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // This runs after super.setupRecyclerView so that mRefreshView is ready. A fixed list then
        // loses both pull-to-refresh and load-more.
        if (mPresenter.isFixedList()) {
            mRefreshView.setRefreshEnable(false);
            mRefreshView.setLoadMoreEnable(false);
        }
        // The empty-state picture and text are set for both kinds of list.
        mRefreshView.getEmptyView().setEmptyImage(2131232016);
        mRefreshView.getEmptyView().setEmptyDescription(getString(2131821140));
    }

    @Override
    public String getVideoTag() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43700, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(2131823591);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43698, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Two columns, so positions 0 and 1 share the first row, 2 and 3 the second, and so on.
        return new GridLayoutManager(mActivity, 2);
    }
}
