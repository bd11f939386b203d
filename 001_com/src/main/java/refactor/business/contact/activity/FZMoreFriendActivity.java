/*
 * Lists more friends of a given kind. createIntent stores an int type and a title in the intent
 * under key_type and key_title, and onCreate reads them back, builds the title bar, then passes
 * the type to an FZMoreFriendPresenter bound to the fragment. The title bar's right button asks
 * the fragment to follow all, but only for non-guest users. Both extras must be read before
 * initTitleBar, since it displays title.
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

import refactor.business.contact.contract.FZMoreFriendContract;
import refactor.business.contact.presenter.FZMoreFriendPresenter;
import refactor.business.contact.view.FZMoreFriendFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.login.FZLoginManager;

@SensorsDataIgnoreTrackAppViewScreen
public class FZMoreFriendActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from key_type in onCreate, and 0 when that extra is absent.
     */
    private int type;
    /**
     * Read from key_title; if absent it is null, and setText(null) shows empty text.
     */
    private String title;

    /**
     * Depends on title already being read, so onCreate calls it after reading the extras and
     * before making the presenter.
     */
    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mTvTitle.setText(title);

        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(2131820627);
        mTvRight.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // A patched click is still reported to analytics before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 29382, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                    return;
                }
                // Guests cannot follow all; the click is still reported to analytics below.
                if (!FZLoginManager.getInstance().isGuest()) {
                    ((FZMoreFriendFragment) fragment).followAll();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public FZMoreFriendFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29380, new Class[0], FZMoreFriendFragment.class);
        if (result.isSupported) {
            return (FZMoreFriendFragment) result.result;
        } else {
            // The type matters: the click listener casts fragment to FZMoreFriendFragment, and
            // onCreate casts it to FZMoreFriendContract.View.
            return new FZMoreFriendFragment();
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29381, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return newFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29378, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the intent lacks key_type, as with a launch that skips createIntent.
        type = getIntent().getIntExtra("key_type", 0);
        title = getIntent().getStringExtra("key_title");
        // Runs only after both extras are read, so the title shown is the one passed in.
        initTitleBar();
        // The presenter receives the type but not the title.
        FZMoreFriendPresenter moreFriendPresenter = new FZMoreFriendPresenter((FZMoreFriendContract.View) fragment, type);
    }

    public static Intent createIntent(Context context, int type, String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, Integer.valueOf(type), title}, (Object) null, changeQuickRedirect, true, 29377, new Class[]{Context.class, Integer.TYPE, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            // These keys must match the ones onCreate reads, so changing one side needs the other
            // changed too.
            Intent intent = new Intent(context, FZMoreFriendActivity.class);
            intent.putExtra("key_type", type);
            intent.putExtra("key_title", title);
            return intent;
        }
    }

}
