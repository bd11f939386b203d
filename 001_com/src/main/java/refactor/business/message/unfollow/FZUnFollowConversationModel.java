/*
 * Supplies data for the unfollowed conversation screen. A fan and follow search goes straight to
 * the network api. Conversation loads from the local IM store are wrapped as rx Observables. Each
 * Observable calls the store only when subscribed, and it passes the store's callback results on
 * to the subscriber, so every subscription triggers a fresh load.
 */
package refactor.business.message.unfollow;

import android.text.TextUtils;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.common.base.FZBaseModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZUnFollowConversationModel extends FZBaseModel
                                         implements FZUnFollowConversationContract.Model {

    @Override
    public Observable<FZResponse<FZFansFollowWrapper>> searchFans(String keyWord) {
        // The first two arguments are sent as the strings "0" and "2147483647", the latter being
        // the value of Integer.MAX_VALUE.
        return api.searchFansFollow(String.valueOf(0), String.valueOf(Integer.MAX_VALUE), keyWord);
    }

    @Override
    public Observable<List<ImConversation>> loadConversations() {
        return Observable.create(new Observable.OnSubscribe<List<ImConversation>>() {
            @Override
            public void call(final Subscriber<? super List<ImConversation>> subscriber) {
                ImManager.getImLocal().loadConversations(new ResultCallback<List<ImConversation>>() {
                    @Override
                    public void onSuccess(List<ImConversation> responseData) {
                        // TextUtils.isEmpty is true for null or "". A user whose rong_token is
                        // empty therefore gets an empty list and completion, and the stored
                        // conversations are ignored.
                        if (TextUtils.isEmpty(FZLoginManager.getInstance().getUser().rong_token)) {
                            subscriber.onNext(new ArrayList<ImConversation>());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onNext(responseData);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // On a store error, subscribers get null as the list in onNext, so they
                        // have to handle a null value.
                        subscriber.onNext(null);
                    }
                }, 1);
            }
        });
    }

    @Override
    public Observable<ImConversation> loadConversation(final String id) {
        return Observable.create(new Observable.OnSubscribe<ImConversation>() {
            @Override
            public void call(final Subscriber<? super ImConversation> subscriber) {
                // Loads a single conversation by id. It emits the value and then completes.
                ImManager.getImLocal().loadConversation(id, new ResultCallback<ImConversation>() {
                    @Override
                    public void onSuccess(ImConversation responseData) {
                        subscriber.onNext(responseData);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errorCode) {
                        // The numeric error code becomes the Throwable message. For example, code
                        // 5 gives the message "5".
                        subscriber.onError(new Throwable(String.valueOf(errorCode)));
                    }
                });
            }
        });
    }
}
