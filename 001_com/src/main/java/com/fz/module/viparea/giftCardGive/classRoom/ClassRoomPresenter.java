package com.fz.module.viparea.giftCardGive.classRoom;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.ClassEntity;
import com.fz.module.viparea.data.javabean.ClassMemberEntity;
import com.fz.module.viparea.giftCardGive.GiveUserListener;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.fz.module.viparea.giftCardGive.base.BaseGiveUserPresenter;
import com.fz.module.viparea.giftCardGive.base.GiveUserContract;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Loads the members of the classes the current account teaches, as gift card recipients: a page
 * of classes (chat groups of type 1), then the members of each class of the page.
 */
public class ClassRoomPresenter extends BaseGiveUserPresenter {

    /** Uids already listed since the first page, so a student is not listed again on a later page. */
    private final Set<String> loadedUids = new HashSet<>();

    public ClassRoomPresenter(GiveUserContract.View view, GiveUserListener listener) {
        super(view, listener);
    }

    @Override
    public void loadData() {
        if (offset == 0) {
            loadedUids.clear();
        }
        netApi.getChatGroups("1", offset, pageSize)
                .flatMap(groups -> collectMembers(groups))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<List<ClassMemberEntity>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void handleSuccess(Response<List<ClassMemberEntity>> data) {
                        // A student in several classes is listed once.
                        Set<String> uids = loadedUids;
                        List<GiveUserVH.GiveUser> users = new ArrayList<>();
                        for (ClassMemberEntity member : data.data) {
                            if (uids.add(member.uid)) {
                                users.add(toUser(member));
                            }
                        }
                        onDataLoaded(users);
                    }
                });
    }

    /** The members of every class of the page in one response; a failed class list is passed on as it is. */
    private Single<Response<List<ClassMemberEntity>>> collectMembers(Response<List<ClassEntity>> groups) {
        Response<List<ClassMemberEntity>> members = new Response<>(groups.status);
        members.msg = groups.msg;
        members.data = new ArrayList<>();
        if (!groups.isResponseSuccess() || !FZUtils.isNotEmpty(groups.data)) {
            return Single.just(members);
        }
        return Observable.fromIterable(groups.data)
                .concatMapSingle(group -> netApi.getGroupMembers(group.id))
                .reduce(members, (all, classMembers) -> {
                    if (classMembers.isResponseSuccess() && classMembers.data != null) {
                        all.data.addAll(classMembers.data);
                    }
                    return all;
                });
    }
}
