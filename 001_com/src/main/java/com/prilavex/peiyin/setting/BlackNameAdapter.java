/*
 * Lists blocked users, each row showing a nickname and an unblock button. Tapping the button opens
 * a SimpleAlertDialog. If the network is available, its negative callback starts CancelBlackTask
 * for that user's black_uid and removes the row at once, without waiting for the server's reply.
 * Rows reuse their views through ViewHolder, which bindViewHolder fills only when a row is first
 * inflated. Most methods first let PatchProxy take over the call.
 */
package com.prilavex.peiyin.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welvonor.publicutils.NetworkUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.model.BlackInfo;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.task.ProgressTask;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BlackNameAdapter extends BaseListAdapter<BlackInfo> {
	public static ChangeQuickRedirect changeQuickRedirect;

	Context context23;

	/**
	 * Holds the most recently created confirm dialog; each tap on any row replaces it.
	 */
	SimpleAlertDialog confirmDialog;

	public BlackNameAdapter(Context context) {
		this.context23 = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 25991, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
		if (result.isSupported) {
			return (View) result.result;
		}
		
		BlackInfo info = getItem(position);
		ViewHolder holder;
		// A recycled row already carries its ViewHolder as its tag, so the view lookups in
		// bindViewHolder run only for newly inflated rows.
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the parent does not apply the row root's layout
			// params.
			convertView = LayoutInflater.from(context23).inflate(
					R.layout.black_list_item, null);
			bindViewHolder(convertView, holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(info.nickname);
		// Copied into finals for the listener to capture. itemPosition is the position at bind
		// time, and it is what removeAt uses when the dialog is answered.
		final int blackUid = info.black_uid;
		final int itemPosition = position;
		holder.unblockButton.setOnClickListener(new Button.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25993, new Class[]{View.class}, Void.TYPE).isSupported) {
					// Click tracking is still recorded when a patch handles the click.
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				
				confirmDialog = new SimpleAlertDialog(context23, new OnButtonClick(){
					public static ChangeQuickRedirect changeQuickRedirect;

					@Override
					public void onNegativeClick() {
						if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25994, new Class[0], Void.TYPE).isSupported) {
							return;
						}
						
						// Without a network nothing happens, and the row stays in the list.
						if (NetworkUtils.isNetworkAvailable(context23, true)) {
							new CancelBlackTask(context23, blackUid).execute(new Void[0]);
							// The row is removed locally right after the task starts; the task's
							// Result is not checked here.
							removeAt(itemPosition);
							notifyDataSetChanged();
						}
					}

					@Override
					public void onPositiveClick() {
					}
					
				}, context23.getResources().getString(R.string.comfirm_cancel_black_content));
				
				confirmDialog.show();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		
		return convertView;
	}
	
	public static class ViewHolder{
		public static ChangeQuickRedirect changeQuickRedirect;
		private TextView nameView;
		private Button unblockButton;
	}
	
	public void bindViewHolder(View convertView, ViewHolder holder) {
		if (PatchProxy.proxy(new Object[]{convertView, holder}, this, changeQuickRedirect, false, 25992, new Class[]{View.class, ViewHolder.class}, Void.TYPE).isSupported) {
			return;
		}

		holder.nameView = (TextView) convertView.findViewById(R.id.txt_user_name);
		holder.unblockButton = (Button) convertView.findViewById(R.id.btn_unblock);
	}
	
	/**
	 * Runs the unblock request for one uid. requestData delegates to requestCancelBlack, which
	 * returns the Result of NetInterface.cancelBlackUser for blackUid.
	 */
	public class CancelBlackTask extends ProgressTask{
		public static ChangeQuickRedirect changeQuickRedirect;
		
		private int blackUid;
		
		public CancelBlackTask(Context context,int blackUid) {
			super(context);
			this.blackUid = blackUid;
		}
		
		@Override
        public Object requestData() throws Exception {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25996, new Class[0], Object.class);
			if (result.isSupported) {
				return result.result;
			}
			return requestCancelBlack();            
        }
		
		public com.prilavex.peiyin.model.Result requestCancelBlack() throws Exception{
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25995, new Class[0], com.prilavex.peiyin.model.Result.class);
			if (result.isSupported) {
				return (com.prilavex.peiyin.model.Result) result.result;
			}
			return NetInterface.getInstance().cancelBlackUser(blackUid);
		}
		
	}
	
	
}
