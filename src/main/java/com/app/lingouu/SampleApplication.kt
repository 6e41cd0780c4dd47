/*
 * Application subclass that acts as a process-wide hub: onCreate stores the instance in the
 * companion so other code can reach it through app, then sets up preferences and the event bus.
 * Almost every helper here reads or writes the shared SharePreferenceTools store, either as JSON
 * lists through Gson (study progress, downloads) or as models and flags (login, user, third-party
 * accounts, flow settings). Progress and download lists are read-modify-write: each update parses
 * the whole stored list, changes it and writes it all back. Two in-memory lists track live
 * activities so that groups of screens can be finished together.
 */
package com.app.lingouu

import android.app.Activity
import android.content.Context
import android.os.Process
import android.text.TextUtils

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import cn.jpush.android.api.JPushInterface

import com.app.lingouu.constant.SharedConstants
import com.app.lingouu.data.FlowSettingBean
import com.app.lingouu.data.MyStudySectionProgressBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.http.DownloadInfo
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.SharePreferenceTools
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class SampleApplication : MultiDexApplication() {
    /**
     * Activities registered through addActivity; entries leave only through removeActivity or
     * removeReference.
     */
    lateinit var oList: ArrayList<Activity>
    lateinit var loginList: ArrayList<Activity>
    lateinit var sharePreferenceTools: SharePreferenceTools
    private val MSG_SET_ALIAS = 1001

    companion object {
        /**
         * Assigned in onCreate, so reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var app: SampleApplication
        /**
         * The getter of app would also compile to getApp(), so this function is renamed app() for
         * Java callers to avoid a signature clash.
         */
        @JvmName("app") fun getApp() = app
        var flag = -1
        //登陆状态标记
        //-1初始值
        var thirdLoginstatus =-1
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first, because the helpers below reach preferences through app rather than
        // this.
        app = this
        sharePreferenceTools = SharePreferenceTools(this)
        oList = ArrayList<Activity>()
        loginList = ArrayList<Activity>()
        mutableSetOf("zhangsan").add("zhangsan")
        // Runs on every launch, so cellular use always starts off disabled whatever was stored
        // before.
        initUseCellularData()
        // Observers keep getting events while their lifecycle is inactive, and the bus clears
        // stored data once no observer remains.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
            .autoClear(true)
    }

    /**
     * 初始化为不使用移动网络数据
     */
    fun initUseCellularData() {
        app.sharePreferenceTools.putBoolean("isUseCellularData", false)
    }

    /**
     * 获取单个item的MyStudySectionProgressBean
     */
    fun getMyProgressById(courseId: String): MyStudySectionProgressBean {
        // Scans the whole stored list and returns the first bean whose courseId matches; with
        // stored courses A and B, asking for C returns a new empty bean that is not saved.
        val myStudySection = getMyStudySection()
        for (i in myStudySection.indices) {
            if (courseId == myStudySection[i].courseId) {
                return myStudySection[i]
            }
        }
        return MyStudySectionProgressBean()
    }

    /**
     * 获取本地保存的"学习中"Section列表学习进度（注意：有时该list可能不完整），这个方法不是list的全部数据，而是拥有数据的部分
     */
    fun getMyStudySection(): MutableList<MyStudySectionProgressBean> {
        val str = "myStudyProgress"
        var myStudySectionProgress: MutableList<MyStudySectionProgressBean> = ArrayList()
        // Missing or empty JSON yields a fresh empty ArrayList, so callers can add to the result
        // without a null check.
        val json = app.sharePreferenceTools.getString(str)
            ?: ""
        if (!TextUtils.isEmpty(json)) {
            // Gson builds new objects on every call, so changing a returned bean changes nothing
            // on disk until the list is written back.
            myStudySectionProgress = Gson().fromJson(
        json,
                object : TypeToken<MutableList<MyStudySectionProgressBean>>() {}.type
            )
        }
        return myStudySectionProgress
    }

    /**
     * 更新或者增加本地保存Section列表学习进度
     */
    fun updateAndAddMyStudySection(
        courseId: String,
        studyStageId: String,
        studySectionId: String,
        stageName: String,
        sectionName: String
    ) {
        val str = "myStudyProgress"
        //一、是否本地保存过数据
        val myStudySectionProgress = getMyStudySection()

        //新增
        val item = MyStudySectionProgressBean()

        //二、更新数据
        for (i in myStudySectionProgress.indices) {
            //如果已经存储过，就修改它的sectionID
            if (myStudySectionProgress[i].courseId == courseId) {
                val bean = myStudySectionProgress[i]
                bean.sectionId = studySectionId
                bean.stageId = studyStageId
                bean.sectionName = sectionName
                bean.stageName = stageName
                // Only the first entry with this courseId is updated and the method returns at
                // once, so any later duplicate stays as it was.
                myStudySectionProgress[i] = bean
                //将修改后的数据重新保存
                app.sharePreferenceTools
                    .putString(str, Gson().toJson(myStudySectionProgress))
                return
            }
        }
        //如果它是一个新数据，就将它的ID添加进去
        item.sectionId = studySectionId
        item.stageId = studyStageId
        item.courseId = courseId
        item.sectionName = sectionName
        item.stageName = stageName
        // New courses are appended at the end, so the list keeps first-seen order.
        myStudySectionProgress.add(item)
        //将修改后的数据重新保存
        app.sharePreferenceTools.putString(
            str,
            Gson().toJson(myStudySectionProgress)
        )
    }


    /*
    学生端机构查看入口----------------------------------start
     */
    /**
     * 获取单个item的MyStudySectionProgressBean
     */
    fun getMyOrganizationProgressById(courseId: String): MyStudySectionProgressBean {
        // Same lookup as getMyProgressById, but it reads the separate myOrganizationStudyProgress
        // key, so the two progress lists never mix.
        val myStudySection = getMyOrganizationStudySection()
        for (i in myStudySection.indices) {
            if (courseId == myStudySection[i].courseId) {
                return myStudySection[i]
            }
        }
        return MyStudySectionProgressBean()
    }

    /**
     * 获取本地保存的"学习中"Section列表学习进度（注意：有时该list可能不完整），这个方法不是list的全部数据，而是拥有数据的部分
     */
    fun getMyOrganizationStudySection(): MutableList<MyStudySectionProgressBean> {
        val str = "myOrganizationStudyProgress"
        var myStudySectionProgress: MutableList<MyStudySectionProgressBean> = ArrayList()
        val json = app.sharePreferenceTools.getString(str)
            ?: ""
        if (!TextUtils.isEmpty(json)) {
            myStudySectionProgress = Gson().fromJson(
                json,
                object : TypeToken<MutableList<MyStudySectionProgressBean>>() {}.type
            )
        }
        return myStudySectionProgress
    }

    /**
     * 更新或者增加本地保存Section列表学习进度
     */
    fun updateAndAddMyOrganizationStudySection(
        courseId: String,
        studyStageId: String,
        studySectionId: String,
        stageName: String,
        sectionName: String,
        transLogin: Int
    ) {
        val str = "myOrganizationStudyProgress"
        //一、是否本地保存过数据
        val myStudySectionProgress = getMyOrganizationStudySection()

        //新增
        val item = MyStudySectionProgressBean()

        //二、更新数据
        for (i in myStudySectionProgress.indices) {
            //如果已经存储过，就修改它的sectionID
            if (myStudySectionProgress[i].courseId == courseId) {
                val bean = myStudySectionProgress[i]
                bean.sectionId = studySectionId
                bean.stageId = studyStageId
                bean.sectionName = sectionName
                bean.stageName = stageName
                bean.position = transLogin
                myStudySectionProgress[i] = bean
                //将修改后的数据重新保存
                app.sharePreferenceTools
                    .putString(str, Gson().toJson(myStudySectionProgress))
                return
            }
        }
        //如果它是一个新数据，就将它的ID添加进去
        item.sectionId = studySectionId
        item.stageId = studyStageId
        item.courseId = courseId
        item.sectionName = sectionName
        item.stageName = stageName
        myStudySectionProgress.add(item)
        //将修改后的数据重新保存
        app.sharePreferenceTools.putString(
            str,
            Gson().toJson(myStudySectionProgress)
        )
    }
    //----------------------------------end
    /**
     * 初始化Bugly
     */
    fun initBugly() {
        val context = applicationContext
        // 获取当前包名
        val packageName = context.packageName
        // 获取当前进程名
        val processName = getProcessName(Process.myPid())
        // 设置是否为上报进程
        CrashReport.UserStrategy(context)
            .setUploadProcess(processName == null || processName == packageName)
        // 初始化Bugly
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * 保存要下载的信息
     */
    fun setDownLoad(list: List<DownloadInfo>) {
        // Replaces the whole stored download list; addDownLoad is the appending variant.
        val strDown = Gson().toJson(list)
        app.sharePreferenceTools.putString("download", strDown)
    }

    /**
     * 保存要下载的信息
     */
    fun addDownLoad(list: MutableList<DownloadInfo>){
        // Appends to what is stored without checking for duplicates, so adding the same item twice
        // stores it twice.
        val all = getDownLoad()
        all.addAll(list)
        val strDown = Gson().toJson(all)
        println("zhangsan"+"我保存的下载数据有" + strDown)
        app.sharePreferenceTools.putString("download",strDown)
    }

    /**
     * 用来获取下载信息
     */
    fun getDownLoad(): MutableList<DownloadInfo> {
        var downLoad: MutableList<DownloadInfo> =
            ArrayList()
        // Returns a new empty list when the key is absent or blank.
        val json = app.sharePreferenceTools.getString("download")
        if (!TextUtils.isEmpty(json)) {
            downLoad = Gson()
                .fromJson(
                    json,
                    object : TypeToken<MutableList<DownloadInfo>>() {}.type
                )
        }
        return downLoad
    }
    /**
     * Renamed getter, so that it does not clash with getDownLoad() in the JVM signature; the same
     * pattern is used for the other renamed getters below.
     */
    @get:JvmName("downLoad") val downLoad: MutableList<DownloadInfo> get() = getDownLoad()

    /**
     * 获取进程号对应的进程名
     */
    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds the process name followed by NUL separators, which the trim below
            // removes.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // Strips every leading and trailing char at or below a space, which includes the
                // NUL padding.
                processName = processName!!.trim { it <= ' ' }
            }
            // An empty file makes readLine return null, which is passed through as-is.
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        // Reached only after an exception; any read failure becomes null instead of an error.
        return null
    }


    /**
     * 添加Activity到容器中
     */
    fun addActivity(activity: Activity) {
        // The contains check keeps each activity at most once, so registering it again does
        // nothing.
        if (!oList.contains(activity)) {
            oList.add(activity)
        }
    }

    fun removeActivity(activity: Activity) {
        if (oList.contains(activity)) {
            oList.remove(activity)
            // Finished only if it was tracked; an untracked activity is left running.
            activity.finish()
        }
    }

    fun removeActivity(activityName: String) {
        // 倒序遍历，移除元素后下标依然有效
        for (i in oList.indices.reversed()) {
            val name = oList[i].javaClass
                .simpleName
            // Substring match on the simple class name: passing "Main" finishes both MainActivity
            // and DomainActivity.
            if (name.contains(activityName)) {
                val activity = oList[i]
                oList.remove(activity)
                activity.finish()
            }
        }
    }

    fun removeALLActivity() {
        // Finishes every tracked activity but does not clear oList; removeReference is what drops
        // entries.
        for (activity in oList) {
            activity.finish()
        }
    }

    /**
     * Drops the activity from both lists without finishing it.
     */
    fun removeReference(hostActivity: Activity) {
        if (oList.contains(hostActivity)) {
            oList.remove(hostActivity)
        }
        if (loginList.contains(hostActivity)) {
            loginList.remove(hostActivity)
        }
    }

    /**
     * 添加LoginActivity到容器中
     */
    fun addLoginActivity(activity: Activity) {
        if (!loginList.contains(activity)) {
            loginList.add(activity)
        }
    }

    fun removeLoginAllActivity() {
        // Like removeALLActivity, this finishes activities but leaves loginList as it is.
        for (activity in loginList) {
            activity.finish()
        }
    }

    fun removeLoginActivity(activity: Activity) {
        if (loginList.contains(activity)) {
            loginList.remove(activity)
            activity.finish()
        }
    }



    /**
     * Read from preferences on every access and false when never set; changeLoginStatus and
     * removeLoginInfor are the writers.
     */
    val loginStatus: Boolean
        get() = sharePreferenceTools.getBoolean(
            SharedConstants.LOGINSTATUS,
            false
        )
    @JvmName("loginStatus") fun getLoginStatus() = loginStatus

    fun changeLoginStatus(token: String) {
        // The token is stored before the flag is set, so getToken already returns it once
        // loginStatus reads true.
        sharePreferenceTools.putString(
            SharedConstants.TOKEN,
            token
        )
        sharePreferenceTools.putBoolean(
            SharedConstants.LOGINSTATUS,
            true
        )
    }

    fun saveMyFlowSetting(bean: FlowSettingBean) {
        app.sharePreferenceTools
            .putModel("flow_setting", bean)
    }

    fun removeMyFlowSetting() {
        app.sharePreferenceTools.remove(
            "flow_setting"
        )
    }

    /**
     * 获取流量设置信息
     */
    fun getMyFlowSetting(): FlowSettingBean {
        val flowSetting: FlowSettingBean
        // Reads the model twice and falls back to a new default FlowSettingBean, so callers never
        // receive null.
        if (app.sharePreferenceTools.getModel(
                "flow_setting",
                FlowSettingBean::class.java
            )
            == null
        ) {
            flowSetting = FlowSettingBean()
        } else {
            flowSetting = app.sharePreferenceTools
                .getModel("flow_setting", FlowSettingBean::class.java) as FlowSettingBean
        }
        return flowSetting
    }
    @get:JvmName("myFlowSetting") val myFlowSetting: FlowSettingBean get() = getMyFlowSetting()

    fun removeLoginInfor() {
        println("zhangsan removeLoginInfor 我删除了数据")
        // Logout clears the token and marks the user logged out, then deletes the cached account,
        // the third-party openids and models, and the flow settings.
        sharePreferenceTools.remove(SharedConstants.TOKEN)
        sharePreferenceTools.putBoolean(
            SharedConstants.LOGINSTATUS,
            false
        )
        //账号用户信息
        sharePreferenceTools.remove(SharedConstants.USERBEANNAME)
        sharePreferenceTools.remove(SharedConstants.QQOPENID)
        sharePreferenceTools.remove(SharedConstants.WXOPENID)
        sharePreferenceTools.remove(SharedConstants.WBOPENID)
        //第三方用户信息
        sharePreferenceTools.remove(SharedConstants.QQ)
        sharePreferenceTools.remove(SharedConstants.WX)
        sharePreferenceTools.remove(SharedConstants.WB)
        sharePreferenceTools.remove(SharedConstants.LIVE)
        removeMyFlowSetting()
    }

    fun getToken(): String {
        // Empty string when no token is stored.
        return sharePreferenceTools.getString(SharedConstants.TOKEN, "")
    }
    @get:JvmName("token") val token: String get() = getToken()

    fun saveUserInfor(t: OwnInfor) {
        // The JPush alias is the user id with every '-' changed to '_', so "ab-cd" becomes
        // "ab_cd"; MSG_SET_ALIAS is sent as the request sequence number. If data or id is null, a
        // null alias is passed.
        JPushInterface.setAlias(this@SampleApplication, MSG_SET_ALIAS, t.data?.id?.replace("-", "_"))
        sharePreferenceTools.putModel(SharedConstants.USERBEANNAME, t)
    }

    fun getUserInfor(): OwnInfor? {
        // Returns null when no user model has been saved.
        return sharePreferenceTools.getModel(
            SharedConstants.USERBEANNAME,
            OwnInfor::class.java
        )
    }
    @get:JvmName("userInfor") val userInfor: OwnInfor? get() = getUserInfor()

    fun saveUserStatus(b: Boolean) {
        sharePreferenceTools.putBoolean(
            SharedConstants.USETYPE,
            b
        )
        // Writes the same fixed value into OLDVERSION that saveSecretStatus writes, and
        // getOldVersionCode reads it back.
        sharePreferenceTools.putInt(SharedConstants.OLDVERSION, 26)
    }

    fun getOldVersionCode(): Int {
        // Returns 0 until saveUserStatus or saveSecretStatus has run.
        return sharePreferenceTools.getInt(
            SharedConstants.OLDVERSION,
            0
        )
    }
    @get:JvmName("oldVersionCode") val oldVersionCode: Int get() = getOldVersionCode()

    fun getUserStatus(): Boolean {
        return sharePreferenceTools.getBoolean(
            SharedConstants.USETYPE,
            false
        )
    }
    @get:JvmName("userStatus") val userStatus: Boolean get() = getUserStatus()

    fun getSecretStatus(): Boolean {
        return sharePreferenceTools.getBoolean(
            SharedConstants.SECRET,
            false
        )
    }
    @get:JvmName("secretStatus") val secretStatus: Boolean get() = getSecretStatus()

    fun saveSecretStatus(b: Boolean) {
        sharePreferenceTools.putBoolean(
            SharedConstants.SECRET,
            b
        )
        sharePreferenceTools.putInt(SharedConstants.OLDVERSION, 26)
    }

    /**
     * 保存三方用户信息
     */
    fun <T> saveThirdUserInfor(logintype: Int, openid: String, t: T) {
        // Each login type gets its own model key and openid key; LIVE stores only the model, and
        // any unknown type stores nothing.
        if (logintype == SharedConstants.LoginType.QQ) {
            sharePreferenceTools.putModel(SharedConstants.QQ, t)
            sharePreferenceTools.putString(SharedConstants.QQOPENID, openid)
        } else if (logintype == SharedConstants.LoginType.WB) {
            sharePreferenceTools.putModel(SharedConstants.WB, t)
            sharePreferenceTools.putString(SharedConstants.WBOPENID, openid)
        } else if (logintype == SharedConstants.LoginType.WX) {
            sharePreferenceTools.putModel(SharedConstants.WX, t)
            sharePreferenceTools.putString(SharedConstants.WXOPENID, openid)
        } else if (logintype == SharedConstants.LoginType.LIVE) {
            sharePreferenceTools.putModel(SharedConstants.LIVE, t)
        }
    }

    /**
     * 获取第三方用户信息中的openid
     */
    fun getThirdOpenId(logintype: Int): String {
        // LIVE and unknown types fall through and return an empty string, since no openid key
        // exists for them.
        var openid: String = ""
        if (logintype == SharedConstants.LoginType.QQ) {
            openid = sharePreferenceTools.getString(SharedConstants.QQOPENID, "")
        } else if (logintype == SharedConstants.LoginType.WB) {
            openid = sharePreferenceTools.getString(SharedConstants.WBOPENID, "")
        } else if (logintype == SharedConstants.LoginType.WX) {
            openid = sharePreferenceTools.getString(SharedConstants.WXOPENID, "")
        }
        return openid
    }

    /**
     * 获取第三方用户信息
     */
    fun <T> getThirdUserInfor(logintype: Int, classT: Class<T>): T? {
        var userBean: Any? = null
        if (logintype == SharedConstants.LoginType.QQ) {
            userBean = sharePreferenceTools.getModel(SharedConstants.QQ, classT)
        } else if (logintype == SharedConstants.LoginType.WB) {
            userBean = sharePreferenceTools.getModel(SharedConstants.WB, classT)
        } else if (logintype == SharedConstants.LoginType.WX) {
            userBean = sharePreferenceTools.getModel(SharedConstants.WX, classT)
        } else if (logintype == SharedConstants.LoginType.LIVE) {
            userBean = sharePreferenceTools.getModel(SharedConstants.LIVE, classT)
        }
        // Unchecked cast: a stored model that does not match classT is not caught here and can
        // fail later at the caller's use site.
        return if (null == userBean) {
            null
        } else userBean as T
    }

    fun getMacAddress():String{
        // Empty string until setMacAddress has stored a value.
        return app.sharePreferenceTools.getString("macAddress","")
    }
    @get:JvmName("macAddress") val macAddress: String get() = getMacAddress()

    fun setMacAddress() {
        // Stores whatever AndroidUtil.getMac returns, so later reads come from preferences instead
        // of the device.
        app.sharePreferenceTools.putString("macAddress", AndroidUtil.getMac(this))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs the secondary dex files during attachBaseContext, before onCreate runs and
        // loads classes from them.
        MultiDex.install(base)
    }
}
