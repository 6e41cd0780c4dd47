/*
 * Lets the user pick a unit name, either from a paged, searchable list loaded from the server or
 * by typing one on a second screen, and returns it to the caller as the "name" extra with
 * RESULT_OK. initState wires the title bar, the adapter that shares nameList, pull-to-refresh with
 * load-more, and a search box. Each of these sets mPageNum and search and then calls
 * verifyHospital. verifyHospital tags each request with the page and search it was sent with, so
 * late responses can be dropped, and it replaces or extends nameList before notifying the adapter.
 */
package com.app.lingouu.function.main.mine.mine_activity.prefecture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.HospitalBean
import com.app.lingouu.data.QueryHospitalInfoRequest
import com.app.lingouu.function.main.mine.adapter.PrefectureUnitAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout

/**
 * 验证地区和单位
 */
class PrefectureUnitActivity : BaseActivity(), PrefectureUnitAdapter.onItemClickListener {
    lateinit var mAdapter: PrefectureUnitAdapter
    /**
     * Zero-based index of the last page requested; load-more raises it before asking, while
     * refresh and every search edit reset it to 0.
     */
    var mPageNum: Int = 0//页码
    private val REQUEST_CODE_UNIT_INPUT = 101
    /**
     * Backing list shared by reference with the adapter; it is changed in place and the adapter is
     * notified only after each change.
     */
    var nameList: MutableList<String> = arrayListOf()
    /**
     * Text sent as the name filter of every request; it starts empty.
     */
    var search: String = ""

    override fun initState(instance: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).let {
            it.visibility = View.VISIBLE
            it.text = "选择单位"
        }

        findViewById<TextView>(R.id.right_title).let {
            it.visibility = View.VISIBLE
            it.text = "手动输入"
            // The typed name comes back through onActivityResult under REQUEST_CODE_UNIT_INPUT.
            it.setOnClickListener { PrefectureUnitInputActivity.launch(this,REQUEST_CODE_UNIT_INPUT) }
        }

        mAdapter = PrefectureUnitAdapter().also {
            // The adapter holds this same list object, so nameList must only be cleared and
            // filled, never reassigned.
            it.mData = nameList
            it.listener = this
        }

        findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }


        findViewById<TwinklingRefreshLayout>(R.id.refresh).let { refresh ->
            val progressLayout = ProgressLayout(refresh.context)
            refresh.setHeaderView(progressLayout)
            refresh.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    super.onLoadMore(refreshLayout)
                    // The page number rises before the request is sent; if that request fails, the
                    // error handler lowers it again.
                    mPageNum++
                    refreshLayout?.finishLoadmore()
                    verifyHospital()
                }

                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    super.onRefresh(refreshLayout)
                    mPageNum = 0
                    refreshLayout?.finishRefreshing()
                    verifyHospital()
                }
            })
        }

        findViewById<EditText>(R.id.find_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit restarts at page 0, so the first page of matches replaces whatever
                // the list showed.
                search = s.toString()
                mPageNum = 0
                verifyHospital()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })



        // Initial load: page 0 with an empty search.
        verifyHospital()
    }

    override fun getId(): Int = R.layout.activity_prefecture_unit

    override fun onItemClick(msg: String) {
        // Tapping a row ends this screen and hands the chosen name back to the caller under the
        // name extra.
        val data = Intent().apply { putExtra("name", msg) }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_UNIT_INPUT) {
                // The input screen stores the field's text as a CharSequence, so get followed by
                // toString gives the typed text; an empty entry leaves this screen open.
                val name = data?.extras?.get("name").toString()
                if (name.isNotEmpty()) {
                    val data2 = Intent().apply { putExtra("name", name) }
                    setResult(RESULT_OK, data2)
                    finish()
                }
            }
        }
    }

    private fun verifyHospital() {
        // Page and search are captured at send time, so the callbacks can tell whether the user
        // has since refreshed, paged or typed.
        val requestPage = mPageNum
        val requestSearch = search
        ApiManagerHelper.getInstance().verifyHospital(QueryHospitalInfoRequest().apply {
            name = search
            pageNum = mPageNum
            pageSize = 20
        }, object : HttpListener<HospitalBean> {
            override fun success(ob: HospitalBean) {
                // A response whose code is not 200, or that is for a page after the current one
                // or for another search term, changes nothing.
                if (ob.code == 200 && requestPage <= mPageNum && requestSearch == search) {
                    val oldSize = nameList.size
                    // Page 0 replaces the list and later pages append; for example, a page-1
                    // response that arrives after a refresh has set mPageNum to 0 fails
                    // requestPage <= mPageNum above and is dropped.
                    if (requestPage == 0 && nameList.size != 0) {
                        nameList.clear()
                    }
                    nameList.addAll(ob.data.content)
                    if (requestPage == 0) {
                        // A full redraw is used for page 0 because the old rows may have been
                        // cleared.
                        mAdapter.notifyDataSetChanged()
                    } else {
                        // Example: with 40 rows shown and 20 arriving for page 2, oldSize is 40
                        // and notifyItemRangeInserted(40, 20) adds only the new rows.
                        mAdapter.notifyItemRangeInserted(oldSize, nameList.size - oldSize)
                    }
                }
            }

            override fun error(e: Throwable) {
                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (requestPage > 0 && mPageNum == requestPage) mPageNum = requestPage - 1
                // The error text is shown for every failure, whether or not the page was given
                // back.
                MToast.show(this@PrefectureUnitActivity, e.toString())
            }

        })
    }

    companion object {
        /**
         * The caller receives the chosen name in onActivityResult under the request code it passes
         * here.
         */
        fun launch(context: Activity,request: Int) {
            context.startActivityForResult(Intent(context, PrefectureUnitActivity::class.java),request)
        }
    }
}
