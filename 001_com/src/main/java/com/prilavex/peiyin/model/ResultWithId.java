/*
 * Response body carrying the id the server gives a newly added comment.
 */
package com.prilavex.peiyin.model;

import java.io.Serializable;

import refactor.common.base.FZBean;

public class ResultWithId implements Serializable, FZBean {

	private static final long serialVersionUID = 1L;
	public int comment_id;//新增返回id

}
