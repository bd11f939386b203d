/*
 * Contract for starting a repeating timed task that calls back into an IProcess at a fixed
 * interval, passing a running call count.
 */
package com.prilavex.peiyin.strategy;

import android.app.Activity;

public interface ICustomStrategies {
	/**
	 * repeatTime:重复执行时间间隔，单位：MS
	 * 开启重复任务，处理doSomething实现的过程
	 * 例如：访问网络请求，每5秒进行网络请求。
	 */
	public void startRepetiviveTimingTask(Activity activity, long repeatTime, IProcess process);
	//实现查询逻辑
	public interface IProcess {
		//num:数字的累加，执行次数（比如访问网络次数）
		public void doSomething(int num);
	}
}
