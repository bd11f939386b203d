/*
 * Loads the current user's fans one page at a time as candidates to receive a gift card, and uses
 * the shared BaseGiveUserPresenter logic for paging and selection. The constructor runs the base
 * setup first and then injects mUserService through the router, and loadData needs that field to
 * supply the uid. loadData requests one page at the inherited offset and pageSize on an IO thread.
 * On the main thread it converts each GiveUserEntity with toUser and hands the resulting list to
 * onDataLoaded. Each subscription is added to the inherited disposables collection.
 */
package com.fz.module.viparea.giftCardGive.fans;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.data.javabean.FollowFansEntity;
import com.fz.module.viparea.data.javabean.GiveUserEntity;
import com.fz.module.viparea.giftCardGive.GiveUserListener;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.fz.module.viparea.giftCardGive.base.BaseGiveUserPresenter;
import com.fz.module.viparea.giftCardGive.base.GiveUserContract;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示我可以赠送的粉丝列表
 */
public class FansListPresenter extends BaseGiveUserPresenter {

    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public FansListPresenter(GiveUserContract.View view, GiveUserListener giveUserListener) {
        super(view, giveUserListener);
        // Injection has to run here, before any loadData call, or mUserService is still null when
        // getUid is read.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        netApi.getFans(mUserService.getUid(),offset, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<FollowFansEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void handleSuccess(Response<FollowFansEntity> response) {
                        // The fans endpoint wraps its users in the lists field of FollowFansEntity
                        // rather than returning a bare list.
                        List<GiveUserEntity> data = response.data.lists;
                        List<GiveUserVH.GiveUser> list = new ArrayList<>();
                        // A null or empty lists value still produces an empty page, so
                        // onDataLoaded runs on every successful response.
                        if (!FZUtils.isEmpty(data)) {
                            for (GiveUserEntity userEntity : data) {
                                list.add(toUser(userEntity));
                            }
                        }
                        onDataLoaded(list);
                    }
                });
    }
}
