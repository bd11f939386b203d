/*
 * Work detail list contract: the presenter joins the generic list presenter and the shared
 * list-video presenter, and the view also takes error text and notify messages.
 */
package com.fz.module.dub.works.detail;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.dub.listVideo.BaseListVideoContract;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.lib.ui.refreshview.IListView;
import com.fz.module.dub.notify.NotifyMessageBean;
import java.util.List;

public interface WorksDetailContract {

    interface Presenter extends ListDataContract.Presenter<Object>, BaseListVideoContract.BaseListVideoPresenter {
        /**
         * Gets the work together with the source and type strings it was opened with.
         */
        void showWorkDetail(WorksFollowEntity data, String source, String type);
    }

    interface View extends ListDataContract.View<Presenter>, IListView, BaseListVideoContract.BaseListVideoView {

        /**
         * 提示
         */
        void showError(String message);

        /**
         * Each message carries the icon, title, content and url the notify window shows.
         */
        void showNotifyMessages(List<NotifyMessageBean> notifyMessageBeans);
    }
}
