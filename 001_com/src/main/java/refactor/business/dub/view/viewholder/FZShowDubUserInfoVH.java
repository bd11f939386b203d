/*
 * Shows the author of a dubbing work: an avatar with a badge, a nickname that is clipped and
 * styled for VIP, a fan count, a follow button and up to three medal icons. bindDubbingArt stores
 * the DubbingArt, and updateFollowButton and onClick read it later, so a bind must come before any
 * click. A follow tap changes is_following locally, redraws the button at once, then starts one of
 * two FZBaseModel requests chosen by the previous state. The request goes through
 * FZNetBaseSubscription with a plain FZNetBaseSubscriber, so its result is not written back. A
 * medal tap turns the work's medals into medal-wall items and opens FZMedalDetailDialog. Clicks
 * are reported through FZSensorsTrack events and through SensorsDataAutoTrackHelper.
 */
package refactor.business.dub.view.viewholder;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.FZIntentCreator;
import refactor.business.me.model.bean.FZAllMedalsItem;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.view.FZMedalDetailDialog;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZAppUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.thirdParty.image.FZImageLoadHelper;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;

public class FZShowDubUserInfoVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindDubbingArt and null before it; updateFollowButton and onClick both read it.
     */
    DubbingArt dubbingArt;
    /**
     * Rebuilt on every bind from the three medal ImageViews, so slot i always shows medals.get(i).
     */
    ImageView[] medalViews;
    @BindView(2131297438)
    ImageView imgMedalNew1;
    @BindView(2131297439)
    ImageView imgMedalNew2;
    @BindView(2131297440)
    ImageView imgMedalNew3;
    @BindView(2131296436)
    AvatarView mAvatar;
    @BindView(2131296509)
    TextView mBtnFollow;
    @BindView(2131299397)
    GifTextView mNickname;
    @BindView(2131300523)
    TextView mTextFans;

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_show_dub_user_info;
    }

    @Override
    public void bindData(Object obj, int i) {
        if (!PatchProxy.proxy(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, 32046, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            bindDubbingArt((DubbingArt) obj, i);
        }
    }

    /**
     * Hides the button when the logged-in user's uid equals the work's uid. Otherwise it shows a
     * red follow style or a gray, disabled followed style. Any exception inside, such as a null
     * dubbingArt before the first bind, is swallowed and leaves the button as it was.
     */
    public void updateFollowButton() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32044, new Class[0], Void.TYPE).isSupported) {
            try {
                if (FZLoginManager.getInstance().getUser().uid == this.dubbingArt.uid) {
                    this.mBtnFollow.setVisibility(View.GONE);
                    return;
                }
                this.mBtnFollow.setVisibility(View.VISIBLE);
                // Zero or negative counts as not followed and any positive value as followed:
                // is_following 0 gives the red style, and 1 gives the gray one.
                if (this.dubbingArt.is_following <= 0) {
                    this.mBtnFollow.setText("+ 关注");
                    this.mBtnFollow.setTextColor(ContextCompat.getColor(this.context, R.color.red));
                    this.mBtnFollow.setBackgroundResource(R.drawable.bg_btn_assign_red);
                    return;
                }
                this.mBtnFollow.setText("已关注");
                this.mBtnFollow.setEnabled(false);
                this.mBtnFollow.setTextColor(ContextCompat.getColor(this.context, R.color.dark_gray));
                this.mBtnFollow.setBackgroundResource(R.drawable.bg_btn_assign_gray);
            } catch (Exception unused) {
            }
        }
    }

    @OnClick({2131296509, 2131296436, 2131297438, 2131297439, 2131297440})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unlike the other methods, the patched path still reports the click to SensorsData before
        // returning, so both paths call trackViewOnClick once.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32045, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.btn_fans /*2131296436*/:
                try {
                    // Tracking failures are swallowed so they cannot stop the navigation that
                    // follows.
                    FZSensorsTrack.trackEventWithPairs("works_click", "click_position", "用户头像");
                } catch (Exception unused) {
                }
                // The uid is turned into a String by concatenation with an empty string to build
                // the person-home intent.
                this.context.startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(this.context, "" + this.dubbingArt.uid));
                break;
            case R.id.btn_follow /*2131296509*/:
                try {
                    FZSensorsTrack.trackEventWithPairs("works_click", "click_position", "关注");
                } catch (Exception unused) {
                }
                // The flag is flipped before the request is sent: a value of 1 or more becomes 0,
                // anything else becomes 1. updateFollowButton then shows the new state without
                // waiting for the network, and the subscriber does not restore the flag if the
                // request fails.
                DubbingArt current = this.dubbingArt;
                Observable observable;
                if (current.is_following >= 1) {
                    current.is_following = 0;
                    observable = new FZBaseModel().getFansInfo("" + this.dubbingArt.uid);
                } else {
                    current.is_following = 1;
                    observable = new FZBaseModel().removeFans("" + this.dubbingArt.uid);
                }
                updateFollowButton();
                FZNetBaseSubscription.subscribe(observable, new FZNetBaseSubscriber());
                break;
            // Tapping any of the three medal icons opens the same dialog with the full medal list,
            // not just the medal that was tapped.
            case R.id.img_medal_new1 /*2131297438*/:
            case R.id.img_medal_new2 /*2131297439*/:
            case R.id.img_medal_new3 /*2131297440*/:
                List<FZAllMedalsItem> arrayList = new ArrayList<>();
                for (FZPersonSpace.MedalsBean medalsBean : this.dubbingArt.medals) {
                    FZMedalWallBean.AllMedalsBean.MedalsBean wallMedalsBean = new FZMedalWallBean.AllMedalsBean.MedalsBean();
                    wallMedalsBean.user_medal_id = medalsBean.user_medal_id;
                    wallMedalsBean.pic = medalsBean.pic;
                    // The normal picture is reused as the disabled picture and is_owned is fixed
                    // to "1", so every medal shows as owned.
                    wallMedalsBean.pic_disable = medalsBean.pic;
                    wallMedalsBean.is_owned = "1";
                    wallMedalsBean.description = medalsBean.db_description;
                    wallMedalsBean.title = medalsBean.title;
                    // The item type is type_me_medal when the work's uid equals the logged-in
                    // user's uid and type_other_medal otherwise; the check runs per medal but
                    // gives the same answer for the whole list.
                    arrayList.add(this.dubbingArt.uid == FZLoginManager.getInstance().getUser().uid ? new FZAllMedalsItem(wallMedalsBean, "type_me_medal") : new FZAllMedalsItem(wallMedalsBean, "type_other_medal"));
                }
                new FZMedalDetailDialog(this.context, arrayList, null, "个人主页").show();
                FZSensorsTrack.trackEventWithPairs("Production_Interact", "Producer_Follow", "查看勋章");
                break;
        }
        // Runs for every id after the switch, including ids that match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bindDubbingArt(DubbingArt dubbingArt, int i) {
        // A null DubbingArt skips the whole bind, so the views and the stored dubbingArt keep
        // their previous values.
        if (!PatchProxy.proxy(new Object[]{dubbingArt, new Integer(i)}, this, changeQuickRedirect, false, 32040, new Class[]{DubbingArt.class, Integer.TYPE}, Void.TYPE).isSupported && dubbingArt != null) {
            this.medalViews = new ImageView[3];
            ImageView[] imageViews = this.medalViews;
            imageViews[0] = this.imgMedalNew1;
            imageViews[1] = this.imgMedalNew2;
            imageViews[2] = this.imgMedalNew3;
            // All three medal slots are hidden first, so a reused holder does not keep the medals
            // of its previous item when the new item shows fewer or none.
            for (int index = 0; index < 3; index++) {
                this.medalViews[index].setVisibility(View.GONE);
            }
            this.dubbingArt = dubbingArt;
            this.mAvatar.loadImagesWithBadge(dubbingArt.avatar, dubbingArt.avatar_frame, AvatarIcon.get(dubbingArt.dv_type, dubbingArt.is_talent).getIcon());
            String str = this.dubbingArt.nickname;
            // Names longer than 10 characters are cut to their first 9 plus "..": a 12-character
            // name shows as 9 characters and "..", 11 in total. A null name is passed through
            // unchanged.
            if (str != null && str.length() > 10) {
                str = str.substring(0, 9) + "..";
            }
            this.mNickname.setText(str);
            FZVipViewUtils.setVipStyle(this.mNickname, this.dubbingArt.isVip(), this.dubbingArt.isSvip());
            // The fan count is formatted by FZAppUtils.formatCountWithWanTwoDecimals and appended
            // to the fans_count label.
            this.mTextFans.setText(this.context.getString(R.string.fans_count) + FZAppUtils.formatCountWithWanTwoDecimals(this.dubbingArt.fans));
            updateFollowButton();
            // Medals appear only when show_medal_on is positive and the list is not empty. Each
            // medal i goes into slot i, with ic_default_medal as both placeholder and error image.
            if (dubbingArt.show_medal_on > 0 && dubbingArt.medals.size() > 0) {
                for (int index = 0; index < dubbingArt.medals.size(); index++) {
                    this.medalViews[index].setVisibility(View.VISIBLE);
                    FZImageLoadHelper.create().loadImage(this, this.medalViews[index], dubbingArt.medals.get(index).pic, R.drawable.ic_default_medal, R.drawable.ic_default_medal);
                }
            }
        }
    }

    /**
     * Inflated with attachToRoot false so the view gets the parent's layout params. It is then
     * passed to initView and added to the parent once with addView.
     */
    public void inflateInto(ViewGroup viewGroup) {
        if (!PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 32041, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            initView(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
            viewGroup.addView(getItemView());
        }
    }
}
