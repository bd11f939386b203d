/*
 * Serializable bundle of media locations for one course item: remote video URLs at several
 * variants, local copies, English subtitles, cover, course id and a subtitle-visibility flag. Two
 * constructors differ only in whether video100 and video300 are supplied. Fields are public and
 * are read directly, for example by the media resolving task.
 */
package com.prilavex.peiyin.Room.Course;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class PlayMediaInfo implements Serializable{
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed version so that serialized instances keep matching while this class's fields stay
     * compatible; the static patch redirect is not serialized.
     */
    private static final long serialVersionUID = 1L;
	public String video;
	public String video100;
	public String video300;
	public String video_local;
    public String subtitle_en;
    public String subtitle_en_local;
    public String cover;
    /**
     * Neither constructor sets this, so it stays 0 until a caller assigns it, and it is also left
     * out of toString.
     */
    public long courseId;
    public boolean isShowSrt;
    
	public PlayMediaInfo(boolean isShowSrt,String video, String video_local,
			String subtitle_en,String subtitle_en_local, String cover, String video100, String video300) {
		super();
		this.video = video;
		this.video100 = video100;
		this.video300 = video300;
		this.video_local = video_local;
		this.subtitle_en = subtitle_en;
		this.subtitle_en_local = subtitle_en_local;
		this.cover = cover;
        this.isShowSrt = isShowSrt;
	}

	
	
	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18433,
				new Class[0], String.class);
		if(proxyResult.isSupported){
			return (String) proxyResult.result;
		}
		// Example with only video "v" set and isShowSrt false:
		// "[video:v][video100:null][video300:null][video_local:null][subtitle_en:null][subtitle_en_local:null][cover:null][isShowSrt:false]".
		return "[video:" + video + "][video100:" + video100 + "][video300:" + video300 +
				"][video_local:" + video_local + "][subtitle_en:" + subtitle_en + 
				"][subtitle_en_local:" + subtitle_en_local + "][cover:" + cover + "]" + 
				"[isShowSrt:" + isShowSrt + "]";
	}



	/**
	 * Leaves video100 and video300 null, which toString shows as "null".
	 */
	public PlayMediaInfo(boolean isShowSrt,String video, String video_local,
			String subtitle_en, String subtitle_en_local, String cover) {
		super();
		this.video = video;
		this.video_local = video_local;
		this.subtitle_en = subtitle_en;
		this.subtitle_en_local = subtitle_en_local;
		this.cover = cover;
        this.isShowSrt = isShowSrt;
	}

}
