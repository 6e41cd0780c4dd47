/*
 * Shows the items of one flash-sale session as cards with a sold count and a struck-through price,
 * and turns taps into screen jumps. A tap first checks login; if logged in, isBuy asks the server
 * whether the course is already owned, and the type string picks what happens next. The "tvBuy"
 * path opens the purchase screen, or shows a toast if the course is owned. The "tvCourse" path
 * opens course management. getDetail fetches the course stages and hands them to
 * startOrContinueStudy. The session field supplies the start and end times for every item, so it
 * should be set along with mdatas before any tap.
 */
package com.app.lingouu.function.main.homepage.adapter

import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.RecommendBean
import com.app.lingouu.data.SpikeCourseResBean
import com.app.lingouu.databinding.ItemRushToBuyBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.function.main.buying_courses.BuyingCoursesActivity
import com.app.lingouu.function.main.homepage.course_management.activity.CourseManagementActivity
import com.app.lingouu.function.main.note.IndividualCourseOperationsActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast

class TimelimitedSecondkillAdapter : BaseAdapter() {

    /**
     * Items of the current session, indexed by adapter position; getItemCount follows its size.
     */
    var mdatas: MutableList<RecommendBean.DataBean.RecommendListBean.SpikeListBean.SpikeDetailListBean> = mutableListOf()

    /**
     * Session-level data shared by all items; only its startTime and endTime are read, and they go
     * into each launched Intent.
     */
    var bean: RecommendBean.DataBean.RecommendListBean.SpikeListBean = RecommendBean.DataBean.RecommendListBean.SpikeListBean()

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val itemBinding = holder.dataBinding as ItemRushToBuyBinding
        itemBinding.tvLimit.text = "限量：" + mdatas[position].total
        // The sold count is total minus remaining stock; for example, total 50 and stock 12 shows
        // 38.
        itemBinding.tvRobBuy.text = "已抢：" + (mdatas[position].total - mdatas[position].stock)
        // Adds strike-through to the existing paint flags.
        itemBinding.tvDiscount2.paint.flags = itemBinding.tvDiscount2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        itemBinding.bean = mdatas[position]
        // Without login, a tap on the card calls goLogin, while a tap on the buy button opens
        // LoginAccountActivity directly.
        itemBinding.root.setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
            } else {
                // The type string must match a when branch in isBuy exactly; any other value makes
                // the success callback do nothing.
                isBuy(mdatas[position].courseId, position, "tvCourse")
            }
        }
        itemBinding.tvBuy.setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.jumpActivity(LoginAccountActivity::class.java, false)
            } else {
                isBuy(mdatas[position].courseId, position, "tvBuy")
            }
        }
    }

    fun isBuy(id: String, i: Int, type: String) {

        ApiManagerHelper.getInstance().checkCourseIsBuy(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.code == 200) {
                    // The branch is chosen only after a code-200 reply. Other codes fall through
                    // to the toast that shows the server's message.
                    when (type) {
                        "tvBuy" -> {
                            // isData is false when the course is not yet owned, which lets the
                            // purchase go ahead; the else branch tells the user it is already
                            // bought.
                            if (!ob.isData) {
                                val intent = Intent(activity, BuyingCoursesActivity::class.java)
                                intent.putExtra("spikeId", mdatas[i].id)
                                // startTime comes from the shared session bean, not from the item.
                                intent.putExtra("startTime", bean.startTime)
                                intent.putExtra("spike", true)
                                activity?.jumpActivity(intent, false)
                            }else{
                                MToast.show(mContext!!,"您已购买！")
                            }
                        }
                        "tvCourse" -> {
                            // This branch ignores isData, so course management opens whether or
                            // not the course is owned.
                            val intent = Intent(activity!!, CourseManagementActivity::class.java)
                            intent.putExtra("courseStatus", "spike")
                            intent.putExtra("courseId", mdatas[i].courseId)
                            intent.putExtra("spikeId", mdatas[i].id)
                            intent.putExtra("spikePrice", mdatas[i].spikePrice)
                            intent.putExtra("endTime", bean.endTime)
                            intent.putExtra("startTime", bean.startTime)
                            intent.putExtra("courseName", mdatas[i].courseName)
                            intent.putExtra("shareUrl", mdatas[i].bannerImgUrl)
                            activity?.jumpActivity(intent, false)
                        }
                    }
                }else{
                    MToast.show(activity!!,ob.message)
                }
            }

            override fun error(e: Throwable) {
            }
        })

    }

    /**
     * The stages are passed on only for a code-200 reply; other replies and errors launch nothing.
     */
    fun getDetail(id: String, pos: Int) {
        ApiManagerHelper.getInstance().getLookCourseDetailById(id, object : HttpListener<SpikeCourseResBean> {
            override fun success(ob: SpikeCourseResBean) {
                if (ob.code == 200) {
                    startOrContinueStudy(pos, ob.data.stages)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    private fun startOrContinueStudy(i: Int, list: MutableList<SpikeCourseResBean.DataBean.StagesBean>) {

        val intent = Intent(activity!!, IndividualCourseOperationsActivity::class.java)
        // A local bean holds saved progress and shadows the session field, so the session times
        // below are read through this.bean.
        val bean = SampleApplication.app.getMyProgressById(mdatas[i].courseId)
        // Resumes at the saved stage; if no stageId is stored, it falls back to the first stage,
        // so an empty stage list would throw here.
        intent.putExtra("stageId", if (TextUtils.isEmpty(bean.stageId)) list[0].id else bean.stageId)
        intent.putExtra("type", "3")
        intent.putExtra("courseStatus", "spike")
        intent.putExtra("endTime", this.bean.endTime)
        intent.putExtra("startTime", this.bean.startTime)
        intent.putExtra("image", mdatas[i].bannerImgUrl)
        intent.putExtra("courseId", mdatas[i].courseId)
        intent.putExtra("shareUrl", mdatas[i].bannerImgUrl)
        intent.putExtra("courseName", mdatas[i].courseName)
        intent.putExtra("spikePrice", mdatas[i].spikePrice)
        intent.putExtra("choosePos", -1)
        activity?.jumpActivity(intent, false)
    }

    /**
     * The binding built from this layout is cast to ItemRushToBuyBinding in onBindViewHolder, so
     * the two must match.
     */
    override fun getItemId(): Int {
        return R.layout.item_rush_to_buy
    }

    override fun getItemCount(): Int {
        return mdatas.size
    }
}
