/*
 * A screen that shows the user's course collection in a single fragment container. It runs in one
 * of two ways, chosen by the boolean addGroupTask intent extra that newIntent sets. Normally the
 * title bar gets an edit action that toggles the fragment's edit mode. With the extra set, no edit
 * action is shown, the fragment is created with the flag, and a broadcast receiver is registered
 * that closes the screen when the add-group-task success action arrives. onDestroy releases that
 * receiver.
 */
package com.prilavex.peiyin.space.coursecollect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CourseCollectActivity extends BaseActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;
    private BroadcastReceiver receiver;

    private void initFragment(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 26213, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            findViewById(R.id.fl_content).setBackgroundColor(getResources().getColor(R.color.gray_eeeff0));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added under the tag "CourseCollectFragment", which the edit button's
            // click handler uses to find it again.
            transaction.replace(R.id.fl_content, CourseCollectFragment.newInstance(getIntent().getBooleanExtra("addGroupTask", false)), "CourseCollectFragment");
            transaction.commit();
        }
    }

    private void initActionBar() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26212, new Class[0], Void.TYPE).isSupported) {
            this.titleView.setText(R.string.my_collect);
            // The edit action exists only outside the add-group-task flow.
            if (!getIntent().getBooleanExtra("addGroupTask", false)) {
                this.subtitleView.setVisibility(View.VISIBLE);
                this.subtitleView.setText(R.string.action_edit);
                this.subtitleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26216, new Class[]{View.class}, Void.TYPE).isSupported) {
                            YouMengEvent.trackEventWithParam("me_my_collect", "click", "edit");
                            ((CourseCollectFragment) CourseCollectActivity.this.getSupportFragmentManager().findFragmentByTag("CourseCollectFragment")).toggleEditMode(CourseCollectActivity.this.subtitleView);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 26211, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            setContentView(R.layout.activity_single_fragment_container);
            initActionBar();
            initFragment(bundle);
            // The receiver is registered only in the add-group-task flow, so receiver stays null
            // otherwise. onDestroy checks for that null.
            if (getIntent().getBooleanExtra("addGroupTask", false)) {
                this.receiver = BroadCastReceiverUtil.register(this, new String[]{"com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS"}, this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26215, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // Errors while unregistering are swallowed, so destruction carries on.
            try {
                if (this.receiver != null) {
                    BroadCastReceiverUtil.unregister(this, this.receiver);
                }
            } catch (Exception e) {
            }
        }
    }

    public static Intent newIntent(Context context, boolean addGroupTask) {
        // The boolean is boxed as a Byte, 1 or 0, for the patch proxy call.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(addGroupTask ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 26210, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, CourseCollectActivity.class);
        intent.putExtra("addGroupTask", addGroupTask);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the add-group-task success action closes the screen.
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 26214, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported && intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS")) {
            finish();
        }
    }
}
