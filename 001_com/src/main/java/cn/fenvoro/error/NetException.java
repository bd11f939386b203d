/*
 * Checked IOException subtype for network errors, carrying only a message.
 */
package cn.fenvoro.error;

import java.io.IOException;

public class NetException extends IOException {

	public NetException(String msg) {
		super(msg);
	}
}
