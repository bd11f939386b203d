/*
 * Shows the user's comment messages in a pull-to-refresh list that is paged from the server under
 * the "comments" message type. Tapping a row either opens a user's home page or sends a
 * comment-location request and opens the screen holding that comment at its rank row. Tapping an
 * avatar opens the sender's home. Long press and the subtitle button open confirmation dialogs
 * that delete one or all messages, both through DeleteMessageTask and in the adapter's list. Audio
 * comments get a playable bubble; the single playingMessage field and each message's isPlaying
 * flag drive the row animation whenever the adapter refreshes.
 */
package com.prilavex.peiyin.space.message.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import com.welvonor.publicutils.DateFormatUtil;
import com.fz.module.minivideo.service.MiniVideoService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.baseclass.BaseInitActivity;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.model.Result;
import com.prilavex.peiyin.net.NetInterface;
import com.prilavex.peiyin.setting.SpaceActivity;
import com.prilavex.peiyin.space.message.data.MessageV2;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.OnButtonClick;
import com.prilavex.peiyin.view.PullToRefreshListViewLayoutHelper2;
import com.prilavex.peiyin.view.SimpleAlertDialog;
import com.prilavex.peiyin.view.adapter.BaseListAdapter;

import io.rong.imlib.R;
import java.util.List;

import refactor.business.FZIntentCreator;
import refactor.business.dub.activity.FZShowDubActivity;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.recordCourse.activity.FZTVDetailActivity;
import refactor.business.specialColumn.activity.FZSpeColDetailActivity;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.comment.model.FZCommentLocationReq;
import refactor.common.baseUi.comment.model.bean.FZCommentLocation;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

public class CommentMessageActivity extends BaseInitActivity implements DeleteMessageTask.IResultSuccess{

	private PullToRefreshListViewLayoutHelper2<MessageV2> listHelper;
	private MessageListAdapter adapter;
	private SimpleAlertDialog deleteAllDialog;
	private SimpleAlertDialog deleteItemDialog;
	private int selectedPosition;
	private MessageV2 playingMessage;
	FZCommentLocationReq locationReq;
	private boolean isCleared = false; //是否已经清空
	private String messageType = "comments";
	/**
	 * Supplies pages to the list helper. The server offset is cursor * pageSize, so cursor 2 with
	 * pageSize 20 asks for messages 40 to 59. Once the user has cleared everything, it returns
	 * null instead of querying again.
	 */
	private PullToRefreshListViewLayoutHelper2.IHepler<MessageV2> dataHelper = new PullToRefreshListViewLayoutHelper2.IHepler<MessageV2>() {
		@Override
		public List<MessageV2> loadPage(int cursor, int page,
										int pageSize) throws Exception {
			if (isCleared) {
				return null;
			}
			return NetInterface.getInstance().getMessages(messageType, cursor * pageSize, pageSize);	
		}
		@Override
		public int getCursor(MessageV2 message) {
			return 0;
		}
	};

	/**
	 * Builds a plain intent with no extras; the screen needs no arguments because it always loads
	 * the current user's comment messages.
	 */
	public static Intent createIntent(Context who){
		Intent intent = new Intent(who, CommentMessageActivity.class);
		return intent;
	}

	/**
	 * Starts the first load. It depends on bindListeners having already created listHelper,
	 * otherwise this call has nothing to call on.
	 */
	@Override
	public void onInitComplete() {
		listHelper.loadIfNeeded();
	}

	@Override
	public void initData() {
		setContentView(2131492962);
	}

	@Override
	public void bindListeners() {
		// The back button and the back key both set RESULT_OK before finishing, so the caller can
		// refresh its unread state after the user has viewed the messages.
		titleView.setText(2131824018);
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(2131820720);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				CommentMessageActivity.this.finish();
			}
		});
		subtitleView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clear-all dialog is offered only while the adapter holds at least one
				// message.
				if (adapter.getCount() > 0) {
					deleteAllDialog.show();
				}
			}
		});
		adapter = new MessageListAdapter();
		listHelper = new PullToRefreshListViewLayoutHelper2<MessageV2>(
				self, adapter, dataHelper);
		Resources res = getResources();
		listHelper.showError(
				res.getString(2131823034),
				2131233811);
		listHelper.getListView().setDividerHeight(0);
		FrameLayout frame = (FrameLayout) this.findViewById(2131297046);
		frame.addView(listHelper.getRootView(),
				new FrameLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		listHelper.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int idx,
									long id) {
				// The list has one header row, so a click position is one more than the adapter
				// index. A click on the header (position 0) is ignored.
				idx -= 1;
				if(idx<0)
					return;
				MessageV2 m = adapter.getItem(idx);
				if(m!=null){
					// Every source type except "member" goes through openCommentLocation. "member"
					// opens the person home for tyid directly. Any other type only gets marked as
					// read below.
					if("weekly_column".equals(m.fromtype)) {
						openCommentLocation(m);
					} else if("shows".equals(m.fromtype)) {
						openCommentLocation(m);
					} else if("member".equals(m.fromtype)) {
						startActivity(AptIntent.create(FZIntentCreator.class).personHomeActivity(self, "" + m.tyid));
					} else if("audio".equals(m.fromtype)) {
						openCommentLocation(m);
					} else if("record".equals(m.fromtype)){
						openCommentLocation(m);
					}else if (m.isMiniVideo()){
						openCommentLocation(m);
					}
					// Marks the row read locally whatever its type; onStart's notifyDataSetChanged
					// then hides its unread dot when the user comes back.
					m.status=1;
					CLog.logVerbose("CommentMessageActivity", "msg_type:" + m.msg_type);
				}
			}
		});
		listHelper.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Keeps the raw list position, header included; deleteItemListener subtracts the
				// header offset itself.
				selectedPosition=position;
				deleteItemDialog.show();
				return true;
			}
		});
		// Both dialogs are built after the list exists, and their listeners reach adapter and
		// selectedPosition only when a button is pressed.
		deleteAllDialog = new SimpleAlertDialog(this,clearAllListener,getString(2131824024));
		deleteItemDialog = new SimpleAlertDialog(this,deleteItemListener,getString(2131824020));
	}

	/**
	 * The destructive work is bound to the dialog's negative button; the positive button does
	 * nothing.
	 */
	private OnButtonClick clearAllListener = new OnButtonClick() {
		@Override
		public void onPositiveClick() {
		}
		@Override
		public void onNegativeClick() {
			// Sends the server delete and empties the local list immediately, without waiting for
			// the task's result. isCleared then makes later page loads return null, so a refresh
			// cannot bring the cleared rows back.
			new DeleteMessageTask(CommentMessageActivity.this,messageType,1,0,CommentMessageActivity.this).execute();
			adapter.getItems().clear();
			adapter.notifyDataSetChanged();
			isCleared=true;
		}
	};

	private OnButtonClick deleteItemListener = new OnButtonClick() {
		@Override
		public void onPositiveClick() {

		}

		@Override
		public void onNegativeClick() {
			// Same one-row header offset as in the click handler: the long-press position is one
			// more than the adapter index. A header long press (position 0) deletes nothing.
			if(selectedPosition<1)
				return;
			// Fetches the row by adapter index to send its id to the server. The local row is
			// removed even when the stored entry is null, so the list still shrinks by one.
			MessageV2 message=adapter.getItems().get(selectedPosition-1);
			if(message!=null){
				new DeleteMessageTask(CommentMessageActivity.this,messageType,0,message.id,CommentMessageActivity.this).execute();
			}
			adapter.getItems().remove(selectedPosition-1);
			adapter.notifyDataSetChanged();
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Only avatars register this activity as their click listener; getView tags each avatar
		// with its MessageV2 under the same key read here.
		v.getId();
		//获得点击该头像的用户信息
		MessageV2 m = (MessageV2) v.getTag(2131300438);
		int userid = m.from_uid;
		// Senders with a non-positive uid have no home page to open, so the click does nothing.
		if (userid <= 0) {
			return;
		}
		SpaceActivity.startPersonHome(self, userid,m.nickname);
	}

	@Override
	public void onSuccess(Result result) {

	}

	/**
	 * Stops playback and clears the flag. playingMessage keeps its reference, so a later playAudio
	 * still reaches and resets it.
	 */
	private void stopAudio() {
		AudioFileManager.getInstance().stopPlaying();
		if (playingMessage != null) {
			playingMessage.isPlaying = false;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes with RESULT_OK but still passes the event to the superclass.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			CommentMessageActivity.this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A location request may still be in flight when the screen is destroyed. This closes its
		// wait dialog and cancels it so the callback does not start a new activity.
		if (locationReq != null){
            dismissWaitDialog();
            locationReq.cancel();
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		// Leaving the screen always stops audio, so nothing keeps playing behind another activity.
		stopAudio();
	}

	public class MessageListAdapter extends BaseListAdapter<MessageV2>{
		/**
		 * Holder of the row being bound; it is reset from the recycled view's tag on every getView
		 * call.
		 */
		private ViewHolder holder;

		private MessageListAdapter() {}

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(self).inflate(
						2131493572, null);
				holder = new ViewHolder();
				holder.avatarView = (ImageView) convertView
						.findViewById(2131296436);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.summaryView = (TextView) convertView
						.findViewById(2131296753);
				holder.contentView = (EmojiTextView) convertView
						.findViewById(2131296749);
				holder.timeView = (TextView) convertView.findViewById(com.prilavex.peiyin.R.id.time);
				holder.unreadDot = convertView.findViewById(2131302573);
				holder.audioLayout = convertView.findViewById(2131298364);
				holder.audioDurationView = (TextView) convertView.findViewById(2131301196);
				holder.audioPlayIcon = (ImageView) convertView.findViewById(2131297542);
				holder.audioContainer = convertView.findViewById(2131297634);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			MessageV2 data = getItem(position);
			ImageLoadHelper.getInstance().loadImage(self,holder.avatarView, data.avatar);
			//判断评论格式。
			if (data.content.contains(":")) {
				data.content = data.content + " ";
				String[] contents = data.content.split(":");
				holder.summaryView.setText(contents[0] + ":");
				// Audio comments hide the text view and show the duration bubble instead. Content
				// with no colon shows only the summary line.
				if (data.isAudioComment()) {
					holder.contentView.setVisibility(View.GONE);
					bindAudioView(convertView.getContext(), data, holder.audioLayout, holder.audioContainer, holder.audioDurationView);
				} else {
					holder.contentView.setVisibility(View.VISIBLE);
					holder.contentView.setText(contents[1]);
					holder.audioLayout.setVisibility(View.GONE);
				}
			} else {
				holder.contentView.setVisibility(View.GONE);
				holder.audioLayout.setVisibility(View.GONE);
				holder.summaryView.setText(data.content);
			}
			// Rows are recycled, so the animation is set from the data on every bind rather than
			// left from a previous row.
			if (data.isPlaying) {
				startAnimation(holder.audioPlayIcon);
			} else {
				stopAnimation(holder.audioPlayIcon);
			}

			holder.nameView.setText(FZRemarkDao.getInstance().getRemarkNameById(data.from_uid, data.nickname));

			FZVipViewUtils.setVipStyle(holder.nameView, data.isVip());

			try {
				String s = DateFormatUtil.formatSmartTimeWithDay(self, data.create_time);
				holder.timeView.setText(s);
			} catch (Exception e) {
				holder.timeView.setText("");
			}
			int messaged = data.status;
			// Status 1 hides the dot and 0 shows it; any other value leaves whatever visibility
			// the recycled view had.
			if (messaged == 1) {
				holder.unreadDot.setVisibility(View.INVISIBLE);
			} else if (messaged == 0) {
				holder.unreadDot.setVisibility(View.VISIBLE);
			}
			holder.avatarView.setTag(2131300438, data);
			holder.avatarView.setOnClickListener(CommentMessageActivity.this);
			return convertView;
		}
		public class ViewHolder {
			ImageView avatarView;
			TextView nameView;
			TextView summaryView;
			EmojiTextView contentView;
			TextView timeView;
			View unreadDot;
			View audioLayout;
			TextView audioDurationView;
			ImageView audioPlayIcon;
			View audioContainer;

			private ViewHolder() {}
		}
	}
	private void bindAudioView(final Context context, final MessageV2 message, View audioLauout, View audioContainer, TextView audioDurationView) {
		audioLauout.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) audioContainer.getLayoutParams();
		// The bubble grows one pixel per unit of audio_timelen over a base dimension: with a base
		// of 100 px, a 15-second clip is 115 px wide and labelled 15".
		layoutParams.width = context.getResources().getDimensionPixelSize(2131165910) + message.audio_timelen;
		audioContainer.setLayoutParams(layoutParams);
		audioDurationView.setText(message.audio_timelen + "\"");
		audioLauout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (message.isPlaying) {
					stopAudio();
				} else {
					playAudio(message);
				}
			}
		});
	}
	/**
	 * The resource set here must be a frame animation, because the background is cast to
	 * AnimationDrawable straight away.
	 */
	private void startAnimation(ImageView imageView) {
		imageView.setBackgroundResource(2131232520);
		AnimationDrawable frameAnim = (AnimationDrawable) imageView.getBackground();
		frameAnim.start();
	}

	private void stopAnimation(ImageView imageView) {
		Drawable drawable = imageView.getBackground();
		// The running animation is stopped before its drawable is replaced with the still icon.
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable)drawable).stop();
		}
		imageView.setBackgroundResource(2131232523);
	}

	private void playAudio(final MessageV2 message) {
		// Stops any current clip first so only one message plays at a time.
		stopAudio();
		if (playingMessage != null) {
			playingMessage.isPlaying = false;
		}
		playingMessage = message;
		playingMessage.isPlaying = true;
		adapter.notifyDataSetChanged();
		String path = message.audio;
		AudioFileManager.getInstance().startPlaying(path, new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// Reads the playingMessage field at completion time, which is the message started
				// most recently, not necessarily the one passed in here.
				playingMessage.isPlaying = false;
				adapter.notifyDataSetChanged();
			}
		}, null);
	}

	//跳转到评论所在的位置
    private void openCommentLocation(final MessageV2 messageV2){
        // One request object is created lazily and reused for every row, so onDestroy can cancel
        // whichever call is pending.
        if (locationReq == null){
            locationReq = new FZCommentLocationReq();
        }
        showWaitDialog();
        locationReq.requestCommentLocation((FZCommentLocation info, String error) -> {
                dismissWaitDialog();
                // A missing result or a rank row of zero or below means no position to jump to;
                // the server's error text is shown instead.
                if(null == info || info.rank_row <= 0){
                    FZToast.show(self, error);
                    return;
                }
                if(messageV2.fromtype.equals("shows")) {
                    startActivity(FZShowDubActivity.createIntent(messageV2.tyid, info.comment_id + "", info.rank_row));
                } else if(messageV2.fromtype.equals("weekly_column")) {
                    startActivity(FZSpeColDetailActivity.getCommentIntent(self, messageV2.tyid + "",info.comment_id + "", info.rank_row));
                } else if(messageV2.fromtype.equals("audio")) {
                    FZFmCourseAudioDetail detail = new FZFmCourseAudioDetail();
                    detail.fmCourseId = messageV2.audio_id;
                    detail.audioId = messageV2.tyid;
                    detail.locationCommentId = info.comment_id + "";
                    detail.locationCommentRankRow = info.rank_row;
                    detail.isNeedSeek = true;
                    startActivity(AptIntent.create(FZIntentCreator.class)
							.fmCourseAudioDetailActivity(self,detail));
                } else if(messageV2.fromtype.equals("record")){
                    startActivity(FZTVDetailActivity.createIntentWithComment(self,messageV2.audio_id,messageV2.tyid,info.comment_id + "",info.rank_row));
                }else if (messageV2.isMiniVideo()){
					MiniVideoService service = (MiniVideoService) Router.getInstance()
							.navigateByPath("/serviceMiniVideo/minivideo");
					// If the router finds no mini-video service, the tap only closes the wait
					// dialog.
					if(service!=null){
						service.recordWatch(String.valueOf(messageV2.tyid),
								info.comment_id,info.rank_row);
					}
				}
        }, messageV2.comment_id + "",messageV2.fromtype);
    }
}
