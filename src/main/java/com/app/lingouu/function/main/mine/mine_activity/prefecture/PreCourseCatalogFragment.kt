/*
 * Loads the chapter list for a course and shows it in a list. The course id and banner come from a
 * PreCourseViewModel shared with the host activity. The request starts once the activity exists; a
 * 200 response sets up the RecyclerView and its adapter, and any other outcome shows a toast.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.ChapterListResponse
import com.app.lingouu.function.main.mine.adapter.PreCataLogAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class PreCourseCatalogFragment : BaseFragment() {
    override fun fragmentId(): Int {
        return R.layout.fragment_course_management_catalog
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    var viewModel:PreCourseViewModel? = null
    var adapter: PreCataLogAdapter = PreCataLogAdapter()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the view model to the activity lets this fragment read the course id and banner
        // that the activity or other fragments put there.
        viewModel = ViewModelProviders.of(requireActivity()).get(PreCourseViewModel::class.java)
        // A null course id is sent as an empty string rather than skipping the request.
        organizationChapter(viewModel?.courseId?:"")

    }

    private fun initRec(response: ChapterListResponse) {
        val linearLayoutManager = LinearLayoutManager(this.activity)
        // view!! assumes the fragment still has its view when the response comes back.
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).setLayoutManager(linearLayoutManager)
        adapter.activity = activity as BaseActivity
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).setAdapter(adapter)
        adapter.stages = response.data
        adapter.courseId = viewModel?.courseId ?: ""
        // The adapter's share URL comes from the course bean's banner; it is empty when the view
        // model or bean is null.
        adapter.shareUrl = viewModel?.bean?.banner ?: ""
        view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).setItemAnimator(DefaultItemAnimator())
        adapter.onItemOpenListener = (object : PreCataLogAdapter.OnItemOpenListener {
            override fun onOpen(position: Int) {
                // When an item is opened, the list scrolls smoothly so that it comes into view.
                view!!.findViewById<RecyclerView>(R.id.rc_recyclerView).smoothScrollToPosition(position)
            }
        })

    }

    private fun organizationChapter(courseId:String){
        ApiManagerHelper.getInstance().organizationChapter(courseId,object :HttpListener<ChapterListResponse>{
            @SuppressLint("SetTextI18n")
            override fun success(ob: ChapterListResponse) {
                if (ob.code==200){
                    initRec(ob)
                }
                else{
                    // activity?.let skips the toast if the fragment has already been detached when
                    // the callback runs.
                    activity?.let { MToast.show(it,ob.message) }
                }
            }

            override fun error(e: Throwable) {
                activity?.let { MToast.show(it,e.toString()) }
            }
        })
    }

    companion object{
        fun newInstance(): PreCourseCatalogFragment {
            val fragment = PreCourseCatalogFragment()
            // The arguments bundle is empty; the fragment gets its data from the shared view model
            // instead.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
