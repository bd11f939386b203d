/*
 * Holds the bit rate that AudioCodec's startDecode and startDecodeFile receive.
 */
package com.dorsaria.mediasdk.audio.codec;

public class DecodeParams {
	public int bitRate;
}
