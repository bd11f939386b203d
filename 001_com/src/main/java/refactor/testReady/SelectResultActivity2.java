/*
 * Hosts two tabs, an evaluation result fragment and a dubbing archive fragment, in one container
 * and switches between them by hiding both and showing one. Callers build the launch intent with
 * createJump, and ARouter injection copies its extras into the fields that onCreate passes to
 * EvaluateFragment and uses to pick the first tab. onCreate reuses fragments found by tag, adds
 * only the missing ones, and binds an EvaluatePresenter to the evaluation fragment. Tab clicks and
 * SwitchToEvaluateFragmentEvent both go through switchTab, which also restyles the two tab labels
 * and indicators.
 */
package refactor.testReady;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.ui.widget.GradientTextView;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.data.eventbus.SwitchToEvaluateFragmentEvent;
import refactor.business.dubarchives.DubArchivesFragment;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseBean.jump.FZOriginJump;

public class SelectResultActivity2 extends FZBaseActivity implements View.OnClickListener {
    /**
     * Passed to EvaluateFragment.newInstance only when that fragment is created here, not when a
     * tagged one is reused.
     */
    @Autowired(name = "level")
    int mLevel;
    /**
     * Tab shown first when not restarting: 0 is evaluation and 1 is archives. Tab clicks overwrite
     * it.
     */
    @Autowired(name = "index")
    int mIndex;
    /**
     * When true, the tab row is hidden and the evaluation tab is forced, so mIndex is ignored.
     */
    @Autowired(name = "isRestart")
    boolean mIsRestart;
    @Autowired(name = "from")
    String mFrom;
    private View backView;
    private LinearLayout firstTabLayout;
    private LinearLayout evaluateTab;
    private GradientTextView evaluateTabText;
    private View evaluateTabIndicator;
    private LinearLayout archivesTab;
    private GradientTextView archivesTabText;
    private View archivesTabIndicator;
    private View fragmentContainer;

    private EvaluateFragment evaluateFragment;
    private DubArchivesFragment dubArchivesFragment;

    /**
     * Hides both fragments, then shows the chosen one in a single transaction. The selected label
     * becomes 17sp gradient theme-coloured text with its indicator visible, and the other becomes
     * 15sp plain secondary text. Only 0 and 1 are handled: any other index leaves the transaction
     * uncommitted, so nothing changes.
     */
    private void switchTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.hide(evaluateFragment);
        ft.hide(dubArchivesFragment);
        if (index == 0) {
            evaluateTabText.setTextColor(getResources().getColor(R.color.common_main_theme));
            evaluateTabText.setIsTextGradient(true);
            evaluateTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            evaluateTabIndicator.setVisibility(View.VISIBLE);
            archivesTabText.setTextColor(getResources().getColor(R.color.common_secondary_text_color));
            archivesTabText.setIsTextGradient(false);
            archivesTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            archivesTabIndicator.setVisibility(View.INVISIBLE);
            evaluateTab.setVisibility(View.VISIBLE);
            ft.show(evaluateFragment);
            // commitAllowingStateLoss lets the switch go through even after the activity's state
            // has been saved.
            ft.commitAllowingStateLoss();
        } else if (index == 1) {
            evaluateTabText.setTextColor(getResources().getColor(R.color.common_secondary_text_color));
            evaluateTabText.setIsTextGradient(false);
            evaluateTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
            evaluateTabIndicator.setVisibility(View.INVISIBLE);
            archivesTabText.setTextColor(getResources().getColor(R.color.common_main_theme));
            archivesTabText.setIsTextGradient(true);
            archivesTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
            archivesTabIndicator.setVisibility(View.VISIBLE);
            ft.show(dubArchivesFragment);
            ft.commitAllowingStateLoss();
        }
    }

    public static FZOriginJump createJump(Context mContext, int level, int index, boolean isRestart, String from) {
        FZOriginJump jump = new FZOriginJump(mContext, SelectResultActivity2.class);
        jump.putInt("level", level);
        jump.putInt("index", index);
        jump.putBoolean("isRestart", isRestart);
        jump.putString("from", from);
        return jump;
    }

    private void initView() {
        backView = findViewById(R.id.backView);
        firstTabLayout = (LinearLayout) findViewById(R.id.linearLayout_tab);
        evaluateTab = (LinearLayout) findViewById(R.id.evaluateTab);
        evaluateTabText = (GradientTextView) findViewById(R.id.evaluateTabText);
        evaluateTabIndicator = findViewById(R.id.evaluateTabIndicator);
        archivesTab = (LinearLayout) findViewById(R.id.archivesTab);
        archivesTabText = (GradientTextView) findViewById(R.id.archivesTabText);
        archivesTabIndicator = findViewById(R.id.archivesTabIndicator);
        fragmentContainer = findViewById(R.id.fragmentContainer);

        backView.setOnClickListener(this);
        evaluateTab.setOnClickListener(this);
        archivesTab.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == backView) {
            finish();
        } else if (v == evaluateTab ) {
            mIndex = 0;
            switchTab(0);
        } else if (v == archivesTab) {
            mIndex = 1;
            switchTab(1);
        }
        // Tracking is reported after every click is handled, including back.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the restart flag, level, from and index read below all
        // come from the intent.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_select_result2);
        initView();

        setupWindow();
        EventBus.getDefault().register(this);
        // After recreation the fragment manager already holds the tagged fragments, so they are
        // reused rather than added a second time.
        evaluateFragment = (EvaluateFragment) getSupportFragmentManager().findFragmentByTag("evaluate");
        dubArchivesFragment = (DubArchivesFragment) getSupportFragmentManager().findFragmentByTag("archives");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (evaluateFragment == null) {
            evaluateFragment = EvaluateFragment.newInstance(mIsRestart, mLevel, mFrom);
            ft.add(fragmentContainer.getId(), evaluateFragment, "evaluate");
        }
        // A new presenter is created on every onCreate, including for a reused fragment.
        new EvaluatePresenter(evaluateFragment);
        if (dubArchivesFragment == null) {
            dubArchivesFragment = DubArchivesFragment.newInstance();
            ft.add(fragmentContainer.getId(), dubArchivesFragment, "archives");
        }
        // The adds are committed before switchTab begins its own hide/show transaction.
        ft.commit();
        // Example: createJump(ctx, level, 1, false, from) shows the tab row and opens the archives
        // tab; with isRestart true, the same index is ignored and evaluation opens.
        if (mIsRestart) {
            firstTabLayout.setVisibility(View.GONE);
            evaluateTab.setVisibility(View.VISIBLE);
            archivesTab.setVisibility(View.GONE);
            switchTab(0);
        } else {
            firstTabLayout.setVisibility(View.VISIBLE);
            switchTab(mIndex);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventBus(SwitchToEvaluateFragmentEvent event) {
        switchTab(0);

    }
}
