/*
 * Records audio, streams a raw audio file into the shared AudioPlayer while emitting each chunk,
 * mixes recorded PCM with a background stream, decodes audio to a file, encodes PCM into
 * ADTS-framed AAC and merges the result into an MP4. Each operation is returned as an RxJava
 * Observable, and most of the work runs only when that Observable is subscribed. Most methods
 * first ask PatchProxy whether a redirect handles the call and return its result if so. Playback
 * and recording share one lock, and pause, resume and stop flip volatile flags that the playback
 * loop polls and waits on. Work not done with MediaCodec goes to the AudioCodec singleton, whose
 * callbacks report through two static emitters.
 */
package com.fz.lib.dub;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import com.dorsaria.mediasdk.MediaSDK;
import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.EncodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * des 配音服务实现
 */

public class DubServiceImpl implements DubService {
    /**
     * Static redirect slot handed to every PatchProxy.proxy call in this class; when PatchProxy
     * reports a call as supported, the method returns early with the proxy's result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String logTag = "DubServiceImpl";
    /**
     * Recorder from the latest startRecording call; stopRecording stops it and sets the field back
     * to null.
     */
    private RxAudioRecorder recorder;
    /**
     * Read by the playback loop without holding the lock, so it is volatile; decodeAudioFile
     * clears it when called and stop sets it.
     */
    private volatile boolean stopped = false;
    private volatile boolean paused = false;
    /**
     * Monitor used both to guard the recorder queue and as the wait/notify object that a paused
     * playback loop sleeps on.
     */
    private final Object lock = new Object();
    /**
     * Holds recorders started by startRecordingWithBuffer so releaseRecorders can stop them; it is
     * drained under the lock just before each add, so it holds at most one entry and the capacity
     * of 16 is not reached.
     */
    private LinkedBlockingQueue<RxAudioRecorder> recorderQueue = new  LinkedBlockingQueue<>(16);
    /**
     * Static, so an AudioCodec callback built by any instance can reach the subscriber; each
     * encode or decode through AudioCodec overwrites the previous value, and release sets both
     * emitters to null.
     */
    private static ObservableEmitter<String> encodeEmitter;
    private static ObservableEmitter<String> decodeEmitter;

    /**
     * Stops and removes every queued recorder; it is called from stopRecording, which itself runs
     * inside the lock when startRecordingWithBuffer calls it.
     */
    private void releaseRecorders() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 104, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        try {
            synchronized(this.lock) {
                // take() does not block here because the size is checked first and every add
                // happens under the same lock.
                while(this.recorderQueue.size() > 0) {
                    RxAudioRecorder recorder = this.recorderQueue.take();
                    if(recorder!=null){
                        recorder.stop();
                    }
                }

            }
        } catch (InterruptedException interruptedException) {
            // An interrupt ends the drain early and leaves any remaining recorders in the queue.
            interruptedException.printStackTrace();
        }

    }


    /**
     * 继续播放
     */
    @Override
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 95, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The flag is cleared and notifyAll is called while holding the lock, so a playback thread
        // waiting in lock.wait() wakes and re-checks paused.
        synchronized (this.lock){
            this.paused = false;
            this.lock.notifyAll();
        }
    }

    /**
     * 停止播放
     */
    @Override
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 94, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Waking any paused waiter first lets the playback loop leave its wait; it then ends at a
        // later loop test once it sees stopped.
        synchronized (this.lock){
            this.paused = false;
            this.lock.notifyAll();
        }

        this.stopped = true;
        // Stops the shared player directly, so output ends even while the playback loop is still
        // between chunks.
        AudioPlayer.getInstance().stop();
    }

    /**
     * 暂停播放
     */
    @Override
    public void pause() {
        // Only sets the flag; the playback loop checks it before writing each chunk, so at most
        // the chunk already read is held until resume or stop.
        this.paused = true;
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 103, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Clearing the static emitters means a late AudioCodec callback finds null and emits
            // nothing.
            decodeEmitter = null;
            encodeEmitter = null;
            // Counterpart of init(): shuts down MediaSDK and the AudioCodec library that init
            // started.
            MediaSDK.fini();
            AudioCodec.getInstance().finiLib();
        }
    }

    /**
     * 停止录制
     */
    @Override
    public void stopRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 92, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // The current recorder is stopped and the field cleared before the queue is drained;
            // the queue usually holds this same recorder, so releaseRecorders may call stop() on
            // it again.
            if(this.recorder!=null) {
                this.recorder.stop();
                this.recorder = null;
            }

            this.releaseRecorders();
        }
    }


    @Override
    public Observable<AudioData> startRecording(int audioSource, int audioRate,
                                                int audioChannel) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(audioSource), Integer.valueOf(audioRate), Integer.valueOf(audioChannel)}, this, changeQuickRedirect, false, 89, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            // Uses a fixed buffer size of 2048 for the recorder.
            return this.startRecordingWithBuffer(audioSource, audioRate, audioChannel, 2048);
        }
    }

    /**
     * 自己定义录音buffer
     */
    public Observable<AudioData> startRecordingWithBuffer(int audioSource, int audioRate, int audioChannel, int minBufferSize)
    {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(audioSource), Integer.valueOf(audioRate), Integer.valueOf(audioChannel), Integer.valueOf(minBufferSize)}, this, changeQuickRedirect, false, 90, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            // Holding the lock keeps the stop, drain and add steps from interleaving with another
            // call; the lock is reentrant, so the nested synchronized block in releaseRecorders
            // does not deadlock.
            synchronized (this.lock){
                // Any earlier recording is stopped first, which also empties the queue and leaves
                // the recorder field null, so a fresh recorder is built below.
                this.stopRecording();
                if(this.recorder==null) {
                    this.recorder = new RxAudioRecorder(audioSource, audioRate, audioChannel, minBufferSize);
                    this.recorderQueue.add(this.recorder);
                }
            }

            // Returns the recorder's own Observable.
            return this.recorder.start();
        }
    }

    /**
     * 播放音频文件并回传数据 参数一般为mp3或者aac解码而来
     */
    @Override
    public Observable<AudioData> decodeAudioFile(final String audioPath, final int voiceType, final int audioRate, final int dataLength) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioPath, Integer.valueOf(voiceType), Integer.valueOf(audioRate), Integer.valueOf(dataLength)}, this, changeQuickRedirect, false, 93, new Class[]{String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            // The flags are reset when this method is called, not when the Observable is
            // subscribed, so a stop() between the two is discarded.
            this.stopped = false;
            this.paused = false;
            return Observable.create(new ObservableOnSubscribe<AudioData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<AudioData> emitter) throws IOException {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 110, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    } else if (TextUtils.isEmpty(audioPath)) {
                        emitter.onError(new Throwable("audioPath is null"));
                    } else {
                        File audioFile = new File(audioPath);
                        if (!audioFile.exists()) {
                            emitter.onError(new Throwable("audioFile is not exists"));
                        } else {
                            try {
                                // The player is prepared with the caller's voice type, rate and
                                // data length before any bytes are read.
                                AudioPlayer.getInstance().prepare(voiceType, audioRate, dataLength);
                                FileInputStream inputStream = new FileInputStream(audioFile);
                                try {
                                // The file bytes are passed to the player exactly as read, in
                                // chunks of up to 2048 bytes, with no decoding in this method.
                                byte[] audioData = new byte[2048];

                                int bytesreaded;
                                // The read happens before stopped is tested, so one extra chunk is
                                // read but not written once stop is seen; a read of 0 or -1 also
                                // ends the loop.
                                while ((bytesreaded = inputStream.read(audioData)) > 0 && !DubServiceImpl.this.stopped) {
                                    // Checking the flag first avoids taking the lock for every
                                    // chunk in the normal unpaused case.
                                    if (DubServiceImpl.this.paused) {
                                        synchronized (DubServiceImpl.this.lock){
                                            try {
                                                // Waiting in a loop re-checks paused after each
                                                // wake-up, so only resume or stop (both clear the
                                                // flag) release the thread.
                                                while (DubServiceImpl.this.paused) {
                                                    DubServiceImpl.this.lock.wait();
                                                }
                                            } catch (InterruptedException e1) {
                                                e1.printStackTrace();
                                                // An interrupt while paused ends playback through
                                                // the normal close, stop and onComplete path below.
                                                break;
                                            }
                                        }
                                    }


                                    // Each chunk reaches subscribers only after the player accepts
                                    // it; a false return ends the loop and still completes
                                    // normally.
                                    if (AudioPlayer.getInstance().write(audioData, bytesreaded)) {
                                        emitter.onNext(new AudioData(audioData, bytesreaded));
                                    } else {
                                        break;
                                    }
                                }

                                } catch (IOException | RuntimeException e) {
                                    // On a read or runtime failure the stream and player are
                                    // closed before rethrowing; a rethrown IllegalStateException
                                    // is caught below and sent to onError, and RxJava routes any
                                    // other exception thrown from subscribe to onError.
                                    inputStream.close();
                                    AudioPlayer.getInstance().stop();
                                    throw e;
                                }
                                inputStream.close();
                                AudioPlayer.getInstance().stop();
                                emitter.onComplete();
                            } catch (IllegalStateException illegalStateException) {
                                // IllegalStateException, including one from prepare, is reported
                                // to the subscriber instead of escaping.
                                emitter.onError(illegalStateException);
                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * 解码音频文件（aac文件用MediaCodec，其他格式用AudioCodec），并保存到新文件
     */
    @Override
    public Observable<String> decodeAacToFile(final String aacFile, final String decodedFilePath) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aacFile, decodedFilePath}, this, changeQuickRedirect, false, 96, new Class[]{String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            // Names ending in .aac are decoded with MediaCodec; any other input goes to
            // AudioCodec, which reports completion later through a callback.
            return Observable.create(new ObservableOnSubscribe<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 111, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    } else if (aacFile != null && !aacFile.isEmpty()) {
                        if (decodedFilePath != null && !decodedFilePath.isEmpty()) {
                            // The choice rests only on the file suffix, so an AAC file with
                            // another extension goes to the AudioCodec path.
                            if (aacFile.endsWith(".aac")) {
                                MediaExtractor extractor = null;
                                MediaCodec decoder = null;
                                FileOutputStream fos = null;
                                try {
                                    (extractor = new MediaExtractor()).setDataSource(aacFile);
                                    // Only the first track is decoded, and its format picks the
                                    // decoder by MIME type.
                                    extractor.selectTrack(0);
                                    MediaFormat format = extractor.getTrackFormat(0);
                                    decoder = MediaCodec.createDecoderByType(format.getString("mime"));
                                    decoder.configure(format, null, null, 0);
                                    decoder.start();
                                    ByteBuffer[] codecInputBuffers = decoder.getInputBuffers();
                                    ByteBuffer[] codecOutputBuffers = decoder.getOutputBuffers();
                                    fos = new FileOutputStream(new File(decodedFilePath));
                                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                                    boolean sawOutputEOS = false;
                                    boolean sawInputEOS = false;
                                    // Counts loop passes since the last output buffer with data;
                                    // after 50 such passes, each waiting up to 5 ms for input and
                                    // 5 ms for output, the loop gives up after roughly half a
                                    // second of silence.
                                    int noOutputCounter = 0;

                                    // Leaving through the counter skips the end-of-stream check
                                    // but still reaches onNext with the output path below.
                                    while (!sawOutputEOS && noOutputCounter < 50) {
                                        ++noOutputCounter;
                                        if (!sawInputEOS) {
                                            int inputBufIndex;
                                            // Input is fed one sample per pass; if no input buffer
                                            // frees within 5000 µs the pass moves on to draining
                                            // output.
                                            if ((inputBufIndex = decoder.dequeueInputBuffer(5000L)) >= 0) {
                                                ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                                                int sampleSize = extractor.readSampleData(dstBuf, 0);
                                                // At the end of the extractor an empty buffer is
                                                // queued with flag 4 (BUFFER_FLAG_END_OF_STREAM) so
                                                // the decoder can flush and later report end of
                                                // stream on output.
                                                if (sampleSize < 0) {
                                                    sawInputEOS = true;
                                                    sampleSize = 0;
                                                }

                                                long presentationTimeUs = 5000L;
                                                decoder.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, sawInputEOS ? 4 : 0);
                                                if (!sawInputEOS) {
                                                    // Advancing only after a real sample keeps the
                                                    // extractor from moving past the end.
                                                    extractor.advance();
                                                }
                                            }
                                        }

                                        int res;
                                        // Non-negative results are output buffer indexes; negative
                                        // values are MediaCodec status codes handled below.
                                        if ((res = decoder.dequeueOutputBuffer(info, 5000L)) >= 0) {
                                            // Only output carrying data resets the idle counter;
                                            // empty buffers still count toward the 50-pass limit.
                                            if (info.size > 0) {
                                                noOutputCounter = 0;
                                            }

                                            ByteBuffer buf = codecOutputBuffers[res];
                                            // The decoded bytes are copied out and written to the
                                            // file before the buffer goes back to the codec,
                                            // because releaseOutputBuffer hands the memory back.
                                            byte[] chunk = new byte[info.size];
                                            buf.get(chunk);
                                            fos.write(chunk);
                                            decoder.releaseOutputBuffer(res, false);
                                            // Flag 4 is end of stream, the normal exit from the
                                            // loop.
                                            if ((info.flags & 4) != 0) {
                                                FZLogger.debug(logTag, "saw output EOS.");
                                                sawOutputEOS = true;
                                            }
                                        } else if (res == -3) {
                                            codecOutputBuffers = decoder.getOutputBuffers();
                                            FZLogger.debug(logTag, "output buffers have changed.");
                                        } else if (res == -2) {
                                            MediaFormat ox = decoder.getOutputFormat();
                                            FZLogger.debug(logTag, "output format has changed to "+ox);
                                        } else {
                                            FZLogger.debug(logTag, "dequeueOutputBuffer returned "+res);
                                        }
                                    }

                                    decoder.stop();
                                    decoder.release();
                                    fos.close();
                                    // Success emits the output path once and completes.
                                    emitter.onNext(decodedFilePath);
                                    emitter.onComplete();
                                } catch (IOException ioException) {
                                    emitter.onError(ioException);
                                } finally {
                                    // The finally block releases the extractor and codec and
                                    // closes the stream on both the success and the IOException
                                    // paths.
                                    if (extractor != null) {
                                        extractor.release();
                                    }
                                    if (decoder != null) {
                                        decoder.release();
                                    }
                                    FZUtils.closeQuietly(fos);
                                }

                            } else {
                                // The subscriber is parked in the static field so the AudioCodec
                                // callback, which arrives later, can complete it.
                                DubServiceImpl.decodeEmitter = emitter;
                                AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onMessageDataLister(int msgCode, String msgData) {
                                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(msgCode), msgData}, this, changeQuickRedirect, false, 112, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                            return;
                                        } else {
                                            try {
                                                if (DubServiceImpl.decodeEmitter != null) {
                                                    // Message code 11 is treated as success, with
                                                    // msgData as the emitted value; any other code ends
                                                    // the stream with an error.
                                                    if (msgCode == 11) {
                                                        DubServiceImpl.decodeEmitter.onNext(msgData);
                                                        DubServiceImpl.decodeEmitter.onComplete();
                                                    } else {
                                                        DubServiceImpl.decodeEmitter.onError(new Throwable("rxDecodeMp3 msgCode != DECODEE_COMPLETE"));
                                                    }
                                                }
                                            } catch (Exception exception) {
                                                // Exceptions from the emitter, such as after the
                                                // subscriber is gone, are logged and not rethrown
                                                // into AudioCodec.
                                                FZLogger.error(FZLogger.withTag(DubServiceImpl.logTag), "AudioCodec回调抛出异常:" + exception.toString());
                                            }
                                        }
                                    }
                                });
                                DecodeParams params = new DecodeParams();
                                params.bitRate = 16000;
                                // Any decode already running is stopped before the new one starts.
                                AudioCodec.getInstance().stopDecode();
                                boolean result = AudioCodec.getInstance().startDecodeFile(5, params, aacFile, decodedFilePath);
                                // A failed start removes the output file; the error message
                                // differs only by whether that deletion succeeded.
                                if (!result) {
                                    File file = new File(decodedFilePath);
                                    if (file.delete()) {
                                        emitter.onError(new Throwable("startDecode fail"));
                                    } else {
                                        emitter.onError(new Throwable("decodedFile delete and startDecode fail"));
                                    }
                                }

                            }
                        } else {
                            emitter.onError(new Throwable("decodedFilePath is empty"));
                        }
                    } else {
                        emitter.onError(new Throwable("mp3FilePath is empty"));
                    }
                }
            });
        }
    }


    /**
     * 混合背景音频与录制的文件
     * @param recordFileStream 录制的文件流
     * @param mergeFileStream   混合之后的文件流
     * @param composeFileStream  背景文件
     * @return 返回混合的音频数据大小
     */
    @Override
    public Observable<Integer> mixAudio(final AudioData audioData, final FileOutputStream recordFileStream,
                                        final RandomAccessFile mergeFileStream, final RandomAccessFile composeFileStream,
                                        final boolean needMix) {

        // The boolean is passed to PatchProxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{audioData, recordFileStream, mergeFileStream, composeFileStream, Byte.valueOf(needMix ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 98, new Class[]{AudioData.class, FileOutputStream.class, RandomAccessFile.class, RandomAccessFile.class, Boolean.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else if (audioData == null) {
            return Observable.error(new Throwable("FZAudioData is null"));
        } else if (mergeFileStream == null) {
            return Observable.error(new Throwable("mergeFile is null"));
        } else if (composeFileStream == null) {
            return Observable.error(new Throwable("bgFile is null"));
        } else {

            // Both buffers are twice the recorded chunk length and are allocated when mixAudio is
            // called, so each subscription to the returned Observable reuses the same two buffers.
            final byte[] mixBgBuffer = new byte[audioData.getLength()*2];
            final ByteBuffer mixOutBuff = ByteBuffer.allocate(audioData.getLength() * 2);
            return Observable.create(new ObservableOnSubscribe<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 114, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    } else if (recordFileStream == null) {
                        emitter.onError(new Throwable("recordFile is null"));
                    } else {
                        try {
                            // Without mixing, the raw recorded chunk is saved to the record stream
                            // first; with mixing, the record stream receives the mixed output
                            // instead.
                            if (!needMix) {
                                recordFileStream.write(audioData.getData(), 0, audioData.getLength());
                            }

                            // Reads up to twice the recorded length from the background file's
                            // current position, so successive calls walk through the background
                            // track.
                            int len =composeFileStream.read(mixBgBuffer,0,2*audioData.getLength());
                            // At the end of the background file the read returns -1, and the
                            // Observable completes with no value and nothing written to the mix
                            // outputs.
                            if (len > 0){
                                //混合处理
                                int encodeSize = AudioMix.getInstance().pcmMixEx(audioData.getData(),mixBgBuffer, audioData.getLength(),
                                        len, mixOutBuff);
                                // A mix result of zero or less writes nothing and emits nothing,
                                // but the stream still completes.
                                if(encodeSize > 0) {
                                    mergeFileStream.write(mixOutBuff.array(), 0,encodeSize);
                                    // With mixing the emitted count is the mixed byte count;
                                    // otherwise it is the raw recorded length, e.g. 2048 recorded
                                    // bytes emit 2048 whatever the mix produced.
                                    if (needMix) {
                                        recordFileStream.write(mixOutBuff.array(), 0, encodeSize);
                                        emitter.onNext(encodeSize);
                                    }else{
                                        emitter.onNext(audioData.getLength());
                                    }
                                }
                                emitter.onComplete();
                            }else{
                                emitter.onComplete();
                            }

                        } catch (IOException ioException) {
                            emitter.onError(ioException);
                        }

                    }
                }
            });
        }
    }

    /**
     * 编码pcm文件为Aac
     */
    @Override
    public Observable<String> encodePcmToAac(final String decodedFilePath,
                                              final String encodedPath, final int audioRate,
                                              final int mediaType, final int dataLength) {
        // On API 21 and later MediaCodec encodes in-process; on older systems AudioCodec encodes
        // and reports completion through a callback.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{decodedFilePath, encodedPath, Integer.valueOf(audioRate), Integer.valueOf(mediaType), Integer.valueOf(dataLength)}, this, changeQuickRedirect, false, 99, new Class[]{String.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            return Observable.create(new ObservableOnSubscribe<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 115, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    } else if (decodedFilePath != null && !decodedFilePath.isEmpty()) {
                        if (encodedPath != null && !encodedPath.isEmpty()) {
                            if (Build.VERSION.SDK_INT >= 21) {
                                // The MIME type audio/mp4a-latm selects an AAC encoder; the
                                // channel count is taken from dataLength and the bit rate from
                                // mediaType.
                                MediaFormat outputFormat = new MediaFormat();
                                outputFormat.setString("mime", "audio/mp4a-latm");
                                // Profile 2 is AAC LC and must match the profile that
                                // writeAdtsHeader writes into each frame header.
                                int profile = 2;
                                outputFormat.setInteger("aac-profile", profile);
                                outputFormat.setInteger("sample-rate", audioRate);
                                outputFormat.setInteger("channel-count", dataLength);
                                outputFormat.setInteger("bitrate", mediaType);

                                MediaCodec encoder = null;
                                FileOutputStream fos = null;
                                FileInputStream fis = null;
                                // Configure flag 1 is CONFIGURE_FLAG_ENCODE, which sets the codec
                                // up as an encoder.
                                try {
                                    (encoder = MediaCodec.createEncoderByType("audio/mp4a-latm")).configure(outputFormat, null, null, 1);
                                    encoder.start();
                                    fos = new FileOutputStream(encodedPath);
                                    fis = new FileInputStream(decodedFilePath);
                                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                                    boolean sawOutputEOS = false;
                                    boolean sawInputEOS = false;
                                    // Same idle limit as the decoder loop: 50 passes in a row
                                    // without output data end the loop.
                                    int noOutputCounter = 0;

                                    while (!sawOutputEOS && noOutputCounter < 50) {
                                        ++noOutputCounter;
                                        if (!sawInputEOS) {
                                            int inputBufIndex;
                                            if ((inputBufIndex = encoder.dequeueInputBuffer(5000L)) >= 0) {
                                                ByteBuffer dstBuf;
                                                if ((dstBuf = encoder.getInputBuffer(inputBufIndex)) != null) {
                                                    // Each input buffer is filled with up to its limit
                                                    // in PCM bytes; a short final read queues only the
                                                    // bytes actually read.
                                                    int bytesreaded = dstBuf.limit();
                                                    byte[] audioData = new byte[bytesreaded];
                                                    // A read of -1 marks end of input, and an empty
                                                    // buffer carrying flag 4 is queued so the encoder
                                                    // flushes its last frames.
                                                    if ((bytesreaded = fis.read(audioData)) < 0) {
                                                        sawInputEOS = true;
                                                        bytesreaded = 0;
                                                    } else {
                                                        dstBuf.put(audioData);
                                                    }

                                                    long presentationTimeUs = 0L;
                                                    // Every input buffer is queued with presentation
                                                    // time 0.
                                                    encoder.queueInputBuffer(inputBufIndex, 0, bytesreaded, presentationTimeUs, sawInputEOS ? 4 : 0);
                                                }
                                            }
                                        }

                                        int res;
                                        if ((res = encoder.dequeueOutputBuffer(info, 5000L)) >= 0) {
                                            // Flag 2 marks codec configuration data, which is
                                            // released without being written because the ADTS
                                            // header of each frame carries the stream settings;
                                            // continue skips the end-of-stream check for that
                                            // pass.
                                            if ((info.flags & 2) != 0) {
                                                encoder.releaseOutputBuffer(res, false);
                                                continue;
                                            }

                                            if (info.size > 0) {
                                                noOutputCounter = 0;
                                            }

                                            // Each frame on disk is the 7-byte ADTS header plus
                                            // the encoder output, e.g. 371 encoded bytes give a
                                            // 378-byte chunk.
                                            int length = info.size + 7;
                                            ByteBuffer outPutBuffer = encoder.getOutputBuffer(res);
                                            if (outPutBuffer != null) {
                                                byte[] chunk = new byte[length];
                                                // The header is built from the full frame length
                                                // including its own 7 bytes, with dataLength as
                                                // channel configuration and audioRate for the
                                                // frequency index.
                                                DubServiceImpl.this.writeAdtsHeader(chunk, length, dataLength, audioRate);
                                                // The encoded payload is copied in after the header,
                                                // starting at offset 7.
                                                outPutBuffer.get(chunk, 7, info.size);
                                                fos.write(chunk);
                                            }

                                            encoder.releaseOutputBuffer(res, false);
                                            if ((info.flags & 4) != 0) {
                                                FZLogger.debug(logTag, "saw output EOS.");
                                                sawOutputEOS = true;
                                            }
                                        } else if (res == -2) {
                                            MediaFormat ox = encoder.getOutputFormat();
                                            FZLogger.debug(logTag, "output format has changed to " + ox);
                                        } else {
                                            FZLogger.debug(logTag, "dequeueOutputBuffer returned "+res);
                                        }
                                    }

                                    // Reached on end of stream and also when the idle limit ends
                                    // the loop, in both cases emitting the output path.
                                    encoder.stop();
                                    encoder.release();
                                    fis.close();
                                    fos.close();
                                    emitter.onNext(encodedPath);
                                    emitter.onComplete();
                                } catch (IOException ioException) {
                                    emitter.onError(ioException);
                                } finally {
                                    if (encoder != null) {
                                        encoder.release();
                                    }
                                    FZUtils.closeQuietly(fis);
                                    FZUtils.closeQuietly(fos);
                                }
                            } else {
                                // The subscriber is parked in the static field for the AudioCodec
                                // callback.
                                DubServiceImpl.encodeEmitter = emitter;
                                AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onMessageDataLister(int msgCode, String msgData) {
                                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(msgCode), msgData}, this, changeQuickRedirect, false, 116, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                                            return;
                                        } else {

                                            try {
                                                if (DubServiceImpl.encodeEmitter != null) {
                                                    // Message code 10 is treated as encode success, with
                                                    // msgData emitted; any other code ends the stream
                                                    // with an error.
                                                    if (msgCode == 10) {
                                                        DubServiceImpl.encodeEmitter.onNext(msgData);
                                                        DubServiceImpl.encodeEmitter.onComplete();
                                                    } else {
                                                        DubServiceImpl.encodeEmitter.onError(new Throwable("aacEncode msgCode != DECODEE_COMPLETE"));
                                                    }
                                                }
                                            } catch (Exception exception) {
                                                FZLogger.printError(exception.getMessage());
                                            }

                                            // The encoder is stopped after every callback, success
                                            // or not.
                                            AudioCodec.getInstance().stopEncode();
                                        }
                                    }
                                });
                                // The fallback encoder uses a fixed 64000 bit rate instead of
                                // mediaType, with the same rate and channel values as the
                                // MediaCodec path.
                                EncodeParams params = new EncodeParams();
                                params.sampleRate = audioRate;
                                params.bitRate = 64000;
                                params.channels = dataLength;
                                boolean result = AudioCodec.getInstance().startEncodeFile(4, params, decodedFilePath, encodedPath);
                                // Only a failed start is reported here; success arrives later
                                // through the callback.
                                if (!result) {
                                    emitter.onError(new Throwable("startEncodeFile fail"));
                                }

                            }
                        } else {
                            emitter.onError(new Throwable("encodedPath is empty"));
                        }
                    } else {
                        emitter.onError(new Throwable("encodePath is empty"));
                    }
                }
            });
        }
    }

    @Override
    public Observable<String> mergeMp4Audio(final String mp4Path,
                                             final String encodedPath, final String compoundPath) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp4Path, encodedPath, compoundPath}, this, changeQuickRedirect, false, 100, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        } else {
            return Observable.create(new ObservableOnSubscribe<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void subscribe(ObservableEmitter<String> emitter) {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 117, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    } else if (mp4Path != null && !mp4Path.isEmpty()) {
                        if (compoundPath != null && !compoundPath.isEmpty()) {
                            // The paths are checked in the order mp4Path, compoundPath,
                            // encodedPath, and each empty or null one gets its own error message.
                            if (encodedPath != null && !encodedPath.isEmpty()) {

                                // The merge runs synchronously on the subscribing thread, and its
                                // boolean result decides between emitting compoundPath and an
                                // error.
                                if (Mp4Manager.getInstance().MergeMp4Audio(mp4Path, encodedPath, compoundPath)) {
                                    emitter.onNext(compoundPath);
                                    emitter.onComplete();
                                } else {
                                    emitter.onError(new Throwable("Merge fail"));
                                }

                            } else {
                                emitter.onError(new Throwable("audioPath is empty"));
                            }
                        } else {
                            emitter.onError(new Throwable("mergedPath is empty"));
                        }
                    } else {
                        emitter.onError(new Throwable("mp4Path is empty"));
                    }
                }
            });
        }
    }

    /**
     * 初始化
     */
    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 102, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            // Starts MediaSDK and the AudioCodec library that release() later shuts down.
            MediaSDK.init();
            MediaSDK.setPrint(0, null);
            AudioCodec.getInstance().initLib();
        }
    }


    /**
     * 写入7字节的ADTS头
     */
    private void writeAdtsHeader(byte[] packet, int packetLen, int avpChanelType, int audioSampleRate) {
        if (PatchProxy.proxy(new Object[]{packet, Integer.valueOf(packetLen), Integer.valueOf(avpChanelType), Integer.valueOf(audioSampleRate)}, this, changeQuickRedirect, false, 105, new Class[]{byte[].class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else {
            // Profile 2 (AAC LC) is written as profile - 1, the form the ADTS profile field uses.
            int profile = 2;
            int freqIdx = this.getSampleRateIndex(audioSampleRate);
            int chanCfg = avpChanelType;
            // Bytes 0 and 1 are the same for every frame written here; all frame-specific data
            // lives in bytes 2 to 5.
            packet[0] = -1;
            packet[1] = -7;
            // Byte 2 packs the profile, frequency index and the high channel bit; the -64 and +64
            // cancel out. For 44100 Hz and 2 channels: (1 << 6) + (4 << 2) + (2 >> 2) = 64 + 16 +
            // 0 = 80.
            packet[2] = (byte)(((profile - 1 << 6) + (freqIdx << 2) + (chanCfg >> 2)-64)+64);
            // The 13-bit frame length is spread over bytes 3 to 5: its top 2 bits go into byte 3,
            // beside the low two channel bits. For length 378 with 2 channels: (2 << 6) + (378 >>
            // 11) = 128 + 0 = 128.
            packet[3] = (byte)(((chanCfg & 3) << 6) + (packetLen >> 11));
            // The middle 8 bits of the length: (378 & 2047) >> 3 = 47.
            packet[4] = (byte)((packetLen & 2047) >> 3);
            // The low 3 bits of the length fill the top of byte 5: (378 & 7) << 5 = 64, plus 31
            // gives 95; the 31 here and byte 6 are constants written into every frame.
            packet[5] = (byte)(((packetLen & 7) << 5) + 31);
            packet[6] = -4;
        }
    }

    /**
     * 采样率对应的ADTS频率索引
     */
    private int getSampleRateIndex(int sampleRate) {
        // Maps a sample rate in Hz to its ADTS frequency index, e.g. 44100 gives 4 and 8000 gives
        // 11.
        switch(sampleRate) {
            case 11025:
                return 10;
            case 12000:
                return 9;
            case 16000:
                return 8;
            case 22050:
                return 7;
            case 24000:
                return 6;
            case 32000:
                return 5;
            case 44100:
                return 4;
            case 48000:
                return 3;
            case 64000:
                return 2;
            case 88200:
                return 1;
            case 96000:
                return 0;
            case 8000:
                return 11;
            // Any rate not listed, such as 7350, gets 15, which tells a reader the index is not in
            // the table.
            default:
                return 15;
        }
    }


}
