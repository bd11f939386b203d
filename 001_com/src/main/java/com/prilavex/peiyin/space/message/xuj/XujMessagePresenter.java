/*
 * Keeps a paged list of system messages and reports load results through Callback. loadFirstPage
 * asks for 20 items from offset 0 and replaces the list; loadMore asks for 20 from the current
 * offset, drops any item whose id is already held, and puts the rest at the head. Both loads drop
 * messages with msg_type 1 and sort with a SystemMessage comparator before notifying the callback.
 * getMessages returns the list that the loads and addMessage change in place.
 */
package com.prilavex.peiyin.space.message.xuj;

import com.prilavex.peiyin.space.message.data.SystemMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import refactor.common.base.FZBaseModel;
import refactor.common.base.FZBasePresenter;
import refactor.common.utils.FZListUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class XujMessagePresenter extends FZBasePresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of getSystemMessages; created once in the constructor.
     */
    private FZBaseModel model;
    /**
     * Start index for the next loadMore; it moves in steps of 20, matching the page size both
     * requests pass.
     */
    private int offset = 0;
    /**
     * Shared with callers through getMessages; every load and addMessage mutates this same
     * instance.
     */
    private List<SystemMessage> messages = new ArrayList<>();
    private Callback callback;

    public XujMessagePresenter(Callback callback) {
        this.callback = callback;
        model = new FZBaseModel();
    }

    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
    }

    @Override
    public void unsubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26557, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unsubscribe();
    }

    public void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26558, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // showToast passes the text to the base and then reports onLoadError; showMiniToastDialog
        // handles the returned page.
        FZNetBaseSubscription.subscribe(model.getSystemMessages(0, 20), new FZNetBaseSubscriber<FZResponse<List<SystemMessage>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 26564, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                callback.onLoadError();
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<SystemMessage>> tData) {
                if (PatchProxy.proxy(new Object[]{tData}, this, changeQuickRedirect, false, 26563, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(tData);
                // An empty page reports onEmpty and leaves both messages and offset as they were.
                if (FZListUtils.isEmpty(tData.data)) {
                    callback.onEmpty();
                } else {
                    // Resetting and then adding 20 sets offset to 20, the start of the second
                    // page, whatever it held before.
                    offset = 0;
                    offset += 20;
                    messages.clear();
                    messages.addAll(tData.data);
                    // Type-1 messages are removed after the copy, so the list can hold fewer than
                    // the 20 items received.
                    Iterator<SystemMessage> iterator = messages.iterator();
                    while (iterator.hasNext()) {
                        SystemMessage next = iterator.next();
                        if (next.msg_type == 1) {
                            iterator.remove();
                        }
                    }
                    // A new SystemMessage instance serves as the comparator, so the order comes
                    // from its compare method.
                    Collections.sort(messages, new SystemMessage());
                    // true marks a first-page load; loadMore always passes false.
                    callback.onLoaded(true);
                }
            }
        });
    }

    /**
     * Removes from src, in place, every item whose id matches (by ==) the id of a message already
     * held, and returns that same list. With held ids {1, 2} and incoming ids [2, 3, 2], src
     * becomes [3].
     */
    private List<SystemMessage> filterDuplicates(List<SystemMessage> src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 26561, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        for (SystemMessage m1 : messages) {
            Iterator<SystemMessage> iterator = src.iterator();
            while (iterator.hasNext()) {
                SystemMessage m2 = iterator.next();
                if (m1.id == m2.id) {
                    iterator.remove();
                }
            }
        }
        return src;
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // offset is read when the request is built, so two overlapping calls request the same
        // page.
        FZNetBaseSubscription.subscribe(model.getSystemMessages(offset, 20), new FZNetBaseSubscriber<FZResponse<List<SystemMessage>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 26566, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(str);
                // A showToast ends the load with onLoaded(false), the same signal a successful
                // page gives.
                callback.onLoaded(false);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<SystemMessage>> tData) {
                if (PatchProxy.proxy(new Object[]{tData}, this, changeQuickRedirect, false, 26565, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(tData);
                // offset advances by 20 for every answered page, even one whose items are all
                // removed, e.g. from 20 to 40.
                offset += 20;
                List<SystemMessage> tmp = filterDuplicates(tData.data);
                Iterator<SystemMessage> iterator = tmp.iterator();
                while (iterator.hasNext()) {
                    SystemMessage next = iterator.next();
                    if (next.msg_type == 1) {
                        iterator.remove();
                    }
                }
                if (!FZListUtils.isEmpty(tmp)) {
                    Collections.sort(tmp, new SystemMessage());
                    // The sorted batch is inserted at the head in its sorted order. For example,
                    // sorted [a, b, c] gives [a, b, c, ...old].
                    messages.addAll(0, tmp);
                }
                // Called whether or not any new items were added.
                callback.onLoaded(false);
            }
        });
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<SystemMessage> getMessages() {
        return messages;
    }

    /**
     * Appends at the tail without the type-1 filter, duplicate check or sort that the loads apply.
     */
    public void addMessage(SystemMessage m) {
        if (PatchProxy.proxy(new Object[]{m}, this, changeQuickRedirect, false, 26560, new Class[]{SystemMessage.class}, Void.TYPE).isSupported) {
            return;
        }
        messages.add(m);
    }


    /**
     * onLoaded receives true only from loadFirstPage; onEmpty and onLoadError are raised only by
     * loadFirstPage.
     */
    public interface Callback {
        void onLoaded(boolean message);

        void onEmpty();

        void onLoadError();
    }
}
