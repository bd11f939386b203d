/*
 * Wraps the microphone in a cold Observable. Each subscription opens its own AudioRecord, reads
 * fixed-size chunks in a blocking loop on the subscribing thread and emits each chunk as an
 * AudioData copy. The loop ends with onComplete when stop() is called or the subscription is
 * disposed. A failure to open, start or read the device arrives as a NoRecordPermissionException.
 */
package com.fz.lib.dub;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Records from the microphone and emits the PCM chunks until stopped.
 */
public class RxAudioRecorder {
    private final int sampleRate;
    private final int channelConfig;
    private final int audioFormat;
    private final int bufferSize;
    /**
     * Shared by every subscription of this recorder; volatile so that a stop() from another thread
     * is seen by the blocking read loop.
     */
    private volatile boolean stopped;

    /**
     * @param sampleRate    e.g. 44100
     * @param channelConfig AudioFormat.CHANNEL_IN_*
     * @param audioFormat   AudioFormat.ENCODING_PCM_*
     * @param bufferSize    bytes read at a time
     */
    public RxAudioRecorder(int sampleRate, int channelConfig, int audioFormat, int bufferSize) {
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSize = bufferSize;
    }

    public Observable<AudioData> start() {
        // Reset when start() is called, not on subscribe: a stop() between start() and subscribing
        // makes the subscription open the microphone and then complete at once.
        stopped = false;
        return Observable.create(new ObservableOnSubscribe<AudioData>() {
            @Override
            public void subscribe(ObservableEmitter<AudioData> emitter) {
                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
                AudioRecord audioRecord;
                try {
                    // The device buffer is at least the requested chunk size.
                    audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                            audioFormat, Math.max(minBufferSize, bufferSize));
                } catch (RuntimeException e) {
                    emitter.onError(new NoRecordPermissionException(e.getMessage()));
                    return;
                }
                if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    audioRecord.release();
                    emitter.onError(new NoRecordPermissionException("AudioRecord init failed"));
                    return;
                }
                // Example: 4096 bytes of 16-bit mono at 44100 Hz is 2048 samples, about 46 ms per
                // chunk.
                byte[] buffer = new byte[bufferSize];
                try {
                    audioRecord.startRecording();
                    if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                        emitter.onError(new NoRecordPermissionException("AudioRecord start failed"));
                        return;
                    }
                    while (!stopped && !emitter.isDisposed()) {
                        int read = audioRecord.read(buffer, 0, buffer.length);
                        if (read < 0) {
                            // A negative read is an AudioRecord error code; it ends the stream.
                            emitter.onError(new NoRecordPermissionException("AudioRecord read " + read));
                            return;
                        }
                        if (read > 0) {
                            // The next read reuses the buffer, so AudioData's own copy is what
                            // keeps each chunk intact.
                            emitter.onNext(new AudioData(buffer, read));
                        }
                    }
                    emitter.onComplete();
                } finally {
                    // Runs on every exit after a successful init, including a failed start, so the
                    // device is released on each of those paths.
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        audioRecord.stop();
                    }
                    audioRecord.release();
                }
            }
        });
    }

    public void stop() {
        stopped = true;
    }
}
