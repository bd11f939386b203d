/*
 * Shows one topic as a scrolling list of a header, hot items and discussion items, loaded through
 * an FZTopicDetailPresenter built from the "id" argument. The presenter owns the item list that
 * the adapter reads, and it calls back showTopicInfo and refreshList on this view. Scrolling
 * drives the toolbar: a running scrollY sets its alpha, and the first fully visible item decides
 * whether it is hidden. Pull-to-refresh, load-more and publish-success events from EventBus go
 * back to the presenter. The floating publish button opens a two-item menu once topic info has
 * arrived.
 */
package refactor.business.circle.topic;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.view.CustomDialogHelper;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.circle.main.vh.FZUndefineVH;
import refactor.business.circle.topic.bean.FZTopicBaseInfo;
import refactor.business.circle.topic.bean.FZTopicItemInfo;
import refactor.business.circle.topic.contract.FZTopicDetailContract;
import refactor.business.circle.topic.presenter.FZTopicDetailPresenter;
import refactor.business.circle.topic.vh.FZTopicDiscussVH;
import refactor.business.circle.topic.vh.FZTopicHotVH;
import refactor.business.circle.topic.vh.FZTopicTopVH;
import refactor.business.circle.widget.FZGuidePopWin;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZRecyclerScrollUtil;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.baseUi.RefreshView.FZSwipeRefreshRecyclerView;
import refactor.common.login.FZLoginManager;

/**
 * Description: 话题详情
 *
 */
public class FZTopicDetailFragment extends FZListDataFragment<FZTopicDetailContract.IPresenter, FZTopicItemInfo>
        implements FZTopicDetailContract.IView {

    /**
     * Stores the topic id in the arguments bundle under "id", which onCreateView reads back to
     * build the presenter.
     */
    public static FZTopicDetailFragment newInstance(String id) {
        FZTopicDetailFragment fragment = new FZTopicDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads a string argument; onCreateView uses it to get the "id" stored by newInstance.
     */
    private String getArgument(String key) {
        return getArguments().getString(key);
    }

    @BindView(2131302789)
    View statusBar;
    @BindView(2131300700)
    ViewGroup toolsBar;
    @BindView(2131302369)
    TextView tvTitle;
    @BindView(2131297887)
    ImageView imgLeftWhite;
    @BindView(2131300724)
    ImageView touchView;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null until the presenter calls showTopicInfo, and showPublishMenu does nothing while it is
     * null.
     */
    FZTopicBaseInfo topicInfo;

    @Override
    public CommonRecyclerAdapter<FZTopicItemInfo> createAdapter() {
        // The adapter shares the presenter's list, so changes to that list appear after
        // refreshList.
        return new CommonRecyclerAdapter<FZTopicItemInfo>(mPresenter.getDataList()) {
            @Override
            public BaseViewHolder<FZTopicItemInfo> createItemViewHolder(int viewType) {
                BaseViewHolder holder;
                // View types 1 to 3 come from getItemViewType below, and any other type gets an
                // FZUndefineVH placeholder; the three real holders receive the presenter for their
                // actions.
                switch (viewType) {
                    case 1:
                        holder = new FZTopicTopVH(mPresenter);
                        break;
                    case 2:
                        holder = new FZTopicHotVH(mPresenter);
                        break;
                    case 3:
                        holder = new FZTopicDiscussVH(mPresenter);
                        break;
                    default:
                        holder = new FZUndefineVH();
                }
                return holder;
            }

            @Override
            public int getItemViewType(int position) {
                // Maps the item's itemType string to a view type: "HOT", for example, gives 2 and
                // so an FZTopicHotVH. A null item or an unknown type falls back to the base
                // adapter's type.
                FZTopicItemInfo item = getItem(position);
                if (item != null) {
                    switch (item.itemType) {
                        case "HEADER":
                            return 1;
                        case "HOT":
                            return 2;
                        case "DISCUSS":
                            return 3;
                        default:
                            return super.getItemViewType(position);
                    }
                }
                return super.getItemViewType(position);
            }
        };
    }

    @Override
    public BaseViewHolder createViewHolder() {
        // Delegates to createDefaultViewHolder; the rows shown in the list are made by the
        // adapter's createItemViewHolder.
        return createDefaultViewHolder();
    }

    @Override
    public void refreshList() {
        // Rebinds every row, since the presenter may have changed any part of the shared list.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is set before any view setup because createAdapter and the view holders
        // read mPresenter.
        setPresenter(new FZTopicDetailPresenter(getArgument("id"), this));
        View view = inflater.inflate(2131493445, container, false);
        initViews(view);
        setupRecyclerView();
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy; events arrive in onEventReceivered.
        EventBus.getDefault().register(this);
        // autoFillStatusBar uses the bound statusBar field, so it has to come after
        // ButterKnife.bind.
        autoFillStatusBar(statusBar);

        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();

                // Puts the toolbar into the same transparent state that the scroll listener uses
                // when item 0 is fully visible, with the white back icon shown.
                toolsBar.setAlpha(0);
                statusBar.setAlpha(0);
                imgLeftWhite.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });

        mRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // scrollY is a running sum of dy, so it tracks the total offset since the listener
                // was added; scrolling back up lowers it.
                scrollY += dy;
                float progress = getScrollProgress();
                int pos = ((LinearLayoutManager) mRefreshView.getRecyclerView().getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                // header fully visible: hide the toolbar; far enough down: fade it in
                if (pos == 0) {
                    toolsBar.setAlpha(0);
                    statusBar.setAlpha(0);
                    imgLeftWhite.setVisibility(View.VISIBLE);
                } else if (progress > 0.8f) {
                    toolsBar.setAlpha(progress);
                    statusBar.setAlpha(progress);
                    imgLeftWhite.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    public FZBaseViewHolder<FZTopicItemInfo> createDefaultViewHolder() {
        return null;
    }

    @Override
    public void onItemClick(View view, int pos) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings made in onCreateView; after this the bound view fields are null.
        unbinder.unbind();
    }

    @OnClick(2131297885)
    public void onLeftClick(View view) {
        // The back arrow defers to the host activity's back handling.
        getActivity().onBackPressed();
    }

    @OnClick(2131300724)
    public void onPublishPostClick(View view) {
        // Guests go through the login check instead of seeing the publish menu.
        if (FZLoginManager.getInstance().isGuest()) {
            FZLoginManager.getInstance().checkGuestLogin();
        } else {
            showPublishMenu();
        }
    }


    @Subscribe
    public void onEventReceivered(String type) {
        // Every String posted on the bus arrives here, but only the two publish-success actions
        // trigger a reload.
        if (type.equals("com.prilavex.peiyin.ACTION_TRENDS_PUSH_SUC") || type.equals("com.prilavex.peiyin.ACTION_WORKS_PUSH_SUC")) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting waits until touchView has been laid out, so getY returns its real position when
        // the guide popup is placed.
        touchView.post(new Runnable() {
            @Override
            public void run() {
                PopupWindow popupWindow = FZGuidePopWin.create(getContext(), "key_create_trends", 2131231967);
                if (popupWindow != null) {
                    // The popup sits 48dp from the left and 80dp above touchView's top. With
                    // touchView at y=1500px on a 3x-density screen, it is placed at x=144px,
                    // y=1260px.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, FZUtils.dpToPx(getContext(), 48),
                            (int) touchView.getY() - FZUtils.dpToPx(getContext(), 80));
                }
            }
        });
    }

    @Override
    public void showTopicInfo(FZTopicBaseInfo topicInfo) {
        // Kept for showPublishMenu, which passes it to the publish activities.
        this.topicInfo = topicInfo;
        tvTitle.setText(topicInfo.title);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        super.setLoadMoreEnabled(enable);
    }

    private float getScrollProgress() {
        // Progress reaches 1 after 200dp of scroll. On a 3x-density screen maxRange is 600px, so
        // scrollY 300 gives 0.5 and scrollY 720 is capped at 1.
        float maxRange = FZUtils.dpToPx(getContext(), 200) * 1f;
        return Math.min(1f, scrollY * 1f / maxRange);
    }

    /**
     * Accumulated by the onScrolled listener in onCreateView and read only through
     * getScrollProgress.
     */
    int scrollY = 0;

    private void showPublishMenu() {
        // A tap is ignored until showTopicInfo has stored the topic, which both menu items pass
        // on.
        if (topicInfo == null) return;
        View content = LayoutInflater.from(getContext()).inflate(2131493333, null);
        content.setAlpha(0.9f);

        ViewGroup item1 = (ViewGroup) content.findViewById(2131298172);
        ViewGroup item2 = (ViewGroup) content.findViewById(2131298171);

        // Both item listeners capture ch, so each can dismiss the dialog after starting its
        // activity.
        CustomDialogHelper ch = new CustomDialogHelper(getActivity(), 2131886386);
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(FZPushWorksActivity.newIntent(getContext(), topicInfo));
                ch.dismiss();
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(FZPushTrendsActivity.newIntent(getContext(), topicInfo));
                ch.dismiss();
            }
        });
        // The menu spans the full width at a fixed height of 140dp.
        ch.setContent(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FZUtils.dpToPx(getContext(), 140)));
        ch.show();
    }

    public void initViews(View view) {
        // mRefreshView is looked up directly instead of through ButterKnife, because onCreateView
        // calls this before binding.
        mRefreshView = (FZSwipeRefreshRecyclerView) view.findViewById(2131300409);
        // The empty view's retry button calls the base class's reload.
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });

        scrollUtil = new FZRecyclerScrollUtil();
        // This second scroll listener is separate from the toolbar one and forwards every scroll
        // state change and offset to scrollUtil.
        mRefreshView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollUtil.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollUtil.onScrolled(recyclerView);
            }
        });
    }
}
