/*
 * Holds what the player needs for one item: a video path, a subtitle path, and optional duration
 * and subtitle list, with toString giving a bracketed summary that is used for logging.
 */
package com.prilavex.peiyin.Room.Course;

import com.prilavex.peiyin.Room.Srt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MediaEnity {
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;
	private List<Srt> srtList;
	private String videoPath;
	private int duration;
	private String srtPath;

	public String getVideoPath() {
		return videoPath;
	}
	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18432,
				new Class[0], String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Example: videoPath "/a.mp4", duration 0, srtPath null gives
		// "[videoPath:/a.mp4][duration:0][srtPath:null]".
		String content = "[videoPath:" + videoPath + "][duration:" + duration + "][srtPath:" + srtPath + "]";
		// The subtitle list is appended only when present, so a null list adds nothing.
		if(srtList != null){
			content = content + "[srtList:" + srtList.toString() + "]";
		}
		return content;
	}
	public void setSrtPath(String srtPath) {
		this.srtPath = srtPath;
	}
}
