/*
 * Shows a fixed-layout prompt with two buttons whose clicks ButterKnife routes to onClick. The
 * open button sends a popup-click analytics event, starts VipCenterActivity with the stored video
 * id and dismisses. The close button sends the same event with a different element value and
 * dismisses. setVideoId should run before the open button is clicked, or a null id is passed on.
 */
package refactor.common.baseUi;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZBuySVipDialog extends Dialog {

    /**
     * Stays null until setVideoId is called, and is read only when the open button is clicked.
     */
    private String videoId;

    public FZBuySVipDialog(Context context) {
        this(context, 0);
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public FZBuySVipDialog(Context context, int themeResId) {
        super(context, 2131886979);
        initView();
    }

    private void initView() {
        setContentView(2131493307);
        // Binding must follow setContentView, since it looks up the button ids in the content just
        // set.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.open_vip, R.id.close})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.open_vip:
                trackPopupClick("视频详情", "超清视频提醒", "开通");
                VipCenterActivity.newJump(getContext(), 1, this.videoId).start();
                dismiss();
                break;
            case R.id.close:
                trackPopupClick("视频详情", "超清视频提醒", "关闭");
                dismiss();
                break;
        }
        // Runs after the switch for every click, including ids that match neither case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Any exception while building or sending the event is printed and swallowed, so an analytics
     * failure never stops the click from navigating or dismissing.
     */
    private void trackPopupClick(String page, String popupName, String elementsContent) {
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("event_type", "点击");
            properties.put("page", page);
            properties.put("popup_type", "会员弹窗");
            properties.put("popup_name", popupName);
            properties.put("elements_content", elementsContent);
            FZSensorsTrack.trackEventMap("app_popup_click", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
