/*
 * Fills search-result titles, reward points, reviewer names and compact counts into TextViews
 * through DataBinding attributes. The adapters are independent and keep no state.
 */
package com.app.lingouu.databindhelper

import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

/**
 * @desc
 * 综合搜索模块
 */
object SearchFindHelper {

    @BindingAdapter("searchName", "fieldId")
    @JvmStatic
    fun searchFindType(view: TextView, searchName: String?, fieldId: Int?) {
        // Any fieldId other than 0 or 1, null included, leaves the text unchanged.
        when (fieldId) {
            0 -> {//问答结果
                view.text = "关于“$searchName”的问答搜索结果"
            }
            1 -> {//资讯搜索结果
                view.text = "关于“$searchName”的资讯搜索结果"
            }
        }
    }

    /**
     * 显示奖励积分，积分为0时隐藏
     */
    @BindingAdapter("rewardIntegral")
    @JvmStatic
    fun rewardIntegral(view: TextView, integer: Int?) {
        // Zero hides the view and any other number shows it. The text is set in every case, and
        // null shows as 积分+null.
        integer?.let {
            view.visibility = if (it == 0) View.GONE else View.VISIBLE
        }
        view.text = "积分+$integer"

    }

    @BindingAdapter("anonymous", "nickName")
    @JvmStatic
    fun anonymous(view: TextView, b: Boolean?, nickName: String?) {
        // true shows 匿名 in place of the nickname.
        if (b!!) {
            view.text = "匿名"
        } else {
            view.text = nickName
        }
    }
    @BindingAdapter("toString")
    @JvmStatic
    fun toString(view: TextView, content: Any?) {
        when (content) {
            is Int -> {
                when {
                    // An Int below 10000 is shown as it is.
                    content < 10000 -> {
                        view.text = content.toString()
                    }
                    // From 10000 up, the value is divided by 10000 and suffixed 万, e.g. 12345
                    // gives 1.2345万.
                    content >= 10000 -> {
                        val number = content.toFloat() / 10000
                        view.text = "${number}万"
                    }
                    content > 1000000 -> {
                        val number = content.toFloat() / 1000000

                        view.text = "${number}百万"
                    }
                    content > 100000000 -> {
                        val number = content.toFloat() / 1000000
                        view.text = "${number}亿万"
                    }
                }
            }

             else -> {
                // Any type other than Int uses its toString, so null shows as null.
                view.text = content.toString()
            }
        }
    }
}
