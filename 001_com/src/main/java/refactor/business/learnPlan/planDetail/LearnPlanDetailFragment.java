/*
 * Shows one learning plan as a single swipe-refresh list of mixed rows, with a join button under
 * it. The presenter owns the data list the adapter reads. It drives the screen through the
 * contract callbacks for loading, content, empty, error, scrolling, join success and closing. The
 * fragment passes refresh, retry and join taps back to the presenter. Views are bound in
 * onCreateView and cleared in onDestroyView, so view calls are only valid in between; the delayed
 * scroll checks for this. Joined state is read from the presenter when header and course holders
 * are built and when the join button's visibility is set.
 */
package refactor.business.learnPlan.planDetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import refactor.business.learnPlan.planAchievement.LearnPlanAchievementVH;
import refactor.business.learnPlan.planAchievement.PlanAchievement;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZErrorViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;

/**
 * 计划详情，页面详情由几个不同部分组成：
 * <p>
 * 1 详情头部
 * 2 每日任务列表
 * 3 学习成果
 */
public class LearnPlanDetailFragment extends FZBaseFragment<LearnPlanDetailContract.Presenter> implements LearnPlanDetailContract.View {
    /**
     * Redirect hook read by the PatchProxy.proxy guards in this fragment; while it is null, each
     * guarded method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    /**
     * Bound by LearnPlanDetailFragment_ViewBinding and set back to null on unbind, which is why
     * the delayed scroll checks it before use.
     */
    @BindView(R.id.rv_plan)
    FZSwipeRefreshRecyclerView mRvPlan;
    @BindView(R.id.tv_join_learn_plan)
    TextView mTvJoinLearnPlan;

    /**
     * The flag is passed straight to the list view despite its name; showList feeds it the
     * presenter's has-more value.
     */
    @Override
    public void setLoadMoreEnabled(boolean isRefreshing) {
        // When the redirect hook claims this call, the body is skipped; the boolean goes to the
        // hook boxed as a byte of 1 or 0.
        if (PatchProxy.proxy(new Object[]{new Byte(isRefreshing ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 34561, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mRvPlan.setLoadMoreEnabled(isRefreshing);
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRvPlan.showLoading();
    }

    @Override
    public void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRvPlan.hideLoading();
    }

    /**
     * Paging is the only thing this callback updates, because the adapter already reads the
     * presenter's list directly.
     */
    @Override
    public void showList(boolean isHasMore) {
        setLoadMoreEnabled(isHasMore);
    }

    @Override
    public void hideLoading() {
        mRvPlan.hideLoading();
    }

    /**
     * The loading indicator is hidden first so the network-error state is not drawn under a
     * spinner.
     */
    @Override
    public void showError() {
        mRvPlan.hideLoading();
        mRvPlan.getEmptyView().showNetworkError();
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34564, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRvPlan.showEmpty();
    }

    /**
     * Builds the holder for daily course rows, seeding it with the presenter's joined state at
     * creation time.
     */
    public FZBaseViewHolder createDetailVH() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34570, new Class[0], FZBaseViewHolder.class);
        if (result.isSupported) {
            return (FZBaseViewHolder) result.result;
        }
        return new LearnPlanDetailVH<>(mPresenter.isJoined());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34560, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The layout is inflated without attaching, since the fragment manager adds the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_learn_plan_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter is built over the presenter's data list, so the presenter must fill that
        // list before the list view is refreshed.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Object>(mPresenter.getDataList()) {

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 34572, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Maps the view-type codes from getItemViewType back to holders; any other code
                // gets an error holder rather than failing.
                switch (viewType) {
                    case 1:
                        return new LearnPlanDetailHeadVH<>(mPresenter.isJoined());
                    case 2:
                        return createDetailVH();
                    case 3:
                        return new LearnPlanAchievementVH<>();

                    default:
                        return new FZErrorViewHolder<>();
                }

            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34571, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                Object item = getItem(position);
                // The header row is tested first, so an item that is both an ILearnPlanDetail and
                // another row type is shown as the header. For example, a DailyCourseWrapper item
                // gets type 2 and thus the holder from createDetailVH.
                if (item instanceof ILearnPlanDetail) {
                    return 1;
                } else if (item instanceof LearnPlanDetail.DailyCourseWrapper) {
                    return 2;
                } else if (item instanceof PlanAchievement) {
                    return 3;

                } else {
                    // Items of any other class fall back to the adapter's default type, which
                    // createItemViewHolder then turns into an error holder.
                    return super.getItemViewType(position);
                }

            }
        };
        mRvPlan.getSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(mActivity, 2131099714));
        mRvPlan.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34573, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pull-to-refresh and the empty-view retry both go to the same presenter refresh.
                mPresenter.refresh();
            }

            // Left empty because load-more is switched off below and only turned on through
            // setLoadMoreEnabled.
            @Override
            public void onLoadMore() {

            }
        });
        mRvPlan.setLoadMoreEnable(false);
        mRvPlan.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPlan.setAdapter(adapter);
        // The retry button on the empty or error view reloads through the presenter.
        mRvPlan.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34574, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The click is tracked on both the redirected path and the normal path, so
                    // analytics sees every tap.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.refresh();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Once the user has joined, the button is hidden; onJoinSuccess closes the screen instead
        // of updating it.
        mTvJoinLearnPlan.setVisibility(mPresenter.isJoined() ? View.GONE : View.VISIBLE);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34565, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Must follow super and run once per view; a second unbind throws IllegalStateException
        // because the binding has already cleared its fragment.
        unbinder.unbind();
    }


    @OnClick(R.id.tv_join_learn_plan)
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mPresenter.joinPlan();
    }

    /**
     * Sets RESULT_OK on the host activity so the screen that opened it can tell a join happened,
     * then closes.
     */
    @Override
    public void onJoinSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showToast(R.string.toast_join_plan_success);
        mActivity.setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void scrollToPosition(final int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 34568, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Load-more is disabled first so the smooth scroll to a far row does not also trigger
        // paging.
        mRvPlan.setLoadMoreEnabled(false);
        // The scroll waits 1000 ms, presumably so the list has laid out its rows before it
        // scrolls.
        mRvPlan.getRecyclerView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34575, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The view may be destroyed within that second; unbind then sets mRvPlan to null,
                // and the scroll is skipped.
                if (mRvPlan != null) {
                    mRvPlan.getRecyclerView().smoothScrollToPosition(position);
                }
            }
        }, 1000);
    }

    @Override
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34569, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
