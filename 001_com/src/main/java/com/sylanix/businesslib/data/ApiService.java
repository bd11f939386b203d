package com.sylanix.businesslib.data;

import com.sylanix.library.mvp.libraryentrance.data.AllBookData;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

  /**
   * 绘本信息接口
   */
  @GET("v2/book/book/all")
  Flowable<ApiResponse<AllBookData>> getAllBooks();

  /**
   * 登录接口
   *
   * @param age 年龄
   * @param grade 年级
   * @param city 城市
   * @param area 地区
   * @param sex 性别
   * @param province 省
   */
  @FormUrlEncoded
  @POST("/v2/member/passport/login")
  Flowable<ApiResponse<UserEntity>> login(@Field("age") String age, @Field("grade") String grade,
      @Field("client") String client, @Field("city") String city, @Field("area") String area,
      @Field("sex") String sex, @Field("province") String province);

  /**
   * 用卡接口
   *
   * @param productId 产品id
   * @param passwordCode 密码
   * @param device 设备型号
   */
  @FormUrlEncoded
  @POST("v2/card/card/use")
  Flowable<ApiResponse<Object>> useCard(@Field("product_id") String productId,
      @Field("password_code") String passwordCode, @Field("device") String device);

  /**
   * 下单接口
   *
   * @param productId 产品id
   * @param goodsName 产品名称
   * @param goodsType 产品类型
   * @param payTime 支付时间
   */
  @FormUrlEncoded
  @POST("v2/member/order/add")
  Flowable<ApiResponse<Object>> addOrder(@Field("product_id") String productId,
      @Field("goods_name") String goodsName, @Field("goods_type") String goodsType,
      @Field("money_paid") String moneyPaid, @Field("order_no") String orderNo,
      @Field("pay_time") String payTime);

  /**
   * 取消订单
   *
   * @param orderNo 订单号 body
   */
  @FormUrlEncoded
  @POST("v2/member/order/cancel")
  Flowable<ApiResponse<Object>> cancelOrder(@Field("order_no") String orderNo);

  /**
   * 获取公共配置
   */
  @GET("v2/api/api/conf-data")
  Flowable<ApiResponse<ConfigResponse>> getConfig();
}
