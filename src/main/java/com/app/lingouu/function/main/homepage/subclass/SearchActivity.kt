/*
 * Runs the search screen, and the "searchType" intent extra decides which flow is used. On start,
 * the history and video types show a MainSearchFragment. Its tap callbacks write the chosen text
 * into the edit box and then run a search. The search icon or a keyboard action sends the typed
 * text to a home, video course, drug or video search. Most of these put the text at the front of a
 * JSON list kept in shared preferences, then swap a result fragment into R.id.search_fragment.
 * Every text change is also posted to SearchViewModel.searchValue.
 */
package com.app.lingouu.function.main.homepage.subclass

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.app.lingouu.R
import com.app.lingouu.SampleApplication
import com.app.lingouu.base.BaseActivity
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.homepage.subclass.search_result.ChangeSearchFragment
import com.app.lingouu.function.main.homepage.subclass.search_result.SearchViewModel
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.function.main.video_course.fragment.VideoCourseFragment
import com.app.lingouu.util.StateBarUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.marvhong.videoeditor.bean.VlogTopicListResponse

/**
 * 主页面搜索细分
 */
class SearchActivity : BaseActivity() {
    lateinit var fragmentManager: FragmentManager
    var viewModel: SearchViewModel? = null

    /**
     * The order matters here. The view model must exist before initView attaches the text watcher
     * that posts to it. initView must set fragmentManager before searchHistory or searchMainVideo
     * starts a transaction.
     */
    override fun initState(savedInstanceState: Bundle?, binding: ViewDataBinding?) {
        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)
        initView()
        initListener()

        // Only the history and video types show a starting fragment. For the video course and drug
        // types, the container stays empty until the first search.
        when (serachType) {
            ContentParams.SEARCH_TYPE_HISTORY -> searchHistory()
            ContentParams.SEARCH_TYPE_VIDEO -> searchMainVideo()
        }
    }

    private fun initListener() {
        // The cancel button is wired only when the inflated layout contains it.
        if (findViewById<Button>(R.id.cancel_search) != null) {
            val cancelSearch = findViewById<Button>(R.id.cancel_search)
            cancelSearch.setOnClickListener { finish() }
        }
    }


    private fun initView() {
        fragmentManager = supportFragmentManager
        if (serachType == ContentParams.SEARCH_TYPE_DRUGS) {
            findViewById<EditText>(R.id.title_edit).hint = "搜索"
        }
        // Clearing the text also fires the watcher below, so the view model receives an empty
        // string.
        findViewById<ImageView>(R.id.del_content).setOnClickListener { findViewById<EditText>(R.id.title_edit).setText("") }
        findViewById<ImageView>(R.id.iv_search).setOnClickListener { checkSearchResult() }
        // IME_ACTION_NONE is accepted as well, so a plain enter key with no declared action still
        // searches.
        findViewById<EditText>(R.id.title_edit).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NONE || actionId == EditorInfo.IME_ACTION_GO) {
                checkSearchResult()
            }
            // Returning false lets the editor's default handling run after the search.
            false
        }
        findViewById<EditText>(R.id.title_edit).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // postValue delivers the value asynchronously, so an observer can skip
                // intermediate keystrokes and see only the latest text.
                viewModel?.searchValue?.postValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    //根据不同的搜索类型调用搜索
    private fun checkSearchResult() {
        // The video type passes an empty topic id, so the result fragment searches by the typed
        // text. Unknown types do nothing except hide the keyboard.
        when (serachType) {
            ContentParams.SEARCH_TYPE_HISTORY -> searchHome()
            ContentParams.SEARCH_TYPE_VIDEO_COURSE -> searchVideoCourse()
            ContentParams.SEARCH_TYPE_DRUGS -> searchDrugs()
            ContentParams.SEARCH_TYPE_VIDEO -> searchVideo("")
        }
        hideKeyboard()
    }

    /**
     * Example: if the saved history is ["a"] and the box holds "b", ["b","a"] is written back.
     * Empty text skips the save but still shows ChangeSearchFragment.
     */
    fun searchHome() {
        var mLishtorySearch = getHistory()
        val mSearchValue = findViewById<EditText>(R.id.title_edit).text.toString()
        if (!TextUtils.isEmpty(mSearchValue)) {
            mLishtorySearch.add(0, mSearchValue)
            SampleApplication.app.sharePreferenceTools.putString("history_search", Gson().toJson(mLishtorySearch))
        }
        //添加搜索页面
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.search_fragment, ChangeSearchFragment.newInstance("main"))
        transaction.commit()

    }

    /**
     * Shows the history list fragment. When the fragment reports a tapped key, the key is put in
     * the box with the cursor at its end, and searchHome runs. searchHome reads the box again, so
     * it saves that key and shows the results.
     */
    private fun searchHistory() {
        var mLishtorySearch = getHistory()
        var mSearchValue = findViewById<EditText>(R.id.title_edit).text.toString()
        if (!TextUtils.isEmpty(mSearchValue)) {
            mLishtorySearch.add(0, mSearchValue)
            SampleApplication.app.sharePreferenceTools.putString("history_search", Gson().toJson(mLishtorySearch))
        }
        //添加搜索页面
        val transaction = fragmentManager.beginTransaction()
        val mainSearchFragment = MainSearchFragment.newInstance(MainSearchFragment.TYPE_MAIN)
        transaction.replace(R.id.search_fragment, mainSearchFragment)
        transaction.commit()
        // The listener is set on the fragment instance, so it is in place whether or not the
        // commit has run yet.
        mainSearchFragment.onclicksearchcallbacklistener = (object : MainSearchFragment.OnClickSearchCallBackListener {
            override fun search(key: String) {
                mSearchValue = key
                findViewById<EditText>(R.id.title_edit).setText(mSearchValue)
                findViewById<EditText>(R.id.title_edit).setSelection(mSearchValue.length)
                searchHome()
            }
        })
    }

    /**
     * A missing or empty preference gives a new empty list. Otherwise the stored JSON array is
     * parsed back into strings, and callers can change that list before saving it.
     */
    fun getHistory(): MutableList<String> {
        var mLishtorySearch: MutableList<String> = mutableListOf()
        val mBean2JSON = SampleApplication.app.sharePreferenceTools.getString("history_search", "")
        if (!TextUtils.isEmpty(mBean2JSON)) {
            mLishtorySearch = Gson().fromJson(mBean2JSON, object : TypeToken<MutableList<String>>() {}.type)
        }
        return mLishtorySearch!!
    }

    /**
     * Works like getHistory, but reads "video_search" entries. Each entry pairs a name with a
     * topic id.
     */
    private fun getVideo(): MutableList<VlogTopicListResponse.DataBean> {
        var mLishtorySearch: MutableList<VlogTopicListResponse.DataBean> = mutableListOf()
        val mBean2JSON = SampleApplication.app.sharePreferenceTools.getString("video_search", "")
        if (!TextUtils.isEmpty(mBean2JSON)) {
            mLishtorySearch = Gson().fromJson(mBean2JSON, object : TypeToken<MutableList<VlogTopicListResponse.DataBean>>() {}.type)
        }
        return mLishtorySearch!!
    }

    private fun searchVideoCourse() {
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.search_fragment, VideoCourseFragment.newInstance(""))
        transaction.commit()
    }

    /**
     * Reads the "course_search" preference in the same way as getHistory.
     */
    fun getCourseList(): MutableList<String> {
        var mCourseListSearch: MutableList<String> = mutableListOf()
        val mCourseList = SampleApplication.app.sharePreferenceTools.getString("course_search", "")
        if (!TextUtils.isEmpty(mCourseList)) {
            mCourseListSearch = Gson().fromJson(mCourseList, object : TypeToken<MutableList<String>>() {}.type)
        }
        return mCourseListSearch!!
    }

    private fun searchDrugs() {
        // The drug search saves nothing here. It only passes the current text to another activity.
        IncompatibilityDrugsSearchActivity.gotoDrugsSearchActivity(this@SearchActivity, findViewById<EditText>(R.id.title_edit).text.toString())
    }

    /**
     * Saves the current text with an empty topic id, then shows the video list fragment. A topic
     * tap passes its id to searchVideo. A tap on a history key goes to searchHistoryVideo, which
     * finds the stored id for that name.
     */
    private fun searchMainVideo() {
        var mLishtorySearch = getVideo()
        var mSearchValue = findViewById<EditText>(R.id.title_edit).text.toString()
        if (!TextUtils.isEmpty(mSearchValue)) {
            var a = VlogTopicListResponse.DataBean()
            a.id = ""
            a.name = mSearchValue
            mLishtorySearch.add(0, a)
            SampleApplication.app.sharePreferenceTools.putString("video_search", Gson().toJson(mLishtorySearch))
        }
        //添加搜索页面
        val transaction = fragmentManager.beginTransaction()
        val mainSearchFragment = MainSearchFragment.newInstance(MainSearchFragment.TYPE_VIDEO)
        transaction.replace(R.id.search_fragment, mainSearchFragment)
        transaction.commit()
        mainSearchFragment.onclickvideosearchcallbacklistener = (object : MainSearchFragment.OnClickVideoSearchCallBackListener {
            override fun search(msg: String, topicId: String) {
                mSearchValue = msg
                findViewById<EditText>(R.id.title_edit).setText(mSearchValue)
                findViewById<EditText>(R.id.title_edit).setSelection(mSearchValue.length)
                searchVideo(topicId)
            }
        })
        mainSearchFragment.onclicksearchcallbacklistener = (object : MainSearchFragment.OnClickSearchCallBackListener {
            override fun search(key: String) {
                mSearchValue = key
                findViewById<EditText>(R.id.title_edit).setText(mSearchValue)
                findViewById<EditText>(R.id.title_edit).setSelection(mSearchValue.length)
                searchHistoryVideo()
            }
        })
    }

    /**
     * The result fragment gets either the text or the id, never both. With the box at "cat",
     * searchVideo("") builds ("cat", ""), and searchVideo("7") builds ("", "7").
     */
    fun searchVideo(id:String) {
        val videoList = getVideo()
        val mSearchValue = findViewById<EditText>(R.id.title_edit).text.toString()
        if (!TextUtils.isEmpty(mSearchValue)) {
            var a = VlogTopicListResponse.DataBean()
            a.id = id
            a.name = mSearchValue
            videoList.add(0, a)
            SampleApplication.app.sharePreferenceTools.putString("video_search", Gson().toJson(videoList))
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.search_fragment, SearchVideoFragment.newInstance(if (id.isNullOrEmpty()) findViewById<EditText>(R.id.title_edit).text.toString() else "" , id))
        transaction.commit()
    }

    /**
     * New entries go in at index 0, so the first name match is the newest one. Example: with the
     * stored [{name "cat", id "5"}] and the box at "cat", s becomes "5". A new {id "5", name
     * "cat"} is saved at the front, and the fragment gets ("", "5"). With no match, s stays "" and
     * the search uses the text.
     */
    fun searchHistoryVideo() {
        val videoList = getVideo()
        val mSearchValue = findViewById<EditText>(R.id.title_edit).text.toString()
        var s = ""
        loop@ for (i in videoList.indices) {
            if (videoList[i].name == mSearchValue) {
                s = videoList[i].id
                break@loop
            }
        }

        if (!TextUtils.isEmpty(mSearchValue)) {
            var a = VlogTopicListResponse.DataBean()
            a.id = s
            a.name = mSearchValue
            videoList.add(0, a)
            SampleApplication.app.sharePreferenceTools.putString("video_search", Gson().toJson(videoList))
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.search_fragment, SearchVideoFragment.newInstance(if (s.isNullOrEmpty()) findViewById<EditText>(R.id.title_edit).text.toString() else "" , s))
        transaction.commit()
    }

    /**
     * Hides the keyboard as the screen is destroyed, so it does not stay open over the next
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * The value is read from the intent once, on first access. The !! throws if the extra is
     * absent, so callers must set "searchType", for example through gotoSearchActivity. The values
     * checked are the ContentParams SEARCH_TYPE_* constants.
     */
    val serachType: String by lazy {
        intent.getStringExtra("searchType")!!
    }

    /**
     * Returns the layout resource for this screen. initView and the search methods look up their
     * views in this layout.
     */
    override fun getId(): Int {
        return R.layout.activity_search
    }

    companion object {
        /**
         * The searchType passed in becomes the "searchType" extra that serachType reads later.
         */
        fun gotoSearchActivity(context: Context, searchType: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("searchType", searchType)
            context.startActivity(intent)
        }
    }
}
