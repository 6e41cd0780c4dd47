/*
 * Shows a search screen with a flex-wrapped list of popular keywords and a list of past searches,
 * in one of two modes picked by the "type" argument. In video mode the popular list comes from the
 * vlog topic endpoint and history from the "video_search" preference; in any other mode they come
 * from the suggestions API and "history_search". onActivityCreated builds both RecyclerViews and
 * their adapters before onResume fills the history, so initRec must run first or the lateinit
 * adapters are not yet set. Taps go to whichever callback listener the host assigned, and the
 * delete icon opens a dialog that clears both the shown history and its stored key.
 */
package com.app.lingouu.function.main.homepage.subclass

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseFragment
import com.app.lingouu.data.SuggestBean
import com.app.lingouu.function.main.homepage.adapter.SearchHistoryAdapter
import com.app.lingouu.function.main.homepage.adapter.SearchPopularAdapter
import com.app.lingouu.http.ApiManagerHelper
import com.app.lingouu.http.HttpListener
import com.app.lingouu.util.AndroidClickCheckUtil
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.widget.GridSpaceItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.marvhong.videoeditor.bean.VlogTopicListResponse
import com.marvhong.videoeditor.http.ApiService
import com.marvhong.videoeditor.http.RetrofitWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainSearchFragment : BaseFragment() {


    /**
     * 搜索类型
     */
    val type by lazy { arguments?.getString("type") ?: TYPE_MAIN }

    /**
     * Set by the host; if left null, taps on items do nothing.
     */
    var onclicksearchcallbacklistener: OnClickSearchCallBackListener? = null
    var onclickvideosearchcallbacklistener: OnClickVideoSearchCallBackListener? = null

    interface OnClickSearchCallBackListener {
        fun search(msg: String)
    }

    interface OnClickVideoSearchCallBackListener {
        fun search(msg: String, topicid: String)
    }

    lateinit var searchhistoryadapter: SearchHistoryAdapter

    lateinit var popularAdapter: SearchPopularAdapter

    var histroyArray: MutableList<String> = ArrayList()

    /**
     * Topics from the last non-empty video response, kept so a tapped name can be turned back into
     * its id; null until that response arrives.
     */
    var videoData: MutableList<VlogTopicListResponse.DataBean>? = null

    override fun fragmentId(): Int {
        return R.layout.framgent_search_main
    }

    override fun initView(view: View?, binding: ViewDataBinding?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRec()

        view!!.findViewById<ImageView>(R.id.history_del).setOnClickListener {
            // Taps that AndroidClickCheckUtil reports as too quick are ignored, so only one dialog
            // opens per burst of taps.
            if (!AndroidClickCheckUtil.isFastClick()) {
                showClearHistoryDialog()
            }
        }
        getData()
    }

    override fun onResume() {
        super.onResume()
        // Video history is stored as full topic JSON and only names are shown, while main history
        // is a plain JSON string array; a missing or empty stored string gives an empty list in
        // either mode.
        val array = if (type == TYPE_VIDEO) {
            SampleApplication.app.sharePreferenceTools.getString("video_search", "")
                .let {
                    if (!TextUtils.isEmpty(it)) {
                        Gson().fromJson<List<VlogTopicListResponse.DataBean>>(
                            it,
                            object : TypeToken<List<VlogTopicListResponse.DataBean>>() {}.type
                        ).map { bean -> bean.name }
                    } else {
                        ArrayList<String>()
                    }
                }
        }else{
            SampleApplication.app.sharePreferenceTools.getString("history_search", "")
                .let {
                    if (!TextUtils.isEmpty(it)) {
                        Gson().fromJson<List<String>>(
                            it,
                            object : TypeToken<ArrayList<String>>() {}.type
                        )
                    } else {
                        ArrayList<String>()
                    }
                }
        }
        // The adapter contents are replaced on every resume, so entries saved while this screen
        // was in the background show up when it returns.
        searchhistoryadapter.array = array.toMutableList()
        searchhistoryadapter.notifyDataSetChanged()
    }

    private fun getData() {
        if (type == TYPE_VIDEO) {
            RetrofitWrapper.getInstance().create(ApiService::class.java).getVLogTopicList().enqueue(
                object : Callback<VlogTopicListResponse> {
                    override fun onResponse(
                        call: Call<VlogTopicListResponse>,
                        response: Response<VlogTopicListResponse>
                    ) {
                        // A null body returns without any message, unlike a transport failure.
                        val body = response.body() ?: return
                        if (body.code == 401) {
                            Toast.makeText(context, "网络请求错误", Toast.LENGTH_SHORT).show()
                        } else {
                            // An empty or null topic list keeps both the previous popular keywords
                            // and videoData unchanged.
                            if (body.data == null || body.data.size == 0) return
                            // Names are copied into the adapter's existing list in response order,
                            // so position i of the popular list matches videoData[i].
                            videoData = body.data
                            popularAdapter.array.clear()
                            for (bean in body.data) {
                                popularAdapter.array.add(bean.name)
                            }
                            popularAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(call: Call<VlogTopicListResponse>, t: Throwable) {
                        Toast.makeText(context, "网络请求错误", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        } else {
            ApiManagerHelper.getInstance().getSuggests(object :
                HttpListener<SuggestBean> {
                override fun success(ob: SuggestBean) {
                    // The whole list reference is swapped for the server's keyword list; a failed
                    // call leaves the popular list as it was.
                    popularAdapter.array = ob.data?.keywords!!
                    popularAdapter.notifyDataSetChanged()
                }

                override fun error(e: Throwable) {
                }
            })
        }
    }

    private fun initRec() {

        //热门推荐
        val popularlayoutmanager = FlexboxLayoutManager(context)
        // Spacing is 5 dp converted to pixels, e.g. a density of 3.0 gives 15 px between items.
        view?.findViewById<RecyclerView>(R.id.search_type_recyclerview)!!.addItemDecoration(
            GridSpaceItemDecoration((5 * AndroidUtil.getDensity(activity)).toInt())
        )

        view?.findViewById<RecyclerView>(R.id.search_type_recyclerview)!!.layoutManager =
            popularlayoutmanager
        popularAdapter = SearchPopularAdapter()

        view?.findViewById<RecyclerView>(R.id.search_type_recyclerview)!!.adapter = popularAdapter


        popularAdapter.popularItemListener = (object :SearchPopularAdapter.PopularItemListener{
            override fun onClick(msg: String) {
                if (type == TYPE_VIDEO){
                    var id = ""
                    // The tapped name is matched against every stored topic and the last match
                    // wins; with no match or no data yet the id stays empty, e.g. two topics named
                    // "Travel" send the later one's id.
                    videoData?.forEach {
                        if (it.name==msg){
                            id = it.id
                        }
                    }
                    onclickvideosearchcallbacklistener?.search(msg,id)
                }else{
                    onclicksearchcallbacklistener?.search(msg)
                }
            }
        })

        searchhistoryadapter = SearchHistoryAdapter()
        val historyManager = LinearLayoutManager(activity)
        view?.findViewById<RecyclerView>(R.id.search_history_recyclerview)!!.layoutManager =
            historyManager
        view?.findViewById<RecyclerView>(R.id.search_history_recyclerview)!!.adapter =
            searchhistoryadapter
        searchhistoryadapter.histroyitemlistener = (object :
            SearchHistoryAdapter.HistroyItemListener {
            override fun onClick(msg: String) {
                // History taps always use the plain callback, even in video mode, so a video host
                // must set this listener to receive them.
                onclicksearchcallbacklistener?.search(msg)
            }

        })
    }

    private fun showClearHistoryDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.tips))
        builder.setMessage(getString(R.string.clear_history_tip))
        // The button labelled "sure" is the negative one and performs the clearing, emptying the
        // adapter first and then deleting the preference key for the current mode.
        builder.setNegativeButton(getString(R.string.sure)) { dialog, which ->
            dialog.dismiss()
            searchhistoryadapter.removeAll()
            SampleApplication.app.sharePreferenceTools.remove(if (type == TYPE_VIDEO) "video_search" else "history_search")
        }
        // The positive button only dismisses, leaving history untouched.
        builder.setPositiveButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
        builder.create().show()
    }

    companion object {

        val TYPE_MAIN = "main"
        val TYPE_VIDEO = "video"

        /**
         * The type is passed through arguments so the lazy type property can read it; a fragment
         * created without this factory falls back to TYPE_MAIN, and any value other than
         * TYPE_VIDEO behaves as main.
         */
        fun newInstance(type: String): MainSearchFragment {
            val fragment = MainSearchFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

}
