/*
 * A serializable bean that holds report and share url strings in public fields and has no
 * behavior.
 */
package com.prilavex.peiyin.me;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class TalkReportUrl implements Serializable, FZBean {

	public String report_url;
	public String share_url;
	public String report_user_url;
	public String tch_share_url;
	public String deposit_url;
}
