/*
 * Declares the contract between a dubbing-grade screen and its presenter. The presenter side takes
 * start, record, playback and conversion requests, most of them keyed by a string. The view side
 * declares one callback per outcome, with separate methods for success and failure, and receives
 * the grade as a score string.
 */
package refactor.business.dubGrade;

import com.fz.lib.lib_grade.GradeEngine;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface DubGradeContract {
    // 展示接口
    interface View extends FZIBaseView {
        /**
         * The view owns the grading engine; this accessor is how it is handed over.
         */
        GradeEngine getGradeEngine();

        // 展示录音状态
        void onStartRecordSuccess();

        // 录音文件无法创建
        void onStartRecordFail();

        // 录音完成
        void onRecordSuccess(String path);

        // 录音异常
        void onRecordFail();

        // 播放录音
        void onPlayRecordSuccess(String path);

        /**
         * Failure counterpart of onPlayRecordSuccess, carrying the same path.
         */
        void onPlayRecordFail(String path);

        void onPausePlayRecordSuccess(String path);

        // 停止播放
        void onStopPlayRecordSuccess(String path);

        void onPlayComplete(String path);

        // 展示评级
        void onGradeResult(String score);
    }

    interface Presenter extends FZIBasePresenter {
        void start();

        void startRecord(String audioText, int mode);

        /**
         * Pairs with startRecord; the outcome is expected through onRecordSuccess or onRecordFail.
         */
        void stopRecord();

        void playRecord(String key);

        void startPlayback(String key);

        void stopPlayback(String key);

        // 转码录音
        void convertToAac(String key);
    }
}
