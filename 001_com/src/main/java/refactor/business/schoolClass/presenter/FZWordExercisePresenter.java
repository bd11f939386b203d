/*
 * Handles a word-exercise screen: it downloads and parses the exercise video's English subtitles,
 * reports how many word exercises exist, records word status, and submits the exercise or a word
 * list. Network calls go through FZNetBaseSubscription, with each subscription added to the
 * inherited subscriptions. Each success handler acts only on status 1, and loadWordCount also
 * needs non-null data; the handler then calls back into the view. downloadSubtitles works
 * differently: FZDownloadManager saves the subtitle file, and on completion the model parses it on
 * an IO thread and delivers the list on the Android main thread. Every method except the
 * constructor starts with a Robust PatchProxy guard.
 */
package refactor.business.schoolClass.presenter;

import android.content.Context;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.database.word.Word;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.dub.model.bean.FZSrt;
import refactor.business.schoolClass.contract.FZWordExerciseContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZWordContent;
import refactor.business.schoolClass.model.bean.FZWordExercieVideo;
import refactor.business.schoolClass.model.bean.FZWordExercise;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZDownloadManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FZWordExercisePresenter extends FZBasePresenter implements FZWordExerciseContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FZWordExerciseContract.IView view;
    private FZSchoolClassModel schoolClassModel;
    /**
     * Supplies the subtitle URL and the id that names the cached subtitle file.
     */
    private FZWordExercieVideo exerciseVideo;
    /**
     * Holds the last parsed subtitles and is replaced by each delivered parse result, even a null
     * or empty one.
     */
    private List<FZSrt> subtitles;
    /**
     * Used to show the success toast in submitExercise.
     */
    private Context context;

    public FZWordExercisePresenter(FZWordExerciseContract.IView view, FZWordExercieVideo exerciseVideo, Context context){
        this.view = view;
        schoolClassModel = new FZSchoolClassModel();
        this.exerciseVideo = exerciseVideo;
        this.context = context;
    }

    @Override
    public void updateExerciseStatus(String wordId, final int status) {
        if (PatchProxy.proxy(new Object[]{wordId, new Integer(status)}, this, changeQuickRedirect, false, 44304, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.fetchWordRecord(wordId), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44314, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44313, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.status == 1)
                    view.markAdded(status);
            }
        }));
    }

    @Override
    public void downloadSubtitles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44301, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The file is cached under cacheDir plus the video id plus .srt, so a video with id 42 is
        // saved as cacheDir + "42.srt".
        FZDownloadManager.startDownload(exerciseVideo.subtitle_en, Constants.cacheDir + exerciseVideo.id + ".srt",
                false, new FZDownloadManager.DownloadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Pause, progress and error callbacks do nothing, so a failed download leaves
                    // the subtitles field as it was and the view is not told.
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onProcess(long downloadedSize, long totalSize) {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onComplete(String path) {
                        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 44306, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // Parsing is subscribed on the IO scheduler and observed on the main
                            // thread, so handleSubtitles runs on the main thread when it calls the
                            // view.
                            schoolClassModel.loadSrtFile(path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<List<FZSrt>>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        // Called from onNext with each parsed list.
                                        public void handleSubtitles(List<FZSrt> data) {
                                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44307, new Class[]{List.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            subtitles = data;
                                            // The field is set before this check, but the view
                                            // only hears about a non-empty list.
                                            if (data != null && data.size() > 0) {
                                                view.onSrtLoaded(data);
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                        }

                                        // Parse errors end here with no effect, and an exception
                                        // thrown while building the subscription is caught and
                                        // dropped below.
                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onNext(List<FZSrt> data) {
                                            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 44308, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            handleSubtitles(data);
                                        }
                                    });
                        } catch (Exception e) {

                        }
                    }
                });
    }

    @Override
    public void loadWordCount(int taskType, String taskId) {
        if (PatchProxy.proxy(new Object[]{new Integer(taskType), taskId}, this, changeQuickRedirect, false, 44305, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.getWordExercises(taskType, taskId), new FZNetBaseSubscriber<FZResponse<List<FZWordExercise>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44316, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse<List<FZWordExercise>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44315, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                if (response.status == 1 && response.data != null) {
                    // Reports the number of exercises as a string, e.g. a list of 3 gives "3" and
                    // an empty list gives "0"; the exercises themselves are not passed on.
                    view.setWordStatus(response.data.size()+"");
                }
            }
        }));
    }

    /**
     * All arguments go to the model unchanged; on status 1 a success toast appears and the view
     * finishes.
     */
    @Override
    public void submitExercise(String classId, String taskId, String grade, String taskType, List<FZWordContent> words, String recordKey) {
        if (PatchProxy.proxy(new Object[]{classId, taskId, grade, taskType, words, recordKey}, this, changeQuickRedirect, false, 44302, new Class[]{String.class, String.class, String.class, String.class, List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.submitExercise(classId, taskId, grade, taskType, words, recordKey),
                new FZNetBaseSubscriber<FZResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44310, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showToast(message);
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44309, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.status == 1) {
                            ToastUtils.show(context, "提交成功");
                            view.finish();
                        }
                    }
                }));
    }

    @Override
    public void submitWordList(List<Word> words, final int position) {
        if (PatchProxy.proxy(new Object[]{words, new Integer(position)}, this, changeQuickRedirect, false, 44303, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        subscriptions.add(FZNetBaseSubscription.subscribe(schoolClassModel.saveWords(words), new FZNetBaseSubscriber<FZResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String message) {
                if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 44312, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(message);
            }

            @Override
            public void showMiniToastDialog(FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 44311, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.status == 1) {
                    view.unmarkAdded(position);
                }
            }
        }));
    }
}
