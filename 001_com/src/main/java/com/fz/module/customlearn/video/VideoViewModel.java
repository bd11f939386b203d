/*
 * Loads a video's subtitle file and word details and hands them to the UI through LiveData.
 * fetchData stores the VideoData, sets LOADING and downloads the subtitle file. When the download
 * finishes, handleSrt parses the file on the io scheduler, trying several charsets. On the main
 * thread it then stores the parsed Srt list, publishes the VideoData and gives each subtitle the
 * words from the video's word list that it contains. fetchWordCapsule separately fetches one
 * word's details into wordCapsule and shows a modal loading state while it runs. Every method
 * except the constructor and getSrtList first makes a PatchProxy check and skips its own body when
 * that check reports isSupported.
 */
package com.fz.module.customlearn.video;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.customlearn.common.BaseViewModel;
import com.fz.module.customlearn.common.CustomLearnException;
import com.fz.module.customlearn.data.entity.WordCapsuleEntity;
import com.fz.module.customlearn.data.source.CustomLearnRepository;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class VideoViewModel extends BaseViewModel {
    /**
     * Read by the PatchProxy checks: when a check reports isSupported, the method returns early or
     * returns the proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = VideoViewModel.class.getSimpleName();

    /**
     * Moves to LOADING while fetching, then SHOW_CONTENT or ERROR after the subtitle step, and to
     * MODAL_LOADING and then MODAL_DISMISS around a word-capsule request.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    public final MutableLiveData<PlayMode> playMode = new MutableLiveData<>(PlayMode.ALL);
    public final MutableLiveData<SrtMode> srtMode = new MutableLiveData<>(SrtMode.ALL);

    public final MutableLiveData<Srt> srt = new MutableLiveData<>();
    public final MutableLiveData<List<Vocabulary>> vocabulary = new MutableLiveData<>();
    public final MutableLiveData<VideoData> videoData = new MutableLiveData<>();
    public final MutableLiveData<Vocabulary> wordCapsule = new MutableLiveData<>();
    /**
     * Set by fetchData; downloadSrt and handleSrt read its subtitle path and word list, so
     * fetchData must run before either of them.
     */
    private VideoData mVideoData;
    /**
     * Null until a parse yields at least one subtitle, and replaced by each later successful
     * parse.
     */
    private List<Srt> mSrtList;

    public VideoViewModel(CustomLearnRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /**
     * Deletes any earlier file at the getSubtitleZh path and then downloads url to that same path,
     * so the parser reads the new download rather than a leftover file.
     */
    private void downloadSrt(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 3923, new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        FZUtils.deleteFile(mVideoData.getSubtitleZh());
        FileDownloader.getImpl().create(url).setPath(mVideoData.getSubtitleZh()).setListener(new FileDownloadSampleListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void completed(BaseDownloadTask task) {
                if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3931, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported)
                    return;
                super.completed(task);
                FZLogger.info(FZLogger.scope(TAG), "下载字幕成功");
                // Parsing starts only after the download has completed, so the whole file is on
                // disk.
                handleSrt();
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 3932, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported)
                    return;
                super.error(task, e);
                FZLogger.error(FZLogger.scope(TAG), "下载字幕失败" + Log.getStackTraceString(e));
                // A failed download ends in ERROR and no parse is attempted.
                loadingState.setValue(LoadingState.ERROR);
            }
        }).start();
    }

    private void handleSrt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3924, new Class[0], Void.TYPE).isSupported)
            return;

        // The parse runs on the io scheduler, and the result is delivered on the main thread,
        // where LiveData.setValue may be called.
        Single.create((SingleOnSubscribe<List<Srt>>) e -> {
            if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3928, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported)
                return;
            List<Srt> srtList = new ArrayList<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mVideoData.getSubtitleZh())), "UTF-8"));
                parseSrt(reader, srtList);
                // When a decode yields no blocks, the file is read again with the next charset:
                // UTF-8, then Unicode, then ASCII. parseSrt only appends, so srtList is still
                // empty at each retry; a partial UTF-8 result prevents any retry.
                if (srtList.size() == 0) {
                    reader.close();
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mVideoData.getSubtitleZh())), "Unicode"));
                    parseSrt(reader, srtList);
                    if (srtList.size() == 0) {
                        reader.close();
                        reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mVideoData.getSubtitleZh())), "ASCII"));
                        parseSrt(reader, srtList);
                    }
                }
                reader.close();
                // An empty list still goes to onSuccess, and handleSrtList turns it into an error.
                e.onSuccess(srtList);
            } catch (IOException ioe) {
                e.onError(ioe);
                FZLogger.error(FZLogger.scope(TAG), "解析字幕失败");
            }
        }).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new SingleObserver<List<Srt>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3933, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        // Added to the shared mCompositeDisposable alongside the view model's
                        // other subscriptions.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Srt> srtList) {
                        if (PatchProxy.proxy(new Object[]{srtList}, this, changeQuickRedirect, false, 3936, new Class[]{Object.class}, Void.TYPE).isSupported)
                            return;
                        handleSrtList(srtList);
                    }

                    public void handleSrtList(List<Srt> srtList) {
                        if (PatchProxy.proxy(new Object[]{srtList}, this, changeQuickRedirect, false, 3934, new Class[]{List.class}, Void.TYPE).isSupported)
                            return;
                        // When FZUtils.isNotEmpty reports false, the list is routed to onError,
                        // which sets ERROR.
                        if (!FZUtils.isNotEmpty(srtList)) {
                            onError(new CustomLearnException("解析字幕失败2"));
                            return;
                        }

                        loadingState.setValue(LoadingState.SHOW_CONTENT);
                        // mSrtList is set before videoData is published, so an observer reacting
                        // to the video can already read getSrtList(). The vocabularies on each Srt
                        // are filled only after that notification.
                        mSrtList = srtList;
                        videoData.setValue(mVideoData);
                        // 匹配单词
                        for (Srt srt : srtList) {
                            List<Vocabulary> vocabularies = new ArrayList<>();
                            // Each subtitle gets its own list of the words that appear in its id
                            // line as whole words, ignoring case.
                            for (Vocabulary vocabulary : mVideoData.getWordList()) {
                                if (isMatchWord(srt.id, vocabulary.getWord())) {
                                    vocabularies.add(vocabulary);
                                }
                            }

                            // Orders words by where they first occur in the lowercased id line.
                            // For "the cat sat", cat (index 4) comes before sat (index 8). indexOf
                            // also counts matches inside longer words, so the earliest occurrence
                            // decides.
                            Collections.sort(vocabularies, (vocabulary1, vocabulary2) -> {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{srt, vocabulary1, vocabulary2}, null, changeQuickRedirect, true, 3937, new Class[]{Srt.class, Vocabulary.class, Vocabulary.class}, Integer.TYPE);
                                if (result.isSupported)
                                    return ((Integer) result.result).intValue();
                                return srt.id.toLowerCase().indexOf(vocabulary1.getWord().toLowerCase())
                                        - srt.id.toLowerCase().indexOf(vocabulary2.getWord().toLowerCase());
                            });
                            srt.vocabularies = vocabularies;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 3935, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                            return;
                        loadingState.setValue(LoadingState.ERROR);
                        FZLogger.error(FZLogger.scope(TAG), Log.getStackTraceString(e));
                    }
                });
    }

    /**
     * Whole-word test that ignores case. The word is quoted, so regex characters in it match
     * literally, and \b bounds it on both sides: run matches "i run" but not "running".
     */
    private boolean isMatchWord(String srt, String word) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{srt, word}, this, changeQuickRedirect, false, 3925, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();
        return Pattern.compile("\\b" + Pattern.quote(word.toLowerCase()) + "\\b").matcher(srt.toLowerCase()).find();
    }

    /**
     * Reads SRT blocks separated by blank lines and appends one Srt per block to the given list. A
     * block's lines are joined with @ and split again, and a block needs at least three parts
     * (index line, timing line and text); shorter blocks are dropped. Any exception, such as a
     * malformed timing line, silently ends parsing and keeps the blocks already added.
     */
    private void parseSrt(BufferedReader br, List<Srt> mSrtList) {
        if (PatchProxy.proxy(new Object[]{br, mSrtList}, this, changeQuickRedirect, false, 3926, new Class[]{BufferedReader.class, List.class}, Void.TYPE).isSupported)
            return;
        if (br == null) {
            return;
        }
        StringBuilder srtStringBuild = new StringBuilder();
        String readLine;
        try {
            while (true) {
                readLine = br.readLine();
                // At end of input, a non-empty buffer is handled as if a blank line followed, so
                // the last block is kept even without a trailing blank line. The next read then
                // returns null with an empty buffer and the method returns.
                if (readLine == null) {
                    if (srtStringBuild.length() == 0) {
                        return;
                    } else {
                        readLine = "";
                    }
                }
                if (!readLine.equals("")) {
                    srtStringBuild.append(readLine).append("@");
                    continue;
                }
                String[] mSrt = srtStringBuild.toString().split("@");
                if (mSrt.length < 3) {
                    srtStringBuild.delete(0, srtStringBuild.length());
                    continue;
                }
                // Spaces are removed so that fixed offsets fit hh:mm:ss,mmm-->hh:mm:ss,mmm. For
                // 00:01:02,345-->00:01:05,678, start is (0*3600+1*60+2)*1000+345 = 62345 ms and
                // end is 65678 ms.
                String timeString = mSrt[1].trim().replace(" ", "");
                Srt srt = new Srt();
                int startTime = (Integer.parseInt(timeString.substring(0, 2)) * 60 * 60 + Integer.parseInt(timeString.substring(3, 5)) * 60 + Integer.parseInt(timeString.substring(6, 8))) * 1000
                        + Integer.parseInt(timeString.substring(9, 12));
                int endTime = (Integer.parseInt(timeString.substring(15, 17)) * 60 * 60 + Integer.parseInt(timeString.substring(18, 20)) * 60 + Integer.parseInt(timeString.substring(21, 23))) * 1000
                        + Integer.parseInt(timeString.substring(24, 27));
                String bodyStr = "";// 最终 srt
                // Text lines are joined with \r\n, and dropping the last character removes the
                // final \n. The remaining \r characters are stripped below, leaving lines
                // separated by \n with runs of spaces collapsed to one.
                for (int i = 2; i < mSrt.length; i++) {
                    bodyStr = bodyStr + mSrt[i].trim() + "\r\n";
                }

                if (bodyStr.length() > 0) {
                    bodyStr = bodyStr.substring(0, bodyStr.length() - 1);
                }
                srt.startTime = startTime;
                srt.endTime = endTime;
                srt.audioPath = new String(bodyStr.getBytes(), "UTF-8").replaceAll("\r", "").replaceAll(" +", " ");

                // The first text line becomes id and the second becomes text, or empty if there is
                // none; any further lines remain only in audioPath.
                String[] values = srt.audioPath.split("\n");
                if (values.length >= 1) {
                    srt.id = values[0];
                }
                if (values.length >= 2) {
                    srt.text = values[1];
                } else {
                    srt.text = "";
                }

                mSrtList.add(srt);
                srtStringBuild.delete(0, srtStringBuild.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the video before downloadSrt reads its paths. The download source is getSubtitleEn,
     * and downloadSrt saves it at the local path from getSubtitleZh.
     */
    public void fetchData(VideoData videoData) {
        if (PatchProxy.proxy(new Object[]{videoData}, this, changeQuickRedirect, false, 3922, new Class[]{VideoData.class}, Void.TYPE).isSupported)
            return;
        mVideoData = videoData;
        loadingState.setValue(LoadingState.LOADING);
        downloadSrt(mVideoData.getSubtitleEn());
    }

    public void fetchWordCapsule(final Vocabulary vocabulary) {
        if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 3927, new Class[]{Vocabulary.class}, Void.TYPE).isSupported)
            return;
        // For a mixture id of "0", nothing is requested and loadingState is left unchanged.
        if ("0".equals(vocabulary.getMixtureId())) {
            return;
        }
        loadingState.setValue(LoadingState.MODAL_LOADING);
        mRepository.getWordCapsule(vocabulary.getMixtureId())
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<WordCapsuleEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 3938, new Class[]{Disposable.class}, Void.TYPE).isSupported)
                            return;
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<WordCapsuleEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3939, new Class[]{Response.class}, Void.TYPE).isSupported)
                            return;
                        // The fetched video URL is also copied onto the caller's Vocabulary, which
                        // fromWordEntity creates with a null video.
                        Vocabulary v = Vocabulary.fromWordCapsule(response.data);
                        vocabulary.setVideo(v.getVideo());
                        wordCapsule.setValue(v);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3940, new Class[]{Throwable.class}, Void.TYPE).isSupported)
                            return;
                        // Only the modal is dismissed: loadingState goes to MODAL_DISMISS, not
                        // ERROR.
                        super.onError(t);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    /**
     * Null before the first successful parse.
     */
    public List<Srt> getSrtList() {
        return mSrtList;
    }
}
