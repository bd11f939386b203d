package com.prilavex.peiyin.baseclass;

import android.os.Bundle;
import android.view.View;

import com.prilavex.peiyin.net.NetInterface;

/**
 * Base activity that runs a fixed setup sequence in onCreate; subclasses override the hooks they
 * need.
 */
public class BaseActivity2 extends BaseActivity implements
		View.OnClickListener {
	protected BaseActivity2 context;
	protected NetInterface netInterface;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		netInterface = NetInterface.getInstance();
		// The hooks run in this order only when initParams returns true; otherwise none of them
		// run and doOnInitError is called.
		if (initParams()) {
			setContentView();
			initView();
			setView();
			getData();
		} else {
			doOnInitError();
		}
	}

	/**
	 * By default the activity closes when its parameters cannot be initialised.
	 */
	protected void doOnInitError() {
		finish();
	}

	protected boolean initParams() {
		return true;
	}

	protected void setContentView() {
	}

	protected void initView() {
	}

	protected void setView() {
	}

	protected void getData() {
	}

	@Override
	public void onClick(View arg0) {

	}

	protected final NetInterface getNetInterface() {
		return netInterface;
	}
}
