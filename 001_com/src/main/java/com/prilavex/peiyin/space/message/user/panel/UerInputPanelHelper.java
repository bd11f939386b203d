/*
 * Runs the chat input bar of a user message screen. It binds the text box and the emoji, voice,
 * send and add buttons from the owning activity's layout, and switches which of them are visible.
 * The constructor must run in a fixed order: read the screen metrics, bind the views, then build
 * paged emoji grids from EmojiParser's map. Panel state lives in view tags on the expression
 * button, the audio button and the control layout, and in textStr, which the text watcher keeps
 * current. Typed text goes to ISendBtnClickListener, while the picture, camera and dubbing buttons
 * start activities for result on the owning activity.
 */
package com.prilavex.peiyin.space.message.user.panel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiEditText;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.peiyin.group.wrapper.CameraProtectActivity;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.localaImageManager.PickPhotoActivity;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.space.dubbingart.DubbingListChoiceActivity;
import com.prilavex.peiyin.space.message.user.UserMessageActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView.ISendAudioBtnClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the touch, text-change and click listener for the views it binds in init, so one
 * instance serves the whole input bar.
 */
public class UerInputPanelHelper implements OnTouchListener, TextWatcher, OnClickListener {
	protected static final String TAG = "InputPanelHelper";

	private Button btnAdd;
	private Button btnExpression;
	private Button btnAudio;
	private Button btnSend;
	private AudioRecorderView btnRecord;
	private EmojiEditText etContent;
	private UserMessageActivity activity;
	private ISendBtnClickListener sendBtnClickListener;
	private RelativeLayout emojiLayout;

	private String hint;

	private ViewPager viewPager;
	private LinearLayout pointLayout;
	private RelativeLayout lytControl;
	private TextView tvPicture, tvCapture, tvDubingArt;
	private ImageButton ibtnPicture, ibtnCapture, ibtnDubingArt;

	private ArrayList<View> pageViews;
	private List<EmojiAdapter> emojiAdapters;

	private ArrayList<ImageView> pointViews;

	/**
	 * Request codes handed to startActivityForResult; the owning activity's result callback must
	 * test for these same values to tell the picker results apart.
	 */
	public static final int PICK_FROM_CAMERA = 4;
	public static final int CROP_FROM_CAMERA = 5;
	public static final int SELECT_LOCAL_PIC = 3;
	private Uri mImageCaptureUri = null;

	/**
	 * Trimmed copy of the current input, written in onTextChanged and read in afterTextChanged; it
	 * stays null until the first edit.
	 */
	String textStr;
	/**
	 * Screen size in pixels, filled once by getDisplayMetrics; setItemViewHeight uses width to
	 * size the control tiles.
	 */
	int width;
	int height;
	int densityDpi;
	private AudioFileManager audioFileManager;
	float density;
	private User user;

	/**
	 * Forwards the listener to the record view, so it only works after init has bound btnRecord,
	 * which the constructor guarantees.
	 */
	public void setSendAudioBtnClickListener(ISendAudioBtnClickListener iSendAudioBtnClickListener){
		btnRecord.setSendAudioBtnClickListener(iSendAudioBtnClickListener);
	}

	/**
	 * Receives the raw, untrimmed text; the callers in this class only invoke it when that text is
	 * non-empty.
	 */
	public interface ISendBtnClickListener {
		public void onSendBtnClick(String textStr);
	}

	/**
	 * Steps run in dependency order: the metrics are read before any tile sizing, and views are
	 * bound before initEmoji attaches pages to viewPager and dots to pointLayout. The login user
	 * is captured once here and used later for the dubbing picker.
	 */
	public UerInputPanelHelper(UserMessageActivity activity, ISendBtnClickListener sendBtnClickListener, String hint) {
		super();
		this.activity = activity;
		this.sendBtnClickListener = sendBtnClickListener;
		this.hint = hint;
		this.audioFileManager = AudioFileManager.getInstance();
		this.user = IShowDubbingApplication.getInstance().getLoginUser();
		getDisplayMetrics(this.activity);
		init(activity);
		initEmoji();
	}

	/**
	 * Every findViewById result is cast and used without checks, so the activity's layout must
	 * contain each of these ids with the matching widget type.
	 */
	private void init(UserMessageActivity parent) {
		etContent = (EmojiEditText) parent.findViewById(R.id.content);
		btnExpression = (Button) parent.findViewById(R.id.expression_btn);
		btnExpression.setOnClickListener(this);

		btnAudio = (Button) parent.findViewById(R.id.audio_btn);
		btnAudio.setOnClickListener(this);

		btnSend = (Button) parent.findViewById(R.id.send_btn);
		btnSend.setOnClickListener(this);

		btnAdd = (Button) parent.findViewById(R.id.add_btn);
		btnAdd.setOnClickListener(this);

		btnRecord = (AudioRecorderView) parent.findViewById(R.id.record_btn);

		emojiLayout = (RelativeLayout) parent.findViewById(R.id.emoji_layout);

		viewPager = (ViewPager) parent.findViewById(R.id.emoji_contains);

		pointLayout = (LinearLayout) parent.findViewById(R.id.page_num);

		lytControl = (RelativeLayout) parent.findViewById(R.id.control_layout);

		tvPicture = (TextView) parent.findViewById(R.id.picture_tv);
		ibtnPicture = (ImageButton) parent.findViewById(R.id.picture_ibtn);
		ibtnPicture.setOnClickListener(this);

		tvCapture = (TextView) parent.findViewById(R.id.capture_tv);
		ibtnCapture = (ImageButton) parent.findViewById(R.id.capture_ibtn);
		ibtnCapture.setOnClickListener(this);

		tvDubingArt = (TextView) parent.findViewById(R.id.dubing_art_tv);
		ibtnDubingArt = (ImageButton) parent.findViewById(R.id.dubing_art_ibtn);
		ibtnDubingArt.setOnClickListener(this);

		etContent.addTextChangedListener(this);
		if (this.hint != null) {
			etContent.setHint(this.hint);
		}

		// The cursor stays hidden until the user touches the box (handleContentTouch) or closes
		// the control panel.
		etContent.setCursorVisible(false);
		etContent.setOnTouchListener(this);

		etContent.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				CLog.d(TAG, "onEditorAction:" + actionId + "," + event);
				// Sends on the IME search action or on an Enter key event; event is null for plain
				// IME actions, so it is checked before use.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					String textStr = etContent.getText().toString();
					// Clearing the box before the callback fires the text watcher, which swaps the
					// send button back to the add button.
					etContent.setText("");
					if (textStr != null && !textStr.isEmpty() && sendBtnClickListener != null) {
						sendBtnClickListener.onSendBtnClick(textStr);
					}
					AppUtils.hideKeyboard(activity, etContent);
					etContent.setCursorVisible(false);
					lytControl.setVisibility(View.GONE);
					return true;
				}
				return false;
			}
		});

	}

	private void initEmoji() {
		parserEmoji(EmojiParser.getMap(), activity);
		initViewPager();
		initPoint();
		initData();
	}

	/**
	 * Builds emojis from the map, keeping only entries whose value names an existing drawable;
	 * getIdentifier returns 0 for unknown names and those entries are dropped. Any exception stops
	 * the loop and is only printed, so the pages reflect whatever was parsed up to that point.
	 */
	private void parserEmoji(Map<String, String> map, Context context) {
		try {
			if (map != null) {
				Iterator<?> it = map.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
					String character = entry.getKey().toString();
					String emojiName = entry.getValue().toString();
					int resID = context.getResources().getIdentifier(emojiName, "drawable", context.getPackageName());

					if (resID != 0) {
						Emoji emojEentry = new Emoji();
						emojEentry.setId(resID);
						emojEentry.setCharacter(character);
						emojEentry.setEmojiName(emojiName);
						emojis.add(emojEentry);
					}

				}

				// Twenty to a page, rounded up: 45 emojis give 3 pages, 40 give 2.
				int pageSize = (emojis.size() + 19) / 20;

				for (int i = 0; i < pageSize; i++) {
					emojiLists.add(getData(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Ordered as the parser's map iterates; the page contents and grid positions follow that
	 * order.
	 */
	private List<Emoji> emojis = new ArrayList<Emoji>();// 所有的表情

	private List<List<Emoji>> emojiLists = new ArrayList<List<Emoji>>();// 页面

	/**
	 * Index into emojiLists for the page on screen, which is the pager position minus one because
	 * of the blank leading page.
	 */
	private int current = 0;

	private final int pageSize = 20;// 每页显示的表情个数

	/**
	 * 获得相应页数据
	 */
	private List<Emoji> getData(int page) {
		// Example with 45 emojis and page 2: startIndex 40, endIndex 60 clipped to 45, giving 5
		// emojis, then 15 blank entries, then the delete key, for 21 items.
		int startIndex = page * pageSize;
		int endIndex = startIndex + pageSize;

		if (endIndex > emojis.size()) {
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
		// Padding has just brought the list to exactly 20, so every page gets the delete entry at
		// index 20, the position onItemClick tests for.
		if (list.size() == pageSize) {
			Emoji object = new Emoji();
			object.setId(R.drawable.btn_emoji_del_normal);
			list.add(object);
		}
		return list;
	}

	/**
	 * 初始化ViewPager
	 */
	private void initViewPager() {
		// Pager layout is one blank page, one grid per emoji page, then one more blank page. The
		// blanks let onPageSelected detect an overscroll and bounce back to the nearest real page.
		pageViews = new ArrayList<View>();
		View nullView1 = new View(activity);
		nullView1.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView1);
		emojiAdapters = new ArrayList<EmojiAdapter>();
		for (int i = 0; i < emojiLists.size(); i++) {
			GridView view = new GridView(activity);
			EmojiAdapter adapter = new EmojiAdapter(activity, emojiLists.get(i));
			view.setAdapter(adapter);
			emojiAdapters.add(adapter);
			view.setOnItemClickListener(onItemClick);
			// Seven columns make the 21 entries of a page fill exactly three rows.
			view.setNumColumns(7);
			view.setBackgroundColor(Color.TRANSPARENT);
			view.setHorizontalSpacing(1);
			view.setVerticalSpacing(1);
			view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
			view.setCacheColorHint(0);
			view.setSelector(new ColorDrawable(Color.TRANSPARENT));
			view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			pageViews.add(view);
		}
		View nullView2 = new View(activity);
		nullView2.setBackgroundColor(Color.TRANSPARENT);
		pageViews.add(nullView2);
	}

	/**
	 * 初始化页标
	 */
	private void initPoint() {

		pointViews = new ArrayList<ImageView>();
		// One dot per pager page, blanks included, so dot indexes match pager positions; the dots
		// for the two blanks are hidden and dot 1 starts highlighted.
		for (int i = 0; i < pageViews.size(); i++) {
			ImageView imageView = new ImageView(activity);
			imageView.setBackgroundResource(R.drawable.img_emoji_point);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
	 * 填充数据
	 */
	private void initData() {
		// Opens on position 1, the first real page, which matches current = 0 and the highlighted
		// dot 1.
		viewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));

		viewPager.setCurrentItem(1);
		current = 0;
		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageSelected(int arg0) {
				// Maps the pager position to a page index, for example position 3 to emojiLists
				// index 2.
				current = arg0 - 1;
				// 描绘分页点
				drawPoint(arg0);
				// 如果是首页或最后一页时
				if (arg0 == pointViews.size() - 1 || arg0 == 0) {
					// Landing on a blank jumps one page inward, for example position 0 goes to 1
					// and the last position goes to the one before it. That setCurrentItem call
					// fires this listener again, which resets current and the dots.
					if (arg0 == 0) {
						viewPager.setCurrentItem(arg0 + 1);
						pointViews.get(1).setBackgroundResource(R.drawable.img_emoji_pointed);
					} else {
						viewPager.setCurrentItem(arg0 - 1);
						pointViews.get(arg0 - 1).setBackgroundResource(R.drawable.img_emoji_pointed);
					}
				}
			}
		});
	}

	/**
	 * 绘制页标点
	 */
	private void drawPoint(int index) {
		// Starts at 1 because dot 0 belongs to the hidden leading blank; it highlights only the
		// dot whose index equals the pager position.
		for (int i = 1; i < pointViews.size(); i++) {
			if (index == i) {
				pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_pointed);
			} else {
				pointViews.get(i).setBackgroundResource(R.drawable.img_emoji_point);
			}
		}
	}

	/**
	 * 表情选择监听
	 */
	private OnItemClickListener onItemClick = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Looks up the tapped cell in the page recorded by current, so a wrong current value
			// would insert emojis from another page.
			Emoji emoji = (Emoji) emojiLists.get(current).get(position);

			int index = etContent.getSelectionStart();
			Editable editable = etContent.getText();
			// Position 20 is the delete entry that getData appends to every page.
			if (position == 20) {// 删除键的位置

				String text = editable.toString();
				if (index > 0) {
					String text2 = text.substring(index - 1, index);
					// If the text before the cursor ends in "]", the whole bracketed token is
					// removed. For example, with "ab[xy]" and the cursor at 6, lastIndexOf finds
					// "[" at 2, and delete(2, 6) leaves "ab". With no "[" before it, a single
					// character is removed.
					if ("]".equals(text2)) {
						int start = text.lastIndexOf("[", index - 1);
						int end = index;
						if (start >= 0) {
							editable.delete(start, end);
							return;
						}
					}
					editable.delete(index - 1, index);
				}
				return;
			}

			// Only entries with a character insert text, and they insert it at the selection
			// start.
			if (emoji.getCharacter() != null) {
				editable.insert(index, emoji.getCharacter());
			}
		}
	};

	@Override
	public void afterTextChanged(Editable s) {
		if (textStr != null && !textStr.isEmpty()) {
			btnSend.setEnabled(true);
			btnAdd.setEnabled(false);
			btnSend.setVisibility(View.VISIBLE);
			btnAdd.setVisibility(View.GONE);

		} else {
			btnSend.setEnabled(false);
			btnAdd.setEnabled(true);
			btnSend.setVisibility(View.GONE);
			btnAdd.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		textStr = s.toString().trim();
	}

	/**
	 * Focuses the box and raises the soft keyboard, but does not reset the emoji or control panels
	 * the way hide does.
	 */
	public void show() {
		etContent.requestFocus();
		AppUtils.showKeyboard(activity, etContent);
	}

	/**
	 * Returns the bar to plain text mode: keyboard, emoji grid and control panel hidden, tags
	 * reset to "voice", "no_selected" and "". The send and add buttons are then chosen by whether
	 * text remains.
	 */
	public void hide() {
		etContent.clearFocus();
		AppUtils.hideKeyboard(activity, etContent);
		hideEmoji();
		btnAudio.setBackgroundResource(R.drawable.btn_input_voice_selector);
		btnAudio.setTag("voice");
		btnExpression.setBackgroundResource(R.drawable.btn_input_emoticon_selector);
		btnExpression.setTag("no_selected");

		etContent.setVisibility(View.VISIBLE);
		btnExpression.setVisibility(View.VISIBLE);
		btnSend.setVisibility(View.VISIBLE);
		btnRecord.setVisibility(View.GONE);

		if (TextUtils.isEmpty(etContent.getText())) {
			btnSend.setVisibility(View.GONE);
			btnAdd.setVisibility(View.VISIBLE);
		} else {
			btnSend.setVisibility(View.VISIBLE);
			btnAdd.setVisibility(View.GONE);
		}
		lytControl.setVisibility(View.GONE);
		lytControl.setTag("");
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id; only the views given this listener in init can reach it, and
		// unknown ids are ignored.
		switch (v.getId()) {
		case R.id.send_btn:
			handleSendBtnClick();
			break;
		case R.id.expression_btn:
			handleExpressionBtnClick();
			break;
		case R.id.audio_btn:
			handleAudioBtnClick();
			break;
		case R.id.record_btn:
			handleRecordBtnClick();
			break;
		case R.id.add_btn:
			handleAddBtnClick();
			break;
		case R.id.capture_ibtn:
			handleCaptureBtnClick();
			break;
		case R.id.picture_ibtn:
			handlePictureBtnClick();
			break;
		case R.id.dubing_art_ibtn:
			handleDubbingArtBtnClick();
			break;
		default:
			break;
		}
	}

	private void handleSendBtnClick() {
		// Reads the text before clearing the box, and sends it untrimmed whenever it is non-empty.
		String textStr = etContent.getText().toString();
		etContent.setText("");
		if (textStr != null && !textStr.isEmpty() && sendBtnClickListener != null) {
			sendBtnClickListener.onSendBtnClick(textStr);
		}
	}

	private void handleExpressionBtnClick() {
		// A null tag counts as not selected, so the first tap opens the emoji grid, hides the
		// keyboard and closes the control panel. The second tap closes the grid and brings the
		// keyboard back.
		String tag = (String) btnExpression.getTag();
		if (tag != null && tag.equals("selected")) {
			hideEmoji();
			AppUtils.showKeyboard(activity, etContent);
		} else {
			btnExpression.setBackgroundResource(R.drawable.btn_input_emoticon_selector);
			btnExpression.setTag("selected");
			AppUtils.hideKeyboard(activity, etContent);
			emojiLayout.setVisibility(View.VISIBLE);
			lytControl.setVisibility(View.GONE);
		}
	}

	private void handleAudioBtnClick() {
		// The tag "keyboard" means voice mode is active. Tapping then restores the text box, while
		// any other tag, including null, enters voice mode. Entering voice mode clears the typed
		// text and shows the record view in place of the text box.
		String tag = (String) btnAudio.getTag();

		if (tag != null && tag.equals("keyboard")) {
			btnAudio.setBackgroundResource(R.drawable.btn_input_voice_selector);
			btnAudio.setTag("voice");
			etContent.setVisibility(View.VISIBLE);
			btnExpression.setVisibility(View.VISIBLE);
			btnRecord.setVisibility(View.GONE);

			if (TextUtils.isEmpty(etContent.getText())) {
				btnSend.setVisibility(View.GONE);
				btnAdd.setVisibility(View.VISIBLE);
			} else {
				btnSend.setVisibility(View.VISIBLE);
				btnAdd.setVisibility(View.GONE);
			}
			AppUtils.hideKeyboard(activity, etContent);
		} else {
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

	public void setHint(String hint) {
		this.hint = hint;
		etContent.setHint(hint);
	}

	public void clearContent() {
		etContent.setText("");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the text box still handles the touch itself, placing the cursor and
		// taking focus.
		if (v.getId() == R.id.content) {
			handleContentTouch();
		}
		return false;
	}

	private void handleContentTouch() {
		etContent.setCursorVisible(true);
		btnExpression.setBackgroundResource(R.drawable.btn_input_emoticon_selector);
		btnExpression.setTag("no_selected");
		emojiLayout.setVisibility(View.GONE);
		lytControl.setVisibility(View.GONE);
	}

	/**
	 * Resets the expression button to "no_selected", so the next expression tap opens the grid
	 * again.
	 */
	private void hideEmoji() {
		if (btnExpression != null && emojiLayout != null) {
			btnExpression.setBackgroundResource(R.drawable.btn_input_emoticon_selector);
		}
		if (btnExpression != null) {
			btnExpression.setTag("no_selected");
		}
		emojiLayout.setVisibility(View.GONE);
	}

	private void selectFromAlbum() {
		// Request code SELECT_LOCAL_PIC is what the owning activity receives when the picker
		// returns.
		activity.startActivityForResult(PickPhotoActivity.createIntent(activity, 6), SELECT_LOCAL_PIC);
	}

	private void takePhoto() {
		activity.startActivityForResult(CameraProtectActivity.createIntent(activity), PICK_FROM_CAMERA);
	}

	public String getImagePath() {
		return mImageCaptureUri == null ? null : mImageCaptureUri.getPath();
	}

	private void handleRecordBtnClick() {
		CLog.i(TAG, "handleRecordBtnClick");
	}

	public void handleAddBtnClick() {
		// A non-empty tag on lytControl marks the panel as open, so this call toggles it. Opening
		// hides the keyboard and the emoji grid and sizes the tiles first; closing brings the
		// keyboard and cursor back.
		String isShow = (String) lytControl.getTag();
		if (isShow != null && !isShow.isEmpty()) {
			hideEmoji();
			lytControl.setVisibility(View.GONE);
			lytControl.setTag("");
			AppUtils.showKeyboard(activity, etContent);
			etContent.setCursorVisible(true);

		} else {
			etContent.setCursorVisible(false);
			AppUtils.hideKeyboard(activity, etContent);
			setItemViewHeight();
			hideEmoji();
			lytControl.setVisibility(View.VISIBLE);
			lytControl.setTag("isShow");
		}

	}

	private void handlePictureBtnClick() {
		// Both the album and the camera paths check for an SD card first and show a toast instead
		// of starting an activity when none is found.
		if (AppUtils.existSDCard()) {
			selectFromAlbum();
		} else {
			ToastUtils.show(activity, R.string.toast_has_no_sd_card);
		}
	}

	private void setItemViewHeight() {
		int SPACE_LEFT = activity.getResources().getDimensionPixelSize(R.dimen.space_left_picture_ibtn);
		int SPACE_RIGHT = activity.getResources().getDimensionPixelSize(R.dimen.space_right_picture_ibtn);

		// Four square tiles share the screen width after the side and gap spacing. For example,
		// width 1080, SPACE_LEFT 30 and SPACE_RIGHT 20 give (1080 - 60 - 120) / 4 = 225 pixels per
		// side.
		int pictureWidth = (width - SPACE_LEFT * 2 - SPACE_RIGHT * 6) / 4;
		int pictureHeight = (width - SPACE_LEFT * 2 - SPACE_RIGHT * 6) / 4;

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ibtnPicture.getLayoutParams();
		lp.width = pictureWidth;
		lp.height = pictureHeight;
		ibtnPicture.setLayoutParams(lp);

		RelativeLayout.LayoutParams lptv = (RelativeLayout.LayoutParams) tvPicture.getLayoutParams();
		lptv.width = pictureWidth;
		tvPicture.setLayoutParams(lptv);

		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) ibtnCapture.getLayoutParams();
		lp1.width = pictureWidth;
		lp1.height = pictureHeight;
		ibtnCapture.setLayoutParams(lp1);

		RelativeLayout.LayoutParams lptv11 = (RelativeLayout.LayoutParams) tvCapture.getLayoutParams();
		lptv11.width = pictureWidth;
		tvCapture.setLayoutParams(lptv11);

		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) ibtnDubingArt.getLayoutParams();
		lp2.width = pictureWidth;
		lp2.height = pictureHeight;
		ibtnDubingArt.setLayoutParams(lp2);

		RelativeLayout.LayoutParams lptv2 = (RelativeLayout.LayoutParams) tvDubingArt.getLayoutParams();
		lptv2.width = pictureWidth;
		tvDubingArt.setLayoutParams(lptv2);

	}

	private void getDisplayMetrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		// Reads the default display once, at construction; the sizes are not refreshed if the
		// window later changes.
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		density = dm.density;
		densityDpi = dm.densityDpi;
	}

	private void handleCaptureBtnClick() {
		if (AppUtils.existSDCard()) {
			takePhoto();
		} else {
			ToastUtils.show(activity, R.string.toast_has_no_sd_card);
		}
	}

	private void handleDubbingArtBtnClick() {
		// Passes the uid of the user captured in the constructor; the result comes back to the
		// activity with request code 101.
		Intent intent = DubbingListChoiceActivity.createIntent(activity, user.uid);
		activity.startActivityForResult(intent, 101);
	}

	public String getInputText() {
		// Returns null only before the text box is bound; otherwise it returns the untrimmed text.
		return etContent == null ? null : etContent.getText().toString();
	}

	public void setInputText(String text) {
		// A null text is ignored rather than clearing the box; clearContent does the clearing.
		if(etContent != null && text != null) {
			etContent.setText(text);
		}
	}
}
