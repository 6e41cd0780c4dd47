/*
 * Lists common problems fetched from the server and opens a detail page for the one tapped.
 * initState builds the RecyclerView and its ProblemAdapter, and onResume fetches the list each
 * time the screen returns. The activity registers itself as the adapter's click listener, so a tap
 * sends the row position back to onClick. onClick forwards that row's description as HTML to
 * AboutCurrencyActivity.
 */
package com.app.lingouu.function.main.mine.mine_activity.about_us

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.CommonBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil

class CommonProblemActivity : BaseActivity(), ProblemAdapter.OnItemOnClickListener {
    /**
     * Assigned in initRec, which must run before the getData callback or onClick touches it.
     */
    lateinit var adapter: ProblemAdapter
    override fun getId(): Int {
        return R.layout.activity_common_problem
    }

    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "常见问题"
        initRec()

    }

    override fun onResume() {
        super.onResume()
        getData()
    }

    private fun initRec(){
        var linearLayoutManager = LinearLayoutManager(this)
        adapter = ProblemAdapter()
        findViewById<RecyclerView>(R.id.rc_problem).layoutManager = linearLayoutManager
        // The listener is set before the adapter is attached, so taps on any bound row reach
        // onClick.
        adapter.onItemOnClickListener = this
        findViewById<RecyclerView>(R.id.rc_problem).adapter = adapter
    }

    /**
     * Only position is used. It indexes adapter.mDatas to pick the description, and the title
     * argument is ignored.
     */
    override fun onClick(string: String, position: Int) {
        val intent = Intent(this, AboutCurrencyActivity::class.java)
        intent.putExtra("title_name", "问题详情")
        intent.putExtra("questionBody",adapter.mDatas[position].problemDescription)
        jumpActivity(intent, false)
    }

    fun getData(){
        ApiManagerHelper.getInstance().common(object : HttpListener<CommonBean> {
            override fun success(t: CommonBean) {
                // On success the whole list is replaced and all rows are redrawn. A failed call, a
                // non-200 code or null data keeps the previous list.
                if(t.code==200 && t.data!=null){
                    adapter.mDatas=t.data!!
                    adapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }
}
