/*
 * Loads a course's detail for the teaching-video screen and publishes it, with parsed subtitle
 * cues, through LiveData fields that the view observes. fetchDetail runs a chain on the io
 * scheduler: it makes sure an open-VIP ad is at hand, then fetches the course detail, and for
 * album courses also the album binding. Back on the main scheduler, it either reparses a subtitle
 * file downloaded earlier or first downloads subtitle_en to mSrtPath; both routes end in
 * handleSrt, which parses the cues and sets detail. setSrtPath must be called before fetchDetail.
 * Free album claiming and word translation are separate calls, each reporting through its own
 * LiveData.
 */
package com.fz.module.dub.originalVideo.teach;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.common.BaseViewModel;
import com.fz.module.dub.common.DubException;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.entity.AlbumBindCourseEntity;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.OpenVipAdEntity;
import com.fz.module.dub.data.entity.TranslateWordEntity;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.originalVideo.vh.VideoVH;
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
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TeachVideoViewModel extends BaseViewModel {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call in this class; each anonymous
     * observer declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = TeachVideoViewModel.class.getSimpleName();

    /**
     * Set only by handleSrt, and only when at least one subtitle cue was parsed.
     */
    public final MutableLiveData<TeachVideoDetail> detail = new MutableLiveData<>();
    /**
     * Carries the LOADING, SHOW_CONTENT and ERROR states of fetchDetail, and the MODAL_LOADING and
     * MODAL_DISMISS states of freeReceiveAlbum.
     */
    public final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    /**
     * teachMode, teachLanguage and isPlaying start at FULL, ALL and false and are never written
     * elsewhere in this class.
     */
    public final MutableLiveData<TeachMode> teachMode = new MutableLiveData<>(TeachMode.FULL);
    public final MutableLiveData<TeachLanguage> teachLanguage = new MutableLiveData<>(TeachLanguage.ALL);
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    /**
     * Set only when a translation response carries data.
     */
    public final MutableLiveData<TranslateWordEntity> translateWord = new MutableLiveData<>();
    /**
     * Only ever set to true, after a successful free-album request; it is not reset here.
     */
    public final MutableLiveData<Boolean> isReceiveSuccess = new MutableLiveData<>();

    /**
     * Assigned in fetchDetail's third stage on the io thread, then read on the main thread by
     * handleResponse and by handleSrt's success path.
     */
    private CourseDetailEntity mCourseDetailEntity;
    /**
     * Filled only for album courses; for other courses it keeps its previous value, which is null
     * on a fresh instance.
     */
    private AlbumBindCourseEntity mAlbumBindCourseEntity;
    /**
     * Local subtitle file used both as the download target and as the parse source, so it must be
     * set before fetchDetail.
     */
    private String mSrtPath;
    /**
     * Once true, later fetchDetail calls reparse the existing file instead of downloading it
     * again.
     */
    private boolean mIsSrtDownloadSuccess;

    public TeachVideoViewModel(DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        super(dubRepository, schedulerProvider);
    }

    private void downloadSrt(String srtUrl) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body; every guard of this form below works the same way.
        if (PatchProxy.proxy(new Object[]{srtUrl}, this, changeQuickRedirect, false, 5418, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Removes any earlier file at the target path so that the download starts empty.
        FZUtils.deleteFile(mSrtPath);
        FileDownloader.getImpl().create(srtUrl)
                .setPath(mSrtPath)
                .setListener(new FileDownloadSampleListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        if (PatchProxy.proxy(new Object[]{task, e}, this, changeQuickRedirect, false, 5435, new Class[]{BaseDownloadTask.class, Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.error(task, e);
                        FZLogger.error(FZLogger.tag(TAG), "下载字幕失败" + Log.getStackTraceString(e));
                        // The flag stays false after a failed download, so the next fetchDetail
                        // tries the download again.
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 5434, new Class[]{BaseDownloadTask.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.completed(task);
                        FZLogger.info(FZLogger.tag(TAG), "下载字幕成功");
                        // The flag is set before parsing, so a later fetchDetail skips the
                        // download even if this parse finds no cues.
                        mIsSrtDownloadSuccess = true;
                        handleSrt();
                    }
                }).start();
    }

    private void handleSrt() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads and parses the file on the io scheduler and delivers the result on the main
        // scheduler, because LiveData.setValue must be called on the main thread.
        Single.create((SingleOnSubscribe<List<Srt>>) emitter -> {
            if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 5423, new Class[]{SingleEmitter.class}, Void.TYPE).isSupported) {
                return;
            }
            List<Srt> srtList = new ArrayList<>();
            try {
                BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mSrtPath)), "UTF-8"));
                parseSrt(br, srtList);

                // Falls back to another charset only when the previous pass produced no cues at
                // all: UTF-8 first, then Unicode, then ASCII. Each attempt opens the file again,
                // and the previous reader is closed first.
                if (srtList.size() == 0) {
                    br.close();
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mSrtPath)), "Unicode"));
                    parseSrt(br, srtList);
                    if (srtList.size() == 0) {
                        br.close();
                        br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(mSrtPath)), "ASCII"));
                        parseSrt(br, srtList);
                    }
                }
                br.close();
                // An empty list still counts as success here; the observer turns it into an error.
                emitter.onSuccess(srtList);
            } catch (IOException e) {
                emitter.onError(e);
                FZLogger.error(FZLogger.tag(TAG), "解析字幕失败");
            }
        }).subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new SingleObserver<List<Srt>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5436, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Registers the subscription in the shared mCompositeDisposable, as every
                        // observer in this class does.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<Srt> srtList) {
                        if (PatchProxy.proxy(new Object[]{srtList}, this, changeQuickRedirect, false, 5437, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (FZUtils.isNotEmpty(srtList)) {
                            // The content state is set before detail, and detail combines the
                            // course entity, the cues, the ad cached in the repository and the
                            // album binding.
                            loadingState.setValue(LoadingState.SHOW_CONTENT);
                            detail.setValue(TeachVideoDetail.create(mCourseDetailEntity, srtList, VideoVH.OpenVipAd.fromEntity(mDubRepository.getOpenVipAd()), mAlbumBindCourseEntity));
                        } else {
                            // An empty cue list goes through the same error path as a read failure
                            // and ends in the ERROR state.
                            onError(new DubException("解析字幕失败2"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5438, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.ERROR);
                        FZLogger.error(FZLogger.tag(TAG), Log.getStackTraceString(e));
                    }
                });
    }

    /**
     * Collects non-blank lines into sb joined by '@', and a blank line closes a block: arr[0] is
     * the index, arr[1] the timing line, arr[2] onward the text. Only startTime and endTime are
     * stored on each Srt. Any exception, such as a malformed timing line, ends parsing and keeps
     * the cues already added, which also stops handleSrt from trying another charset.
     */
    private void parseSrt(BufferedReader br, List<Srt> srtList) {
        if (PatchProxy.proxy(new Object[]{br, srtList}, this, changeQuickRedirect, false, 5420, new Class[]{BufferedReader.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (br == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            String txt;
            while (true) {
                txt = br.readLine();
                if (txt == null) {
                    // At end of input, a pending block is flushed by treating it as a blank line;
                    // the next readLine returns null again with sb now empty, and the loop ends.
                    if (sb.length() == 0) {
                        break;
                    } else {
                        txt = "";
                    }
                }
                if (txt.equals("")) {
                    String[] arr = sb.toString().split("@");
                    // Blocks with fewer than three parts are dropped. For example, an extra blank
                    // line leaves sb empty, the split yields one element, and nothing is added.
                    if (arr.length < 3) {
                        sb.delete(0, sb.length());
                        continue;
                    }
                    Srt srt = new Srt();
                    // With spaces removed, a timing line such as 00:01:02,345 --> 00:01:05,678
                    // becomes 00:01:02,345-->00:01:05,678. Offsets 0-2, 3-5, 6-8 and 9-12 give
                    // hours, minutes, seconds and milliseconds, and the end time starts after the
                    // arrow at offset 15. For this example, startTime = 60000 + 2000 + 345 = 62345
                    // ms and endTime = 65678 ms.
                    String str1 = arr[1].trim().replace(" ", "");
                    int startTime = Integer.parseInt(str1.substring(0, 2)) * 3600 * 1000 + Integer.parseInt(str1.substring(3, 5)) * 60 * 1000 + Integer.parseInt(str1.substring(6, 8)) * 1000 + Integer.parseInt(str1.substring(9, 12));
                    int endTime = Integer.parseInt(str1.substring(15, 17)) * 3600 * 1000 + Integer.parseInt(str1.substring(18, 20)) * 60 * 1000 + Integer.parseInt(str1.substring(21, 23)) * 1000 + Integer.parseInt(str1.substring(24, 27));
                    txt = "";
                    for (int i = 2; i < arr.length; i++) {
                        txt += arr[i].trim() + "\r\n";
                    }
                    if (txt.length() > 0) {
                        txt = txt.substring(0, txt.length() - 1);
                    }
                    srt.startTime = startTime;
                    srt.endTime = endTime;
                    new String(txt.getBytes(), "UTF-8");
                    srtList.add(srt);
                    sb.delete(0, sb.length());
                } else {
                    sb.append(txt); //item text line
                    sb.append("@");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears nothing before starting, so values from an earlier call, such as
     * mAlbumBindCourseEntity and the download flag, carry over.
     */
    public void fetchDetail(String courseId) {
        if (PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 5417, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        loadingState.setValue(LoadingState.LOADING);
        // Single.just evaluates its argument immediately, so the cached-ad check runs on the
        // calling thread when fetchDetail is called, not on the io scheduler.
        Single.just(mDubRepository.getOpenVipAd() != null)
                .<OpenVipAdEntity>flatMap(ifNeedRequest -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{ifNeedRequest}, this, changeQuickRedirect, false, 5426, new Class[]{Boolean.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource<OpenVipAdEntity>) result.result;
                    }
                    Single<OpenVipAdEntity> r;
                    // ifNeedRequest is true when an ad is already cached; in that case the cached
                    // ad is reused and no request is made.
                    if (ifNeedRequest) {
                        r = Single.just(mDubRepository.getOpenVipAd());
                    } else {
                        r = mDubRepository.getOpenVipAds()
                                .flatMap(response -> {
                                    PatchProxyResult innerResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5427, new Class[]{Response.class}, SingleSource.class);
                                    if (innerResult.isSupported) {
                                        return (SingleSource) innerResult.result;
                                    }
                                    // Only the first ad of the list is cached. An empty list
                                    // yields a blank entity that is not cached, so the next
                                    // fetchDetail requests the ads again.
                                    if (FZUtils.isNotEmpty(response.data)) {
                                        OpenVipAdEntity entity = response.data.get(0);
                                        mDubRepository.setOpenVipAd(entity);
                                        return Single.just(entity);
                                    } else {
                                        return Single.just(new OpenVipAdEntity());
                                    }
                                });
                    }
                    return r;
                })
                .<Response<CourseDetailEntity>>flatMap(openVipAdEntity -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, openVipAdEntity}, this, changeQuickRedirect, false, 5425, new Class[]{String.class, OpenVipAdEntity.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource<Response<CourseDetailEntity>>) result.result;
                    }
                    // The ad value is not used here; this stage only makes the course request wait
                    // until the ad step has finished.
                    return mDubRepository.getCourseDetail(courseId, "");
                })
                .<Response<CourseDetailEntity>>flatMap(response -> {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5424, new Class[]{Response.class}, SingleSource.class);
                    if (result.isSupported) {
                        return (SingleSource) result.result;
                    }
                    mCourseDetailEntity = response.data;
                    if (mCourseDetailEntity.isAlbum()) {
                        // A failed album-binding request is replaced by new Response<>(1), so the
                        // course detail still loads. map passes the original course response on,
                        // whatever binding data was stored.
                        return mDubRepository.getAlbumBindCourse(mCourseDetailEntity.album_id)
                                .onErrorReturnItem(new Response<>(1))
                                .map((Response<AlbumBindCourseEntity> response1) -> {
                                    mAlbumBindCourseEntity = response1.data;
                                    return response;
                                });
                    } else {
                        return Single.just(response);
                    }
                })
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<CourseDetailEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5431, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5433, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        loadingState.setValue(LoadingState.ERROR);
                    }

                    @Override
                    public void handleResponse(Response<CourseDetailEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5432, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // If the subtitle file was already downloaded by an earlier call, it is
                        // reparsed in place; otherwise subtitle_en is downloaded to mSrtPath, and
                        // parsing follows on completion.
                        if (mIsSrtDownloadSuccess) {
                            handleSrt();
                        } else {
                            downloadSrt(mCourseDetailEntity.subtitle_en);
                        }
                    }
                });
    }

    /**
     * 专辑免费领取
     */
    public void freeReceiveAlbum(String albumId) {
        if (PatchProxy.proxy(new Object[]{albumId}, this, changeQuickRedirect, false, 5422, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // MODAL_DISMISS is sent on success and on error alike, so the modal loading indicator
        // always closes; isReceiveSuccess is set to true only on success.
        loadingState.setValue(LoadingState.MODAL_LOADING);
        // queryResult is called with the album id, and handleResponse does not read the response
        // contents.
        mDubRepository.queryResult(albumId)
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5443, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void handleResponse(Response response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5444, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                        isReceiveSuccess.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5445, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        loadingState.setValue(LoadingState.MODAL_DISMISS);
                    }
                });
    }

    public CourseDetailEntity getCourseDetailEntity() {
        return mCourseDetailEntity;
    }

    public String getSrtPath() {
        return mSrtPath;
    }

    /**
     * Must be called before fetchDetail, since downloadSrt and handleSrt both use this path.
     */
    public void setSrtPath(String srtPath) {
        mSrtPath = srtPath;
    }

    public void translateWord(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5421, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String encodedWord = word;
        try {
            if (word != null) {
                // Escapes the word for a query string, so "ice cream" becomes ice+cream; a null
                // word skips encoding.
                encodedWord = URLEncoder.encode(word, "UTF-8");
            }
        } catch (UnsupportedEncodingException ignored) {
            // UTF-8 is always supported; keep the raw word otherwise
        }
        // The encoded word is appended as the word query parameter of the translation request.
        String url = "http://sdapi.dubapp.example/words/api?appid=APP_ID&word=" + encodedWord;
        mDubRepository.translateWord(url)
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<TranslateWordEntity>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 5440, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void handleResponse(Response<TranslateWordEntity> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5441, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (response.data != null) {
                            translateWord.setValue(response.data);
                        } else {
                            // A response without data is sent to this observer's own onError, so
                            // it takes the same route as a failed request.
                            onError(new DubException("无法翻译"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5442, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.onError(e);
                        // Every failure, including a response without data, passes the original
                        // unencoded word to youDaoTranslateWord.
                        youDaoTranslateWord(word);
                    }
                });
    }

    /**
     * Called only from translateWord's error handler, with the word as the caller passed it.
     */
    private void youDaoTranslateWord(String word) {
        // Fallback translation does nothing
    }
}
