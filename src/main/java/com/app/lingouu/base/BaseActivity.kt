/*
 * Serves as the shared base for screens. onCreate either restarts the app when the application
 * flag is -1, or inflates the subclass layout through data binding, styles the status bar, lets
 * the subclass set up its views via initState, wires the standard back buttons and registers the
 * screen in one of the application's activity stacks. Navigation helpers wrap startActivity with
 * optional finishing and shared-element transitions, and several of them route to the login screen
 * first when the application reports no login. Login completion is observed through a LiveEventBus
 * channel tied to this activity's lifecycle. Touches hide the soft keyboard, results are handed to
 * the Tencent SDK, and onDestroy drops the application's reference.
 */
package com.app.lingouu.base

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.function.flash.FlashActivity
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.mine.mine_activity.home.homePage.MyhomePageActivity
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.util.LiveEventBusRequest
import com.app.lingouu.util.LoginDialog
import com.app.lingouu.util.StateBarUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

abstract class BaseActivity :AppCompatActivity(){

    /**
     * Assigned only on the normal onCreate path; it stays uninitialized when onCreate takes the
     * restart branch.
     */
    private lateinit var dataBinding: ViewDataBinding
    /**
     * Selects which application stack onCreate registers this activity in; it is reset to false at
     * the start of onCreate, so a subclass must set it during initState, which runs before the
     * registration check.
     */
    var isLoginActivity = false
    @JvmName("loginActivity") fun setLoginActivity(b: Boolean) { isLoginActivity = b }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLoginActivity = false
        // A flag of -1 sends the user back through FlashActivity and kills the process, so none of
        // the setup below runs.
        if(SampleApplication.flag == -1){
            reStartApp2()
        }else{

            //手动设置横屏还是竖屏
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            // getId supplies the layout resource; the returned binding is handed to initState.
            dataBinding = DataBindingUtil.setContentView(this, getId())

            StateBarUtil.setRootViewFitsSystemWindows(this, true)
            StateBarUtil.setTranslucentStatus(this)
            // When setting the dark status-bar theme reports failure, the fixed color value is
            // used instead of white.
            if (!StateBarUtil.setStatusBarDarkTheme(this, true)) {
                StateBarUtil.setStatusBarColor(this, 0x55000000)
            } else {
                StateBarUtil.setStatusBarColor(this, Color.WHITE)
            }

            // Runs after the content view and status bar are set, so subclass code can find views
            // and change isLoginActivity before the registration below.
            initState(savedInstanceState , dataBinding)
            initBack()

            if(!isLoginActivity){
                addActivity()
            }else{
                addLoginActivity()
            }
        }
    }

    /**
     * Back views are looked up by id and are optional: a missing id yields null and is skipped.
     * Subclasses may override this to change the wiring.
     */
    open fun initBack(){
        findViewById<TextView>(R.id.text_back)?.setOnClickListener {
            finish()
        }

        //BroadCastRoomActivity 和 WebViewActivity 不在此设置返回事件
        if(javaClass.simpleName != "BroadCastRoomActivity" &&
            javaClass.simpleName  != "WebViewActivity"){
            findViewById<ImageView>(R.id.back)?.setOnClickListener {
                finish()
            }

            findViewById<LinearLayout>(R.id.back_layout)?.setOnClickListener {
                finish()
            }
        }

        findViewById<TextView>(R.id.question_back)?.setOnClickListener {
            finish()
        }

    }

    /**
     * activity添加到全局activity管理栈中
     */
    fun addActivity(){
        SampleApplication.app.addActivity(this)
    }

    /**
     * activity从全局activity管理栈中移除
     */
    fun removeActivity(){
        SampleApplication.app.removeActivity(this)
    }

    /**
     * 结束所有activity页面
     */
    fun removeALLActivity(){
        SampleApplication.app.removeALLActivity()
    }

    fun addLoginActivity(){
        SampleApplication.app.addLoginActivity(this)
    }

    /**
     * 结束所有登录activity页面
     */
    fun removeLoginActivity(){
        SampleApplication.app.removeLoginAllActivity()
    }

    abstract fun getId():Int

    abstract fun initState(savedInstanceState: Bundle? ,binding: ViewDataBinding?)


    /**
     * Extras in the bundle are copied onto the intent before starting; finish closes this activity
     * right after the next one is started.
     */
    fun <T>jumpActivity(tClass: Class<T>, bundle: Bundle, finish:Boolean) {
        val intent = Intent(this, tClass)
        intent.putExtras(bundle)
        startActivity(intent)
        if (finish) finish()
    }


    fun <T>jumpActivity(view: View, transName: String, tClass: Class<T>, finish: Boolean) {
        // 只有Android 5.0手机以上，才能使用转场动画效果
        if (Build.VERSION.SDK_INT >= 21) {
            val intent = Intent(this, tClass)
            val option = ActivityOptions.makeSceneTransitionAnimation(this, view, transName)
            startActivity(intent, option.toBundle())
            if (finish) finish()
        } else {
            jumpActivity(tClass, finish)
        }
    }

    /**
     * Starts the given intent as is, so extras already on it are kept; below SDK 21 it falls back
     * to the plain intent overload.
     */
    fun jumpActivity(intent: Intent, view: View, transName: String, finish: Boolean) {
        // 只有Android 5.0手机以上，才能使用转场动画效果
        if (Build.VERSION.SDK_INT >= 21) {
            val option = ActivityOptions.makeSceneTransitionAnimation(this, view, transName)
            startActivity(intent, option.toBundle())
            if (finish) finish()
        } else {
            jumpActivity(intent, finish)
        }
    }

    fun jumpActivity(intent: Intent, finish: Boolean) {
        startActivity(intent)
        if (finish) finish()
    }

    /**
     * Holds the observer from the latest checkLoginState call so that a repeated call can detach
     * it before adding a new one.
     */
    private var loginObserver: Observer<Boolean>? = null

    /**
     * 判断登录状态
     */
    fun checkLoginState(callback: LoginState) {
        // When not logged in, opens the login screen without finishing this one and waits for a
        // true value on the login-state channel; when logged in, calls onAlreadyLogin at once.
        when (SampleApplication.app.loginStatus) {
            false -> {
                //提示登录后在进行操作
                jumpActivity(LoginAccountActivity::class.java, false)
                val bus = LiveEventBus.get(LiveEventBusRequest.LOGIN_STATE.toString(), Boolean::class.java)
                // Removing the earlier observer keeps each screen to one pending callback, so
                // onLoginSuccess is not invoked once per past call.
                loginObserver?.let { bus.removeObserver(it) }
                val observer = Observer<Boolean> {
                    //登录成功
                    if (it == true) callback.onLoginSuccess()
                }
                loginObserver = observer
                // Observing with this activity as lifecycle owner ties delivery to its lifecycle;
                // false or null values are ignored.
                bus.observe(this, observer)
            }
            true -> {
                //已经登录, 可进行操作
                callback.onAlreadyLogin()
            }
        }
    }

    fun <T>jumpActivity(tClass: Class<T>, finish: Boolean) {
        startActivity(Intent(this, tClass))
        if (finish) finish()
    }

    /**
     * Starts FlashActivity with CLEAR_TOP and then kills the current process by its own pid.
     */
    fun reStartApp2() {
        val intent = Intent(this, FlashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        //结束当前app进程
        android.os.Process.killProcess(android.os.Process.myPid())
    }


    //请求权限
    private val REQUEST_CODE_ASK_PERMISSIONS = 100

    //请求权限
    fun requestPermission(ss: Array<String>?, shouldRequest:Boolean) {
        // A null or empty array returns at once; below Android M nothing is requested, as runtime
        // permissions do not apply there.
        if (ss == null || ss.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val needPermissions = checkEachSelfPermission(ss)
            if (needPermissions.size > 0) {
                val array = needPermissions.toTypedArray()
                requestEachPermissions(array)

            }

        }
    }

    /**
     * Keeps input order and returns only the permissions not currently granted; an empty result
     * means no request is made.
     */
    private fun checkEachSelfPermission(ss: Array<String>): ArrayList<String> {
        val needRequestPermissionList: ArrayList<String> = java.util.ArrayList()
        for (s in ss) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    s
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                needRequestPermissionList.add(s)
            }
        }
        return needRequestPermissionList
    }
    /**
     * Requests the whole set only when no permission in it reports that a rationale should be
     * shown; if any does, this returns without requesting.
     */
    fun requestEachPermissions(permissions: Array<String>) {
        // 返回true表示用户曾经拒绝过，我们需要在让用户同意打开APP所需要的权限，
        // 返回false表示用户已经禁止不再询问了,或者第一次申请权限
        if (!shouldShowRequestPermissionRationale(permissions)) {
            // 申请权限
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_ASK_PERMISSIONS)
        }
    }

    /**
     * Returns true at the first permission for which the platform says a rationale should be
     * shown, and false if none does.
     */
    private fun shouldShowRequestPermissionRationale(ss: Array<String>): Boolean {
        for (s in ss) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, s)) {
                return true
            }
        }
        return false
    }

    /**
     * 软键盘收回
     */
    fun hideKeyboard() {
        // Hides the keyboard only when a view has focus and is attached to a window; otherwise it
        // does nothing.
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (currentFocus != null) {  // 如果不为空, 则隐藏
            if (currentFocus!!.windowToken != null) {
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
    }

    /**
     * 登录之后进行该activity
     * classT 需要进入的activity
     * finish 是否finish当前activity
     */
    fun <T>isOrNotLoginAndGoMyWantActivity(classT: Class<T>, finish: Boolean){
        // Without login, opens the login screen and never finishes this activity, whatever finish
        // says; the target is not opened afterward.
        if(!SampleApplication.app.loginStatus){
            jumpActivity(LoginAccountActivity::class.java , false)
        }else{
            jumpActivity(classT , finish)
        }
    }

    /**
     * 登录之后进行该activity
     * intent 需要进入的activity
     * finish 是否finish当前activity
     */
    fun isOrNotLoginAndGoMyWantActivity(intent: Intent , finish: Boolean){
        // Same rule as the class overload, but starts the caller's intent, so its extras are kept.
        if(!SampleApplication.app.loginStatus){
            jumpActivity(LoginAccountActivity::class.java , false)
        }else{
            jumpActivity(intent , finish)
        }
    }

    /**
     * 判断是否需要登录跳转activity
     */
    fun isOrNotLoginAndGoMyWantActivity(){
        // Only the not-logged-in case does anything.
        if(!SampleApplication.app.loginStatus){
            jumpActivity(LoginAccountActivity::class.java , false)
        }
    }

    fun goLogin(){
        jumpActivity(LoginAccountActivity::class.java , false)
    }

    /**
     * Delegates to the shared LoginDialog instance; closeDialog closes through that same instance.
     */
    fun showDialog(context: Activity?){
        LoginDialog.instance().showDialog(context)
    }

    fun closeDialog(){
        LoginDialog.instance().closeDialog()
    }


    /**
     * Every ACTION_DOWN hides the soft keyboard before normal dispatch, so tapping anywhere
     * dismisses it. Any exception during dispatch is printed and the event is reported as not
     * consumed.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return try {
            if(event?.action == MotionEvent.ACTION_DOWN){
                hideKeyboard()
            }
            super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            println(e.toString())
            false
        }
    }


    /**
     * Forwards every result to the Tencent SDK so that its flows can complete; the listener
     * callbacks do nothing here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, object : IUiListener {
            override fun onComplete(o: Any) {

            }

            override fun onError(uiError: UiError) {

            }

            override fun onCancel() {

            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Drops the application's reference to this activity before the framework teardown in
        // super.
        SampleApplication.app.removeReference(this)
        super.onDestroy()
    }
}
