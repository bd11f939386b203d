/*
 * Confirmation dialog for a member purchase, offering a continue-buying action and a give-up
 * action. onCreate inflates dialog_redeem, looks up three icon-and-title rows and wires three
 * click targets. The close icon dismisses the dialog and logs a continue-buying click. The agree
 * text forwards to Callback.onGiveUp and logs a give-up click, and the close text only dismisses.
 * show() logs an impression after the dialog is displayed, and isSvip chooses both the row content
 * and the popup_state value sent in every tracking event.
 */
package refactor.business.payDetail.vip;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.sensors.FZSensorsTrack;

public class PayRedeemDialog extends AlertDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional: when none is set, the give-up click skips onGiveUp, and because the listener reads
     * this field at click time, setCallback can be called before or after show.
     */
    private Callback callback;
    /**
     * View references assigned in onCreate after setContentView; they are null before then, so
     * bindAiContent only works once onCreate has looked them up.
     */
    private ImageView firstIcon;
    private TextView firstTitle;
    /**
     * Fixed at construction; decides whether bindAiContent runs and whether tracking sends "svip"
     * or "vip" as popup_state.
     */
    private boolean isSvip;
    private ImageView secondIcon;
    private TextView secondTitle;
    private ImageView thirdIcon;
    private TextView thirdTitle;

    /**
     * Receives only the give-up action; dismissing and continuing are handled inside the dialog.
     */
    public interface Callback {
        void onGiveUp();
    }

    public PayRedeemDialog(Context context, boolean isSvip) {
        super(context);
        this.isSvip = false;
        this.isSvip = isSvip;
    }

    /**
     * Overwrites all three titles and icons for the svip variant, replacing whatever the layout
     * set.
     */
    private void bindAiContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42923, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.firstTitle.setText("Ai纠音");
        this.secondTitle.setText("口语评分");
        this.thirdTitle.setText("配音讲解");
        this.firstIcon.setImageResource(R.drawable.ic_member);
        this.secondIcon.setImageResource(R.drawable.ic_point);
        this.thirdIcon.setImageResource(R.drawable.ic_help);
    }

    /**
     * Leaves the rows as the layout defines them for the non-svip variant.
     */
    private void bindDefaultContent() {
    }

    /**
     * Sends app_popup_click with the same fixed popup fields as trackImpression plus
     * elements_content set to the clicked label; for example, with isSvip false and the label
     * "放弃", popup_state is "vip".
     */
    private void trackClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42926, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", "点击");
        hashMap.put("popup_name", "会员取消购买弹窗");
        hashMap.put("page", "会员中心");
        hashMap.put("popup_state", this.isSvip ? "svip" : "vip");
        hashMap.put("popup_type", "会员弹窗");
        hashMap.put("elements_content", str);
        FZSensorsTrack.trackEventWithPairs("app_popup_click", hashMap);
    }

    /**
     * Same key set as trackClick minus elements_content, sent under the event name
     * app_popup_impression.
     */
    private void trackImpression() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42925, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("event_type", "曝光");
        hashMap.put("popup_name", "会员取消购买弹窗");
        hashMap.put("page", "会员中心");
        hashMap.put("popup_state", this.isSvip ? "svip" : "vip");
        hashMap.put("popup_type", "会员弹窗");
        FZSensorsTrack.trackEventWithPairs("app_popup_impression", hashMap);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42922, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Guarded because getWindow may return null; the transparent ColorDrawable(0) removes the
        // default dialog background so only the layout's own background shows.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Must come before the findViewById calls below, which look up views from this layout.
        setContentView(R.layout.dialog_redeem);
        this.firstIcon = (ImageView) findViewById(R.id.iv_first_icon);
        this.firstTitle = (TextView) findViewById(R.id.tv_first_title);
        this.secondIcon = (ImageView) findViewById(R.id.iv_second_icon);
        this.secondTitle = (TextView) findViewById(R.id.tv_second_title);
        this.thirdIcon = (ImageView) findViewById(R.id.iv_third_icon);
        this.thirdTitle = (TextView) findViewById(R.id.tv_third_title);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // When a patch takes over, the Sensors auto-track call still runs before
                // returning, so the click is recorded either way.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42928, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Dismisses first and then logs the continue-buying label; this path does not
                // notify the callback.
                PayRedeemDialog.this.dismiss();
                PayRedeemDialog.this.trackClick("继续购买");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42929, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // This is the only click path that reaches the callback, and it does not dismiss
                // the dialog itself.
                if (PayRedeemDialog.this.callback != null) {
                    PayRedeemDialog.this.callback.onGiveUp();
                }
                PayRedeemDialog.this.trackClick("放弃");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.close_tv).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42930, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Dismisses without any trackClick event, unlike the close icon.
                PayRedeemDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Content is bound only after the view fields above have been assigned.
        if (this.isSvip) {
            bindAiContent();
        } else {
            bindDefaultContent();
        }
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42924, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Dialog.show runs onCreate on the first call, so the views exist before the impression is
        // logged; the event is sent only after super.show returns.
        super.show();
        trackImpression();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
