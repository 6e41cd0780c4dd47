/*
 * Shows the user's collected knowledge capsules as a stack of swipeable cards, plus a full-screen
 * dialog with a second card stack driven by next/previous buttons. Both stacks call
 * getMyReservationKnowledgeCapsule in pages of 20, and each successful response requests the next
 * page until the server reports the last one, so the adapter is refreshed once with every item.
 * The main stack keeps its page counter in num and its items in list. The dialog uses numMain, a
 * fresh list and a fresh second adapter each time it opens. Closing the dialog resets num and
 * reloads the main stack, and a receiver registered in initState forwards share broadcasts to both
 * adapters.
 */
package com.app.lingouu.function.main.mine.mine_activity.collection

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LayoutAnimationController
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BasePageReqBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.KnowLedgeCapsuleBean
import com.app.lingouu.function.main.find.KnowledgeCapsuleFragment
import com.app.lingouu.function.main.find.adapter.KnowPictureAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration
import com.app.lingouu.widget.OnSwipeListener
import com.app.lingouu.widget.SwipeCardCallBack
import com.app.lingouu.widget.SwipeCardLayoutManager

/**
 * 我收藏的知识胶囊
 */
class MyCollectiveKnowledgeCapsuleActivity : BaseActivity() {

    var isLast = false // 加载失败时置为 true
    /**
     * Zero-based page index for the main stack, advanced by getData after each non-final page and
     * reset to 0 only when the dialog is dismissed.
     */
    var num = 0
    /**
     * Zero-based page index for the dialog stack, reset to 0 in showReturn before its first
     * request.
     */
    var numMain = 0
    var knowPictureAdapter: KnowPictureAdapter = KnowPictureAdapter()
    /**
     * Replaced with a new instance on every showReturn, so the share receiver always updates the
     * adapter of the most recently opened dialog.
     */
    var knowPictureAdapter2: KnowPictureAdapter = KnowPictureAdapter()
    /**
     * Accumulates every page of the main stack before it is handed to knowPictureAdapter in a
     * single refreshList call.
     */
    var list: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean> = ArrayList()


    override fun getId(): Int = R.layout.activity_my_collective_knowledgecapsule

    override fun initState(savedInstanceState: Bundle?, mBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "我收藏的知识胶囊"

        // The receiver property is initialized during construction, so it is already non-null when
        // registration happens here, before onDestroy unregisters it.
        registerBroadcast()
        initRec()
        findViewById<ImageView>(R.id.show_picture).setOnClickListener { showReturn() }
    }

    /**
     * @describe 初始化卡片列表并加载数据
     */
    private fun initRec() {
        // The swipe callback receives both the adapter's lists and the adapter itself, and the
        // layout manager needs the same ItemTouchHelper so that swiping and card layout stay tied
        // to one RecyclerView.
        val callback: ItemTouchHelper.Callback =
            SwipeCardCallBack(
                this,
                findViewById<View>(R.id.knowledge_recyclerView) as RecyclerView,
                knowPictureAdapter.lists,
                knowPictureAdapter
            )
        val helper = ItemTouchHelper(callback)
        val layoutManager =
            SwipeCardLayoutManager(
                this,
                findViewById<View>(R.id.knowledge_recyclerView) as RecyclerView,
                helper
            )
        findViewById<RecyclerView>(R.id.knowledge_recyclerView).run {
            setLayoutManager(layoutManager)
            setAdapter(knowPictureAdapter)
        }

        // 适配器关联当前 Activity
        knowPictureAdapter.setActivity(this)
        // The helper is attached only after the layout manager and adapter are set, and the first
        // page is requested only after that, when num is still 0.
        helper.attachToRecyclerView(findViewById<View>(R.id.knowledge_recyclerView) as RecyclerView)
        getData()
    }

    /**
     * Recursive pager: with num = 0 and a page 0 that is not last, num becomes 1 and page 1 is
     * requested; if page 1 is last, the adapter is refreshed with up to 40 items.
     */
    fun getData() {

        var bean = BasePageReqBean()

        bean.pageSize = 20
        bean.pageNum = num
        ApiManagerHelper.getInstance().getMyReservationKnowledgeCapsule(bean,
            object : HttpListener<KnowLedgeCapsuleBean> {
                override fun success(ob: KnowLedgeCapsuleBean) {
                    if (ob.code == 200) {
                        val data = ob.data
                        if (data != null) {
                            // 逐页累加，首页时清空旧数据
                            if (num == 0) {
                                list.clear()
                            }
                            list.addAll(data.content)
                            // On the last page the adapter is refreshed and the method returns at
                            // once, so closeRefresh below is skipped on this path.
                            if (data.isLast) {
                                knowPictureAdapter.refreshList(list)
                                knowPictureAdapter.notifyDataSetChanged()
                                return
                            }
                            // Advances the page counter before the next request so that request
                            // asks for the following page.
                            num++
                            getData()
                        }
                    } else {
                        // A non-200 code stops paging without touching list, so the adapter keeps
                        // whatever it showed before.
                        isLast = true
                    }
                    knowPictureAdapter.closeRefresh()
                }

                override fun error(e: Throwable) {
                    knowPictureAdapter.closeRefresh()
                }
            })
    }

    /**
     * @describe 弹出卡片弹框方法
     */
    fun showReturn() {
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(
            R.layout.frame_show_picture,
            null,
            false
        )
        // 创建弹框
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.setContentView(view)

        // A new empty list on each opening, so a dialog never shows items left over from an
        // earlier one.
        val mList: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean> =
            ArrayList()
        knowPictureAdapter2 = KnowPictureAdapter()
        val callback = SwipeCardCallBack(
            this,
            view.findViewById(R.id.show_picture) as RecyclerView,
            knowPictureAdapter2.lists,
            knowPictureAdapter2
        )
        val helper = ItemTouchHelper(callback)
        val layoutManager = SwipeCardLayoutManager(this,
            view.findViewById(R.id.show_picture) as RecyclerView,
            helper
        )
        view.findViewById<RecyclerView>(R.id.show_picture)
            .setLayoutManager(layoutManager)
        // Spacing between cards is 80 dp converted to pixels; at density 3.0 this gives 240 px.
        view.findViewById<RecyclerView>(R.id.show_picture)
            .addItemDecoration(
                BaseSpaceItemBDecoration(
                    (80 * AndroidUtil.getDensity(this)).toInt()
                )
            )

        // 适配器关联当前 Activity
        knowPictureAdapter2.setActivity(this)
        // In every branch below, button_style3 is paired with a clickable button and
        // button_style33 with a non-clickable one, and card scrolling is enabled only when next is
        // clickable.
        callback.mListener = (object : OnSwipeListener<KnowLedgeCapsuleBean.DataBean.ContentBean> {
            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                data: KnowLedgeCapsuleBean.DataBean.ContentBean,
                pos: Int
            ) {
            }

            // Only the previous button stays active, and scrolling is disabled.
            override fun onSwipedClear() {
                view.findViewById<Button>(R.id.last)
                    .setBackgroundResource(R.drawable.button_style3)
                view.findViewById<Button>(R.id.next)
                    .setBackgroundResource(R.drawable.button_style33)
                view.findViewById<Button>(R.id.next).setClickable(false)
                view.findViewById<Button>(R.id.last).setClickable(true)
                layoutManager.setScrollEnabled(false)
            }

            // Only the next button stays active, and scrolling is re-enabled.
            override fun onSwipedAll() {
                view.findViewById<Button>(R.id.last)
                    .setBackgroundResource(R.drawable.button_style33)
                view.findViewById<Button>(R.id.next)
                    .setBackgroundResource(R.drawable.button_style3)
                layoutManager.setScrollEnabled(true)
                view.findViewById<Button>(R.id.last).setClickable(false)
                view.findViewById<Button>(R.id.next).setClickable(true)
            }

            // Both buttons and scrolling are disabled; getDataMain also triggers this state when
            // the loaded list holds at most one card.
            override fun onStartSwipedClear() {
                view.findViewById<Button>(R.id.next)
                    .setBackgroundResource(R.drawable.button_style33)
                view.findViewById<Button>(R.id.last)
                    .setBackgroundResource(R.drawable.button_style33)
                view.findViewById<Button>(R.id.next).setClickable(false)
                view.findViewById<Button>(R.id.last).setClickable(false)
                layoutManager.setScrollEnabled(false)
            }

            // Both buttons and scrolling are enabled.
            override fun onSwipedCourse() {
                view.findViewById<Button>(R.id.next)
                    .setBackgroundResource(R.drawable.button_style3)
                view.findViewById<Button>(R.id.last)
                    .setBackgroundResource(R.drawable.button_style3)
                view.findViewById<Button>(R.id.next).setClickable(true)
                view.findViewById<Button>(R.id.last).setClickable(true)
                layoutManager.setScrollEnabled(true)
            }

            override fun onSwiping(
                viewHolder: RecyclerView.ViewHolder,
                ratio: Float,
                direction: Float,
                pos: Int
            ) {
            }
        })
        view.findViewById<RecyclerView>(R.id.show_picture)
            .setAdapter(knowPictureAdapter2)
        // 适配器关联当前 Activity
        knowPictureAdapter2.setActivity(this)
        helper.attachToRecyclerView(view.findViewById(R.id.show_picture) as RecyclerView)
        // Restarts dialog paging from page 0, because numMain still holds the last page of any
        // earlier dialog.
        numMain = 0
        getDataMain(
            knowPictureAdapter2,
            view.findViewById(R.id.show_picture) as RecyclerView,
            mList,
            callback
        )
        //左键
        (view.findViewById<View>(R.id.next) as Button).setOnClickListener { v: View? ->
            callback.toRight()
        }
        //右键
        (view.findViewById<View>(R.id.last) as Button).setOnClickListener { v: View? ->
            callback.resetItemToRight()
        }
        (view.findViewById<View>(R.id.cancel) as ImageView).setOnClickListener { v: View? ->
            dialog.dismiss()
        }
        // Dismissal resets the main stack to page 0, so getData clears list and reloads every
        // page.
        dialog.setOnDismissListener {
            num = 0
            getData()
        }
        dialog.show()
        // The window is resized to full screen after show(), and the null check guards the
        // non-null assertion.
        if (dialog.window != null) {
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Pages the same endpoint into the list it is given, recursing with numMain + 1 until a page
     * reports isLast. Only then does it refresh the adapter and set a from-left layout animation
     * on the RecyclerView.
     */
    fun getDataMain(
        knowPictureAdapter: KnowPictureAdapter,
        recyclerView: RecyclerView,
        list: MutableList<KnowLedgeCapsuleBean.DataBean.ContentBean>,
        callback: SwipeCardCallBack
    ) {


        var bean = BasePageReqBean()

        bean.pageSize = 20
        bean.pageNum = numMain
        ApiManagerHelper.getInstance().getMyReservationKnowledgeCapsule(bean,
            object : HttpListener<KnowLedgeCapsuleBean> {
                override fun success(ob: KnowLedgeCapsuleBean) {
                    if (ob.code == 200) {
                        list.addAll(ob.data.content)
                        // Checked after each page: if the first page returns a single item, both
                        // buttons are disabled through onStartSwipedClear. Once two or more items
                        // have accumulated, this branch no longer runs.
                        if (list.size <= 1) {
                            callback?.mListener?.onStartSwipedClear()
                        }
                        if (ob.data.isLast) {
                            knowPictureAdapter.refreshList(list)
                            knowPictureAdapter.notifyDataSetChanged()
                            val controller = LayoutAnimationController(
                                KnowledgeCapsuleFragment.getAnimationSetFromLeft()
                            )
                            recyclerView.layoutAnimation = controller
                        } else {
                            // 逐页请求直到最后一页
                            numMain++
                            getDataMain(knowPictureAdapter, recyclerView, list, callback)
                        }
                    } else {
                        // isLast is set on a non-200 code or a request error, and paging stops
                        // with the adapter unchanged.
                        isLast = true
                    }
                }

                override fun error(e: Throwable) {
                    isLast = true
                }
            })

    }

    private fun registerBroadcast(){
        val filter = IntentFilter()
        filter.addAction(MainActivity.ACTION_SHARED)
        registerReceiver(receiver,filter)
    }

    // 收到分享广播后同步更新两个适配器
    private val receiver: BroadcastReceiver = object : BroadcastReceiver(){
        // Only share broadcasts whose tag equals the string form of the KNOWLEDGE_CAPSULE type are
        // passed on, and the same id is applied to both card stacks.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == MainActivity.ACTION_SHARED){
                val tag:String? = intent.getStringExtra("tag")
                val id: String? = intent.getStringExtra("id")
                if (tag == IsItCollectionReqBean.COLLECTIONTYPE.KNOWLEDGE_CAPSULE.toString()){
                    knowPictureAdapter.updataShared(id!!)
                    knowPictureAdapter2.updataShared(id!!)
                }
            }
        }
    }

    /**
     * Unregistering balances the registration made in initState.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
