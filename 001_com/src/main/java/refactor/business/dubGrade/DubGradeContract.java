package refactor.business.dubGrade;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Pairs the recording grade screen with its presenter, which drives recording, playback and
 * upload.
 */
public interface DubGradeContract {
    // 展示接口
    interface View extends FZIBaseView<Presenter> {
        // 展示录音状态
        void showRecordStarted();

        // 停止录音
        void showRecordStopped();

        /**
         * 重置录音界面
         */
        void resetRecordView();

        // 播放录音
        void showPlaybackStarted(String filePath);

        // 停止播放
        void showPlaybackStopped();

        // 上传录音
        void showUploadStarted(String filePath);

        // 上传成功
        void showUploadSuccess(String msg);

        // 上传失败
        void showUploadFailed(String error);

        // 展示评级
        void showEvaluation(String fileUrl, String data);

        // 录音异常
        void showRecordingError(String error);

        /**
         * 录音已保存
         */
        void showRecordSaved(String filePath);

        /**
         * 显示录音路径
         */
        void showRecordPath(String path);
    }

    // 业务接口
    interface Presenter extends FZIBasePresenter {
        // 录音
        void record(String filePath, int maxDuration);

        /**
         * 停止录音
         */
        void stopRecord();

        // 回放录音
        void playRecord(String filePath);

        /**
         * 停止播放录音
         */
        void stopPlayRecord(String filePath);

        /**
         * 暂停播放录音
         */
        void pausePlayRecord(String filePath);

        // 上传录音
        void uploadRecord(String filePath);
    }
}
