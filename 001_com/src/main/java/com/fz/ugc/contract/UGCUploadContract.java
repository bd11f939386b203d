/*
 * Pairs the upload page's view with its presenter. The presenter loads either the nature list
 * alone or an item's detail, and showDetail receives both together. Draft saving and submission
 * take the same form fields. The view learns the outcome through onSaveSuccess, onSubmitSuccess or
 * showActivityExpiredDialog, and showProgress and hideProgress surround the requests.
 */
package com.fz.ugc.contract;

import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;

import java.util.List;

/**
 * Video upload page: pick natures, save the upload as a draft or submit it for review.
 */
public interface UGCUploadContract {

    interface View {

        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        void showNatureList(List<NatureListBean> natureList);

        void showDetail(UGCBoxDetailBean detailBean, List<NatureListBean> natureList);

        /**
         * The server refused the submission because the chosen activity is over.
         */
        void showActivityExpiredDialog();

        void onSubmitSuccess();

        void onSaveSuccess();
    }

    interface Presenter {

        void loadNatureList();

        void loadDetail(int id, int type);

        /**
         * Takes the same fifteen fields, in the same order, as submit, so one filled form can be
         * passed to either.
         */
        void saveDraft(String videoPath, String coverPath, String title, String subTitle, String brief, String tags,
                       String natureId, String childNatureId, String copyright, String extra, String crowd,
                       String draftId, String rejectedId, String srt, String activityId);

        void submit(String videoPath, String coverPath, String title, String subTitle, String brief, String tags,
                    String natureId, String childNatureId, String copyright, String extra, String crowd,
                    String draftId, String rejectedId, String srt, String activityId);
    }
}
