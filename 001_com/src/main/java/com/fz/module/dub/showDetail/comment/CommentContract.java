/*
 * Comment list contract for a show: the generic list presenter over Object rows, plus sending a
 * comment and danmu lookup.
 */
package com.fz.module.dub.showDetail.comment;

import com.fz.lib.base.mvp.ListDataContract;
import com.fz.module.dub.showDetail.bean.DanMu;

public interface CommentContract {

    interface Presenter extends ListDataContract.Presenter<Object> {

        void sendComment(String content);

        /**
         * The author of the show the comments belong to.
         */
        void setShowUid(String showUid);

        DanMu getDanMu(int position);
    }

    interface View extends ListDataContract.View<Presenter> {

    }
}
