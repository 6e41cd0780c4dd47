/*
 * Shows a single note, passed in as JSON, and lets the user like or unlike it. The type extra
 * decides whether the like button does anything; only type 1 reacts, and the own-notes list opens
 * this screen with 0. On every resume it asks the server whether the current user has liked the
 * note and sets the icon to match. A tap toggles the like, then reads the status again to learn
 * whether a like was added or removed. From that it updates the local count, the icon and a
 * floating "+1" or "-1".
 */
package com.app.lingouu.function.main.note

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.BaseRes3Bean
import com.app.lingouu.data.BaseResBean
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.data.PublicNoteListBean
import com.app.lingouu.databinding.ActivityNoteDetailBinding
import com.app.lingouu.function.login.login_phone.LoginAccountActivity
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.google.gson.Gson
import com.wx.goodview.GoodView

class NoteDetailActivity : BaseActivity() {

    var type: Int = 0
    /**
     * Set only when the noteBean extra is present. onResume reads bean.id, so callers must always
     * supply that extra.
     */
    lateinit var bean: PublicNoteListBean.DataBean.ContentBean

    lateinit var dataBind: ActivityNoteDetailBinding

    override fun getId(): Int {
        return R.layout.activity_note_detail
    }

    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.right_title).visibility = View.GONE
        dataBind = binding as ActivityNoteDetailBinding
        intent?.let { type = it.getIntExtra("type", 0) }
        intent?.getStringExtra("noteBean")?.let {
            bean = Gson().fromJson(
                it,
                PublicNoteListBean.DataBean.ContentBean::class.java
            )
            // The layout is bound once; later like-count changes are written straight to the text
            // view.
            dataBind.bean = bean
        }
        findViewById<TextView>(R.id.center_title).text = "笔记详情"

        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the login screen refreshes the icon.
        checkIsChangeUpVoteStatus()
    }

    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.cs_thumbs_up).setOnClickListener {
            // Any type other than 1 ignores taps.
            if (type == 1) {
                // A user who is not logged in is sent to the login screen and no request is made.
                if (!SampleApplication.app.loginStatus) {
                    jumpActivity(LoginAccountActivity::class.java, false)
                    return@setOnClickListener
                }
                // Taps that come too quickly one after another are dropped, so they do not fire
                // repeated toggles.
                if (AndroidClickCheckUtil.isFastClick()) {
                    return@setOnClickListener
                }
                changeUpVoteStatus(bean.id, findViewById<ImageView>(R.id.iv_ok), "+1", "-1")
            }
        }
    }

    fun checkIsChangeUpVoteStatus() {
        ApiManagerHelper.getInstance().getUpvoteStatus(bean.id, object : HttpListener<BaseRes3Bean> {
            // Failures are ignored, leaving the icon as it is.
            override fun error(e: Throwable) {

            }

            override fun success(ob: BaseRes3Bean) {
                if (ob.isData) {
                    findViewById<ImageView>(R.id.iv_ok).setBackgroundResource(R.mipmap.already_thumb_up)
                } else {
                    findViewById<ImageView>(R.id.iv_ok).setBackgroundResource(R.mipmap.ok1)
                }
            }
        })
    }

    /**
     * content is shown when the status after the toggle is liked, content2 when it is not. The
     * local bean hides the field, so the note is reached through this@NoteDetailActivity.
     */
    fun changeUpVoteStatus(id: String, showView: View, content: String, content2: String) {
        var bean = IsItCollectionReqBean()
        bean.targetId = id
        bean.reservationType = IsItCollectionReqBean.COLLECTIONTYPE.NOTE.toString()
        ApiManagerHelper.getInstance().changeUpvote(bean, object : HttpListener<BaseResBean> {
            // On a failed toggle, the count and icon stay unchanged.
            override fun error(e: Throwable) {

            }

            override fun success(ob: BaseResBean) {
                if (ob.code == 200) {
                    //请求成功
                    ApiManagerHelper.getInstance()
                        .getUpvoteStatus(id, object : HttpListener<BaseRes3Bean> {
                            override fun error(e: Throwable) {

                            }

                            override fun success(ob: BaseRes3Bean) {
                                if (ob.isData) {
                                    var view = GoodView(showView.context)
                                    view.setText(content)
                                    view.show(showView)
                                    // The count is changed only locally; for example, 5 becomes 6
                                    // on screen without reloading the note.
                                    this@NoteDetailActivity.bean.likeNumber += 1
                                    findViewById<TextView>(R.id.tv_give_the_thumbs_up).text =
                                        this@NoteDetailActivity.bean.likeNumber.toString()
                                    showView.setBackgroundResource(R.mipmap.already_thumb_up)
                                } else {
                                    var view = GoodView(showView.context)
                                    view.setText(content2)
                                    view.show(showView)
                                    // An unlike lowers the local count by one, for example from 6
                                    // to 5.
                                    this@NoteDetailActivity.bean.likeNumber -= 1
                                    findViewById<TextView>(R.id.tv_give_the_thumbs_up).text =
                                        this@NoteDetailActivity.bean.likeNumber.toString()
                                    showView.setBackgroundResource(R.mipmap.ok1)
                                }
                            }
                        })
                }
            }
        })

    }

}
