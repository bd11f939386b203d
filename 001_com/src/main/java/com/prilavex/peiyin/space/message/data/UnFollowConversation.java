/*
 * Combines many conversations into one conversation entry covering those whose id is absent from a
 * second list. mFansFollowList holds the conversations to exclude, and mImConversationList holds
 * the rest. isUnFollowPrivateMsg applies the exclusion, and getTime, getUnReadCount and setAllRead
 * use it to filter mImConversationList. addImConversation replaces an entry by id or appends a new
 * one. The name is a fixed label, while id, head URL and content are null and status, type and
 * medal are 0.
 */
package com.prilavex.peiyin.space.message.data;

import com.prilavex.peiyin.im.ImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.common.base.FZBean;
import refactor.common.utils.FZListUtils;

/**
 * 未关注人的会话列表
 */
public class UnFollowConversation implements IConversation, FZBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ImConversation> mFansFollowList;
    private List<ImConversation> mImConversationList;

    /**
     * Both lists are kept by reference, not copied, so changes made outside show up here.
     * addImConversation and setAllRead also change the caller's conversation list.
     */
    public UnFollowConversation(List<ImConversation> fansFollowList, List<ImConversation> imConversationList) {
        mFansFollowList = fansFollowList;
        mImConversationList = imConversationList;
    }

    public void addImConversation(ImConversation imConversation) {
        if (PatchProxy.proxy(new Object[]{imConversation}, this, changeQuickRedirect, false, 26431, new Class[]{ImConversation.class}, void.class).isSupported) {
            return;
        }
        // A null or empty list is swapped for a new ArrayList holding only this conversation, so
        // from then on the caller's original list is no longer shared.
        if (!FZListUtils.isEmpty(mImConversationList)) {
            for (int i = 0; i < mImConversationList.size(); i++) {
                // Matching uses String equals on the ids, so a stored conversation with a null id
                // throws NullPointerException. The first match is replaced in place and the method
                // returns, which keeps one entry per id if the list had no duplicates.
                if (mImConversationList.get(i).getId().equals(imConversation.getId())) {
                    mImConversationList.set(i, imConversation);
                    return;
                }
            }

            mImConversationList.add(imConversation);
        } else {
            mImConversationList = new ArrayList<>();
            mImConversationList.add(imConversation);
        }
    }

    @Override
    public String getName() {
        return "未关注人私信";
    }

    @Override
    public String getHeadUrl() {
        return null;
    }

    @Override
    public String getContent() {
        return null;
    }

    @Override
    public long getTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26427, new Class[0], long.class);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        // The newest time among the kept conversations wins; for example, times 100 and 250 give
        // 250. With an empty list, or with every conversation excluded, the result is 0.
        long time = 0;
        if (!FZListUtils.isEmpty(mImConversationList)) {
            for (ImConversation imConversation : mImConversationList) {
                if (isUnFollowPrivateMsg(imConversation.getId())) {
                    time = Math.max(imConversation.getTime(), time);
                }
            }
        }

        return time;
    }

    @Override
    public int getUnReadCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26428, new Class[0], int.class);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // Unread counts of the kept conversations are summed, so 2 and 3 give 5; excluded
        // conversations add nothing.
        int count = 0;
        if (!FZListUtils.isEmpty(mImConversationList)) {
            for (ImConversation imConversation : mImConversationList) {
                if (isUnFollowPrivateMsg(imConversation.getId())) {
                    count += imConversation.getUnReadCount();
                }
            }
        }

        return count;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public int getMsgType() {
        return 0;
    }

    @Override
    public int getMedal() {
        return 0;
    }

    public boolean isUnFollowPrivateMsg(String sessionId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 26429, new Class[]{String.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // With no exclusion list, every conversation counts as not followed.
        if (FZListUtils.isEmpty(mFansFollowList)) {
            return true;
        }
        for (ImConversation imConversation : mFansFollowList) {
            // String.valueOf turns a null id into the text "null" instead of throwing, so a null
            // sessionId matches only that case.
            if (String.valueOf(imConversation.getId()).equals(sessionId)) {
                return false;
            }
        }
        return true;
    }

    public void setAllRead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26430, new Class[0], void.class).isSupported) {
            return;
        }
        if (!FZListUtils.isEmpty(mImConversationList)) {
            for (int i = 0; i < mImConversationList.size(); i++) {
                ImConversation imConversation = mImConversationList.get(i);
                if (isUnFollowPrivateMsg(imConversation.getId())) {
                    // The count is cleared on the stored object itself; the set call then writes
                    // back the same reference.
                    imConversation.unReadCount = 0;
                    mImConversationList.set(i, imConversation);
                }
            }
        }
    }
}
