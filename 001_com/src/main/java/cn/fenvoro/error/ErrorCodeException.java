/*
 * Network exception that carries a numeric error code. getMessage prefers a non-empty replacement
 * message over the constructor text. toString shows errorText, or the code when errorText is null,
 * followed by the message and result.
 */
package cn.fenvoro.error;

import android.text.TextUtils;

public final class ErrorCodeException extends NetException {

	private String errorText;

	/** 原始错误代码 */
	private int errorCode;
	/** 错误信息替换 */
	private String message;
	private String result;

    public ErrorCodeException(int errorCode, String text) {
		super(text);
		this.errorCode = errorCode;
	}

	@Override
	public final String getMessage() {
		return !TextUtils.isEmpty(message) ? message : super.getMessage();
	}

	@Override
	public final String toString() {
		String sup = errorText;
		sup = sup == null ? String.valueOf(errorCode) : sup;
		return "errorCode: " + sup + ", msg: " + getMessage() + ", result: " + result;
	}
}
