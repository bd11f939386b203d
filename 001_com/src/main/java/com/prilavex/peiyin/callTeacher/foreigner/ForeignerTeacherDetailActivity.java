/*
 * Shows one foreign teacher's profile header, a recommended-lesson card and a paged comment list,
 * and lets the user call, message, enlarge photos, play the intro video or open the teacher's
 * courses. onCreate inflates and binds the header and registers this screen as receiver for the
 * lesson-purchase action. It then reads the teacher id from the intent and starts two tasks that
 * both report back through onResult, where the result's type decides whether the teacher header or
 * the lesson card is filled in. teacherDetail and lessonDetail stay null until their task answers,
 * so click handlers check them first. The receiver is unregistered and the video player released
 * in onDestroy.
 */
package com.prilavex.peiyin.callTeacher.foreigner;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.CacheUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.uitls.TimeUtil;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.module.service.baseimpl.ITrackResource;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.callTeacher.foreigner.course.CourseDetialActivity;
import com.prilavex.peiyin.callTeacher.foreigner.course.CourseListActivity;
import com.prilavex.peiyin.callTeacher.foreigner.course.GetForeignerMuchLessonTask;
import com.prilavex.peiyin.callTeacher.foreigner.course.LessonDetial;
import com.prilavex.peiyin.justalk.chat.BeginCallingControl;
import com.prilavex.peiyin.justalk.chat.ChatActivity;
import com.prilavex.peiyin.justalk.utils.JustTalkIdCreater;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.util.IResuleSuccess;
import com.prilavex.peiyin.util.OtherUtils;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.LoadMoreListViewHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.common.login.FZLoginManager;
import refactor.common.pictureView.FZPictureViewer;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Implements IResuleSuccess so the detail and lesson tasks can hand their results to onResult, and
 * serves as the broadcast callback for the registered receiver.
 */
public class ForeignerTeacherDetailActivity extends BaseActivity
        implements View.OnClickListener, ITrackResource, IResuleSuccess {

	/**
	 * Left non-private so the ButterKnife binding class can assign it; these two views live in the
	 * activity layout, while the other views come from the inflated header.
	 */
	@BindView(R.id.commentlist)
	ListView commentListView;
	@BindView(R.id.start_justtalk)
	Button btnTalk;

	/**
	 * Inflated with no parent; only the head_view layout found inside it is added to the list as a
	 * header.
	 */
	private View headerView;

	private LinearLayout hideShowLayout, openCloseLayout;
	private LinearLayout headViewLayout;
	private LinearLayout courseLayout;
	private RelativeLayout recommendCourseLayout;

	private View courseLine;

	private ImageView introducePicView;
	private ImageView courseCoverView;
	private RelativeLayout subtitleLayout;
	private Button playButton, buyButton;

	private ImageView openCloseIcon;

	private TextView vipPriceView;

	private TextView courseNameView;
	private TextView courseTimeView;
	private TextView nowPriceView;
	private TextView oldPriceView;
	private TextView priceView;
	private TextView isBuyView;
	private TextView applyNumView;
	private TextView commentCountView;
	private TextView countryView;
	private TextView starView;
	private TextView onlineStatusView;
	private TextView teachTimeView;
	private TextView selfIntroduceView;
	private TextView educationExperienceView;
	private TextView educationBackView;
	private TextView photoNumView;
	private TextView languageAbilityView;
	private TextView interestView;
	private TextView videoIntroduceView;
	private TextView nicknameView;

	private ImageView avatarView;
	private ImageView onlineStateIcon;
	private ImageView sexIcon;
	private View videoLayout;
	private FZVideoView videoView;

	/**
	 * Null until the detail task returns; onResume, the click handlers, startCalling and the chat
	 * icon all test it before reading fields.
	 */
	private ForeignerDetailBean teacherDetail;
	private BroadcastReceiver lessonBuyReceiver;
	/**
	 * Null until the lesson task returns; onReceive compares its id with the purchased lesson's
	 * id.
	 */
	private LessonDetial lessonDetail;

	/**
	 * Created lazily on the first call attempt once teacherDetail is known, then reused for later
	 * calls.
	 */
	private BeginCallingControl callingControl;

	private IImageLoader imageLoader;
	/**
	 * True when the per-user cache holds 1 under key_is_free_chat; re-read in onResume so the call
	 * button label follows changes made on other screens.
	 */
	private boolean freeChat;
	/**
	 * Replaced by a new helper each time a teacher result arrives.
	 */
	private LoadMoreListViewHelper commentLoadHelper;
	/**
	 * 0 when the intent has no tch_id extra; onReceive skips the lesson reload in that case.
	 */
	private int teacherId;
    /**
     * True only when started through buildIntentFromSpace with true; changes what the buy button
     * does.
     */
    private boolean fromSpace;

    private Activity activity;

	/**
	 * Omits is_from_space, so readIntentExtras falls back to false for fromSpace.
	 */
	public static Intent buildIntent(Context context, int teacherId){
		Intent intent = new Intent(context, ForeignerTeacherDetailActivity.class);
		intent.putExtra("tch_id", teacherId);
		return intent;
	}

    public static Intent buildIntentFromSpace(Context context, int teacherId, boolean isFromSpace){
        Intent intent = new Intent(context, ForeignerTeacherDetailActivity.class);
        intent.putExtra("tch_id", teacherId);
        intent.putExtra("is_from_space", isFromSpace);
        return intent;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foreigner_detail);
		ButterKnife.bind(this);
		activity = this;
		imageLoader = ImageLoadHelper.getImageLoader();
		// Registered before any data loads and unregistered in onDestroy; this activity is the
		// callback, so matching broadcasts arrive in onReceive.
		lessonBuyReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.LESSON_BUY_SUCCESS"}, this);
		// The cache is keyed by the current user's uid, so each account keeps its own free-chat
		// flag.
		freeChat = CacheUtils.getInt(this, String.valueOf(getCurrentUser().uid), "key_is_free_chat", 0) == 1;
		CLog.e("actionBar", "actionBar=" + getActionBar());

		// Order matters: the header views must exist before setClickListeners uses them, and
		// teacherId must be read before loadData passes it to the tasks.
		initHeaderView();
		setupChatButton();
		setClickListeners();
		readIntentExtras();
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		freeChat = CacheUtils.getInt(this, String.valueOf(getCurrentUser().uid), "key_is_free_chat", 0) == 1;
		// Once the teacher is known and not online, the label set by updateOnlineStatus (offline
		// or busy) is kept; before any data arrives, the free or paid call label is shown.
		if (teacherDetail != null && teacherDetail.is_online != 1) {
			return;
		}
		if (freeChat){
			btnTalk.setText(R.string.btn_text_foreigner_free_call);
		}else {
			btnTalk.setText(R.string.btn_text_call_foreigner);
		}
	}

	private void initHeaderView() {
		headerView = getLayoutInflater().inflate(R.layout.include_foreigner_detail_headview, null);
		bindHeaderViews();

		// Only the inner head_view layout goes into the list, not the inflated root.
		commentListView.addHeaderView(headViewLayout);
	}

	private void bindHeaderViews() {
		avatarView = (ImageView) headerView.findViewById(R.id.riv_avatar);
		nicknameView = (TextView) headerView.findViewById(R.id.nickname);
		onlineStateIcon = (ImageView) headerView.findViewById(R.id.iv_online_state);
		onlineStatusView = (TextView) headerView.findViewById(R.id.is_online);
		priceView = (TextView) headerView.findViewById(R.id.tv_price);
		vipPriceView = (TextView) headerView.findViewById(R.id.textVipPrice);
		countryView = (TextView) headerView.findViewById(R.id.country);
		teachTimeView = (TextView) headerView.findViewById(R.id.teach_time);
		starView = (TextView) headerView.findViewById(R.id.star);
		photoNumView = (TextView) headerView.findViewById(R.id.tv_photo_num);
		introducePicView = (ImageView) headerView.findViewById(R.id.niv_intruduce_pic);
		buyButton = (Button) headerView.findViewById(R.id.btn_qupeiyin);
		languageAbilityView = (TextView) headerView.findViewById(R.id.language_ability);
		interestView = (TextView) headerView.findViewById(R.id.interest);
		selfIntroduceView = (TextView) headerView.findViewById(R.id.self_intruduce);
		educationBackView = (TextView) headerView.findViewById(R.id.education_back);
		educationExperienceView = (TextView) headerView.findViewById(R.id.education_experience);

		openCloseIcon = (ImageView) headerView.findViewById(R.id.open_close);
		commentCountView = (TextView) headerView.findViewById(R.id.comment_count);

		hideShowLayout = (LinearLayout) headerView.findViewById(R.id.ll_hide_show);
		openCloseLayout = (LinearLayout) headerView.findViewById(R.id.ll_open_close);
		headViewLayout = (LinearLayout) headerView.findViewById(R.id.head_view);
		playButton = (Button) headerView.findViewById(R.id.btn_play);
		subtitleLayout = (RelativeLayout) headerView.findViewById(R.id.rl_subtitle);
		recommendCourseLayout = (RelativeLayout) headerView.findViewById(R.id.rel_recommend_course);
		courseCoverView = (ImageView) headerView.findViewById(R.id.course_pic);
		courseNameView = (TextView) headerView.findViewById(R.id.course_name);
		courseTimeView = (TextView) headerView.findViewById(R.id.course_time);
		nowPriceView = (TextView) headerView.findViewById(R.id.now_price);
		videoIntroduceView = (TextView) headerView.findViewById(R.id.tv_video_introduce);
		isBuyView = (TextView) headerView.findViewById(R.id.is_buy);
		courseLayout = (LinearLayout) headerView.findViewById(R.id.ll_course);
		courseLine = headerView.findViewById(R.id.line);
		oldPriceView = (TextView) headerView.findViewById(R.id.old_price);
		// Strike-through marks the old price as the crossed-out original.
		oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		applyNumView = (TextView) headerView.findViewById(R.id.apply_num);

		// Icon rotation tracks the collapsible section: 180 degrees when it is shown, 0 when
		// hidden.
		openCloseIcon.setRotation(hideShowLayout.getVisibility() == View.VISIBLE ? 180.0f : 0);
		sexIcon = (ImageView) headerView.findViewById(R.id.img_sex);
		videoLayout = headerView.findViewById(R.id.layout_video);
		videoView = (FZVideoView) headerView.findViewById(R.id.video_view);
		videoView.setFitsSystem(true);
		videoView.setVisibleHeight(FZVideoView.DEFAULT_VIDEO_HEIGHT);
		videoView.init();
	}

	private void setupChatButton() {
		ivTitleRight.setVisibility(View.VISIBLE);
		ivTitleRight.setImageResource(R.drawable.img_goto_sms);
		ivTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				// Guests get only the click tracking; no chat screen opens.
				if (FZLoginManager.getInstance().isGuest()) {
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
					return;
				}
			    if (teacherDetail!=null) {
                    // The chat id is derived from both the teacher id and uc_id, so both must be
                    // present in the detail.
                    startActivity(ChatActivity.newIntent(activity, JustTalkIdCreater.createId(teacherDetail.tch_id, teacherDetail.uc_id),
							true, teacherDetail.nickname, teacherDetail.avatar));
                }
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
	}

	private void setClickListeners() {
		openCloseLayout.setOnClickListener(this);
		openCloseIcon.setOnClickListener(this);
		btnTalk.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		introducePicView.setOnClickListener(this);
		playButton.setOnClickListener(this);
		subtitleLayout.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		recommendCourseLayout.setOnClickListener(this);
	}

	/**
	 * Both requests run independently and may finish in either order; onResult tells them apart by
	 * result type.
	 */
	private void loadData() {
		new getForeignerTeacherDetailTask(this, teacherId,  this).execute();
		new GetForeignerMuchLessonTask(this, teacherId, this).execute();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		teacherId = intent.getIntExtra("tch_id", 0);
		fromSpace = intent.getBooleanExtra("is_from_space", false);
	}

	@Override
	public void onResult(Object result) {
		// Results of any other type, and null, are ignored.
		if (result != null && result instanceof ForeignerDetailBean) {
			teacherDetail = (ForeignerDetailBean) result;
			if (teacherDetail != null) {
				showTeacherDetail();
			}

		} else if (result != null && result instanceof LessonDetial) {
			lessonDetail = (LessonDetial) result;
			showLessonDetail(lessonDetail);
		}
	}


	private void showTeacherDetail() {
		try {
			// Analytics failures are swallowed so they never stop the page from rendering.
			FZSensorsTrack.track("foreign_teacher_detail_page", "foreign_teacher_ID", teacherDetail.tch_id
					, "foreign_teacher_name", teacherDetail.nickname
					, "foreign_teacher_price", teacherDetail.price
					, "foreign_teacher_vip_price", teacherDetail.vip_price);
		} catch (Exception ignore){}
		tvTitle.setText(teacherDetail.nickname);

		imageLoader.loadCircleImage(this, avatarView, teacherDetail.avatar);

		nicknameView.setText(teacherDetail.nickname);
		priceView.setText(String.format(String.valueOf(teacherDetail.price)));
		vipPriceView.setText("会员价: ¥" + teacherDetail.vip_price);

		updateOnlineStatus();
		countryView.setText(teacherDetail.country_cn);
		teachTimeView.setText(TimeUtil.formatDuration(teacherDetail.total_online));
		starView.setText(OtherUtils.formatStar(teacherDetail.star));

		if (teacherDetail.pics!=null&&!teacherDetail.pics.isEmpty()) {
			// The count adds one for the avatar, which the picture viewer shows before the pics;
			// for example 3 pics display as 4 followed by the photo suffix.
			photoNumView.setText(teacherDetail.pics.size()+1+getString(R.string.text_num_photo));
		}else {
			photoNumView.setVisibility(View.GONE);
		}

		// The introduction picture reuses the avatar, with color c3 used as both placeholder and
		// error image.
		ImageLoadHelper.getImageLoader().loadImage(this, introducePicView, teacherDetail.avatar, R.color.c3, R.color.c3);
		if (teacherDetail.language != null) {
			// showLanguages appends to the existing text without clearing it first.
			showLanguages(teacherDetail.language);
		}
		interestView.setText(teacherDetail.interest);
		selfIntroduceView.setText(teacherDetail.profile);
		educationBackView.setText(teacherDetail.education);
		educationExperienceView.setText(teacherDetail.teach_experience);

		commentCountView.setText(getString(R.string.text_comment)+"("+teacherDetail.comments+")");

		// A positive qpy_id means the teacher has a linked user home, so the button that opens it
		// is shown.
		if (teacherDetail.qpy_id > 0){
			buyButton.setVisibility(View.VISIBLE);
		}else {
			buyButton.setVisibility(View.GONE);
		}

		// Built only after the detail arrives, so comment paging starts once the teacher is known.
		initCommentList();

		// An empty or missing video URL hides both the video area and its caption.
		if (TextUtils.isEmpty(teacherDetail.video)) {
			videoLayout.setVisibility(View.GONE);
			videoIntroduceView.setVisibility(View.GONE);
		} else {
			videoLayout.setVisibility(View.VISIBLE);
			videoIntroduceView.setVisibility(View.VISIBLE);
			// The cast assumes videoLayout sits inside a LinearLayout; the height is forced to the
			// player's default height.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoLayout.getLayoutParams();
			layoutParams.height = FZVideoView.DEFAULT_VIDEO_HEIGHT;
			videoLayout.setLayoutParams(layoutParams);
		}

		// Only the string "1" selects the male icon; any other value, including null, shows the
		// female icon.
		if ("1".equals(teacherDetail.sex)) {
			sexIcon.setImageResource(R.drawable.ic_male);
		} else {
			sexIcon.setImageResource(R.drawable.ic_female);
		}

		// The details section is always shown expanded, and the toggle icon is hidden so it cannot
		// be collapsed.
		hideShowLayout.setVisibility(View.VISIBLE);
		openCloseIcon.setRotation(180);
		openCloseIcon.setVisibility(View.GONE);
	}

	private void updateOnlineStatus() {
		// is_online 1 enables calling, 0 disables it and dims the avatar, 2 disables it as busy;
		// any other value leaves the views unchanged.
		if (teacherDetail.is_online == 1) {
			onlineStateIcon.setImageResource(R.drawable.img_circle_c1);
			onlineStatusView.setText(getString(R.string.text_tch_is_online));
			onlineStatusView.setTextColor(getResources().getColor(R.color.c1));
			btnTalk.setEnabled(true);
			btnTalk.setText("呼叫老师");
		} else if (teacherDetail.is_online == 0){
			onlineStateIcon.setImageResource(R.drawable.img_circle_c7);
			avatarView.setAlpha(0.7f);
			onlineStatusView.setText(getString(R.string.text_tch_is_offline));
			onlineStatusView.setTextColor(getResources().getColor(R.color.c7));
			btnTalk.setEnabled(false);
			btnTalk.setText("老师离线");
		}else if(teacherDetail.is_online == 2){
			onlineStateIcon.setImageResource(R.drawable.img_circle_red);
			onlineStatusView.setText(getString(R.string.text_tch_is_buy));
			onlineStatusView.setTextColor(getResources().getColor(R.color.c10));
			btnTalk.setEnabled(false);
			btnTalk.setText("老师忙碌中...");
		}
	}

	private void initCommentList(){
		final ForeignerCommentListAdapter adapter = new ForeignerCommentListAdapter(this);
		commentLoadHelper = new LoadMoreListViewHelper<>(activity, adapter, new LoadMoreListViewHelper.ILoadMore<ForeignerCommentBean>() {
			@Override
			public List<ForeignerCommentBean> loadMore(int page, long cursor, int pageSize) throws Exception {
				// The offset is page times pageSize; for example page 2 with size 10 requests
				// items starting at 20.
				return NetInterface.getInstance().getForeignerComments(teacherId, page*pageSize, pageSize);
			}

			@Override
			public int getItemId(ForeignerCommentBean foreignerCommentBean) {
				// Every comment reports id 0.
				return 0;
			}

			@Override
			public void onLoadFinish(boolean isSuc) {

			}
		},commentListView);

	}

	private void showLanguages(List<ForeignerDetailBean.Language> languageList) {
		for (ForeignerDetailBean.Language language : languageList) {
			// Each language becomes one line of the form language:level.
			languageAbilityView.append(language.lang_str + ":" + language.level_str + "\n");

		}
	}

	public void startCalling() {
		// Without teacherDetail there is nothing to call, so the method returns before asking for
		// permissions.
		if (callingControl==null&&teacherDetail!=null) {
			callingControl = new BeginCallingControl(this, teacherDetail.tch_id, teacherDetail.uc_id, teacherDetail.nickname, teacherDetail.avatar, true);
		}
		if (callingControl == null) {
			return;
		}
		List<FZPermissionItem> permissionItems = new ArrayList<>();
		// Camera and microphone are both requested; the call starts only in onPermissionFinish,
		// and cancelling does nothing.
		permissionItems.add(new FZPermissionItem(Manifest.permission.CAMERA));
		permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
		FZPermissionUtils.getInstance().requestPermissions(this, permissionItems, new FZSimplePermissionListener() {
			@Override
			public void onPermissionFinish() {
				callingControl.startCall();
			}

			@Override
			public void onPermissionCancle() {
			}
		});
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view) {
		switch (view.getId()) {
			// The viewer shows the avatar first, then every non-empty extra picture, in order.
			case R.id.riv_avatar:
				if (teacherDetail == null) {
					break;
				}
				ArrayList<String> images = new ArrayList<>();
				images.add(teacherDetail.avatar);
				if (teacherDetail.pics != null) {
					for (String pic : teacherDetail.pics) {
						if (!TextUtils.isEmpty(pic)) {
							images.add(pic);
						}

					}
				}
				FZPictureViewer.getInstance().setImages(images).show(activity);
				break;

			case R.id.start_justtalk:
				// Guests cannot start a call; the click is only tracked.
				if (!FZLoginManager.getInstance().isGuest()) {
					startCalling();
				}
				break;
			case R.id.btn_play:
			case R.id.niv_intruduce_pic:
				if (teacherDetail == null) {
					break;
				}
				YouMengEvent.onEventWithValue("Teacher_foreignerteacher_info", "click", "imforvideo");
				// The cover area is hidden and the player shown, then the video plays through the
				// app's proxy URL with the avatar as its cover image.
				videoLayout.setVisibility(View.GONE);
				videoView.setVisibility(View.VISIBLE);
				videoView.startPlay(IShowDubbingApplication.getProxy(activity).getProxyUrl(teacherDetail.video), teacherDetail.avatar);
				break;
			case R.id.rl_subtitle:
				if (teacherDetail == null) {
					break;
				}
				YouMengEvent.onEvent("teacher_course_all");
				// The course list title embeds the teacher's nickname.
				startActivity(CourseListActivity.createIntent(this, getString(R.string.text_teacher_course, teacherDetail.nickname), teacherDetail.tch_id));

				break;
            case R.id.btn_qupeiyin:
                // When opened from the space screen, this screen closes instead of opening the
                // person home page.
                if (fromSpace) {
                    finish();
                } else if (teacherDetail != null) {
                    startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(activity, teacherDetail.qpy_id+"",true));
                }
				break;
			case R.id.rel_recommend_course:
				// Needs a network connection and a loaded lesson; the analytics event is logged
				// either way.
				if (NetworkUtils.isNetworkAvailable(this, true) && lessonDetail!=null){
					startActivity(CourseDetialActivity.createIntent(this, lessonDetail.id, getString(R.string.text_lesson_detial)));
				}
				YouMengEvent.onEvent("teacher_course_coursedetail");
				break;
			default:
				break;
		}
		// Reached by every branch, including the early breaks, so each click is tracked once.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	private void showLessonDetail(LessonDetial lessonDetial) {
		// With no lesson, or a lesson without a title, the card and its divider line are hidden.
		if (lessonDetial == null || TextUtils.isEmpty(lessonDetial.title)) {
			courseLayout.setVisibility(View.GONE);
			courseLine.setVisibility(View.GONE);
			return;
		}
		courseLayout.setVisibility(View.VISIBLE);
		courseLine.setVisibility(View.VISIBLE);
		// The cover loads with corner radius 7.
		ImageLoadHelper.getImageLoader().loadRoundImage(this, courseCoverView, lessonDetial.cover, 7);
		nowPriceView.setText(lessonDetial.price);
		OtherUtils.setOldPrice(oldPriceView, lessonDetial.old_price);
		courseNameView.setText(lessonDetial.title);
		courseTimeView.setText(getString(R.string.text_lesson_time, lessonDetial.total_time));
		applyNumView.setText(getString(R.string.text_apply_course, lessonDetial.cur_num));
		// is_buy 1 shows the purchased label; any other value hides it.
		if (lessonDetial.is_buy == 1){
			isBuyView.setVisibility(View.VISIBLE);
		}else {
			isBuyView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);

		// Reload the recommended lesson once it has been bought
		String stringExtra  = intent.getStringExtra("lessonid");
		// Only a purchase of the lesson currently shown triggers a reload; the id is compared as a
		// string with the lessonid extra, and a missing teacher id skips it.
		if (lessonDetail != null && String.valueOf(lessonDetail.id).equals(stringExtra) && teacherId!=0){
			new GetForeignerMuchLessonTask(this,  teacherId, this).execute();
			CLog.e("ForeignerTeacherDetailActivity", "stringExtra=" + stringExtra);
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback stops whenever the screen leaves the foreground.
		videoView.pause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate; the player's resources are released here.
		BroadCastReceiverUtil.unregisterReceiver(this, lessonBuyReceiver);
		videoView.release();
	}

	@Override
	public String getPageTitle() {
		return "外教详情页";
	}
}
