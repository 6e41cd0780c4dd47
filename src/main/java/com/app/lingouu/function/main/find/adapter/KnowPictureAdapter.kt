/*
 * Shows knowledge-capsule items as picture rows in a footer-aware adapter and handles like,
 * collect and share actions for each row. onMyBindViewHolder fills a PictureBinding from lists,
 * wires the three buttons and sends two status requests that set the like and collect icons. The
 * like and collect toggles work in two steps: they send a change request, and only after code 200
 * do they ask the server for the new status. That answer decides whether the local counter goes up
 * or down and which icon is shown. lists is the shared state: refreshList appends to it,
 * updataShared edits forward counts in it, and every binding reads it.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View
import android.widget.TextView
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.databinding.PictureBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.ShareFUtil
import com.wx.goodview.GoodView

class KnowPictureAdapter : BaseFooterAdapter() {

    /**
     * Backing data for all rows; itemCount reports its size and handlers index into it by adapter
     * position.
     */
    var lists: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean> = mutableListOf()

    /**
     * Each call adds fresh click listeners and sends two network queries, so a row that is rebound
     * asks the server for its icon state again.
     */
    public override fun onMyBindViewHolder(holder: BaseHolder, i: Int) {
        val binding = holder.dataBinding as PictureBinding
        /*初始化控件*/
        binding.tvPagerItem.setText(lists[i].title)
        binding.bean = lists[i]
        binding.zan.setOnClickListener {
            // Likes go through only when isFastClick returns false; a logged-out user is sent to
            // login instead.
            if (!AndroidClickCheckUtil.isFastClick()) {
                if (!SampleApplication.app.loginStatus) {
                    activity?.goLogin()
                    return@setOnClickListener
                }
                val currentid = lists.get(i).id
                // "+1" and "-1" are the popup texts for the liked and unliked outcomes;
                // textView102 is the counter that gets updated.
                changeUpVoteStatus(currentid, binding.ivZan, lists[i], "+1", "-1",binding.textView102)

            }
        }
        binding.shoucang.setOnClickListener {
            // Here the login check comes before the fast-click check, the reverse of the like
            // handler.
            if (!SampleApplication.app.loginStatus) {
                activity?.goLogin()
                return@setOnClickListener
            }
            if (!AndroidClickCheckUtil.isFastClick()) {
                changeReservationStatus(binding.ivShoucang, lists[i].id, lists[i],binding.textView103)
            }
        }
        binding.fenxiang.setOnClickListener {
            zhuanfa(lists[i].id, lists[i].imgUrl,lists[i])
        }
        // Icons are set from the server answer and not from bean fields, so until a reply arrives
        // a reused row keeps its previous background.
        checkIsUpvoteStatus(binding.ivZan, lists[i].id)
        checkIsCollection(binding.ivShoucang,lists[i].id)
    }

    /**
     * Adds one to forwardNum for every item whose id matches, refreshing the whole list on each
     * match.
     */
    fun updataShared(id:String){
        for(i in 0 until lists.size){
            if(lists.get(i).id == id){
                var bean = lists.get(i)
                bean.forwardNum = bean.forwardNum+1
                lists.set(i,bean)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Toggles a collection via cancelFabulous, then reads the resulting state with isItFabulous.
     * Example: markNum 5 with a true reply becomes 6 and shows already_collection; a false reply
     * gives 4 and heart2.
     */
    fun changeReservationStatus(showView:View, id: String, bean1: KnowLedgeCapsuleBean.DataBean.ContentBean, textView103: TextView) {
        val bean = IsItCollectionReqBean()
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()
        bean.targetId = id
        ApiManagerHelper.getInstance().cancelFabulous(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                // A non-200 code, or any error, leaves the counter and icon untouched.
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().isItFabulous(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {

                            if (ob.isData) {
                                bean1.markNum = bean1.markNum+1
                                textView103.text = bean1.markNum.toString()
                            } else {
                                bean1.markNum = bean1.markNum-1
                                textView103.text = bean1.markNum.toString()
                            }

                            if (ob.isData) {
                                showView.setBackgroundResource(R.mipmap.already_collection)
                            } else {
                                showView.setBackgroundResource(R.mipmap.heart2)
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
     * Shares through ShareFUtil with the capsule type, the id, the title used twice, the image and
     * a detail path built from the id.
     */
    fun zhuanfa(id: String,imgUrl:String,contentBean:KnowLedgeCapsuleBean.DataBean.ContentBean) {
        ShareFUtil.shareByThird(activity!!,IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString(),id,contentBean.title,contentBean.title,imgUrl,"/knowledgeDetail/"+id);
    }

    /**
     * Sets the like icon from getUpvoteStatus; errors are ignored and the background stays as it
     * was.
     */
    fun checkIsUpvoteStatus(showView:View, id: String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.assist2)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * Sets the collect icon from isItFabulous, using the same pair of images as
     * changeReservationStatus.
     */
    fun checkIsCollection(showView:View,id: String) {
        ApiManagerHelper.getInstance().isItFabulous(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_collection)
                } else {
                    showView.setBackgroundResource(R.mipmap.heart2)
                }
            }

            override fun error(e: Throwable) {

            }

        })
    }

    /**
     * The change request is sent first, and the direction is then read from getUpvoteStatus.
     * Example: likeNum 10 with a true reply shows "+1" and becomes 11; a false reply shows
     * content2 and becomes 9.
     */
    fun changeUpVoteStatus(id: String, showView: View, bean: KnowLedgeCapsuleBean.DataBean.ContentBean, content: String, content2: String,textView103:TextView) {
        val bean1 = IsItCollectionReqBean()
        bean1.targetId = id
        bean1.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()
        ApiManagerHelper.getInstance().changeUpvote(bean1, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData) {
                                val good = GoodView(showView.context)
                                good.setText(content)
                                good.show(showView)
                                bean.likeNum = bean.likeNum+1
                                textView103.text = bean.likeNum.toString()
                                showView.setBackgroundResource(R.mipmap.already_thumb_up)
                            } else {
                                val good = GoodView(showView.context)
                                good.setText(content2)
                                good.show(showView)
                                bean.likeNum = bean.likeNum-1
                                textView103.text = bean.likeNum.toString()
                                showView.setBackgroundResource(R.mipmap.assist2)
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

    public override fun itemCount(): Int {
        return lists.size;
    }

    /**
     * The position itself serves as the stable id.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong();
    }

    override fun refresh() {
    }

    /**
     * Gives the row layout; onMyBindViewHolder casts its binding to PictureBinding.
     */
    override fun getItemId(): Int {
        return R.layout.picture
    }

    /**
     * Appends new items after the existing ones, labelling each with a countdown number. Example:
     * with three new items, index 0 gets 3, index 1 gets 2 and index 2 gets 1.
     */
    fun refreshList(newList: List<KnowLedgeCapsuleBean.DataBean.ContentBean>){
        val list = mutableListOf<KnowLedgeCapsuleBean.DataBean.ContentBean>()
        for(i in 0 until newList.size){
            newList[i].sort = "第" + (newList.size - (i)) + "条"
            list.add(newList[i])
        }
        lists.addAll(list)
        println("alexdoe nnnnnnn = size"+newList.size)
    }
}
