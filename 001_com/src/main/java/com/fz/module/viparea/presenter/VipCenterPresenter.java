/*
 * Builds the membership center screen. It fetches modules, packages, ads and monthly-payment
 * status, merges them into one ordered module list for the view, and sends tracking events for
 * browsing, clicks and exposures. requestData is the main path: six requests are zipped into one
 * list whose first item is user_info and second is package_info. The ad lists are then refilled on
 * the main thread and the list is handed to onResult. Afterwards, setVipType and selectPackage
 * change the type and selection flags on the kept package lists and push the same data list back
 * to the view. setSelectedPackageId and setPendingYearCardSelect must be called before
 * requestData, because the selection built there reads them.
 */
package com.fz.module.viparea.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.NetRequestProvider;
import com.fz.module.viparea.VipAreaDependence;
import com.fz.module.viparea.base.ResponseSingleObserver;
import com.fz.module.viparea.business.center.data.CouponCardInfo;
import com.fz.module.viparea.contract.IVipCenterContract;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.AlipayMonthlyOnOff;
import com.fz.module.viparea.data.javabean.H5Bean;
import com.fz.module.viparea.data.javabean.MemberIndexEntity;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.SVipVoucher;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javabean.VipPackageInfo;
import com.fz.module.viparea.data.javabean.VipPackageWrapper;
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.IVoucherData;
import com.fz.module.viparea.net.Response;
import com.fz.module.viparea.net.ResponseObserver;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.utils.ConvertFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：会员中心页
 */
public class VipCenterPresenter extends VipBasePresenter implements IVipCenterContract.IPresenter {

    /**
     * 0 general vip
     * 1 super vip
     */
    private int membershipType;
    /**
     * Monthly subscription status from the zipped request, exposed through getMonthlyEntity and
     * read in onNext to decide on the change dialog; stays null until requestData succeeds.
     */
    private AliPayWechatMonthlyEntity monthlyEntity;
    /**
     * When non-empty, requestData selects the package whose id equals this value instead of using
     * the server's checked flag.
     */
    private String selectedPackageId;
    //普通会员的套餐列表
    private List<VipPackageInfo> normalPackages;
    //svip会员的套餐列表
    private List<VipPackageInfo> svipPackages;
    /**
     * Maps a package id to the first ad returned for it. It is filled only on a non-empty ad
     * response, so a package with no ad is queried again on every loadPackageAd call.
     */
    private Map<String, VipAdBean> packageAdCache = new HashMap<>();
    private IVipCenterContract.IView contractView;
    /**
     * Holds ads flagged by getIsAdTop. The list object is never replaced, only cleared and
     * refilled in onNext, so a reference handed out by getTopAdList keeps seeing current contents.
     */
    private List<VipAdBean> topAdList = new ArrayList<>();
    /**
     * Holds the vip_center ads not flagged as top; the "vip" module item built in requestData is
     * given this list object itself.
     */
    private List<VipAdBean> bottomAdList = new ArrayList<>();
    private TrackService trackService;
    private UserService userService;
    /**
     * Set by loadH5Info; null until that request succeeds, and also null if the response carries
     * no data.
     */
    private H5Bean h5Info;
    private String sourceTag;

    /**
     * Last result from loadCouponCard, returned by getCouponCardInfo; null before the first
     * successful response.
     */
    private CouponCardInfo couponCardInfo;
    private String pageFrom;
    /**
     * One-shot flag: the next requestData selects the first svip package of at least 365 days and
     * clears the flag once such a package is found.
     */
    private boolean pendingYearCardSelect;
    /**
     * When true, requestData selects svip packages by isSvipYearCard, overriding both
     * selectedPackageId and the server's checked flag.
     */
    private boolean preferYearCard;
    public int pendingIndex;

    /**
     * Static, so it is shared by all instances. It holds the id of the first svip package as the
     * server returned it, before common_config entries are prepended, and stays empty until a
     * requestData has run.
     */
    public static String firstSvipPackageId = "";
    /**
     * Static copy of sourceTag written by setSourceTag; when several instances set it, the last
     * call wins.
     */
    public static String sharedPageTag = "";

    /**
     * vipType uses the same codes as membershipType, 0 general and 1 super. view.setPresenter runs
     * before the fields below are assigned, so anything the view reads from this presenter inside
     * setPresenter still has default values.
     */
    public VipCenterPresenter(IVipCenterContract.IView view, int vipType, String pageFrom, boolean preferYearCard) {
        super(view);
        view.setPresenter(this);
        contractView = view;
        membershipType = vipType;
        this.pageFrom = pageFrom;
        trackService = ServiceProvider.getInstance().getTrackService();
        userService = ServiceProvider.getInstance().getUserService();
        this.preferYearCard = preferYearCard;
    }

    @Override
    public void subscribe() {
        // Sends one browse event per subscribe call, with page_status "svip" only when the current
        // type is 1.
        trackBrowse(pageFrom, membershipType == 1);
    }

    @Override
    public String getSourceTag() {
        return sourceTag;
    }

    @Override
    public void setVipType(int vipType) {
        // Asking for the current type is a no-op, so no redundant view update is sent.
        if (membershipType == vipType) {
            return;
        }
        //更新当前vip类型
        if (viewControl != null && !FZUtils.isEmpty(data)) {
            for (VipModuleDataItem item : data) {
                if ("user_info".equals(item.module)) {
                    membershipType = vipType;
                    item.mVipShowIndex = vipType;
                } else if ("package_info".equals(item.module)) {
                    item.mVipPackageList = membershipType == 0 ? normalPackages : svipPackages;
                    item.mVipShowIndex = vipType;
                } else if ("vip_info".equals(item.module)) {
                    // Only the svip privilege flag of vip_info follows the type; modules other
                    // than these three are left untouched.
                    item.showSvipPrivilege = vipType == 1;
                }
            }
            if (viewControl != null) {
                contractView.updateModules(data);
            }
        }
    }

    @Override
    public int getMembershipType() {
        return membershipType;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public AliPayWechatMonthlyEntity getMonthlyEntity() {
        return monthlyEntity;
    }

    @Override
    public void selectPackage(int position) {
        // position indexes the list for the current type. Exactly one package ends up selected, or
        // none if position is out of range; for example, position 1 over three packages gives
        // false, true, false.
        if (membershipType == 0) {
            for (int i = 0; i < normalPackages.size(); i++) {
                VipPackageInfo info = normalPackages.get(i);
                info.isSelected = i == position;
                normalPackages.set(i, info);
            }
        } else if (membershipType == 1) {
            // Becomes true only when the chosen svip package is a year card. Every module item
            // then gets isHideSvipYear false, otherwise true, and the view is refreshed; for type
            // 0 no view update is issued here.
            boolean isSelectYearSvip = false;
            for (int i = 0; i < svipPackages.size(); i++) {
                VipPackageInfo info = svipPackages.get(i);
                info.isSelected = i == position;
                svipPackages.set(i, info);
                if (info.isSelected && info.isSvipYearCard()) {
                    isSelectYearSvip = true;
                }
            }
            for (VipModuleDataItem itemData : data) {
                itemData.isHideSvipYear = !isSelectYearSvip;
            }
            contractView.updateModules(data);
        }
    }

    @Override
    public void trackMemberCenterClick() {
        Map<String, Object> trackParams = new HashMap<>();
        // Type 1 reports "svip" and any other value reports "vip", the same rule used by
        // trackClickLocation.
        trackParams.put("page_status", membershipType == 1 ? "svip" : "vip");
        trackParams.put("page_from", pageFrom);
        trackParams.put("click_location", "等级标签");
        trackService.track("member_center_click", trackParams);
    }

    @Override
    public Context getContext() {
        return viewControl.getContext();
    }

    @Override
    public CouponCardInfo getCouponCardInfo() {
        return couponCardInfo;
    }

    @Override
    public List<VipAdBean> getTopAdList() {
        return topAdList;
    }

    @Override
    public void refreshUserInfo() {
        // Refreshes only when the first item is user_info, where requestData puts it; an empty
        // list returns early without touching the view.
        if (data.size() == 0 || !"user_info".equals(data.get(0).getModule())) {
            return;
        }
        VipModuleDataItem itemData = data.get(0);
        // Replaces the item's user service with the current one from ServiceProvider, then pushes
        // the whole list back to the view.
        itemData.mUserService = ServiceProvider.getInstance().getUserService();
        data.set(0, itemData);
        contractView.updateModules(data);
    }

    @Override
    public void loadVipText(String url) {
        // A null or empty url sends no request. Errors are ignored, so setVipText is not called
        // and the view keeps whatever text it had.
        if (FZUtils.isNullOrEmpty(url)) {
            return;
        }
        NetRequestProvider.getNetApi().getMemberIndex(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<MemberIndexEntity>>() {
                    public void handleResponse(Response<MemberIndexEntity> response) {
                        MemberIndexEntity data = response.data;
                        // A null data body is skipped.
                        if (data != null) {
                            contractView.setVipText(data.getVipText());
                        }
                    }

                    @Override
                    public void onSuccess(Response<MemberIndexEntity> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void setBirthday(final String birthdayStr) {
        // Sends only the birthday field. On success, the dependency obtained through the router
        // gets the same string, and each toast is shown only while viewControl is set.
        Map<String, String> params = new HashMap<>();
        params.put("birthday", birthdayStr);
        NetRequestProvider.getNetApi().updateUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) throws Exception {
                        ((VipAreaDependence) ARouter.getInstance().build("/dependenceVipArea/vipArea").navigation()).updateUser(birthdayStr);
                        if (viewControl != null) {
                            Toast.makeText(viewControl.getContext(), "生日设置成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (viewControl != null) {
                            Toast.makeText(viewControl.getContext(), "生日设置失败", Toast.LENGTH_SHORT).show();
                        }
                        // A failure is logged with the exception message in addition to the toast.
                        FZLogger.error(FZLogger.createTag("VipCenterPresenter"), "生日设置失败 - " + throwable.getMessage());
                    }
                });
    }

    @Override
    public H5Bean getH5Info() {
        return h5Info;
    }

    private void trackCouponExposure(IVoucherData couponData) {
        Map<String, Object> trackParams = new HashMap<>();
        // Reports one member_coupon exposure per voucher, with its received state, id, type name
        // and title.
        trackParams.put("nterbehavior", "曝光");
        trackParams.put("show_location", "会员中心");
        trackParams.put("coupon_status", couponData.isReceived() ? "已领" : "未领");
        trackParams.put("coupon_id", couponData.getVoucherId());
        trackParams.put("coupon_type", couponData.getTypeName());
        trackParams.put("coupon_title", couponData.getVoucherName());
        trackService.track("member_coupon", trackParams);
    }

    @Override
    public void trackClickLocation(String title) {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("page_from", pageFrom);
        trackParams.put("page_status", membershipType == 1 ? "svip" : "vip");
        trackParams.put("click_location", title);
        trackService.track("member_center_click", trackParams);
    }

    public void loadCouponCard() {
        // Failures are ignored, so couponCardInfo keeps its earlier value and the view is not
        // updated.
        NetRequestProvider.getNetApi().netApi.getMyCouponNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSingleObserver<CouponCardInfo>() {
                    @Override
                    public void onSuccessData(CouponCardInfo data) {
                        showCouponCardInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                    }

                    // The result is stored and shown in one step, so getCouponCardInfo matches
                    // what the view was given.
                    public void showCouponCardInfo(CouponCardInfo data) {
                        if (contractView != null) {
                            couponCardInfo = data;
                            contractView.showCouponCard(data);
                        }
                    }
                });
    }

    public void loadUserGrow() {
        NetRequestProvider.getNetApi().getUserGrow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<Response<UserGrowBean>>(){
                    @Override
                    public void handleSuccess(Response<UserGrowBean> response) {
                        // A null data body shows nothing; errors are ignored.
                        if(response.data != null)
                        contractView.showGrowLevel(response.data);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void loadH5Info() {
        NetRequestProvider.getNetApi().getH5Info()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<H5Bean>>() {
                    public void handleResponse(Response<H5Bean> response) {
                        // Stores the data as it is, which can be null; errors leave h5Info
                        // unchanged.
                        h5Info = response.data;
                    }

                    @Override
                    public void onSuccess(Response<H5Bean> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void trackUpgradeClick(boolean isSvip) {
        Map<String, Object> trackParams = new HashMap<>();
        // For svip, the label follows the user's state checked in this order: general vip gives
        // "升级", svip gives "续费", anything else gives "开通". For vip, any membership gives "续费".
        // Example: a general vip tapping the svip button is tracked with "升级".
        trackParams.put("page_status", isSvip ? "svip" : "vip");
        if (isSvip) {
            if (userService.isGeneralVip()) {
                trackParams.put("click_location", "升级");
            } else if (userService.isSVip()) {
                trackParams.put("click_location", "续费");
            } else {
                trackParams.put("click_location", "开通");
            }
        } else {
            if (userService.isVip()) {
                trackParams.put("click_location", "续费");
            } else {
                trackParams.put("click_location", "开通");
            }
        }
        trackParams.put("page_from", pageFrom);
        trackService.track("member_center_click", trackParams);
    }

    @Override
    public void trackRightsClick(String title) {
        Map<String, Object> trackParams = new HashMap<>();
        // Rights clicks carry only the title, without page_from or page_status.
        trackParams.put("click_location", title);
        trackService.track("member_center_rights_click", trackParams);
    }

    /**
     * Sends exposure events for each module the server returned, before user_info, package_info
     * and vip are inserted. One params map is built per module and refilled for each element, so
     * each element's keys overwrite those of the one before. Modules outside the listed cases send
     * nothing.
     */
    private void trackModuleItems(List<VipModuleDataItem> dataList) {
        for (VipModuleDataItem mClassScheduleItem : dataList) {
            Map<String, Object> moduleParams = buildModuleParams(mClassScheduleItem);
            moduleParams.put("using_behavior", "曝光");
            switch (mClassScheduleItem.getModule()) {
                case "coupon":
                    // Each voucher sends one membership_maintpage event with its coupon fields,
                    // plus one member_coupon event.
                    if (!FZUtils.isEmpty(mClassScheduleItem.coupon)) {
                        for (SVipVoucher voucher : mClassScheduleItem.coupon) {
                            moduleParams.putAll(buildCouponParams(voucher));
                            trackService.track("membership_maintpage", moduleParams);
                            trackCouponExposure(voucher);
                        }
                    }
                    break;
                // slider and vip_info send one event per module, with whatever buildModuleParams
                // filled in plus using_behavior.
                case "slider":
                case "vip_info":
                    trackService.track("membership_maintpage", moduleParams);
                    break;
                case "vip_album":
                case "pay_album":
                    // Only the first non-empty list among new_album, vip_album and pay_album is
                    // reported. For example, with both new_album and pay_album filled, only the
                    // new_album albums are sent.
                    if (!FZUtils.isEmpty(mClassScheduleItem.new_album)) {
                        for (VipNewAlbum album : mClassScheduleItem.new_album) {
                            moduleParams.put("album_id", album.id);
                            moduleParams.put("album_title", album.album_title);
                            trackService.track("membership_maintpage", moduleParams);
                            onCourseUpdated(album, mClassScheduleItem.title);
                        }
                    } else if (!FZUtils.isEmpty(mClassScheduleItem.vip_album)) {
                        for (VipNewAlbum album : mClassScheduleItem.vip_album) {
                            moduleParams.put("album_id", album.id);
                            moduleParams.put("album_title", album.album_title);
                            trackService.track("membership_maintpage", moduleParams);
                            onCourseUpdated(album, mClassScheduleItem.title);
                        }
                    } else if (!FZUtils.isEmpty(mClassScheduleItem.pay_album)) {
                        for (VipDiscountAlbum album : mClassScheduleItem.pay_album) {
                            moduleParams.put("album_id", album.id);
                            moduleParams.put("album_title", album.album_title);
                            trackService.track("membership_maintpage", moduleParams);
                            onCourseUpdated(album, mClassScheduleItem.title);
                        }
                    }
                    break;
                case "audio_strate":
                case "svip_content":
                    // audio_strate takes precedence over svip_content when both are filled. For
                    // svip_content every item is tracked, but onCourseRemoved runs only for items
                    // of type main_course.
                    if (!FZUtils.isEmpty(mClassScheduleItem.audio_strate)) {
                        for (VipAuidoStrate strate : mClassScheduleItem.audio_strate) {
                            moduleParams.put("course_id", strate.id);
                            moduleParams.put("course_type", strate.type);
                            moduleParams.put("course_name", strate.title);
                            trackService.track("membership_maintpage", moduleParams);
                            onCourseAdded(strate);
                        }
                    } else if (!FZUtils.isEmpty(mClassScheduleItem.svip_content)) {
                        for (SVipPrivateAlbum content : mClassScheduleItem.svip_content) {
                            moduleParams.put("course_id", content.id);
                            moduleParams.put("course_type", content.type);
                            moduleParams.put("course_name", content.title);
                            trackService.track("membership_maintpage", moduleParams);
                            if ("main_course".equals(content.type)) {
                                onCourseRemoved(content);
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void requestData() {
        // The view is told the current type before any data arrives.
        contractView.onPositionChanged(membershipType);
        // Filled inside the zip function and copied into topAdList and bottomAdList in onNext.
        final List<VipAdBean> newTopAds = new ArrayList<>();
        final List<VipAdBean> newBottomAds = new ArrayList<>();
        // zip waits for one result from each of the six requests. If any of them fails, the
        // combiner is skipped and onError passes the error to handleError. The Alipay, growth and
        // coupon calls below run in parallel with this one and do not wait for it.
        Observable.zip(
                NetRequestProvider.getNetApi().getModules("vip_buy"),
                NetRequestProvider.getNetApi().getPackages(viewControl.getContext(), false),
                NetRequestProvider.getNetApi().getPackages(viewControl.getContext(), true),
                NetRequestProvider.getNetApi().getAds("vip_center"),
                NetRequestProvider.getNetApi().getMonthlyStatus(),
                NetRequestProvider.getNetApi().getAds("vip_pop"),
                new Function6<Response<List<VipModuleDataItem>>, Response<VipPackageWrapper>, Response<VipPackageWrapper>, Response<List<VipAdBean>>, Response<AliPayWechatMonthlyEntity>, Response<List<VipAdBean>>, List<VipModuleDataItem>>() {
                    @Override
                    public List<VipModuleDataItem> apply(Response<List<VipModuleDataItem>> listResponseModules,
                                                         Response<VipPackageWrapper> listResponsePackage,
                                                         Response<VipPackageWrapper> svipListResponsePackage,
                                                         Response<List<VipAdBean>> listResponseTopAd,
                                                         //这里playVip是支付宝包月信息
                                                         Response<AliPayWechatMonthlyEntity> playVipResponeEntry,
                                                         Response<List<VipAdBean>> vipResponseBottomAd) throws Exception {
                        // The combiner runs upstream of observeOn, so the fields it writes
                        // (monthlyEntity, both package lists, firstSvipPackageId) are set before
                        // onNext receives the list.
                        List<VipModuleDataItem> dataList = listResponseModules.data;
                        // Tracking runs on the raw server list, so the inserted user_info,
                        // package_info and vip items are never tracked here.
                        trackModuleItems(dataList);
                        monthlyEntity = playVipResponeEntry.data;
                        //添加user_info
                        VipModuleDataItem userInfoData = new VipModuleDataItem("user_info");
                        // The header item starts with the current type; setVipType later updates
                        // mVipShowIndex on this same item.
                        userInfoData.mVipShowIndex = membershipType;
                        userInfoData.mUserService = ServiceProvider.getInstance().getUserService();
                        // Index 0 is where refreshUserInfo and setVipType look for user_info.
                        dataList.add(0, userInfoData);

                        //获取package_info
                        normalPackages = listResponsePackage.data.package_list;
                        // With an activity_des, that text is copied onto every normal package. In
                        // both branches the selection rule is the same: a non-empty
                        // selectedPackageId selects only the package with the matching id,
                        // otherwise the server's isChecked flag decides. For example,
                        // selectedPackageId "b" over ids a, b, c selects only b.
                        if (!TextUtils.isEmpty(listResponsePackage.data.activity_des)) {
                            if (!FZUtils.isEmpty(normalPackages)) {
                                for (int i = 0; i < normalPackages.size(); i++) {
                                    VipPackageInfo info = normalPackages.get(i);
                                    info.activity_des = listResponsePackage.data.activity_des;
                                    normalPackages.set(i, info);
                                    //选中指定包月
                                    if (!TextUtils.isEmpty(selectedPackageId)) {
                                        info.isSelected = info.id.equals(selectedPackageId);
                                    } else {
                                        info.isSelected = info.isChecked();
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectedPackageId)) {
                                for (int i = 0; i < normalPackages.size(); i++) {
                                    VipPackageInfo info = normalPackages.get(i);
                                    info.isSelected = info.id.equals(selectedPackageId);
                                }
                            } else {
                                for (int i = 0; i < normalPackages.size(); i++) {
                                    VipPackageInfo info = normalPackages.get(i);
                                    info.isSelected = info.isChecked();
                                }
                            }
                        }
                        svipPackages = svipListResponsePackage.data.package_list;
                        // Read before common_config entries are prepended below, so it is the
                        // first server package rather than a converted config entry.
                        firstSvipPackageId = svipPackages.get(0).id;
                        // Uses the same selection rules as the normal packages, plus two more:
                        // each package is marked isSvip, and when preferYearCard is set,
                        // isSvipYearCard replaces whatever was chosen.
                        if (!TextUtils.isEmpty(svipListResponsePackage.data.activity_des)) {
                            if (!FZUtils.isEmpty(svipPackages)) {
                                for (int i = 0; i < svipPackages.size(); i++) {
                                    VipPackageInfo info = svipPackages.get(i);
                                    info.activity_des = svipListResponsePackage.data.activity_des;
                                    svipPackages.set(i, info);
                                    //选中指定包月
                                    if (!TextUtils.isEmpty(selectedPackageId)) {
                                        info.isSelected = info.id.equals(selectedPackageId);
                                    } else {
                                        info.isSelected = info.isChecked();
                                    }
                                    info.isSvip = true;
                                    if (preferYearCard) {
                                        info.isSelected = info.isSvipYearCard();
                                    }
                                }
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectedPackageId)) {
                                for (int i = 0; i < svipPackages.size(); i++) {
                                    VipPackageInfo info = svipPackages.get(i);
                                    info.isSelected = info.id.equals(selectedPackageId);
                                    info.isSvip = true;
                                    if (preferYearCard) {
                                        info.isSelected = info.isSvipYearCard();
                                    }
                                }
                            } else {
                                for (int i = 0; i < svipPackages.size(); i++) {
                                    VipPackageInfo info = svipPackages.get(i);
                                    info.isSelected = info.isChecked();
                                    info.isSvip = true;
                                    if (preferYearCard) {
                                        info.isSelected = info.isSvipYearCard();
                                    }
                                }
                            }
                        }
                        // Overrides every earlier choice: the first package with days of 365 or
                        // more is selected and the flag is cleared, so later packages are
                        // deselected. Example: days 30, 365, 730 selects only the 365-day package.
                        // If no package reaches 365, all are deselected and the flag stays set for
                        // the next request.
                        if (pendingYearCardSelect) {
                            for (int i = 0; i < svipPackages.size(); i++) {
                                VipPackageInfo info = svipPackages.get(i);
                                if (info.days >= 365 && pendingYearCardSelect) {
                                    pendingYearCardSelect = false;
                                    info.isSelected = true;
                                } else {
                                    info.isSelected = false;
                                }
                            }
                        }
                        // Ads are collected into fresh lists here and copied into the shared
                        // lists on the main thread. The same field objects are kept, so a view
                        // still holding them sees the new contents.
                        if (listResponseTopAd.data != null && !listResponseTopAd.data.isEmpty()) {
                            // Each ad from the vip_center response goes to exactly one of the two
                            // lists, depending on getIsAdTop.
                            for (int i = 0; i < listResponseTopAd.data.size(); i++) {
                                if (listResponseTopAd.data.get(i).getIsAdTop()) {
                                    newTopAds.add(listResponseTopAd.data.get(i));
                                } else {
                                    newBottomAds.add(listResponseTopAd.data.get(i));
                                }
                            }
                        }

                        // Gets the package list for the current type, the unsplit vip_center ads,
                        // and the vip_pop ads as the last argument. Inserting at index 1 places it
                        // right after user_info.
                        VipModuleDataItem packageInfoData = new VipModuleDataItem("package_info",
                                membershipType == 0 ? normalPackages : svipPackages, listResponseTopAd.data, vipResponseBottomAd.data);
                        packageInfoData.mVipShowIndex = membershipType;
                        //添加package_info
                        dataList.add(1, packageInfoData);
                        if (!FZUtils.isEmpty(listResponsePackage.data.common_config)) {
                            // Iterating backwards while inserting at 0 keeps the config order:
                            // configs a, b insert b first and then a, so the list ends with a, b
                            // ahead of the server packages. These entries are added after the
                            // selection passes, so those passes never touch them.
                            for (int i = listResponsePackage.data.common_config.size() - 1; i >= 0; i--) {
                                normalPackages.add(0, ConvertFactory.toPackageInfo(listResponsePackage.data.common_config.get(i)));
                            }
                        }
                        if (!FZUtils.isEmpty(svipListResponsePackage.data.common_config)) {
                            for (int i = svipListResponsePackage.data.common_config.size() - 1; i >= 0; i--) {
                                svipPackages.add(0, ConvertFactory.toPackageInfo(svipListResponsePackage.data.common_config.get(i)));
                            }
                        }
                        // Positions after user_info and package_info. With non-top ads, the "vip"
                        // item takes index 2 and vip_info moves to 3; otherwise vip_info moves to
                        // 2.
                        int showIndex = 2;
                        if (!newBottomAds.isEmpty()) {
                            //添加vip
                            VipModuleDataItem vipInfoData = new VipModuleDataItem("vip");
                            // Points at the field list, which still holds the previous ads at this
                            // moment; onNext refills it before onResult.
                            vipInfoData.vipAdCenterList = bottomAdList;
                            dataList.add(showIndex, vipInfoData);
                            showIndex++;
                        }
                        VipModuleDataItem vipInfoData = null;
                        // Only the first vip_info item is moved. It is removed before being
                        // reinserted, so it appears once, and its privilege flag follows the
                        // current type.
                        for (int i = 0; i < dataList.size(); i++) {
                            VipModuleDataItem itemData = dataList.get(i);
                            if ("vip_info".equals(itemData.getModule())) {
                                vipInfoData = itemData;
                                break;
                            }
                        }
                        if (vipInfoData != null) {
                            dataList.remove(vipInfoData);
                            vipInfoData.showSvipPrivilege = membershipType == 1;
                            dataList.add(showIndex, vipInfoData);
                        }
                        return dataList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VipModuleDataItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<VipModuleDataItem> dataList) {
                        topAdList.clear();
                        topAdList.addAll(newTopAds);
                        bottomAdList.clear();
                        bottomAdList.addAll(newBottomAds);
                        // Runs after both ad lists are refilled, so any view that reads them while
                        // handling the result sees the new ads.
                        onResult(dataList);
                        // The change dialog appears only when the wechat is_monthly value is
                        // exactly the string "0"; a null anywhere along the chain skips it.
                        if (monthlyEntity != null && monthlyEntity.wechat != null && monthlyEntity.wechat.is_monthly != null && "0".equals(monthlyEntity.wechat.is_monthly)) {
                            contractView.showChangeNormalDialog();
                        }
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Runs alongside the zip. Its only effect is the view's saved Alipay monthly state, which
        // is true when alipayMonthly equals 1; errors are ignored.
        NetRequestProvider.getNetApi().getAlipayMonthlyOnOff()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Response<AlipayMonthlyOnOff>>() {
                    public void handleResponse(Response<AlipayMonthlyOnOff> response) {
                        contractView.saveAlipayMonthlyState(1 == response.data.alipayMonthly);
                    }

                    @Override
                    public void onSuccess(Response<AlipayMonthlyOnOff> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

        // Growth level and coupon count load independently of the module list and may reach the
        // view before it.
        loadUserGrow();
        loadCouponCard();
    }

    //选中的套餐id
    public void setSelectedPackageId(String selectedPackageId) {
        // Read only by the next requestData; a null or empty value falls back to the server's
        // checked flag.
        this.selectedPackageId = selectedPackageId;
    }

    public void setSourceTag(String sourceTag) {
        // Also written to the static field, so the tag can be read without a reference to this
        // instance.
        this.sourceTag = sourceTag;
        VipCenterPresenter.sharedPageTag = sourceTag;
    }


    @Override
    public boolean shouldShowItem(VipModuleDataItem itemData) {
        // For the general type, items marked is_svip 1 are hidden and logged at debug level; for
        // any other type, every item is shown.
        if (membershipType == 0 && itemData.is_svip == 1) {
            FZLogger.debug("VipCenterPresenter", "屏蔽" + itemData.getTitle());
            return false;
        }
        return true;
    }

    //选中新开通的年卡
    public void setPendingYearCardSelect(boolean pendingYearCardSelect) {
        // Consumed by requestData, which clears it once a package of 365 or more days is found.
        this.pendingYearCardSelect = pendingYearCardSelect;
    }

    @Override
    public void loadPackageAd(final VipPackageInfo packageInfo) {
        // A cache hit shows the dialog at once, with no request.
        final VipAdBean vipAdBean = packageAdCache.get(packageInfo.getPackageId());
        if (vipAdBean != null) {
            contractView.showVipActivityDialog(vipAdBean, packageInfo);
        } else {
            NetRequestProvider.getNetApi().getPackageAds("vip_center_first", packageInfo.getPackageId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<List<VipAdBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Response<List<VipAdBean>> response) {
                            List<VipAdBean> data = response.data;
                            // Only the first ad is shown and cached. An empty list or an error
                            // makes the view refresh the package instead, and nothing is cached.
                            if (!FZUtils.isEmpty(data)) {
                                VipAdBean bean = data.get(0);
                                contractView.showVipActivityDialog(bean, packageInfo);
                                packageAdCache.put(packageInfo.getPackageId(), bean);
                            } else {
                                contractView.refreshPackage(packageInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            contractView.refreshPackage(packageInfo);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void trackCenterClick(String clickLocation, String pageFrom, boolean isSvip) {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("click_location", clickLocation);
        // page_status follows the isSvip argument rather than membershipType.
        if (isSvip) {
            trackParams.put("page_status", "svip");
        } else {
            trackParams.put("page_status", "vip");
        }
        trackParams.put("page_from", this.pageFrom);
        trackService.track("member_center_click", trackParams);
    }

    private String getRateTypeName(IVoucherData couponData) {
        // Rate types 1 and 2 map to labels; every other value, including 0, gives "未知".
        int rateType = couponData.getRateType();
        switch (rateType) {
            case 1:
                return "立减券";
            case 2:
                return "打折券";
            default:
                return "未知";

        }
    }

    private Map<String, Object> buildCouponParams(IVoucherData couponData) {
        // These fields are merged into each coupon exposure event. coupon_vip_only is true for any
        // receive type other than 0.
        Map<String, Object> moduleParams = new HashMap<>();
        moduleParams.put("coupon_id", couponData.getVoucherId());
        moduleParams.put("coupon_title", couponData.getVoucherName());
        moduleParams.put("coupon_description", couponData.getVoucherUsedText());
        moduleParams.put("coupon_type", getCouponTypeName(couponData));
        moduleParams.put("coupon_way", getRateTypeName(couponData));
        moduleParams.put("coupon_deduction_price", couponData.getAmount());
        moduleParams.put("coupon_vip_only", couponData.getReceiveType() != 0);
        return moduleParams;
    }

    /**
     * Called from subscribe with the type current at that moment; a later setVipType does not send
     * another browse event.
     */
    private void trackBrowse(String pageFrom, boolean isSvip) {
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("page_from", pageFrom);
        trackParams.put("page_status", isSvip ? "svip" : "vip");
        trackService.track("member_center_browse", trackParams);
    }

    /**
     * Sets module_type and module_name for the five listed module kinds; any other kind, such as
     * slider, carries only from.
     */
    private Map<String, Object> buildModuleParams(IVipModuleDataItem mClassScheduleItem) {
        Map<String, Object> moduleParams = new HashMap<>();
        moduleParams.put("from", pageFrom);
        switch (mClassScheduleItem.getModule()) {
            case "svip_content":
            case "audio_strate":
                moduleParams.put("module_type", "课程");
                moduleParams.put("module_name", mClassScheduleItem.getTitle());
                break;
            case "vip_album"://vip专享专辑
            case "pay_album": //付费专辑
                moduleParams.put("module_type", "专辑");
                moduleParams.put("module_name", mClassScheduleItem.getTitle());
                break;
            case "vip_info":
                moduleParams.put("module_type", "权益介绍");
                moduleParams.put("module_name", mClassScheduleItem.getTitle());
                break;
            case "vip":
                moduleParams.put("module_type", "专区banner");
                moduleParams.put("module_name", mClassScheduleItem.getTitle());
                break;
            case "coupon":
                moduleParams.put("module_type", "svip会员专享券");
                moduleParams.put("module_name", mClassScheduleItem.getTitle());
                break;
        }
        return moduleParams;
    }

    private String getCouponTypeName(IVoucherData couponData) {
        // Known type codes map to labels; an unknown code comes back as its number in text, for
        // example 5 gives "5".
        int couponType = couponData.getType();
        switch (couponType) {
            case 1:
                return "vip优惠券";
            case 2:
                return "fm优惠券";
            case 3:
                return "tv优惠券";
            case 4:
                return "付费专辑";
            case 6:
                return "主线课";
            case 9:
                return "svip优惠券";
            case 10:
                return "sip升级优惠券";
            default:
                return "" + couponData.getType();
        }
    }
}
