/*
 * Serializable holder for a single int cid, zero until assigned.
 */
package com.prilavex.peiyin.net.entity;

import java.io.Serializable;

public class CallData implements Serializable{
	
	private static final long serialVersionUID = 1;
	public int cid;
	
}
