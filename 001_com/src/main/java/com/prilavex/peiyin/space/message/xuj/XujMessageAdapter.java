/*
 * Turns a list of SystemMessage objects into chat-style list rows. For each position, getView
 * inflates a layout chosen by sender (the logged-in user or someone else) and by msg_type (0 text,
 * 2 voice, 3 picture/news), and fills a fresh ViewHolder with that layout's views. It then binds
 * the avatar, send state, content and time. When the list size has changed, markCreateTimes first
 * recomputes which rows show a timestamp. The click handlers are shared fields that read the
 * SystemMessage back from the clicked view's tag, so each bind step sets the tag before attaching
 * a handler. A long press opens a menu held in popupWindow, which the resend and copy handlers
 * dismiss and clear.
 */
package com.prilavex.peiyin.space.message.xuj;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.NetworkUtils;
import com.welvonor.publicutils.uitls.AppUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.space.message.data.SystemMessage;
import com.prilavex.peiyin.space.webview.WebViewActivity;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;

import java.util.List;

import refactor.business.main.activity.FZMainActivity;
import refactor.business.main.home.view.FZHomeFragment;
import refactor.business.webview.ui.FZWebViewActivity;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZListUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class XujMessageAdapter extends BaseAdapter{

	/**
	 * Callbacks for the host. Each receives the tapped view and the message bound to it.
	 */
	public interface OnBtnClickListener{
		public void onAudioClick(View v, SystemMessage comment);
		public void onResendClick(View v, SystemMessage comment);
		public void onUserLogoClick(View v, SystemMessage comment);
	}

	/**
	 * May be null; each handler checks it before reaching the host.
	 */
	private OnBtnClickListener listener;
	/**
	 * Held by reference, not copied. markCreateTimes writes isShowCreateTime on its elements, and
	 * bindContent may rewrite content.
	 */
	private List<SystemMessage> messages;
	/**
	 * The long-press menu currently shown, or null. Set by showPopupMenu and nulled after
	 * dismissal by reSendClickListener and PopWinOnClickListener.
	 */
	private PopupWindow popupWindow;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * List size seen at the last timestamp pass. It starts at 0, so the first getView over a
	 * non-empty list always triggers markCreateTimes.
	 */
	private int lastMessageCount;
	
	public XujMessageAdapter(Context context, OnBtnClickListener listener, List<SystemMessage> messages){
		this.context = context;
		this.messages = messages;
		this.listener = listener;
		initInflater();
	}
	
	private void initInflater(){
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Attached to text content views, whose tag must be the row's SystemMessage.
	 */
	private View.OnLongClickListener audioLongClickListener = new View.OnLongClickListener(){

		@Override
		public boolean onLongClick(View v) {
			// With no listener the menu is not shown, even though the press is still consumed.
			if(listener != null && null != v){
				 SystemMessage msg = (SystemMessage)v.getTag();
				 CLog.debug("XujMessageAdapter", "audioLongCliclListener message.getContent" + msg.content);
				 showPopupMenu(v, msg);
			}
			// Returning true consumes the press, so normal click handling does not run after the
			// menu is shown.
			return true;
		}
   }; 
   
	/**
	 * Attached to both the voice bubble and its play button. In both cases the host receives the
	 * play button view.
	 */
	private View.OnClickListener audioClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if(listener != null && null != v){
				 SystemMessage msg = (SystemMessage)v.getTag();
				 CLog.debug("XujMessageAdapter", "audioCliclListener message.getContent" + msg.content);
				 // A tap on the bubble is forwarded only if a direct child with a play-button id
				 // is found; otherwise nothing is reported.
				 if (v instanceof RelativeLayout) {
					 RelativeLayout realtiveLayout = (RelativeLayout)v;
					 View view = findAudioPlayButton(realtiveLayout);
					 if (null != view) {
						 listener.onAudioClick(view, msg);
					 }
				 }else if (v instanceof ImageButton) {
					 listener.onAudioClick(v, msg);
				 }
			}
		}  
	};
	
	/**
	 * Shared by the popup's resend item and the failed-send status icon. Any open menu is closed
	 * before the host is told.
	 */
	private View.OnClickListener reSendClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(null != popupWindow){
				popupWindow.dismiss();
				popupWindow = null;
			}
			if(listener != null){
				SystemMessage msg = (SystemMessage)v.getTag();
				CLog.debug("XujMessageAdapter", "reSendClickListener message.getContent" + msg.content);
				listener.onResendClick(v, msg);
			}
		}
	};
	
	/**
	 * Reads the keyed tag R.id.av_uid set in bindSelfAvatar, not the view's default tag.
	 */
	private View.OnClickListener userLogoClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(listener != null){
				SystemMessage msg = (SystemMessage)v.getTag(R.id.av_uid);
				CLog.debug("XujMessageAdapter", "userLogoClick message.content" + msg.content);
				listener.onUserLogoClick(v, msg);
			}
		}
	};
	
	/**
	 * Routing: cooperate or show types always open FZWebViewActivity. Otherwise an http URL opens
	 * WebViewActivity with the title; bestshow or newshow open a home tab; any other non-empty URL
	 * opens FZWebViewActivity. For example, type "news" with an https URL goes to WebViewActivity.
	 * Exceptions are caught and ignored, so a failed launch leaves the screen as it was.
	 */
	private View.OnClickListener messageClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				SystemMessage msg = (SystemMessage)v.getTag();
				if(msg != null){
					FZSensorsTrack.track("xiaoqujun_click", "news_title", msg.title);
					if("cooperate".equals(msg.type) || "show".equals(msg.type)) {
						Intent intent = FZWebViewActivity.intentForUrl(context, msg.getWebUrl()).getIntent();
						if (intent != null) {
							context.startActivity(intent);
						}
					}else{
						if(msg.getWebUrl().startsWith("http")){
							context.startActivity(WebViewActivity.createIntent(context, msg.getWebUrl(), msg.title));
						}else {
							if("bestshow".equals(msg.type)){
								openMessageTab("best_show");
							}else if("newshow".equals(msg.type)){
								openMessageTab("new_show");
							}else {
								if (!FZUtils.isEmpty(msg.getWebUrl())) {
									Intent intent = FZWebViewActivity.intentForUrl(context, msg.getWebUrl()).getIntent();
									context.startActivity(intent);
								}
							}
						}
					}
				}
			}catch (Exception e){

			}
		}
  	};
	
	/**
	 * Opens the main activity on tab 0, child tab 1, passing the named home sub-tab. The static
	 * pageFrom label is set before launch.
	 */
	private void openMessageTab(String tab){
		FZHomeFragment.pageFrom = "消息中心";
		Intent intent = new Intent(context, FZMainActivity.class);
		intent.putExtra("tab", 0);
		intent.putExtra("child_tab", 1);
		intent.putExtra("key_show_new_id", "0");
		intent.putExtra("key_home_tab_child", tab);
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing main activity in the task is brought forward
		// and the activities above it are cleared.
		context.startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
 	
	
	/**
	 * Dims the bubble to 0.9 alpha while pressed and restores it on up or cancel.
	 */
	private View.OnTouchListener audioTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
            CLog.debug("XujMessageAdapter", "audioTouchListener");
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setAlpha(0.9f);
			} else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				v.setAlpha(1.0f);
			}
			// Returning false leaves the event unconsumed, so the click listener still fires.
			return false;
		}
	};
	
	/**
	 * Changes state as well as reporting it: on a size change it stores the new size. An empty or
	 * null list returns false and keeps the old count. A same-size replacement is not detected.
	 */
	private boolean isMessageCountChanged() {
		if(null != messages && !messages.isEmpty() && lastMessageCount != messages.size()) {
			lastMessageCount = messages.size();
			return true;
		}
		return false;
	}
	
	/**
	 * 计算时间
	 */
	private void markCreateTimes() {
		// Differences are taken on normalized timestamps; 3 * 60 * 1000 is three minutes in
		// milliseconds.
		if(null != this.messages && !this.messages.isEmpty()){
			long firstTime = DateFormatUtil.normalizeTimestamp((this.messages.get(0)).getSendTime());
			for (SystemMessage message : this.messages) {
				long time = DateFormatUtil.normalizeTimestamp(message.getSendTime());
				 
				// Measured from the last shown timestamp, not from the previous message. For
				// example, times at 0, 2, 4, 5 and 8 minutes show stamps at 0, 4 and 8. Element 0
				// is marked false here and forced true after the loop.
				if(time - firstTime >= 3 * 60 * 1000){
					message.isShowCreateTime = true;
					firstTime = time;
				}else{
					message.isShowCreateTime = false ;
				}
			}
			// 第一条消息总是显示时间
			 this.messages.get(0).isShowCreateTime = true;
		}
	}

	@Override
	public int getCount() {
		// A null or empty list yields 0 rows.
		return (!FZListUtils.isEmpty(messages)) ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A position past the end returns null instead of throwing.
		if (!FZListUtils.isEmpty(messages) && messages.size() > position) {
			return messages.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Order matters: timestamps are recomputed before bindTime reads isShowCreateTime.
		// createItemView must run before the bind calls, because it is what fills the holder.
		final SystemMessage chat = (SystemMessage) getItem(position);
		if(isMessageCountChanged()) {
			markCreateTimes();
		}
        ViewHolder holder = new ViewHolder();
        View layout = createItemView(chat, holder);
		bindSelfAvatar(holder, chat);
		updateSendState(holder, chat);
		bindContent(holder, chat);
        bindTime(holder, chat);
		return layout;
	}
	
	/**
	 * 时间设置
	 */
	private void bindTime(ViewHolder viewHolder, SystemMessage chat) {
		// Formats the raw sendTime, not the normalized value. Each layout's view setup assigns
		// timeView.
		long messagetime = chat.getSendTime();
		String createTime = DateFormatUtil.formatSmartTime(context, messagetime);
		viewHolder.timeView.setText(createTime);
		viewHolder.timeView.setVisibility(chat.isShowCreateTime ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * 内容设置
	 */
	private void bindContent(ViewHolder viewHolder, SystemMessage chat) {
		// Dispatches on msg_type. Types other than 0, 2 and 3 get no content binding.
		if(null != viewHolder){
			int msgType = chat.msg_type;
			if(msgType == 2){
				bindAudioMessage(viewHolder, chat);
			}else if(msgType == 0){
				if(null != viewHolder.chatContentView){
					// Plain text is set first. For the two show types, the styled SpannableString
					// below replaces it.
					viewHolder.chatContentView.setText(chat.content);
					viewHolder.chatContentView.setTag(chat);
					viewHolder.chatContentView.setOnLongClickListener(audioLongClickListener);
					viewHolder.chatContentView.setOnClickListener(messageClickListener);
					// The suffix phrase is appended to the model's content only once; the contains
					// check stops later binds from appending it again. For example, content "ABC"
					// becomes "ABC" plus the 4-character phrase, and the span covers indexes 3 to
					// 7. indexOf styles the phrase's first occurrence.
					if("bestshow".equals(chat.type) || "newshow".equals(chat.type)) {
						if(!chat.content.contains("现在就去")) {
							chat.content = chat.content + "现在就去";
						}
						int start = chat.content.indexOf("现在就去");
						int end = start + "现在就去".length();
						SpannableString str = new SpannableString(chat.content);
						ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_exercise_ready_go));
						str.setSpan(span, start, end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						str.setSpan(new UnderlineSpan(), start, end,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewHolder.chatContentView.setText(str);
					}
				}
			}else if(msgType == 3){
				bindPictureMessage(viewHolder, chat);
			}
		}
	}
	
	/**
	 * 图片信息
	 */
	private void bindPictureMessage(ViewHolder viewHolder, SystemMessage msg){
		// Picture rows come only from received layouts.
		if(null == msg) return;
		if(null != viewHolder.newsLayout){
			viewHolder.newsLayout.setTag(msg);
			// The click handler is attached only if the network is available at bind time.
			if(NetworkUtils.isNetworkAvailable(context, true)) {
				viewHolder.newsLayout.setOnClickListener(messageClickListener);
			}
		}
		if(null != viewHolder.newsTitleView){
			viewHolder.newsTitleView.setText(msg.title);
		}
		if(null != viewHolder.newsIconView){
			String pic = msg.pic;
			// A relative picture path is prefixed with the logged-in user's img_url.
			if (!FilePathUtils.isHttpUrl(msg.pic)) {
				pic = FZLoginManager.getInstance().getUser().img_url + pic;
			}
			ImageLoadHelper.getInstance().loadImage(context, viewHolder.newsIconView, pic);
		}
		// Empty content leaves the view at the layout's default visibility.
		if(null != viewHolder.newsContentView && !TextUtils.isEmpty(msg.content)){
			viewHolder.newsContentView.setVisibility(View.VISIBLE);
			viewHolder.newsContentView.setText(msg.content);
		}
	}
	
	/**
	 * Attached to the popup's copy item. It always closes the menu, and copies only for the copy
	 * button on a text message.
	 */
	public class PopWinOnClickListener  implements View.OnClickListener {
		private Context context;
		private SystemMessage message;
		 PopWinOnClickListener(Context c,SystemMessage msg){
			this.context = c;
			this.message = msg;
		}
		@Override
		public void onClick(View v) {
			if(popupWindow != null){
				popupWindow.dismiss();
				popupWindow = null;
			}
			if(null != message && v.getId() == R.id.btn_copy_str) {
				if(message.msg_type != 0) return;
				copyToClipboard(context, message.content);
			}
		}
	}

	/**
	 * 长按菜单
	 */
	public void showPopupMenu(View anchor, SystemMessage systemMessage) {
		// The resend and quote items and their dividers are hidden unconditionally. The copy
		// divider is visible only for text messages.
		View contentView = inflater.inflate(R.layout.pop_resend_copy, null);
		View mRsendDevider = contentView.findViewById(R.id.btn_rsend_str_devider);
		View mCopyDevider = contentView.findViewById(R.id.btn_copy_str_devider);
		View mQuoteDivider = contentView.findViewById(R.id.btn_quote_str_divider);
		View mSetVoiceDivider = contentView.findViewById(R.id.btn_set_voice_str_divider);
		mQuoteDivider.setVisibility(View.GONE);
		mRsendDevider.setVisibility(View.GONE);
		
		TextView mRsendTxt = (TextView) contentView.findViewById(R.id.btn_rsend_str);
		TextView mCopyTxt = (TextView) contentView.findViewById(R.id.btn_copy_str);
		TextView mQuoteTxt = (TextView)contentView.findViewById(R.id.btn_quote_str);
		
		mQuoteTxt.setVisibility(View.GONE);
		mRsendTxt.setVisibility(View.GONE);
		
		if(systemMessage.sendState != 2){//删除重发 消息发送失败
			mRsendDevider.setVisibility(View.GONE);	
		}
		
		if (systemMessage.msg_type == 0) {//复制
			mCopyDevider.setVisibility(View.VISIBLE);
		} else {
			mCopyDevider.setVisibility(View.GONE);
			mSetVoiceDivider.setVisibility(View.GONE);
		}

		mRsendTxt.setTag(systemMessage);
		mRsendTxt.setOnClickListener(reSendClickListener);
		mCopyTxt.setOnClickListener(new PopWinOnClickListener(context, systemMessage));
		
		// Outside-touchable with a background drawable lets a touch outside the window dismiss it.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		
		// Since the resend and quote dividers are always hidden above, the count is 1 for text
		// messages and 0 otherwise. The popup is therefore lifted by one base height or not at
		// all.
		int btn_count = 0;

		if(mRsendDevider.getVisibility() == View.VISIBLE){
			btn_count++;
		}

		if(mCopyDevider.getVisibility() == View.VISIBLE){
			btn_count++;
		}

		if(mQuoteDivider.getVisibility() == View.VISIBLE){
			btn_count++;
		}

		int pop_height = context.getResources().getDimensionPixelSize(R.dimen.pop_base_height) * btn_count;
		int pop_width = context.getResources().getDimensionPixelSize(R.dimen.pop_base_width);
		// showPopupAt centers and clamps using the width and lifts the popup by the height.
		showPopupAt(anchor, popupWindow, pop_width, pop_height, 0, 0);
	}
	
	/**
	 * 弹出窗口
	 */
	public void showPopupAt(View view, PopupWindow pw, int w, int h,int x_off, int y_off) {
		// Centres the popup over the anchor and keeps a shadow margin from both screen edges. Its
		// top edge is placed h pixels above the anchor's top.
		int[] location = new int[2];
		int[] _location = new int[2];
		view.getLocationOnScreen(location);
		int anchorWidth = view.getWidth();
		_location[0] = location[0] + (anchorWidth - w) / 2;
		_location[1] = location[1];
		int wWidth = AppUtils.getScreenWidth(context);
		final int shadow_width = context.getResources().getDimensionPixelSize(R.dimen.width5dp);
		// Example: screen 1080, anchor at x=900 with width 100, w=300, margin 10. Centring gives
		// 800; 1080-800-300=-20 is at most 10, so x becomes 770. The left clamp runs last, so on a
		// popup too wide for the screen the left margin wins.
		if((wWidth - _location[0] - w) <= context.getResources().getDimensionPixelSize(R.dimen.width5dp)){
			_location[0] = wWidth - shadow_width - w;
		}
		
		if(_location[0] <= shadow_width){
			_location[0] = shadow_width;
		}

		pw.showAtLocation(view, Gravity.TOP | Gravity.LEFT, _location[0] + x_off, _location[1] - h + y_off);
	}
	
	/**
	 *  内容复制到剪贴板
	 */
	private void copyToClipboard(Context context,String content){
		// Uses the text-only android.text.ClipboardManager, which stores plain text.
		ClipboardManager manger = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		manger.setText(content);
	}
	
	/**
	 *  设置自己的头像
	 */
	private void bindSelfAvatar(ViewHolder holder, SystemMessage message){
		 // Only the user's own messages get a loaded avatar and a click handler. Received rows
		 // keep the default_head image set during view setup.
		 if(null != holder && null != holder.avatarView){
			if(message.from_uid == FZLoginManager.getInstance().getUser().uid){
				ImageLoadHelper.getInstance().loadAvatar(context, holder.avatarView, message.avatar);
			    holder.avatarView.setTag(R.id.av_uid,message);
			    holder.avatarView.setOnClickListener(userLogoClickListener);
			}
		 }
	}
	
	
	/**
	 * 创建每一项的布局
	 */
	private View createItemView(SystemMessage chat, ViewHolder holder){
		// Chooses the layout by sender, then by msg_type. Any other pair, including msg_type 3
		// from the current user, returns null.
		View layout = null;
		if (chat.from_uid != FZLoginManager.getInstance().getUser().uid) {
			int msgType = chat.msg_type;
			if (msgType == 2) {
				layout = inflater.inflate(R.layout.row_received_voice,null);
				bindOtherAudioViews(layout, holder);//VOICE
			} else if (msgType == 0) {
				layout = inflater.inflate(R.layout.row_received_message,null);
				bindOtherTextViews(layout, holder);//TEXT
			}else if(msgType == 3){
				layout = inflater.inflate(R.layout.row_received_novelty,null);
				bindOtherPictureViews(layout, holder);//PICTURE
			}
		} else {
			int msgType = chat.msg_type;
			if (msgType == 2) {
				layout = inflater.inflate(R.layout.row_sent_voice, null);
				bindSelfAudioViews(layout, holder);//VOICE
			} else if (msgType == 0) {
				layout = inflater.inflate(R.layout.row_sent_message,null);
				bindSelfTextViews(layout, holder);//TEXT
			}
		}
		return layout;
	}
	
	/**
	 * Received voice row: the avatar is reset to default_head. There is no progress bar or status
	 * icon, so updateSendState skips it.
	 */
	private void bindOtherAudioViews(View layout, ViewHolder holder) {
		holder.avatarView = (ImageView) layout.findViewById(R.id.msg_user_portrait);
		holder.avatarView.setImageResource(R.drawable.default_head);
		holder.voiceLayout = (RelativeLayout) layout.findViewById(R.id.msg_voice_layout);
		holder.playButton = (ImageButton) layout.findViewById(R.id.msg_play);
		holder.voiceAnimView = (ImageView) layout.findViewById(R.id.msg_voice_anim);
		holder.voiceLengthView = (TextView) layout.findViewById(R.id.msg_voice_length);
		holder.timeView = (TextView) layout.findViewById(R.id.tv_time);
	}
	
	/**
	 * Sent voice row: includes the progress bar and status icon that updateSendState drives.
	 */
	private void bindSelfAudioViews(View layout, ViewHolder holder) {
		holder.avatarView = (ImageView) layout.findViewById(R.id.user_portrait);
		holder.voiceLayout = (RelativeLayout) layout.findViewById(R.id.rl_voice);
		holder.playButton = (ImageButton) layout.findViewById(R.id.btn_play);
		holder.voiceAnimView = (ImageView) layout.findViewById(R.id.iv_voice_anim);
		holder.voiceLengthView = (TextView) layout.findViewById(R.id.tv_voice_length);
		holder.sendingProgressBar = (ProgressBar) layout.findViewById(R.id.pb_sending);
		holder.sendStatusView = (ImageView) layout.findViewById(R.id.msg_status);
		holder.timeView = (TextView) layout.findViewById(R.id.tv_time);
	}
	
	/**
	 * Sent text row: its chatContentView receives the long-press and click handlers in
	 * bindContent.
	 */
	private void bindSelfTextViews(View layout, ViewHolder holder) {
		holder.avatarView = (ImageView) layout.findViewById(R.id.user_portrait);
		holder.chatContentView = (TextView) layout.findViewById(R.id.tv_chatcontent);//文本
		holder.sendingProgressBar = (ProgressBar) layout.findViewById(R.id.pb_sending);
		holder.sendStatusView = (ImageView) layout.findViewById(R.id.msg_status);
		holder.timeView = (TextView) layout.findViewById(R.id.tv_time);
	}
	
	/**
	 * Received text row: default avatar and no send-state views.
	 */
	private void bindOtherTextViews(View layout, ViewHolder holder) {
		holder.avatarView = (ImageView) layout.findViewById(R.id.msg_user_portrait);
		holder.avatarView.setImageResource(R.drawable.default_head);
		holder.chatContentView = (TextView) layout.findViewById(R.id.tv_chatcontent);
		holder.timeView = (TextView) layout.findViewById(R.id.tv_time);
	}
	
	/**
	 * Picture rows have no avatar or status views, so bindSelfAvatar and updateSendState pass over
	 * them through their null checks.
	 */
	private void bindOtherPictureViews(View layout, ViewHolder holder) {
		holder.timeView = (TextView) layout.findViewById(R.id.tv_time);
		holder.newsLayout = (RelativeLayout) layout.findViewById(R.id.rl_news);
		holder.newsTitleView = (EmojiTextView)layout.findViewById(R.id.tv_title);
		holder.newsIconView = (ImageView)layout.findViewById(R.id.iv_news_icon);
		holder.headerTitleView = (TextView)layout.findViewById(R.id.ab_tv_title);
		holder.newsContentView = (TextView)layout.findViewById(R.id.tv_content);
	}
	
	
	/**
	 * 解析录音时长（秒）
	 */
	private int parseTimeLength(String timelen){
		int mTimeLength = 0;
		// Tries an integer, then a float truncated toward zero. For example, "7" gives 7, "7.8"
		// gives 7, and "abc", null or empty give 0.
		if(null != timelen && !timelen.isEmpty()) {
			try {
				mTimeLength = Integer.valueOf(timelen);
			} catch (NumberFormatException e) {
				try {
					mTimeLength = (int) Float.valueOf(timelen).floatValue();
				} catch (NumberFormatException e2) {
				}
			}
		}
		return mTimeLength;
	}
	
	private void bindAudioMessage(ViewHolder viewHolder, SystemMessage chat) {
		String mRecordTimeLength = chat.timelen;
		int time_length = parseTimeLength(mRecordTimeLength);
		if(null != viewHolder.voiceLayout){
			viewHolder.voiceLayout.setTag(chat);
			viewHolder.voiceLayout.setOnTouchListener(audioTouchListener);
			viewHolder.voiceLayout.setOnClickListener(audioClickListener);
		}
		if(null != viewHolder.playButton){
			viewHolder.playButton.setTag(chat);
			viewHolder.playButton.setOnClickListener(audioClickListener);
		}
		if (viewHolder.voiceLengthView != null) {
			// The label shows the raw timelen string with a seconds mark, not the parsed value.
			String len = mRecordTimeLength + "\"";
			viewHolder.voiceLengthView.setText(len);
		}
		
		// The bubble width is adjusted only when the layout has an animation view, but it is the
		// voice layout that gets resized.
		if(viewHolder.voiceAnimView != null){
			// The usable width is three quarters of the screen minus 125dp, split into 55 steps.
			// For example, 1080 px at 3x density gives 810-375=435, so 7 px per second. A
			// 12-second clip is the base width plus 49 px; 5 seconds or less uses the base width.
			int wWidth = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 3 / 4 - AppUtils.dpToPx(context, 125);//留出足够的边距
			int layout_anim_width = wWidth / 55;
			RelativeLayout.LayoutParams _llp = (RelativeLayout.LayoutParams) viewHolder.voiceLayout.getLayoutParams();
			if(time_length <= 5){//5s 默认宽度
				_llp.width = context.getResources().getDimensionPixelSize(R.dimen.message_voice_layout_width_two);
			}else{// 5s初始宽度+变化宽度
				_llp.width = context.getResources().getDimensionPixelSize(R.dimen.message_voice_layout_width_two) + layout_anim_width * (time_length - 5);
			}
			viewHolder.voiceLayout.setLayoutParams(_llp);
		}
	}
	
	/**
	 * Scans only direct children, accepting either the sent (btn_play) or received (msg_play) id.
	 */
	private View findAudioPlayButton(RelativeLayout realtivelayout) {
		if (null == realtivelayout) return null;
		for (int i = 0; i < realtivelayout.getChildCount(); i++) {
			View child = realtivelayout.getChildAt(i);
			if (child.getId() ==  R.id.btn_play ) {
				return child;
			} else if (child.getId() ==  R.id.msg_play) {
				return child;
			}
		}
		return null;
	}
	
	/**
	 * Acts only on layouts with a status icon, which are the sent rows. Values 2, 1 and 0 mean
	 * failed, sending and sent; any other value leaves visibility as inflated.
	 */
	private void updateSendState(ViewHolder holder, SystemMessage message) {
		if (null == holder || null == holder.sendStatusView) return;
		 if(message.sendState == 2){
		 	// 发送失败
			holder.sendingProgressBar.setVisibility(View.GONE);
			holder.sendStatusView .setVisibility(View.VISIBLE);
			holder.sendStatusView.setTag(message);
			holder.sendStatusView.setOnClickListener(reSendClickListener);
		}else if(message.sendState == 1){
			// 发送中
			holder.sendStatusView .setVisibility(View.GONE);
			holder.sendingProgressBar.setVisibility(View.VISIBLE);
		}else if(message.sendState == 0){
			// 发送成功
			holder.sendStatusView .setVisibility(View.INVISIBLE);
			holder.sendingProgressBar.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Built fresh for each row and not stored on the view. Fields the chosen layout lacks stay
	 * null, which is why the bind methods null-check them.
	 */
	public class ViewHolder{
		public TextView timeView; 
		public ProgressBar sendingProgressBar; 
		public ImageView sendStatusView; 
		public TextView voiceLengthView;
		public ImageView voiceAnimView; 
		public ImageButton playButton; 
		public RelativeLayout voiceLayout;
		public TextView chatContentView; 
	    public ImageView avatarView;
	    // 图文消息
	    private RelativeLayout newsLayout;
	    private EmojiTextView newsTitleView;
	    private ImageView newsIconView;
	    private TextView newsContentView;
	    private TextView headerTitleView;
	}

}
