/*
 * Shows the contact-friends screen. The base activity builds the fragment through createFragment.
 * onCreate then sets the title, shows a right-hand button that follows everyone for non-guests,
 * and binds an FZContactPresenter to the fragment. The presenter field is set last in onCreate,
 * and the click listener reads it only when tapped. A result for request code 1000 tells the
 * fragment that permission was granted, and createIntent builds the launch intent.
 */
package refactor.business.contact.activity;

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

import refactor.business.contact.contract.FZContactContract;
import refactor.business.contact.presenter.FZContactPresenter;
import refactor.business.contact.view.FZContactFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContactFriendActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned at the end of onCreate; the right-button listener uses it, and taps are delivered
     * on the main thread only after onCreate returns.
     */
    private FZContactPresenter presenter;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29370, new Class[0], Fragment.class);
        if(result.isSupported) {
            return (Fragment) result.result;
        } else {
            // The fragment must be an FZContactFriendFragment, because onActivityResult casts to
            // that type and onCreate casts it to FZContactContract.View.
            return newFragment();
        }
    }

    public FZContactFriendFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29368, new Class[0], FZContactFriendFragment.class);
        if(result.isSupported) {
            return (FZContactFriendFragment) result.result;
        } else {
            return new FZContactFriendFragment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(PatchProxy.proxy(new Object[] {requestCode, resultCode, data}, this, changeQuickRedirect, false, 29369, new Class[]{ int.class, int.class, Intent.class }, Void.TYPE).isSupported) {
            return;
        }
        // Only request code 1000 is acted on; resultCode and data are ignored, so the fragment is
        // told authority was granted whatever the result.
        if (requestCode == 1000) {
            ((FZContactFriendFragment) fragment).onAuthorityGranted();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(PatchProxy.proxy(new Object[] {savedInstanceState}, this, changeQuickRedirect, false, 29367, new Class[]{ Bundle.class }, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Title text comes from a string resource id.
        mTvTitle.setText(2131820915);


        // Makes the title bar's right text visible and labels it from a string resource before
        // wiring its click.
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(2131820627);
        mTvRight.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // When a patch handles the click, the click is still reported to analytics before
                // returning, so tracking happens on both paths.
                if(PatchProxy.proxy(new Object[] {view}, this, changeQuickRedirect, false, 29371, new Class[]{ View.class }, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    return;
                }
                // Guests get no follow-all, but the tap is still tracked below.
                if (!FZLoginManager.getInstance().isGuest()) {
                    presenter.followAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });

        // Created after super.onCreate so fragment exists; fragment must implement
        // FZContactContract.View, and this activity is passed as the second argument.
        presenter = new FZContactPresenter((FZContactContract.View) fragment, this);
    }

    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {context}, (Object) null, changeQuickRedirect, true, 29366, new Class[]{ Context.class }, Intent.class);
        if(result.isSupported) {
            return (Intent) result.result;
        } else {
            // No extras are set; the explicit class alone picks the screen.
            return new Intent(context, FZContactFriendActivity.class);
        }
    }
}
