/*
 * Declares the Retrofit endpoints of the VIP area. Each method maps one HTTP path to a call that
 * returns a Response wrapper as an RxJava Observable or Single, and the caller chooses the
 * schedulers, as WaitReceivePresenter does with getWaitReceiveCards and drawGiftCardSingle. GET
 * methods send their arguments as URL query parameters, @FormUrlEncoded POST methods send them as
 * form fields, and @Body methods send one serialized map. Paths without a leading slash resolve
 * relative to the base URL's path, while those starting with "/" resolve from the host root
 * instead.
 */
package com.fz.module.viparea.net;

import com.fz.module.viparea.business.center.data.CouponCardInfo;
import com.fz.module.viparea.data.javabean.AliPayWechatMonthlyEntity;
import com.fz.module.viparea.data.javabean.AlipayMonthlyOnOff;
import com.fz.module.viparea.data.javabean.CertificateBean;
import com.fz.module.viparea.data.javabean.ClassEntity;
import com.fz.module.viparea.data.javabean.ClassMemberEntity;
import com.fz.module.viparea.data.javabean.ExchangeEntity;
import com.fz.module.viparea.data.javabean.FZSeriesBagBean;
import com.fz.module.viparea.data.javabean.FollowFansEntity;
import com.fz.module.viparea.data.javabean.GiftCardDiscountEntity;
import com.fz.module.viparea.data.javabean.GiftedCardEntity;
import com.fz.module.viparea.data.javabean.GiveUserEntity;
import com.fz.module.viparea.data.javabean.GradeCenterBean;
import com.fz.module.viparea.data.javabean.GradePrivilegeBean;
import com.fz.module.viparea.data.javabean.H5Bean;
import com.fz.module.viparea.data.javabean.MemberIndexEntity;
import com.fz.module.viparea.data.javabean.SVipPrivateAlbum;
import com.fz.module.viparea.data.javabean.UserGrowBean;
import com.fz.module.viparea.data.javabean.UserGrowRecordBean;
import com.fz.module.viparea.data.javabean.VipAdBean;
import com.fz.module.viparea.data.javabean.VipAuidoStrate;
import com.fz.module.viparea.data.javabean.VipDiscountAlbum;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javabean.VipPackageEntity;
import com.fz.module.viparea.data.javabean.VipPackageWrapper;
import com.fz.module.viparea.data.javabean.WaitGiveCardEntity;
import com.fz.module.viparea.data.javabean.WaitReceiveCardEntity;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface INetApi {

    @GET("advert/lists")
    Observable<Response<List<VipAdBean>>> getAdverts(@Query("type") String type, @Query("pid") String pid);

    /**
     * 获取vip首页banner
     */
    @GET("advert/lists")
    Observable<Response<List<VipAdBean>>> getAdvertsFrom(@Query("type") String type, @Query("from") String from, @Query("pid") String pid);

    /**
     * 从接口获取vip套餐
     */
    @POST("funds/vip_list")
    Observable<Response<VipPackageWrapper>> getVipPackages(@Body Map<String, String> map);

    /**
     * 获取群聊列表
     */
    @GET("class/group/chat_group")
    Single<Response<List<ClassEntity>>> getChatGroups(@Query("type") String type, @Query("start") int start, @Query("rows") int rows);

    /**
     * 编辑会员信息
     */
    @POST("user/edit_member")
    Single<Response> editMember(@Body Map<String, String> map);

    /**
     * 我的优惠券张数
     */
    @GET("funds/myCouponNumber")
    Single<Response<CouponCardInfo>> getMyCouponNumber();

    /**
     * 只能使用某个优惠券购买的vip套餐
     *
     * @param couponId 优惠券ID
     */
    @GET("funds/couponVipList")
    Single<Response<List<VipPackageEntity>>> getCouponVipList(@Query("user_coupon_id") String couponId);

    /**
     * 转赠优惠券
     */
    @POST("funds/giveCoupon")
    Observable<Response> giveCoupon(@Body Map<String, String> map);

    /**
     * 领取优惠券 (path derived from the caller's name)
     */
    @POST("funds/receiveCoupon")
    Observable<Response> receiveCoupon(@Body Map<String, String> map);

    /**
     * 获取h5跳转页面
     */
    @GET("basic/html5")
    Single<Response<H5Bean>> getH5Page();

    /**
     * 获取年级中心数据
     */
    @GET("grow/index")
    Observable<Response<GradeCenterBean>> getGradeCenter();

    /**
     * 积分兑换
     */
    @FormUrlEncoded
    @POST("integral/exchange")
    Observable<Response<ExchangeEntity>> exchangeIntegral(@Field("goods_id") String id,
                                                          @Field("price") String price, @Field("num") String num, @Field("amount") String amount);

    /**
     * 使用头像框
     *
     * @param id 头像框id
     */
    @FormUrlEncoded
    @POST("integral/useAvatarFrame")
    Observable<Response> useAvatarFrame(@Field("id") String id);

    /**
     * 获取用户成长信息
     */
    @GET("grow/userGrow")
    Observable<Response<UserGrowBean>> getUserGrow();

    /**
     * 获取等级特权列表
     */
    @GET("/grow/privilegeList")
    Observable<Response<List<GradePrivilegeBean>>> getGradePrivileges(@Query("level") int type);

    /**
     * 获取证书
     */
    @GET("/grow/getGrowUp")
    Observable<Response<CertificateBean>> getCertificate(@Query("level") int grow_level);

    /**
     * 编辑证书
     */
    @FormUrlEncoded
    @POST("grow/editGrowUp")
    Observable<Response> editGrowUp(@Field("nickname") String name, @Field("level") int grow_level);

    /**
     * 获取成长记录
     */
    @GET("/grow/userGrowRecord")
    Observable<Response<List<UserGrowRecordBean>>> getUserGrowRecord(@Query("start") int start, @Query("rows") int rows);

    /**
     * Form POST whose only field is the grow level. The raw Response type gives callers no typed
     * data payload, so they can act only on the wrapper itself. The three methods after this one
     * share the same shape and differ only in path.
     */
    @FormUrlEncoded
    @POST("grow/getAvatarFrame")
    Observable<Response> getAvatarFrame(@Field("level") int grow_level);

    /**
     * Same form field and return shape as getAvatarFrame, posted to grow/getVipGiftCard. The int
     * is sent as its decimal text, so 3 becomes level=3.
     */
    @FormUrlEncoded
    @POST("grow/getVipGiftCard")
    Observable<Response> getVipGiftCard(@Field("level") int grow_level);

    /**
     * Same shape as getAvatarFrame, posted to grow/getSignCard with the level as the only form
     * field.
     */
    @FormUrlEncoded
    @POST("grow/getSignCard")
    Observable<Response> getSignCard(@Field("level") int grow_level);

    /**
     * Same shape as getAvatarFrame, posted to grow/hidePop. It returns an Observable like its
     * three siblings, not a Single.
     */
    @FormUrlEncoded
    @POST("grow/hidePop")
    Observable<Response> hidePop(@Field("level") int grow_level);

    /**
     * 支付宝解约
     */
    @FormUrlEncoded
    @POST("funds/aliPayRefund")
    Single<Response> refundAliPay(@Field("contract_id") String contract_id);

    /**
     * 获取支付宝微信支付开通状态
     */
    @GET("funds/aliPayWechatMonthly")
    Observable<Response<AliPayWechatMonthlyEntity>> getAliPayWechatMonthly();

    /**
     * 支付宝支付授权开关
     */
    @GET("thirdSdk/onOff")
    Single<Response<AlipayMonthlyOnOff>> getAlipayMonthlyOnOff();

    /**
     * 获取我的礼品卡
     * 等待赠送列表
     */
    @GET("giftCard/waitSendList")
    Single<Response<List<WaitGiveCardEntity>>> getWaitGiveCards(@Query("start") int start, @Query("rows") int rows);

    /**
     * 赠送好友搜索
     */
    @FormUrlEncoded
    @POST("search/search_user")
    Single<Response<List<GiveUserEntity>>> searchUsers(@Field("keyword") String keyword,
                                                       @Field("start") int start, @Field("rows") int rows);

    /**
     * 我的粉丝
     */
    @GET("member/fans")
    Single<Response<FollowFansEntity>> getFans(@Query("member_id") String member_id, @Query("start") int start, @Query("rows") int rows);

    /**
     * 我的关注
     */
    @GET("member/follows")
    Single<Response<FollowFansEntity>> getFollows(@Query("member_id") String member_id, @Query("start") int start, @Query("rows") int rows);

    /**
     * 会员中心APP用户首页
     */
    @GET("member/index")
    Single<Response<MemberIndexEntity>> getMemberIndex(@Query("member_id") String member_id);

    /**
     * 群聊成员
     */
    @GET("class/groupMember/group_member")
    Single<Response<List<ClassMemberEntity>>> getGroupMembers(@Query("group_id") String gid);

    /**
     * 获取礼品卡信息
     */
    @FormUrlEncoded
    @POST("giftCard/message")
    Single<Response> getGiftCardMessage(@Field("code_id") String giftCardId);

    /**
     * 获取礼品卡已赠送列表
     */
    @GET("giftCard/alreadySendList")
    Single<Response<List<GiftedCardEntity>>> getAlreadySentGiftCards(@Query("start") int start, @Query("rows") int rows);

    /**
     * 获取会员/官方订阅信息
     */
    @GET("vip/index")
    Observable<Response<List<VipModuleDataItem>>> getVipIndex(@Query("from") String gradeId);

    /**
     * 获取会员限时免费专辑
     *
     * @param start 分页开始位置
     * @param rows  分页返回数量
     */
    @GET("vip/payAlbum")
    Single<Response<List<VipDiscountAlbum>>> getPaidAlbums(@Query("bag_id") String bagId,
                                                           @Query("start") String start, @Query("rows") String rows);

    /**
     * 获取会员礼品卡文案
     *
     * @param sendId 礼品卡id
     */
    @FormUrlEncoded
    @POST("giftCard/shareSend")
    Single<Response> shareGiftCard(@Field("sn_id") String sendId);

    /**
     * 赠送礼品卡
     *
     * @param mGiftCardId    礼品卡id
     * @param mGiveUserCodes 接收人
     */
    @FormUrlEncoded
    @POST("giftCard/send")
    Single<Response> sendGiftCard(@Field("sn_id") String mGiftCardId, @Field("receive_uid") String mGiveUserCodes);

    /**
     * 获取礼品卡
     */
    @GET("giftCard/config")
    Observable<Response<List<GiftCardDiscountEntity>>> getGiftCardConfig();

    /**
     * 获取我的礼品卡
     * 等待领取列表
     */
    @GET("giftCard/waitDrawList")
    Single<Response<List<WaitReceiveCardEntity>>> getWaitReceiveCards(@Query("start") int start, @Query("rows") int rows);

    /**
     * 领取礼品卡
     *
     * @param codeId 礼品卡id
     */
    @FormUrlEncoded
    @POST("giftCard/draw")
    Observable<Response> drawGiftCard(@Field("code_id") String codeId);

    /**
     * Same path and code_id field as drawGiftCard, but it returns a Single, which emits exactly
     * one success or one error. WaitReceivePresenter.receiveCard subscribes to this variant with a
     * SingleResponseObserver and passes the card's getCardId() as code_id.
     */
    @FormUrlEncoded
    @POST("giftCard/draw")
    Single<Response> drawGiftCardSingle(@Field("code_id") String codeId);

    /**
     * 恢复赠送
     *
     * @param codeId 恢复赠送
     */
    @FormUrlEncoded
    @POST("giftCard/recover")
    Single<Response> recoverGiftCard(@Field("code_id") String codeId);

    /**
     * 系列专辑包
     */
    @GET("/series/allSeries")
    Single<Response<List<FZSeriesBagBean>>> getSeriesBags(@Query("start") int start, @Query("rows") int rows);

    /**
     * 会员作品 分类接口 和 分类下面的专辑
     *
     * @param class_id 班级
     * @param start    分页开始
     * @param rows     分页每页个数
     */
    @GET("vip/vipAlbum")
    Single<Response<List<VipNewAlbum>>> getVipAlbums(@Query("class_id") String class_id, @Query("nature_id") String nature_id,
                                                     @Query("start") String start, @Query("rows") String rows);

    /**
     * 会员作品 分类接口 和 分类下面的专辑（更换一批）
     *
     * @param class_id 班级
     */
    @GET("vip/refreshVipAlbum")
    Single<Response<ArrayList<VipNewAlbum>>> refreshVipAlbums(@Query("class_id") String class_id, @Query("nature_id") String nature_id);

    /**
     * 会员专享的作品录音 专辑
     *
     * @param start 分页开始位置
     * @param rows  分页返回数量
     */
    @GET("vip/audioList")
    Single<Response<List<SVipPrivateAlbum>>> getAudioAlbums(@Query("start") String start, @Query("rows") String rows);

    /**
     * 获取专辑录音
     *
     * @param album_id 专辑id
     * @param start    分页开始位置
     * @param rows     分页返回数量
     */
    @GET("vip/audioStrate")
    Single<Response<List<VipAuidoStrate>>> getAudioStrategies(@Query("class_id") String album_id,
                                                              @Query("start") String start, @Query("rows") String rows);

    /**
     * 个人中心-SVIP-教学策略库
     *
     * @param cate_id  分类id
     * @param grade    段id
     * @param term     学期id
     */
    @GET("/main/list")
    Single<Response<List<SVipPrivateAlbum>>> getMainList(@Query("cate_id") String cate_id, @Query("grade") int grade, @Query("term") int term, @Query("start") int start, @Query("rows") int rows, @Query("is_svip") int isSvip);

    /**
     * 会员专享新专辑
     *
     * @param start 分页开始位置
     * @param rows  分页返回数量
     */
    @GET("vip/newAlbum")
    Single<Response<List<VipNewAlbum>>> getNewAlbums(@Query("start") String start, @Query("rows") String rows);

    /**
     * 会员专享新专辑（更换一批）
     */
    @GET("vip/refreshNewAlbum")
    Single<Response<ArrayList<VipNewAlbum>>> refreshNewAlbums();

    /**
     * 会员专享的作品
     *
     * @param start 分页开始位置
     * @param rows  分页返回数量
     */
    @GET("vip/recordList")
    Single<Response<List<SVipPrivateAlbum>>> getVipRecords(@Query("start") String start, @Query("rows") String rows);

}
