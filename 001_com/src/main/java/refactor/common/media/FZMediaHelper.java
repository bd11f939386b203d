/*
 * Wraps AudioRecord and AudioTrack in lazy RxJava 1 observables: nothing touches the device until
 * subscription, and the blocking loops then run on the io scheduler. Each loop runs while a static
 * volatile flag stays true; the flag is set once the device has started and cleared in finally,
 * and the stop methods only clear it, so the loop ends at its next check. Both flags are shared by
 * all subscriptions.
 */
package refactor.common.media;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.FileInputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Records PCM from the microphone and plays PCM files, one recording and one playback at a time.
 * The int arguments are Android's: sample rate in Hz, AudioFormat channel config and encoding.
 */
public class FZMediaHelper {

    /**
     * Written by the io thread and by callers of the stop methods, hence volatile so each side
     * sees the other's writes.
     */
    private static volatile boolean recording;
    private static volatile boolean playing;

    /**
     * Emits the microphone's PCM in chunks, each with its volume, until stopRecording() or
     * unsubscription; then completes.
     */
    public static Observable<FZAudioData> recordAudio(final int sampleRate, final int channelConfig, final int audioFormat) {
        return Observable.create(new Observable.OnSubscribe<FZAudioData>() {
            @Override
            public void call(Subscriber<? super FZAudioData> subscriber) {
                int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                        audioFormat, bufferSize);
                try {
                    record.startRecording();
                    // Set only here, after startRecording, so a stopRecording call made before
                    // subscription is overwritten and does not stop this recording.
                    recording = true;
                    while (recording && !subscriber.isUnsubscribed()) {
                        // A fresh buffer per chunk, because each emitted FZAudioData keeps its
                        // array and downstream may still hold it when the next read comes.
                        byte[] buffer = new byte[bufferSize];
                        int size = record.read(buffer, 0, bufferSize);
                        // A negative count is an AudioRecord error code; it becomes an IOException
                        // that reaches the subscriber through onError, while finally still
                        // releases the recorder.
                        if (size < 0) {
                            throw new IOException("AudioRecord.read: " + size);
                        }
                        FZAudioData audioData = FZAudioData.obtain();
                        audioData.data = buffer;
                        audioData.size = size;
                        audioData.volume = volumeOf(buffer, size);
                        subscriber.onNext(audioData);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    recording = false;
                    record.release();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void stopRecording() {
        recording = false;
    }

    /**
     * Plays the PCM file to the end or until stopPlayback(); completes when done.
     */
    public static Observable<Object> playPcm(final String path, final int sampleRate, final int channelConfig, final int audioFormat) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                        bufferSize, AudioTrack.MODE_STREAM);
                try (FileInputStream in = new FileInputStream(path)) {
                    track.play();
                    playing = true;
                    byte[] buffer = new byte[bufferSize];
                    int size;
                    // End of file (read returns -1) or an empty read ends playback just as
                    // stopPlayback or unsubscription do; each write passes exactly the bytes just
                    // read.
                    while (playing && !subscriber.isUnsubscribed() && (size = in.read(buffer)) > 0) {
                        track.write(buffer, 0, size);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                } finally {
                    playing = false;
                    track.release();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void stopPlayback() {
        playing = false;
    }

    /**
     * dB of 16-bit little-endian samples: 10·log10(mean square); 0 for silence.
     */
    static double volumeOf(byte[] data, int size) {
        long sum = 0;
        int samples = size / 2;
        for (int i = 0; i < samples; i++) {
            // Rebuilds each sample from its masked low byte and its high byte, and the short cast
            // restores the sign: bytes 0x18, 0xFC give -1000.
            int sample = (short) ((data[2 * i] & 0xff) | (data[2 * i + 1] << 8));
            sum += (long) sample * sample;
        }
        // Empty input and pure silence return 0 instead of log10(0). Otherwise samples 1000 and
        // -1000 give mean square 1,000,000, so 60 dB; full-scale 32767 gives about 90.3 dB.
        if (samples == 0 || sum == 0) {
            return 0;
        }
        return 10 * Math.log10((double) sum / samples);
    }
}
