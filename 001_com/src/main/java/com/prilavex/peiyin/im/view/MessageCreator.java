/*
 * Fills an already created ImMessage so it can be sent. Each setter writes one kind of payload
 * into message.msgContent and marks the message as outgoing from localUser to the conversation. It
 * then calls setSenderAndReceiver, which copies both sides' names, ids, avatars and medals into
 * the same content object. The setters only change the passed message and return nothing, so the
 * caller must supply a message whose msgContent already exists, and must send or store it
 * afterwards. A null message makes each setter do nothing, and every method first lets a Robust
 * patch take its place.
 */
package com.prilavex.peiyin.im.view;

import android.content.Context;

import com.fz.module.common.ui.icon.AvatarIcon;
import com.fz.module.maincourse.service.IMyMainCourse;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.MsgContent;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.login.model.FZUser;

public class MessageCreator {
    /**
     * Robust patch hook read by every PatchProxy.proxy call below; while no patch is set, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setTextMessage(ImMessage message, String content, IConversation conversation, FZUser localUser, String withuUsers) {
        // When PatchProxy reports isSupported, a patch has already run in place of this body and
        // the method returns at once; the same guard opens every method in this class.
        if (PatchProxy.proxy(new Object[]{message, content, conversation, localUser, withuUsers}, null, changeQuickRedirect, true, 25257, new Class[]{ImMessage.class, String.class, IConversation.class, FZUser.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null message is ignored silently, but msgContent, conversation and localUser are
        // dereferenced, so they must be non-null.
        if (message == null) {
            return;
        }
        message.msgContent.content = content;
        // Type 0 is the code this setter uses for text; withUsers is copied exactly as given, with
        // no parsing here.
        message.msgContent.type = 0;
        message.msgContent.withUsers = withuUsers;
        // Every setter in this class writes status 0, isSend true, the local uid and the
        // conversation id, so each built message starts in the same outgoing state.
        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        // Sender and receiver data go into msgContent, separate from the userId and targetId just
        // set on the message itself.
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setImageMessage(ImMessage message, String imgSource, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, imgSource, conversation, localUser}, null, changeQuickRedirect, true, 25258, new Class[]{ImMessage.class, String.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // The visible text is a fixed localized prompt from the string resources; the image itself
        // travels only in imgSource.
        message.msgContent.content = IShowDubbingApplication.getInstance().getString(R.string.message_pic_prompt);
        message.msgContent.type = 1;
        message.imgSource = imgSource;
        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setDubbingArtMessage(ImMessage message, DubbingArt dubbingArt, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, dubbingArt, conversation, localUser}, null, changeQuickRedirect, true, 25259, new Class[]{ImMessage.class, DubbingArt.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        Context context = IShowDubbingApplication.getInstance();
        // Cooperation works get type 16 and all others type 3; the same isCooperation test picks
        // the texts below.
        message.msgContent.type = dubbingArt.isCooperation() ? 16 : 3;
        String text;
        // dataName is chosen by three tests: cooperation, origin cooperation, and whether the
        // work's uid equals the local uid. For example, a non-origin cooperation owned by another
        // user formats follow_dubbing_by_you_text with the work's nickname and cooperate_nickname.
        if (dubbingArt.isCooperation()) {
            if (dubbingArt.isOriginCooperation()) {
                if (dubbingArt.getUid() == localUser.uid) {
                    text = context.getString(R.string.cooperation_origin_text);
                } else {
                    text = context.getString(R.string.cooperation_origin_by_you_text, dubbingArt.nickname);
                }
            } else {
                if (dubbingArt.getUid() == localUser.uid) {
                    text = context.getString(R.string.follow_dubbing_text, dubbingArt.cooperate_nickname);
                } else {
                    text = context.getString(R.string.follow_dubbing_by_you_text, dubbingArt.nickname, dubbingArt.cooperate_nickname);
                }
            }
        } else {
            // The class task text is used only when the local user owns the work and
            // getTaskShare() returns exactly 1; an own work with any other value falls through to
            // production_text.
            if ((dubbingArt.getUid() == localUser.uid) && (dubbingArt.getTaskShare() == 1)) {
                text = context.getString(R.string.class_task_text);
            } else {
                if (dubbingArt.getUid() == localUser.uid) {
                    text = context.getString(R.string.production_text, dubbingArt.nickname);
                } else {
                    text = context.getString(R.string.production_by_you_text, dubbingArt.nickname, dubbingArt.course_title);
                }
            }
        }
        message.msgContent.dataName = text;

        // text is reused for the second line. Both branches format course_title, and only the
        // resource differs by cooperation.
        if (dubbingArt.isCooperation()) {
            text = context.getString(R.string.course_name_text, dubbingArt.course_title);
        } else {
            text = context.getString(R.string.dubbing_name_text2, dubbingArt.course_title);
        }
        message.msgContent.content = text;
        message.msgContent.dataUrl = dubbingArt.pic;
        // The numeric id is stored as a string, so id 42 becomes "42".
        message.msgContent.dataId = String.valueOf(dubbingArt.id);
        message.msgContent.setIsSecondStudy(dubbingArt.isSecondStudy());

        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setAudioMessage(ImMessage message, String audioPath, int audiolen, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, audioPath, new Integer(audiolen), conversation, localUser}, null, changeQuickRedirect, true, 25260, new Class[]{ImMessage.class, String.class, Integer.TYPE, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // Audio writes no content text, so msgContent.content keeps whatever value the message
        // already had.
        message.msgContent.type = 2;
        message.status = 0;
        message.audio = audioPath;
        // audiolen is stored unchanged; no unit conversion happens here.
        message.audioLen = audiolen;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setGroupWorkMessage(ImMessage message, GroupWork groupWork, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, groupWork, conversation, localUser}, null, changeQuickRedirect, true, 25261, new Class[]{ImMessage.class, GroupWork.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // Both fields are reset first, so an empty course_list leaves them as empty strings rather
        // than values from an earlier use of the message.
        message.msgContent.extraType = "";
        message.msgContent.dataUrl = "";
        StringBuilder sb = new StringBuilder();
        StringBuilder dataSB = new StringBuilder();
        boolean isFirst = true;
        // Builds two parallel semicolon-joined lists in the same order. Works with images a and b
        // give dataUrl "a;b", and extraType holds their two isalbum values joined the same way.
        // The fields are rewritten on each pass, so after the loop they hold the full lists.
        // course_list must be non-null.
        for (GroupWork.Work work : groupWork.course_list) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(";");
                dataSB.append(";");
            }
            sb.append(work.img);
            dataSB.append(work.isalbum);
            message.msgContent.extraType = dataSB.toString();
            message.msgContent.dataUrl = sb.toString();
        }
        message.msgContent.type = 4;
        message.msgContent.dataName = groupWork.remark;
        message.msgContent.dataId = String.valueOf(groupWork.id);
        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setGroupShareMessage(ImMessage message, FZGroupShareInfo shareInfo, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, shareInfo, conversation, localUser}, null, changeQuickRedirect, true, 25262, new Class[]{ImMessage.class, FZGroupShareInfo.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // The type is taken from shareInfo rather than set to a fixed code. extraType carries the
        // share url, so a reader of the message must take the link from extraType.
        message.msgContent.type = shareInfo.type;
        message.msgContent.dataName = shareInfo.title;
        message.msgContent.content = shareInfo.content;
        message.msgContent.dataUrl = shareInfo.picture;
        message.msgContent.dataId = shareInfo.id;
        message.msgContent.extraType = shareInfo.url;

        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    /**
     * Unlike the other setters, localUser comes before conversation in the parameter list, so
     * callers must pass them in this order.
     */
    public static void setLinkMessage(ImMessage message, String title, String content, String linkUrl, FZUser localUser, IConversation conversation) {
        if (PatchProxy.proxy(new Object[]{message, title, content, linkUrl, localUser, conversation}, null, changeQuickRedirect, true, 25263, new Class[]{ImMessage.class, String.class, String.class, String.class, FZUser.class, IConversation.class}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }
        // Type 11; the link url is stored in dataUrl and the title in dataName.
        message.msgContent.type = 11;
        message.msgContent.dataName = title;
        message.msgContent.content = content;
        message.msgContent.dataUrl = linkUrl;

        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    /**
     * Copies the local user as sender and the conversation as receiver into msgContent; it is
     * public, so it also works on content built elsewhere. A null msgContent is ignored, but
     * localUser and conversation must be non-null.
     */
    public static void setSenderAndReceiver(MsgContent msgContent, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{msgContent, conversation, localUser}, null, changeQuickRedirect, true, 25264, new Class[]{MsgContent.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }
        if (msgContent == null) {
            return;
        }
        msgContent.senderUserName = localUser.nickname;
        msgContent.senderUserId = String.valueOf(localUser.uid);
        msgContent.senderAvatar = localUser.avatar;
        msgContent.senderPeiyinRank = localUser.medal;
        msgContent.senderAvatarFrame = localUser.avatar_frame;

        msgContent.receiveUserName = conversation.getName();
        // receiveUserId is the conversation id, the same value the setters write to
        // message.targetId.
        msgContent.receiveUserId = conversation.getId();
        msgContent.receiveAvatar = conversation.getHeadUrl();
        msgContent.receivePeiyinRank = conversation.getMedal();

        // dvType is written only when the local user's dv_type maps to the official avatar icon;
        // otherwise msgContent keeps its previous dvType.
        if (AvatarIcon.get(localUser.dv_type, 0) == AvatarIcon.OFFICIAL) {
            msgContent.dvType = localUser.dv_type;
        }
    }

    public static void setAlbumMessage(ImMessage message, String albumName, String albumId, String albumurl, boolean vip, IConversation conversation, FZUser localUser, boolean isNativePerson) {
        // The two booleans are passed to PatchProxy as Byte values 1 or 0, with Boolean.TYPE in
        // the signature array.
        if (PatchProxy.proxy(new Object[]{message, albumName, albumId, albumurl, new Byte(vip ? (byte) 1 : (byte) 0), conversation, localUser, new Byte(isNativePerson ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 25265, new Class[]{ImMessage.class, String.class, String.class, String.class, Boolean.TYPE, IConversation.class, FZUser.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (message == null) {
            return;
        }

        message.msgContent.dataUrl = albumurl;
        // Both texts come from getAppContext() rather than the application instance the other
        // setters use; content formats msg_type_other_text with albumName.
        message.msgContent.dataName = IShowDubbingApplication.getInstance().getAppContext().getString(R.string.native_card_text);
        message.msgContent.content = IShowDubbingApplication.getInstance().getAppContext().getString(R.string.msg_type_other_text, albumName);
        message.msgContent.dataId = albumId;
        // extraType is the string "vip" for a vip album and empty otherwise.
        message.msgContent.extraType = vip ? "vip" : "";
        message.msgContent.type = 9;
        // isNativePerson is stored as the album visibility flag on msgContent.
        message.msgContent.setIsAlbumVisible(isNativePerson);

        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

    public static void setMainCourseMessage(ImMessage message, IMyMainCourse myMainCourse, IConversation conversation, FZUser localUser) {
        if (PatchProxy.proxy(new Object[]{message, myMainCourse, conversation, localUser}, null, changeQuickRedirect, true, 25266, new Class[]{ImMessage.class, IMyMainCourse.class, IConversation.class, FZUser.class}, Void.TYPE).isSupported) {
            return;
        }

        if (null == message) {
            return;
        }

        // All four payload fields are read from the IMyMainCourse getters, and type 18 is set on
        // the result.
        message.msgContent.dataUrl = myMainCourse.getCover();
        message.msgContent.dataName = myMainCourse.getTitle();
        message.msgContent.content = myMainCourse.getSubtitle();
        message.msgContent.dataId = myMainCourse.getMainCourseId();
        message.msgContent.type = 18;

        message.status = 0;
        message.isSend = true;
        message.userId = localUser.uid;
        message.targetId = conversation.getId();
        setSenderAndReceiver(message.msgContent, conversation, localUser);
    }

}
