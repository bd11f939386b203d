/*
 * Fragment base for simple presenters that adds broadcast receiver helpers and typed access to the
 * hosting activity. registerActions builds one IntentFilter from all the given actions and
 * registers the receiver on the activity. It keeps the receiver in a field so that
 * unregisterReceiver can remove it later.
 */
package com.fz.module.viparea.base;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.fz.lib.base.fragment.SimpleFragment;

public abstract class MySimpleFragment<P extends ISimplePresenter> extends SimpleFragment<P> {
    protected BroadcastReceiver receiver;

    public void registerActions(String[] actions, BroadcastReceiver receiver){
        IntentFilter filter = new IntentFilter();
        for(String action : actions) {
            filter.addAction(action);
        }
        this.receiver = receiver;
        activity.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(){
        if(receiver != null)
            activity.unregisterReceiver(receiver);
    }

    public MySimpleFragmentActivity getHoldingActivity() {
        if (getActivity() == null)
            return null;
        // Throws ClassCastException if the host activity is not a MySimpleFragmentActivity.
        return ((MySimpleFragmentActivity) getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
