/*
 * Shows a course's evaluations as a lazily fetched list topped by a header row with the evaluation
 * count and a button to write one. The presenter drives the screen through the contract methods:
 * showTitle adds or updates the header, and showList or showEvaluateClosed choose between the list
 * and an empty state. Tapping the header's button opens the writing screen for the presenter's
 * course id. A RESULT_OK coming back makes the presenter refresh. Every overridden or public
 * method first passes its arguments to PatchProxy and returns early when that call reports the
 * invocation as supported.
 */
package refactor.business.learn.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;

import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZFmCourseEvaluateContract;
import refactor.business.learn.model.bean.FZFmCourseEvaluate;
import refactor.business.learn.view.viewholder.FZFmCourseEvaluateVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;

public class FZFmCourseEvaluateFragment extends FZLazyFetchListDataFragment<FZFmCourseEvaluateContract.Presenter, FZFmCourseEvaluate> implements FZFmCourseEvaluateContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This header data is shared with titleViewHolder, and showTitle changes it in place after the
     * first call.
     */
    private EvaluateTitle title;
    private EvaluateTitleVH titleViewHolder;

    /**
     * Delegates to the inherited overload with false.
     */
    public void showList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showList(false);
    }

    @Override
    public void showEvaluateClosed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33746, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Replaces the empty view's image and description, then shows the empty state instead of
        // the list.
        mRefreshView.getEmptyView().setEmptyImage(2131232579);
        mRefreshView.getEmptyView().setEmptyDescription("\u8bc4\u8bba\u533a\u5df2\u5173\u95ed");
        mRefreshView.showEmpty();
    }

    // The title header is added once; later calls only update its data.
    @Override
    public void showTitle(int count, boolean evaluateHidden) {
        // The boolean is boxed as a Byte of 1 or 0 in the proxy's argument array.
        if (PatchProxy.proxy(new Object[]{new Integer(count), new Byte(evaluateHidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33745, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null titleViewHolder means no header exists yet. For example, showTitle(5, false) then
        // showTitle(6, true) adds one header with count 5, then changes that same title object to
        // 6 and hidden, without adding a second header.
        if (titleViewHolder == null) {
            title = new EvaluateTitle(count, evaluateHidden);
            titleViewHolder = new EvaluateTitleVH(title);
            mAdapter.addHeader(titleViewHolder);
        } else {
            title.evaluateHidden = evaluateHidden;
            title.count = count;
        }
    }

    /**
     * List rows have no click behaviour; the header's button has its own listener.
     */
    @Override
    public void onItemClick(View view, int position) {
    }


    @Override
    public BaseViewHolder createViewHolder() {
        // Row holders come from newEvaluateViewHolder, which is public and can be overridden to
        // supply another holder.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33748, new Class[0], BaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (BaseViewHolder) patchProxyResult.result;
        }
        return newEvaluateViewHolder();
    }

    @Override
    protected void setupRecyclerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.setupRecyclerView();
        // Pull-to-refresh is switched off after the base setup, so reloading happens only through
        // mPresenter.refresh.
        mRefreshView.setRefreshEnable(false);

        // The cast requires the empty view's layout params to be RelativeLayout params; anything
        // else throws ClassCastException. The empty view is pinned to the parent top with a 70dp
        // margin and wraps its content.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRefreshView.getEmptyView().getView().getLayoutParams();
        layoutParams.topMargin = FZScreenUtils.dp2px(mActivity,70);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mRefreshView.getEmptyView().getView().setLayoutParams(layoutParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 33747, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not examined, so any child activity finishing with RESULT_OK triggers a
        // reload. The only launch in this class uses request code 0.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.refresh();
        }
    }

    public FZBaseViewHolder<FZFmCourseEvaluate> newEvaluateViewHolder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33743, new Class[0], FZBaseViewHolder.class);
        if (patchProxyResult.isSupported) {
            return (FZBaseViewHolder) patchProxyResult.result;
        }
        return new FZFmCourseEvaluateVH();
    }

    /**
     * A mutable holder for the header's count and for whether the evaluate button is hidden.
     */
    public class EvaluateTitle {
        public int count;
        boolean evaluateHidden;

        EvaluateTitle(int count, boolean evaluateHidden) {
            this.count = count;
            this.evaluateHidden = evaluateHidden;
        }
    }

    /**
     * The header row holder. The EvaluateTitleVH_ViewBinding class binds its views from the ids
     * below, and as an inner class it uses the fragment's mActivity, mPresenter and
     * startActivityForResult.
     */
    public class EvaluateTitleVH extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131301368)
        TextView mTvCount;
        @BindView(2131301503)
        TextView mTvEvaluate;
        private EvaluateTitle title;

        EvaluateTitleVH(EvaluateTitle title) {
            this.title = title;
        }

        @Override
        public void bindData(Object data, int pos) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 33750, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The adapter passes header data as Object. It must be an EvaluateTitle or null, or
            // this cast throws ClassCastException.
            bindTitle((EvaluateTitle) data, pos);
        }

        public void bindTitle(EvaluateTitle title, int pos) {
            if (PatchProxy.proxy(new Object[]{title, new Integer(pos)}, this, changeQuickRedirect, false, 33749, new Class[]{EvaluateTitle.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null title keeps the current one, so binding with null redraws from the shared
            // object that showTitle updates.
            if (title != null) {
                this.title = title;
            }
            // The count fills the format argument of a string resource, so a count of 12 is passed
            // as 12 into that resource.
            mTvCount.setText(mActivity.getString(2131824325, this.title.count));
            mTvEvaluate.setVisibility(this.title.evaluateHidden ? View.GONE : View.VISIBLE);

            // The listener is set again on every bind, replacing the previous one, so the view
            // holds only one.
            mTvEvaluate.setOnClickListener(view -> {
                // Inside the lambda, this is the holder, so the holder's own redirect slot is
                // consulted. The click is still reported to SensorsData before the early return.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33751, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Users for whom isOpenGroupWhite is true only get a toast. Everyone else opens
                // the writing screen for the presenter's current course.
                if (FZLoginManager.getInstance().getUser().isOpenGroupWhite()) {
                    ToastUtils.show(2131823578);
                } else {
                    Intent intent = AptIntent.create(FZIntentCreator.class)
                            .fmCourseToEvaluateActivity(mActivity, mPresenter.getCourseId());
                    // Starting with request code 0 sends the result back to onActivityResult
                    // above, which refreshes on RESULT_OK.
                    startActivityForResult(intent, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        @Override
        public int getLayoutId() {
            // The layout inflated for this header row must contain both ids bound in
            // EvaluateTitleVH_ViewBinding.
            return 2131493825;
        }
    }

}
