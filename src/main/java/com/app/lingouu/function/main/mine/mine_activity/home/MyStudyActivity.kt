/*
 * Shows a screen titled 学习中心 whose content is a MyStudyMainFragment placed into the layout's frame
 * container.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.main.study.MyStudyMainFragment
import kotlinx.android.synthetic.main.activity_nurse_example.*

class MyStudyActivity : BaseActivity() {
    override fun getId(): Int {
        return R.layout.activity_nurse_example
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        center_title.visibility = View.VISIBLE
        center_title.text = "学习中心"
        val module = MyStudyMainFragment.newInstance("")
        // commit schedules the add rather than running it at once, so the fragment appears after
        // initState returns.
        supportFragmentManager.beginTransaction().add(R.id.frame, module).commit()
    }
}
