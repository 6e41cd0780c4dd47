/*
 * Fetches Weibo user data from a URL the caller supplies, decoded as WBUserBean.
 */
package com.app.lingouu.http

import com.app.lingouu.data.WBUserBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface WBApi {

    @GET
    fun getSinaInfor(@Url url: String): Observable<WBUserBean>

}
