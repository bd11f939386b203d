/*
 * Hosts the private-message list in the shared fragment activity. createFragment supplies an
 * FZPersonalMessageFragment. onCreate sets the title, shows a right-hand text button that makes
 * the fragment refresh, and attaches an FZPrivateMessagePresenter. Both casts of the inherited
 * fragment field rely on it holding the object createFragment returned.
 */
package refactor.business.message.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.message.contract.FZPrivateMessageContract;
import refactor.business.message.presenter.FZPrivateMessagePresenter;
import refactor.business.message.view.FZPersonalMessageFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZTabPrivateMessageActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42119, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Must come first; the title, right button and fragment used below are read after it.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131823199);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(2131820634);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Analytics records the click even when a patch takes over; otherwise refreshData
                // runs before the click is tracked.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42122, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((FZPersonalMessageFragment) fragment).refreshData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The presenter is not stored here; it exists for what its constructor does with the
        // fragment.
        new FZPrivateMessagePresenter((FZPrivateMessageContract.View) fragment);
    }

    /**
     * Creates a new instance on every call; its type must match both casts in onCreate.
     */
    public FZPersonalMessageFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42120, new Class[0], FZPersonalMessageFragment.class);
        if (result.isSupported) {
            return (FZPersonalMessageFragment) result.result;
        }
        return new FZPersonalMessageFragment();
    }
}
