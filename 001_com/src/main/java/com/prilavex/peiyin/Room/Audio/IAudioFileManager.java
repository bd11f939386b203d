/*
 * Listener that AudioFileManager calls, on its timer thread, whenever the volume level changes.
 */
package com.prilavex.peiyin.Room.Audio;

public interface IAudioFileManager {
	public void onAudioAmplitude(int level);
}
