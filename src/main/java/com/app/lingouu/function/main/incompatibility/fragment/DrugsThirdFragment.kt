/*
 * Shows one drug's detail screen: a header with its names, plus eight tappable category rows, each
 * opening a list of related entries. In onActivityCreated, seven loaders each query the local
 * database through FileUtil.query on an io thread. Each loader builds DrugBean rows and, back on
 * the main thread, appends them to its field list and hides its row if that list is empty. onClick
 * maps the tapped row to one of those lists and a title, then passes both to the host activity's
 * turnToFourFragment. The PH row has no loader; its one entry is built at click time from the
 * drug's _ph.
 */
package com.app.lingouu.function.main.incompatibility.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.DrugBean
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.util.FileUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Implementing View.OnClickListener lets the single onClick below serve all eight rows that
 * onViewCreated registers, telling them apart by view id.
 */
class DrugsThirdFragment : Fragment() , View.OnClickListener{
    /**
     * Read from the arguments on first access, which is the header setup in onActivityCreated. The
     * value comes from the "title" key that newInstance writes, and the cast expects a String
     * there.
     */
    val title by lazy {
        (arguments?.get("title") as String)
    }
    /**
     * The drug shown on this screen; its _id is the key every loader queries by. It is first
     * touched on the main thread in onActivityCreated, before the loaders read it from the io
     * thread.
     */
    val bean by lazy {
        (arguments?.get("bean") as DrugBean)
    }
    /**
     * Each loader reads its rows on an io thread and adds them to its list on the main thread once
     * the load finishes. The lists are never cleared, so each run of the init calls appends to what
     * is already there. onClick hands out these same instances, so a click before a load finishes
     * passes the list without that load's rows.
     */
    var compatibleList: MutableList<DrugBean> = mutableListOf()//可配伍
    var incompatibleList:MutableList<DrugBean> = mutableListOf()//不宜配伍
    var applyList:MutableList<DrugBean> = mutableListOf()//应用
    var illustrationList:MutableList<DrugBean> = mutableListOf()//给药说明
    var mixList:MutableList<DrugBean> = mutableListOf()//稀释后混合
    var reactionList: MutableList<DrugBean> = mutableListOf()//不良反应
    /**
     * Filled in the opposite direction to the other id lookups: the Separate table is matched on
     * InterId and its Pid values are collected (see initSeparateList).
     */
    var separateList: MutableList<DrugBean> = mutableListOf()//分开注射

    companion object {
        // The only place the arguments are written, so the "bean" and "title" keys read by the
        // lazy fields depend on these two puts. putSerializable requires DrugBean to be
        // Serializable.
        fun newInstance(bean: DrugBean,title: String): DrugsThirdFragment {
            return DrugsThirdFragment().apply {
                arguments= Bundle().apply {
                    putSerializable("bean", bean)
                    putString("title", title)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_drugs_third, container, false)
    }

    /**
     * rl_ph gets a click listener like the others, but no loader changes its visibility, so it
     * keeps whatever the layout gives it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.rl_mix).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_reaction).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_illustration).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_apply).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_ph).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_incompatible).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_compatible).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_separate).setOnClickListener(this)
    }

    /**
     * Header text and all seven loads start here, after the view exists, so requireView() returns
     * the inflated layout. Each loader gets the field list it should fill and the row whose
     * visibility it controls; the loads run in parallel and may finish in any order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //返回键
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            // The back arrow defers to the activity's own back handling rather than popping the
            // fragment here.
            activity?.onBackPressed()
        }
        //标题
        val centerTitle = requireView().findViewById<TextView>(R.id.center_title)
        // center_title is forced visible because this screen shows a title in it; the layout may
        // hide it by default.
        centerTitle.visibility = View.VISIBLE
        centerTitle.text = title
        //基本信息
        requireView().findViewById<TextView>(R.id.name_cn).text = bean.name_cn
        requireView().findViewById<TextView>(R.id.name_en).text = bean.name_en
        requireView().findViewById<TextView>(R.id.anotherName).text = bean.anotherName
        //可配伍
        initCompatibleList(compatibleList, requireView().findViewById<RelativeLayout>(R.id.rl_compatible))
        //不合适配伍
        initIncompatibleList(incompatibleList, requireView().findViewById<RelativeLayout>(R.id.rl_incompatible))
        //应用
        initApplyList(applyList, requireView().findViewById<RelativeLayout>(R.id.rl_apply))
        //给药说明
        initIllustrationList(illustrationList, requireView().findViewById<RelativeLayout>(R.id.rl_illustration))
        //不良反应
        initReactionList(reactionList, requireView().findViewById<RelativeLayout>(R.id.rl_reaction))
        //稀释后混合
        initMixList(mixList, requireView().findViewById<RelativeLayout>(R.id.rl_mix))
        //分开注射
        initSeparateList(separateList, requireView().findViewById<RelativeLayout>(R.id.rl_separate))
    }

    /**
     * Starts from a fresh empty list and an empty title. Any id not listed below keeps both and
     * still calls turnToFourFragment. For the data rows, the field list itself is passed, not a
     * copy. Only the PH branch fills the fresh list, so repeated PH taps each send a one-item list
     * and nothing piles up.
     */
    override fun onClick(v: View?) {
        var list :MutableList<DrugBean> = mutableListOf()
        var fTitle:String = ""
        when (v?.id) {
            R.id.rl_compatible -> {
                list = compatibleList
                fTitle = "可配伍"
            }
            R.id.rl_incompatible -> {
                list = incompatibleList
                fTitle = "不宜配伍"
            }
            R.id.rl_apply -> {
                list = applyList
                fTitle = "应用"
            }
            R.id.rl_ph -> {
                //PH值特殊处理 添加到list中
                val bean = DrugBean()
                // this.bean is needed because the local val bean just above shadows the field. The
                // drug's _ph string is shown as the single entry's text.
                bean.name_cn = this.bean._ph
                // Marked not clickable, in line with the text-only entries built by the guide
                // loaders.
                bean.clickable = false
                list.add(bean)
                fTitle = "规格及PH值"
            }
            R.id.rl_illustration -> {
                list = illustrationList
                fTitle = "给药说明"
            }
            R.id.rl_reaction -> {
                list = reactionList
                fTitle = "不良反应"
            }
            R.id.rl_mix -> {
                list = mixList
                fTitle = "稀释后混合"
            }
            R.id.rl_separate -> {
                list = separateList
                fTitle = "分开注射"
            }
        }
        // A host other than these two activities makes the tap do nothing. The explicit casts are
        // needed because activity is a Java getter, which Kotlin cannot smart-cast.
        when (activity) {
            is IncompatibilityDrugsActivity -> {
                (activity as IncompatibilityDrugsActivity).turnToFourFragment(list, fTitle)
            }
            is IncompatibilityDrugsSearchActivity -> {
                (activity as IncompatibilityDrugsSearchActivity).turnToFourFragment(list, fTitle)
            }
        }
    }

    /**
     * 可配伍
     */
    @SuppressLint("CheckResult")
    fun initCompatibleList(list: MutableList<DrugBean>, rlCompatible: View) {
        // Two-step lookup: collect InterId values from Compatibility rows whose Pid equals the
        // drug's _id, then fetch each matching Medicine row. Example: drug _id 12 with
        // Compatibility rows (Pid 12, InterId 5) and (Pid 12, InterId 9) gives idList ["5","9"]
        // and two Medicine queries, so up to two beans.
        Observable.create<MutableList<DrugBean>> {
            var idList:MutableList<String> = mutableListOf()
            val loaded: MutableList<DrugBean> = mutableListOf()
            //查询符合条件的id
            var cursor = FileUtil.query(context!!,"Compatibility", "InterId".split(",").toTypedArray(), "Pid =?", bean._id.toString().split(",").toTypedArray(), null)
            // A null cursor leaves idList empty, so an empty list is emitted and the row is
            // hidden.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("InterId")
                    val s = cursor.getString(index)
                    idList.add(s)
                }
                cursor.close()
            }
            //根据id查询
            idList.forEach { item ->
                val cursor = FileUtil.query(context!!,"Medicine", "Name_cn,Name_en,Anothername_cn,PH,_id,Pid".split(",").toTypedArray(), "_id =?", item.split(",").toTypedArray(), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // The local bean shadows the field inside this loop. Each Medicine row
                        // becomes a new DrugBean carrying all six columns, with clickable left at
                        // its default, unlike the guide-text loaders.
                        val bean = DrugBean()
                        val nameCn = cursor.getColumnIndex("Name_cn")
                        val nameEn = cursor.getColumnIndex("Name_en")
                        val anothername_cn = cursor.getColumnIndex("Anothername_cn")
                        val ph = cursor.getColumnIndex("PH")
                        val _id = cursor.getColumnIndex("_id")
                        val pid = cursor.getColumnIndex("Pid")
                        bean.name_cn = cursor.getString(nameCn)
                        bean.name_en = cursor.getString(nameEn)
                        bean.anotherName = cursor.getString(anothername_cn)
                        bean._ph = cursor.getString(ph)
                        bean._id = cursor.getInt(_id)
                        bean._pid = cursor.getInt(pid)
                        loaded.add(bean)
                    }
                    // Each per-id cursor is closed before the next id is queried, so at most one
                    // Medicine cursor is open at a time.
                    cursor.close()
                }
            }
            // The emitted list is a new one, added to the caller's field on the main thread.
            // onNext is called once and onComplete is never called.
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Visibility is judged on the field list after the append, not on the batch just
                // loaded. A row that an earlier run already filled therefore stays visible even if
                // this run found nothing.
                list.addAll(it)
                rlCompatible.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

    /**
     * 不合适配伍
     */
    @SuppressLint("CheckResult")
    fun initIncompatibleList(list: MutableList<DrugBean>, rlIncompatible: View) {
        // Same two-step lookup as initCompatibleList, but the id source is the Interdiction table.
        // Its result feeds incompatibleList and rl_incompatible.
        Observable.create<MutableList<DrugBean>> {
            var idList:MutableList<String> = mutableListOf()
            val loaded: MutableList<DrugBean> = mutableListOf()
            //查询符合条件的id
            var cursor = FileUtil.query(context!!,"Interdiction", "InterId".split(",").toTypedArray(), "Pid =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("InterId")
                    val s = cursor.getString(index)
                    idList.add(s)
                }
                cursor.close()
            }
            //根据id查询
            idList.forEach { item ->
                val cursor = FileUtil.query(context!!,"Medicine", "Name_cn,Name_en,Anothername_cn,PH,_id,Pid".split(",").toTypedArray(), "_id =?", item.split(",").toTypedArray(), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val bean = DrugBean()
                        val nameCn = cursor.getColumnIndex("Name_cn")
                        val nameEn = cursor.getColumnIndex("Name_en")
                        val anothername_cn = cursor.getColumnIndex("Anothername_cn")
                        val ph = cursor.getColumnIndex("PH")
                        val _id = cursor.getColumnIndex("_id")
                        val pid = cursor.getColumnIndex("Pid")
                        bean.name_cn = cursor.getString(nameCn)
                        bean.name_en = cursor.getString(nameEn)
                        bean.anotherName = cursor.getString(anothername_cn)
                        bean._ph = cursor.getString(ph)
                        bean._id = cursor.getInt(_id)
                        bean._pid = cursor.getInt(pid)
                        loaded.add(bean)
                    }
                    cursor.close()
                }
            }
            // The emitted list is built locally and only appended to the field on the main thread.
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.addAll(it)
                rlIncompatible.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })

    }

    /**
     * 应用
     */
    @SuppressLint("CheckResult")
    fun initApplyList(list: MutableList<DrugBean>, rlApply: View) {
        // One-step lookup: the Medicine_Guide row whose _id equals the drug's _id. Its Use text is
        // stored as name_cn so the next screen can show it like a drug name.
        Observable.create<MutableList<DrugBean>> {
            val loaded: MutableList<DrugBean> = mutableListOf()
            val cursor = FileUtil.query(context!!,"Medicine_Guide", "Use,_id".split(",").toTypedArray(), "_id =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val bean = DrugBean()
                    val name_cn = cursor.getColumnIndex("Use")
                    val _id = cursor.getColumnIndex("_id")
                    bean.name_cn = cursor.getString(name_cn)
                    // Guide text entries are display-only, so they are marked not clickable.
                    bean.clickable = false
                    bean._id = cursor.getInt(_id)
                    loaded.add(bean)
                }
                cursor.close()
            }
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With no Medicine_Guide row for this _id, nothing is appended and rl_apply is
                // hidden, unless an earlier run already filled the list.
                list.addAll(it)
                rlApply.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

    /**
     * 给药说明
     */
    @SuppressLint("CheckResult")
    fun initIllustrationList(list: MutableList<DrugBean>, rlIllustration: View) {
        // Same shape as initApplyList, reading the Instructions column of the same Medicine_Guide
        // row instead of Use.
        Observable.create<MutableList<DrugBean>> {
            val loaded: MutableList<DrugBean> = mutableListOf()
            val cursor = FileUtil.query(context!!,"Medicine_Guide", "Instructions,_id".split(",").toTypedArray(), "_id =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val bean = DrugBean()
                    val name_cn = cursor.getColumnIndex("Instructions")
                    val _id = cursor.getColumnIndex("_id")
                    bean.name_cn = cursor.getString(name_cn)
                    bean._id = cursor.getInt(_id)
                    bean.clickable = false
                    loaded.add(bean)
                }
                cursor.close()
            }
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.addAll(it)
                rlIllustration.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }
    /**
     * 不良反应
     */
    @SuppressLint("CheckResult")
    fun initReactionList(list: MutableList<DrugBean>, rlReaction: View) {
        // Same shape as initApplyList, reading the ADR column of the drug's Medicine_Guide row
        // into name_cn.
        Observable.create<MutableList<DrugBean>> {
            val loaded: MutableList<DrugBean> = mutableListOf()
            val cursor = FileUtil.query(context!!,"Medicine_Guide", "ADR,_id".split(",").toTypedArray(), "_id =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val bean = DrugBean()
                    val name_cn = cursor.getColumnIndex("ADR")
                    val _id = cursor.getColumnIndex("_id")
                    bean.name_cn = cursor.getString(name_cn)
                    bean._id = cursor.getInt(_id)
                    bean.clickable = false
                    loaded.add(bean)
                }
                cursor.close()
            }
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.addAll(it)
                rlReaction.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

    /**
     * 稀释后混合
     */
    @SuppressLint("CheckResult")
    fun initMixList(list: MutableList<DrugBean>, rlMix: View) {
        // Same two-step lookup as initCompatibleList, with the Mix table supplying the InterId
        // values that are then looked up in Medicine.
        Observable.create<MutableList<DrugBean>> {
            var idList:MutableList<String> = mutableListOf()
            val loaded: MutableList<DrugBean> = mutableListOf()
            //查询符合条件的id
            var cursor = FileUtil.query(context!!,"Mix", "InterId".split(",").toTypedArray(), "Pid =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("InterId")
                    val s = cursor.getString(index)
                    idList.add(s)
                }
                cursor.close()
            }
            //根据id查询
            idList.forEach { item ->
                val cursor = FileUtil.query(context!!,"Medicine", "Name_cn,Name_en,Anothername_cn,PH,_id,Pid".split(",").toTypedArray(), "_id =?", item.split(",").toTypedArray(), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val bean = DrugBean()
                        val nameCn = cursor.getColumnIndex("Name_cn")
                        val nameEn = cursor.getColumnIndex("Name_en")
                        val anothername_cn = cursor.getColumnIndex("Anothername_cn")
                        val ph = cursor.getColumnIndex("PH")
                        val _id = cursor.getColumnIndex("_id")
                        val pid = cursor.getColumnIndex("Pid")
                        bean.name_cn = cursor.getString(nameCn)
                        bean.name_en = cursor.getString(nameEn)
                        bean.anotherName = cursor.getString(anothername_cn)
                        bean._ph = cursor.getString(ph)
                        bean._id = cursor.getInt(_id)
                        bean._pid = cursor.getInt(pid)
                        loaded.add(bean)
                    }
                    cursor.close()
                }
            }
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                list.addAll(it)
                rlMix.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

    /**
     * 分开注射
     */
    @SuppressLint("CheckResult")
    fun initSeparateList(list: MutableList<DrugBean>, rlSeparate: View) {
        // Reads Separate in reverse: rows whose InterId equals the drug's _id, collecting their
        // Pid values. Example: drug _id 12 with Separate rows (Pid 3, InterId 12) and (Pid 7,
        // InterId 12) gives idList ["3","7"], then Medicine rows 3 and 7 are fetched.
        Observable.create<MutableList<DrugBean>> {
            var idList:MutableList<String> = mutableListOf()
            val loaded: MutableList<DrugBean> = mutableListOf()
            //查询符合条件的id
            val cursor = FileUtil.query(context!!,"Separate", "Pid".split(",").toTypedArray(), "InterId =?", bean._id.toString().split(",").toTypedArray(), null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val index = cursor.getColumnIndex("Pid")
                    val s = cursor.getString(index)
                    idList.add(s)
                }
                cursor.close()
            }
            //根据id查询
            idList.forEach { item ->
                val cursor = FileUtil.query(context!!,"Medicine", "Name_cn,Name_en,Anothername_cn,PH,_id,Pid".split(",").toTypedArray(), "_id =?", item.split(",").toTypedArray(), null)
                while (cursor!!.moveToNext()) {
                    val bean = DrugBean()
                    val nameCn = cursor.getColumnIndex("Name_cn")
                    val nameEn = cursor.getColumnIndex("Name_en")
                    val anothername_cn = cursor.getColumnIndex("Anothername_cn")
                    val ph = cursor.getColumnIndex("PH")
                    val _id = cursor.getColumnIndex("_id")
                    val pid = cursor.getColumnIndex("Pid")
                    bean.name_cn = cursor.getString(nameCn)
                    bean.name_en = cursor.getString(nameEn)
                    bean.anotherName = cursor.getString(anothername_cn)
                    bean._ph = cursor.getString(ph)
                    bean._id = cursor.getInt(_id)
                    bean._pid = cursor.getInt(pid)
                    loaded.add(bean)
                }
                // This close sits after the loop over the cursor's rows, so each per-id cursor is
                // closed once all its rows are read.
                cursor.close()
            }
            it.onNext(loaded)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The result lands in separateList, the same instance onClick hands over for
                // rl_separate, and the row is hidden while that list stays empty.
                list.addAll(it)
                rlSeparate.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }, { })
    }

}
