/*
 * Shows one expert consensus fetched by the `id` intent extra: title, announcer, read count,
 * banner image and HTML description. `refreshData` fills these views and stores `downloadUrl` and
 * `fileUrl`, which the copy-link and read-PDF click handlers use when tapped. Details load once in
 * `initState` and again from either login-state callback, so they can be requested more than once.
 */
package com.app.lingouu.function.main.expert

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.function.main.expert.bean.ExpertConsensusAppDetailResponse
import com.app.lingouu.function.main.pdf.util.PDFViewActivity
import com.app.lingouu.function.register.interface_.LoginState
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AppUtil
import com.app.lingouu.util.StateBarUtil
import com.bumptech.glide.Glide

class ExpertConsensusDetailActivity : BaseActivity() {
    // getter renamed to avoid clashing with getId(): Int
    @get:JvmName("getConsensusId")
    var id: String = ""
    /**
     * Empty until the first successful detail response, then holds the link that the download text
     * copies.
     */
    var downloadUrl: String = ""
    /**
     * Read when the read button is tapped, so it passes the value from the latest successful
     * response.
     */
    var fileUrl: String = ""
    var list: List<String> = mutableListOf()

    companion object {
        fun gotoExpertConsensusDetailActivity(context: Context, id: String) {
            var intent: Intent = Intent(context, ExpertConsensusDetailActivity::class.java)
            // The key must match the `getStringExtra("id")` read in `initState`.
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun getId(): Int {
        return R.layout.activity_expert_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initState(bundle: Bundle?, binding: ViewDataBinding?) {
        StateBarUtil.setStatusBarColor(this@ExpertConsensusDetailActivity, Color.WHITE)
        // `!!` throws if the extra is missing, so this screen relies on being opened through
        // `gotoExpertConsensusDetailActivity`.
        id = intent.getStringExtra("id")!!
        findViewById<TextView>(R.id.center_title).text = "共识介绍"
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_download).setOnClickListener {
            // Copies the link to the clipboard rather than opening it.
            AppUtil.copyToClipboard(this@ExpertConsensusDetailActivity, downloadUrl)
        }
        findViewById<Button>(R.id.bt_read).setOnClickListener {
            var intent: Intent = Intent(this@ExpertConsensusDetailActivity,PDFViewActivity::class.java)
            intent.putExtra("url",this.fileUrl)
            startActivity(intent)
        }
        // Loads straight away; the login check below may trigger a second request for the same
        // `id`.
        refreshData()


        //检查登录状态,登录后刷新详情
        checkLoginState(object : LoginState {
            override fun onLoginSuccess() {
                refreshData()
            }

            override fun onAlreadyLogin() {
                refreshData()
            }
        })
    }


    private fun refreshData() {
        ApiManagerHelper.getInstance()
            .expertConsensusDetail(object : HttpListener<ExpertConsensusAppDetailResponse.Bean> {
                @SuppressLint("SetTextI18n")
                override fun success(ob: ExpertConsensusAppDetailResponse.Bean) {
                    // `Html.fromHtml` turns the description's markup into styled text, with two
                    // leading spaces added before it.
                    findViewById<EditText>(R.id.edit_text).setText(Html.fromHtml("  ${ob.desc}"))
                    Glide.with(this@ExpertConsensusDetailActivity)
                        .load(ob.banner)
                        .into(findViewById<ImageView>(R.id.image));
                    findViewById<TextView>(R.id.tv_title).setText(ob.title)
                    findViewById<TextView>(R.id.tv_announcer).setText(ob.announcer)
                    findViewById<TextView>(R.id.tv_readNum).setText("${ob.readNum}次阅读")
                    downloadUrl=ob.downloadUrl
                    // Hides the download link when the response gives an empty URL and shows it
                    // otherwise.
                    if ("" == downloadUrl)
                        findViewById<TextView>(R.id.tv_download).setVisibility(View.GONE)
                    else
                        findViewById<TextView>(R.id.tv_download).setVisibility(View.VISIBLE)

                    fileUrl = ob.fileUrl
                }

                // Failures are ignored, so the views and stored URLs keep whatever the last
                // successful response set.
                override fun error(e: Throwable) {
                }

            }, id)
    }
}
