/*
 * A GIF image view that reacts to a tap in three steps. It first notifies an optional
 * OnClickVipListener, then opens the VIP center for a logged-in, non-guest user, and then records
 * analytics events. The click handler is installed in the three-argument constructor, which the
 * other two reach by chaining.
 */
package refactor.common.baseUi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZVipView extends GifImageView {

    private OnClickVipListener clickVipListener;

    public FZVipView(Context context) {
        this(context, null);
    }

    public interface OnClickVipListener {
        void onClick();
    }

    public void setOnClickVipListener(OnClickVipListener listener) {
        clickVipListener = listener;
    }

    public FZVipView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FZVipView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The custom listener fires on every tap, including taps by guests, and before any
                // navigation.
                if (clickVipListener != null) {
                    clickVipListener.onClick();
                }
                if (!FZLoginManager.getInstance().isGuest()) {
                    FZUser user = FZLoginManager.getInstance().getUser();
                    // Second argument to newJump: a super VIP gets 1; otherwise it is 1 for a user
                    // who is not a general VIP and 0 for a general VIP.
                    if (user.isSVip()) {
                        VipCenterActivity.newJump(context, 1, null).start();
                    } else {
                        VipCenterActivity.newJump(context, !user.isGeneralVip() ? 1 : 0, null).start();
                    }
                }
                if (v.getTag() != null) {
                    // The view's tag string becomes the portrait_site value; an untagged view
                    // sends no such event.
                    FZSensorsTrack.trackEventWithPriceFields("click_vip_portrait", "portrait_site", "" + v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
