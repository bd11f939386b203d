/*
 * Shows the home "hot" list of dubbing shows and ad entries in a refreshing RecyclerView. It plays
 * one item's video at a time in a single shared FZVideoView laid over the list. playVideo records
 * the tapped item view and its window position. The scroll listener then keeps the overlay aligned
 * with that item and calls initJoinPoints to stop playback once the item leaves the visible band
 * measured in onGlobalLayout. For ad entries, playingBean is set so notifyAdState can pass start,
 * pause and resume to the ad's delegate, and VideoAdManager decides on scroll and resume when
 * scheduleAdvertShow may start an ad after a half-second delay.
 */
package refactor.business.main.home.view;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.welvonor.publicutils.ThirdPartyAppChecker;
import com.prilavex.peiyin.Analytics;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.BitmapUtils;
import com.prilavex.peiyin.util.ShareDialog;
import com.brivirix.loginshare.entity.ShareEntity;

import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.loveReport.LoveReportManager;
import refactor.business.main.home.contract.FZHomeHotContract;
import refactor.business.main.home.model.bean.FZHomeHotBean;
import refactor.business.main.home.view.viewholder.FZHomeFriendsVH;
import refactor.business.main.home.view.viewholder.FZHomeHotAdVH;
import refactor.business.main.home.view.viewholder.FZHomeHotVH;
import refactor.common.base.FZListDateFragment;
import refactor.common.baseUi.BaseItemHolderFactory;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.utils.ResUtils;
import refactor.common.utils.ScreenUtils;
import refactor.common.utils.StatusBarUtils;
import refactor.thirdParty.Logger;
import refactor.thirdParty.advert.VideoAdManager;
import refactor.thirdParty.stat.RecommendTrace;
import refactor.thirdParty.stat.SensorsTracker;

/**
 * 首页热门Frag
 */

public class FZHomeHotFragment extends FZListDateFragment<FZHomeHotContract.IPresenter, FZHomeHotBean>
        implements ViewTreeObserver.OnGlobalLayoutListener, FZHomeHotContract.IView, FZHomeHotVH.HotItemListener, FZVideoView.CallBack {

    /**
     * Container returned by the base class; it gets the top padding, a divider line and the
     * overlay video view, and its size drives the offsets computed in onGlobalLayout.
     */
    ViewGroup rootView;
    /**
     * Guards loadDataFrist so the first load runs only the first time the fragment becomes visible
     * to the user.
     */
    boolean firstLoad = true;
    RecyclerView recyclerView;
    /**
     * Built in createAdapter over the presenter's own data list, so presenter-side list changes
     * appear after a notify call.
     */
    public com.e.a.c<FZHomeHotBean> adapter2;
    LinearLayoutManager layoutManager;

    //视频
    FZVideoView videoView;
    /**
     * Holds the last dialog built for a dubbing show; ad shares use a local dialog instead.
     */
    ShareDialog shareDialog;
    /**
     * Window y where list content starts, subtracted from an item's window y to get the overlay's
     * top margin; stays 0 until onGlobalLayout runs.
     */
    int toolbarOffset;
    /**
     * Height of the list area below the toolbar: a root height of 1920 px with toolbarOffset 200
     * gives 1720, and an item whose top reaches 1720 counts as off screen.
     */
    int visibleHeight;
    View playingItemView;//正在播放中的列表Item
    /**
     * -1 means no position recorded yet; it is reset on each new play and after a stop, so a stale
     * 0 cannot trigger the fast-scroll stop.
     */
    int lastItemY = -1;
    FZHomeFriendsVH friendsVH;
    /**
     * Non-null only while an ad entry plays, because dubbing plays set it to null; notifyAdState
     * reports nothing when it is null.
     */
    FZHomeHotBean playingBean;
    /**
     * True from the start of a configuration change until 500 ms later, so that scroll callbacks
     * fired by the relayout do not stop the video.
     */
    boolean orientationChanging = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);

        int topOffset;
        // From API 19 the status bar height is added to the toolbar height, so the padding set
        // below pushes the list under both bars.
        if (Build.VERSION.SDK_INT >= 19) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
            topOffset = statusBarHeight + getResources().getDimensionPixelOffset(R.dimen.height_toolbar);
        } else {
            topOffset = getResources().getDimensionPixelOffset(R.dimen.height_toolbar);
        }
        rootView.setBackgroundColor(Color.WHITE);
        // Measures toolbarOffset and visibleHeight after the first layout, when rootView has a
        // real height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        rootView.setPadding(0, topOffset, 0, 0);
        // One-pixel divider at the top of the padded area.
        View line = new View(mActivity);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.line_public));
        rootView.addView(line);

        mRefreshView.getSwipeRefreshLayout().setBackgroundColor(ResUtils.getColor(R.color.c9));
        recyclerView = mRefreshView.getRecyclerView();
        recyclerView.setHasFixedSize(true);
        // The cast assumes the refresh view's list uses a LinearLayoutManager, which is later
        // queried for visible positions and passed to VideoAdManager.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracking only runs while an item is playing, and it is skipped during rotation.
                if (playingItemView != null && !orientationChanging) {
                    int[] loc = new int[2];
                    playingItemView.getLocationInWindow(loc);
                    if (lastItemY == 0 && loc[1] == 0) {//两个都是0时，用于快速滑动时，披露不到
                        initJoinPoints();
                        notifyAdState("pause");
                        return;
                    }
                    lastItemY = loc[1];
                    // Example: an item at window y 500 with toolbarOffset 200 gives magin 300, so
                    // the video is drawn 300 px below the top of the list.
                    int magin = loc[1] - toolbarOffset;
                    videoView.setVisibleTopMagin(magin);
                    // minValue is the bottom of the video band and maxValue its top. Playback
                    // stops when the bottom reaches 0 (the band has scrolled above the list) or
                    // the top reaches visibleHeight (it is below the list).
                    int minValue = FZVideoView.VISIBLE_HEIGHT + magin;
                    int maxValue = magin;
                    if (minValue <= 0 || maxValue >= visibleHeight) {
                        initJoinPoints();
                        notifyAdState("pause");
                    }
                }
                // The ad check runs only when the manager judges the scroll far enough and the
                // player is absent or reports a state other than 1, 2 or 3.
                if (VideoAdManager.getInstance().isScrollEnough(dy) && (videoView.player == null || (videoView.player.getState() != 3 && videoView.player.getState() != 1 && videoView.player.getState() != 2))) {
                    VideoAdManager.getInstance().checkOnScroll(layoutManager, FZHomeHotFragment.this);
                }
            }
        });
        // Added after the list so the overlay is drawn above the items.
        addVideoView(rootView);
        return rootView;
    }

    @Override
    protected com.e.a.c<FZHomeHotBean> createAdapter() {
        adapter2 = new com.e.a.c<FZHomeHotBean>(mPresenter.getDataList()) {
            @Override
            public int getItemViewType(int position) {
                // View type 1 is used for beans carrying an adv and 2 for every other bean; a null
                // bean falls back to the default type.
                if (adapter2.c(position) != null) {
                    FZHomeHotBean bean = c(position);
                    if (bean != null) {
                        return bean.adv != null ? 1 : 2;
                    }
                    return super.getItemViewType(position);
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public com.e.a.a_2<FZHomeHotBean> b(int viewType) {
                // Any type other than 1 gets the normal hot-item holder.
                if (viewType == 1) {
                    return new FZHomeHotAdVH(FZHomeHotFragment.this, rootView);
                }
                if (viewType == 2) {
                    return new FZHomeHotVH(FZHomeHotFragment.this);
                }
                return new FZHomeHotVH(FZHomeHotFragment.this);
            }
        };
        // Kept in a field so showFriends can later push the presenter's friend list into this
        // header holder.
        friendsVH = new FZHomeFriendsVH(true);
        adapter2.a(friendsVH);
        return adapter2;
    }

    private void addVideoView(ViewGroup recyclerView) {
        videoView = new FZVideoView(mActivity);
        videoView.setCallBack(this);
        // Starts hidden, is twice the screen height tall, and has its visible band set to
        // VISIBLE_HEIGHT, which the scroll listener also uses for its bounds check.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mActivity) * 2);
        videoView.setLayoutParams(layoutParams);
        videoView.setVisibleHeight(FZVideoView.VISIBLE_HEIGHT);
        videoView.setVisibility(View.GONE);
        videoView.setFitsSystem(true);
        recyclerView.addView(videoView);
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected BaseItemHolderFactory<FZHomeHotBean> createItemHolderFactory() {
        // Returns null because item holders are created by the adapter's b override in
        // createAdapter.
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call loads data; later visibility changes do not reload it.
        if (isVisibleToUser) {
            if (firstLoad) {
                mPresenter.loadDataFrist();
                firstLoad = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the ad manager re-check the visible items for an ad slot on each resume.
        VideoAdManager.getInstance().checkOnResume(layoutManager, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player first; initJoinPoints then stops it and releases the playing item.
        if (videoView != null) {
            videoView.pause();
        }
        initJoinPoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    public void setVideoAdEnabled(boolean videoAdEnabled) {
        // Gates scheduleAdvertShow both before posting and again inside the delayed run.
        this.videoAdEnabled = videoAdEnabled;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Set before super so that scroll events from the layout change are ignored.
        orientationChanging = true;
        super.onConfigurationChanged(newConfig);
        // Landscape hides the list and top bar item 101 so only the video shows; portrait restores
        // both.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoView != null) {
                videoView.getTopActionBar().hideItem(101);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            if (videoView != null) {
                videoView.getTopActionBar().showItem(101);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        if (videoView != null) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    orientationChanging = false;
                }
            }, 500);
        }
    }

    @Override
    public void onGlobalLayout() {
        try {
            int[] toolbarPosition = new int[2];
            rootView.getLocationInWindow(toolbarPosition);
            // Always adds the status bar height here, whatever the API level.
            toolbarOffset = getResources().getDimensionPixelOffset(R.dimen.height_toolbar)
                    + StatusBarUtils.getStatusBarHeight(mActivity);
            visibleHeight = rootView.getHeight() - toolbarOffset;
            // Removes itself after one successful pass so the offsets are computed once; before
            // API 16 only removeGlobalOnLayoutListener exists. If an exception is thrown first,
            // the listener stays registered and runs again on the next layout.
            if (Build.VERSION.SDK_INT >= 16) {
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showFriends(List<FZFriendInfo> friendsList) {
        friendsVH.setFriends(friendsList);
    }

    @Override
    public void playVideo(FZHomeHotBean bean, View itemView, int position) {
        // The analytics event is always sent, but the tracker call carries show fields and so runs
        // only for dubbing items.
        Analytics.onEvent("home_hot_dubbing_play");
        if (bean.shows != null) {
            SensorsTracker.track("hot_play",
                    "show_id", "" + bean.shows.id,
                    "video_title", bean.shows.course_title,
                    "author_id", "" + bean.shows.uid,
                    "video_index", position);
        }
        // Re-enables the previous item's play button before switching to the new item.
        if (playingItemView != null) {
            if (playingItemView.findViewById(R.id.hotItem_play) != null) {
                playingItemView.findViewById(R.id.hotItem_play).setEnabled(true);
            }
        }
        playingItemView = itemView;
        lastItemY = -1;
        if (playingItemView.findViewById(R.id.hotItem_play) != null) {
            playingItemView.findViewById(R.id.hotItem_play).setEnabled(false);
        }
        int[] loc = new int[2];
        playingItemView.getLocationInWindow(loc);
        // Expects the bean to carry either shows or adv; the title comes from whichever is set.
        videoView.setVideoTitle(bean.shows != null ? bean.shows.course_title : bean.adv.title);
        if (bean.shows != null) {//配音
            playingBean = null;
            // The dubbing video goes through the app's proxy URL, and loc[1] - toolbarOffset lines
            // the overlay up with the tapped item.
            videoView.play(IShowDubbingApplication.getProxy(mActivity).getProxyUrl(bean.shows.video, false),
                    null, loc[1] - toolbarOffset, bean.shows.pic);
            Logger.log(getClass().getSimpleName(), "url:" + bean.shows.video);
            videoView.setVip(bean.shows.isVipCourse());
            videoView.setSeekBarEnable(true);
            // The play counts as a recommendation only when request_id is non-null and not "0";
            // for "0" the scene is "detail".
            boolean isRecommendCourse = !(bean.shows.request_id == null || bean.shows.request_id.equals("0"));

            String mSceneName = isRecommendCourse ? "rec_click" : "detail";
            LoveReportManager.getInstance().report(
                    bean.shows,
                    mSceneName,
                    new RecommendTrace(
                            bean.shows.request_id,
                            bean.shows.exp_id,
                            bean.shows.strategy_id,
                            bean.shows.retrieve_id,
                            0));
        } else {//广告贴片
            // For an ad, playingBean is set before notifyAdState so the "start" event reaches the
            // ad's delegate. Seeking is off, and the presenter is told the ad was seen.
            videoView.setSeekBarEnable(false);
            playingBean = bean;
            notifyAdState("start");
            videoView.play(bean.adv.video_url, null, loc[1] - toolbarOffset, bean.adv.pic);
            mPresenter.seeAdvertInfo(bean);
            Logger.log(getClass().getSimpleName(), "url:" + bean.adv.video_url);
            videoView.setVip(false);
        }
    }

    @Override
    public void onAvatarClick(FZHomeHotBean bean) {
        if (bean.shows != null) {
            // Opens the profile only when the avatar belongs to another user.
            if (getCurrentUser().uid != bean.shows.uid) {
                startActivity(b.a.a_2.a(FZIntentCreator.class).personHomeActivity(mActivity, bean.shows.uid + ""));
                Analytics.onEvent("home_hot_dubbing_avatar");
            }
        } else {
            startActivity(WebViewActivity.createIntent(mActivity, bean.adv.url, bean.adv.title));
        }
    }

    @Override
    public void autoPlay(final FZHomeHotBean bean) {
        if (recyclerView != null) {
            // After 500 ms it uses the view at adapter position 1 and that view's second child as
            // the item, passing 0 as the position.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewGroup itemView2 = (ViewGroup) layoutManager.findViewByPosition(1);
                        playVideo(bean, itemView2.getChildAt(1), 0);
                    } catch (Exception e) {
                        //防止首页参与数量不足，崩溃
                    }

                }
            }, 500);
        }
    }

    @Override
    public void onDetailsClick(FZHomeHotBean bean) {
        if (bean.shows != null) {
            // Cooperation shows open the cooperation screen with the show id as a string, and
            // other shows open the show detail screen.
            if (bean.shows.isCooperation()) {
                startActivity(b.a.a_2.a(FZIntentCreator.class).cooperationActivity(mActivity, String.valueOf(bean.shows.id), "other_show"));
            } else {
                startActivity(FZShowDubActivity.createIntent(bean.shows.id));
            }
            Analytics.onEvent("home_hot_dubbing_details");
            LoveReportManager.getInstance().report(new RecommendTrace(bean.shows.request_id, bean.shows.exp_id, bean.shows.strategy_id, bean.shows.retrieve_id, 0),
                    bean.shows.id + "", "show");
            SensorsTracker.track("热门");
        } else {
            startActivity(WebViewActivity.createIntent(mActivity, bean.adv.url, bean.adv.title));
        }
    }

    @Override
    public void onItemShown(FZHomeHotBean item, int position) {

    }

    @Override
    public void onItemChildClick(View v, int position) {

    }

    @Override
    public void onFollowClicked(FZHomeHotBean item) {
        // Marks the item as followed locally and redraws the whole list before the presenter sends
        // the request.
        item.shows.is_following = 1;
        item.shows.showFollowed = true;
        adapter2.notifyDataSetChanged();
        mPresenter.onFollowClick(item);
        FZHomeHotBean.FZhomeHotShowBean shows = item.shows;
        if (shows != null) {
            String followedType = "";
            // A non-empty dav takes priority over is_talent; when neither applies, the type is an
            // empty string.
            if (!TextUtils.isEmpty(shows.dav)) {
                followedType = "大V";
            } else if (shows.is_talent > 0) {
                followedType = "达人";
            }
            SensorsTracker.track("follow",
                    "follow_source", "热门TAB推荐",
                    "followed_id", shows.uid + "",
                    "followed_name", shows.nickname,
                    "followed_type", followedType);
        }
    }

    /**
     * 控制开关
     */
    boolean videoAdEnabled;

    /**
     * Plays an ad only when the switch is on and the checker reports the app is available;
     * otherwise the pending flag is cleared at once. After 500 ms it clears pending again and
     * re-checks the switch and player state. It plays only if the position is still visible:
     * position 5 with a visible range of 3–7 plays, while 9 is skipped. Any error clears the
     * ad-playing flag.
     */
    public void scheduleAdvertShow(final FZHomeHotBean bean, final View itemView, final int position) {
        //中间还有半秒
        if (videoAdEnabled && ThirdPartyAppChecker.getInstance(mActivity).isAvailable()) {
            videoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoAdManager.getInstance().setAdPending(false);
                        if (videoAdEnabled && (videoView.player == null || (videoView.player.getState() != 3 && videoView.player.getState() != 1 && videoView.player.getState() != 2))) {
                            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                            if (position >= firstVisibleItemPosition && position <= lastVisibleItemPosition) {
                                VideoAdManager.getInstance().setAdPlaying(true);
                                playVideo(bean, itemView, position);
                            }
                        }
                    } catch (Exception e) {
                        VideoAdManager.getInstance().setAdPlaying(false);
                        Logger.log(getClass().getSimpleName(), "onVideoAdvertShow-error: " + e.getMessage());
                    }
                }
            }, 500);
        } else {
            VideoAdManager.getInstance().setAdPending(false);
        }
    }

    @Override
    public void reportAdEvent(String show_id) {
        // Shows the id as a toast, then stops the current playback.
        FZToast.show(mActivity, show_id);
        initJoinPoints();
    }

    @Override
    public void onVideoStateChanged(int videoState) {
        // State 4 reports pause and state 3 reports resume; both reach the ad only while
        // playingBean is set.
        if (videoState == 4) {
            notifyAdState("pause");
        }
        if (videoState == 3) {
            notifyAdState("resume");
        }
    }

    @Override
    public void onVideoBuffer(int code) {

    }

    private void notifyAdState(String flag) {
        try {
            if (playingBean != null) {
                playingBean.adDelegate.reportEvent(flag);
            }
        } catch (Exception e) {
            //广告状态上报失败不影响播放
        }
    }

    /**
     * Always clears the manager's ad-playing flag. It stops the video only when the overlay is
     * visible and an item is set, then re-enables that item's play button and clears the item and
     * lastItemY. It does not clear playingBean.
     */
    public void initJoinPoints() {
        VideoAdManager.getInstance().setAdPlaying(false);
        if (videoView != null && videoView.getVisibility() == View.VISIBLE && playingItemView != null) {
            if (playingItemView.findViewById(R.id.hotItem_play) != null) {
                playingItemView.findViewById(R.id.hotItem_play).setEnabled(true);
            }
            playingItemView = null;
            lastItemY = -1;
            videoView.stop();
        }
    }

    public boolean handleBackPressed() {
        // In full screen it requests portrait and returns false; in any other screen type it
        // returns true.
        if (videoView != null && videoView.getScreenType() == FZVideoView.SCREEN_TYPE_FULL) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void share(final FZHomeHotBean bean, ImageView bitmap) {
        // The avatar bitmap is taken from the image view's current drawable and shared by both
        // branches.
        final Bitmap avatarBmp = BitmapUtils.drawableToBitmap(bitmap.getDrawable());
        if (bean.shows != null) {
            final ShareEntity shareEntity = new ShareEntity();
            shareEntity.avatarUrl = bean.shows.pic;
            shareEntity.avatarBitmap = avatarBmp;
            shareEntity.title = getResources().getString(R.string.title_for_film);
            // Default text for the dialog, built from string resources around the user's nickname
            // and the course title.
            shareEntity.text = getResources().getString(R.string.text_my_share) + bean.shows.nickname
                    + getResources().getString(R.string.text_peiyinde)
                    + '《' + bean.shows.course_title
                    + getResources().getString(R.string.text_prodouct_left);
            shareEntity.webUrl = bean.shows.share_url;
            shareDialog = new ShareDialog(mActivity, shareEntity,
                    DubbingArt.newDubbingArtByFZHomeHotBean(bean));
            shareDialog.setShareEnabled(true);
            String pageName = "user_interface_share";
            shareDialog.setPageName(pageName);
            shareDialog.setShareSource("D");
            shareDialog.setOnShareClickListener(new ShareDialog.OnShareClickListener() {
                @Override
                public void onClick(int which) {
                    // Before sharing, choices 0 and 2 get one title and text pair, and 1, 3 and 4
                    // get another, both built from the nickname and course title. Any other value
                    // keeps the defaults set above.
                    switch (which) {
                        case 0:
                        case 2:
                            shareEntity.title = getString(R.string.text_share_other_dubbing_wechat_title,
                                    bean.shows.nickname, bean.shows.course_title);
                            shareEntity.text = getString(R.string.text_share_qq_wechat_content);
                            break;
                        case 1:
                        case 3:
                        case 4:
                            shareEntity.title = getResources().getString(R.string.title_for_film);
                            shareEntity.text = getString(R.string.text_my_dub_work,
                                    bean.shows.nickname, bean.shows.course_title);
                            break;
                        default:
                    }
                }
            });
            shareDialog.show();
            LoveReportManager.getInstance().report(bean.shows, "share");
        } else if (bean.adv != null) {
            // Ad shares use a local dialog with no click listener, so their title and text stay
            // fixed.
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.avatarUrl = bean.adv.logo_pic;
            shareEntity.avatarBitmap = avatarBmp;
            shareEntity.webUrl = bean.adv.url;
            shareEntity.text = bean.adv.title;
            shareEntity.title = bean.adv.sub_title;
            ShareDialog adShareDialog = new ShareDialog(mActivity, shareEntity);
            adShareDialog.setShareEnabled(true);
            adShareDialog.show();
        }
        // Logged on every call, including when the bean has neither shows nor adv.
        Analytics.onEvent("home_hot_dubbing_share");
    }
}
