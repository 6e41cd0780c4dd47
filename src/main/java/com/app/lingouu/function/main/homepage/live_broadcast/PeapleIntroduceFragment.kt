/*
 * Shows a live broadcast's introduction by loading the detail's desc HTML into a nested-scroll
 * WebView. updataInfor only stores the bean. onActivityCreated hands that bean to the data binding
 * and then configures the WebView and loads the content, so updataInfor must be called before then
 * for the content to show. The WebView has JavaScript, DOM storage, wide viewport and zoom turned
 * on. Its on-screen zoom buttons are hidden by reflection: from API 11 upward by calling
 * setDisplayZoomControls(false) on the settings, and below that by replacing WebView's private
 * mZoomButtonsController with one whose controls are gone.
 */
package com.app.lingouu.function.main.homepage.live_broadcast

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ZoomButtonsController
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BroadCastDetailBean
import com.app.lingouu.databinding.FragmentPeapleIntroduceBinding
import com.app.lingouu.widget.NestedScrollWebView

class PeapleIntroduceFragment : BaseFragment() {
    companion object {
        fun newInstance(type: String): PeapleIntroduceFragment {
            val fdFragment = PeapleIntroduceFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fdFragment.arguments = bundle
            return fdFragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_peaple_introduce
    }

    var dataBinding: FragmentPeapleIntroduceBinding? = null
    /**
     * Starts as an empty bean so the binding and the null check in initWebView have something to
     * read before updataInfor runs.
     */
    var bean: BroadCastDetailBean = BroadCastDetailBean()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding = getListItemBinding() as FragmentPeapleIntroduceBinding
        // The binding gets whichever bean is held at this moment; a later updataInfor replaces the
        // field but does not rebind it.
        dataBinding?.bean = bean
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).settings.javaScriptEnabled = true
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).settings.domStorageEnabled = true
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).settings.loadWithOverviewMode = true
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).getSettings().setSupportZoom(true) //设置是否支持缩放
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).getSettings().setBuiltInZoomControls(true) //设置是否启用内置的缩放控制。如果为false，setDisplayZoomControls(boolean)不起作用
        requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).getSettings().setUseWideViewPort(true)
        // Nothing is loaded when the bean has no data. With null base and history URLs, desc is
        // loaded as raw HTML in UTF-8.
        if (bean != null && bean!!.data != null) {
            requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content)
                .loadDataWithBaseURL(null, bean!!.data!!.desc, "text/html", "utf-8", null)
        }
        // Build.VERSION.SDK holds the API level as text, for example "28", which is parsed to 28.
        val SDK_INT: Int = Build.VERSION.SDK.toInt()
        if (SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setZoomControlGoneX(
                requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content).settings, arrayOf(
                    java.lang.Boolean.valueOf(
                        false
                    )
                )
            )
        } else {
            setZoomControlGone(requireView().findViewById<NestedScrollWebView>(R.id.live_broadcast_content))
        }
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    fun updataInfor(it: BroadCastDetailBean) {
        this.bean = it
    }

    /**
     * Scans the public methods of the settings object's runtime class and invokes the first one
     * named setDisplayZoomControls with false. Exceptions are printed and not rethrown.
     */
    fun setZoomControlGoneX(view: WebSettings, args: Array<Any>) {
        try {
            val c: Class<*> = view.javaClass
            val cs = arrayOfNulls<Class<*>>(args.size)
            for (i in 0 until args.size) cs[i] = args[i].javaClass
            for (method in c.methods) {
                if (method.name == "setDisplayZoomControls") {
                    try {
                        method.invoke(view, false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens WebView's private mZoomButtonsController field, builds a new controller for this view
     * with its zoom controls set to GONE, and stores it in the field. A missing field or a
     * security error is printed and ignored.
     */
    fun setZoomControlGone(view: View?) {
        val classType: Class<WebView>
        val zoomButtonsController: java.lang.reflect.Field?
        try {
            classType = WebView::class.java
            zoomButtonsController = classType.getDeclaredField("mZoomButtonsController")
            zoomButtonsController.setAccessible(true)
            val mZoomButtonsController = ZoomButtonsController(view)
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE)
            try {
                // Setting the field fails with IllegalArgumentException if the view is not a
                // WebView; this is printed.
                zoomButtonsController[view] = mZoomButtonsController
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }
    }
}
