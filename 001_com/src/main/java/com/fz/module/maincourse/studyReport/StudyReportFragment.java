/*
 * Shows a learning report as a scrolling list under a custom toolbar that changes from transparent
 * to white, and lets the user share the report. initView binds the views, moves the toolbar below
 * the status bar and installs an adapter that picks a view holder for each item by its class:
 * report header, master info or master list. A scroll listener restyles the toolbar and status bar
 * through setTransparentToolbar as the header moves away from the top. Loading, error and refresh
 * requests from the contract go straight to the list widget. The share button builds one cached
 * ShareDialog that passes the chosen platform to ShareProxy.
 */
package com.fz.module.maincourse.studyReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.common.ui.ErrorViewHolder;
import com.fz.module.maincourse.master.MasterList;
import com.fz.module.maincourse.master.MasterListVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Acts as the view side of StudyReportContract, with the presenter type left as Object.
 */
public class StudyReportFragment extends MvpFragment<Object> implements StudyReportContract.View {
    @BindView(R.id.srv_report)
    SwipeRefreshRecyclerView mSrvReport;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    /**
     * Holds the binding made in initView and released in onDestroyView, so the bound views exist
     * only between those two calls.
     */
    Unbinder unbinder;
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Built on the first share tap and reused for every later tap.
     */
    private ShareDialog shareDialog;
    private StudyReport studyReport;

    /**
     * The loading, error and refresh methods forward the presenter's requests to the list widget,
     * which owns those states.
     */
    @Override
    public void showLoading() {
        mSrvReport.showLoading();
    }

    @Override
    public void hideLoading() {
        mSrvReport.hideLoading();
    }

    @Override
    public void showError() {
        mSrvReport.showError();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_main_course_report;
    }

    @Override
    public void initView() {
        // Binding must come first because every later line reads the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        rootView.setBackgroundColor(Color.WHITE);
        hideToolbar();
        mTvReportTitle.setText(R.string.module_maincourse_learn_report);
        // From API 19 the toolbar's top margin is set to the status bar height so it sits just
        // below the bar, and on older versions the layout margin is left as it is. The cast
        // requires the toolbar's parent to be a RelativeLayout.
        if (Build.VERSION.SDK_INT >= 19) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLayoutToolbar.getLayoutParams();
            layoutParams.topMargin = SystemBarHelper.getStatusBarHeight((Context) activity);
            mLayoutToolbar.setLayoutParams(layoutParams);
        }
        // Runs on every scroll step, so the toolbar style is applied again each time and not only
        // when it changes.
        mSrvReport.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mSrvReport.getRecyclerView().getLayoutManager();
                if (layoutManager != null) {
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
                    // The toolbar stays transparent while the header is within 100dp of the top
                    if (firstVisiblePosition != 0) {
                        setTransparentToolbar(false);
                    } else {
                        // If the first row's view cannot be found, the style is left unchanged.
                        // Example: at density 3 the limit is 300px, so a header top of -320px
                        // makes the toolbar white and -150px keeps it transparent.
                        if (firstVisibleView != null) {
                            if (Math.abs(firstVisibleView.getTop()) >= FZUtils.dpToPx(activity, 100)) {
                                setTransparentToolbar(false);
                            } else {
                                setTransparentToolbar(true);
                            }
                        }
                    }
                }
            }
        });
        // Pull-to-refresh is turned off for this screen.
        mSrvReport.setRefreshEnable(false);
        // The placeholder view comes from Injection, which is given the presenter as well as the
        // activity.
        mSrvReport.setPlaceHolderView(Injection.createPlaceHolderView(activity, presenter));
        adapter = new CommonRecyclerAdapter<Object>() {

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // View type codes 1 to 3 must match the ones returned by getItemViewType below,
                // and any other code gets an ErrorViewHolder.
                BaseViewHolder viewHolder;
                switch (viewType) {
                    case 1:
                        viewHolder = new StudyReportTopVH();
                        break;
                    case 2:
                        viewHolder = new MasterInfoVH<>();
                        break;
                    case 3:
                        viewHolder = new MasterListVH<>();
                        break;
                    default:
                        viewHolder = new ErrorViewHolder<>();
                        break;
                }
                return viewHolder;
            }

            @Override
            public int getItemViewType(int position) {
                // Tests the item's class in this order. An item of none of these classes keeps the
                // base adapter's type, which reaches the default ErrorViewHolder branch unless
                // that type happens to be 1, 2 or 3.
                Object item = getItem(position);
                if (item instanceof MasterInfo) {
                    return 2;
                } else if (item instanceof MasterList) {
                    return 3;
                } else if (item instanceof StudyReportTop) {
                    return 1;
                }
                return super.getItemViewType(position);
            }
        };
        // Must be a LinearLayoutManager because the scroll listener casts the layout manager to
        // that type.
        mSrvReport.setLayoutManager(new LinearLayoutManager(activity));
        mSrvReport.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in initView. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Both buttons share this handler and are told apart by view id: back closes the host activity
     * and share opens the share dialog.
     */
    @OnClick({R.id.img_back, R.id.tv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            activity.finish();
        } else if (id == R.id.tv_share) {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        // Nothing opens unless a report with share info and a non-empty share URL is present.
        if (studyReport == null || studyReport.getShare_info() == null ||
                TextUtils.isEmpty(studyReport.getShare_info().getShare_url())) {
            return;
        }
        final StudyReport.ShareInfo shareInfo = studyReport.getShare_info();
        // The listener keeps the share info read on this first call, and later calls reuse the
        // same dialog, so they share that same info. Items are added in the order WeChat, QQ,
        // friends, Qzone, Weibo.
        if (shareDialog == null) {
            (shareDialog = new ShareDialog(activity, new ShareDialog.ShareListener() {
                @Override
                public void onItemSelected(ShareDialog.ShareItem item) {
                    // Platform codes passed to ShareProxy
                    int shareType = 0;
                    switch (item) {
                        case WECHAT:
                            shareType = 3;
                            break;
                        case QQ:
                            shareType = 1;
                            break;
                        case QZONE:
                            shareType = 2;
                            break;
                        case FRIENDS:
                            shareType = 4;
                            break;
                        case WEIBO:
                            shareType = 5;
                            break;
                    }
                    // Any item outside the five mapped ones leaves the code at 0 and does nothing.
                    // For example, QZONE maps to 2 and goes on to share.
                    if (shareType <= 0) {
                        return;
                    }
                    // Fills the entity from the report's share info: the description becomes the
                    // summary, plus the title, picture URL and target URL.
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.summary = shareInfo.getShare_description();
                    shareEntity.title = shareInfo.getShare_title();
                    shareEntity.imageUrl = shareInfo.getShare_pic();
                    shareEntity.targetUrl = shareInfo.getShare_url();
                    ShareProxy.getInstance().share(activity, shareType, shareEntity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(String type, String msg) {
                        }
                    });
                }
            }))
                    .addItem(ShareDialog.ShareItem.WECHAT)
                    .addItem(ShareDialog.ShareItem.QQ)
                    .addItem(ShareDialog.ShareItem.FRIENDS)
                    .addItem(ShareDialog.ShareItem.QZONE)
                    .addItem(ShareDialog.ShareItem.WEIBO);
        }
        shareDialog.show();
    }

    /**
     * Switches the toolbar between two looks. Transparent hides the divider, clears the
     * background, uses a white back icon and white text, and sets a clear status bar in light
     * mode. Otherwise the divider shows, the background and status bar turn white, and the text
     * uses colors c3 and c5 with the status bar in dark mode.
     */
    public void setTransparentToolbar(boolean transparent) {
        if (transparent) {
            mViewLine.setVisibility(View.GONE);
            mLayoutToolbar.setBackgroundColor(Color.TRANSPARENT);
            mImgBack.setImageResource(R.drawable.ic_back_white);
            mTvReportTitle.setTextColor(Color.WHITE);
            mTvShare.setTextColor(Color.WHITE);
            SystemBarHelper.tintStatusBar(activity, Color.TRANSPARENT, 0.0F);
            SystemBarHelper.setStatusBarLightMode(activity);
        } else {
            mViewLine.setVisibility(View.VISIBLE);
            mLayoutToolbar.setBackgroundColor(Color.WHITE);
            mImgBack.setImageResource(R.drawable.ic_back_grey);
            mTvReportTitle.setTextColor(ContextCompat.getColor(activity, R.color.c3));
            mTvShare.setTextColor(ContextCompat.getColor(activity, R.color.c5));
            SystemBarHelper.tintStatusBar(activity, Color.WHITE, 0.0F);
            SystemBarHelper.setStatusBarDarkMode(activity);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        mSrvReport.setRefreshing(isRefreshing);
    }
}
