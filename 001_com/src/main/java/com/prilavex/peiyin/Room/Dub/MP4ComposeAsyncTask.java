/*
 * Merges a video file with a separate audio track into an MP4 on a background thread using the
 * shared Mp4Manager. doInBackground checks the paths, makes sure the output file exists and runs
 * the merge. onPostExecute then tells the MediaCtrl whether the merge succeeded, passing the
 * output path in either case.
 */
package com.prilavex.peiyin.Room.Dub;

import android.os.AsyncTask;

import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.prilavex.peiyin.Room.Dub.ctrl.MediaCtrl;
import com.prilavex.peiyin.view.CLog;

import java.io.File;
import java.io.IOException;

public class MP4ComposeAsyncTask extends AsyncTask<Void, Integer, Boolean> {
	private static final String TAG = "MP4ComposeAsyncTask";
	private String orgVideoFile,orgAudioFile,mMp4FilePath;
	private Mp4Manager mMp4Manager;
	private MediaCtrl mediaCtrl;

	public MP4ComposeAsyncTask(MediaCtrl mediaCtrl,String videoFile,String audioFile,String mp4FilePath) {
		orgVideoFile = videoFile; 
		orgAudioFile = audioFile;
		mMp4FilePath = mp4FilePath;
		mMp4Manager = Mp4Manager.getInstance();
		this.mediaCtrl = mediaCtrl;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean b = false;
		// A missing or empty input path stops the task before the file system is touched; every
		// false result leads to the failure message in onPostExecute.
		if(null == orgVideoFile || orgVideoFile.isEmpty()){
			CLog.d(TAG, "doInBackground orgVideoFile == null");
			return b;
		}
		if(null == orgAudioFile||orgAudioFile.isEmpty()){
			CLog.d(TAG, "doInBackground orgAudioFile == null");
			return b;
		}
	
		if(null == mMp4FilePath){
			return b;
		}
		// An empty output file is created if it does not already exist; if creation fails, the
		// merge is never attempted.
		File file = new File(mMp4FilePath);
		if(!file.exists()){
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return b;
			}
		}
		CLog.d(TAG, "doInBackground orgVideoFile:"+orgVideoFile);
		CLog.d(TAG, "doInBackground orgAudioFile:"+orgAudioFile);
		CLog.d(TAG, "doInBackground mMp4FilePath:"+mMp4FilePath);
		// Any Throwable thrown by the merge, errors included, becomes a false result, so the
		// controller still hears about the failure.
		try {
			boolean bRet = mMp4Manager.MergeMp4Audio(orgVideoFile , orgAudioFile, mMp4FilePath);
			if(!bRet){
				return false;
			}
		} catch (Throwable e) {
			return false;
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if(result){
			// 11: compose finished
			mediaCtrl.sendMessage(11, 0, 0, mMp4FilePath);
		}else{
			// 12: compose failed
			mediaCtrl.sendMessage(12, 0, 0, mMp4FilePath);
		}
	}
}
