/*
 * This fragment shows the home feed of followed users as a list, with a friends header on top. The
 * adapter reads the presenter's data list directly and picks a holder for each item from its
 * runtime type. Loading is deferred: the first time the page becomes visible, a guest gets a
 * log-in empty view. Other users get refreshDelayed, which posts a presenter refresh 500 ms later
 * once the view exists, or else sets needRefresh so onStart reloads. Click callbacks from the
 * holders open person, dubbing, birthday, capture or web pages, and report analytics through
 * FZSensorsTrack and YouMengEvent.
 */
package refactor.business.main.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aptintent.lib.AptIntent;

import com.fz.lib.utils.FZUtils;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.advert.AdTrack;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.contact.activity.FZFindFriendActivity;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.main.dynamic.activity.FZBirthDayDetailActivity;
import refactor.business.main.dynamic.activity.FZDynamicCaptureActivity;
import refactor.business.main.home.contract.FZHomeFollowContract;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.business.main.home.view.viewholder.FZHomeFollowAdVH;
import refactor.business.main.home.view.viewholder.FZHomeFollowDubExplainVH;
import refactor.business.main.home.view.viewholder.FZHomeFollowVH;
import refactor.business.main.home.view.viewholder.FZHomeFriendsVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZResourceUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZHomeFollowFragment extends
        FZListDataFragment<FZHomeFollowContract.IPresenter, Object> implements FZHomeFollowContract
        .IView, FZHomeFollowVH.FZHomeFollowVHListener, FZHomeFollowAdVH.adShowListener {
    /**
     * View returned by super.onCreateView. It is the parent passed to advert holders and the view
     * used to post the delayed refresh.
     */
    ViewGroup rootView;
    /**
     * Read by onStart, which refreshes whenever it is true. It is only ever set to true in this
     * class: by refreshDelayed before the view exists, and by the logged-in empty view.
     */
    boolean needRefresh;
    /**
     * Assigned while createAdapter runs, so showFriends must not be called before the adapter is
     * built.
     */
    FZHomeFriendsVH friendsHolder;
    /**
     * Set in onViewCreated. Until then refreshDelayed cannot post on rootView and defers to
     * onStart instead.
     */
    boolean viewCreated;
    /**
     * Lets setUserVisibleHint start the initial load just once.
     */
    boolean firstVisible = true;
    @Override
    public void showFriends(List<FZFriendInfo> friends) {
        friendsHolder.refreshFriends(friends);
    }
    @Override
    public CommonRecyclerAdapter<Object> createAdapter() {
        // Backed by the presenter's own list, so presenter changes appear after
        // notifyDataSetChanged.
        CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(mPresenter
                .getDataList()) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                // Types 1 and 3 both build an advert holder attached to rootView. Type 2 and any
                // unrecognised type build the plain follow holder.
                if (viewType == 1) {
                    return new FZHomeFollowAdVH(rootView,
                            FZHomeFollowFragment
                            .this);
                }
                if (viewType == 2) {
                    return new FZHomeFollowVH(FZHomeFollowFragment
                            .this);
                }
                if (viewType == 3) {
                    return new FZHomeFollowAdVH(rootView,
                            FZHomeFollowFragment
                            .this);
                }
                if (viewType == 4) {
                    return new FZHomeFollowDubExplainVH<>();
                }
                return new FZHomeFollowVH(FZHomeFollowFragment.this);
            }
            // 1: advert, 2: followed feed, 4: dubbing explain
            @Override
            public int getItemViewType(int position) {
                // For example, an FZHomeFollow with adv set gives 1 and one with adv null gives 2.
                // A ViewGroup item also gives 1, and a dub explain bean gives 4. A null item or
                // any other type falls through to super.
                if (mAdapter.getItem(position) != null) {
                    Object item = mAdapter.getItem(position);
                    if (item instanceof FZHomeFollow) {
                        if (((FZHomeFollow) item).adv != null) {
                            return 1;
                        } else {
                            return 2;
                        }
                    } else if (item instanceof ViewGroup) {
                        return 1;
                    } else if (item instanceof FZHomeFollowDubExplainVH.HomeFollowDubExplain) {
                        return 4;
                    }
                }
                return super.getItemViewType(position);
            }
        };
        // The header is added once per adapter, and the inline assignment keeps the reference that
        // showFriends uses.
        adapter.addHeader(friendsHolder = new FZHomeFriendsVH());
        return adapter;

    }

    @Override
    public BaseViewHolder createViewHolder() {
        return createDefaultViewHolder();
    }

    public void showLoadError() {
        showToast(2131821500);
    }
    /**
     * The guest check runs when the Runnable fires, not when it is posted, so logging in or out
     * during the 500 ms changes the outcome.
     */
    public void refreshDelayed() {
        if (viewCreated) {
            rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (FZLoginManager.getInstance().isGuest()) {
                        showEmptyView();
                    } else {
                        mPresenter.refresh();
                    }
                }
            }, 500);
        } else {
            // No view yet to post on, so onStart performs the refresh instead.
            needRefresh = true;
        }
    }
    /**
     * A guest only gets the title changed. A logged-in user gets an image, a description and a
     * button that opens friend search. Setting needRefresh makes the next onStart reload, for
     * example after returning from that search.
     */
    public void showEmptyView() {
        if (FZLoginManager.getInstance().isGuest()) {
            if (mRefreshView != null) {
                mRefreshView.getEmptyView().setEmptyTitle("没有登录,点击登录");
            }
        } else {
            if (mRefreshView != null) {
                needRefresh = true;
                FZEmptyView emptyView = (FZEmptyView) mRefreshView.getEmptyView();
                emptyView.setEmptyImage(2131232001);
                emptyView.setEmptyDescription("关注你的好友,让这里都是你想看的");
                emptyView.setRetryButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is started from the application's current activity rather
                        // than mActivity.
                        IShowDubbingApplication.getInstance().getCurrentActivity().startActivity(
                                FZFindFriendActivity.createIntent(IShowDubbingApplication.getInstance()
                                        .getCurrentActivity()));
                    }
                }, "发现更多好友");
            }
        }
    }

    @Override
    public void onDataError() {
        showToast(2131821501);
        // Redraws so the holders reflect the presenter's list after the failure.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSupportSuccess() {
        // The presenter has already marked the item supported; redraw it.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAvatarClick(FZHomeFollow homeFollow) {
        // An item without feeds is treated as an advert and opened from adv's url and title.
        if (homeFollow.feeds != null) {
            startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(mActivity,
                    homeFollow.feeds.uid));
            YouMengEvent.trackSimpleEvent("home_my_follow_avatar");
        } else {
            startActivity(WebViewActivity.createIntent(mActivity, homeFollow.adv.url,
                    homeFollow.adv.title));
        }
        // Any exception from the analytics call is swallowed, so it cannot escape the click
        // handler after navigation has already started.
        try {
            FZSensorsTrack.trackEventWithPairs("Producer_Follow_click",
                    "click_type", "用户头像");
        } catch (Exception e) {
            //i do nothing
        }
        // Returns without tracking for advert items, since it needs feeds.
        trackUserClick(homeFollow);

    }

    @Override
    public void onSupportClick(FZHomeFollow homeFollow) {
        // A like is only sent when the item is not yet supported, but the click is tracked every
        // time.
        if (!homeFollow.feeds.info.isSupport()) {
            mPresenter.like(homeFollow);
        }
        trackFollowClick("点赞");
    }

    @Override
    public void onAdShow(FZAdvertBean advert) {
        // Impressions and clicks go through the same presenter call and differ only in the action
        // string.
        mPresenter.seeAdvertInfo(advert, "shows ");
    }

    @Override
    public void onAdClick(FZAdvertBean advert) {
        mPresenter.seeAdvertInfo(advert, "views");
        AdTrack.trackAdClick("关注", advert.title, advert.id, advert.place);
    }

    @Override
    public void onCommentClick(FZHomeFollow homeFollow) {
        trackFollowClick("评论");
        // A comment tap opens the same detail page as tapping the item itself.
        onFollowClick(homeFollow);
    }

    @Override
    public void onNotInterested(FZHomeFollow homeFollow, int position) {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Only follow items and dub explain beans react. ViewGroup items and other objects are
        // ignored.
        Object obj = mAdapter.getItem(position);
        if (obj instanceof FZHomeFollow) {
            onFollowClick((FZHomeFollow) obj);
        } else if (obj instanceof FZHomeFollowDubExplainVH.HomeFollowDubExplain) {
            FZHomeFollowDubExplainVH.HomeFollowDubExplain dubExplainBean
                    = (FZHomeFollowDubExplainVH.HomeFollowDubExplain) obj;
            mActivity.startActivity(AptIntent.create(FZIntentCreator.class)
                    .fmCourseDetailActivity(mActivity, dubExplainBean.getId()));
        }
    }
    private void onFollowClick(FZHomeFollow homeFollow) {
        if (homeFollow.feeds != null) {
            // Dispatches on the feed type. "show" opens either the second-study flow or the
            // dubbing page. "birdthday" opens the birthday detail for the feed's uid. Any other
            // type opens the capture page for share_url.
            switch (homeFollow.feeds.type) {
                case "show":
                    if (homeFollow.feeds.info.isSecondStudy()) {
                        ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().navigateByPath
                                ("/serviceSecondStudy/secondStudy");
                        // If the router finds no service, nothing opens, but the tracking below
                        // still runs.
                        if (service != null) {
                            service.saveShareLink(String.valueOf(homeFollow.feeds.info.show_id));
                        }
                    } else {
                        Intent intent = FZShowDubActivity.newIntent(homeFollow.feeds.info.show_id);
                        // Tags the dubbing page with its entry source.
                        intent.putExtra("from", "关注");
                        mActivity.startActivity(intent);
                    }
                    YouMengEvent.trackEventWithParam("home_new_dubbing_more", "Tap",
                            "video");
                    FZSensorsTrack.setTrackSource("关注");
                    trackShowClick(homeFollow);
                    break;
                case "birdthday":
                    mActivity.startActivity(FZBirthDayDetailActivity.newIntent
                            (mActivity, homeFollow.feeds.uid));
                    break;
                default:
                    mActivity.startActivity(FZDynamicCaptureActivity.newIntent(mActivity,
                            homeFollow.feeds.info.share_url));
                    break;

            }
            YouMengEvent.trackSimpleEvent("home_my_follow_details");
        } else {
            mActivity.startActivity(WebViewActivity.createIntent(mActivity, homeFollow.adv.url, homeFollow
                    .adv.title));
        }
        try {
            FZSensorsTrack.trackEventWithPairs("Producer_Follow_click",
                    "click_type", "作品封面");
        } catch (Exception e) {
            //i do nothing
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final
    Bundle savedInstanceState) {
        // mRefreshView is only touched after super.onCreateView has built the view.
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        mPresenter.getContext(mActivity);
        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(FZResourceUtils.getColor(2131100200));
        mRefreshView.getEmptyView().setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkGuestLogin returning true stops the retry, so only logged-in users trigger
                // a refresh.
                if (FZLoginManager.getInstance().checkGuestLogin()) {
                    return;
                }
                mPresenter.refresh();
            }
        });
        return rootView;
    }

    public FZBaseViewHolder<Object> createDefaultViewHolder() {
        // Also serves as the holder for view type 2 and unknown types in createAdapter.
        return new FZHomeFollowVH(FZHomeFollowFragment.this);
    }
    @Override
    public void onLogOutSuccess() {
        super.onLogOutSuccess();
        // The guest empty view is shown only if the logout actually left a guest session.
        if (FZLoginManager.getInstance().isGuest()) {
            showEmptyView();
        }
    }
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        // A login reloads right away, without the 500 ms delay used for the first load.
        mPresenter.refresh();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (needRefresh) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Later visibility changes do not reload. From then on refreshing depends on needRefresh,
        // login and retry.
        if (isVisibleToUser && firstVisible) {
            firstVisible = false;
            if (FZLoginManager.getInstance().isGuest()) {
                showEmptyView();
            } else {
                refreshDelayed();
            }
        }
    }
    private void trackFollowClick(String element) {
        Map<String, Object> pairs = new HashMap<>();
        // The element string tells which control was tapped, such as the like or the comment
        // button.
        pairs.put("click_location", element);
        FZSensorsTrack.trackEventMap("home_page_follow_click", pairs);
    }

    private void trackUserClick(FZHomeFollow homeFollow) {
        if (homeFollow.feeds == null) {
            return;
        }
        Map<String, Object> pairs = new HashMap<>();
        pairs.put("click_location", "列表头像昵称");
        // VIP and SVIP together give "SVIP", VIP alone gives "VIP", and everyone else keeps the
        // default value.
        String userType = "非会员";
        if (homeFollow.feeds.isVip()) {
            if (homeFollow.feeds.isSVip()) {
                userType = "SVIP";
            } else {
                userType = "VIP";
            }
        }
        pairs.put("user_vip_type", userType);
        pairs.put("qpy_user_id", homeFollow.feeds.uid);
        FZSensorsTrack.trackEventMap("home_page_follow_user_click", pairs);
    }


    private void trackShowClick(FZHomeFollow homeFollow) {
        Map<String, Object> pairs = new HashMap<>();
        // Falls back to a fixed label when FZHomeFragment.pageFrom is null or empty.
        if (FZUtils.isNullOrEmpty(FZHomeFragment.pageFrom)) {
            pairs.put("page_from", "关注tab点击");
        } else {
            pairs.put("page_from", FZHomeFragment.pageFrom);
        }
        pairs.put("nterbehavior", "点击");
        pairs.put("qpy_user_id", homeFollow.feeds.uid);
        pairs.put("show_id", homeFollow.feeds.info.show_id);
        pairs.put("show_title", homeFollow.feeds.info.title);
        FZSensorsTrack.trackEventMap("home_page_follow_show", pairs);
    }

}
