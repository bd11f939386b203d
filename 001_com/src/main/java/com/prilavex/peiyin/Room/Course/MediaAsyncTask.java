/*
 * Resolves which video path to play for a PlayMediaInfo on a background AsyncTask and delivers the
 * resulting MediaEnity to a callback. doInBackground hands the work to buildMediaEntity, which
 * picks the video source and may call NetInterface. onPostExecute passes the entity to
 * deliverResult, which forwards it to ITaskResult. The offline flag fixed at construction decides
 * whether a remote URL may be used.
 */
package com.prilavex.peiyin.Room.Course;

import android.app.Activity;
import android.os.AsyncTask;

import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.PrivateVideoInfo;
import com.prilavex.peiyin.view.CLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MediaAsyncTask extends AsyncTask{
	// Robust hot-patch redirect
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Optional; when null the resolved entity is dropped after execution.
	 */
	private ITaskResult callback;

	private PlayMediaInfo mediaInfo;
	/**
	 * When true, a remote http or https video is never used as the video path.
	 */
	private boolean offline;
	public MediaAsyncTask(Activity activity,ITaskResult callback,PlayMediaInfo mediaInfo,boolean offline){
		this.callback = callback;
		this.offline = offline;
		this.mediaInfo = mediaInfo;
	}

	@Override
	public Object doInBackground(Object[] params) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18431,
				new Class[]{Object[].class}, Object.class);
		if(proxyResult.isSupported){
			return proxyResult.result;
		}
		// The cast requires execute to be called with a Void array (execute(new Void[0])); with no
		// argument the raw varargs make an Object[] and the cast throws ClassCastException.
		return buildMediaEntity((Void[])params);
	}

	public MediaEnity buildMediaEntity(Void... params) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 18428,
				new Class[]{Void[].class}, MediaEnity.class);
		if(proxyResult.isSupported){
			return (MediaEnity) proxyResult.result;
		}
		PlayMediaInfo info = mediaInfo;
		// Without info the task returns null, and the callback later receives null rather than an
		// entity.
		if(info == null){
			CLog.logVerbose("MediaAsyncTask","doInBackground info == null");
			return null;
		}
		// A null video is only logged; the branches below still try a local path or a private
		// video lookup.
		if(info.video == null){
			CLog.logVerbose("MediaAsyncTask","doInBackground info.video == null");
		}
		CLog.logVerbose("MediaAsyncTask", "doInBackground info:" + mediaInfo.toString());
		MediaEnity mediaEnity = new MediaEnity();
		// The local subtitle path is copied whatever the video branch below decides, even when it
		// is null.
		mediaEnity.setSrtPath(mediaInfo.subtitle_en_local);
		if(null != info.video_local){
			mediaEnity.setVideoPath(info.video_local);
		}else if(null == info.video){
			// A blocking network call made on the background thread; a null reply leaves videoPath
			// unset.
			PrivateVideoInfo privateVideoInfo = NetInterface.getInstance().getPrivateVideo(mediaInfo.courseId);
			if(null != privateVideoInfo){
				mediaEnity.setVideoPath(privateVideoInfo.video_url);
			}
		} else if(info.video.contains("http://") || mediaInfo.video.contains("https://")){
			if(!this.offline) {
				mediaEnity.setVideoPath(mediaInfo.video);
			}
		}
		
		CLog.logVerbose("MediaAsyncTask", "doInBackground mediaEnity:" + mediaEnity.toString());
		return mediaEnity;
	}

	@Override
	public void onPostExecute(Object result) {
		if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18430,
				new Class[]{Object.class}, void.class).isSupported){
			return;
		}
		// Runs after doInBackground, so result is the MediaEnity (or null) built there.
		deliverResult((MediaEnity) result);
	}
	public void deliverResult(MediaEnity result) {
		if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 18429,
				new Class[]{MediaEnity.class}, void.class).isSupported){
			return;
		}
		super.onPostExecute(result);
		if(null != callback){
			callback.onResult(result);
		}
	}
	/**
	 * Receives the resolved entity; implementations must accept null.
	 */
	public interface ITaskResult{
		void onResult(MediaEnity mediaEnity);
	}
}
