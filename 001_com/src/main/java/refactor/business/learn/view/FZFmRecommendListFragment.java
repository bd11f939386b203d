/*
 * Shows a list of recommended FM courses and opens a course's detail screen when one is tapped.
 * The FZListDataFragment base runs the list. This class supplies the row holder through
 * createHolder, which defers to createViewHolder. It handles taps by reading the tapped row from
 * mAdapter. Each method first asks PatchProxy whether an installed patch replaces it, and returns
 * the patch's result if so.
 */
package refactor.business.learn.view;

import android.view.View;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZFmRecommendListContract;
import refactor.business.learn.model.bean.FZFmRecommendCourse;
import refactor.business.learn.view.viewholder.FZFmRecommendCourseVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZFmRecommendListFragment extends FZListDataFragment<FZFmRecommendListContract.Presenter, FZFmRecommendCourse>
        implements FZFmRecommendListContract.View {
    /**
     * Robust patch hook. While no patch redirects a method, PatchProxy reports it as unsupported
     * and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 33798, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes the base class's adapter, and the course id goes to the generated
        // intent builder to open the FM course detail activity.
        FZFmRecommendCourse courseBean = mAdapter.getItem(position);
        startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(mActivity, courseBean.id));
    }

    public BaseViewHolder createHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33800, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Patching createViewHolder therefore also changes what createHolder returns, unless
        // createHolder is itself patched.
        return createViewHolder();
    }

    public FZBaseViewHolder<FZFmRecommendCourse> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33799, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new FZFmRecommendCourseVH();
    }
}
