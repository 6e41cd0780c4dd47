/*
 * Lists drug categories and passes a chosen category to the host activity. When the activity is
 * created, it reads the Title column of the Medicine_Class query into nameList. That list goes to
 * a DrugsFragmentAdapter on the RecyclerView, with this fragment registered as the item click
 * listener. A click sends the position and its matching title to
 * IncompatibilityDrugsActivity.turnToSecondFragment. The search box and its text field both open
 * SearchActivity in drug-search mode.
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
import com.app.lingouu.content.ContentParams
import com.app.lingouu.function.main.homepage.subclass.SearchActivity
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsActivity
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentAdapter
import com.app.lingouu.util.FileUtil

class DrugsFirstFragment : Fragment(), DrugsFragmentAdapter.onItemClickListener {
    lateinit var adapter: DrugsFragmentAdapter
    /**
     * This list is given to the adapter as mData. onClick indexes it with the clicked row
     * position, so row order and list order must stay in step.
     */
    var nameList : MutableList<String> = arrayListOf()
    companion object {
        fun newInstance(): DrugsFirstFragment {
            return DrugsFirstFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medication, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        val view = requireView().findViewById<TextView>(R.id.center_title)
        view.visibility = View.VISIBLE
        view.text = "药物分类"
        requireView().findViewById<View>(R.id.search_edit).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.find_search).hint = "搜索"
        // Both the container and its inner text field get the same handler, so a tap on either one
        // opens the drug search.
        requireView().findViewById<View>(R.id.search_edit).setOnClickListener {
            SearchActivity.gotoSearchActivity(requireContext(), ContentParams.SEARCH_TYPE_DRUGS)
        }
        requireView().findViewById<TextView>(R.id.find_search).setOnClickListener {
            SearchActivity.gotoSearchActivity(requireContext(), ContentParams.SEARCH_TYPE_DRUGS)
        }


        // Splitting "Title" on commas gives a one-element array, so only that column is requested.
        // The remaining query arguments are passed as null.
        val cursor = FileUtil.query(requireContext(),"Medicine_Class","Title".split(",").toTypedArray(),null,null,null)
        // If the cursor is null, no rows are added and the list shows empty.
        cursor?.let {
            while (it.moveToNext()) {
                val nameIndex = it.getColumnIndex("Title")
                // Each row's title is appended in cursor order. For example, the third row read
                // becomes nameList[2] and the third item in the list.
                nameList.add(it.getString(nameIndex))
            }
            // The cursor is closed only after every row has been read.
            it.close()
        }
        adapter = DrugsFragmentAdapter()
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = DrugsFragmentAdapter().apply {
            mData = nameList
            listener = this@DrugsFirstFragment
        }
    }

    /**
     * The host activity must be an IncompatibilityDrugsActivity, or the cast throws. For example,
     * tapping row 0 passes 0 and nameList[0].
     */
    override fun onClick(position: Int) {
        (activity as IncompatibilityDrugsActivity).turnToSecondFragment(position,nameList.get(position)
        )
    }
}
