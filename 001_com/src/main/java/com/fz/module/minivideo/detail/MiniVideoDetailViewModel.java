package com.fz.module.minivideo.detail;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.common.data.Response;
import com.fz.module.common.data.ResponseObserver;
import com.fz.module.common.schedulers.BaseSchedulerProvider;
import com.fz.module.minivideo.common.BaseViewModel;
import com.fz.module.minivideo.data.entity.MiniVideoDetailEntity;
import com.fz.module.minivideo.data.source.MiniVideoRepository;

import io.reactivex.disposables.Disposable;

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

    /** Sends the like of the video to the server. */
    public void praise(String id) {
        mRepository.supportVideo(id, false)
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccessResponse(Response response) {
                    }
                });
    }
}
