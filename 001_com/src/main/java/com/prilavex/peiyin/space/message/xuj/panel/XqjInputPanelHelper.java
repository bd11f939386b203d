/*
 * Drives a chat input bar inside XujMessageActivity. It looks up the bar's views from the activity
 * layout, switches between typed text, voice recording and an emoji grid, and hands finished text
 * to an ISendBtnClickListener. The constructor runs bindViews and then init. init loads emojis
 * from EmojiParser into pages of 20, builds one GridView per page between two blank edge pages,
 * adds one dot indicator per page and attaches everything to a ViewPager. Button tags ("selected",
 * "keyboard") hold the toggle state between clicks, and currentPage links the pager position to
 * the emoji page that the grid click handler reads. Most methods first call PatchProxy.proxy and
 * return at once when it reports the call as supported.
 */
package com.prilavex.peiyin.space.message.xuj.panel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sylanix.library.R;
import com.prilavex.peiyin.emoji.Emoji;
import com.prilavex.peiyin.emoji.EmojiAdapter;
import com.prilavex.peiyin.emoji.EmojiEditText;
import com.prilavex.peiyin.emoji.EmojiParser;
import com.prilavex.peiyin.emoji.EmojiViewPagerAdapter;
import com.prilavex.peiyin.space.message.xuj.XujMessageActivity;
import com.prilavex.peiyin.util.AppUtils;
import com.prilavex.peiyin.view.CLog;
import com.prilavex.peiyin.view.audioRecorderButton.AudioRecorderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XqjInputPanelHelper implements View.OnTouchListener, TextWatcher, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private XujMessageActivity activity;
    private Button emojiButton;
    private Button voiceButton;
    private Button sendButton;
    private AudioRecorderView audioRecorderView;
    private EmojiEditText editText;
    private RelativeLayout emojiPanel;
    private ViewPager emojiPager;
    /**
     * Pager pages in order: a blank view, one GridView per entry of emojiPages, then a second
     * blank view, so pager position p shows emoji page p - 1.
     */
    private ArrayList<View> pageViews;
    private LinearLayout pageIndicatorLayout;
    /**
     * One dot per entry of pageViews, with the same indices; dots 0 and last belong to the blank
     * edge pages and stay hidden.
     */
    private ArrayList<ImageView> pageIndicators;
    private List<EmojiAdapter> emojiAdapters;
    /**
     * Every emoji whose drawable name resolved, in the iteration order of the map from
     * EmojiParser.
     */
    private List<Emoji> allEmojis = new ArrayList<Emoji>();
    /**
     * Slices of allEmojis, each padded to 20 entries plus a delete entry at index 20.
     */
    private List<List<Emoji>> emojiPages = new ArrayList<List<Emoji>>();
    /**
     * Zero-based index into emojiPages of the page on screen, kept as pager position minus one by
     * onPageSelected; the grid click handler reads it to map a cell back to its emoji.
     */
    private int currentPage = 0;
    private ISendBtnClickListener sendListener;
    private String hint;

    /**
     * hint must be stored before bindViews, which reads it, and bindViews must run before init,
     * because init fills the pager and indicator layout that bindViews looks up. The activity's
     * layout must already hold these ids, or findViewById returns null and the first listener call
     * fails.
     */
    public XqjInputPanelHelper(XujMessageActivity context, ISendBtnClickListener sendBtnClickListener, String hint) {
        this.activity = context;
        this.sendListener = sendBtnClickListener;
        this.hint = hint;
        bindViews(context);
        init();

    }

    /**
     * Requires initPages to have run, since it makes one dot per entry of pageViews.
     */
    private void initIndicators() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26574, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            pageIndicators = new ArrayList<>();
            for (int i = 0; i < pageViews.size(); i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setBackgroundResource(R.drawable.btn_guide_n);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The width and height of 8 replace the WRAP_CONTENT values the params were built
                // with, so each dot is 8 by 8 pixels with 10 pixels on each side.
                params.leftMargin = 10;
                params.rightMargin = 10;
                params.width = 8;
                params.height = 8;
                pageIndicatorLayout.addView(imageView, params);
                // The edge dots match the blank pages the pager never rests on, so they are
                // removed from the layout.
                if (i == 0 || i == pageViews.size() - 1) {
                    imageView.setVisibility(View.GONE);
                }
                // Dot 1 starts highlighted because initEmojiPager opens the pager at position 1,
                // the first emoji page.
                if (i == 1) {
                    imageView.setBackgroundResource(R.drawable.btn_guide_h);
                }
                pageIndicators.add(imageView);
            }
        }
    }

    /**
     * Reads emojiPages, so loadEmojis must run first; with no pages loaded the list ends up
     * holding only the two blank views.
     */
    private void initPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26573, new Class[0], Void.TYPE).isSupported) {
            return;
        } else {
            pageViews = new ArrayList<>();
            //左side
            View nullView1 = new View(activity);
            //设置透明背景
            nullView1.setBackgroundColor(Color.TRANSPARENT);
            // The blank view at position 0 lets the user swipe past the first emoji page, after
            // which onPageSelected snaps the pager back.
            pageViews.add(nullView1);

            emojiAdapters = new ArrayList<>();
            for (int i = 0; i < emojiPages.size(); i++) {
                GridView view = new GridView(activity);
                EmojiAdapter emojiAdapter = new EmojiAdapter(activity, emojiPages.get(i));
                view.setAdapter(emojiAdapter);
                emojiAdapters.add(emojiAdapter);
                view.setOnItemClickListener(itemClickListener);
                // Seven columns fit the 21 cells of each page, 20 emojis and the delete key, into
                // exactly three rows.
                view.setNumColumns(7);
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setHorizontalSpacing(1);
                view.setVerticalSpacing(1);
                view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                view.setCacheColorHint(0);
                view.setSelector(new ColorDrawable(Color.TRANSPARENT));
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                view.setGravity(Gravity.CENTER);
                pageViews.add(view);
            }
            //右side
            View nullView2 = new View(activity);
            //设置透明背景
            nullView2.setBackgroundColor(Color.TRANSPARENT);
            // Matching blank at the last position, handled the same way when the user swipes past
            // the final page.
            pageViews.add(nullView2);
        }

    }

    /**
     * One handler serves the three buttons that bindViews registers, chosen by view id. The
     * tracking call runs on both the early-return path and the normal path, so each click is
     * recorded once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26579, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.xqj_message_input_start_voice_btn) {
            toggleVoiceInput();
        } else if (v.getId() == R.id.chat_emoji) {
            toggleEmojiPanel();
        } else if (v.getId() == R.id.btn_send) {
            sendText();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Registered only on the edit text (id content). Returning false leaves the touch unconsumed,
     * so the edit text still handles it itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 26585, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (v.getId() == R.id.content) {
            onContentTouch();
        }
        return false;
    }

    private void toggleEmojiPanel() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26581, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The emoji button's tag records whether the panel is open. "selected" means open, so a
        // click closes it and brings the keyboard back. Any other value, including the initial
        // null tag, opens it and hides the keyboard so the panel takes its place.
        String tag = (String) emojiButton.getTag();
        if (tag != null && tag.equals("selected")) {
            hideEmojiPanel();
            AppUtils.showKeyboard(activity, editText);
        } else {
            emojiButton.setBackgroundResource(R.drawable.biaoqing);
            emojiButton.setTag("selected");
            AppUtils.hideKeyboard(activity, editText);
            emojiPanel.setVisibility(View.VISIBLE);
        }
    }


    private void sendText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26580, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The field is cleared before the listener runs, even when nothing is sent; empty text
        // never reaches the listener.
        String content = editText.getText().toString();
        editText.setText("");//清空之前发送的数据
        if (content != null && !content.isEmpty()) {
            if (sendListener != null) {
                sendListener.onSendText(content);
            }
        }
    }

    private void toggleVoiceInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26582, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The tag "keyboard" means voice mode is on. The initial null tag counts as text mode, so
        // the first click enters voice mode. Both branches clear the typed text.
        String tag = (String) voiceButton.getTag();
        if (tag != null && tag.equals("keyboard")) {
            //当前状态是“语音输入”，则切换到“普通输入”状态
            voiceButton.setBackgroundResource(R.drawable.bg_voice);
            voiceButton.setTag("voice");
            editText.setText("");
            editText.setVisibility(View.VISIBLE);
            emojiButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            audioRecorderView.setVisibility(View.GONE);
        } else {
            //当前状态是：“普通输入”或者“表情输入”，则切换到“语音输入”状态
            voiceButton.setBackgroundResource(R.drawable.btn_keyboard);
            voiceButton.setTag("keyboard");
            editText.setText("");
            editText.setVisibility(View.GONE);
            emojiButton.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the send button's space in the row while the
            // recorder view is shown.
            sendButton.setVisibility(View.INVISIBLE);
            audioRecorderView.setVisibility(View.VISIBLE);
            AppUtils.hideKeyboard(activity, editText);
            // Closing the emoji panel here keeps it from showing alongside the recorder in voice
            // mode.
            hideEmojiPanel();
        }
    }


    private void hideEmojiPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26587, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the emoji button to its closed state; the "no_selected" tag is what
        // toggleEmojiPanel reads on the next click.
        if (emojiButton != null && emojiPanel != null) {
            emojiButton.setBackgroundResource(R.drawable.biaoqing);
        }
        if (emojiButton != null) {
            emojiButton.setTag("no_selected");

        }
        emojiPanel.setVisibility(View.GONE);
    }

    /**
     * 初始化表情viewpager
     */
    private void initEmojiPager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires initPages to have filled pageViews.
        EmojiViewPagerAdapter adapter = new EmojiViewPagerAdapter(pageViews);
        emojiPager.setAdapter(adapter);
        // Position 1 is the first emoji page; position 0 is the left blank view.
        emojiPager.setCurrentItem(1);
        currentPage = 0;
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {
                if (PatchProxy.proxy(new Object[]{new Integer(arg0)}, this, changeQuickRedirect, false, 26591, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Maps the pager position to an emoji page; for example, position 3 means
                // emojiPages index 2.
                currentPage = arg0 - 1;
                updateIndicator(arg0);
                // pageIndicators has as many entries as pageViews, so this tests for a blank edge
                // page. Landing there bounces the pager back to its neighbour and highlights that
                // neighbour's dot, since updateIndicator has just marked the blank one. For
                // example, with three emoji pages there are five positions: selecting 4 returns to
                // 3, and selecting 0 returns to 1.
                if (arg0 == pageIndicators.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        emojiPager.setCurrentItem(arg0 + 1);
                        pageIndicators.get(1).setBackgroundResource(R.drawable.btn_guide_h);
                    } else {
                        emojiPager.setCurrentItem(arg0 - 1);
                        pageIndicators.get(arg0 - 1).setBackgroundResource(R.drawable.btn_guide_h);
                    }
                }
            }

        });
    }

    /**
     * 表情选择的监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SensorsDataInstrumented
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 26590, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                return;
            }

            // The page comes from currentPage, so the clicked grid must be the one the pager
            // shows. Each page holds 21 entries, so any position from 0 to 20 is in range.
            Emoji emoji = emojiPages.get(currentPage).get(position);
            int index = editText.getSelectionStart();

            Editable text = editText.getText();
            // Position 20 is the delete entry that getEmojiPage appends to every page. With the
            // cursor at index 0 nothing is removed.
            if (position == 20) {
                // 删除键的操作
                String input = text.toString();
                if (index > 0) {
                    // When the character just before the cursor is "]", everything from the last
                    // "[" before it up to the cursor is removed as one emoji code; with no "[" only
                    // the "]" is removed.
                    if ("]".equals(input.substring(index - 1, index))) {
                        // For example, with "hi[smile]" and the cursor at 9, the search from index
                        // 8 finds "[" at 2, and delete(2, 9) leaves "hi".
                        int place = input.lastIndexOf("[", index - 1);
                        if (place < 0) {
                            place = index - 1;
                        }
                        text.delete(place, index);
                        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                        return;
                    } else {
                        // Any other character is removed one at a time.
                        text.delete(index - 1, index);
                    }
                }
            } else {
                // A null code inserts nothing; otherwise the emoji's code text is inserted at the
                // cursor.
                if (emoji.getCode() != null) {
                    text.insert(index, emoji.getCode());
                }
            }

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }
    };


    /**
     * The order is fixed: pages need the loaded emojis, indicators need the page list, and the
     * pager needs both the page list and the indicators its listener reads.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26570, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadEmojis(EmojiParser.getEmojiMap(), activity);
        initPages();
        initIndicators();
        initEmojiPager();
    }

    /**
     * Returns 21 entries: up to 20 emojis, blank Emoji padding up to 20, then the delete entry at
     * index 20. For example, with 45 emojis, page 2 runs from 40 to 60, clamped to 45, giving 5
     * emojis, 15 blanks and the delete entry. from must not exceed allEmojis.size(); loadEmojis
     * keeps this by asking only for pages below the rounded-up count.
     */
    private List<Emoji> getEmojiPage(int page) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page)}, this, changeQuickRedirect, false, 26572, new Class[]{Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        int from = page * 20, to = (page + 1) * 20;
        to = to > allEmojis.size() ? allEmojis.size() : to;
        List<Emoji> emojis = new ArrayList<Emoji>();
        emojis.addAll(allEmojis.subList(from, to));
        if (emojis.size() < 20) {
            for (int i = emojis.size(); i < 20; i++) {
                emojis.add(new Emoji());
            }
        }
        // After the padding the size is 20 here, so every page gets the delete entry.
        if (emojis.size() == 20) {
            Emoji emoji = new Emoji();
            emoji.setResId(R.drawable.btn_delete);
            emojis.add(emoji);
        }
        return emojis;
    }

    public void setSendAudioListener(AudioRecorderView.ISendAudioBtnClickListener sendBtnClickListener) {
        if (PatchProxy.proxy(new Object[]{sendBtnClickListener}, this, changeQuickRedirect, false, 26567, new Class[]{AudioRecorderView.ISendAudioBtnClickListener.class}, Void.TYPE).isSupported) {
            return;
        } else {
            // Passes the listener straight to the recorder view that bindViews looked up.
            audioRecorderView.setSendAudioBtnClickListener(sendBtnClickListener);
        }

    }


    private void bindViews(XujMessageActivity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 26568, new Class[]{XujMessageActivity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Registers this helper as click listener on the three buttons, and as text watcher and
        // touch listener on the edit text.
        editText = (EmojiEditText) activity.findViewById(R.id.content);
        emojiButton = (Button) activity.findViewById(R.id.chat_emoji);
        emojiButton.setOnClickListener(this);
        voiceButton = (Button) activity.findViewById(R.id.xqj_message_input_start_voice_btn);
        voiceButton.setOnClickListener(this);

        sendButton = (Button) activity.findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
        audioRecorderView = (AudioRecorderView) activity.findViewById(R.id.divider_panel_audio_recorder_view);
        emojiPanel = (RelativeLayout) activity.findViewById(R.id.emoji_panel);
        emojiPager = (ViewPager) activity.findViewById(R.id.emoji_pager);
        pageIndicatorLayout = (LinearLayout) activity.findViewById(R.id.emoji_page_indicator);

        editText.addTextChangedListener(this);
        if (this.hint != null) {
            editText.setHint(this.hint);
        }

        // The cursor starts hidden and is shown again by onContentTouch when the field is touched.
        editText.setCursorVisible(false);
        editText.setOnTouchListener(this);
        // This path mirrors sendText: the search action or the Enter key sends the text, and it
        // also hides the keyboard and the cursor. Returning true marks the action as handled;
        // other actions return false and are left to the default handling.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 26589, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                CLog.logVerbose("InputPanelHelper", "onEditorAction:" + actionId + "," + event);
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || ((event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // Because the field is cleared before the listener runs, a second callback for
                    // the same Enter press would find it empty and send nothing.
                    String content = editText.getText().toString();
                    editText.setText(""); // 清空TextView
                    if (content != null && !content.isEmpty()) {
                        if (sendListener != null) {
                            sendListener.onSendText(content);
                        }
                    }
                    AppUtils.hideKeyboard(XqjInputPanelHelper.this.activity, editText);
                    editText.setCursorVisible(false);
                    return true;
                }

                return false;
            }
        });


    }

    private void onContentTouch() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26586, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows the cursor and closes the emoji panel with the same state reset as hideEmojiPanel,
        // so the next emoji click opens the panel again.
        editText.setCursorVisible(true);
        emojiButton.setBackgroundResource(R.drawable.biaoqing);
        emojiButton.setTag("no_selected");
        emojiPanel.setVisibility(View.GONE);
    }


    public void setText(SpannableString spannableString) {
        if (PatchProxy.proxy(new Object[]{spannableString}, this, changeQuickRedirect, false, 26569, new Class[]{SpannableString.class}, Void.TYPE).isSupported) {
            return;
        }
        // Replaces the content and moves the cursor to the end, so further typing or emoji inserts
        // append.
        this.editText.setText(spannableString);
        this.editText.setSelection(editText.length());
    }


    private void loadEmojis(Map<String, String> emojiMap, Context ctx) {
        if (PatchProxy.proxy(new Object[]{emojiMap, ctx}, this, changeQuickRedirect, false, 26571, new Class[]{Map.class, Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each map entry pairs an emoji code (the key) with a drawable name (the value). A null
        // map leaves both lists empty, so the pager ends up with only the two blank pages.
        if (emojiMap == null) return;

        try {
            Set<Map.Entry<String, String>> set = emojiMap.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {

                Map.Entry<String, String> entry = it.next();
                String code = entry.getKey().toString();
                String label = entry.getValue().toString();
                // 根据名称查找drawable资源id
                int resId = ctx.getResources().getIdentifier(label, "drawable", ctx.getPackageName());
                // getIdentifier returns 0 when no drawable has that name, so such entries are
                // skipped and never take a grid cell.
                if (resId != 0) {
                    Emoji emoji = new Emoji();
                    emoji.setResId(resId);
                    emoji.setCode(code);
                    emoji.setLabel(label);
                    allEmojis.add(emoji);
                }
            }

            // Rounded up, so a partial last page counts. For example, 45 emojis give 3 pages,
            // the last holding 5 emojis, and 40 give 2.
            int pageCount = (int) Math.ceil(allEmojis.size() / 20.0);

            for (int i = 0; i < pageCount; i++) {
                emojiPages.add(getEmojiPage(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新页面索引图标
     */
    private void updateIndicator(int selectedId) {
        if (PatchProxy.proxy(new Object[]{new Integer(selectedId)}, this, changeQuickRedirect, false, 26576, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Starts at 1 because dot 0 is the hidden left blank. The selected position's dot is
        // highlighted and all others reset; when a blank position is selected, onPageSelected
        // highlights the neighbour afterwards.
        for (int i = 1; i < pageIndicators.size(); i++) {
            if (selectedId == i) {
                pageIndicators.get(i).setBackgroundResource(R.drawable.btn_guide_h);
            } else {
                pageIndicators.get(i).setBackgroundResource(R.drawable.btn_guide_n);
            }
        }
    }


    /**
     * Receives typed text from both the send button and the keyboard's search or Enter action; it
     * is never called with empty text.
     */
    public interface ISendBtnClickListener {
        public void onSendText(String text);
    }


    /**
     * The text watcher callbacks are registered in bindViews but do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
