/*
 * Backs the interest picker: getCategoryView loads the category tree for the activity to draw, and
 * bindCategory saves the chosen ids behind a wait dialog. Both answer only through the activity
 * set by setActivity; once it is null, results are dropped.
 */
package com.app.lingouu.function.main.mine.mine_activity.interesting

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.app.lingouu.data.BaseUserLoginResBean
import com.app.lingouu.data.CateGoryResBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class MyInterestingViewModel : ViewModel() {
    private var activity: MyInterestingActivity? = null

    /** "n/6已选好n个知识点" */
    val chooseInteresting = ObservableField<String>()

    fun setActivity(activity: MyInterestingActivity) {
        this.activity = activity
    }

    /**
     * Loads every category with its children for the picker.
     */
    fun getCategoryView() {
        ApiManagerHelper.getInstance().getCategoryAll(object : HttpListener<CateGoryResBean> {
            override fun success(data: CateGoryResBean) {
                // A null activity drops the result; a non-200 code only shows its message.
                val activity = activity ?: return
                if (data.code == 200) activity.initData(data) else MToast.show(activity, data.message ?: "")
            }

            // A failed load leaves the picker empty and shows no message.
            override fun error(throwable: Throwable) {}
        })
    }

    /**
     * Saves the chosen category ids as the user's interests, then leaves through closeWait.
     */
    fun bindCategory(categoryIds: MutableList<String>) {
        // The dialog stays up until one of the callbacks below closes it, on success through
        // closeWait.
        activity?.showDialog(activity)
        ApiManagerHelper.getInstance().bindCateGory(categoryIds, object : HttpListener<BaseUserLoginResBean> {
            override fun success(data: BaseUserLoginResBean) {
                val activity = activity ?: return
                if (data.code == 200) {
                    activity.closeWait()
                } else {
                    activity.closeDialog()
                    MToast.show(activity, data.message ?: "")
                }
            }

            override fun error(throwable: Throwable) {
                // A transport failure only closes the dialog and shows no message.
                activity?.closeDialog()
            }
        })
    }
}
