/*
 * Shows one dynamic item in detail: an HTML body in a WebView, a paged comment list, and a pop-up
 * dialog that lists and adds replies to one comment. initState reads the intent extras, creates
 * the view model and hands it this activity, then wires the list and the listeners. onResume asks
 * the view model to load the item by detailId, and the public updata and close methods put the
 * results into the binding and the two adapters. Like and collect toggles first send a change
 * request, then ask the server again for the state, and only then pick the icon. Like and comment
 * count changes are broadcast so another screen can update its copy. Each write action is skipped
 * when AndroidClickCheckUtil reports a fast repeat click, and when app.loginStatus is false the
 * user is sent to log in instead.
 */
package com.app.lingouu.function.main.find

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.SampleApplication.Companion.app
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.AddDynamicCommentReplyReqBean
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.DynamicCommentBean
import com.app.lingouu.data.DynamicCommentReplyBean
import com.app.lingouu.data.DynamicDetailBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ActivityDetailsOfConsultationShowBinding
import com.app.lingouu.databinding.PupwindowDynamicReplyBinding
import com.app.lingouu.databindingbean.DynamicCommentItembean
import com.app.lingouu.databindingbean.DynamicCommentReplyItembean
import com.app.lingouu.function.main.find.adapter.ConsultaionCommentReplyAdapter
import com.app.lingouu.function.main.find.adapter.ConsultationCommentAdapter
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.DataUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PopDialog
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.MyLayoutManager
import com.app.lingouu.widget.SwipScrollView
import com.wx.goodview.GoodView

class ConsultationDetailActivity : BaseActivity(), SwipScrollView.OnScrollListener, BaseFooterAdapter.ItemOnclickSelectListener {


    /**
     * Reply adapter of the dialog that is open now; it is assigned only in showReturn, so
     * updataCommentReplyInfor and closeReplyRefresh need a dialog to have been opened first.
     */
    private  lateinit var adapterReply: ConsultaionCommentReplyAdapter
    /**
     * Swaps between the in-page tabs and the pinned title_tab. The threshold is the height of
     * top_body plus 10 dp, so with top_body 600 px and density 3 the pinned tab appears from
     * scrollY 630. Nested scrolling on the comment list is turned on only past that point, so the
     * outer scroll view moves first and the list takes over once the header has scrolled away.
     */
    override fun onScroll(scrollY: Int) {
        if (scrollY >= findViewById<ConstraintLayout>(R.id.top_body).height + AndroidUtil.getDensity(this) * 10) {
            findViewById<LinearLayout>(R.id.title_tab).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.consultation_detail_recycler).isNestedScrollingEnabled = true
        } else {
            findViewById<LinearLayout>(R.id.title_tab).visibility = View.GONE
            findViewById<RecyclerView>(R.id.consultation_detail_recycler).isNestedScrollingEnabled = false
        }
    }

    override fun getId(): Int {
        return R.layout.activity_details_of_consultation_show
    }

    /**
     * Created in initState before initRec and initListener run, because their listeners call into
     * it.
     */
    private lateinit var viewModel: ConsultationDetailViewModel
    private lateinit var dataBinding: ActivityDetailsOfConsultationShowBinding
    /**
     * Set from the "id" extra only when it is non-empty; onResume, the listeners and the share
     * path all read it, so the activity must be started with that extra.
     */
    private lateinit var detailId: String
    /**
     * Stays empty unless a non-empty "shareUrl" extra was passed.
     */
    private var shareUrl: String = ""
    /**
     * Display time taken from the intent; updataInfor writes it into the loaded bean, replacing
     * whatever the server sent.
     */
    private var time: String = ""

    /**
     * Extras are copied only when non-empty, so time and shareUrl keep their empty defaults
     * otherwise. dataBinding and viewModel are assigned before initRec and initListener, since
     * both of them read these fields.
     */
    override fun initState(savedInstanceState: Bundle?, mViewDataBinding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = getString(R.string.consultation_detail)
        findViewById<ImageView>(R.id.right_image1).visibility = View.GONE
        findViewById<EditText>(R.id.et_reply).hint = "写我的评论"
        if (!TextUtils.isEmpty(intent?.getStringExtra("id"))) {
            detailId = intent.getStringExtra("id")!!
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("time"))) {
            time = intent.getStringExtra("time")!!
        }
        if (!TextUtils.isEmpty(intent?.getStringExtra("shareUrl"))) {
            shareUrl = intent.getStringExtra("shareUrl")!!
        }
        viewModel = ViewModelProviders.of(this).get(ConsultationDetailViewModel::class.java)
        dataBinding = mViewDataBinding as ActivityDetailsOfConsultationShowBinding
        viewModel.activity = this
        initRec()
        initListener()
    }

    /**
     * Reloads the item on every resume, not only on the first start, so the screen is fetched
     * again after the user comes back from login or another page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getData(detailId)
    }

    private fun initListener() {


        // Tapping the input box does nothing but send a logged-out user to login.
        findViewById<EditText>(R.id.et_reply).setOnClickListener {
            if (!app.loginStatus) {
                goLogin()
            }
        }

        // Focus is dropped after redirecting to login, so a logged-out user cannot start typing.
        findViewById<EditText>(R.id.et_reply).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!app.loginStatus) {
                    goLogin()
                    v?.clearFocus()
                }
            }
        }

        // Only the IME send action is handled. The listener always returns false, so the keyboard
        // still does its own default handling after the comment is sent.
        findViewById<EditText>(R.id.et_reply).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    if (!AndroidClickCheckUtil.isFastClick()) {
                        if (!app.loginStatus) {
                            goLogin()
                            return@setOnEditorActionListener false
                        }
                        val comment = v.text?.toString()
                        comment?.let { addComment(it, detailId) }
                    }
                }
            }
            false
        }

        findViewById<ImageView>(R.id.right_image2).setOnClickListener {
            // Title and intro are force-unwrapped from the bound bean, so sharing needs
            // updataInfor to have bound a bean that holds both.
            ShareFUtil.shareByThird(this, IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString(), detailId, dataBinding?.bean?.data?.title!!, dataBinding?.bean?.data?.intro!!, shareUrl, "/dynamicsDetail/" + detailId)
        }

        findViewById<LinearLayout>(R.id.consultation_detail_zan).setOnClickListener {
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            if (!app.loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            // The two labels are the texts GoodView shows when the item becomes liked and when the
            // like is removed.
            changeUpVoteStatus(detailId, findViewById<ImageView>(R.id.iv_zan), "点赞", "取消点赞")
        }

        findViewById<LinearLayout>(R.id.consultation_detail_follow).setOnClickListener {
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            if (!app.loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            changeReservationStatus(findViewById<ImageView>(R.id.iv_follow))
        }

        // Sets the initial like and collect icons from the server; if either request fails, the
        // icon keeps its layout default.
        checkIsUpvoteStatus(findViewById<ImageView>(R.id.iv_zan), detailId)
        checkIsCollection(findViewById<ImageView>(R.id.iv_follow), detailId)

    }

    /**
     * The comment list is sized to the full window height and starts with nested scrolling off, so
     * onScroll alone decides when the list scrolls itself.
     */
    private fun initRec() {
        layoutManager = MyLayoutManager(this)
        findViewById<RecyclerView>(R.id.consultation_detail_recycler).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.consultation_detail_recycler).layoutParams.height =
                AndroidUtil.getWindowHeight(this)

        // Stable ids are set before the adapter is attached to the RecyclerView, as RecyclerView
        // requires.
        adapter.setHasStableIds(true)
        adapter.setActivity(this)
        findViewById<RecyclerView>(R.id.consultation_detail_recycler).adapter = adapter
        findViewById<RecyclerView>(R.id.consultation_detail_recycler).isNestedScrollingEnabled = false


        // Called by the footer adapter when the user reaches the end of the list; the view model
        // fetches the next page for detailId.
        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener { //上拉加载更多
            override fun refresh() {
                viewModel.refresh(detailId)
            }
        })

        adapter.setItemSelectedListener(this)

        val viewab = findViewById<RelativeLayout>(R.id.lLayoutParent)

        // Runs onScroll again after every layout pass, so the tab state matches the current scroll
        // offset after content such as the WebView changes the header height, even without a
        // scroll event.
        viewab.viewTreeObserver.addOnGlobalLayoutListener {
            onScroll(findViewById<SwipScrollView>(R.id.scrollview).scrollY)
        }

        findViewById<SwipScrollView>(R.id.scrollview).setOnScrollListener(this)
    }

    /**
     * Main comment list adapter; its mdatas entries are indexed by onClick and addCommentReply.
     */
    private var adapter: ConsultationCommentAdapter = ConsultationCommentAdapter()
    private lateinit var layoutManager: MyLayoutManager

    /**
     * Binds the loaded item. The intent time is written into ob.data before binding so the view
     * shows it. The HTML in intro is loaded with a null base URL, and both comment tab labels are
     * set from replyNum.
     */
    fun updataInfor(ob: DynamicDetailBean) {
        ob.data.time = time
        dataBinding.bean = ob
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, ob.data.intro, "text/html", "utf-8", null)


        System.out.println("dev webView" + findViewById<WebView>(R.id.webView).url)
        findViewById<TextView>(R.id.tl_tab).text = "评论 " + ob.data.replyNum
        findViewById<TextView>(R.id.tl_tab2).text = "评论 " + ob.data.replyNum
    }

    /**
     * Content is force-unwrapped. isRefresh is passed through to the adapter to tell a first page
     * from a further page.
     */
    fun updataCommentInfor(ob: DynamicCommentBean, isRefresh: Boolean) {
        adapter.refreshList(ob.data!!.content!!, isRefresh)
    }

    /**
     * Feeds one page of replies into the adapter of the dialog that is open now.
     */
    fun updataCommentReplyInfor(ob: DynamicCommentReplyBean) {
        adapterReply.refreshList(ob.data!!.content!!)
    }

    fun closeRefresh() {
        adapter.closeRefresh()
    }


    fun closeReplyRefresh() {
        adapterReply.closeRefresh()
    }


    /**
     * Opens the reply dialog for the clicked comment.
     * @param index 索引
     */
    override fun onClick(index: Int) {
        // index must be a valid position in adapter.mdatas; the item there supplies both the
        // comment id and the bean shown in the dialog.
        showReturn(adapter.mdatas[index].id, adapter.mdatas[index], index)
    }


    /**
     * Builds a new reply dialog for one comment. The view model reply paging is reset and a fresh
     * adapter is created on each call, so replies from an earlier dialog never mix in. position is
     * the comment bean bound to the dialog, and index is its slot in the main adapter.
     */
    fun showReturn(commentId: String?, position: DynamicCommentItembean, index: Int) {
        viewModel.initRefreshReply()
        adapterReply = ConsultaionCommentReplyAdapter()
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pupwindow_dynamic_reply, null, false)

        val dataBind: PupwindowDynamicReplyBinding? = DataBindingUtil.bind(view)
        dataBind?.setBean(position)
        // The view is also set as content here, and the dialog cannot be closed by an outside
        // touch; only the close button dismisses it.
        val dialog = PopDialog(this, view, true, true)
        dialog?.setContentView(view)
        dialog?.setCanceledOnTouchOutside(false)

        val mLayoutManager2 = LinearLayoutManager(this)
        view.findViewById<RecyclerView>(R.id.pop_recycler).layoutManager = mLayoutManager2
        view.findViewById<RecyclerView>(R.id.pop_recycler).adapter = adapterReply
        adapterReply.setActivity(this)
        // Reply count text is built from the comment count, e.g. commentNum 3 gives "3" followed
        // by the reply suffix.
        position.replyIntroduce2 = position.commentNum.toString() + "条回复"
        view.findViewById<ImageView>(R.id.close_question_pop).setOnClickListener {
            dialog?.dismiss()
        }
        dataBind?.etReplyComment?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (!app.loginStatus) {
                    goLogin()
                    v?.clearFocus()
                }
            }
        }

        // 绑定点赞事件
        dataBind?.include5?.llQaAssis?.setOnClickListener {
            if (!AndroidClickCheckUtil.isFastClick()) {
                if (!app.loginStatus) {
                    goLogin()
                    return@setOnClickListener
                }
                // Uses the bean-updating overload, so the like count shown in the dialog changes
                // along with the icon.
                changeUpVoteStatus(commentId!!, dataBind.include5.qaAssis, position, "+1", "-1")
            }

        }
        dataBind?.let {
            checkIsUpvoteStatusSmall(dataBind.include5.qaAssis, commentId!!)
        }
        // Loads further reply pages for this comment when the user reaches the end of the dialog
        // list.
        adapterReply?.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener { //上拉加载更多
            override fun refresh() {
                viewModel.refreshReply(commentId!!)
            }
        })
        dialog?.show()
        // Sends the reply through addCommentReply with the bean and index, so the dialog text and
        // the main list count can both be updated.
        view.findViewById<TextView>(R.id.send_message).setOnClickListener {
            if (!AndroidClickCheckUtil.isFastClick()) {
                if (!app.loginStatus) {
                    goLogin()
                    return@setOnClickListener
                }
                val comment = view.findViewById<EditText>(R.id.et_reply_comment).text?.toString()
                comment?.let {
                    addCommentReply(it, commentId!!, dataBind, index, position)
                }
            }

        }

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val layoutParams: WindowManager.LayoutParams? = dialog.window?.attributes
        // Dialog height is fixed at 617 dp converted to pixels, e.g. 1851 px at density 3. The
        // attributes are read, changed and written back after show.
        layoutParams?.height = (617 * AndroidUtil.getDensity(this)).toInt()
        dialog?.window?.attributes = layoutParams
    }

    /**
     * Same check as checkIsUpvoteStatus, but with the smaller comment-style icon for the not-liked
     * state.
     */
    fun checkIsUpvoteStatusSmall(showView: View, id: String) {
        ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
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

    /**
     * Toggles the like on a comment inside the reply dialog. After a 200 reply it waits 500 ms on
     * the main thread, then asks for the new state. When the state is liked it shows content and
     * adds one to bean.likeNum, otherwise it shows content2 and subtracts one, so likeNum 5
     * becomes 6 or 4. Failed requests and non-200 codes change nothing.
     */
    fun changeUpVoteStatus(id: String, showView: View, bean: DynamicCommentItembean, content: String, content2: String) {
        var reqBean = IsItCollectionReqBean()
        reqBean.targetId = id
        reqBean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()
        ApiManagerHelper.instance.changeUpvote(reqBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob?.code == 200) {
                    val handler = Handler()
                    handler.postDelayed({
                        ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                            override fun success(ob: BaseRes3Bean) {
                                if (ob.isData) {
                                    val goodView = GoodView(showView.context)
                                    goodView.setText(content)
                                    goodView.show(showView)
                                    bean.likeNum = bean.likeNum + 1
                                } else {
                                    val goodView = GoodView(showView.context)
                                    goodView.setText(content2)
                                    goodView.show(showView)
                                    bean.likeNum = bean.likeNum - 1
                                }

                                if (ob.isData) {
                                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                                } else {
                                    showView.setBackgroundResource(R.mipmap.assist)
                                }
                            }

                            override fun error(e: Throwable) {
                            }

                        })
                    }, 500)
                }
            }

            override fun error(e: Throwable) {
            }

        })
    }

    /**
     * Broadcasts a change of this item with action MainActivity.ACTION_SHARED. For "like", num is
     * a delta of +1 or -1. For "reply", num is the new total, e.g. replyNum going from 4 to 5
     * sends 5.
     */
    fun sendUpdateOrder(typeString: String, num: Int) {
        val intent = Intent()
        intent.putExtra("tag", typeString)
        intent.putExtra("id", detailId)
        intent.putExtra("num", num)
        intent.action = MainActivity.ACTION_SHARED
        SampleApplication.app.sendBroadcast(intent)
    }

    /**
     * Sets the main like icon from the server state; on error the icon is left as it is.
     */
    fun checkIsUpvoteStatus(showView: View, id: String) {
        ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.ok1)
                }
            }

            override fun error(e: Throwable) {
            }

        })
    }

    /**
     * Sets the collect icon from the isItFabulous state of the item.
     */
    fun checkIsCollection(showView: View, id: String) {
        ApiManagerHelper.instance.isItFabulous(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    showView.setBackgroundResource(R.mipmap.already_collection)
                } else {
                    showView.setBackgroundResource(R.mipmap.heart1)
                }
            }

            override fun error(e: Throwable) {
            }

        })
    }


    /**
     * Toggles the like on the item itself. After a 200 reply it asks for the state at once, with
     * no delay. The icon, the GoodView text and the broadcast delta (+1 or -1) all follow the
     * state the server reports, not the state before the click.
     */
    fun changeUpVoteStatus(id: String, showView: View, content: String, content2: String) {
        var reqBean = IsItCollectionReqBean()
        reqBean.targetId = id
        reqBean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()
        ApiManagerHelper.instance.changeUpvote(reqBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob?.code == 200) {
                    ApiManagerHelper.instance.getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData) {
                                val goodView = GoodView(showView.context)
                                goodView.setText(content)
                                goodView.show(showView)
                                showView.setBackgroundResource(R.mipmap.already_thumb_up)
                                sendUpdateOrder("like", 1)
                            } else {
                                val goodView = GoodView(showView.context)
                                goodView.setText(content2)
                                goodView.show(showView)
                                sendUpdateOrder("like", -1)

                                showView.setBackgroundResource(R.mipmap.ok1)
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
     * Sends the collect toggle through cancelFabulous for detailId. On a 200 reply it asks
     * isItFabulous again and sets the icon from that answer, so the icon always shows the server
     * state.
     */
    fun changeReservationStatus(showView: View) {
        var reqBean = IsItCollectionReqBean()
        reqBean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.DYNAMIC.toString()
        reqBean.targetId = detailId
        ApiManagerHelper.instance.cancelFabulous(reqBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob?.code == 200) {
                    ApiManagerHelper.instance.isItFabulous(detailId, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData) {
                                showView.setBackgroundResource(R.mipmap.already_collection)
                            } else {
                                showView.setBackgroundResource(R.mipmap.heart1)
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
     * Sends a reply to commentId. On a 200 reply it adds a local item to the dialog list instead
     * of reloading it, clears the input and scrolls to the top. It then updates the dialog count
     * and the main list entry at index; other codes and errors show the send_fail toast.
     */
    fun addCommentReply(comment: String, commentId: String, dataBind: PupwindowDynamicReplyBinding?, index: Int, position: DynamicCommentItembean) {
        val bean = AddDynamicCommentReplyReqBean()
        bean.content = comment
        bean.id = commentId
        ApiManagerHelper.instance.replyDynamicComment(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob?.code == 200) {
                    val itembean = DynamicCommentReplyItembean()
                    // The avatar is set only when the user info has one; the nickname falls back
                    // to a fixed anonymous label when it is null.
                    val avatar = app.userInfor?.data?.avatar
                    if (avatar != null) {
                        itembean.avatar = avatar
                    }
                    itembean.content = comment
                    itembean.nickname = if (app.userInfor?.data?.nickname != null) app.userInfor?.data?.nickname else "匿名"
                    itembean.createTime = DataUtil.getCurrentTime(System.currentTimeMillis())
                    adapterReply.addReply(itembean)
                    dataBind?.etReplyComment?.setText("")
                    dataBind?.popRecycler?.smoothScrollToPosition(0)

                    // Computed before commentNum is incremented below. When position is the same
                    // object as adapter.mdatas[index], as it is when opened through onClick,
                    // commentNum 3 shows 4 here and then becomes 4, instead of jumping to 5.
                    position.replyIntroduce2 = (position.commentNum + 1).toString() + "条回复"

                    val temp = adapter.mdatas[index]
                    temp.commentNum = temp.commentNum + 1
                    // Hands the updated bean and comment id to the main adapter so that row can
                    // refresh its reply preview.
                    adapter.getCommentReply(commentId, temp)
                } else {
                    MToast.show(this@ConsultationDetailActivity, getString(R.string.send_fail))
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@ConsultationDetailActivity, getString(R.string.send_fail))
            }

        })
    }

    /**
     * Posts a top-level comment. On a 200 reply it resets the comment type counter, reloads the
     * comments, clears the input, adds one to replyNum, updates both tab labels and broadcasts the
     * new total. Other codes and errors show the send_fail toast.
     */
    fun addComment(comment: String, id: String) {
        val bean = BaseCommentHandleBean()
        bean.content = comment
        bean.id = id
        ApiManagerHelper.instance.addDynamicComment(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob?.code == 200) {
                    viewModel.commnetTypeNum = 0
                    viewModel.getComment(id)
                    findViewById<EditText>(R.id.et_reply).setText("")
                    dataBinding?.bean?.data?.replyNum = dataBinding?.bean?.data?.replyNum?.plus(1)!!
                    findViewById<TextView>(R.id.tl_tab).text = "评论 " + dataBinding?.bean?.data?.replyNum
                    findViewById<TextView>(R.id.tl_tab2).text = "评论 " + dataBinding?.bean?.data?.replyNum
                    sendUpdateOrder("reply", dataBinding?.bean?.data?.replyNum!!)

                } else {
                    MToast.show(this@ConsultationDetailActivity, getString(R.string.send_fail))
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@ConsultationDetailActivity, getString(R.string.send_fail))
            }

        })
    }
}
