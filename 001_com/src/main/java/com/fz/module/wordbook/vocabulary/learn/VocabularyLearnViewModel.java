/*
 * Drives a word-learning screen: it builds a list headed by the word's details, then pages in
 * video clips whose subtitles contain the word, downloading each clip's subtitle file to find the
 * timing of the matching line. init must run before refresh or loadMore, because fetching reads
 * the vocabulary, dependence and root path that init stores. refresh resets paging and loads page
 * one, and loadMore loads later pages. Each new clip is appended to dataList and handed to
 * downloadSrt, whose completion callback parses the file with readSrt and sets the clip's start
 * and end times, raising srtOk when that clip is currentVideo. The players, dub service and grade
 * engine are only held here for the view to read back.
 */
package com.fz.module.wordbook.vocabulary.learn;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.wordbook.WordBookConfig;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.common.BaseViewModel;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.data.entity.VideoSubtitleEntity;
import com.fz.module.wordbook.data.source.WordBookRepository;
import com.fz.module.wordbook.utils.WordBookUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class VocabularyLearnViewModel extends BaseViewModel {
    private static final String TAG = VocabularyLearnViewModel.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isWordRecording = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSentenceRecording = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isWordOriginalPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSentenceOriginalPlaying = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlayingWordMyVoice = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlayingSentenceMyVoice = new MutableLiveData<>();
    public final MutableLiveData<Float> wordWave = new MutableLiveData<>();
    public final MutableLiveData<List<Object>> dataList = new MutableLiveData<>();
    public final MutableLiveData<VocabularyLearnVideo> currentVideo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> srtOk = new MutableLiveData<>();
    /**
     * Page size for subtitle searches, and also the step loadMore adds to mStart, so offsets run
     * 0, 10, 20 and so on.
     */
    private final int mRows = 10;
    private SimpleExoPlayer mVideoPlayer;
    private SimpleExoPlayer mWordPlayer;
    private SimpleExoPlayer mSentencePlayer;
    private DubService mDubService;
    private String mBookId;
    private Vocabulary mVocabulary;
    /**
     * Offset of the next search page. refresh sets it to 0, and each loadMore adds mRows before
     * fetching.
     */
    private int mStart;
    /**
     * English subtitle lines already turned into videos since the last refresh. It keeps the same
     * sentence from being listed twice across pages.
     */
    private List<String> mSrtList = new ArrayList<>();
    private WordBookDependence mWordBookDependence;
    /**
     * Videos with a subtitle download in flight. downloadSrt skips any video already here, and the
     * completion callback removes it again.
     */
    private List<VocabularyLearnVideo> mDownloadingList = new ArrayList<>(); // 正在下载字幕的视频
    private GradeEngine mGradeEngine;
    private String mRootPath;

    public VocabularyLearnViewModel(WordBookRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    private void fetchData() {
        // Every method that starts this way asks PatchProxy first and returns without running its
        // own body when the result is supported.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18321, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Searches subtitles for the word at offset mStart with mRows rows on the io scheduler,
        // and delivers results on the main thread so LiveData can be set directly.
        mRepository.searchSubtitles(mVocabulary.getWord(), mStart, mRows, mWordBookDependence.getUid(), WordBookConfig.configValue).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<List<VideoSubtitleEntity>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccessResponse(Response<List<VideoSubtitleEntity>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18329, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Appends to the list that refresh created, which already holds the head
                        // item. If refresh has not yet set dataList, the response is dropped.
                        List<Object> list = dataList.getValue();

                        if (list != null) {
                            List<VideoSubtitleEntity> entityList = response.data;
                            int oldCount = list.size();

                            // An empty page means the search is exhausted, so paging stops with
                            // NO_MORE.
                            if (FZUtils.isEmpty(entityList)) {
                                loadingState.setValue(LoadingState.NO_MORE);
                            } else {
                                for (VideoSubtitleEntity entity : entityList) {
                                    // A page with two entities for the same English line yields
                                    // one video; later pages also skip lines seen earlier.
                                    if (!mSrtList.contains(entity.srt.include.en)) {
                                        mSrtList.add(entity.srt.include.en);
                                        // The index passed is the list size before the add, so the
                                        // head sits at 0 and the first video of the first page
                                        // gets 1.
                                        VocabularyLearnVideo video = VocabularyLearnVideo.createFromEntity(entity, mVocabulary.getWord(), mRootPath, list.size());
                                        list.add(video);
                                        // The subtitle download starts at once for each new video,
                                        // before the list is published, so timing may arrive after
                                        // the item is shown.
                                        downloadSrt(video);
                                    }
                                }
                                if (FZUtils.isNotEmpty(list)) {
                                    dataList.setValue(list);
                                    loadingState.setValue(LoadingState.HAVE_MORE);
                                } else {
                                    loadingState.setValue(LoadingState.NO_MORE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 18330, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Apart from calling super, the only reaction to a failure is the ERROR
                        // state.
                        super.onError(throwable);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 18328, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registering the subscription with the shared composite lets the base
                        // view model dispose it when it is cleared.
                        mCompositeDisposable.add(d);
                    }
                });
    }

    /**
     * Returns every cue parsed from the file at path, or an empty list when nothing parses. An
     * IOException is logged and whatever was parsed before it is returned.
     */
    private List<VideoSrt> readSrt(String path) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 18326, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // 读取本地
        List<VideoSrt> srtList = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "UTF-8"));
            WordBookUtils.parseSrt(reader, srtList);
            // Each encoding is tried only when the previous one produced no cues: UTF-8 first,
            // then Java's Unicode charset, which decodes UTF-16 and reads a byte order mark, then
            // ASCII. The same list is reused, which is safe only because it is still empty at each
            // retry.
            if (srtList.size() == 0) {
                reader.close();
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "Unicode"));
                WordBookUtils.parseSrt(reader, srtList);
                if (srtList.size() == 0) {
                    reader.close();
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(path)), "ASCII"));
                    WordBookUtils.parseSrt(reader, srtList);
                }
            }
            reader.close();
        } catch (IOException e) {
            FZLogger.error(FZLogger.tag(TAG), "解析字幕出错");
        }

        return srtList;
    }

    public void downloadSrt(VocabularyLearnVideo video) {
        if (PatchProxy.proxy(new Object[]{video}, this, changeQuickRedirect, false, 18324, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Membership uses the video's equals, so a second call for a video still downloading does
        // nothing.
        if (mDownloadingList.contains(video)) {
            return;
        }
        FZLogger.info(FZLogger.tag(TAG), "downloadSrt " + video.getId());
        mDownloadingList.add(video);
        // Any old file at the target path is removed first, so the parse after download only sees
        // fresh content.
        FZUtils.deleteFile(video.getSrtPath());
        // Only the error and completed callbacks do anything here; warn, progress, pending and
        // paused are left empty.
        FileDownloader.getImpl().create(video.getSrt()).setPath(video.getSrtPath()).setListener(new FileDownloadLargeFileListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void progress(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            public void pending(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            public void paused(BaseDownloadTask task, long soFarBytes, long totalBytes) {

            }

            @Override
            public void error(BaseDownloadTask task, Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{task, throwable}, this, changeQuickRedirect, false, 18332, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the video stays in mDownloadingList, since only completed removes it.
                FZLogger.warn(FZLogger.tag(TAG), "下载字幕失败" + throwable.getMessage());
            }

            @Override
            public void completed(BaseDownloadTask task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 18331, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.tag(TAG), "downloadSrt completed" + video.getId());
                // Picks the first cue whose text equals the video's English line. Both sides are
                // trimmed and lowercased, and carriage returns are stripped from the cue, so
                // "Hello World\r" matches " hello world".
                List<VideoSrt> list = readSrt(video.getSrtPath());
                VideoSrt result = null;
                if (FZUtils.isNotEmpty(list)) {
                    for (VideoSrt srt : list) {
                        if (srt.getContent().replace("\r", "").trim().toLowerCase().equals(video.getSrtEn().trim().toLowerCase())) {
                            result = srt;
                            break;
                        }
                    }
                }
                if (result != null) {
                    video.setStartTime(result.getStart());
                    video.setEndTime(result.getEnd());
                    // The comparison is by reference, so srtOk fires only when the downloaded
                    // video is the very object held as currentVideo. Other clips just keep their
                    // times for later use.
                    if (currentVideo.getValue() == video) {
                        srtOk.setValue(true);
                    }
                } else {
                    FZLogger.warn(FZLogger.tag(TAG), "未匹配到字幕：" + video.getSrtEn() + " url=" + video.getSrt());
                }
                mDownloadingList.remove(video);
            }
        }).start();
    }

    public String getBookId() {
        return mBookId;
    }

    public DubService getDubService() {
        return mDubService;
    }

    public GradeEngine getGradeEngine() {
        return mGradeEngine;
    }

    public SimpleExoPlayer getSentencePlayer() {
        return mSentencePlayer;
    }

    public SimpleExoPlayer getVideoPlayer() {
        return mVideoPlayer;
    }

    public Vocabulary getVocabulary() {
        return mVocabulary;
    }

    public SimpleExoPlayer getWordPlayer() {
        return mWordPlayer;
    }

    /**
     * Stores the collaborators every other method relies on. The players, dub service and grade
     * engine are not used in this class apart from the getters that return them.
     */
    public void init(String bookId, Vocabulary vocabulary, SimpleExoPlayer wordPlayer, SimpleExoPlayer sentencePlayer, SimpleExoPlayer videoPlayer,
                     DubService dubService, WordBookDependence dependence, GradeEngine gradeEngine, String rootPath) {
        mWordPlayer = wordPlayer;
        mSentencePlayer = sentencePlayer;
        mVideoPlayer = videoPlayer;
        mDubService = dubService;
        mBookId = bookId;
        mVocabulary = vocabulary;
        mWordBookDependence = dependence;
        mGradeEngine = gradeEngine;
        mRootPath = rootPath;
    }

    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18322, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The offset is advanced before the request is sent. For example, after refresh a first
        // loadMore asks for rows 10 to 19.
        mStart += mRows;
        fetchData();
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18319, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onCleared();
        // Deletes the root directory that init received and that every created video was given,
        // then pauses all FileDownloader tasks, including any from other users of the downloader.
        FZUtils.deleteFile(mRootPath);
        FileDownloader.getImpl().pauseAll();
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18320, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Rebuilds the list from scratch with the head item alone and publishes it before the
        // search runs, so the word's details show while videos load.
        List<Object> list = new ArrayList<>();
        VocabularyLearnHead head = new VocabularyLearnHead(mVocabulary.getWordId(), mVocabulary.getWord(), mVocabulary.getTranslate(),
                mVocabulary.getFullTranslate(), mVocabulary.getPhonetic(), mVocabulary.getAudio(), mVocabulary.getSentence(),
                mVocabulary.getSentenceTranslate(), mVocabulary.getSentenceAudio());
        list.add(head);
        dataList.setValue(list);
        loadingState.setValue(LoadingState.HAVE_MORE);

        // Paging and the seen-sentence set are reset together, so previously listed sentences can
        // appear again on the new first page.
        mStart = 0;
        mSrtList.clear();
        fetchData();
    }

    public void reportLearnDuration(int duration) {
        if (PatchProxy.proxy(new Object[]{duration}, this, changeQuickRedirect, false, 18323, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Sends the study duration for the current book. The observer ignores both the result and
        // the subscription, so this call is not added to mCompositeDisposable.
        mRepository.uploadStudySeconds(mBookId, duration).subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccessResponse(Response<Object> response) {

                    }
                });
    }

    public void reportOpenTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18325, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reports an open-times count to the repository. Success is only logged at debug level,
        // and the subscription is not tracked.
        mRepository.postWordsOpenTimes().subscribeOn(mSchedulerProvider.io()).observeOn(mSchedulerProvider.mainThread()).subscribe(new ResponseObserver<Response>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccessResponse(Response response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 18333, new Class[]{Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "开口次数上报成功");
            }
        });
    }
}
