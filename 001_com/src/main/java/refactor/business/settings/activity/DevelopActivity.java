/*
 * Builds a developer menu screen that lists every Menu constant in a RecyclerView and runs a debug
 * action for the tapped row. The adapter is fed Menu.values() in declaration order. onItemClick
 * indexes the same array by row position, so list order and the dispatch switch stay in step. Most
 * actions open another screen, open a web page, or show a dialog. A few change shared state
 * instead: the grade-engine preference, the debug-tool flag, and the static jsTestUrl. Each method
 * first gives a Robust patch the chance to handle the call.
 */
package refactor.business.settings.activity;

import com.prilavex.peiyin.R;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.logger.FZLogger;
import com.fz.module.common.ExceptionType;
import com.fz.module.dub.DubDependence;
import com.fz.module.evaluation.EvaluationRouter;
import com.fz.module.service.router.Router;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.im.INotifyMessage;
import com.prilavex.peiyin.im.NotifyManager;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Arrays;

import refactor.AppRouter;
import refactor.business.FZPreferenceHelper;
import refactor.business.dub.LessonWorkDetail.LessonWorkDetailActivity;
import refactor.business.feedback.lightlesson.LessonFeedBackActivity;
import refactor.business.feedback.lightmain.LessonMainFeedBackActivity;
import refactor.business.homeGuide.FirstHomeGuideSelectActivity;
import refactor.business.log.ExceptionLogHelper;
import refactor.business.main.album.JKAlbumWrapperActivity;
import refactor.business.main.dialog.vipbirthgift.VipBirthGifDialogActivity;
import refactor.business.main.home.view.FZHomeVipPlusActivity;
import refactor.business.plan.AddPlanActivity;
import refactor.business.plan.WordPlanBottomSheetFragment;
import refactor.business.sign.main.SignAndTaskActivity;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZToast;
import refactor.thirdParty.qiyukf.QiyuServiceActivity;

public class DevelopActivity extends FZBaseActivity implements CommonRecyclerAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the value set by the SwitchToScheme and SwitchToJs items outlives this activity
     * and is shared by every instance in the process.
     */
    public static String jsTestUrl = "http://test.app.example/activity/app/enJsTest/from/1";



    /**
     * Each constant is one menu row, and title is the text DevelopItemVH shows. The row a tap runs
     * is found by the constant's declaration position, not by type, so inserting or reordering
     * constants changes which action each row triggers.
     */
    public enum Menu {
        OldPlanTab(19,"老版本的学习计划"),
        AddPlan(18,"打开添加计划"),
        Scheme(0,"打开scheme测试"),
        JS(1,"打开js测试"),
        WebSite(2,"打开指定网址"),
        FreeGrade(3,"领取打分次数"),
        GradeEngne(4,"切换打分引擎"),
        FloatWindow(5,"打开悬浮窗"),
        AllScheme(6,"scheme全部调试"),
        NewWebView(7,"新的webView调试"),
        SwitchToScheme(8,"切换成scheme"),
        SwitchToJs(9,"切换成js调用Android的方法"),
        DialogActivity(10,"弹出dialogActivity"),
        LightLessonFeedback(11,"轻课反馈页面测试"),
        WorkWall(12,"作品墙详情页"),
        NewLessonFeedback(13,"进入新的课程列表反馈页"),
        AddQiYu(14,"添加七鱼"),
        TaskAndSign(15,"任务和签到"),
        UploadLog(16,"上传日志"),
        NotifyTest(17,"通知测试"),
        SingleQuestion(19,"单个评测题型测试"),
        TalentDev(20,"达人页面"),
        JKAlbum(21,"JK专辑"),
        MakeAnCrash(22,"触发Crash"),
        AppFirstGuide(23,"app新人引导页"),
        VipPlus(24,"vip+页面"),
        BottomSheetFragment(25,"BottomSheetFragment"),
        ;

        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
        public String title;

        Menu(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    private RecyclerView recyclerView;
    private Button debugToggleButton;

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45032, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RadioGroup envRadioGroup = (RadioGroup) findViewById(R.id.rg_env);
        debugToggleButton = findViewById(R.id.btn_debug_toggle);
        recyclerView = (RecyclerView) findViewById(R.id.rv_menu);
        // The device id shown is the "$device_id" preset property read from the Sensors Analytics
        // SDK. optString yields an empty string when the key is missing.
        String distinctId = SensorsDataAPI.sharedInstance().getPresetProperties().optString("$device_id");
        ((TextView) findViewById(R.id.tv_deviceId)).setText(distinctId);
        // Captured once when the view is built and never refreshed, so every click before a
        // restart writes the same opposite value. The label also keeps its first text until the
        // screen is rebuilt.
        final boolean debugToolShown = FZPreferenceHelper.getInstance().isDiDiToolShowed();
        debugToggleButton.setText(debugToolShown ? "关闭调试工具(重启生效)" : "打开调试工具(重启生效)");
        debugToggleButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 45035, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // The analytics click hook is called on both the patched and the normal path
                    // so every click is recorded exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (debugToolShown) {
                    ToastUtils.show("关闭调试工具,重启下");
                    FZPreferenceHelper.getInstance().setDiDiToolShown(false);
                } else {
                    ToastUtils.show("打开调试工具,重启下");
                    FZPreferenceHelper.getInstance().setDiDiToolShown(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The list is built from Menu.values(), the same array onItemClick indexes. This keeps row
        // position and constant aligned.
        CommonRecyclerAdapter<Menu> adapter = new CommonRecyclerAdapter<Menu>(Arrays.asList(Menu.values())) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 45036, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                // Every view type gets the same holder, since the menu has only one kind of row.
                return new DevelopItemVH();
            }
        };
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    public void showVipPlus(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45024, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZHomeVipPlusActivity.createJumpIntent(this).start();
    }


    /**
     * 弹出制定计划的BottomSheetDialog
     */
    public void showWordPlanSheet(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45030, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The tag passed to show lets the fragment manager find this sheet later by name.
        WordPlanBottomSheetFragment sheetFragment = WordPlanBottomSheetFragment.newInstance("2", null, false);
        sheetFragment.show(getSupportFragmentManager(), "WordPlanBottomSheetDialog");

    }

    /**
     * 选择一个网址webview
     */
    public void showWebSiteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45031, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AlertDialog.Builder(this).setItems(new String[]{"webviewactivity", "fzwebviewactivity"}, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 45034, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    return;
                }
                // which is the index into the two labels above: 0 opens WebViewActivity with an
                // empty third argument, and 1 opens FZWebViewActivity for the same page. Any other
                // index does nothing.
                if (which == 0) {
                    startActivity(WebViewActivity.createIntent(DevelopActivity.this, "http://192.168.31.146:8083/activity/hd/opcard/from/1?console=1&auth_token=YOUR_AUTH_TOKEN", ""));
                } else if (which == 1) {
                    FZWebViewActivity.intentForUrl(DevelopActivity.this, "http://192.168.31.146:8083/activity/hd/opcard/from/1?console=1&auth_token=YOUR_AUTH_TOKEN").start();
                }
                // As with the click listener, the dialog analytics hook runs on both the patched
                // and the normal path.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

    public void openFirstHomeGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FirstHomeGuideSelectActivity.createJump(activity, "").start();
    }

    public void playDubVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45020, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The service is looked up by route path and may be null when nothing is registered for
        // it. In that case the call below is skipped.
        DubDependence dubService = (DubDependence) Router.getInstance().navigateByPath("/dependenceDub/Dub");
        if (dubService != null) {
            dubService.setUserId("https://cdn.app.example/2019-07-23/n1563867644812.mp4");
        }
    }

    public void switchGradeEngine() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45021, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String[] titles = new String[]{"驰声", "先声", "腾讯"};
        new AlertDialog
                .Builder(activity, R.style.MyAlertDialogStyle)
                .setTitle("当前打分引擎" + titles[FZPreferenceHelper.getInstance().getDubGradeType() - 1])
                .setItems(titles, (dialog, which) -> {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, null, changeQuickRedirect, true, 45033, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        return;
                    }
                    // The chosen index is stored plus one, keeping the 1-to-3 range the title
                    // lookup relies on. Tapping "腾讯" gives which = 2 and stores 3.
                    switch (which) {
                        case 0:
                            FZPreferenceHelper.getInstance().setDubGradeType(1);
                            ToastUtils.show("当前为驰声");
                            break;
                        case 1:
                            FZPreferenceHelper.getInstance().setDubGradeType(2);
                            ToastUtils.show("当前为先声");
                            break;
                        case 2:
                            FZPreferenceHelper.getInstance().setDubGradeType(3);
                            ToastUtils.show("当前为腾讯");
                            break;
                    }
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .create()
                .show();
    }


    public void openJkAlbum() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45029, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        JKAlbumWrapperActivity.createJump(this, "develop", "develop").start();
    }

    public void triggerCrash() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45022, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a fixed toast through FZToast on the base class's activity reference.
        FZToast.show(activity, "1+1 = 2");
    }


    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 45019, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // position comes from the adapter built on Menu.values(), so it is always a valid index
        // here. The matching constant decides the action.
        Menu menu = Menu.values()[position];
        switch (menu) {
            case OldPlanTab://老版本计划tab
                CommonFragmentActivity.newIntent(this,1).start();
                break;
            case AddPlan://添加计划
                AddPlanActivity.createJump(this).start();
                break;
            case Scheme://进入打开scheme测试
                FZWebViewActivity.intentForUrl(activity, "http://test.app.example/activity/app/schemsTest").start();
                break;
            case JS://打开js测试
                FZWebViewActivity.intentForUrl(activity, "http://test.app.example/activity/app/enJsTest/from/1").start();
                break;
            case WebSite:
                showWebSiteDialog();
                break;
            case FreeGrade:
                playDubVideo();
                break;
            case GradeEngne:
                switchGradeEngine();
                break;
            case AllScheme:
                startActivity(new Intent(this, SchemeTestActivity.class));
                // Besides opening the scheme test screen, this item also uploads an exception log
                // tagged with the ordinal of ExceptionType.GRADE.
                ExceptionLogHelper.getInstance().uploadLog(ExceptionType.GRADE.ordinal(), "测试");
                break;
            case NewWebView:
                startActivity(new Intent(this, FZWebViewActivity.class));
                break;
            case SwitchToScheme:
                // These two items only change the shared static URL and log it. They open no page.
                jsTestUrl = "http://test.app.example/activity/app/schemsTest";
                FZLogger.log("js页面", jsTestUrl);
                break;
            case SwitchToJs:
                jsTestUrl = "http://test.app.example/activity/app/enJsTest/from/1";
                FZLogger.log("js页面", jsTestUrl);
                break;
            case DialogActivity:
                startActivity(new Intent(this, VipBirthGifDialogActivity.class));
                break;
            case LightLessonFeedback:
                //跳转到新的反馈页面
                startActivity(LessonFeedBackActivity.getStartIntent(this,"7","36","2"));
                break;
            case WorkWall:
                startActivity(LessonWorkDetailActivity.createIntent(activity,"9"));
                break;
            case NewLessonFeedback:
                startActivity(LessonMainFeedBackActivity.newIntent(this,"7"));
                break;
            case AddQiYu:
                startActivity(new Intent(this, QiyuServiceActivity.class));
                break;
            case TaskAndSign:
                startActivity(new Intent(this, SignAndTaskActivity.class));
                break;
            case UploadLog:
                uploadLog();
                break;
            case NotifyTest:
                testNotify();
                break;
            case SingleQuestion:
                testSingleQuestion();
                break;
            case TalentDev:
                openTalentDev();
                break;
            case JKAlbum:
                openJkAlbum();
                break;
            case MakeAnCrash:
                triggerCrash();
                break;
            case AppFirstGuide:
                openFirstHomeGuide();
                break;
            case VipPlus:
                showVipPlus();
                break;
            case BottomSheetFragment:
                showWordPlanSheet();
                break;
        }
    }


    public void testNotify() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The message is built inline with a fixed title and content and notify id 0, and
        // setContent ignores its argument. It is passed to NotifyManager together with the value
        // 1.
        NotifyManager.notifyIncoming(new INotifyMessage() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void setContent(String str) {
            }

            public String getTitle() {
                return "史蒂夫史蒂夫";
            }

            public String getContent() {
                return "史蒂夫史蒂夫但是发史蒂夫";
            }

            public int getNotifyId() {
                return 0;
            }
        }, 1);
    }

    public void testSingleQuestion() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EvaluationRouter.navigateToSingleEvaluation();
    }

    public void openTalentDev() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45028, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppRouter.openTalentPage("嗱嗱嗳嗳错错错错");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45018, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up its views with
        // findViewById. mTvTitle comes from the base class and is set only after the base onCreate
        // has run.
        setContentView(R.layout.activity_develop);
        initView();
        mTvTitle.setText("开发设置");
    }


    public void uploadLog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45023, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        startActivity(new Intent(this, UploadLogActivity.class));
    }


}
