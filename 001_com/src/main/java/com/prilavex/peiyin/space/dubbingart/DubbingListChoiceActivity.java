/*
 * Screen that lets the user pick a work from a list and hands the choice back to the caller.
 * onCreate reads the uid extra, sets up the title bar, then places a DubbingListFragment in the
 * container. Tapping the subtitle view takes the fragment's first item and, depending on the type
 * extra, either returns it as the activity result or posts it on the EventBus. The activity then
 * finishes.
 */
package com.prilavex.peiyin.space.dubbingart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.welvonor.publicutils.ViewUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.wrapper.GroupChatWrapperActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class DubbingListChoiceActivity extends BaseActivity {
	
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Read from the uid extra in onCreate, defaulting to 0, and passed to the list fragment.
	 */
	private int uid;
	/**
	 * Created in clearObservers. The subtitle click handler dereferences it, so it must exist
	 * before any click arrives.
	 */
	private DubbingListFragment listFragment;
	
	/**
	 * Returns the delivery mode from the type extra, defaulting to 1 when the extra is absent; it
	 * is read again on each call.
	 */
	private int initDataHolders() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26307, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
		int type =	getIntent().getIntExtra("type", 1);
		return type;
	}

	private void clearObservers() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26309, new Class[0], void.class).isSupported) {
            return;
        }
        // The fragment is given the subtitle view. replace swaps out anything already in the
        // container rather than stacking a second list.
        this.listFragment = DubbingListFragment.newInstance(this.uid, true, this.subtitleView, null, 1);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_subscirbed_container, this.listFragment);
        ft.commit();
    }

	private void initActionBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26308, new Class[0], void.class).isSupported) {
            return;
        }
        this.titleView.setText(2131823834);
        this.subtitleView.setVisibility(View.VISIBLE);
        this.subtitleView.setText(2131820724);
        this.subtitleView.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26311, new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else if (ViewUtils.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    DubbingArt artlist = DubbingListChoiceActivity.this.listFragment.getFirstItem();
                    // With no first item, the screen stays open and nothing is returned.
                    if (artlist == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Type 1 returns the work in the result intent and type 2 broadcasts it. Any
                    // other type finishes without delivering anything.
                    if (1 == DubbingListChoiceActivity.this.initDataHolders()) {
                        Intent mIntent = GroupChatWrapperActivity.createArtIntent(DubbingListChoiceActivity.this.activity, artlist);
                        DubbingListChoiceActivity.this.setResult(Activity.RESULT_OK, mIntent);
                    } else if (2 == DubbingListChoiceActivity.this.initDataHolders()) {
                        EventBus.getDefault().post(artlist);
                    }
                    DubbingListChoiceActivity.this.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 26306, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(2131493219);
        // uid must be read before clearObservers, which passes it to the fragment.
        this.uid = getIntent().getIntExtra("uid", 0);
        initActionBar();
        clearObservers();
    }

    /**
     * Builds the launch intent. type selects how the chosen work is delivered, as the subtitle
     * click handler shows.
     */
    public static Intent createIntent(Context context, int uid, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(uid), new Integer(type)}, null, changeQuickRedirect, true, 26305, new Class[]{Context.class, int.class, int.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent(context, DubbingListChoiceActivity.class);
            intent.putExtra("uid", uid);
            intent.putExtra("type", type);
            return intent;
        }
    }
}
