package com.app.lingouu.http

import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.util.LiveEventBusRequest
import com.app.lingouu.util.MToast
import com.jeremyliao.liveeventbus.LiveEventBus
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the one Retrofit that RetrofitFactory creates every service from, and refreshes the
 * stored user profile after a login, a profile save or a payment.
 */
class BaseRetrofit private constructor() {

    /**
     * The base URL is the system property "lingouu.baseUrl", read once when the helper is first
     * used, else the backend on this machine. It must end in "/".
     */
    val baseRetrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("lingouu.baseUrl", "http://127.0.0.1:8080/"))
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    companion object {
        @JvmField
        val instance = BaseRetrofit()

        fun getInstance(): BaseRetrofit {
            return instance
        }
    }

    /**
     * Called once the token is stored. Saves the profile; when activity is a login screen, the
     * login ends here: the 401 flag is cleared, the login screens close and the screens waiting
     * on LOGIN_STATE are told.
     */
    fun getUserInfor(activity: BaseActivity) {
        ApiManagerHelper.getInstance().getUserInfor(object : HttpListener<OwnInfor> {
            override fun success(data: OwnInfor) {
                if (data.code == 200) {
                    SampleApplication.app.saveUserInfor(data)
                    if (activity.isLoginActivity) {
                        ApiManagerHelper.set401(false)
                        activity.removeLoginActivity()
                        LiveEventBus.get(LiveEventBusRequest.LOGIN_STATE.toString(), Boolean::class.java).post(true)
                    }
                } else {
                    MToast.show(activity, data.message.orEmpty())
                }
            }

            override fun error(throwable: Throwable) {
            }
        })
    }

    /**
     * Fetches the profile again (balance, points) and stores it.
     */
    fun refreshUserInfor() {
        ApiManagerHelper.getInstance().getUserInfor(object : HttpListener<OwnInfor> {
            override fun success(data: OwnInfor) {
                if (data.code == 200) {
                    SampleApplication.app.saveUserInfor(data)
                }
            }

            override fun error(throwable: Throwable) {
            }
        })
    }

    /**
     * Saves the edited profile, then fetches and stores it again.
     */
    fun refreshUserInfor(bean: UpdataMyInforBean) {
        ApiManagerHelper.getInstance().updataMyInfo(bean, object : HttpListener<BaseResBean> {
            override fun success(data: BaseResBean) {
                if (data.code == 200) {
                    refreshUserInfor()
                }
            }

            override fun error(throwable: Throwable) {
            }
        })
    }
}
