package refactor.business.main.soundRectifying.contract;

import android.content.Context;

import java.util.HashMap;

import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.main.soundRectifying.model.bean.FZSoundRecLeftBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 纠音: the pronunciation correction chat, where the user records a word and is guided by its
 * phonetic explanations.
 */
public interface FZSoundRectifyingContract {

    interface View extends FZIBaseView<Presenter> {

        Context getContext();

        /**
         * Grading is not possible, for example without a network.
         */
        void showRetryNetworkError();

        boolean isNetworkAvailable();

        String getPhone();

        int getUkIndex();

        /**
         * Suffix of the recording's file name.
         */
        String getRecordCountText();

        void showErrorToast(int code);

        void onPhoneticsLoaded(FZPhoneticExplains explains, HashMap<String, FZSoundRecLeftBean> leftBeans);

        void onWordAudioReady(FZSoundRecLeftBean leftBean, boolean showExplain, String word);

        void onCorrectionFinished(FZSoundRecLeftBean leftBean);

        void updateWaveVolume(double volume);
    }

    interface Presenter extends FZIBasePresenter {

        String getTestTitle();

        int getErrorCount();

        String getTabTitle();

        void setRecording(boolean flag);

        void startRecord(String text, int recordType);

        void showAudioExplain(String key, boolean isFirstAttempt);
    }
}
