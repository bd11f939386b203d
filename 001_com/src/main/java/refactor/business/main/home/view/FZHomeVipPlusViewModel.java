/*
 * Builds and keeps the module list for the VIP-plus home screen and publishes it through LiveData.
 * fetchData requests the module list and the user's grow info together, filters the modules and
 * stores the result in listData. Later tab taps go through updateModuleData(String, int), which
 * marks the tapped category as checked and reloads only that module's items. Each partial reload
 * replaces one module's list inside listData and posts a bare status-1 response, so observers
 * redraw from listData itself. Shared state is listData plus the checked flags on each module's
 * categories, and isFetching, which blocks overlapping fetches and ad removal.
 */
package refactor.business.main.home.view;

import androidx.lifecycle.MutableLiveData;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.net.Response;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import refactor.business.FZPreferenceHelper;
import refactor.business.advert.model.FZAdvertBean;
import refactor.business.advert.model.FZAdvertModel;
import refactor.business.data.FZResponseFactory;
import refactor.business.data.javabean.VipPlusModule;
import refactor.common.LoadingState;
import refactor.common.base.FZBaseMvvmViewModel;
import refactor.common.login.FZLoginManager;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZNetManager;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

/**
 * Desc 会员和付费数据初始化
 */

public class FZHomeVipPlusViewModel extends FZBaseMvvmViewModel {
    private static final String TAG = "FZHomeVipPlusViewModel";
    /**
     * Observers get the full server response after a fetch, a failure response with the error
     * message, or an empty response with status 1 after a partial reload changes listData.
     */
    protected MutableLiveData<FZResponse> listDataResponseLiveData = new MutableLiveData<>();
    /**
     * Filtered modules in display order. The list is changed in place by fetchData, the reload
     * callbacks and removeCommonAdModule, so the view must read it again after each post.
     */
    protected List<VipPlusModule> listData = new ArrayList<>();
    /**
     * Holds the fetch and ad-report subscriptions so onCleared can unsubscribe them; the RxJava 2
     * single requests below are not added here.
     */
    protected CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * True from the start of fetchData until its success or error callback runs; while true, new
     * fetches are ignored and removeCommonAdModule leaves listData alone.
     */
    private boolean isFetching;
    /**
     * Written by the zip combiner before the module list reaches the subscriber, so
     * getVipUserModule sees the fresh value during filtering.
     */
    private UserGrowBean userGrowBean;
    
    @Override
    public void onCleared() {
        super.onCleared();
        mSubscriptions.unsubscribe();
    }

    /**
     * Returns at once if a fetch is already running, so two quick refreshes produce one request
     * and one result.
     */
    public void fetchData() {
        if (isFetching) {
            return;
        }
        isFetching = true;
        loadingStateLiveData.postValue(LoadingState.LOADING);

        // combine the module list with the user's grow data
        Observable o = Observable.zip(FZNetManager.getInstance().getRequestApi().getHomeModules("vip_plus"), FZNetManager.getInstance().getRequestApi().getUserGrowInfo(),
                new Func2<FZResponse<List<VipPlusModule>>, FZResponse<UserGrowBean>, FZResponse<List<VipPlusModule>>>() {
                    @Override
                    public FZResponse<List<VipPlusModule>> call(FZResponse<List<VipPlusModule>> moduleResponse, FZResponse<UserGrowBean> userGrowResponse) {
                        // The zip combiner runs only when both responses have arrived, which makes
                        // this assignment happen before showMiniToastDialog builds the vip_user
                        // module.
                        userGrowBean = userGrowResponse.data;
                        return moduleResponse;
                    }
                });
        mSubscriptions.add(FZNetBaseSubscription.subscribe(o, new FZNetBaseSubscriber<FZResponse<List<VipPlusModule>>>() {
            @Override
            public void showMiniToastDialog(FZResponse<List<VipPlusModule>> subListDataResponse) {
                super.showMiniToastDialog(subListDataResponse);
                // The flag is cleared before the rebuild, so removeCommonAdModule may change
                // listData again as soon as this callback starts.
                isFetching = false;
                listData.clear();
                for (int i=0; i<subListDataResponse.data.size(); i++) {
                    VipPlusModule module = subListDataResponse.data.get(i);
                    if (("slider".equals(module.module) || "vip_user".equals(module.module) ||
                            "vip_album".equals(module.module) || "jk_slider".equals(module.module) ||
                            "svip_content".equals(module.module) || "common_ad".equals(module.module) ||
                            "daily_recom".equals(module.module) || "audio_strate".equals(module.module) ||
                            "limit_free".equals(module.module) || "pay_album".equals(module.module) || "new_album".equals(module.module))) {
                        // A slider with an empty list is dropped, so the view never gets an empty
                        // carousel.
                        if ("slider".equals(module.module) && !FZUtils.isNotEmpty(module.slider)) {
                            continue;
                        }
                        if ("common_ad".equals(module.module) && !FZUtils.isNotEmpty(module.common_ad)) {
                            continue;
                        }
                        // Only the first ad decides the check. If the preferences say that ad was
                        // already shown today for the current uid, the whole common_ad module is
                        // skipped. For example, a module whose first ad id was recorded earlier
                        // today does not appear again until the day changes.
                        if ("common_ad".equals(module.module) && FZUtils.isNotEmpty(module.common_ad)) {
                            FZAdvertBean ad = module.common_ad.get(0);
                            boolean adTodayShown =
                                    FZPreferenceHelper.getInstance().isHomeCommonAdShownToday(String.valueOf(getUid()), ad.id);
                            if (adTodayShown) {
                                continue;
                            }
                        }
                        if ("vip_user".equals(module.module)) {
                            // The server's vip_user entry is not kept; a new module is built from
                            // the logged-in user and the grow info loaded by the same zip.
                            listData.add(getVipUserModule());
                        }else {
                            // An empty jk_slider is logged and dropped, the same way as an empty
                            // slider.
                            if ("jk_slider".equals(module.module) && !FZUtils.isNotEmpty(module.jk_slider)) {
                                FZLogger.log(TAG, String.format("模块:%s的数据为空", module.module));
                                continue;
                            }
                            if ("vip_info".equals(module.module)) {
                                List shortList = new ArrayList<>();
                                // Keeps at most the first four entries. A list of six becomes its
                                // items 0 to 3, and a list of two stays as it is.
                                for (int j=0; j<module.vip_info.size() && j<4;j++){
                                    shortList.add(module.vip_info.get(j));
                                }
                                module.vip_info = shortList;
                            }
                            listData.add(module);
                        }
                    }
                }
                // The loading state is set to content before the response is posted, so observers
                // of both see the content state when the list arrives.
                loadingStateLiveData.postValue(LoadingState.SHOW_CONTENT);
                listDataResponseLiveData.postValue(subListDataResponse);
            }

            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                isFetching = false;
                loadingStateLiveData.postValue(LoadingState.ERROR.setMsg(msg));
                listDataResponseLiveData.postValue(FZResponseFactory.createFailResponse(msg));
            }
        }));
    }

    /**
     * Linear search by module name that returns the first match, or null when no module has that
     * name; the setters and lookups below all depend on it.
     */
    public VipPlusModule getModuleData(String moduleName) {
        for (int i=0; i<listData.size(); i++) {
            if (listData.get(i).module.equals(moduleName)) {
                return listData.get(i);
            }
        }

        return null;
    }

    /**
     * Replaces the first module with that name; if none matches, nothing changes and nothing is
     * posted.
     */
    public void updateModuleData(String moduleName, VipPlusModule moduleData) {
        for (int i=0; i<listData.size(); i++) {
            if (listData.get(i).module.equals(moduleName)) {
                listData.set(i, moduleData);
                return;
            }
        }
    }

    /**
     * Called when a category tab at position is tapped in a module. vip_album, pay_album and
     * audio_strate reload only when the tapped position is not already checked, and they mark it
     * checked before the request so a second tap on the same tab sends nothing. svip_content
     * requests every time. Any other module name does nothing.
     */
    public void updateModuleData(String module, int position) {
        FZLogger.log(TAG, "updateModuleData, module == " + module + ", position == " + position);
        switch (module) {
            case "vip_album":
                if (!isCheckdPosition(module, position)) {
                    setCheckdPosition(module, position);
                    requestVipPrivate(module, getClassId(module, position), getNatureId(module, position));
                }
                break;
            case "svip_content":
                requestSVipFMData(module, getClassId(module, position));
                break;
            case "pay_album":
                if (!isCheckdPosition(module, position)) {
                    setCheckdPosition(module, position);
                    requestPayAlbum(module, getClassId(module, position));
                }
                break;
            case "audio_strate":
                if (!isCheckdPosition(module, position)) {
                    setCheckdPosition(module, position);
                    requestAudioStrate(module, getClassId(module, position));
                }
                break;
        }
    }


    public void requestSVipFMData(String module, String category) {
    }

    /**
     * Picks the id field that each module's request expects: type for svip_content, bag_id for
     * pay_album, class_id for all others. If the module is missing or the position is out of
     * range, it falls back to "tv" for svip_content and "0" otherwise; for example, position 5 in
     * pay_album with three categories returns "0".
     */
    public String getClassId(String moduleName, int checkPosition) {
        try {
            if (moduleName.equals("svip_content")) {
                return ((VipHomeCategory) getModuleData(moduleName).getCategoryList().get(checkPosition)).type;
            } else if (moduleName.equals("pay_album")){
                return ((VipHomeCategory) getModuleData(moduleName).getCategoryList().get(checkPosition)).bag_id;
            } else {
                return ((VipHomeCategory) getModuleData(moduleName).getCategoryList().get(checkPosition)).class_id;
            }
        }catch (Exception e){
            if (moduleName.equals("svip_content")) {
                return "tv";
            }
            return "0";
        }
    }

    /**
     * Returns null when the module or the category at that position is missing; the value is
     * passed on to the vip album request as it is.
     */
    public String getNatureId(String moduleName, int checkPosition) {
        try {
            return ((VipHomeCategory) getModuleData(moduleName).getCategoryList().get(checkPosition)).nature_id;
        }catch (Exception e){
            return null;
        }

    }

    public void requestVipPrivate(String module, String cls, String nature_id) {
        // Always asks for the first page, starting at 0, with 10 items. A failed request leaves the
        // module's current data as it is and unchecks its categories so a tap can reload.
        NetRequestProvider.getNetApi().getVipAlbums(cls, nature_id,
                String.valueOf(0), String.valueOf(10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<List<VipNewAlbum>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Response<List<VipNewAlbum>> listResponse) {
                updateVipAlbum(listResponse);
            }

            private void updateVipAlbum(Response<List<VipNewAlbum>> listResponse) {
                if (!FZUtils.isEmpty(listResponse.data)) {
                    for (int j=0; j<listData.size(); j++) {
                        if (listData.get(j).module.equals(module)) {
                            VipPlusModule module = listData.get(j);
                            module.vip_album = listResponse.data;
                            listData.set(j, module);
                            FZResponse dataResponse = new FZResponse();
                            dataResponse.status = 1;
                            listDataResponseLiveData.postValue(dataResponse);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Passing -1 unchecks every category, because no index equals -1, so
                // isCheckdPosition reports false and the same tab can be tapped again to retry.
                setCheckdPosition(module, -1);
                FZResponse dataResponse = new FZResponse();
                dataResponse.status = 1;
                // The status-1 post makes the view redraw with the unchecked tabs even though no
                // items changed.
                listDataResponseLiveData.postValue(dataResponse);
            }
        });
    }

    /**
     * Same pattern as requestVipPrivate: first page of 10, a failure unchecks the categories, and
     * only the first audio_strate entry is updated.
     */
    public void requestAudioStrate(String module, String class_id) {
        NetRequestProvider.getNetApi().getAudioStrates(class_id, String.valueOf(0), String.valueOf(10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<List<VipAuidoStrate>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Response<List<VipAuidoStrate>> listResponse) {
                updateAudioStrate(listResponse);
            }

            private void updateAudioStrate(Response<List<VipAuidoStrate>> listResponse) {
                if (!FZUtils.isEmpty(listResponse.data)) {
                    for (int j=0; j<listData.size(); j++) {
                        if (listData.get(j).module.equals(module)) {
                            VipPlusModule tmpData = listData.get(j);
                            tmpData.audio_strate = listResponse.data;
                            listData.set(j, tmpData);
                            FZResponse dataResponse = new FZResponse();
                            dataResponse.status = 1;
                            listDataResponseLiveData.postValue(dataResponse);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                setCheckdPosition(module, -1);
                FZResponse dataResponse = new FZResponse();
                dataResponse.status = 1;
                listDataResponseLiveData.postValue(dataResponse);
            }
        });
    }

    /**
     * Works like requestVipPrivate but fills pay_album with discount albums. A response with no
     * items changes nothing and posts nothing.
     */
    public void requestPayAlbum(final String module, String class_id) {
        NetRequestProvider.getNetApi().getDiscountAlbums(class_id, String.valueOf(0), String.valueOf(10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<List<VipDiscountAlbum>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Response<List<VipDiscountAlbum>> listResponse) {
                updatePayAlbum(listResponse);
            }

            private void updatePayAlbum(Response<List<VipDiscountAlbum>> listResponse) {
                if (!FZUtils.isEmpty(listResponse.data)) {
                    for (int j=0; j<listData.size(); j++) {
                        if (listData.get(j).module.equals(module)) {
                            VipPlusModule tmpData = listData.get(j);
                            tmpData.pay_album = listResponse.data;
                            listData.set(j, tmpData);
                            FZResponse dataResponse = new FZResponse();
                            dataResponse.status = 1;
                            listDataResponseLiveData.postValue(dataResponse);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                setCheckdPosition(module, -1);
                FZResponse dataResponse = new FZResponse();
                dataResponse.status = 1;
                listDataResponseLiveData.postValue(dataResponse);
            }
        });
    }

    /**
     * Reports whether the category at checkPosition is already checked. It returns true when the
     * module's data or the category at that position cannot be read, so a tap on a bad position
     * starts no request.
     */
    public boolean isCheckdPosition(String module, int checkPosition) {
        VipPlusModule moduleData = getModuleData(module);
        if (module != null) {
            try {
                return ((VipHomeCategory) moduleData.getCategoryList().get(checkPosition)).isChecked;
            } catch (Exception e){
                return true;
            }
        }
        return true;
    }

    /**
     * Sets isChecked on exactly one category, the one at checkPosition, and clears it on all
     * others, then writes the module back by name. If the module is not in listData, nothing
     * changes.
     */
    public void setCheckdPosition(String module, int checkPosition) {
        VipPlusModule moduleData = getModuleData(module);
        if (moduleData != null) {
            for (int i=0; i<moduleData.category.size(); i++) {
                VipHomeCategory tmpData = moduleData.getCategoryList().get(i);
                tmpData.isChecked = (i == checkPosition);
                moduleData.category.set(i, tmpData);
            }
            updateModuleData(module, moduleData);
        }

    }

    /**
     * Removes the given module from listData only when no fetch is running, but the success
     * response is posted in both cases so the view redraws.
     */
    public void removeCommonAdModule(VipPlusModule module) {
        try {
            if (!isFetching) // 不在fetch过程中才能操作数据
            listData.remove(module);
            listDataResponseLiveData.postValue(FZResponseFactory.createSucResponse(null));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh vip_user module on each call from the logged-in user and the last stored grow
     * info, which may still be null before the first fetch finishes.
     */
    public VipPlusModule getVipUserModule() {
        VipPlusModule vipUserModule = new VipPlusModule("vip_user");
        vipUserModule.fzUser = FZLoginManager.getInstance().getUser();
        vipUserModule.userGrowBean = userGrowBean;
        return vipUserModule;
    }

    /**
     * Sends an ad report event. Errors are silenced by overriding showToast with an empty body,
     * and the subscription is added to mSubscriptions so onCleared cancels it.
     */
    public void seeAdvertInfo(String code, String real_url) {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(new FZAdvertModel().reportAdEvent(code, real_url), new FZNetBaseSubscriber<FZResponse>() {
            @Override
            public void showToast(String msg) {
                // don't toast error
            }
        }));
    }

    /**
     * Reloads the vip_album items for a type and class id and writes them into the first vip_album
     * module. Failures are ignored, so the module keeps its old items.
     */
    public void vipRefreshOnlyAlbum(String type, String class_id) {
        NetRequestProvider.getNetApi().getVipOnlyAlbums(type, class_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<ArrayList<VipNewAlbum>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Response<ArrayList<VipNewAlbum>> listResponse) {
                updateVipAlbum(listResponse);
            }

            private void updateVipAlbum(Response<ArrayList<VipNewAlbum>> listResponse) {
                if (!FZUtils.isEmpty(listResponse.data)) {
                    int count = listResponse.data.size();
                    // An odd count is made even by appending the first item again: five albums
                    // become six, with item 0 shown twice. An even count is left as it is.
                    if (count % 2 > 0) {
                        //自己补上一条
                        listResponse.data.add(listResponse.data.get(0));
                    }
                    for (int j=0; j<listData.size(); j++) {
                        if ("vip_album".equals(listData.get(j).module)) {
                            VipPlusModule module = listData.get(j);
                            module.vip_album = listResponse.data;
                            listData.set(j, module);
                            FZResponse dataResponse = new FZResponse();
                            dataResponse.status = 1;
                            listDataResponseLiveData.postValue(dataResponse);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Reloads the items of the first new_album module. An empty result or an error changes nothing
     * and posts nothing, so the old albums stay on screen.
     */
    public void refreshNewAlbum() {
        NetRequestProvider.getNetApi().getNewAlbums().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Response<ArrayList<VipNewAlbum>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(Response<ArrayList<VipNewAlbum>> listResponse) {
                updateNewAlbum(listResponse);
            }

            private void updateNewAlbum(Response<ArrayList<VipNewAlbum>> listResponse) {
                if (!FZUtils.isEmpty(listResponse.data)) {
                    for (int j=0; j<listData.size(); j++) {
                        if ("new_album".equals(listData.get(j).module)) {
                            VipPlusModule module = listData.get(j);
                            module.new_album = listResponse.data;
                            listData.set(j, module);
                            FZResponse dataResponse = new FZResponse();
                            dataResponse.status = 1;
                            listDataResponseLiveData.postValue(dataResponse);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
