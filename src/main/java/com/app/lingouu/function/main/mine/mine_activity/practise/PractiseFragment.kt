/*
 * Shows an organization's question banks as a list, keeping only banks that contain questions, and
 * opens the intro screen for the bank the user taps. onActivityCreated hides the title, wires a
 * PractiseAdapter to the shared nameList, and then calls refreshData. refreshData asks
 * ApiManagerHelper.examPractiseBank for the banks, refills nameList and notifies the adapter. Taps
 * arrive back through onItemClick as list positions.
 */
package com.app.lingouu.function.main.mine.mine_activity.practise

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.OrganizationExamQuestionBankListResponse
import com.app.lingouu.function.main.mine.adapter.PractiseAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PractiseFragment : BaseFragment(),PractiseAdapter.onItemClickListener {
    val type:String by lazy { arguments?.getString("type")!! }
    val organizationId:String by lazy { arguments?.getString("organizationId")!! }
    lateinit var mAdapter:PractiseAdapter
    /**
     * refreshData clears and refills this same list object and never reassigns it, so the
     * reference given to the adapter as mData stays current.
     */
    var nameList = mutableListOf<OrganizationExamQuestionBankListResponse.DataBean>()
    override fun initView(view: View?, binding: ViewDataBinding?) {
    }

    companion object {
        /**
         * Only organizationId is put into the arguments, and the lazy organizationId property
         * reads it back on first access.
         */
        fun newInstance(organizationId: String) :PractiseFragment{
            val bundle = Bundle()
            bundle.putString("organizationId",organizationId)
            val fragment = PractiseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_practise_normal
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.findViewById<View>(R.id.title).visibility = View.GONE
        // The adapter must exist before refreshData runs, because the success callback calls
        // notifyDataSetChanged on this lateinit field.
        mAdapter= PractiseAdapter()
        mAdapter.mData = nameList
        mAdapter.listener = this

        view!!.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        refreshData()
    }

    private fun refreshData(){
        ApiManagerHelper.getInstance().examPractiseBank(organizationId,object :
            HttpListener<OrganizationExamQuestionBankListResponse> {
            override fun success(ob: OrganizationExamQuestionBankListResponse) {
                nameList.clear()
                // banks without any questions are not shown
                nameList.addAll(ob.data.filter { it.totalNum != 0 })
                mAdapter.notifyDataSetChanged()
            }
            override fun error(e: Throwable) {
                // The toast is shown only while a context is available, and on error nameList
                // keeps whatever it held before.
                context?.let { MToast.show(it,e.toString()) }
            }
        })
    }

    override fun onItemClick(position: Int) {
        // The position indexes nameList directly, and the adapter was given that list as its data.
        PractiseIntroActivity.launch(context!!,nameList[position],organizationId)
    }

}
