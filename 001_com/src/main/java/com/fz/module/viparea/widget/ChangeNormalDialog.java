/*
 * Dialog using the transparent dialog style that shows a fixed message layout and closes itself
 * when its cancel button is clicked. The views are built in the constructor, so contentView and
 * cancelButton are already set once the object exists, and callers can reach both through the
 * public fields.
 */
package com.fz.module.viparea.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChangeNormalDialog extends Dialog {

	public static ChangeQuickRedirect changeQuickRedirect;

	public View contentView;
	public TextView cancelButton;

	public ChangeNormalDialog(@NonNull Context context) {
		// The 0 is passed on but ignored: the two-argument constructor always applies the
		// transparent dialog style.
		this(context, 0);
	}

	private void initView(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16890, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// The layout is inflated without a parent and only becomes the dialog's content at the end
		// of this method.
		contentView = LayoutInflater.from(context).inflate(R.layout.module_viparea_dialog_change_normal, null);
		TextView mTvMessage = contentView.findViewById(R.id.mTvMessage);
		cancelButton = contentView.findViewById(R.id.mBtnCancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public static ChangeQuickRedirect changeQuickRedirect;

			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16891, new Class[]{View.class}, Void.TYPE).isSupported) {
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
					return;
				}
				ChangeNormalDialog.this.dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		setContentView(contentView);
	}

	public ChangeNormalDialog(Context context, int def_style) {
		super(context, R.style.module_viparea_TransparentDialog);
		initView(context);
	}
}
