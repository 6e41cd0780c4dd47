/*
 * Shows a paged history of either points (type 0) or balance (type 1) records, filtered by a start
 * and end date. The date pickers, pull-to-refresh and the adapter's load-more callback all end in
 * getList, which sends one page request and hands the result to whichever adapter matches type.
 * The fields starttime, endTime, num, pull and isLast are the shared paging state. Callers set
 * pull and num first, call getList, then advance num, because getList reads both at the moment it
 * builds the request.
 */
package com.app.lingouu.function.main.mine.mine_activity.home

import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BalanceDetailsListBean
import com.app.lingouu.data.BalanceDetailsReqBean
import com.app.lingouu.data.IntegralDetailsListBean
import com.app.lingouu.function.main.mine.adapter.BalanceDetailsAdapter
import com.app.lingouu.function.main.mine.adapter.IntegralDetailsAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.StateBarUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 *
 * 余额明细
 */
class BalanceDetailsActivity :
    BaseActivity(),
    BaseFooterAdapter.RefreshMoreListener {

    var balanceDetailsAdapter: BalanceDetailsAdapter = BalanceDetailsAdapter()
    var integralDetailsAdapter: IntegralDetailsAdapter = IntegralDetailsAdapter()
    /**
     * Both hold the dates last read from the text views by search, as yyyy-MM-dd strings. They
     * stay empty until a date is picked, and an empty value is sent as is.
     */
    var starttime = ""
    var endTime = ""
    /**
     * Page index for the next request. It starts at 0 and is incremented by the caller right after
     * each getList call.
     */
    var num = 0
    /**
     * True when the next response should be applied as a fresh first page. False means it is a
     * further page requested by load-more.
     */
    var pull = false
    /**
     * Set from the server's last-page flag, and also forced true on non-200 replies or failures.
     * While it is true, refresh stops paging and only closes the footer.
     */
    var isLast = false
    var type = 0

    override fun getId(): Int {
        return R.layout.activity_balance_details
    }

    override fun initState(
        savedInstanceState: Bundle?,
        binding: ViewDataBinding?
    ) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        // Only 0 and 1 are handled here, in intRec and in getList. Any other value leaves the
        // title default, sets no adapter and sends no request.
        type = getIntent().getIntExtra("type", 0)
        when (getIntent().getIntExtra("type", 0)) {
            0 -> {
                findViewById<TextView>(R.id.center_title).setText("积分明细")
            }
            1 -> {
                findViewById<TextView>(R.id.center_title).setText("余额明细")
            }
        }
        intRec()
        initListener()
    }

    private fun initListener() {
        findViewById<TextView>(R.id.start)
            .setOnClickListener {
                setSelectTime(findViewById(R.id.start))
            }
        findViewById<TextView>(R.id.end)
            .setOnClickListener {
                setSelectTime(findViewById(R.id.end))
            }
        // Pull-to-refresh reloads from page 0 with whatever dates are stored, even empty ones.
        // Unlike search, it does not check that both dates are set.
        findViewById<SwipeRefreshLayout>(R.id.balance_refresh).setOnRefreshListener {
            pull = true
            num = 0
            getList()
            // getList has already copied num into the request, so this only affects the next page.
            // For example, 0 is sent and num becomes 1, so the next load-more asks for page 1.
            num++
        }
    }

    private fun intRec() {
        val layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.balance_details_recycler).setLayoutManager(layoutManager)
        when (type) {
            0 -> {
                findViewById<RecyclerView>(R.id.balance_details_recycler).adapter =
                    integralDetailsAdapter
                integralDetailsAdapter.setRefreshMoreListener(this@BalanceDetailsActivity)
            }
            1 -> {
                balanceDetailsAdapter = BalanceDetailsAdapter()
                findViewById<RecyclerView>(R.id.balance_details_recycler).adapter =
                    balanceDetailsAdapter
                balanceDetailsAdapter.setRefreshMoreListener(this@BalanceDetailsActivity)
            }
        }
    }

    /**
     * Called by the adapter when its footer asks for more rows. It appends the page at the current
     * num, or just closes the footer once the last page has been reached.
     */
    override fun refresh() {
        if (isLast) {
            when (type) {
                0 -> {
                    integralDetailsAdapter.closeRefresh()
                }
                1 -> {
                    balanceDetailsAdapter.closeRefresh()
                }
            }
        } else {
            pull = false
            getList()
            num++
        }
    }

    /**
     * Reads the dates back from the two text views, so the stored fields match what is displayed.
     * It starts again from page 0 only when both dates are present.
     */
    fun search() {
        starttime = findViewById<TextView>(R.id.start).text.toString()
        endTime = findViewById<TextView>(R.id.end).text.toString()
        if (TextUtils.isEmpty(starttime)) {
            MToast.show(this, "请选择开始时间")
            // Stops a visible spinner, because no request will be made to clear it.
            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing = false
            return
        }
        if (TextUtils.isEmpty(endTime)) {
            MToast.show(this, "请选择结束时间")
            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing = false
            return
        }
        pull = true
        num = 0
        getList()
        num++
    }

    /**
     * Builds a page request from the stored dates, num and the fixed page size, then routes it by
     * type. Both callbacks close the footer and the swipe spinner whatever the outcome.
     */
    fun getList() {
        val bean = BalanceDetailsReqBean()
        // Captured now so the response is applied with the mode of the request that produced it,
        // even if pull changes before the reply arrives.
        val isPull = pull
        bean.setStartDate(starttime)
        bean.setEndDate(endTime)
        bean.setPageNum(num)
        bean.setPageSize(PublicConstant.HTTPDATAREQMAXSIZE)
        when (type) {
            0 -> {
                ApiManagerHelper.getInstance()
                    .getMyIntegral(bean, object : HttpListener<IntegralDetailsListBean> {
                        override fun success(ob: IntegralDetailsListBean) {
                            integralDetailsAdapter.closeRefresh()
                            if (ob.code == 200) {
                                isLast = ob.data.isLast
                                ob.data?.content?.let {
                                    integralDetailsAdapter.refeshList(
                                        isPull,
                                        it
                                    )
                                }
                            } else {
                                // A non-200 reply is treated as the end of the data, so load-more
                                // stops asking for pages.
                                isLast = true
                            }
                            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing =
                                false
                        }

                        override fun error(e: Throwable) {
                            // A failed request also marks the end, so refresh will not keep
                            // retrying. Only a new search or pull-to-refresh resets paging.
                            isLast = true
                            integralDetailsAdapter.closeRefresh()
                            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing =
                                false
                        }
                    })
            }
            1 -> {
                ApiManagerHelper.getInstance()
                    .getStudyCurrency(bean, object : HttpListener<BalanceDetailsListBean> {
                        override fun success(ob: BalanceDetailsListBean) {
                            balanceDetailsAdapter.closeRefresh()
                            if (ob.code == 200) {
                                isLast = ob.data.isLast
                                ob.data?.content?.let {
                                    balanceDetailsAdapter.refeshList(
                                        isPull,
                                        it
                                    )
                                }
                            } else {
                                isLast = true
                            }
                            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing =
                                false
                        }

                        override fun error(e: Throwable) {
                            isLast = true
                            balanceDetailsAdapter.closeRefresh()
                            findViewById<SwipeRefreshLayout>(R.id.balance_refresh)?.isRefreshing =
                                false
                        }
                    })
            }
        }
    }

    /**
     * Opens a date picker for the start or end view. The picker starts at the stored date for that
     * view, or today if none is stored. A valid pick is written to the view and triggers search.
     */
    private fun setSelectTime(view: TextView) {

        val sdf = SimpleDateFormat("yyyy-MM-dd")

        var time = ""

        when (view.id) {
            R.id.start -> {
                println("tracer starttime " + starttime)
                time = starttime
            }
            R.id.end -> {
                println("tracer endTime " + endTime)
                time = endTime
            }
        }
        // Picked values overwrite this calendar with time cleared to midnight. The comparisons
        // below therefore compare whole days against the stored dates, which also parse to
        // midnight.
        val calendar = time.parseCalendar("yyyy-MM-dd") ?: Calendar.getInstance()
        val datePickerDialog =
            DatePickerDialog(
                this,
                { datePicker, _year, _month, _dayOfMonth ->
                    calendar.set(Calendar.YEAR, _year)
                    calendar.set(Calendar.MONTH, _month)
                    calendar.set(Calendar.DAY_OF_MONTH, _dayOfMonth)
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    var tempTime = time.parseCalendar("yyyy-MM-dd")
                    if (tempTime == null) {
                        tempTime = Calendar.getInstance()
                    }
                    when (view.id) {
                        R.id.start -> {
                            // The start date may not come after the stored end date. Equal days
                            // pass because both are midnight.
                            if (!TextUtils.isEmpty(endTime)) {
                                var endCal = endTime.parseCalendar("yyyy-MM-dd")
                                if (endCal == null) {
                                    endCal = Calendar.getInstance()
                                }
                                if (endCal!!.getTimeInMillis() < calendar.getTimeInMillis()) {
                                    MToast.show(this, "开始时间不能大于结束时间！")
                                    return@DatePickerDialog
                                }
                            }
                            // maxDate is set to the current moment below, and a picked day's
                            // midnight is compared against it. A pick past now is rejected with a
                            // toast.
                            if (datePicker.maxDate < calendar.getTimeInMillis()) {
                                MToast.show(this, "已超过当前时间")
                                return@DatePickerDialog
                            }
                            // The text must be set before search, because search reads the dates
                            // back from the views.
                            view.text = sdf.format(calendar.time)
                            search()
                        }
                        R.id.end -> {
                            if (!TextUtils.isEmpty(starttime)) {
                                var startCal = starttime.parseCalendar("yyyy-MM-dd")
                                if (startCal == null) {
                                    startCal = Calendar.getInstance()
                                }
                                // The end date may not come before the stored start date. The same
                                // day is accepted.
                                if (startCal!!.getTimeInMillis() > calendar.getTimeInMillis()) {
                                    MToast.show(this, "结束时间不能小于开始时间！")
                                    return@DatePickerDialog
                                }
                            }
                            if (datePicker.maxDate < calendar.getTimeInMillis()) {
                                MToast.show(this, "已超过当前时间")
                                return@DatePickerDialog
                            }
                            view.text = sdf.format(calendar.time)
                            search()
                        }
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
        // Limits the picker to today and earlier. The checks inside the listener repeat this
        // limit.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        datePickerDialog.show()
    }

    /**
     * Returns null for an empty string or for text that does not match the pattern. Callers fall
     * back to the current date in either case.
     */
    private fun String.parseCalendar(pattern: String): Calendar? {
        if (TextUtils.isEmpty(this)) {
            return null
        }
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            val date = sdf.parse(this)
            Calendar.getInstance().apply {
                time = date
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }
}
