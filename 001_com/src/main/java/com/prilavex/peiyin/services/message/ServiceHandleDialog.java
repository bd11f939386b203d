/*
 * Shows a two-button alert in an overlay window type, so it can appear without an activity; each
 * button reports to a callback and then closes the dialog. Constructors and setters only store
 * text, colors and callbacks, and the view is built on the first show(). Each constructor sets
 * exactly one of the two callback interfaces. The uid variant passes its stored uid back on
 * confirm.
 */
package com.prilavex.peiyin.services.message;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.TextView;

import com.prilavex.peiyin.R;

public class ServiceHandleDialog implements OnClickListener{
	private final static  String TAG = "ServiceHandleDialog";

	private Dialog dialog;
	private View vRoot;
	private Context context;
	private onButtonClick buttonClick;
	/**
	 * Read only by the attention callback, which receives it on confirm.
	 */
	private int uid;
	private String confirm,cancel,content;
	/**
	 * Passed straight to setTextColor, so these are color values, not resource ids. A value of 0
	 * keeps the layout's color.
	 */
	private int posTextColorid,negTextColorid;
	private onButtonClickDelAttention attentionClick;
	
	public ServiceHandleDialog(Context context, onButtonClick buttonClick,
			String content) {
		super();
		this.context = context;
		this.buttonClick = buttonClick;
		this.content=content;
	}

	//带确定和取消文字的提示框
	public ServiceHandleDialog(Context context, onButtonClick buttonClick,
			String content ,String confirm,String cancel) {
		super();
		this.context = context;
		this.buttonClick = buttonClick;
		this.confirm=confirm;
		this.cancel=cancel;
		this.content=content;
	}
	
	//删除关注提示框
	public ServiceHandleDialog(Context context,
			onButtonClickDelAttention buttonClick,String content,int uid) {
		super();
		this.context = context;
		this.attentionClick = buttonClick;
		this.content=content;
		this.uid=uid;
	}
	
	public void setPosBtnText(String confirm){
		this.confirm=confirm;
	}
	
	public void setPosBtnTextColor(int id){
		this.posTextColorid=id;
	}
	
	public void setNegBtnText(String cancel){
		this.cancel=cancel;
	}
	
	public void setNegBtnTextColor(int id){
		this.negTextColorid=id;
	}
	
	public void setContent(String content){
		this.content=content;
	}
	
	private void initDialog(){
		dialog = new Dialog(context, R.style.simpleAlertDialog);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// From Android O the overlay type is required instead of TYPE_SYSTEM_ALERT. Either
			// type needs the overlay permission.
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
		} else {
			dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		}
		// Neither touching outside nor the back key closes it, so only the two buttons dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		vRoot = LayoutInflater.from(context).inflate(R.layout.dialog_simple_alert, null);
		if(content!=null){
			((TextView) vRoot.findViewById(R.id.content)).setText(content);
		}
		if(confirm!=null){
			((TextView) vRoot.findViewById(R.id.confirm)).setText(confirm);
		}
		if(posTextColorid!=0){
			((TextView) vRoot.findViewById(R.id.confirm)).setTextColor(posTextColorid);
		}
		if(cancel!=null){
			((TextView) vRoot.findViewById(R.id.cancel)).setText(cancel);
		}
		if(negTextColorid!=0){
			((TextView) vRoot.findViewById(R.id.cancel)).setTextColor(negTextColorid);
		}
		((TextView) vRoot.findViewById(R.id.confirm)).setOnClickListener(this);
		((TextView) vRoot.findViewById(R.id.cancel)).setOnClickListener(this);
		dialog.setContentView(vRoot);
	}
	
	public void show(){
		// The view is built only once, so text or color changes made after the first show are not
		// applied.
		if (dialog == null) {
			initDialog();
		}
		dialog.show();
	}
	
	@Override
	public void onClick(View v) {
		// The callback runs before dismiss. If neither callback is set, the click only dismisses.
		switch (v.getId()) {
		case R.id.confirm:
			if(buttonClick!=null){
				buttonClick.onPosBtnClick();
			}else if(attentionClick!=null){
				attentionClick.onPosBtnClick(uid);
			}
			dialog.dismiss();
			break;	
		case R.id.cancel:
			if(buttonClick!=null){
				buttonClick.onNegBtnClick();
			}else if(attentionClick!=null){
				attentionClick.onNegBtnClick();
			}
			dialog.dismiss();
			break;	
		default:
			break;
		}
	}
	
	public interface onButtonClick{
		public void onPosBtnClick();
		public void onNegBtnClick();	
	}
	
	public interface onButtonClickDelAttention{
		public void onPosBtnClick(int id);
		public void onNegBtnClick();	
	}
	
}
