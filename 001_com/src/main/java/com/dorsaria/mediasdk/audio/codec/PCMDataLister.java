/*
 * Callback taking a PCM byte array and its size, registered through AudioCodec.setPCMDataLister.
 */
package com.dorsaria.mediasdk.audio.codec;

public interface PCMDataLister {
	public void onPCMDataListener(byte[] pcmData, int pcmSize);
}
