/*
 * Converts between the Rong IM SDK's messages, conversations and push payloads and the app's
 * ImMessage, ImConversation and GroupImConversation models, using only static methods and no state
 * of its own. Outgoing ImMessages become SDK Messages that carry the whole MsgContent as JSON in
 * the content's extra field. Incoming Messages and Conversations are rebuilt by parsing that JSON
 * back and then copying SDK-side ids, times, flags and statuses. Small helpers map conversation
 * type, sent status, direction and notification status to plain ints, and the list methods apply
 * the single-item converters to each element. Most methods first offer the call to PatchProxy with
 * changeQuickRedirect and return the proxy's result when it reports the call as supported.
 */
package com.prilavex.peiyin.im.RongYun;

import android.net.Uri;
import android.text.TextUtils;

import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.MessageStatus;
import com.prilavex.peiyin.im.MsgContent;
import com.prilavex.peiyin.im.NotifyContent;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Convetor {
    /**
     * Static hook passed to PatchProxy.proxy by most methods below. When the proxy reports a call
     * as supported, that method returns the proxy's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps the app's int conversation code to the SDK enum: 1 gives PRIVATE and 2 gives GROUP. Any
     * other value, including 0, falls back to NONE. For those two codes this is the inverse of
     * toConversationTypeValue.
     */
    public static Conversation.ConversationType toConversationType(int type){
        Conversation.ConversationType conversationType = Conversation.ConversationType.NONE;
        switch (type){
            case 1:
                conversationType = Conversation.ConversationType.PRIVATE;
                break;
            case 2:
                conversationType = Conversation.ConversationType.GROUP;
                break;
        }
        return conversationType;
    }

    /**
     * Reverse of toConversationType: PRIVATE becomes 1, GROUP becomes 2 and every other SDK type
     * becomes 0. toImMessage uses the result both to choose the ImMessage subtype through
     * createMsg and as the message's imType.
     */
    public static int toConversationTypeValue(Conversation.ConversationType conversationType){
        int type = 0;
        // The proxy receives the arguments and the signature. If it reports isSupported, its boxed
        // Integer is unboxed and returned, and the switch below does not run.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationType}, null, changeQuickRedirect, true, 24841, new Class[]{Conversation.ConversationType.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (conversationType){
            case PRIVATE:
                type = 1;
                break;
            case GROUP:
                type = 2;
                break;
        }
        return type;
    }

    /**
     * Same 1/2/0 mapping as toConversationTypeValue, but for the push client's separate
     * ConversationType enum. Push-derived data therefore uses the same codes as SDK messages.
     */
    public static int toPushConversationTypeValue(RongPushClient.ConversationType conversationType){
        int type = 0;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationType}, null, changeQuickRedirect, true, 24842, new Class[]{RongPushClient.ConversationType.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (conversationType){
            case PRIVATE:
                type = 1;
                break;
            case GROUP:
                type = 2;
                break;
        }
        return type;
    }

    /**
     * Only status 0 means muted (DO_NOT_DISTURB). Any other int, negative values included, yields
     * NOTIFY.
     */
    public static Conversation.ConversationNotificationStatus toNotificationStatus(int status){
        return status == 0 ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY;
    }

    /**
     * Builds an outgoing SDK Message from an ImMessage. It returns null for a null input or for a
     * msgContent.type with no case below. Every accepted type sets the UId to the current user id
     * as a string and stores the full MsgContent as JSON in the content's extra. toImMessage and
     * toImConversation parse that extra back on the other side. The conversation type and target
     * id are set after the switch, from imType and targetId.
     */
    public static Message toRongMessage(ImMessage imMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imMessage}, null, changeQuickRedirect, true, 24844, new Class[]{ImMessage.class}, Message.class);
        if (result.isSupported) {
            return (Message) result.result;
        }
        if (imMessage != null){
            Message message = new Message();
            // imMessage.msgContent must be non-null here, because its type picks the SDK content
            // class. Types 5, 6 and 17, negative values and anything above 21 reach default and
            // make the method return null.
            switch (imMessage.msgContent.type){
                case 0:
                    // The visible text goes in the message body. The extra repeats it together
                    // with every other MsgContent field.
                    TextMessage content = new TextMessage(imMessage.msgContent.content);
                    content.setExtra(new Gson().toJson(imMessage.msgContent));
                    message.setUId(IShowDubbingApplication.getInstance().getUserId() + "");
                    message.setContent(content);
                    break;
                case 2:
                    // voice message
                    VoiceMessage vca = VoiceMessage.obtain(Uri.fromFile(new File(imMessage.audio)), imMessage.audioLen);
                    vca.setExtra(new Gson().toJson(imMessage.msgContent));
                    message.setUId(IShowDubbingApplication.getInstance().getUserId() + "");
                    message.setContent(vca);
                    break;
                case 4:
                    // sent as an empty text, the data travels in the extra
                    TextMessage text = new TextMessage("");
                    text.setExtra(new Gson().toJson(imMessage.msgContent));
                    message.setUId(IShowDubbingApplication.getInstance().getUserId()+"");
                    message.setContent(text);
                    break;
                case 1:
                    // serialized as plain text (type 0), then the original type is restored
                    imMessage.msgContent.type = 0;
                    TextMessage reimg = new TextMessage(imMessage.msgContent.content);
                    reimg.setExtra(new Gson().toJson(imMessage.msgContent));
                    // Restoring 1 right after toJson leaves the caller's ImMessage as it was.
                    // Readers such as toImMessage turn a type 0 payload back into 1 when dataUrl
                    // is non-empty and dataId is empty.
                    imMessage.msgContent.type = 1;
                    message.setUId(IShowDubbingApplication.getInstance().getUserId() + "");
                    message.setContent(reimg);
                    break;
                case 3:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 18:
                case 19:
                case 20:
                case 21:
                    // All of these types travel as TextMessage with content as the body. A
                    // receiver can tell them apart only by the type stored in the extra JSON.
                    TextMessage responceMessage = new TextMessage(imMessage.msgContent.content);
                    responceMessage.setExtra(new Gson().toJson(imMessage.msgContent));
                    message.setUId(IShowDubbingApplication.getInstance().getUserId()+"");
                    message.setContent(responceMessage);
                    break;
                default:
                    return null;
            }
            // Codes other than 1 and 2 give ConversationType NONE here.
            message.setConversationType(toConversationType(imMessage.imType));
            message.setTargetId(imMessage.targetId);
            return message;
        }
        return null;
    }

    /**
     * Builds a conversation-list row from an SDK Conversation. The latest message's extra JSON
     * supplies the name, avatar, medal and message type, and the SDK supplies the id, unread count
     * and time. Any exception while parsing or reading the payload is caught and printed. Those
     * payload fields then stay unset, while the SDK fields after the try are still filled.
     */
    public static ImConversation toImConversation(Conversation conversation){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, changeQuickRedirect, true, 24847, new Class[]{Conversation.class}, ImConversation.class);
        if (result.isSupported) {
            return (ImConversation) result.result;
        }
        if (conversation != null){
            ImConversation imConversation = new ImConversation();

            MsgContent msgContent = null;
            try {
                // Only a text message copies its text into content, and image or voice payloads
                // leave content unset. Any other content class, such as a command notification,
                // leaves msgContent null, so no name, avatar or msgType is set.
                if (conversation.getLatestMessage() instanceof TextMessage){
                    TextMessage content = (TextMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(content.getExtra(),MsgContent.class);
                    imConversation.content = msgContent.content;
                    // Same rule as in toImMessage: a type 0 payload with a dataUrl and no dataId
                    // is shown as type 1, which matches how toRongMessage sends type 1.
                    if(!TextUtils.isEmpty(msgContent.dataUrl) && msgContent.type == 0 && TextUtils.isEmpty(msgContent.dataId)){
                        msgContent.type = 1;
                    }
                }else if (conversation.getLatestMessage() instanceof ImageMessage){
                    ImageMessage imageMessage = (ImageMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(imageMessage.getExtra(), MsgContent.class);
                }else if (conversation.getLatestMessage() instanceof VoiceMessage){
                    VoiceMessage voiceMessage = (VoiceMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(voiceMessage.getExtra(), MsgContent.class);
                }

                if (msgContent != null){
                    // The row shows the other party, who is whichever side of the latest message
                    // is the target. Example: target "42" with senderUserId "42" takes the sender
                    // fields. If senderUserId is "7", the message went to the target, so the
                    // receive fields are used.
                    if (msgContent.senderUserId.equals(conversation.getTargetId())){
                        imConversation.name = msgContent.senderUserName;
                        imConversation.headUrl = msgContent.senderAvatar;
                        imConversation.medal = msgContent.senderPeiyinRank;
                    } else {
                        imConversation.name = msgContent.receiveUserName;
                        imConversation.headUrl = msgContent.receiveAvatar;
                        imConversation.medal = msgContent.receivePeiyinRank;
                    }
                    imConversation.msgType =msgContent.type;
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // The draft check runs after the payload is parsed, so a draft replaces any parsed
            // message type with 99.
            if(!TextUtils.isEmpty(conversation.getDraft())){
                // conversation has an unsent draft
                imConversation.msgType =99;
            }
            imConversation.id = conversation.getTargetId();
            imConversation.unReadCount = conversation.getUnreadMessageCount();
            // Every row built here gets status 1, whatever the payload says.
            imConversation.status = 1;
            imConversation.time = conversation.getReceivedTime();

            return imConversation;
        }
        return null;
    }

    /**
     * FAILED gives 2, SENDING gives 0 and null also gives 0. Any other SentStatus gives 1; for
     * example, a FAILED message is stored with status 2.
     */
    public static int toSentStatusValue(Message.SentStatus status){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, null, changeQuickRedirect, true, 24843, new Class[]{Message.SentStatus.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (status == null){
            return 0;
        }
        switch (status){
            case FAILED:
                return 2;
            case SENDING:
                return 0;
        }
        return 1;
    }

    /**
     * Rebuilds an app ImMessage from an SDK Message. The conversation type picks the subtype
     * through ImMessage.createMsg, and if that yields null, null is returned. The extra JSON
     * becomes msgContent, and fields for each content class, such as image paths or audio length,
     * are filled inside the try. SDK metadata (read flags, direction, sent status, time and ids)
     * is copied after the try, so it is set even when parsing fails.
     */
    public static ImMessage toImMessage(Message message){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 24845, new Class[]{Message.class}, ImMessage.class);
        if (result.isSupported) {
            return (ImMessage) result.result;
        }
        if (message != null){
            int imType = toConversationTypeValue(message.getConversationType());
            ImMessage imMessage = ImMessage.createMsg(imType);
            if (imMessage != null){
                // This starts as an empty MsgContent so the command-notification branch, which
                // parses no extra, has an object to fill. The other branches replace it with
                // Gson's result, which can be null.
                MsgContent msgContent = new MsgContent();
                try {
                    if (message.getContent() instanceof TextMessage){
                        TextMessage textMessage = (TextMessage) message.getContent();
                        msgContent = new Gson().fromJson(textMessage.getExtra(), MsgContent.class);
                        if(!TextUtils.isEmpty(msgContent.dataUrl) && msgContent.type == 0 && TextUtils.isEmpty(msgContent.dataId)){
                            imMessage.imgThumb = msgContent.dataUrl;
                            imMessage.imgSource = msgContent.dataUrl;
                            msgContent.type = 1;
                        }
                    }else if (message.getContent() instanceof ImageMessage){
                        ImageMessage imageMessage = (ImageMessage) message.getContent();
                        msgContent = new Gson().fromJson(imageMessage.getExtra(), MsgContent.class);
                        // The thumbnail always comes from the thumb Uri's path. For the source,
                        // the local path wins when present; otherwise the full remote Uri string
                        // is used, so imgSource can hold either a file path or a URL.
                        imMessage.imgThumb = imageMessage.getThumUri().getPath();
                        if (imageMessage.getLocalUri() != null){
                            imMessage.imgSource = imageMessage.getLocalUri().getPath();
                        } else {
                            imMessage.imgSource = imageMessage.getRemoteUri().toString();
                        }
                    }else if (message.getContent() instanceof VoiceMessage){
                        VoiceMessage voiceMessage = (VoiceMessage) message.getContent();
                        msgContent = new Gson().fromJson(voiceMessage.getExtra(), MsgContent.class);
                        imMessage.audio = voiceMessage.getUri().getPath();
                        imMessage.audioLen = voiceMessage.getDuration();
                    }else if(message.getContent() instanceof CommandNotificationMessage){
                        CommandNotificationMessage notificationMessage = (CommandNotificationMessage) message.getContent();
                        NotifyContent notifyContent = new Gson().fromJson(notificationMessage.getData(),NotifyContent.class);

                        // Command notifications become type 6, and their shown text is the
                        // notification's message field. toRongMessage has no case for type 6, so
                        // it returns null for these.
                        msgContent.type = 6;
                        msgContent.content = notifyContent.message;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Gson returns null for a null extra. This check makes msgContent non-null for the
                // senderUserId check below and for later readers.
                if(msgContent == null){
                    msgContent = new MsgContent();
                }
                imMessage.msgContent = msgContent;

                // With no received status, isListened and isRead keep whatever createMsg gave
                // them.
                if(message.getReceivedStatus() != null){
                    imMessage.isListened = message.getReceivedStatus().isListened();
                    imMessage.isRead = message.getReceivedStatus().isRead();
                }
                imMessage.imType = imType;
                imMessage.isSend = isSentDirection(message.getMessageDirection());
                // Sent status is mapped only for outgoing messages. Incoming ones keep the status
                // set by createMsg.
                if(imMessage.isSend){
                    imMessage.status = toSentStatusValue(message.getSentStatus());
                }
                if (!TextUtils.isEmpty(msgContent.senderUserId)){
                    // senderUserId, when present, must parse as an int. Parsing happens outside
                    // the try, so its exceptions are not caught here.
                    imMessage.userId = Integer.parseInt(msgContent.senderUserId);
                }
                imMessage.msgTime = message.getReceivedTime();
                imMessage.msgId = message.getMessageId();

                imMessage.targetId = message.getTargetId();
                imMessage.msgUid = message.getUId();
            }
            return imMessage;
        }
        return null;
    }

    /**
     * SEND gives true and RECEIVE gives false. null and any other direction also count as sent, so
     * such messages get a sent status in toImMessage.
     */
    public static boolean isSentDirection(Message.MessageDirection messageDirection){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageDirection}, null, changeQuickRedirect, true, 24855, new Class[]{Message.MessageDirection.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (messageDirection == null){
            return true;
        }
        switch (messageDirection){
            case SEND:
                return true;
            case RECEIVE:
                return false;
        }
        return true;
    }

    /**
     * Never returns null: a null list gives an empty list. Elements that convert to null, whether
     * null themselves or of a type createMsg rejects, are skipped. The result keeps input order
     * but can be shorter than the input.
     */
    public static List<ImMessage> toImMessages(List<Message> messages){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messages}, null, changeQuickRedirect, true, 24846, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<ImMessage> imMessages = new ArrayList<>();
        if (messages != null){
            for (Message message : messages){
                ImMessage imMessage = toImMessage(message);
                if (imMessage != null){
                    imMessages.add(imMessage);
                }
            }
        }
        return imMessages;
    }

    /**
     * Builds a private-chat row from a push payload, using the sender's name and id. Voice and
     * image pushes, identified by the SDK object names RC:VcMsg and RC:ImgMsg, show a fixed string
     * resource instead of the push text. Any other object name uses the push content.
     */
    public static ImConversation toImConversationFromPush(PushNotificationMessage pushMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushMessage}, null, changeQuickRedirect, true, 24848, new Class[]{PushNotificationMessage.class}, ImConversation.class);
        if (result.isSupported) {
            return (ImConversation) result.result;
        }
        if (pushMessage != null){
            ImConversation conversation = new ImConversation();
            conversation.name = pushMessage.getSenderName();
            conversation.id = pushMessage.getSenderId();
            switch (pushMessage.getObjectName()){
                case "RC:VcMsg":
                    conversation.content = IShowDubbingApplication.getInstance().getAppContext().getString(2131824181);
                    break;
                case "RC:ImgMsg":
                    conversation.content = IShowDubbingApplication.getInstance().getAppContext().getString(2131824197);
                    break;
                default:
                    conversation.content = pushMessage.getPushContent();
            }
            return conversation;
        }
        return null;
    }

    /**
     * Group counterpart of toImConversationFromPush: the name and id come from the push target
     * instead of the sender. The content rule is the same.
     */
    public static GroupImConversation toGroupImConversationFromPush(PushNotificationMessage pushMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pushMessage}, null, changeQuickRedirect, true, 24849, new Class[]{PushNotificationMessage.class}, GroupImConversation.class);
        if (result.isSupported) {
            return (GroupImConversation) result.result;
        }
        if (pushMessage != null){
            GroupImConversation conversation = new GroupImConversation();
            conversation.name = pushMessage.getTargetUserName();
            conversation.id = pushMessage.getTargetId();
            switch (pushMessage.getObjectName()){
                case "RC:VcMsg":
                    conversation.content = IShowDubbingApplication.getInstance().getAppContext().getString(2131824181);
                    break;
                case "RC:ImgMsg":
                    conversation.content = IShowDubbingApplication.getInstance().getAppContext().getString(2131824197);
                    break;
                default:
                    conversation.content = pushMessage.getPushContent();
            }
            return conversation;
        }
        return null;
    }

    /**
     * Builds a notification-style summary from an ImMessage. For imType 2 the row is the group:
     * name from receiveUserName, id from targetId, and text starting with the sender's name.
     * Otherwise the row is the sender, with notiName from a string resource and a text prefix of
     * the sender's name. When type is not 0, a resource string follows that prefix. A per-type
     * suffix is then appended.
     */
    public static ImConversation toImConversationFromMessage(ImMessage imMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imMessage}, null, changeQuickRedirect, true, 24851, new Class[]{ImMessage.class}, ImConversation.class);
        if (result.isSupported) {
            return (ImConversation) result.result;
        }
        if (imMessage != null){
            ImConversation conversation = new ImConversation();
            if(imMessage.imType == 2){
                conversation.name = imMessage.msgContent.receiveUserName;
                conversation.id = imMessage.targetId;
                conversation.content = imMessage.msgContent.senderUserName;
            }else{
                conversation.name = imMessage.msgContent.senderUserName;
                conversation.notiName = IShowDubbingApplication.getInstance().getAppContext().getString(2131823621);
                conversation.id =imMessage.msgContent.senderUserId;
                if(imMessage.msgContent.type == 0){
                    conversation.content = imMessage.msgContent.senderUserName;
                }else{
                    conversation.content = imMessage.msgContent.senderUserName + IShowDubbingApplication.getInstance().getAppContext().getString(2131823743);
                }
            }

            // This changes the caller's msgContent in place. An image sent as type 0 (dataUrl set,
            // no dataId) becomes type 1, so the summary uses the image suffix and the ImMessage
            // keeps type 1 afterwards.
            if(imMessage.msgContent.type == 0 && !TextUtils.isEmpty(imMessage.msgContent.dataUrl)&& TextUtils.isEmpty(imMessage.msgContent.dataId)){
                imMessage.msgContent.type = 1;
            }

            // Content is built as a prefix plus a per-type suffix; in the group branch the prefix
            // is the sender name.
            switch (imMessage.msgContent.type){
                case 0:
                    // Only plain text shows the message body. For example, a private text "hi"
                    // from sender "Ann" becomes "Ann: hi". Every other type appends a fixed
                    // resource string instead of the body.
                    conversation.content = conversation.content +": " + imMessage.msgContent.content;
                    break;
                case 1:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824198);
                    break;
                case 2:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824182);
                    break;
                case 3:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824189);
                    break;
                case 7:
                case 18:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824184);
                    break;
                case 19:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824186);
                    break;
                case 20:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824195);
                    break;
                case 21:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824196);
                    break;
                // Types without their own case, such as 4, 6 or 8, all share this one fallback
                // string.
                default:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824199);
                    break;
            }
            return conversation;
        }
        return  null;
    }

    /**
     * Group-list variant of toImConversationFromMessage, with the same choice of name and id and
     * the same per-type suffixes. It sets no notiName, adds no extra resource in the non-group
     * branch and joins text with ":" without a space. In the non-group branch, content is not
     * given a sender prefix before the suffix is appended.
     */
    public static GroupImConversation toGroupImConversationFromMessage(ImMessage imMessage){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{imMessage}, null, changeQuickRedirect, true, 24850, new Class[]{ImMessage.class}, GroupImConversation.class);
        if (result.isSupported) {
            return (GroupImConversation) result.result;
        }
        if (imMessage != null){
            GroupImConversation conversation = new GroupImConversation();
            if(imMessage.imType == 2){
                conversation.name = imMessage.msgContent.receiveUserName;
                conversation.id = imMessage.targetId;
                conversation.content = imMessage.msgContent.senderUserName;
            }else{
                conversation.name = imMessage.msgContent.senderUserName;
                conversation.id =imMessage.msgContent.senderUserId;
            }

            // This also changes the caller's msgContent.type from 0 to 1 for an image carried as
            // text.
            if(imMessage.msgContent.type == 0 && !TextUtils.isEmpty(imMessage.msgContent.dataUrl)&& TextUtils.isEmpty(imMessage.msgContent.dataId)){
                imMessage.msgContent.type = 1;
            }

            switch (imMessage.msgContent.type){
                case 0:
                    conversation.content = conversation.content +":" + imMessage.msgContent.content;
                    break;
                case 1:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824198);
                    break;
                case 2:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824182);
                    break;
                case 3:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824189);
                    break;
                case 7:
                case 18:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824184);
                    break;
                case 19:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824186);
                    break;
                case 20:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824195);
                    break;
                case 21:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824196);
                    break;
                default:
                    conversation.content = conversation.content + IShowDubbingApplication.getInstance().getAppContext().getString(2131824199);
                    break;
            }
            return conversation;
        }
        return  null;
    }

    /**
     * Returns null for a null list. Otherwise it returns one entry per conversation in the same
     * order, and a null element becomes a null entry, unlike toImMessages, which drops nulls.
     */
    public static List<ImConversation> toImConversations(List<Conversation> conversations){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversations}, null, changeQuickRedirect, true, 24852, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (conversations != null){
            List<ImConversation> imConversations = new ArrayList<>();
            for (Conversation conversation : conversations){
                imConversations.add(toImConversation(conversation));
            }
            return imConversations;
        }
        return  null;
    }

    /**
     * Same contract as toImConversations, with each element converted by toGroupImConversation.
     */
    public static List<GroupImConversation> toGroupImConversations(List<Conversation> conversations){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversations}, null, changeQuickRedirect, true, 24853, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (conversations != null){
            List<GroupImConversation> imConversations = new ArrayList<>();
            for (Conversation conversation : conversations){
                imConversations.add(toGroupImConversation(conversation));
            }
            return imConversations;
        }
        return  null;
    }

    /**
     * Group-list counterpart of toImConversation. It also handles CommandNotificationMessage by
     * showing the notification's message as content. msgContent stays null in that case, so name,
     * avatar and msgType are left unset. When the latest sender is not the target, it records that
     * sender's nickname and id as the latest speaker. No medal is copied.
     */
    public static GroupImConversation toGroupImConversation(Conversation conversation){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversation}, null, changeQuickRedirect, true, 24854, new Class[]{Conversation.class}, GroupImConversation.class);
        if (result.isSupported) {
            return (GroupImConversation) result.result;
        }
        if (conversation != null){
            GroupImConversation imConversation = new GroupImConversation();

            MsgContent msgContent = null;
            try {
                if (conversation.getLatestMessage() instanceof TextMessage){
                    TextMessage content = (TextMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(content.getExtra(),MsgContent.class);
                    // Only text payloads copy their body into content here; image and voice leave
                    // it unset.
                    imConversation.content = msgContent.content;
                    if(!TextUtils.isEmpty(msgContent.dataUrl) && msgContent.type == 0 && TextUtils.isEmpty(msgContent.dataId)){
                        msgContent.type = 1;
                    }
                }else if (conversation.getLatestMessage() instanceof ImageMessage){
                    ImageMessage imageMessage = (ImageMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(imageMessage.getExtra(), MsgContent.class);
                }else if (conversation.getLatestMessage() instanceof VoiceMessage){
                    VoiceMessage voiceMessage = (VoiceMessage) conversation.getLatestMessage();
                    msgContent = new Gson().fromJson(voiceMessage.getExtra(), MsgContent.class);
                }else if(conversation.getLatestMessage() instanceof CommandNotificationMessage){
                    CommandNotificationMessage notificationMessage = (CommandNotificationMessage) conversation.getLatestMessage();
                    NotifyContent notifyContent = new Gson().fromJson(notificationMessage.getData(),NotifyContent.class);
                    imConversation.content = notifyContent.message;
                }
                if (msgContent != null){
                    // If the target itself sent the latest message, only name and avatar come from
                    // the sender fields, and the latest-speaker fields stay unset.
                    if (msgContent.senderUserId.equals(conversation.getTargetId())){
                        imConversation.name = msgContent.senderUserName;
                        imConversation.headUrl = msgContent.senderAvatar;
                    } else {
                        imConversation.name = msgContent.receiveUserName;
                        imConversation.headUrl = msgContent.receiveAvatar;
                        imConversation.lastestMsgUserNickName = msgContent.senderUserName;
                        imConversation.lastestMsgUserId = msgContent.senderUserId;
                    }
                    imConversation.msgType =msgContent.type;
                }
            } catch (Exception e){
                e.printStackTrace();
            }

            // As in toImConversation, a draft is checked last, so 99 overrides the parsed type.
            if(!TextUtils.isEmpty(conversation.getDraft())){
                // conversation has an unsent draft
                imConversation.msgType =99;
            }
            // These SDK fields are set outside the try, so they are filled even when the payload
            // fails to parse.
            imConversation.id = conversation.getTargetId();
            imConversation.unReadCount = conversation.getUnreadMessageCount();
            imConversation.status = 1;
            imConversation.time = conversation.getReceivedTime();

            return imConversation;
        }
        return null;
    }

    /**
     * Only 1 gives RC:ImgMsg; every other type, voice included, gives RC:TxtMsg.
     */
    public static String toObjectName(int type){
        String objectName = "RC:TxtMsg";
        switch (type){
            case 1:
                objectName = "RC:ImgMsg";
                break;
        }
        return objectName;
    }

    /**
     * Parses the data of a command notification into NotifyContent. The message content is cast to
     * CommandNotificationMessage without a check, so callers must pass only such messages. Gson
     * yields null for null data, and the method then returns null. A tyid of 0 is replaced by the
     * target id parsed as an int, or by 0 when the target is empty. For example, tyid 0 with
     * target "123" gives 123.
     */
    public static NotifyContent toNotifyContent(Message message){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 24856, new Class[]{Message.class}, NotifyContent.class);
        if (result.isSupported) {
            return (NotifyContent) result.result;
        }
        CommandNotificationMessage notificationMessage = (CommandNotificationMessage) message.getContent();
        NotifyContent notifyContent = new Gson().fromJson(notificationMessage.getData(),NotifyContent.class);
        if(notifyContent == null){
            return null;
        }
        if(notifyContent.tyid == 0){
            notifyContent.tyid = FZUtils.isEmpty(message.getTargetId()) ? 0:Integer.parseInt(message.getTargetId());
        }
        return notifyContent;
    }

    /**
     * Wraps the app's status flag in the SDK's ReceivedStatus. messageStatus must be non-null,
     * because getFlag is called on it directly.
     */
    public static Message.ReceivedStatus toReceivedStatus(MessageStatus messageStatus){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{messageStatus}, null, changeQuickRedirect, true, 24857, new Class[]{MessageStatus.class}, Message.ReceivedStatus.class);
        if (result.isSupported) {
            return (Message.ReceivedStatus) result.result;
        }
        return new Message.ReceivedStatus(messageStatus.getFlag());
    }

}
