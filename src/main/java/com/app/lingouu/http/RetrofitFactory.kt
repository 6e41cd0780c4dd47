/*
 * Builds Retrofit service proxies from the shared BaseRetrofit instance and wraps their
 * Observables so the work runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.util.AndroidUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RetrofitFactory {
    fun <T> getService(mclass: Class<T>): T {
        return BaseRetrofit.instance.baseRetrofit.create(mclass)
    }

    fun <T> apply(observable: Observable<T>): Observable<T> {
        AndroidUtil.isConnectIsNormal(SampleApplication.app.applicationContext)
        // unsubscribeOn(io) keeps disposal off the caller's thread, and observeOn(main) lets
        // subscribers touch views directly.
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Extension form of apply, for callers that chain it: observable.apply().
     */
    @JvmName("applyExt")
    fun <T> Observable<T>.apply(): Observable<T> = apply(this)
}
