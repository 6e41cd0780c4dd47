/*
 * Shows the collection hub, titled in the shared header. It has three tappable rows, and each one
 * opens its own collection list screen: classes, consultations or videos. Setup runs once from
 * initState. It first colours the status bar, then fills in the title and then attaches the row
 * listeners.
 */
package com.app.lingouu.function.main.mine.mine_activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveClassActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveConsultationActivity
import com.app.lingouu.function.main.mine.mine_activity.collection.MyCollectiveVideoActivity
import com.app.lingouu.util.StateBarUtil

class MyCollectionActivity : BaseActivity() {
    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        // The title view must be visible and filled in before the screen is used. Listeners go on
        // last, once the views are set up.
        initView()
        initListener()
    }

    override fun getId(): Int = R.layout.activity_my_collection

    private fun initView() {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "收藏"
    }

    /**
     * Every row passes false as the second argument to jumpActivity, the same value for all three.
     */
    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.want_study_class)
                .setOnClickListener { jumpActivity(MyCollectiveClassActivity::class.java, false) }
        findViewById<ConstraintLayout>(R.id.consultation)
                .setOnClickListener { jumpActivity(MyCollectiveConsultationActivity::class.java, false) }
        findViewById<ConstraintLayout>(R.id.video)
                .setOnClickListener { jumpActivity(MyCollectiveVideoActivity::class.java, false) }
    }
}
