/*
 * Starts a course by asking the DownLoadControl singleton to fetch the course package, with a wait
 * dialog shown meanwhile. The zip and unzip paths are then stored on the CourseInfo from the
 * listener callbacks. The presenter registers itself as a listener when constructed and
 * unregisters in onDestroy. Each callback ignores events whose URL and, where given, lesson id do
 * not match the current course, so callbacks for other downloads are ignored. isLoading blocks a
 * second start while one is pending, and courseInfo is the state that all callbacks check against.
 */
package com.prilavex.peiyin.me.course;

import android.app.Activity;
import android.text.TextUtils;

import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.log.AppLog;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Dub.WaitDialog;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BasePresenter;
import com.prilavex.peiyin.justalk.mtc.DownLoadControl;
import com.prilavex.peiyin.justalk.mtc.IDownLoadListener;
import com.lidroid.xutils.exception.HttpException;

import java.io.File;

public class CoursePresenter extends BasePresenter implements IDownLoadListener{
	private static final  String TAG = "CoursePresenter";
	
	private boolean ifFileLoaded;
    private Activity activity;
    private WaitDialog waitDialog;
    public static final String STARTCOURSE = "startCourse";
	public boolean isLoading;
	private CourseInfo courseInfo;
	public CoursePresenter(Activity activity){
		this.activity = activity;
		DownLoadControl.getInstance().addListener(this);
	}
	
	/**
	 * Returns silently unless info is non-null, its state is 1, the network check passes and no
	 * start is already pending.
	 */
	public void startClass(CourseInfo info){
		if(null == info){
			return;
		}
		boolean isDown = info.state == 1;
		if(!isDown){
			return;
		}
		if(!NetworkUtils.isNetworkAvailable(activity, true)){
			return;
		}
		if (isLoading) {
			return;
		}
        // Must be set before download is called, because every callback matches its URL and lesson
        // id against this object.
        courseInfo = info;
        isLoading =true;
		showProgressDialog();
        YouMengEvent.trackSimpleEvent("course_startclass");
        DownLoadControl.getInstance().download(info, STARTCOURSE);
	}
	
	private void showProgressDialog() {
		// Created lazily; dismissProgressDialog nulls it, so the next show builds a fresh dialog.
		if (waitDialog == null) {
			  waitDialog = new WaitDialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
		}
		waitDialog.show();
	}
	private void dismissProgressDialog(){
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters so the singleton stops calling into this presenter and its activity after
		// destruction.
		DownLoadControl.getInstance().removeListener(this);
		dismissProgressDialog();
	}


	@Override
	public void onSuccess(String download_url, int lesson_id, File resultFile) {
		AppLog.a(TAG, "onSuccess,url:" + download_url);
		// A match needs the same lesson_id, a URL equal to file_path, and an existing result file.
		// On a mismatch isLoading stays true. On success the dialog stays open until the unzip
		// callback arrives.
		if (courseInfo == null || resultFile == null || lesson_id != courseInfo.lesson_id
				|| TextUtils.isEmpty(courseInfo.file_path) || !courseInfo.file_path.equals(download_url) || !resultFile.exists()) {
			AppLog.a(TAG, "onSuccess,param error.");
			return;
		}
		isLoading = false;
		courseInfo.mZipUrl = resultFile.getAbsolutePath();
		AppLog.a(TAG, "onSuccess, mCallCourse.zipUrl:" + courseInfo.mZipUrl);
	}

	/**
	 * Does only the match check and logs mismatches; no progress is shown.
	 */
	@Override
	public void onLoading(String url, long total, long current,
			boolean isUploading) {
		if (courseInfo == null || TextUtils.isEmpty(courseInfo.file_path)
				|| !courseInfo.file_path.equals(url)) {
			AppLog.a(TAG, "onLoading,param error.");
			return;
		}
	}

	@Override
	public void onFailure(String downloadUrl, int lessonId, final HttpException exception,
			String strMsg) {
		// Dismissed before the match check, so a failure reported for any download closes the
		// dialog.
		dismissProgressDialog();
		if (courseInfo == null || lessonId != courseInfo.lesson_id
				|| TextUtils.isEmpty(courseInfo.file_path) || !courseInfo.file_path.equals(downloadUrl)) {
			AppLog.a(TAG, "onFailure,param error.");
			return;
		}
		isLoading = false;
		// Clearing courseInfo makes any later callback for this download fail the match check.
		courseInfo = null;
		if (exception != null) {
			// runOnUiThread shows the toast on the activity's UI thread, whichever thread delivers
			// the callback.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String err = exception.getMessage();
					// A message containing "ENOSPC" is replaced by the localized
					// download_fail_no_space text; any other message is shown as is.
					if (!TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("ENOSPC")) {
						err = activity.getString(R.string.download_fail_no_space);
					}
					ToastUtils.show(activity, err);
				}
			});
		}
	}

	@Override
	public void upZipSuccess(String downloadUrl, int lessonId, String unZipUrl, String picUrlPath) {
		// The dialog closes before the match check, just as in onFailure.
		dismissProgressDialog();
		if (courseInfo == null || lessonId != courseInfo.lesson_id
				|| TextUtils.isEmpty(courseInfo.file_path) || !courseInfo.file_path.equals(downloadUrl)) {
			AppLog.a(TAG, "upZipSuccess,param error.");
			return;
		}
		AppLog.a(TAG, "upZipSuccess,courseInfo:"+courseInfo);
		courseInfo.mFileUrl = unZipUrl;
		ifFileLoaded=true;
	}

	@Override
	public void upZipFialed(String downloadUrl, int lessonId, File zipFile, final String message) {
		    dismissProgressDialog();
			if (courseInfo == null || lessonId != courseInfo.lesson_id
					|| TextUtils.isEmpty(courseInfo.file_path) || !courseInfo.file_path.equals(downloadUrl)) {
				AppLog.a(TAG, "upZipFialed,param error.");
				return;
			}

			AppLog.a(TAG, "upZipFialed..");
			courseInfo = null;
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// A message containing "ENOSPC" is shown as is; an empty or any other message
					// shows the zip_fail_no_space string.
					if (!TextUtils.isEmpty(message) && message.contains("ENOSPC")) {
						ToastUtils.show(activity, message);
					} else {
						ToastUtils.show(activity, activity.getString(R.string.zip_fail_no_space));
					}
				}
			});
	}

}
