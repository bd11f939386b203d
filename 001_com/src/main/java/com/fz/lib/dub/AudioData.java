package com.fz.lib.dub;

import java.util.Arrays;

/**
 * One chunk of 16-bit PCM audio, with its loudness.
 */
public class AudioData {
    private final byte[] data;
    private final int length;

    public AudioData(byte[] data, int length) {
        this.data = Arrays.copyOf(data, length);
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] getBytes() {
        return data;
    }

    public byte[] getBuffer() {
        return data;
    }

    public int getLength() {
        return length;
    }

    public int getSize() {
        return length;
    }

    /**
     * Largest absolute sample value.
     */
    public int getAmplitude() {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            max = Math.max(max, Math.abs((short) ((data[i] & 0xff) | (data[i + 1] << 8))));
        }
        return max;
    }

    /**
     * Loudness in dB: 10 * log10 of the mean square sample value (silence 0, speech about 60-80).
     */
    public double getVolume() {
        int samples = length / 2;
        if (samples == 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            short sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += sample * sample;
        }
        double mean = sum / samples;
        return mean > 1 ? 10 * Math.log10(mean) : 0;
    }

    public double getDecibel() {
        return getVolume();
    }

    /**
     * Called once a chunk has been used. Each chunk holds its own copy of the samples (no shared
     * buffer pool), so there is nothing to hand back and the data stays readable afterwards.
     */
    public void recycle() {
    }
}
