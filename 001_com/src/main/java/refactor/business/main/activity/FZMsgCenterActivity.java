/*
 * Message-center screen that hosts an FZMsgCenterFragment and builds its presenter with group and
 * message models. A "管理" button on the right of the title bar opens the notification-settings
 * screen. A guide bubble appears once, until the user first dismisses it. The screen also reports
 * the "isFrom" intent extra as a tracking event. The bubble is shown from a posted runnable.
 * Dismissing it records that it was seen in FZPreferenceHelper and posts an FZEventShowMsgGuide on
 * the default EventBus for other subscribers.
 */
package refactor.business.main.activity;

import com.prilavex.peiyin.R;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import org.greenrobot.eventbus.EventBus;

import refactor.business.FZIntentCreator;
import refactor.business.FZPreferenceHelper;
import refactor.business.event.FZEventShowMsgGuide;
import refactor.business.group.model.FZGroupModel;
import refactor.business.message.model.FZMessageModel;
import refactor.business.message.msg_center.FZMsgCenterContract;
import refactor.business.message.msg_center.FZMsgCenterFragment;
import refactor.business.message.msg_center.FZMsgCenterPresenter;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 消息中心
 */
public class FZMsgCenterActivity extends FZBaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //标题
        mTvTitle.setText("消息中心");
        //管理按钮
        mTvRight.setText("管理");
        mTvRight.setTextColor(getResources().getColor(2131099730));
        mTvRight.setVisibility(View.VISIBLE);
        findViewById(R.id.view_divider).setVisibility(View.GONE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent comes from AptIntent's creator for FZIntentCreator, and notifySetting
                // builds it with the base context.
                FZMsgCenterActivity.this.startActivity(AptIntent.create(FZIntentCreator.class).notifySetting(getBaseContext()));
                // Tracking errors are swallowed so they cannot escape the click handler after the
                // settings screen has been started.
                try {
                    FZSensorsTrack.track("message_center", "MessageManage");
                } catch (Exception ignored) {
                }
            }
        });

        //引导气泡
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                // Posting to the title view's message queue defers the popup until after onCreate,
                // so its anchor view is attached when showAsDropDown runs.
                showGuidePopup();
            }
        });

        //創建controller
        new FZMsgCenterPresenter((FZMsgCenterContract.View) fragment, new FZGroupModel(), new FZMessageModel());

        // If the caller set no "isFrom" extra, this is null and is tracked as null.
        String isFrom = getIntent().getStringExtra("isFrom");
        try {
            FZSensorsTrack.trackEventWithPairs("message_center", "IsFrom", isFrom);
        } catch (Exception ignored) {
        }
    }

    /**
     * 展示引导气泡
     */
    private void showGuidePopup() {
        // A guide state of 0 means the bubble has not been dismissed yet. The dismiss listener
        // sets it to 1, so later visits skip it.
        if (FZPreferenceHelper.getInstance().getMsgGuideState() == 0) {
            View contentView = LayoutInflater.from(activity).inflate(2131493690, null, false);
            ImageView ivPopup = contentView.findViewById(R.id.iv_popup);
            ivPopup.setImageResource(2131231962);
            // The last argument makes the popup focusable, so it takes touches away from the
            // screen behind it while it is shown.
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // The x offset is half the screen width minus 100 px from the anchor's left edge. For
            // example, a 1080 px wide screen gives 540 - 100 = 440 px.
            popupWindow.showAsDropDown(contentContainer, FZScreenUtils.getScreenWidth(activity) / 2 - 100, 0);
            // The background drawable and the outside-touchable flag below let a touch outside the
            // popup dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            ivPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow.setOutsideTouchable(true);
            // Tapping the image and touching outside both end here, so either path persists the
            // seen state and posts the event.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    FZPreferenceHelper.getInstance().setMsgGuideState(1);
                    EventBus.getDefault().post(new FZEventShowMsgGuide());
                }
            });
        }
    }

    @Override
    public Fragment createFragment() {
        return createMsgCenterFragment();
    }

    public FZMsgCenterFragment createMsgCenterFragment() {
        return new FZMsgCenterFragment();
    }
}
