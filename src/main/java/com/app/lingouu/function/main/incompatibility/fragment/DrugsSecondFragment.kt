/*
 * Shows one category of drugs as a list grouped by pinyin initial, and passes the tapped drug on
 * to the host activity. newInstance puts the type and title into the arguments, and the lazy
 * properties read them back. onActivityCreated sets up the back button and the title. It then
 * turns the rows of a "Medicine" query, filtered by Pid and ordered by Pinyin, into DrugBean items
 * in dataList. That same list goes to a DrugsFragmentTextAdapter, with this fragment as its click
 * listener. onClick indexes dataList, so it depends on onActivityCreated having filled it first.
 */
package com.app.lingouu.function.main.incompatibility.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.DrugBean
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentAdapter
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentTextAdapter
import com.app.lingouu.util.FileUtil

class DrugsSecondFragment : Fragment() , DrugsFragmentTextAdapter.onItemClickListener {
    /**
     * If the fragment was not built through newInstance, the arguments lack this key and the
     * non-null cast throws on first access.
     */
    val title: String by lazy { arguments?.get("title") as String }
    val type:  Int by lazy { arguments?.get("type") as Int}
    lateinit var adapter: DrugsFragmentAdapter
    lateinit var dataList : MutableList<DrugBean>

    companion object {
        fun newInstance(type: Int, title: String): DrugsSecondFragment {
            val fragment = DrugsSecondFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("title", title)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medication, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener{
            activity?.onBackPressed()
        }

        val centerTitle = requireView().findViewById<TextView>(R.id.center_title)
        centerTitle.visibility = View.VISIBLE
        centerTitle.text = title
        // No name in this string is empty, so dropLastWhile removes nothing and six column names
        // remain.
        val columns = ("Name_cn,Name_en,Anothername_cn,Pinyin,_id,PH").split(",".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        // The Int type is bound as text for the " Pid like ?" placeholder; for example, type 3
        // binds "3".
        val array = arrayOf(type.toString())
        val cursor = FileUtil.query(
            requireContext(), "Medicine", columns, " Pid like ?",
            array, "Pinyin"
        )
        dataList = ArrayList()
        if (cursor != null) {
            // Holds the initial of the previous row and starts empty, so the first row with a
            // pinyin value always becomes a header.
            var tittle = ""
            while (cursor.moveToNext()) {
                dataList.apply {
                    val daoItem = DrugBean()
                    daoItem.pinyin = cursor.getString(cursor.getColumnIndex("Pinyin"))
                    // Mark the first entry of each pinyin initial as a section header
                    if (tittle != daoItem.pinyin?.substring(0, 1)) {
                        tittle = daoItem.pinyin?.substring(0, 1).toString()
                        daoItem.sort = tittle
                    }
                    // 获取列索引
                    val mNameCN = cursor.getColumnIndex("Name_cn")
                    val mNameEN = cursor.getColumnIndex("Name_en")
                    val mAnotherName = cursor.getColumnIndex("Anothername_cn")
                    val mPh = cursor.getColumnIndex("PH")
                    val mId = cursor.getColumnIndex("_id")
                    // 通过列索引获取数据
                    daoItem.name_cn = cursor.getString(mNameCN)
                    daoItem.name_en = cursor.getString(mNameEN)
                    daoItem.anotherName = cursor.getString(mAnotherName)
                    daoItem._id = cursor.getInt(mId)
                    daoItem._ph = cursor.getString(mPh)
                    add(daoItem)
                }
            }
            // The cursor is closed once every row has been copied into DrugBean objects.
            cursor.close()
        }
        adapter = DrugsFragmentAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(activity)
        // The adapter gets the same dataList object, so the positions it reports in onClick line
        // up with indices in this list.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = DrugsFragmentTextAdapter().apply {
                setMData(dataList)
                setListener(this@DrugsSecondFragment)
        }
    }

    /**
     * The cast throws if the fragment is hosted by an activity other than
     * IncompatibilityDrugsActivity.
     */
    override fun onClick(position: Int) {
        (activity as IncompatibilityDrugsActivity).turnToThirdFragment(dataList[position])
    }
}
