/*
 * Shows the user's organization applications and two entry points. ll_1 opens
 * PrefectureDetailActivity with an empty id and status, and ll_2 opens EnterPrefectureActivity.
 * Each onResume calls organizationList, which sends a request with status set to null. On a 200
 * reply it refills nameList and shows or hides ll_list. Tapping a row opens
 * PrefectureDetailActivity for that row's id and status.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.OrganizationApplicationInfoListAppResponse
import com.app.lingouu.data.QueryOrganizationApplicationInfoListRequest
import com.app.lingouu.function.main.mine.adapter.PrefectureInterConnectAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class InterconnectActivity : BaseActivity(), PrefectureInterConnectAdapter.onItemClickListener {
    var nameList: MutableList<OrganizationApplicationInfoListAppResponse.DataBean> = mutableListOf()
    lateinit var mAdapter: PrefectureInterConnectAdapter

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, InterconnectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int = R.layout.activity_interconnect

    override fun initState(savedInstanceState: Bundle?, dataBinging: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE
            text = "护联专区"
        }

        findViewById<LinearLayout>(R.id.ll_1).setOnClickListener {
            PrefectureDetailActivity.launch(this, "", "")
        }

        findViewById<LinearLayout>(R.id.ll_2).setOnClickListener {
            EnterPrefectureActivity.launch(this)
        }

        mAdapter = PrefectureInterConnectAdapter().also {
            it.mData = nameList
            it.listener = this
        }

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@InterconnectActivity)
            adapter = mAdapter
        }
    }

    /**
     * Loading here instead of in initState fetches the list again each time the user comes back
     * from a screen this one launched.
     */
    override fun onResume() {
        super.onResume()
        organizationList()
    }

    private fun organizationList() {
        ApiManagerHelper.instance.organizationList(QueryOrganizationApplicationInfoListRequest().also {
            it.status = null
        },object : HttpListener<OrganizationApplicationInfoListAppResponse> {
            override fun success(ob: OrganizationApplicationInfoListAppResponse) {
                // Any other code leaves the list and ll_list as they were and shows no message.
                if (ob.code == 200) {
                    // Clearing and adding in place means repeated onResume calls replace the rows
                    // instead of stacking them.
                    nameList.clear()
                    nameList.addAll(ob.data)
                    mAdapter.notifyDataSetChanged()
                    // An empty reply hides the whole ll_list block instead of showing an empty
                    // list.
                    findViewById<LinearLayout>(R.id.ll_list).visibility = if (nameList.isEmpty()) View.GONE else View.VISIBLE
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@InterconnectActivity, e.toString())
            }
        })
    }

    /**
     * Passes the row's own id and status, while the ll_1 entry point passes empty strings.
     */
    override fun onItemClick(bean: OrganizationApplicationInfoListAppResponse.DataBean) {
        bean.run {
            PrefectureDetailActivity.launch(this@InterconnectActivity, id, status)
        }
    }
}
