/*
 * Hosts a Weex page inside an activity. onCreate builds a WXSDKInstance, registers the activity as
 * its render listener and starts an asynchronous render of the bundled footmarks.js asset; when
 * Weex delivers the root view, onViewCreated installs it as the whole content view. The pause,
 * resume, stop and destroy callbacks pass the same lifecycle event on to that instance after the
 * superclass call. Every method that has a body first asks PatchProxy whether a redirect is
 * installed, and if so hands the call over and skips its own code.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import refactor.common.base.FZBaseActivity;

/**
 * 历史足迹
 */
public class BrowseHistoryActivity extends FZBaseActivity implements IWXRenderListener {
    /**
     * Static hook consulted by the PatchProxy check at the top of each method with a body.
     */
    public  static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreate and used by all four lifecycle forwards, which check it for null because
     * they must not assume onCreate got as far as assigning it.
     */
    private WXSDKInstance weexInstance;

    public static Intent createIntent(Context context) {
        // Being static, this check passes null as the instance and true as its flag, where the
        // instance methods pass this and false.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 35574, new Class[]{Context.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 35574, new Class[]{Context.class}, Intent.class);
        }
        // A plain explicit intent with no extras, since this activity reads none.
        return new Intent(context, BrowseHistoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35575, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 35575, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The instance takes the activity as its context, so it lives no longer than this screen.
        weexInstance = new WXSDKInstance(this);
        // Registered before render is called, so the view-created callback from this render cannot
        // be missed.
        weexInstance.registerRenderListener(this);

        // Renders the page named footmarks from the asset file's contents, with no options map;
        // APPEND_ASYNC means the view arrives later through onViewCreated, so nothing is on screen
        // until then.
        weexInstance.render("footmarks", WXFileUtils.loadAsset("footmarks.js", this),null,"", WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35580, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35580, new Class[0], Void.TYPE);
            return;
        }
        // The superclass is destroyed first, then Weex is told its host activity is gone.
        super.onDestroy();
        if (null != weexInstance) {
            weexInstance.onActivityDestroy();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35578, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35578, new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (null != weexInstance) {
            weexInstance.onActivityPause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35577, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35577, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (null != weexInstance) {
            weexInstance.onActivityResume();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 35579, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 35579, new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (null != weexInstance) {
            weexInstance.onActivityStop();
        }
    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (PatchProxy.isSupport(new Object[]{instance, view}, this, changeQuickRedirect, false, 35576, new Class[]{WXSDKInstance.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{instance, view}, this, changeQuickRedirect, false, 35576, new Class[]{WXSDKInstance.class, View.class}, Void.TYPE);
            return;
        }
        // The Weex root view becomes the entire layout of the activity; no other layout is ever
        // set.
        setContentView(view);
    }

    /**
     * Render success, refresh and exception notices are all ignored; only onViewCreated changes
     * what the screen shows.
     */
    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {

    }
}
