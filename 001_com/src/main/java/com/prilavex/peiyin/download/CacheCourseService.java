/*
 * Downloads a course's files as a chain from a started service: first the video, then the audio,
 * then the English subtitle, each saved to its own file under BASE_DIR. onStartCommand asks
 * DownloadQueueManager for the single download slot. If it gets the slot, a Download object links
 * three MyRequestCallBack objects and starts the video. Each successful step starts the next file
 * through the shared httpUtils. The one Course object carries the progress, sizes, state and
 * message, and every change is broadcast. A failure or the final success saves the course, frees
 * the slot and calls downloadNext to start the oldest waiting course.
 */
package com.prilavex.peiyin.download;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FileUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.net.entity.PrivateVideoInfo;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Date;

/**
 * 缓存课程
 */
public class CacheCourseService extends Service {
	/**
	 * Files are stored flat in this directory, each named by FileUtils.getFileNameFromUrl from its
	 * URL.
	 */
	public static final String BASE_DIR = Constants.APP_COURSE_DOWNLOAD_DIR + File.separator;
	
	/**
	 * One client serves every step of every chain, because each callback starts the next file
	 * through it.
	 */
	private HttpUtils httpUtils = new HttpUtils(5000);
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
		super.onCreate();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			final Course course = (Course) intent.getSerializableExtra("course");
			
			// When the slot is taken, this call puts the course in the waiting queue instead
			// (state 3, broadcast), and downloadNext starts it later.
			if (DownloadQueueManager.addCourseToDownloadQueue(course)) {
				// 下载
				new Download(course).startDownload();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 如果队列中有等待下载任务，开始下载一个
	 */
	private void downloadNext() {
		// Callers free the slot first, so the add below succeeds. The waiting entry is removed
		// only after that, and the removal sets state 0 until the first onLoading sets 2.
		final Course willdownhelper = DownloadQueueManager.getFirstCourseFromWillDownloadQueue();
		if (willdownhelper != null) {
			DownloadQueueManager.addCourseToDownloadQueue(willdownhelper);
			DownloadQueueManager.removeCourseFromWillDownloadQueue(willdownhelper);
			
			// 开始下载
			new Download(willdownhelper).startDownload();
		}
	}
	
	private void sendBroadCast(final Course course) {
		BroadCastReceiverUtil.sendBroadcast(this, "com.welvonor.peiyin.download", "Course", course);
	}
	
	/**
	 * One instance per file in the chain. url and target name the next file to fetch, and callback
	 * handles that next file, so a null callback marks the last step.
	 */
	public class MyRequestCallBack extends RequestCallBack<File> {
		private int currentProgress;

		private String url;
		private String type;
		private String target;		// 存放目标
		private Course course;
		private RequestCallBack<File> callback;
		private long currentSize;
		private long totalSize;

		public MyRequestCallBack(Course course, String type, String url, String target, RequestCallBack<File> callback) {
			this.callback = callback;
			this.target = target;
			this.url = url;
			this.type = type;
			this.course = course;
		}

		@Override
		public void onFailure(HttpException exception, String msg) {
			DownloadQueueManager.removeCourseFromDownloadQueue(course);
			downloadNext();
			
			course.download_size += currentSize;
			course.download_msg = type + CacheCourseService.this.getResources().getString(R.string.text_download_failed);
			course.download_state = 0L;

			saveDownloadState(course);
			sendBroadCast(course);
		}

		@Override
		public void onLoading(long total, long current, boolean isUploading) {
			totalSize = total;
			
			course.download_state = 2L;
			// course.currentSize sums the sizes of the files already finished, so download_size
			// counts the whole chain. After a 3000-byte video, 500 bytes of audio give 3500.
			course.download_size = course.currentSize + current;

			// For 512 of 2048 bytes this gives 25.
			final int progress = (int) (100.0 * current / total);
			course.download_msg = CacheCourseService.this.getResources().getString(R.string.text_download) + type 
					+ CacheCourseService.this.getResources().getString(R.string.text_download_file) + progress + CacheCourseService.this.getResources().getString(R.string.text_download_percent);
			
			// Video and audio progress go to separate fields; the captions step updates neither.
			if (CacheCourseService.this.getResources().getString(R.string.text_download_video).equals(type)) {
				course.progress = progress;
			} else if (CacheCourseService.this.getResources().getString(R.string.text_download_audio).equals(type)) {
				course.secondProgress = progress;
			}

			// Broadcasts only when the whole percent changes (or while it is 0), so each file
			// sends about one broadcast per percent rather than one per chunk.
			if (progress != currentProgress || progress == 0) {
				currentProgress = progress;
				
				sendBroadCast(course);
			}
		}

		@Override
		public void onSuccess(ResponseInfo<File> response) {
			// totalSize is the total from the latest onLoading, so the finished file's size is
			// added before the next step measures its progress.
			course.currentSize += totalSize;
			
			if (callback != null) {
				if (type != null && type.equals(CacheCourseService.this.getResources().getString(R.string.text_download_video))) {
					IShowDubbingApplication.getInstance().youmengEvent("event_id_dubbging_art_download");
				}
				
				httpUtils.download(url, target, callback);
			} else {   // 最后一次下载成功
				// State 1 is set before the completion broadcast; the message and create_time are
				// filled in afterwards, and the general broadcast below carries them.
				course.download_state = 1L;
				
				BroadCastReceiverUtil.sendBroadcast(CacheCourseService.this, "CACHE_DOWNLOAD_COMPLETE", "Course", course);
				course.download_msg = CacheCourseService.this.getResources().getString(R.string.text_download_succeed);
				course.create_time = DateFormatUtil.formatDateTime(new Date());
				saveDownloadState(course);
				
				DownloadQueueManager.removeCourseFromDownloadQueue(course);
				downloadNext();
			}
			
			sendBroadCast(course);
		}
		
		/**
		 * A DbException is only printed; the in-memory course and the broadcast go ahead anyway.
		 */
		private void saveDownloadState(final Course course) {
			try {
				DataBaseHelper.getInstance().saveOrUpdateCourse(course);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
	
	private class Download {
		private Course course;
		
		private RequestCallBack<File> videoCallback;
		private RequestCallBack<File> subCallback;
		private RequestCallBack<File> audioCallback;
		private long total;
		
		private Download(final Course tempCourse) {
			this.course = tempCourse;
			
			// Built last-to-first so that each callback can hold the next one. On success, video
			// fetches course.audio, audio fetches course.subtitle_en, and captions, which has no
			// next callback, finishes the course.
			subCallback = new MyRequestCallBack(course, getResources().getString(R.string.text_download_captions), null, null, null);
			audioCallback = new MyRequestCallBack(course, getResources().getString(R.string.text_download_audio), course.subtitle_en, BASE_DIR + FileUtils.getFileNameFromUrl(course.subtitle_en), subCallback);
			videoCallback = new MyRequestCallBack(course, getResources().getString(R.string.text_download_video), course.audio, BASE_DIR + FileUtils.getFileNameFromUrl(course.audio), audioCallback);
		}
		
		public void startDownload() {
			// 获取私密视频下载地址
			if (!course.video.contains("http://") && !course.video.contains("https://")) {
				new AsyncTask<Void, Integer, String>() {
					@Override
					protected String doInBackground(Void... params) {
						final PrivateVideoInfo info = NetInterface.getInstance().getPrivateVideo(course.id);
						return info == null ? null : info.video_url;
					}
					
					@Override
					protected void onPostExecute(String result) {
						super.onPostExecute(result);
						
						// If the lookup gives no address, the course is marked failed and the
						// download slot is freed.
						if (result == null || result.length() == 0) {
							videoCallback.onFailure(null, null);
							return;
						}
						httpUtils.download(result, BASE_DIR + FileUtils.getFileNameFromUrl(result), videoCallback);
					}
					
				}.execute();
			} else {
				httpUtils.download(course.video, BASE_DIR + FileUtils.getFileNameFromUrl(course.video), videoCallback);
			}
		}
	}
}
