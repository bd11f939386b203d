package com.fz.module.dub.works.detail;

import com.fz.lib.base.mvp.ListDataContract$View;
import com.fz.lib.ui.refreshview.IListView;
import com.fz.module.dub.listVideo.BaseListVideoContract$BaseListVideoView;
import com.fz.module.dub.notify.NotifyMessageBean;

import java.util.List;

/**
 * List view contract that also shows errors and a batch of in-app notify messages.
 */
public interface WorksDetailContract$View extends ListDataContract$View<WorksDetailContract$Presenter>, IListView, BaseListVideoContract$BaseListVideoView {

    /**
     * 提示
     */
    void showError(String message);

    /**
     * Receives the messages in the order the presenter passes them, after the reverse.
     */
    void showNotifyMessages(List<NotifyMessageBean> notifyMessageBeans);
}
