/*
 * Shows a loading view, fetches the test questions for the level passed in the intent, then runs a
 * three-step countdown before opening the level test screen for result. Data flows one way:
 * loadTestQuestions fills questionData and calls startCountDown, whose completion hands
 * questionData to the test activity; onActivityResult then closes this screen and passes RESULT_OK
 * back only when the test returned it. Fetch and countdown subscriptions share one
 * CompositeSubscription that is unsubscribed in onDestroy. A failed fetch shows a network error
 * whose retry button repeats the fetch.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.levelTest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.TestEmptyView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.utils.FZUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class LevelTestBeginActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three view fields are filled by ButterKnife.bind in onCreate through
     * LevelTestBeginActivity_ViewBinding; they are null before binding and after unbind.
     */
    @BindView(2131298432)
    LinearLayout mLayoutCountDown;
    @BindView(2131298647)
    ConstraintLayout mLayoutRoot;
    @BindView(2131301372)
    TextView mTvCountDown;
    /**
     * Created in onCreate and attached to mLayoutRoot; switches between loading, network error and
     * hidden states as the fetch progresses.
     */
    private FZIEmptyView emptyView;
    private FZLearnPlanModel learnPlanModel;
    /**
     * Null until a fetch succeeds; startCountDown is only called after it is set, so the intent
     * built when the countdown ends carries loaded data.
     */
    private TestQuestionData questionData;
    /**
     * Read from the "level" extra in onCreate, defaulting to 1 when absent; sent with the fetch
     * and then copied onto the loaded questionData.
     */
    private int level;
    /**
     * Owns every Rx subscription started here; after it is unsubscribed in onDestroy, RxJava's
     * CompositeSubscription unsubscribes anything added to it immediately.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private void loadTestQuestions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from onCreate and from the retry button; each call adds a new subscription, and
        // earlier ones stay in the composite until onDestroy.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.learnPlanModel.getTestQuestionsById(this.level), new FZNetBaseSubscriber<FZResponse<TestQuestionData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<TestQuestionData> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34289, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                LevelTestBeginActivity.this.emptyView.hideLoading();
                LevelTestBeginActivity.this.questionData = response.data;
                LevelTestBeginActivity.this.questionData.setLevel(LevelTestBeginActivity.this.level);
                LevelTestBeginActivity.this.startCountDown();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34290, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onError(e);
                // The loading view gives way to the error view; the retry listener set in onCreate
                // calls loadTestQuestions again.
                LevelTestBeginActivity.this.emptyView.showNetworkError();
            }
        }));
    }

    private void startCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34284, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The countdown layout is made visible before the first tick is written into it.
        this.mLayoutCountDown.setVisibility(View.VISIBLE);
        // The subscriber is raw, so each value reaches onNext as Object and is cast to Long there
        // before being shown in mTvCountDown as text.
        this.subscriptions.add(FZUtils.countdown(3).subscribe(new Subscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCountDownTick(Long l) {
                if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 34293, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                LevelTestBeginActivity.this.mTvCountDown.setText(String.valueOf(l));
            }

            @Override
            public void onCompleted() {
                // The isFinishing guard stops a countdown that completes after the user has left
                // from opening the test.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34291, new Class[0], Void.TYPE).isSupported || LevelTestBeginActivity.this.isFinishing()) {
                    return;
                }
                LevelTestBeginActivity levelTestBeginActivity = LevelTestBeginActivity.this;
                // Request code 1 is the one onActivityResult checks before forwarding RESULT_OK.
                levelTestBeginActivity.startActivityForResult(AptIntent.create(FZIntentCreator.class).levelTestActivity(levelTestBeginActivity.activity, LevelTestBeginActivity.this.questionData), 1);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34292, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                LevelTestBeginActivity levelTestBeginActivity = LevelTestBeginActivity.this;
                // A countdown error still opens the test with the same data and request code, so
                // the screen does not stall on the countdown.
                levelTestBeginActivity.startActivityForResult(AptIntent.create(FZIntentCreator.class).levelTestActivity(levelTestBeginActivity.activity, LevelTestBeginActivity.this.questionData), 1);
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 34294, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onCountDownTick((Long) o);
            }
        }));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, 34285, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Both branches finish this screen; only a successful return
        // from request 1 forwards RESULT_OK, and any other outcome leaves the caller with the
        // default canceled result.
        if (i2 == -1 && i == 1) {
            setResult(-1);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34282, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(2131493261);
        ButterKnife.bind(this);
        hideTitleBar();
        this.level = getIntent().getIntExtra("level", 1);
        // The empty view is attached before showLoading and loadTestQuestions run, so the fetch
        // callbacks find it in place.
        this.emptyView = new TestEmptyView(this.activity);
        this.emptyView.attachToContainer(this.mLayoutRoot);
        this.emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Click tracking runs on both branches, so the analytics hook fires whether or not
                // the replacement implementation handled the click.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34288, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    LevelTestBeginActivity.this.loadTestQuestions();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });
        this.emptyView.showLoading();
        // The model must exist before loadTestQuestions, which dereferences it.
        this.learnPlanModel = new FZLearnPlanModel();
        loadTestQuestions();
    }

    /**
     * Builds the intent that onCreate reads: the level goes under the "level" key, and a missing
     * key becomes level 1 there.
     */
    public static Intent newIntent(Context context, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(i)}, null, changeQuickRedirect, true, 34281, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, LevelTestBeginActivity.class);
        intent.putExtra("level", i);
        return intent;
    }

    @Override
    public int getStatusBarColor() {
        return 2131100167;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then all pending fetch and countdown subscriptions are
        // dropped.
        this.subscriptions.unsubscribe();
    }
}
