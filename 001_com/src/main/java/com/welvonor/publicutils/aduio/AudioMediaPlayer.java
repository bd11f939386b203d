package com.welvonor.publicutils.aduio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one raw resource at a time. A player left in place makes play() resume or restart it instead
 * of loading a new resource.
 */
public class AudioMediaPlayer implements MediaPlayer.OnCompletionListener {

	private static final String TAG = "AudioMediaPlayer";
	private MediaPlayer mPlayer;
	/** 暂停播放时的状态 */
	private boolean isPause;
	private boolean isReleased = true;

	public void play(Context context, int resource, boolean looping) {
		if (mPlayer == null) {
			mPlayer = MediaPlayer.create(context, resource);
			try {
				mPlayer.setLooping(looping);
				mPlayer.setOnCompletionListener(this);
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.start();
				isReleased = false;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				release();
			} catch (IllegalStateException e) {
				e.printStackTrace();
				release();
			}
		} else {
			// A second play() while playing or stopped restarts the player from the beginning.
			// A paused player is resumed.
			if (!isPause) {
				mPlayer.seekTo(0);
			}
			mPlayer.start();
			isPause = false;

		}
	}

	/**
	 * 暂停播放
	 */
	public void pause() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
			isPause = true;
		}
	}

	/**
	 * 停止播放并释放所有资源
	 */
	public void release() {
		// After this, play() builds a fresh player. isReleased stays true until play() starts one.
		if (mPlayer != null) {
			mPlayer.reset();
			mPlayer.release();
			mPlayer = null;
		}
		isPause = false;
		isReleased = true;
	}

	/**
	 * 获取当前播放状态
	 * @return 是否正在播放。<p>依赖{@link MediaPlayer#isPlaying()}
	 */
	public boolean isPlaying() {
		// isReleased starts true and is cleared once play() starts a player.
		return mPlayer != null && !isReleased ? mPlayer.isPlaying() : false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	/**
	 * 获取当前播放位置
	 * @return 依赖于{@link MediaPlayer#getCurrentPosition()}
	 */
	public int getCurrentPosition() {
		return mPlayer != null && !isReleased ? mPlayer.getCurrentPosition() : 0;
	}

	public boolean isReleased() {
		return isReleased;
	}

}
