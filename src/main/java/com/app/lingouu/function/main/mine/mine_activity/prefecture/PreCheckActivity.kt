/*
 * Shows two lists of organizations: the ones returned by the "my organizations" request, and the
 * user's own applications that are still waiting or were rejected. initState builds both adapters
 * around the activity's own mutable lists and only then starts both requests, so each success
 * callback can fill its list and notify the adapter that already holds it. Taps on either list
 * come back to this activity and open a screen for the chosen item.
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
import com.app.lingouu.data.MyOrganizationAppListResponse
import com.app.lingouu.data.OrganizationApplicationInfoListAppResponse
import com.app.lingouu.data.QueryOrganizationApplicationInfoListRequest
import com.app.lingouu.function.main.mine.adapter.PreCheckAdapter
import com.app.lingouu.function.main.mine.adapter.PrefectureInterConnectAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreCheckActivity: BaseActivity(), PreCheckAdapter.onItemClickListener, PrefectureInterConnectAdapter.onItemClickListener {

    override fun getId(): Int {
        return R.layout.activity_pre_check
    }

    override fun initState(state: Bundle?, mBinding: ViewDataBinding?) {

        findViewById<TextView>(R.id.center_title).apply {
            visibility = View.VISIBLE
            text = "专区查看"
        }

        // The adapter keeps a reference to nameList, the same list object the request later fills,
        // so a notify is enough to show the new rows.
        mAdapter = PreCheckAdapter().apply {
            mData = nameList
            listener = this@PreCheckActivity
        }
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        // Opens the detail screen with an empty id and an empty status, which differs from opening
        // an existing application from the list.
        findViewById<LinearLayout>(R.id.ll_request).setOnClickListener {
            PrefectureDetailActivity.launch(this@PreCheckActivity,"","")
        }
        // This adapter must be assigned before organizationList runs, because that request's
        // callback touches mMyAdapter, a lateinit property.
        mMyAdapter = PrefectureInterConnectAdapter().apply {
            mData = myNameList
            listener = this@PreCheckActivity
        }
        findViewById<RecyclerView>(R.id.myrecyclerView).apply {
            layoutManager = LinearLayoutManager(this@PreCheckActivity)
            adapter = mMyAdapter
        }


        //申请中或申请失败的组织


        myOrganizationList()
        organizationList()

    }

    /**
     * Field initializers run when the activity is constructed, so this list already exists when
     * initState hands it to the adapter.
     */
    var nameList : MutableList<MyOrganizationAppListResponse.DataBean>  = mutableListOf()
    lateinit var mAdapter : PreCheckAdapter
    lateinit var mMyAdapter : PrefectureInterConnectAdapter

    private fun myOrganizationList(){
        ApiManagerHelper.getInstance().myOrganizationList(object : HttpListener<MyOrganizationAppListResponse>{
            override fun success(ob: MyOrganizationAppListResponse) {
                // Adds to what is already in the list and does not clear it first; the response
                // code is not checked on this path.
                nameList.addAll(ob.data)
                mAdapter.notifyDataSetChanged()
            }

            // A failure leaves the list as it was and shows the error message.
            override fun error(e: Throwable) {
                MToast.show(this@PreCheckActivity, e.toString())
            }

        })
    }

    var myNameList : MutableList<OrganizationApplicationInfoListAppResponse.DataBean>  = mutableListOf()
    private fun organizationList(){
        ApiManagerHelper.getInstance().organizationList(QueryOrganizationApplicationInfoListRequest().apply {
            // Sends a null status, then keeps only WAITING and REJECT records on the client side.
            status = null
        },object : HttpListener<OrganizationApplicationInfoListAppResponse>{
            override fun success(ob: OrganizationApplicationInfoListAppResponse) {
                // Any code other than 200 leaves the list, the adapter and the visibility as they
                // were.
                if (ob.code == 200) {
                    myNameList.clear()
                    myNameList.addAll(
                        ob.data.filter { it.status.equals("WAITING") || it.status.equals("REJECT") }
                    )
                    // With nothing to show, both the heading and the list are hidden; otherwise
                    // both are shown.
                    findViewById<TextView>(R.id.tv_my).visibility = if (myNameList.size==0) View.GONE else View.VISIBLE
                    findViewById<RecyclerView>(R.id.myrecyclerView).visibility = if (myNameList.size==0) View.GONE else View.VISIBLE
                    mMyAdapter.notifyDataSetChanged()
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@PreCheckActivity, e.toString())
            }

        })
    }

    /**
     * The two onItemClick overloads are told apart by parameter type. This one reads nameList by
     * position, so pos must be a valid index into it.
     */
    override fun onItemClick(pos: Int) {
        val it = nameList[pos]
        PreManagerActivity.launch(this@PreCheckActivity,it.id,it.isAdmin)
    }

    override fun onItemClick(info: OrganizationApplicationInfoListAppResponse.DataBean) {
        // Passes the application's id and status on to the detail screen.
        PrefectureDetailActivity.launch(this@PreCheckActivity, info.id,info.status)
    }

    companion object{
        fun launch(context: Context) {
            val intent = Intent(context, PreCheckActivity::class.java)
            context.startActivity(intent)
        }
    }
}
