/*
 * Shows a searchable, paged list of questions with pull-to-refresh and load-more, and keeps its
 * like and reply counts in step with broadcasts. Every search trigger (typing, the keyboard search
 * action, the search button and onResume) sets pullOrPush and calls getData, which asks for page 0
 * and replaces the adapter's list. Load-more comes back through refresh(), which asks for the page
 * held in pullSize and appends it. isLast, pullSize and pullOrPush are shared between getData, its
 * callbacks and refresh.
 */
package com.app.lingouu.function.main.find

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseSearchReqBean
import com.app.lingouu.data.QuestionListResBean
import com.app.lingouu.function.main.homepage.adapter.QuestionsAndAnswersRefreshAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import kotlinx.android.synthetic.main.fragment_questions_and_answers.*

class QuestionsAndAnswersFragment : BaseFragment(), BaseFooterAdapter.ItemOnclickSelectListener ,BaseFooterAdapter.RefreshMoreListener {

    companion object {
        /**
         * The type is only stored in the arguments bundle under "type"; nothing shown here reads
         * it back.
         */
        fun newInstance(type: String): QuestionsAndAnswersFragment {
            val fragment = QuestionsAndAnswersFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun fragmentId() = R.layout.fragment_questions_and_answers

    override fun initView(view: View?, binding: ViewDataBinding?) {
        // The floating suspension view is shown on every view creation and opens MyAskActivity.
        suspension.visibility = View.VISIBLE
        suspension.setOnClickListener {
           jumpActivity(MyAskActivity::class.java,false)
        }
        initRec()
        initListener()
    }

    // Set from each successful response, so refresh() can stop load-more once the server reports
    // the last page.
    var isLast = false
    // Index of the next page to load. A search resets it to 1 because page 0 has just been
    // requested.
    var pullSize = 0
    var bean = QuestionListResBean()
    var adapter = QuestionsAndAnswersRefreshAdapter()
    // True means replace the list from page 0; false means append the next page.
    var pullOrPush = true

    private fun initListener() {
        refresh.setOnRefreshListener {
            pullOrPush = true
            getData()
        }
        // Searches on every edit, so each keystroke sends a new request for page 0.
        find_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(editable: Editable?) {
                search()
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


        })
        find_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               search()
            }
            // Returning false lets the keyboard's default handling of the action run as well.
            false
        }
        search.setOnClickListener {
           search()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the fragment comes back into view.
        search()
    }

    fun search() {
        pullOrPush = true
        getData()
    }

    fun getData() {
        val baseSearchReqBean = BaseSearchReqBean()
        baseSearchReqBean.keywords = find_search.text.toString()
        if (pullOrPush) {
            baseSearchReqBean.pageNum = 0
            pullSize = 1
        } else {
            baseSearchReqBean.pageNum = pullSize
        }
        // Copied into locals so the callbacks use this request's mode and page, even if the fields
        // change before the response arrives.
        val replace = pullOrPush
        val page = baseSearchReqBean.pageNum
        baseSearchReqBean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().
                getQuestionList(baseSearchReqBean, object : HttpListener<QuestionListResBean> {
            override fun success(ob: QuestionListResBean) {
                // On a non-200 code the list is left as it was, but the loading indicators below
                // are still closed.
                if (ob.code == 200) {
                    isLast = ob!!.data!!.isLast!!
                    adapter.refreshList(replace, ob!!.data!!.content!!)
                }
                adapter.closeRefresh()
                refresh.isRefreshing = false
                // Turns pull-to-refresh back on after refresh() disabled it for a load-more.
                refresh.isEnabled = true
            }

            override fun error(e: Throwable) {
                refresh.isRefreshing = false
                adapter.closeRefresh()
                refresh.isEnabled = true
                // Rolls pullSize back only when it still points one past the failed page. Example:
                // after a search pullSize is 1, load-more asks for page 1 and pullSize becomes 2.
                // If that fails, 2 == 1 + 1, so pullSize returns to 1 and the same page is asked
                // for again. A search that has since reset pullSize is not undone.
                if (!replace && pullSize == page + 1) pullSize--
            }

        })
    }

    private fun initRec() {
        val linearLayoutManager = LinearLayoutManager(activity)
        qw_recyclerView.layoutManager = linearLayoutManager
        qw_recyclerView.adapter = adapter
        adapter.setActivity(activity as BaseActivity)
        adapter.setRefreshMoreListener(this)
        adapter.setItemSelectedListener(this)
    }

    override fun refresh() {
        // With no more pages, the adapter's footer is just closed and no request is sent.
        if (isLast) {
            adapter.closeRefresh()
            return
        }
        pullOrPush = false
        // Pull-to-refresh is disabled while a page is appended, so a replace and an append cannot
        // run together. The success and error callbacks turn it back on.
        refresh.isEnabled = false
        getData()
        // getData has already read pullSize as this request's page, so the increment moves it on
        // to the next page.
        pullSize += 1
    }

    override fun onClick(index: Int) {
        val intent = Intent(activity!!, FindShowQuestionAndAnswerActivity::class.java)

        // The index is read from the adapter's current data, so it matches the row that was
        // tapped.
        val bean = adapter.mDatas[index]
        intent.putExtra("id", bean.id)

        jumpActivity(intent, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        registerBroadcast()
    }

    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED) {
                val tag = intent.getStringExtra("tag")
                val id = intent.getStringExtra("id")
                val num = intent.getIntExtra("num",0)

                // Only the "like" and "reply" tags change the list; any other tag is ignored.
                if (tag == "like"){
                    adapter.updataLikeNumber(id!!,num)
                }else if (tag == "reply"){
                    adapter.updataReplyNum(id!!,num)
                }
            }
        }
    }

    private fun registerBroadcast() {
        val filter = IntentFilter()
        filter.addAction(MainActivity.ACTION_SHARED)
        // Registered on the host activity, so it has to be unregistered in onDestroyView or the
        // receiver would outlive the view.
        activity?.registerReceiver(receiver,filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activity?.unregisterReceiver(receiver)
    }
}
