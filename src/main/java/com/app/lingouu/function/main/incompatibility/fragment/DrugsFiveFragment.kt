/*
 * Shows the details of one drug passed in as a DrugBean: its names fill the header, and tapping
 * any of up to four rows opens a follow-up screen through the host activity. newInstance puts the
 * bean and an _id into the arguments. onViewCreated wires the row clicks, and onActivityCreated
 * fills the header and starts three background queries on the Medicine_Guide table for that _id.
 * Each query fills one of the three shared lists on an io thread, then hides its row on the main
 * thread if nothing was found. onClick sends the first entry of the tapped row's list, with a
 * section title string, to the host activity.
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

import java.util.Collections

import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.DrugBean
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.util.FileUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DrugsFiveFragment : Fragment(), View.OnClickListener {

    /**
     * Read lazily from the arguments written by newInstance; the cast throws if the fragment was
     * created without them, so newInstance is the expected way to build it.
     */
    val bean: DrugBean by lazy {
        arguments?.get("bean") as DrugBean
    }

    /**
     * Used as the only query parameter, so all three lists hold only rows whose _id matches this
     * value.
     */
    val _id: Int by lazy {
        arguments?.get("_id") as Int
    }

    /**
     * The queries add to these lists on an io thread while onClick copies them on the main thread,
     * hence the synchronizedList wrappers.
     */
    var reactionList: MutableList<DrugBean> = Collections.synchronizedList(mutableListOf())
    var applyList: MutableList<DrugBean> = Collections.synchronizedList(mutableListOf())
    var illustrationList: MutableList<DrugBean> = Collections.synchronizedList(mutableListOf())

    companion object {
        // putSerializable compiles only because DrugBean is Serializable; the bean is restored
        // from the arguments whenever the fragment is recreated.
        fun newInstance(_id: Int, bean: DrugBean): DrugsFiveFragment {
            val fragment = DrugsFiveFragment()
            val bundle = Bundle().apply {
                putSerializable("bean", bean)
                putInt("_id", _id)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Reuses fragment_drugs_third, and onActivityCreated hides the rows of that layout that this
     * screen does not fill.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_drugs_third, container, false)


    /**
     * All four rows route to onClick; rl_ph has no list and gets its single entry built at tap
     * time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.rl_reaction).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_illustration).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_apply).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_ph).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back arrow defers to the activity's own back handling, so the activity decides what
        // leaving this screen does.
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        val toolTitle = requireView().findViewById<TextView>(R.id.center_title)
        toolTitle.visibility = View.VISIBLE
        toolTitle.text = bean.name_cn

        // These four rows belong to the shared layout and are never filled here, so they stay
        // hidden.
        requireView().findViewById<RelativeLayout>(R.id.rl_compatible).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_mix).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_incompatible).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rl_separate).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.name_cn).text = bean.name_cn
        requireView().findViewById<TextView>(R.id.name_en).text = bean.name_en
        requireView().findViewById<TextView>(R.id.anotherName).text = bean.anotherName


        // The three queries run independently on the io scheduler, so their finish order is not
        // fixed, and each row's visibility is set when its own query emits.
        initApplyList(applyList, requireView().findViewById(R.id.rl_apply))

        initIllustrationList(
            illustrationList,
            requireView().findViewById(R.id.rl_illustration)
        )

        initReactionList(
            reactionList,
            requireView().findViewById(R.id.rl_reaction)
        )
    }

    override fun onClick(v: View?) {
        val drugsList = mutableListOf<DrugBean>()
        // des is the title passed along. An id not listed falls to "" with an empty drugsList and
        // returns at the isEmpty check.
        val des = when (v?.id) {
            R.id.rl_ph -> {
                // Built from bean itself with no query, so the rl_ph row always yields exactly one
                // entry.
                val drugBean = DrugBean()
                drugBean.content = bean._ph
                drugBean.clickable = false
                drugBean.name_cn = bean.name_cn
                drugBean.name_en = bean.name_en
                drugBean.anotherName = bean.anotherName
                drugBean._ph = bean._ph

                drugsList.add(drugBean)

                "规格及PH值"

            }
            R.id.rl_apply -> {
                drugsList.addAll(applyList)
                "应用"
            }
            R.id.rl_illustration -> {
                drugsList.addAll(illustrationList)
                "给药说明"
            }
            R.id.rl_reaction -> {
                drugsList.addAll(reactionList)
                "不良反应"
            }
            else -> ""
        }
        // Only the first entry is forwarded. A row's list can still be empty, for example while
        // its query has not finished, and then the tap does nothing.
        if (drugsList.isEmpty()) return
        // Only these two host types receive the entry; any other activity, or null after
        // detaching, makes the tap do nothing.
        if (activity is IncompatibilityDrugsActivity) {
            (activity as IncompatibilityDrugsActivity).turnToSixFragment(drugsList[0], des)
        } else if (activity is IncompatibilityDrugsSearchActivity) {
            (activity as IncompatibilityDrugsSearchActivity).turnToSixFragment(drugsList[0], des)
        }
    }


    @SuppressLint("CheckResult")
    fun initApplyList(list: MutableList<DrugBean>, view: View) {
        // The block runs once subscribed, on Schedulers.io(). "Use" splits to the one-column array
        // ["Use"]. An _id of 42 becomes ["42"], which is bound to the ? in "_id =?".
        Observable.create<MutableList<DrugBean>> { o ->
            val columns =
                "Use".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val Conditions =
                _id.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // If the fragment has lost its context by the time this runs, the block returns
            // without emitting, and the row keeps the visibility set in the layout.
            val ctx = context ?: return@create

            val cursor =
                FileUtil.query(
                    ctx,
                    "Medicine_Guide",
                    columns,
                    "_id =?",
                    Conditions,
                    null
                )
            // A null cursor leaves the list empty, but onNext still fires, so the row is hidden.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Each matching row becomes one entry whose content is that row's Use text.
                    // The names are copied from bean.
                    val drugBean = DrugBean()
                    val _ph = cursor.getString(cursor.getColumnIndex("Use"))
                    drugBean.content = _ph
                    drugBean.clickable = false
                    drugBean.name_cn = bean.name_cn
                    drugBean.name_en = bean.name_en
                    drugBean.anotherName = bean.anotherName
                    list.add(drugBean)
                }
                cursor.close()
            }
            // Emits the same list object that was filled. The subscriber reads list directly
            // rather than the emitted value, which is the same object.
            o.onNext(list)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE }
    }

    /**
     * Same flow as initApplyList, but it reads the ADR column into the list passed in, which is
     * reactionList at the call site.
     */
    @SuppressLint("CheckResult")
    fun initReactionList(list: MutableList<DrugBean>, view: View) {
        Observable.create<MutableList<DrugBean>> { o ->
            val columns =
                "ADR".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val Conditions =
                _id.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A missing context ends the block without an emission, leaving the row as the layout
            // set it.
            val ctx = context ?: return@create

            val cursor =
                FileUtil.query(
                    ctx,
                    "Medicine_Guide",
                    columns,
                    "_id =?",
                    Conditions,
                    null
                )
            // With a null cursor nothing is added, so the row is hidden once onNext fires.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val drugBean = DrugBean()
                    val _ph = cursor.getString(cursor.getColumnIndex("ADR"))
                    drugBean.content = _ph
                    drugBean.clickable = false
                    drugBean.name_cn = bean.name_cn
                    drugBean.name_en = bean.name_en
                    drugBean.anotherName = bean.anotherName
                    list.add(drugBean)
                }
                cursor.close()
            }
            // The row is shown only if at least one ADR entry was added.
            o.onNext(list)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE }
    }

    /**
     * Same flow again, reading the Instructions column into illustrationList at the call site.
     */
    @SuppressLint("CheckResult")
    fun initIllustrationList(list: MutableList<DrugBean>, view: View) {
        Observable.create<MutableList<DrugBean>> { o ->
            val columns =
                "Instructions".split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val Conditions =
                _id.toString().split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A missing context ends the block without an emission, as in the other two queries.
            val ctx = context ?: return@create

            val cursor =
                FileUtil.query(
                    ctx,
                    "Medicine_Guide",
                    columns,
                    "_id =?",
                    Conditions,
                    null
                )
            // Each returned row adds one entry, its content taken from the Instructions column.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val drugBean = DrugBean()
                    val _ph = cursor.getString(cursor.getColumnIndex("Instructions"))
                    drugBean.content = _ph
                    drugBean.clickable = false
                    drugBean.name_cn = bean.name_cn
                    drugBean.name_en = bean.name_en
                    drugBean.anotherName = bean.anotherName
                    list.add(drugBean)
                }
                cursor.close()
            }
            // The row is shown only if the list is non-empty; on the main thread this runs after
            // all rows were added.
            o.onNext(list)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE }
    }
}
