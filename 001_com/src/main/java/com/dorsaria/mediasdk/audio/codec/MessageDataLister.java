/*
 * Callback taking an int code and a string, registered through AudioCodec.setMessageLister.
 */
package com.dorsaria.mediasdk.audio.codec;

public interface MessageDataLister {
	public void onMessageDataLister(int what, String data);
}
