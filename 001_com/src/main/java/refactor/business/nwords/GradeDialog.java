/*
 * Shows a pop-up with the graded score for one record held by FZWordsLearnPresenter, with two
 * buttons that both close it, one of which first opens the VIP center. showGrade drives the order.
 * First show() runs onCreate, which injects mUserService and finds the views. Then bindScore fills
 * in the score, and an impression event is sent. A tap on either button sends a click event and
 * then dismisses the dialog.
 */
package refactor.business.nwords;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import refactor.business.nwords.model.bean.ListRecordBean;
import refactor.business.nwords.presenter.FZWordsLearnPresenter;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 评分的弹窗
 */

public class GradeDialog extends Dialog implements View.OnClickListener {
    /**
     * Robust hot-patch hook: each method first asks PatchProxy, and when a patch for that method
     * is supported it runs instead and the body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    FZWordsLearnPresenter presenter;
    /**
     * These three views stay null until onCreate runs, so bindScore and onClick depend on the
     * dialog having been shown.
     */
    TextView scoreText;
    TextView rethinkButton;
    TextView vipButton;

    /**
     * Not set by the constructor; the inject step in onCreate fills it, and onClick reads it only
     * for the VIP button.
     */
    @Autowired(name = "/serviceUser/user")
    public UserService mUserService;

    public GradeDialog(Context context, FZWordsLearnPresenter presenter) {
        super(context, 2131886968);
        this.presenter = presenter;
    }

    public void showGrade(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 42492, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dialog.show() runs onCreate on the first show, which assigns scoreText; calling
        // bindScore before this would hit a null view.
        super.show();
        bindScore(index);
        trackPopupImpression();
    }

    public void bindScore(int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 42493, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A missing record, or one without a grade result, leaves the view untouched, so the text
        // and background from any earlier call stay.
        ListRecordBean record = presenter.getRecordBean(index);
        GradeResult result = null;
        if (record != null) {
            result = record.gradeResult;
        }
        if (result != null) {
            // The score is clamped to 0..100 before a band is chosen, e.g. 120 becomes 100 and -5
            // becomes 0.
            int value = result.getTotalScore();
            if (value > 100) {
                value = 100;
            }
            if (value < 0) {
                value = 0;
            }
            scoreText.setText("");
            scoreText.setText(String.valueOf(value));
            // Bands: below 60 clears the number and shows only a background, while 60..70, 71..84
            // and 85..100 each set their own text colour and background; e.g. 84 lands in the
            // third band and 85 in the last.
            if (value < 60) {
                scoreText.setText("");
                scoreText.setBackgroundResource(2131231712);
            } else if (value <= 70) {
                scoreText.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, 2131099865));
                scoreText.setBackgroundResource(2131231714);
            } else if (value <= 84) {
                scoreText.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, 2131099866));
                scoreText.setBackgroundResource(2131231715);
            } else {
                scoreText.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, 2131099864));
                scoreText.setBackgroundResource(2131231711);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 42494, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (rethinkButton == view) {
            trackPopupClick("我再想想");
        } else if (vipButton == view) {
            // type becomes 1 when the user is not a general VIP or is an SVIP, otherwise 0, and is
            // passed as the VIP center's jump type.
            int type = 0;
            if (!mUserService.isGeneralVip() || mUserService.isSVip()) {
                type = 1;
            }
            VipCenterActivity.newJump(getContext(), type, "跟读得分弹窗").start();
            trackPopupClick("开通会员");
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42491, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
        setContentView(2131494850);
        scoreText = (TextView) findViewById(R.id.text_score);
        rethinkButton = (TextView) findViewById(R.id.text_rethink);
        vipButton = (TextView) findViewById(R.id.text_check);
        rethinkButton.setOnClickListener(this);
        vipButton.setOnClickListener(this);
    }

    /**
     * Sends one app_popup_click event with fixed page and popup fields; elementContent names the
     * tapped button.
     */
    private void trackPopupClick(String elementContent) {
        if (PatchProxy.proxy(new Object[]{elementContent}, this, changeQuickRedirect, false, 42495, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        map.put("event_type", "点击");
        map.put("popup_type", "会员弹窗");
        map.put("popup_name", "生词本设置");
        map.put("elements_content", elementContent);
        FZSensorsTrack.trackEventMap("app_popup_click", map);
    }

    /**
     * Sends app_popup_impression each time showGrade runs, including repeated shows of the same
     * dialog.
     */
    private void trackPopupImpression() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42496, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        map.put("event_type", "曝光");
        map.put("popup_type", "会员弹窗");
        map.put("popup_name", "查看评分");
        FZSensorsTrack.trackEventMap("app_popup_impression", map);
    }
}
