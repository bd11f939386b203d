/*
 * Hosts the history list fragment under a title bar and makes the right-hand title button an
 * edit/cancel toggle for the fragment's delete mode. onCreate lets the base activity set up
 * mTvRight and fragment first, then wires the toggle. The toggle changes the fragment's public
 * checkIcon and allSelected flags and asks it to redraw through updateEditMode. resetEditState
 * does the same leave-edit reset when the fragment reports a finished delete. The presenter is
 * created last and takes the fragment as its view, together with a fresh model.
 */
package refactor.business.main.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.main.history.contract.FZHistoryContract;
import refactor.business.main.history.model.FZHistoryModel;
import refactor.business.main.history.presenter.FZHistoryPresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class FZHistoryActivity extends FZBaseFragmentActivity {

    /**
     * Every method here first passes its arguments to PatchProxy with this field and a fixed
     * method id; when the returned result is supported, that result is used and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Intent createIntent(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null,
                changeQuickRedirect, true, 36463, new Class[]{Context.class}, Intent.class);
        return proxy.isSupported ? (Intent) proxy.result : new Intent(context,
                FZHistoryActivity.class);
    }


    /**
     * Always builds a fresh fragment; the casts of fragment elsewhere in this class assume it is
     * this type.
     */
    public FZHistoryFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 36466, new Class[0], FZHistoryFragment.class);
        if (proxy.isSupported) return (FZHistoryFragment) proxy.result;
        return new FZHistoryFragment();
    }

    /**
     * Puts the button label and the fragment's flags back to the non-edit state and redraws. It
     * also clears allSelected, so the next entry into edit mode does not start with everything
     * selected. The fragment calls this after a delete completes.
     */
    public void resetEditState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 36465, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        mTvRight.setText("编辑");
        ((FZHistoryFragment) fragment).checkIcon = false;
        ((FZHistoryFragment) fragment).allSelected = false;
        ((FZHistoryFragment) fragment).updateEditMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                36464, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // mTvRight and fragment are used right after this call, so the base onCreate must run
        // first.
        super.onCreate(savedInstanceState);
        setTitleText("我的足迹");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        mTvRight.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 36468,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The button's label is the only record of the mode: while it reads "编辑" the
                // screen is not editing, so a tap enters edit mode. Entering leaves allSelected as
                // it was; leaving clears it.
                if (mTvRight.getText().toString().equals("编辑")) {
                    mTvRight.setText("取消");
                    ((FZHistoryFragment) fragment).checkIcon = true;
                    ((FZHistoryFragment) fragment).updateEditMode();
                } else {
                    mTvRight.setText("编辑");
                    ((FZHistoryFragment) fragment).checkIcon = false;
                    ((FZHistoryFragment) fragment).allSelected = false;
                    ((FZHistoryFragment) fragment).updateEditMode();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Needs fragment to exist, which is why it runs after super.onCreate; the presenter
        // instance is not kept in a field here.
        new FZHistoryPresenter((FZHistoryContract.View) fragment, new FZHistoryModel());
    }
}
