/*
 * Presents a learning plan's detail as a refreshable list whose contents and states are driven by
 * the contract presenter. The presenter supplies the item list and calls back into this view to
 * toggle refreshing, loading, empty, error and list states, to scroll, and to offer a report.
 * initView must run after the presenter is attached, because it wraps presenter.getData() in the
 * adapter and asks isUserDetail() to choose row holders and the join button's visibility. Most
 * methods first offer the call to PatchProxy and return early when a patch handles it. Views bound
 * in initView are released in onDestroyView.
 */
package com.fz.module.learn.learnPlan.planDetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.module.learn.Injection;
import com.fz.module.learn.R;
import com.fz.module.learn.learnPlan.report.ReportDialog;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class LearnPlanDetailFragment extends MvpFragment<LearnPlanDetailContract.Presenter> implements
        LearnPlanDetailContract.View {
    /**
     * Passed to every PatchProxy.proxy call in this class together with a per-method index; when a
     * call is routed elsewhere, isSupported is true and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the ButterKnife binding made in initView; releasing it in onDestroyView nulls mSrvPlan
     * and mTvJoinLearnPlan.
     */
    Unbinder unbinder;

    @BindView(R.id.srv_plan)
    SwipeRefreshRecyclerView mSrvPlan;
    @BindView(R.id.tv_join_learn_plan)
    TextView mTvJoinLearnPlan;

    /**
     * Stores the title and interest id under the keys "title" and "interest_id", which initView
     * reads back to fill the title bar and decide on a close action. When a patch handles the
     * call, the fragment it returns is used instead.
     */
    public static LearnPlanDetailFragment newInstance(String title, String interestId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title, interestId}, null, changeQuickRedirect, true, 7240,
                new Class[]{String.class, String.class}, LearnPlanDetailFragment.class);
        if (result.isSupported) {
            return (LearnPlanDetailFragment) result.result;
        }
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("interest_id", interestId);
        LearnPlanDetailFragment fragment = new LearnPlanDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void startRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7248, new Class[0], void.class).isSupported) {
            return;
        }
        mSrvPlan.setRefreshing(true);
    }

    @Override
    public void stopRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7249, new Class[0], void.class).isSupported) {
            return;
        }
        mSrvPlan.setRefreshing(false);
    }

    @Override
    public void stopLoadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7247, new Class[0], void.class).isSupported) {
            return;
        }
        mSrvPlan.stopLoadMore();
    }

    @Override
    public void showLoading() {
        mSrvPlan.showLoading();
    }

    @Override
    public void showEmpty() {
        mSrvPlan.showEmpty();
    }

    @Override
    public void showError() {
        mSrvPlan.showError();
    }

    @Override
    public void setHasMore(boolean hasMore) {
        mSrvPlan.setHasMore(hasMore);
    }

    @Override
    public void showList(boolean hasMore) {
        mSrvPlan.showList(hasMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_learn_fragment_learn_plan_detail;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7241, new Class[0], void.class).isSupported) {
            return;
        }
        unbinder = ButterKnife.bind(this, rootView);
        // The adapter draws its rows from presenter.getData(), and rows are typed by their class,
        // so one list mixes the plan header with daily course entries.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Object>(presenter.getData()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect,
                        false, 7252, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // Type 1 gets the header holder and type 2 a daily course holder; both are told
                // presenter.isUserDetail(), which in the header switches the joined-count text.
                // Any other type yields null.
                switch (viewType) {
                    case 1:
                        return new LearnPlanDetailHeadVH(presenter.isUserDetail());
                    case 2:
                        return new LearnPlanDetailVH(presenter.isUserDetail());
                    default:
                        return null;
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect,
                        false, 7251, new Class[]{int.class}, int.class);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // A row implementing ILearnPlanDetail becomes type 1 and a DailyCourseWrapper type
                // 2; anything else falls back to the base adapter's type, which
                // createItemViewHolder does not map to a holder.
                Object item = getItem(position);
                if (item instanceof ILearnPlanDetail) {
                    return 1;
                } else if (item instanceof LearnPlanDetail.DailyCourseWrapper) {
                    return 2;
                } else {
                    return super.getItemViewType(position);
                }
            }
        };
        mSrvPlan.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(activity, R.color.c1));
        // Pull-to-refresh hands reloading to the presenter, which reports back through
        // startRefresh, stopRefresh and the show methods.
        mSrvPlan.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7253, new Class[0], void.class).isSupported) {
                    return;
                }
                presenter.refresh();
            }

            @Override
            public void onLoadMore() {
            }
        });
        mSrvPlan.setPlaceHolderView(Injection.createPlaceHolderView(activity, presenter));
        mSrvPlan.setLayoutManager(new LinearLayoutManager(activity));
        mSrvPlan.setAdapter(adapter);
        mTvJoinLearnPlan.setVisibility(presenter.isUserDetail() ? View.GONE : View.VISIBLE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleView.setText(bundle.getString("title"));
            // A non-empty interest id turns the right title action into a close button; a null
            // bundle leaves both the title and the right action untouched. showReportEntry can
            // later replace this text and listener on the same view.
            if (!TextUtils.isEmpty(bundle.getString("interest_id"))) {
                rightTitleView.setText(R.string.module_learn_close);
                rightTitleView.setVisibility(View.VISIBLE);
                rightTitleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7254,
                                new Class[]{View.class}, void.class).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // Closing reports RESULT_OK to the caller before finishing; the click is
                        // recorded for analytics on both the patched and the normal path.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    @Override
    public void scrollToPosition(final int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 7243,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Pull-to-refresh is switched off before the delayed scroll; within this class only
        // setRefreshEnabled turns it back on.
        mSrvPlan.setRefreshEnable(false);
        mSrvPlan.getRecyclerView().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7255, new Class[0], void.class).isSupported) {
                    return;
                }
                // The scroll runs one second later, by which time onDestroyView may have unbound
                // the views and nulled mSrvPlan, so in that case it returns without scrolling.
                if (mSrvPlan == null) {
                    return;
                }
                mSrvPlan.getRecyclerView().smoothScrollToPosition(position);
            }
        }, 1000);
    }

    @OnClick(R.id.tv_join_learn_plan)
    public void onViewClicked() {
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7250, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding after the super call nulls the bound fields; a second unbind of the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showReportEntry(final LearnPlanUserDetail userDetail) {
        if (PatchProxy.proxy(new Object[]{userDetail}, this, changeQuickRedirect, false, 7245,
                new Class[]{LearnPlanUserDetail.class}, void.class).isSupported) {
            return;
        }
        // Replaces whatever the right title action was, including the close action set in
        // initView, with a report link that opens the report for this plan's id and title. The
        // report dialog is also shown at once, on every call.
        rightTitleView.setVisibility(View.VISIBLE);
        rightTitleView.setText(R.string.module_learn_plan_see_report);
        rightTitleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7256,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Router.getInstance().openReport(userDetail.id, userDetail.title);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        new ReportDialog(activity, userDetail).show();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        // The boolean is handed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 7246,
                new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        mSrvPlan.setRefreshEnable(enabled);
    }
}
