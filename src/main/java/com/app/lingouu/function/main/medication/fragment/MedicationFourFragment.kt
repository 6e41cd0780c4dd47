/*
 * Shows a titled list of expandable medication entries passed in through fragment arguments.
 * newInstance copies the entries into a mutable list and stores it in the Bundle together with the
 * title. onActivityCreated reads both back and hands the list to MedicationFragmentTextAdapter,
 * where tapping an entry expands or collapses it.
 */
package com.app.lingouu.function.main.medication.fragment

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
import com.app.lingouu.function.main.medication.adapter.MedicationFragmentAdapter
import com.app.lingouu.function.main.medication.adapter.MedicationFragmentTextAdapter
import com.app.lingouu.function.main.medication.bean.MedicationBean

import java.io.Serializable

class MedicationFourFragment : Fragment() {
    lateinit var adapter: MedicationFragmentAdapter
    /**
     * Read from the arguments once, on first access, and cast to String.
     */
    val title by lazy {
        arguments?.get("title") as String
    }

    companion object {
        fun newInstance(list: List<MedicationBean>, title: String): MedicationFourFragment {
            val fragment = MedicationFourFragment()
            val bundle = Bundle()
            // mutableListOf gives an ArrayList, which is Serializable, so the cast holds whatever
            // list type the caller passed. The beans themselves must also be serializable for the
            // bundle to be saved.
            val list1 = mutableListOf<MedicationBean>()
            list1.addAll(list)
            bundle.putSerializable("list", list1 as Serializable?)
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
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.center_title).text = title
        // This is cast back to the MutableList type that newInstance stored. newInstance is the
        // only shown place that puts "list" and "title", so the fragment should be created through
        // it.
        val list = arguments?.get("list") as MutableList<MedicationBean>
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        val medicationFragmentAdapter = MedicationFragmentTextAdapter()
        // The adapter toggles textVisible on these same bean objects, so their expanded state is
        // kept in this list.
        medicationFragmentAdapter.mData = list
        recyclerView.adapter = medicationFragmentAdapter
    }
}
