/*
 * Formats counts, prices, dates, ratings and HTML onto TextView, ProgressBar, RatingStarView and
 * WebView through DataBinding attributes. Price adapters pass the amount through
 * UtilsBigDecimal.numSize with 2 and prefix a currency sign. The three rating adapters read the
 * star counts of the same CommentBean: avgScore and avgScoreToText share the weighted mean from
 * avgOf, and progress turns one star level into a percentage. Each adapter writes only to the view
 * it receives.
 */
package com.app.lingouu.databindhelper

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.DailyEnglishAppDetailResponse
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.DateUtils
import com.app.lingouu.util.UtilsBigDecimal
import com.app.lingouu.widget.RatingStarView

import java.text.DecimalFormat

/**
 *
 * @desc
 * 文字相关的 DataBinding 适配器
 */
object LoadStringAdapterHelper {

    @BindingAdapter("courseType")
    @JvmStatic
    fun setTime(view: View, courseType: String?) {
        // Only the exact string FREE hides the view; any other value, null included, shows it.
        if (courseType == "FREE") {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    @BindingAdapter("viewsNumber")
    @JvmStatic
    fun viewsNumber(view: TextView, count: Int?) {
        view.text = "$count 人在学"
    }

    @BindingAdapter("totalViewsNumber")
    @JvmStatic
    fun totalViewsNumber(view: TextView, data: DailyEnglishAppDetailResponse.Data?) {
        val viewNum = if (data != null) {
            // The shown count is the real views plus a base number, e.g. viewsNum 120 and
            // baseViewsNum 30 give 150.
            data.viewsNum + data.baseViewsNum
        } else {
            0
        }
        // With null data, the string concatenation turns the missing date into the text null.
        val time = data?.publishDate + " ｜ "
        view.text = "$time $viewNum 人在学"
    }

    @BindingAdapter("point")
    @JvmStatic
    fun point(view: TextView, count: Int?) {
        // This goes into the hint, not the text, so it only shows while the field is empty.
        view.hint = "最多可抵$count 积分"
    }

    @BindingAdapter("integral")
    @JvmStatic
    fun integral(view: TextView, b: Boolean?) {
        // true drops the rate explanation (100 points per 1 yuan) and keeps only the prompt.
        view.text = if (b!!) {
            "获取更多积分?"
        } else {
            "100积分抵扣1元，获取更多积分?"
        }
    }

    @BindingAdapter("primaryPrice")
    @JvmStatic
    fun primaryPrice(view: TextView, d: Double?) {
        val amount = UtilsBigDecimal.numSize(d!!, 2)!!
        // Written as a hint, like discountPrice, whereas price writes the visible text.
        view.hint = "¥$amount"
    }

    @BindingAdapter("price")
    @JvmStatic
    fun price(view: TextView, d: Double?) {
        val amount = UtilsBigDecimal.numSize(d!!, 2)!!
        view.text = "¥$amount"
    }

    @BindingAdapter("specialPrice")
    @JvmStatic
    fun specialPrice(view: TextView, d: Double?) {
        // toInt truncates, so any amount below 1, e.g. 0.5, shows 免费. A null amount skips this
        // branch.
        if (d?.toInt() == 0) {
            view.text = "免费"
        } else {
            val amount = UtilsBigDecimal.numSize(d!!, 2)!!
            view.text = "¥$amount"
        }
    }

    @BindingAdapter("orderNumber")
    @JvmStatic
    fun orderNumber(view: TextView, orderNo: String?) {
        // A null order number leaves whatever text the view already had.
        orderNo?.let {
            view.text = "订单编号$orderNo"
        }
    }

    @BindingAdapter("discountPrice")
    @JvmStatic
    fun discountPrice(view: TextView, d: Double?) {
        val amount = UtilsBigDecimal.numSize(d!!, 2)!!
        view.hint = "¥$amount"
    }

    @BindingAdapter("time")
    @JvmStatic
    fun time(view: TextView, s: String?) {
        // Parses the string with DateUtils and reformats it as month and day using FORMAT_MD.
        view.text = DateUtils.date2Str(DateUtils.str2Date(s), DateUtils.FORMAT_MD)
    }

    @BindingAdapter("classTime")
    @JvmStatic
    fun classTime(view: TextView, count: Int?) {
        val intValue = count!!
        when {
            intValue <= 10000 -> {
                // Up to 10000 the value is shown as is, e.g. 90 gives 约90分钟.
                view.text = "约" + intValue + "分钟"
            }
            // Values above 10000 are divided by 10000, e.g. 25000 gives 2.5分钟 followed by a
            // trailing space.
            intValue > 10000 -> {
                val number = intValue.toFloat() / 10000
                view.text = "${number}分钟 "
            }
            intValue > 1000000 -> {
                val number = intValue.toFloat() / 1000000

                view.text = "${number}分钟 "
            }
            intValue > 100000000 -> {
                val number = intValue.toFloat() / 1000000
                view.text = "${number}分钟 "
            }
        }
    }

    @BindingAdapter("classTimes")
    @JvmStatic
    fun classTimes(view: TextView, count: Int?) {
        view.text = "${count}课时"
    }

    @BindingAdapter("studyPeople", "company")
    @JvmStatic
    fun studyPeople(view: TextView, count: Int?, company: String?) {
        val intValue = count!!
        when {
            intValue <= 10000 -> {
                view.text = "$intValue 在学"
            }
            intValue > 10000 -> {
                // e.g. 25000 gives 2.5万 在学.
                val number = intValue.toFloat() / 10000
                view.text = "${number}万 在学"
            }
            intValue > 1000000 -> {
                val number = intValue.toFloat() / 1000000

                view.text = "${number}百万 在学"
            }
            intValue > 100000000 -> {
                val number = intValue.toFloat() / 1000000

                view.text = "${number}亿万 在学"
            }
        }
    }
    @BindingAdapter("dataToMyData")
    @JvmStatic
    fun dataToMyData(view: TextView, string: String?) {
        view.text = DataUtil.dataModelByMySelfModel(string!!, PublicConstant.TIMEFORMAT1)
    }

    @BindingAdapter("avgScore")
    @JvmStatic
    fun avgScore(view: RatingStarView, bean: SpikeCourseResBean.DataBean.CommentBean?) {
        bean?.let {
            view.setRating(avgOf(it))
        }
    }

    /**
     * Weighted mean of the star counts, e.g. 3 five-star and 1 one-star give (15 + 1) / 4 = 4.0.
     * With no ratings it returns 0 instead of dividing by zero.
     */
    private fun avgOf(it: SpikeCourseResBean.DataBean.CommentBean): Float {
        val total =
            (it.fiveStarNum + it.fourStarNum + it.threeStarNum + it.twoStarNum + it.oneStarNum).toFloat()
        if (total == 0f) return 0f
        return (it.fiveStarNum * 5 + it.fourStarNum * 4 + it.threeStarNum * 3 + it.twoStarNum * 2 + it.oneStarNum).toFloat() / total
    }

    @BindingAdapter("avgScoreByNet")
    @JvmStatic
    fun avgScoreByNet(view: RatingStarView, d: Double?) {
        view.setRating((d?.toFloat())!!.toFloat())
    }

    @BindingAdapter("avgScoreToText")
    @JvmStatic
    fun avgScoreToText(view: TextView, bean: SpikeCourseResBean.DataBean.CommentBean?) {
        bean?.let {
            // Shows the Float form of the mean, so 4 appears as 4.0.
            view.text =
                avgOf(it)
                    .toString()
        }
    }

    @BindingAdapter("progress", "num")
    @JvmStatic
    fun progress(view: ProgressBar, bean: SpikeCourseResBean.DataBean.CommentBean?, num: Int?) {
        bean?.let {
            val total =
                (it.fiveStarNum + it.fourStarNum + it.threeStarNum + it.twoStarNum + it.oneStarNum)
            val rate = when (num) {
                // Percentage truncated to an int, e.g. 2 of 3 gives 66. With a total of zero, 0/0
                // is NaN, and Kotlin's toInt turns it into 0.
                5 -> (it.fiveStarNum.toFloat() / total.toFloat() * 100).toInt()
                4 -> (it.fourStarNum.toFloat() / total.toFloat() * 100).toInt()
                3 -> (it.threeStarNum.toFloat() / total.toFloat() * 100).toInt()
                2 -> (it.twoStarNum.toFloat() / total.toFloat() * 100).toInt()
                1 -> (it.oneStarNum.toFloat() / total.toFloat() * 100).toInt()
                else -> 0

            }
            view.progress = rate
        }
    }
    @BindingAdapter("spikeToString")
    @JvmStatic
    fun spikeToString(view: TextView, content: Double?) {
        content?.let {
            val amount = UtilsBigDecimal.numSize(content.toDouble(), 2)
            val spannableString = SpannableString("￥$amount")
            // Shrinks the last three characters to 60%; for a two-decimal amount such as ￥12.50,
            // these are .50.
            spannableString.setSpan(
                RelativeSizeSpan(0.6f),
                spannableString.length - 3,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Also shrinks the currency sign at index 0, so only the whole-number part stays at
            // full size.
            spannableString.setSpan(
                RelativeSizeSpan(0.6f),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            view.text = spannableString
        }
    }

    @BindingAdapter("stringToFormat2")
    @JvmStatic
    fun stringToFormat(view: TextView, content: String?) {
        // The pattern 00 pads to at least two digits, e.g. 5 gives 05, while 123 stays 123.
        view.text = DecimalFormat("00").format(content?.toLong())
    }

    @BindingAdapter("webViewBinding")
    @JvmStatic
    fun webViewBinding(view: WebView, html: String?) {
        // Null or empty HTML returns early and leaves the previous page in place.
        if (TextUtils.isEmpty(html)) {
            return
        }
        val webSettings = view.settings
        webSettings.javaScriptEnabled = true
        // With no base URL, relative links in the HTML have nothing to resolve against.
        view.loadDataWithBaseURL(null, html!!, "text/html", "utf-8",null)
    }
}
