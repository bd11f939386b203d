/*
 * Supplies the message screens with data as RxJava Observables from two sources: the request API
 * for remind messages, cooperation messages and string lists, and the local IM store for one
 * conversation or the conversation list. The network methods return the request API's observables
 * unchanged. The two IM methods wrap ImManager's callback interface in Observable.create, so each
 * subscription starts its own local lookup and the callback's outcome becomes emissions. Each
 * method and callback body first asks PatchProxy whether a replacement is registered and, if so,
 * returns or stops with that result instead of running its own code.
 */
package refactor.business.message.model;

import android.text.TextUtils;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import refactor.business.message.model.bean.CooperationMsgEntity;
import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZRequestApi;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;

public class FZMessageModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken once in the constructor from the shared FZNetManager, so every fetch on this model
     * goes through the same request API instance.
     */
    private FZRequestApi requestApi;

    public FZMessageModel() {
        requestApi = FZNetManager.getInstance().getRequestApi();
    }

    public Observable<FZResponse<List<FZMessageRemindInfo>>> fetchRemindInfos(int type, int page, String pageSize) {
        // Primitive arguments are boxed because PatchProxy takes Object[]; when a replacement is
        // registered, isSupported is true and its Observable is returned without touching
        // requestApi.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(type), new Integer(page), pageSize}, this, changeQuickRedirect, false, 42141, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Returned as is: no schedulers or error handling are added here, so the caller chooses
        // threads and handles failures.
        return this.requestApi.messagesMsglist(type, page, pageSize);
    }

    /**
     * Nothing runs until subscription; each subscriber triggers its own local loadConversation
     * call, then gets the found conversation followed by completion, or onError on failure.
     */
    public Observable<ImConversation> loadConversation(final String conversationId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationId}, this, changeQuickRedirect, false, 42143, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.create(new Observable.OnSubscribe() {

            public static ChangeQuickRedirect changeQuickRedirect;

            // Entered through call(Object); conversationId comes from the enclosing method's final
            // parameter.
            public void subscribe(final Subscriber<? super ImConversation> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 42152, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                ImManager.getImLocal().loadConversation(conversationId, new ResultCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void emitConversation(ImConversation conversation) {
                        if (PatchProxy.proxy(new Object[]{conversation}, this, changeQuickRedirect, false, 42154, new Class[]{ImConversation.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        subscriber.onNext(conversation);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 42155, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The numeric code survives only as the Throwable's message text, e.g.
                        // code 2 arrives as a Throwable whose getMessage() is "2", so subscribers
                        // must parse it to recover the number.
                        subscriber.onError(new Throwable(String.valueOf(code)));
                    }

                    @Override
                    public void onSuccess(Object t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 42156, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The cast assumes the callback delivers an ImConversation; any other type
                        // throws ClassCastException inside the IM callback instead of reaching
                        // subscriber.onError.
                        emitConversation((ImConversation) t);
                    }
                });
            }

            // OnSubscribe's entry point: RxJava hands over the Subscriber as Object, and it is
            // forwarded to subscribe(), where the load starts.
            @Override
            public void call(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42153, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                subscribe((Subscriber) obj);
            }
        });
    }

    /**
     * Ends with onCompleted in every outcome of the IM callback, so subscribers never receive
     * onError from this stream.
     */
    public Observable<List<ImConversation>> loadConversations() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42142, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.create(new Observable.OnSubscribe() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void subscribe(final Subscriber<? super List<ImConversation>> subscriber) {
                if (PatchProxy.proxy(new Object[]{subscriber}, this, changeQuickRedirect, false, 42147, new Class[]{Subscriber.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The token is checked only when the result arrives, so the local load still runs
                // for a user without a token.
                ImManager.getImLocal().loadConversations(new ResultCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void emitList(List<ImConversation> list) {
                        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 42149, new Class[]{List.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Without an IM token, report an empty conversation list
                        if (TextUtils.isEmpty(FZLoginManager.getInstance().getUser().rong_token)) {
                            // A fresh empty list rather than null, so subscribers can tell the
                            // no-token case apart from the failure case.
                            subscriber.onNext(new ArrayList<ImConversation>());
                            subscriber.onCompleted();
                        } else {
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 42150, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On error, null is emitted and the stream completes; subscribers (the
                        // message centre) take a null list as "keep what is shown".
                        subscriber.onNext(null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onSuccess(Object t) {
                        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 42151, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Raw cast to List: element types are not checked, so wrong elements fail
                        // only when a subscriber reads them.
                        emitList((List) t);
                    }
                }, 1);
            }

            @Override
            public void call(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 42148, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                subscribe((Subscriber) obj);
            }
        });
    }

    public Observable<FZResponse<List<CooperationMsgEntity>>> fetchCooperationMsgs(int page, int size) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(page), new Integer(size)}, this, changeQuickRedirect, false, 42145, new Class[]{Integer.TYPE, Integer.TYPE}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.requestApi.messagesMsglistCooperate(page, size);
    }

    /**
     * api is forwarded unchanged; this model does no checking of it.
     */
    public Observable<FZResponse<List<String>>> fetchStringList(String api) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{api}, this, changeQuickRedirect, false, 42146, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return this.requestApi.getStringList(api);
    }
}
