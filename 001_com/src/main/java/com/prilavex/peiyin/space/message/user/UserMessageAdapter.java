/*
 * Backs a ListView of chat messages. Each row is built from a layout chosen by direction (received
 * or sent) and by message type, then filled with avatar, send state, body and an optional
 * timestamp. getView is the only entry point for rows: it refreshes the per-message timestamp
 * flags when the list size changes, inflates a row, binds its child views into a ViewHolder and
 * runs the setters in a fixed order. Taps and long presses on avatars, audio bubbles, pictures and
 * dub-art cards go through listener fields to the host's OnBtnClickListener. Long presses on text,
 * dub-art cards and pictures open a popup menu for resend, copy and delete, and delete edits both
 * the shared list and the database.
 */
package com.prilavex.peiyin.space.message.user;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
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

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.StringUtil;
import com.welvonor.publicutils.uitls.AppUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.DataBaseHelper;
import com.prilavex.peiyin.database.message.ChatMessage;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.model.User;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;

import java.util.List;

public class UserMessageAdapter extends BaseAdapter {

    private static final String TAG = "UserMessageAdapter";

    /**
     * Created in init from the constructor's context; it inflates every row and the popup menu
     * layout.
     */
    private LayoutInflater layoutInflater;

    private Context context;

    /**
     * Supplies the base prefixes img_url and msglog_url, which are put in front of non-http
     * avatar, cover and picture keys, and the avatar that is shown on sent messages.
     */
    private User user;


    /**
     * Held by reference, not copied: getDataList hands back this same object, and the delete
     * action in PopWinOnClickListener removes items from it directly.
     */
    private List<ChatMessage> chatMsgs;

    private float density;

    /**
     * Optional; when set, it is told the position and message of each row after getView binds it.
     */
    private OnItemPositionListener onItemPositionListener;

    /**
     * Receives every forwarded tap and long press. Most handlers do nothing when it is null, and
     * contentLongClick and contentPicLongClick skip the menu without it.
     */
    private OnBtnClickListener btnClickListener;

    /**
     * The menu currently open, or null. showDialog replaces it, and the menu item handlers dismiss
     * it and set it back to null.
     */
    private PopupWindow mPopupWindow;

    /**
     * The list size seen on the last call to isListSizeChanaged. Starts at 0, so the first getView
     * on a non-empty list always recomputes the timestamp flags.
     */
    int listSize = 0;

    /**
     * The last message at the time of the latest non-empty setDataList. Only its non-null state is
     * checked, by setTime, which shows no timestamps while it is null.
     */
    private ChatMessage bottomMessage;

    /**
     * The listener is invoked at the end of every getView call, after the row is fully bound.
     */
    public void setOnItemPositionListener(OnItemPositionListener onItemPositionListener){

        this.onItemPositionListener = onItemPositionListener;
    }

    /**
     * The constructor does not set bottomMessage, so timestamps stay hidden until setDataList is
     * called with a non-empty list.
     */
    public UserMessageAdapter(Context context,User user,OnBtnClickListener btnClickListener,List<ChatMessage> chatMsgs,
                                 float density){
        this.context = context;
        this.user = user;
        this.density = density;
        this.chatMsgs = chatMsgs;
        this.btnClickListener = btnClickListener;

        init();
    }



    private void init() {
        layoutInflater = LayoutInflater.from(context);
    }



    /**
     * Returns the live list object, not a copy, so edits by the caller are what the adapter
     * renders.
     */
    public List<ChatMessage> getDataList() {
        return chatMsgs;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the caller must trigger the
     * refresh. A null or empty list leaves the previous bottomMessage in place.
     */
    public void setDataList(List<ChatMessage> chatMsgs) {
        this.chatMsgs = chatMsgs;
        if(this.chatMsgs !=null && this.chatMsgs.size()>0)
            bottomMessage=this.chatMsgs.get(chatMsgs.size()-1);
    }

    @Override
    public int getCount() {
        // chatMsgs must be non-null whenever the ListView asks for a count, because size() is
        // called on it directly.
        return chatMsgs.size();
    }

    @Override
    public Object getItem(int position) {
        return chatMsgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChatMessage message = (ChatMessage) getItem(position);
        // The flags are recomputed before any binding so that setTime reads up-to-date
        // showCreateTime values. A list edit that keeps the same size does not trigger a
        // recompute.
        if(isListSizeChanaged())
            upddateTimeList();

        // A new holder and a freshly inflated row are made on every call. The recycled convertView
        // passed in is replaced, so no state carries over between rows.
        ViewHolder viewHolder = new ViewHolder();

        convertView = createconvertView(message, viewHolder);

        // Records the row index on the holder.
        viewHolder.position = position;

        // The order matters only in that createconvertView must run first: it fills the holder
        // fields that every setter null-checks.
        setAvatar(viewHolder,message);

        setSendState(viewHolder, message);

        setContent(viewHolder, message, position);

        setTime(viewHolder,message);

        if(onItemPositionListener!=null)
            onItemPositionListener.onItemPositionCallback(position,message);

        return convertView;
    }

    /**
     * Walks the list in order and shows a timestamp on a message only when it is at least three
     * minutes after the last message that showed one. For times 0, 1, 4, 5 and 8 minutes, the
     * anchor starts at 0, the 4-minute message shows and becomes the anchor, and the 8-minute one
     * shows (4 minutes later). The first message is then forced on.
     */
    private void upddateTimeList() {
        if(chatMsgs!=null && !chatMsgs.isEmpty())
        {
            long  beginTime = chatMsgs.get(0).getCreateTime();
            // Both the anchor and each message time go through the same normalizeTimestamp call
            // before they are subtracted.
            beginTime = DateFormatUtil.normalizeTimestamp(beginTime);
            // 3*60*1000 = 180000 milliseconds.
            int tempPer = 3*60*1000; // 3分钟
            for (ChatMessage msg: chatMsgs) {
                long msgCreate = msg.getCreateTime();
                msgCreate = DateFormatUtil.normalizeTimestamp(msgCreate);
                // The first message compares against itself (difference 0), so it lands in the
                // else branch. The line after the loop turns it back on.
                if(msgCreate - beginTime >= tempPer){
                    msg.setShowCreateTime(true);
                    beginTime = msgCreate;
                }else{
                    msg.setShowCreateTime(false);
                }
            }
            chatMsgs.get(0).setShowCreateTime(true);
        }
    }

    /**
     * Returns true only when the list is non-empty and its size differs from listSize, and it
     * updates listSize as a side effect. An empty or null list returns false and leaves listSize
     * unchanged.
     */
    private boolean isListSizeChanaged() {
        boolean z = false;
        if(chatMsgs !=null && !chatMsgs.isEmpty())
        {
            if(listSize != chatMsgs.size())
            {
                z = true;
                listSize = chatMsgs.size();
            }
        }

        return z;
    }

    /**
     * Received and sent rows both bind time_tv. The text comes from formatSmartTime on the raw
     * create time, while the visibility follows the flag set by upddateTimeList.
     */
    private void setTime(ViewHolder viewHolder, ChatMessage message) {
        if(viewHolder!=null && viewHolder.timeTv!=null && bottomMessage!=null){
                if(message.isShowCreateTime()) {
                    String timeStr = DateFormatUtil.formatSmartTime(context, message.getCreateTime());
                    viewHolder.timeTv.setText(timeStr);
                    viewHolder.timeTv.setVisibility(View.VISIBLE);
                } else
                    viewHolder.timeTv.setVisibility(View.GONE);
        }
    }

    /**
     * Received messages load the sender's avatar from the message, with user.img_url prefixed when
     * it is not an http URL. Sent messages use user.avatar. The message is stored under the
     * tag_click key for userLogoClick to read.
     */
    private void setAvatar(ViewHolder viewHolder,ChatMessage message){
        if(viewHolder!=null && viewHolder.logoiv!=null)
        {
            if(message.isReceive())
            {
                String avatar_url = message.getUserAvatarUrl();
                boolean isHttp = FilePathUtils.isHttpUrl(message.getUserAvatarUrl());
                if(isHttp==false)
                {
                    // For example, a relative key is appended to img_url. An absolute http URL is
                    // used as it is.
                    avatar_url = user.img_url+ avatar_url;
                }
                ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.logoiv, avatar_url);
            }else
                ImageLoadHelper.getImageLoader().loadCircleImage(context, viewHolder.logoiv, user.avatar);

            viewHolder.logoiv.setTag(R.id.tag_click,message);
            viewHolder.logoiv.setOnClickListener(userLogoClick);
        }

    }

    /**
     * Type codes: 2 builds an audio bubble, 0 text, 1 a picture, 4 a dub-art card. Any other code
     * falls back to the text setter, matching the text layout that createconvertView inflates for
     * unknown types.
     */
    private void setContent(ViewHolder viewHolder, ChatMessage message,int position) {
        if(viewHolder!=null){
            if(message.getType() == 2){
                /* audio */
                setAudioView(viewHolder, message, position);
            } else if(message.getType() == 0) {
                /* text */
                setTextView(viewHolder, message);
            }else if(message.getType() == 1){
                setPicView(viewHolder, message,position);
            }else if(message.getType() == 4){
                setDubArtView(viewHolder,message);
            }else {
                setTextView(viewHolder, message);
            }
        }
    }

    /**
     * The message is stored as the plain tag of the card layout, which onDubArtClick and
     * contentLongClick read with getTag(). The cover key is resolved against img_url, and the body
     * goes into the description.
     */
    private void setDubArtView(ViewHolder viewHolder, ChatMessage message) {


        if(message!=null){
            if(viewHolder.dubAtLyt!=null) {
                viewHolder.dubAtLyt.setTag(message);
                viewHolder.dubAtLyt.setOnClickListener(onDubArtClick);
                viewHolder.dubAtLyt.setOnLongClickListener(contentLongClick);
            }

            // word_tv is given the av file key only when that key is non-empty. Otherwise it keeps
            // the layout's text.
            if(message.getAvFileKey()!=null && !message.getAvFileKey().isEmpty()){
                viewHolder.wordtv.setText(message.getAvFileKey());
            }

            if(viewHolder.dubartCoverIv!=null){
                String pic_url = message.getPicFileKey();
                boolean ishttp = FilePathUtils.isHttpUrl(pic_url);
                if(ishttp==false)
                {
                    pic_url = user.img_url + pic_url;
                }
                ImageLoadHelper.getImageLoader().loadImage(context, viewHolder.dubartCoverIv, pic_url);

                // The cover is forced to fixed dimension-resource sizes and center-cropped, so
                // every card has the same frame whatever the image's aspect ratio.
                RelativeLayout.LayoutParams dubArtParams = getDubArtViewLayout(viewHolder.dubartCoverIv);
                viewHolder.dubartCoverIv.setLayoutParams(dubArtParams);
                viewHolder.dubartCoverIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if(viewHolder.dubartDescTv!=null){
                viewHolder.dubartDescTv.setText(message.getContent());
            }
        }
    }

    /**
     * Changes the view's existing layout params in place and returns them. This requires the
     * cover's parent to be a RelativeLayout, or the cast fails.
     */
    private RelativeLayout.LayoutParams getDubArtViewLayout(ImageView dubartCoverIv) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams ) dubartCoverIv.getLayoutParams();
        params.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_dub_img);
        params.height = context.getResources().getDimensionPixelSize(R.dimen.height_group_dub_img);
        return params;
    }

    /**
     * Picture keys are resolved against user.msglog_url, unlike avatars and covers, which use
     * img_url. The message is stored under the tag_click key for both the click and
     * contentPicLongClick.
     */
    private void setPicView(ViewHolder viewHolder, final ChatMessage message, final int postion) {
        if(viewHolder.imageIv!=null){
            String pic_url = message.getPicFileKey();
            boolean ishttp = FilePathUtils.isHttpUrl(pic_url);
            if(ishttp==false){
                pic_url = user.msglog_url+pic_url;
            }
            // The loader is set to placeholder code 1 and a 250x250 dp target before loading into
            // imageIv.
            ImageLoadHelper.getImageLoader().setPlaceholder(1)
                    .setWidth(AppUtils.dpToPx(context,250)).setHeight(AppUtils.dpToPx(context,250)).
                            loadImage(context, viewHolder.imageIv, pic_url);
            viewHolder.imageIv.setTag(R.id.tag_click,message);

            viewHolder.imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnClickListener!=null){
                        // The tap is forwarded only when the message state is 0, the state in
                        // which setSendState hides both the progress bar and the resend icon.
                        if(message.getState()==0){
                            // Reads the message back from the view's keyed tag and passes it to
                            // the host together with the captured position.
                            ChatMessage message = (ChatMessage) v.getTag(R.id.tag_click);
                            CLog.d(TAG, "onImageClickListener message.getPicFileKey" + message.getPicFileKey());
                            btnClickListener.onImageClick(v, message,postion);
                        }
                    }
                }
            });
            viewHolder.imageIv.setOnLongClickListener(contentPicLongClick);
        }
    }

    /**
     * Writes each ChatMessage field to the debug log, one line per field.
     */
    private void LOG_MSG(ChatMessage message) {
        CLog.d(TAG, "ChatMessage id:" + message.getId());
        CLog.d(TAG, "ChatMessage MsgId:" + message.getMsgId());
        CLog.d(TAG, "ChatMessage AccountName:" + message.getAccountName());
        CLog.d(TAG, "ChatMessage CreateTime:" + message.getCreateTime());
        CLog.d(TAG, "ChatMessage Update:" + message.isUpdate());
        CLog.d(TAG, "ChatMessage Readed:" + message.isReaded());
        CLog.d(TAG, "ChatMessage Receive:" + message.isReceive());
        CLog.d(TAG, "ChatMessage Type:" + message.getType());
        CLog.d(TAG, "ChatMessage Content:" + message.getContent());
        CLog.d(TAG, "ChatMessage DataLen:" + message.getDataLen());
        CLog.d(TAG, "ChatMessage FileKey:" + message.getFileKey());
        CLog.d(TAG, "ChatMessage UserId:" + message.getUserId());
        CLog.d(TAG, "ChatMessage UserType:" + message.getUserType());
        CLog.d(TAG, "ChatMessage UserName:" + message.getUserName());
        CLog.d(TAG, "ChatMessage UserAvatarUrl:" + message.getUserAvatarUrl());
        CLog.d(TAG, "ChatMessage State:" + message.getState());
    }

    /**
     * Binds the audio bubble. It sets up touch dimming, long press and click on the bubble
     * container, hides the read flag for messages already read, and shows the duration. The bubble
     * width grows with the duration.
     */
    private void setAudioView(final ViewHolder viewHolder, final ChatMessage message, final int position) {
        if(viewHolder.audioRyt != null) {
            // This is a plain tag, not the tag_click key, because the click and
            // audioLongCliclListener read it with getTag().
            viewHolder.audioRyt.setTag(message);
            viewHolder.audioRyt.setOnLongClickListener(audioLongCliclListener);
            viewHolder.audioRyt.setOnTouchListener(audioTouchListener);
            viewHolder.audioRyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(btnClickListener!=null && v!=null){
                        ChatMessage message = (ChatMessage) v.getTag();
                        CLog.d(TAG, "audioCliclListener");
                        RelativeLayout relativeLayout = (RelativeLayout) v;
                        // The host is given the ripple button found among the bubble's direct
                        // children, not the bubble itself. When no such child exists, the host is
                        // not called, but the read flag is still hidden.
                        View view = getRepplebtn(relativeLayout);
                        if(view !=null)
                        {
                            btnClickListener.onReppleBtnClick(view,message);
                        }
                        if(viewHolder.readFlagTv!=null)
                            viewHolder.readFlagTv.setVisibility(View.GONE);
                        // This only sets the flag on the in-memory object, so a rebuilt row also
                        // hides the read flag through the check that follows.
                        message.setReaded(true);
                    }
                }
            });
        }
        if(viewHolder.readFlagTv!=null && message.isReaded())
            viewHolder.readFlagTv.setVisibility(View.GONE);


        if(viewHolder.audioTimeLen!=null) {

            // The duration string is parsed as a double and truncated: "7.6" becomes 7 and is
            // shown as 7". Text that cannot be parsed gives 0".
            String audioLenStr = (int) StringUtil.parseDoubleOrZero(message.getDataLen()) + "\"";
            viewHolder.audioTimeLen.setText(audioLenStr);
        }
        if(viewHolder.audioBtn!=null) {
            // The layout params of audioRyt are used here, so any layout that binds audioBtn must
            // also bind audioRyt.
            int audioLen = stringToInt(message.getDataLen());
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            // Per-second growth is a quarter of the screen taken off, minus 125 dp, spread over 55
            // steps with integer division. On a 1080 px screen with 125 dp = 375 px, (810 - 375) /
            // 55 = 7 px, so a 12-second clip is 7 * 7 = 49 px wider than the base width.
            int len = (width*3/4-AppUtils.dpToPx(context,125))/55;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.audioRyt.getLayoutParams();
            // Durations of 5 seconds or less, including 0 when the length cannot be parsed, keep
            // the base width.
            if(audioLen<=5)
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_layout_img);
            else
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.width_group_layout_img)+(audioLen-5)*len;

            viewHolder.audioRyt.setLayoutParams(layoutParams);
        }


    }

    /**
     * Picks the layout from direction and type, using the same type codes as setContent, with
     * unknown types shown as text. A binder then fills the holder. Fields that a layout does not
     * bind stay null, and the setters skip them. The images are reset to default drawables so that
     * the row shows placeholders until the async loads finish.
     */
    private View createconvertView(ChatMessage message,ViewHolder viewHolder)
    {
        View convertView;
        if (message.isReceive()) {
            if (message.getType() == 2) {
                convertView =  layoutInflater.inflate(R.layout.view_other_audio_message, null);
                setOtherAudioView(convertView, viewHolder);
            } else if(message.getType() == 0){
                convertView =  layoutInflater.inflate(R.layout.view_other_text_message, null);
                setOtherTextView(convertView, viewHolder);
            }else if(message.getType() == 1){
                convertView =  layoutInflater.inflate(R.layout.view_other_chat_pic_message, null);
                setOtherPicView(convertView, viewHolder);
            }else if(message.getType() == 4){
                convertView =  layoutInflater.inflate(R.layout.view_other_chat_dubart_message, null);
                setOtherDubArttView(convertView, viewHolder);
            }else {
                convertView =  layoutInflater.inflate(
                        R.layout.view_other_text_message, null);
                setOtherTextView(convertView, viewHolder);
            }
        } else {
            if (message.getType() == 2) {
                convertView =  layoutInflater.inflate(R.layout.view_me_audio_message, null);
                setMeAudioView(convertView,viewHolder);
            } else if(message.getType() == 0){
                convertView =  layoutInflater.inflate(R.layout.view_me_text_message, null);
                setMeTextView(convertView,viewHolder);
            }else if(message.getType() == 1){
                convertView =  layoutInflater.inflate(R.layout.view_me_chat_pic_message, null);
                setMePictView(convertView,viewHolder);
            }
            else if(message.getType() == 4){
                convertView =  layoutInflater.inflate(R.layout.view_me_dubart_chat_message, null);
                setMeDubArtView(convertView,viewHolder);
            }else {
                convertView =  layoutInflater.inflate(
                        R.layout.view_me_text_message, null);
                setMeTextView(convertView,viewHolder);
            }

        }
        if(viewHolder.logoiv!=null)
            viewHolder.logoiv.setImageResource(R.drawable.img_default_avatar);
        if(viewHolder.dubartCoverIv!=null)
            viewHolder.dubartCoverIv.setImageResource(R.drawable.img_default_pic);
        if(viewHolder.imageIv!=null)
            viewHolder.imageIv.setImageResource(R.drawable.img_default_pic);

        return convertView;
    }

    /**
     * Sent layouts also bind sendingPg and reSendiv, so setSendState only acts on sent rows. The
     * received binders leave both fields null.
     */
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


    /**
     * Binds the sent picture row; the picture view and its container come from the same ids as in
     * the received layout.
     */
    private void setMePictView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.imageIv = (ImageView) convertView.findViewById(R.id.image_iv);
        viewHolder.imageIvRyt = (RelativeLayout) convertView.findViewById(R.id.image_iv_ryt);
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
     * Binds the received dub-art card; it has no send indicators, unlike setMeDubArtView.
     */
    private void setOtherDubArttView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);

        viewHolder.dubAtLyt = (RelativeLayout) convertView.findViewById(R.id.dub_art_lyt);
        viewHolder.dubartCoverIv = (ImageView) convertView.findViewById(R.id.dubart_cover_iv);
        viewHolder.dubartDescTv = (TextView) convertView.findViewById(R.id.dubart_desc_tv);

    }

    private void setOtherPicView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.imageIv = (ImageView) convertView.findViewById(R.id.image_iv);
        viewHolder.imageIvRyt = (RelativeLayout) convertView.findViewById(R.id.image_iv_ryt);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }


    /**
     * Binds the sent audio bubble. The ripple button id here is one of the two ids that
     * getRepplebtn searches for.
     */
    private void setMeAudioView(View convertView,ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.me_logo_iv);
        viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.me_audio_ryt);
        viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.me_audio_repple_ibtn);
        viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.me_audio_ibtn);
        viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.me_audio_time_len_tv);
        viewHolder.sendingPg = (ProgressBar) convertView.findViewById(R.id.me_sending_pg);
        viewHolder.reSendiv = (ImageView) convertView.findViewById(R.id.me_re_send_iv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    /**
     * The message is stored as the plain tag, which contentLongClick reads when the text is
     * long-pressed.
     */
    private void setTextView(final ViewHolder viewHolder, final ChatMessage message) {
        if(viewHolder.wordtv!=null) {
            viewHolder.wordtv.setTag(message);
            viewHolder.wordtv.setText(message.getContent());
            viewHolder.wordtv.setOnLongClickListener(contentLongClick);
        }
    }

    /**
     * State 2 shows the resend icon and wires it to reSendClickListener, 1 shows the progress bar,
     * and 0 hides both. Other values leave the layout's default visibility. sendingPg is used
     * without its own null check, so it must exist wherever reSendiv does.
     */
    private void setSendState(final ViewHolder viewHolder, final ChatMessage message) {
        if(viewHolder!=null && viewHolder.reSendiv!=null) {
            if (message.getState() == 2) {
                viewHolder.sendingPg.setVisibility(View.GONE);
                viewHolder.reSendiv.setVisibility(View.VISIBLE);
                viewHolder.reSendiv.setTag(message);
                viewHolder.reSendiv.setOnClickListener(reSendClickListener);
            } else if(message.getState() == 1){
                viewHolder.reSendiv.setVisibility(View.GONE);
                viewHolder.sendingPg.setVisibility(View.VISIBLE);
            }else  if(message.getState() == 0){
                viewHolder.reSendiv.setVisibility(View.GONE);
                viewHolder.sendingPg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the host screen. Each callback receives the view that was acted on and the
     * message bound to that row.
     */
    public static interface OnBtnClickListener {
        public void onReppleBtnClick(View view,ChatMessage message);
        public void onReppleLongClick(View view,ChatMessage message);

        public void onUserLogoClick(View view,ChatMessage message);
        public void onReSendBtnClick(View view,ChatMessage message);

        public void onTaskClick(View view, ChatMessage message);

        public void onDubArtClick(View view, ChatMessage message);

        /**
         * The position passed here is the row index captured when setPicView bound the picture.
         */
        public void onImageClick(View view, ChatMessage message, int positom);
    }

    /**
     * Called once per getView, after binding, with the row index and its message.
     */
    public static interface OnItemPositionListener {
        public void onItemPositionCallback(int position, ChatMessage message);
    }

    /**
     * Holds the child views of one inflated row. Which fields are non-null depends on the layout
     * binder that createconvertView ran.
     */
    public class ViewHolder {
        public RelativeLayout audioRyt;
        public ImageButton audioReppleBtn;
        public ImageView audioBtn;

        public RelativeLayout imageIvRyt;
        public ImageView imageIv;


        public ImageView logoiv;
        public EmojiTextView wordtv;
        public TextView audioTimeLen;
        public ProgressBar sendingPg;
        public ImageView reSendiv;

        public TextView timeTv;

        public RelativeLayout dubAtLyt;
        public ImageView dubartCoverIv;
        public TextView dubartDescTv;

        public int position;
        /**
         * Bound only by setOtherAudioView, so only received audio rows have a read flag.
         */
        protected TextView readFlagTv;
    }

    /**
     * Returning true consumes the long press, so Android does not deliver a click on release.
     */
    private View.OnLongClickListener contentLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Reads the message from the plain tag that setTextView and setDubArtView store, then
            // opens the operation menu anchored on the pressed view.
            if(btnClickListener!=null && v!=null){
                ChatMessage message = (ChatMessage) v.getTag();
                CLog.d(TAG, "audioLongCliclListener message.getContent" + message.getContent());
                showDialog(v,message);
            }
            return true;
        }
    };

    private View.OnLongClickListener contentPicLongClick = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(btnClickListener!=null && v!=null){
                // Picture views keep the message under the tag_click key rather than the plain
                // tag, so this separate listener reads that key.
                ChatMessage message = (ChatMessage) v.getTag(R.id.tag_click);
                CLog.d(TAG, "audioLongCliclListener message.getContent" + message.getContent());
                showDialog(v,message);
            }
            return true;
        }
    };

    /**
     * Shared by the row's resend icon and the menu's resend item, and both store the message as
     * the plain tag. Any open menu is dismissed and cleared first, so that no stale window
     * reference remains.
     */
    private View.OnClickListener reSendClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(mPopupWindow!=null) {
                mPopupWindow.dismiss();
                mPopupWindow=null;
            }
            if(btnClickListener!=null){
                ChatMessage message = (ChatMessage) v.getTag();
                CLog.d(TAG, "reSendClickListener message.getContent"+message.getContent());
                btnClickListener.onReSendBtnClick(v,message);
            }
        }
    };


    /**
     * Reads the message from the tag_click key that setAvatar stores on the avatar.
     */
    private View.OnClickListener userLogoClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if(btnClickListener!=null) {
                ChatMessage message = (ChatMessage) v.getTag(R.id.tag_click);
                CLog.d(TAG, "userLogoClick message.getContent" + message.getContent());
                btnClickListener.onUserLogoClick(v,message);
            }
        }
    };

    /**
     * Dims the bubble to 0.9 alpha while pressed and restores it on release or cancel. Returning
     * false lets the click and long-click listeners still receive the gesture.
     */
    private View.OnTouchListener audioTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            CLog.d(TAG, "audioTouchListener");
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                v.setAlpha(0.9f);
            }if(event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL){
                v.setAlpha(1.0f);
            }

            return false;
        }
    };

    /**
     * Long press on the audio bubble. A RelativeLayout source is mapped to its ripple button
     * child, while an ImageButton source is passed straight through. Returning true consumes the
     * press.
     */
    private View.OnLongClickListener audioLongCliclListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if(btnClickListener!=null && v!=null){
                ChatMessage message = (ChatMessage) v.getTag();
                CLog.d(TAG, "audioLongCliclListener message.getContent" + message.getContent());
                // audioRyt is the view wired in setAudioView, so this branch is the one taken for
                // bubble long presses.
                if(v instanceof RelativeLayout){
                    RelativeLayout relativeLayout = (RelativeLayout) v;
                    View view = getRepplebtn(relativeLayout);
                    if(view !=null)
                    {
                        btnClickListener.onReppleLongClick(view, message);
                    }
                }else if(v instanceof ImageButton){
                    btnClickListener.onReppleLongClick(v, message);
                }
            }
            return true;
        }
    };

    /**
     * Reads the message from the dub-art card's plain tag and forwards it to the host.
     */
    private  View.OnClickListener onDubArtClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(btnClickListener!=null){
                ChatMessage message = (ChatMessage) v.getTag();
                CLog.d(TAG, "onTaskOnclick message.getContent" + message.getContent());
                btnClickListener.onDubArtClick(v, message);
            }
        }
    };

    /**
     * One instance is attached to each menu item and captures the message the menu was opened for.
     * The item's view id decides the action.
     */
    class PopWinOnClickListener implements View.OnClickListener {

        private Context context;
        private ChatMessage chatMessage;

        PopWinOnClickListener(Context context, ChatMessage chatMessage){
            this.context = context;
            this.chatMessage = chatMessage;
        }

       @Override
       public void onClick(View v) {
           // The menu closes before the action runs, and the field is cleared so that later
           // handlers see no open menu.
           if(mPopupWindow!=null) {
               mPopupWindow.dismiss();
               mPopupWindow = null;
           }
           if (chatMessage != null) {
               switch (v.getId()){
                   case R.id.msg_copy:
                       // Copy is carried out only for type 0. showDialog already hides the copy
                       // item for other types.
                       if (chatMessage.getType()== 0) {
                           copy(context, chatMessage.getContent());
                       }
                       break;
                   case R.id.msg_delete:
                       // Removal uses List.remove(Object), that is equals-based. The row
                       // disappears through notifyDataSetChanged before the database row with the
                       // same id is deleted. The size change also makes the next getView recompute
                       // the timestamp flags.
                       chatMsgs.remove(chatMessage);
                       notifyDataSetChanged();
                       DataBaseHelper.getInstance().deleteChatMessageById(chatMessage.getId());
                       break;
                   default:
                       break;
               }
           }

       }
    }

    /**
     * Builds and shows the operation menu above the pressed view. Resend shows only for state 2
     * and copy only for type 0, while delete keeps the visibility the layout gives it. The popup
     * is stored in mPopupWindow so that item clicks can dismiss it.
     */
    public void showDialog(final View view, final ChatMessage chatMessage){

        View layoutMenu = layoutInflater.inflate(R.layout.message_operate_layout,null);
        View resendParent = layoutMenu.findViewById(R.id.msg_resend_parent);
        View copyParent = layoutMenu.findViewById(R.id.msg_copy_parent);
        View deleteParent = layoutMenu.findViewById(R.id.msg_delete_parent);

        TextView msg_resend = (TextView) layoutMenu.findViewById(R.id.msg_resend);
        TextView msg_copy = (TextView) layoutMenu.findViewById(R.id.msg_copy);
        TextView msg_delete = (TextView) layoutMenu.findViewById(R.id.msg_delete);

        if(chatMessage.getState()==2)
            resendParent.setVisibility(View.VISIBLE);
        else
            resendParent.setVisibility(View.GONE);

        if(chatMessage.getType()== 0)
            copyParent.setVisibility(View.VISIBLE);
        else
            copyParent.setVisibility(View.GONE);

        // Resend stores the message on its plain tag so that reSendClickListener can read it
        // exactly as it does from the row icon.
        msg_resend.setTag(chatMessage);
        msg_resend.setOnClickListener(reSendClickListener);

        msg_copy.setOnClickListener(new PopWinOnClickListener(context, chatMessage));
        msg_delete.setOnClickListener(new PopWinOnClickListener(context, chatMessage));


        // Focusable, with a background drawable and outside touch enabled, so that a tap outside
        // the menu closes it.
        mPopupWindow = new PopupWindow(layoutMenu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);

        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);

        // The width is one per-item dimension times the number of visible items. For a failed text
        // message with delete visible, that is 3 items, so a 60 px item gives 180 px. The height
        // is a single fixed dimension.
        int visibileCount = 0;
        if(resendParent.getVisibility()==View.VISIBLE)
            visibileCount+=1;
        if(copyParent.getVisibility()==View.VISIBLE)
            visibileCount+=1;
        if(deleteParent.getVisibility()==View.VISIBLE)
            visibileCount+=1;

        //Use average width and defined height


        int winWidth = context.getResources().getDimensionPixelSize(R.dimen.message_operate_layout_width)*visibileCount;
        int winHeight = context.getResources().getDimensionPixelSize(R.dimen.message_operate_layout_height);

        // No extra offsets are passed; the placement comes entirely from showAsPullUp.
        showAsPullUp(view, mPopupWindow, winWidth, winHeight, 0, 0);
    }

    /**
     * Places the popup centered horizontally on the anchor, with its bottom edge at the anchor's
     * top. It is then clamped so that it keeps the screen padding on the right and, after that, on
     * the left. xoff and yoff are added after clamping.
     */
    public void showAsPullUp(View anchor, PopupWindow popupWindow, int popWidth, int popHeight, int xoff, int yoff) {

        int[] location = new int[2];
        int[] anchorCenter = new int[2];


        anchor.getLocationOnScreen(location);

        // For an anchor at x = 900 that is 100 px wide, with a 300 px popup, the left edge is 900
        // + (100 - 300) / 2 = 800.
        anchorCenter[0] = location[0] + (anchor.getWidth() - popWidth)/2;
        anchorCenter[1] = location[1];

        int screenWidth = AppUtils.getScreenWidth(context);
        int minPadding = context.getResources().getDimensionPixelSize(R.dimen.screen_content_padding);

        // Continuing that example on a 1080 px screen with 30 px padding, the right edge is 1100
        // and 1080 - 1100 = -20 is at most 30, so the left edge becomes 1080 - 30 - 300 = 750.
        int xOffset = anchorCenter[0]+popWidth;
        if (screenWidth - xOffset <= context.getResources().getDimensionPixelSize(R.dimen.screen_content_padding))
        {
            anchorCenter[0] = screenWidth-minPadding-popWidth;
        }

        // The left clamp runs after the right one, so a popup wider than the screen minus padding
        // ends up pinned to the left padding.
        if(anchorCenter[0]<=minPadding)
            anchorCenter[0] = minPadding;
        // Subtracting popHeight from the anchor's top y makes the popup sit directly above the
        // anchor.
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, anchorCenter[0] + xoff,
                anchorCenter[1] - popHeight + yoff);
    }

    /**
     * Writes plain text through the android.text ClipboardManager obtained from the clipboard
     * system service.
     */
    private void copy(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
    }


    /**
     * Binds the received audio bubble. It is the only binder that fills readFlagTv, and it leaves
     * the send indicators null.
     */
    private void setOtherAudioView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.audioRyt = (RelativeLayout) convertView.findViewById(R.id.other_audio_ryt);
        viewHolder.audioReppleBtn = (ImageButton) convertView.findViewById(R.id.other_audio_repple_ibtn);
        viewHolder.audioBtn = (ImageView) convertView.findViewById(R.id.other_audio_ibtn);
        viewHolder.audioTimeLen = (TextView) convertView.findViewById(R.id.other_audio_time_len_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
        viewHolder.readFlagTv = (TextView) convertView.findViewById(R.id.read_flag_tv);
    }

    /**
     * Binds the received text row: avatar, message text and timestamp only.
     */
    private void setOtherTextView(View convertView, ViewHolder viewHolder) {
        viewHolder.logoiv = (ImageView) convertView.findViewById(R.id.other_logo_iv);
        viewHolder.wordtv = (EmojiTextView) convertView.findViewById(R.id.word_tv);
        viewHolder.timeTv = (TextView) convertView.findViewById(R.id.time_tv);
    }

    /**
     * Searches only the direct children of the bubble for either ripple button id. It returns the
     * first match, or null when none is found, and then the click and long-press handlers skip the
     * host call.
     */
    private View getRepplebtn(RelativeLayout view) {

        if(view!=null){
            for (int i = 0; i < view.getChildCount(); i++) {
                View childAt = view.getChildAt(i);
                if(childAt.getId()== R.id.me_audio_repple_ibtn || childAt.getId()== R.id.other_audio_repple_ibtn)
                    return childAt;
            }
        }
        return null;
    }

    /**
     * Parses a duration string as an int, then as a float truncated toward zero, and returns 0 on
     * null, empty or unparsable input. For example, "12" gives 12, "12.8" gives 12 and "abc" gives
     * 0.
     */
    private int stringToInt(String audio_timelen) {
        int intValue = 0;
        if (audio_timelen != null && !audio_timelen.isEmpty()) {
            try {
                Integer integer = Integer.valueOf(audio_timelen);
                intValue = integer;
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



}
