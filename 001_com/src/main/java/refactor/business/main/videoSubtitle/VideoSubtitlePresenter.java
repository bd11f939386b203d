/*
 * Runs a paged search of video subtitles for one word, and fetches, caches and parses .srt
 * subtitle files. setWord or searchWord fixes the word. search then requests an optional header,
 * only for words made of ASCII letters, and one page of results. It stamps each result with the
 * word, records a tracking event and passes the page to the inherited list success handler.
 * downloadSrt chains a cache check, an optional download and loadSrt, which reads the file through
 * parseSrt with up to three charsets, and reports the parsed entries to a listener. Most methods
 * first ask PatchProxy for a replacement and skip their own body when one is supported.
 */
package refactor.business.main.videoSubtitle;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import refactor.business.FZAppConstants;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.main.model.FZMainModel;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZStringUtils;
import refactor.service.file.FZFileManager;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class VideoSubtitlePresenter extends FZListDataPresenter<VideoSubtitleContract.View, FZMainModel, VideoSubtitle> implements
        VideoSubtitleContract.Presenter {
    /**
     * Passed to each PatchProxy.proxy call in this class; when the returned result reports
     * isSupported, the method returns that result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Current search term; while it is null, search shows the empty view and requests nothing. It
     * is also copied into each result's matchWord.
     */
    private String word;
    /**
     * Cache folder for subtitle files; downloadSrt makes sure it exists and stores each file here
     * as srtName + ".srt".
     */
    private String srtDir = FZAppConstants.ROOT_DIR + "srt/";
    /**
     * Supplied from outside through setTrackParams; search writes "is_result" into this map on
     * each response, so it must be set before a response arrives.
     */
    private Map<String, Object> trackParams;

    public VideoSubtitlePresenter(VideoSubtitleContract.View view, FZMainModel localDataModel) {
        super(view, localDataModel);
    }

    /**
     * Requests the header for the current word only when isEnglishWord passes; the subscription
     * joins the shared subscriptions like the list request.
     */
    private void loadHead() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38871, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isEnglishWord()) {
            subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVideoSubtitleHead(word), new FZNetBaseSubscriber<FZResponse<VideoSubtitleHead>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void showToast(String errorMsg) {
                    if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 38885, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showToast(errorMsg);
                }

                @Override
                public void showMiniToastDialog(FZResponse<VideoSubtitleHead> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38884, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.showMiniToastDialog(response);
                    VideoSubtitleHead video = response.data;
                    // The header is shown only when data is present and carries a non-empty word;
                    // otherwise the view is left as it was.
                    if (video != null && !FZUtils.isNullOrEmpty(video.getWord())) {
                        VideoSubtitlePresenter.this.view.setHeadData(video);
                    }
                }
            }));
        }
    }

    /**
     * Whole-string match of one or more ASCII letters: "apple" is true, while "ice cream", "café"
     * and "" are false. word must be non-null here, and search checks that before calling
     * loadHead.
     */
    public boolean isEnglishWord() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38872, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return word.matches("[a-zA-Z]+");
    }

    /**
     * Only stores the word; unlike searchWord, it starts no request.
     */
    public void setWord(String word2) {
        this.word = word2;
    }

    /**
     * Paging loads go through the same search path, using the inherited start and rows.
     */
    @Override
    public void loadData() {
        search();
    }

    /**
     * Sets the word, then hands off to the inherited refresh() to reload the list for it.
     */
    @Override
    public void searchWord(String word2) {
        if (!PatchProxy.proxy(new Object[]{word2}, this, changeQuickRedirect, false, 38867, new Class[]{String.class}, Void.TYPE).isSupported) {
            setWord(word2);
            refresh();
        }
    }

    /**
     * Issues the header request and the list request for one page (inherited start offset, rows
     * page size) without waiting on each other, so the header may arrive after the list.
     */
    @Override
    public void search() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38866, new Class[0], Void.TYPE).isSupported) {
            if (word != null) {
                loadHead();
                subscriptions.add(FZNetBaseSubscription.subscribe(model.fetchVideoSubtitles(word, start, rows), new FZNetBaseSubscriber<FZResponse<List<VideoSubtitle>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void showToast(String errorMsg) {
                        if (PatchProxy.proxy(new Object[]{errorMsg}, this, changeQuickRedirect, false, 38881, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On a failed request the message is shown and the view switches to its
                        // error state.
                        super.showToast(errorMsg);
                        VideoSubtitlePresenter.this.view.showError();
                    }

                    @Override
                    public void showMiniToastDialog(FZResponse<List<VideoSubtitle>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 38880, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.showMiniToastDialog(response);
                        List<VideoSubtitle> list = response.data;
                        if (!FZUtils.isEmpty(list)) {
                            // Each result remembers the word so the row view can highlight it.
                            for (VideoSubtitle videoSubtitle : list) {
                                videoSubtitle.matchWord = VideoSubtitlePresenter.this.word;
                            }
                            // "is_result" records whether this page had any results; an empty page
                            // records false.
                            VideoSubtitlePresenter.this.trackParams.put("is_result", true);
                        } else {
                            VideoSubtitlePresenter.this.trackParams.put("is_result", false);
                        }
                        FZSensorsTrack.trackEventMap("search", VideoSubtitlePresenter.this.trackParams);
                        // Passes the page, empty or not, to the inherited success handler so the
                        // list can update.
                        VideoSubtitlePresenter.this.success(response.data);
                    }
                }));
            } else {
                // With no word there is nothing to search, so the empty state is shown.
                view.showEmpty();
            }
        }
    }

    /**
     * Resolves a subtitle file to parsed entries and hands them to onDownloadListener; nothing
     * happens when the cache folder cannot be ensured. Example: srtName "s1" maps to srtDir +
     * "s1.srt". If that file exists and parses, no download happens. If it is missing or parses to
     * nothing, cover is downloaded into that path and parsed again.
     */
    @Override
    public void downloadSrt(String srtName, String cover, VideoSubtitleContract.OnDownloadListener onDownloadListener) {
        if (!PatchProxy.proxy(new Object[]{srtName, cover, onDownloadListener}, this, changeQuickRedirect, false, 38868, new Class[]{String.class, String.class, VideoSubtitleContract.OnDownloadListener.class}, Void.TYPE).isSupported && FZFileManager.ensureDirectory(srtDir)) {
            FZNetManager tasksManager = FZNetManager.getInstance();
            final String srtPath = srtDir + srtName + ".srt";
            // Use the cached srt file if it parses, otherwise download it first
            subscriptions.add(FZNetBaseSubscription.subscribe(Observable.just(Boolean.valueOf(FZFileManager.fileExists(srtPath))).flatMap(new Func1<Boolean, Observable<List<FZSrt>>>() {
                @Override
                public Observable<List<FZSrt>> call(Boolean exist) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srtPath, exist}, VideoSubtitlePresenter.this, changeQuickRedirect, false, 38877, new Class[]{String.class, Boolean.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // A missing file becomes an empty list, which the next stage treats the same
                    // as an unparsable file.
                    return exist.booleanValue() ? VideoSubtitlePresenter.this.loadSrt(srtPath) : Observable.just(new ArrayList());
                }
            }).flatMap(new Func1<List<FZSrt>, Observable<List<FZSrt>>>() {
                @Override
                public Observable<List<FZSrt>> call(final List<FZSrt> list) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tasksManager, cover, srtPath, list}, VideoSubtitlePresenter.this, changeQuickRedirect, false, 38875, new Class[]{FZNetManager.class, String.class, String.class, List.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // An empty list starts the download and the reparse, while a non-empty list is
                    // passed straight through.
                    if (FZUtils.isEmpty(list)) {
                        // last() waits for the final progress value, so the file is parsed only
                        // once the download has finished.
                        return tasksManager.downloadFile(cover, srtPath).last().flatMap(new Func1<Float, Observable<List<FZSrt>>>() {
                            @Override
                            public Observable<List<FZSrt>> call(Float progress) {
                                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srtPath, progress}, VideoSubtitlePresenter.this, changeQuickRedirect, false, 38876, new Class[]{String.class, Float.class}, Observable.class);
                                if (proxy.isSupported) {
                                    return (Observable) proxy.result;
                                }
                                FZLogger.log(FZLogger.makeTag(VideoSubtitlePresenter.this.TAG), "srt download " + progress);
                                // The reparsed list is passed on even if it is still empty; no
                                // second download is tried.
                                return VideoSubtitlePresenter.this.loadSrt(srtPath);
                            }
                        });
                    }
                    return Observable.just(list);
                }
            }).flatMap(new Func1<List<FZSrt>, Observable<Object>>() {
                @Override
                public Observable<Object> call(final List<FZSrt> list) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{onDownloadListener, list}, null, changeQuickRedirect, true, 38873, new Class[]{VideoSubtitleContract.OnDownloadListener.class, List.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // Calls onSuccess with the list, which may be empty, then completes without
                    // emitting; a null listener just completes. An error earlier in the chain
                    // skips this stage, so the listener is not called.
                    return Observable.create(new Observable.OnSubscribe<Object>() {
                        @Override
                        public void call(Subscriber<? super Object> subscriber) {
                            if (!PatchProxy.proxy(new Object[]{onDownloadListener, list, subscriber}, null, changeQuickRedirect, true, 38874, new Class[]{VideoSubtitleContract.OnDownloadListener.class, List.class, Subscriber.class}, Void.TYPE).isSupported) {
                                if (onDownloadListener != null) {
                                    onDownloadListener.onSuccess(list);
                                }
                                subscriber.onCompleted();
                            }
                        }
                    });
                }
            }), new FZDefaultSubscriber()));
        }
    }

    /**
     * Builds an Observable that parses srtPath each time it is subscribed, emitting one list and
     * completing, or ending with onError.
     */
    public Observable<List<FZSrt>> loadSrt(final String srtPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srtPath}, this, changeQuickRedirect, false, 38869, new Class[]{String.class}, Observable.class);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.create(new Observable.OnSubscribe<List<FZSrt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(Subscriber<? super List<FZSrt>> subscriber) {
                if (!PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 38882, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    // One list collects entries across all charset attempts. A later charset is
                    // tried only while the list is still empty, so entries are never doubled.
                    List<FZSrt> srtList = new ArrayList<>();
                    // An empty path ends the stream with onError and nothing is read.
                    if (FZStringUtils.isEmpty(srtPath)) {
                        subscriber.onError(new Throwable("srtPath is empty"));
                        return;
                    }
                    try {
                        // Try UTF-8 first, then fall back to other encodings when nothing was parsed
                        BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));
                        VideoSubtitlePresenter.this.parseSrt(br, srtList);
                        // Only a completely empty result moves on to the next charset; a file that
                        // yields some entries under UTF-8 and then stops is kept as it is.
                        if (srtList.size() == 0) {
                            br.close();
                            br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                            VideoSubtitlePresenter.this.parseSrt(br, srtList);
                            if (srtList.size() == 0) {
                                br.close();
                                br = new BufferedReader(new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                                VideoSubtitlePresenter.this.parseSrt(br, srtList);
                            }
                        }
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An IOException ends the stream with onError only.
                        subscriber.onError(e);
                        return;
                    }
                    // A readable file with no valid blocks still emits an empty list, which
                    // downloadSrt takes as a reason to download.
                    subscriber.onNext(srtList);
                    subscriber.onCompleted();
                }
            }
        });
    }

    // Each srt block is: index line, time line, then one or more text lines, ended by an empty line
    private void parseSrt(BufferedReader br, List<FZSrt> srts) {
        // Fills srts from br; a null reader adds nothing. Lines are buffered into sb, each
        // followed by "@", until a blank line. The block is then split on "@": part 0 is the
        // index, part 1 the time line and the rest the text, so an "@" inside the text splits that
        // line in two.
        if (!PatchProxy.proxy(new Object[]{br, srts}, this, changeQuickRedirect, false, 38870, new Class[]{BufferedReader.class, List.class}, Void.TYPE).isSupported && br != null) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                try {
                    String line = br.readLine();
                    // At end of file a non-empty buffer is flushed as if a blank line had been
                    // read; the next read returns null again with an empty buffer, and the method
                    // returns.
                    if (line == null) {
                        if (sb.length() == 0) {
                            return;
                        }
                        line = "";
                    }
                    if (line.equals("")) {
                        String[] lines = sb.toString().split("@");
                        // Blocks with fewer than three parts are dropped, as are repeated blank
                        // lines, which only clear an empty buffer.
                        if (lines.length < 3) {
                            sb.delete(0, sb.length());
                        } else {
                            FZSrt srt = new FZSrt();
                            String timeLine = lines[1].trim().replace(" ", "");
                            // The fixed offsets expect the spaceless form
                            // "HH:MM:SS,mmm-->HH:MM:SS,mmm". Example: "00:01:02,500 -->
                            // 00:01:05,000" gives begin 0 + 60000 + 2000 + 500 = 62500 ms and end
                            // 65000 ms, so timeLen is 2500.
                            int begin_time = (Integer.parseInt(timeLine.substring(0, 2)) * 3600 * 1000) + (Integer.parseInt(timeLine.substring(3, 5)) * 60 * 1000) + (Integer.parseInt(timeLine.substring(6, 8)) * 1000) + Integer.parseInt(timeLine.substring(9, 12));
                            int end_time = (Integer.parseInt(timeLine.substring(15, 17)) * 3600 * 1000) + (Integer.parseInt(timeLine.substring(18, 20)) * 60 * 1000) + (Integer.parseInt(timeLine.substring(21, 23)) * 1000) + Integer.parseInt(timeLine.substring(24, 27));
                            String data = "";
                            for (int i = 2; i < lines.length; i++) {
                                // Each text line is trimmed and the lines are rejoined with
                                // "\r\n".
                                data = data + lines[i].trim() + "\r\n";
                            }
                            if (data.length() > 0) {
                                // Cuts the final "\r\n".
                                data = data.substring(0, data.length() - 2);
                            }
                            srt.beginTime = begin_time;
                            srt.endTime = end_time;
                            srt.timeLen = end_time - begin_time;
                            srt.srtBody = new String(data.getBytes(), "UTF-8");
                            srts.add(srt);
                            sb.delete(0, sb.length());
                        }
                    } else {
                        sb.append(line);
                        sb.append("@");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Stores the map as given; search later adds "is_result" to it and sends it with each "search"
     * event.
     */
    public void setTrackParams(Map<String, Object> params) {
        this.trackParams = params;
    }
}
