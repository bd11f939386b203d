/*
 * Mixes and lays out 16-bit little-endian PCM held in byte arrays. pcmMix blends two equal-length
 * mono streams sample by sample through pixValue, and pcmMixEx blends one mono stream into both
 * channels of an interleaved stereo stream. monoToStoro copies each mono sample into both
 * channels. All three write straight into out_buf.array() from index 0, so out_buf must be
 * array-backed and large enough, and its position and limit are left as they were.
 */
package com.dorsaria.mediasdk.audio.codec;

import android.util.Log;

import java.nio.ByteBuffer;

/**
*@Description 声音混音类
*/
public class AudioMix {
    private static final String TAG = "AudioMix";
    public final static int NORMALVAL = 32768;

    private static AudioMix mAudioMix;

    public static AudioMix getInstance() {
        if (mAudioMix == null) {
            mAudioMix = new AudioMix();
        }
        return mAudioMix;
    }

    private AudioMix() {

    }

    /**
     * Mixes two 16-bit samples as a + b - a*b/32767, with the sign flipped when both are negative,
     * and as a plain a + b when the signs differ.
     * Example: 16384 + 16384 gives 32768 - 8192 = 24576. The final short cast drops any fraction.
     */
    private short pixValue(short val1, int val2) {
        double f1d ;

        if (val1 < 0 && val2 < 0) {
            // The product of two shorts fits in an int, and the negative divisor turns the
            // correction into an addition: -16384 and -16384 give -32768 + 8192.25 = -24575.75,
            // which the cast truncates toward zero to -24575.
            f1d = val1 + val2 - (val1 * val2) / (-(Math.pow(2, 15) - 1));
        } else if (val1 >= 0 && val2 >= 0) {
            // Same-sign results stay inside the short range: 32767 and 32767 give exactly 32767.
            f1d = val1 + val2 - (val1 * val2) / ((Math.pow(2, 15) - 1));
        } else {
            // Opposite signs cannot overflow a short because the magnitudes offset, for example
            // -32768 + 32767 = -1.
            f1d = val1 + val2;
        }

        return (short) f1d;
    }

    /**
     * 单录道语音在右，自己的语音在左的左右声道立体声混音
     *
     * @param in_buf   会议语音数据
     * @param datalen  会议语音数据长度
     * @param out_buf  立体混音输出数据
     * @return 立体混音数据大小
     */
    public int monoToStoro(byte[] in_buf, int datalen, ByteBuffer out_buf) {
        // Null input or a length under 1 returns -1, while a null out_buf or arrays shorter than
        // the lengths imply throw instead.
        if (in_buf == null) {
            Log.d(TAG, "monoToStoro in_buf == null");
            return -1;
        }

        if (datalen < 1) {
            Log.d(TAG, "monoToStoro datalen < 1");
            return -1;
        }

        int i = 0, len = 0;
        // Sample count is datalen / 2, so an odd trailing byte is not read; for datalen 320, 160
        // samples become 640 output bytes.
        len = datalen >> 1;
        Log.d(TAG, "monoToStoro len：" + len);
        short temp1 = 0;
        short temp2 = 0;
        for (i = 0; i < len; i++) {
            // Rebuilds a signed sample with the low byte first, and masking with 0xff stops the
            // low byte from sign-extending; temp2 reads the same two bytes, so both channels carry
            // the same sample.
            temp1 = (short) ((in_buf[2 * i] & 0xff) | (in_buf[2 * i + 1] & 0xff) << 8);
            temp2 = (short) (((in_buf[2 * i] & 0xff) | (in_buf[2 * i + 1] & 0xff) << 8));
            // Frame i fills output bytes 4i to 4i+3, with the left sample in the first two and the
            // right in the last two, each low byte first.
            out_buf.array()[4 * i] = (byte) (temp1 >>> 0 & 0xFF);
            out_buf.array()[4 * i + 1] = (byte) (temp1 >>> 8 & 0xFF);
            out_buf.array()[4 * i + 2] = (byte) (temp2 >>> 0 & 0xFF);
            out_buf.array()[4 * i + 3] = (byte) (temp2 >>> 8 & 0xFF);
        }

        return datalen * 2;
    }

    /**
     * pcm 混音操作
     *
     * @param in_buf1    pcm数据流1
     * @param in_buf2    pcm数据流2
     * @param datalen1   pcm数据流1长度
     * @param datalen2   pcm数据流2长度
     * @param out_buf    混合数据输出
     * @return 成功返回混合数据长度，失败返回-1
     */
    public int pcmMix(byte[] in_buf1, byte[] in_buf2, int datalen1, int datalen2, ByteBuffer out_buf) {
        // Unlike monoToStoro there is no minimum length, so equal lengths of 0 leave out_buf
        // untouched and return 0.
        if (in_buf1 == null || in_buf2 == null) {
            Log.d(TAG, "pcmMix in_buf1 || in_buf2 == null");
            return -1;
        }

        if (datalen1 != datalen2) {
            Log.d(TAG, "pcmMix datalen1 != datalen2");
            return -1;
        }

        int i = 0, len = datalen2 >> 1;
        short temp1 = 0;
        short temp2 = 0;
        for (i = 0; i < len; i++) {
            temp1 = (short) ((in_buf1[2 * i] & 0xff) | (in_buf1[2 * i + 1] & 0xff) << 8);
            temp2 = (short) ((in_buf2[2 * i] & 0xff) | (in_buf2[2 * i + 1] & 0xff) << 8);
            // The mixed sample replaces temp1 and is written back at the same offset as the
            // inputs, so output size equals input size.
            temp1 = pixValue(temp1, temp2);
            out_buf.array()[2 * i] = (byte) (temp1 >>> 0 & 0xFF);
            out_buf.array()[2 * i + 1] = (byte) (temp1 >>> 8 & 0xFF);
        }
        return datalen1;
    }

    /**
     * Pcm语音混音操作 获取单声道录道语音在左，自己的语音在右的左右声道立体声
     *
     * @param in_buf1        自己的语音数据
     * @param in_buf2        会议语音数据
     * @param mono_datalen   自己的语音数据长度
     * @param storo_datalen  会议语音数据长度
     * @param out_buf        混合数据输出
     * @return 成功返回混合数据长度，失败返回-1
     */
    public int pcmMixEx(byte[] in_buf1, byte[] in_buf2, int mono_datalen, int storo_datalen, ByteBuffer out_buf) {
        if (mono_datalen <= 0 || storo_datalen <= 0) {
            Log.d(TAG, "mono_datalen <= 0 || storo_datalen <= 0");
            return -1;
        }

        if (in_buf1 == null || in_buf2 == null) {
            Log.d(TAG, "pcmMixEx in_buf || in_buf == null");
            return -1;
        }

        // The stereo input must be exactly twice the mono length, so 320 mono bytes (160 samples)
        // pair with 640 stereo bytes (160 frames).
        if ((mono_datalen * 2) != storo_datalen) {
            Log.d(TAG, "pcmMixEx datalen != datalen");
            return -1;
        }

        int i = 0, len = 0;
        int datalen = storo_datalen;
        len = mono_datalen >> 1;
        Log.d(TAG, "pcmMixEx len：" + len);
        short temp1 = 0;
        short temp2 = 0;
        short temp3 = 0;
        short temp4 = 0;
            for (i = 0; i < len; i++) {
                // Mixes mono sample i with the left sample of stereo frame i, found at bytes 4i
                // and 4i+1.
                temp1 = (short) ((in_buf1[2 * i] & 0xff) | (in_buf1[2 * i + 1] & 0xff) << 8);
                temp2 = (short) ((in_buf2[4 * i] & 0xff) | (in_buf2[4 * i + 1] & 0xff) << 8);
                temp1 = pixValue(temp1, temp2);
                // The mono sample is read again because temp1 now holds the left mix; it is then
                // mixed with the right sample at bytes 4i+2 and 4i+3.
                temp3 = (short) (((in_buf1[2 * i] & 0xff) | (in_buf1[2 * i + 1] & 0xff) << 8));
                temp4 = (short) ((in_buf2[4 * i + 2] & 0xff) | (in_buf2[4 * i + 3] & 0xff) << 8);
                temp3 = pixValue(temp3, temp4);
                out_buf.array()[4 * i] = (byte) (temp1 >>> 0 & 0xFF);
                out_buf.array()[4 * i + 1] = (byte) (temp1 >>> 8 & 0xFF);
                out_buf.array()[4 * i + 2] = (byte) (temp3 >>> 0 & 0xFF);
                out_buf.array()[4 * i + 3] = (byte) (temp3 >>> 8 & 0xFF);
            }

        return datalen;
    }
}
