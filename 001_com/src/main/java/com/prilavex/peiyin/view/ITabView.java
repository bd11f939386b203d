package com.prilavex.peiyin.view;

/**
 * Implemented by views shown as tabs so they can react when their tab becomes visible.
 */
public interface ITabView{
	/**
	 * 当这个tabview出现时使用状态变化
	 * @param isFirst 是否第一次显示这个view，false表示从别的view切换回来
	 */
	void changeStatus(boolean isFirst);
}
