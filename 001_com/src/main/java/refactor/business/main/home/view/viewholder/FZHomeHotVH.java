/*
 * Renders one entry of the home hot feed, which holds either a user's dubbing work (shows) or an
 * advertisement (adv), and turns taps into calls on FZHomeHotVHListener. initView sizes the video
 * area to FZVideoView.videoHeight. bind stores the item and position, then fills the cover, title,
 * avatar, name, counts, follow state, VIP styling and birthday badge from whichever of the two is
 * present. onClick dispatches by view id, and the dislike button opens a list popup whose first
 * choice comes back as onNotInterested. Every listener call is skipped while listener is null.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.util.ArrayList;

import refactor.FZApplicationCompat;
import refactor.business.FZHeadIconHelper;
import refactor.business.main.home.model.bean.FZHomeHot;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZListPopupWindow;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

/**
 * 首页热门条目ViewHolder
 */

public class FZHomeHotVH extends FZBaseViewHolder implements FZListPopupWindow.FZListPopupWindowListener{

    @BindView(R.id.imgMaster)
    public ImageView imgMaster;
    @BindView(R.id.imgBirthday)
    ImageView imgBirthday;
    @BindView(R.id.hotItem_cover)
    public ImageView hotItem_cover;
    @BindView(R.id.hotItem_title)
    public TextView hotItem_title;
    @BindView(R.id.hotItem_avatar)
    public ImageView hotItem_avatar;
    @BindView(R.id.hotItem_name)
    public TextView hotItem_name;
    @BindView(R.id.mTvTag)
    TextView mTvTag;
    @BindView(R.id.hotItem_play)
    public ImageView hotItem_play;
    @BindView(R.id.hotItem_adv_btn)
    public RelativeLayout hotItem_adv_btn;
    @BindView(R.id.hotItem_suport_comment_layout)
    public RelativeLayout hotItem_suport_comment_layout;

    @Override
    public void bindData(Object data, int position) {
        bind((FZHomeHot) data, position);
    }

    @BindView(R.id.hotItem_comment_num)
    public TextView hotItem_comment_num;
    @BindView(R.id.hotItem_suport_num)
    public TextView hotItem_suport_num;

    @BindView(R.id.hotItem_played_num)
    public TextView hotItem_played_num;
    @BindView(R.id.hotItem_share)
    public RelativeLayout hotItem_share; // 分享
    @BindView(R.id.hotItem_bottom_action_bar)
    public RelativeLayout hotItem_bottom_action_bar;

    @BindView(R.id.hotItem_header)
    public RelativeLayout hotItem_header;
    @BindView(R.id.hotItem_video)
    public RelativeLayout hotItem_video;
    @BindView(R.id.hotItem_follow_btn)
    public TextView hotItem_follow_btn;

    /**
     * Created on the first tap of the dislike button and reused on later taps, together with its
     * two reason strings.
     */
    private FZListPopupWindow popupWindow;
    private ArrayList<String> dislikeReasons;
    /**
     * Adapter position from the latest bind, reported with onPlay and onNotInterested.
     */
    private int position;
    private FZHomeHotVHListener listener;
    private FZHomeHot homeHot;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_home_hot;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The cast requires hotItem_video to sit in a RelativeLayout. The height is read from the
        // shared FZVideoView.videoHeight once, when the holder is created.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) hotItem_video.getLayoutParams();
        lp.height = FZVideoView.videoHeight;
        hotItem_video.setLayoutParams(lp);
        hotItem_name.setTag("首页热门");
    }

    @OnClick({R.id.hotItem_bottom_action_bar, R.id.hotItem_play, R.id.hotItem_share, R.id.hotItem_header, R.id.hotItem_adv_btn, R.id.hotItem_follow_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hotItem_bottom_action_bar:
                if (null != listener) {
                    listener.onActionBarClick(homeHot);
                }
                break;
            case R.id.hotItem_play:// 播放视频
                if (null != listener) {
                    listener.onPlay(homeHot, hotItem_video, position);
                }
                break;
            case R.id.hotItem_share:
                if (null != listener) {
                    listener.onCoverClick(homeHot, hotItem_cover);
                }
                break;
            case R.id.hotItem_header:
                if (null != listener) {
                    listener.onHeaderClick(homeHot);
                }
                break;
            case R.id.hotItem_adv_btn:
                // The popup is built with the application's current activity at the first tap and
                // is kept, so later taps show it on that same activity.
                if (null == popupWindow) {
                    dislikeReasons = new ArrayList<>();
                    dislikeReasons.add("不感兴趣");
                    dislikeReasons.add("取消");
                    popupWindow = new FZListPopupWindow(IShowDubbingApplication.getInstance().getCurrentActivity(), this);
                    popupWindow.setTextColor(FZApplicationCompat.getAppContext().getResources().getColor(R.color.fz_bg_333333));
                }
                // Anchored at the dislike button, with the button's width passed along. The entry
                // the user picks arrives in onItemSelected.
                popupWindow.showAt(hotItem_adv_btn, hotItem_adv_btn.getWidth(), dislikeReasons);
                break;
            case R.id.hotItem_follow_btn:
                // Guests get no callback, and neither do users already following (is_following 1
                // or more). The check reads homeHot.shows without a null test, and bind hides this
                // button for ad items, where shows is null.
                if (FZLoginManager.getInstance().isGuest()) {
                    return;
                }
                FZHomeHot _item = homeHot;
                if (_item.shows.is_following >= 1) {
                    return;
                } else {
                    if (null != listener) {
                        listener.onFollow(homeHot);
                    }
                }
                break;
        }
    }

    public void bind(FZHomeHot homeHot, int position) {
        this.position = position;
        this.homeHot = homeHot;
        // 展示艺术圈作品详情
        if (homeHot.shows != null) {
            // A non-null shows selects the work layout. The else branch runs only when shows is
            // null and reads adv, which must then be set.
            hotItem_adv_btn.setVisibility(View.GONE);
            imgMaster.setVisibility(View.VISIBLE);
            FZHeadIconHelper.setHeadIcon(imgMaster, homeHot.shows);
            ImageLoadHelper.getImageLoader().loadImage(
                    this, hotItem_cover, homeHot.shows.pic,
                    R.mipmap.fz_bg_loading_home_recommend_1,
                    R.mipmap.fz_bg_loading_home_recommend_1);
            hotItem_title.setText(homeHot.shows.course_title);
            ImageLoadHelper.getImageLoader().loadAvatar(this, hotItem_avatar,
                    homeHot.shows.avatar, R.mipmap.fz_ic_default_avatars_null_white, R.mipmap.fz_ic_default_avatars_null_white);
            hotItem_name.setText(FZRemarkDao.getInstance().getRemarkNameById(homeHot.shows.uid, homeHot.shows.nickname));
            hotItem_played_num.setText(FZUtils.formatCount(homeHot.shows.views));
            hotItem_suport_comment_layout.setVisibility(View.VISIBLE);
            hotItem_comment_num.setText(FZUtils.formatCount(homeHot.shows.comments));
            hotItem_suport_num.setText(FZUtils.formatCount(homeHot.shows.supports));
            // Not following gives an unselected Follow button. Following gives a selected Followed
            // button only when showFollowed is set, and otherwise hides it, so is_following 1 with
            // showFollowed false leaves no button at all.
            if (homeHot.shows.is_following >= 1) {
                if (homeHot.shows.showFollowed) {
                    hotItem_follow_btn.setVisibility(View.VISIBLE);
                    hotItem_follow_btn.setSelected(true);
                    hotItem_follow_btn.setText(R.string.fz_item_hot_followed);
                } else {
                    hotItem_follow_btn.setVisibility(View.GONE);
                }
            } else {
                hotItem_follow_btn.setText(R.string.fz_item_hot_follow);
                hotItem_follow_btn.setVisibility(View.VISIBLE);
                hotItem_follow_btn.setSelected(false);
            }
        } else {
            // Ads hide the follow button and the master icon and show the dislike button. They use
            // logo_pic as the avatar and sub_title as the name, and they hide the comment and
            // support counts, keeping only the view count.
            hotItem_follow_btn.setVisibility(View.GONE);
            hotItem_adv_btn.setVisibility(View.VISIBLE);
            imgMaster.setVisibility(View.GONE);
            /**广告**/
            ImageLoadHelper.getImageLoader().loadImage(
                    this, hotItem_cover, homeHot.adv.pic,
                    R.mipmap.fz_bg_loading_home_recommend_1,
                    R.mipmap.fz_bg_loading_home_recommend_1);
            this.homeHot = homeHot;
            hotItem_title.setText(homeHot.adv.title);
            ImageLoadHelper.getImageLoader().loadAvatar(this, hotItem_avatar, homeHot.adv.logo_pic, R.mipmap.fz_ic_default_avatars_null_white, R.mipmap.fz_ic_default_avatars_null_white);

            hotItem_name.setText(homeHot.adv.sub_title);
            hotItem_played_num.setText(FZUtils.formatCount(homeHot.adv.views));
            hotItem_suport_comment_layout.setVisibility(View.GONE);
        }
        // vip标识
        mTvTag.setVisibility(View.GONE);
        if (null != homeHot.shows) {
            FZVipViewUtils.setVipStyle(hotItem_name, homeHot.shows.isGeneralVip(), homeHot.shows.isSVip());
            // mTvTag appears only for a work item whose course is a VIP course.
            if (homeHot.shows.isVipCourse()) {
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                mTvTag.setVisibility(View.GONE);
            }
            imgBirthday.setVisibility(homeHot.shows.isBirthday() ? View.VISIBLE : View.GONE);
        } else {
            FZVipViewUtils.setVipStyle(hotItem_name, false);
            imgBirthday.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onItemSelected(String itemString, int position) {
        // Index 0 is the first reason ("not interested"). The second entry ("cancel") and any
        // other index do nothing here. The holder's stored adapter position, not the popup index,
        // is sent to the listener.
        if (position == 0) {
            if (null != listener) {
                listener.onNotInterested(homeHot, this.position);
            }
        }
    }

    /**
     * Callbacks the host implements for taps on a feed entry, and FZHomeHotAdVH also calls onPlay
     * on the same interface. onCoverClick is triggered by the share button, with the cover image
     * passed along.
     */
    public interface FZHomeHotVHListener {
        void onCoverClick(FZHomeHot homeHot, ImageView imageView);

        // 关注
        void onFollow(FZHomeHot homeHot);

        // 播放视频
        void onPlay(FZHomeHot homeHot, View videoView, int position);

        // 不感兴趣
        void onNotInterested(FZHomeHot homeHot, int position);

        // 点击底部action
        void onActionBarClick(FZHomeHot homeHot);

        // 点击头部
        void onHeaderClick(FZHomeHot homeHot);
    }

}
