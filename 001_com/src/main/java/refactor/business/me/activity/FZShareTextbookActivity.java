/*
 * Hosts a picker for sending a textbook or album to fans, followed users or a group, chosen by
 * extra.shareToWitch. The same value picks both the list fragment in createFragment and the
 * presenter built in onCreate, so the two must stay in step: 1 is fans, 2 is followers and 3 is a
 * group. The title bar's right text acts as the send button, and updateCountText sets its label
 * and enabled state. Tapping it asks the presenter to send, shows a toast and closes the screen.
 * Guests are finished straight after the base onCreate.
 */
package refactor.business.me.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.me.contract.FZShareTextbookContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.presenter.FZFansSelectListPresenter;
import refactor.business.me.presenter.FZFollowSelectListPresenter;
import refactor.business.me.presenter.FZGroupSelectListPresenter;
import refactor.business.me.presenter.FZShareTextBookPresenter;
import refactor.business.me.view.FZFansSelectListFragment;
import refactor.business.me.view.FZFollowSelectListFragment;
import refactor.business.me.view.FZGroupSelectListFragment;
import refactor.business.me.view.FZShareTextbookFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;

@SensorsDataIgnoreTrackAppViewScreen
public class FZShareTextbookActivity extends FZBaseFragmentActivity implements FZShareTextbookContract.ViewCount {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the intent by FZShareTextbookActivity_Binder when AptIntent.bind runs.
     */
    FZShareTextbookActivityExtra extra;
    private FZShareTextBookPresenter presenter;

    public void checkLoginState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base activity has no login-state hook to hand on to; a guest is sent to login and
        // the screen closes in onCreate.
    }

    public Fragment onCreateFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39995, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 39991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bound before super.onCreate so extra is already set for any call to createFragment,
        // which reads extra.shareToWitch.
        AptIntent.bind(this);
        super.onCreate(savedInstanceState);

        if (FZLoginManager.getInstance().checkGuestLogin()) {
            finish();
            return;
        }

        switch (extra.shareToWitch) {
            case 1:
                mTvTitle.setText(R.string.mod_share_textbook_to_fans);
                // The inherited fragment is the one createFragment returned for the same case, so
                // the cast to the contract view matches it; the activity itself is passed as the
                // ViewCount.
                presenter = new FZFansSelectListPresenter((FZShareTextbookContract.View) fragment, new FZMeModel(), this, extra);
                break;
            case 2:
                mTvTitle.setText(R.string.mod_share_textbook_to_followers);
                presenter = new FZFollowSelectListPresenter((FZShareTextbookContract.View) fragment, new FZMeModel(), this, extra);
                break;
            case 3:
                mTvTitle.setText(R.string.mod_share_textbook_to_group);
                presenter = new FZGroupSelectListPresenter((FZShareTextbookContract.View) fragment, new FZMeModel(), this, extra);
                break;
            // Any other value closes the screen, while createFragment still falls back to the fans
            // list for it.
            default:
                finish();
                break;
        }

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // The click is tracked on both branches, so analytics records it even when the
                // redirect handles the call.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 39996, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    // The screen closes right after asking the presenter to send, without waiting
                    // for a result; the toast only confirms the request.
                    presenter.sendMessages();
                    FZToast.show(activity, R.string.mod_share_textbook_to_send);
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }
        });

        // Starts with nothing selected, so the send button stays disabled until a count above zero
        // arrives.
        updateCountText(0);
    }

    @Override
    public void updateCountText(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 39994, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A count of zero or less shows the plain label and disables sending; a count of 3 enables
        // it and formats 3 into the send-count string.
        if (i <= 0) {
            mTvRight.setText(R.string.mod_share_textbook_send);
            mTvRight.setEnabled(false);
        } else {
            mTvRight.setEnabled(true);
            mTvRight.setText(getString(R.string.mod_share_textbook_send_count, new Object[]{i}));
        }
    }

    public FZShareTextbookFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39992, new Class[0], FZShareTextbookFragment.class);
        if (proxy.isSupported) {
            return (FZShareTextbookFragment) proxy.result;
        }
        // This mapping must match the presenter switch in onCreate; an unknown value gets the fans
        // list.
        switch (extra.shareToWitch) {
            case 1:
                return new FZFansSelectListFragment();
            case 2:
                return new FZFollowSelectListFragment();
            case 3:
                return new FZGroupSelectListFragment();
            default:
                return new FZFansSelectListFragment();
        }
    }

}
