/*
 * Lets the user pick up to six interest subcategories, grouped under their top-level categories,
 * and shows a running count in the view model's label. Startup binds the layout and view model,
 * sets up the title bar for the given mode, wires the buttons and then asks the view model for the
 * category tree. When the tree arrives, initData loads the user's saved choices into the shared id
 * list and builds one flexbox list and adapter per top-level category. The adapters report taps
 * through choose, remove and isMore, which update that shared list and each adapter's isOver flag.
 * Both leaving paths call closeWait, which reloads the user profile before closing or going to the
 * main screen.
 */
package com.app.lingouu.function.main.mine.mine_activity.interesting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.CateGoryResBean
import com.app.lingouu.data.CategoryChildrenBean
import com.app.lingouu.data.OwnInfor
import com.app.lingouu.data.UpdataMyInforBean
import com.app.lingouu.databinding.ActivityMyInterestBinding
import com.app.lingouu.databinding.ItemInterestingBodyBinding
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.function.main.mine.adapter.MyInterestingAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.BaseRetrofit
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.GridSpaceItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager

class MyInterestingActivity : BaseActivity(),MyInterestingAdapter.MyInterestingListener{

    lateinit var viewDataBinding: ActivityMyInterestBinding
    lateinit var viewModel: MyInterestingViewModel
    /**
     * Read from the "type" intent extra and defaulting to 1; 0 is the first visit after
     * registration and 1 is the normal case, and closeWait leaves the screen differently for each.
     */
    var type: Int = 1
    /**
     * Holds the user's saved categories; initData gives each adapter the subset that belongs to
     * its top-level category.
     */
    var chooseCateGories:List<CategoryChildrenBean> = mutableListOf()
    var interestings:MutableList<String> = mutableListOf()//存储当前选择的类目id
    /**
     * Filled in the same order as the top-level categories, one adapter for each, so choose and
     * remove can loop over indices 0 until itemSize.
     */
    var adapters:MutableList<MyInterestingAdapter> = mutableListOf()
    var itemSize = 0

    override fun initState(bundle: Bundle?, viewDataBinding: ViewDataBinding?) {
        this.viewDataBinding = viewDataBinding as ActivityMyInterestBinding
        // The activity is handed to the view model before the binding gets it, and getCategoryView
        // runs last, so the view model can reach a finished layout and live listeners.
        this.viewModel = ViewModelProviders.of(this).get(MyInterestingViewModel::class.java)
        this.viewModel.setActivity(this)
        this.viewDataBinding.viewModel = this.viewModel
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        initView()
        initListener()
        viewModel.getCategoryView()
    }

    /**
     * Nothing happens while there is no user info or its data is null. Otherwise the saved ids are
     * added to the current list and the label shows the count, so the count starts from the stored
     * choices.
     */
    fun initUserInforGetcategories(){
        if (SampleApplication.app.userInfor!=null){
            if (SampleApplication.app.userInfor!!.data!=null){
                for (i in 0 until SampleApplication.app.userInfor!!.data.categories.size) {
                    interestings.add(SampleApplication.app.userInfor!!.data.categories[i].id)
                }
                chooseCateGories = SampleApplication.app.userInfor!!.data.categories
                viewModel.chooseInteresting.set(interestings.size.toString() +  "/6"+"\u5DF2\u9009\u597D"+
                        interestings.size.toString()+"\u4E2A\u77E5\u8BC6\u70B9")
            }
        }
    }

    private fun initView() {
        this.type = intent.getIntExtra("type", 1)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        // In first-visit mode the back button is hidden and "skip" is shown instead, so closeWait
        // is the only way out.
        if (type == 0) {
            findViewById<TextView>(R.id.right_title).visibility = View.VISIBLE
            findViewById<TextView>(R.id.right_title).text = "跳过"
        }
        findViewById<TextView>(R.id.center_title).text = "兴趣分类"
        if (type == 0) {//type=0:初始化用户信息状态
            saveInfor()
            findViewById<LinearLayout>(R.id.back_layout).visibility = View.GONE
        }
    }
    //   注册后第一次发送请求自动保存用户信息
    private fun saveInfor(){
        if (SampleApplication.app.userInfor!=null){
            if (SampleApplication.app.userInfor!!.data!=null){
                val updataMyInforBean = UpdataMyInforBean()
                updataMyInforBean.appUserId = SampleApplication.app.userInfor!!.data!!.id
                updataMyInforBean.department = SampleApplication.app.userInfor!!.data!!.department
                updataMyInforBean.hospital = SampleApplication.app.userInfor!!.data!!.hospital
                updataMyInforBean.location = SampleApplication.app.userInfor!!.data!!.location
                updataMyInforBean.sex = SampleApplication.app.userInfor!!.data!!.sex
                updataMyInforBean.remark = SampleApplication.app.userInfor!!.data!!.remark
                updataMyInforBean.realm = SampleApplication.app.userInfor!!.data!!.realm
                updataMyInforBean.nickname = SampleApplication.app.userInfor!!.data!!.nickname
                updataMyInforBean.fileImg = SampleApplication.app.userInfor!!.data!!.avatar
                updataMyInforBean.firstLogin = false
                BaseRetrofit.getInstance().refreshUserInfor(updataMyInforBean)
            }
        }
    }

    private fun initListener(){
        findViewById<TextView>(R.id.tv_choose_ok).setOnClickListener {
            // Sends the whole id list collected by choose and remove, including the ids loaded
            // from the saved profile.
            this.viewModel.bindCategory(interestings)
        }
        findViewById<LinearLayout>(R.id.back_layout).setOnClickListener {
            closeWait()
        }
        findViewById<TextView>(R.id.right_title).setOnClickListener {
            closeWait()
        }
    }

/**根据一级标题的id比对，进行赋值给不同的adapter item*/
    fun getIdenticalCateGories(id : String):MutableList<CategoryChildrenBean>{
        var list_ :MutableList<CategoryChildrenBean> = mutableListOf()
        // Matches on the parent id of each saved subcategory. For example, if the saved items have
        // parents A, B and A, then passing A returns the first and third items.
        for (i in 0 until chooseCateGories.size){
            if (id.equals(chooseCateGories.get(i).parent.id)){
                list_.add(chooseCateGories.get(i))
            }
        }
        return list_
    }
/**初始化绘制类目数据*/
    @SuppressLint("ResourceType")
    fun initData(ob: CateGoryResBean) {
//      获取原初始化数据和根据id 比对分配需要赋值的数据
        initUserInforGetcategories()

        ob.data?.let {
            // Stored so that choose and remove loop over exactly the adapters built here.
            itemSize = it.size
            for (i in 0 until it.size){
                val adapter = MyInterestingAdapter()
                val layoutManager = FlexboxLayoutManager(this)
                val bind = DataBindingUtil.inflate(this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.item_interesting_body, null, false) as ItemInterestingBodyBinding
                bind.tvInterestingTitle.text = it.get(i).name
                // Sets 5 dp of spacing, converted to pixels by multiplying by the screen density.
                bind.interestRec1.addItemDecoration(GridSpaceItemDecoration((5 * AndroidUtil.getDensity(this)).toInt())) // 设置间距
                bind.interestRec1.layoutManager = layoutManager
                // 二级标题adapter 数据源设置
                if (it[i].children!=null){
                    adapter.listCare =it[i].children
                }
                //每个二级标题里面放上一级标题相同的数据  简洁后赋值
                adapter.chooseCate = getIdenticalCateGories(it[i].id)
                adapter.myinterestinglistener = this
                bind.interestRec1.adapter = adapter
                findViewById<LinearLayout>(R.id.linearLayout).addView(bind.root)
                adapters.add(adapter)
                // If six or more items are already saved, the adapter starts with isOver set to
                // false.
                if (interestings.size>=6){
                    adapter.isOver = false
                }
            }
        }
    }
    /**
     * 触发六个最大限制哦^^
     * */
    override fun isMore() {
        MToast.show(this, "只能选择6个哦！")
    }
    /**
     * 点击选择兴趣的标签
     * */
    override fun choose(bean: CategoryChildrenBean) {
        // The check uses the size before the new id is added. With 5 ids already chosen, 5+1>5, so
        // every adapter gets false and the count becomes 6. With 4 ids, every adapter gets true
        // and the count becomes 5.
        if (interestings.size+1 > 5){
            for (i in 0 until itemSize){
                adapters.get(i).isOver = false
            }
        }else{
            for (i in 0 until itemSize){
                adapters.get(i).isOver = true
            }
        }
        interestings.add(bean.id)
        viewModel.chooseInteresting.set( interestings.size.toString() +  "/6"+"\u5DF2\u9009\u597D"+
                interestings.size.toString()+"\u4E2A\u77E5\u8BC6\u70B9")
    }
/**
 * 当点击选择兴趣的标签变为反选的时候，通知属性item超过6项时，再次选择时的剩余属性选项为可使用的
 * */
    override fun remove(bean: CategoryChildrenBean) {
        // Removes one matching id. Once the count drops below six, every adapter's flag is set
        // back to true.
        interestings.remove(bean.id)
        if (interestings.size < 6){
            for (i in 0 until itemSize){
                adapters.get(i).isOver = true
            }
        }
        viewModel.chooseInteresting.set(interestings.size.toString() +  "/6"+"\u5DF2\u9009\u597D"+
                interestings.size.toString()+"\u4E2A\u77E5\u8BC6\u70B9")
    }

    /*完成选择*/
    fun closeWait() {
        closeDialog()
        // Reloads the profile from the server before leaving. If the code is not 200 or the
        // request fails, nothing happens and the screen stays open.
        ApiManagerHelper.instance.getUserInfor(object : HttpListener<OwnInfor> {
            override fun success(t: OwnInfor) {
                when (t.code) {
                    200 -> {
                        SampleApplication.app.saveUserInfor(t)
                        if (type == 1) {
                            // In normal mode the main screen's canInit flag is set before this
                            // screen closes.
                            MainActivity.canInit = true
                            this@MyInterestingActivity.finish()
                        } else if (type == 0) {
                            // In first-visit mode the login screen and the other activities are
                            // cleared first, so the main screen opens on a fresh stack.
                            removeLoginActivity()
                            removeALLActivity()
                            jumpActivity(MainActivity::class.java, true)
                        }
                    }
                }
            }
            override fun error(e: Throwable) {

            }
        })
    }

    override fun getId(): Int {
        return R.layout.activity_my_interest
    }

}
