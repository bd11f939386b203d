/*
 * Runs the library start-up requests. loadConfig fetches the config, and only when it reports new
 * data does loadAllBooks download the book groups and cache them in AppPrefs before the config is
 * saved. Both paths end in view.onSuccess(1002, null), which the activity answers by calling
 * loadUserInfo, whose result comes back under 1001. Failures reach the view through onError with
 * the same codes. Each subscriber is registered through addDisposable.
 */
package com.sylanix.library.mvp.libraryentrance.presenter;

import com.sylanix.businesslib.base.BasePresenter2;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.data.ConfigResponse;
import com.sylanix.businesslib.data.UserEntity;
import com.sylanix.lib_common.net.rx.ApiSubscriber;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.log.RecordLog;
import com.sylanix.lib_common.utils.Logger2;
import com.sylanix.library.mvp.libraryentrance.contract.LibraryMainContract;
import com.sylanix.library.mvp.libraryentrance.model.LibraryEntranceModel;
import com.sylanix.library.mvp.libraryentrance.data.AllBookData;
import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public class LibraryEntrancePresenter extends BasePresenter2<LibraryMainContract.Presenter>
        implements LibraryMainContract.View2 {

    /**
     * One model serves the config, login and all-books requests.
     */
    private LibraryEntranceModel repository = new LibraryEntranceModel();

    public LibraryEntrancePresenter() {
    }

    public void loadConfig() {
        Logger2.logInfoForce("getConfig");
        Flowable<ApiResponse<ConfigResponse>> flowable = repository.createClient();
        ApiSubscriber<ApiResponse<ConfigResponse>> subscriber =
                new ApiSubscriber<ApiResponse<ConfigResponse>>(view) {
                    @Override
                    public void onSuccess(ApiResponse<ConfigResponse> response) {
                        super.onSuccess(response);
                        // A null config still reports 1002 success below (a non-success response
                        // goes to onFailure); the stored config stays in place for the next check.
                        if (response.isSuccess() && response.data != null) {
                            final ConfigResponse config = response.data;
                            final boolean haveNewData = config.isHaveNewData();
                            Logger2.logInfoForce("getConfig onResponse haveNewData is " + haveNewData);
                            new RecordLog("--> local library book all version " + AppPrefs.getLibraryVersion()).submit();
                            new RecordLog("--> haveNewData is " + haveNewData).submit();
                            if (haveNewData) {
                                // The config is not saved on this path; loadAllBooks saves it only
                                // after the book data is stored, so a failed download leaves the
                                // previously saved config in place.
                                loadAllBooks(config);
                            } else {
                                // No new data: the config is stored at once and the flow moves
                                // straight on to the user request.
                                AppPrefs.saveConfig(config);
                                view.onSuccess(1002, null);
                            }
                        } else {
                            view.onSuccess(1002, null);
                        }
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        view.onError(1002, exception);
                        Logger2.logInfoForce("getConfig onFailed");
                    }
                };
        flowable.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }

    public void loadUserInfo(String age, String grade, String client, String province, String city, String area, String sex) {
        // All seven profile strings go unchanged to the model's login call.
        Flowable<ApiResponse<UserEntity>> flowable = repository.login(age, grade, client, province, city, area, sex);
        ApiSubscriber<ApiResponse<UserEntity>> subscriber = new ApiSubscriber<ApiResponse<UserEntity>>(view) {
            @Override
            public void onSuccess(ApiResponse<UserEntity> response) {
                super.onSuccess(response);
                // Passes the UserEntity payload without a null check; the activity casts it and
                // saves it.
                view.onSuccess(1001, response.data);
            }

            @Override
            public void onFailure(ApiException exception) {
                super.onFailure(exception);
                view.onError(1001, exception);
            }
        };
        flowable.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }

    /**
     * Takes the config from loadConfig so it can be saved together with the downloaded books.
     */
    private void loadAllBooks(ConfigResponse config) {
        Logger2.logInfoForce("getAllBook");
        Flowable<ApiResponse<AllBookData>> flowable = repository.getAllBooks();
        ApiSubscriber<ApiResponse<AllBookData>> subscriber =
                new ApiSubscriber<ApiResponse<AllBookData>>(view) {
                    @Override
                    public void onSuccess(ApiResponse<AllBookData> response) {
                        super.onSuccess(response);
                        Logger2.logInfoForce("getAllBook onResponse");
                        AllBookData bookData = response.data;
                        // Only the book groups are cached; the level list in AllBookData is not
                        // written anywhere here.
                        if (bookData != null && bookData.book != null) {
                            // Serializes the list of BookDataWrapper to JSON so it can be stored
                            // in AppPrefs as one string.
                            String bookDataStr = new Gson().toJson(bookData.book);
                            if (bookDataStr != null) {
                                AppPrefs.saveLibraryData(bookDataStr);
                                // Saving the config after the books means the new config is
                                // recorded only once its book data is cached.
                                AppPrefs.saveConfig(config);
                                new RecordLog("--> save library all book success").submit();
                                Logger2.logInfoForce("getAllBook onResponse saveLibraryData");
                            }
                        }

                        // Reports 1002 success even when the payload was null and nothing was
                        // saved, so start-up still moves on to the user request.
                        view.onSuccess(1002, null);
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        super.onFailure(exception);
                        // A failed download reports 1002 as an error, which the activity turns
                        // into a retry of the whole config check.
                        view.onError(1002, exception);
                        Logger2.logInfoForce("getAllBook onFailed");
                    }
                };
        flowable.subscribe(subscriber);
        addDisposable((Disposable) subscriber);
    }
}
