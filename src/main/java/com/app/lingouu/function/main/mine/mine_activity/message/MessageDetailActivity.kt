/*
 * Shows the detail of one message: the message id comes from the launching intent's "id" extra,
 * and the screen title is set. The detail is then requested from the server by that id, and the
 * response is bound to the layout only when it reports code 200.
 */
package com.app.lingouu.function.main.mine.mine_activity.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.MessageDetailBean
import com.app.lingouu.databinding.ActivityMessageDetailBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener

class MessageDetailActivity : BaseActivity() {
    /**
     * Stays "" when the intent carries no "id" extra, and the request is still sent with that
     * value.
     */
    private var id2 = ""
    private lateinit var databind: ActivityMessageDetailBinding


    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        databind = binding as ActivityMessageDetailBinding
        if (intent.getStringExtra("id") != null) {
            id2 = intent.getStringExtra("id")!!
        }
        findViewById<TextView>(R.id.center_title).setText("消息详情")
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE

        initData()
    }

    private fun initData() {
        val api = ApiManagerHelper.getInstance();
        api.getMessageDetail(id2, object : HttpListener<MessageDetailBean> {
            override fun success(ob: MessageDetailBean) {
                // Only a 200 code binds the bean; other codes and network errors leave the layout
                // without data and show nothing to the user.
                if (ob.code == 200) {
                    databind.bean = ob

                }
            }

            override fun error(e: Throwable) {

            }

        })
    }


    override fun getId(): Int {
        return R.layout.activity_message_detail
    }
}
