/*
 * Previews a course video on a SurfaceView, with a seek bar, elapsed and total time labels and
 * tap-to-pause. The course comes from the intent, either as the object itself or as an id that
 * GetCourseTask loads; it then calls OnLoadFinished, which runs initView. initView wires the
 * listeners and starts an async prepare. onPrepared sets initPlayerSuccess, starts a 500 ms timer
 * that posts positions through mHandle, and may auto-start playback. startPlayer needs both a
 * prepared player and a valid surface, so both onPrepared and surfaceCreated try to start it, and
 * whichever comes second succeeds.
 */
package com.prilavex.peiyin.group.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.Room.Course.CourseActivity;
import com.prilavex.peiyin.Room.Course.MediaAsyncTask;
import com.prilavex.peiyin.Room.Course.MediaEnity;
import com.prilavex.peiyin.Room.Course.PlayMediaInfo;
import com.prilavex.peiyin.baseclass.BaseFragmentActivity;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.task.GetCourseTask;
import com.prilavex.peiyin.task.OnLoadFinishListener;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_video_preview)
public class TaskVideoPreViewActivity extends BaseFragmentActivity implements OnLoadFinishListener, View.OnClickListener, MediaAsyncTask.ITaskResult, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {
	private static final String COURSE = "course";
	private static final String COURSE_ID = "course_id";
	private static final String IS_LOCAL = "is_local";
	// 是否全屏
	private boolean isWhole = false;
	@InjectView(R.id.title)
	private TextView tvTitle;
	@InjectView(R.id.sb_player)
	private SeekBar sbPlayer;
	@InjectView(R.id.player_btn)
	private ImageButton ibPlay;
	@InjectView(R.id.btn_whole_screen)
	private Button btnWholeScreen;
	@InjectView(R.id.cover)
	private ImageView ivCover;
	@InjectView(R.id.begin_time_tv)
	private TextView mBeginTimeTv;
	@InjectView(R.id.end_time_tv)
	private TextView mEndTimeTv;
	private BaseFragmentActivity context;

	/**
	 * Becomes true only in onPrepared and is cleared in onDestroy; startPlayer and the surface
	 * callbacks check it before touching the player.
	 */
	private boolean initPlayerSuccess;

	/**
	 * Kept by the surface callbacks so that startPlayer refuses to attach a surface that is gone.
	 */
	private boolean hasDestoryedSurface;
	@InjectView(R.id.play_control_ryt)
	private LinearLayout rlControl;
	private Timer mTimer;
	private TimerTask mTimerTask;
	private Course course;
	private boolean isLocal;

	@InjectView(R.id.surfaceView)
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private MediaPlayer mMediaPlayer;
	/**
	 * Playback position in milliseconds, the same unit as the seek bar; the timer and the seek bar
	 * write it, and startPlayer seeks to it.
	 */
	private int mPlayerPos;
	protected static final int MSG_UPDATA_PLAYER = 1;
	private MediaEnity mMediaEnity;
	/**
	 * Stays false until the first onPause, so onResume starts MediaAsyncTask only on the first
	 * resume.
	 */
	private boolean bOnPause = false;

	public static Intent createIntent(Context context, Course course){
		Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
		return intent.putExtra(COURSE, course);
	}

	public static Intent createIntent(Context context, long courseId){
		Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
		return intent.putExtra(COURSE_ID, courseId);
	}

	public static Intent createIntent(Context context, Course course, boolean isLocal){
		Intent intent = new Intent(context, TaskVideoPreViewActivity.class);
		return intent.putExtra(COURSE, course).putExtra(IS_LOCAL, isLocal);
	}

	private boolean isDestory;
	@Override
	public void onDestroy() {
		// The timer is cancelled before the player is released, so no timer task is left to query
		// a player being torn down.
		bOnPause = false;
		isDestory = true;
		initPlayerSuccess = false;
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		super.onDestroy();
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		bOnPause = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(!bOnPause) {
			if(course != null){
				new MediaAsyncTask(context, this, getPlayMediaInfo(), false).execute(new Void[0]);
			}
		}
	}

	private PlayMediaInfo getPlayMediaInfo() {
		PlayMediaInfo info ;
		// Local courses pass file paths derived from the video and subtitle URLs; remote courses
		// pass the URLs and leave the local slots null.
		if(isLocal){
			info = new PlayMediaInfo(true, null, CourseActivity.getLocalFilePathFromUrl(course.video), null, CourseActivity.getLocalFilePathFromUrl(course.subtitle_en), course.pic);
		}else{
			info = new PlayMediaInfo(true, course.video, null, course.subtitle_en, null, course.pic);
		}
		info.courseId = course.id;
		return info;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		initParams();
		initView();
		getSwipeBackLayout().setEnableGesture(false);
	}

	protected void initParams() {
		course = (Course) getIntent().getSerializableExtra(COURSE);
		isLocal = getIntent().getBooleanExtra(IS_LOCAL, false);
		// getLongExtra falls back to 0, so an id of 0 counts as "no course given" and only a toast
		// is shown.
		if(course == null) {
			long courseId = getIntent().getLongExtra(COURSE_ID, 0);
			if(courseId != 0){
				GetCourseTask getCourseTask = new GetCourseTask(context, this, courseId);
				getCourseTask.execute();
			}else {
				ToastUtils.show(context, R.string.toast_find_video_error);
			}
		}
	}

	protected void initView() {
		if(course != null) {
			int[] resIds = new int[]{R.id.back, R.id.delect};
			AppUtils.setViewsOnclickListener(resIds, context, this);
			tvTitle.setText(course.title);
			// A failure while resizing the container is only printed; the preview still continues
			// with its default height.
			try {
				setPlayerContainerLayout();
			} catch (Exception e) {
				e.printStackTrace();
			}
			ImageLoadHelper.getImageLoader().loadImage(this, ivCover, course.pic);
			// The no-argument initPlayer sets the surface and seek bar listeners; the
			// single-argument one prepares MediaPlayer.
			initPlayer();
			initPlayer(course.video);
			if(isLocal){
				findViewById(R.id.delect).setVisibility(View.GONE);
			}
			btnWholeScreen.setOnClickListener(this);
		}
	}

	private void initPlayer(){
		mSurfaceView.setOnClickListener(this);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				hasDestoryedSurface = true;
				if (initPlayerSuccess) {
					pausePlayer();
				}
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				hasDestoryedSurface = false;
				if (initPlayerSuccess) {
					startPlayer();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
									   int width, int height) {

			}
		});
		sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
					throws IllegalStateException {
				// While paused, the released position is stored and startPlayer seeks to it after
				// starting. If the surface is not ready, the position is kept for the next start.
				if (mMediaPlayer != null) {
					if (!mMediaPlayer.isPlaying()) {
						mPlayerPos = seekBar.getProgress();
						startPlayer();
					} else
						mMediaPlayer.seekTo(seekBar.getProgress());
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {

			}
		});
	}

	/**
	 * Returns true once prepareAsync has been called. Any setup exception, or a null path, returns
	 * false and leaves initPlayerSuccess false.
	 */
	private boolean initPlayer(String videoPath) {
		boolean init = false;
		if (mMediaPlayer == null) {
			mMediaPlayer = new MediaPlayer();
		}
		// For local courses the local file path derived from course.video overrides the argument.
		if(isLocal && course != null){
			videoPath = CourseActivity.getLocalFilePathFromUrl(course.video);
		}
		if (videoPath != null) {
			try {
				mMediaPlayer.reset();
				mMediaPlayer.setOnCompletionListener(this);
				mMediaPlayer.setOnPreparedListener(this);
				mMediaPlayer.setDataSource(videoPath);
				// Preparation runs asynchronously; onPrepared fires when it completes.
				mMediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return init;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				return init;
			} catch (IOException e) {
				e.printStackTrace();
				return init;
			}
			init = true;
		}
		return init;
	}

	public void startPlayer() {
		// All four conditions are needed: a prepared player and a live, valid surface. Otherwise
		// nothing happens and the controls stay as they are.
		if (initPlayerSuccess && !hasDestoryedSurface && mSurfaceHolder.getSurface()!=null && mSurfaceHolder.getSurface().isValid()) {
			mMediaPlayer.setDisplay(mSurfaceHolder);
			mMediaPlayer.start();
			// The seek comes after start, so a resume returns to the last position kept by the
			// timer or the seek bar.
			mMediaPlayer.seekTo(mPlayerPos);
			ibPlay.setVisibility(View.GONE);
			rlControl.setVisibility(View.GONE);
		}
	}

	public void pausePlayer() {
		if (mMediaPlayer != null) {
			mMediaPlayer.pause();
			ibPlay.setVisibility(View.VISIBLE);
			rlControl.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void OnLoadFinished(String taskName, Object result) {
		// A null result leaves course null, so the screen stays without a video or listeners.
		if(result != null) {
			course = (Course) result;
			initView();
		}
	}
	private void setPlayerContainerLayout() {
		View playerContainer = findViewById(R.id.container);
		FrameLayout.LayoutParams playercontainerParams = (FrameLayout.LayoutParams) playerContainer.getLayoutParams();
		// Keeps a 464:260 aspect ratio against the screen width; for example, a width of 1080
		// gives 1080*260/464 = 605 after integer division.
		playercontainerParams.height = IShowDubbingApplication.getInstance().getScreenWidth() * 260 / 464;
		playerContainer.setLayoutParams(playercontainerParams);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.surfaceView:
				if (mMediaPlayer != null) {
					if (mMediaPlayer.isPlaying())
						pausePlayer();
					else
						startPlayer();
				}
				break;
			case R.id.back:
				finish();
				break;
			// Returns RESULT_OK to the caller; this button is hidden for local courses.
			case R.id.delect:
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

	@Override
	public void onSuccess(MediaEnity mediaEnity) {
		// A result that arrives after onDestroy is dropped.
		if(!isDestory) {
			mMediaEnity = mediaEnity;
		}
	}


	@Override
	public void onException(Exception e) {

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (mMediaPlayer != null) {
			// Set only once preparation completes; until then startPlayer does nothing.
			initPlayerSuccess = true;
			mMediaPlayer.setLooping(true);
			// The duration is in milliseconds, and so is the seek bar's max, so progress values
			// can go straight into seekTo.
			int totalSec = mMediaPlayer.getDuration();
			sbPlayer.setMax(totalSec);
			mEndTimeTv.setText(getHHMMSS(totalSec));
			startTimer();
			// 处于WiFi或未开启“仅WiFi下自动播放”时自动播放
			if (AppUtils.checkIfInWifi(context) || CacheUtils.getInt(context, "file_setting", "key_auto_play_in_wifi", 0) != 1) {
				if(course != null) {
					IShowDubbingApplication.getInstance().youmengEvent("event_id_source_play");
				}
				ivCover.setVisibility(View.GONE);
				startPlayer();
			}
		}
	}
	
	private void updataPlayer(int secPos){
		sbPlayer.setProgress(secPos);
		mBeginTimeTv.setText(getHHMMSS(mPlayerPos));
	}
	
	private void sendMessage(int msgCode, int param) {
		if (mHandle != null) {
			Message msg = new Message();
			msg.what = msgCode;
			msg.arg1 = param;
			// Queued at the front, so position updates are not delayed behind other pending
			// messages.
			mHandle.sendMessageAtFrontOfQueue(msg);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_UPDATA_PLAYER:
					updataPlayer(msg.arg1);
					break;
				default:
					break;
			}
		}
	};
	
	private void startTimer() {
		// The Timer is reused if it exists; each call schedules one more task on it.
		if(mTimer == null)
			mTimer = new Timer();
		mTimerTask = new TimerTask() {

			@Override
			public void run() {
				if (mMediaPlayer != null) {
					if (mMediaPlayer.isPlaying()) {
						mPlayerPos = mMediaPlayer.getCurrentPosition();
						sendMessage(MSG_UPDATA_PLAYER, mPlayerPos);
					}
				}
			}
		};
		// Runs immediately, then every 500 ms; it reports only while the player is playing.
		mTimer.schedule(mTimerTask, 0, 50*10);
	}

	/**
	 * Formats milliseconds, truncating to whole seconds. 125500 gives minute 2 and second 5, so
	 * "02:05". An exact whole minute takes the unpadded branch, so 120000 gives "0:2:00", and
	 * 3600000 gives "1:00:00". Anything over 24 hours becomes "00:00:00".
	 */
	private String getHHMMSS(int i){
		String result = "";
		if(i > 1000 * 3600 * 24){
			result = "00:00:00";
		}else {
			int hour = i / (1000 * 3600);
			i = i % (1000 * 3600);
			if(i ==0){
				result = hour + ":00:00";
			}else {
				int minute = i / (1000 * 60);
				i = i % (1000 * 60);
				if(i == 0){
					result = hour + ":" + minute + ":00";
				}else {
					int second = i / 1000;
					if(hour == 0){
						result = formatTime(minute) + ":" + formatTime(second);
					}else {
						result = formatTime(hour) + ":" + formatTime(minute) + ":" + formatTime(second);
					}
				}
			}

		}
		return result;
	}

	private String formatTime(long time){
		// Pads single digits with a leading zero, so 5 becomes "05" and 12 stays "12".
		return time > 9 ? "" + time : "0" + time;
	}
}
