/*
 * Searches a local "Medicine" table for drugs whose Chinese name, English name, alternate name or
 * Pinyin contains the text passed to newInstance. Matching rows are turned into DrugBean objects
 * in dataList and listed with DrugsFragmentTextAdapter. The fragment acts as that adapter's click
 * listener, so a tap sends the chosen bean to the host search activity's turnToThirdFragment.
 */
package com.app.lingouu.function.main.incompatibility.fragment

import android.graphics.Color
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
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentTextAdapter
import com.app.lingouu.util.FileUtil
import com.app.lingouu.util.StateBarUtil

class DrugsSearchFragment : Fragment(), DrugsFragmentTextAdapter.onItemClickListener {
    lateinit var adapter: DrugsFragmentTextAdapter
    lateinit var dataList: MutableList<DrugBean>
    /**
     * Comes from the "search" argument set by newInstance and is read once, when the query is
     * built.
     */
    val search by lazy {
        arguments?.getString("search") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_medication, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        StateBarUtil.setStatusBarColor(activity, Color.WHITE)//状态栏 白色
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE

            text = "搜索"
        }

        // Wrapping in % makes LIKE match anywhere in the column, so "asp" becomes "%asp%". The
        // same pattern fills all four ? placeholders in the selection below.
        val name = "%$search%"
        // This array of six columns sets what the cursor returns; each one is read back by name in
        // the loop.
        val columns = "Name_cn,Name_en,Anothername_cn,Pinyin,_id,PH".split(",").toTypedArray()
        val params = arrayOf(name, name, name, name)
        val cursor = FileUtil.query(requireContext(), "Medicine", columns,
            "Name_cn like ? OR Name_en like ? OR Anothername_cn like ? OR Pinyin like ?", params,
            "Pinyin")
        // If the query returns null, dataList stays empty and the list shows no rows.
        dataList = arrayListOf()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val bean = DrugBean()
                val pinyinIndex = cursor.getColumnIndex("Pinyin")
                bean.pinyin = cursor.getString(pinyinIndex)

                val NameCnIndex = cursor.getColumnIndex("Name_cn")
                val nameEnIndex = cursor.getColumnIndex("Name_en")
                val AnothernameIndex = cursor.getColumnIndex("Anothername_cn")
                val idIndex = cursor.getColumnIndex("_id")
                val phIndex = cursor.getColumnIndex("PH")

                bean.name_cn = cursor.getString(NameCnIndex)
                bean.name_en = cursor.getString(nameEnIndex)
                bean.anotherName = cursor.getString(AnothernameIndex)
                bean._id = cursor.getInt(idIndex)
                bean._ph = cursor.getString(phIndex)

                dataList.add(bean)
            }
            // The cursor is closed only after every row has been copied into a DrugBean.
            cursor.close()
        }

        adapter = DrugsFragmentTextAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(activity)

            adapter = DrugsFragmentTextAdapter().apply {
                setMData(dataList)
                setListener(this@DrugsSearchFragment)
            }
        }

    }

    /**
     * The index is a position in dataList, which is the same list given to the adapter. The host
     * must be an IncompatibilityDrugsSearchActivity, or the cast throws.
     */
    override fun onClick(index: Int) {
        val activity1 = activity as IncompatibilityDrugsSearchActivity
        activity1.turnToThirdFragment(dataList[index])
    }

    companion object {
        fun newInstance(search: String) =
            DrugsSearchFragment().apply {
                arguments = Bundle().apply {
                    putString("search", search)
                }
            }
    }
}
