package com.fz.module.minivideo.detail;

import androidx.core.util.Consumer;
import androidx.lifecycle.MutableLiveData;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.CollectResultEntity;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import refactor.common.utils.SrtHelper;

/**
 * State of one mini video page: the loaded detail, its current subtitle line and the loading /
 * playing flags the detail layout binds.
 */
public class MiniVideoDetailViewModel extends BaseViewModel {

    public final MutableLiveData<MiniVideoDetail> detail = new MutableLiveData<>();
    public final MutableLiveData<Srt> srt = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isFollowSpeak = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    private List<refactor.business.dub.dub.Srt> srtList = new ArrayList<>();

    public MiniVideoDetailViewModel(MiniVideoRepository repository, BaseSchedulerProvider schedulerProvider) {
        super(repository, schedulerProvider);
    }

    /** Loads the video's detail; uid is the current user's id. */
    public void loadDetail(String id, String uid) {
        isLoading.setValue(true);
        mRepository.getVideoDetail(id)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response<MiniVideoDetailEntity>>(true) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response<MiniVideoDetailEntity> response) {
                        isLoading.setValue(false);
                        detail.setValue(MiniVideoDetail.create(response.data, uid));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading.setValue(false);
                    }
                });
    }

    /** Sends the like of the video to the server, or withdraws it (cancel). */
    public void praise(String id, boolean cancel) {
        send(mRepository.supportVideo(id, cancel), response -> {
        });
    }

    /** Follows the video's author, or unfollows a followed one. */
    public void follow(MiniVideoDetail detail) {
        if (detail.isFollowed()) {
            send(mRepository.removeFans(detail.getUid()), response -> detail.setFollowed(false));
        } else {
            send(mRepository.addFans(detail.getUid()), response -> detail.setFollowed(true));
        }
    }

    /** Collects the video, or cancels the collection by its collect id. */
    public void collect(MiniVideoDetail detail) {
        if (detail.isCollected()) {
            send(mRepository.deleteCollect(detail.getCollectId()), response -> detail.setCollected(false));
        } else {
            send(mRepository.collectVideo(detail.getId()), (Response<CollectResultEntity> response) -> {
                detail.setCollectId(response.data.collect_id);
                detail.setCollected(true);
            });
        }
    }

    /** Makes the user's own video public when it is hidden, else private. */
    public void setOpen(MiniVideoDetail detail) {
        boolean open = detail.isHidden();
        send(mRepository.setVideoOpen(detail.getId(), open), response -> detail.setHidden(!open));
    }

    /** Counts a share of the video. */
    public void share(MiniVideoDetail detail) {
        send(mRepository.shareVideo(detail.getId()), response -> detail.setShareCount(detail.getShareCount() + 1));
    }

    private <T extends Response> void send(Single<T> request, Consumer<T> success) {
        request.subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(T response) {
                        success.accept(response);
                    }
                });
    }

    /** Downloads the video's subtitle file to path and reads its lines; showSrt then shows the line being played. */
    public void loadSrt(String url, String path) {
        FZUtils.deleteFile(path);
        FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadSampleListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                srtList = SrtHelper.loadSrt(path);
            }
        }).start();
    }

    /** Shows the subtitle line at the position (ms) of the video; none between lines. */
    public void showSrt(long position) {
        refactor.business.dub.dub.Srt line = null;
        for (refactor.business.dub.dub.Srt srtLine : srtList) {
            if (position >= srtLine.getStartTime() && position < srtLine.getEndTime()) {
                line = srtLine;
                break;
            }
        }
        Srt current = srt.getValue();
        if (line == null && current != null) {
            srt.setValue(null);
        } else if (line != null && (current == null || !line.getContent().equals(current.text))) {
            Srt shown = new Srt();
            shown.text = line.getContent();
            shown.translation = line.getTitle();
            srt.setValue(shown);
        }
    }
}
