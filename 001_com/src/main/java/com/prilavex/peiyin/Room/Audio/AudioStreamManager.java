/*
 * Records microphone audio and plays back PCM files, each on its own worker thread, behind one
 * shared instance. startGather opens the target file, builds a 44.1 kHz 16-bit mono AudioRecord
 * and starts GatherThreadNew. That thread passes each 1024-byte read to the OnGatherListener and
 * reports progress and completion to the AudioCallBack. startPlay opens the file and an AudioTrack
 * and starts ReadThread, which streams the file into the track. The stop methods signal their
 * thread, join it, then release the audio object and close the file. The start and stop methods
 * are synchronized and guarded by the gathering and playing flags.
 */
package com.prilavex.peiyin.Room.Audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.view.CLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Comment 录音,播放管理,需要放到线程里
 */
public class AudioStreamManager {
	/**
	 * Created on the first getInstance call and never cleared here.
	 */
	private static AudioStreamManager instance;

	// 录制语音用的buffer
	private byte[] recordBuffer = null;
	// 音频录制类
	private AudioRecord audioRecord = null;
	// 录制语音的线程
	private Thread recordThread = null;

	// 当前正在录音的音频
	private Srt gatherSrt;
	// 录音开始时间
	private long gatherStartTime;
	/**
	 * Wall-clock time of the latest read, compared with gatherStartTime to decide when the
	 * recording time has run out.
	 */
	private long currentTime;
	// 是否正在录音
	private boolean gathering = false;
	// 是否又停止录音
	private volatile boolean gatherStopped = false;
	/**
	 * Running byte count of captured audio, copied into the Srt after each read.
	 */
	private int recordedDataLen;

	private AudioCallBack callBack = null;

	// 读取的时候，使用这个类，用AudioTrack代替AudioRecord
	private int playBufferSize = 0;
	private byte[] playBuffer = null;
	private AudioTrack audioTrack = null;
	// 音频读取的线程
	private Thread readThread = null;
	// 当前正在播放的音频
	private Srt playSrt;

	// 是否正在播放
	private boolean playing;
	/**
	 * Set by stopPlay; ReadThread checks it before each read and exits when it is true.
	 */
	boolean stopPlayRequested = false;

	private File recordFile = null;
	private FileOutputStream recordStream = null;
	private File readFile = null;
	private FileInputStream readStream = null;

	private OnGatherListener gatherListener;

	private AudioStreamManager() {

	}

	public static AudioStreamManager getInstance() {
		if (instance == null) {
			instance = new AudioStreamManager();
		}

		return instance;
	}

	public void setCallBack(AudioCallBack callBack) {
		this.callBack = callBack;
	}

	public synchronized boolean startGather(Srt asset) {

		// A second call while recording reports success without touching the running session.
		if (gathering) {
			CLog.e("AudioStreamManager", "startGather gathering....");
			return true;
		}

		if (null == asset) {
			CLog.e("AudioStreamManager", "startGather audioEnity == null");
			return false;
		}

		if (null == asset.getRecordFilePath()
				|| asset.getRecordFilePath().length() == 0) {
			CLog.e("AudioStreamManager",
					"startGather audioEnity.getAuPath() == null");
			return false;
		}

		gatherSrt = asset;

		// 打开录音文件
		if (!openWriteFile(gatherSrt.getRecordFilePath())) {
			CLog.e("AudioStreamManager", "startGather openFile fail");
			return false;
		}

		// The values 16 and 2 are the Android constants for mono input and 16-bit PCM. A
		// non-positive result is an error code from the query, so a fixed 176400-byte buffer is
		// used instead.
		int bufSize = AudioRecord.getMinBufferSize(44100, 16, 2);

		if (bufSize <= 0) {
			CLog.d("AudioStreamManager", "Audio Buffer Size:" + bufSize);
			bufSize = 176400;
		}

		// 创建录音类
		try {
			// If construction throws, the file opened above is closed before returning false.
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
					44100, 16, 2, bufSize);
		} catch (IllegalStateException e) {
			CLog.e("AudioStreamManager", "startGather IllegalStateException");
			closeWriteFile();
			return false;
		} catch (IllegalArgumentException e) {
			CLog.e("AudioStreamManager", "startGather IllegalArgumentException");
			closeWriteFile();
			return false;
		}

		// Mono 16-bit audio at 44100 Hz is 88200 bytes per second, about 88 per millisecond. So a
		// 3000 ms line expects 264000 bytes, and GatherThreadNew bases its final extra reads on
		// this total.
		int totalDataLen = gatherSrt.getTimeLen() * 88;
		gatherSrt.setTotalDataLen(totalDataLen);
		CLog.d("AudioStreamManager", "startGather totalDataLen:" + totalDataLen);

		recordBuffer = new byte[1024];

		// 开始录音
		gatherStopped = false;
		// The thread starts before gathering is set, so its loop spins on the gathering check
		// until this method sets it.
		recordThread = new Thread(null, new GatherThreadNew(),
				"RecordThread");
		recordThread.start();

		gathering = true;

		CLog.d("AudioStreamManager", "startGather success");

		return true;
	}

	public synchronized void stopGather() {

		// 先停止录音线程
		if (gathering) {
			// The thread must finish before the recorder is stopped and released below, because it
			// may still be inside audioRecord.read.
			gatherStopped = true;

			if (recordThread != null) {
				try {
					recordThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// 调用AudioRecord对象的stop()函数，停止录音，并释放掉占用的系统资源
			if (audioRecord != null) {
				if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
					try {
						audioRecord.stop();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				audioRecord.release();
				audioRecord = null;
			}

		}

		// 停止录制后，最后将音频文件关闭
		closeWriteFile();
		gathering = false;

		CLog.d("AudioStreamManager", "stopGather success");
	}

	public synchronized boolean startPlay(Srt asset) {

		if (playing) {
			CLog.e("AudioStreamManager", "startPlay playing ");
			return true;
		}

		if (null == asset) {
			CLog.e("AudioStreamManager", "startPlay audioEnity == null");
			return false;
		}

		if (null == asset.getRecordFilePath()
				|| asset.getRecordFilePath().length() == 0) {
			CLog.e("AudioStreamManager",
					"startPlay audioEnity.getAuPath() == null");
			return false;
		}

		playSrt = asset;

		// 打开播放文件
		if (!openReadFile(playSrt.getRecordFilePath())) {
			CLog.e("AudioStreamManager", "startPlay openReadFile fail");
			return false;
		}

		// Output is mono 16-bit at 44.1 kHz, matching the channel layout the file was recorded in.
		playBufferSize = AudioTrack.getMinBufferSize(44100, AudioFormat.CHANNEL_OUT_MONO, 2);

		try {
			// The track is created in streaming mode and started at once, so ReadThread only has
			// to write PCM into it. On either exception, the track is released if it exists and
			// the read file is closed.
			audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC,
					44100, AudioFormat.CHANNEL_OUT_MONO, 2, playBufferSize,
					AudioTrack.MODE_STREAM);
			audioTrack.play();
		} catch (IllegalStateException e) {
			closeReadFile();
			if (audioTrack != null) {
				audioTrack.release();
			}
			audioTrack = null;
			return false;
		} catch (IllegalArgumentException e) {
			if (audioTrack != null) {
				audioTrack.release();
			}
			audioTrack = null;
			closeReadFile();
			return false;
		}

		// The buffer matches the track's minimum buffer size, so each file read fills at most that
		// many bytes.
		playBuffer = new byte[playBufferSize];
		stopPlayRequested = false;
		// When ReadThread ends on its own at end of file, playing stays true until stopPlay runs.
		// Until then, a further startPlay returns true at once without playing.
		readThread = new Thread(null, new ReadThread(), "ReadThread");
		readThread.start();

		playing = true;

		CLog.d("AudioStreamManager", "startPlay success");
		return true;
	}

	/**
	 * Requires the file to exceed 1.5 times the bytes of timeLen milliseconds of 16-bit mono audio
	 * at 44100 Hz. For 2000 ms that is 2000 * 1.5 * 44100 * 2 / 1000 = 264600 bytes. A null path
	 * or a missing file yields false.
	 */
	public static boolean hasEnoughRecordData(Srt srt) {
		if (srt.getRecordFilePath() != null) {
			File file = new File(srt.getRecordFilePath());
			if (file.exists()
					&& file.length() > srt.getTimeLen()
							* 1.5f
							* 44100.0f
							* 2.0f
							/ 1000.0f) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public synchronized void stopPlay() {

		// 先停止读取线程
		if (playing) {
			// As in stopGather, the read thread is joined before the track is stopped and
			// released, so it is no longer writing to it.
			stopPlayRequested = true;

			if (readThread != null) {
				try {
					readThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

			// 调用AudioTrack对象的stop()函数，停止读取，并释放掉占用的系统资源
			if (audioTrack != null) {
				if (audioTrack.getPlayState() != AudioRecord.RECORDSTATE_STOPPED) {
					try {
						audioTrack.stop();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				audioTrack.release();
				audioTrack = null;
			}

		}

		closeReadFile();

		playing = false;

		CLog.d("AudioStreamManager", "stopPlay success ");

	}

	/*******************************************************************************************
	 * 录音,停止录音,播放,停止播放的私有方法 *
	 *******************************************************************************************/
	class GatherThreadNew extends Thread {
		@Override
		public void run() {

			// An uninitialized recorder makes the thread return at once, with no listener calls
			// and no completion event.
			if (audioRecord == null
					|| audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
				return;
			}

			if (gatherListener != null) {
				gatherListener.onGatherStart(gatherSrt);
			}

			// Progress and the stop condition are measured in milliseconds from this moment.
			gatherStartTime = System.currentTimeMillis();

			audioRecord.startRecording();

			recordedDataLen = 0;
			int numReadBytes = 0;
			int tempReadLen = 0;
			while (true) {
				if (gatherStopped) {
					break;
				}
				
				if(!gathering)
					continue;

				// Reads that return zero or an error code are skipped, and the loop tries again.
				tempReadLen = audioRecord.read(recordBuffer, 0, 1024);
				if (tempReadLen <= 0) {
					continue;
				}

				// 写数据
				numReadBytes = tempReadLen;
				if (gatherListener != null) {
					gatherListener.onGatherData(gatherSrt, recordBuffer,
							numReadBytes);
				}
				recordedDataLen += numReadBytes;
				if (gatherSrt != null)
					gatherSrt.setRecordDataLen(recordedDataLen);

				currentTime = System.currentTimeMillis();

				// After timeLen ms have passed, and only when a callback is set, the loop keeps
				// reading until recordedDataLen exceeds totalDataLen + 40960 or a read fails, then
				// posts event 101. Without a callback it just stops.
				if ((currentTime - gatherStartTime) > gatherSrt.getTimeLen()) {
					// 录音时间到了才补读数据并通知录音完成
					if (callBack != null) {
						// 最多再往下读取40960字节的音频数据
						for (; recordedDataLen <= gatherSrt.getTotalDataLen()
								+ 40960; ) {
							tempReadLen = audioRecord.read(recordBuffer, 0, 1024);
							if (tempReadLen <= 0) {
								break;
							}

							numReadBytes = tempReadLen;
							if (gatherListener != null) {
								gatherListener.onGatherData(gatherSrt, recordBuffer,
										numReadBytes);
							}
							recordedDataLen += numReadBytes;
							if (gatherSrt != null)
								gatherSrt.setRecordDataLen(recordedDataLen);
						}
						CLog.d("AudioStreamManager", "stopGather totalDataLen:"
								+ recordedDataLen);
						if (callBack != null) {
							callBack.onStatusChange(101, gatherSrt);
						}
					}
					break;
				}
				
				if(callBack != null) {
					// Progress is reported after every successful read, as the target duration and
					// the elapsed milliseconds.
					callBack.onProgress(gatherSrt.getTimeLen(), (int) (currentTime - gatherStartTime));
				}
			}

			// onGatherStop fires however the loop ended, including on a stop request.
			if (gatherListener != null) {
				gatherListener.onGatherStop(gatherSrt);
			}

		}
	}

	public void inputPCMData(byte[] pcmData, int length) {
		// Data is dropped unless playback is active and the track exists, whether it comes from
		// ReadThread or an outside caller.
		if (playing && pcmData != null && audioTrack != null) {
			CLog.d("AudioStreamManager", "inputPCMData data len:" + length);
			audioTrack.write(pcmData, 0, length);
		}
	}

	// 读音频文件的线程
	class ReadThread extends Thread {
		@Override
		public void run() {
			if (audioTrack == null) {
				CLog.d("AudioStreamManager", "ReadThread mAudioTrack == null");
				return;
			}

			int readDataLen = 0;
			while (true) {
				if (stopPlayRequested) {
					break;
				}

				// playing is set only after the thread starts, so the loop spins here until
				// startPlay finishes.
				if (!playing) {
					continue;
				}

				readDataLen = readData(playBuffer, 0, playBufferSize);
				// readData gives -1 at end of file, which posts event 100. A result of 0 means the
				// stream or buffer is missing or the read failed, and the thread ends without an
				// event.
				if (readDataLen == -1) {
					CLog.d("AudioStreamManager", "ReadThread 文件以读完");
					if (callBack != null) {
						callBack.onStatusChange(100, playSrt);
					}
					break;
				}

				else if (readDataLen == 0) {
					CLog.d("AudioStreamManager", "ReadThread 读文件失败");
					break;
				}

				else {
					inputPCMData(playBuffer, readDataLen);

				}
			}
		}
	}

	private boolean openWriteFile(String path) {

		if (path == null || path.isEmpty()) {
			return false;
		}

		try {
			recordFile = new File(path);
			// A missing file is created first; an existing stream is reused rather than reopened.
			if (recordFile != null && !recordFile.exists()) {
				recordFile.createNewFile();
			}

			if (recordStream == null) {
				recordStream = new FileOutputStream(recordFile);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			CLog.d("AudioStreamManager", "openWriteFile FileNotFoundException");
		} catch (IOException e) {
			e.printStackTrace();
			CLog.d("AudioStreamManager", "openWriteFile IOException");
			return false;
		}

		CLog.d("AudioStreamManager", "openWriteFile success:" + path);

		return true;
	}

	private void closeWriteFile() {
		if (recordStream != null) {
			try {
				recordStream.flush();
				recordStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The stream is cleared in finally, so a failed close still lets the next
				// openWriteFile create a new one.
				recordStream = null;
			}
		}

		recordFile = null;
	}

	private boolean openReadFile(String path) {
		try {
			readFile = new File(path);
			// A missing file makes startPlay fail before any AudioTrack is built.
			if (readFile == null || !readFile.exists()) {
				CLog.d("AudioStreamManager", "null == mReadFile");
				return false;
			}

			if (readStream == null) {
				readStream = new FileInputStream(readFile);
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			CLog.d("AudioStreamManager", "openReadFile FileNotFoundException");
			return false;
		}

		CLog.d("AudioStreamManager", "openReadFile success:" + path);
		return true;
	}

	private void closeReadFile() {
		if (readStream != null) {
			try {
				readStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				readStream = null;
			}
		}

		readFile = null;
	}

	private int readData(byte[] data, int offsetInBytes, int sizeInBytes) {
		if (readStream == null) {
			CLog.d("AudioStreamManager", "read null == mReadFile");
			return 0;
		}

		if (data == null) {
			CLog.d("AudioStreamManager", "read null == data");
			return 0;
		}

		int ret = 0;
		try {
			ret = readStream.read(data, offsetInBytes, sizeInBytes);
		} catch (Exception e) {
			e.printStackTrace();
			// Dropping the stream after a read error makes every later call return 0, which ends
			// ReadThread.
			readStream = null;
			return 0;
		}

		CLog.d("AudioStreamManager", "read data len:" + sizeInBytes);

		return ret;
	}

	// 录音用的回调
	// 回调一：onProgress 当前录音进度
	// 回调二：onStatusChange 录音或播放已经结束
	public interface AudioCallBack {
		/**
		 * Receives the target duration and the elapsed time, both in milliseconds.
		 */
		public void onProgress(int total, int current);

		/**
		 * Event 101 means the recording time has elapsed and 100 means playback reached end of
		 * file; both are called on the worker threads.
		 */
		public void onStatusChange(int event, Srt asset);
	}

	public void setGatherListener(OnGatherListener gatherListener) {
		this.gatherListener = gatherListener;
	}

	/**
	 * These methods are called on the record thread. onGatherData gets the shared recordBuffer,
	 * which the next read overwrites, so len bytes must be used or copied before returning.
	 */
	public interface OnGatherListener {

		/** 开始录音 */
		public void onGatherStart(Srt srt);

		/** 收到录音数据 */
		public void onGatherData(Srt srt, byte[] data, int len);

		/** 录音停止 */
		public void onGatherStop(Srt srt);
	}
}
