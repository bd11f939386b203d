/*
 * Runs the TV course detail screen. It is a comment-list fragment with a video player holder on
 * top and an episode header above the comments, and it serves as the view for a presenter that
 * holds the loaded TV and the current episode. When the presenter reports its data, the fragment
 * sends the current episode through playVideo. That method either shows a purchase layout or
 * starts playback, saves history and tracks analytics. Callbacks from the header, the player and
 * the bottom bar come back here to switch episodes, share, subscribe, comment or pay. The pay
 * result marks episodes bought and replays the current one. onCreateView must run before the
 * callbacks, because most of them use the holders it creates.
 */
package refactor.business.recordCourse.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.commentDetail.CommentType;
import refactor.business.commonPay.base.BasePayActivity;
import refactor.business.commonPay.base.PayDetail;
import refactor.business.commonPay.coupon.FZCoupon;
import refactor.business.event.FZEventGetCouponSuc;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.model.FZUser;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.recordCourse.activity.FZTVRecommendActivity;
import refactor.business.recordCourse.activity.FZTVSelectionsActivity;
import refactor.business.recordCourse.contract.FZTVDetailContract;
import refactor.business.recordCourse.model.bean.FZTV;
import refactor.business.recordCourse.model.bean.FZTVVideo;
import refactor.business.recordCourse.model.bean.FZVideoHistory;
import refactor.business.recordCourse.view.viewHolder.FZTVDetailHeaderVH;
import refactor.business.recordCourse.view.viewHolder.FZTVDetailInfoVH;
import refactor.business.recordCourse.view.viewHolder.FZTVDetailVideoVH;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.comment.view.FZBaseCommentFragment;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Implements the contract view and the header and video holder listener interfaces, so those
 * holders call straight back into this fragment.
 */
public class FZTVDetailFragment extends FZBaseCommentFragment<FZTVDetailContract.IPresenter>
        implements FZTVDetailContract.IView, FZTVDetailHeaderVH.RecordCourseDetailHeaderListener, FZTVDetailVideoVH.TVDetailVideoListener {
    /**
     * Robust patch hook read by every PatchProxy.proxy check below. When a check reports
     * isSupported, the method body is skipped, and the patch's result is returned where the method
     * returns a value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Player holder created in onCreateView and added as the top holder. Later methods use it
     * without a null check.
     */
    FZTVDetailVideoVH videoHolder;
    /**
     * Episode list and coupon header, also created in onCreateView.
     */
    FZTVDetailHeaderVH headerHolder;
    /**
     * Purchase info panel, created on the first buy click and reused after that.
     */
    FZTVDetailInfoVH infoHolder;

    /**
     * Wall-clock millis when a free, unbought episode last started playing. 0 means no such play,
     * and onDestroyView uses that to decide whether to report free viewing.
     */
    private long freeStartTime;


    @Override
    public void onShare() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43686, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // There is nothing to share until the presenter has loaded a TV.
        if (mPresenter.getTV() == null) {
            return;
        }
        FZTV data = mPresenter.getTV();
        // The share entity fills the share dialog. The group share info repeats the same title,
        // description and picture, and adds type 13 and the TV id as a string.
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.imageUrl = data.share_pic;
        shareEntity.title = data.share_title;
        shareEntity.summary = data.share_description;
        shareEntity.targetUrl = data.share_url;
        FZGroupShareInfo shareInfo = new FZGroupShareInfo();
        shareInfo.type = 13;
        shareInfo.title = data.share_title;
        shareInfo.content = data.share_description;
        shareInfo.picture = data.share_pic;
        shareInfo.id = data.id + "";
        new ShareUtils(mActivity, shareEntity, shareInfo).showShareDialog();
    }

    @Override
    public void onSub() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base onSub runs first. The tracking after it dereferences getTV() with no null
        // check, so a TV must already be loaded.
        super.onSub();
        FZSensorsTrack.trackEventWithPairs("course_subscribe",
                "course_type", "TV",
                "course_id", mPresenter.getTV().id + "",
                "course_name", mPresenter.getTV().title + "",
                "course_price_new", mPresenter.getTV().record_price,
                "course_vip_price_new", mPresenter.getTV().record_vip_price,
                "course_present_price_new", mPresenter.getTV().record_price,
                "course_vip_price_new", mPresenter.getTV().record_vip_price,
                "is_free", mPresenter.getTV().isFree(),
                "course_count", mPresenter.getTV().eps
        );
    }

    @Override
    public void onBuyClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43667, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The panel is inflated into contentView only once, then rebound to the current TV and
        // shown on every click.
        if (infoHolder == null) {
            infoHolder = new FZTVDetailInfoVH();
            infoHolder.inflateView(contentView);
        }
        infoHolder.bindData(mPresenter.getTV(), 0);
        infoHolder.showView();
    }

    @Override
    public void onVideoSelected(FZTVVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 43664, new Class[]{FZTVVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The episode is played first and then recorded as current. onPlayStateChanged and onSeek
        // later work through getCurrentVideo.
        playVideo(video);
        mPresenter.setCurrentVideo(video);
    }


    @Override
    public void onCollect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCollect();
        mPresenter.getTV().isCollect();
    }

    /**
     * Releases the previous playback and then decides whether this episode may play. It may if it
     * is bought, needs no purchase, is free, or if the user meets the TV's is_vip level: 1 accepts
     * VIP or super VIP, 2 accepts only super VIP, any other value accepts no one. If none of these
     * holds, only the buy layout is shown. Example: is_vip 2, the user is VIP but not super VIP,
     * and the episode is paid and unbought, so the buy layout appears.
     */
    public void playVideo(FZTVVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 43663, new Class[]{FZTVVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The release happens before either branch, so the previous episode never keeps playing
        // behind the buy layout.
        videoHolder.getVideoView().release();
        // The logged-in user is dereferenced for the is_vip 1 and 2 cases, so a user object must
        // exist then.
        FZUser user = FZLoginManager.getInstance().getUser();
        // True when the user's membership unlocks this TV. It stays false for is_vip 0, 3 or any
        // other value.
        boolean needVipLimit = false;
        switch (mPresenter.getTV().is_vip) {//1vip，2超级vip
            case 1://vip，超级vip可以解锁
                needVipLimit = user.isVip() || user.isSVip();
                break;
            case 2://超级vip才能解锁
                needVipLimit = user.isSVip();
                break;
            case 0:
            case 3:
            default:
                break;
        }


        if (!(video.isBuy() || !video.isNeedBuy() || video.isFree() || needVipLimit)) {
            videoHolder.showBuyLayout();
        } else {
            videoHolder.showVideoLayout();
            // Resumes from the episode's saved position, cast to int, and writes the episode into
            // history with state 0 before playback starts.
            videoHolder.getVideoView().setSeek((int) video.currentDuration);
            FZVideoHistory.insertOrUpdate(video, 0);

            // Exceptions thrown by the tracking calls are ignored, so the playback below still
            // starts.
            try {
                FZSensorsTrack.trackEventWithPairs("course_play",
                        "course_type", "TV",
                        "course_id", mPresenter.getTV().id + "",
                        "course_name", mPresenter.getTV().title + "",
                        "course_price_new", mPresenter.getTV().record_price,
                        "is_free", video.isFree(),
                        "course_present_price_new", mPresenter.getTV().record_price,
                        "course_vip_price_new", mPresenter.getTV().record_vip_price,
                        "course_count", mPresenter.getTV().eps
                );
                FZSensorsTrack.trackEventWithPairs("cousevideo_play",
                        "course_type", "TV",
                        "course_id", mPresenter.getTV().id + "",
                        "course_name", mPresenter.getTV().title + "",
                        "is_free", video.isFree(),
                        "course_price_new", mPresenter.getTV().record_price,
                        "course_present_price_new", mPresenter.getTV().record_price,
                        "course_vip_price_new", mPresenter.getTV().record_vip_price,
                        "course_count", mPresenter.getTV().eps
                );
                // This means not bought and free. Only such plays start the free-viewing timer,
                // and each one overwrites the earlier start time.
                if (!(video.isBuy() || !video.isFree())) {
                    freeStartTime = System.currentTimeMillis();
                }
            } catch (Exception ignored) {
            }

            // Plays the episode URL with its title, then asks the presenter to record a play for
            // this episode id.
            String url = video.video;
            videoHolder.getVideoView().playVideo(url, null, video.title);
            mPresenter.addPlayRecord(video.id);
        }
    }

    @Override
    public void onSeek(int status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 43673, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only seek status 5 is handled; any other status returns at once.
        if (status != 5) {
            return;
        }
        // Saves the current episode's history with state 0, then uses position + 1 as an index
        // into the TV's videos. Example: position 2 of 4 videos gives index 3, so the fourth video
        // is selected in the header and played. Position 3 gives index 4, which is not below 4, so
        // nothing follows.
        FZVideoHistory.insertOrUpdate(mPresenter.getCurrentVideo(), 0);
        int index = mPresenter.getCurrentVideo().position + 1;
        if (index < mPresenter.getTV().videos.size()) {
            FZTVVideo nextVideo = mPresenter.getTV().videos.get(index);
            headerHolder.setVideos(mPresenter.getTV().videos, nextVideo);
            onVideoSelected(nextVideo);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (PatchProxy.proxy(new Object[]{playState}, this, changeQuickRedirect, false, 43674, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Every play-state change is written to the current episode's history record.
        FZVideoHistory.insertOrUpdate(mPresenter.getCurrentVideo(), playState);
    }

    @Override
    public CommentType getCommentType() {
        return CommentType.TV;
    }

    @Override
    public void hideCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43684, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Playback resumes once the comment panel closes, matching the pause in openCommentPanel.
        super.hideCommentPanel();
        if (videoHolder.getVideoView() != null) {
            videoHolder.getVideoView().resume(true);
        }
    }

    @Override
    public void onError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43671, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZToast.show(mActivity, msg);
    }

    @Override
    public void openCommentPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the base panel with false, then pauses the player; hideCommentPanel resumes it.
        super.showCommentPanel(false);

        if (videoHolder.getVideoView() != null) {
            videoHolder.getVideoView().pause();
        }
    }

    /**
     * Runs when the presenter has a TV. It shows the cover, sends the current episode through the
     * playVideo check, and syncs the collect and subscribe buttons. It then fills the header's
     * episode list with the current episode selected, and offers the coupon only when one exists
     * and can be claimed.
     */
    @Override
    public void onDataLoaded() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoHolder.showCover();
        playVideo(mPresenter.getCurrentVideo());
        setCollectState(mPresenter.getTV().isCollect());
        updateSubscribeButton(mPresenter.getTV().isSubscribe(), false);
        headerHolder.setVideos(mPresenter.getTV().videos, mPresenter.getCurrentVideo());
        if (mPresenter.getTV().coupon != null && mPresenter.getTV().coupon.isCanGet()) {
            headerHolder.showCoupon(mPresenter.getTV().coupon);
        }

        //进入专辑页面
        FZSensorsTrack.trackEventWithPairs("coursedetail_page",
                "course_type", "TV",
                "course_id", mPresenter.getTV().id + "",
                "course_name", mPresenter.getTV().title + "",
                "course_price_new", mPresenter.getTV().record_price,
                "course_present_price_new", mPresenter.getTV().record_price,
                "course_vip_price_new", mPresenter.getTV().record_vip_price,
                "course_count", mPresenter.getTV().eps
        );
    }

    /**
     * Two results matter. RESULT_OK, for any request code, marks every episode bought and replays
     * the current one so it passes the check in playVideo. Result 100010 with a result_coupon
     * extra stores that coupon on the TV and opens payment again with it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 43680, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.markAllBought();
            playVideo(mPresenter.getCurrentVideo());
        }

        if (resultCode == 100010 && data != null && data.getSerializableExtra("result_coupon") != null) {
            FZCoupon coupon = (FZCoupon) data.getSerializableExtra("result_coupon");
            mPresenter.getTV().coupon = coupon;
            goToPay();
        }
    }

    /**
     * Returns false when the base refuses. With the player in full screen, it requests orientation
     * 1 (portrait) and returns false. Otherwise it returns true, and onVideoAction finishes the
     * screen only on true.
     */
    @Override
    public boolean onBackPressed() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43681, new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (!super.onBackPressed()) {
            return false;
        } else {
            if (videoHolder.getVideoView() != null && videoHolder.getVideoView().getScreenType() == FZVideoView.screenTypeFull) {
                mActivity.setRequestedOrientation(1);
                return false;
            }
            return true;
        }
    }

    /**
     * Bound to the comment panel background and the input finish button. Only the finish button
     * ends the screen; a background click is only tracked. trackViewOnClick runs on every path,
     * including the patched one.
     */
    @OnClick({R.id.rl_comment_panel_bg, R.id.iv_input_finish})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 43682, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (view.getId() == R.id.iv_input_finish) {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Changes the layout only when a player exists. Landscape gives the player holder full-screen
     * params, hides the comment list and shows the bottom bar. Portrait restores the video-height
     * params, shows the list and hides the bottom bar. super runs after these changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 43689, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        if (videoHolder.getVideoView() != null) {

            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                showBottomBar();
                mRefreshView.getRecyclerView().setVisibility(View.GONE);

                videoHolder.getItemView().setLayoutParams(FZVideoView.fullParams);
            } else {
                videoHolder.getItemView().setLayoutParams(FZVideoView.videoHeightParams);
                hideBottomBar();
                mRefreshView.getRecyclerView().setVisibility(View.VISIBLE);
            }
        }
        super.onConfigurationChanged(newConfig);
    }


    /**
     * super builds and returns the root view. Then the player holder is added on top at the
     * player's video height and the episode header above the list. After that the bottom bar is
     * set up, the panel is hidden and pull-to-refresh is turned off.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, savedInstanceState}, this, changeQuickRedirect, false, 43662, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        View rootView = super.onCreateView(inflater, parent, savedInstanceState);
        videoHolder = new FZTVDetailVideoVH(this);
        addTopHolder(videoHolder, FZVideoView.videoHeight);
        headerHolder = new FZTVDetailHeaderVH(this);
        addHeaderHolder(headerHolder);
        initBottomBar(true, true, true);
        hidePanel();
        mRefreshView.setRefreshEnable(false);
        return rootView;
    }

    /**
     * After the base teardown, refreshes the header's selections, releases the player and hides
     * the info panel if it was ever created.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43679, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        headerHolder.refreshSelections();
        if (videoHolder.getVideoView() != null) {
            videoHolder.getVideoView().release();
        }
        if (infoHolder != null) {
            infoHolder.hideView();
        }
    }

    /**
     * Reports free viewing when a free, unbought episode started during this fragment's life. The
     * flag is whether 5 * 60 * 1000 = 300000 ms have passed since the last such start. Example: a
     * start 6 minutes earlier gives 360000 ms, so the flag is true. Nothing is sent when no TV is
     * loaded.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43678, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        if (freeStartTime != 0) {
            FZTV album = mPresenter.getTV();
            if (album != null) {

                FZSensorsTrack.trackEventWithPairs("freeTv_play_valid",
                        "is_freestudy_exceeding_5minutes", (System.currentTimeMillis() - freeStartTime) >= 5 * 60 * 1000,
                        "course_type", "TV",
                        "course_id", album.getId(),
                        "course_name", album.getTitle(),
                        "course_price", album.record_price,
                        "course_present_price", album.record_price,
                        "course_vip_price", album.record_vip_price,
                        "course_count", album.eps
                );
            }
        }

    }

    /**
     * EventBus delivers coupon-claim events on the main thread. The claimed coupon replaces the
     * TV's coupon and the header hides its coupon entry. Any exception, such as when no TV is
     * loaded yet, is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventGetCouponSuc event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43688, new Class[]{FZEventGetCouponSuc.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            mPresenter.getTV().coupon = event.coupon;
            headerHolder.hideCoupon();
        } catch (Exception ignored) {

        }
    }


    /**
     * Pauses playback whenever the fragment pauses, if a player exists.
     */
    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43677, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (videoHolder.getVideoView() != null) {
            videoHolder.getVideoView().pause();
        }
    }

    /**
     * Commenting goes through the base class only when the TV allows comments. Otherwise the
     * no_comment_yet string is shown as a toast.
     */
    @Override
    public void onComment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43685, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter.getTV().isCanComment()) {
            super.onComment();
        } else {
            ToastUtils.show(getResources().getString(R.string.no_comment_yet));
        }
    }

    /**
     * Needs a non-empty episode list. It pauses playback and opens the selections screen with the
     * TV, a new ArrayList of its videos and its title.
     */
    @Override
    public void onSelectionsClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mPresenter.getTV().videos == null || mPresenter.getTV().videos.size() <= 0) {
            return;
        }
        videoHolder.getVideoView().pause();
        mActivity.startActivity(FZTVSelectionsActivity.createIntent(mActivity, mPresenter.getTV(), new ArrayList<>(mPresenter.getTV().videos), mPresenter.getTV().title));
    }

    /**
     * Guests get no pay screen and no tracking. Otherwise the pay screen opens for a result with
     * request code 100. The amount is record_price and the discount is record_vip_price, and the
     * TV's coupon is attached only if it can be used. The click is then tracked, with is_vip sent
     * as the string true or false from is_vip >= 1.
     */
    public void goToPay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZLoginManager.getInstance().isGuest()) {
            return;
        }
        if (mPresenter.getTV().coupon != null && mPresenter.getTV().coupon.isCanUse()) {
            startActivityForResult(BasePayActivity.createPayIntent(new PayDetail.Builder(mPresenter.getTV().id + "").setTitle(mPresenter.getTV().title).setDesc("全部集数").setInstruction(FZUtils.getString(mActivity, R.string.ikan_desc)).setAmount(mPresenter.getTV().record_price).setDiscount(mPresenter.getTV().record_vip_price).setCoupon(mPresenter.getTV().coupon).build(), 4), 100);
        } else {
            startActivityForResult(BasePayActivity.createPayIntent(new PayDetail.Builder(mPresenter.getTV().id + "").setTitle(mPresenter.getTV().title).setDesc("全部集数").setInstruction(FZUtils.getString(mActivity, R.string.ikan_desc)).setAmount(mPresenter.getTV().record_price).setDiscount(mPresenter.getTV().record_vip_price).build(), 4), 100);
        }
        //神策埋点 购买
        FZSensorsTrack.trackEventWithPairs("course_page_buy_click",
                "show_comment_amount", mPresenter.getItems().size(),
                "course_id", mPresenter.getTV().id + "",
                "course_name", mPresenter.getTV().title,
                "course_type", "TV",
                "actual_payment_price_new2", mPresenter.getTV().record_price, //实际支付金额
                "is_vip", (FZLoginManager.getInstance().getUser().is_vip >= 1) + ""
        );
    }

    /**
     * Pauses playback before opening the recommendation screen for this TV's id.
     */
    @Override
    public void onRecommendClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43666, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        videoHolder.getVideoView().pause();
        mActivity.startActivity(FZTVRecommendActivity.createIntent(mActivity, mPresenter.getTV().id));
    }

    /**
     * Only action 101 is handled. It finishes the screen when onBackPressed returns true, so a
     * full-screen player is first turned back to portrait and the screen stays open.
     */
    @Override
    public void onVideoAction(View first, int result) {
        if (PatchProxy.proxy(new Object[]{first, Integer.valueOf(result)}, this, changeQuickRedirect, false, 43672, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (result == 101 && onBackPressed()) {
            finish();
        }
    }

    /**
     * Casts the host to FZTVDetailActivity to show its title bar, so this fragment must be hosted
     * by that activity. The base class then shows the message.
     */
    @Override
    public void showEmptyMessage(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43676, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ((FZTVDetailActivity) mActivity).showTitleBar();
        super.showEmptyMessage(msg);
    }
}
