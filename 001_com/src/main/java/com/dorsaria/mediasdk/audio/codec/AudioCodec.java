/*
 * Wraps a native audio codec library behind one lazily created instance, and every method other
 * than getInstance and the private constructor is a native call. Callers register PCM,
 * encoded-data and message listeners through the setters. They start an encode or decode with an
 * int codecId and a params object, then either feed byte arrays through inpuPCMData or
 * inputXXData, or pass input and output file paths to the File variants.
 */
package com.dorsaria.mediasdk.audio.codec;

public class AudioCodec {
	public final static int TYPE_G711  = 1;
	public final static int TYPE_G722  = 2;
	public final static int TYPE_G726  = 3;
	public final static int TYPE_AAC   = 4;
	public final static int TYPE_MP3   = 5;
	public final static int ENCODE_COMPLETE  = 10;
	public final static int DECODEE_COMPLETE = 11;
	
	private static AudioCodec mAudioCodec;
	
	/**
	 * Creates the instance on the first call and returns that same one afterwards; the private
	 * constructor keeps other code from making more.
	 */
	public static AudioCodec getInstance() {
		if(mAudioCodec == null) {
			mAudioCodec = new AudioCodec();
		}
		return mAudioCodec;
	}

	private AudioCodec() {
	}
	
	public native boolean initLib();

	public native void finiLib();
	
	public native boolean setPCMDataLister(PCMDataLister pcmDataLister);
	
	public native boolean setXXXDataLister(XXXDataLister xxxDataLister);

	//encode
	public native boolean startEncode(int codecId, EncodeParams params);

	public native void stopEncode();

	public native boolean inpuPCMData(byte[] data, int len);
	
	public native boolean startEncodeFile(int codecId, EncodeParams params, String inputFile, String outputFile);
	
	public native boolean isEncoding();

	//decode
	public native boolean startDecode(int codecId, DecodeParams params);

	public native void stopDecode();
	
	public native boolean startDecodeFile(int codecId, DecodeParams params,  String inputFile, String outputFile);

	public native boolean inputXXData(byte[] data, int len);
	
	public native boolean isDecoding();

	public native boolean setMessageLister(MessageDataLister messageDataLister);

	public native boolean audioMix(short[] dst, short[] src, int amp, int dstLen, short[] wholeBuf);


}
