/*
 * Drives the VIP home screen: it loads the module list for the page, fills in the user's growth
 * data and an ad, answers view actions such as claiming or exchanging coupons, wearing decorations
 * and switching module categories, and sends tracking events. Every network call runs on the io
 * scheduler and delivers its result on the Android main thread, so callbacks may touch the view
 * and the shared list directly. The module list `data` and the view `viewControl` come from the
 * base presenter and are shared by all callbacks. `requestData` sets the order of work: it inserts
 * the grade-center item at index 0 before `loadUserGrow` writes into that slot, and successful
 * coupon claims and exchanges call it again to rebuild the page.
 */
package com.fz.module.viparea.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.contract.IVipHomeContract;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.ExchangeEntity;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.SVipVoucher;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipADItem;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javabean.VipPrivilege;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.ResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.ListUtils;
import com.fz.module.viparea.utils.TrackUtils;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Many view methods reach `viewControl` through a cast to `IVipHomeContract.IView`, so the view
 * given to the constructor must implement that interface.
 */
public class VipHomePresenter extends VipBasePresenter implements IVipHomeContract.IPresenter {

    /**
     * The constructor sets this once. It goes out as `page_from` in the browse and exposure
     * events, and as `from` in the module parameters.
     */
    private String pageFrom;
    private TrackService trackService;
    private UserService userService;
    /**
     * This stays null until `loadAd` receives a non-empty list, so `getAdBean` can return null. A
     * later empty or failed ad load leaves the previous value in place.
     */
    private VipAdBean adBean;
    public int position;
    /**
     * `exchangeVoucher` calls this only when the server returns exchange data, and passes back the
     * caller's `msg` unchanged.
     */
    public interface ExchangeSuccess {
        void onExchangeSuccess(ExchangeEntity entity, String msg);
    }
    /**
     * The presenter registers itself with the view before it stores anything else. Both services
     * are fetched once from the `ServiceProvider` singleton and reused by every tracking call.
     */
    public VipHomePresenter(IVipHomeContract.IView view, String from){
        super(view);
        view.setPresenter(this);
        pageFrom = from;
        trackService = ServiceProvider.getInstance().getTrackService();
        userService = ServiceProvider.getInstance().getUserService();
    }

    /**
     * The base subscription runs first. Each subscribe then sends one browse event that records
     * whether the user is SVIP at that moment.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        trackPageBrowse(pageFrom,userService.isSVip());
    }

    @Override
    public VipAdBean getAdBean() {
        return adBean;
    }

    @Override
    public Context getContext() {
        return viewControl.getContext();
    }


    /**
     * On success the grade-center item is inserted, the list is handed to `onResult`, exposures
     * are tracked, and only then do the growth and ad requests start. Each reload of the page
     * therefore repeats both follow-up requests.
     */
    @Override
    public void requestData() {
        NetRequestProvider.getNetApi()
                .getModules("vip_index")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<List<VipModuleDataItem>>>() {
                    @Override
                    public void handleSuccess(Response<List<VipModuleDataItem>> response) {
                        // the grade center header always occupies the first slot
                        if (response.data!=null)response.data.add(0,new VipModuleDataItem("grade_center"));
                        // When `response.data` is null, `onResult` receives null. The exposure
                        // tracking is skipped in that case, but the growth and ad loads still run.
                        onResult(response.data);
                        if (response.data!=null)trackModuleExposure(response.data);
                        loadUserGrow();
                        loadAd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        VipHomePresenter.this.handleError(e);
                    }

                });
    }

    /**
     * A successful claim reloads the whole page so the coupon's received state is redrawn, then
     * shows a success toast. A failed claim shows the server message only when it is non-empty. A
     * transport error shows the exception message.
     */
    @Override
    public void receiveCoupon(String voucherId) {
        NetRequestProvider.getNetApi()
                .receiveVoucher(voucherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response response) {
                        if (response.isResponseSuccess()) {
                            requestData();
                            showToast("领取成功");
                        } else if (!TextUtils.isEmpty(response.msg)) {
                            showToast(response.msg);
                        }
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The final `position` parameter hides the public field of the same name, so this method never
     * changes the field. The callback captures the parameter and passes it to the view.
     */
    public void wearDecoration(String id, final int position) {
        NetRequestProvider.getNetApi().changeGrade(id,position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                        // Only status 1 counts as success here and closes the certificate for that
                        // position. Any other status shows the server message.
                        if (response.status == 1) {
                            ((IVipHomeContract.IView)viewControl).onCertificateDismiss(true,position);
                        }else {
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        VipHomePresenter.this.handleError(e);
                    }
                });
    }

    /**
     * Only status 1 produces feedback, a success toast. Other statuses end silently, and a network
     * error shows the exception message.
     */
    @Override
    public void wearAvatarFrame(String avatar_id) {
        NetRequestProvider.getNetApi().wearAvatarFrame(avatar_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response value) {
                        if (value.status==1){
                            showToast("穿戴成功，穿戴此头像框");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A response without data shows the server message rather than a certificate. Errors go to the
     * base presenter's `handleError`.
     */
    @Override
    public void loadCertificate(int position) {
        NetRequestProvider.getNetApi().getCertificate(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<CertificateBean>>() {
                    @Override
                    public void handleSuccess(Response<CertificateBean> response) {
                        if (response.data!=null){
                            ((IVipHomeContract.IView)viewControl).showCertificate(response.data);
                        }else {
                            showToast(response.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        VipHomePresenter.this.handleError(e);

                    }
                });
    }

    /**
     * Only the four code fields are sent to the server. `msg` is passed through to the callback
     * only.
     */
    @Override
    public void exchangeVoucher(String card_id, String exchange_code_id, String exchange_code, String nature,String msg, final ExchangeSuccess exchangeSuccess) {//兑换优惠券
        NetRequestProvider.getNetApi().exchangeVoucher(card_id,exchange_code_id,exchange_code,nature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<ExchangeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<ExchangeEntity> response) {
                        ExchangeEntity data = response.data;
                        if (data != null) {
                            // `exchangeSuccess` is called without a null check, so callers must
                            // pass a non-null callback whenever the server can return data.
                            exchangeSuccess.onExchangeSuccess(data,msg);
                        }
                        // The page reloads on every response, whether or not data came back. A
                        // network error only shows a toast and does not reload.
                        requestData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The request is sent, but both the result and any error are dropped. The view is not updated
     * here.
     */
    public void removeItem(int position) {
        NetRequestProvider.getNetApi().removeItem(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response>() {
                    @Override
                    public void handleSuccess(Response response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * This writes the growth data into element 0 of `data`. It depends on `requestData` having
     * placed the grade-center item there, and it must not run before the list has been filled.
     * After that it redraws the list and updates the header. Errors are dropped, so the header
     * keeps its previous values.
     */
    private void loadUserGrow() {
        NetRequestProvider.getNetApi().getUserGrow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<UserGrowBean>>() {
                    @Override
                    public void handleSuccess(Response<UserGrowBean> response) {
                        if (response.data!=null){
                            data.get(0).userGrowBean = response.data;
                            viewControl.showData(data);
                            ((IVipHomeContract.IView)viewControl).updateGrowInfo(response.data);
                            ((IVipHomeContract.IView)viewControl).updateLevelImage(response.data);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
    /**
     * Only the first ad in the list is kept. If the request fails or returns nothing, the ad held
     * by this presenter is left unchanged.
     */
    private void loadAd() {
        NetRequestProvider.getNetApi().getAds("11").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<VipAdBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<List<VipAdBean>> response) {
                        List<VipAdBean> data = response.data;
                        if (!FZUtils.isEmpty(data)){
                            adBean = data.get(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This only sends a click event with the module title. No data is reloaded here.
     */
    @Override
    public void onRefreshBatch(VipModuleDataItem item) {
        TrackHelper.trackPageClick("会员专区","点击","按钮","换一批看看", item.getTitle());
    }

    /**
     * The module key is first mapped to an internal type, then dispatched on that type. For
     * example, ("pay_album", 2) becomes type 1. If `isCategoryChecked` is false for position 2,
     * that position is marked and `loadDiscountAlbums` runs with that category's type. The first
     * three kinds do nothing when `isCategoryChecked` already reports the position. `svip_content`
     * reloads on every call without marking anything. Unknown keys map to -1 and are ignored.
     */
    @Override
    public void updateModuleData(String module,int position) {
        FZLogger.log("VipHomePresenter","updateModuleData, module == "+ module + ", position == " + position);
        int type;
        switch (module) {
            case "vip_album":
                type = 0;
                break;
            case "pay_album":
                type = 1;
                break;
            case "audio_strate":
                type = 2;
                break;
            case "svip_content":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                if (!isCategoryChecked(module,position)) {
                    setCategoryChecked(module, position);
                    loadVipAlbums(module,getCategoryType(module,position),getCategoryNatureId(module,position));
                }
                break;
            case 1:
                if (!isCategoryChecked(module, position)) {
                    setCategoryChecked(module, position);
                    loadDiscountAlbums(module, getCategoryType(module, position));
                }
                break;
            case 2:
                if (!isCategoryChecked(module, position)) {
                    setCategoryChecked(module, position);
                    loadAudioStrategies(module, getCategoryType(module, position));
                }
                break;
            case 3:
                loadModuleContent(module,getCategoryType(module,position));
                break;
            default:
                break;
        }
    }

    /**
     * This only sends a click event with the module title.
     */
    @Override
    public void onViewMoreClick(IVipModuleDataItem module) {
        TrackHelper.trackPageClick("会员专区","点击","按钮","查看更多", module.getTitle());
    }

    /**
     * Each returned album sends one exposure event. The albums then replace the `vip_album` list
     * of the first module whose key is `vip_album`, the list is redrawn, and the loop stops. If no
     * such module exists, nothing is redrawn. Every element of `data` is cast to
     * `VipModuleDataItem` while searching.
     */
    @Override
    public void loadVipAlbum(String module,String type) {
        NetRequestProvider.getNetApi().getVipOnlyAlbums(module,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<ArrayList<VipNewAlbum>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Response<ArrayList<VipNewAlbum>> response) {
                        // The response can arrive after the view has gone away. In that case it is
                        // dropped.
                        if (viewControl == null) return;
                        if (FZUtils.isEmpty(response.data)) return;
                        if (!FZUtils.isEmpty(response.data)){
                            for (VipNewAlbum newAlbum : response.data) {
                                trackAlbumExposure(newAlbum,"会员独享内容");
                            }
                            for (int i = 0; i < data.size(); i++) {
                                if ("vip_album".equals(((VipModuleDataItem) data.get(i)).getModule())){
                                    VipModuleDataItem item = (VipModuleDataItem) data.get(i);
                                    item.vip_album = response.data;
                                    data.set(i,item);
                                    viewControl.showData(data);
                                    return;
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * This reads the privileges of the first `vip_info` module and returns at most four. Entries
     * where `isSvipYear()` is true are skipped. SVIP users get the `is_svip` 1 entries in list
     * order. Other users get the `is_svip` 0 entries, each inserted at the front, so the order is
     * reversed. For example, a non-SVIP user with A(0), B(1) and C(0) gets [C, A]. An empty list,
     * a missing module or any exception inside the loop yields an empty list.
     */
    @Override
    public List<VipPrivilege> getPrivileges(UserService service, final int preCount ){
        int vipInfoIndex = findVipInfoIndex();
        if (ListUtils.isEmpty(data) || vipInfoIndex == -1) {
            return new ArrayList<>();
        }
        try {
            List<VipPrivilege> privileges = new ArrayList<>();
            int count = 0;
            // at most four privileges are shown
            for (int i = 0; i < ((VipModuleDataItem) data.get(vipInfoIndex)).vip_info.size() && count < 4; i++) {
                VipPrivilege privilege = ((VipModuleDataItem) data.get(vipInfoIndex)).vip_info.get(i);
                if (!privilege.isSvipYear()) {
                    if (service.isSVip()) {
                        // For SVIP users this clears `isGray` on every non-year privilege it
                        // visits, even ones it does not return. These are the same objects held in
                        // `data`, so the change persists there.
                        privilege.isGray = false;
                        if (privilege.is_svip == 1) {
                            privileges.add(privilege);
                            count++;
                        }
                    } else {
                        if (privilege.is_svip == 0) {
                            privileges.add(0, privilege);
                            count++;
                        }
                    }
                }
            }
            return privileges;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * This returns the index of the first module whose key is `vip_info`, or -1 when there is
     * none. `getModule()` must not return null, because `equals` is called on it.
     */
    private int findVipInfoIndex() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getModule().equals("vip_info")) {
                return i;
            }
        }
        return -1;
    }



    /**
     * This only sends the voucher exposure event; `group` is not used.
     */
    @Override
    public void onVoucherShow(IVipModuleDataItem group, IVoucherData item) {
        trackVoucherExposure(item);
    }

    /**
     * This only sends the voucher click event; `group` is not used.
     */
    @Override
    public void onVoucherClick(IVipModuleDataItem group, IVoucherData item) {
        trackVoucherClick(item);
    }

    /**
     * Each module sends per-item exposure events according to its key. Modules with keys not
     * listed in the switch send nothing.
     */
    private void trackModuleExposure(List<VipModuleDataItem> dataItems) {
        for (VipModuleDataItem dataItem : dataItems) {
            Map<String, Object> trackParams = buildModuleTrackParams(dataItem);
            trackParams.put("using_behavior", "曝光");
            switch (dataItem.getModule()) {
                case "slider":
                case "vip_info":
                    // Both `slider` and `vip_info` read their banners from the `slider` list.
                    List<VipADItem> itemList = dataItem.slider;
                    if (!FZUtils.isEmpty(itemList)) {
                        for (VipADItem item : itemList) {
                            // The position comes from `indexOf`, so two equal items both report
                            // the index of the first one.
                            TrackUtils.trackAdImpression("会员专区banner", item.title, item.id, itemList.indexOf(item));
                        }
                    }
                    break;
                case "vip_album":
                case "pay_album":
                case "new_album":
                    // Only the first non-empty list, checked in the order `new_album`,
                    // `vip_album`, `pay_album`, is reported. The other lists on the same module
                    // are ignored even if they are filled.
                    if (!FZUtils.isEmpty(dataItem.new_album)) {
                        for (VipNewAlbum albumItem : dataItem.new_album) {
                            trackAlbumExposure(albumItem, dataItem.title);
                        }
                    }else if (!FZUtils.isEmpty(dataItem.vip_album)) {
                        for (VipNewAlbum albumItem : dataItem.vip_album) {
                            trackAlbumExposure(albumItem, dataItem.title);
                        }
                    }else if (!FZUtils.isEmpty(dataItem.pay_album)) {
                        for (VipDiscountAlbum albumItem : dataItem.pay_album) {
                            trackAlbumExposure(albumItem, dataItem.title);
                        }
                    }
                    break;
                case "coupon":
                    if (!FZUtils.isEmpty(dataItem.coupon)) {
                        for (SVipVoucher voucher : dataItem.coupon) {
                            trackVoucherExposure(voucher);
                        }
                    }
                    break;
                case "svip_content":
                case "audio_strate":
                    // `audio_strate` takes precedence over `svip_content`. Within `svip_content`,
                    // only entries of type `main_course` send events.
                    if (!FZUtils.isEmpty(dataItem.audio_strate)) {
                        for (VipAuidoStrate strate : dataItem.audio_strate) {
                            trackAudioStrateExposure(strate);
                        }
                    }else if (!FZUtils.isEmpty(dataItem.svip_content)) {
                        for (SVipPrivateAlbum svipContent : dataItem.svip_content) {
                            if ("main_course".equals(svipContent.type)){
                                trackPrivateAlbumExposure(svipContent);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Both new and discount albums reach this method through `ISimpleCourse`. The module title
     * becomes `module_name`.
     */
    private void trackAlbumExposure(ISimpleCourse album, String moduleName) {
        Map<String, Object> params = new HashMap<>();
        params.put("module_name", moduleName);
        params.put("nterbehavior", "曝光");
        params.put("page_from", pageFrom);
        params.put("album_id", album.getId());
        params.put("album_title", album.getTitle());
        trackService.track("member_album_list_album", params);
    }

    /**
     * This sends one exposure event per dubbing-skill course, carrying its id and title.
     */
    private void trackAudioStrateExposure(ISimpleCourse strate) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("page_from", pageFrom);
        params.put("dubbingskill_course_id", strate.getId());
        params.put("dubbingskill_course_name", strate.getTitle());
        trackService.track("member_dubbingskill_course_list", params);
    }

    /**
     * This sends one exposure event per SVIP course of type `main_course`, carrying its id and
     * title.
     */
    private void trackPrivateAlbumExposure(ISimpleCourse course) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("page_from", pageFrom);
        params.put("main_course_id", course.getId());
        params.put("main_course_name", course.getTitle());
        trackService.track("member_svip_freeclass_list", params);
    }

    /**
     * This event and the exposure event below send the same coupon fields under the same event
     * name. Only the `nterbehavior` value differs. `coupon_status` is derived from `isReceived()`.
     */
    private void trackVoucherClick(IVoucherData item) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "点击");
        params.put("show_location", "会员专区");
        params.put("coupon_status", item.isReceived() ? "已领" : "未领");
        params.put("coupon_id", item.getVoucherId());
        params.put("coupon_type", item.getTypeName());
        params.put("coupon_title", item.getVoucherName());
        trackService.track("member_coupon", params);
    }

    /**
     * This sends the exposure counterpart of the click event above, with the same fields.
     */
    private void trackVoucherExposure(IVoucherData item) {
        Map<String, Object> params = new HashMap<>();
        params.put("nterbehavior", "曝光");
        params.put("show_location", "会员专区");
        params.put("coupon_status", item.isReceived() ? "已领" : "未领");
        params.put("coupon_id", item.getVoucherId());
        params.put("coupon_type", item.getTypeName());
        params.put("coupon_title", item.getVoucherName());
        trackService.track("member_coupon", params);
    }

    /**
     * The parameter `pageFrom` hides the field; `subscribe` passes the field in. The track service
     * is fetched from the singleton here instead of the cached field.
     */
    private void trackPageBrowse(String pageFrom, boolean isSVip) {
        Map<String, Object> params = new HashMap<>();
        params.put("page_from", pageFrom);
        params.put("page_status", isSVip ? "svip" : "vip");
        ServiceProvider.getInstance().getTrackService().track("member_area_browse", params);
    }

    /**
     * `module_type` is set to a category label chosen by the module key, and `module_name` to the
     * module title. A key not listed here produces a map holding only `from`.
     */
    private Map<String, Object> buildModuleTrackParams(IVipModuleDataItem module) {
        Map<String, Object> params = new HashMap<>();
        params.put("from", pageFrom);
        switch (module.getModule()) {
            case "slider":
                params.put("module_type", "专区banner");
                params.put("module_name", module.getTitle());
                break;
            case "vip_info":
                params.put("module_type", "权益介绍");
                params.put("module_name", module.getTitle());
                break;
            case "audio_strate":
                params.put("module_type", "课程");
                params.put("module_name", module.getTitle());
                break;
            case "svip_content":
                params.put("module_type", "课程");
                params.put("module_name", module.getTitle());
                break;
            case "pay_album":
            case "vip_album":
            case "new_album":
                params.put("module_type", "专辑");
                params.put("module_name", module.getTitle());
                break;
            case "coupon":
                params.put("module_type", "svip会员专享券");
                params.put("module_name", module.getTitle());
                break;

        }
        return params;
    }
}
