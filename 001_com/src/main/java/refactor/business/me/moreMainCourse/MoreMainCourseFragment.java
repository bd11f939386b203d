/*
 * Shows a member's main courses as a list and routes taps to the main-course service. onCreate
 * injects mMainCourseService through the router before any click can use it. initRecyclerView adds
 * a top decoration to the base list, and createHolder supplies the view holder that draws each
 * PersonAllMainCourse. A tap opens a bought course directly and sends an unbought one to its
 * purchase page. The list data comes from the presenter that MoreMainCourseActivity attaches.
 */
package refactor.business.me.moreMainCourse;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.TopItemDecoration;
import refactor.business.me.view.viewholder.FZPersonAllMainCourseVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 主流课选课页面
 */
public class MoreMainCourseFragment extends FZListDataFragment<MoreMainCourseContract.Presenter, FZPersonAllMainCourseVH.PersonAllMainCourse> implements MoreMainCourseContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until Router inject runs in onCreate; onItemClick calls it without a null check.
     */
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 40731, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate and before any item click, since onItemClick dereferences
        // mMainCourseService.
        Router.getInstance().inject(this);
    }

    @Override
    public void initRecyclerView(ViewGroup view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40732, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initRecyclerView(view);
        // Runs after super.initRecyclerView so the base setup comes first; the decoration gets
        // mActivity as its context.
        mRefreshView.getRecyclerView().addItemDecoration(new TopItemDecoration(mActivity));
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 40733, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null item is skipped below, so a click on such a position does nothing.
        FZPersonAllMainCourseVH.PersonAllMainCourse mainCourse = mAdapter.getItem(position);
        if (mainCourse != null) {
            // isBuy picks the target: an owned course opens by id, any other opens the purchase
            // flow for the same id.
            if (mainCourse.isBuy()) {
                mMainCourseService.openCourseById(mainCourse.getId());
            } else {
                mMainCourseService.openCoursePurchase(mainCourse.getId());
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 40734, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // findCourse runs first with the same position; the long-click result is whatever the base
        // class returns.
        findCourse(position);
        return super.onItemLongClick(view, position);
    }

    private void findCourse(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 40736, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZPersonAllMainCourseVH.PersonAllMainCourse mainCourse = mAdapter.getItem(position);
    }

    public FZBaseViewHolder<FZPersonAllMainCourseVH.PersonAllMainCourse> createViewHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40735, new Class[0], FZBaseViewHolder.class);
        return proxyResult.isSupported ? (FZBaseViewHolder<FZPersonAllMainCourseVH.PersonAllMainCourse>) proxyResult.result : new FZPersonAllMainCourseVH<>();
    }

    /**
     * Returns createViewHolder's result, so each call yields a new FZPersonAllMainCourseVH.
     */
    public BaseViewHolder createHolder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40737, new Class[0], BaseViewHolder.class);
        return proxyResult.isSupported ? (BaseViewHolder) proxyResult.result : createViewHolder();
    }

}
