/*
 * Shows the end of the warm-up and starts the formal test after a countdown. onCreate binds the
 * views and fills testQuestion from the launching intent through AptIntent. startTest swaps the
 * intro views for the countdown views and subscribes to FZUtils.countdown(3), writing each emitted
 * value into the counter text. When the countdown completes or fails, the formal test screen opens
 * with the same testQuestion and this one finishes. onDestroy cancels the countdown and dismisses
 * the finish dialog when either exists.
 */
package refactor.business.learnPlan.learnPlanTest.warmUp;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.FinishTestDialog;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZUtils;

import rx.Subscriber;
import rx.Subscription;

public class WarmUpEndActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only by startTest and null until then, which is why onDestroy checks it before
     * unsubscribing.
     */
    private Subscription countDownSubscription;
    @BindView(R.id.img_bg_count_down)
    ImageView mImgBgCountDown;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.layout_count_down)
    LinearLayout mLayoutCountDown;
    @BindView(R.id.tv_warm_up_end)
    TextView mTvWarmUpEnd;
    @BindView(R.id.tv_warm_up_desc_a)
    TextView mTvWarmUpDescA;
    @BindView(R.id.tv_warm_up_desc_b)
    TextView mTvWarmUpDescB;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.img_test_bg)
    ImageView mImgTestBg;

    /**
     * Package-private so WarmUpEndActivity_Binder can assign it from the intent extras; it stays
     * null if the intent has no "extra" entry, and it is passed on unchanged to the formal test.
     */
    TestQuestionData testQuestion;
    /**
     * Kept so onDestroy can dismiss the dialog, avoiding a leaked window if the activity is
     * destroyed while the dialog is showing.
     */
    private Dialog finishDialog;

    @Override
    public int getStatusBarColor() {
        return 2131100167;
    }

    public void endTest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34484, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        finishDialog = FinishTestDialog.create(activity);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back is routed to the finish-test dialog instead of closing the screen.
        endTest(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34481, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493297);
        setupWindow();
        ButterKnife.bind(this);
        // AptIntent.bind runs WarmUpEndActivity_Binder, which reads testQuestion from the intent;
        // this has to happen here so that startTest has the data to pass on.
        AptIntent.bind(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34483, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Unsubscribing stops a countdown in progress, so onCompleted never opens the formal test
        // from a destroyed activity.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        if (finishDialog != null) {
            finishDialog.dismiss();
        }
    }

    /**
     * Hides the test background, the texts and the start button, and shows the countdown image and
     * layout before the countdown begins.
     */
    public void startTest(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34485, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        mImgBgCountDown.setVisibility(View.VISIBLE);
        mLayoutCountDown.setVisibility(View.VISIBLE);
        mImgTestBg.setVisibility(View.GONE);
        mTvWarmUpEnd.setVisibility(View.GONE);
        mTvWarmUpDescA.setVisibility(View.GONE);
        mTvWarmUpDescB.setVisibility(View.GONE);
        mTvStart.setVisibility(View.GONE);

        // The raw Subscriber receives each value as Object; onNext casts it to Long, so the
        // countdown must emit Long values.
        countDownSubscription = FZUtils.countdown(3).subscribe(new Subscriber() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompleted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34486, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Skips navigation when finish has already been called while the countdown was
                // running.
                if (isFinishing()) {
                    return;
                }
                startActivity(AptIntent.create(FZIntentCreator.class).formalTestActivity(activity, testQuestion));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34487, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A countdown error does not block the user: the formal test opens just as on
                // completion, but without the isFinishing check.
                startActivity(AptIntent.create(FZIntentCreator.class).formalTestActivity(activity, testQuestion));
                finish();
            }

            @Override
            public void onNext(Object o) {
                if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 34489, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                updateCountDown((Long) o);
            }

            public void updateCountDown(Long seconds) {
                if (PatchProxy.proxy(new Object[]{seconds}, this, changeQuickRedirect, false, 34488, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each emitted value is shown as its decimal text, so 2L appears as "2".
                mTvCountDown.setText(String.valueOf(seconds));
            }
        });
    }
}
