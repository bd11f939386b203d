/*
 * Shows a learning-settings dialog with three checkboxes. Their initial state comes from the
 * presenter's cached settings, and their final state goes back through presenter.submitResult on
 * confirm. onCreate inflates the layout, injects the user service, and adjusts the third checkbox
 * and the VIP icon by VIP status. show fills the boxes and records their state as a three-digit
 * string. onClick either submits or opens the VIP center, then dismisses, and both analytics
 * events carry that recorded string.
 */
package refactor.business.nwords;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.bean.FZNewWordsSettingBean;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SettingDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    ImageView closeView;
    TextView confirmButton;
    ImageView vipIcon;
    CheckBox readGraspCheck;
    CheckBox scoreLowAddCheck;
    CheckBox scoreHighGraspCheck;
    String popupState;
    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;
    FZNewWordsContract.Presenter presenter;

    public SettingDialog(Context context, FZNewWordsContract.Presenter presenter) {
        super(context, R.style.defaultDialog);
        this.presenter = presenter;
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 42582, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection must come before the isVip check below, which dereferences mUserService.
        Router.getInstance().inject(this);
        // The content view has to be set before the findViewById calls, which search the inflated
        // layout.
        setContentView(R.layout.dialog_custom_learn_setting);
        this.closeView = (ImageView) findViewById(R.id.iv_close);
        this.vipIcon = (ImageView) findViewById(R.id.ivVipBtn);
        this.confirmButton = (TextView) findViewById(R.id.tvSure);
        this.closeView.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.readGraspCheck = (CheckBox) findViewById(R.id.cbReadGrasp);
        this.scoreLowAddCheck = (CheckBox) findViewById(R.id.cbScoreLowAdd);
        this.scoreHighGraspCheck = (CheckBox) findViewById(R.id.cbScoreHighGrasp);
        // For VIP users the method returns early: the icon gets the gold image and no click
        // listener, so clicks on it never reach onClick. Non-VIP users get a clickable icon and a
        // disabled third checkbox.
        if (this.mUserService.isVip()) {
            this.scoreHighGraspCheck.setEnabled(true);
            this.vipIcon.setImageResource(R.drawable.vip_icon_gold);
            return;
        }
        this.vipIcon.setImageResource(R.drawable.icon_set_small_vip);
        this.vipIcon.setOnClickListener(this);
        this.scoreHighGraspCheck.setEnabled(false);
    }

    @Override // android.app.Dialog
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42583, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.show();
        FZNewWordsSettingBean settings = this.presenter.getSettings();
        // When nothing is cached, loadSettings is requested, the boxes keep the checked state they
        // already had, and popupState below is built from those existing states.
        if (settings != null) {
            this.readGraspCheck.setChecked(settings.read_grasp == 1);
            this.scoreLowAddCheck.setChecked(settings.score_low_add == 1);
            this.scoreHighGraspCheck.setChecked(settings.score_high_grasp == 1);
        } else {
            this.presenter.loadSettings();
        }
        // one digit per checkbox, e.g. "101"
        this.popupState = this.readGraspCheck.isChecked() ? "1" : "0";
        this.popupState += this.scoreLowAddCheck.isChecked() ? "1" : "0";
        this.popupState += this.scoreHighGraspCheck.isChecked() ? "1" : "0";
        trackPopupImpression();
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Defaults to 1 and becomes 0 only for a general VIP who is not an SVIP; this value is the
        // second argument to VipCenterActivity.newJump.
        int i = 1;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42584, new Class[]{View.class}, Void.TYPE).isSupported) {
            // On the proxied path the click is still reported to the auto-track helper, but the
            // dialog is not dismissed.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.confirmButton == view) {
            // Each checkbox is sent as 1 when checked and 0 otherwise, in the same order as the
            // digits of popupState; the fourth argument is always 0 here.
            this.presenter.submitResult(this.readGraspCheck.isChecked() ? 1 : 0, this.scoreLowAddCheck.isChecked() ? 1 : 0, this.scoreHighGraspCheck.isChecked() ? 1 : 0, 0);
            trackPopupClick("确认");
        } else if (this.vipIcon == view) {
            if (this.mUserService.isGeneralVip() && !this.mUserService.isSVip()) {
                i = 0;
            }
            VipCenterActivity.newJump(getContext(), i, "生词本设置弹窗").start();
            trackPopupClick("开通会员");
        }
        // Any click that reaches here dismisses the dialog, including one on the close icon, which
        // has no branch of its own.
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void trackPopupImpression() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both tracking methods send the same four popup fields plus popupState; the click event
        // also adds elements_content with the label of the pressed element.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", "智能生词本");
        hashMap.put("event_type", "曝光");
        hashMap.put("popup_type", "设置弹窗");
        hashMap.put("popup_name", "生词本设置");
        hashMap.put("popup_state", this.popupState);
        FZSensorsTrack.trackEventMap("app_popup_impression", hashMap);
    }

    private void trackPopupClick(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42585, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", "智能生词本");
        hashMap.put("event_type", "点击");
        hashMap.put("popup_type", "设置弹窗");
        hashMap.put("popup_name", "生词本设置");
        hashMap.put("popup_state", this.popupState);
        hashMap.put("elements_content", str);
        FZSensorsTrack.trackEventMap("app_popup_click", hashMap);
    }
}
