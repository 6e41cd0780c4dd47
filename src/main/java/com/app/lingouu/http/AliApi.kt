/*
 * Declares two Alipay order calls; each posts the orderId in the path with the token header and
 * decodes a BaseRes2Bean.
 */
package com.app.lingouu.http

import com.app.lingouu.data.BaseRes2Bean
import io.reactivex.Observable
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AliApi {

    @POST("app/api/app/pay/pay/alipay/{orderId}")
    fun getAliOrder(@Header("token") token: String, @Path("orderId") orderId: String): Observable<BaseRes2Bean>

    @POST("app/api/app/my/pay/alipay/{orderId}")
    fun getMyAliOrder(@Header("token") token: String, @Path("orderId") orderId: String): Observable<BaseRes2Bean>
}
