/*
 * Runs a discover-type search for the keyword in searchField and shows the matches in a
 * RecyclerView through SearchFindAdapter. When the activity is created, the fragment registers a
 * broadcast receiver, builds the list and sends the first request. Each reply is copied, field by
 * field, into AskAndQuestionDataBean and DynamicResDataBean lists that replace the adapter's
 * question and dynamic data. The adapter is shared by the request callbacks, the item click
 * handler and the receiver, so it has to be assigned before any of them runs. The receiver stays
 * registered from onActivityCreated until onDestroyView.
 */
package com.app.lingouu.function.main.homepage.subclass.main_search

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.AskAndQuestionDataBean
import com.app.lingouu.data.DynamicResDataBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.SearchReqBean
import com.app.lingouu.data.SearchResultBean
import com.app.lingouu.function.main.find.FindShowQuestionAndAnswerActivity
import com.app.lingouu.function.main.homepage.adapter.SearchFindAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.google.gson.Gson

/**
 * The item click callback takes no arguments, so a click on any item opens the same
 * question-and-answer screen.
 */
class SearchFindFragment :BaseFragment(), BaseAdapter.ItemOnclickListener {
    lateinit var adapter: SearchFindAdapter

    companion object {
        /**
         * The given type is stored in the arguments under the key "type".
         */
        fun newInstance(type: String): SearchFindFragment {
            val fragment = SearchFindFragment();
            val args = Bundle();
            args.putString("type", type);
            fragment.arguments = args;
            return fragment
        }
    }

    override fun onClick() {
        jumpActivity(FindShowQuestionAndAnswerActivity::class.java,false)
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_search_find
    }

    override fun initView(views: View?, binding: ViewDataBinding?) {
    }

    /**
     * The receiver is registered before the list is built, and initRec ends by sending the first
     * request, so loading starts as soon as the view exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerBroadcast()
        initRec()
    }
    /**
     * This uses requireView, so it only works once the fragment's view has been created.
     */
    private fun initRec(){
        val layoutManager: LinearLayoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.search_find_recyclerview).layoutManager = layoutManager
        adapter = SearchFindAdapter()
        // The host activity must be a BaseActivity, or this cast throws.
        adapter.setActivity(activity as BaseActivity)

        adapter.setItemOnclickListener(this)
        requireView().findViewById<RecyclerView>(R.id.search_find_recyclerview).adapter = adapter

        getData()

    }
    /**
     * The keyword sent by getData, which is also copied into the adapter with each result. Set it
     * before calling getData to search for another term.
     */
    var searchField="";
    /**
     * Asks for page 0 with a page size of 3. Each call builds a new request, so calling it again
     * reloads using the current searchField.
     */
    fun getData(){
        var reqBean = SearchReqBean()
        reqBean.keywords=searchField
        reqBean.pageNum=0
        reqBean.pageSize=3
        reqBean.searchType=SearchReqBean.SearchType.DISCOVER.toString()
        ApiManagerHelper.getInstance().search(reqBean, object : HttpListener<SearchResultBean> {
            override fun success(ob: SearchResultBean) {
                // Both child adapters close their refresh state on success and on error, so a
                // pull-to-refresh ends whatever the outcome.
                adapter.consultationadapter.closeRefresh()
                adapter.questionAndAnswerAdatper.closeRefresh()

                println("jdoe searchFind"+Gson().toJson(ob))
                // Only code 200 replaces data. Any other code leaves the previous results on
                // screen.
                if (ob.code == 200 ){

                    // The two lists are handled separately. If one is missing from the reply, the
                    // adapter keeps its old data of that kind.
                    ob.data?.discoveryResponse?.questionList?.content?.let {
                        initQuestionData(
                            it
                        )
                    }

                    ob.data?.discoveryResponse?.dynamicList?.content?.let { initDynamicData(it) }
                }
            }

            override fun error(e: Throwable) {
                adapter.consultationadapter.closeRefresh()
                adapter.questionAndAnswerAdatper.closeRefresh()
            }
        })
    }

    /**
     * The only caller passes a value from let, so the !! below never sees null. An empty list
     * produces an empty questionData and clears the question section.
     */
    private fun initQuestionData(dataRespond: MutableList<SearchResultBean.DataBean.DiscoveryResponseBean.QuestionListBean.ContentBeanXX>?){
        val listQuestion = ArrayList<AskAndQuestionDataBean>()
        var list: MutableList<SearchResultBean.DataBean.DiscoveryResponseBean.QuestionListBean.ContentBeanXX> = dataRespond!!
        for (i in list.indices) {
            val bean = AskAndQuestionDataBean()
            bean.avatar = list[i].avatar
            bean.content = list[i].content
            bean.id = list[i].id
            bean.isAnonymous = list[i].isAnonymous
            bean.isClosed = list[i].isClosed
            bean.isPop = list[i].isPop
            bean.nickname =list[i].nickname
            bean.rewardIntegral = list[i].rewardIntegral
            bean.title = list[i].title
            bean.createTime = list[i].createTime
            bean.likeNumber = list[i].likeNumber
            bean.answerNumber = list[i].answerNumber
            bean.isClosed = list[i].isClosed
            listQuestion.add(bean)
        }
        // The keyword is passed together with the data, and notifyDataSetChanged redraws the whole
        // list.
        this.adapter.searchField = searchField
        this.adapter.questionData = listQuestion
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Only seven fields are copied into each DynamicResDataBean, and all other fields keep their
     * default values.
     */
    private fun initDynamicData(dataRespond: MutableList<SearchResultBean.DataBean.DiscoveryResponseBean.DynamicListBean.ContentBeanX>?){
        val listDynamic = ArrayList<DynamicResDataBean>()
        var list: MutableList<SearchResultBean.DataBean.DiscoveryResponseBean.DynamicListBean.ContentBeanX> = dataRespond!!
        for (i in list.indices) {
            val bean = DynamicResDataBean()
            bean.createTime = list[i].createTime
            bean.id = list[i].id
            bean.markNum = list[i].markNum
            bean.readNum = list[i].readNum
            bean.title = list[i].title
            bean.replyNum = list[i].replyNum
            bean.likeNumber = list[i].likeNumber
            listDynamic.add(bean)
        }
        this.adapter.searchField = searchField
        this.adapter.dynamicData = listDynamic
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Listens for ACTION_SHARED. When tag matches the DYNAMIC collection type, it tells the
     * consultation adapter that the item with this id was shared, and it ignores every other tag.
     * The id extra must be present, or the !! throws.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED) {
                var tag = intent.getStringExtra("tag")
                var id = intent.getStringExtra("id")
                if (tag.equals(IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString())) {
                    adapter.consultationadapter.updataShared(id!!)
                }
            }
        }
    }

    /**
     * The receiver is registered on the host activity. It stays active until onDestroyView removes
     * it.
     */
    private fun registerBroadcast() {
        val mFilter = IntentFilter()
        mFilter.addAction(MainActivity.ACTION_SHARED)
        activity?.registerReceiver(receiver, mFilter)
    }

    /**
     * Balances the registration in onActivityCreated, so each created view registers once and
     * unregisters once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(receiver)
    }
}
