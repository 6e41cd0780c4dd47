/*
 * Shows one drug's Chinese, English and alternate names, plus a list of related drugs, from the
 * list, bean and title that newInstance packs into the fragment arguments. The lazy properties
 * read those arguments on first use in onActivityCreated. The list is shown with one of two
 * adapters, picked by its size. Tapping a row sends that row's DrugBean to turnToFiveFragment on
 * the host activity.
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
import com.app.lingouu.function.main.incompatibility.IncompatibilityDrugsSearchActivity
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentNormalAdapter
import com.app.lingouu.function.main.medication.adapter.DrugsFragmentTextAdapter

class DrugsFourFragment : Fragment() {
    /**
     * Read on first access, so the fragment must be created through newInstance (or given an
     * equivalent Bundle) before onActivityCreated runs.
     */
    val list by lazy {
        arguments?.get("list") as MutableList<DrugBean>
    }
    val title by lazy {
        arguments?.get("title") as String
    }
    val bean by lazy {
        arguments?.get("bean") as DrugBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_drugs_four, container, false)
    }

    /**
     * View lookups use requireView(), which is valid here because onCreateView has already
     * inflated the layout.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.center_title).run {
            visibility = View.VISIBLE

            text = title
        }
        requireView().findViewById<TextView>(R.id.name_cn).text = bean.name_cn
        requireView().findViewById<TextView>(R.id.name_en).text = bean.name_en
        requireView().findViewById<TextView>(R.id.anotherName).text = bean.anotherName

        val normalAdapter = DrugsFragmentNormalAdapter().apply {
            mData = list
            // The click handler indexes the same list given as mData, so adapter positions line up
            // with list entries.
            listener = (object : DrugsFragmentNormalAdapter.onItemClickListener {
                override fun onClick(index: Int) {
                    // Only these two host activities are handled; under any other host a tap does
                    // nothing.
                    if (activity is IncompatibilityDrugsActivity) {
                        (activity as IncompatibilityDrugsActivity).turnToFiveFragment(list[index])
                    } else if (activity is IncompatibilityDrugsSearchActivity) {
                        (activity as IncompatibilityDrugsSearchActivity).turnToFiveFragment(list[index])
                    }
                }
            })
        }
        val textAdapter = DrugsFragmentTextAdapter().apply {
            setMData(list)
            setListener(object : DrugsFragmentTextAdapter.onItemClickListener {
                override fun onClick(index: Int) {
                    if (activity is IncompatibilityDrugsActivity) {
                        (activity as IncompatibilityDrugsActivity).turnToFiveFragment(list[index])
                    } else if (activity is IncompatibilityDrugsSearchActivity) {
                        (activity as IncompatibilityDrugsSearchActivity).turnToFiveFragment(list[index])
                    }
                }
            })
        }
        // Both adapters are built, but only one is attached: a list of 3 gets the text adapter,
        // while a list of 1 or 0 gets the normal adapter.
        val adapter = if (list.size > 1) textAdapter else normalAdapter

        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)

            this.adapter = adapter
        }

    }

    companion object {
        fun newInstance(list: List<DrugBean>, bean: DrugBean, title: String) =
            DrugsFourFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList so it can be stored with
                    // putSerializable; DrugBean must itself be Serializable for the bean and list
                    // entries to go into the Bundle.
                    val listData = arrayListOf<DrugBean>()
                    listData.addAll(list)
                    putSerializable("list", listData)
                    putSerializable("bean", bean)
                    putString("title", title)
                }
            }
    }
}
