/*
 * Shows the signed-in user's answer comments as a paged list, with pull-to-refresh, footer
 * load-more and delete through a confirmation popup. initView wires the RecyclerView and adapter;
 * the refresh and load-more listeners both call getMyAnswer, which requests page num, passes the
 * page to the adapter, updates isLast and stops both spinners. The fields num and isLast are
 * shared between these paths: num is the next page to fetch and isLast stops load-more. Deleting
 * starts when the adapter calls delete, which opens the popup; a tap on the popup calls the server
 * and then removes the row by position.
 */
package com.app.lingouu.function.main.mine.mine_activity.home.homePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.MyAnswerCommentBean
import com.app.lingouu.databinding.WaterDropBinding
import com.app.lingouu.databindingbean.MyHomePageSizeBean
import com.app.lingouu.function.main.mine.adapter.MyhomePageQuestionAndAnswerAdatper
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class MyAnswerFragment : BaseFragment(),MyhomePageQuestionAndAnswerAdatper.DotListener{
    /**
     * Called by the adapter through DotListener with the tapped row's anchor view, the item id and
     * its list position.
     */
    override fun delete(view: View?, dynamicId: String?, position: Int?) {
        Pupwindow(view,dynamicId,position)
    }

    /**
     * Created in initData, so any call to getMyAnswer, changeData or a delete before initView runs
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var myhomePageQuestionAndAnswerAdatper:MyhomePageQuestionAndAnswerAdatper
    /**
     * Copied from the server's isLast on success, and forced to true on a non-200 code or an
     * error, so load-more stops asking.
     */
    var isLast = false
    /**
     * Receives totalElements after each successful page.
     */
    var answerListener:AnswerListener? = null
    interface AnswerListener{
        fun onUpdate(total:Int)
    }
fun getBean(bean: MyHomePageSizeBean){
    myhomepagesizebean = bean
}
    var myhomepagesizebean : MyHomePageSizeBean? = null
    /**
     * Next page number to request, starting at 0; it is raised after each request is issued.
     */
    var num = 0
    override fun initView(mRootView: View?, bind: ViewDataBinding?) {
        initData()
        initListener()
    }

    private fun initListener() {
        // A refresh clears the list, resets num to 0 and requests page 0; num then becomes 1. For
        // example, a later load-more asks for page 1 and leaves num at 2. It ignores isLast, so a
        // refresh can restart after an error.
        requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj).setOnRefreshListener {
            myhomePageQuestionAndAnswerAdatper.mDatas.clear()
            num = 0
            getMyAnswer()
            num++
        }
    }

    private fun initData() {
        val linearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        myhomePageQuestionAndAnswerAdatper =  MyhomePageQuestionAndAnswerAdatper()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = myhomePageQuestionAndAnswerAdatper
        myhomePageQuestionAndAnswerAdatper.activity = activity as BaseActivity?
        myhomePageQuestionAndAnswerAdatper.dotListener = this

        myhomePageQuestionAndAnswerAdatper.refreshMoreListener = object :BaseFooterAdapter.RefreshMoreListener{
            override fun refresh() {
                // On the last page, load-more only closes the footer and sends no request.
                if (isLast){
                    myhomePageQuestionAndAnswerAdatper.closeRefresh()
                }else{
                    // Pull-to-refresh is turned off while a load-more request is issued.
                    requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj).isEnabled = false
                    getMyAnswer()
                    num++
                }
            }
        }
    }



      fun getMyAnswer() {
        val basePageReqBean = BasePageReqBean()
        // The current num is read here, when the call is made, so the num++ that follows the call
        // affects only the next request.
        basePageReqBean.pageNum = num
        basePageReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getMyAnswerComment(basePageReqBean,object :HttpListener<MyAnswerCommentBean>{
            override fun success(ob: MyAnswerCommentBean) {
                //回调数据
             if (ob.code == 200){
                 val data = ob.data
                 if (data != null){
                     isLast = data.isLast
                     myhomePageQuestionAndAnswerAdatper.refreshData(ob.data?.content!!)
                     //更新我的回答数量
                     answerListener?.onUpdate(ob.data!!.totalElements)
                 }
             }else{
                 // A reply that is not 200 counts as the end of the list.
                 isLast = true
             }
                myhomePageQuestionAndAnswerAdatper.closeRefresh()
                // The reply can arrive after the fragment's view is gone, and requireView would
                // then throw.
                if (view == null) return
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj) != null ){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj).isRefreshing = false
                }
                changeData()
            }

            override fun error(e: Throwable) {
                isLast = true
                myhomePageQuestionAndAnswerAdatper.closeRefresh()
                if (view == null) return
                if (requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj) != null ){
                    requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj).isRefreshing = false
                }
                changeData()
            }

        })
        // This turns pull-to-refresh back on as soon as the request is sent, not when it finishes.
        // It undoes the disable done by load-more.
        requireView().findViewById<SwipeRefreshLayout>(R.id.course_comment_refresj).isEnabled = true
    }
    fun changeData(){
        // Swaps in the no_data layout whenever the adapter reports zero items, so the list and the
        // placeholder are never both shown.
        if (myhomePageQuestionAndAnswerAdatper.itemCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.no_data).visibility = View.GONE
        }
    }
    override fun fragmentId(): Int {
        return R.layout.fragment_my_infor
    }

    fun deleteAnswerCommentById(id:String,position:Int) {
        ApiManagerHelper.getInstance().deleteMyAnswerComment(id,object :HttpListener<BaseResBean>{
            override fun success(ob: BaseResBean) {
                //回调数据
                if (ob.code == 200) {
                    // The activity?.let check skips the toast if the fragment is no longer
                    // attached.
                    activity?.let { MToast.show(it,getString(R.string.del_success)) }
                    // The row is removed only after the server returns 200, using the position
                    // captured when the popup opened.
                    myhomePageQuestionAndAnswerAdatper.delete(position)
                }
            }
            // On failure the list is left as it was, with no message.
            override fun error(e: Throwable) {

            }

        })
    }

    // Shows a delete confirmation popup below the clicked view
    private fun Pupwindow(binding: View?, dynamicId:String?,position: Int?) {
        val inflate: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.water_drop, null, false)
        val waterDropBinding: WaterDropBinding = inflate as WaterDropBinding
        // -2 is WRAP_CONTENT for both width and height; the final true makes the popup focusable.
        var mPopWindow = PopupWindow(waterDropBinding.getRoot(), -2, -2, true)
        val location = IntArray(2)
        binding?.getLocationOnScreen(location)
        waterDropBinding.content.text = getString(R.string.is_or_not_delete)
        // A tap anywhere on the popup counts as confirmation; it sends the delete and closes the
        // popup.
        waterDropBinding.root.setOnClickListener {

            deleteAnswerCommentById(dynamicId!!,position!!)
            mPopWindow.dismiss()
        }
        // A touch outside the popup dismisses it without deleting.
        mPopWindow.setOutsideTouchable(true)

        mPopWindow.setAnimationStyle(R.style.popup2Animation)
        // The popup is anchored just below the tapped view.
        mPopWindow.showAsDropDown(binding)

    }


    companion object{

        fun newInstance(type: String): MyAnswerFragment {
            val courseCareFragment: MyAnswerFragment =
                MyAnswerFragment()
            val bundle = Bundle()
            // The type is kept in the arguments bundle under "type", so it survives fragment
            // recreation.
            bundle.putString("type", type)
            courseCareFragment.arguments = bundle
            return courseCareFragment
        }
    }


}
