/*
 * Loads a group's details, its member list and the outcome of joining it, and publishes each to
 * observers through its own LiveData. fetchGroupDetail starts fetchMemberList only when the detail
 * response does not carry one fixed message text. joinGroup first gets the user's task status,
 * using the cached taskStatusEntity when present, and sends the join request only if the community
 * level is at least 1. Every request is added to mSubscriptions, and onCleared unsubscribes them
 * all, so no callback posts after the ViewModel is cleared.
 */
package com.prilavex.peiyin.group;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.prilavex.peiyin.im.view.imgroup.GroupImConversation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import refactor.business.data.FZResponseFactory;
import refactor.business.group.model.FZGroupModel;
import refactor.business.sign.main.data.TaskNetEntity;
import refactor.common.base.FZBaseModel;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GroupSimpleDetailViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Source of the group info and member list observables used by the two fetch methods.
     */
    private FZGroupModel groupModel = new FZGroupModel();
    /**
     * Collects every request this ViewModel starts so onCleared can cancel them together.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Failures are posted as responses from FZResponseFactory.createFailResponse, so observers get
     * the same value type for success and failure.
     */
    protected MutableLiveData<FZResponse<GroupImConversation>> groupDetailLiveData = new
            MutableLiveData<>();
    protected MutableLiveData<FZResponse<ArrayList<GroupMember>>> memberListLiveData =
            new MutableLiveData<>();
    protected MutableLiveData<FZResponse> joinGorupLiveData = new MutableLiveData<>();
    /**
     * Set each time checkJoinLevel runs; once it is non-null, later joinGroup calls skip the
     * network lookup and reuse it, including a level below 1.
     */
    protected TaskNetEntity.TaskEntity.TaskStatusEntity taskStatusEntity;

    public GroupSimpleDetailViewModel() {
    }

    public void fetchGroupDetail(final String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 24164, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // In this subscriber, showToast is treated as the failure path with only a message, and
        // showMiniToastDialog as the path that carries a response.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(groupModel.getGroupInfo(groupId), new
                FZNetBaseSubscriber<FZResponse<GroupImConversation>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24168,
                        new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                // The superclass handling runs first, and then observers get a fail response with
                // the same message.
                groupDetailLiveData.setValue(FZResponseFactory.createFailResponse(msg));
            }

            @Override
            public void showMiniToastDialog(FZResponse<GroupImConversation> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                        24167, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // This fixed message text is posted as a new fail response holding only that text,
                // and no member request is made. Because equals is called on the literal, a null
                // msg safely falls through to the normal path.
                if ("\u5c0f\u7ec4\u4e0d\u5b58\u5728\u6216\u5df2\u7981\u7528".equals(response.msg)) {
                    groupDetailLiveData.setValue(FZResponseFactory.createFailResponse(
                            "\u5c0f\u7ec4\u4e0d\u5b58\u5728\u6216\u5df2\u7981\u7528"));
                    return;
                }
                // The member request starts only for a group that passed the check above; the
                // details are then posted as received.
                fetchMemberList(groupId);
                groupDetailLiveData.setValue(response);
            }
        }));
    }

    public void fetchMemberList(String groupId) {
        if (PatchProxy.proxy(new Object[]{groupId}, this, changeQuickRedirect, false, 24165, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(groupModel.getGroupMembers(groupId), new
                FZNetBaseSubscriber<FZResponse<ArrayList<GroupMember>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showToast(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24170,
                        new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showToast(msg);
                // A member list failure is posted as a fail response, so observers can tell it
                // apart from an empty list.
                memberListLiveData.setValue(FZResponseFactory.createFailResponse(msg));
            }

            @Override
            public void showMiniToastDialog(FZResponse<ArrayList<GroupMember>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                        24169, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.showMiniToastDialog(response);
                // The response is posted unchanged, without checking its contents.
                memberListLiveData.setValue(response);
            }
        }));
    }

    public void joinGroup() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24166, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>> shengjiObbservable =
                new FZBaseModel().getTaskStatus();
        // With a cached status, the chain starts from an immediate success response wrapping it;
        // otherwise it starts from the network lookup.
        Observable<FZResponse<TaskNetEntity.TaskEntity.TaskStatusEntity>>
                taskEntityObservable = (taskStatusEntity != null) ?
                Observable.just(FZResponseFactory.createSucResponse(taskStatusEntity)) :
                shengjiObbservable;
        // flatMap turns the status response into either the join request or an immediate fail
        // response, so the observer below sees a single FZResponse either way.
        Subscription subscription = taskEntityObservable.flatMap(new Func1<FZResponse<TaskNetEntity
                .TaskEntity.TaskStatusEntity>, Observable<FZResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Observable<FZResponse> checkJoinLevel(FZResponse<TaskNetEntity
                    .TaskEntity.TaskStatusEntity> entity) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this,
                        changeQuickRedirect, false, 24174, new Class[]{FZResponse.class},
                        Observable.class);
                if (result.isSupported) {
                    return (Observable) result.result;
                }
                // The status is cached before the level check, so it is stored whether or not
                // joining is allowed.
                taskStatusEntity = entity.data;
                // joining needs a community level of at least 1
                if (taskStatusEntity.getCommunity_level() < 1) {
                    // Example: a community level of 0 gives a fail response with an empty message,
                    // and the join API is never called.
                    return Observable.just(FZResponseFactory.createFailResponse(""));
                }
                return FZNetManager.getInstance().getRequestApi().joinGroup();
            }

            @Override
            public Observable<FZResponse> call(FZResponse<TaskNetEntity.TaskEntity
                    .TaskStatusEntity>
                                                       taskStatusEntityFZResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{taskStatusEntityFZResponse},
                        this, changeQuickRedirect, false, 24175, new Class[]{Object.class}, Object
                        .class);
                if (result.isSupported) {
                    return (Observable<FZResponse>) result.result;
                }
                // Delegates to checkJoinLevel, which does the caching and the level check.
                return checkJoinLevel(taskStatusEntityFZResponse);
            }


        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FZResponse>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public void postResult(final FZResponse response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                        24172, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // setValue must run on the main thread; observeOn(AndroidSchedulers.mainThread())
                // above delivers onNext and onError there.
                joinGorupLiveData.setValue(response);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 24171, new
                        Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Errors from the status lookup or the join request end up here as a fail
                // response; the message may be null if the throwable has none.
                joinGorupLiveData.setValue(FZResponseFactory.createFailResponse(e.getMessage()));
            }

            @Override
            public void onNext(final FZResponse response1) {
                if (PatchProxy.proxy(new Object[]{response1}, this, changeQuickRedirect, false,
                        24173, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                postResult(response1);
            }


        });
        // Registering the subscription lets onCleared cancel a join that is still in flight.
        mSubscriptions.add(subscription);
    }

    @Override
    public void onCleared() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24163, new Class[0],
                Void.TYPE).isSupported) {
            return;

        }
        // After unsubscribe, a CompositeSubscription also unsubscribes anything added later, so a
        // fetch started after clearing sends no result.
        mSubscriptions.unsubscribe();
        super.onCleared();
    }
}
