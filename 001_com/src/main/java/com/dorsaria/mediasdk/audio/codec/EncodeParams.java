/*
 * Holds bit rate, channel count and sample rate for AudioCodec's encode start calls.
 */
package com.dorsaria.mediasdk.audio.codec;

public class EncodeParams {
	public int bitRate;
	public int channels;
	public int sampleRate;
}
