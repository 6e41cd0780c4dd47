/*
 * Shows a searchable, paged two-column grid of expert consensus items and opens the detail screen
 * for a tapped item. Typing, the keyboard search action, pull-to-refresh and load-more each set
 * `search` and `PAGE_NUMBER`, then call `refreshData`. `refreshData` requests that page and either
 * replaces or extends `list`. Because the adapter holds that same `list` object as `mData`, a
 * `notifyDataSetChanged` call is enough to show the new rows. `PAGE_NUMBER`, `search` and `list`
 * are shared by every listener, so the last trigger decides which page and keyword the next
 * request uses.
 */
package com.app.lingouu.function.main.expert

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.main.expert.adapter.ExpertConsensusAdapter
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppPageResponse
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.StateBarUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 * 专家共识列表
 */
class ExpertConsensusActivity : BaseActivity() {
    //当前页
    private var PAGE_NUMBER = 0

    //显示条数
    private val PAGE_SIZE = 10

    // 搜索关键字
    private var search = ""
    /**
     * Assigned in `initState` before the first `refreshData` call, which matters because the
     * success callback calls `notifyDataSetChanged` on it.
     */
    lateinit var mAdapter: ExpertConsensusAdapter
    /**
     * The adapter receives this exact instance as `mData`, so `refreshData` must clear and add in
     * place rather than reassign, or the adapter would keep showing the old list.
     */
    var list: MutableList<ExpertConsensusAppPageResponse.Bean.ContentBean> = mutableListOf()

    companion object {
        fun gotoExpertConsensusActivity(context: Context) {
            context.startActivity(Intent(context, ExpertConsensusActivity::class.java))
        }
    }

    override fun getId(): Int {
        return R.layout.activity_expert_consensus
    }

    @SuppressLint("SetTextI18n")
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this@ExpertConsensusActivity, Color.WHITE)
        //标题栏
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "专家共识"

        // 输入即搜索
        findViewById<EditText>(R.id.find_search).hint = "搜索专家共识"
        findViewById<EditText>(R.id.find_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, so each keystroke resets to the first page and sends a new
            // request with the current text.
            override fun afterTextChanged(s: Editable?) {
                search = s.toString()
                PAGE_NUMBER = 0
                refreshData()
            }

        })

        // 列表
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
        mAdapter = ExpertConsensusAdapter().apply {
            // Shares the activity's `list`, so the click callback's `mData[position]` reads the
            // same rows that `refreshData` fills.
            mData = list
            callback =
                object :
                    ExpertConsensusAdapter.ClickCallback {
                    // `position` indexes the shared list, and the tapped row's `id` is passed as
                    // the extra the detail screen requires.
                    override fun onItemCLick(position: Int) {
                        ExpertConsensusDetailActivity.gotoExpertConsensusDetailActivity(
                            this@ExpertConsensusActivity,
                            mData[position].id
                        )
                    }
                }
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = GridLayoutManager(this, 2)

        // 下拉刷新 / 上拉加载
        val refreshView = findViewById<TwinklingRefreshLayout>(R.id.refreshView)
        refreshView.setHeaderView(ProgressLayout(refreshView.context))
        refreshView.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The indicator is dismissed at once, before the request returns, so it does not
                // wait for the data.
                refreshView.finishRefreshing();
                // Pull-to-refresh drops the keyword and reloads the unfiltered first page.
                search = ""
                PAGE_NUMBER = 0
                refreshData()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                refreshView.finishLoadmore();
                // The page is advanced before the request; if it fails, `error` steps it back. For
                // example, 2 becomes 3, the request fails, and the page returns to 2, so the next
                // load-more asks for 3 again.
                ++PAGE_NUMBER
                refreshData()
            }
        })
        // First load: page 0 with an empty keyword.
        refreshData()

        //搜索
        findViewById<EditText>(R.id.find_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Searches on the keyboard's none, go or search actions; any other action is
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_NONE ||
                    actionId == EditorInfo.IME_ACTION_GO ||
                    actionId == EditorInfo.IME_ACTION_SEARCH
                ) {
                    search = findViewById<EditText>(R.id.find_search).text.toString()
                    PAGE_NUMBER = 0
                    refreshData()

                }

                // Returning `false` leaves the editor action unconsumed, so the default handling
                // still runs after the search.
                return false
            }
        })
    }

    private fun refreshData() {
        ApiManagerHelper.getInstance()
            .expertConsensusSearch(
                object :
                    HttpListener<ExpertConsensusAppPageResponse.Bean> {
                    override fun success(ob: ExpertConsensusAppPageResponse.Bean) {
                        // Page 0 replaces the rows and later pages append. For example, page 0
                        // with 10 results clears the list and leaves 10 rows; page 1 with 10 more
                        // gives 20.
                        if (PAGE_NUMBER == 0 && list.size != 0) {
                            list.clear()
                        }
                        list.addAll(ob.content)
                        mAdapter.notifyDataSetChanged()

                    }

                    // On failure the list keeps its current values and the page number steps back.
                    override fun error(e: Throwable) {
                        // The guard keeps the page from going below 0 when a first-page request
                        // fails.
                        if (PAGE_NUMBER > 0) {
                            --PAGE_NUMBER
                        }
                    }

                },
                PAGE_NUMBER,
                PAGE_SIZE,
                search,
            )
    }


}
