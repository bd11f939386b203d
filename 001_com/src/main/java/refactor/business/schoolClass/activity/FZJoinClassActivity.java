/*
 * Hosts the join-class fragment in a titled fragment activity and closes itself once a class has
 * been joined. onCreate registers the activity on the default EventBus and sets the title, and
 * onDestroy unregisters it. Between those two calls, any FZEventJoinClass posted with a class bean
 * makes the activity finish. The fragment comes from createFragment through getFragment.
 */
package refactor.business.schoolClass.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.schoolClass.event.FZEventJoinClass;
import refactor.business.schoolClass.view.fragment.FZJoinClassFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZJoinClassActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Fragment getFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43995, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 43991, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // This registration must stay paired with the unregister in onDestroy; otherwise the
            // bus keeps a reference to the finished activity and still delivers events to it.
            EventBus.getDefault().register(this);
            this.mTvTitle.setText(R.string.join_class);
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43993, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly. A null event, or one without
     * a class bean, is ignored and the screen stays open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(FZEventJoinClass event) {
        if (!PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 43994, new Class[]{FZEventJoinClass.class}, Void.TYPE).isSupported && event != null && event.classBean != null) {
            finish();
        }
    }

    /**
     * Builds a new fragment on every call unless a patch returns one.
     */
    public FZJoinClassFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43992, new Class[0], FZJoinClassFragment.class);
        return proxy.isSupported ? (FZJoinClassFragment) proxy.result : new FZJoinClassFragment();
    }
}
