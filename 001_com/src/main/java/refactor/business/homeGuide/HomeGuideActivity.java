/*
 * Shows an introduction screen that the user can leave only through its two buttons. The close
 * button logs a click, shows a wait dialog and sends updateNatureInfo with "-1", "-1" and an empty
 * string. On the response path it posts a HomeGuideEvent and finishes with a custom exit
 * transition; on the toast path it shows an error and stays open. The dub button logs a click,
 * opens HomeGuideSelectActivity with "guide" and finishes without that transition. onDestroy
 * cancels every pending request.
 */
package refactor.business.homeGuide;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.login.model.FZLoginModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

@Route(path = "/AppRouter/homeGuide")
public class HomeGuideActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tvDub)
    TextView tvDub;

    /**
     * Holds every request started here, so onDestroy can cancel them all with one unsubscribe
     * call.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private WaitDialog waitDialog;
    /**
     * Set by onClick before any finish call, and read by finish to decide whether to override the
     * exit transition. The close path gets the custom animation and the dub path the default one.
     */
    private boolean animateOnFinish;
    private FZLoginModel loginModel = new FZLoginModel();

    /**
     * Overriding without calling super leaves the back key with no effect.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 页面浏览
     */
    private void trackPageBrowse() {
        Map<String, Object> trackEventData = new HashMap<>();
        trackEventData.put("page", "趣配音介绍页 ");
        trackEventData.put("event_type", "浏览");
        FZSensorsTrack.trackEventMap("app_page_browse", trackEventData);
    }

    /**
     * 元素点击
     */
    private void trackElementClick(String elementsContent) {
        Map<String, Object> trackEventData = new HashMap<>();
        trackEventData.put("event_type", "点击");
        trackEventData.put("page", "趣配音介绍页 ");
        trackEventData.put("elements_type", "按钮");
        trackEventData.put("elements_content", elementsContent);
        // Sent as an empty string on every click event. Only elements_content changes, for example
        // "关闭" for close.
        trackEventData.put("elements_relational_content", "");
        FZSensorsTrack.trackEventMap("app_page_click", trackEventData);
    }

    private void initViews() {
    }

    public void showWaitDialog() {
        try {
            // The dialog is created lazily and reused while it exists. Any exception from creating
            // or showing it is swallowed, so the request can run without a visible dialog.
            if (waitDialog == null) {
                waitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            }
            waitDialog.setCanceledOnTouchOutside(false);
            waitDialog.show();
        } catch (Exception e) {
        }
    }

    public void dismissWaitDialog() {
        try {
            if (waitDialog != null && waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
            // Nulled even when the dialog was not showing, so the next showWaitDialog builds a
            // fresh one.
            waitDialog = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The override runs after super.finish so it applies to this screen's closing transition.
        // The resource id is used as given.
        if (animateOnFinish) {
            overridePendingTransition(0, 2130772058);
        }
    }

    @OnClick({R.id.icon_finish, R.id.tvDub})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_finish:
                animateOnFinish = true;

                trackElementClick("关闭");

                submitAndFinish();
                break;
            case R.id.tvDub:
                animateOnFinish = false;

                trackElementClick("去选择");

                HomeGuideSelectActivity.createJump(this, "guide").start();
                // Finishing right after starting the select screen takes this screen off the back
                // stack.
                finish();

                break;
        }
    }

    public void submitAndFinish() {
        showWaitDialog();
        // Until one of the two callbacks runs, the wait dialog stays up. Adding the subscription
        // to the composite lets onDestroy cancel it.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.updateNatureInfo("-1", "-1", ""), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String message) {
                super.showToast(message);
                // After the fixed error toast the activity stays open, so close can be pressed
                // again to send a new request.
                ToastUtils.show("请求错误，请从新尝试");
                dismissWaitDialog();
            }

            @Override
            public void showMiniToastDialog(FZResponse datas) {
                super.showMiniToastDialog(datas);
                dismissWaitDialog();
                // Posts on the default EventBus and then finishes. animateOnFinish was set true on
                // this path, so the custom transition applies.
                EventBus.getDefault().post(new HomeGuideEvent());
                finish();
            }
        }));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // ButterKnife.bind must follow setContentView so the bound views exist. The layout is
        // given by numeric id.
        setContentView(2131492985);
        ButterKnife.bind(this);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        initViews();

        trackPageBrowse();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first keeps pending callbacks from calling dismissWaitDialog or finish on
        // a destroyed activity.
        subscriptions.unsubscribe();
        dismissWaitDialog();
        super.onDestroy();
    }
}
