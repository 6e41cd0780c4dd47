/*
 * Binds a list of answer items into rows, and for each row fetches a reply summary and the current
 * user's like state. Each bind starts two network requests through ApiManagerHelper: one fills the
 * item's replyIntroduce text, the other sets the like icon on that row. Tapping the like area
 * toggles the like on the server, reads the state back, and moves the stored likeNum by one in the
 * matching direction. Tapping the dot can open a small popup whose tap is passed to
 * dotOnclickListener with the row position. Both taps need a logged-in user and skip fast repeat
 * clicks.
 */
package com.app.lingouu.function.main.find.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.constant.PublicConstant
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.QuestionAnswerCommentListResBean
import com.app.lingouu.data.QuestionCommentReqBean
import com.app.lingouu.databinding.ItemShowQAndABinding
import com.app.lingouu.databinding.WaterDropBinding
import com.app.lingouu.databindingbean.QuestionAnswerItemBean
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.wx.goodview.GoodView

class FindShowQuestionAnswerAdatper : BaseFooterAdapter() {


    /**
     * Compared with the logged-in user's nickname; the dot popup can only open when they match.
     */
    var nikeName: String = ""
    /**
     * Backing list for every row; refreshList replaces it with the list the base class returns.
     */
    var mDatas = mutableListOf<QuestionAnswerItemBean>()
    /**
     * When true, only items whose own adapt is true show the dot, drawn as a checked box; when
     * false, every row shows the dot.
     */
    var adapt: Boolean = false
    var dotOnclickListener: DotOnclickListener? = null
    override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding = holder.dataBinding as ItemShowQAndABinding
        binding.bean = mDatas[i]
        // The id is force-unwrapped, so an item with a null id throws during binding.
        val id = mDatas[i].id!!
        getCommentReply(id, mDatas[i])

        if (adapt) {
            if (mDatas[i].adapt!!) {
                binding.llLeftDot.visibility = View.VISIBLE
                binding.ivLeftDot.setBackgroundResource(R.mipmap.checkbox_choosed)
            } else {
                binding.llLeftDot.visibility = View.GONE
            }
        } else {
            binding.llLeftDot.visibility = View.VISIBLE
        }

        binding.llQaAssis.setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            changeUpVoteStatus(mDatas[i].id!!, binding, i)
        }
        binding.returnLinear.setOnClickListener {}
        binding.llLeftDot.setOnClickListener {
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }

            // Without stored user info the click ends silently.
            val userInfor = SampleApplication.app.userInfor ?: return@setOnClickListener
            // The popup opens only for an item whose adapt is false, while the adapter-level adapt
            // is false, and when nikeName equals the logged-in nickname.
            if (!mDatas[i].adapt!! && !adapt && nikeName == userInfor.data!!.nickname)
                Pupwindow(binding.ivLeftDot, i)
        }
        binding.returnLinear.setOnClickListener {
            // Reports the position captured at bind time to itemSelectedListener.
            itemSelectedListener?.onClick(i)
        }
        checkIsUpvoteStatus(binding.qaAssis, mDatas[i].id!!)

    }

    override fun itemCount(): Int {
        return mDatas.size
    }

    @SuppressLint("CheckResult")
    fun getCommentReply(id: String, dynamiccommentitembean: QuestionAnswerItemBean) {

        // Requests page 0 with the shared maximum page size, but only the first returned reply's
        // nickname is used.
        val bean = QuestionCommentReqBean()
        bean.answerId = id
        bean.pageNum = 0
        bean.pageSize = PublicConstant.HTTPDATAREQMAXSIZE
        ApiManagerHelper.getInstance().getQuestionComment(
            bean, object : HttpListener<QuestionAnswerCommentListResBean> {
                override fun success(ob: QuestionAnswerCommentListResBean) {


                    val data = ob.data
                    data?.apply {
                        val content = this.content
                        content?.apply {
                            if (this.size != 0) {
                                // With replies present and commentNum nonzero, a first nickname
                                // "A" and commentNum 3 give "A等 共3条回复>"; otherwise, or on error,
                                // replyIntroduce keeps its previous value.
                                if (dynamiccommentitembean.commentNum != 0)
                                    dynamiccommentitembean.replyIntroduce =
                                        content[0]?.nickname + "等 共" + dynamiccommentitembean.commentNum + "条回复>"
                            }
                        }
                    }

                }

                override fun error(e: Throwable) {}
            }

        );
    }

    private fun Pupwindow(view: View?, i: Int) {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(view?.context),
            R.layout.water_drop,
            null,
            false
        )
        binding as WaterDropBinding
        // Both sizes are -2, which is WRAP_CONTENT; true makes the popup focusable.
        val window = PopupWindow(binding.root, -2, -2, true)
        val location = IntArray(2)
        view?.getLocationOnScreen(location)

        // A tap on the popup forwards the row position and then closes the popup.
        binding.root.setOnClickListener {
            dotOnclickListener?.onClick(i)
            window.dismiss()
        }

        window.isOutsideTouchable = true
        // 动画效果
        window.animationStyle = R.style.popup2Animation
        // The popup appears directly below the dot image.
        window.showAsDropDown(view)
    }

    @SuppressLint("CheckResult")
    fun checkIsUpvoteStatus(showView: View, id: String) {
        // Storing the id as the tag lets the reply check whether the recycled view still belongs
        // to this item.
        showView.tag = id
        ApiManagerHelper.getInstance()
            .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                override fun success(ob: BaseRes3Bean) {
                    // A reply for an item the view no longer shows is ignored.
                    if (showView.tag != id) return
                    if (ob.isData) {
                        showView.setBackgroundResource(R.mipmap.already_thumb_up)
                    } else {
                        showView.setBackgroundResource(R.mipmap.assist)
                    }
                }

                override fun error(e: Throwable) {

                }
            })
    }

    @SuppressLint("CheckResult")
    fun changeUpVoteStatus(id: String, databind: ItemShowQAndABinding, i: Int) {
        // The request names the answer id and marks the target type as ANSWER.
        val bean = IsItCollectionReqBean()
        bean.targetId = id
        bean.reservationType =
            IsItCollectionReqBean.COLLECTIONTYPE.ANSWER.toString()
        ApiManagerHelper.getInstance()
            .changeUpvote(bean, object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    // Only a 200 code triggers a fresh status read; the counter changes after that
                    // read, not after the toggle reply, so a failed read leaves the count
                    // untouched.
                    if (ob.code == 200) {
                        ApiManagerHelper.getInstance()
                            .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                                @SuppressLint("SetTextI18n")
                                override fun success(ob: BaseRes3Bean) {
                                    // A true status means the answer is now liked: likeNum 5
                                    // becomes 6 and "+1" floats over the icon; false turns 5 into
                                    // 4 with "-1". The index i is the one captured when the row
                                    // was bound.
                                    if (ob.isData) {
                                        val view = GoodView(databind.root.context)
                                        view.setText("+1")
                                        view.show(databind.qaAssis)

                                        mDatas[i].likeNum = mDatas[i].likeNum + 1
                                        databind.qaAssistNum.text = mDatas[i].likeNum.toString()

                                    } else {
                                        val view = GoodView(databind.root.context)
                                        view.setText("-1")
                                        view.show(databind.qaAssis)

                                        mDatas[i].likeNum = mDatas[i].likeNum - 1
                                        databind.qaAssistNum.text = mDatas[i].likeNum.toString()

                                    }

                                    if (ob.isData) {
                                        databind.qaAssis.setBackgroundResource(R.mipmap.already_thumb_up)
                                    } else {
                                        databind.qaAssis.setBackgroundResource(R.mipmap.assist)
                                    }

                                }

                                override fun error(e: Throwable) {
                                }
                            })
                    }
                }

                override fun error(e: Throwable) {

                }
            })
    }

    /**
     * Receives the row position when the dot popup is tapped.
     */
    interface DotOnclickListener {
        fun onClick(position: Int)
    }

    /**
     * Layout resource that every row inflates, handed to the base class.
     */
    override fun getItemId(): Int {
        return R.layout.item_show_q_and_a

    }

    override fun refresh() {

    }


    fun refreshList(list: List<QuestionAnswerItemBean>) {
        // The incoming list is cast to MutableList and passed with false to the base refreshList,
        // whose returned list becomes mDatas.
        mDatas = super.refreshList(false, list as MutableList<QuestionAnswerItemBean>, mDatas)
    }
}
