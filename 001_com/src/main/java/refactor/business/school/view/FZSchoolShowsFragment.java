/*
 * Shows the presenter's school videos as a two-column grid and opens the dubbing screen for the
 * item that is tapped. The list base class uses getLayoutManager and createViewHolder to build the
 * grid and its rows. onItemClick looks up the item at the tapped position in the presenter's data
 * list.
 */
package refactor.business.school.view;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZCourseVideoVH;
import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.common.base.FZListDataFragment;

public class FZSchoolShowsFragment extends FZListDataFragment<FZSchoolShowsContract.IPresenter, FZICourseVideo> implements FZSchoolShowsContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 43862, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes the presenter's list directly, so it has to match the adapter's
        // order.
        FZICourseVideo video = this.mPresenter.getDataList().get(i);
        if (video != null) {
            // The id string is parsed as an int. A non-numeric id throws NumberFormatException.
            startActivity(FZShowDubActivity.newIntent(Integer.parseInt(video.getId())));
        }
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43861, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Two columns, created fresh on each call.
        return new GridLayoutManager(this.mActivity, 2);
    }

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43863, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Every row uses FZCourseVideoVH, so every item is drawn with the same layout.
        return new FZCourseVideoVH();
    }
}
