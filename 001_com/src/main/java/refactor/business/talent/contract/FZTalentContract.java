/*
 * Splits the talent application between a presenter and a view. The presenter loads the review,
 * checks that the profile is complete, sends a mobile code, checks the input, submits the
 * application and manages pictures. The view receives the results, and pictures are addressed by
 * slot index.
 */
package refactor.business.talent.contract;

import java.io.File;
import java.util.ArrayList;

import refactor.business.talent.model.bean.FZAuthCodeInfo;
import refactor.business.talent.model.bean.FZTalentApplyReview;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for applying to be a talent (edit page) and showing the application (review page).
 */
public interface FZTalentContract {

    interface Presenter extends FZIBasePresenter {
        void loadApplyReview();

        void checkProfileComplete();

        void sendAuthCode(String mobile);

        boolean checkInput(boolean rulesChecked, String realName, String mobile, String code);

        void submitTalentApply(String realName, String mobile, String code);

        /**
         * The view can read the current picture URLs from here after refreshPictures.
         */
        ArrayList<String> getPictureUrls();

        void uploadPicture(int index, File file);

        void removePicture(int index);
    }

    interface View extends FZIBaseView<Presenter> {
        void setProfileComplete(boolean complete);

        void showApplyReview(FZTalentApplyReview review);

        void showAuthCode(FZAuthCodeInfo authCodeInfo);

        void refreshPictures();
    }
}
