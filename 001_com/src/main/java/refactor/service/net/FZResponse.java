/*
 * Generic envelope for the main API's JSON replies: a status checked against the constants below,
 * a message, a list of mini toast entries and the typed data payload.
 */
package refactor.service.net;

import java.util.List;

import refactor.business.MiniData;
import refactor.common.base.FZBean;

public class FZResponse<T> implements FZBean {
	/**
	 * 1 表示请求成功
	 */
	public static final int STATUS_SUCCESS = 1;
	/**
	 * 0 表示请求失败
	 */
	public static final int STATUS_FAIL = 0;
	/**
	 * 403 表示没有权限
	 */
	public static final int STATUS_403 = 403;
	/**
	 * 404 be offline
	 */
	public static final int STATUS_OFFLINE = 404;


	public int status;
	public String msg;
	public List<MiniData> mini_toast;
	public T data;

	/**
	 * Builds a response with only a status, leaving msg, mini_toast and data null.
	 */
	public FZResponse(int status) {
		this.status = status;
	}

	public FZResponse() {
	}
}
