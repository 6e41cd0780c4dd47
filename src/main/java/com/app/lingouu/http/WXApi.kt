/*
 * Declares two kinds of WeChat calls. The GET methods take their full URL from the caller through
 * @Url. The two POST pay-order calls use relative paths and send the token header and an orderId.
 * getWxAuth, getAccessToken and getRefreshToken all decode AccessTokenBean.
 */
package com.app.lingouu.http

import com.app.lingouu.data.WeChatOrderbean
import com.app.lingouu.wxapi.data.AccessTokenBean
import com.app.lingouu.wxapi.data.WXUserBean
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface WXApi{

    @GET
    fun getWxAuth(@Url url: String): Observable<AccessTokenBean>

    /**
     * Returns the raw ResponseBody undecoded, so the caller must read it and close it.
     */
    @GET
    fun getPayOrder(@Url url: String): Observable<ResponseBody>

    @GET
    fun getAccessToken(@Url url: String): Observable<AccessTokenBean>

    @GET
    fun getRefreshToken(@Url url: String): Observable<AccessTokenBean>

    @GET
    fun getWXUserInfo(@Url url: String): Observable<WXUserBean>

    /**
     * 获取微信预支付信息
     */
    @POST("app/api/app/pay/pay/wechat/{orderId}")
    fun getWechatOrder(@Header("token") token: String, @Path("orderId") orderId: String): Observable<WeChatOrderbean>

    /**
     * 获取微信预支付信息
     */
    @POST("app/api/app/my/pay/wechat/{orderId}")
    fun getMyWechatOrder(@Header("token") token: String, @Path("orderId") orderId: String): Observable<WeChatOrderbean>
}
