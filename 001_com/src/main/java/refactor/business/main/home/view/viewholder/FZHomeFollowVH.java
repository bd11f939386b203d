/*
 * Binds one row of the home follow feed, which shows either a followed user's dynamic or an
 * advertisement depending on whether feeds is non-null. bindData stores the item and its position,
 * fills the text and images, and toggles which widgets are visible for each kind of row. initView
 * sets the cover image height from the screen width. Clicks on the avatar, support count and
 * comment count go to FZHomeFollowVHListener. The advertisement button opens a popup built on
 * first use, and choosing its first entry reports the stored item and position as not interested.
 */
package refactor.business.main.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import refactor.FZApplicationCompat;
import refactor.business.FZHeadIconHelper;
import refactor.business.main.dynamic.model.bean.FZDynamicInfoBean;
import refactor.business.main.home.model.bean.FZHomeFollow;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZListPopupWindow;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

/**
 * Also acts as the popup's listener: selections arrive through onItemSelected and dismissal
 * through onDismiss.
 */
public class FZHomeFollowVH extends FZBaseViewHolder<Object> implements FZListPopupWindow.FZListPopupWindowListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.img_avatar)
    public AvatarView imgAvatar;
    @BindView(R.id.img_img)
    public ImageView imgImg;
    @BindView(R.id.relatvie_bottom)
    public RelativeLayout relatvieBottom;
    @BindView(R.id.img_master)
    public ImageView imgMaster;
    @BindView(R.id.text_name)
    public TextView textName;
    @BindView(R.id.hotItem_adv_btn)
    public RelativeLayout hotItem_adv_btn;
    @BindView(R.id.text_title)
    public TextView textTitle;
    @BindView(R.id.text_comment_num)
    public TextView textCommentNum;
    @BindView(R.id.text_play_num)
    public TextView textPlayNum;
    @BindView(R.id.text_suport_num)
    public TextView textSuportNum;
    @BindView(R.id.text_time)
    public TextView textTime;
    @BindView(R.id.tv_cooperation)
    TextView mTvCooperation;
    @BindView(R.id.tv_tag_cooperation)
    TextView mTvTagCooperation;
    @BindView(R.id.layout_adv_detail_tip)
    LinearLayout layoutAdvDetailTip;
    /**
     * Built on the first click of the advertisement button and reused afterwards, together with
     * menuItems.
     */
    private FZListPopupWindow listPopupWindow;
    /**
     * follow and position are overwritten by each bindData, and the click and menu callbacks read
     * them, so they refer to the row bound most recently.
     */
    private FZHomeFollow follow;
    /**
     * Supplied at construction and possibly null; each click path checks it before calling.
     */
    private FZHomeFollowVHListener listener;
    private int position;
    private ArrayList<String> menuItems;

    public interface FZHomeFollowVHListener {
        void onAvatarClick(FZHomeFollow follow);

        void onCommentClick(FZHomeFollow follow);

        void onNotInterested(FZHomeFollow follow, int position);

        void onSupportClick(FZHomeFollow follow);
    }

    /**
     * Closing the popup needs no follow-up here.
     */
    @Override
    public void onDismiss() {
    }

    @Override
    public int getLayoutId() {
        return 2131493812;
    }

    public FZHomeFollowVH(FZHomeFollowVHListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object obj, int position) {
        if (PatchProxy.proxy(new Object[]{obj, new Integer(position)}, this, changeQuickRedirect, false, 37525, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The item is cast without checking, so anything other than FZHomeFollow throws
        // ClassCastException.
        FZHomeFollow homeFollow = (FZHomeFollow) obj;
        this.follow = homeFollow;
        this.position = position;
        // A non-null feeds marks a user dynamic; otherwise every field comes from adv.
        if (homeFollow.feeds != null) {
            this.layoutAdvDetailTip.setVisibility(View.GONE);
            this.hotItem_adv_btn.setVisibility(View.GONE);
            this.imgAvatar.loadImages(homeFollow.feeds.avatar, homeFollow.feeds.avatar_frame);
            // The displayed name comes from FZRemarkDao, looked up by uid with the nickname passed
            // along.
            this.textName.setText(FZRemarkDao.getInstance().getRemarkName(homeFollow.feeds.uid, homeFollow.feeds.nickname));
            this.textTime.setText(homeFollow.feeds.getTimeString());
            FZHeadIconHelper.setHeadIcon(this.imgMaster, homeFollow.feeds);
            this.textTitle.setText(homeFollow.feeds.info.title);
            // equals is called on type, so a null type throws here. Talent entries hide the bottom
            // bar and show a fixed image resource in place of the cover.
            if (!homeFollow.feeds.type.equals("talent")) {
                // 8 is View.GONE; the value changes to 0, View.VISIBLE, below only for cooperation
                // dubs.
                int cooperationVisibility = 8;
                this.relatvieBottom.setVisibility(View.VISIBLE);
                ImageLoadHelper.getImageLoader().loadImage(FZApplicationCompat.getAppContext(), this.imgImg, homeFollow.feeds.info.pic, 2131232559, 2131232559);
                // Second-study entries show neither the support count nor the comment count.
                if (homeFollow.feeds.info.isSecondStudy()) {
                    this.textSuportNum.setVisibility(View.GONE);
                    this.textCommentNum.setVisibility(View.GONE);
                } else {
                    this.textSuportNum.setVisibility(View.VISIBLE);
                    this.textCommentNum.setVisibility(View.VISIBLE);
                    FZDynamicInfoBean supportInfo = homeFollow.feeds.info;
                    // A zero or negative count shows a string resource instead of a number. The
                    // left icon is the same in both branches.
                    if (supportInfo.supports <= 0) {
                        this.textSuportNum.setText(context.getString(2131823536));
                        this.textSuportNum.setCompoundDrawablesWithIntrinsicBounds(2131232020, 0, 0, 0);
                    } else {
                        this.textSuportNum.setText(supportInfo.getSupportsString());
                        this.textSuportNum.setCompoundDrawablesWithIntrinsicBounds(2131232020, 0, 0, 0);
                    }
                    FZDynamicInfoBean commentInfo = homeFollow.feeds.info;
                    if (commentInfo.comments <= 0) {
                        this.textCommentNum.setText(context.getString(2131823660));
                        this.textCommentNum.setCompoundDrawablesWithIntrinsicBounds(2131232018, 0, 0, 0);
                    } else {
                        this.textCommentNum.setText(commentInfo.getCommentsString());
                        this.textCommentNum.setCompoundDrawablesWithIntrinsicBounds(2131232018, 0, 0, 0);
                    }
                }
                // The play count is hidden for every dynamic, whatever its type.
                this.textPlayNum.setVisibility(View.GONE);
                this.mTvTagCooperation.setVisibility(homeFollow.feeds.info.isCooperation() ? View.VISIBLE : View.GONE);
                TextView cooperationView = this.mTvCooperation;
                if (homeFollow.feeds.info.isCooperation()) {
                    cooperationVisibility = 0;
                }
                cooperationView.setVisibility(cooperationVisibility);
                // The cooperation count is written even when its view has just been hidden.
                this.mTvCooperation.setText(String.valueOf(homeFollow.feeds.info.cooperates));
            } else {
                this.relatvieBottom.setVisibility(View.GONE);
                this.imgImg.setImageResource(2131232601);
                this.mTvTagCooperation.setVisibility(View.GONE);
            }
            // A right-side icon marks hidden dynamics; passing 0 clears any icon left on this
            // recycled view by an earlier bind.
            this.textTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, homeFollow.feeds.info.isHide() ? 2131232110 : 0, 0);
        } else {
            // Advertisement rows hide both cooperation views and show the advertisement button and
            // tip. relatvieBottom is set to INVISIBLE, so it still takes up its layout space.
            this.mTvTagCooperation.setVisibility(View.GONE);
            this.mTvCooperation.setVisibility(View.GONE);
            this.hotItem_adv_btn.setVisibility(View.VISIBLE);
            this.relatvieBottom.setVisibility(View.INVISIBLE);
            this.layoutAdvDetailTip.setVisibility(View.VISIBLE);
            this.imgAvatar.loadImages(homeFollow.adv.logo_pic, null);
            ImageLoadHelper.getImageLoader().loadImage(FZApplicationCompat.getAppContext(), this.imgImg, homeFollow.adv.pic, 2131232559, 2131232559);
            this.textName.setText(homeFollow.adv.sub_title);
            this.textTime.setText(homeFollow.adv.getTimeString());
            this.textTitle.setText(homeFollow.adv.title);
        }
        // VIP styling is applied last, after the name text is set, and advertisements are always
        // styled as non-VIP.
        if (homeFollow.feeds != null) {
            FZVipViewUtils.setVipStyle(this.textName, homeFollow.feeds.isGeneralVip(), homeFollow.feeds.isSVip());
        } else {
            FZVipViewUtils.setVipStyle(this.textName, false, 2131099733);
        }
    }

    @Override
    public void initView(View view) {
        // The cover is sized here rather than in bindData, so the height is not recomputed on
        // every bind.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37524, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Cover height follows the screen width minus 85dp of margins at a fixed aspect ratio
        float height = (FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) - FZScreenUtils.dp2px(FZApplicationCompat.getAppContext(), 85)) / 1.8709677f;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.imgImg.getLayoutParams();
        // For example, on a screen 1080 px wide at density 3, 85 dp is 255 px, so (1080 - 255) /
        // 1.8709677 ≈ 440.9, which truncates to 440 px.
        layoutParams.height = (int) height;
        this.imgImg.setLayoutParams(layoutParams);
        // The name view gets a fixed tag after super.initView has bound the views.
        this.textName.setTag("首页关注");
    }

    @OnClick({R.id.img_avatar, R.id.btn_follow, R.id.hotItem_adv_btn, R.id.text_suport_num, R.id.text_comment_num})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Click tracking is reported on both exits, including the early return for a proxied call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 37526, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.hotItem_adv_btn:
                // On first use the popup is built against the current activity and kept for later
                // clicks; menuItems holds its two entries in this order.
                if (this.listPopupWindow == null) {
                    this.menuItems = new ArrayList<>();
                    this.menuItems.add("不感兴趣");
                    this.menuItems.add("取消");
                    this.listPopupWindow = new FZListPopupWindow(IShowDubbingApplication.getInstance().getCurrentActivity(), this);
                    this.listPopupWindow.setTextColor(FZApplicationCompat.getAppContext().getResources().getColor(2131099733));
                }
                FZListPopupWindow popupWindow = this.listPopupWindow;
                RelativeLayout anchor = this.hotItem_adv_btn;
                // Shown against the advertisement button, with the button's current width and the
                // menu entries passed along.
                popupWindow.showAt(anchor, anchor.getWidth(), this.menuItems);
                break;
            case R.id.img_avatar:
                // Each listener callback receives the item stored by the last bindData; with a
                // null listener these clicks do nothing.
                FZHomeFollowVHListener avatarListener = this.listener;
                if (avatarListener != null) {
                    avatarListener.onAvatarClick(this.follow);
                    break;
                }
                break;
            case R.id.text_comment_num:
                FZHomeFollowVHListener commentListener = this.listener;
                if (commentListener != null) {
                    commentListener.onCommentClick(this.follow);
                    break;
                }
                break;
            case R.id.text_suport_num:
                FZHomeFollowVHListener supportListener = this.listener;
                if (supportListener != null) {
                    supportListener.onSupportClick(this.follow);
                    break;
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onItemSelected(String str, int index) {
        if (PatchProxy.proxy(new Object[]{str, new Integer(index)}, this, changeQuickRedirect, false, 37527, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Index 0 is 不感兴趣, the first entry added to menuItems; any other index, including 取消, does
        // nothing here.
        if (index == 0) {
            FZHomeFollowVHListener itemListener = this.listener;
            if (itemListener != null) {
                // Passes along the position recorded by the last bindData together with the item.
                itemListener.onNotInterested(this.follow, this.position);
            }
        }
    }
}
