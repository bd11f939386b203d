/*
 * Fetches a course's detail, downloads its English subtitle file into a fixed cache file, parses
 * it, and gives the view one row per subtitle, marking rows whose first line contains the keyword.
 * subscribe first resets the file, then chains getCourseDetail, downloadFile through flatMap,
 * last, and parsing through map. onCompleted builds the rows and calls showPreviewData, while
 * onError calls showLoading. Data passes between stages through the courseDetail and srtList
 * fields rather than through the stream values. The constructor registers the presenter with its
 * view before any subscribe.
 */
package refactor.business.classTask.preview;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Room.Srt;
import com.prilavex.peiyin.util.OtherUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import refactor.business.FZAppConstants;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.school.model.FZSchoolModel;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZDefaultSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func1;

public class VideoPreviewPresenter extends FZBasePresenter implements VideoPreviewContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the flatMap stage and read by the map stage and by onCompleted, which both run after
     * it.
     */
    private FZCourseDetail courseDetail;
    private String keyword;
    /**
     * Filled in place by OtherUtils.loadSrtFile during the map stage.
     */
    private List<Srt> srtList = new ArrayList();
    /**
     * One fixed path under the cache directory, so every instance reads and writes the same
     * preview.srt.
     */
    private final File srtFile;
    private VideoPreviewContract.View view;
    private String videoId;
    private FZSchoolModel schoolModel;

    /**
     * str is the video id passed to getCourseDetail; str2 is the keyword, and null turns off
     * marking.
     */
    public VideoPreviewPresenter(VideoPreviewContract.View videoPreviewContract$View, FZSchoolModel fZSchoolModel, String str, String str2) {
        this.view = videoPreviewContract$View;
        this.schoolModel = fZSchoolModel;
        this.videoId = str;
        this.keyword = str2;
        this.view.setPresenter(this);
        this.srtFile = new File(FZAppConstants.CACHE_DIR + "preview.srt");
    }

    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28779, new Class[0], Void.TYPE).isSupported) {
            super.subscribe();
            this.view.hideLoading();
            // Deleting first lets createNewFile start from an empty file, since it returns false
            // when the file already exists. Failures below are only logged, and the download still
            // runs.
            if (this.srtFile.exists()) {
                this.srtFile.delete();
            }
            FZUtils.isDirectory(this.srtFile.getParent());
            try {
                if (!this.srtFile.createNewFile()) {
                    FZLogger.log(FZLogger.createTag("VideoPreviewPresenter"), "preview.srt创建失败了");
                }
            } catch (IOException e) {
                FZLogger.log(FZLogger.createTag("VideoPreviewPresenter"), "preview.srt创建失败:" + e.getMessage());
            }
            subscriptions.add(FZNetBaseSubscription.subscribe(this.schoolModel.getCourseDetail(this.videoId).flatMap(new Func1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Observable<Float> downloadSrt(FZResponse<FZCourseDetail> fZResponse) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 28783, new Class[]{FZResponse.class}, Observable.class);
                    if (proxy.isSupported) {
                        return (Observable) proxy.result;
                    }
                    // Keeps the response data for the later stages, then downloads its subtitle_en
                    // address to the cache file; the download emits Float values.
                    VideoPreviewPresenter.this.courseDetail = fZResponse.data;
                    return FZNetManager.getInstance().downloadFile(VideoPreviewPresenter.this.courseDetail.subtitle_en, VideoPreviewPresenter.this.srtFile.getAbsolutePath());
                }

                @Override
                public Object call(Object obj) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28784, new Class[]{Object.class}, Object.class);
                    if (proxy.isSupported) {
                        return proxy.result;
                    }
                    return downloadSrt((FZResponse) obj);
                }
            }).last().map(new Func1() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Object call(Object obj) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 28782, new Class[]{Object.class}, Object.class);
                    if (proxy.isSupported) {
                        return proxy.result;
                    }
                    // The returned course detail becomes the onNext value, which the subscriber
                    // does not read; onCompleted uses the fields instead.
                    OtherUtils.loadSrtFile(VideoPreviewPresenter.this.srtFile.getAbsolutePath(), VideoPreviewPresenter.this.srtList);
                    return VideoPreviewPresenter.this.courseDetail;
                }
            }), new FZDefaultSubscriber<Float>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onCompleted() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28780, new Class[0], Void.TYPE).isSupported) {
                        super.onCompleted();
                        ArrayList arrayList = new ArrayList();
                        for (Srt srt : VideoPreviewPresenter.this.srtList) {
                            // Example: a body of "Hello\nBonjour" yields "Hello" and "Bonjour",
                            // while a body of "Hello" yields "Hello" and an empty second line.
                            String[] split = srt.getSrtBody().split("\n");
                            String str = split.length >= 1 ? split[0] : "";
                            String str2 = split.length >= 2 ? split[1] : "";
                            // The match ignores case and checks only the first line. With keyword
                            // "run", the line "I Run fast" gets the keyword passed, and any
                            // non-matching line gets an empty string.
                            if (VideoPreviewPresenter.this.keyword == null || !str.toLowerCase().contains(VideoPreviewPresenter.this.keyword.toLowerCase())) {
                                arrayList.add(new PreviewSrt(VideoPreviewPresenter.this.srtList.indexOf(srt) == 0, str, str2, "", srt.getBeginTime(), srt.getEndTime()));
                            } else {
                                arrayList.add(new PreviewSrt(VideoPreviewPresenter.this.srtList.indexOf(srt) == 0, str, str2, VideoPreviewPresenter.this.keyword, srt.getBeginTime(), srt.getEndTime()));
                            }
                        }
                        VideoPreviewPresenter.this.view.showPreviewData(VideoPreviewPresenter.this.courseDetail, arrayList);
                    }
                }

                public void onError(Throwable th) {
                    if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 28781, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        super.onError(th);
                        // On any failure the view shows the no-network pane.
                        VideoPreviewPresenter.this.view.showLoading();
                    }
                }
            }));
        }
    }
}
