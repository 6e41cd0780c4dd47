/*
 * Shows one organization's credit detail list and a point total. launch passes organizationId and
 * score as extras, which the lazy properties read back. initState builds the list and calls
 * rankDetail. rankDetail's reply refills nameList, refreshes the adapter and replaces the total
 * taken from the extra with the sum of the returned entries.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.MemberScoreDetailResponse
import com.app.lingouu.function.main.mine.adapter.CreditDetailAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class CreditDetailActivity : BaseActivity(){
    lateinit var mAdapter: CreditDetailAdapter
    var nameList: MutableList<MemberScoreDetailResponse.DataBean> = mutableListOf()

    /**
     * Null when the extra is missing or is not a String; it is read on first use, after the
     * activity has its intent.
     */
    private val organizationId: String? by lazy {
        intent.getSerializableExtra("organizationId") as? String
    }

    private val score: String? by lazy {
        intent.getSerializableExtra("score") as? String
    }

    companion object {
        fun launch(context: Context,organizationId:String,score:String) {
            val intent = Intent(context, CreditDetailActivity::class.java)
            intent.putExtra("organizationId", organizationId)
            intent.putExtra("score", score)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int = R.layout.activity_credit_detail

    override fun initState(savedInstanceState: Bundle?, dataBinging: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "学分明细"
        }

        // rankDetail fills nameList in place and then calls notifyDataSetChanged, rather than
        // handing the adapter a new list.
        mAdapter = CreditDetailAdapter().also {
            it.mData = nameList
        }

        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            addItemDecoration(DividerItemDecoration(this@CreditDetailActivity, DividerItemDecoration.VERTICAL))
        }

        // A missing organizationId is sent as an empty string; the request is still made.
        rankDetail(organizationId?:"")
        // Shows the score passed to launch until a successful reply replaces it; on error it
        // stays.
        findViewById<TextView>(R.id.tv_point).text = score
    }

    private fun rankDetail(organizationId: String) {
        ApiManagerHelper.instance.rankDetail(organizationId,object : HttpListener<MemberScoreDetailResponse> {
            override fun success(ob: MemberScoreDetailResponse) {
                // Clearing first keeps a repeated reply from adding the same rows twice.
                nameList.clear()
                nameList.addAll(ob.data)
                mAdapter.notifyDataSetChanged()
                // the shown total is the sum of all detail entries
                var point = 0
                for (item in nameList) {
                    point += item.score
                }
                // For example, entries scoring 3, 5 and 2 show 10, and an empty reply shows 0.
                findViewById<TextView>(R.id.tv_point).text = "$point"
            }
            override fun error(e: Throwable) {
                // A failure only shows the error text; the list and the total stay as they were.
                MToast.show(this@CreditDetailActivity, e.toString())
            }
        })
    }
}
