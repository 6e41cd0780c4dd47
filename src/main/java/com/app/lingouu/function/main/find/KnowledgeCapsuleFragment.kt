/*
 * Shows knowledge capsules as a swipeable card stack and, when the picture is tapped, a
 * full-screen dialog with a second card stack and back/next buttons. Each stack pairs a
 * KnowPictureAdapter with a SwipeCardCallBack, an ItemTouchHelper and a SwipeCardLayoutManager
 * that share the adapter's lists. Data comes from getKnowledgeCapsule with a default page request,
 * and closing the dialog reloads the main stack. A broadcast receiver, registered in
 * onActivityCreated and unregistered in onDestroyView, passes knowledge-capsule share events to
 * both adapters.
 */
package com.app.lingouu.function.main.find

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.function.main.find.adapter.KnowPictureAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.app.lingouu.widget.OnSwipeListener
import com.app.lingouu.widget.SwipeCardCallBack
import com.app.lingouu.widget.SwipeCardLayoutManager

import kotlinx.android.synthetic.main.fragment_knowledgecapsule.*
import kotlinx.android.synthetic.main.frame_show_picture.view.*

class KnowledgeCapsuleFragment : BaseFragment() {
    companion object {
        /**
         * The type is stored in the arguments under the "type" key.
         */
        fun newInstance(type: String): KnowledgeCapsuleFragment {
            val args = Bundle()
            val fragment = KnowledgeCapsuleFragment()
            args.putString("type", type)
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds a horizontal slide-in using three moves, all measured in the view's own width:
         * from -1.2 to +0.1 over 0–300 ms, from +0.1 to -0.1 over 300–350 ms, and from -0.1 to 0
         * over 350–400 ms, so the whole set lasts 400 ms.
         */
        fun getAnimationSetFromLeft(): AnimationSet {
            val animationSet = AnimationSet(true)

            val translate1 = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.2f,
                Animation.RELATIVE_TO_SELF, +0.1f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            translate1.setDuration(300)
            translate1.setInterpolator(DecelerateInterpolator())
            translate1.setStartOffset(0)
            val translate2 = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, +0.10f,
                Animation.RELATIVE_TO_SELF, -0.10f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            translate2.setStartOffset(300)
            translate2.setInterpolator(DecelerateInterpolator())
            translate2.setDuration(50)
            val translate3 = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -0.1f,
                Animation.RELATIVE_TO_SELF, +0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            translate3.setStartOffset(350)
            translate3.setInterpolator(DecelerateInterpolator())
            translate3.setDuration(50)


            animationSet.addAnimation(translate1)
            animationSet.addAnimation(translate2)
            animationSet.addAnimation(translate3)
            return animationSet
        }
    }

    override fun fragmentId(): Int {
        return R.layout.fragment_knowledgecapsule
    }

    // Assigned only in showReturn, which is why the receiver checks isInitialized before using it.
    lateinit var showKnowPictureAdapter: KnowPictureAdapter
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //注册广播,社交功能刷新收藏问题
        registerBroadcast()
    }

    // The recycler is wired before the first fetch. On pull-to-refresh the spinner is cleared
    // right after onResume() is called, not when a request finishes.
    override fun initView(v: View?, binding: ViewDataBinding?) {
        initRec()
        picture.setOnClickListener { showReturn() }

        fk_refresh.setOnRefreshListener {
            onResume()

            fk_refresh.isRefreshing = false
        }
        getData()

    }

    // Each call sends a new default BasePageReqBean. On code 200 the content replaces the
    // adapter's current cards, and closeRefresh runs after any response or error.
    fun getData() {
        val pageReq = BasePageReqBean()
        ApiManagerHelper.getInstance().getKnowledgeCapsule(pageReq, object : HttpListener<KnowLedgeCapsuleBean> {
            override fun success(ob: KnowLedgeCapsuleBean) {
                if (ob.code == 200) {
                    ob.data?.apply {
                        // The content is staged in list, handed to refreshList after lists is
                        // emptied, and then list is cleared so the next response does not add to
                        // old items.
                        list.addAll(content)
                        knowPictureAdapter.lists.clear()
                        knowPictureAdapter.refreshList(list)
                        knowPictureAdapter.notifyDataSetChanged()
                        list.clear()
                    }
                }
                knowPictureAdapter.closeRefresh()
            }

            override fun error(e: Throwable) {
                knowPictureAdapter.closeRefresh()
            }
        })
    }


    // Main-stack adapter; initRec hands its lists to the swipe callback, so the callback and
    // adapter work on the same list object.
    var knowPictureAdapter: KnowPictureAdapter=KnowPictureAdapter()


    // Needs an attached activity because of activity!!. The ItemTouchHelper is created before the
    // layout manager, which takes it, and is attached to the recycler last.
    private fun initRec() {
        val callback1 = SwipeCardCallBack(activity as BaseActivity,know_recycler, knowPictureAdapter.lists,knowPictureAdapter)
        val itemTouchHelper1 = ItemTouchHelper(callback1)
        val linearLayoutManager1 = SwipeCardLayoutManager(activity!!,know_recycler,itemTouchHelper1)
        know_recycler.layoutManager = linearLayoutManager1
        know_recycler.setAdapter(knowPictureAdapter)
        knowPictureAdapter.activity = activity as BaseActivity
        itemTouchHelper1.attachToRecyclerView(know_recycler)
    }

    // Each tap builds a new dialog and a new adapter, replacing showKnowPictureAdapter. The local
    // list is only the staging list for getDataMain.
    fun showReturn() {
        val inflate = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView = inflate.inflate(R.layout.frame_show_picture, null, false)

        val dialog = Dialog(activity!!, R.style.MyDialog)
        dialog.setContentView(contentView)
        val list = mutableListOf<KnowLedgeCapsuleBean.DataBean.ContentBean>()
        showKnowPictureAdapter = KnowPictureAdapter()

        val callback = SwipeCardCallBack(activity as BaseActivity, contentView.show_picture, showKnowPictureAdapter.lists,showKnowPictureAdapter)
        val itemTouchHelper = ItemTouchHelper(callback)
        val linearLayoutManager = SwipeCardLayoutManager(activity!!,contentView.show_picture,itemTouchHelper)
        contentView.show_picture.layoutManager = linearLayoutManager
        // Adds 80 dp of card spacing converted to pixels; at density 3.0 this is 240 px.
        contentView.show_picture.addItemDecoration(
            BaseSpaceItemBDecoration(
                (80 * AndroidUtil.getDensity(activity)).toInt()
            )
        )
        showKnowPictureAdapter.activity = activity as BaseActivity
        // Each button's background matches its state: a clickable button gets button_style3 and an
        // unclickable one gets button_style33. Scrolling is off whenever next cannot be clicked.
        callback.mListener = object : OnSwipeListener<KnowLedgeCapsuleBean.DataBean.ContentBean> {
            override fun onSwiping(
                viewHolder: RecyclerView.ViewHolder,
                ratio: Float,
                direction: Float,
                widthDimension: Int
            ) {
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                itemEntity: KnowLedgeCapsuleBean.DataBean.ContentBean,
                direction: Int
            ) {
            }

            // Back is disabled and next is enabled, with scrolling on.
            override fun onSwipedAll() {
                contentView.last.setBackgroundResource(R.drawable.button_style33)
                contentView.next.setBackgroundResource(R.drawable.button_style3)
                linearLayoutManager.setScrollEnabled(true)
                contentView.last.isClickable = false
                contentView.next.isClickable = true
            }

            // The reverse of onSwipedAll: back is enabled and next is disabled, with scrolling
            // off.
            override fun onSwipedClear() {

                contentView.last.setBackgroundResource(R.drawable.button_style3)
                contentView.next.setBackgroundResource(R.drawable.button_style33)
                contentView.next.isClickable = false
                contentView.last.isClickable = true
                linearLayoutManager.setScrollEnabled(false)
            }

            // Both buttons are enabled and scrolling is on.
            override fun onSwipedCourse() {
                contentView.next.setBackgroundResource(R.drawable.button_style3)
                contentView.last.setBackgroundResource(R.drawable.button_style3)
                contentView.next.isClickable = true
                contentView.last.isClickable = true
                linearLayoutManager.setScrollEnabled(true)
            }

            // Both buttons are disabled and scrolling is off; getDataMain triggers this when at
            // most one card arrives.
            override fun onStartSwipedClear() {
                contentView.next.setBackgroundResource(R.drawable.button_style33)
                contentView.last.setBackgroundResource(R.drawable.button_style33)
                contentView.next.isClickable = false
                contentView.last.isClickable = false
                linearLayoutManager.setScrollEnabled(false)
            }


        }

        itemTouchHelper.attachToRecyclerView(contentView.show_picture)
        contentView.show_picture.adapter = showKnowPictureAdapter
        showKnowPictureAdapter.activity = activity as BaseActivity
        getDataMain(showKnowPictureAdapter, contentView.show_picture, list, callback)
        // Next swipes the top card away through toRight, and back restores a card through
        // resetItemToRight.
        contentView.next.setOnClickListener { callback.toRight() }
        contentView.last.setOnClickListener { callback.resetItemToRight() }
        contentView.cancel.setOnClickListener { dialog.dismiss() }
        // Closing the dialog reloads the main stack, since swipes in the dialog may have changed
        // what it shows.
        dialog.setOnDismissListener{
            getData()
        }
        dialog.show()
        // The size is set after show() so the dialog window fills the screen in both directions.
        val window = dialog.window
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // Set to true when a dialog fetch returns a code other than 200 or fails.
    var isLast: Boolean = false
    var list = mutableListOf<KnowLedgeCapsuleBean.DataBean.ContentBean>()
    // Inside this method, knowPictureAdapter and list are the parameters, which hide the fields of
    // the same names. showReturn passes the dialog adapter and its local list. For example, a
    // response with one item calls onStartSwipedClear, which disables both buttons before the card
    // is shown.
    fun getDataMain(
        knowPictureAdapter: KnowPictureAdapter,
        recyclerView: RecyclerView,
        list: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean>,
        callback: SwipeCardCallBack
    ) {
        val pageReq = BasePageReqBean()
        ApiManagerHelper.getInstance().getKnowledgeCapsule(pageReq, object : HttpListener<KnowLedgeCapsuleBean> {

            override fun success(ob: KnowLedgeCapsuleBean) {
                if (ob.code == 200) {
                    ob.data?.apply {
                        list.addAll(content)
                        if (list.size <= 1) {
                            callback.mListener?.onStartSwipedClear()
                        }

                        knowPictureAdapter.refreshList(list)
                        knowPictureAdapter.notifyDataSetChanged()
                        // The layout animation is set after the data change so the cards are laid
                        // out with the slide-in from getAnimationSetFromLeft.
                        recyclerView.layoutAnimation =
                            LayoutAnimationController(
                                getAnimationSetFromLeft()
                            )
                        list.clear()
                    }
                } else {
                    isLast = true
                }
            }

        override fun error(e:Throwable) {
            isLast = true
        }
    })
}

    // Listens on the host activity for MainActivity.ACTION_SHARED. The receiver must be
    // unregistered from the same activity, which onDestroyView does.
    private fun registerBroadcast() {
        //创建注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction(MainActivity.ACTION_SHARED)
        activity?.registerReceiver(receiver, intentFilter)
    }

    // Empties the main adapter's list and removes the receiver registered in onActivityCreated.
    override fun onDestroyView() {
        super.onDestroyView()
        knowPictureAdapter.lists.clear()
        activity?.unregisterReceiver(receiver)
    }

    // Acts only when the "tag" extra equals KNOWLEDGE_CAPSULE's string form. The id!! calls throw
    // if the "id" extra is missing.
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //当接收到广播后，改变数据  并且刷新页面
            if (intent.action.equals(MainActivity.ACTION_SHARED)) {
                val tag = intent.getStringExtra("tag")
                val id = intent.getStringExtra("id")
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()) {
                    // the dialog adapter only exists once the dialog has been opened
                    if (::showKnowPictureAdapter.isInitialized) {
                        showKnowPictureAdapter.updataShared(id!!)
                    }
                    // The main adapter is always updated, whether or not the dialog has ever been
                    // opened.
                    knowPictureAdapter.updataShared(id!!)
                }
            }
        }
    }

}
