/*
 * Hosts the home-filter fragment under a title bar whose right button switches between a normal
 * state and an edit state. Clicking in the normal state asks the presenter to go back to the main
 * view and enters edit mode. Clicking while editing saves the module change and leaves edit mode.
 * enterEditMode, part of the MainView contract the presenter is given, switches to the edit state
 * without a click. Each click transition also sends an analytics event.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.contract.FZFiltrateContract;
import refactor.business.main.model.FZMainModel;
import refactor.business.main.presenter.FZFiltratePresenter;
import refactor.business.main.view.FZFiltrateFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZFiltrateActivity extends FZBaseFragmentActivity implements FZFiltrateContract.MainView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FZFiltratePresenter presenter;
    /**
     * True while the right button shows R.string.finish; the click handler branches on it.
     */
    private boolean isEditing;
    /**
     * Set together with filterChanged once an edit is finished; nothing in this class clears it.
     */
    private boolean filterApplied;
    private boolean filterChanged;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35638, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createFilterFragment();
        }
    }

    public FZFiltrateFragment createFilterFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35636, new Class[0], FZFiltrateFragment.class);
        if (result.isSupported) {
            return (FZFiltrateFragment) result.result;
        } else {
            return new FZFiltrateFragment();
        }
    }

    @Override
    public void enterEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 35637, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            isEditing = true;
            // Only the flag and the label change here; a click in the normal state additionally
            // calls presenter.backToMain.
            mTvRight.setText(R.string.finish);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35635, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        backImageView.setImageResource(R.drawable.arrow_back);
        mTvTitle.setText(R.string.filtrate_h);
        mTvRight.setText(R.string.filtrate_source);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A patched click skips the toggle but is still tracked.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 35639, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    // Editing branch: restore the label, save with false, record the change and
                    // leave edit mode.
                    if (isEditing) {
                        filterChanged = true;
                        mTvRight.setText(R.string.filtrate_source);
                        presenter.saveModuleChange(false);
                        filterApplied = true;
                        isEditing = false;
                        umengEvent("home_filter_finish");
                    } else {
                        mTvRight.setText(R.string.finish);
                        presenter.backToMain();
                        isEditing = true;
                        umengEvent("home_filter_edit");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        // Built after the listener is attached; the listener reads presenter only when clicked,
        // which happens after onCreate has returned.
        presenter = new FZFiltratePresenter((FZFiltrateContract.View) fragment, new FZMainModel(), this);
    }
}
