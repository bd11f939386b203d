/*
 * Searches users by a typed keyword and pages the matches into the shared give-user list, reusing
 * the selection and paging logic of BaseGiveUserPresenter. setKeyword stores the text and calls
 * refresh, which starts a new search. loadData then queries searchUsers with the inherited offset
 * and pageSize. With a null or empty keyword no request is made, and the view is told to show its
 * empty view. findView holds the same view under its FindContract type so that showEmptyView can
 * be called.
 */
package com.fz.module.viparea.giftCardGive.find;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.data.javabean.GiveUserEntity;
import com.fz.module.viparea.giftCardGive.GiveUserListener;
import com.fz.module.viparea.giftCardGive.GiveUserVH;
import com.fz.module.viparea.giftCardGive.base.BaseGiveUserPresenter;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.SingleResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FindPresenter extends BaseGiveUserPresenter implements FindContract.Presenter {

    private String keyword;
    private FindContract.View findView;
    public FindPresenter(FindContract.View view, GiveUserListener giveUserListener) {
        super(view, giveUserListener);
        this.findView = view;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // The keyword is stored before refresh because loadData reads this field for the new
        // request.
        refresh();
    }

    @Override
    public void loadData() {
        // Example: a keyword of "" or null skips the request entirely, so no page reaches
        // onDataLoaded from this method.
        if (!FZUtils.isNullOrEmpty(keyword)) {
            netApi.searchUsers(keyword, offset, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleResponseObserver<Response<List<GiveUserEntity>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void handleSuccess(Response<List<GiveUserEntity>> response) {
                            // Search results come back as a bare list. Null or empty data still
                            // yields an empty page for onDataLoaded.
                            List<GiveUserEntity> data = response.data;
                            List<GiveUserVH.GiveUser> list = new ArrayList<>();
                            if (!FZUtils.isEmpty(data)) {
                                for (GiveUserEntity userEntity : data) {
                                    list.add(toUser(userEntity));
                                }
                            }
                            onDataLoaded(list);
                        }
                    });
        } else {
            findView.showEmptyView();
        }
    }

}
