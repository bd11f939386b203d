/*
 * Shows a six-entry spoken-English self-assessment list and, when the user taps one, records the
 * choice and closes the placement flow. onCreate fills levelList before building the adapter, and
 * the adapter holds that same list, so the click handler's selection flags reach the rows through
 * notifyDataSetChanged. A tap maps the row position to a numeric level for saveLevel, which stores
 * it in preferences and sends it to the server. The same tap maps the position to an
 * EvaluationLevel band for EvaluationHelp. finishTestFlow then posts SelectEvaluateEvent and
 * finishes this screen together with the birthday and class screens.
 */
package refactor.testReady;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.logger.FZLogger;
import com.fz.module.evaluation.service.EvaluationLevel;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import refactor.business.EvaluationHelp;
import refactor.business.FZPreferenceHelper;
import refactor.business.login.model.FZLoginModel;
import refactor.business.login.model.FZUser;
import refactor.business.main.home.homepage.event.FZHomeLevelRefreshEvent;
import refactor.common.base.FZBaseActivity;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.testReady.data.SelectLevelEntity;
import refactor.testReady.even.SelectEvaluateEvent;
import refactor.testReady.viewholder.SelectLevelViewHolder;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

@Route(path = "/AppRouter/select_level_activity")
public class SelectLevelActivity extends FZBaseActivity {

    /**
     * Filled from the "mIsShort" intent extra by the ARouter injection in onCreate, and stays
     * false when that extra is missing.
     */
    @Autowired
    boolean mIsShort = false;

    private CommonRecyclerAdapter adapter;
    /**
     * Appended to only by loadLevels; the adapter wraps this same instance, so a row position
     * indexes directly into it.
     */
    private List<SelectLevelEntity> levelList = new ArrayList<>();
    RecyclerView recyclerView;

    /**
     * Each call appends six more entries, so it must run only once per onCreate; the order here
     * fixes the positions that the click handler maps to levels.
     */
    private void loadLevels() {
        levelList.add(new SelectLevelEntity("新手上路", "我几乎没有学过英语，" + "仅认识简单的字母、数字"));
        levelList.add(new SelectLevelEntity("略知一二", "我能听懂并说出简单事物" + "的名称，表达个人喜好、" + "介绍自己"));
        levelList.add(new SelectLevelEntity("初露锋芒", "我能进行基本的日常交流，" + "发音清楚，语调基本正确、自然"));
        levelList.add(new SelectLevelEntity("水平尚可", "我能与他人进行熟悉话题" + "的交流，表达比较连贯"));
        levelList.add(new SelectLevelEntity("得心应手", "我能使用标准的口语对话；" + "表达相对流畅"));
        levelList.add(new SelectLevelEntity("口若悬河", "我能听懂各种形式的口头" + "表达，并对各种话题进行" + "深入交流"));
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonRecyclerAdapter<SelectLevelEntity>(levelList) {
            @Override
            public BaseViewHolder<SelectLevelEntity> createItemViewHolder(int viewType) {
                return new SelectLevelViewHolder(new SelectLevelViewHolder.Callback() {
                    @Override
                    public void onClick(int pos) {
                        // Clears every flag first so that exactly one row stays selected after the
                        // redraw.
                        for (SelectLevelEntity level : levelList
                                ) {
                            level.setSelected(false);
                        }
                        levelList.get(pos).setSelected(true);
                        adapter.notifyDataSetChanged();
                        // Position to saved level: 0→1, 1→2, 2→2, 3→3, 4→4, and the last row 5→4,
                        // so two pairs of rows share a level; e.g. tapping row 5 saves 5 - 1 = 4.
                        int level;
                        if (pos == levelList.size() - 1) {
                            level = pos - 1;
                        } else if (pos == 0) {
                            level = 1;
                        } else if (pos == 1)  {
                            level = 2;
                        } else {
                            level = pos;
                        }
                        // saveLevel only starts the request, so its callbacks may arrive after
                        // finishTestFlow has finished this activity.
                        saveLevel(level);
                        finishTestFlow();
                        // Coarser band for EvaluationHelp: 0→A1, 1–2→A2, 3→B1, 4–5→B2; e.g. row 2
                        // sends A2 while saving level 2.
                        EvaluationLevel evaluationLevel;
                        if (pos == 0) evaluationLevel = EvaluationLevel.A1;
                        else if (pos == 1 || pos == 2) evaluationLevel = EvaluationLevel.A2;
                        else if (pos == 3) evaluationLevel = EvaluationLevel.B1;
                        else evaluationLevel = EvaluationLevel.B2;
                        EvaluationHelp.updateLevel(evaluationLevel, null);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void trackBrowse() {
        Map<String, Object> map = new HashMap<>();
        map.put("step","水平");
        FZSensorsTrack.trackEventMap("test_test_browse", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_level);
        ARouter.getInstance().inject(this);
        hideTitleBar();
        // recyclerView must be found and loadLevels run before initRecyclerView, which binds the
        // adapter to this view and list.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        trackBrowse();
        loadLevels();
        initRecyclerView();
    }

    /**
     * Posts SelectEvaluateEvent before closing anything, then asks the application to finish the
     * birthday, class and level screens and also finishes this instance directly.
     */
    public void finishTestFlow() {
        EventBus.getDefault().post(new SelectEvaluateEvent());
        IShowDubbingApplication.getInstance().finishActivity(SelectBirthdayActivity.class);
        IShowDubbingApplication.getInstance().finishActivity(SelectClassActivity.class);
        IShowDubbingApplication.getInstance().finishActivity(SelectLevelActivity.class);
        finish();
    }

    /**
     * Writes the level to local preferences at once, whatever the request later does; the
     * callbacks only touch the logged-in user and the home screen.
     */
    public void saveLevel(int level) {
        FZPreferenceHelper.getInstance().setEvaluateLevel(level);
        new CompositeSubscription().add(FZNetBaseSubscription.subscribe(
                new FZLoginModel().updateDifLevel(String.valueOf(level)),
                new FZNetBaseSubscriber<FZResponse>() {

                    // On a request error the user sees a retry toast and the message is logged
                    // under the activity's tag; the preference written earlier is left as it is.
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        ToastUtils.show("请求错误，请从新尝试");
                        FZLogger.error(SelectLevelActivity.this.TAG, msg);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        super.showMiniToastDialog(response);
                        FZUser user = FZLoginManager.getInstance().getUser();
                        user.dif_level = level;
                        FZLoginManager.getInstance().setUser(user);
                        EventBus.getDefault().post(new FZHomeLevelRefreshEvent(level));
                    }
                }
        ));
    }
}
