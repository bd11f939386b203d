package com.prilavex.peiyin.justalk.mtc;

/**
 * 通话中通话类型
 */
public enum CallMode {
	/**
	 * COMMON is the default, and clearData() restores it.
	 */
	COMMON, // 普通模式
	COURSE
	// 挂课模式
}
