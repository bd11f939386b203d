/*
 * Android screen for trying out a DubGradePresenter by hand. Layout buttons call the public
 * methods that take a View, and those forward to the presenter. The presenter reports back through
 * the DubGradeContract.View callbacks, and each callback shows a toast. The path from the last
 * successful recording is kept and passed to the playback, stop and AAC conversion requests. The
 * presenter is created and started in onCreate and unsubscribed in onDestroy.
 */
package refactor.business.dubGrade;

import com.prilavex.peiyin.R;
import android.os.Bundle;
import android.view.View;

import com.fz.lib.lib_grade.GradeEngine;
import com.hjq.toast.ToastUtils;

import refactor.business.FZPreferenceHelper;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.GradeEngineHelper;
import refactor.thirdParty.FZLog;

public class DubGradeTestActivity extends FZBaseActivity implements DubGradeContract.View {
    private DubGradeContract.Presenter presenter;
    /**
     * Null until onRecordSuccess stores a path, so playback or conversion requested before a
     * successful recording hands null to the presenter.
     */
    private String recordPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dub_grade_test);
        presenter = new DubGradePresenter(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public GradeEngine getGradeEngine() {
        // Reads the grade type from preferences on every call instead of caching it.
        return GradeEngineHelper.createEngineOfType(this, FZPreferenceHelper.getInstance().getDubGradeType());
    }

    @Override
    public void showProgress() {
        showWaitDialog();
    }

    @Override
    public void hideProgress() {
        dismissWaitDialog();
    }

    @Override
    public void showToast(int msgResId) {
        // runOnUiThread runs the toast at once on the main thread or posts it there, so callbacks
        // that arrive on worker threads can still show toasts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(msgResId);
            }
        });
    }

    @Override
    public void showToast(String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(message);
            }
        });
    }

    @Override
    public void onStartRecordSuccess() {
        showToast("showStartRecordSuccess");
    }

    @Override
    public void onStartRecordFail() {
        showToast("showStartRecordFail");
    }

    @Override
    public void onRecordSuccess(String path) {
        // Stored so that later play, stop and upload buttons act on this file.
        recordPath = path;
        showToast("showRecordSuccess");
    }

    @Override
    public void onRecordFail() {
        showToast("showRecordFail");
    }

    @Override
    public void onPlayRecordSuccess(String path) {
        showToast("showPlayRecordSuccess");
    }

    @Override
    public void onPlayRecordFail(String path) {
        showToast("showPlayRecordFail");
    }

    @Override
    public void onPausePlayRecordSuccess(String path) {
        showToast("showPausePlayRecordSuccess");
    }

    @Override
    public void onStopPlayRecordSuccess(String path) {
        showToast("showStopPlayRecordSuccess");
    }

    @Override
    public void onGradeResult(String score) {
        showToast("onGradeResult");
        // The score is only logged, and the toast does not show it.
        FZLog.logDebug("DubGrade", score);
    }

    @Override
    public void onPlayComplete(String path) {
        showToast("onPlayComplete");
    }

    public void bindPresenter(DubGradeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPresenter(Object presenter) {
        // Throws ClassCastException if the object is not a DubGradeContract.Presenter.
        bindPresenter((DubGradeContract.Presenter) presenter);
    }

    public void record(View view) {
        presenter.startRecord("how are your.", 1);
    }

    public void stopRecord(View view) {
        presenter.stopRecord();
    }

    public void playRecord(View view) {
        presenter.playRecord(recordPath);
    }

    public void stopPlayRecord(View view) {
        presenter.stopPlayback(recordPath);
    }

    public void pausePlayRecord(View view) {
        presenter.startPlayback(recordPath);
    }

    public void upload(View view) {
        presenter.convertToAac(recordPath);
    }
}
