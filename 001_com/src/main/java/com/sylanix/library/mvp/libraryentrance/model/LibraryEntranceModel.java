/*
 * Wraps three ApiService calls, for login, configuration and the full book list. Each is built
 * from the inherited client and passed through the shared RxSchedulers transformer before being
 * returned to the caller unsubscribed.
 */
package com.sylanix.library.mvp.libraryentrance.model;

import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.ApiService;
import com.sylanix.businesslib.data.ConfigResponse;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.lib_common.base.HttpClientHolder;
import com.sylanix.lib_common.net.rx.RxSchedulers;
import com.sylanix.library.mvp.libraryentrance.data.AllBookData;

import io.reactivex.Flowable;

public class LibraryEntranceModel extends HttpClientHolder {


    public Flowable<ApiResponse<UserEntity>> login(String account, String teacherId,
                                                   String ioCId, String child_did, String did,
                                                   String ioChildEmail, String emailVerify) {

        return client.create(ApiService.class)
                .login(account, teacherId, ioCId, child_did, did, ioChildEmail, emailVerify)
                .compose(RxSchedulers.applySchedulers());
    }


    /**
     * Fetches the server configuration through getConfig; no client object is built here.
     */
    public Flowable<ApiResponse<ConfigResponse>> createClient() {
        return client.create(ApiService.class)
                .getConfig()
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Fetches the full book list as one AllBookData response.
     */
    public Flowable<ApiResponse<AllBookData>> getAllBooks() {
        return client.create(ApiService.class)
                .getAllBooks()
                .compose(RxSchedulers.applySchedulers());
    }


}
