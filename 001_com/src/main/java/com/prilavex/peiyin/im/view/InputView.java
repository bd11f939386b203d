/*
 * Builds a chat input bar from a layout and runs it: a text box with mention tracking, a voice
 * mode that swaps the text box for an audio recorder, and a panel under the bar that shows either
 * an extra-actions sheet or a paged emoji grid in place of the soft keyboard. The constructor
 * inflates the views, wires the listeners, then builds emoji data, pages, dot indicators and the
 * pager in that order, because each step reads lists the previous one filled. User actions are
 * reported to an InputViewListener and, where set, to a GroupYoumen. The mode field gates sending
 * and media actions, and currentPage and spanIds are state shared between the pager, the emoji
 * grid clicks and the backspace handler.
 */
package com.prilavex.peiyin.im.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiEditText;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kpswitch.util.KPSwitchConflictUtil;
import kpswitch.util.KeyboardUtil;
import kpswitch.widget.KPSwitchPanelLinearLayout;

import refactor.common.dialog.ToastDialog;
import refactor.common.utils.FZScreenUtils;

/**
 * Each method first asks PatchProxy.proxy with its own fixed number; when the result reports
 * isSupported, the method returns that redirected result, or just returns, and skips its own body.
 */
public class InputView implements View.OnClickListener {
    /**
     * Read by every PatchProxy.proxy call in this class; the anonymous classes each declare their
     * own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private ImageButton voiceButton;
    private EmojiEditText inputEditText;
    private Button sendButton;
    private ImageButton emojiButton;
    private ImageButton moreButton;

    /**
     * Callbacks to the hosting screen, one per user action; every call site except the audio one
     * checks that a listener was set first.
     */
    public interface InputViewListener {
        void onAlbumPicked();

        void onCameraTaken();

        void onPanelChanged();

        void onMessageSent(String content);

        void onAtTyped();

        void onGiftClicked();

        void onPrivateClicked();

        void onAudioSent(String audioPath, int audioDuration);
    }

    /**
     * Second, optional set of callbacks, invoked next to the InputViewListener ones for the same
     * actions (voice, emoji panel, camera, more panel, send, album, video) whenever it is
     * non-null.
     */
    public interface GroupYoumen {
        void onVoiceTapped();

        void onEmojiShown();

        void onCameraGranted();

        void onMoreShown();

        void onSendTapped();

        void onAlbumGranted();

        void onVideoTapped();
    }

    private ViewPager emojiPager;
    private TextView cameraView;
    private TextView albumView;
    private TextView videoView;
    private TextView privateMsgView;
    private KPSwitchPanelLinearLayout panelLayout;
    private LinearLayout morePanel;
    private LinearLayout emojiPanel;
    private LinearLayout dotsLayout;
    /**
     * Pager pages: a blank view at each end with one grid per emoji page between them, so a pager
     * position is the emojiPages index plus one.
     */
    private ArrayList<View> pageViews;
    /**
     * One dot per entry of pageViews, including the two blank end pages, so dotViews.size() equals
     * pageViews.size() and index i matches pager position i.
     */
    private List<ImageView> dotViews = new ArrayList();
    private List<Emoji> emojiList = new ArrayList();
    /**
     * Each inner list holds exactly 21 cells as built by buildEmojiPage: up to 20 emoji, blank
     * padding, then the delete cell at index 20.
     */
    private List<List<Emoji>> emojiPages = new ArrayList();
    private List<EmojiAdapter> emojiAdapters = new ArrayList();
    private AudioRecorderView audioRecorderView;
    private View rootView;
    private InputViewListener listener;
    private GroupYoumen groupYoumen;
    /**
     * Stays 0 until setMode is called; while it is 0, the send, voice, camera, album and video
     * actions show showPrivateToast instead of running.
     */
    private int mode;
    /**
     * Text as it was before the latest edit, captured in beforeTextChanged so onTextChanged can
     * tell whether exactly one character was added.
     */
    private String lastText;
    /**
     * Flipped on each backspace event; the mention-removal logic runs only while it is true.
     */
    private boolean canDeleteSpan = true;
    /**
     * True while the audio recorder replaces the text box; the voice button's permission callback
     * reads it to choose which mode to switch to.
     */
    private boolean audioMode = false;
    /**
     * Index into emojiPages of the page on screen, kept as the pager position minus one; the emoji
     * click listener uses it to resolve a grid position to an Emoji.
     */
    private int currentPage = 0;
    /**
     * Span objects for mentions added by appendMention; each Integer is the mention's start offset
     * and is also the object passed to setSpan, so the backspace handler can ask the text for its
     * bounds.
     */
    private List<Integer> spanIds = new ArrayList();

    /**
     * Returns page pagePosition as 21 cells, sliced from emojiList by 20. With 45 emoji, page 2
     * gives total 40, over clamped from 60 to 45, five emoji, 15 blank padding cells and the
     * delete cell. Callers must keep pagePosition below ceil(emojiList.size() / 20), or subList
     * receives a start past the end of the list.
     */
    private List<Emoji> buildEmojiPage(int pagePosition) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(pagePosition)}, this, changeQuickRedirect, false, 25230, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        int total = pagePosition * 20;
        int over = total + 20;
        if (over > this.emojiList.size()) {
            over = this.emojiList.size();
        }
        List<Emoji> page = new ArrayList();
        page.addAll(this.emojiList.subList(total, over));
        if (page.size() < 20) {
            for (int i = page.size(); i < 20; i++) {
                page.add(new Emoji());
            }
        }
        // the 21st cell of every page is the delete key
        if (page.size() == 20) {
            Emoji emoji = new Emoji();
            emoji.setResId(2131231498);
            page.add(emoji);
        }
        return page;
    }

    /**
     * Returns the bar to text mode; used when either panel opens or the voice button is tapped
     * while already in audio mode.
     */
    private void showTextInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.audioMode = false;
        this.voiceButton.setBackgroundResource(2131231515);
        this.inputEditText.setVisibility(View.VISIBLE);
        this.audioRecorderView.setVisibility(View.GONE);
    }

    /**
     * The context is cast to Activity in initViews, so it must be an Activity, or construction
     * fails with ClassCastException.
     */
    public InputView(Context ctx) {
        this.context = ctx;
        initViews();
    }

    /**
     * Everything is found in the inflated rootView, so the host must add getRootView() to its
     * layout to show the bar.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.rootView = LayoutInflater.from(this.context).inflate(2131494990, null);
        this.voiceButton = (ImageButton) this.rootView.findViewById(2131297571);
        this.emojiButton = (ImageButton) this.rootView.findViewById(2131297572);
        this.moreButton = (ImageButton) this.rootView.findViewById(2131297573);
        this.sendButton = (Button) this.rootView.findViewById(2131296583);
        this.inputEditText = (EmojiEditText) this.rootView.findViewById(2131296939);
        this.cameraView = (TextView) this.rootView.findViewById(2131301251);
        this.albumView = (TextView) this.rootView.findViewById(2131301982);
        this.videoView = (TextView) this.rootView.findViewById(2131302530);
        this.privateMsgView = (TextView) this.rootView.findViewById(2131301839);
        this.panelLayout = (KPSwitchPanelLinearLayout) this.rootView.findViewById(2131298598);
        this.morePanel = (LinearLayout) this.rootView.findViewById(2131298564);
        this.emojiPanel = (LinearLayout) this.rootView.findViewById(2131298458);
        this.dotsLayout = (LinearLayout) this.rootView.findViewById(2131298608);
        this.audioRecorderView = (AudioRecorderView) this.rootView.findViewById(2131299767);
        this.emojiPager = (ViewPager) this.rootView.findViewById(2131302837);
        this.audioRecorderView.setIm(true);
        this.moreButton.setTag(Integer.valueOf(1));
        this.emojiButton.setTag(Integer.valueOf(2));
        // Attaches the panel to the activity's keyboard handling; the showing callback here is
        // left empty.
        KeyboardUtil.attach((Activity) this.context, this.panelLayout, new KeyboardUtil.OnKeyboardShowingListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKeyboardShowing(boolean isShowing) {
            }
        });
        // Ties the more button, the text box and the shared panel together through the library;
        // when it reports a switch, the more sheet is shown, the emoji sheet is hidden and text
        // mode is restored, whether switchToPanel is true or false.
        KPSwitchConflictUtil.attach(this.panelLayout, this.moreButton, this.inputEditText, new KPSwitchConflictUtil.SwitchClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (switchToPanel ? 1 : 0))}, this, changeQuickRedirect, false, 25247, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                InputView.this.morePanel.setVisibility(View.VISIBLE);
                InputView.this.emojiPanel.setVisibility(View.GONE);
                if (InputView.this.listener != null) {
                    InputView.this.listener.onPanelChanged();
                }
                if (InputView.this.groupYoumen != null) {
                    InputView.this.groupYoumen.onMoreShown();
                }
                InputView.this.showTextInput();
            }
        });
        // The same wiring for the emoji button on the same panel, with the visibilities the other
        // way round, so only one of the two sheets is visible inside the panel at a time.
        KPSwitchConflictUtil.attach(this.panelLayout, this.emojiButton, this.inputEditText, new KPSwitchConflictUtil.SwitchClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClickSwitch(boolean switchToPanel) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (switchToPanel ? 1 : 0))}, this, changeQuickRedirect, false, 25248, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                InputView.this.morePanel.setVisibility(View.GONE);
                InputView.this.emojiPanel.setVisibility(View.VISIBLE);
                if (InputView.this.listener != null) {
                    InputView.this.listener.onPanelChanged();
                }
                if (InputView.this.groupYoumen != null) {
                    InputView.this.groupYoumen.onEmojiShown();
                }
                InputView.this.showTextInput();
            }
        });
        this.voiceButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.cameraView.setOnClickListener(this);
        this.videoView.setOnClickListener(this);
        this.albumView.setOnClickListener(this);
        this.privateMsgView.setOnClickListener(this);
        this.inputEditText.setOnClickListener(this);
        // Watches edits to detect a typed '@' and to swap the send and more buttons.
        this.inputEditText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(count), Integer.valueOf(after)}, this, changeQuickRedirect, false, 25249, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    InputView.this.lastText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: lastText "hi" and new text "hi@" grow by one and end in '@', so
                // onAtTyped fires; pasting "@@" grows by two and does not. Only the last character
                // is checked, not where the new one was inserted.
                if (!PatchProxy.proxy(new Object[]{s, Integer.valueOf(start), Integer.valueOf(before), Integer.valueOf(count)}, this, changeQuickRedirect, false, 25250, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    // a single typed '@' asks the listener to pick someone to mention
                    if (InputView.this.lastText.length() < s.length() && s.length() - InputView.this.lastText.length() == 1 && '@' == s.charAt(s.length() - 1) && InputView.this.listener != null) {
                        InputView.this.listener.onAtTyped();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 25251, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // An empty box shows the more button and hides send; any text does the reverse, so
                // the two never show together.
                if (s.toString().isEmpty()) {
                    InputView.this.sendButton.setVisibility(View.GONE);
                    InputView.this.moreButton.setVisibility(View.VISIBLE);
                } else {
                    InputView.this.sendButton.setVisibility(View.VISIBLE);
                    InputView.this.moreButton.setVisibility(View.GONE);
                }
            }
        });
        // Deletes a whole mention on backspace, using spanIds to find it.
        this.inputEditText.setOnKeyListener(new View.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, Integer.valueOf(keyCode), event}, this, changeQuickRedirect, false, 25252, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // backspace right after a mention removes the whole mention; the key
                // arrives twice per press, so only every other event is handled
                if (keyCode == 67) {
                    if (InputView.this.canDeleteSpan) {
                        // Stays 0 when no '@' lies before the cursor, so a mention span starting
                        // at offset 0 can still match in that case.
                        int deleteIndex = 0;
                        if (!InputView.this.spanIds.isEmpty()) {
                            Editable text = InputView.this.inputEditText.getText();
                            // Scans left from the character just before the cursor to the nearest
                            // '@'.
                            int start = InputView.this.inputEditText.getSelectionStart() - 1;
                            while (start >= 0) {
                                if ('@' == text.charAt(start)) {
                                    deleteIndex = start;
                                    break;
                                }
                                start--;
                            }
                            // Stops at the first span that starts at that '@', whether or not its
                            // end matches.
                            for (int i = 0; i < InputView.this.spanIds.size(); i++) {
                                Integer id = InputView.this.spanIds.get(i);
                                if (text.getSpanStart(id) == deleteIndex) {
                                    // Only a mention whose end is exactly at the cursor is
                                    // removed. Example: text "hi @Tom" with span 3 over [3,7) and
                                    // the cursor at 7: the '@' is found at 3, the end 7 matches,
                                    // "Tom" is deleted to leave "hi @", and the span and its id
                                    // are dropped.
                                    if (text.getSpanEnd(id) == InputView.this.inputEditText.getSelectionStart()) {
                                        text.delete(text.getSpanStart(id) + 1, text.getSpanEnd(id));
                                        text.removeSpan(id);
                                        // id is an Integer object, so this is the
                                        // List.remove(Object) overload and removes that element,
                                        // not the element at index id.
                                        InputView.this.spanIds.remove(id);
                                    }
                                    break;
                                }
                            }
                        }
                        InputView.this.canDeleteSpan = false;
                    } else {
                        InputView.this.canDeleteSpan = true;
                    }
                }
                // Returning false lets the key event carry on to the EditText's own handling.
                return false;
            }
        });
        // Forwards a finished recording's path and duration straight to the listener.
        this.audioRecorderView.setSendAudioBtnClickListener(new AudioRecorderView.ISendAudioBtnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSendAudio(String audioPath, int audioDuration) {
                if (!PatchProxy.proxy(new Object[]{audioPath, Integer.valueOf(audioDuration)}, this, changeQuickRedirect, false, 25253, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    InputView.this.listener.onAudioSent(audioPath, audioDuration);
                }
            }
        });
        // Order matters: initEmojiPages reads emojiPages, initIndicators reads pageViews, and
        // initViewPager reads both pageViews and dotViews.
        loadEmojis(EmojiParser.getEmojiMap(), this.context);
        initEmojiPages();
        initIndicators();
        initViewPager();
    }

    /**
     * Opens the pager on position 1, the first real emoji page, and keeps currentPage and the dots
     * in step as the user swipes.
     */
    private void initViewPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EmojiViewPagerAdapter pagerAdapter = new EmojiViewPagerAdapter(this.pageViews);
        this.emojiPager.setAdapter(pagerAdapter);
        this.emojiPager.setCurrentItem(1);
        this.currentPage = 0;
        this.emojiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(arg0)}, this, changeQuickRedirect, false, 25255, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Set before the bounce check, so on a blank end page it briefly holds -1 or one
                // past the last page index.
                InputView.this.currentPage = arg0 - 1;
                InputView.this.updateIndicator(arg0);
                // the first and last pages are empty padding; bounce back to the nearest real page
                if (arg0 == InputView.this.dotViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        InputView.this.emojiPager.setCurrentItem(arg0 + 1);
                        InputView.this.dotViews.get(1).setBackgroundResource(2131232570);
                        return;
                    }
                    InputView.this.emojiPager.setCurrentItem(arg0 - 1);
                    InputView.this.dotViews.get(arg0 - 1).setBackgroundResource(2131232570);
                }
            }
        });
    }

    /**
     * Adds one dot per pager page, 5 dp square with 10 px side margins; the two end dots are
     * hidden and dot 1 starts selected, matching the opening pager position.
     */
    private void initIndicators() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int pageSize = this.pageViews.size();
        for (int i = 0; i < pageSize; i++) {
            ImageView dotView = new ImageView(this.context);
            dotView.setBackgroundResource(2131232569);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = FZScreenUtils.dp2px(this.context, 5);
            layoutParams.height = FZScreenUtils.dp2px(this.context, 5);
            this.dotsLayout.addView(dotView, layoutParams);
            if (i == 0 || i == pageSize - 1) {
                dotView.setVisibility(View.GONE);
            }
            if (i == 1) {
                dotView.setBackgroundResource(2131232570);
            }
            this.dotViews.add(dotView);
        }
    }

    /**
     * Wraps each emoji page in a transparent GridView between two blank views, and keeps the
     * adapters in emojiAdapters.
     */
    private void initEmojiPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.pageViews = new ArrayList();
        View footer0 = new View(this.context);
        footer0.setBackgroundColor(0);
        this.pageViews.add(footer0);
        for (int i = 0; i < this.emojiPages.size(); i++) {
            GridView grid = new GridView(this.context);
            EmojiAdapter adp = new EmojiAdapter(this.context, this.emojiPages.get(i));
            grid.setAdapter(adp);
            this.emojiAdapters.add(adp);
            // Every grid shares one click listener, which tells pages apart only through
            // currentPage.
            grid.setOnItemClickListener(this.emojiItemClickListener);
            // Seven columns lay a page's 21 cells out as 3 rows, with the delete cell last in the
            // bottom row.
            grid.setNumColumns(7);
            grid.setBackgroundColor(0);
            grid.setHorizontalSpacing(1);
            grid.setVerticalSpacing(1);
            // Mode 2 is GridView.STRETCH_COLUMN_WIDTH, so the columns widen to fill the page.
            grid.setStretchMode(2);
            grid.setCacheColorHint(0);
            grid.setSelector(new ColorDrawable(0));
            grid.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            grid.setGravity(Gravity.CENTER);
            this.pageViews.add(grid);
        }
        View footer1 = new View(this.context);
        footer1.setBackgroundColor(0);
        this.pageViews.add(footer1);
    }

    /**
     * Dispatches clicks by view id; every path, including the early returns, reports the click to
     * SensorsDataAutoTrackHelper exactly once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25237, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            // The send button's id. With mode 0 a toast is shown and nothing else runs. Otherwise
            // the box is cleared before onMessageSent is called, so the listener gets the text
            // while the box is already empty. If no listener is set, the text stays and only
            // groupYoumen is told.
            case 2131296583:
                if (this.listener != null) {
                    if (this.mode != 0) {
                        String input = this.inputEditText.getText() != null ? this.inputEditText.getText().toString() : "";
                        this.inputEditText.setText("");
                        this.listener.onMessageSent(input);
                    } else {
                        showPrivateToast();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                }
                if (this.groupYoumen != null) {
                    this.groupYoumen.onSendTapped();
                    break;
                }
                break;
            // The text box's id: a tap reports onPanelChanged.
            case 2131296939:
                if (this.listener != null) {
                    this.listener.onPanelChanged();
                    break;
                }
                break;
            // The voice button's id. The permission request answers through its callback;
            // groupYoumen.onVoiceTapped runs right after the request is made, whatever the answer.
            case 2131297571:
                if (this.mode == 0) {
                    showPrivateToast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZPermissionUtils.getInstance().requestPermission(context, new FZPermissionItem("android.permission.RECORD_AUDIO", "获取录音权限", "开通录音权限才可以发送语音哦～"), new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25243, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Toggles between audio and text mode, and closes the panel in either
                        // case.
                        if (InputView.this.audioMode) {
                            InputView.this.showTextInput();
                        } else {
                            InputView.this.showAudioRecorder();
                        }
                        InputView.this.panelLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                if (this.groupYoumen != null) {
                    this.groupYoumen.onVoiceTapped();
                }
                break;
            // The emoji button's id: hides the keyboard, and only 300 ms later makes the emoji
            // sheet visible; meanwhile text mode is restored, the box takes focus and the more
            // sheet is hidden.
            case 2131297572:
                AppUtils.hideKeyboardIfActive(this.inputEditText);
                this.emojiPanel.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25244, new Class[0], Void.TYPE).isSupported) {
                            InputView.this.emojiPanel.setVisibility(View.VISIBLE);
                        }
                    }
                }, 300);
                this.audioMode = false;
                this.voiceButton.setBackgroundResource(2131231515);
                this.inputEditText.setVisibility(View.VISIBLE);
                this.inputEditText.requestFocus();
                this.audioRecorderView.setVisibility(View.GONE);
                this.morePanel.setVisibility(View.GONE);
                if (this.listener != null) {
                    this.listener.onPanelChanged();
                    break;
                }
                break;
            // The camera view's id: asks for the camera permission alone, and only on grant
            // notifies onCameraTaken and onCameraGranted.
            case 2131301251:
                if (this.mode == 0) {
                    showPrivateToast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                FZPermissionUtils.getInstance().requestPermission(context, new FZPermissionItem("android.permission.CAMERA"), new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25245, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (InputView.this.listener != null) {
                            InputView.this.listener.onCameraTaken();
                        }
                        if (InputView.this.groupYoumen != null) {
                            InputView.this.groupYoumen.onCameraGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            // The private-message view's id; unlike the media actions it is not gated by mode.
            case 2131301839:
                if (this.listener != null) {
                    this.listener.onPrivateClicked();
                    break;
                }
                break;
            // The album view's id: asks for camera and external-storage permissions together, and
            // only on grant notifies onAlbumPicked and onAlbumGranted.
            case 2131301982:
                if (this.mode == 0) {
                    showPrivateToast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                List<FZPermissionItem> items = new ArrayList();
                items.add(new FZPermissionItem("android.permission.CAMERA"));
                items.add(new FZPermissionItem("android.permission.WRITE_EXTERNAL_STORAGE"));
                FZPermissionUtils.getInstance().requestPermissions(context, items, new FZSimplePermissionListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25246, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        if (InputView.this.listener != null) {
                            InputView.this.listener.onAlbumPicked();
                        }
                        if (InputView.this.groupYoumen != null) {
                            InputView.this.groupYoumen.onAlbumGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            // The video view's id: reports onGiftClicked to the listener and onVideoTapped to
            // groupYoumen, with no permission request.
            case 2131302530:
                if (this.mode == 0) {
                    showPrivateToast();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                if (this.listener != null) {
                    this.listener.onGiftClicked();
                }
                if (this.groupYoumen != null) {
                    this.groupYoumen.onVideoTapped();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setPrivateVisible(boolean visible) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf((byte) (visible ? 1 : 0))}, this, changeQuickRedirect, false, 25238, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // INVISIBLE rather than GONE, so the hidden view still takes up its space in the
            // layout.
            this.privateMsgView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Enters audio mode: the recorder replaces the text box and the keyboard is hidden; the emoji
     * and more sheets are not touched here.
     */
    private void showAudioRecorder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.audioMode = true;
        this.voiceButton.setBackgroundResource(2131231512);
        this.inputEditText.setVisibility(View.GONE);
        this.audioRecorderView.setVisibility(View.VISIBLE);
        AppUtils.hideKeyboardIfActive(this.inputEditText);
    }

    /**
     * Shown in place of an action whenever mode is 0.
     */
    private void showPrivateToast() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25239, new Class[0], Void.TYPE).isSupported) {
            new ToastDialog(this.context, "私信").show();
        }
    }

    /**
     * Hides both the keyboard and the whole panel, whichever sheet it holds.
     */
    public void hidePanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AppUtils.hideKeyboardIfActive(this.inputEditText);
        this.panelLayout.setVisibility(View.GONE);
    }

    /**
     * Asks for the keyboard 300 ms after the call, through a post on the text box, not right away.
     */
    public void showKeyboardDelayed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25222, new Class[0], Void.TYPE).isSupported) {
            this.inputEditText.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25254, new Class[0], Void.TYPE).isSupported) {
                        AppUtils.showKeyboard(InputView.this.context, InputView.this.inputEditText);
                    }
                }
            }, 300);
        }
    }

    public String getText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25224, new Class[0], String.class);
        return result.isSupported ? (String) result.result : this.inputEditText.getText().toString();
    }

    /**
     * Replaces the whole text and moves the cursor to the end; spanIds is left as it is, so ids of
     * mentions from the old text stay in the list.
     */
    public void setText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 25225, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputEditText.setText(text);
        this.inputEditText.setSelection(this.inputEditText.length());
    }

    /**
     * 0 blocks send, voice, camera, album and video; any other value allows them.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Marks dot position as selected and every other dot from index 1 on as unselected; dot 0 is
     * never updated, so position 0 leaves no dot selected.
     */
    private void updateIndicator(int position) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 25234, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 1; i < this.dotViews.size(); i++) {
            if (position == i) {
                this.dotViews.get(i).setBackgroundResource(2131232570);
            } else {
                this.dotViews.get(i).setBackgroundResource(2131232569);
            }
        }
    }

    /**
     * Like setText but keeps the string's spans; the cursor still ends up at the end.
     */
    public void setSpannableText(SpannableString spannableString) {
        if (PatchProxy.proxy(new Object[]{spannableString}, this, changeQuickRedirect, false, 25226, new Class[]{SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inputEditText.setText(spannableString);
        this.inputEditText.setSelection(this.inputEditText.length());
    }

    public void appendMention(String mention) {
        if (PatchProxy.proxy(new Object[]{mention}, this, changeQuickRedirect, false, 25227, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.inputEditText.getText().toString().contains(mention)) {
            this.inputEditText.append(mention);
            int start = this.inputEditText.getText().length() - mention.length();
            // the mention's start offset doubles as its span marker
            Integer spanId = Integer.valueOf(start);
            this.spanIds.add(spanId);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed right after the mention
            // is not pulled into its span.
            this.inputEditText.getText().setSpan(spanId, this.inputEditText.getText().length() - mention.length(), this.inputEditText.getText().length(), 33);
        }
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Deletes one character from the end, not at the cursor; an empty box is left as it is.
     */
    public void deleteLastChar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int end = this.inputEditText.getText().length();
        if (end >= 1) {
            this.inputEditText.getText().delete(end - 1, end);
        }
    }

    /**
     * Turns the code-to-name map into Emoji entries, then cuts them into pages. A null map, or an
     * exception part way through, leaves the lists empty or partly filled, and the later init
     * steps build from whatever is there.
     */
    private void loadEmojis(Map<String, String> map, Context context) {
        if (!PatchProxy.proxy(new Object[]{map, context}, this, changeQuickRedirect, false, 25229, new Class[]{Map.class, Context.class}, Void.TYPE).isSupported && map != null) {
            try {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    String code = entry.getKey().toString();
                    String label = entry.getValue().toString();
                    // getIdentifier returns 0 when no drawable has that name, so map entries
                    // without an image are skipped.
                    int resId = context.getResources().getIdentifier(label, "drawable", context.getPackageName());
                    if (resId != 0) {
                        Emoji emoji = new Emoji();
                        emoji.setResId(resId);
                        emoji.setCode(code);
                        emoji.setLabel(label);
                        this.emojiList.add(emoji);
                    }
                }
                // Rounded up, so a partial last page counts: 45 emoji give 3 pages, and 40 give 2.
                int totalPages = (int) Math.ceil(this.emojiList.size() / 20.0d);
                for (int i = 0; i < totalPages; i++) {
                    this.emojiPages.add(buildEmojiPage(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created by a field initializer, which runs before the constructor body, so it is already set
     * when initViews hands it to the grids.
     */
    private AdapterView.OnItemClickListener emojiItemClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 25256, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }
            // Reads the page from currentPage rather than from the grid clicked, so it depends on
            // onPageSelected having kept currentPage in step.
            Emoji emoji = InputView.this.emojiPages.get(InputView.this.currentPage).get(position);
            int selectionStart = InputView.this.inputEditText.getSelectionStart();
            Editable text = InputView.this.inputEditText.getText();
            // position 20 is the delete key
            if (position == 20) {
                String content = text.toString();
                // With the cursor at the very start there is nothing before it, so the delete key
                // does nothing.
                if (selectionStart > 0) {
                    int previous = selectionStart - 1;
                    // an emoji code ends with "]"; remove it back to its opening "["
                    if ("]".equals(content.substring(previous, selectionStart))) {
                        // Example: "hi[smile]" with the cursor at 9: the character at 8 is ']',
                        // the nearest '[' at or before 8 is at 2, and [2,9) is deleted to leave
                        // "hi". With no '[' before it, nothing is deleted.
                        int codeStart = content.lastIndexOf("[", previous);
                        if (codeStart >= 0) {
                            text.delete(codeStart, selectionStart);
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    }
                    text.delete(previous, selectionStart);
                }
            } else if (emoji.getCode() != null) {
                text.insert(selectionStart, emoji.getCode());
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };

    /**
     * Every listener call site in this class except the audio send checks for null, so clearing
     * the listener is allowed apart from that path.
     */
    public void setListener(InputViewListener listener) {
        this.listener = listener;
    }

    /**
     * Optional; each call site skips these callbacks while it is null.
     */
    public void setGroupYoumen(GroupYoumen groupYoumen) {
        this.groupYoumen = groupYoumen;
    }
}
