/*
 * Walks the user through building a learn plan as a stack of step views inside rootLayout: a
 * description step, then level, identity and interest steps, plus an empty view for loading and
 * error states. Only the description step is visible at first; the others start hidden and are
 * driven by the FZLearnPlanStepListener callbacks. Each callback stores its choice in a field
 * (levelId, interestId, subject), starts a network request or the detail screen, and updates the
 * title. Back presses close steps in reverse order before leaving. The screen finishes when an
 * FZEventAddedLearnPlan arrives or the detail screen returns RESULT_OK.
 */
package refactor.business.learnPlan.activity;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.contract.FZLearnPlanStepListener;
import refactor.business.learnPlan.model.FZEventAddedLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlan;
import refactor.business.learnPlan.model.bean.FZLearnPlanIdentity;
import refactor.business.learnPlan.model.bean.FZLearnPlanLevel;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanStepDesVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanStepIdentityVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanStepInterestVH;
import refactor.business.learnPlan.view.viewHolder.FZLearnPlanStepLevelVH;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.FZEmptyView;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

public class FZLearnPlanStepActivity extends FZBaseActivity implements FZLearnPlanStepListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    /**
     * Created and hidden in onCreate; onBackPressed reads their isShowing state to decide which
     * step a back press closes.
     */
    FZLearnPlanStepDesVH desVH;
    FZLearnPlanStepLevelVH levelVH;
    FZLearnPlanStepIdentityVH identityVH;
    FZLearnPlanStepInterestVH interestVH;
    /**
     * Shared by both requests: it shows loading when a request starts and an error when one fails,
     * and onBackPressed hides it when it is visible.
     */
    FZEmptyView emptyView;
    /**
     * Holds every request started here so onDestroy can cancel them all at once, and late
     * responses cannot touch views after the screen is gone.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Decimal text of the level from onStepFinished, for example 2 becomes "2"; both
     * loadIdentities and loadInterests send it.
     */
    String levelId;
    /**
     * Set by onPageSelected and sent only by loadInterests, together with levelId.
     */
    String interestId;
    String subject;
    /**
     * Read from the "plan" extra in onCreate; its title is passed on to the detail screen in
     * showDialog.
     */
    FZLearnPlan plan;

    /**
     * When PatchProxy reports isSupported, its result is returned instead of the intent built
     * below; the extra key must match the one onCreate reads.
     */
    public static Intent createIntent(Context context, FZLearnPlan plan) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, plan}, null, changeQuickRedirect, true, 33937, new Class[]{Context.class, FZLearnPlan.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZLearnPlanStepActivity.class);
        intent.putExtra("plan", plan);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before any addTo call, or rootLayout is still null; the
        // EventBus registration here is paired with the unregister in onDestroy.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33938, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_layout_learn_plan);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText(getResources().getString(R.string.learnplan_grade_pls));
        desVH = new FZLearnPlanStepDesVH(this);
        desVH.addTo(rootLayout);
        levelVH = new FZLearnPlanStepLevelVH(this);
        levelVH.addTo(rootLayout);
        levelVH.hide();
        identityVH = new FZLearnPlanStepIdentityVH(this);
        identityVH.addTo(rootLayout);
        identityVH.hide();
        interestVH = new FZLearnPlanStepInterestVH(this);
        interestVH.addTo(rootLayout);
        interestVH.hide();
        emptyView = new FZEmptyView(this);
        emptyView.addTo(rootLayout);
        emptyView.hide();
        // The plan is read only after every view has been created, and it goes only to the
        // description step, the one step left visible.
        plan = (FZLearnPlan) getIntent().getSerializableExtra("plan");
        desVH.bindPlan(plan, 0);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33947, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first keeps a pending identity or interest response from updating views while
        // the activity is being torn down.
        subscriptions.unsubscribe();
        EventBus.getDefault().unregister(this);
        // the enum constants keep the selection state, reset it for the next visit
        for (FZLearnPlanLevel level : FZLearnPlanLevel.values()) {
            level.setSelected(false);
        }
        for (FZLearnPlanIdentity identity : FZLearnPlanIdentity.values()) {
            identity.setSelected(false);
        }
        super.onDestroy();
    }

    /**
     * Any FZEventAddedLearnPlan posted while registered closes this screen, delivered on the main
     * thread; unlike the other methods, the body runs only when the proxy does not handle the
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventAddedLearnPlan event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 33948, new Class[]{FZEventAddedLearnPlan.class}, Void.TYPE).isSupported) {
            finish();
        }
    }

    @Override
    public void onDismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebinds the level step with an empty id and 0, and switches the title to the level
        // prompt.
        levelVH.bindPlan("", 0);
        setTitleText(getResources().getString(R.string.learnplan_level_pls));
    }

    @Override
    public void onStepFinished(int level) {
        if (PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 33942, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // levelId must be assigned before loadIdentities runs, because the request reads the
        // field; for example, level 3 is sent as "3".
        levelId = "" + level;
        loadIdentities();
        setTitleText(getResources().getString(R.string.learnplan_role_pls));
    }

    void loadIdentities() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33940, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The loading state stays up until onError switches it to the error state or
        // showMiniToastDialog hides it.
        emptyView.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getLearnPlanIdentities(levelId), new FZNetBaseSubscriber<FZResponse<String[]>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String err_msg) {
                if (PatchProxy.proxy(new Object[]{err_msg}, this, changeQuickRedirect, false, 33952, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                emptyView.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<String[]> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33951, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                emptyView.hide();
                // keep only the identities whose ids the server returned
                List<FZLearnPlanIdentity> identities = new ArrayList(Arrays.asList(FZLearnPlanIdentity.values()));
                List<FZLearnPlanIdentity> temp = new ArrayList<>();
                // The outer loop runs over the server ids, so the result follows the server's
                // order: for ["5","2"] the list holds the constant whose getIdentity() is 5, then
                // the one for 2. Ids with no matching constant are dropped, and a repeated id adds
                // its constant twice.
                for (String tempData : response.data) {
                    for (FZLearnPlanIdentity temp1 : identities) {
                        if (tempData.equals("" + temp1.getIdentity())) temp.add(temp1);
                    }
                }
                identityVH.bindPlan(temp, 0);
            }
        }));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Close order is interest step, then the loading or error view, then identity step, then
        // level step, and only then the normal back action. Each branch returns, so one press
        // closes exactly one layer.
        if (interestVH.isShowing()) {
            interestVH.hide();
            setTitleText(getResources().getString(R.string.learnplan_role_pls));
            return;
        } else if (emptyView.getView().getVisibility() == View.VISIBLE) {
            emptyView.hide();
            return;
        }
        if (identityVH.isShowing()) {
            // Identity selections are cleared when that step closes, so a return visit starts
            // unselected; level selections are reset only in onDestroy.
            if (identityVH.getIdentities() != null) {
                for (FZLearnPlanIdentity temp : identityVH.getIdentities()) temp.setSelected(false);
            }
            identityVH.hide();
            setTitleText(getResources().getString(R.string.learnplan_level_pls));
            return;
        } else if (levelVH.isShowing()) {
            levelVH.hide();
            setTitleText(getResources().getString(R.string.learnplan_grade_pls));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showDialog(String id, String title) {
        if (PatchProxy.proxy(new Object[]{id, title}, this, changeQuickRedirect, false, 33944, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title is kept in subject and passed with the plan title and id; request code 0 is
        // not checked in onActivityResult.
        subject = title;
        startActivityForResult(AptIntent.create(FZIntentCreator.class).learnPlanDetailActivity(activity, plan.title, id, subject), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 33945, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from a started activity closes this screen as well, whatever the request
        // code; other result codes leave the steps open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    void loadInterests() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same pattern as loadIdentities, but the server's interest list is bound to the interest
        // step unchanged.
        emptyView.showLoading();
        subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().getLearnPlanInterests(levelId, interestId), new FZNetBaseSubscriber<FZResponse<List<FZLearnPlan.LearnPlanInterests>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(String err_msg) {
                if (PatchProxy.proxy(new Object[]{err_msg}, this, changeQuickRedirect, false, 33950, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                emptyView.showError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZLearnPlan.LearnPlanInterests>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 33949, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                emptyView.hide();
                interestVH.bindPlan(response.data, 0);
            }
        }));
    }

    @Override
    public void onPageSelected(int interestId) {
        if (PatchProxy.proxy(new Object[]{interestId}, this, changeQuickRedirect, false, 33943, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored as text before loadInterests reads it, for example 7 becomes "7".
        this.interestId = "" + interestId;
        loadInterests();
        setTitleText(getResources().getString(R.string.learnplan_plan_list));
    }
}
