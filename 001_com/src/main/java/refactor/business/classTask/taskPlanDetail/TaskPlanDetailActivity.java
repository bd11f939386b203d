/*
 * Screen that hosts the plan-detail fragment, where courses from a plan are picked and saved as
 * class tasks. initData fills planId from the launching intent. onCreate then builds the presenter
 * from the fragment as its view, this activity as the main view, the shared ClassTaskModel and
 * that planId. The title-bar right button shows the selected count. Tapping it saves the selection
 * and finishes with RESULT_OK, but first asks through a confirm dialog when the model already
 * holds a plan id. Pressing back calls the presenter's deleteSelected.
 */
package refactor.business.classTask.taskPlanDetail;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.classTask.ClassTaskModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.FZMainDialog;

public class TaskPlanDetailActivity extends FZBaseFragmentActivity implements TaskPlanDetailContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so TaskPlanDetailActivity_Binder can write it from the "id" extra. It must
     * be set before the presenter is built in onCreate.
     */
    String planId;
    private TaskPlanDetailContract.Presenter presenter;
    /**
     * Created at the end of onCreate and shown only from the right-button click when the model
     * already has a plan id.
     */
    private FZMainDialog confirmDialog;

    private void exitPlan() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29023, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        presenter.deleteSelected();
    }

    /**
     * The base activity obtains its content fragment here; the work is delegated to
     * createFragment.
     */
    public Fragment createContentFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29024, new Class[]{}, Fragment.class);
        if (proxyResult.isSupported) {
            return (Fragment) proxyResult.result;
        } else {
            return createFragment();
        }
    }

    @Override
    public void initData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29018, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Copies the "id" intent extra into planId through TaskPlanDetailActivity_Binder.
        AptIntent.bind(this);
    }

    @Override
    public void showSelectedCount(int count) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, false, 29022, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The button is only enabled when at least one course is selected.
        mTvRight.setEnabled(count > 0);
        // The format receives the current count and 10, the same figure the fragment shows in its
        // over-limit toast.
        mTvRight.setText(getString(2131823386,new Object[]{count, 10}));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29020, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The base back handling runs first, and only afterwards does the presenter drop the
        // selection.
        super.onBackPressed();
        exitPlan();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29019, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823566);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29025, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // With no plan id in the model, the selection is saved and the screen closes
                    // at once. Otherwise the confirm dialog is shown, and its right button
                    // performs the same save.
                    if (TextUtils.isEmpty(ClassTaskModel.getInstance().getPlanId())) {
                        presenter.saveSelectedTasks();
                        setResult(Activity.RESULT_OK);
                        TaskPlanDetailActivity.this.finish();
                    } else {
                        confirmDialog.show();
                    }
                    // Click tracking is recorded in both branches, whether or not a patch handled
                    // the click.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });

        // Assumes this.fragment is the TaskPlanDetailFragment from createFragment, because that
        // class implements the View contract. Any other fragment fails this cast.
        this.presenter = new TaskPlanDetailPresenter((TaskPlanDetailContract.View) this.fragment, this, ClassTaskModel.getInstance(), this.planId);

        FZMainDialog.Builder builder = new FZMainDialog.Builder(this.activity);
        builder.setContentResId(2131823565);
        builder.setButtonsVisible(true);
        // The cancel button gets no listener of its own.
        builder.setLeftButton(R.string.cancel, (View.OnClickListener)null);
        builder.setRightButton(2131823537, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29026, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Confirming repeats the no-plan path: save the selected tasks, report
                    // RESULT_OK and close.
                    presenter.saveSelectedTasks();
                    setResult(Activity.RESULT_OK);
                    TaskPlanDetailActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        builder.setRightColor(ContextCompat.getColor(this.activity, 2131099714));
        builder.setLeftColor(ContextCompat.getColor(this.activity, 2131099733));
        // The dialog is built once and reused on every tap of the right button.
        this.confirmDialog = builder.create();
    }

    public TaskPlanDetailFragment createFragment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29021, new Class[]{}, TaskPlanDetailFragment.class);
        if (proxyResult.isSupported) {
            return (TaskPlanDetailFragment) proxyResult.result;
        } else {
            // A new instance on each call; createContentFragment relies on this.
            return new TaskPlanDetailFragment();
        }
    }
}
