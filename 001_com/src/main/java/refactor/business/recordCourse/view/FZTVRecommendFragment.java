/*
 * Lists recommended TV courses through the generic list-data fragment. The presenter supplies FZTV
 * items, each row is drawn by a recommendation item holder, and tapping a row opens that TV's
 * detail screen.
 */
package refactor.business.recordCourse.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.contract.FZTVRecommendContract;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.view.viewHolder.FZTVRecommendItemVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZTVRecommendFragment extends FZListDataFragment<FZTVRecommendContract.IPresenter, FZTV> implements FZTVRecommendContract.IView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The adapter may return null for the position, and such clicks are ignored. Any other click
     * starts the detail activity with the TV's id.
     */
    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(position)}, this, changeQuickRedirect, false, 43693, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZTV data = mAdapter.getItem(position);
        if (data != null) {
            startActivity(FZTVDetailActivity.createIntent(mActivity, data.getId()));
        }
    }

    /**
     * Delegates to createItemViewHolder, so each call returns a new FZTVRecommendItemVH unless a
     * patch supplies one.
     */
    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43695, new Class[0], BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        return createItemViewHolder();
    }

    public FZBaseViewHolder<FZTV> createItemViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43694, new Class[0], FZBaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (FZBaseViewHolder) patchProxyResult.result;
        }
        return new FZTVRecommendItemVH();
    }
}
