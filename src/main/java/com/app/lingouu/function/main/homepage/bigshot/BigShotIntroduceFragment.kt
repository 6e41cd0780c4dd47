/*
 * Shows a teacher's profile. It reads the id from the "type" argument, asks the server for the
 * teacher's details, and on success binds the data to the layout. The intro HTML is rendered in a
 * WebView. The request is asynchronous, so the screen stays unfilled until the reply arrives, and
 * a failed request leaves it that way.
 */
package com.app.lingouu.function.main.homepage.bigshot

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.TeacherShotBean
import com.app.lingouu.databinding.FragmentBitShotIntroduceBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class BigShotIntroduceFragment : BaseFragment() {
    var teacherId: String = ""

    var databind: FragmentBitShotIntroduceBinding? = null

    override fun fragmentId(): Int {
        return R.layout.fragment_bit_shot_introduce
    }

    override fun initView(bindView: View?, listItemBinding: ViewDataBinding?) {
    }

    companion object {

        fun newInstance(type: String): BigShotIntroduceFragment {

            val fragment = BigShotIntroduceFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast to a nullable type lets a missing binding pass as null; all later uses go
        // through databind?.
        databind = listItemBinding as FragmentBitShotIntroduceBinding?
        teacherId = arguments?.getString("type")!!
        getData(teacherId)
    }

    /**
     * Only success updates the UI; the error callback does nothing.
     */
    fun getData(teacherId: String) {
        ApiManagerHelper.getInstance().getTeacherDetail(teacherId, object : HttpListener<TeacherShotBean> {
            override fun success(ob: TeacherShotBean) {
                updataInfor(ob)
            }

            override fun error(e: Throwable) {
            }
        })
    }

    /**
     * If either the response or its data is null, binding and HTML loading are both skipped.
     */
    fun updataInfor(bean: TeacherShotBean?) {
        bean?.let {
            bean.data?.let {

                databind?.setBean(it)
                // JavaScript is enabled before the content is loaded, so any scripts in the intro
                // HTML can run.
                view?.findViewById<WebView>(R.id.tv_big_shot_content)?.settings?.javaScriptEnabled = true//支持JS
                // The intro is loaded as HTML text with a null base URL. Because view is
                // null-checked, a reply that arrives after the view is gone changes nothing.
                view?.findViewById<WebView>(R.id.tv_big_shot_content)?.loadDataWithBaseURL(null, it.intro, "text/html", "utf-8", null)
            }
        }
    }
}
