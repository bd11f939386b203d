/*
 * Holds the views of the call screen's top bar and switches their visibility and enabled state for
 * each call stage. bindViews must run first, after the activity's layout has been set, because
 * setMode and setCourseCoverVisible use the view fields directly. CALLING_VIDEO, ON_CALL_AUDIO and
 * ON_CALL_VIDEO change only some of the views, so any view they leave alone keeps the state set by
 * the earlier mode.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.app.Activity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavex.peiyin.R;

public class CallTopLayControl  {
	
	/** 剩余时间 */
	public TextView remainTimeView;
	/** 切换摄像头 */
	public ImageView switchCameraButton;
	/** 播放课程 */
	public ImageView courseButton;
	public ImageView courseCover;
	/** 通话时间 */
	public Chronometer callTimer;
	/** 顶部栏View */
	public RelativeLayout topLayout;
	
	/** 视频聊天所使用到的顶部控件 */
	public RelativeLayout videoStateLayout;
	public TextView videoTimeView;
	public ImageView videoSignalView;
	public TextView peerNicknameView;
	public TextView courseTitleView;
	public TextView endTitleView;
	
	private Activity activity;

	/**
	 * Package-private, so only classes in this package can create it; the activity is kept so that
	 * bindViews can look up views later.
	 */
	CallTopLayControl(Activity activity) {
		this.activity = activity;
	}
	
	public void bindViews() {
		// Every other view is looked up inside this layout, so it must exist in the activity's
		// content or the lookups below fail.
		topLayout = (RelativeLayout) activity.findViewById(R.id.call_top_lay);
		topLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
		remainTimeView = (TextView) topLayout.findViewById(R.id.call_remain_time);
		switchCameraButton = (ImageView) topLayout.findViewById(R.id.call_switch_camera_btn);
		courseButton = (ImageView) topLayout.findViewById(R.id.course_btn);
		courseCover = (ImageView) topLayout.findViewById(R.id.icon_cover_course);
		callTimer = (Chronometer) topLayout.findViewById(R.id.calling_title_with_time);
		videoStateLayout = (RelativeLayout) topLayout.findViewById(R.id.on_call_video_state_layout);
		videoTimeView = (TextView) topLayout.findViewById(R.id.on_call_video_time);
		videoSignalView = (ImageView) topLayout.findViewById(R.id.on_call_video_signal);
		peerNicknameView = (TextView) topLayout.findViewById(R.id.on_call_video_peer_nickname);
		courseTitleView = (TextView) topLayout.findViewById(R.id.on_call_video_course_title);
		endTitleView = (TextView) topLayout.findViewById(R.id.end_call_title);
	}
	
	/**
	 * Each case sets only the views listed under it; switchCameraButton is enabled only in the two
	 * video modes.
	 */
	public void setMode(MODE mode) {
		switch (mode) {
		// Audio dialing is the fullest reset: it shows the bar and timer, shows the camera button
		// disabled, and hides the course, remaining-time, video-state and title views.
		case CALLING_AUDIO:
			topLayout.setVisibility(View.VISIBLE);
			topLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			callTimer.setVisibility(View.VISIBLE);
			switchCameraButton.setVisibility(View.VISIBLE);
			switchCameraButton.setEnabled(false);
			courseButton.setVisibility(View.GONE);
			remainTimeView.setVisibility(View.GONE);
			videoStateLayout.setVisibility(View.GONE);
			courseTitleView.setVisibility(View.GONE);
			peerNicknameView.setVisibility(View.GONE);
			endTitleView.setVisibility(View.GONE);
			break;
		case CALLING_VIDEO:
			// Only the background and the camera button change here, so this mode relies on an
			// earlier mode, usually CALLING_AUDIO, for the visibility of the other views.
			topLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			switchCameraButton.setEnabled(true);
			break;
		case ON_CALL_AUDIO:
			topLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			// topLayout's visibility and the course and remaining-time views are left as they were
			// set by the previous mode.
			callTimer.setVisibility(View.GONE);
			videoStateLayout.setVisibility(View.GONE);
			courseTitleView.setVisibility(View.GONE);
			peerNicknameView.setVisibility(View.GONE);
			endTitleView.setVisibility(View.GONE);
			switchCameraButton.setEnabled(false);
			break;
		case ON_CALL_VIDEO:
			callTimer.setVisibility(View.GONE);
			// The only mode that gives the bar a drawable background instead of a transparent
			// colour, and the only one that shows the video state, peer nickname and course title.
			topLayout.setBackgroundResource(R.drawable.shape_half_to_translate);
			videoStateLayout.setVisibility(View.VISIBLE);
			courseTitleView.setVisibility(View.VISIBLE);
			peerNicknameView.setVisibility(View.VISIBLE);
			endTitleView.setVisibility(View.GONE);
			switchCameraButton.setEnabled(true);
			break;
		case ENDING:
			topLayout.setVisibility(View.VISIBLE);
			topLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
			endTitleView.setVisibility(View.VISIBLE);
			callTimer.setVisibility(View.GONE);
			videoStateLayout.setVisibility(View.GONE);
			courseTitleView.setVisibility(View.GONE);
			peerNicknameView.setVisibility(View.GONE);
			// The course button is disabled but not hidden, and switchCameraButton keeps its
			// previous visibility.
			courseButton.setEnabled(false);
			switchCameraButton.setEnabled(false);
			break;
		}
	}
	
	/**
	 * 设置课程图标是否可见
	 * @param visible
	 */
	public void setCourseCoverVisible(boolean visible) {
		// When hidden, GONE removes the view from layout as well as from sight.
		courseCover.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	public enum MODE {
		/** 正在拨打语音通话 */
		CALLING_AUDIO,
		/** 正在拨打视频通话 */
		CALLING_VIDEO,
		/** 接通视频 */
		ON_CALL_VIDEO,
		/** 接通语音 */
		ON_CALL_AUDIO,
		/** 即将结束 */
		ENDING
	}
}
