/*
 * Video collection screen that can also run in an add-task mode, chosen by the boolean extra
 * "add_task". The int extra "type" picks between two titles and is passed with addTask to
 * FZCollectionVideoPresenter. In add-task mode the edit button is suppressed and a broadcast
 * receiver is registered. When the add-group-task success action arrives, the receiver finishes
 * the screen, and onDestroy unregisters it. Otherwise it behaves like the other collection
 * activities.
 */
package refactor.business.me.collection.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.collection.contract.FZCollectionContract;
import refactor.business.me.collection.presenter.FZCollectionVideoPresenter;
import refactor.business.me.collection.view.FZCollectionVideoFragment;

public class FZCollectionVideoActivity extends FZCollectionActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only "type" is written here; "add_task" is read in onCreate but must be added by whoever
     * builds the intent elsewhere, otherwise it defaults to false.
     */
    public static Intent createIntent(Context context,int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(type)}, null, changeQuickRedirect, true, 40087, new Class[]{Context.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent=new Intent(context,FZCollectionVideoActivity.class);
        intent.putExtra("type",type);
        return intent;
    }

    /**
     * Read once in onCreate from the "add_task" extra; it stays false when the extra is absent.
     */
    boolean addTask;

    @Override
    public void onEditModeChanged(boolean inEditMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(inEditMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 40089, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forces false whenever addTask is set, so in add-task mode the button is always hidden.
        // Example: addTask true with inEditMode true gives false; addTask false passes the value
        // through.
        super.onEditModeChanged(!addTask && inEditMode);
    }

    public FZCollectionVideoFragment newFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40090, new Class[0], FZCollectionVideoFragment.class);
        if (result.isSupported) {
            return (FZCollectionVideoFragment) result.result;
        }
        return new FZCollectionVideoFragment();
    }

    @Override
    public void onCreate(Bundle savedState) {
        if (PatchProxy.proxy(new Object[]{savedState}, this, changeQuickRedirect, false, 40088, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedState);
        // The flag is read before the presenter is built because the presenter takes it as a
        // constructor argument.
        addTask = getIntent().getBooleanExtra("add_task", false);
        if (addTask) {
            // closes this screen once the group task has been added
            receiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"}, this);
        }
        // A missing extra yields 0, which falls into the else branch together with every value
        // other than 2.
        int type=getIntent().getIntExtra("type",0);
        if(type==2) {
            setTitle(getResources().getString(2131820875));
        }else {
            setTitle(getResources().getString(2131820876));
        }
        // The presenter receives the same addTask and type that were used here for the receiver
        // and title.
        presenter = new FZCollectionVideoPresenter((FZCollectionContract.IView) fragment,addTask,type);
        presenter.setEditListener(this);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        try {
            // The receiver exists only when addTask was set, so it is null otherwise. Any
            // exception from unregistering is swallowed so that destruction still completes.
            if (receiver != null) BroadCastReceiverUtil.unregisterReceiver(this, receiver);
        } catch (Exception e) {
        }
    }

    private BroadcastReceiver receiver;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40093, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return newFragment();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 40091, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // The receiver is registered only for this action, but the check still finishes the screen
        // only on an exact match.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }
}
