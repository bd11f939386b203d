/*
 * Records microphone audio to a file and plays audio files through one shared, lazily created
 * instance whose start and stop methods synchronize on that instance. Starting a recording also
 * starts a Timer task that every 200 ms samples the recorder's peak amplitude, smooths it, turns
 * it into a level from 0 to 5, reports changes to the registered IAudioFileManager listener, and
 * adds 200 to the elapsed length. Stopping a recording cancels that timer before releasing the
 * recorder. Playback uses a separate MediaPlayer that is released either by stopPlayAudioFile or
 * by its completion callback.
 */
package com.prilavex.peiyin.Room.Audio;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.prilavex.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioFileManager {
	private final static String TAG = "AudioFileManager";
	private static AudioFileManager mAudioFileManager = null;
	private MediaRecorder mMediaRecorder = null;
	private MediaPlayer mMediaPlayer;
	private boolean mRecording = false;
	private boolean mPlaying = false;
	private IAudioFileManager iaudioFileManager;
	/**
	 * Elapsed recording time in milliseconds, advanced by SPACE on each timer tick and reset to
	 * zero when a recording starts.
	 */
	private int mRecordLen = 0;
	private final static int SPACE = 200;// 间隔取样时间
	private int mLevel = -1;// 录音音量等级

	private AudioFileManager() {
	}

	public synchronized static AudioFileManager getInstance() {
		if (mAudioFileManager == null) {
			mAudioFileManager = new AudioFileManager();
		}
		return mAudioFileManager;
	}

	public void setAudioAmplitude(IAudioFileManager audioAmplitude) {
		iaudioFileManager = audioAmplitude;
	}

	/**
	 * 录音的时长（秒）
	 */
	public int getRecordLen() {
		return getLen(mRecordLen);
	}

	/**
	 * Rounds milliseconds to whole seconds, rounding up only when the remainder exceeds 500: 2600
	 * gives 3, while 2500 and 2400 give 2.
	 */
	private int getLen(int recordLen) {
		int len = recordLen / 1000;
		if (recordLen % 1000 > 500) {
			len++;
		}
		return len;
	}

	/**
	 * Bounds of the angle the amplitude is mapped onto: a silent sample maps to minAngle and a
	 * full-scale sample of 32768 maps to maxAngle.
	 */
	private static final float minAngle = 0.3926991f;
	private static final float maxAngle = 2.7488937f;
	private static final float DROPOFF_STEP = 0.18f;// 补充未传的数据，减缓变化频率

	private Timer mTimer;
	private TimerTask mTimerTask;

	/**
	 * 开始录音
	 */
	public synchronized boolean startRecordAudioFile(String audioPath) {
		if (audioPath == null || audioPath.isEmpty()) {
			CLog.v(TAG, "startRecordAudioFile audioPath == null");
			return false;
		}
		// A second start first stops and releases the running recorder and its timer, so only one
		// recording is active at a time.
		if (mRecording) {
			stopRecordAudioFile();
		}
		mMediaRecorder = new MediaRecorder();
		CLog.v(TAG, "startRecordAudioFile 1");
		// MediaRecorder needs the source, then the output format, then the encoder and file, then
		// prepare before start; reordering these calls throws IllegalStateException.
		try {
			// 设置麦克风
			mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// 设置输出格式为3GP

			mMediaRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			
			// 设置音频编码为AAC
			
			mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

			// 设置输出文件的名字
			mMediaRecorder.setOutputFile(audioPath);
			CLog.v(TAG, "startRecordAudioFile 2");
			mMediaRecorder.prepare();
			CLog.v(TAG, "startRecordAudioFile 3");
			mMediaRecorder.start();
			CLog.v(TAG, "startRecordAudioFile 4");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			// On any setup failure the recorder is released and no timer is started, so mRecording
			// stays false.
			releaseRecorder();
			return false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			releaseRecorder();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			releaseRecorder();
			return false;
		}
		mRecordLen = 0;
		// Resetting mLevel to -1 before the timer starts makes the first tick report its level to
		// the listener.
		mLevel = -1;
		CLog.v(TAG, "startRecordAudioFile 5");
		startTimer();
		mRecording = true;
		CLog.v(TAG, "startRecordAudioFile success");
		return true;
	}

	/**
	 * 结束录音
	 */
	public synchronized void stopRecordAudioFile() {
		CLog.v(TAG, "stopRecordAudioFile");
		stopTimer();
		if (mRecording && mMediaRecorder != null) {
			CLog.v(TAG, "stopRecordAudioFile1");
			// stop() throws a RuntimeException when it fails, for example right after start with
			// no data captured; catching it lets release still run.
			try {
				mMediaRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			CLog.v(TAG, "stopRecordAudioFile2");
			mMediaRecorder.release();
			CLog.v(TAG, "stopRecordAudioFile3");
			mMediaRecorder = null;
		}
		mRecording = false;
		CLog.v(TAG, "stopRecordAudioFile success");
	}

	private void releaseRecorder() {
		mMediaRecorder.release();
		mMediaRecorder = null;
	}

	private void releasePlayer() {
		mMediaPlayer.release();
		mMediaPlayer = null;
	}

	private void startTimer() {
		// stopTimer nulls mTimer after cancelling it because a cancelled Timer cannot schedule
		// again, so a fresh one is created here.
		if (mTimer == null) {
			mTimer = new Timer();
		}
		mTimerTask = new TimerTask() {

			private float currentAngle = 0;

			@Override
			public void run() {
					int level = 0;
					// 根据当前最大振幅换算出角度
					float angle = minAngle;
					// Reads the field once into a local so a concurrent stop that nulls
					// mMediaRecorder cannot cause a null dereference mid-sample; the catch covers
					// a recorder that is already stopped.
					MediaRecorder recorder = mMediaRecorder;
					if (recorder != null) {
						try {
							// Example: an amplitude of 16384 gives 0.3927 + 2.3562 * 0.5, about
							// 1.571, which falls in level 3.
							angle += (maxAngle - minAngle)
									* recorder.getMaxAmplitude()
									/ 32768.0f;
							
						} catch (IllegalStateException e) {
						}
					}
					// Rises jump straight to the new angle, while falls drop by at most
					// DROPOFF_STEP per tick: from 2.0, a silent sample gives max(0.393, 1.82) =
					// 1.82.
					if (angle > currentAngle) {
						currentAngle = angle;
					} else {
						currentAngle = Math.max(angle,
								(currentAngle - DROPOFF_STEP));
					}

					currentAngle = Math.min(maxAngle, currentAngle);

					level = 0;
					if (currentAngle <= 0) {
						level = 0;
					} else if (currentAngle > 0 && currentAngle <= 0.8) {
						level = 1;
					} else if (currentAngle > 0.8 && currentAngle <= 1.5) {
						level = 2;
					} else if (currentAngle > 1.5 && currentAngle <= 2) {
						level = 3;
					} else if (currentAngle > 2 && currentAngle <= 2.5) {
						level = 4;
					} else if (currentAngle > 2.5 && currentAngle <= 3) {
						level = 5;
					}
					if (iaudioFileManager != null) {
						// The listener runs on the Timer's background thread, and only when the
						// level differs from the last one reported.
						if (mLevel != level) {
							mLevel = level;
							iaudioFileManager.onAudioAmplitude(level);
						}
					}
					mRecordLen += SPACE;
					CLog.v(TAG, "updateMicStatus currentAngle："
							+ currentAngle + "  level:" + level);
			}
		};
		// Takes the first sample immediately and then one every SPACE milliseconds.
		mTimer.schedule(mTimerTask, 0, SPACE);
	}

	private void stopTimer() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mTimerTask != null) {
			mTimerTask.cancel();
			mTimerTask = null;
		}
	}

	/**
	 * 开始播放音频
	 */
	public synchronized boolean startPlayAudioFile(String filePath) {
		// When already playing, the call leaves playback untouched and still returns true.
		if (mPlaying) {
			CLog.d(TAG, "startPlayFile is playing");
		} else {
			if (mMediaPlayer == null) {
				mMediaPlayer = new MediaPlayer();
				// The identity check ignores completion callbacks from a player that has since
				// been replaced or released.
				mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						synchronized (AudioFileManager.this) {
							if (mp == mMediaPlayer) {
								stopPlayAudioFile();
							}
						}
					}
				});
			}
 
			try {
				mMediaPlayer.setDataSource(filePath);
				mMediaPlayer.prepare();
				mMediaPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				// Releasing and nulling the player on failure means the next call builds a new
				// one.
				releasePlayer();
				return false;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				releasePlayer();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				releasePlayer();
				return false;
			}
			mPlaying = true;
		}
		return true;
	}

	/**
	 * 结束播放音频
	 */
	public synchronized void stopPlayAudioFile() {
		// Stops, resets and releases the player and drops the reference, so each later playback
		// creates a new MediaPlayer.
		if (mPlaying && mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		mPlaying = false;
	}
}
