/*
 * Declares the dubbing audio steps as RxJava Observables: recording and decoding emit AudioData
 * chunks, mixAudio emits an Integer, and the file steps emit a path. The default methods are other
 * names that forward to the abstract ones, so an implementation needs only the abstract methods.
 * Factory supplies the implementation.
 */
package com.fz.lib.dub;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import io.reactivex.Observable;

/**
 * des 配音服务: recording, playing, decoding, mixing and encoding of dubbing audio.
 */
public interface DubService {

    void init();

    void release();

    void resume();

    void pause();

    void stop();

    void stopRecording();

    Observable<AudioData> startRecording(int audioSource, int audioRate, int audioChannel);

    Observable<AudioData> decodeAudioFile(String audioPath, int voiceType, int audioRate, int dataLength);

    Observable<String> decodeAacToFile(String aacFile, String decodedFilePath);

    Observable<Integer> mixAudio(AudioData audioData, FileOutputStream recordFileStream, RandomAccessFile mergeFileStream,
                                 RandomAccessFile composeFileStream, boolean needMix);

    Observable<String> encodePcmToAac(String decodedFilePath, String encodedPath, int audioRate, int mediaType, int dataLength);

    Observable<String> mergeMp4Audio(String mp4Path, String encodedPath, String compoundPath);

    /**
     * Hands its three arguments unchanged, in the same order, to startRecording.
     */
    default Observable<AudioData> record(int audioRate, int audioChannel, int audioFormat) {
        return startRecording(audioRate, audioChannel, audioFormat);
    }

    default Observable<AudioData> startRecord(int audioRate, int audioChannel, int audioFormat) {
        return startRecording(audioRate, audioChannel, audioFormat);
    }

    default void stopRecord() {
        stopRecording();
    }

    /**
     * Plays a recorded PCM file, like play.
     */
    default Observable<AudioData> startDub(String audioPath, int audioRate, int channel, int audioFormat) {
        // Goes through play, so overriding play changes this too.
        return play(audioPath, audioRate, channel, audioFormat);
    }

    /**
     * Stops the playback started by startDub.
     */
    default void cancel() {
        // Same as stop(), as stopPlay is.
        stop();
    }

    /**
     * Plays a PCM file: sample rate, AudioFormat.CHANNEL_OUT_* and AudioFormat.ENCODING_PCM_*.
     */
    default Observable<AudioData> play(String audioPath, int audioRate, int channel, int audioFormat) {
        // Only forwards; all playback behaviour comes from the implementation's decodeAudioFile.
        return decodeAudioFile(audioPath, channel, audioRate, audioFormat);
    }

    default Observable<AudioData> playPcm(String audioPath, int audioRate, int channel, int audioFormat) {
        return play(audioPath, audioRate, channel, audioFormat);
    }

    default void stopPlay() {
        stop();
    }

    /**
     * encodeToAac and convertPcmToAac are two names for encodePcmToAac, with identical arguments.
     */
    default Observable<String> encodeToAac(String decodedFilePath, String encodedPath, int audioRate, int mediaType, int dataLength) {
        return encodePcmToAac(decodedFilePath, encodedPath, audioRate, mediaType, dataLength);
    }

    default Observable<String> convertPcmToAac(String decodedFilePath, String encodedPath, int audioRate, int mediaType, int dataLength) {
        return encodePcmToAac(decodedFilePath, encodedPath, audioRate, mediaType, dataLength);
    }

    /**
     * Makes the dub services: create() gives a new one, getService() the shared one.
     */
    class Factory {
        /**
         * Created on the first getInstance call, under the class lock.
         */
        private static Factory instance;
        /**
         * Shared service, built on the first getService call and kept for the life of this
         * Factory.
         */
        private DubService service;

        public static synchronized Factory getInstance() {
            if (instance == null) {
                instance = new Factory();
            }
            return instance;
        }

        public DubService create() {
            // A fresh DubServiceImpl on each call, separate from the shared one.
            return new DubServiceImpl();
        }

        public synchronized DubService getService() {
            // Synchronized, so threads racing on the first call still get one shared instance.
            if (service == null) {
                service = create();
            }
            return service;
        }
    }
}
