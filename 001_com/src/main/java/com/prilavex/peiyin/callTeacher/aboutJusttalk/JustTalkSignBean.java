/*
 * Serializable server response holding a tls string, an identifier and a long expire value.
 */
package com.prilavex.peiyin.callTeacher.aboutJusttalk;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class JustTalkSignBean implements java.io.Serializable,FZBean{
	private static final long serialVersionUID = 1L;
	public String justalk_tls;
	public String justalk_identifier;
	public long justalk_expire;
}
