/*
 * Marks user names and avatars with VIP styling and badges, and builds the click listener that
 * opens the VIP center and records analytics. Every setVipStyle overload funnels into the
 * five-argument version, filling in a default color resource and no extra listener. Badges and
 * label styling share the same two drawables, one for the higher tier and one for ordinary VIP.
 */
package refactor.common.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVipViewUtils {
    //实现的颜色处理方法
    @Deprecated
    public static void setVipStyle(TextView vipText, boolean isUserVip) {
        setVipStyle(vipText, isUserVip, 2131099730);
    }

    @Deprecated
    public static void setVipStyle(TextView vipText, boolean isUserVip, @ColorRes int textNormalColor) {
        setVipStyle(vipText, isUserVip, false, textNormalColor, null);
    }

    /**
     * SVIP takes precedence over VIP. A user with neither has the badge hidden; for a shown badge
     * the drawable, visibility and click listener are set together.
     */
    public static void setVipIcon(ImageView vipIconView, boolean userIsVip, boolean userIsSvip, String source) {
        if (vipIconView == null) {
            return;
        }
        if (userIsSvip) {
            vipIconView.setImageResource(2131234084);
            vipIconView.setVisibility(View.VISIBLE);
            vipIconView.setOnClickListener(createVipClickListener(source, null));
        } else if (userIsVip) {
            vipIconView.setImageResource(2131234160);
            vipIconView.setVisibility(View.VISIBLE);
            vipIconView.setOnClickListener(createVipClickListener(source, null));
        } else {
            vipIconView.setVisibility(View.GONE);
        }
    }

    public static void setVipStyle(TextView vipText, boolean isUserVip, boolean isUserCVip) {
        setVipStyle(vipText, isUserVip, isUserCVip, 2131099730, null);
    }

    public static void setVipStyle(TextView vipText, boolean isUserVip, boolean isUserCVip, View.OnClickListener otherListener) {
        setVipStyle(vipText, isUserVip, isUserCVip, 2131099730, otherListener);
    }

    public static void setVipStyle(TextView vipText, boolean isUserVip, boolean isUserCVip, @ColorRes int textNormalColor) {
        setVipStyle(vipText, isUserVip, isUserCVip, textNormalColor, null);
    }

    public static void setVipStyle(TextView vipText, boolean isUserVip, boolean isUserCVip, @ColorRes int textNormalColor, View.OnClickListener otherListener) {
        if (vipText == null) {
            return;
        }

        // Members get the highlight color, a badge on the right with 5 dp padding, and a click
        // that opens the VIP center. isUserCVip picks the same drawable that setVipIcon uses for
        // SVIP.
        if (isUserVip || isUserCVip) {
            vipText.setTextColor(FZResourceUtils.getColor(2131099715));
            vipText.setOnClickListener(createVipClickListener("", otherListener));
            vipText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isUserCVip ? 2131234084 : 2131234160, 0);
            vipText.setCompoundDrawablePadding(FZScreenUtils.dp2px(vipText.getContext(), 5));
        } else {
            // Clears the badge and click listener, so a reused view for a non-member no longer
            // looks tappable.
            vipText.setTextColor(FZResourceUtils.getColor(textNormalColor));
            vipText.setCompoundDrawables(null, null, null, null);
            vipText.setOnClickListener(null);
        }
    }



    /**
     * Logged-in users are sent to the VIP center: SVIP and non-VIP users with page argument 1, and
     * general VIPs with 0. otherListener runs only after that jump. Guests go nowhere, but the
     * analytics below still run.
     */
    public static View.OnClickListener createVipClickListener(String source, View.OnClickListener otherListener){
        return new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v){
                if (!FZLoginManager.getInstance().isGuest()) {
                    FZUser fzUser = FZLoginManager.getInstance().getUser();
                    if (fzUser.isSVip()) {
                        VipCenterActivity.newJump(v.getContext(), 1, source).start();
                    } else {
                        VipCenterActivity.newJump(v.getContext(), !fzUser.isGeneralVip() ? 1 : 0, source).start();
                    }
                    if(null != otherListener){
                        otherListener.onClick(v);
                    }
                }
                // The view's tag, turned into a string, is the value sent with both events; a
                // tracking exception is swallowed so the click still completes.
                if (v.getTag() != null) {
                    try {
                        FZSensorsTrack.trackEventWithPriceFields("click_vip_portrait", "portrait_site", v.getTag() + "");
                        FZSensorsTrack.trackEventWithPairs("vip_open_pay", "vip_pay", v.getTag() + "");
                    } catch (Exception e) {

                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
    }
}
