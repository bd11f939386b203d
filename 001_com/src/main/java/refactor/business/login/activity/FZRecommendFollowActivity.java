/*
 * Hosts the recommended-follow fragment and, when the user skips during the start flow, saves the
 * chosen difficulty level and role to the server. newIntent packs dif_level, role and a start-flow
 * flag into extras, and onCreate reads them back. onCreate also records where the user came from
 * and sets up the title bar, where a FZRecommendFollowPresenter is built around the fragment from
 * createFragment. A successful submit updates the logged-in user locally, posts a refresh event,
 * unselects every FZChooseLevel and opens FZGenerateContentActivity. Network work is held in one
 * CompositeSubscription, which is released in onDestroy.
 */
package refactor.business.login.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.event.FZEventFiltrate;
import refactor.business.login.contract.FZRecommendFollowContract;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.login.model.bean.FZChooseLevel;
import refactor.business.login.presenter.FZRecommendFollowPresenter;
import refactor.business.login.view.FZRecommendFollowFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

/**
 * 这是额关注界面
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZRecommendFollowActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * difLevel and role come from the intent extras and default to 0 when those are absent; both
     * are sent unchanged to updateLevelStage.
     */
    private int difLevel;
    private int role;

    // 是不是从启动流程进来的
    public boolean fromAttribute;
    /**
     * Each submit adds its request here; unsubscribing in onDestroy stops callbacks from reaching
     * a destroyed screen.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public static Intent newIntent(Context context, int dif_level, int role, boolean isNeedDifferFrom) {
        // Because the method is static, the patch call passes null as the instance and true as the
        // static flag, and the boolean is boxed as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dif_level), new Integer(role), new Byte(isNeedDifferFrom ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 35175, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZRecommendFollowActivity.class);
        intent.putExtra("dif_level", dif_level);
        intent.putExtra("role", role);
        // The keys written here must match the ones read in onCreate, for example
        // "isFromAttribute".
        intent.putExtra("isFromAttribute", isNeedDifferFrom);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35176, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        difLevel = getIntent().getIntExtra("dif_level", 0);
        role = getIntent().getIntExtra("role", 0);
        // A missing flag defaults to true, so an intent not built by newIntent is treated as
        // coming from the start flow.
        fromAttribute = getIntent().getBooleanExtra("isFromAttribute", true);
        if (fromAttribute) {
            trackGuidanceFrom("启动流程");
        } else {
            trackGuidanceFrom("首页-关注");
        }

        initActionBar();

        contentContainer.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the base class tears the screen down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35182, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFollowFragment();
    }

    /**
     * 提交之后，不用finish。直接进入
     */
    public void submitChoices() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The wait dialog is dismissed on both the success path and the toast path below.
        showWaitDialog();
        FZLoginModel loginModel = new FZLoginModel();

        // The showMiniToastDialog override carries the success steps, while showToast only closes
        // the wait dialog.
        subscriptions.add(FZNetBaseSubscription.subscribe(loginModel.updateLevelStage(difLevel, role), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 35185, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);

                // 成功后，把信息更改
                FZRecommendFollowActivity.this.dismissWaitDialog();
                FZUser user = FZLoginManager.getInstance().getUser();
                user.dif_level = difLevel;
                // study_stage is stored as text, so role 2 becomes "2".
                user.study_stage = role + "";
                // The modified user is written back through setUser so that later reads see the
                // new level and stage.
                FZLoginManager.getInstance().setUser(user);

                // 通知刷新
                EventBus.getDefault().post(new FZEventFiltrate(true));

                // 重置选项
                FZChooseLevel[] chooseLevels = FZChooseLevel.values();
                // The chose flags live on shared enum constants, so they are cleared here so the
                // next level picker starts with nothing selected.
                for (FZChooseLevel chooseLevel : chooseLevels) {
                    chooseLevel.setChose(false);
                }

                startActivity(new Intent(FZRecommendFollowActivity.this, FZGenerateContentActivity.class));
            }

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 35186, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                FZRecommendFollowActivity.this.dismissWaitDialog();
            }
        }));
    }

    /**
     * 创建关注fragment
     */
    public FZRecommendFollowFragment createFollowFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35178, new Class[0], FZRecommendFollowFragment.class);
        if (result.isSupported) {
            return (FZRecommendFollowFragment) result.result;
        }
        // A new fragment is returned on every call.
        return new FZRecommendFollowFragment();
    }

    /**
     * 统计来自哪里的关注
     */
    private void trackGuidanceFrom(String guidanceFrom) {
        if (PatchProxy.proxy(new Object[]{guidanceFrom}, this, changeQuickRedirect, false, 35177, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the "Focus on guidance_from" event with a from value, for example the start-flow
        // label when fromAttribute is true.
        Map<String, Object> map = new HashMap<>();
        map.put("from", guidanceFrom);
        FZSensorsTrack.trackEventMap("Focus on guidance_from", map);
    }

    /**
     * 点击某个地方之后统计
     */
    private void trackClickLocation(String place) {
        if (PatchProxy.proxy(new Object[]{place}, this, changeQuickRedirect, false, 35181, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("click_Location", place);
        FZSensorsTrack.trackEventMap("focus_on_guidance_from", map);
    }

    /**
     * 初始化title
     */
    private void initActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35179, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The last visibility call wins, so the right-hand text ends up hidden; it still gets its
        // text, white color and click listener.
        mTvRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("跳过");
        mTvRight.setVisibility(View.GONE);
        mTvRight.setTextColor(getResources().getColor(R.color.white));
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35184, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // In the start flow, skipping still submits the level and role; otherwise the
                // screen simply closes.
                if (fromAttribute) {
                    submitChoices();
                } else {
                    finish();
                }
                trackClickLocation("跳过");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        FZLoginModel model = new FZLoginModel();
        // fragment must implement FZRecommendFollowContract.View, or this cast throws
        // ClassCastException.
        new FZRecommendFollowPresenter((FZRecommendFollowContract.View) fragment, model);
    }
}
