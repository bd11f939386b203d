/*
 * Packs a locally saved dub draft into a zip file, uploads it, and then records it on the server
 * as a cloud draft, showing progress in a modal dialog. Callers set the course, mode, md5 and
 * listener before the dialog is created, because onCreateDialog reads them. The flow is: write the
 * draft JSON and subtitle file on an io thread; compare the JSON's md5 with the previous one;
 * encode each per-sentence pcm recording to aac; zip the folder; upload the zip under zipName;
 * then call saveCloudDraft. Every exit goes through finishWithResult, which deletes the working
 * files, dismisses the dialog and reports to OnCompleteListener.
 */
package refactor.business.dub.dubbing;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;

import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngineFactory;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.ExceptionType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilavex.peiyin.database.coursedraftbox.DraftBoxCourse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import refactor.business.FZAppConstants;
import refactor.business.dub.model.bean.FZGradeResult;
import refactor.business.log.ExceptionLogHelper;
import refactor.business.login.model.FZUser;
import refactor.common.base.FZBean;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.media.FZMergerHelper;
import refactor.common.utils.FZZipUtil;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SaveCloudDraftDialogFragment extends DialogFragment {
    /**
     * Static hook used by the PatchProxy checks at the top of the methods. When isSupport returns
     * true, the method passes its arguments to accessDispatch and returns that result instead of
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final static String TAG = SaveCloudDraftDialogFragment.class.getSimpleName();

    /**
     * Shared Gson instance used to turn each parsed grade result into the JSON string stored in
     * CloudDraft.GradeResult.
     */
    private final Gson gson = new Gson();
    private String courseId;
    private String draftDir;
    /**
     * Remote file name for the upload. The same string is the key that onDestroyView passes to
     * cancelUpload, and it is sent again in the saveCloudDraft request.
     */
    private String zipName;
    private String zipPath;
    private String baseDir;
    private String draftJsonPath;
    /**
     * md5 of the draft JSON from an earlier upload. When it is null or empty, the draft always
     * counts as changed and is uploaded.
     */
    private String draftMd5;
    private String trackEventName;
    /**
     * Set to true only after the saveCloudDraft request reports success. finishWithResult passes
     * it to onComplete, so a cancel, a no-change exit or a failed request reports false.
     */
    private boolean uploadSucceeded;
    /**
     * Moves all working paths under a sibling folder named courseId + "_cloud". finishWithResult
     * deletes that whole folder when it is done.
     */
    private boolean cloudMode;

    /**
     * RxJava 1 subscriptions (encode/zip chain and save request) and RxJava 2 disposables (draft
     * file writing). Both are released in onDestroyView.
     */
    private CompositeSubscription subscriptions;
    private CompositeDisposable disposables;

    private OnCompleteListener listener;
    private DraftBoxCourse draftBoxCourse;
    private CloudDraft cloudDraft;
    private FZUser user;
    private ProgressDialog progressDialog;

    /**
     * The course id travels in the arguments Bundle so that onCreate can read it back. The other
     * inputs are set through setters and are not put in the Bundle.
     */
    public static SaveCloudDraftDialogFragment newInstance(String courseId) {
        if (PatchProxy.isSupport(new Object[]{courseId}, null, changeQuickRedirect, true, 31133, new Class[]{String.class}, SaveCloudDraftDialogFragment.class)) {
            return (SaveCloudDraftDialogFragment) PatchProxy.accessDispatch(new Object[]{courseId}, null, changeQuickRedirect, true, 31133, new Class[]{String.class}, SaveCloudDraftDialogFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        SaveCloudDraftDialogFragment dialogFragment = new SaveCloudDraftDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Must be called before the dialog is shown. The md5 is read on the main thread once the draft
     * JSON has been written.
     */
    public void setDraftMd5(String draftMd5) {
        this.draftMd5 = draftMd5;
    }

    public void setTrackEventName(String trackEventName) {
        this.trackEventName = trackEventName;
    }

    /**
     * Must be called before onCreateDialog, which builds baseDir from this flag.
     */
    public void setCloudMode(boolean cloudMode) {
        this.cloudMode = cloudMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31134, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31134, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId");
        }
        disposables = new CompositeDisposable();
        subscriptions = new CompositeSubscription();
        user = FZLoginManager.getInstance().getUser();
        // Requires FZLoginManager to return a logged-in user. The millis and uid are joined with
        // no separator, so millis 5000 and uid 42 give "cloud_draft_500042.zip".
        zipName = "cloud_draft_" + System.currentTimeMillis() + user.uid + ".zip";
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31135, new Class[]{Bundle.class}, Dialog.class)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 31135, new Class[]{Bundle.class}, Dialog.class);
        }
        // Progress runs from 0 to 100. It is 10 at creation and while the JSON is written, 20 when
        // encoding starts, 20 to 90 during the upload, and 100 once the upload and save succeed.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("正在上传...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(10);
        // The negative button is the only way for the user to leave, because the dialog is made
        // non-cancelable below. It logs the event and then cleans up, reporting the current
        // uploadSucceeded value, which is normally false.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消上传", (dialog, which) -> {
            trackCancelUpload();
            finishWithResult();
        });
        progressDialog.setCanceledOnTouchOutside(false);

        // With COURSE_ROOT_DIR + "123/" as baseDir, draftDir is COURSE_ROOT_DIR + "123/cloud/",
        // the zip is COURSE_ROOT_DIR + "123/cloud.zip" and the JSON is COURSE_ROOT_DIR +
        // "123/cloud/123.json". In cloud mode "123" becomes "123_cloud" in all of them.
        baseDir = FZAppConstants.COURSE_ROOT_DIR + courseId + File.separator;
        if (cloudMode) {
            baseDir = FZAppConstants.COURSE_ROOT_DIR + courseId + "_cloud" + File.separator;
        }
        draftDir = baseDir + "cloud" + File.separator;
        zipPath = baseDir + "cloud.zip";
        draftJsonPath = draftDir + courseId + ".json";

        // The cloud folder must exist before writeDraftFiles opens its FileOutputStream there.
        // That folder is also the one that gets zipped.
        FZUtils.makeDirs(draftDir);

        // Blocks back-press dismissal, so the upload cannot be abandoned without going through the
        // cancel button and its cleanup.
        setCancelable(false);

        // Only a draft with at least one completed subtitle line is uploaded. With no course or
        // zero completed lines, the fragment logs and finishes at once with onComplete(false).
        if (draftBoxCourse != null && draftBoxCourse.complete_srt > 0) {
            // File writing runs on the io scheduler, and the result is delivered on the main
            // thread, where the md5 check and the encode chain are started.
            Single.create((SingleOnSubscribe<Boolean>) e -> {
                writeDraftFiles(draftBoxCourse);
                e.onSuccess(true);
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    // The md5 is taken from the JSON that was just written. Only a mismatch, or a
                    // missing previous md5, starts encoding and uploading.
                    if (draftMd5 == null || isDraftChanged(draftJsonPath, draftMd5)) {
                        startAacEncode();
                    } else {
                        // onNoChange is followed by finishWithResult, so the listener also
                        // receives onComplete(false) after it.
                        if (listener != null) {
                            listener.onNoChange();
                        }
                        finishWithResult();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    FZLogger.error(FZLogger.makeTag(TAG), e.getMessage());
                }
            });
        } else {
            FZLogger.warn(FZLogger.makeTag(TAG), "no data");
            finishWithResult();
        }
        return progressDialog;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31136, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31136, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroyView();
        // Stops the encode/zip chain, any pending save request, the file-writing Single and the
        // in-flight upload for this fragment's zipName. No callback from them should then touch
        // the dismissed dialog.
        subscriptions.unsubscribe();
        disposables.dispose();
        FZNetManager.getInstance().cancelUpload(zipName);
    }

    /**
     * Runs on the io thread. It builds a CloudDraft from the stored course, writes it as JSON to
     * draftJsonPath, and copies the course's .srt file into the cloud folder. It stores the result
     * in the cloudDraft field, which startAacEncode then reads.
     */
    private void writeDraftFiles(DraftBoxCourse draftBoxCourse) {
        if (PatchProxy.isSupport(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 31138, new Class[]{DraftBoxCourse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{draftBoxCourse}, this, changeQuickRedirect, false, 31138, new Class[]{DraftBoxCourse.class}, Void.TYPE);
            return;
        }
        progressDialog.setProgress(10);
        FZLogger.info(FZLogger.makeTag(TAG), "startCreateDraftFile");
        Gson gson = new Gson();
        // The stored dub count string must decode to a list, because the loop below iterates over
        // it directly.
        List<Integer> dubCountList = gson.fromJson(draftBoxCourse.getDubCountList(), new TypeToken<List<Integer>>() {
        }.getType());
        StringBuilder dubCount = new StringBuilder();
        for (Integer count : dubCountList) {
            dubCount.append(count);
            dubCount.append(",");
        }
        // Drops the trailing comma, so [3, 0, 2] becomes "3,0,2". An empty list gives "".
        if (dubCount.length() > 0) {
            dubCount.deleteCharAt(dubCount.length() - 1);
        }
        List<CloudDraft.GradeResult> gradeResultList = new ArrayList<>();
        // With no score JSON, gradeResultList stays empty. The encoder then has no indexes and the
        // zip holds only the JSON and .srt files.
        if (!FZUtils.isEmpty(draftBoxCourse.getScoreList())) {
            List<FZGradeResult> scoreList = gson.fromJson(draftBoxCourse.getScoreList(), new TypeToken<List<FZGradeResult>>() {
            }.getType());
            if (FZUtils.isNotEmpty(scoreList)) {
                for (int i = 0; i < scoreList.size(); i++) {
                    FZGradeResult gradeResult = scoreList.get(i);
                    CommonGradeResult commonGradeResult = null;
                    if (gradeResult != null) {
                        // Tries the common result format first. If CommonGradeResult.change
                        // returns null, the raw result is parsed by the engine selected by the
                        // course's gradeEngineType.
                        commonGradeResult = CommonGradeResult.change(gradeResult.getOriginalResult());
                        if (commonGradeResult == null) {
                            commonGradeResult = GradeEngineFactory.createGradeEngine(draftBoxCourse.gradeEngineType)
                                    .parseCommonResult(gradeResult.getOriginalResult());
                        }
                    }
                    // The position i links each entry to its recording i.pcm and its dub count.
                    // This requires dubCountList to have at least as many entries as scoreList, or
                    // get(i) throws. A null or unparsed result is stored as "".
                    gradeResultList.add(new CloudDraft.GradeResult(commonGradeResult == null ? "" : this.gson.toJson(commonGradeResult), i, dubCountList.get(i)));
                }
            }
        }
        // The cooperation constructor also carries the partner's details, the original flag and
        // show_role as role. Both branches pass 100 as gradeEngineType, not the course's own
        // engine type.
        cloudDraft = draftBoxCourse.isCooperation() ? new CloudDraft(draftBoxCourse.contestId, draftBoxCourse.contestGroupId, draftBoxCourse.cooperationId, draftBoxCourse.cooperationUid, draftBoxCourse.cooperationName, draftBoxCourse.cooperationAudio, draftBoxCourse.cooperationAvatar, draftBoxCourse.cooperationSentence, draftBoxCourse.isCooperationOriginal == 1, dubCount.toString(), gradeResultList, true, draftBoxCourse.show_role, draftBoxCourse.dubDuration, 100) : new CloudDraft(draftBoxCourse.contestId, draftBoxCourse.contestGroupId, dubCount.toString(), gradeResultList, draftBoxCourse.dubDuration, 100);
        String cloudDraft = gson.toJson(this.cloudDraft);
        FileOutputStream fos = null;
        try {
            // A write failure is logged and rethrown, so neither the md5 check nor the upload
            // runs on a missing or stale JSON file.
            fos = new FileOutputStream(draftJsonPath);
            fos.write(cloudDraft.getBytes());
        } catch (FileNotFoundException e) {
            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
            throw new RuntimeException(e);
        } catch (IOException e) {
            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
            throw new RuntimeException(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
                }
            }
        }

        // Copies the subtitle file next to the JSON so that both end up in the zip.
        FZUtils.copyFile(baseDir + courseId + ".srt", draftDir + courseId + ".srt");
    }

    /**
     * 判断草稿是否有更改
     */
    private boolean isDraftChanged(String draftJson, String draftMd5) {
        if (PatchProxy.isSupport(new Object[]{draftJson, draftMd5}, this, changeQuickRedirect, false, 31142, new Class[]{String.class, String.class}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{draftJson, draftMd5}, this, changeQuickRedirect, false, 31142, new Class[]{String.class, String.class}, Boolean.TYPE);
        }
        if (FZUtils.isEmpty(draftMd5)) {
            return true;
        }
        // verifyMd5 compares the file at the given path with the expected md5. A match means no
        // change, so its result is negated.
        return !FZUtils.verifyMd5(draftJson, draftMd5);
    }

    private void startAacEncode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31139, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31139, new Class[0], Void.TYPE);
            return;
        }
        // Encodes each recorded sentence. Every index of gradeResultList maps to
        // baseDir/nobg/<index>.pcm and is encoded to draftDir/<index>.aac, which places the audio
        // inside the folder that is zipped next.
        progressDialog.setProgress(20);
        FZLogger.info(FZLogger.makeTag(TAG), "startAacEncode");
        subscriptions.add(Observable.range(0, cloudDraft.getGradeResultList().size()).flatMap(integer -> {
            if (PatchProxy.isSupport(new Object[]{integer}, this, changeQuickRedirect, false, 31144, new Class[]{Integer.class}, Observable.class)) {
                return (Observable) PatchProxy.accessDispatch(new Object[]{integer}, this, changeQuickRedirect, false, 31144, new Class[]{Integer.class}, Observable.class);
            }
            // A sentence without a recording emits a log string instead of failing, so missing
            // audio does not stop the upload.
            final String wavPath = baseDir + "nobg" + File.separator + String.valueOf(integer) + ".pcm";
            if (FZUtils.isFileExists(wavPath)) {
                final String pcmPath = draftDir + String.valueOf(integer) + ".aac";
                FZLogger.info(FZLogger.makeTag(TAG), pcmPath);
                return FZMergerHelper.pcmToAac(wavPath, pcmPath, 44100, 128000, 1);
            } else {
                return Observable.just("no record " + wavPath);
            }
        }).toList().flatMap(new Func1<List<String>, Observable<String>>() {
            @Override
            public Observable<String> call(List<String> str) {
                // toList waits for every per-index encode to finish before the folder is zipped.
                // The collected strings are only logged, and an empty range still reaches the zip
                // step.
                return Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, 31162, new Class[]{Subscriber.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, 31162, new Class[]{Subscriber.class}, Void.TYPE);
                            return;
                        }
                        // A zip failure is logged and ends the chain with an error, so no path is
                        // emitted and nothing is uploaded.
                        try {
                            FZZipUtil.zip(draftDir, zipPath, true);
                        } catch (Exception e) {
                            FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
                            subscriber.onError(e);
                            return;
                        }
                        subscriber.onNext(zipPath);
                        subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Subscriber<? super String>) new Subscriber<String>() {
            @Override
            public void onCompleted() {
                // In RxJava 1, onCompleted follows only a successful zip and never comes after
                // onError, so an upload starts only when the zip was created.
                startUpload();
            }

            @Override
            public void onError(Throwable e) {
                // An encoding or zip error is only logged. No listener callback runs, and the
                // dialog stays until the user cancels.
                FZLogger.error(FZLogger.makeTag(TAG), Log.getStackTraceString(e));
            }

            @Override
            public void onNext(String s) {
                FZLogger.info(FZLogger.makeTag(TAG), s);
            }
        }));
    }

    private void startUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31140, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31140, new Class[0], Void.TYPE);
            return;
        }
        // The zip is checked again before upload. If it is missing, the method only logs a
        // warning.
        boolean exits = FZUtils.isFileExists(zipPath);
        if (exits) {
            FZLogger.info(FZLogger.makeTag(TAG), "startUpload");
            // Uploads to the address stored in the user's upload_draft field, under zipName. The
            // callbacks below drive the progress bar and the save step.
            FZNetManager.getInstance().uploadFile(zipPath, user.upload_draft, zipName, new FZNetManager.UploadCallback() {
                @Override
                public void onError(String msg) {
                    if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 31164, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, 31164, new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    FZLogger.error(FZLogger.makeTag(TAG), msg);
                    // An upload failure is logged and reported through ExceptionLogHelper. The
                    // dialog stays open so the user can cancel.
                    ExceptionLogHelper.getInstance().uploadLog(ExceptionType.UPLOAD.ordinal(), "云端草稿上传失败：" + msg);
                }

                @Override
                public void onSuccess(JSONObject result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 31166, new Class[]{JSONObject.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, 31166, new Class[]{JSONObject.class}, Void.TYPE);
                        return;
                    }
                    // The file now exists remotely, so its name and the JSON md5 are recorded with
                    // saveCloudDraft. Progress is set to 100 right away.
                    uploadCloudDraft();
                    progressDialog.setProgress(100);
                }

                @Override
                public void onProgress(double percent) {
                    if (PatchProxy.isSupport(new Object[]{new Double(percent)}, this, changeQuickRedirect, false, 31165, new Class[]{Double.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Double(percent)}, this, changeQuickRedirect, false, 31165, new Class[]{Double.TYPE}, Void.TYPE);
                        return;
                    }
                    // Maps the 0..1 fraction into 20..90, so that 20 stays reserved for encoding
                    // and 100 for the final save. For example, 0.05 gives 20, 0.5 gives 50 and
                    // 0.95 gives 90.
                    int percent1 = (int) (percent * 100);
                    percent1 = percent1 < 20 ? 20 : percent1;
                    percent1 = percent1 >= 90 ? 90 : percent1;
                    progressDialog.setProgress(percent1);
                }
            });
        } else {
            FZLogger.warn(FZLogger.makeTag(TAG), "no zip file");
        }
    }

    private void uploadCloudDraft() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31141, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31141, new Class[0], Void.TYPE);
            return;
        }
        FZRequestApi netService = FZNetManager.getInstance().getRequestApi();
        // The md5 sent here is the one a later call can pass to setDraftMd5 to skip uploading an
        // unchanged draft.
        String cloudDraftMd5 = FZUtils.md5(new File(draftJsonPath));
        // Sends the course id, the uploaded file name, the total and completed subtitle counts,
        // and the JSON md5.
        subscriptions.add(FZNetBaseSubscription.subscribe(netService.saveCloudDraft(draftBoxCourse.id, zipName, draftBoxCourse.max_srt, draftBoxCourse.complete_srt, cloudDraftMd5), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showMiniToastDialog(FZResponse fzResponse) {
                if (PatchProxy.isSupport(new Object[]{fzResponse}, this, changeQuickRedirect, false, 31167, new Class[]{FZResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{fzResponse}, this, changeQuickRedirect, false, 31167, new Class[]{FZResponse.class}, Void.TYPE);
                    return;
                }
                super.showMiniToastDialog(fzResponse);
                progressDialog.setProgress(100);
                // The flag is set before finishWithResult, so the listener receives
                // onComplete(true). The toast uses getContext() after the dismiss call.
                uploadSucceeded = true;
                finishWithResult();
                FZToast.show(getContext(), "上传成功，请在云端草稿查看");
            }

            @Override
            public void showToast(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, 31168, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, 31168, new Class[]{String.class}, Void.TYPE);
                    return;
                }
                super.showToast(message);
            }
        }));
    }

    private void finishWithResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31137, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31137, new Class[0], Void.TYPE);
            return;
        }
        // Removes the zip and the cloud folder. In cloud mode it also removes the whole "_cloud"
        // base folder, which holds nothing else this class needs.
        FZUtils.deleteFile(zipPath);
        FZUtils.deleteFile(draftDir);
        if (cloudMode) {
            FZUtils.deleteFile(baseDir);
        }
        // Allowing state loss lets the dismiss run from async callbacks even after the activity
        // has saved its state.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onComplete(uploadSucceeded);
        }
    }

    private void trackCancelUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 31143, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 31143, new Class[0], Void.TYPE);
            return;
        }
        // The event is sent only when a name was set. It uses draftBoxCourse, which is non-null
        // whenever the upload flow is running.
        if (!FZUtils.isEmpty(trackEventName)) {
            Map<String, Object> params = new HashMap<>();
            params.put("click_location", "取消上传");
            params.put("course_id", draftBoxCourse.getId());
            params.put("course_title", draftBoxCourse.getTitle());
            FZSensorsTrack.track(trackEventName, params);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void setDraftBoxCourse(DraftBoxCourse draftBoxCourse) {
        this.draftBoxCourse = draftBoxCourse;
    }

    /**
     * The JSON body written to <courseId>.json inside the zip. The second constructor leaves the
     * cooperation fields null or false and role at 0.
     */
    public static class CloudDraft implements FZBean {
        private String contestId;
        private String groupId;
        private String cooperationId;
        private String cooperationUid;
        private String cooperationName;
        private String cooperationAudio;
        private String cooperationAvatar;
        private String cooperationSentence;
        private boolean isCooperationOriginal;
        private String dubCount;
        private List<GradeResult> gradeResultList;
        private boolean isCooperation;
        private int role;
        private int dubDuration;
        private int gradeEngineType;
        private String platform;

        public CloudDraft(String contestId, String groupId, String cooperationId, String cooperationUid,
                          String cooperationName, String cooperationAudio, String cooperationAvatar, String cooperationSentence,
                          boolean isCooperationOriginal, String dubCount, List<GradeResult> gradeResultList,
                          boolean isCooperation, int role, int dubDuration, int gradeEngineType) {
            this.contestId = contestId;
            this.groupId = groupId;
            this.cooperationId = cooperationId;
            this.cooperationUid = cooperationUid;
            this.cooperationName = cooperationName;
            this.cooperationAudio = cooperationAudio;
            this.cooperationAvatar = cooperationAvatar;
            this.cooperationSentence = cooperationSentence;
            this.isCooperationOriginal = isCooperationOriginal;
            this.dubCount = dubCount;
            this.gradeResultList = gradeResultList;
            this.isCooperation = isCooperation;
            this.role = role;
            this.dubDuration = dubDuration;
            this.gradeEngineType = gradeEngineType;
            // Both constructors set platform to "android", so drafts built here always report
            // isIos() as false.
            platform = "android";
        }

        public CloudDraft(String contestId, String groupId, String dubCount, List<GradeResult> gradeResultList,
                          int dubDuration, int gradeEngineType) {
            this.contestId = contestId;
            this.groupId = groupId;
            this.dubCount = dubCount;
            this.gradeResultList = gradeResultList;
            this.dubDuration = dubDuration;
            this.gradeEngineType = gradeEngineType;
            platform = "android";
        }

        public String getContestId() {
            return contestId;
        }

        public String getCooperationAudio() {
            return cooperationAudio;
        }

        public String getCooperationAvatar() {
            return cooperationAvatar;
        }

        public String getCooperationId() {
            return cooperationId;
        }

        public String getCooperationName() {
            return cooperationName;
        }

        public String getCooperationSentence() {
            return cooperationSentence;
        }

        public String getCooperationUid() {
            return cooperationUid;
        }

        public String getDubCount() {
            return dubCount;
        }

        public int getDubDuration() {
            return dubDuration;
        }

        public int getGradeEngineType() {
            return gradeEngineType;
        }

        public List<GradeResult> getGradeResultList() {
            return gradeResultList;
        }

        public String getGroupId() {
            return groupId;
        }

        public int getRole() {
            return role;
        }

        public boolean isCooperation() {
            return isCooperation;
        }

        public boolean isCooperationOriginal() {
            return isCooperationOriginal;
        }

        /**
         * Can be true only when platform is set by other means, such as Gson filling the fields
         * from downloaded JSON.
         */
        public boolean isIos() {
            return "ios".equals(platform);
        }

        /**
         * One entry per scored sentence: the grade as a JSON string or "", the sentence index, and
         * the dub count at that index.
         */
        public static class GradeResult implements FZBean {
            private String gradeResult;
            private int index;
            private int dubCount;

            public GradeResult(String gradeResult, int index, int dubCount) {
                this.gradeResult = gradeResult;
                this.index = index;
                this.dubCount = dubCount;
            }

            public int getDubCount() {
                return dubCount;
            }

            public String getGradeResult() {
                return gradeResult;
            }

            public int getIndex() {
                return index;
            }
        }
    }

    /**
     * onComplete is called on every exit path: cancel, no data, no change and successful save.
     * onNoChange is called only when the md5 matches, and it comes just before onComplete(false).
     */
    public interface OnCompleteListener {
        void onComplete(boolean uploadCloudDraftSuccess);

        void onNoChange();
    }

}
