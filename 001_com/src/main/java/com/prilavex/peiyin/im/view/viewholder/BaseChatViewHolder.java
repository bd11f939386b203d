/*
 * Binds one chat message to a reusable row. bindContext looks up every child view once, then bind
 * casts the item to ImMessage and bindMessage sets the avatar, the time label and, chosen by
 * msgContent.type, one content block. Each content binder calls updateVisibility, directly or
 * through bindThumbnail, so only that type's container shows, then fills it and stores the message
 * under R.id.tag_message on the view that takes taps. onClick and onLongClick read that tag back
 * and route to OnChatClickListener callbacks, to audio toggling or to a popup menu built by
 * showPopupMenu and placed by showPopupAt. The popupWindow field is shared by the menu builder,
 * its lambdas and PopWinOnClickListener, which dismisses it.
 */
package com.prilavex.peiyin.im.view.viewholder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welvonor.publicutils.DateFormatUtil;
import com.welvonor.publicutils.ToastUtils;
import com.welvonor.publicutils.uitls.AppUtils;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.module.common.ui.icon.AvatarIcon;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.baseclass.BaseViewHolder;
import com.prilavex.peiyin.emoji.EmojiTextView;
import com.prilavex.peiyin.hotRank.commont.AudioFileManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.view.OnChatClickListener;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.login.model.FZUser;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZScreenUtils;

/**
 * Abstract base for chat rows: subclasses supply bindContent, which toggleAudio calls for a voice
 * message that is not already playing, and may override canRecall to show the recall row. The bind
 * methods dereference the view fields directly, so the row layout must contain every id looked up
 * in bindContext.
 */
public abstract class BaseChatViewHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Holds the menu most recently created by showPopupMenu; each new menu replaces it, and
     * PopWinOnClickListener sets it back to null after dismissing it.
     */
    protected PopupWindow popupWindow;
    protected TextView badgeText;
    protected TextView timeText;
    protected TextView contentText;
    protected TextView durationText;
    protected EmojiTextView messageText;
    protected TextView nameText;
    protected TextView titleText;
    protected TextView descText;
    protected AvatarView avatarView;
    protected ImageView sendingIcon;
    protected ImageView pictureView;
    protected ImageView thumbImage;
    protected ImageView iconView;
    protected ImageView coverImage;
    private ImageView cardImage;
    private TextView cardTitle;
    private TextView cardSubtitle;
    protected RelativeLayout voiceLayout;
    protected RelativeLayout videoLayout;
    private RelativeLayout cardLayout;
    protected RelativeLayout linkLayout;
    protected RelativeLayout thumbLayout;
    protected LinearLayout containerLayout;
    /**
     * Receives the taps routed by onClick and the popup rows; onClick and the popup lambdas skip
     * the call when it is null.
     */
    protected OnChatClickListener chatListener;

    public BaseChatViewHolder(OnChatClickListener listener) {
        chatListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return 0;
    }

    @Override
    public void bindContext(View view) {
        super.bindContext(view);
        badgeText = (TextView) view.findViewById(R.id.tv_badge);
        timeText = (TextView) view.findViewById(R.id.text_time);
        contentText = (TextView) view.findViewById(R.id.text_content);
        durationText = (TextView) view.findViewById(R.id.tv_voice_duration);
        messageText = (EmojiTextView) view.findViewById(R.id.textview_msg);
        nameText = (TextView) view.findViewById(R.id.text_name);
        titleText = (TextView) view.findViewById(R.id.title);
        descText = (TextView) view.findViewById(R.id.description);
        sendingIcon = (ImageView) view.findViewById(R.id.image_sending);
        pictureView = (ImageView) view.findViewById(R.id.image_picture);
        thumbImage = (ImageView) view.findViewById(R.id.image_thumb);
        avatarView = (AvatarView) view.findViewById(R.id.image_avatar);
        iconView = (ImageView) view.findViewById(R.id.image_icon);
        coverImage = (ImageView) view.findViewById(R.id.image_cover);
        voiceLayout = (RelativeLayout) view.findViewById(R.id.layout_voice);
        videoLayout = (RelativeLayout) view.findViewById(R.id.layout_video);
        thumbLayout = (RelativeLayout) view.findViewById(R.id.layout_thumb);
        containerLayout = (LinearLayout) view.findViewById(R.id.layout_container);
        cardLayout = (RelativeLayout) view.findViewById(R.id.layout_card);
        linkLayout = (RelativeLayout) view.findViewById(R.id.layout_link);
        cardTitle = view.findViewById(R.id.tv_name);
        cardSubtitle = view.findViewById(R.id.tv_phone);
        cardImage = view.findViewById(R.id.image_avatar_card);
    }

    @Override
    public void bind(Object data, int position) {
        bindMessage((ImMessage) data, position);
    }

    public abstract void bindContent(ImMessage message);

    private void openUserProfile(ImMessage message) {
        // The long press on an avatar passes the sender's display name plus userId turned into a
        // string by String.valueOf.
        chatListener.onLinkClick(message.msgContent.senderUserName, String.valueOf(message.userId));
    }

    /**
     * Avatar and time are bound for every message first, then exactly one content binder runs; a
     * type with no case here, such as 4 or 17, falls to bindUnknown.
     */
    public void bindMessage(ImMessage message, int position) {
        bindAvatar(message);
        bindTime(message);
        switch (message.msgContent.type) {
            case 0:
                bindText(message);
                break;
            case 1:
                bindImage(message);
                break;
            case 2:
                bindVoice(message);
                break;
            case 3:
            case 16:
                bindThumbnail(message);
                break;
            case 7:
                bindCard(message);
                break;
            case 9:
            case 12:
            case 21:
                bindBadge(message);
                break;
            case 10:
                bindLocation(message);
                break;
            case 11:
                bindFile(message);
                break;
            case 8:
            case 13:
            case 14:
            case 15:
                bindVideo(message);
                break;
            case 19:
                bindEmoji(message);
                break;
            case 20:
                bindSticker(message);
                break;
            case 18:
                bindLink(message);
                break;
            default:
                bindUnknown();
                break;
        }
    }

    public void bindUnknown() {
        // Passing 0 shows only the text view; the tag and click listener are cleared so a tap on a
        // reused row does not act on a message bound to it earlier.
        updateVisibility(0);
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(R.string.unkown_message);
        messageText.setTag(R.id.tag_message, null);
        messageText.setOnClickListener(null);
    }

    public void bindTime(ImMessage message) {
        // The sending placeholder is compared with the current resource string and is always shown
        // when it matches, even if isShowTime is false; otherwise the formatted msgTime appears
        // only when isShowTime is set.
        if (message.isShowTime) {
            if (context.getString(R.string.msg_sending).equals(message.msgContent.timeString)) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(message.msgContent.timeString);
            } else {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(DateFormatUtil.formatSmartTime(context, message.msgTime));
            }
        } else {
            if (context.getString(R.string.msg_sending).equals(message.msgContent.timeString)) {
                timeText.setVisibility(View.VISIBLE);
                timeText.setText(message.msgContent.timeString);
            } else {
                timeText.setVisibility(View.GONE);
            }
        }
    }

    public void bindAvatar(ImMessage message) {
        // The logged-in user must be available here, since getStringUid is called on it without a
        // null check.
        FZUser mFZUser = FZLoginManager.getInstance().getUser();
        // Own messages take avatar, frame and icon from the current account, so they reflect
        // profile changes; other senders use the values carried in the message.
        if (mFZUser.getStringUid().equals(message.msgContent.senderUserId)) {
            avatarView.loadImagesWithBadge(mFZUser.avatar, mFZUser.avatar_frame, AvatarIcon.get(mFZUser.dv_type, 0).getIcon());
        } else {
            avatarView.loadImagesWithBadge(
                    message.msgContent.senderAvatar,
                    message.msgContent.senderAvatarFrame,
                    AvatarIcon.get(message.msgContent.dvType, 0).getIcon());
        }
        // A tap on the avatar goes to onUserClick through onClick, a long press goes to
        // openUserProfile through onLongClick.
        avatarView.setTag(R.id.tag_message, message);
        avatarView.setOnClickListener(this);
        avatarView.setOnLongClickListener(this);
    }

    public void bindText(ImMessage message) {
        updateVisibility(message.msgContent.type);
        // TextUtils.isEmpty covers both null and "", so a message without content hides the text
        // view instead of showing an empty bubble.
        if (!TextUtils.isEmpty(message.msgContent.content)) {
            messageText.setText(message.msgContent.content);
            messageText.setTag(R.id.tag_message, message);
            messageText.setOnClickListener(this);
        } else {
            messageText.setVisibility(View.GONE);
        }
    }


    public void bindCard(ImMessage message) {
        updateVisibility(message.msgContent.type);
        // dataName is expected as name and phone joined by "&": "Ann&123" gives name "Ann" and
        // phone "123".
        String[] nameArr = message.msgContent.dataName.split("&");
        String img_url = message.msgContent.dataUrl;
        String name = "";
        String phone = "";
        // Any other split leaves both labels blank, for example "Ann", "a&b&c", or "Ann&" (split
        // drops the trailing empty string, giving one part).
        if (nameArr.length == 2) {
            name = nameArr[0];
            phone = nameArr[1];
        }
        ImageLoadHelper.getInstance().loadCircleImage(context, cardImage, img_url);
        cardTitle.setText(name);
        cardSubtitle.setText(phone);
        cardLayout.setTag(R.id.tag_message, message);
        cardLayout.setOnClickListener(this);
        cardLayout.setOnLongClickListener(this);
    }

    public void bindBadge(ImMessage message) {
        // bindVideo, through bindThumbnail, hides badgeText, so the badge choice below has to run
        // after it.
        bindVideo(message);
        if (message.msgContent.type == 12) {
            badgeText.setVisibility(View.GONE);
        } else {
            // For types 9 and 21 the extraType "vip", compared without case, selects the VIP text
            // and colour; every other value selects the notification text and colour.
            if ("vip".equalsIgnoreCase(message.msgContent.extraType)) {
                badgeText.setText(R.string.msg_type_vip);
                badgeText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_vip));
            } else {
                badgeText.setText(R.string.notification);
                badgeText.setBackgroundColor(ContextCompat.getColor(context, R.color.color_notification));
            }
            badgeText.setVisibility(View.VISIBLE);
        }
    }

    public void bindImage(ImMessage message) {
        updateVisibility(message.msgContent.type);
        // Loads imgSource with a 140 by 150 dp target size and the default background colour as
        // placeholder and error image.
        ImageLoadHelper
                .getInstance()
                .setPlaceholder(1)
                .setWidth(AppUtils.dpToPx(context, 140))
                .setHeight(AppUtils.dpToPx(context, 150))
                .loadImage(context, pictureView, message.imgSource, R.color
                        .color_default_bg, R.color.color_default_bg, drawable -> {
                    // When a drawable arrives, the view is resized to the drawable's minimum size;
                    // a null result leaves the current size in place.
                    if (drawable != null) {
                        ViewGroup.LayoutParams layoutParams = pictureView.getLayoutParams();
                        layoutParams.width = drawable.getMinimumWidth();
                        layoutParams.height = drawable.getMinimumHeight();
                        pictureView.setLayoutParams(layoutParams);
                    }
                });
        pictureView.setTag(R.id.tag_message, message);
        pictureView.setOnClickListener(this);
        pictureView.setOnLongClickListener(this);
    }

    public void bindVoice(ImMessage message) {
        updateVisibility(message.msgContent.type);
        // The duration label is the length followed by a double quote, so 12 becomes 12".
        String duration = message.audioLen + "\"";
        durationText.setText(duration);
        int durationLength = message.audioLen;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int maxWidth = wm.getDefaultDisplay().getWidth();
        int initWidth = context.getResources().getDimensionPixelSize(R.dimen.im_audio_length_five);
        // Available growth is three quarters of the display width minus 125 dp, split into 55
        // steps; on a 1080 px screen at density 3 that is 810 - 375 = 435 px, so maxStep = (int)
        // (435 / 55) = 7 px.
        maxWidth = (int) (maxWidth * (3.0f / 4.0f));
        maxWidth -= AppUtils.dpToPx(context, 125);
        int maxStep = (int) (maxWidth / 55.0f);

        // The bubble grows by one step for every second beyond five seconds
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
        if (durationLength <= 5) {
            params.width = initWidth;
        } else {
            // With that step and initWidth resolving to 200 px, a 12 s clip gives 200 + 7 * 7 =
            // 249 px; lengths of 5 or less, including 0, keep initWidth, and longer clips are not
            // capped.
            params.width = initWidth + ((durationLength - 5) * maxStep);
        }
        voiceLayout.setLayoutParams(params);
        voiceLayout.setTag(R.id.tag_message, message);
        voiceLayout.setOnClickListener(this);
        voiceLayout.setOnLongClickListener(this);
    }

    public void bindVideo(ImMessage message) {
        // Same block as bindThumbnail, with the sending icon hidden afterwards.
        bindThumbnail(message);
        sendingIcon.setVisibility(View.GONE);
    }

    /**
     * Shared by every type shown in videoLayout; it always hides the badge and shows the sending
     * icon, so only types 3 and 16, which call it directly, keep the icon visible.
     */
    public void bindThumbnail(ImMessage message) {
        updateVisibility(message.msgContent.type);
        ViewGroup.LayoutParams layoutParams = thumbLayout.getLayoutParams();
        // The thumbnail area is reset to a fixed 90 by 48 dp on every bind, so sizes from a
        // previous message on a reused row do not carry over.
        layoutParams.width = FZScreenUtils.dp2px(context, 90);
        layoutParams.height = FZScreenUtils.dp2px(context, 48);
        thumbLayout.setLayoutParams(layoutParams);
        ImageLoadHelper.getInstance().loadImage(context, thumbImage, message.msgContent.dataUrl);
        contentText.setText(message.msgContent.content);
        nameText.setText(message.msgContent.dataName);
        // Taps on this block are routed in onClick by msgContent.type, so one listener serves all
        // of these types.
        videoLayout.setTag(R.id.tag_message, message);
        videoLayout.setOnClickListener(this);
        videoLayout.setOnLongClickListener(this);
        badgeText.setVisibility(View.GONE);
        sendingIcon.setVisibility(View.VISIBLE);
    }

    public void bindFile(ImMessage message) {
        // Identical to bindVideo: thumbnail block with the sending icon hidden.
        bindThumbnail(message);
        sendingIcon.setVisibility(View.GONE);
    }

    public void bindLocation(ImMessage message) {
        // Identical to bindVideo: thumbnail block with the sending icon hidden.
        bindThumbnail(message);
        sendingIcon.setVisibility(View.GONE);
    }

    public void bindLink(ImMessage message) {
        // Cover image from dataUrl, title from dataName and description from content; a tap goes
        // to onSelectClick, while a long press is taken by onLongClick without any action.
        updateVisibility(message.msgContent.type);
        ImageLoadHelper.getInstance().loadImage(context, coverImage, message.msgContent.dataUrl);
        titleText.setText(message.msgContent.dataName);
        descText.setText(message.msgContent.content);
        linkLayout.setTag(R.id.tag_message, message);
        linkLayout.setOnClickListener(this);
        linkLayout.setOnLongClickListener(this);
    }

    public void bindEmoji(ImMessage message) {
        // Identical to bindVideo: thumbnail block with the sending icon hidden.
        bindThumbnail(message);
        sendingIcon.setVisibility(View.GONE);
    }

    public void bindSticker(ImMessage message) {
        // Identical to bindVideo: thumbnail block with the sending icon hidden.
        bindThumbnail(message);
        sendingIcon.setVisibility(View.GONE);
    }

    /**
     * The type sets here must match the cases in bindMessage; a type listed in neither leaves
     * every container hidden.
     */
    public void updateVisibility(int type) {
        messageText.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        voiceLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        videoLayout.setVisibility(type == 3
                || type == 16
                || type == 9
                || type == 12
                || type == 8
                || type == 11
                || type == 10
                || type == 14
                || type == 13
                || type == 15
                || type == 19
                || type == 20
                || type == 21 ? View.VISIBLE : View.GONE);
        pictureView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        cardLayout.setVisibility(type == 7 ? View.VISIBLE : View.GONE);
        linkLayout.setVisibility(type == 18 ? View.VISIBLE : View.GONE);
    }

    public void toggleAudio(ImMessage message) {
        // Any playback in FZAudioPlayManager is stopped first, so two players never run at once.
        FZAudioPlayManager.getInstance().stop();
        if (!TextUtils.isEmpty(message.audio)) {
            // A second tap on the message whose file AudioFileManager is playing stops it; any
            // other voice message is handed to the subclass through bindContent. An empty audio
            // path only performs the first stop.
            if (message.audio.equals(AudioFileManager.getInstance().playPath)) {
                AudioFileManager.getInstance().stopPlaying();
            } else {
                bindContent(message);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (chatListener != null) {
            // The tag was set by the binder for this view, so the message matches what the row
            // currently shows.
            ImMessage message = (ImMessage) v.getTag(R.id.tag_message);
            switch (v.getId()) {
                case R.id.image_avatar:
                    // In chats with imType 2 a tracking event is recorded before the callback
                    // runs.
                    if (message.imType == 2) {
                        YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "user_profile");
                    }
                    chatListener.onUserClick(message);
                    break;
                case R.id.image_picture:
                    chatListener.onRecallClick(message);
                    break;
                case R.id.layout_voice:
                    toggleAudio(message);
                    break;
                case R.id.layout_video:
                    if (message.imType == 2) {
                        YouMengEvent.trackEventWithParam("group_mygroup_chat", "C", "video");
                    }
                    // Each video-block type has its own callback; a type without a case here does
                    // nothing on tap.
                    switch (message.msgContent.type) {
                        case 3:
                        case 16:
                            chatListener.onCopyClick(message);
                            break;
                        case 8:
                            chatListener.onContentLongClick(message);
                            break;
                        case 9:
                            chatListener.onWorkClick(message);
                            break;
                        case 10:
                            chatListener.onAvatarClick(message);
                            break;
                        case 11:
                            chatListener.onDeleteClick(message);
                            break;
                        case 12:
                            chatListener.onReplyClick(message);
                            break;
                        case 13:
                            chatListener.onCourseClick(message);
                            break;
                        case 14:
                            chatListener.onAudioClick(message);
                            break;
                        case 15:
                            chatListener.onShareClick(message);
                            break;
                        case 19:
                            chatListener.onForwardClick(message);
                            break;
                        case 20:
                            chatListener.onPreviewClick(message);
                            break;
                        case 21:
                            chatListener.onStatusClick(message);
                            break;
                    }
                    break;
                case R.id.layout_link:
                    chatListener.onSelectClick(message);
                    break;
                case R.id.textview_msg:
                    // A tap on a text bubble opens the popup menu above it rather than calling the
                    // listener directly.
                    showPopupMenu(v, message);
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ImMessage message = (ImMessage) v.getTag(R.id.tag_message);
        if (v.getId() == R.id.image_avatar) {
            // Here a long press on the avatar goes to onLinkClick with the sender's name and id
            // (the group chat adds a mention of the sender).
            openUserProfile(message);
        } else if (v == voiceLayout) {
            showPopupMenu(voiceLayout, message);
        } else if (v == pictureView) {
            showPopupMenu(pictureView, message);
        } else if (v == videoLayout) {
            showPopupMenu(videoLayout, message);
        }
        return true;
    }

    /**
     * 显示PopupWindow
     */
    public void showPopupMenu(View v, final ImMessage message) {
        // A new menu view is inflated on every call, so the visibility choices below start from
        // the layout defaults each time.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popup_menu, null);
        View resendIcon = contentView.findViewById(R.id.image_msg_resend_icon);
        View copyIcon = contentView.findViewById(R.id.image_msg_copy_icon);
        View forwardIcon = contentView.findViewById(R.id.image_msg_forward_icon);
        View recallItem = contentView.findViewById(R.id.layout_recall);
        TextView recallTitle = (TextView) contentView.findViewById(R.id.text_recall_title);
        TextView copyTitle = (TextView) contentView.findViewById(R.id.text_msg_copy_title);
        TextView resendTitle = (TextView) contentView.findViewById(R.id.text_msg_resend_title);
        TextView forwardTitle = (TextView) contentView.findViewById(R.id.text_msg_forward_title);

        // canRecall returns false in this class, so the recall row stays hidden unless a subclass
        // overrides it.
        if (canRecall()) {
            recallItem.setVisibility(View.VISIBLE);
        } else {
            recallItem.setVisibility(View.GONE);
        }

        // The resend icon appears only for status 2.
        if (message.status == 2) {
            resendIcon.setVisibility(View.VISIBLE);
        } else {
            resendIcon.setVisibility(View.GONE);
        }

        if (message.msgContent.type == 0) {// 文本消息
            copyIcon.setVisibility(View.VISIBLE);
        } else {
            copyIcon.setVisibility(View.GONE);
        }

        // The recall row and its title both dismiss the menu before calling onTextClick, so the
        // menu never stays open over the result.
        recallItem.setOnClickListener(v1 -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (chatListener != null) {
                chatListener.onTextClick(message);
            }
        });

        recallTitle.setOnClickListener(v1 -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (chatListener != null) {
                chatListener.onTextClick(message);
            }
        });

        // Copy and resend share one listener class, which tells them apart by view id.
        copyTitle.setOnClickListener(new PopWinOnClickListener(context, message));
        resendTitle.setOnClickListener(new PopWinOnClickListener(context, message));
        forwardTitle.setOnClickListener(v1 -> {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (chatListener != null) {
                chatListener.onForwardTitleClick(message);
            }
        });
        // Focusable and outside-touchable together with a background let a tap outside the menu
        // dismiss it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Only the resend, copy and forward icons count toward the width; the recall row does not,
        // and the forward icon keeps the visibility set in the layout.
        int menuCount = 0;
        // 重发图标显示
        if (resendIcon.getVisibility() == View.VISIBLE) {
            menuCount += 1;
        }
        // 发送的消息是文本消息时,复制图标显示
        if (copyIcon.getVisibility() == View.VISIBLE) {
            menuCount += 1;
        }
        if (forwardIcon.getVisibility() == View.VISIBLE) {
            menuCount += 1;
        }

        // Width is one item width per counted icon: a text message with status 2 and a visible
        // forward icon gives three items; with none visible the width is 0.
        int popupWidth = context.getResources().getDimensionPixelSize(R.dimen.im_content_popup_width) * menuCount;
        int popupHeight = context.getResources().getDimensionPixelSize(R.dimen.im_content_popup_height);
        showPopupAt(v, popupWindow, popupWidth, popupHeight, 0, 0);
    }

    public void showPopupAt(View v, PopupWindow popupWindow, int popupWidth, int popupHeight, int x, int y) {
        int[] location = new int[2];
        int[] popupLocation = new int[2];
        v.getLocationOnScreen(location);
        // Centres the menu over v: a view at x = 100 that is 300 px wide with a 200 px menu gives
        // disX = 50 and a left edge of 150.
        int disX = (v.getWidth() - popupWidth) / 2;
        popupLocation[0] = location[0] + disX;
        popupLocation[1] = location[1];
        int screenWidth = AppUtils.getScreenWidth(context);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.mine_recording_card_margin);
        // If the right edge would come within the margin of the screen edge, the menu is pulled
        // left: on a 1080 px screen with a 30 px margin, a left edge of 790 and a 400 px width
        // give 650.
        if (screenWidth - (popupLocation[0] + popupWidth) <= context.getResources().getDimensionPixelSize(R.dimen.mine_recording_card_margin)) {
            popupLocation[0] = screenWidth - margin - popupWidth;
        }
        // Applied after the right clamp, so a menu wider than the screen minus both margins ends
        // up pinned to the left margin.
        if (popupLocation[0] <= margin) {
            popupLocation[0] = margin;
        }
        // The top edge is v's top minus popupHeight, placing the menu just above the bubble; x and
        // y are extra offsets, and showPopupMenu passes 0 for both.
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, popupLocation[0] + x, popupLocation[1] - popupHeight + y);
    }

    public boolean canRecall() {
        // Fixed to false here; subclasses decide whether the recall row appears.
        return false;
    }

    private void copyText(Context mContext, String content) {
        // Uses the android.text ClipboardManager setText call and then confirms the copy with a
        // toast.
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        ToastUtils.show(mContext, R.string.already_copy);
    }

    /**
     * PopupWindow 单击事件
     */
    public class PopWinOnClickListener implements View.OnClickListener {
        private Context context;
        private ImMessage message;

        PopWinOnClickListener(Context context, ImMessage message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void onClick(View v) {
            // Dismissing and clearing the shared field keeps later lambdas from dismissing a menu
            // that is already closed.
            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            if (message != null) {
                switch (v.getId()) {
                    // 复制消息文本
                    case R.id.text_msg_copy_title:
                        // Copy acts only on type 0 messages; for other types the tap just closes
                        // the menu.
                        if (message.msgContent.type != 0) {
                            return;
                        }
                        copyText(context, message.msgContent.content);
                        break;
                    // 重新发送消息
                    case R.id.text_msg_resend_title:
                        if (chatListener != null) {
                            // The resend row calls onImageClick on the listener.
                            chatListener.onImageClick(message);
                        }
                        break;
                }
            }
        }
    }
}
