/*
 * Byte-level PCM transforms plus RxJava 1 wrappers that apply no scheduler, so their work runs on
 * the subscribing thread. Samples go through sample and putSample, which take a sample index, not
 * a byte offset. Mixing reads the background from a RandomAccessFile whose position advances with
 * each call, so feeding mixPcm chunk by chunk keeps both tracks aligned. pcmToAac drives a
 * MediaCodec AAC-LC encoder and frames each packet with a 7-byte ADTS header.
 */
package refactor.common.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import rx.Observable;
import rx.Subscriber;

/**
 * PCM work of the dubbing: resampling, mixing the voice with the background, WAV headers and AAC
 * encoding. All PCM is 16-bit little-endian.
 */
public class FZMergerHelper {

    private static final String AAC_MIME = "audio/mp4a-latm";

    /**
     * Resamples mono PCM from fromRate to toRate by linear interpolation.
     */
    public static byte[] resample(byte[] data, int fromRate, int toRate) {
        // Long arithmetic keeps inSamples·toRate from overflowing; fromRate 0 throws. E.g. 4
        // samples from 8000 to 16000 give 8: out sample 1 sits at pos 0.5, halfway between inputs
        // 0 and 1, and the last ones clamp to the final input. Empty data gives an empty array.
        int inSamples = data.length / 2;
        int outSamples = (int) ((long) inSamples * toRate / fromRate);
        byte[] out = new byte[outSamples * 2];
        for (int i = 0; i < outSamples; i++) {
            double pos = (double) i * fromRate / toRate;
            int index = (int) pos;
            double frac = pos - index;
            int s1 = sample(data, Math.min(index, inSamples - 1));
            int s2 = sample(data, Math.min(index + 1, inSamples - 1));
            putSample(out, i, (int) (s1 + (s2 - s1) * frac));
        }
        return out;
    }

    /**
     * iOS drafts hold stereo PCM: each frame's two samples are averaged into one mono sample in
     * out. Returns the number of bytes written.
     */
    public static int resample(byte[] pcm, int size, byte[] out) {
        // A stereo frame is 4 bytes, capped by the room in out. Left 1000 and right 3000 give
        // 2000; division truncates, so -3 and 0 give -1.
        int frames = Math.min(size / 4, out.length / 2);
        for (int i = 0; i < frames; i++) {
            putSample(out, i, (sample(pcm, 2 * i) + sample(pcm, 2 * i + 1)) / 2);
        }
        return frames * 2;
    }

    /**
     * Mixes size bytes of voice with as many bytes read from the background file, and writes the
     * mix to out.
     */
    public static void mixPcm(byte[] voice, int size, RandomAccessFile out, RandomAccessFile bg) throws IOException {
        out.write(mix(voice, size, bg));
    }

    public static void mixPcm(byte[] voice, int size, OutputStream out, RandomAccessFile bg) throws IOException {
        out.write(mix(voice, size, bg));
    }

    private static byte[] mix(byte[] voice, int size, RandomAccessFile bg) throws IOException {
        byte[] background = new byte[size];
        // A null background or end of file (read -1) leaves read at 0 and the voice passes through
        // alone; after a short read only samples with both bytes read are mixed.
        int read = bg == null ? 0 : Math.max(bg.read(background), 0);
        byte[] mixed = new byte[size];
        for (int i = 0; i < size / 2; i++) {
            int b = 2 * i + 1 < read ? sample(background, i) : 0;
            int m = sample(voice, i) + b;
            // Clamped because putSample keeps only 16 bits: 30000 + 10000 = 40000 becomes 32767
            // instead of wrapping to -25536.
            putSample(mixed, i, Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, m)));
        }
        return mixed;
    }

    /**
     * Mixes one recorded buffer with the background and writes the mix to out; with saveVoice the
     * bare voice also goes to voiceFile. Emits the number of voice bytes handled.
     */
    public static Observable<Integer> mergeAudio(final FZAudioData voice, final OutputStream out, final RandomAccessFile bg, final RandomAccessFile voiceFile, final boolean saveVoice) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    // The mix is written before the bare voice; an IOException from either ends
                    // the chain with onError and emits nothing.
                    mixPcm(voice.data, voice.size, out, bg);
                    if (saveVoice) {
                        voiceFile.write(voice.data, 0, voice.size);
                    }
                    subscriber.onNext(voice.size);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The 44-byte header of a PCM WAV file.
     */
    public static byte[] createWavHeader(long totalAudioLen, long totalDataLen, long sampleRate, int channels, long byteRate) {
        byte[] header = new byte[44];
        writeText(header, 0, "RIFF");
        // Written as given: the RIFF size is normally totalAudioLen + 36, and neither it nor
        // byteRate (sampleRate·channels·2 for 16-bit, e.g. 32000 for 16000 Hz mono) is derived
        // here.
        writeInt(header, 4, totalDataLen);
        writeText(header, 8, "WAVE");
        writeText(header, 12, "fmt ");
        writeInt(header, 16, 16);
        header[20] = 1;
        header[22] = (byte) channels;
        writeInt(header, 24, sampleRate);
        writeInt(header, 28, byteRate);
        header[32] = (byte) (channels * 2);
        header[34] = 16;
        writeText(header, 36, "data");
        writeInt(header, 40, totalAudioLen);
        return header;
    }

    /**
     * Encodes a PCM file into an ADTS AAC file and emits the AAC path.
     */
    public static Observable<String> pcmToAac(final String pcmPath, final String aacPath, final int sampleRate, final int bitRate, final int channels) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    encodeAac(pcmPath, aacPath, sampleRate, bitRate, channels);
                    subscriber.onNext(aacPath);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    private static void encodeAac(String pcmPath, String aacPath, int sampleRate, int bitRate, int channels) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(AAC_MIME, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        MediaCodec codec = MediaCodec.createEncoderByType(AAC_MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        byte[] chunk = new byte[4096];
        long presentationUs = 0;
        boolean inputDone = false;
        try (FileInputStream in = new FileInputStream(pcmPath); FileOutputStream out = new FileOutputStream(aacPath)) {
            while (true) {
                if (!inputDone) {
                    // Buffer waits are bounded at 10 ms, so the loop alternates between feeding
                    // input and draining output.
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(inIndex);
                        buffer.clear();
                        int read = in.read(chunk, 0, Math.min(chunk.length, buffer.remaining()));
                        // At end of file one empty buffer with the end-of-stream flag is queued;
                        // after that the loop only drains output until the flag returns.
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            buffer.put(chunk, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, presentationUs, 0);
                            // Advances by the duration of the bytes queued: 4096 bytes of mono
                            // 44100 Hz audio add 1000000·4096/88200 = 46439 µs.
                            presentationUs += 1000000L * read / (2L * channels * sampleRate);
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex >= 0) {
                    // Codec-config buffers are skipped because each ADTS header carries the rate
                    // and channel layout instead.
                    if (info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                        byte[] packet = new byte[info.size + 7];
                        writeAdtsHeader(packet, sampleRate, channels);
                        buffer.position(info.offset);
                        buffer.get(packet, 7, info.size);
                        out.write(packet);
                    }
                    // Every dequeued output buffer is released, written or not, and its
                    // end-of-stream flag ends the loop.
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
    }

    private static void writeAdtsHeader(byte[] packet, int sampleRate, int channels) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        // The table position is the ADTS sampling-frequency index; a rate not listed falls back to
        // 4, the index of 44100.
        int freqIndex = 4;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == sampleRate) {
                freqIndex = i;
            }
        }
        // The ADTS frame length includes the 7 header bytes and spans 13 bits over bytes 3 to 5: a
        // 300-byte payload gives 307, so byte 4 is 38 and byte 5 is (3 << 5) + 0x1F = 127.
        int length = packet.length;
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Profile field 1 (AAC LC, as configured for the encoder), then the frequency index, then
        // the channel count's top bit; its low two bits open byte 3.
        packet[2] = (byte) ((1 << 6) + (freqIndex << 2) + (channels >> 2));
        packet[3] = (byte) (((channels & 3) << 6) + (length >> 11));
        packet[4] = (byte) ((length & 0x7FF) >> 3);
        packet[5] = (byte) (((length & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    private static int sample(byte[] data, int index) {
        // Little-endian: the low byte is masked against sign extension and the short cast gives a
        // value in [-32768, 32767].
        return (short) ((data[2 * index] & 0xFF) | (data[2 * index + 1] << 8));
    }

    private static void putSample(byte[] data, int index, int value) {
        // Keeps only the low 16 bits of value, so callers must stay in short range.
        data[2 * index] = (byte) value;
        data[2 * index + 1] = (byte) (value >> 8);
    }

    private static void writeInt(byte[] header, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            header[offset + i] = (byte) (value >> (8 * i));
        }
    }

    private static void writeText(byte[] header, int offset, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[offset + i] = (byte) text.charAt(i);
        }
    }
}
