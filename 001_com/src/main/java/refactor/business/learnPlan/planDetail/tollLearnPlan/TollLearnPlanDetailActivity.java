/*
 * Hosts the paid learn-plan detail screen. It resolves the user plan id and builds a
 * TollLearnPlanDetailFragment as its content. It then wires a TollLearnPlanDetailPresenter to that
 * fragment and to itself as the main view. The top-right image opens a popup menu that can open
 * the full plan list, reopen the welcome dialog or open the plan report. Results come back through
 * onActivityResult: a chosen unit retargets the presenter, and a purchase either passes RESULT_OK
 * up or reopens the expiry dialog. The expiry dialog also appears on create for users who are not
 * plan VIP.
 */
package refactor.business.learnPlan.planDetail.tollLearnPlan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.allTollPlan.AllTollPlanActivity;
import refactor.business.learnPlan.learnPlanTest.payLearnPlan.PayLearnPlanActivity;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

@Route(extras = 1, path = "/learnCompat/tollPlanDetail")
public class TollLearnPlanDetailActivity extends FZBaseFragmentActivity implements TollLearnPlanDetailContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate; the menu listener and onActivityResult both dereference it, so they
     * rely on onCreate having finished.
     */
    private TollLearnPlanDetailContract.Presenter presenter;
    @Autowired
    String userPlanId;

    /**
     * Builds a new focusable popup on every tap, sized to its content (-2 is WRAP_CONTENT), and
     * places it just under the right title image.
     */
    private void showPlanMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34657, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View inflate = LayoutInflater.from(this.activity).inflate(2131493703, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        // One listener serves all three menu entries and switches on the clicked view id; every
        // branch that reaches the end dismisses the popup and records the click.
        View.OnClickListener listener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // When the redirect handles the click, only the click tracking runs and the popup
                // stays open.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34665, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                int id = view.getId();
                if (id != 2131301179) {
                    if (id != 2131301680) {
                        if (id == 2131302152) {
                            FZSensorsTrack.trackEvent("check_report");
                            LearnPlanUserDetail detail = TollLearnPlanDetailActivity.this.presenter.getUserDetail();
                            // If the presenter has no user detail yet, the report entry only
                            // closes the menu.
                            if (detail != null) {
                                TollLearnPlanDetailActivity.this.startActivity(AptIntent.create(FZIntentCreator.class)
                                        .tollPlanReportActivity(TollLearnPlanDetailActivity.this.activity, detail.id,
                                        detail.title, detail.plan_level));
                            }
                        }
                    } else {
                        // This branch casts the hosted fragment, so the content fragment must be a
                        // TollLearnPlanDetailFragment; it reopens the welcome dialog with the
                        // presenter's free-plan flag.
                        TollLearnPlanDetailActivity tollLearnPlanDetailActivity = TollLearnPlanDetailActivity.this;
                        ((TollLearnPlanDetailFragment) tollLearnPlanDetailActivity.fragment).showWelcomeDialog(tollLearnPlanDetailActivity.presenter.isFreePlan(), false);
                    }
                } else {
                    FZSensorsTrack.trackEvent("check_full_plan");
                    TollLearnPlanDetailActivity tollLearnPlanDetailActivity = TollLearnPlanDetailActivity.this;
                    // Request code 1 routes the returned unit back to the unit-selection branch of
                    // onActivityResult.
                    tollLearnPlanDetailActivity.startActivityForResult(AllTollPlanActivity.createIntent(tollLearnPlanDetailActivity.activity), 1);
                }
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        inflate.findViewById(2131302152).setOnClickListener(listener);
        inflate.findViewById(2131301179).setOnClickListener(listener);
        inflate.findViewById(2131301680).setOnClickListener(listener);
        int[] iArr = new int[2];
        this.mImgRight.getLocationOnScreen(iArr);
        // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural width before
        // the popup is shown, which the x position needs.
        inflate.measure(0, 0);
        int measuredWidth = inflate.getMeasuredWidth();
        // Right edge of the menu lines up with the middle of the menu button, 15dp below it
        int width = iArr[0] - (measuredWidth - (this.mImgRight.getWidth() / 2));
        int height = iArr[1] + this.mImgRight.getHeight() + FZScreenUtils.dp2px(this.activity, 15);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Gravity 0 makes the popup use the computed coordinates measured from the screen's
        // top-left.
        popupWindow.showAtLocation(this.mImgRight, 0, width, height);
    }

    /**
     * Shows a dialog that cannot be dismissed by back or by touching outside, because
     * setCancelable(false) is applied. It leaves two ways out: cancel finishes the activity, and
     * purchase opens the pay screen.
     */
    private void showExpireDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMainDialog.Builder builder = new FZMainDialog.Builder(this.activity);
        builder.setContentResId(2131821032);
        builder.setButtonsVisible(true);
        builder.setLeftButton(R.string.cancel, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34667, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZSensorsTrack.trackEvent("expiration_reminder_cancel");
                // Leaving through cancel closes the whole detail screen, not just the dialog.
                TollLearnPlanDetailActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        builder.setLeftColor(ContextCompat.getColor(this.activity, 2131099735));
        builder.setRightButton(2131823868, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34666, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZSensorsTrack.trackEvent("expiration_reminder_purchase");
                TollLearnPlanDetailActivity tollLearnPlanDetailActivity = TollLearnPlanDetailActivity.this;
                // Request code 2 sends the purchase outcome to onActivityResult, which shows this
                // dialog again unless the result is RESULT_OK.
                tollLearnPlanDetailActivity.startActivityForResult(PayLearnPlanActivity.newIntent(tollLearnPlanDetailActivity.activity), 2);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        Dialog create = builder.create();
        create.setCancelable(false);
        create.show();
    }

    /**
     * Delegates to createFragment, so each call returns a new fragment unless the redirect
     * supplies one.
     */
    public Fragment getContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34661, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {new Integer(i), new Integer(i2), intent};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 34656, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(i, i2, intent);
        // Request 1: unit chosen from the full plan list; request 2: plan purchase
        if (i2 == -1) {
            if (i == 2) {
                // Passes a successful purchase on to this activity's own caller.
                setResult(-1);
            } else if (i == 1 && intent != null) {
                String stringExtra = intent.getStringExtra("unit_id");
                // A missing or empty unit_id leaves the presenter on its current plan.
                if (!TextUtils.isEmpty(stringExtra)) {
                    this.presenter.setUserPlanId(stringExtra);
                }
            }
        } else if (i == 2) {
            showExpireDialog();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34654, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Injection comes after super.onCreate and before the presenter is built, because the
        // presenter takes userPlanId at construction.
        Router.getInstance().inject(this);
        if (this.userPlanId == null) {
            // The "userPlanId" extra takes precedence, and "id" is read only when it is absent; if
            // both are missing, the presenter gets null.
            this.userPlanId = getIntent().getStringExtra("id");
        }
        this.mImgRight.setImageResource(2131232290);
        this.mImgRight.setColorFilter(Color.parseColor("#BEBEBE"));
        this.mImgRight.setVisibility(View.VISIBLE);
        // The menu is built only on tap, so it measures against the image's position at that
        // moment.
        this.mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34664, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                TollLearnPlanDetailActivity.this.showPlanMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The hosted fragment, cast to the detail view contract, becomes the presenter's view, and
        // this activity becomes its main view.
        this.presenter = new TollLearnPlanDetailPresenter((LearnPlanDetailContract.View) this.fragment, this, new FZLearnPlanModel(), this.userPlanId);
        // A non-VIP user sees the expiry dialog as soon as the screen is created; its purchase
        // result then goes through onActivityResult with code 2.
        if (!FZLoginManager.getInstance().getUser().isPlanVip()) {
            showExpireDialog();
        }
    }

    /**
     * Finishing a plan causes no change on this screen.
     */
    @Override
    public void onPlanFinished(LearnPlanUserDetail learnPlanUserDetail) {
    }

    @Override
    public void showTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34660, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mTvTitle.setText(str);
    }

    public TollLearnPlanDetailFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34655, new Class[0], TollLearnPlanDetailFragment.class);
        return proxy.isSupported ? (TollLearnPlanDetailFragment) proxy.result : new TollLearnPlanDetailFragment();
    }
}
