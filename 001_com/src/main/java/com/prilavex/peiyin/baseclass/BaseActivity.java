/*
 * Base screen for the app. It wraps each page layout in a shared toolbar frame, reports itself to
 * the application object, and passes lifecycle callbacks on to analytics helpers and to every
 * presenter added through addPresenter. onCreate builds the presenter list, the observer holders
 * and the swipe-back layout, and registers a login-status receiver; onPostCreate attaches the
 * swipe-back layout; onResume and onPause notify the presenters and the foreground tracker;
 * onDestroy unregisters the receiver and destroys the presenters. setContentView must run before
 * the toolbar helpers, because it fills the toolbar view fields.
 */
package com.prilavex.peiyin.baseclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.observer.ActivityDataChangeObservable;
import com.prilavex.peiyin.AppForegroundStateManager;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.thirdparty.BugTagsWrapper;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginBroadcastReceiver;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZViewUtils;
import refactor.thirdParty.FZLog;

public class BaseActivity extends RxAppCompatActivity implements View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast {


    /**
     * Read by the PatchProxy checks that open most methods here; when a patch supports the call,
     * the method returns at once and nothing below the check runs, including calls to super.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as a fixed default and is replaced in onCreate with the runtime subclass's simple
     * name, so log lines from subclasses carry their own class name.
     */
    public String logTag = "BaseActivity";
    protected IShowDubbingApplication app;
    /**
     * activity and baseActivity both refer to this instance once onCreate has run, and are null
     * before it.
     */
    protected Activity activity;
    protected BaseActivity baseActivity;
    /**
     * Created in onCreate, so calling addPresenter earlier throws NullPointerException. Each entry
     * gets onResume, onPause and onDestroy from the matching activity callbacks, in the order the
     * entries were added.
     */
    protected List<BasePresenter> presenters;
    /**
     * These toolbar views are looked up in setContentView from the frame returned by getLayoutId;
     * they stay null before that call, and stay null if the frame lacks the matching id.
     */
    protected ImageView backButton;
    protected ImageView rightButton;
    protected View contentView;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ViewGroup toolbarContainer;
    private ActivityDataChangeObservable dataObservable;

    /**
     * Emptied, together with the observable's observers, on every resume.
     */
    private List<Object> observedData;
    private WaitDialog waitDialog;
    private ViewGroup rootView;
    private FZLoginBroadcastReceiver loginReceiver;
    private SwipeBackLayout swipeBackLayout;

    /**
     * Runs from onCreate, which comes before onResume, so clearObservers finds both holders
     * already created.
     */
    private void initDataHolders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18530, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.observedData = new ArrayList();
        this.dataObservable = new ActivityDataChangeObservable();
    }

    /**
     * Marks the observable changed and notifies it, then removes its observers and clears
     * observedData; it is called from onResume, so nothing registered before a resume survives
     * past it.
     */
    private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.dataObservable.setChanged();
        this.dataObservable.notifyObservers();
        this.dataObservable.deleteObservers();
        this.observedData.clear();
    }

    /**
     * Reads the logged-in user from FZLoginManager on each call; the activity caches nothing.
     */
    public FZUser getCurrentUser() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18540, new Class[0], FZUser.class);
        if (proxyResult.isSupported) {
            return (FZUser) proxyResult.result;
        }
        return FZLoginManager.getInstance().getUser();
    }

    public void hideToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18527, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This needs setContentView to have run first, otherwise toolbarContainer is null.
        this.toolbarContainer.setVisibility(View.GONE);
    }

    /**
     * Switches the status bar between the helper's light mode and its cleared mode; the boolean is
     * boxed as a Byte only for the patch check.
     */
    public void setLightStatusBar(boolean lightBar) {
        if (PatchProxy.proxy(new Object[]{new Byte(lightBar ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 18543, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (lightBar) {
            FZSystemBarHelper.setStatusBarLightMode((Activity) this);
        } else {
            FZSystemBarHelper.clearStatusBarLightMode(this);
        }
    }

    /**
     * Resource id of the frame layout that setContentView inflates around every page. A subclass
     * may override it, but the new frame needs the toolbar ids looked up there, or those fields
     * stay null.
     */
    public int getLayoutId() {
        return 2131493218;
    }

    public void addPresenter(BasePresenter presenter) {
        if (PatchProxy.proxy(new Object[]{presenter}, this, changeQuickRedirect, false, 18531, new Class[]{BasePresenter.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenters.add(presenter);
    }

    /**
     * Each touch is first passed to BugTagsWrapper and then dispatched normally; the return value
     * is the default dispatch result.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 18537, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        BugTagsWrapper.forwardTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * onRetry and onRefreshPage both end in onReload, which is empty here, so a subclass overrides
     * onReload once to serve both.
     */
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18542, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onReload();
    }

    public void onReload() {
    }

    public void onRefreshPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        onReload();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The default click handler only records the click for analytics; a subclass that
        // registers this activity as a listener overrides it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18523, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        this.swipeBackLayout = new SwipeBackLayout(this);
        this.logTag = getClass().getSimpleName();
        this.presenters = new ArrayList();
        this.app = IShowDubbingApplication.getInstance();
        initDataHolders();
        this.activity = this;
        this.baseActivity = this;
        // The receiver is built with this activity and filters only the login-status-changed
        // action; onDestroy unregisters it.
        this.loginReceiver = new FZLoginBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.prilavex.peiyin.intent.action.BROADCAST_LOGIN_STATUS_CHANGED");
        registerReceiver(this.loginReceiver, intentFilter);
        // The application records this screen as its current one and passes it to removeActivity;
        // onResume calls removeActivity again and onDestroy calls addActivity.
        this.app.setCurrentActivity(this);
        this.app.removeActivity(this);
        // Runs after every field above is set; because it is called inside super.onCreate, a
        // subclass override of initSystemBar runs before that subclass's own onCreate code.
        initSystemBar();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The swipe-back layout is attached here, after the subclass's onCreate and its
        // setContentView have run, rather than in onCreate.
        this.swipeBackLayout.attachToActivity(this);
    }

    // A swipe from the left edge closes the screen; screens that must not close that way turn it off.
    public SwipeBackLayout getSwipeBackLayout() {
        return this.swipeBackLayout;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.app.addActivity(this);
        try {
            // Unregistering a receiver that is not registered throws; the exception is logged so
            // that super.onDestroy and presenter teardown still run.
            unregisterReceiver(this.loginReceiver);
        } catch (Exception e) {
            FZLog.logError(getClass().getSimpleName(), "onDestroy-error: " + e.getMessage());
        }
        super.onDestroy();
        CLog.logDebug(this.logTag, "onDestroy。。。。。。。。");
        // Presenters are destroyed after super.onDestroy, in the order they were added.
        for (BasePresenter presenter : this.presenters) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        MobclickAgent.onPause(this);
        // Presenters pause after the activity and the analytics agent; the foreground tracker and
        // BugTagsWrapper are told last.
        for (BasePresenter presenter : this.presenters) {
            presenter.onPause();
        }
        AppForegroundStateManager.getInstance().onActivityPaused((Activity) this);
        BugTagsWrapper.pauseBugtags(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        CLog.logDebug(this.logTag, "onResume。。。。。。。。");
        MobclickAgent.onResume(this);
        // Observers are flushed before the presenters resume, so the presenters resume with an
        // empty observer set.
        clearObservers();
        this.app.removeActivity(this);
        for (BasePresenter presenter : this.presenters) {
            presenter.onResume();
        }
        AppForegroundStateManager.getInstance().onActivityResumed((Activity) this);
        BugTagsWrapper.resumeBugtags(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResID) {
        if (PatchProxy.proxy(new Object[]{new Integer(layoutResID)}, this, changeQuickRedirect, false, 18524, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // The frame is inflated without a parent, so the layout params of its root are dropped;
        // super.setContentView then makes it the window content.
        this.rootView = (ViewGroup) inflater.inflate(getLayoutId(), null);
        this.toolbarContainer = (ViewGroup) this.rootView.findViewById(R.id.toolbarUnderLine);
        this.backButton = (ImageView) this.rootView.findViewById(R.id.ivBack);
        this.rightButton = (ImageView) this.rootView.findViewById(R.id.iv_right);
        this.titleView = (TextView) this.rootView.findViewById(R.id.toolbarTitle);
        this.subtitleView = (TextView) this.rootView.findViewById(R.id.tv_right_title);
        TextView toolbarSubmitView = (TextView) this.rootView.findViewById(R.id.toolbar_action);
        super.setContentView(this.rootView);
        // The page layout is also inflated without a parent, so its size comes from the params
        // chosen below: -1 means match parent in both directions.
        this.contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        // The choice depends on the frame's root type: a RelativeLayout needs a positional rule,
        // while any other root gets plain LinearLayout params.
        if (this.rootView instanceof RelativeLayout) {
            // Place the page content below the toolbar
            RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, -1);
            contentParams.addRule(3, R.id.toolbarUnderLine);
            this.contentView.setLayoutParams(contentParams);
        } else {
            LinearLayout.LayoutParams contentParams2 = new LinearLayout.LayoutParams(-1, -1);
            this.contentView.setLayoutParams(contentParams2);
        }
        this.rootView.addView(this.contentView);
        // Tapping the back arrow finishes the activity; the click is tracked whether or not a
        // patch handles it.
        FZViewUtils.bindClickListener(this.backButton, new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18546, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                BaseActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Adds the given view to toolbarContainer at full size. It needs setContentView to have run
     * first, and it adds rather than replaces, so any earlier children stay.
     */
    public void setCustomToolbar(View toolbar) {
        if (PatchProxy.proxy(new Object[]{toolbar}, this, changeQuickRedirect, false, 18529, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        this.toolbarContainer.addView(toolbar, layoutParams);
    }

    /**
     * Applies the light status bar and a fixed color resource only when the helper reports that
     * light mode is supported; otherwise the status bar is left as it is.
     */
    public void initSystemBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18525, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (FZSystemBarHelper.isStatusBarLightModeSupported()) {
            setLightStatusBar(true);
            FZSystemBarHelper.applyStatusBarColor(this, getResources().getColor(2131100200), 0.0f);
        }
    }

    /**
     * Works when no dialog exists. It dismisses only a showing dialog, and nulling the field makes
     * the next showWaitDialog build a new one.
     */
    public void dismissWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18545, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog != null && this.waitDialog.isShowing()) {
            this.waitDialog.dismiss();
        }
        this.waitDialog = null;
    }

    /**
     * Reuses the existing dialog if there is one, otherwise builds one with a translucent,
     * title-less theme; a touch outside the dialog does not dismiss it.
     */
    public void showWaitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.waitDialog == null) {
            this.waitDialog = new WaitDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        }
        this.waitDialog.setCanceledOnTouchOutside(false);
        this.waitDialog.show();
    }
}
