/*
 * ViewModel that loads topics from the repository and publishes them as LiveData for
 * TopicActivity. fetchData runs the request on the IO scheduler, switches to the main scheduler,
 * wraps every title in hash signs and then sets the list. The subscription goes into the base
 * class's CompositeDisposable, so clearing the ViewModel cancels a pending request.
 */
package com.fz.module.dub.busines.topic;

import androidx.lifecycle.MutableLiveData;

import com.fz.module.dub.common.BaseViewModel;
import com.fz.module.dub.common.schedulers.BaseSchedulerProvider;
import com.fz.module.dub.data.Response;
import com.fz.module.dub.data.ResponseObserver;
import com.fz.module.dub.data.source.DubRepository;
import com.fz.module.dub.works.data.WorkTopEntity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class TopicViewModel extends BaseViewModel {

    public final MutableLiveData<List<WorkTopEntity.TopicEntity>> data = new MutableLiveData<>();

    public TopicViewModel(DubRepository dubRepository, BaseSchedulerProvider schedulerProvider) {
        super(dubRepository, schedulerProvider);
    }

    public void fetchData() {

        // Delivery must be on the main scheduler because setValue is only allowed on the main
        // thread.
        mDubRepository.getTopics(100)
                .subscribeOn(mSchedulerProvider.ioScheduler())
                .observeOn(mSchedulerProvider.mainScheduler())
                .subscribe(new ResponseObserver<Response<List<WorkTopEntity.TopicEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registering here lets onCleared dispose the request if the screen goes
                        // away first.
                        mCompositeDisposable.add(disposable);
                    }

                    @Override
                    public void handleResponse(Response<List<WorkTopEntity.TopicEntity>> response) {
                        // Show each title as a hashtag
                        if (response.data.size() > 0) {
                            for (WorkTopEntity.TopicEntity topicEntity : response.data) {
                                // The entities are changed in place; a title "Tea" becomes
                                // "#Tea#".
                                topicEntity.title = "#" + topicEntity.title + "#";
                            }
                        }
                        // An empty list is still published, so observers receive it too.
                        data.setValue(response.data);
                    }
                });
    }
}
