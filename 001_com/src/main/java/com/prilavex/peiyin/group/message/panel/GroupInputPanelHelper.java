/*
 * Drives a group-chat input bar made of a text box with an emoji pager, a voice-record mode, and a
 * pull-up panel of picture, camera and dubbing-work buttons. The constructor binds views from the
 * supplied root and wires click and touch listeners. It then turns the emoji map into grid pages
 * inside a ViewPager, with a blank page at each end. Which part is showing is held in view tags
 * rather than fields: the audio button holds keyboard or voice, the expression button holds
 * selected or no_selected, and the control panel holds isShow or empty. Typed text goes out
 * through ISendBtnClickListener, while picture, camera and dubbing picks start activities for
 * result on the host activity.
 */
package com.prilavex.peiyin.group.message.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiEditText;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.peiyin.group.wrapper.CameraProtectActivity;
import aptintent.lib.AptIntent;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.space.dubbingart.DubbingListChoiceActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.FZIntentCreator;

/**
 * One instance is both the click listener for every bound button and the touch listener for the
 * text box, so both callbacks dispatch by view id.
 */
public class GroupInputPanelHelper implements View.OnTouchListener, View.OnClickListener{

	protected static final String TAG = "GroupInputPanelHelper";

	/**
	 * btnSend and btnAdd share one slot: the text watcher and the mode handlers show one of them
	 * and hide the other.
	 */
	private Button btnAudio,btnSend,btnExpression, btnAdd;

	private EmojiEditText etContent;
	private RelativeLayout audioBackRyt;
	private AudioRecorderView btnRecord;
	private RelativeLayout lytControl,emojiLayout;
	private ChildViewPager viewPager;
	private LinearLayout pointLayout;

	private ImageButton ibtnPicture,ibtnDubingArt,ibtnCapture;
	private TextView tvPicture, tvDubingArt, tvCapture;

	private android.app.Activity activity;
	private ArrayList<View> pageViews;

	/**
	 * Every emoji whose drawable resolved, in the map's iteration order; emojiLists slices it into
	 * pages of pageSize.
	 */
	private  List<Emoji> emojis = new ArrayList<Emoji>();
	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();
	private List<EmojiAdapter> emojiAdapters;

	private ArrayList<ImageView> pointViews;
	/**
	 * Index into emojiLists of the visible page, equal to pager position minus one because
	 * position 0 is a blank edge page.
	 */
	private int current = 0;
	/**
	 * Emojis per page; each page list gets one extra delete cell, so grids hold 21 items and
	 * onItemClick treats position 20 as delete.
	 */
	private final int pageSize = 20;
	private User user;
	/** 屏幕参数 */
	int width;
	int height;
	float density;
	int densityDpi;
	/**
	 * Request codes passed to startActivityForResult; the host activity gets them back with the
	 * result.
	 */
	public static final int PICK_FROM_CAMERA = 4;//拍照得到图片
	public static final int CROP_FROM_CAMERA = 5;//剪切图片
	public static final int SELECT_LOCAL_PIC = 3;//从本地选择图片
	private Uri mImageCaptureUri = null;

	private ISendBtnClickListener sendBtnClickListener;

	private String hint;

	/**
	 * Order matters: init binds the views and applies the hint before initEmoji fills the pager
	 * and dot row it found. The logged-in user is captured once here for later dubbing picks.
	 */
	public GroupInputPanelHelper(android.app.Activity activity, View rootView, ISendBtnClickListener sendBtnClickListener, String hint){

		this.activity = activity;
		this.sendBtnClickListener = sendBtnClickListener;
		this.hint = hint;
		user = IShowDubbingApplication.getInstance().getLoginUser();

		getDisplayMetrics(activity);

		init(rootView);
		initEmoji();
	}

	/**
	 * Forwards to the record view, which init binds during construction.
	 */
	public void setSendAudioBtnClickListener(AudioRecorderView.ISendAudioBtnClickListener sendAudioBtnClickListener){
		btnRecord.setSendAudioBtnClickListener(sendAudioBtnClickListener);
	}

	/**
	 * Caches the screen size in pixels; of these, setItemViewHeight reads width.
	 */
	private void getDisplayMetrics(android.app.Activity activity){
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		width = metric.widthPixels;
		height = metric.heightPixels;
		density = metric.density;
		densityDpi = metric.densityDpi;
	}

	/**
	 * Each cast assumes the root view holds these ids with these widget types.
	 */
	private void init(View view){

		audioBackRyt = (RelativeLayout) view.findViewById(R.id.audio_back_ryt);
		btnExpression = (Button) view.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);
		btnAudio = (Button) view.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);
		btnSend = (Button) view.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);
		btnAdd = (Button) view.findViewById(R.id.add_btn);
		btnAdd.setOnClickListener(this);

		lytControl = (RelativeLayout) view.findViewById(R.id.control_layout);

		tvPicture = (TextView) view.findViewById(R.id.picture_tv);
		ibtnPicture = (ImageButton) view.findViewById(R.id.picture_ibtn);
		ibtnPicture.setOnClickListener(this);

		tvCapture = (TextView) view.findViewById(R.id.capture_tv);
		ibtnCapture = (ImageButton) view.findViewById(R.id.capture_ibtn);
		ibtnCapture.setOnClickListener(this);

		tvDubingArt = (TextView) view.findViewById(R.id.dubing_art_tv);
		ibtnDubingArt = (ImageButton) view.findViewById(R.id.dubing_art_ibtn);
		ibtnDubingArt.setOnClickListener(this);


		btnRecord = (AudioRecorderView) view.findViewById(R.id.record_btn);
		emojiLayout = (RelativeLayout) view.findViewById(R.id.emoji_layout);
		viewPager = (ChildViewPager) view.findViewById(R.id.emoji_contains);
		pointLayout = (LinearLayout) view.findViewById(R.id.page_num);

		etContent = (EmojiEditText) view.findViewById(R.id.content);
		if(hint != null){
			etContent.setHint(hint);
		}
		// textStr is stored trimmed in onTextChanged and read in afterTextChanged, so
		// whitespace-only text counts as empty and keeps the add button shown instead of send.
		etContent.addTextChangedListener(new TextWatcher() {
			String textStr;
			@Override
			public void onTextChanged(CharSequence textChar, int start, int before, int count) {
				textStr = textChar.toString().trim();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(textStr!=null && !textStr.isEmpty()){
					btnSend.setEnabled(true);
					btnAdd.setEnabled(false);
					btnSend.setVisibility(View.VISIBLE);
					btnAdd.setVisibility(View.GONE);
				}else{
					btnSend.setEnabled(false);
					btnAdd.setEnabled(true);
					btnSend.setVisibility(View.GONE);
					btnAdd.setVisibility(View.VISIBLE);
				}
			}
		});
		// The cursor stays hidden until the box is touched (handleContentTouch) or the add panel
		// closes.
		etContent.setCursorVisible(false);
		etContent.setOnTouchListener(this);

		// Enter or the search action sends the raw, untrimmed text, clears the box and hides the
		// keyboard; returning true consumes the action, and any other action is left unhandled.
		etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handle = false;
				CLog.d(TAG,"onEditorAction:"+actionId+","+event);
				if(actionId==EditorInfo.IME_ACTION_SEARCH
						|| (event!=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String textString = etContent.getText().toString();
					etContent.setText("");
					if(textString!=null && !textString.isEmpty() && sendBtnClickListener!=null){
						sendBtnClickListener.onSendBtnClick(textString);
					}
					AppUtils.hideKeyboard(GroupInputPanelHelper.this.activity, etContent);
					etContent.setCursorVisible(false);
					handle =  true;
				}
				return handle;
			}
		});
	}
	/**
	 * Order is required: pages must exist before grids are built, grids before dots (one per pager
	 * view), and all of them before the adapter is set.
	 */
	private void initEmoji(){
		parserEmoji(EmojiParser.getEmojiMap(),activity);
		initViewPager();
		initPoint();
		initData();
	}

	/**
	 * Builds one Emoji per map entry whose value names a drawable; getIdentifier returns 0 for
	 * unknown names, so those entries are dropped. An exception stops the work and is only
	 * printed.
	 */
	private void parserEmoji(Map<String, String> data, Context context){
		if(data != null){
			try{
				for(Object characterStr : data.entrySet()){
					String character = ((Map.Entry<String, String>) characterStr).getKey().toString();

					String emojiName = ((Map.Entry<String, String>) characterStr).getValue().toString();
					int resID = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());


					if(resID != 0){
						Emoji emojEentry = new Emoji();
						emojEentry.setResId(resID);
						emojEentry.setCode(character);
						emojEentry.setLabel(emojiName);

						emojis.add(emojEentry);
					}
				}
				// Example: 45 emojis gives ceil(45/20.0) = 3 pages holding 20, 20 and 5.
				int pageCount = (int) Math.ceil(emojis.size() / (double) pageSize);
				for(int i=0;i<pageCount;i++){
					emojiLists.add(getData(i));
				}
			}catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Returns a new page list: the slice [page*20, page*20+20) clipped to the list end, padded
	 * with code-less Emoji up to 20, then a delete entry at position 20. For page 2 of 45 emojis
	 * this is slice 40..45, 15 blanks and the delete cell, 21 items in all.
	 */
	private List<Emoji> getData(int page){
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if(endIndex > emojis.size()){
			endIndex = emojis.size();
		}
		List<Emoji> list = new ArrayList<Emoji>();
		list.addAll(emojis.subList(startIndex, endIndex));
		if (list.size() < pageSize) {
			for (int i = list.size(); i < pageSize; i++) {
				Emoji object = new Emoji();
				list.add(object);
			}
		}
		// Always true after the padding above, so every page ends with the delete cell.
		if (list.size() == pageSize) {
			Emoji object = new Emoji();
			object.setResId(R.drawable.btn_emoji_del_normal);
			list.add(object);
		}
		return list;
	}
	/**
	 * Puts a blank view at each end of the grids, so positions 1..n are emoji pages and pager
	 * position p shows emojiLists.get(p-1).
	 */
	private void initViewPager(){
		pageViews = new ArrayList<View>();
		View nullView1 = new View(activity);

		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);

		emojiAdapters = new ArrayList<EmojiAdapter>();
		for(int i = 0; i < emojiLists.size(); i++){
			GridView view = new GridView(activity);
			EmojiAdapter adapter = new EmojiAdapter(activity, emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			view.setOnItemClickListener(onItemClick);
			// Seven columns lay the 21 cells out as three rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}

		View nullView2 = new View(activity);  
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * One dot per pager view, edges included, keeps dot index equal to pager position. Edge dots
	 * are hidden, and dot 1 starts selected to match setCurrentItem(1). Margins and size are raw
	 * pixels.
	 */
	private void initPoint() {
		pointViews = new ArrayList<ImageView>();
		ImageView imageView;
		for (int i = 0; i < pageViews.size(); i++) {
			imageView = new ImageView(activity);
			imageView.setBackgroundResource(R.drawable.img_emoji_point);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			layoutParams.leftMargin = 10;
			layoutParams.rightMargin = 10;
			layoutParams.width = 8;
			layoutParams.height = 8;
			pointLayout.addView(imageView, layoutParams);
			if (i == 0 || i == pageViews.size() - 1) {
				imageView.setVisibility(View.GONE);
			}
			if (i == 1) {
				imageView.setBackgroundResource(R.drawable.img_emoji_pointed);
			}
			pointViews.add(imageView);
		}
	}
	
	/**
	 * Starts on position 1, the first emoji page, with current 0 to match.
	 */
	private void initData(){  
        viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
        
        viewPager.setCurrentItem(1);
        current = 0;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Maps pager position to page index before any bounce.
                current = arg0 - 1;
                drawPoint(arg0);
                // Landing on a blank edge page snaps back one step inward; with 3 pages, position
                // 4 returns to 3. The inner dot is re-highlighted because drawPoint has just
                // marked the hidden edge dot, or no dot for position 0.
                if (arg0 == pointViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        viewPager.setCurrentItem(arg0 + 1);
                        pointViews.get(1).setBackgroundResource(R.drawable.img_emoji_pointed);
                    } else {
                        viewPager.setCurrentItem(arg0 - 1);
                        pointViews.get(arg0 - 1).setBackgroundResource(R.drawable.img_emoji_pointed);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
	
	/**
	 * Highlights the dot at index and resets the rest; dot 0 is skipped since it is never shown.
	 */
	private void drawPoint(int index) {
        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_pointed);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_point);
            }
        }
    }
	
	/**
	 * arg2 is the cell position within the grid of page current, so the delete cell is position
	 * 20.
	 */
	private AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			Emoji emoji = emojiLists.get(current).get(arg2);
			int index = etContent.getSelectionStart();
			Editable editable = etContent.getText();
			// 最后一个位置是删除键
			if (arg2 == 20) {
				// Deletes backward from the cursor. If the char before it is ], the whole
				// bracketed token back to the nearest [ goes; otherwise one char goes. Example:
				// "hi[smile]" with cursor 9 finds [ at 2 and deletes 2..9, leaving "hi"; with no [
				// only the ] goes. At cursor 0 nothing happens.
				String text = editable.toString();
				if (index > 0) {
					String text2 = text.substring(index - 1, index);
					if ("]".equals(text2)) {
						int start = text.lastIndexOf("[", index - 1);
						if (start < 0) {
							start = index - 1;
						}
						int end = index;
						editable.delete(start, end);
					} else
                        editable.delete(index - 1, index);
				}
			} else {
				// Padding cells are never given a code, so tapping them inserts nothing; otherwise
				// the code text goes in at the cursor.
				if (emoji.getCode() != null) {
                    editable.insert(index, emoji.getCode());
                }
			}
		}
	};

	/**
	 * Focuses the box and raises the keyboard, leaving the panels as they are.
	 */
	public void show() {
		etContent.requestFocus();
		AppUtils.showKeyboard(activity, etContent);
	}

	/**
	 * Resets to text mode: keyboard down, emoji and control panels closed, and tags back to voice,
	 * no_selected and empty. Send or add is then chosen by whether the box holds text.
	 */
	public void hide() {
		etContent.clearFocus();
		AppUtils.hideKeyboard(activity, etContent);
		hideEmoji();
		btnAudio.setTag("voice");
		btnExpression.setTag("no_selected");
		etContent.setVisibility(View.VISIBLE);
		btnExpression.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		btnRecord.setVisibility(View.GONE);
		if (etContent.getText().toString() == null || etContent.getText().toString().equals("")) {
			btnSend.setVisibility(View.GONE);
			btnAdd.setVisibility(View.VISIBLE);
		}else {
			btnSend.setVisibility(View.VISIBLE);
			btnAdd.setVisibility(View.GONE);
		}
		lytControl.setVisibility(View.GONE);
		lytControl.setTag("");
	}

	/**
	 * Dispatches by view id; most branches also log a click event keyed by the group screen and
	 * the action name.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.send_btn:
				handleSendBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "send");
				break;
			case R.id.expression_btn:
				handleExpressionBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "expression");
				break;
			case R.id.audio_btn:
				handleAudioBtnClick();

				break;
			case R.id.record_btn:
				handleRecordBtnClick();
				break;
			case R.id.add_btn:
				handleAddBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "add");
				break;
			case R.id.capture_ibtn:
				handleCaptureBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "addphoto");
				break;
			case R.id.picture_ibtn:
				handlePictureBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "addpicture");
				break;
			case R.id.dubing_art_ibtn:
				handleDubbingArtBtnClick();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "addvideo");
				break;
			default:
				break;
		}
	}

	/**
	 * The host must match request code 101 for the picked dubbing work; user.uid uses the login
	 * user captured at construction.
	 */
	private void handleDubbingArtBtnClick() {
		Intent intent = DubbingListChoiceActivity.createIntent(activity, user.uid, 1);
		activity.startActivityForResult(intent, 101);
	}

	/**
	 * Camera and album both require external storage; without it only a toast is shown.
	 */
	private void handleCaptureBtnClick() {
		if(AppUtils.existSDCard()){
			takePhoto();
		} else {
			ToastUtils.show(activity, R.string.toast_has_no_sd_card);
		}
	}

	private void handlePictureBtnClick() {
		if(AppUtils.existSDCard()) {
			selectFromAlbum();
		}else {
			ToastUtils.show(activity, R.string.toast_has_no_sd_card);
		}
	}

	/**
	 * The result arrives with SELECT_LOCAL_PIC; the 6 is passed to the picker intent as is.
	 */
	private void selectFromAlbum() {
		activity.startActivityForResult(AptIntent.create(FZIntentCreator.class).pickPhotoActivity(activity, 6), SELECT_LOCAL_PIC);
	}

	private void takePhoto() {
		activity.startActivityForResult(CameraProtectActivity.newIntent(activity), PICK_FROM_CAMERA);
	}

	/**
	 * Toggles the control panel by its tag. A non-empty tag means open, so the panel closes and
	 * the keyboard and cursor return. Otherwise the keyboard and emoji close, the buttons are
	 * sized and the panel opens with tag isShow.
	 */
	public void handleAddBtnClick() {
		String isShow = (String)lytControl.getTag();
		if(isShow!=null && !isShow.isEmpty()){
			lytControl.setVisibility(View.GONE);
			lytControl.setTag("");
			AppUtils.showKeyboard(activity, etContent);
			etContent.setCursorVisible(true);
		}else{
			etContent.setCursorVisible(false);
			AppUtils.hideKeyboard(activity, etContent);
			setItemViewHeight();
			hideEmoji();
			lytControl.setVisibility(View.VISIBLE);
			lytControl.setTag("isShow");
		}

	}

	/**
	 * Sizes the three action buttons as squares from screen width: (width - 2*leftPad -
	 * 6*modPad)/4 fits four per row. Example: width 1080, leftPad 30 and modPad 20 give
	 * (1080-60-120)/4 = 225px. The labels are given the same width.
	 */
	private void setItemViewHeight() {
		int leftPad = activity.getResources().getDimensionPixelSize(R.dimen.space_left_picture_ibtn);
		int modPad = activity.getResources().getDimensionPixelSize(R.dimen.space_right_picture_ibtn);
		int ibtnWidth = (width - leftPad *2 - modPad * 6) /4;
		int ibtnHeight = (width - leftPad * 2 - modPad * 6) / 4;

		RelativeLayout.LayoutParams picParams = (RelativeLayout.LayoutParams) ibtnPicture.getLayoutParams();
		picParams.width = ibtnWidth;
		picParams.height = ibtnHeight;
		ibtnPicture.setLayoutParams(picParams);

		RelativeLayout.LayoutParams tvpicParams = (RelativeLayout.LayoutParams)tvPicture.getLayoutParams();
		tvpicParams.width = ibtnWidth;
		tvPicture.setLayoutParams(tvpicParams);

		RelativeLayout.LayoutParams capParams = (RelativeLayout.LayoutParams)ibtnCapture.getLayoutParams();
		capParams.width = ibtnWidth;
		capParams.height = ibtnHeight;
		ibtnCapture.setLayoutParams(capParams);

		RelativeLayout.LayoutParams tvcapParams = (RelativeLayout.LayoutParams)tvCapture.getLayoutParams();
		tvcapParams.width = ibtnWidth;
		tvcapParams.height = ibtnHeight;
		tvCapture.setLayoutParams(tvcapParams);

		RelativeLayout.LayoutParams dubParams = (RelativeLayout.LayoutParams) ibtnDubingArt.getLayoutParams();
		dubParams.width = ibtnWidth;
		dubParams.height = ibtnHeight;
		ibtnDubingArt.setLayoutParams(dubParams);

		RelativeLayout.LayoutParams tvdubParams = (RelativeLayout.LayoutParams)tvDubingArt.getLayoutParams();
		tvdubParams.width = ibtnWidth;
		tvDubingArt.setLayoutParams(tvdubParams);

	}

	/**
	 * Only logs.
	 */
	private void handleRecordBtnClick() {
		CLog.i(TAG, "handleRecordBtnClick");
	}

	/**
	 * Clears the box before calling out, so the listener runs with the box already empty; the text
	 * sent is untrimmed.
	 */
	private void handleSendBtnClick() {
		String textString = etContent.getText().toString();
		etContent.setText("");
		if(textString!=null && !textString.isEmpty() && sendBtnClickListener!=null){
			sendBtnClickListener.onSendBtnClick(textString);
		}
	}

	/**
	 * Toggles on the expression tag. selected closes emoji and raises the keyboard. Any other
	 * value, an unset tag included, opens emoji, hides the keyboard and closes the control panel.
	 */
	private void handleExpressionBtnClick() {
		String tag = (String)btnExpression.getTag();
		if(tag!=null && tag.equals("selected")){
			hideEmoji();
			AppUtils.showKeyboard(activity, etContent);
		}else{
			showEmoji();
			AppUtils.hideKeyboard(activity, etContent);
			lytControl.setVisibility(View.GONE);
		}
	}

	/**
	 * Switches input mode. Tag keyboard returns to text mode and picks send or add from the
	 * current text. Any other tag enters voice mode: it discards typed text, hides the text box,
	 * expression and send buttons, and shows the recorder. A null tag counts as text mode, so the
	 * first tap enters voice mode.
	 */
	private void handleAudioBtnClick() {
		String tag = (String)btnAudio.getTag();
		if(tag!=null && tag.equals("keyboard")) {
			btnAudio.setBackgroundResource(R.drawable.btn_input_voice_selector);
			btnAudio.setTag("voice");
			etContent.setVisibility(View.VISIBLE);
			btnExpression.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.GONE);
			if(TextUtils.isEmpty(etContent.getText())){
				btnSend.setVisibility(View.GONE);
				btnAdd.setVisibility(View.VISIBLE);
			} else {
				btnSend.setVisibility(View.VISIBLE);
				btnAdd.setVisibility(View.GONE);
			}
			AppUtils.hideKeyboard(activity, etContent);

		}else{
			btnAudio.setTag("keyboard");
			btnAudio.setBackgroundResource(R.drawable.btn_input_keyboard_selector);
			etContent.setText("");
			etContent.setVisibility(View.GONE);
			btnExpression.setVisibility(View.GONE);
			btnSend.setVisibility(View.GONE);
			btnAdd.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.VISIBLE);
			AppUtils.hideKeyboard(activity, etContent);
			hideEmoji();
		}
	}

	/**
	 * The field is updated too, but init read it only at construction, so the direct setHint call
	 * is what changes the box.
	 */
	public void setHint(String hint){
		this.hint = hint;
		etContent.setHint(hint);
	}

	public void clearContent(){
		etContent.setText("");
	}

	public interface ISendBtnClickListener{
		public void onSendBtnClick(String content);
	}


	/**
	 * Returning false lets the EditText still handle the touch for focus and cursor placement.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
			case R.id.content:
				handleContentTouch();
				YouMengEvent.youMengEvent("group_Mygroup_group", "C", "inputbox");
				break;

			default:
				break;
		}
		return false;
	}

	/**
	 * Touching the box shows the cursor and closes the emoji and control panels, resetting their
	 * tags so the next toggles open them again.
	 */
	private void handleContentTouch(){
		etContent.setCursorVisible(true);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
		lytControl.setVisibility(View.GONE);
		lytControl.setTag("");
	}

	/**
	 * Tag and visibility change together so that handleExpressionBtnClick reads the real state.
	 */
	private void hideEmoji(){
		if(btnExpression==null || emojiLayout==null) {
			return;
		}
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
	}
	private void showEmoji(){
		if(btnExpression==null || emojiLayout==null){
			return;
		}
		btnExpression.setTag("selected");
		emojiLayout.setVisibility(View.VISIBLE);
	}

	public String getImagePath() {
		if(mImageCaptureUri == null) return null;
		return mImageCaptureUri.getPath();
	}

	/**
	 * Returns null only when the text box was never bound.
	 */
	public String getInputText(){
		if(etContent == null) return null;
		return etContent.getText().toString();
	}

	/**
	 * Null input is ignored rather than clearing the box; setting text fires the watcher, which
	 * updates the send and add buttons.
	 */
	public void setInputText(String inputText){
		if(etContent != null && inputText != null){
			etContent.setText(inputText);
		}
	}
}
