/*
 * Retrofit turns each method into an HTTP call relative to the base URL from ApiClient. Each call
 * returns a Flowable of BaseResponse, which callers unwrap with CommonHandleResult.handleResult
 * before subscribing. GET methods pass their values as query parameters, form POSTs as fields, and
 * saveContacts sends a prebuilt RequestBody.
 */
package com.mimeren.cti.cpc_network;

import com.mimeren.cti.cpc_bean.BankCardListBean;
import com.mimeren.cti.cpc_bean.BusinessStatusBean;
import com.mimeren.cti.cpc_bean.ConfigBean;
import com.mimeren.cti.cpc_bean.ConfirmBean;
import com.mimeren.cti.cpc_bean.ExamBean;
import com.mimeren.cti.cpc_bean.HomeApplyBean;
import com.mimeren.cti.cpc_bean.LoginBean;
import com.mimeren.cti.cpc_bean.MineUserBean;
import com.mimeren.cti.cpc_bean.RepayBean;
import com.mimeren.cti.cpc_bean.RepayChannelListBean;
import com.mimeren.cti.cpc_bean.SpreadBean;
import com.mimeren.cti.cpc_bean.TradeOrderDetailBean;
import com.mimeren.cti.cpc_bean.TradeRecordsListBean;
import com.mimeren.cti.cpc_bean.UserDetailBean;

import java.util.List;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints, one method each.
 */
public interface ApiService {

    /**
     * Takes no parameters: the user is identified only by the uuid header that ApiClient adds.
     */
    @GET("exam")
    Flowable<BaseResponse<ExamBean>> getExamInfo();

    /**
     * type becomes a query parameter; Retrofit leaves it out when the value is null.
     */
    @GET("config")
    Flowable<BaseResponse<List<ConfigBean>>> getConfigList(@Query("type") String type);

    @FormUrlEncoded
    @POST("login/code")
    Flowable<BaseResponse<Boolean>> sendCode(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("login")
    Flowable<BaseResponse<LoginBean>> login(@Field("mobile") String mobile, @Field("code") String code);

    @GET("user/mine")
    Flowable<BaseResponse<MineUserBean>> getMineUser();

    /**
     * IdentificationFragment decides the next verification step from this answer.
     */
    @GET("user/detail")
    Flowable<BaseResponse<UserDetailBean>> getUserDetail();

    @GET("liveness/token")
    Flowable<BaseResponse<String>> fetchLivenessToken();

    @FormUrlEncoded
    @POST("verify/face")
    Flowable<BaseResponse<String>> verifyFace(@Field("faceToken") String faceToken);

    @FormUrlEncoded
    @POST("verify/ocr")
    Flowable<BaseResponse<BusinessStatusBean>> recognizeKtp(@Field("image") String image);

    @FormUrlEncoded
    @POST("verify/ktp")
    Flowable<BaseResponse<Boolean>> verifyKtp(@Field("idNo") String idNo, @Field("name") String name);

    /**
     * The caller builds the body and sets its media type, so no form encoding is used here.
     */
    @POST("verify/contacts")
    Flowable<BaseResponse<BusinessStatusBean>> saveContacts(@Body RequestBody body);

    @GET("bank/list")
    Flowable<BaseResponse<BankCardListBean>> getBankList();

    @FormUrlEncoded
    @POST("bank/bind")
    Flowable<BaseResponse<BusinessStatusBean>> bindBankCard(@Field("name") String name, @Field("cardNo") String cardNo,
            @Field("bankCode") String bankCode, @Field("thirdChannelCode") String thirdChannelCode, @Field("code") String code);

    @FormUrlEncoded
    @POST("loan/apply")
    Flowable<BaseResponse<HomeApplyBean>> applyLoan(@Field("bankCardNumber") String bankCardNumber);

    @FormUrlEncoded
    @POST("loan/confirm")
    Flowable<BaseResponse<ConfirmBean>> confirmLoan(@Field("confirmKey") String confirmKey, @Field("productCode") String productCode);

    @GET("loan/records")
    Flowable<BaseResponse<TradeRecordsListBean>> getLoanRecords(@Query("status") String status);

    @GET("loan/detail")
    Flowable<BaseResponse<TradeOrderDetailBean>> getOrderDetail(@Query("applyId") String applyId);

    @GET("loan/extension")
    Flowable<BaseResponse<SpreadBean>> getExtensionTrial(@Query("repayPlanId") String repayPlanId);

    @GET("repay/channels")
    Flowable<BaseResponse<RepayChannelListBean>> getRepayChannels(@Query("repayPlanId") String repayPlanId);

    /**
     * Same fields and answer type as getRolloverRepay; only the path differs.
     */
    @FormUrlEncoded
    @POST("repay")
    Flowable<BaseResponse<RepayBean>> getRepay(@Field("repayPlanId") String repayPlanId, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("repay/extension")
    Flowable<BaseResponse<RepayBean>> getRolloverRepay(@Field("repayPlanId") String repayPlanId, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("update/check")
    Flowable<BaseResponse<Boolean>> checkUpdate(@Field("version") String version);

    /**
     * HomeActivity treats true as up to date and opens UpdateAPKActivity on false.
     */
    @GET("update/status")
    Flowable<BaseResponse<Boolean>> getUpdateStatus();
}
