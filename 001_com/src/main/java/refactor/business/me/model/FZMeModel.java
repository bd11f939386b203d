/*
 * Builds RxJava Observables for the personal-profile area, from fans, blacklist and photo album to
 * dub works, wallet, VIP and medals. Each method turns its arguments into the request form the
 * inherited api object expects, mostly a String map or stringified ints, and returns the
 * Observable that api gives back. Two methods do more: getMergedDubWorks zips a topped-works
 * request with the first page of a member's works into one list, and getRecentConversations wraps
 * a callback-based local conversation load from ImManager into a stream of at most four items. The
 * class keeps no state of its own.
 */
package refactor.business.me.model;

import com.prilavex.peiyin.im.ImConversation;
import com.prilavex.peiyin.im.ImManager;
import com.prilavex.peiyin.im.ResultCallback;
import com.prilavex.peiyin.me.wallet.RechargeAdvert;
import com.prilavex.peiyin.me.wallet.RechargeOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.me.model.bean.FZDubWork;
import refactor.business.me.model.bean.FZFansAttentionData;
import refactor.business.me.model.bean.FZFansFollowWrapper;
import refactor.business.me.model.bean.FZGroupWrapper;
import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.business.me.model.bean.FZNotifySetting;
import refactor.business.me.model.bean.FZPersonInfo;
import refactor.business.me.model.bean.FZPersonSpace;
import refactor.business.me.model.bean.FZPhotoAlbum;
import refactor.business.me.model.bean.FZPrivilegeWrapper;
import refactor.business.me.model.bean.FZRedeem;
import refactor.business.me.model.bean.FZRedeemActivite;
import refactor.business.me.model.bean.FZStrategyList;
import refactor.business.me.model.bean.FZVipPackage;
import refactor.business.me.model.bean.FZVipUrl;
import refactor.business.me.model.bean.FZVisitorWrapper;
import refactor.business.me.model.bean.PersonAllDubExplainBean;
import refactor.business.me.model.bean.PersonAllMainCourseBean;
import refactor.business.me.model.bean.RechargePriceEntity;
import refactor.business.me.purchasedCourse.PurchasedCourseCategory;
import refactor.business.pay.FZAccountBean;
import refactor.common.base.FZBaseModel;
import refactor.service.db.bean.FZRemark;
import refactor.service.net.FZResponse;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Declares no fields; every network method goes through the api field it inherits from
 * FZBaseModel.
 */
public class FZMeModel extends FZBaseModel {
    /**
     * Takes no arguments and returns the Observable from api.fansNicknameList unchanged.
     */
    public Observable<FZResponse<List<FZRemark>>> getRemarks() {
        return api.fansNicknameList();
    }

    /**
     * The annotation means removeFans implements a method declared on a supertype, so callers
     * holding the supertype reference reach this version.
     */
    @Override
    public Observable<FZResponse> removeFans(String paramString) {
        // A new map is built on each call, so separate calls never share request parameters; the
        // uid goes under fans_uid to api.fansDelete.
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", paramString);
        return api.fansDelete(params);
    }

    public Observable<FZResponse> deleteFan(String paramString) {
        // Builds the same fans_uid map as removeFans but hands it to api.fansBatchAdd.
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", paramString);
        return api.fansBatchAdd(params);
    }

    public Observable<FZResponse> addToBlacklist(String str) {
        // The uid goes under black_uid; removeFromBlacklist uses the same key with
        // api.blackCancel.
        Map<String, String> params = new HashMap<>();
        params.put("black_uid", str);
        return api.blackAdd(params);

    }


    public Observable<FZResponse> deleteAlbumImage(String imgKey) {
        // The key is sent unchanged under img_key to api.photoAdd.
        Map<String, String> params = new HashMap<>();
        params.put("img_key", imgKey);
        return api.photoAdd(params);

    }


    public Observable<FZResponse> removeFromBlacklist(String str) {
        Map<String, String> params = new HashMap<>();
        params.put("black_uid", str);
        return api.blackCancel(params);

    }

    /**
     * Passes memberId straight to api.photoDelete without building a map.
     */
    public Observable<FZResponse> getRelationStatus(String memberId) {
        return api.photoDelete(memberId);
    }


    /**
     * Another supertype override; fansUid goes under fans_uid to api.fansAdd.
     */
    @Override
    public Observable<FZResponse> getFansInfo(String fansUid) {
        Map<String, String> params = new HashMap<>();
        params.put("fans_uid", fansUid);
        return api.fansAdd(params);
    }

    public Observable<FZResponse<FZPhotoAlbum>> getPhotoAlbum(String memberId, int page, int rows) {
        // The ints are turned into decimal strings by concatenation, e.g. page 3 and rows 20 are
        // sent as "3" and "20".
        return api.getPhotoAlbum(memberId, page + "", rows + "");
    }

    public Observable<FZResponse<List<FZDubWork>>> getDubWorks(final String memberId, final String page, final String rows, String keyword, String lastId) {
        // All five arguments are put in as given, with page under the key start; nothing is
        // converted or defaulted, and HashMap accepts null values, so a null argument is put into
        // the map as null.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("start", page);
        params.put("rows", rows);
        params.put("keyword", keyword);
        params.put("last_id", lastId);
        return api.memberMyShowList(params);
    }


    public Observable<FZResponse<List<FZDubWork>>> getMergedDubWorks(final String memberId, final String rows) {
        // The topped-works request carries only member_id, while the regular list is pinned to the
        // first page, with start, keyword and last_id all "0" and the caller's rows.
        Map<String, String> toppedParams = new HashMap<>();
        toppedParams.put("member_id", memberId);
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("start", "0");
        params.put("rows", rows);
        params.put("keyword", "0");
        params.put("last_id", "0");

        // Observable.zip pairs one emission from each source, so the merged response appears only
        // after both requests answer, and an error from either one ends the zipped stream with
        // that error.
        return Observable.zip(api.getTopDubWorks(toppedParams), api.memberMyShowList(params), new Func2<FZResponse<List<FZDubWork>>, FZResponse<List<FZDubWork>>, FZResponse<List<FZDubWork>>>() {
            @Override
            public FZResponse<List<FZDubWork>> call(FZResponse<List<FZDubWork>> doTopData, FZResponse<List<FZDubWork>> dubWorkData) {
                return mergeDubWorkResponses(doTopData, dubWorkData);
            }

            // Topped works come first (flag 1), followed by the regular works (flag 2)
            private FZResponse<List<FZDubWork>> mergeDubWorkResponses(FZResponse<List<FZDubWork>> res1, FZResponse<List<FZDubWork>> res2) {
                FZResponse<List<FZDubWork>> res = new FZResponse<List<FZDubWork>>();
                // msg is the two messages joined and status the bitwise OR of both, e.g. statuses
                // 1 and 0 give 1, and 1 and 2 give 3.
                res.msg = res1.msg + res2.msg;
                res.status = res1.status | res2.status;
                List<FZDubWork> works = new ArrayList<>();
                if (res1.data != null && !res1.data.isEmpty()) {
                    // The first topped work gets flagCount equal to the topped list size, e.g.
                    // three topped works give it flagCount 3; the FZDubWork objects are changed in
                    // place, so res1's own list shows these fields too.
                    res1.data.get(0).flag = 1;
                    res1.data.get(0).flagCount = res1.data.size();
                    // Marks every topped work with isTopWork and writes each one back at its own
                    // index.
                    for (int i = 0; i < res1.data.size(); i++) {
                        FZDubWork toppedWork = res1.data.get(i);
                        toppedWork.isTopWork = true;
                        res1.data.set(i, toppedWork);
                    }
                    works.addAll(res1.data);
                }

                // A null or empty list on either side contributes nothing, so two empty responses
                // still yield a non-null, empty data list.
                if (res2.data != null && !res2.data.isEmpty()) {
                    res2.data.get(0).flag = 2;
                    res2.data.get(0).flagCount = res2.data.size();
                    works.addAll(res2.data);
                }

                res.data = works;
                return res;
            }
        });

    }

    /**
     * Unlike getDubWorks, passes member, page and rows positionally to api.memberShowList, with no
     * keyword or last id.
     */
    public Observable<FZResponse<List<FZDubWork>>> getDubWorkList(String memberId, String page, String rows) {
        return api.memberShowList(memberId, page, rows);
    }


    public Observable<FZResponse<FZPersonSpace>> getPersonSpace(String paramString) {
        // paramString is forwarded unchanged to api.memberIndex.
        return api.memberIndex(paramString);
    }


    public Observable<FZResponse<List<FZStrategyList>>> getStrategyPage(int start, int rows, String parent_id) {
        // getStrategyPage and getStrategyItems take the same arguments and stringify start and
        // rows; they differ only in the endpoint, albumStrateAuthor here and albumMemberStrate
        // below.
        return api.albumStrateAuthor(start + "", rows + "", parent_id);
    }

    public Observable<FZResponse<List<FZStrategyList>>> getStrategyItems(int start, int rows, String parent_id) {
        return api.albumMemberStrate(start + "", rows + "", parent_id);
    }

    public Observable<FZResponse> updateNickname(String memberId, String nickname) {
        // member_id and nickname go together in one map to api.fansSetNickname.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("nickname", nickname);
        return api.fansSetNickname(params);

    }

    public Observable<FZResponse> setLevelAndSex(int currentLevel, int sex) {
        // Both ints are stringified without any range check, e.g. level 2 and sex 1 are sent as
        // "2" and "1".
        Map<String, String> params = new HashMap<>();
        params.put("current_level", currentLevel + "");
        params.put("sex", sex + "");
        return api.userEditMemberAction(params);

    }

    public Observable<FZResponse<FZNotifySetting>> getNotifySetting() {
        return api.userPushinfo();
    }


    public Observable<FZResponse<FZVipUrl>> getVipUrl() {
        return api.getVipUrl();
    }

    public Observable<FZResponse<List<FZPersonInfo>>> getPersonInfoList(String paramString) {
        // paramString is forwarded unchanged to api.memberModeList's endpoint,
        // api.memberMoudeList.
        return api.memberMoudeList(paramString);
    }

    public Observable<FZResponse<FZFansAttentionData>> getFansAttentionData(int start, int rows, String memberId, String lastId) {
        return api.getFansAttentionData(start + "", rows + "", memberId, lastId);
    }

    public Observable<FZResponse> queryFansOrAttention(String memberId, boolean forFans) {
        // type is "fans" when forFans is true and "attention" otherwise; it is sent with member_id
        // to api.fansCancelTop.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("type", forFans ? "fans" : "attention");
        return api.fansCancelTop(params);

    }

    public Observable<FZResponse> deleteFansOrAttention(String memberId, boolean forFans) {
        // Same map shape as queryFansOrAttention, but sent to api.fansSetTop.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", memberId);
        params.put("type", forFans ? "fans" : "attention");
        return api.fansSetTop(params);

    }

    public Observable<FZResponse<FZFansAttentionData>> getFansFollowData(int start, int rows, String memberId, String lastId) {
        // Takes its arguments in the same order as getFansAttentionData (start, rows, member, last
        // id) but calls api.getFansFollowData.
        return api.getFansFollowData(start + "", rows + "", memberId, lastId);
    }

    public Observable<FZResponse<List<FZMyWalletBill>>> getWalletBills(int start, int rows) {
        return api.fundsMyBill(start + "", rows + "");
    }

    public Observable<FZResponse<FZGroupWrapper>> getGroupWrapper(int start, int rows) {
        return api.getGroupWrapper(start + "", rows + "");
    }

    public Observable<FZResponse<FZVisitorWrapper>> getVisitorWrapper(String memberId, int start, int rows) {
        return api.getVisitorWrapper(memberId, start + "", rows + "");
    }

    public Observable<FZResponse> setPhoto(String photoId, String type) {
        return api.photoSetPhoto(photoId, type);
    }

    public Observable<FZResponse> fetchUserListByPair(String userId, String userIdList) {
        // Both id strings are forwarded unchanged.
        return api.fetchUserListByPair(userId, userIdList);
    }

    public Observable<FZResponse<FZFansFollowWrapper>> getFansFollowWrapper(int start, int rows, String keyword) {
        return api.getFansFollowWrapper(start + "", rows + "", keyword);
    }

    public Observable<FZResponse<FZFansFollowWrapper>> getFollowWrapper(int start, int rows, String keyword) {
        return api.getFollowWrapper(start + "", rows + "", keyword);
    }

    public Observable<FZResponse<FZMedalWallBean>> getMedalWall() {
        return api.getMedalWall();
    }

    public Observable<FZResponse<FZAccountBean>> getAccountInfo() {
        return api.getAccountInfo();
    }

    public Observable<FZResponse<List<PersonAllDubExplainBean>>> getDubExplainList(String userId, int start, int rows) {
        // start and rows are passed as ints, while most other paging methods here stringify them.
        return api.audioLessonMyAuthorAudio(userId, start, rows);
    }

    public Observable<FZResponse<List<PurchasedCourseCategory>>> getPurchasedCategories(int mainCourseType) {
        return api.basicBuyCourse(mainCourseType);
    }

    public Observable<FZResponse<RechargeOrder>> createRechargeOrder(float price, int type, String pkId) {
        // The float is stringified by Java's float-to-string rule, so 9.9f is sent as "9.9" and
        // 10f as "10.0"; type is stringified and pkId passed as given.
        return api.createRechargeOrder(price + "", type + "", pkId);
    }

    public Observable<FZResponse> queryOrderStatus(String orderId, int type) {
        // Forwards orderId and type unchanged to api.audioLessonMyAuthorTop.
        return api.audioLessonMyAuthorTop(orderId, type);
    }

    public Observable<FZResponse<List<FZHomeWrapper>>> getHomeWrapperList() {
        return api.getHomeWrapperList();
    }

    public Observable<FZResponse<List<FZRedeem>>> getRedeemList(int start, int rows) {
        return api.getRedeemList(start + "", rows + "");
    }

    public Observable<FZResponse<FZVipPackage>> getVipPackages(int channel) {
        // channel is stringified, and svip is always the literal "0", so callers cannot request
        // any other svip value through this method.
        Map<String, String> params = new HashMap<>();
        params.put("channel", channel + "");
        params.put("svip", "0");
        return api.getVipPackages(params);

    }

    public Observable<FZResponse<FZRedeemActivite>> getRedeemActivity(String code) {
        // The code is put in unchanged under the key code.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        return api.getRedeemActivity(params);

    }

    public Observable<FZResponse> setMedalDisplay(int type, String userMedalId, String isDisplay) {
        // Both medal methods call api.setMedalDisplay; this one targets one medal through
        // user_medal_id, while setMedalDisplayByType leaves that key out and sends only type and
        // is_display.
        Map<String, String> param = new HashMap<>();
        param.put("type", type + "");
        param.put("user_medal_id", userMedalId);
        param.put("is_display", isDisplay);
        return api.setMedalDisplay(param);

    }

    public Observable<FZResponse> setMedalDisplayByType(int type, String isDisplay) {
        Map<String, String> param = new HashMap<>();
        param.put("type", type + "");
        param.put("is_display", isDisplay);
        return api.setMedalDisplay(param);

    }


    public Observable<FZResponse<List<FZPrivilegeWrapper>>> getPrivilegeList() {
        return api.publicVipUrl();
    }

    public Observable<FZResponse<List<RechargePriceEntity>>> getRechargePrices() {
        return api.fundsPrice();
    }

    public Observable<FZResponse> reportPhoto(String reportUid, String content, String pic, String report) {
        return api.basicReportPhoto(reportUid, content, pic, report);
    }

    public Observable<FZResponse> exchangeRedeemCode(String userid, String userName, String phoneNum, String code) {
        return api.exchangeRedeemCode(userid, userName, phoneNum, code);
    }

    public Observable<FZResponse<List<RechargeAdvert>>> getRechargeAdverts() {
        // Always requests adverts with the fixed argument 1.
        return api.getRechargeAdverts(1);
    }

    public Observable<FZResponse> getWalletOrders(String status, int page) {
        // The status argument goes under the key type and page is stringified under the key
        // status, e.g. ("a", 2) sends type=a and status=2.
        Map<String, String> param = new HashMap<>();
        param.put("type", status);
        param.put("status", page + "");
        return api.userChangePush(param);

    }

    public Observable<FZResponse<List<PersonAllMainCourseBean>>> getMainCourseList(String userId, int page, int rows) {
        return api.getMainCourseList(userId, page, rows);
    }


    public Observable<FZResponse<FZHomeWrapper>> fetchHomeWrapperPage(String homeWrapperId, String contentId, int page) {
        // page is stringified, and both ids are forwarded unchanged.
        return api.getHomeWrapperPage(homeWrapperId, contentId, page + "");
    }

    public Observable<ImConversation> getRecentConversations() {
        // Observable.create runs this body once per subscription, so each subscriber starts its
        // own loadConversations and gets items on whichever thread runs the callback.
        return Observable.create(new Observable.OnSubscribe<ImConversation>() {
            @Override
            public void call(Subscriber<? super ImConversation> subscriber) {
                ImManager.getImLocal().loadConversations(new ResultCallback<List<ImConversation>>() {
                    @Override
                    public void onSuccess(List<ImConversation> imConversations) {
                        emitLimitedConversations(imConversations);
                    }

                    // Emits at most the first four conversations
                    private void emitLimitedConversations(List<ImConversation> imConversations) {
                        // A null list completes the stream with no items instead of signalling an
                        // error.
                        if (imConversations != null) {
                            for (ImConversation imConversation : imConversations) {
                                // The position comes from indexOf, so for [a, b, c, d, e] it emits
                                // a to d and breaks at e, whose index is 4.
                                int index = imConversations.indexOf(imConversation);
                                if (index < 4) {
                                    subscriber.onNext(imConversation);
                                } else {
                                    break;
                                }
                            }
                            // Completion is signalled after the loop, whether it stopped at the
                            // break or ran out of entries.
                            subscriber.onCompleted();
                        } else {
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // On failure the stream ends with an error that carries the error code.
                        subscriber.onError(new Exception("loadConversations failed: " + errorCode));
                    }
                }, 1);
            }
        });
    }
}
