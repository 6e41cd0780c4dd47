/*
 * Declares the account endpoints. getInfor and destroy identify the user by the token header,
 * while login, register, modifyPassword, sendCode and bindPhone post a request body and all decode
 * to BaseUserLoginResBean. Paths resolve against the base URL of whichever Retrofit creates the
 * proxy, as RetrofitFactory.getService does. @Streaming on modifyPassword tells Retrofit not to
 * buffer the response body in memory before conversion.
 */
package com.app.lingouu.http

import com.app.lingouu.data.BaseReq6Bean
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.BindPhoneReqBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.RegisterReqBean
import com.app.lingouu.data.SendCodeReqBean
import com.app.lingouu.data.UserRequestBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * Each call returns a cold Observable, so nothing is sent until it is subscribed, for example
 * after RetrofitFactory.apply.
 */
interface UserApi {

    /**
     * 获取用户信息
     */
    @POST("app/api/auth/userInfo")
    fun getInfor(@Header("token") token: String): Observable<OwnInfor>

    /**
     * 注销账号
     */
    @POST("app/api/auth/destroy")
    fun destroy(@Header("token") token: String): Observable<BaseReq6Bean>

    /**
     * 登入
     */
    @POST("app/api/auth/login")
    fun login(@Body bean: UserRequestBean): Observable<BaseUserLoginResBean>

    /**
     * 注册
     */
    @POST("app/api/auth/register")
    fun register(@Body bean: RegisterReqBean): Observable<BaseUserLoginResBean>

    /**
     * 修改密码 app/api/auth/modifyPassword
     */
    @POST("app/api/auth/modifyPassword")
    @Streaming
    fun modifyPassword(@Body bean: RegisterReqBean): Observable<BaseUserLoginResBean>

    /**
     * 发送验证码
     */
    @POST("app/api/auth/sendSmsCode")
    fun sendCode(@Body bean: SendCodeReqBean): Observable<BaseUserLoginResBean>


    /**
     * 绑定手机号
     */
    @POST("app/api/auth/binding")
    fun bindPhone(@Body bean: BindPhoneReqBean): Observable<BaseUserLoginResBean>

}
