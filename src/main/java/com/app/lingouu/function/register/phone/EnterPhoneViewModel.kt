package com.app.lingouu.function.register.phone

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.lingouu.R
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class EnterPhoneViewModel : ViewModel() {
    private var activity: EnterPhoneActivity? = null

    /**
     * true while the user agreement is accepted, which enables "next".
     */
    val nextState = MutableLiveData<Boolean>()

    fun setActivity(activity: EnterPhoneActivity) {
        this.activity = activity
    }

    /**
     * Click handler of the agreement check (agree_cop): its tag "0" means accepted, "1" not.
     */
    fun agreeClick(view: View) {
        val agreed = view.tag != 0.toString()
        view.tag = if (agreed) 0.toString() else 1.toString()
        view.setBackgroundResource(if (agreed) R.mipmap.checkbox_choosed else R.mipmap.checkbox_unchoosed)
        nextState.value = agreed
    }

    /**
     * Goes on to the code step only when the number has no account yet.
     */
    fun checkIsNotRegist(phone: String) {
        ApiManagerHelper.getInstance().checkIsRegister(phone, object : HttpListener<BaseRes3Bean> {
            override fun success(data: BaseRes3Bean) {
                val activity = activity ?: return
                when {
                    data.code != 200 -> MToast.show(activity, data.message ?: "")
                    data.isData -> MToast.show(activity, "该手机号已注册")
                    else -> activity.goNext()
                }
            }

            override fun error(throwable: Throwable) {
                activity?.let { MToast.show(it, R.string.drop_line) }
            }
        })
    }
}
