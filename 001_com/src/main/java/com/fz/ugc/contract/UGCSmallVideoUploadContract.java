package com.fz.ugc.contract;

import com.fz.ugc.model.bean.NatureListBean;
import com.fz.ugc.model.bean.UGCBoxDetailBean;

import java.util.List;

/**
 * Small-video upload page: pick a nature, save the upload (with its cover) or submit it.
 */
public interface UGCSmallVideoUploadContract {

    interface View {

        void setPresenter(Presenter presenter);

        void showProgress();

        void hideProgress();

        void showNatureList(List<NatureListBean> data);

        void showDetail(UGCBoxDetailBean videoDetail);

        void onSaveSuccess();

        void onSubmitSuccess();

        /**
         * The server refused the submission with code 30000001 (the chosen activity is over).
         */
        void showActivityExpired();
    }

    interface Presenter {

        void loadNatureList();

        void loadDetail(int id, int type);

        void saveDraft(String videoPath, String coverPath, String title, String description, String tags,
                       String natureId, String activityId, String boxId, String classId, String subjectId,
                       String sourceType, String width, String height, String duration, String extra);

        void submit(String videoPath, String coverPath, String title, String description, String tags,
                    String natureId, String activityId, String boxId, String classId, String subjectId);
    }
}
