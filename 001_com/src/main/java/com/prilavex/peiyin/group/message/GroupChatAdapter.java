/*
 * Binds a list of group chat messages to list rows, choosing one layout per message from whether
 * it was received and from its message type, then filling in the avatar, send state, content and
 * time label. Each getView call inflates a new row. A set*View(View, ViewHolder) binder looks up
 * that layout's widgets into a ViewHolder, and the content binders that follow skip any widget
 * left null. Taps and long presses carry the message in a view tag and are forwarded to the
 * OnBtnClickListener given to the constructor, while long presses on content open a PopupWindow
 * offering resend, copy and delete. The list reference, the last message (bottomMessage), the last
 * recorded list size and the open popup are state shared across these calls.
 */
package com.prilavex.peiyin.group.message;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.uitls.AppUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.course.Course;
import com.prilavex.peiyin.database.group.message.GroupChatMessage;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;

import java.util.ArrayList;
import java.util.List;

public class GroupChatAdapter extends BaseAdapter {

    private static final String TAG = "GroupChatAdapter";

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference. Deleting from the popup removes the entry from this same list object, so
     * the caller's list shrinks too.
     */
    private List<GroupChatMessage> chatMsgs;
    /**
     * Screen width in pixels taken from the DisplayMetrics. It stays 0 when the constructor was
     * given null metrics.
     */
    private int width;
    private float density;
    private OnBtnClickListener btnClickListener;
    private User user;
    /**
     * Built once in getDisplay from dimens. It stays null when no metrics were given.
     */
    private LinearLayout.LayoutParams taskPicParams;
    /**
     * Optional. When set, getView reports every position it binds.
     */
    private OnItemPositionListener onItemPositionListener;
    /**
     * The popup opened by the most recent long press. reSendClickListener and
     * PopWinOnClickListener dismiss and clear it, and each showDialog call replaces it.
     */
    private PopupWindow mPopupWindow;

    public void setOnItemPositionListener(OnItemPositionListener onItemPositionListener) {
        this.onItemPositionListener = onItemPositionListener;
    }

    /**
     * Called from getView with the position and message of each row, after the row has been fully
     * bound.
     */
    public interface OnItemPositionListener {

        void onItemPositionCallback(int position, GroupChatMessage message);
    }

    /**
     * Receives user actions from rows. Each method gets the touched view and the message read back
     * from that view's tag.
     */
    public interface OnBtnClickListener {
        void onReppleBtnClick(View view, GroupChatMessage message);

        void onReppleLongClick(View view, GroupChatMessage message);

        void onReSendBtnClick(View view, GroupChatMessage message);

        void onUserLogoClick(View view, GroupChatMessage message);

        void onTaskClick(View view, GroupChatMessage message);

        void onDubArtClick(View view, GroupChatMessage message);

        /**
         * Also receives the adapter position captured when the picture row was bound.
         */
        void onImageClick(View view, GroupChatMessage message, int postion);
    }

    /**
     * context is assigned first because init and getDisplay both read it. bottomMessage stays null
     * until setDataList is called, so setTime leaves time labels untouched for a list passed only
     * here.
     */
    public GroupChatAdapter(Context context, User user, OnBtnClickListener btnClickListener, List<GroupChatMessage> chatMsgs,
                            DisplayMetrics metric) {
        this.context = context;
        this.user = user;
        this.chatMsgs = chatMsgs;
        this.btnClickListener = btnClickListener;
        init();
        getDisplay(metric);
    }

    private void init() {
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * With null metrics nothing is assigned, so width and density stay 0 and taskPicParams stays
     * null.
     */
    private void getDisplay(DisplayMetrics metric) {
        if (metric != null) {
            width = metric.widthPixels; // 屏幕宽度（像素）
            density = metric.density; // 屏幕密度
            taskPicParams = getTaskPicViewLayout();
        }
    }

    /**
     * Changes the view's own RelativeLayout params in place to 200 by 100 pixels and returns the
     * same object. The view must already carry RelativeLayout params or the cast throws.
     */
    private RelativeLayout.LayoutParams getImageViewLayout(View view) {
        int userLogoWidth = context.getResources().getDimensionPixelSize(R.dimen.size_user_logo);
        int logoLeft = context.getResources().getDimensionPixelSize(R.dimen.space_left_logo_iv);
        int othePad = context.getResources().getDimensionPixelSize(R.dimen.space_right_other_word_tv);
        int i = (width - userLogoWidth - logoLeft - othePad) / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
        params.width = 200;
        params.height = 100;
        return params;
    }

    /**
     * The returned LinearLayout params take their size only from the width_group_task_img and
     * height_group_task_img dimens, with a 1 pixel margin on every side. The local width shadows
     * the screen-width field inside this method.
     */
    private LinearLayout.LayoutParams getTaskPicViewLayout() {
        int userLogoWidth = context.getResources().getDimensionPixelSize(R.dimen.size_user_logo);
        int logoLeft = context.getResources().getDimensionPixelSize(R.dimen.space_left_logo_iv);
        int othePad = context.getResources().getDimensionPixelSize(R.dimen.space_right_other_word_tv);
        int taskPad = context.getResources().getDimensionPixelSize(R.dimen.space_left_xiao_san_jiao);
        int taskPicPad = 1 * 6;
        int tasklytLeftPad = context.getResources().getDimensionPixelSize(R.dimen.space_left_task_lyt);
        CLog.d(TAG, "getTaskPicViewLayout taskPad:" + taskPad);
        CLog.d(TAG, "getTaskPicViewLayout tasklytLeftPad:" + tasklytLeftPad);

        int i = (width - userLogoWidth - logoLeft - othePad - taskPad - taskPicPad - (tasklytLeftPad + 1) * 2) / 2;
        int width = context.getResources().getDimensionPixelSize(R.dimen.width_group_task_img);
        int height = context.getResources().getDimensionPixelSize(R.dimen.height_group_task_img);
        LinearLayout.LayoutParams taskPicParams = new LinearLayout.LayoutParams(width, height);
        taskPicParams.setMargins(1, 1, 1, 1);
        return taskPicParams;
    }

    /**
     * Returns the live list, not a copy. Changes made through it show up in the adapter.
     */
    public List<GroupChatMessage> getDataList() {
        return chatMsgs;
    }

    /**
     * Replaces the list reference. For a non-empty list it also records the last element as
     * bottomMessage. A null or empty list keeps the previous bottomMessage. listSize is not reset,
     * so the next getView recomputes the time flags only if the new size differs from the old one.
     */
    public void setDataList(List<GroupChatMessage> chatMsgs) {
        this.chatMsgs = chatMsgs;
        if(this.chatMsgs!=null&&this.chatMsgs.size()>0){
            bottomMessage = this.chatMsgs.get(chatMsgs.size() - 1);
        }
    }

    /**
     * Reads chatMsgs directly, so the list must be non-null whenever the view asks for a count.
     */
    @Override
    public int getCount() {

        return chatMsgs.size();

    }

    @Override
    public Object getItem(int position) {
        return chatMsgs.get(position);
    }

    /**
     * Every row reports id 0, whatever its position.
     */
    @Override
    public long getItemId(int id) {
        return 0;
    }

    /**
     * Size of chatMsgs at the last time-flag recomputation. isListSizeChanaged compares against it
     * to decide whether to rerun upddateTimeList.
     */
    int listSize = 0;

    /**
     * The convertView passed in is never reused: each call inflates a fresh row through
     * createconvertView. Time flags are refreshed before any binding, so setTime reads flags that
     * match the current list. The ViewHolder is new for each call, so widgets absent from the
     * chosen layout stay null, and that is why every binder checks for null.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final GroupChatMessage message = (GroupChatMessage) getItem(position);
        if(isListSizeChanaged()){
            upddateTimeList();
        }
        final ViewHolder viewHolder = new ViewHolder();
        convertView = createconvertView(message, viewHolder);
        // Recorded for the holder only. The image click uses the position captured as a parameter
        // instead.
        viewHolder.position = position;
        setAvatar(viewHolder, message);
        setSendState(viewHolder, message);
        setContent(viewHolder, message, position);
        setTime(viewHolder, message);
        if(onItemPositionListener!=null){
            onItemPositionListener.onItemPositionCallback(position,message);
        }
        return convertView;
    }

    /**
     * Decides which messages show a time label. Walking in list order, a message shows one when at
     * least 3 minutes have passed since the last message that showed one, comparing normalized
     * timestamps. Example with times 0, 1, 4, 5 and 8 minutes: the 4 minute message qualifies (4 −
     * 0 ≥ 3) and becomes the new base, the 5 minute one does not (1 < 3), and the 8 minute one
     * does (8 − 4 ≥ 3).
     */
    private void upddateTimeList(){
        if(chatMsgs!=null&&!chatMsgs.isEmpty()){
            long beginTime = chatMsgs.get(0).getCreateTime();
            beginTime = DateFormatUtil.normalizeTimestamp(beginTime);
            // 3 minutes expressed in milliseconds, which is 180000.
            int tempPer = 3 * 60 *1000;
            for (GroupChatMessage msg : chatMsgs){
                long msgCreate = msg.getCreateTime();
                msgCreate = DateFormatUtil.normalizeTimestamp(msgCreate);
                // The first message always compares against itself (difference 0) and gets false
                // here, which the line after the loop overrides.
                if((msgCreate - beginTime) >= tempPer){
                    msg.setShowCreateTime(true);
                    beginTime = msgCreate;
                } else {
                    msg.setShowCreateTime(false);
                }
            }
            // Forces the first row to show its time, so the top of the list always carries a
            // label.
            chatMsgs.get(0).setShowCreateTime(true);
        }
    }

    /**
     * Returns true, and records the new size, only when the list is non-empty and its size differs
     * from listSize. A list whose content changes but whose size stays the same returns false, so
     * its time flags are not recomputed. The same holds for a list that becomes empty.
     */
    private boolean isListSizeChanaged(){
        boolean change = false;
        if(chatMsgs!=null&&!chatMsgs.isEmpty()&&listSize!=chatMsgs.size()){
            listSize = chatMsgs.size();
            change =  true;
        }
        return change;
    }

    /**
     * Does nothing until bottomMessage has been set, which only setDataList does, and nothing for
     * layouts without time_tv. Otherwise it shows the smart-formatted creation time or hides the
     * label, following the showCreateTime flag.
     */
    private void setTime(ViewHolder viewHolder, GroupChatMessage message) {
        if(viewHolder!=null&&viewHolder.timeTv!=null&&bottomMessage!=null){
            if(message.isShowCreateTime()) {
                String timeStr = DateFormatUtil.formatSmartTime(context, message.getCreateTime());
                viewHolder.timeTv.setText(timeStr);
                viewHolder.timeTv.setVisibility(View.VISIBLE);
            }else{
                viewHolder.timeTv.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Last message of the list given to setDataList. Here it serves only as a non-null gate in
     * setTime.
     */
    private GroupChatMessage bottomMessage;

    /**
     * Received messages load the sender's avatar as a circle image and fill in the nickname and
     * level badge. A non-http avatar path gets user.img_url prepended. Sent messages load
     * user.avatar directly. In both cases the message is stored under the tag_click key, which
     * userLogoClick reads back.
     */
    private void setAvatar(ViewHolder viewHolder, final GroupChatMessage message) {
        if (viewHolder != null && viewHolder.logoiv != null) {
            // This branch uses nickNameTv and levelNameTv, which only the received-message binders
            // assign. The notify layout binds no logoiv, so notify rows skip the whole method.
            if(message.isReceive()){
                String avatar_url = message.getUserAvatarUrl();
                boolean ishttp = FilePathUtils.isHttpUrl(avatar_url);
                if(!ishttp) {
                    avatar_url = user.img_url+avatar_url;
                }
                ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.logoiv, avatar_url);
                viewHolder.nickNameTv.setText(message.getUserName());
                if(!TextUtils.isEmpty(message.getLevelName())){
                    viewHolder.levelNameTv.setVisibility(View.VISIBLE);
                    viewHolder.levelNameTv.setText(message.getLevelName());
                    // Level 1 picks the green background and level 2 the blue one, while level 3
                    // hides the badge. Any other value leaves the badge visible with the
                    // background from the layout.
                    switch(message.getLevel()){
                        case 1:
                            viewHolder.levelNameTv.setBackgroundResource(R.drawable.bg_level_radius_corners_green);
                            break;
                        case 2:
                            viewHolder.levelNameTv.setBackgroundResource(R.drawable.bg_level_radius_corners_blue);
                            break;
                        case 3:
                            viewHolder.levelNameTv.setVisibility(View.GONE);
                            break;
                    }
                }else{
                    viewHolder.levelNameTv.setVisibility(View.GONE);
                }
            }else{
                ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.logoiv, user.avatar);
            }
            viewHolder.logoiv.setTag(R.id.tag_click,message);
            viewHolder.logoiv.setOnClickListener(userLogoClick);
        }
    }

    // 消息类型：0 文字，1 图片，2 语音，3 通知，4 配音作品，5 作业
    private void setContent(ViewHolder viewHolder, final GroupChatMessage message, final int position) {
        // Dispatches on getMsgType. A type outside 0 to 5 binds no content here, although
        // createconvertView gave it a text layout, so its text stays as inflated.
        if (viewHolder != null) {
            if (message.getMsgType() == 2) {
                setAudioView(viewHolder, message,position);
            } else if (message.getMsgType() == 0) {
                setTextView(viewHolder, message);
            } else if (message.getMsgType() == 1) {
                setPicView(viewHolder, message,position);
            } else if (message.getMsgType() == 4) {
                setDubArtView(viewHolder, message);
            } else if (message.getMsgType() == 5) {
                setTaskView(viewHolder, message);
            }else if (message.getMsgType() == 3) {
                setNotifyView(viewHolder, message);
            }
        }
    }

    /**
     * Notify rows only show the message content. They have no avatar, send state or time widget
     * bound.
     */
    private void setNotifyView(ViewHolder viewHolder, GroupChatMessage message) {
        if (viewHolder.notifyTv != null) {
            viewHolder.notifyTv.setText(message.getContent());
        }
    }

    /**
     * Shows the content text when non-empty and tags the task card with the message for
     * onTaskOnclick and contentLongClick. It then builds one Course per ';'-separated picture key,
     * paired with the album id at the same index in albumFlag. Example: "a.jpg;b.jpg;c.jpg" with
     * "11;22" gives three courses, and the third keeps the default album id. Each album entry must
     * parse as a long.
     */
    private void setTaskView(final ViewHolder viewHolder, final GroupChatMessage message) {
        if (viewHolder.wordtv != null&&message.getContent()!=null&&!message.getContent().isEmpty()) {
            viewHolder.wordtv.setText(message.getContent());
        }
        if (viewHolder.allTaskLyt != null) {
            viewHolder.allTaskLyt.setTag(message);
            viewHolder.allTaskLyt.setOnClickListener(onTaskOnclick);
            viewHolder.allTaskLyt.setOnLongClickListener(contentLongClick);
        }
        // An empty picture key leaves this list empty, so the grid shows no cells.
        List<Course> courses = new ArrayList<Course>();
        String picUrlTest = message.getPicFileKey();
        if (!TextUtils.isEmpty(picUrlTest) ) {
            String albumFlag = message.getAlbumFlag();
            String[] albumIds = null;
            if(!TextUtils.isEmpty(albumFlag)){
                albumIds = albumFlag.split(";");
            }
            String [] picUrls = picUrlTest.split(";");
            for(int i = 0; i<picUrls.length;i++){
                Course course = new Course();
                course.pic = picUrls[i];
                if(null!=albumIds&&i<albumIds.length){
                    course.album_id = Long.parseLong(albumIds[i]);
                }
                courses.add(course);
            }
        }
        // A new ChatTaskAdapter is created for every bind, because the row itself is freshly
        // inflated each time.
        ChatTaskAdapter chatTaskAdapter = new ChatTaskAdapter(context);
        chatTaskAdapter.addAll(courses);
        viewHolder.gdTask.setAdapter(chatTaskAdapter);
        // A tap on any grid cell is forwarded as a tap on allTaskLyt, so onTaskOnclick reads the
        // message from that layout's tag. The tapped cell position is not passed on.
        viewHolder.gdTask.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onTaskOnclick.onClick(viewHolder.allTaskLyt);
            }
        });
        // Long presses on cells are likewise routed to the card's popup. Returning true consumes
        // the long press in the grid.
        viewHolder.gdTask.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                contentLongClick.onLongClick(viewHolder.allTaskLyt);
                return true;
            }
        });
    }

    /**
     * The file key from getAvFileKey goes into wordtv when non-empty. The cover is loaded from the
     * picture key, with user.img_url prepended when it is not an http URL, and then resized by
     * getDubArtViewLayout and center-cropped. The description comes from the message content.
     */
    private void setDubArtView(ViewHolder viewHolder, GroupChatMessage message) {
        if (message != null) {
            if (viewHolder.dubAtLyt != null) {
                viewHolder.dubAtLyt.setTag(message);
                viewHolder.dubAtLyt.setOnClickListener(onDubArtClick);
                viewHolder.dubAtLyt.setOnLongClickListener(contentLongClick);
            }
            if(message.getAvFileKey()!=null&&!message.getAvFileKey().isEmpty()){
                viewHolder.wordtv.setText(message.getAvFileKey());
            }
            if (viewHolder.dubartCoverIv != null) {
                String pic_url = message.getPicFileKey();
                boolean ishttp = FilePathUtils.isHttpUrl(pic_url);
                if(!ishttp) {
                    pic_url = user.img_url+pic_url;
                }
                ImageLoadHelper.getImageLoader().loadImage(context, viewHolder.dubartCoverIv, pic_url);
                RelativeLayout.LayoutParams dubArtParams = getDubArtViewLayout(viewHolder.dubartCoverIv);
                viewHolder.dubartCoverIv.setLayoutParams(dubArtParams);
                viewHolder.dubartCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            if (viewHolder.dubartDescTv != null) {
                viewHolder.dubartDescTv.setText(message.getContent());
            }
        }
    }

    /**
     * Picture keys that are not http URLs get user.msglog_url prepended, unlike avatars and
     * dub-art covers, which use user.img_url. The load requests a 250 by 250 dp target size. A tap
     * is forwarded only for a message in state 0. It reads the message back from the tag_click key
     * and passes along the position captured at bind time.
     */
    private void setPicView(final ViewHolder viewHolder, final GroupChatMessage message,final int postion) {
        if (viewHolder.imageIv != null) {
            String pic_url = message.getPicFileKey();
            boolean ishttp = FilePathUtils.isHttpUrl(pic_url);
            if(!ishttp) {
                pic_url = user.msglog_url+pic_url;
            }
            ImageLoadHelper.getImageLoader().setPlaceholder(1)
                    .setWidth(AppUtils.dpToPx(context,250)).setHeight(AppUtils.dpToPx(context,250))
                    .loadImage(context,viewHolder.imageIv,pic_url);
            // Stored under tag_click because contentLongClick reads ImageView sources through that
            // key rather than the plain tag.
            viewHolder.imageIv.setTag(R.id.tag_click,message);
            viewHolder.imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickListener != null && message.getState() == 0) {//0代表发送成功，1代表发送中，2代表发送失败
                        // Shadows the message parameter with the one read back from the tag. Both
                        // refer to the message bound to this view.
                        GroupChatMessage message = (GroupChatMessage) v.getTag(R.id.tag_click);
                        CLog.d(TAG,"onImageClickListener message.getPicFileKey"+message.getPicFileKey());
                        btnClickListener.onImageClick(v, message,postion);
                    }
                }
            });
            viewHolder.imageIv.setOnLongClickListener(contentLongClick);
        }
    }

    /**
     * The message goes into the plain tag, which contentLongClick reads for sources that are not
     * ImageView instances.
     */
    private void setTextView(ViewHolder viewHolder, GroupChatMessage message) {
        if (viewHolder.wordtv != null) {
            viewHolder.wordtv.setTag(message);
            viewHolder.wordtv.setText(message.getContent());
            viewHolder.wordtv.setOnLongClickListener(contentLongClick);
        }
    }


    /**
     * Only sent-message binders assign reSendiv, and each of them also assigns sendingPg, so
     * received rows are skipped here. State 2 shows the resend icon wired to reSendClickListener,
     * state 1 shows the progress bar and state 0 hides both. Any other value leaves the visibility
     * from the layout.
     */
    private void setSendState(ViewHolder viewHolder, GroupChatMessage message) {
        if (viewHolder != null && viewHolder.reSendiv != null) {
            if (message.getState() == 2) {
                viewHolder.sendingPg.setVisibility(View.GONE);
                viewHolder.reSendiv.setVisibility(View.VISIBLE);
                viewHolder.reSendiv.setTag(message);
                viewHolder.reSendiv.setOnClickListener(reSendClickListener);
            } else if (message.getState() == 1) {
                viewHolder.reSendiv.setVisibility(View.GONE);
                viewHolder.sendingPg.setVisibility(View.VISIBLE);
            } else if (message.getState() == 0) {
                viewHolder.reSendiv.setVisibility(View.GONE);
                viewHolder.sendingPg.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The audio bubble carries the message in its plain tag. A long press opens the popup and a
     * touch dims the bubble. A tap finds the ripple button child, reports it through
     * onReppleBtnClick, hides the unread flag and sets the message's read value to 1 in memory.
     */
    private void setAudioView(final ViewHolder viewHolder, GroupChatMessage message,final int position) {
        if (viewHolder.audioRyt != null) {
            viewHolder.audioRyt.setTag(message);
            viewHolder.audioRyt.setOnLongClickListener(contentLongClick);
            viewHolder.audioRyt.setOnTouchListener(audioTouchListener);
            viewHolder.audioRyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (btnClickListener != null && v != null) {
                        GroupChatMessage message = (GroupChatMessage) v.getTag();
                        CLog.d(TAG,"audioCliclListener");
                        // The cast holds because the listener is attached only to audioRyt, a
                        // RelativeLayout. No callback fires if no ripple child is found.
                        RelativeLayout relativeLayout = (RelativeLayout) v;
                        View view = getRepplebtn(relativeLayout);
                        if (view != null) {
                            btnClickListener.onReppleBtnClick(view, message);
                        }
                        if(viewHolder.readFlagTv!=null){
                            viewHolder.readFlagTv.setVisibility(View.GONE);
                        }
                        message.setIsReaded(1);
                    }
                }
            });
        }
        // The flag is hidden at bind time once the message has been read. Otherwise it keeps the
        // visibility from the layout. Only the received-audio layout binds readFlagTv.
        if(viewHolder.readFlagTv!=null){
            if(message.getIsReaded()==1){
                viewHolder.readFlagTv.setVisibility(View.GONE);
            }
        }

        if (viewHolder.audioTimeLen != null) {
            // The data length is parsed with StringUtil.parseDoubleOrZero, truncated to an int and
            // followed by a double-quote mark, so "7.8" shows as 7".
            String audioLenStr = ((int) StringUtil.parseDoubleOrZero(message.getDataLen())) + "\"";
            viewHolder.audioTimeLen.setText(audioLenStr);
        }
        if (viewHolder.audioBtn != null) {
            // Durations up to 5 get the base width dimen, and each unit above 5 adds len pixels,
            // where len = (screen width × 3/4 − 125dp) / 55 in integer math. Example: on a 1080 px
            // screen where 125dp is 375 px, len is (810 − 375) / 55 = 7, so a duration of 10 gets
            // base + 35 px.
            int audioLen = stringToInt(message.getDataLen());
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int len = (width * 3 / 4 - AppUtils.dpToPx(context, 125)) / 55;
            // Changes the bubble's existing params and sets them back. Every binder that assigns
            // audioBtn also assigns audioRyt.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.audioRyt.getLayoutParams();
            if (audioLen <= 5) {
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_layout_img);
            } else {
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_layout_img) + (audioLen - 5) * len;
            }
            viewHolder.audioRyt.setLayoutParams(layoutParams);

        }
    }

    /**
     * Dims the touched view to 0.9 alpha on press and restores full alpha on release or cancel.
     * Returning false leaves the event unconsumed, so the click and long-click listeners still
     * fire.
     */
    private View.OnTouchListener audioTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CLog.d(TAG, "audioTouchListener");
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setAlpha(0.9f);
            } else if (event.getAction() == MotionEvent.ACTION_UP ||
                    event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.setAlpha(1f);
            }
            return false;
        }
    };
    /**
     * Shared by the resend icon on a failed row and the resend item in the popup. Both store the
     * message in the plain tag. Any open popup is dismissed before the listener is called.
     */
    private View.OnClickListener reSendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mPopupWindow!=null){
                mPopupWindow.dismiss();
                mPopupWindow =null;
            }
            if (btnClickListener != null) {
                GroupChatMessage message = (GroupChatMessage) v.getTag();
                btnClickListener.onReSendBtnClick(v, message);
            }
        }
    };
    /**
     * Reads the message under the tag_click key that setAvatar stored on the avatar view.
     */
    private View.OnClickListener userLogoClick =  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                GroupChatMessage message = (GroupChatMessage)v.getTag(R.id.tag_click);
                CLog.d(TAG,"userLogoClick message.getContent"+message.getContent());
                btnClickListener.onUserLogoClick(v, message);
            }
        }
    };
    /**
     * Reads the plain tag of allTaskLyt. Grid taps reach here through the forwarded call made in
     * setTaskView.
     */
    private View.OnClickListener onTaskOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                GroupChatMessage message = (GroupChatMessage)v.getTag();
                CLog.d(TAG,"onTaskOnclick message.getContent"+message.getContent());
                btnClickListener.onTaskClick(v, message);
            }
        }
    } ;

    /**
     * Reads the plain tag that setDubArtView put on the dub-art layout.
     */
    private View.OnClickListener onDubArtClick=  new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (btnClickListener != null) {
                GroupChatMessage message = (GroupChatMessage)v.getTag();
                CLog.d(TAG,"onTaskOnclick message.getContent"+message.getContent());
                btnClickListener.onDubArtClick(v, message);
            }
        }
    } ;
    /**
     * For a RelativeLayout source, reports the ripple child found by getRepplebtn, or nothing if
     * none is found. For an ImageButton source, reports the button itself. Returning false leaves
     * the long press unconsumed.
     */
    private View.OnLongClickListener audioLongCliclListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (btnClickListener != null && v != null) {
                GroupChatMessage message = (GroupChatMessage) v.getTag();
                CLog.d(TAG,"audioLongCliclListener message.getContent"+message.getContent());
                if(v instanceof RelativeLayout){
                    RelativeLayout relativeLayout = (RelativeLayout)v;
                    View view  = getRepplebtn(relativeLayout);
                    if(view!=null){
                        btnClickListener.onReppleLongClick(view,message);
                    }
                }else if(v instanceof ImageButton){
                    btnClickListener.onReppleLongClick(v,message);
                }
            }
            return false;
        }
    };
    /**
     * Picture views are ImageView instances that keep the message under tag_click, while text,
     * task, dub-art and audio views use the plain tag, so the lookup branches on instanceof
     * ImageView. The message found then drives showDialog.
     */
    private View.OnLongClickListener contentLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (btnClickListener != null && v != null) {
                GroupChatMessage message;
                if(v instanceof ImageView){
                    message = (GroupChatMessage) v.getTag(R.id.tag_click);
                }else{
                    message = (GroupChatMessage) v.getTag();
                }

                CLog.d(TAG,"audioLongCliclListener message.getContent"+message.getContent());
                showDialog(v,message);
            }
            // Returns true, so the long press is consumed and no click follows after the popup is shown.
            return true;
        }
    };

    /**
     * Picks the layout by isReceive and then by msgType. Type 3 uses the same notify layout for
     * both sides, and unknown types fall back to that side's text layout. Each layout is inflated
     * without a parent, so the list view supplies the row's layout params.
     */
    private View createconvertView(GroupChatMessage message, ViewHolder viewHolder) {
        View convertView;
        if (message.isReceive()) {
            if (message.getMsgType() == 2) {
                convertView = layoutInflater.inflate(R.layout.view_other_audio_group_message, null);
                setOtherAudioView(convertView, viewHolder);
            } else if (message.getMsgType() == 0) {
                convertView = layoutInflater.inflate(R.layout.view_other_text_group_message, null);
                setOtherTextView(convertView, viewHolder);
            } else if (message.getMsgType() == 1) {
                convertView = layoutInflater.inflate(R.layout.view_other_group_pic_message, null);
                setOtherPicView(convertView, viewHolder);
            } else if (message.getMsgType() == 4) {
                convertView = layoutInflater.inflate(R.layout.view_other_group_dubart_message, null);
                setOtherDubArttView(convertView, viewHolder);
            } else if (message.getMsgType() == 5) {
                convertView = layoutInflater.inflate(R.layout.view_other_group_task_message, null);
                setOtherHomeWorkView(convertView, viewHolder);
            } else if (message.getMsgType() == 3) {
                convertView = layoutInflater.inflate(R.layout.view_group_notify_message, null);
                setNotifyView(convertView, viewHolder);
            } else {
                convertView = layoutInflater.inflate(R.layout.view_other_text_group_message, null);
                setOtherTextView(convertView, viewHolder);
            }
        } else {
            if (message.getMsgType() == 2) {
                convertView = layoutInflater.inflate(R.layout.view_me_audio_group_message, null);
                setMeAudioView(convertView, viewHolder);
            } else if (message.getMsgType() == 0) {
                convertView = layoutInflater.inflate(R.layout.view_me_text_group_message, null);
                setMeTextView(convertView, viewHolder);
            } else if (message.getMsgType() == 1) {
                convertView = layoutInflater.inflate(R.layout.view_me_group_pic_message, null);
                setMePictView(convertView, viewHolder);
            } else if (message.getMsgType() == 4) {
                convertView = layoutInflater.inflate(R.layout.view_me_dubart_group_message, null);
                setMeDubArtView(convertView, viewHolder);
            } else if (message.getMsgType() == 5) {
                convertView = layoutInflater.inflate(R.layout.view_me_task_group_message, null);
                setMeHomeWorksView(convertView, viewHolder);
            }else if (message.getMsgType() == 3) {
                convertView = layoutInflater.inflate(R.layout.view_group_notify_message, null);
                setNotifyView(convertView, viewHolder);
            } else {
                convertView = layoutInflater.inflate(R.layout.view_me_text_group_message, null);
                setMeTextView(convertView, viewHolder);
            }

        }
        // The avatar and cover start from default images, so they show these until setAvatar or
        // setDubArtView starts the real load.
        if(viewHolder.logoiv!=null){
            viewHolder.logoiv.setImageResource(R.drawable.img_default_avatar);
        }
        if(viewHolder.dubartCoverIv!=null){
            viewHolder.dubartCoverIv.setImageResource(R.drawable.img_default_pic);
        }
        return convertView;
    }




    /**
     * One set*View binder fills this per row, and any field that layout lacks stays null. The
     * holder is never stored on the row view, so only the getView call and the listeners it
     * creates hold a reference to it.
     */
    public class ViewHolder {
        public ImageView logoiv;
        public EmojiTextView wordtv;
        public TextView notifyTv;
        public ProgressBar sendingPg;
        public ImageView reSendiv;
        public RelativeLayout audioRyt;
        public ImageButton audioReppleBtn;
        public ImageView audioBtn,imageIv;
        public RelativeLayout allTaskLyt,dubAtLyt,imageIvRyt;
        public GridView gdTask;
        public ImageView dubartCoverIv;
        public TextView audioTimeLen, dubartDescTv, timeTv, nickNameTv, levelNameTv;
        public int position;
        protected TextView readFlagTv;
    }


    /**
     * Notify rows bind just this one widget, which leaves every other holder field null.
     */
    private void setNotifyView(View convertView, ViewHolder viewHolder) {
        viewHolder.notifyTv = (TextView) convertView.findViewById(R.id.notify_tv);
    }

    /**
     * Received-message binders use other_logo_iv together with the nickname and level widgets and
     * have no send-state widgets. Sent-message binders use me_* ids and add the sending and resend
     * widgets.
     */
    private void setOtherHomeWorkView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.levelNameTv = (TextView) convertView.findViewById(R.id.level_name_tv);
        viewHolder.nickNameTv = (TextView) convertView.findViewById(R.id.nick_name_tv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.allTaskLyt = (RelativeLayout) convertView.findViewById(R.id.all_task_lyt);
        viewHolder.gdTask = (GridView) convertView.findViewById(R.id.gd_task);
    }

    private void setOtherDubArttView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.levelNameTv = (TextView) convertView.findViewById(R.id.level_name_tv);
        viewHolder.nickNameTv = (TextView) convertView.findViewById(R.id.nick_name_tv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.dubAtLyt = (RelativeLayout) convertView.findViewById(R.id.dub_art_lyt);
        viewHolder.dubartCoverIv = (ImageView) convertView.findViewById(R.id.dubart_cover_iv);
        viewHolder.dubartDescTv = (TextView) convertView.findViewById(R.id.dubart_desc_tv);
    }

    private void setOtherPicView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.levelNameTv = (TextView) convertView.findViewById(R.id.level_name_tv);
        viewHolder.nickNameTv = (TextView) convertView.findViewById(R.id.nick_name_tv);
        viewHolder.imageIv = (ImageView) convertView.findViewById(R.id.image_iv);
        viewHolder.imageIvRyt = (RelativeLayout) convertView.findViewById(R.id.image_iv_ryt);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    private void setMeHomeWorksView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.allTaskLyt = (RelativeLayout) convertView.findViewById(R.id.all_task_lyt);
        viewHolder.gdTask = (GridView) convertView.findViewById(R.id.gd_task);
    }

    private void setMeDubArtView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.dubAtLyt = (RelativeLayout) convertView.findViewById(R.id.dub_art_lyt);
        viewHolder.dubartCoverIv = (ImageView) convertView.findViewById(R.id.dubart_cover_iv);
        viewHolder.dubartDescTv = (TextView) convertView.findViewById(R.id.dubart_desc_tv);
    }

    private void setMePictView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.imageIv = (ImageView) convertView.findViewById(R.id.image_iv);
        viewHolder.imageIvRyt = (RelativeLayout) convertView.findViewById(R.id.image_iv_ryt);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    /**
     * Sent audio rows bind no readFlagTv, so setAudioView never touches an unread flag for them.
     */
    private void setMeAudioView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.me_audio_ryt);
        viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.me_audio_repple_ibtn);
        viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.me_audio_ibtn);
        viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.me_audio_time_len_tv);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    private void setMeTextView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }


    /**
     * The only binder that assigns readFlagTv, so unread handling applies to received audio alone.
     */
    private void setOtherAudioView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.levelNameTv = (TextView) convertView.findViewById(R.id.level_name_tv);
        viewHolder.nickNameTv = (TextView) convertView.findViewById(R.id.nick_name_tv);
        viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.other_audio_ryt);
        viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.other_audio_repple_ibtn);
        viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.other_audio_ibtn);
        viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.other_audio_time_len_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.readFlagTv = (TextView) convertView.findViewById(R.id.read_flag_tv);
    }

    private void setOtherTextView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.levelNameTv = (TextView) convertView.findViewById(R.id.level_name_tv);
        viewHolder.nickNameTv = (TextView) convertView.findViewById(R.id.nick_name_tv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    /**
     * Checks only the direct children of the bubble and returns the first one whose id matches
     * either ripple button id. It returns null if nothing matches or the layout is null.
     */
    private View getRepplebtn(RelativeLayout view) {
        if (view != null) {
            for (int i = 0; i < view.getChildCount(); i++) {
                View childAt = view.getChildAt(i);
                if (childAt.getId() == R.id.me_audio_repple_ibtn || childAt.getId() == R.id.other_audio_repple_ibtn) {
                    return childAt;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Tries an integer parse first, then a float parse truncated toward zero, and falls back to 0.
     * For example "12" gives 12, "3.7" gives 3, "abc" gives 0, and null or empty gives 0.
     */
    private int stringToInt(String audio_timelen) {
        int intValue = 0;
        if (audio_timelen != null && !audio_timelen.isEmpty()) {
            try {
                Integer integer = Integer.valueOf(audio_timelen);
                intValue = integer.intValue();
            } catch (NumberFormatException e) {
                try {
                    Float flo = Float.valueOf(audio_timelen);
                    intValue = flo.intValue();
                } catch (NumberFormatException e1) {
                    intValue = 0;
                }
            }
        }
        return intValue;
    }

    /**
     * Changes the cover view's existing RelativeLayout params in place to the width_group_dub_img
     * and height_group_dub_img dimens and returns them. The view must already carry RelativeLayout
     * params.
     */
    private RelativeLayout.LayoutParams getDubArtViewLayout(ImageView dubartCoverIv) {
        int userLogoWidth = context.getResources().getDimensionPixelSize(R.dimen.size_user_logo);
        int logoLeft = context.getResources().getDimensionPixelSize(R.dimen.space_left_logo_iv);
        int othePad = context.getResources().getDimensionPixelSize(R.dimen.space_right_other_word_tv);
        int i = (width - userLogoWidth - logoLeft - othePad) / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dubartCoverIv.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_dub_img);
        params.height = context.getResources().getDimensionPixelSize(R.dimen.height_group_dub_img);
        return params;
    }

    /**
     * Builds the operations menu for one message. Resend appears only for state 2 and copy only
     * for type 0, while delete keeps the visibility it has in the layout. The popup width is the
     * per-item width dimen times the number of visible items, so a failed text message with delete
     * visible gets three item widths.
     */
    private void showDialog(View view,GroupChatMessage groupChatMessage) {
        View layoutMenu = layoutInflater.inflate(R.layout.message_operate_layout, null);
        View resendParent = layoutMenu.findViewById(R.id.msg_resend_parent);
        View copyParent = layoutMenu.findViewById(R.id.msg_copy_parent);
        View deleteParent = layoutMenu.findViewById(R.id.msg_delete_parent);
        TextView msg_resend = (TextView) layoutMenu.findViewById(R.id.msg_resend);
        TextView msg_copy = (TextView) layoutMenu.findViewById(R.id.msg_copy);
        TextView msg_delete = (TextView) layoutMenu.findViewById(R.id.msg_delete);
        if(groupChatMessage.getState()==2){
            resendParent.setVisibility(View.VISIBLE);
        }else{
            resendParent.setVisibility(View.GONE);
        }
        if(groupChatMessage.getMsgType()==0){
            copyParent.setVisibility(View.VISIBLE);
        }else{
            copyParent.setVisibility(View.GONE);
        }
        // The resend item reuses reSendClickListener through the plain tag, the same path as the
        // resend icon on the row.
        msg_resend.setTag(groupChatMessage);
        msg_resend.setOnClickListener(reSendClickListener);
        // Copy and delete each get their own listener bound to this message. The listener tells
        // them apart by view id.
        msg_copy.setOnClickListener(new PopWinOnClickListener(context,groupChatMessage));
        msg_delete.setOnClickListener(new PopWinOnClickListener(context,groupChatMessage));
        mPopupWindow = new PopupWindow(
                layoutMenu, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        // A background drawable together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        int visibileCount = 0;
        if(resendParent.getVisibility()==View.VISIBLE){
            visibileCount++;
        }
        if(copyParent.getVisibility()==View.VISIBLE){
            visibileCount++;
        }
        if(deleteParent.getVisibility()==View.VISIBLE){
            visibileCount++;
        }
        int winWidth = context.getResources().getDimensionPixelSize(R.dimen.message_operate_layout_width)*visibileCount;
        int winHeight = context.getResources().getDimensionPixelSize(R.dimen.message_operate_layout_height);
        showAsPullUp(view,mPopupWindow,winWidth,winHeight,0,0);
    }

    /**
     * Centers the popup horizontally over the anchor and then clamps it inside the screen padding.
     * Example: an anchor at x=100 and 400 wide with a 300 wide popup gives 100 + (400 − 300)/2 =
     * 150. An anchor at x=900 and 200 wide gives 850, whose right edge 1150 passes a 1080 screen,
     * so with 32 px padding x becomes 1080 − 32 − 300 = 748.
     */
    public void showAsPullUp(View anchor, PopupWindow popupWindow, int popWidth,int popHeight,int xoff, int yoff) {
        int[] location = new int[2];
        int[] anchorCenter = new int[2];
        anchor.getLocationOnScreen(location);
        anchorCenter[0] = location[0] + (anchor.getWidth() - popWidth) / 2;
        anchorCenter[1] = location[1];
        int screenWidth = AppUtils.getScreenWidth(context);
        int minPadding = context.getResources().getDimensionPixelSize(R.dimen.screen_content_padding);
        int xOffset = anchorCenter[0] + popWidth;
        if (screenWidth - xOffset <= context.getResources().getDimensionPixelSize(R.dimen.screen_content_padding)) {
            anchorCenter[0] = screenWidth - minPadding - popWidth;
        }
        // The left clamp runs after the right one, so a popup wider than the screen ends up pinned
        // at the left padding.
        if(anchorCenter[0]<=minPadding){
            anchorCenter[0] = minPadding;
        }
        // With TOP|LEFT gravity the offsets are measured from the screen's top-left corner. The
        // anchor's top minus the popup height places the popup just above the anchor.
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, anchorCenter[0] + xoff, anchorCenter[1]-popHeight + yoff);
    }

    /**
     * Handles the copy and delete items for the message captured at construction, dismissing the
     * popup before acting.
     */
    class PopWinOnClickListener implements View.OnClickListener{
        private Context context;
        private GroupChatMessage groupChatMessage;

        PopWinOnClickListener(Context context,GroupChatMessage groupChatMessage){
            this.context = context;
            this.groupChatMessage = groupChatMessage;
        }
        @Override
        public void onClick(View v) {
            if(mPopupWindow!=null){
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
            if(groupChatMessage!=null){
                switch(v.getId()){
                    case R.id.msg_copy:
                        // Copies only text messages, matching the rule that shows the copy item
                        // only for type 0.
                        if(groupChatMessage.getMsgType()==0){
                            copy(context,groupChatMessage.getContent());
                        }
                        break;
                    case R.id.msg_delete:
                        // Removes the entry from the shared list with List.remove(Object),
                        // refreshes the rows and then deletes the stored row by the message id.
                        chatMsgs.remove(groupChatMessage);
                        notifyDataSetChanged();
                        DataBaseHelper.getInstance().deleteGroupMessageById(groupChatMessage.getId());
                        break;
                }
            }
        }
    }

    /**
     * Puts the content on the clipboard as plain text through android.text.ClipboardManager.
     */
    private void copy(Context context,String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }
}
