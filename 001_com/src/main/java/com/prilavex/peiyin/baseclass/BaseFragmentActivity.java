package com.prilavex.peiyin.baseclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;
import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackFragmentActivity;

/**
 * Base activity that forwards lifecycle events to its presenters, reports them to analytics and
 * Bugtags, and closes itself on the app-wide exit broadcast.
 */
public class BaseFragmentActivity extends SwipeBackFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast{
    private BroadcastReceiver exitBroadcastReceiver;
    protected IShowDubbingApplication application;
    private List<BasePresenter> presenterList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything can call addPresenter, so the lifecycle loops below never see a
        // null list.
        presenterList = new ArrayList<>();
        // Every activity built on this class listens for "com.app.exit", so one broadcast closes
        // all of them.
        exitBroadcastReceiver = BroadCastReceiverUtil.registerBroadcastReceiver(this,new String[]{"com.app.exit"}, this);
        application = IShowDubbingApplication.getInstance();
        // The application's wrappers are name-swapped: setCurrentActivity puts the activity in
        // the list, as FZApplicationCompat does on create.
        application.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters are destroyed in the order they were added; a presenter added twice is
        // destroyed twice.
        for (BasePresenter presenter : presenterList) {
            presenter.onDestroy();
        }
        // The receiver registered in onCreate is unregistered here, so it lives exactly as long as
        // the activity.
        BroadCastReceiverUtil.unRegisterBroadcastReceiver(this,exitBroadcastReceiver);
        application.addActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BasePresenter presenter : presenterList) {
            presenter.onPause();
        }
        MobclickAgent.onPause(this);
        Bugtags.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BasePresenter presenter : presenterList) {
            presenter.onResume();
        }
        MobclickAgent.onResume(this);
        Bugtags.onResume(this);
        // Marks this activity as the current one on every resume, including returns from another
        // activity.
        application.removeActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Bugtags sees every touch before normal dispatch; the return value comes only from the
        // superclass.
        Bugtags.onDispatchTouchEvent(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 退出应用
     */
    public void exitApp(){
        // Also reaches this activity, which then closes itself in onReceive.
        BroadCastReceiverUtil.sendBroadcast(this, "com.app.exit");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // TextUtils.equals tolerates a null action, which simply does not match.
        if(TextUtils.equals(intent.getAction(),"com.app.exit")){
            finish();
        }
    }

    /**
     * Presenters must be added after onCreate has run, or the list is still null.
     */
    public void addPresenter(BasePresenter presenter){
        presenterList.add(presenter);
    }

}
