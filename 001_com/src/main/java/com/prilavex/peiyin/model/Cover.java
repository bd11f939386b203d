package com.prilavex.peiyin.model;

/**
 * 
 * 封面
 *
 */
public class Cover {
	
	/**
	 * 封面地址
	 */
	public String cover;

}
