/*
 * Fetches QQ user data from a URL the caller passes via @Url, decoded as QQUserBean.
 */
package com.app.lingouu.http

import com.app.lingouu.data.QQUserBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface QQApi {
    @GET
    fun getQQAuth( @Url url: String): Observable<QQUserBean>
}
