/*
 * Hosts one IM group as a three-page ViewPager of chat, task and ranking fragments, under a header
 * with the group name, a details button and a back button. onCreate reads the launch extras. It
 * then builds the pages at once from a passed GroupImConversation, or fetches the group by id
 * first, or shows an error and closes. loadContent must run only once conversation is set, because
 * every later setup step reads it. Tab clicks, page swipes, chat task clicks and the task
 * fragment's callback all go through currentTab, viewPager and selectTab. Broadcasts and EventBus
 * events can switch pages, forward group tasks to the fragments or close the screen.
 */
package com.prilavex.peiyin.group.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.welvonor.publicutils.StringUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseActivity;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.group.groupDetail.GroupDetailActivity;
import com.prilavex.peiyin.group.message.OnChanageTabListener;
import com.prilavex.peiyin.group.message.OnTaskClickListener;
import com.prilavex.peiyin.im.view.ImGroupFragment;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.im.view.imgroup.MyGroupFragment;
import com.prilavex.peiyin.view.CLog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refactor.business.group.activity.FZGroupSimpleDetailActivity;
import refactor.business.group.model.FZGroupModel;
import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.main.activity.FZMainActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZToast;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Wrapper for IM group with chat, task and ranking tabs
 */

public class GroupChatWrapperActivity extends BaseActivity implements BroadCastReceiverUtil.OnReceiveBroadcast, OnTaskClickListener, GroupWorkFragment.ChatTabListner {

    /**
     * Set from the "isNotify" extra; when true, leaving through returnResult opens the main
     * activity instead of handing the conversation back as a result.
     */
    private boolean fromNotify;
    /**
     * The group being shown; null until read from the intent or filled by loadGroup, and every
     * setup step after onCreate dereferences it.
     */
    private GroupImConversation conversation;
    private String groupId;
    /**
     * Optional payloads for the chat fragment; when shareInfo is non-null it is passed instead of
     * dubbingArt.
     */
    private DubbingArt dubbingArt;
    private FZGroupShareInfo shareInfo;
    /**
     * When true, each call to finish also starts the main activity on index 0 after closing this
     * screen.
     */
    private boolean backToMain;

    // Tab & View
    private int tabOffset;
    private ViewPager viewPager;
    private ImageView tabIndicator;
    private TextView chatTab;
    private TextView workTab;
    private TextView contributeTab;
    private ImageView taskPointView;
    /**
     * Width of one tab in pixels, a third of the screen width; set in initDataHolders and read
     * once when the page-change listener is built.
     */
    private int tabWidth;
    /**
     * Index of the selected page (0 chat, 1 task, 2 ranking); the page listener reads it as the
     * indicator's start position before overwriting it.
     */
    private int currentTab;
    /**
     * Null until clearObservers runs; index 0 holds the ImGroupFragment, 1 the GroupWorkFragment
     * and 2 the GroupContributeFragment, and selectTab and onReceive cast by these indices.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Returned by registerGroupReceiver and released in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver;

    /**
     * Launches with a conversation already in hand, so onCreate builds the pages without a network
     * call.
     */
    public static Intent createIntent(Context context,GroupImConversation imConversation){
        Intent intent = new Intent(context,GroupChatWrapperActivity.class);
        intent.putExtra("GroupImConversation",imConversation);
        return intent;
    }

    /**
     * Same as createIntent, plus "is_back_to_main", which makes finish open the main activity.
     */
    public static Intent createIntentWithBackFlag(Context context,GroupImConversation imConversation,boolean backToMain) {
        Intent intent = new Intent(context,GroupChatWrapperActivity.class);
        intent.putExtra("GroupImConversation",imConversation);
        intent.putExtra("is_back_to_main", backToMain);
        return intent;
    }

    /**
     * Carries only the dubbing art; onCreate still needs a GroupImConversation or groupId extra to
     * show content, otherwise it shows the load-error toast and closes.
     */
    public static Intent createArtIntent(Context context, DubbingArt dubbingArt) {
        Intent intent = new Intent(context,GroupChatWrapperActivity.class);
        intent.putExtra("dubbing_art", dubbingArt);
        return intent;
    }

    public static Intent createGroupIntent(Context context, String groupId, String groupName) {
        return createGroupIntentWithLevel(context, groupId, groupName, 0);
    }

    /**
     * Without a conversation, onCreate fetches the group by this id; the name and level are stored
     * as extras, and createGroupIntent passes level 0.
     */
    public static Intent createGroupIntentWithLevel(Context context, String groupId, String groupName, int level) {
        Intent intent = new Intent(context,GroupChatWrapperActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        intent.putExtra("LEVEL", level);
        return intent;
    }

    /**
     * Built on the application context rather than the passed one; the art is handed on to the
     * chat fragment.
     */
    public static Intent createArtGroupIntent(Context context, DubbingArt art, GroupImConversation group) {
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getAppContext(), GroupChatWrapperActivity.class);
        intent.putExtra("dubbing_art", art);
        intent.putExtra("GroupImConversation", group);
        return intent;
    }

    /**
     * The share info takes precedence over any dubbing art when the chat fragment is created.
     */
    public static Intent createShareIntent(Context context, FZGroupShareInfo shareInfo, GroupImConversation group) {
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getAppContext(), GroupChatWrapperActivity.class);
        intent.putExtra("shareInfo", shareInfo);
        intent.putExtra("GroupImConversation", group);
        return intent;
    }

    public static FZOriginJump createOriginJump(Context context) {
        final FZOriginJump jump = new FZOriginJump(context, GroupChatWrapperActivity.class);
        return jump;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_view_pager_container_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dubbing_container);
        // Pairs with the unregister in onDestroy and lets showTaskPoint receive Boolean events.
        EventBus.getDefault().register(this);
        init();
        // The receiver is live before any content exists, which is why onReceive checks that
        // fragments is non-null.
        registerGroupReceiver();
        getIntentData();
        // Three cases: no conversation and no id closes with an error; an id alone loads the group
        // from the server first; a conversation builds the pages immediately.
        if (conversation == null && TextUtils.isEmpty(groupId)) {
            showLoadError();
        } else if (conversation == null) {
            loadGroup(groupId);
        } else {
            loadContent();
        }
    }

    private void init() {
    }

    @Override
    public void onDestroy() {
        BroadCastReceiverUtil.unregisterReceiver(this, broadcastReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Runs after the activity is marked finishing; it applies to each call to finish here,
        // including returnResult, quit broadcasts and load errors.
        super.finish();
        if (backToMain) {
            startActivity(FZMainActivity.createIntent(this, 0));
        }
    }

    private void initViews() {
        tabIndicator = (ImageView) findViewById(R.id.cursor);
        taskPointView = (ImageView) findViewById(R.id.task_point);
        chatTab = (TextView) findViewById(R.id.tab_1);
        workTab = (TextView) findViewById(R.id.tab_2);
        contributeTab = (TextView) findViewById(R.id.tab_3);

        // Each listener carries a fixed page index, which must match the order in which
        // clearObservers adds the fragments.
        chatTab.setOnClickListener(new TabOnClickListener(0));
        workTab.setOnClickListener(new TabOnClickListener(1));
        contributeTab.setOnClickListener(new TabOnClickListener(2));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key-down is handled, so holding the key does not repeat it; the
        // event is consumed and returnResult decides where to go.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            returnResult();// return imConversation group
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to every page fragment; before content is loaded fragments is null
        // and nothing is forwarded.
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void returnResult() {
        // Check if return to main
        if (fromNotify) {
            startActivity(new Intent(this, FZMainActivity.class));
        } else {
            Intent intent = new Intent(this, MyGroupFragment.class);
            intent.putExtra("key_chat_group",conversation);
            setResult(RESULT_OK,intent);
        }
        // finish still applies the backToMain check after this.
        this.finish();
    }

    private void registerGroupReceiver() {
        // Listens for quitting the group and for the two task-success actions that onReceive
        // handles.
        broadcastReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.peiyin.intent.action.QUIT_GROUP",
                "com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS","com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS"}, this);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            CLog.logVerbose("GroupChatWrapperActivity", "getIntentData intent == null");
            finish();
            return;
        }
        fromNotify = intent.getBooleanExtra("isNotify", false);
        // Absent keys give null here, and onCreate uses that to choose how to load.
        conversation = (GroupImConversation) intent.getSerializableExtra("GroupImConversation");
        groupId = intent.getStringExtra("groupId");
        intent.getStringExtra("groupName");
        intent.getIntExtra("LEVEL", 0);
        dubbingArt = (DubbingArt) intent.getSerializableExtra("dubbing_art");
        shareInfo = (FZGroupShareInfo) intent.getSerializableExtra("shareInfo");
        backToMain = intent.getBooleanExtra("is_back_to_main",false);
    }

    /**
     * load group data from server.
     */
    private void loadGroup(String groupId) {
        FZNetBaseSubscription.subscribe(new FZGroupModel().getGroupInfo(groupId),
                new FZNetBaseSubscriber<FZResponse<GroupImConversation>>() {
                    // This override is treated as the failure path: it shows the error toast and
                    // closes the screen.
                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        showLoadError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<GroupImConversation> rsp) {
                        super.showMiniToastDialog(rsp);
                        conversation = rsp.data;
                        loadContent();
                    }
                });
    }

    private void loadContent() {
        // Order matters: initViews must find the tab views before clearObservers attaches the page
        // listener that calls selectTab, and initDataHolders must set tabWidth before that
        // listener is built, since it copies the step size once.
        setupHeader();
        initViews();
        initDataHolders();
        clearObservers();
    }

    /**
     * This may caused by data get error.
     */
    private void showLoadError() {
        FZLog.logText(GroupChatWrapperActivity.class.getSimpleName(), "imConversation == null");
        FZToast.show(this, "小组数据获取失败");
        finish();
    }

    private void setupHeader() {
        // The group name is shortened with StringUtils.truncate at a limit of 10.
        titleView.setText(StringUtils.truncate(conversation.getName(), 10));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.details);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // gtype 1 opens the simple detail screen through an origin jump carrying the group
                // id; any other type opens the full GroupDetailActivity.
                if (conversation.gtype != 1) {
                    startActivity(GroupDetailActivity.getStartIntent(activity, conversation.getId()));
                } else {
                    FZOriginJump jump = FZGroupSimpleDetailActivity.createJump(
                            GroupChatWrapperActivity.this);
                    jump.setGroupId(conversation.getId());
                    jump.start();
                }
                YouMengEvent.trackSimpleEvent("group_Mygroup_groupfile");
            }
        });
        // The header back button takes the same exit path as the hardware back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });
    }

    private void selectTab(int id) {
        // The chat fragment at index 0 must implement OnChanageTabListener, or this cast throws
        // ClassCastException; it is told only about moves to tab 1 or 2.
        OnChanageTabListener tabListener = (OnChanageTabListener) fragments.get(0);
        // Only text colours and tracking change here; callers set currentTab and the ViewPager
        // page themselves, and an id outside 0 to 2 changes nothing.
        if (0 == id) {
            chatTab.setTextColor(getResources().getColor(R.color.chat_title_color_has_select));
            workTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));
            contributeTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));

            YouMengEvent.trackSimpleEvent("group_Mygroup_group");
        } else if (1 == id) {
            chatTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));
            workTab.setTextColor(getResources().getColor(R.color.chat_title_color_has_select));
            contributeTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));
            if (null != tabListener) {
                tabListener.onTabChanged(1, GroupWorkFragment.class.getName());
            }
            YouMengEvent.trackSimpleEvent("group_Mygroup_duty");
        } else if (2 == id) {
            chatTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));
            workTab.setTextColor(getResources().getColor(R.color.hash_tag_text_color));
            contributeTab.setTextColor(getResources().getColor(R.color.chat_title_color_has_select));
            if (null != tabListener) {
                tabListener.onTabChanged(2, GroupContributeFragment.class.getName());
            }
            YouMengEvent.trackSimpleEvent("group_Mygroup_works");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is not saved.
    }

    public void initDataHolders() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Integer division: a 1080-pixel screen gives 360 per tab, and a 1081-pixel screen also
        // gives 360, with the remainder dropped.
        tabWidth = screenW / 3;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabIndicator.getLayoutParams();
        // The layout params object is changed in place, so the indicator is sized to one tab.
        params.width = tabWidth;
        // With zero offset the indicator starts flush at the left edge, under the chat tab.
        tabOffset = 0;
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabOffset, 0);
        tabIndicator.setImageMatrix(matrix);
    }

    public void clearObservers() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        // The current user counts as the creator when their uid equals the group's uid; this flag
        // and gtype are passed to the chat fragment.
        boolean isCreator = getCurrentUser().uid == conversation.getUid()?true:false;
        ImGroupFragment posterGroupFragment;
        if (null != shareInfo) {
            posterGroupFragment = ImGroupFragment.newInstance(conversation,shareInfo,conversation.gtype,isCreator);
        } else {
            posterGroupFragment = ImGroupFragment.newInstance(conversation,dubbingArt,conversation.gtype,isCreator);
        }
        GroupWorkFragment groupWorkFragment = GroupWorkFragment.newInstance(conversation);
        GroupContributeFragment groupContributeFragment = GroupContributeFragment.newInstance(conversation.getId());
        // Lets the task fragment call onChatTabShown to bring the user back to chat.
        groupWorkFragment.setTabListener(this);
        // The add order defines page indices 0, 1 and 2, which the tab listeners, selectTab and
        // onReceive rely on.
        fragments.add(posterGroupFragment);
        fragments.add(groupWorkFragment);
        fragments.add(groupContributeFragment);

        GroupChatWrapperAdapter mPagerAdapter = new GroupChatWrapperAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mPagerAdapter);
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new TabOnPageChangeListener());
        // Keeps pages within two of the current one, which with three pages means all of them stay
        // instantiated.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onChatTabShown() {
        currentTab = 0;
        viewPager.setCurrentItem(currentTab);
        selectTab(currentTab);
    }

    public class TabOnClickListener implements View.OnClickListener {
        private int tabIndex = 0;

        public TabOnClickListener(int index) {
            tabIndex = index;
        }

        @Override
        public void onClick(View v) {
            // currentTab is set before setCurrentItem, which fires onPageSelected only when the
            // page changes, so the indicator animation there starts from the already-updated
            // index.
            currentTab = tabIndex;
            viewPager.setCurrentItem(tabIndex);
            selectTab(tabIndex);
        }
    }

    public class TabOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Computed once when the listener is created, from tabOffset and tabWidth at that moment;
         * with tabWidth 360 and tabOffset 0 it is 360.
         */
        private int indicatorStep = 2 * tabOffset + tabWidth;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Slides from the old tab to the new one: going from tab 0 to tab 2 with a step of 360
            // moves the indicator from x 0 to 720, because currentTab is read before it is
            // overwritten.
            Animation animation = new TranslateAnimation(indicatorStep * currentTab, indicatorStep * position, 0, 0);
            currentTab = position;
            // Fill-after keeps the indicator at its end position once the 200 ms animation stops.
            animation.setFillAfter(true);
            animation.setDuration(200);
            tabIndicator.startAnimation(animation);
            selectTab(position);
            // Each page reports one Sensors event with a tab label and one application event; a
            // failing Sensors call is swallowed, so the application event is still sent.
            switch (position) {
                case 0:
                    try {
                        FZSensorsTrack.trackEventWithPairs("Group_Homepage", "Group_Tab", "群聊");
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    IShowDubbingApplication.getInstance().trackEvent("event_id_group_chat_tab");
                    break;
                case 1:
                    try {
                        FZSensorsTrack.trackEventWithPairs("Group_Homepage", "Group_Tab", "任务");
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }

                    IShowDubbingApplication.getInstance().trackEvent("event_id_group_work_tab");
                    break;
                case 2:
                    try {
                        FZSensorsTrack.trackEventWithPairs("Group_Homepage", "Group_Tab", "排行榜");
                    } catch (Exception e) {
                        // tracking failures are ignored
                    }
                    IShowDubbingApplication.getInstance().trackEvent("event_id_group_dub_tab");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null || intent.getAction() == null) {
            return;
        }
        // Quitting the group closes this screen, and finish still applies the back-to-main rule.
        if (intent.getAction().equals("com.prilavex.peiyin.intent.action.QUIT_GROUP")) {
            FZLog.logInfo(GroupChatWrapperActivity.class.getSimpleName(), "onReceive BROADCAST_QUIT_GROUP");
            GroupChatWrapperActivity.this.finish();
        } else if (intent.getAction().equals("com.prilavex.peiyin.intent.action.ADD_GROUP_TASK_SUCCESS") ||
                intent.getAction().equals("com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS")) {
            // The task arrives as a Serializable extra under "key_group_task".
            GroupWork work = (GroupWork) intent.getSerializableExtra("key_group_task");
            // Before the pages exist the task broadcast is ignored; once they exist, the task
            // fragment handles the intent itself, the chat fragment posts the task, and the pager
            // moves to chat.
            if (null != fragments) {
                ((GroupWorkFragment)fragments.get(1)).onReceive(context,intent);
                ((ImGroupFragment)fragments.get(0)).sendGroupWork(work);
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onTaskClick(View view, GroupChatMessage msg) {
        // A null message is not rejected and goes on to the task tab; only a message marked
        // deleted stops here with a toast.
        if (null != msg && msg.isDeleted()) {
            ToastUtils.show(this, R.string.task_has_deleted);
            return;
        }
        // Broadcasts that a chat task was clicked, then moves the pager and tab colours to the
        // task page.
        BroadCastReceiverUtil.sendBroadcast(this, "com.prilavex.peiyin.intent.action.CHAT_TASKCLICK");
        currentTab = 1;
        viewPager.setCurrentItem(1);
        selectTab(1);
    }

    /**
     * 新任务显示小红点
     */
    @Subscribe
    public void showTaskPoint(Boolean show) {
        // Any Boolean posted on the default EventBus toggles the dot: true shows it, and false
        // removes it from the layout.
        if (show) {
            taskPointView.setVisibility(View.VISIBLE);
        } else {
            taskPointView.setVisibility(View.GONE);
        }
    }
}
