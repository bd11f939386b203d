package com.fz.ugc.contract;

import com.fz.ugc.model.bean.UGCDraftsBean;

import java.util.List;

/**
 * Draft box: two paged draft lists (type 1 and type 2), the one shown chosen by the view.
 */
public interface UGCDraftsListContract {

    interface View {

        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        /**
         * The draft type shown now (1 or 2).
         */
        int getDraftCount();

        void showList(boolean hasMore);

        /**
         * Opens a draft whose video is at localPath.
         */
        void showDraft(String localPath, String draftId, String extra, int type);
    }

    interface Presenter {

        void deleteDraft(String id);

        List<UGCDraftsBean> getDrafts();

        boolean hasMore();

        void loadMore();

        void refresh();

        void download(String url, String path, String draftId, String extra, int type);

        void showDraft(String localPath, String draftId, String extra, int type);
    }
}
