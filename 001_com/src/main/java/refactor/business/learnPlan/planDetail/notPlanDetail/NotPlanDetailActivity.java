/*
 * Runs the detail screen of a plan the user has not joined. onCreate binds the "id" extra into
 * planId and builds a NotPlanDetailPresenter over the NotPlanDetailFragment from createFragment.
 * It also shows a tinted icon in the title bar. Tapping the icon opens a popup menu placed under
 * the icon. One menu item starts AllTollPlanActivity; the other asks the fragment to show its
 * welcome dialog with the presenter's isFreePlan value. The title comes from showTitle, and plan
 * completion is ignored.
 */
package refactor.business.learnPlan.planDetail.notPlanDetail;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.learnPlan.allTollPlan.AllTollPlanActivity;
import refactor.business.learnPlan.model.FZLearnPlanModel;
import refactor.business.learnPlan.planDetail.LearnPlanDetailContract;
import refactor.business.learnPlan.planDetail.LearnPlanUserDetail;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZScreenUtils;

public class NotPlanDetailActivity extends FZBaseFragmentActivity implements LearnPlanDetailContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the "id" intent extra by NotPlanDetailActivity_Binder, and null unless that extra
     * is present.
     */
    String planId;
    /**
     * Kept as NotPlanDetailContract.Presenter so the popup menu can ask isFreePlan.
     */
    private NotPlanDetailContract.Presenter presenter;

    private void showPopupMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Inflated without a parent, so it is measured by hand below before the popup is
        // positioned.
        View inflate = LayoutInflater.from(this.activity).inflate(2131493703, null);
        // Both sizes are -2, which is WRAP_CONTENT, and the final true makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2, true);
        // Two items of this menu layout are hidden on this screen.
        inflate.findViewById(2131302152).setVisibility(View.GONE);
        inflate.findViewById(2131302811).setVisibility(View.GONE);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34634, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                int id = view.getId();
                // The two visible items share one listener and are told apart by view id; any
                // other id only closes the popup.
                if (id == 2131301179) {
                    NotPlanDetailActivity notPlanDetailActivity = NotPlanDetailActivity.this;
                    notPlanDetailActivity.startActivity(AllTollPlanActivity.createIntent(notPlanDetailActivity.activity));
                } else if (id == 2131301680) {
                    NotPlanDetailActivity notPlanDetailActivity2 = NotPlanDetailActivity.this;
                    ((NotPlanDetailFragment) notPlanDetailActivity2.fragment).showWelcomeDialog(notPlanDetailActivity2.presenter.isFreePlan(), false);
                }
                // The popup closes after either item is tapped.
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        };
        inflate.findViewById(2131301179).setOnClickListener(onClickListener);
        inflate.findViewById(2131301680).setOnClickListener(onClickListener);
        int[] iArr = new int[2];
        this.mImgRight.getLocationOnScreen(iArr);
        // measure(0, 0) uses unspecified measure specs, so getMeasuredWidth gives the content's
        // natural width.
        inflate.measure(0, 0);
        int measuredWidth = inflate.getMeasuredWidth();
        int width = this.mImgRight.getWidth();
        int height = this.mImgRight.getHeight();
        // Place the menu under the title button, its right edge at the button's center
        int x = (iArr[0] - measuredWidth) + (width / 2);
        // For example, an icon left edge at 1000 px, 80 px wide, with a 300 px menu gives x = 1000
        // - 300 + 40 = 740. y is the icon's top plus its height plus 15dp in pixels.
        int y = iArr[1] + height + FZScreenUtils.dp2px(this.activity, 15);
        // Setting a background lets the focusable popup close when the user touches outside it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Gravity 0 means no gravity, so x and y are treated as screen coordinates from the
        // top-left, matching getLocationOnScreen.
        popupWindow.showAtLocation(this.mImgRight, 0, x, y);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34631, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        return createDetailFragment();
    }

    /**
     * Plan completion has no effect on this screen.
     */
    @Override
    public void onPlanFinished(LearnPlanUserDetail learnPlanUserDetail) {
    }

    @Override
    public void showTitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 34629, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title shown is whatever string arrives here, since onCreate sets none.
        this.mTvTitle.setText(str);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 34627, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Must run before the presenter is built, because it fills planId.
        AptIntent.bind(this);
        // The fragment is cast to LearnPlanDetailContract.View; NotPlanDetailFragment gets that
        // type through LearnPlanDetailFragment.
        this.presenter = new NotPlanDetailPresenter((LearnPlanDetailContract.View) this.fragment, this, new FZLearnPlanModel(), this.planId);
        this.mImgRight.setImageResource(2131232290);
        this.mImgRight.setColorFilter(Color.parseColor("#BEBEBE"));
        this.mImgRight.setVisibility(View.VISIBLE);
        this.mImgRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34633, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                NotPlanDetailActivity.this.showPopupMenu();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Returns the concrete type that the popup's welcome dialog cast relies on.
     */
    public NotPlanDetailFragment createDetailFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34628, new Class[0], NotPlanDetailFragment.class);
        if (patchProxyResult.isSupported) {
            return (NotPlanDetailFragment) patchProxyResult.result;
        }
        return new NotPlanDetailFragment();
    }
}
