/*
 * Builds the first screen of the medication helper. It reads a list file from assets on an IO
 * thread, keeps the second comma-separated field of each line as a name, and shows the names in a
 * tappable list. Taps go back to MedicationAssistantActivity with the position and
 * nameList[position]. The adapter is given the same nameList object, so a row position indexes it
 * directly. The subscription is kept so onDestroyView can dispose of it when the view goes away.
 */
package com.app.lingouu.function.main.medication.fragment

import android.annotation.SuppressLint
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
import com.app.lingouu.function.main.medication.MedicationAssistantActivity
import com.app.lingouu.function.main.medication.adapter.MedicationFragmentAdapter
import com.app.lingouu.util.AndroidUtil
import com.app.lingouu.util.FileInOutputUtil
import com.app.lingouu.widget.BaseSpaceItemBDecoration

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MedicationFirstFragment : Fragment(), MedicationFragmentAdapter.onItemClickListener {
    var nameList = mutableListOf<String>()
    private var disposable: Disposable? = null
    companion object {
        fun newInstance(): MedicationFirstFragment{
            // The argument bundle is empty, and nothing in this fragment reads it.
            val fragment = MedicationFirstFragment()
            val bundle = Bundle()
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

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.center_title).text = "用药助手"

        // The names are built on an IO thread and delivered on the main thread, where the
        // RecyclerView is set up only once the list is ready. Only onNext is emitted, never
        // onComplete.
        disposable = Observable.create<MutableList<String>> { emitter ->
            nameList.clear()
            // A null result from the asset read skips parsing and emits an empty list. For
            // example, the line "x,y" adds "y", while a line whose first field contains "--" adds
            // nothing.
            FileInOutputUtil.readFromAssets("guidelines_list.txt", requireContext())
                ?.split("\n")?.let { nameStringList ->
                    nameStringList.forEach { name ->
                        name.split(",").let { title_name ->
                            if (!title_name[0].contains("--")) {
                                nameList.add(title_name[1])
                            }
                        }
                    }
                }
            emitter.onNext(nameList)

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            val medicationFragmentAdapter = MedicationFragmentAdapter()
            medicationFragmentAdapter.mData = it
            medicationFragmentAdapter.listener = this
            recyclerView.adapter = medicationFragmentAdapter
            // A one-density-unit gap is converted to pixels and truncated, so a density of 2.75
            // gives 2 px.
            recyclerView.addItemDecoration(BaseSpaceItemBDecoration((1 * AndroidUtil.getDensity(activity)).toInt()))
        }
    }

    override fun onDestroyView() {
        // Disposing stops delivery to the subscriber, which calls requireView; that call throws
        // once the view is destroyed.
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    override fun onClick(position: Int) {
        (activity as MedicationAssistantActivity).turnToSecondFragment(position, nameList[position])
    }
}
