/*
 * Declares the shop's HTTP endpoints for Retrofit. Each method becomes a POST whose relative path
 * is resolved against the Retrofit base URL. The response body is parsed into a BaseModel, typed
 * with a payload bean where one is read and raw where only the envelope is checked. Each call
 * returns an RxJava Observable that sends its request only when subscribed, which is what
 * AddAdreessPresenter does through addDisposable. Parameters travel three ways. Query and QueryMap
 * put them in the URL query string even on POST, FormUrlEncoded with Field or FieldMap puts them
 * in a form body, and Multipart with Part sends file uploads.
 */
package com.torneza.shop.api;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.AgentBean;
import com.torneza.shop.bean.Banner;
import com.torneza.shop.bean.CheckPwdBean;
import com.torneza.shop.bean.GetPayType;
import com.torneza.shop.bean.GoodsPayResult;
import com.torneza.shop.bean.HomeShopBean;
import com.torneza.shop.bean.InvitationUser;
import com.torneza.shop.bean.LoginBean;
import com.torneza.shop.bean.LogisticeBean;
import com.torneza.shop.bean.MessageBean;
import com.torneza.shop.bean.MyPayBean;
import com.torneza.shop.bean.PayInfoBean;
import com.torneza.shop.bean.PayList;
import com.torneza.shop.bean.PayTypeBean;
import com.torneza.shop.bean.Province;
import com.torneza.shop.bean.RegisterBean;
import com.torneza.shop.bean.ReturnChoicePay;
import com.torneza.shop.bean.ReturnGoodsBean;
import com.torneza.shop.bean.ReturnMoneyListBaean;
import com.torneza.shop.bean.ReturnToPayBean;
import com.torneza.shop.bean.SalesRecordsBean;
import com.torneza.shop.bean.SendGoodsBean;
import com.torneza.shop.bean.SendGoodsInfoBean;
import com.torneza.shop.bean.ShopInfo;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.bean.ShoppingOrderInfo;
import com.torneza.shop.bean.ShoppingOrderListBean;
import com.torneza.shop.bean.UpLoadImg;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.bean.UserMoney;
import com.torneza.shop.bean.Version;
import com.torneza.shop.bean.WXPayBean;
import com.torneza.shop.bean.XSRecordsBean;
import com.torneza.shop.test.MainBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Map keys become parameter names as given, and values are sent through their string form.
 * Retrofit rejects a null key or a null value in a QueryMap or FieldMap with an
 * IllegalArgumentException when it builds the request.
 */
public interface ApiServer
{
    //获取验证码
    @POST("login/getVerificationCode.htm")
    Observable<BaseModel> getVerificationCode(@QueryMap Map<String,Object> map);

    //用户注册
    @FormUrlEncoded
    @POST("pub/1/reg.htm")
    Observable<BaseModel<RegisterBean>> userRegister(@FieldMap Map<String, Object> map);

    //忘记密码
    @FormUrlEncoded
    @POST("login/resetPassword.htm")
    Observable<BaseModel> forgetPwd(@FieldMap Map<String, Object> map);

    //用户登陆
    @FormUrlEncoded
    @POST("login/loginIn.htm.htm")
    Observable<BaseModel<LoginBean>>  login(@FieldMap Map<String,Object> map);

    //修改密码
    @FormUrlEncoded
    @POST("login/changePassword.htm")
    Observable<BaseModel> changePwd(@FieldMap Map<String,Object> map);

    //检测在线状态
    @FormUrlEncoded
    @POST("pub/2/c2p.htm")
    Observable<BaseModel<CheckPwdBean>> checkPwd(@Query("tokenId") String tokenId,@Field("pwd") String pwd);

    //获取首页广告图
    @POST("banner/queryBannerList.htm")
    Observable<BaseModel<Banner[]>> getBanner();

    //获取首页推荐商品
    @POST("goods/findBgIndexGoodsList.htm")
    Observable<BaseModel<HomeShopBean>> getHomeShop(@QueryMap Map<String,Object> map);


    //获取完订单列表
    //获取代付款列表
    @POST("pub/2/f1o.htm")
    Observable<BaseModel<SendGoodsBean>> findSendGoods(@Query("tokenId") String tokenId, @Query("orderState") String orderState,
                                                       @Query("pageNo")int pageNo,@Query("pageSize")int pageSize
                                                       );
    //获取完订单详情
    @POST("verify/pub/2/f1oi.htm")
    Observable<BaseModel<SendGoodsInfoBean>> getSendGoodsData(@QueryMap Map<String,Object> map);

    //获取待确认支付订单详情
    @FormUrlEncoded
    @POST("verify/pub/2/f1pi.htm")
    Observable<BaseModel<PayInfoBean>> getPayInfo(@FieldMap Map<String,Object> map);


    //获取订单列表
    @POST("verify/bgVipOrder/querybgVipOrderList.htm")
    Observable<BaseModel<ShoppingOrderListBean>> getOrderList(@QueryMap Map<String,Object> map);

    //获取订单详情
    @POST("verify/bgVipOrder/getBgVipOrderDet.htm")
    Observable<BaseModel<ShoppingOrderInfo>> getOrderInfo(@QueryMap Map<String,Object> map);

    //取消购物车订单
    @POST("verify/shareService/failServiceOrderPay.htm")
    Observable<BaseModel> cancleBgVipOrder(@QueryMap Map<String,Object> map);

    //继续支付购物车订单
    @POST("verify/bgVipOrderPay/payBgVipOrder.htm")
    Observable<BaseModel<GoodsPayResult>> payBgVipOrder(@QueryMap Map<String,Object> map);

    //继续微信支付购物车订单
    @POST("verify/bgVipOrderPay/payBgVipOrder.htm")
    Observable<BaseModel<WXPayBean>> payBgVipOrderWx(@QueryMap Map<String,Object> map);
    //大礼包购物
    @POST("verify/bgVipOrder/confirmOrder.htm")
    Observable<BaseModel<ShoppingCarCommitBean>> buyShop(@QueryMap Map<String,Object> map);

    //保存用户选择的收货地址到大礼包订单 附加运费重新计算更新
    @POST("verify/bgVipOrder/getConfirmOrderFreight.htm")
    Observable<BaseModel<ShoppingCarCommitBean>> updateFreight(@QueryMap Map<String,Object> map);

    //产生大礼包订单
    @POST("bgVipOrder/saveBgVipOrder.htm")
    Observable<BaseModel> saveBgVipOrder(@QueryMap Map<String,Object> map);

    //获取省市区列表
    @POST("pub/1/sheng.htm")
    Observable<BaseModel<Province[]>> getProvince();

    //获取用户中心金额
    @POST("verify/pub/1/t1i.htm")
    Observable<BaseModel<UserMoney>> getUserMoney(@Query("tokenId") String tokenId);

    //获取月份
    @POST("verify/pub/1/g1m.htm")
    Observable<BaseModel<String[]>> getMonth(@QueryMap Map<String,Object> map);

    //获取销售记录
    @POST("verify/pub/1/t1i4s.htm")
    Observable<BaseModel<XSRecordsBean>> getXiaoshouRecords(@QueryMap Map<String,Object> map);

    //获取月份记录
    @POST("verify/pub/1/t1i4j.htm")
    Observable<BaseModel<SalesRecordsBean>> getMonthRecords(@QueryMap Map<String,Object> map);

    //获取代理人
    @FormUrlEncoded
    @POST("pub/2/f1a.htm")
    Observable<BaseModel<AgentBean>> findAgent(@Query("tokenId") String tokenId,@Field("pwd") String pwd,
                                               @Query("pageNo")int pageNo,@Query("pageSize")int pageSize);

    //上传相册
    @Multipart
    @POST("verify/user/updateHeadPic.htm")
    Observable<BaseModel<UpLoadImg>> uploadImg(@Query("tokenId")String tokenId, @Part MultipartBody.Part body);

    //获取和用户信息
    @POST("verify/pub/1/getUserInfo.htm")
    Observable<BaseModel<UserInfo>> getUserInfo(@Query("tokenId") String tokenId);

    /**
     * Unlike the other list responses, this payload is parsed as a List of MainBean rather than an
     * array, and time is its only query parameter.
     */
    @POST("api/Activity/get_activities?")
    Observable<BaseModel<List<MainBean>>> getMain(@Query("time")String time);

    //企业认证
    @Multipart
    @POST("verify/pub/2/uploadBsiLicense.htm")
    Observable<BaseModel<UpLoadImg>> enterprise(@Query("tokenId") String id,@Query("no" )String no,@Query("name")String name, @Part("des") RequestBody des,
                                                @Part MultipartBody.Part body);

    //实名认证
    @FormUrlEncoded
    @POST("verify/pub/1/realNameAuth.htm")
    Observable<BaseModel> realName(@FieldMap Map<String,Object> map);

    /**
     * With a raw BaseModel, the caller can check only the envelope and gets no typed payload. The
     * map goes in the query string.
     */
    @POST("verify/pub/2/makeCancel.htm")
    Observable<BaseModel> cancleOrder (@QueryMap Map<String,Object> map);

    /**
     * Same shape as cancleOrder, posting to makePay.htm, so success or failure is read from the
     * envelope alone.
     */
    @POST("verify/pub/2/makePay.htm")
    Observable<BaseModel> makePay (@QueryMap Map<String,Object> map);

    /**
     * The payload is parsed into GetPayType, and the map's entries become query parameters of
     * makeToPay.htm.
     */
    @POST("verify/pub/2/makeToPay.htm")
    Observable<BaseModel<GetPayType>> getChoisePay (@QueryMap Map<String,Object> map);

    /**
     * The payload is parsed into a PayList bean, and the parameters go in the query string.
     */
    @POST("verify/pub/2/findWaitPay.htm")
    Observable<BaseModel<PayList>> getPayList (@QueryMap Map<String,Object> map);

    /**
     * This path has no verify/ prefix, like the login, banner and goods paths. The payload is
     * parsed into a Version bean.
     */
    @POST("version/checkVersion.htm")
    Observable<BaseModel<Version>> checkVersion(@QueryMap Map<String,Object> map);

    //确认支付密码
    @POST("verify/pub/2/makeConfirm.htm")
    Observable<BaseModel> payCommit (@QueryMap Map<String,Object> map);

    //确认收货
    @POST("verify/pub/2/makeFinish.htm")
    Observable<BaseModel> getGoods (@QueryMap Map<String,Object> map);

    //查询物流
    @POST("verify/pub/2/expressList.htm")
    Observable<BaseModel<LogisticeBean>> getexpressList (@QueryMap Map<String,Object> map);


    /**
     * Parses a MessageBean, with the map sent in the query string of message.htm.
     */
    @POST("verify/pub/1/message.htm")
    Observable<BaseModel<MessageBean>> getMessage  (@QueryMap Map<String,Object> map);

    /**
     * The result is a raw BaseModel from makeBack.htm, so only the envelope's status reaches the
     * caller.
     */
    @POST("verify/pub/2/makeBack.htm")
    Observable<BaseModel> withdrawOrder (@QueryMap Map<String,Object> map);

    //增加提现的账户
    @POST("verify/pub/1/returnApply.htm")
    Observable<BaseModel> returnApply (@QueryMap Map<String,Object> map);

    //再提现
    @POST("verify/pub/2/returnSend.htm")
    Observable<BaseModel> returnSend (@QueryMap Map<String,Object> map);

    //提现
    @POST("verify/pub/1/returnPay.htm")
    Observable<BaseModel> returnPay (@QueryMap Map<String,Object> map);

    //选择提现方式
    @POST("verify/pub/2/returnConfirm.htm")
    Observable<BaseModel> returnChoice (@QueryMap Map<String,Object> map);


    //获取的退货状态
    @POST("verify/pub/2/returnToPay.htm")
    Observable<BaseModel<ReturnToPayBean>> returnToPay (@QueryMap Map<String,Object> map);

    /**
     * Parses a ReturnGoodsBean, with the map sent as query parameters.
     */
    @POST("verify/pub/2/returnToSend.htm")
    Observable<BaseModel<ReturnGoodsBean>> returnToSend (@QueryMap Map<String,Object> map);

    /**
     * The method name returnChoiceToPay differs from its path, returnToConfirm.htm, and the
     * payload type is ReturnChoicePay.
     */
    @POST("verify/pub/2/returnToConfirm.htm")
    Observable<BaseModel<ReturnChoicePay>> returnChoiceToPay (@QueryMap Map<String,Object> map);

    /**
     * Parses a ReturnMoneyListBaean from returnList.htm, with the parameters in the query string.
     */
    @POST("verify/pub/2/returnList.htm")
    Observable<BaseModel<ReturnMoneyListBaean>> returnList(@QueryMap Map<String,Object> map);

    /**
     * FieldMap entries are form-encoded into the body, and the explicit Content-Type header
     * declares utf-8 for that body. The payload is parsed as one AddAddress, which
     * AddAdreessPresenter forwards to the view's addAddres.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("verify/address/saveBgShopAddress.htm")
    Observable<BaseModel<AddAddress>> addAddress(@FieldMap Map<String,Object> map);

    /**
     * Uses the same form body and utf-8 Content-Type header as addAddress, but only the raw
     * envelope is parsed.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("verify/pub/1/userPayEdit.htm")
    Observable<BaseModel> addMyPay(@FieldMap Map<String,Object> map);

    /**
     * Parses a PayTypeBean, with the parameters in the query string.
     */
    @POST("verify/pub/1/userPayTypeList.htm")
    Observable<BaseModel<PayTypeBean>> getPayType(@QueryMap Map<String,Object> map);

    /**
     * Parses a MyPayBean from userPayList.htm.
     */
    @POST("verify/pub/1/userPayList.htm")
    Observable<BaseModel<MyPayBean>> getMyPayList(@QueryMap Map<String,Object> map);

    /**
     * Mirrors addAddress (form body, utf-8 header, AddAddress payload) but posts to the
     * updataBgShopAddress path. AddAdreessPresenter.updateAdreess drives this call.
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("verify/address/updataBgShopAddress.htm")
    Observable<BaseModel<AddAddress>> updateAddress(@FieldMap Map<String,Object> map);

    /**
     * Unlike add and update, this request sends its map as query parameters. AddAdreessPresenter
     * does not read the raw envelope and reports the map's id to the view instead.
     */
    @POST("verify/address/deleteBgShopAddress.htm")
    Observable<BaseModel> deleteAddress(@QueryMap Map<String,Object> map);

    /**
     * The address list arrives as an AddAddress array, which AddAdreessPresenter passes to the
     * view's getAddress.
     */
    @POST("verify/address/bgShopAddressList.htm")
    Observable<BaseModel<AddAddress[]>> getAddress(@QueryMap Map<String,Object> map);

    /**
     * Parses an InvitationUser bean from recommendList.htm.
     */
    @POST("verify/user/recommendList.htm")
    Observable<BaseModel<InvitationUser>>getInvitationUser(@QueryMap Map<String,Object> map);

    /**
     * Sends its map as a form body to e2p.htm and reads only the envelope.
     */
    @FormUrlEncoded
    @POST("verify/pub/1/e2p.htm")
    Observable<BaseModel> changeErPwd(@FieldMap Map<String,Object> map);

    /**
     * A query-parameter delete with a raw envelope, the same shape as deleteAddress.
     */
    @POST("verify/pub/1/userPayDel.htm")
    Observable<BaseModel> delectMyPay(@QueryMap Map<String,Object> map);

    /**
     * Returns a raw envelope from makeSend.htm, with the map in the query string.
     */
    @POST("verify/pub/2/makeSend.htm")
    Observable<BaseModel> sendGoods(@QueryMap Map<String,Object> map);


    /**
     * This path has no verify/ prefix, like the home goods and banner calls, and the payload is a
     * ShopInfo bean.
     */
    @POST("goods/queryGoodsdet.htm")
    Observable<BaseModel<ShopInfo>>getShopInfo(@QueryMap Map<String,Object> map);


}
