/*
 * Base for web-page screens. It holds the RJAbsWebViewFragment registered by a subclass and draws
 * the status bar in the theme colour, padding the content below it. From a map of Cmd.Menu entries
 * it builds a row of text buttons in the action bar and routes their clicks by id. Time is tracked
 * in two independent ways. A URL containing "$engword" or "$chiword" has the time from onCreate to
 * onDestroy posted as a PracticeEvent with flag 1 or 2. A TIME_TYPE extra of 0 or 1 has each
 * resume-to-pause span saved through StatisticsUtils as English or Chinese time. objectId,
 * uploadUrl, width and height survive recreation through the saved-state bundle.
 */
package com.velvalix.booksdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.velvalix.booksdk.R;
import com.velvalix.booksdk.event.Cmd;
import com.velvalix.booksdk.event.PracticeEvent;
import com.velvalix.booksdk.net.NetUtils;
import com.velvalix.booksdk.tool.FileUtil;
import com.velvalix.booksdk.tool.RJUtils;
import com.velvalix.booksdk.tool.StatisticsUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 基础的webview activity
 */
public abstract class RJAbsWebViewActivity extends RJAbsActivity {
    public static final String ARG_URL = "uploadUrl";
    public static final String ARG_VIEW_NAME = "view_name";  // 当前页面名称
    public static final String ARG_PARENT_VIEW_NAME = "parent_view_name";  // 父页面名称
    public static final String ARG_LIGHTNESS = "lightness"; // 亮度
    public static final String ARG_KEEP_LIGHT = "keep_light"; // 亮屏
    public static final String TIME_TYPE = "time_type"; // 统计打开时长的类型：0：英语时长，1：中文时长，其他：不统计时长
    private RJAbsWebViewFragment fragment;
    private long time;
    private Context context;
    private int timeType;
    /**
     * 0 means no practice event; 1 is set for "$engword" URLs and 2 for "$chiword" URLs. onDestroy
     * sends it as the PracticeEvent flag.
     */
    private int flag;
    /**
     * Set in onCreate only when flag is non-zero, since only then is it read.
     */
    private long openTime;

    /**
     * Matched against Cmd.Menu.id in menuClickListener. Ids with no case of their own are
     * forwarded to the fragment.
     */
    protected static final String MENU_REFRESH = "10010";           // 刷新页面
    protected static final String MENU_SHARE = "10011";             // 分享
    protected static final String MENU_SETTING = "10012";           // 设置
    protected static final String MENU_SIGN_SETTING = "10013";      // 签名设置
    protected static final String MENU_EDIT = "10014";              // 编辑
    protected static final String PASS_THROUGH = "10015";
    protected static final String MENU_WORD = "10016";              // 单词本
    protected static final String MENU_NEWWORD = "10017";           // 生字本
    protected static final String MENU_SAVE = "10018";              // 保存
    protected static final String MENU_HIDE = "10088";

    /**
     * Restored in onCreate and written in onSaveInstanceState; this class assigns them nowhere
     * else.
     */
    String objectId, uploadUrl;
    int width, height;

    public RJAbsWebViewFragment getFragment() {
        return fragment;
    }

    public void setFragment(RJAbsWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        Intent param = getIntent();
        // The default of -1 turns off the onResume/onPause timing.
        timeType = param.getIntExtra(TIME_TYPE, -1);

        String url = param.getStringExtra(ARG_URL);
        // "$engword" is tested first, so a URL containing both markers gets flag 1.
        if (url != null && url.contains("$engword")) {
            flag = 1;
            openTime = System.currentTimeMillis();
        } else if (url != null && url.contains("$chiword")) {
            flag = 2;
            openTime = System.currentTimeMillis();
        } else {
            flag = 0;
        }

        // 恢复保存的状态
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key, so absent sizes come back as 0.
            objectId = savedInstanceState.getString("objectId");
            uploadUrl = savedInstanceState.getString("uploadUrl");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
        }

        // Pads the content container itself, so whatever layout the subclass sets later sits below
        // the status bar.
        fullScreen(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("objectId", objectId);
        outState.putString("uploadUrl", uploadUrl);
        outState.putInt("width", width);
        outState.putInt("height", height);
    }

    /**
     * 发送练习时长事件
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flag != 0) {
            // The span is the whole lifetime of the activity; opening for 95000 ms gives a read
            // time of 95000.
            long span = System.currentTimeMillis() - openTime;
            PracticeEvent practiceEvent = new PracticeEvent();
            practiceEvent.setReadTime((int) span);
            practiceEvent.setFlag(flag);
            EventBus.a().d(practiceEvent);
        }
    }

    /**
     * Empty hooks that subclasses override; RJBaseWebViewActivity overrides onSetTitle.
     */
    protected void onPageFinished() {

    }

    public void onSetTitle(String title) {

    }

    /**
     * 显示在右上角的一排文字
     */
    public void onSetMenu(HashMap<String, Cmd.Menu> menuList) {
        // Without an action bar the call does nothing.
        if (getSupportActionBar() != null) {
            LinearLayout rootView;
            // An existing custom view is assumed to be the LinearLayout created here earlier. It
            // is emptied, so each call replaces the whole button row.
            View customView = getSupportActionBar().a();
            if (customView == null) {
                rootView = new LinearLayout(this);
                ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                getSupportActionBar().setCustomView(rootView, lp);
            } else {
                rootView = (LinearLayout) customView;
                rootView.removeAllViews();
            }

            if (menuList != null) {
                // Buttons follow HashMap iteration order, not the order the entries were added.
                for (Cmd.Menu m : menuList.values()) {
                    TextView button = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_web_menu, rootView, false);
                    button.setText(m.name);
                    // The tag carries the menu entry so the shared click listener can read its id.
                    button.setTag(m);
                    button.setOnClickListener(menuClickListener);

                    if (!TextUtils.isEmpty(m.foregroundcolor)) {
                        // Color.parseColor throws on strings it cannot parse; such colours are
                        // left unset.
                        try {
                            int foregroundColor = Color.parseColor(m.foregroundcolor);
                            button.setTextColor(foregroundColor);
                        } catch (IllegalArgumentException ignored) {
                        }
                    }

                    if (!TextUtils.isEmpty(m.backgroundcolor)) {
                        try {
                            int backgroundColor = Color.parseColor(m.backgroundcolor);
                            GradientDrawable gradientDrawable;
                            if (m.strokeStyle) {
                                // mutate() gives this button its own drawable state, so setting
                                // the stroke or colour does not change other uses of the same
                                // resource.
                                gradientDrawable = (GradientDrawable) ContextCompat.a(this, R.drawable.toolbar_menu_item_bg2).mutate();
                                // Stroke style draws a 1.5 dp outline in the colour; otherwise the
                                // colour fills the shape.
                                gradientDrawable.setStroke(RJUtils.dp2px(this, 1.5f), backgroundColor);
                            } else {
                                gradientDrawable = (GradientDrawable) ContextCompat.a(this, R.drawable.toolbar_menu_item_bg).mutate();
                                gradientDrawable.setColor(backgroundColor);
                            }
                            // setBackground exists from API 16; older versions use
                            // setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT < 16) {
                                button.setBackgroundDrawable(gradientDrawable);
                            } else {
                                button.setBackground(gradientDrawable);
                            }
                        } catch (IllegalArgumentException ignored) {
                        }
                    }

                    if (!TextUtils.isEmpty(m.image)) {
                        // The icon is read from a PNG under the app cache directory. If it cannot
                        // be decoded, createFromPath returns null and the button shows no icon.
                        File file = new File(FileUtil.getStaticAppCacheDir(this),
                                "r.assets.example/menuicons/" + m.image + ".png");
                        Drawable d = Drawable.createFromPath(file.getAbsolutePath());
                        button.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                    }

                    rootView.addView(button);
                }
            }
        }
    }

    private View.OnClickListener menuClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Object tag = v.getTag();
            // Clicks whose tag is not a Cmd.Menu are only tracked.
            if (tag == null || !(tag instanceof Cmd.Menu)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            Cmd.Menu menuAction = (Cmd.Menu) tag;
            switch (menuAction.id) {
                case MENU_REFRESH:
                    getFragment().refresh(false);
                    break;
                case MENU_EDIT:
                    // Calls the page's wordEdit() script, then replaces the menu with a single
                    // save entry with an empty name.
                    getFragment().webView.loadUrl("javascript:wordEdit()");
                    Cmd.Menu menu = new Cmd.Menu();
                    menu.action = MENU_SAVE;
                    menu.name = "";
                    menu.id = MENU_SAVE;
                    HashMap<String, Cmd.Menu> list = new HashMap<>();
                    list.put(MENU_SAVE, menu);
                    onSetMenu(list);
                    break;
                // Both setting ids fall through to a break and do nothing here.
                case MENU_SETTING://设置
                case MENU_SIGN_SETTING:
                    break;
                case MENU_SHARE://分享
                    getFragment().sendWxShare();
                    break;
                case MENU_WORD://单词本
                    RJUtils.openView(context, NetUtils.getBaseHttpsUrl(context) + "/learn/enWordTestList", "单词本");
                    break;
                case MENU_NEWWORD://生字本
                    RJUtils.openView(context, NetUtils.getBaseHttpsUrl(context) + "/learn/chExerciseSz", "生字本");
                    break;
                default:
                    // Any id not matched above, including MENU_SAVE, is passed to the fragment.
                    getFragment().sendMenuClicked(menuAction.id);
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * 隐藏标题栏
     */
    protected void setFullScreen() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().d();
        }
    }

    /**
     * 显示标题栏
     */
    protected void quitFullScreen() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().c();
        }
    }

    /**
     * 设置透明状态栏并填充状态栏颜色
     */
    private void fullScreen(final Activity activity) {
        // On API 21+ the content is laid out behind the status bar, which is made transparent. On
        // API 19–20 the translucent-status flag is set instead.
        if (Build.VERSION.SDK_INT >= 19) {

            if (Build.VERSION.SDK_INT >= 21) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }

        }
        ViewGroup v = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // 为内容区域留出状态栏高度
        v.setPadding(0, getStatusBarHeight(), 0, 0);

        // On API 21+ the transparent colour set above is replaced with the theme colour. Below
        // that, a theme-coloured view of status-bar height is added to the decor view.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(ContextCompat.c(this, R.color.rjtheme_color));
        } else {
            // 为 DecorView 加上状态栏高度的背景
            ViewGroup contentLayout = (ViewGroup) (activity.getWindow()).getDecorView();
            View statusBarView = new View(activity);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            statusBarView.setBackgroundColor(ContextCompat.c(this, R.color.rjtheme_color));
            contentLayout.addView(statusBarView, params);
        }
    }

    /**
     * Reads the system dimen "status_bar_height". It returns 0 when the resource is not found,
     * which leaves the content unpadded.
     */
    public int getStatusBarHeight() {
        int result = 0;
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only time types 0 and 1 record a start timestamp.
        if (timeType == 0 || timeType == 1)
            time = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (timeType == 0 || timeType == 1) {
            // time is reused: it holds the start timestamp from onResume, then the elapsed span.
            time = System.currentTimeMillis() - time;
            if (timeType == 0)
                StatisticsUtils.saveEnTime(this, time);
            else
                StatisticsUtils.saveCnTime(this, time);
        }
    }

    /**
     * Empty override of the bufferUpdate hook.
     */
    @Override
    public void bufferUpdate(int progress) {

    }
}
