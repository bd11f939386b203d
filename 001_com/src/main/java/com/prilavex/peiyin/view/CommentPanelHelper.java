/*
 * Construction inflates the panel, turns the emoji map into pages of 21 cells, wraps those pages
 * in a pager with a blank page at each end, and asks the network for a comment status. That status
 * gates the voice button: until a response sets it to nonzero, tapping voice only shows a toast.
 * Button tags hold the panel's modes as strings, and dismiss puts them back to text mode. The
 * emoji grids share one click listener that reads currentPage, and the pager listener keeps that
 * value one less than the pager's index.
 */
package com.prilavex.peiyin.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.sylanix.library.R;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiEditText;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.peiyin.model.SpaceInfo;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBaseModel;
import refactor.common.dialog.ToastDialog;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.subscriptions.CompositeSubscription;

/**
 * Builds the comment input panel (text, emoji pager, voice recorder) from its own inflated layout;
 * callers place getView() and drive it with show and dismiss.
 */
@SuppressLint("HandlerLeak")
public class CommentPanelHelper implements TextWatcher, View.OnClickListener, View.OnTouchListener {

    /**
     * Receives the typed text when send is tapped and the field was not empty.
     */
    public interface onSendBtnClickListener {
        void onSend(String content);
    }

    private int currentPage;
    private EmojiEditText inputEditText;
    private Button emojiButton;
    private Button voiceButton;
    private Button sendButton;
    private RelativeLayout emojiLayout;
    private LinearLayout pageIndicatorLayout;
    private AudioRecorderView audioRecorderView;
    private ViewPager emojiViewPager;
    private Context context;
    private onSendBtnClickListener sendListener;
    private ArrayList<View> pageViews;
    private ArrayList<ImageView> pageIndicators;
    private List<EmojiAdapter> emojiAdapters;
    private View rootView;
    private List<Emoji> emojis = new ArrayList<>();
    private List<List<Emoji>> emojiPages = new ArrayList<List<Emoji>>();
    private String hint;
    /**
     * Zero, the default, until the task status response says otherwise; onClick blocks voice input
     * while it is zero.
     */
    private int commentStatus;
    /**
     * Set once a status response with data has arrived; show retries the request only while this
     * is false.
     */
    private boolean commentStatusLoaded;

    /**
     * Every emoji grid shares this listener, so it finds the tapped cell through currentPage
     * rather than through the adapter view.
     */
    private AdapterView.OnItemClickListener emojiItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Emoji emoji = emojiPages.get(currentPage).get(i);
            int selection = inputEditText.getSelectionStart();
            Editable editable = inputEditText.getText();
            // Index 20 is the delete cell that getEmojiPage appends after the 20 emoji slots. When
            // the character before the cursor is ] and a [ occurs at or before it, the whole
            // bracketed span is removed. In ab[x] with the cursor at 5, lastIndexOf gives 2 and
            // the delete covers 2 to 5, which leaves ab. Otherwise only one character goes.
            if (i == 20) {
                String text = editable.toString();
                if (selection > 0) {
                    String text2 = text.substring(selection - 1, selection);
                    int start = text.lastIndexOf("[", selection - 1);
                    if ("]".equals(text2) && start >= 0) {
                        editable.delete(start, selection);
                    } else {
                        editable.delete(selection - 1, selection);
                    }
                }
            } else {
                // Only cells whose code was set insert text; loadEmojis sets a code on every emoji
                // it builds, while getEmojiPage never sets one on padding cells.
                if (emoji.getCode() != null) {
                    editable.insert(selection, emoji.getCode());
                }
            }
        }
    };

    /**
     * initViews must run before init, because building the pager and indicators writes into views
     * that initViews looks up.
     */
    public CommentPanelHelper(Context context, onSendBtnClickListener listener, String hint) {
        new SpaceInfo();
        this.context = context;
        this.sendListener = listener;
        this.hint = hint;
        initViews();
        init();
        // subscriptions is already initialized here, because Java runs field initializers before
        // the constructor body, even those declared lower in the class.
        loadCommentStatus();
    }

    private void loadCommentStatus() {
        // The request is added to subscriptions so that dismiss can cancel it and show can tell
        // whether one is already held.
        subscriptions.add(FZNetBaseSubscription.subscribe(new FZBaseModel().getTaskStatus(), new FZNetBaseSubscriber<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>() {
            @Override
            public void showMiniToastDialog(FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity> t) {
                super.showMiniToastDialog(t);
                // A response without data leaves commentStatusLoaded false, so the next show tries
                // again, provided dismiss has emptied subscriptions.
                if (t.data != null) {
                    commentStatus = t.data.getComment();
                    commentStatusLoaded = true;
                }
            }

            // Overridden with an empty body, so whatever the base subscriber passes to showToast
            // is not displayed.
            @Override
            public void showToast(String message) {

            }
        }));
    }

    /**
     * The voice button's tag records the mode: keyboard means the recorder is showing and the
     * button offers a way back to typing. Both directions clear the typed text.
     */
    private void toggleVoiceInput() {
        String tag = (String) voiceButton.getTag();
        if (tag != null && tag.equals("keyboard")) {
            voiceButton.setBackgroundResource(R.drawable.voice_btn);
            voiceButton.setTag("voice");
            inputEditText.setText("");
            inputEditText.setVisibility(View.VISIBLE);
            emojiButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            audioRecorderView.setVisibility(View.GONE);
        } else {
            voiceButton.setBackgroundResource(R.drawable.keyboard_btn);
            voiceButton.setTag("keyboard");
            inputEditText.setText("");
            inputEditText.setVisibility(View.GONE);
            emojiButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            audioRecorderView.setVisibility(View.VISIBLE);
            // Entering voice mode also closes the keyboard and the emoji panel, since the text
            // field they serve is hidden.
            AppUtils.hideKeyboard(context, inputEditText);
            resetEmojiButton();
        }
    }

    /**
     * Runs when the text field is touched, so typing and the emoji panel never show together.
     */
    private void hideEmojiPanel() {
        inputEditText.setCursorVisible(true);
        emojiButton.setBackgroundResource(R.drawable.emoji_btn_interaction_click);
        emojiButton.setTag("no_selected");
        emojiLayout.setVisibility(View.GONE);
    }

    /**
     * A null tag counts as not selected, so the first tap opens the panel.
     */
    private void toggleEmojiPanel() {
        String tag = (String) emojiButton.getTag();
        if (tag == null || !tag.equals("selected")) {
            emojiButton.setBackgroundResource(R.drawable.emoji_btn_interaction_click);
            emojiButton.setTag("selected");
            AppUtils.hideKeyboard(context, inputEditText);
            emojiLayout.setVisibility(View.VISIBLE);
        } else {
            resetEmojiButton();
            AppUtils.showKeyboard(context, inputEditText);
        }
    }

    /**
     * The field is cleared before the empty check, so a tap with nothing typed leaves the field
     * empty and sends nothing to the listener.
     */
    private void sendComment() {
        String comment = inputEditText.getText().toString();
        inputEditText.setText("");
        if (comment == null || comment.isEmpty()) {
            return;
        }

        if (sendListener != null) {
            sendListener.onSend(comment);
        }
    }

    /**
     * Shared by both toggles and dismiss to close the emoji panel and mark the button unselected.
     */
    private void resetEmojiButton() {
        if (emojiButton != null && emojiLayout != null) {
            emojiButton.setBackgroundResource(R.drawable.emoji_btn_interaction_click);
        }
        if (emojiButton != null) {
            emojiButton.setTag("no_selected");
        }
        emojiLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        // root: inflated against a parent, so that it keeps its layout's width and height where a
        // caller adds it without layout params of its own (the practice page's layout_bottom)
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_comment_panel, new LinearLayout(context), false);
        inputEditText = rootView.findViewById(R.id.content);
        InputFilter[] filters = new InputFilter[1];
        // Caps input at 248 characters; an inserted emoji code counts for its full length.
        filters[0] = new InputFilter.LengthFilter(248);
        inputEditText.setFilters(filters);

        emojiButton = rootView.findViewById(R.id.emoji_btn);
        emojiButton.setOnClickListener(this);
        voiceButton = rootView.findViewById(R.id.btn_voice);
        voiceButton.setOnClickListener(this);
        sendButton = rootView.findViewById(R.id.send_btn);
        sendButton.setOnClickListener(this);
        audioRecorderView = rootView.findViewById(R.id.audio_recorder);
        // bottom
        emojiLayout = rootView.findViewById(R.id.emoji_layout);
        emojiViewPager = rootView.findViewById(R.id.face_viewpager);
        pageIndicatorLayout = rootView.findViewById(R.id.dot_layout);

        inputEditText.addTextChangedListener(this);
        if (hint != null) {
            inputEditText.setHint(hint);
        }

        inputEditText.addTextChangedListener(this);
        // Touches on the field reach onTouch, which closes the emoji panel.
        inputEditText.setOnTouchListener(this);
    }

    private void initEmojiPager() {
        emojiViewPager.setAdapter(new EmojiViewPagerAdapter(pageViews));
        // Item 0 is the blank lead page, so the pager opens on item 1, the first real grid, and
        // currentPage 0 indexes that grid in emojiPages.
        emojiViewPager.setCurrentItem(1);
        currentPage = 0;
        emojiViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int page) {
                // Pager items are offset by one from emojiPages because of the lead blank page, so
                // item 2 shows emojiPages entry 1.
                int previousPage = page - 1;
                currentPage = previousPage;
                updateIndicator(page);
                // 如果是第一个假页面，则跳转到第二个真实的页面
                if (page == pageIndicators.size() - 1 || page == 0) {
                    if (page == 0) {
                        emojiViewPager.setCurrentItem(page + 1);
                        pageIndicators.get(1).setBackgroundResource(R.drawable.dot_selected);
                    } else {
                        emojiViewPager.setCurrentItem(previousPage);
                        pageIndicators.get(previousPage).setBackgroundResource(R.drawable.dot_selected);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // do nothing
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
                // do nothing
            }
        });
    }

    /**
     * Order matters here: pages come from the emoji list, grids come from the pages, indicators
     * come from the grids, and the pager needs both grids and indicators.
     */
    private void init() {
        loadEmojis(EmojiParser.getEmojiMap(), context);
        createEmojiGrids();
        createIndicators();
        initEmojiPager();
    }

    private List<FZPermissionItem> permissionItems = new ArrayList<>();

    /**
     * Asks for microphone and storage access. The listener does nothing, so after a grant the user
     * has to tap the voice button again to switch modes.
     */
    private void requestPermissions() {
        permissionItems.clear();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        permissionItems.add(new FZPermissionItem(permission));
        permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        permissionItems.add(new FZPermissionItem(permission));
        FZPermissionUtils.getInstance().requestPermissions(context, permissionItems, new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * One dot per pager item, blanks included, so dot indices match pager indices. The two blank
     * pages' dots are hidden, and dot 1 starts selected to match the pager's first item.
     */
    private void createIndicators() {
        pageIndicators = new ArrayList<>();
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView indicatorImage = new ImageView(context);
            indicatorImage.setBackgroundResource(R.drawable.dot_unselected);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // The margins are raw pixels, while the dot size is converted from 5 dp.
            layoutParams.width = FZScreenUtils.dp2px(context, 5);
            layoutParams.height = FZScreenUtils.dp2px(context, 5);
            pageIndicatorLayout.addView(indicatorImage, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                indicatorImage.setVisibility(View.GONE);
            }
            if (i == 1) {
                indicatorImage.setBackgroundResource(R.drawable.dot_selected);
            }
            pageIndicators.add(indicatorImage);
        }
    }

    /**
     * Builds the pager items: a transparent blank, one seven-column grid per emoji page, then
     * another blank. With 21 cells per page, each grid has three rows.
     */
    private void createEmojiGrids() {
        pageViews = new ArrayList<View>();
        View emptyView1 = new View(context);
        emptyView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(emptyView1);
        emojiAdapters = new ArrayList<>();

        // If no emoji resolved, emojiPages is empty and only the two blanks are added.
        for (int i = 0; i < emojiPages.size(); i++) {
            GridView view = new GridView(context);
            EmojiAdapter adapter = new EmojiAdapter(context, emojiPages.get(i));
            view.setAdapter(adapter);
            emojiAdapters.add(adapter);
            view.setOnItemClickListener(emojiItemClickListener);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            pageViews.add(view);
        }
        View emptyView2 = new View(context);
        emptyView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(emptyView2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_voice) {
            // commentStatus stays 0 until the status response says otherwise, so taps before that
            // only show the toast.
            if (commentStatus == 0) {
                showToast("评论");
                return;
            }
            // Only the microphone permission is checked here; when it is missing, the tap asks for
            // permissions instead of switching modes.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions();
            } else {
                toggleVoiceInput();
            }
        } else if (v.getId() == R.id.emoji_btn) {
            toggleEmojiPanel();
        } else if (v.getId() == R.id.send_btn) {
            sendComment();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns false so the field still handles the touch itself, placing the cursor and
        // raising the keyboard.
        if (v.getId() == R.id.content) {
            hideEmojiPanel();
            return false;
        }
        return false;
    }

    public void resetAudioRecorder() {
        audioRecorderView.releaseCallbacks();
    }

    public void show() {
        // The request is retried only when no status has been stored and subscriptions is empty;
        // after a first attempt, that holds only once dismiss has cleared it.
        if (!commentStatusLoaded && !subscriptions.hasSubscriptions()) {
            loadCommentStatus();
        }
        rootView.setVisibility(View.VISIBLE);
        inputEditText.requestFocus();
        AppUtils.showKeyboard(context, inputEditText);
    }

    /**
     * Returns 21 cells: up to 20 emojis starting at page times 20, padded with blank Emoji objects
     * up to 20, then the delete cell. For 45 emojis, page 2 takes entries 40 to 44, adds 15 blanks
     * and then the delete cell.
     */
    private List<Emoji> getEmojiPage(int page) {
        int pageSize = 20;
        List<Emoji> list = new ArrayList<>();
        int from = page * pageSize;
        int to = from + pageSize;
        to = to > emojis.size() ? emojis.size() : to;
        list.addAll(emojis.subList(from, to));
        if (list.size() < pageSize) {
            for (int i = list.size(); i < pageSize; i++) {
                list.add(new Emoji());
            }
        }
        // After padding, the list always holds exactly 20 entries, so the delete cell always lands
        // at index 20, the index the click listener treats as delete.
        if (list.size() == pageSize) {
            Emoji emoji = new Emoji();
            emoji.setResId(R.drawable.emoji_rm);
            list.add(emoji);
        }
        return list;
    }

    public void setSendAudioListener(AudioRecorderView.ISendAudioBtnClickListener listener) {
        audioRecorderView.setSendAudioBtnClickListener(listener);
    }

    public void hideVoiceButton() {
        if (voiceButton != null) {
            ViewGroup.LayoutParams lp = voiceButton.getLayoutParams();
            // Zeroing the width as well as hiding the button lets the neighbouring views take its
            // space, which INVISIBLE alone would keep.
            lp.width = 0;
            voiceButton.setLayoutParams(lp);
            voiceButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setAudioRecorderListener(AudioRecorderView.IAudioRecorderListener listener) {
        audioRecorderView.setAudioRecorderListener(listener);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Turns each map entry into an Emoji whose drawable is looked up by the entry's value as a
     * resource name. Entries with no matching drawable, where getIdentifier returns 0, are
     * skipped. A null map leaves both lists empty, and an exception while building stops before
     * any pages are made.
     */
    private void loadEmojis(Map<String, String> emojiMap, Context context) {
        if (emojiMap == null) {
            return;
        }

        try {
            for (Map.Entry<String, String> entry : emojiMap.entrySet()) {
                String code = entry.getKey().toString();
                String label = entry.getValue().toString();
                int resId = context.getResources().getIdentifier(label, "drawable", context.getPackageName());
                if (resId != 0) {
                    Emoji emoji = new Emoji();
                    emoji.setResId(resId);
                    emoji.setCode(code);
                    emoji.setLabel(label);
                    emojis.add(emoji);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            int count = emojis.size();
            // Division is done in double, so the ceil rounds a partial last page up. With 45
            // emojis this gives 3 pages; with exactly 40 it gives 2.
            double pages = count / 20.0;
            int pageCount = (int) Math.ceil(pages);
            for (int i = 0; i < pageCount; i++) {
                emojiPages.add(getEmojiPage(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels a pending status request, hides the panel and keyboard, and resets buttons and
     * visibility to text mode, so the next show starts with typing whatever mode was open before.
     */
    public void dismiss() {
        subscriptions.clear();
        inputEditText.clearFocus();
        AppUtils.hideKeyboard(context, inputEditText);
        rootView.setVisibility(View.GONE);
        resetEmojiButton();
        voiceButton.setBackgroundResource(R.drawable.voice_btn);
        voiceButton.setTag("voice");
        emojiButton.setBackgroundResource(R.drawable.emoji_btn_interaction_click);
        emojiButton.setTag("no_selected");
        inputEditText.setVisibility(View.VISIBLE);
        emojiButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);
        audioRecorderView.setVisibility(View.GONE);
    }

    /**
     * Marks the dot at the pager's index and clears the rest; index 0 is skipped because that dot
     * stays hidden.
     */
    private void updateIndicator(int page) {
        for (int i = 1; i < pageIndicators.size(); i++) {
            if (page == i) {
                pageIndicators.get(i).setBackgroundResource(R.drawable.dot_selected);
            } else {
                pageIndicators.get(i).setBackgroundResource(R.drawable.dot_unselected);
            }
        }
    }

    public View getView() {
        return rootView;
    }

    public void setHint(String hint) {
        this.hint = hint;
        // Also updates the field, unlike the constructor's hint, which initViews applies only
        // once.
        inputEditText.setHint(hint);
    }

    public void setInputText(CharSequence text) {
        inputEditText.setText(text);
        // Puts the cursor after the new text; text must not be null.
        inputEditText.setSelection(text.length());
    }

    /**
     * clear in dismiss unsubscribes the held request and leaves this composite usable for the next
     * show.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private void showToast(String msg) {
        // Used here only for the message shown while voice input is blocked.
        new ToastDialog(context, msg).show();
    }
}
