/*
 * Shows the warm-up intro screen of a learn-plan test. On creation it loads test questions through
 * FZLearnPlanModel while an empty view covers the layout with a loading state. On success it
 * stores the data and reveals the title, description and warm-up button. A load failure switches
 * the empty view to a network error whose retry repeats the load. The warm-up action hands the
 * stored questions to the warm-up test screen and closes this one, back opens the finish-test
 * dialog through endTest, and onDestroy cancels pending requests held in one
 * CompositeSubscription.
 */
package refactor.business.learnPlan.learnPlanTest.warmUp;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bugtags.library.Bugtags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.AppException;
import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.FinishTestDialog;
import refactor.business.learnPlan.learnPlanTest.TestEmptyView;
import refactor.business.learnPlan.learnPlanTest.TestQuestionData;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZIEmptyView;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.subscriptions.CompositeSubscription;

public class WarmUpBeginActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZIEmptyView emptyView;
    /**
     * Holds every request started by loadTestQuestion, retries included, so onDestroy can cancel
     * them all at once; once it is unsubscribed, anything added later is unsubscribed immediately.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until a load succeeds, and still null if the response carried no data; startWarmUpTest
     * checks for this before navigating.
     */
    private TestQuestionData testQuestion;

    private FZLearnPlanModel learnPlanModel;

    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_warm_up_title)
    TextView mTvWarmUpTitle;
    @BindView(R.id.tv_warm_up_description)
    TextView mTvWarmUpDescription;
    @BindView(R.id.tv_warm_up)
    TextView mTvWarmUp;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;

    /**
     * Requests the test questions and routes the result to this screen: success fills testQuestion
     * and shows the intro views, failure shows the network error. Each call adds a new
     * subscription, so a retry does not replace an earlier one.
     */
    private void loadTestQuestion() {
        // When a replacement for this method is registered on changeQuickRedirect, PatchProxy runs
        // it and reports isSupported, and the body here is skipped; the same guard opens every
        // method in these files.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34472, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(learnPlanModel.getTestQuestions(), new FZNetBaseSubscriber<FZResponse<TestQuestionData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<TestQuestionData> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 34478, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                emptyView.hideLoading();
                testQuestion = response.data;
                mTvWarmUpTitle.setVisibility(View.VISIBLE);
                mTvWarmUpDescription.setVisibility(View.VISIBLE);
                mTvWarmUp.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 34479, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Base error handling runs first; the error view then replaces the loading state,
                // and its retry listener calls loadTestQuestion again.
                super.onError(e);
                emptyView.showNetworkError();
            }
        }));

    }

    @Override
    public int getStatusBarColor() {
        return 2131100167;
    }

    /**
     * Takes a View so it can serve as a click handler; the view is unused, which lets
     * onBackPressed pass null.
     */
    public void endTest(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34474, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        FinishTestDialog.create(activity);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34470, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        endTest(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 34469, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493296);
        // Views must be bound before the empty view is attached, because it needs mLayoutRoot as
        // its container.
        ButterKnife.bind(this);
        setupWindow();

        emptyView = new TestEmptyView(activity);
        emptyView.attachToContainer(mLayoutRoot);
        // Retry reloads through loadTestQuestion; the click is reported to SensorsData both on the
        // normal path and when the body is skipped.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34477, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                loadTestQuestion();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        emptyView.showLoading();
        // The model is created before the first load because loadTestQuestion calls learnPlanModel
        // directly and would throw a NullPointerException otherwise.
        learnPlanModel = new FZLearnPlanModel();
        loadTestQuestion();

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cancelling here stops a response that arrives after destruction from touching emptyView
        // or the bound views.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public void warmUp(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34473, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes whatever testQuestion holds at click time, which is still null if no load has
        // succeeded yet.
        startWarmUpTest(testQuestion);
    }


    public void startWarmUpTest(TestQuestionData testQuestionData) {
        if (PatchProxy.proxy(new Object[]{testQuestionData}, this, changeQuickRedirect, false, 34475, new Class[]{TestQuestionData.class}, Void.TYPE).isSupported) {
            return;
        }
        // The click event is tracked before the null check, so it is counted even when the test
        // cannot start.
        FZSensorsTrack.trackEventWithPairs("test_warmup_click");
        if (testQuestionData != null) {
            // With data present, the warm-up test screen opens with the questions and this screen
            // finishes, so back does not return to it.
            startActivity(AptIntent.create(FZIntentCreator.class).warmUpTestActivity(
                    activity,
                    testQuestionData
            ));
            finish();
        } else {
            // Without data nothing opens: the screen stays and an AppException is reported to
            // Bugtags instead of crashing.
            Bugtags.sendException(new AppException("testQuestionData为null"));
        }
    }
}
