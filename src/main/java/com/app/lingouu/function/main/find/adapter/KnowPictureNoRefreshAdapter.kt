/*
 * Binds knowledge-capsule items into cards laid out as PictureBinding, with each item appearing
 * twice because the count is doubled and positions wrap with a modulo. Each bind sets the title
 * and bean, asks the server for the item's upvote and collection state, and sets the icons when
 * the answers arrive. The upvote and collection buttons send a change request and, on code 200,
 * read the state back from the server to pick the icon, so icons follow the server rather than a
 * local flip. The share button hands the item to ShareFUtil, and refreshList and removeListAt
 * change the backing list and notify.
 */
package com.app.lingouu.function.main.find.adapter

import android.view.View

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseHolder
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.databinding.PictureBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.MToast
import com.app.lingouu.util.ShareFUtil
import com.wx.goodview.GoodView

class KnowPictureNoRefreshAdapter : BaseAdapter() {
    /**
     * Backing data; every adapter position maps onto an index here, so adding or removing entries
     * changes the count by two per entry.
     */
    var lists : MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean>  = ArrayList()
    /**
     * Exposes the same mutable list to Java callers under the JVM name lists.
     */
    @JvmName("lists") fun getLists() = lists
    override fun getItemCount(): Int {
        // Each entry fills two rows; with 3 items the count is 6.
        return lists.size*2
    }
    override fun getItemId(): Int {
        // Layout resource for every row; onBindViewHolder casts the row's binding to
        // PictureBinding, so the two must match.
        return R.layout.picture
    }

    override fun onBindViewHolder(holder: BaseHolder, index: Int) {

        // Wraps the doubled position back into lists: with 3 items, positions 1 and 4 both bind
        // item 1.
        val position = index % lists.size
        var binding = holder.getDataBinding() as PictureBinding
        binding.tvPagerItem.text = lists[position]!!.title
        binding.bean = lists[position]
        binding.zan.setOnClickListener {
            MToast.show(SampleApplication.app, "赞")
            // The "+1" and "-1" texts are the popups for an upvote that reads back as set or as
            // cleared.
            changeUpVoteStatus(lists[position].id,binding.zan,lists[position],"+1","-1")

        }
        binding.shoucang.setOnClickListener{
            MToast.show(SampleApplication.app, "收藏")
            // Collecting needs a logged-in user; otherwise the user is sent to the login screen
            // and no request is made.
            if (!SampleApplication.app.getLoginStatus()) {
                activity?.jumpActivity(LoginAccountActivity::class.java, false)
            } else {
                changeReservationStatus(binding.shoucang,lists[position].id)
            }

        }
        binding.fenxiang.setOnClickListener {
            zhuanfa(lists[position].id,lists[position].imgUrl,lists[position])
            MToast.show(SampleApplication.app, "分享")
        }

        // Fired on every bind; the icon is set later in the callback on the view passed in here.
        checkIsUpvoteStatus(binding.zan,lists[position].id)


        checkIsCollection(binding.shoucang,lists[position].id)

    }

    //移除一条数据 并刷新adapter

    fun removeListAt(index: Int){
        println("tester remove 啥啊 ！")
        // index refers to lists, not to an adapter position, so removing one entry drops both of
        // its rows.
        lists.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * Toggles collection for one capsule, then re-reads the collection state to choose between the
     * collected and heart icons.
     */
    fun changeReservationStatus(showView: View, id: String){
            val bean = IsItCollectionReqBean()
            bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()
            bean.targetId = id
            ApiManagerHelper.getInstance().cancelFabulous(
                bean, object : HttpListener<BaseResBean> {
                    override fun success(ob: BaseResBean) {
                        // Only code 200 triggers the re-read; any other code or a request error
                        // leaves the icon unchanged.
                        if (ob.code == 200) {

                            ApiManagerHelper.getInstance()
                                .isItFabulous(
                                    id,
                                    object : HttpListener<BaseRes3Bean> {
                                        override fun success(ob: BaseRes3Bean) {

                                            if (ob.isData){
                                                showView.setBackgroundResource(R.mipmap.already_collection)
                                            }else{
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
     * Shares one capsule with its title used twice and a path built from the id, so id 42 gives
     * "/knowledgeDetail/42"; needs activity to be set.
     */
    fun zhuanfa(id: String, imgUrl: String, contentBean : KnowLedgeCapsuleBean.DataBean.ContentBean){
        ShareFUtil.shareByThird(
            activity!!,
            IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString(),
            id,
            contentBean.title,
            contentBean.title,
            imgUrl,
            "/knowledgeDetail/" + id
        )
    }

    fun checkIsUpvoteStatus(showView: View,id: String) {
        // The icon shows the thumbed-up image only when isData is true; an error leaves whatever
        // background the view already had.
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData == true) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up);
                } else {
                    showView.setBackgroundResource(R.mipmap.assist2);
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }


    fun checkIsCollection(showView: View,id: String) {
        // Same pattern as the upvote check, but for the collection state and its two icons.
        ApiManagerHelper.getInstance().isItFabulous(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData == true) {
                    showView.setBackgroundResource(R.mipmap.already_collection);
                } else {
                    showView.setBackgroundResource(R.mipmap.heart2);
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }



    /**
     * Sends the upvote toggle and, on code 200, reads the state back to show content or content2
     * and adjust bean.likeNum.
     */
    fun changeUpVoteStatus(
        id: String,
        showView: View,
        bean: KnowLedgeCapsuleBean.DataBean.ContentBean,
        content:String,
        content2 : String
    ) {
        val bean1 = IsItCollectionReqBean()

        bean1.targetId = id
        bean1.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()
        ApiManagerHelper.getInstance().changeUpvote(bean1, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance()
                        .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                            override fun success(ob: BaseRes3Bean) {
                                // Which popup text appears and which way likeNum moves both depend
                                // on the status read after the toggle.
                                if (ob.isData == true) {
                                    var goodView = GoodView(showView.context)
                                    goodView.setText(content)
                                    goodView.show(showView)
                                    // Updates the bean held in lists in place: likeNum 5 becomes 6
                                    // when the read-back says upvoted, 4 when it says not.
                                    bean.likeNum = bean.likeNum + 1
                                } else {
                                    var goodView =GoodView(showView.context)
                                    goodView.setText(content2)
                                    goodView.show(showView)
                                    bean.likeNum = bean.likeNum - 1
                                }

                                // Repeats the isData test to set the icon after the popup,
                                // matching the on-bind check.
                                if (ob.isData == true) {
                                    showView.setBackgroundResource(R.mipmap.already_thumb_up);
                                } else {
                                    showView.setBackgroundResource(R.mipmap.assist2);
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
     * Appends to the current items rather than replacing them, so the row count grows by twice
     * newList.size.
     */
    fun refreshList(newList: List<KnowLedgeCapsuleBean.DataBean.ContentBean>) {
        lists.addAll(newList)
        notifyDataSetChanged()

    }
}
