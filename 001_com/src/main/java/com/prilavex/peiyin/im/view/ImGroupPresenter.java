/*
 * Drives a group chat screen on top of the shared ImPresenter, adding group-only state: mentioned
 * members, known group-work task ids and an "@" draft flag. History pages come from the local IM
 * store: onDataChanged loads the unread backlog first, and later loadMessages calls fetch 10 older
 * messages each, anchored on lastMsgId. Broadcasts from getActions arrive in onReceive and are
 * forwarded to the inherited handler or trigger reloadConversation. Outgoing text, images and work
 * cards are stamped with the sender's group nickname, level and rank before the base class sends
 * them. Most methods first ask the Robust PatchProxy whether a patch handles the call, and run
 * their own body only when it does not.
 */
package com.prilavex.peiyin.im.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.welvonor.publicutils.ToastUtils;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.maincourse.service.MyMainCourseListener;
import com.fz.module.service.router.Router;
import com.google.gson.Gson;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.group.GroupMember;
import com.prilavex.peiyin.group.message.OnTaskClickListener;
import com.prilavex.peiyin.group.wrapper.GroupWork;
import com.prilavex.peiyin.im.ForbiddenTime;
import com.prilavex.peiyin.im.GroupMsg;
import com.prilavex.peiyin.im.ImDraft;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ImMessage;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.prilavex.peiyin.space.message.data.IConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

import refactor.business.FZPreferenceHelper;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class ImGroupPresenter extends ImPresenter implements OnGroupChatListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mentioned members keyed by uid string, with the nickname as value; filled by onLinkClick or
     * a restored draft, pruned against the text before sending, and emptied after every tagged
     * send.
     */
    private Map<String, String> atMembers = new HashMap<>();
    /**
     * Task ids of group-work messages seen in history, broadcasts or own sends; duplicates can
     * accumulate, which is harmless because the list is only queried with contains.
     */
    private List<Integer> taskIds = new ArrayList<>();
    /**
     * True only between an EventBus member pick and the onLinkClick it triggers, so the view can
     * tell a picker selection from a clicked name.
     */
    private boolean choosingAt = false;
    /**
     * Set when a restored draft is exactly "@"; the view reads and clears it through the public
     * accessors.
     */
    private boolean atMarked = false;

    public ImGroupPresenter(Activity activity, IImView view, IConversation conversation) {
        super(activity, view, conversation, conversation.getUnReadCount());
    }

    /**
     * Drops every mention whose formatted R.string.at text for that nickname no longer appears in
     * the content, e.g. {"12":"Amy"} is removed once the user deletes Amy's mention; empty or null
     * content clears all mentions.
     */
    private void filterAtMembers(String content) {
        if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 25085, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(content)) {
            this.atMembers.clear();
            return;
        }
        // An explicit Iterator is needed because removing map entries inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<Map.Entry<String, String>> iterator = this.atMembers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (!content.contains(this.activity.getString(R.string.at, new Object[]{entry.getValue()}))) {
                iterator.remove();
            }
        }
    }

    private void subscribeMainCourse() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25066, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The service is looked up by route path and may be absent, in which case no listener is
        // installed and the refresh indicator is never driven by course visibility.
        MainCourseService mainCourseService = (MainCourseService) Router.getInstance().navigateByPath("/serviceMainCourse/mainCourse");
        if (mainCourseService != null) {
            mainCourseService.setMyMainCourseListener(new MyMainCourseListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCourseVisibleChanged(boolean isMainCourse) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(isMainCourse ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 25086, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.view.setRefreshing(isMainCourse);
                    }
                }
            });
        }
    }

    /**
     * Group messages are always GroupMsg instances, which is what the later casts to GroupMsg for
     * task ids depend on for locally created messages.
     */
    @Override
    public ImMessage createMessage() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25070, new Class[0], ImMessage.class);
        return proxy.isSupported ? (ImMessage) proxy.result : new GroupMsg();
    }

    @Override
    public void start() {
        // The base start must run before the course listener is attached, so the base setup is
        // complete when the first visibility callback arrives.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25064, new Class[0], Void.TYPE).isSupported) {
            super.start();
            subscribeMainCourse();
        }
    }

    /**
     * onReceive dispatches the first three actions itself; the task-success action reaches only
     * super.onReceive.
     */
    @Override
    public String[] getActions() {
        return new String[]{"com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW", "com.prilavex.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW", "com.prilavex.peiyin.intent.action.CLEAR_CHAT_MESESAGE", "com.prilavex.peiyin.intent.action.GROUP_TASK_SUCCESS"};
    }

    @Override
    public void loadMessages() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25068, new Class[0], Void.TYPE).isSupported) {
            // Marks a load in progress so onDataChanged ignores triggers until the base class
            // resets the flag.
            this.isLoadingMore = true;
            // Fetches up to 10 messages older than lastMsgId; the leading 2 is the same type
            // argument passed to every local-store call in this class.
            ImManager.getImLocal().loadLatestMessages(2, this.conversation.getId(), (int) this.lastMsgId, 10, new ResultCallback<List<ImMessage>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(List<ImMessage> imMessages) {
                    if (!PatchProxy.proxy(new Object[]{imMessages}, this, changeQuickRedirect, false, 25090, new Class[]{List.class}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.prependHistory(imMessages);
                        // Rescans all loaded messages, not just the new page, so ids already
                        // recorded are added again.
                        Iterator<ImMessage> it = ImGroupPresenter.this.messages.iterator();
                        while (it.hasNext()) {
                            ImMessage msg = it.next();
                            if (ImGroupPresenter.this.activity.getString(R.string.group_work_text).equals(msg.msgContent.dataName)) {
                                ImGroupPresenter.this.taskIds.add(Integer.valueOf(((GroupMsg) msg).getTaskId()));
                            }
                        }
                        // Once initialized, the list is scrolled to the bottom; before that, the
                        // view only refreshes its unread reminder.
                        if (ImGroupPresenter.this.initialized) {
                            ImGroupPresenter.this.view.scrollToBottom();
                        } else {
                            ImGroupPresenter.this.view.refreshRemind();
                        }
                        // Counts the fetched messages against the remaining backlog; the value can
                        // drop below zero, which onDataChanged then handles as a special case.
                        ImGroupPresenter.this.chatType -= imMessages.size();
                    }
                }

                @Override
                public void onError(int error) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(error)}, this, changeQuickRedirect, false, 25091, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.resetLoading();
                    }
                }
            });
        }
    }

    @Override
    public void loadDraft() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25072, new Class[0], Void.TYPE).isSupported) {
            ImManager.getImLocal().getDraft(2, this.conversation.getId(), new ResultCallback<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(String draft) {
                    if (!PatchProxy.proxy(new Object[]{draft}, this, changeQuickRedirect, false, 25093, new Class[]{String.class}, Void.TYPE).isSupported) {
                        // A stored draft is JSON of ImDraft, as written by onAudioPath; when Gson
                        // yields null, the mentions and view are left untouched.
                        ImDraft imDraft = new Gson().fromJson(draft, ImDraft.class);
                        if (imDraft != null) {
                            Map<String, String> map = imDraft.atMap;
                            if (map != null) {
                                // Replaces the map object itself, so mentions saved with the draft
                                // survive the reload, while a draft without a map keeps the
                                // current mentions.
                                ImGroupPresenter.this.atMembers = map;
                            }
                            if ("@".equals(imDraft.draft)) {
                                ImGroupPresenter.this.atMarked = true;
                            }
                            ImGroupPresenter.this.view.showRemindText(imDraft.draft);
                        }
                    }
                }

                @Override
                public void onError(int error) {
                }
            });
        }
    }

    @Override
    public void onDataChanged() {
        // Runs only when no load is already in progress, so repeated change notifications cannot
        // stack overlapping queries.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25067, new Class[0], Void.TYPE).isSupported && !this.isLoadingMore) {
            this.isLoadingMore = true;
            // With at least two entries, the second message's id becomes the anchor that this
            // query and later loadMessages pages count back from.
            if (this.messages.size() > 1) {
                this.lastMsgId = this.messages.get(1).msgId;
            }
            // Request the remaining unread messages, at most 100 per page
            int requestCount = this.chatType;
            // Worked cases: a backlog of 150 requests 100 and leaves 50; 40 requests 40 and leaves
            // 0; 5 requests 5; -3 sets tab index 5 and requests 0.
            if (requestCount <= 10) {
                if (requestCount < 0) {
                    this.view.setTabIndex(2 - requestCount);
                    requestCount = 0;
                } else {
                    this.chatType = 0;
                }
            } else if (requestCount <= 100) {
                this.chatType = 0;
            } else {
                this.chatType = requestCount - 100;
                requestCount = 100;
            }
            // Copied to a final local so the callback can compare the requested size with what
            // actually came back.
            final int expectedCount = requestCount;
            ImManager.getImLocal().loadLatestMessages(2, this.conversation.getId(), (int) this.lastMsgId, requestCount, new ResultCallback<List<ImMessage>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(List<ImMessage> imMessages) {
                    if (!PatchProxy.proxy(new Object[]{imMessages}, this, changeQuickRedirect, false, 25087, new Class[]{List.class}, Void.TYPE).isSupported) {
                        // Results arriving after the presenter was destroyed are discarded so a
                        // closed screen is not updated.
                        if (!ImGroupPresenter.this.isDestroyed) {
                            ImGroupPresenter.this.prependHistory(imMessages);
                            Iterator<ImMessage> it = ImGroupPresenter.this.messages.iterator();
                            while (it.hasNext()) {
                                ImMessage msg = it.next();
                                if (ImGroupPresenter.this.activity.getString(R.string.group_work_text).equals(msg.msgContent.dataName)) {
                                    ImGroupPresenter.this.taskIds.add(Integer.valueOf(((GroupMsg) msg).getTaskId()));
                                }
                            }
                            ImGroupPresenter.this.hasMoreHistory = true;
                            // The headMore marker goes at index 0, above the prepended history,
                            // and hasMoreHistory is raised so the list offers older pages.
                            ImGroupPresenter.this.messages.add(0, ImGroupPresenter.this.headMore);
                            // A full page, e.g. 100 requested and 100 returned, selects tab index
                            // 2; a shorter page, such as 60 of 100, selects 0.
                            if (expectedCount == imMessages.size()) {
                                ImGroupPresenter.this.view.setTabIndex(2);
                            } else {
                                ImGroupPresenter.this.view.setTabIndex(0);
                            }
                        }
                    }
                }

                @Override
                public void onError(int error) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(error)}, this, changeQuickRedirect, false, 25088, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.resetLoading();
                    }
                }
            });
        }
    }

    @Override
    public void onLinkClick(String linkText, String requestId) {
        if (!PatchProxy.proxy(new Object[]{linkText, requestId}, this, changeQuickRedirect, false, 25082, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            super.onLinkClick(linkText, requestId);
            // Integer.valueOf throws NumberFormatException for a non-numeric id; clicking your own
            // name adds no mention and leaves choosingAt unchanged.
            if (FZLoginManager.getInstance().getUser().uid != Integer.valueOf(requestId).intValue()) {
                this.atMembers.put(requestId, linkText);
                // The flag is passed before being cleared, so the view learns whether this mention
                // came from the member picker.
                this.view.showResult(this.choosingAt, linkText);
                this.choosingAt = false;
            }
        }
    }

    public void reloadConversation(IConversation conversation) {
        if (!PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 25074, new Class[]{IConversation.class}, Void.TYPE).isSupported) {
            // The store reports through a Boolean whether the group is forbidden; the local
            // message list is cleared only on success, while an error just shows the non-forbidden
            // tip.
            ImManager.getImLocal().clearConversation(new ResultCallback<Boolean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(Boolean forbidden) {
                    if (!PatchProxy.proxy(new Object[]{forbidden}, this, changeQuickRedirect, false, 25095, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.messages.clear();
                        ImGroupPresenter.this.view.showForbiddenTip(forbidden);
                    }
                }

                @Override
                public void onError(int error) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(error)}, this, changeQuickRedirect, false, 25096, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        ImGroupPresenter.this.view.showForbiddenTip(false);
                    }
                }
            }, 2, conversation.getId());
        }
    }

    public void setAtMarked(boolean atMarked) {
        this.atMarked = atMarked;
    }

    @Override
    public void onAudioPath(String audioPath) {
        if (!PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 25071, new Class[]{String.class}, Void.TYPE).isSupported) {
            // A non-empty value is saved as ImDraft JSON together with the current mentions, so
            // loadDraft can restore both; an empty value overwrites the stored draft with an empty
            // string.
            if (!TextUtils.isEmpty(audioPath)) {
                ImDraft draft = new ImDraft();
                draft.draft = audioPath;
                draft.atMap = this.atMembers;
                ImManager.getImLocal().saveDraft(2, this.conversation.getId(), new Gson().toJson(draft));
                return;
            }
            ImManager.getImLocal().saveDraft(2, this.conversation.getId(), "");
        }
    }

    @Override
    public void onLoadMore() {
        // Runs only while the preference still asks for the strategy image; it is appended once
        // and the preference is switched off, so later calls add nothing.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25073, new Class[0], Void.TYPE).isSupported && FZPreferenceHelper.getInstance().isShowGroupStrategyImageMsg()) {
            this.messages.add(new StrategyImageMsg());
            FZPreferenceHelper.getInstance().setGroupStrategyImageMsgShown(false);
            // Analytics failures are swallowed so tracking can never stop the message from being
            // shown.
            try {
                FZSensorsTrack.trackEventWithPairs("Group_FreshHelp", new Object[0]);
            } catch (Exception exception) {
            }
        }
    }

    @Override
    public void onFileSaved(String path) {
        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 25075, new Class[]{String.class}, Void.TYPE).isSupported) {
            super.onFileSaved(path);
            // The saved value is applied as the conversation's nickname, which later sends copy
            // into senderUserName.
            if (!TextUtils.isEmpty(path)) {
                FZLog.logInfo("ImPresenter", "updateNickName, nickName == " + path);
                ((GroupImConversation) this.conversation).setNickName(path);
            }
        }
    }

    @Override
    public int getReportType() {
        return 6;
    }

    public boolean isAtMarked() {
        return this.atMarked;
    }

    @Subscribe
    public void onChoseAtEvent(GroupMember message) {
        // EventBus delivers the chosen member; choosingAt is set first so the onLinkClick call
        // below reports a picker selection.
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 25083, new Class[]{GroupMember.class}, Void.TYPE).isSupported && message != null) {
            this.choosingAt = true;
            onLinkClick(message.nickname, String.valueOf(message.uid));
        }
    }

    @Override
    public void notifyDataChanged() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25069, new Class[0], Void.TYPE).isSupported) {
            // Marks the whole conversation read in the IM service rather than updating any local
            // list.
            ImManager.getIm().markConversationRead(this.conversation.getId());
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25065, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
        }
    }

    @Override
    public void sendImage(ImMessage msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25078, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
            // Assumes the conversation is a GroupImConversation; any other IConversation would
            // fail with ClassCastException.
            GroupImConversation groupConversation = (GroupImConversation) this.conversation;
            msg.msgContent.senderUserName = groupConversation.getNickName();
            msg.msgContent.level = groupConversation.getLevel();
            msg.msgContent.levelName = groupConversation.getRank();
            super.sendImage(msg);
        }
    }

    @Override
    public void sendMessage(ImMessage msg) {
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25076, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
            GroupImConversation groupConversation = (GroupImConversation) this.conversation;
            msg.msgContent.senderUserName = groupConversation.getNickName();
            msg.msgContent.level = groupConversation.getLevel();
            msg.msgContent.levelName = groupConversation.getRank();
            super.sendMessage(msg);
        }
    }

    @Override
    public void onGroupNoticeClick(ImMessage item) {
        if (!PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 25081, new Class[]{ImMessage.class}, Void.TYPE).isSupported) {
            // A null item or an unknown task id opens the task flow through the activity, which
            // must implement OnTaskClickListener; a known id only shows a toast.
            if (item == null || !this.taskIds.contains(Integer.valueOf(((GroupMsg) item).getTaskId()))) {
                ((OnTaskClickListener) this.activity).onTaskClick(null, null);
            } else {
                ToastUtils.show(this.activity, R.string.group_work_text);
            }
        }
    }

    public void sendWork(GroupWork work) {
        if (!PatchProxy.proxy(new Object[]{work}, this, changeQuickRedirect, false, 25079, new Class[]{GroupWork.class}, Void.TYPE).isSupported) {
            ImMessage msg = createMessage();
            // senderUserName is set here and again to the same nickname inside sendMessage, which
            // also adds level and rank.
            MessageCreator.setGroupWorkMessage(msg, work, this.conversation, FZLoginManager.getInstance().getUser());
            msg.msgContent.senderUserName = ((GroupImConversation) this.conversation).getNickName();
            sendMessage(msg);
            // Only works whose remark equals the group-work string are recorded, so later clicks
            // on that task show the toast instead of reopening it.
            if (this.activity.getString(R.string.group_work_text).equals(work.remark)) {
                this.taskIds.add(Integer.valueOf(work.id));
            }
        }
    }

    @Override
    public void sendTaggedMessage(String content) {
        if (!PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 25077, new Class[]{String.class}, Void.TYPE).isSupported) {
            // Mentions are pruned first so that members whose names were deleted from the text are
            // not tagged.
            filterAtMembers(content);
            String tagUids = "";
            Set<String> keys = this.atMembers.keySet();
            if (!keys.isEmpty()) {
                // Uids are joined with ";" in HashMap order, e.g. keys "12" and "34" give "12;34";
                // with no mentions the empty string is passed.
                tagUids = TextUtils.join(";", keys.toArray());
            }
            ImMessage msg = createMessage();
            MessageCreator.setTextMessage(msg, content, this.conversation, FZLoginManager.getInstance().getUser(), tagUids);
            msg.msgContent.senderUserName = ((GroupImConversation) this.conversation).getNickName();
            sendMessage(msg);
            // Clearing after the send means the next message starts with no mentions unless new
            // ones are picked.
            this.atMembers.clear();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 25080, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            super.onReceive(context, intent);
            String action = intent.getAction();
            int actionIndex = -1;
            // Each hash test is followed by equals, so a hash collision alone never selects a
            // branch; unmatched actions leave the index at -1 and do nothing further here.
            int hashCode = action.hashCode();
            if (hashCode != -1446992252) {
                if (hashCode != 108542101) {
                    if (hashCode == 795708204 && action.equals("com.prilavex.peiyin.services.message.ACTION_RECV_GROUP_MESSAGE_SHOW")) {
                        actionIndex = 0;
                    }
                } else if (action.equals("com.prilavex.peiyin.intent.action.CLEAR_CHAT_MESESAGE")) {
                    actionIndex = 2;
                }
            } else if (action.equals("com.prilavex.peiyin.services.message.ACTION_SEND_ROOM_MESSAGE_SHOW")) {
                actionIndex = 1;
            }
            if (actionIndex == 0) {
                Message msg = Message.obtain();
                msg.what = 1;
                ImMessage message = (ImMessage) intent.getSerializableExtra("chat_message_key");
                // A received broadcast without a message is ignored; otherwise its task id is
                // recorded before the handler gets it with what 1.
                if (message != null) {
                    if (this.activity.getString(R.string.group_work_text).equals(message.msgContent.dataName)) {
                        this.taskIds.add(Integer.valueOf(((GroupMsg) message).getTaskId()));
                    }
                    msg.obj = intent.getSerializableExtra("chat_message_key");
                    this.handler.sendMessage(msg);
                }
            } else if (actionIndex == 1) {
                // Sent-message broadcasts are forwarded with what 3 even when the extra is
                // missing, so the handler may see a null obj.
                Message message2 = Message.obtain();
                message2.what = 3;
                message2.obj = intent.getSerializableExtra("chat_message_key");
                this.handler.sendMessage(message2);
            } else if (actionIndex == 2) {
                // The extra must be a GroupImConversation; the cast fails on any other
                // serializable value.
                reloadConversation((GroupImConversation) intent.getSerializableExtra("key_chat_group"));
            }
        }
    }

    @Override
    public void onForbidden(ImMessage msg, ForbiddenTime time) {
        if (!PatchProxy.proxy(new Object[]{msg, time}, this, changeQuickRedirect, false, 25084, new Class[]{ImMessage.class, ForbiddenTime.class}, Void.TYPE).isSupported) {
            super.onForbidden(msg, time);
            this.view.showProgress();
            // The request sends the sender's uid, this group's id, the duration in minutes and a
            // notice text built from the nickname and the duration label; the subscription is kept
            // in subscriptions.
            this.subscriptions.add(FZNetBaseSubscription.subscribe(FZNetManager.getInstance().getRequestApi().forbidMember(msg.msgContent.senderUserId, this.conversation.getId(), time.getMinute(), msg.msgContent.senderUserName + "已被禁言" + time.getText()), new FZNetBaseSubscriber<FZResponse<Object>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showMiniToastDialog(FZResponse<Object> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 25098, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        super.showMiniToastDialog(result);
                        ImGroupPresenter.this.view.hideProgress();
                        ImGroupPresenter.this.view.showToast("禁言成功");
                    }
                }

                @Override
                public void showToast(String msg) {
                    if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25099, new Class[]{String.class}, Void.TYPE).isSupported) {
                        super.showToast(msg);
                        ImGroupPresenter.this.view.hideProgress();
                    }
                }
            }));
        }
    }
}
