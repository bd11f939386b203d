/*
 * A non-cancelable reminder popup about professional scoring on the dubbing page. Its text depends
 * on whether the logged-in user is a VIP. onCreate picks that text and records an impression
 * event. A submit tap calls the listener, then records a click event carrying the displayed text,
 * then dismisses.
 */
package refactor.business.dub.dubbing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.databinding.DialogDubbingScoreTipBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Scoring-reminder popup on the dubbing page. Only submit calls onConfirm; close just
 * dismisses.
 */
public class ScoreTipDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ScoreTipListener listener;
    private DialogDubbingScoreTipBinding binding;

    public interface ScoreTipListener {
        void onConfirm();
    }

    public ScoreTipDialog(Context context, ScoreTipListener listener) {
        super(context, 2131886904);
        this.listener = listener;
    }

    /**
     * Any exception from building or sending the event is printed and swallowed, so onCreate
     * carries on showing the dialog.
     */
    private void trackPopupImpression() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31172, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "曝光");
            map.put("page", "配音页");
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", "专业评分提醒");
            FZSensorsTrack.track("app_popup_impression", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31171, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.closeButton == v) {
            dismiss();
        } else if (binding.submitButton == v) {
            // Order matters: the listener runs first, then the click event reads tipText before
            // dismiss, so the event records the VIP or non-VIP text set in onCreate.
            listener.onConfirm();
            trackPopupClick(binding.tipText.getText().toString());
            dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31170, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DialogDubbingScoreTipBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.setClickListener(this);
        if (getWindow() != null) {
            // Same 270/375 screen-width ratio as the quit dialog; a 720 px screen gives 518 px.
            getWindow().setLayout(FZUtils.getScreenWidth(getContext()) * 270 / 375, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The logged-in user object is used without a null check.
        if (FZLoginManager.getInstance().getUser().isVip()) {
            binding.tipText.setText(2131821383);
        } else {
            binding.tipText.setText(2131823080);
        }
        // Back presses and outside touches don't dismiss it; within this class, only the close and
        // submit buttons do.
        setCancelable(false);
        // Records one impression each time onCreate runs.
        trackPopupImpression();
    }

    /**
     * 会员弹窗-app_popup_click
     */
    private void trackPopupClick(String elementName) {
        if (PatchProxy.proxy(new Object[]{elementName}, this, changeQuickRedirect, false, 31173, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("event_type", "点击");
            map.put("page", "配音页");
            map.put("popup_type", "会员弹窗");
            map.put("popup_name", "专业评分提醒");
            // Holds the tip text passed from onClick, not a button label.
            map.put("elements_content", elementName);
            FZSensorsTrack.track("app_popup_click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
