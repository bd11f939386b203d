/*
 * Hosts the new-fans list in the shared fragment activity. createFragment supplies an
 * FZNewFansFragment. After the base setup, onCreate sets the title, shows a right-hand text button
 * that makes that fragment refresh, attaches an FZFansPresenter to it and zeroes the "fans"
 * red-point count. Both casts of the inherited fragment field rely on it holding the
 * FZNewFansFragment from createFragment once super.onCreate returns.
 */
package refactor.business.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZRedPointManager;
import refactor.business.message.contract.FZFansContract;
import refactor.business.message.presenter.FZFansPresenter;
import refactor.business.message.view.FZNewFansFragment;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Keeps this activity out of the analytics SDK's automatic screen-view events.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZNewFansActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Explicit Intent to this activity, carrying no extras.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 42113, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return new Intent(context, FZNewFansActivity.class);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42116, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createNewFansFragment, whose result onCreate later casts to both
        // FZNewFansFragment and FZFansContract.View.
        return createNewFansFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42114, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs first because mTvTitle, mTvRight and fragment are read right after it.
        super.onCreate(savedInstanceState);
        mTvTitle.setText(2131824043);
        mTvRight.setVisibility(View.VISIBLE);
        String string = getResources().getString(2131821235);
        mTvRight.setText(string);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is still reported to analytics when a patch handles it, so tracking
                // happens on both paths.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 42117, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                ((FZNewFansFragment) fragment).refreshData();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // No reference is kept; the presenter is built only for what its constructor does with the
        // fragment it gets as its view.
        new FZFansPresenter((FZFansContract.View) fragment);
        // Runs on every creation, including re-creation after a configuration change.
        FZRedPointManager.getInstance().setCount("fans", 0);
    }

    /**
     * Returns a new fragment on each call.
     */
    public FZNewFansFragment createNewFansFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42115, new Class[0], FZNewFansFragment.class);
        if (result.isSupported) {
            return (FZNewFansFragment) result.result;
        }
        return new FZNewFansFragment();
    }
}
