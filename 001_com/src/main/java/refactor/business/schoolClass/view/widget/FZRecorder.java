/*
 * Runs microphone capture on its own thread. start opens an AudioRecord and the file and writes a
 * blank 44-byte header, then streams each buffer to the file and the listeners until the flag
 * drops. The header is then filled in with the final length. stop clears the flag and joins the
 * thread, whose finally block releases the recorder and closes the file.
 */
package refactor.business.schoolClass.view.widget;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16 kHz mono 16-bit PCM into a WAV file. Each buffer read goes to the
 * callback and its volume (dB, about 0 to 90) to the volume listener, both on the recording thread.
 */
public class FZRecorder {

    public interface Callback {
        void run(byte[] data, int len);
    }

    public interface OnVolumeChangeListener {
        void onVolumeChange(double volume);
    }

    private static final int SAMPLE_RATE = 16000;

    /**
     * Volatile because start and stop write it on the caller's thread, while the recording thread
     * reads it on each loop and clears it in finally.
     */
    private volatile boolean recording;
    private Thread thread;
    private OnVolumeChangeListener volumeListener;

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        volumeListener = listener;
    }

    public boolean isRecording() {
        return recording;
    }

    public void start(final String path, final Callback callback) {
        // A second start while recording is ignored; the first path and callback stay in use.
        if (recording) {
            return;
        }
        // getMinBufferSize returns a negative error code for unsupported settings; taking the max
        // with 2048 still gives a positive 2048-byte size in that case.
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                RandomAccessFile file = null;
                boolean failed = false;
                try {
                    file = new RandomAccessFile(path, "rw");
                    // Truncates an existing file so that bytes from an older, longer recording do
                    // not remain.
                    file.setLength(0);
                    // the header is written once the data length is known
                    file.write(new byte[44]);
                    audioRecord.startRecording();
                    byte[] buffer = new byte[bufferSize];
                    int total = 0;
                    while (recording) {
                        int len = audioRecord.read(buffer, 0, buffer.length);
                        // A negative count is an AudioRecord error; the loop ends normally and the
                        // header is still written for what was captured.
                        if (len < 0) {
                            break;
                        }
                        file.write(buffer, 0, len);
                        // An int counts the bytes: at 32000 bytes a second it holds about 18
                        // hours.
                        total += len;
                        if (callback != null) {
                            callback.run(buffer, len);
                        }
                        if (volumeListener != null && len > 0) {
                            volumeListener.onVolumeChange(volume(buffer, len));
                        }
                    }
                    file.seek(0);
                    file.write(wavHeader(total));
                } catch (IOException | IllegalStateException e) {
                    e.printStackTrace();
                    failed = true;
                } finally {
                    // Cleared here too, so isRecording is false after an exception or a read
                    // error, not only after stop.
                    recording = false;
                    audioRecord.release();
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Only a file that was opened is deleted, and only after an exception; a
                        // negative read does not count as failure.
                        if (failed) {
                            new File(path).delete();
                        }
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Returns once the file is complete, so it can be read right after. If recording failed, the
     * file is removed instead.
     */
    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    /**
     * Samples are little-endian signed 16-bit, and the result is 10·log10 of their mean square.
     * Example: every sample 1000 gives a mean square of 1,000,000 and 60 dB, while full scale
     * 32768 gives about 90.3. An odd last byte is skipped, and silence returns 0.
     */
    private static double volume(byte[] data, int len) {
        long sum = 0;
        int samples = len / 2;
        for (int i = 0; i + 1 < len; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8));
            sum += (long) sample * sample;
        }
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return 10 * Math.log10((double) sum / samples);
    }

    /**
     * The canonical 44-byte PCM header. The RIFF size is 36 + dataLen (the file length minus 8),
     * the byte rate is 16000 × 2 = 32000 for mono 16-bit, and the block align is 2. Example: 32000
     * data bytes give a RIFF size of 32036.
     */
    private static byte[] wavHeader(int dataLen) {
        int byteRate = SAMPLE_RATE * 2;
        byte[] header = new byte[44];
        writeString(header, 0, "RIFF");
        writeInt(header, 4, 36 + dataLen);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, 1);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        writeShort(header, 32, 2);
        writeShort(header, 34, 16);
        writeString(header, 36, "data");
        writeInt(header, 40, dataLen);
        return header;
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, lowest byte first, as WAV requires.
     */
    private static void writeInt(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
        b[offset + 2] = (byte) (v >> 16);
        b[offset + 3] = (byte) (v >> 24);
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) v;
        b[offset + 1] = (byte) (v >> 8);
    }
}
