/*
 * Contract for an instant messaging screen. It covers the message list (add, clear, refresh,
 * scroll), loading and refresh indicators, and reminder and unread count display. It also shows
 * notices, names, forbidden tips, results, task status and toasts, and reads the current input
 * text.
 */
package com.prilavex.peiyin.im.view;

import com.prilavex.peiyin.im.ImMessage;

import java.util.List;

import refactor.business.sign.main.data.TaskNetEntity;

public interface IImView {
    void addMessage(ImMessage imMessage);

    void clearMessages();

    void clearRemind();

    String getInputText();

    void hideProgress();

    void refreshList();

    void refreshRemind();

    void scrollToBottom();

    void setRefreshing(boolean refreshing);

    void setTabIndex(int index);

    void showEmptyView();

    void showForbiddenTip(boolean show);

    void showNames(List<String> list, String str);

    void showNotice(String str);

    void showProgress();

    void showRemindText(String str);

    void showResult(boolean success, String str);

    void showTaskStatus(TaskNetEntity.TaskEntity.TaskStatusEntity taskStatusEntity);

    void showToast(String str);

    void updateUnreadCount(long count);
}
