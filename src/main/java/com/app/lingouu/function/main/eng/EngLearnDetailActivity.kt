/*
 * Shows one daily nursing English entry, picked by the id extra that gotoEngLearnDetailActivity
 * puts on the Intent. initState casts the layout binding, wires a share button and play/pause
 * callbacks for two Mp3View players, then calls getData. A successful response becomes the
 * binding's bean and also supplies the players' names and URLs and the HTML for two WebViews, so
 * those parts stay empty until it arrives. onDestroy stops both players before the activity is
 * torn down.
 */
package com.app.lingouu.function.main.eng

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.app.lingouu.R
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.data.DailyEnglishAppDetailResponse
import com.app.lingouu.data.IsItCollectionReqBean
import com.app.lingouu.databinding.ActivityEngDetailBinding
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.ShareFUtil
import com.app.lingouu.widget.Mp3View

class EngLearnDetailActivity : BaseActivity() {
    companion object {
        fun gotoEngLearnDetailActivity(context: Context, id: String) {
            Intent(context, EngLearnDetailActivity::class.java).apply {
                putExtra("id", id)
            }.also {
                context.startActivity(it)
            }
        }
    }
    /**
     * Read from the Intent on first use; an Intent without the extra gives an empty id rather than
     * null.
     */
    val targetId by lazy {
        intent.getStringExtra("id") ?: ""
    }

    lateinit var dataBinding: ActivityEngDetailBinding
    lateinit var bean: DailyEnglishAppDetailResponse.Data


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initState(savedInstanceState: Bundle?, dataBinding: ViewDataBinding?) {
        findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.center_title).text = "每日护理英语"
        findViewById<ImageView>(R.id.back).setOnClickListener {
            setVisible(true)
            finish()
        }
        // This cast throws if the binding passed in is not an ActivityEngDetailBinding, so it has
        // to match the layout returned by getId.
        this.dataBinding = dataBinding as ActivityEngDetailBinding
        findViewById<TextView>(R.id.right_left_title).apply {
            setVisible(true)
            this.background = this.resources.getDrawable(R.mipmap.share, null)
            setOnClickListener {
                // Shares whatever text the content view holds at tap time; if tapped before
                // getData has set the bean, the banner falls back to an empty string.
                ShareFUtil.shareByThird(
                    this@EngLearnDetailActivity,
                    IsItCollectionReqBean.COLLECTIONTYPE.LIVE.toString(),
                    targetId,
                    this@EngLearnDetailActivity.findViewById<TextView>(R.id.content).text.toString(),
                    "每日护理英语",
                    dataBinding.bean?.banner ?: "",
                    "/dailyEn/$targetId"
                )
            }
        }
        // The player's own buttons only report play and pause through this callback, and it turns
        // them into start and pause calls on that same view.
        findViewById<Mp3View>(R.id.contentMp3).callback = (object : Mp3View.ButtonCallback {
            override fun onPlay() {
                findViewById<Mp3View>(R.id.contentMp3).start()
            }

            override fun onPause() {
                findViewById<Mp3View>(R.id.contentMp3).pause()
            }
        })
        findViewById<Mp3View>(R.id.wordMp3).callback = (object : Mp3View.ButtonCallback {
            override fun onPlay() {
               findViewById<Mp3View>(R.id.wordMp3).start()
            }

            override fun onPause() {
                findViewById<Mp3View>(R.id.wordMp3).pause()
            }
        })
        getData()
    }

    fun getData() {
        ApiManagerHelper.getInstance().dailyEnglishDetail(targetId, object :
            HttpListener<DailyEnglishAppDetailResponse> {

            override fun success(ob: DailyEnglishAppDetailResponse) {
                if (ob.code == 200) {
                    // Hands the response data to the layout binding; the share button later reads
                    // its banner from this bean.
                    this@EngLearnDetailActivity.dataBinding.bean = ob.data
                    findViewById<Mp3View>(R.id.contentMp3).apply {
                        // A missing file name falls back to a fixed name, a different one for each
                        // of the two players.
                        setName(ob.data.articleMP3Name ?: "1.mp3")
                        setUrl(ob.data.articleMP3)
                    }
                    findViewById<Mp3View>(R.id.wordMp3).apply {
                        setName(ob.data.vocabularyMP3Name ?: "2.mp3")
                        setUrl(ob.data.vocabularyMP3)
                    }
                    // Both fields are passed as HTML; the charset is given inside the MIME type,
                    // so the encoding argument is null.
                    findViewById<WebView>(R.id.text_content).loadData(ob.data.articleDetail,"text/html; charset=UTF-8",null)
                    findViewById<WebView>(R.id.word_content).loadData(ob.data.vocabularyDetail,"text/html; charset=UTF-8",null)
                }
            }

            override fun error(e: Throwable) {

            }
        })
    }

    /**
     * Stops both players before calling super so their audio does not go on after the screen
     * closes.
     */
    override fun onDestroy() {
        findViewById<Mp3View>(R.id.contentMp3).stop()
        findViewById<Mp3View>(R.id.wordMp3).stop()
        super.onDestroy()
    }



    override fun getId(): Int {
        return R.layout.activity_eng_detail
    }

}
