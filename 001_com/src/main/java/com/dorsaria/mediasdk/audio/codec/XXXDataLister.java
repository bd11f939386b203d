/*
 * Callback taking a byte array and its size, registered through AudioCodec.setXXXDataLister.
 */
package com.dorsaria.mediasdk.audio.codec;

public interface XXXDataLister {

	public void onXXXDataListener(byte[] xxxData, int xxxSize);
}
