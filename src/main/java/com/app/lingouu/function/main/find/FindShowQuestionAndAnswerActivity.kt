/*
 * Shows one question in detail: its text, a grid of images, a tabbed answer list, and a pop-up
 * dialog holding the replies to one chosen answer. initState registers the broadcast receiver,
 * sets up the image grid and input listeners, and asks the view model for the question.
 * updataInfor then stores the detail in bean and builds the tabs, the answer list and the images.
 * The view model's paging results come back through the updata*, closeRefresh and
 * closeCommentRefresh methods. Like, collect, answer and reply actions call ApiManagerHelper, then
 * read the state back or reload the list, and some send an ACTION_SHARED broadcast that the
 * receiver here also hears.
 */
package com.app.lingouu.function.main.find

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.base.BaseAdapter
import com.app.lingouu.base.BaseFooterAdapter
import com.app.lingouu.data.AcceptAnswerReqBean
import com.app.lingouu.data.BaseCommentHandleBean
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.QuestionAnswerCommentListResBean
import com.app.lingouu.data.QuestionAnswerListResBean
import com.app.lingouu.data.QuestionDetailBean
import com.app.lingouu.databinding.ActivityFindShowBinding
import com.app.lingouu.databinding.DialogBinding
import com.app.lingouu.databinding.PupwindowAnswerDetailBinding
import com.app.lingouu.databindingbean.ImageBean
import com.app.lingouu.databindingbean.QuestionAnswerItemBean
import com.app.lingouu.function.main.find.adapter.FindShowQuestionAnswerAdatper
import com.app.lingouu.function.main.find.adapter.FindShowQuestionAnswerCommentAdapter
import com.app.lingouu.function.main.find.adapter.ShowImageAdapter
import com.app.lingouu.function.main.homepage.live_broadcast.TestImageLoader
import com.app.lingouu.function.main.homepage.live_broadcast.UserViewInfo
import com.app.lingouu.function.main.main.MainActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.MToast
import com.app.lingouu.util.PopDialog
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.util.StateBarUtil
import com.app.lingouu.widget.BaseSpaceItemAllDecoration
import com.app.lingouu.widget.MyGridLayoutManager
import com.app.lingouu.widget.MyLayoutManager
import com.app.lingouu.widget.SwipScrollView
import com.google.android.material.tabs.TabLayout
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.ZoomMediaLoader
import com.wx.goodview.GoodView
import kotlinx.android.synthetic.main.activity_find_show.*

class FindShowQuestionAndAnswerActivity : BaseActivity(), BaseFooterAdapter.ItemOnclickSelectListener, SwipScrollView.OnScrollListener {
    // Cast from the binding in initState. updataInfor sets its bean before initRecContent runs,
    // and initRecContent reads isAdapt from that bean.
    lateinit var databind: ActivityFindShowBinding
    // Created and given this activity in initState, before getData runs, so later view-model calls
    // never see null in normal flow.
    var viewMode: FindShowQuestionAndAnswerViewModel? = null
    // A new adapter is made each time showReturn opens a reply dialog, so updataAnswerCommentInfor
    // and closeCommentRefresh only act on the most recent dialog's list.
    var adapterDetail: FindShowQuestionAnswerCommentAdapter? = null
    // Filled from the "id" intent extra only when that extra is non-empty. It is used in every
    // question-level request and in the receiver's id filter.
    var questionId: String = ""
    // Holds the answers to the question. Positions in its mDatas are the positions passed to
    // onClick, showAdopt and addCommentReply.
    var adapter = FindShowQuestionAnswerAdatper()

    // Assigned only in updataInfor. The share button checks isInitialized, but addComment and the
    // receiver read it with no such check.
    lateinit var bean: QuestionDetailBean

    // Tab labels built by initTab and shared by both tab layouts, so index 0 and index 1 mean the
    // same tab in each.
    var ss: Array<out String>? = null

    // Assigned in initRecContent, which runs from updataInfor, so it exists only after the detail
    // has arrived.
    lateinit var layoutManager:MyLayoutManager

    override fun getId(): Int {
        return R.layout.activity_find_show
    }

    // Steps run in order. The receiver is registered first, and ZoomMediaLoader gets its loader
    // before any preview can open. The view model is created and bound before getData, and
    // listeners are attached before data arrives.
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        //注册广播
        registerBroadcast()
        ZoomMediaLoader.getInstance().init(TestImageLoader())

        // Leaves questionId at its initial value when the extra is missing or empty, rather than
        // storing null.
        if (!TextUtils.isEmpty(intent?.getStringExtra("id"))) {
            questionId = intent?.getStringExtra("id")!!
        }
        databind = binding as ActivityFindShowBinding
        // Scoped to this activity, so the same view model instance is returned for this activity
        // instance.
        viewMode = ViewModelProviders.of(this).get(FindShowQuestionAndAnswerViewModel::class.java)
        viewMode?.setActivity(this)
        right_title.apply {
            visibility = View.VISIBLE
            setBackgroundResource(R.mipmap.fenxiang_black)
        }.setOnClickListener {
            if (!::bean.isInitialized) return@setOnClickListener
            ShareFUtil.shareByThird(this, IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()
                    , questionId, bean.data?.title!!, bean.data?.content!!, "", "/questionDetail/$questionId")
        }


        // The image grid is set up before getData, so picture_rec already has its adapter and
        // layout manager when initPicRec fills it.
        initRec()
        initListener()
        viewMode?.getData(questionId)
    }

    // Replaced with a fresh instance in initRec. The field initializer only makes sure the
    // property is never null.
    var askImageAdapter = ShowImageAdapter()

    // Three-column grid with its own scrolling turned off. The item spacing is 5 dp turned into
    // pixels, so at density 3 the gap is 15 px.
    private fun initRec() {
        val gridLayoutManager = MyGridLayoutManager(this, 3)
        gridLayoutManager.setScrollEnabled(false)
        askImageAdapter = ShowImageAdapter()
        picture_rec.addItemDecoration(BaseSpaceItemAllDecoration((5 * AndroidUtil.getDensity(this)).toInt()))
        picture_rec.layoutManager = gridLayoutManager
        picture_rec.adapter = askImageAdapter
        askImageAdapter.setActivity(this)
        askImageAdapter.setItemonselectlistener(object : BaseAdapter.ItemOnSelectListener{
            override fun onClick(position: Int) {
                // Bounds are measured just before the preview opens, so each UserViewInfo carries
                // the current on-screen rectangle of its thumbnail for the zoom start position.
                computeBoundsBackward(gridLayoutManager.findFirstVisibleItemPosition(),gridLayoutManager)
                GPreviewBuilder.from(this@FindShowQuestionAndAnswerActivity)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start()
            }

        })
    }

    // Replaces the adapter data and appends one UserViewInfo per URL to mThumbViewInfoList. After
    // one call, entry i in that list matches adapter position i, which setCurrentIndex(position)
    // relies on.
    private fun initPicRec(list: MutableList<String>) {
        askImageAdapter.mdata = list
        askImageAdapter.notifyDataSetChanged()

        //缩略图,在第一个图片的位置进行缩放
        list.let {
            for (i in list.indices) {
                (ImageBean().apply { imageUrl = list[i] }).apply {
                    mThumbViewInfoList.add(UserViewInfo(list[i]))
                }
            }
        }

    }

    // The list handed to GPreviewBuilder. initPicRec fills it and computeBoundsBackward writes the
    // bounds.
    var mThumbViewInfoList: MutableList<UserViewInfo> = ArrayList<UserViewInfo>()
    // Walks from the given position to the end of mThumbViewInfoList. When a position has no
    // laid-out view, the empty Rect (all zeros) is still stored. With 5 images and first visible
    // 0, positions 0 to 4 are updated.
    private fun computeBoundsBackward(firstCompletelyVisiblePos: Int,manager: LinearLayoutManager) {
        for (i in firstCompletelyVisiblePos until mThumbViewInfoList.size) {
            val view = manager.findViewByPosition(i)
            val bounds = Rect()
            if (view != null) {
                view.getGlobalVisibleRect(bounds)
            }
            mThumbViewInfoList[i].setBounds(bounds)
        }
    }

    // Wires the reply box, like and collect buttons. It then asks the server for the initial like
    // and collect icon states, apart from getData.
    private fun initListener() {
        // Taps and focus on the reply box both send a logged-out user to login.
        et_reply.setOnClickListener {
            if (!SampleApplication.getApp().loginStatus){
                goLogin()
            }
        }
        et_reply?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus&&!SampleApplication.getApp().loginStatus ){
                goLogin()
                // Clearing focus stops the box from staying focused for a user who is not logged
                // in.
                v.clearFocus()
            }
        }
        // Only the IME send action does anything. Every path returns false, so the event is
        // reported as not handled.
        et_reply.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //正常逻辑 登录
                if (!AndroidClickCheckUtil.isFastClick()) {
                    if (!SampleApplication.getApp().loginStatus) {
                        goLogin()
                        return@setOnEditorActionListener false
                    }
                    AndroidClickCheckUtil.isFastClick()
                    addComment(v.text.toString(), questionId)
                }
            }
            false
        }

        // Checks login, then the fast-click gate, then toggles the question's like. The two
        // strings are the pop-up texts for liked and unliked.
        consultation_detail_zan.setOnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            changeUpVoteStatus(questionId, iv_zan, "点赞", "取消点赞")

        }

        // Same login and fast-click gates as the like button, then toggles collection of this
        // question.
        consultation_detail_follow.setOnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            changeReservationStatus(iv_follow)

        }
        checkIsUpvoteStatus(iv_zan, questionId)
        checkIsCollection(iv_follow, questionId)
    }

    // A null or false isData shows the not-liked icon. On error the icon is left unchanged.
    fun checkIsUpvoteStatus(showView: View, id: String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData == true) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.ok1)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    // isItFabulous gives the collected state here. Its true or false picks already_collection or
    // heart1, and errors leave the icon unchanged.
    fun checkIsCollection(showView: View, id: String) {
        ApiManagerHelper.getInstance().isItFabulous(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData == true) {
                    showView.setBackgroundResource(R.mipmap.already_collection)
                } else {
                    showView.setBackgroundResource(R.mipmap.heart1)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    // Runs from updataInfor each time the detail arrives. The adopted flag and nikeName come from
    // the detail, so databind.bean and bean must be set first.
    private fun initRecContent() {
        layoutManager = MyLayoutManager(this)
        find_show_recycler.layoutManager = layoutManager
        find_show_recycler.isNestedScrollingEnabled = false
        adapter.adapt = databind.bean?.isAdapt!!
        find_show_recycler.adapter = adapter
        adapter.setActivity(this@FindShowQuestionAndAnswerActivity)
        adapter.nikeName = bean?.data?.nickname.toString()
        adapter.setItemSelectedListener(this)
        // The dot on an answer opens the accept dialog, after the same login and fast-click gates
        // as the other buttons.
        adapter.dotOnclickListener = (object : FindShowQuestionAnswerAdatper.DotOnclickListener {
            override fun onClick(position: Int) {
                if (!SampleApplication.getApp().loginStatus) {
                    goLogin()
                    return
                }
                if (AndroidClickCheckUtil.isFastClick()) {
                    return
                }
                showAdopt(position)
            }

        })
        // The footer's load-more action asks the view model for the next page of answers for this
        // question.
        adapter.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                viewMode?.refresh(questionId)
            }

        })
        // After each layout pass, onScroll runs again with the current scroll offset, so title_tab
        // visibility stays right when content height changes without a scroll.
        lLayoutParent.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            onScroll(scrollview.getScrollY())
        })
        scrollview.setOnScrollListener(this)

    }


    // Shows title_tab once the scroll passes top_body's height plus 10 dp. For example, with
    // top_body at 600 px and density 3 the threshold is 630, so 630 shows it and 629 hides it.
    override fun onScroll(scrollY: Int) {

        if (scrollY >= top_body.getHeight() + AndroidUtil.getDensity(this@FindShowQuestionAndAnswerActivity) * 10) {
            title_tab.setVisibility(View.VISIBLE)
        } else {
            title_tab.setVisibility(View.GONE)

        }
    }

    // Builds identical tabs in tl_tab and tl_tab2 and keeps them in sync: selecting a tab in one
    // selects the same index in the other. Selecting an already selected tab reaches the empty
    // onTabReselected, so the two listeners stop there. It ends with index 1, the answer-count
    // tab, selected.
    private fun initTab() {

        // Each label is a fixed prefix followed by the count in parentheses. With forwardNum 3 and
        // answerNum 12, the numbers read "(3)" and "(12)".
        ss = arrayOf("转发(" + bean.data?.forwardNum + ")", "回答(" + bean.data?.answerNum + ")")
        tl_tab.removeAllTabs()
        for (i in ss!!.indices) {
            tl_tab.addTab(tl_tab.newTab().setText(ss!![i]))
        }
        findViewById<TabLayout>(R.id.tl_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                findViewById<TabLayout>(R.id.tl_tab2).getTabAt(tab.position)!!.select()
            }
        })
        tl_tab2.removeAllTabs()
        for (i in ss!!.indices) {
            tl_tab2.addTab(tl_tab2.newTab().setText(ss!![i]))
        }
        tl_tab.setHasTransientState(false)
        tl_tab2.setHasTransientState(false)
        findViewById<TabLayout>(R.id.tl_tab2).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {

                findViewById<TabLayout>(R.id.tl_tab).getTabAt(tab.position)!!.select()

            }
        })
        // tl_tab2 is selected first, and its listener already selects tl_tab. The second call then
        // hits the already selected tab.
        tl_tab2.getTabAt(1)?.select()
        tl_tab.getTabAt(1)?.select()
    }

    // Entry point for the loaded question. Order matters: bean and the binding are set before
    // initTab and initRecContent read them. The image grid is filled only when fileImg is
    // non-null.
    fun updataInfor(ob: QuestionDetailBean) {
        bean = ob
        databind.bean = ob.data
        // The read count is followed by a fixed suffix in one text view.
        textView40.text = ob.data.readNum.toString() + "人浏览"
        initTab()
        initRecContent()
        ob.data.fileImg?.let { initPicRec(it) }
    }


    // Opens the reply dialog for one answer. It resets reply paging, creates a new adapterDetail
    // and binds the answer item. Replies then load through the adapter's refresh listener.
    // updatePosition is the answer's index in adapter.mDatas and is used after a reply to sync the
    // count.
    fun showReturn(id: String, questionAnswerItemBean: QuestionAnswerItemBean, updatePosition: Int) {
        viewMode?.initRefreshReply()
        adapterDetail = FindShowQuestionAnswerCommentAdapter()
        //获取LayoutInflater对象
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.pupwindow_answer_detail, null, false)
        var answerBinding: PupwindowAnswerDetailBinding? = DataBindingUtil.bind(view)
        val dialog = PopDialog(this, view as View, true, true)
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        val line = LinearLayoutManager(this)
        answerBinding?.bean = questionAnswerItemBean
        view.findViewById<RecyclerView>(R.id.pop_recycler).layoutManager = line
        // Count text shown in the dialog: a commentNum of 4 gives "4" plus the fixed suffix.
        // addCommentReply rebuilds it after each successful reply.
        questionAnswerItemBean.replyIntroduce2 = questionAnswerItemBean.commentNum.toString() + "条回复"

        view.findViewById<RecyclerView>(R.id.pop_recycler).adapter = adapterDetail
        adapterDetail?.setActivity(this)
        view.findViewById<ImageView>(R.id.close_question_pop).setOnClickListener {
            dialog.dismiss()
        }
        answerBinding?.etReplyComment?.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus&&!SampleApplication.getApp().loginStatus ){
                goLogin()
                v.clearFocus()
            }
        }

        // Load-more in the dialog asks for reply pages of this answer id, not the question id.
        adapterDetail?.setRefreshMoreListener(object : BaseFooterAdapter.RefreshMoreListener {
            override fun refresh() {
                viewMode?.refreshReply(id)
            }
        })
        // The answer's like icon uses the same status call as the question, but with the assist
        // icon for the not-liked state.
        answerBinding?.let { checkIsUpvoteStatusSmall(it.include5.qaAssis, id) }
        answerBinding?.include5?.qaAssis?.setOnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@setOnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@setOnClickListener
            }
            // The answer overload also updates likeNum on the bound item.
            changeUpVoteStatus(id, answerBinding?.include5?.qaAssis!!, questionAnswerItemBean, "+1", "-1")
        }

        view.findViewById<TextView>(R.id.send_message).setOnClickListener(View.OnClickListener {
            if (!SampleApplication.getApp().loginStatus) {
                goLogin()
                return@OnClickListener
            }
            if (AndroidClickCheckUtil.isFastClick()) {
                return@OnClickListener
            }
            // Reads the dialog's text at click time and passes the binding, so the box can be
            // cleared after a successful send.
            addCommentReply(view.findViewById<EditText>(R.id.et_reply_comment).text.toString(), id, answerBinding, updatePosition, questionAnswerItemBean)
        })
        // The window attributes are changed after show. The height is fixed at 617 dp, so at
        // density 2 the dialog is 1234 px tall.
        dialog.show()
        val wm = this.getSystemService(WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        var dialogParams: WindowManager.LayoutParams? = null
        dialogParams = dialog.window?.attributes
        dialogParams?.height = (617 * AndroidUtil.getDensity(this)).toInt()
        dialog.window?.attributes = dialogParams


    }

    // Same as checkIsUpvoteStatus, but the not-liked state uses R.mipmap.assist to match the
    // dialog's icon.
    fun checkIsUpvoteStatusSmall(showView: View, id: String) {
        ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
            override fun success(ob: BaseRes3Bean) {
                if (ob.isData == true) {
                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    showView.setBackgroundResource(R.mipmap.assist)
                }
            }

            override fun error(e: Throwable) {
            }
        })
    }

    // Confirmation dialog for accepting the answer at position. On confirm it dismisses itself,
    // calls showDialog and sends the question and answer ids. closeDialog runs on both success and
    // error.
    fun showAdopt(position: Int) {
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var dialogBinding = DataBindingUtil.inflate<DialogBinding>(layoutInflater, R.layout.dialog_, null, false)
        var normalDialog = AlertDialog.Builder(this)
        normalDialog.setView(dialogBinding.root)
        var dialo = normalDialog.create()
        dialogBinding.tvDialogSure.setOnClickListener {
            showDialog(this)
            dialo.dismiss()
            var bean = AcceptAnswerReqBean()
            bean.questionId = questionId
            bean.answerId = adapter.mDatas[position].id
            ApiManagerHelper.getInstance().acceptAnswer(bean, object : HttpListener<BaseResBean> {
                override fun success(ob: BaseResBean) {
                    closeDialog()
                    // Only code 200 counts as success. The item and the adapter are both marked
                    // adopted, then the whole list redraws.
                    if (ob.code == 200) {
                        MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.accept_success))
                        adapter.mDatas[position].adapt = true
                        adapter.adapt = true
                        adapter.notifyDataSetChanged()
                    } else {
                        MToast.show(this@FindShowQuestionAndAnswerActivity, ob.message!!)
                    }
                }

                override fun error(e: Throwable) {
                    MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.accept_failed))
                    closeDialog()
                }
            })

        }
        dialogBinding.tvDialogCancel.setOnClickListener {
            dialo.dismiss()
        }
        dialo.show()
    }

    // A tap on an answer row opens its reply dialog. The row position is kept so reply counts can
    // be written back to this row.
    override fun onClick(position: Int) {
        showReturn(adapter.mDatas[position].id!!, adapter.mDatas[position], position)

    }

    // Stops the answer list's load-more state by passing the call on to the adapter.
    fun closeRefresh() {
        adapter.closeRefresh()
    }

    // Passes the reply page to the dialog's adapter. It does nothing when no dialog has been
    // opened yet.
    fun updataAnswerCommentInfor(bean: QuestionAnswerCommentListResBean?) {
        adapterDetail?.refreshList(bean?.data?.content!!)
    }

    // Passes a page of answers to the list adapter.
    fun updataAnswerInfor(ob: QuestionAnswerListResBean) {
        //回复问题list
        adapter.refreshList(ob.data?.content!!)
    }

    // Stops the load-more state of the dialog's reply list, if one exists.
    fun closeCommentRefresh() {
        adapterDetail?.closeRefresh()
    }

    // Answer-level toggle. It sends changeUpvote, then reads the real state back with
    // getUpvoteStatus instead of guessing the new state. It adds 1 to likeNum when liked and takes
    // 1 when not, keeping it at 0 or above: a count of 0 that turns unliked gives -1, which is
    // clamped to 0.
    fun changeUpVoteStatus(id: String, showView: View, bean: QuestionAnswerItemBean, content: String, content2: String) {
        var reqBean = IsItCollectionReqBean()
        reqBean.targetId = id
        reqBean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.ANSWER.toString()

        ApiManagerHelper.getInstance().changeUpvote(reqBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData == true) {
                                var good: GoodView = GoodView(showView.context);
                                good.setText(content)
                                good.show(showView)
                                bean.likeNum = bean.likeNum.plus(1)
                            } else {
                                var good: GoodView = GoodView(showView.context);
                                good.setText(content2)
                                good.show(showView)
                                if (bean.likeNum?.minus(1)!! < 0){

                                bean.likeNum = 0
                                }else{
                                    bean.likeNum = bean.likeNum.minus(1)
                                }
                            }
                            if (ob.isData == true) {
                                showView.setBackgroundResource(R.mipmap.already_thumb_up)

                            } else {
                                showView.setBackgroundResource(R.mipmap.assist)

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

    // Question-level toggle with the same read-back step. It returns early if the activity is
    // finishing, and broadcasts a like change of +1 or -1 for listeners elsewhere.
    fun changeUpVoteStatus(id: String, showView: View, content: String, content2: String) {
        var bean = IsItCollectionReqBean()
        bean.targetId = id
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()

        ApiManagerHelper.getInstance().changeUpvote(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if(isFinishing){
                                return
                            }
                            if (ob.isData == true) {
                                var good: GoodView = GoodView(showView.context);
                                good.setText(content)
                                good.show(showView)
                                showView.setBackgroundResource(R.mipmap.already_thumb_up)
                                sendUpdateOrder("like", 1)
                            } else {
                                var good: GoodView = GoodView(showView.context);
                                good.setText(content2)
                                good.show(showView)
                                showView.setBackgroundResource(R.mipmap.ok1)
                                sendUpdateOrder("like", -1)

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

    // Toggles collection of this question through cancelFabulous, then asks isItFabulous for the
    // real state to choose the icon. Errors and non-200 codes leave the icon as it was.
    fun changeReservationStatus(showView: ImageView) {
        var bean = IsItCollectionReqBean()
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()
        bean.targetId = questionId
        ApiManagerHelper.getInstance().cancelFabulous(bean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    ApiManagerHelper.getInstance().isItFabulous(questionId, object : HttpListener<BaseRes3Bean> {
                        override fun success(ob: BaseRes3Bean) {
                            if (ob.isData == true) {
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

    // Posts a reply to the answer. On code 200 it clears the shown replies, resets paging and
    // reloads from the first page, and empties the box. It also adds 1 to commentNum on the dialog
    // item and copies the new count to the row at updatePosition. A non-200 code and a network
    // error both show the same send_fail toast.
    fun addCommentReply(comment: String, id: String, binding: PupwindowAnswerDetailBinding?, updatePosition: Int, questionAnswerItemBean: QuestionAnswerItemBean) {
        var baseCommentHandleBean = BaseCommentHandleBean()
        baseCommentHandleBean.content = comment
        baseCommentHandleBean.id = id
        ApiManagerHelper.getInstance().replyQuestionComment(baseCommentHandleBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    adapterDetail?.mDatas?.clear()
                    viewMode?.initRefreshReply()
                    viewMode?.refreshReply(id)
                    binding?.etReplyComment?.setText("")
                    questionAnswerItemBean.commentNum = questionAnswerItemBean.commentNum.plus(1)
                    questionAnswerItemBean.replyIntroduce2 = questionAnswerItemBean.commentNum.toString() + "条回复"
                    var bean = adapter.mDatas[updatePosition]
                    bean.commentNum = questionAnswerItemBean.commentNum
                    // Hands the updated row and the answer id to the adapter, so the list row can
                    // show the new reply.
                    adapter.getCommentReply(id, bean)
                } else {
                    MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.send_fail))
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.send_fail))

            }
        })
    }

    // Sends an app-wide ACTION_SHARED broadcast with a tag, this question's id and a number. This
    // activity's own receiver also hears it, but acts only when the tag matches
    // COLLECTIONTYPE.QUESTION's string.
    fun sendUpdateOrder(string: String, num: Int) {
        var intent: Intent = Intent()
        intent.putExtra("tag", string)
        intent.putExtra("id", questionId)
        intent.putExtra("num", num)
        intent.action = MainActivity.ACTION_SHARED
        SampleApplication.getApp().sendBroadcast(intent)
    }

    // Posts a new answer to the question. On code 200 it reloads the answers from the first page,
    // empties the box, adds 1 to answerNum and rebuilds the tabs so the label shows the new count.
    fun addComment(comment: String, id: String) {
        var baseCommentHandleBean = BaseCommentHandleBean()
        baseCommentHandleBean.content = comment
        baseCommentHandleBean.id = id
        ApiManagerHelper.getInstance().addQuestionComment(baseCommentHandleBean, object : HttpListener<BaseResBean> {
            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    adapter.mDatas.clear()
                    viewMode?.initRefresh()
                    viewMode?.refresh(id)
                    et_reply.setText("")
                    bean.data?.answerNum = bean.data?.answerNum?.plus(1)!!
                    initTab()
                    // For "reply" the number sent is the new total answer count, while the like
                    // broadcasts send a change of +1 or -1.
                    sendUpdateOrder("reply", bean.data?.answerNum!!)

                } else {
                    MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.send_fail))
                }
            }

            override fun error(e: Throwable) {
                MToast.show(this@FindShowQuestionAndAnswerActivity, getString(R.string.send_fail))

            }
        })
    }

    // Listens for ACTION_SHARED and ignores any broadcast whose tag or id does not match this
    // question.
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == MainActivity.ACTION_SHARED) {
                if (intent.getStringExtra("tag") != IsItCollectionReqBean.COLLECTIONTYPE.QUESTION.toString()
                    || intent.getStringExtra("id") != questionId) return
                runOnUiThread(Runnable {
                    // Only an ACTION_SHARED for this question adds one forward. bean must
                    // already be assigned by updataInfor, even though the receiver is registered
                    // earlier, in initState.
                    bean.data!!.forwardNum = bean.data!!.forwardNum + 1

                    // Index 0 is the forward tab in both layouts, so it is removed and re-added at
                    // index 0 with the new count, keeping the answer tab at index 1.
                    tl_tab.removeTabAt(0)
                    tl_tab2.removeTabAt(0)
                    tl_tab2.addTab(tl_tab2.newTab().setText("转发(" + bean.data?.forwardNum + ")"), 0)
                    tl_tab.addTab(tl_tab.newTab().setText("转发(" + bean.data?.forwardNum + ")"), 0)
                })
            }
        }
    }

    /**
     * 注册广播变化
     */
    private fun registerBroadcast() {
        // The filter matches only ACTION_SHARED, so onReceive gets no other actions.
        val filter = IntentFilter()
        filter.addAction(MainActivity.ACTION_SHARED)
        registerReceiver(receiver, filter)
    }

    // Unregisters the receiver that initState registered, so each activity instance registers and
    // unregisters it once.
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
