package com.prilavex.peiyin.strategy.impl;

import android.app.Activity;

import com.prilavex.peiyin.strategy.ICustomStrategies;

public class CustomStrategies implements ICustomStrategies {
	private static CustomStrategies customStrategies;
	private CustomStrategies(){}
	/**
	 * Lazy singleton without synchronisation, so it must only be created from one thread.
	 */
	public static CustomStrategies getInstance() {
		if (customStrategies == null) {
			customStrategies = new CustomStrategies();
		}
		return customStrategies;
	}
	@Override
	public void startRepetiviveTimingTask(final Activity activity, final long repetTime, final IProcess process) {
		// A null activity or non-positive interval starts nothing.
		if (activity == null || repetTime <= 0) {
			return;
		}
		Thread thread = new Thread(new Runnable(){
			@Override
			public void run() {
				int num = 0;
				// The loop ends when the activity is finishing or destroyed; each pass sleeps first, so
				// the first call comes after one interval. doSomething runs on this background
				// thread, not the UI thread.
				while (!activity.isFinishing() && !activity.isDestroyed()) {
					try {
						Thread.sleep(repetTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					process.doSomething(++num);
				}
			}
		});
		thread.start();
	}
	
}
