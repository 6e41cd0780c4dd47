/*
 * Shows a teacher or column detail screen for the teacher id passed in the intent. initState reads
 * the extras, sets the title and first tab label from type, and asks BigShotViewModel to fetch the
 * details. The view model calls updataInfor with the response, or with null on error. updataInfor
 * binds the data, hides the progress bar and only then builds the two-tab pager, so the tabs exist
 * only after the request has finished.
 */
package com.app.lingouu.function.main.homepage.bigshot.activity

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.TeacherShotBean
import com.app.lingouu.databinding.ActivityBigShotBinding
import com.app.lingouu.function.main.homepage.bigshot.AboutClassFragment
import com.app.lingouu.function.main.homepage.bigshot.BigShotIntroduceFragment
import com.google.android.material.tabs.TabLayout

class BigShotActivity : BaseActivity() {

    lateinit var viewModel: BigShotViewModel
    lateinit var dataBinding: ActivityBigShotBinding
    var bigshotIntroduce: BigShotIntroduceFragment? = null
    var aboutclass: AboutClassFragment? = null
    lateinit var tabFragments: ArrayList<Fragment>

    /**
     * Stays empty when the intent has no "tearchId" extra, and that empty id is still sent to the
     * request and both fragments.
     */
    var tearchId = ""
    var type = "1"   //0：查看讲师   1：查看专栏

    /**
     * These are the tab labels returned by getPageTitle. Index 0 is overwritten in initState by
     * type, and index 1 never changes. A type other than "0" or "1" keeps the defaults and leaves
     * the centre title text unset.
     */
    val ss = arrayOf("专栏介绍","相关课程")
    override fun getId(): Int {
        return R.layout.activity_big_shot
    }

    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        if(intent.getStringExtra("tearchId")!=null){
            tearchId = intent.getStringExtra("tearchId")!!
        }
        if(intent.getStringExtra("type")!=null){
            type = intent.getStringExtra("type")!!
        }
        viewModel = ViewModelProviders.of(this).get(BigShotViewModel::class.java)
        // This back-reference lets the view model's HTTP callbacks reach updataInfor.
        viewModel.activity = this
        this.dataBinding = dataBinding as ActivityBigShotBinding
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        if(type=="0"){
            findViewById<TextView>(R.id.center_title).text = "讲师详情"
            ss[0] = "讲师推荐"
        }else if(type=="1"){
            findViewById<TextView>(R.id.center_title).text = "专栏详情"
            ss[0] = "专栏介绍"
        }
        // The pager has no adapter until this request completes, because initTabContent runs only
        // from updataInfor.
        viewModel.getData(tearchId)
    }

    private fun initTabContent(){
        tabFragments = ArrayList()
        bigshotIntroduce = BigShotIntroduceFragment.newInstance(tearchId)
        aboutclass = AboutClassFragment.newInstance(tearchId)
        aboutclass?.teacherId = tearchId
        tabFragments.add(bigshotIntroduce!!)
        tabFragments.add(aboutclass!!)
        // Pages come straight from tabFragments by position, so the count is 2 and page order
        // matches ss.
        findViewById<ViewPager>(R.id.viewpager_bigshot).adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return tabFragments[position]
            }
            override fun getCount(): Int {
                return tabFragments.size
            }
            override fun getPageTitle(position: Int): CharSequence? {
                return ss[position]
            }
        }
        // Tab labels are read from getPageTitle, so ss must already be set when this runs.
        findViewById<TabLayout>(R.id.tabLayout3).setupWithViewPager(findViewById(R.id.viewpager_bigshot))
    }

    /**
     * With a null bean or null data the binding is skipped, but the progress bar is still hidden
     * and the tabs still built.
     */
    fun updataInfor(bean:TeacherShotBean?){
        if(bean!=null){
            if(bean.data!=null){
                dataBinding.bean = bean.data!!
            }
        }
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        initTabContent()
    }
}
