/*
 * Loads two short sound clips into a SoundPool and plays them by a small integer key. loadSounds
 * must run before playBtnSound, which otherwise returns -1.
 */
package com.prilavex.peiyin.Room.Dub.btnAudio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.view.CLog;

public class BtnAudioUtil {

	private SoundPool soundPool;
	/**
	 * Maps button type 1 and button type 2 to the sample IDs that SoundPool.load returned for the
	 * begin clip and the end clip.
	 */
	private SparseIntArray soundIds;

	public void loadSounds(Context context) {

		int maxStreams = 10;
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 10);

		soundIds = new SparseIntArray();
		soundIds.put(1, soundPool.load(context, R.raw.begin, 0));
		soundIds.put(2, soundPool.load(context, R.raw.end, 0));
	}

	public void release() {
		if (soundPool == null) {
			CLog.log("BtnAudioUtil", "release, soundPool == soundPool");
			return;
		}
		soundPool.release();
	}

	/**
	 * 播放按钮声音
	 * 
	 * @param btnType
	 *            1.播放开始按钮声音，2.播放结束按钮声音
	 */
	public int playBtnSound(int btnType) {

		if (soundPool == null) {
			CLog.log("BtnAudioUtil", "playBtnSound  soundPool == null");
			return -1;
		}
		// An unknown btnType yields sample ID 0, the SparseIntArray default. The call plays at
		// full left and right volume, with priority 0, no loop and normal rate, and returns
		// SoundPool's stream ID.
		return soundPool.play(soundIds.get(btnType), 1, 1, 0, 0, 1);
	}

}
