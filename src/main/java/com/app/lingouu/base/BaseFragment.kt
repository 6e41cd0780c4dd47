/*
 * Base fragment that inflates a data-binding layout chosen by the subclass through fragmentId(),
 * then hands that binding to the subclass's initView once the page is both prepared and visible.
 * onCreateView inflates and keeps the binding. onActivityCreated sets isPrepared. After that,
 * either onViewStateRestored or setUserVisibleHint calls lazyLoad, which runs initView.
 * Navigation, permission requests and login checks are forwarded to the host BaseActivity captured
 * in onAttach. checkLoginState also listens on the LiveEventBus LOGIN_STATE channel to call back
 * after a login.
 */
package com.app.lingouu.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.util.LiveEventBusRequest
import com.app.lingouu.util.LoginDialog
import com.jeremyliao.liveeventbus.LiveEventBus

abstract class BaseFragment : Fragment() {
    /**
     * Host activity set in onAttach. Most helpers below call it with ?., so they do nothing while
     * the fragment is detached.
     */
    private var mActivity: BaseActivity? = null
    var isViewCreated = false // 界面是否已创建完成
    private var isVisibled = false // 是否对用户可见
    protected var isInit = false // 是否与 View 建立起映射关系
    protected var isLoad = false // 是否加载过数据
    private val REQUEST_CODE_ASK_PERMISSIONS = 100
    protected var listItemBinding: ViewDataBinding? = null
    @JvmName("listItemBinding") protected fun getListItemBinding() = listItemBinding
    private var isPrepared = false
    private var isFirst = true
    private var type: String? = null
    private var loginStateObserver: androidx.lifecycle.Observer<Boolean>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must extend BaseActivity; any other host makes this cast throw
        // ClassCastException.
        mActivity = context as BaseActivity;
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // Arguments must be set before the view is created, or !! throws NullPointerException. A
        // missing "type" key leaves type null.
        val arguments = arguments!!
        type = arguments.getString("type")
        // attachToRoot is false because the container attaches the returned root itself.
        listItemBinding = DataBindingUtil.inflate(inflater, fragmentId(), container, false)
        return listItemBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Marks that setUserVisibleHint may now load; a page already visible at this point
        // loads in onViewStateRestored, once the subclass's onActivityCreated has run.
        isPrepared = true
    }

    /**
     * Covers a page that is already visible when its view is built, since a setUserVisibleHint
     * call made before isPrepared only records visibility.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (userVisibleHint) {
            isVisibled = true
            lazyLoad()
        }
    }

    /**
     * 第一步：setUserVisibleHint()判断，是否显示（可不重写）
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each true hint after preparation runs lazyLoad again, so initView can run several times
        // for one view, for example once here and once from onViewStateRestored.
        if (userVisibleHint && isPrepared) {
            isVisibled = true
            lazyLoad()
        } else {
            isVisibled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that a recreated view is treated as not yet loaded.
        isInit = false
        isLoad = false
    }

    /**
     * 只有当viewPager当前页面对用户可见时，才加载数据
     */
    private fun isCanLoadData() {
        if (!isInit) {
            return
        }
        if (userVisibleHint) {
            initView(listItemBinding?.root, listItemBinding!!)
            isLoad = true
        } else {
            if (isLoad) {
                stopLoad()
            }
        }
    }

    /**
     * 用于viewpager不能预加载后面的页面的 加载数据的方式  只能判断当前页面 对用户可见
     */
    protected fun lazyLoad() {
        // listItemBinding!! throws if this runs before onCreateView has stored a binding. initView
        // receives both the root view and the binding that owns it.
        initView(listItemBinding?.root, listItemBinding!!)
        isFirst = false
    }

    protected fun stopLoad() {}
    protected abstract fun fragmentId(): Int
    protected abstract fun initView(view: View?, binding: ViewDataBinding?)

    fun <T> jumpActivity(tClass: Class<T>, bundle: Bundle, isFinish: Boolean) {
        mActivity?.jumpActivity(tClass, bundle, isFinish)
    }

    fun <T> jumpActivity(view: View, transName: String, tClass: Class<T>, isFinish: Boolean) {
        mActivity?.jumpActivity(view, transName, tClass, isFinish)

    }

    fun jumpActivity(intent: Intent, view: View, transName: String, isFinish: Boolean) {
        mActivity?.jumpActivity(intent, view, transName, isFinish)
    }

    /**
     * Unlike the other jumpActivity overloads, this one uses !!, so it throws when the fragment is
     * detached instead of doing nothing.
     */
    fun jumpActivity(intent: Intent, isFinish: Boolean) {
        mActivity!!.jumpActivity(intent, isFinish)
    }

    fun <T> jumpActivity(tClass: Class<T>, isFinish: Boolean) {
        mActivity?.jumpActivity(tClass, isFinish)
    }

    /***********************************************************运行时权限处理***************************************************************************/

    protected fun requestPermission(permissionArray: Array<String>?, isFinish: Boolean) {
        // Nothing happens for a null or empty array, or below API 23, where permissions are
        // granted at install. Only permissions that are not yet granted are passed to the host's
        // requestEachPermissions.
        permissionArray?.let {
            if (it.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val needRequestPermissionList = checkEachSelfPermission(it)
                if (needRequestPermissionList.size > 0) {
                    mActivity?.requestEachPermissions(needRequestPermissionList.toTypedArray())
                }
            }
        }

    }

    /**
     * 检查每一个权限是否已经被允许
     *
     * @param checkPermissionArray 要检查的权限列表
     * @return 要请求的权限列表
     */
    private fun checkEachSelfPermission(checkPermissionArray: Array<String>): java.util.ArrayList<String> {
        // Keeps the input order and returns an empty list when every permission is granted.
        // activity!! requires the fragment to be attached.
        val needRequestPermissionList = java.util.ArrayList<String>()
        for (per in checkPermissionArray) {
            if (ContextCompat.checkSelfPermission(activity!!, per) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(per)
            }
        }
        return needRequestPermissionList
    }

    /***********************************************************运行时权限处理 end***************************************************************************/

    /*
     * 隐藏软键盘
     */
    fun hideKeyboard() {
        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it explicitly. When no view
        // has focus, the token passed is null.
        manager.hideSoftInputFromWindow(activity!!.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun <T> isOrNotLoginAndGoMyWantActivity(classT: Class<T>, isFinish: Boolean) {
        mActivity?.isOrNotLoginAndGoMyWantActivity(classT, isFinish)
    }


    /**
     * 判断用户是否登陆
     * 如果没登陆，跳到登陆界面，登陆完后回调callback
     */
    fun checkLoginState(callback: LoginState) {
        // When not logged in, the login screen opens without finishing the current activity, and
        // the callback runs later from the bus event instead of here.
        if (!SampleApplication.getApp().loginStatus) {
            jumpActivity(LoginAccountActivity::class.java, false)

            // Only a LOGIN_STATE event carrying true triggers onLoginSuccess. Each call replaces
            // the previous observer tied to this fragment's lifecycle.
            val bus = LiveEventBus.get(LiveEventBusRequest.LOGIN_STATE.toString(), Boolean::class.java)
            loginStateObserver?.let { bus.removeObserver(it) }
            val observer = androidx.lifecycle.Observer<Boolean> {
                if (it == true) callback.onLoginSuccess()
            }
            loginStateObserver = observer
            bus.observe(this, observer)
        } else {
            // Already logged in, so onAlreadyLogin is the only call and no observer is registered.
            callback.onAlreadyLogin()
        }
    }

    fun isOrNotLoginAndGoMyWantActivity(intent: Intent, isFinish: Boolean) {
        mActivity?.isOrNotLoginAndGoMyWantActivity(intent, isFinish)
    }

    fun isOrNotLoginAndGoMyWantActivity() {
        mActivity?.isOrNotLoginAndGoMyWantActivity()
    }

    fun goLogin() {
        mActivity?.goLogin()
    }

    /**
     * showDialog and closeDialog both work on the object returned by LoginDialog.instance(), so
     * closeDialog can act on a dialog opened from another caller of that instance.
     */
    fun showDialog(activity: Activity?) {
        LoginDialog.instance().showDialog(activity)
    }

    fun closeDialog() {
        LoginDialog.instance().closeDialog()
    }
}
