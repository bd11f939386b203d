/*
 * Loads one page of the current user's follows and turns each entry into a row the user can pick
 * to receive a gift card. The constructor asks the router to fill mUserService, and loadData
 * depends on that. loadData requests the page at the inherited offset and pageSize on an IO thread
 * and handles the reply on the main thread. It converts each entity with toUser and passes the
 * list to onDataLoaded. The subscription joins the inherited disposables so it is cancelled along
 * with the others.
 */
package com.fz.module.viparea.giftCardGive.follow;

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
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FollowListPresenter extends BaseGiveUserPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    public FollowListPresenter(GiveUserContract.View view, GiveUserListener listener) {
        super(view, listener);
        // This must run after super. It fills mUserService, which loadData dereferences at once,
        // so calling loadData while the field is still null would throw.
        Router.getInstance().inject(this);
    }

    @Override
    public void loadData() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15778, new Class[0], Void.TYPE).isSupported) {return;}
        netApi.getFollows(mUserService.getUid(), offset, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleResponseObserver<Response<FollowFansEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the Disposable lets the base presenter cancel this request if the
                        // screen goes away first.
                        disposables.add(d);
                    }
                    @Override
                    public void handleSuccess(Response<FollowFansEntity> data) {
                        List<GiveUserEntity> lists = data.data.lists;
                        List<GiveUserVH.GiveUser> users = new ArrayList<>();
                        // A null or empty lists still produces an empty, non-null users list, so
                        // onDataLoaded is called in every success case.
                        if (FZUtils.isNotEmpty(lists)) {
                            for (GiveUserEntity user : lists) {
                                users.add(toUser(user));
                            }
                        }
                        onDataLoaded(users);
                    }
                });
    }
}
