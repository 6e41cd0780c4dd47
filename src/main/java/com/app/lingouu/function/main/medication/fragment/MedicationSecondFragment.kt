/*
 * Shows a titled list of names read from a text asset chosen by the type argument, and hands a
 * tapped row to the hosting activity. newInstance packs type and title into the arguments, which
 * the lazy properties read back. onActivityCreated builds the asset name, reads and splits the
 * file on an IO thread, then binds the names to the RecyclerView on the main thread. nameList is
 * shared by that background read and onClick, which looks up the tapped name by position; the
 * subscription is disposed in onDestroyView.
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
import com.app.lingouu.util.FileInOutputUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MedicationSecondFragment : Fragment(), MedicationFragmentAdapter.onItemClickListener {
    var nameList: MutableList<String> = mutableListOf()
    private var disposable: Disposable? = null
    /**
     * The cast throws if the argument is absent, so the fragment must be built through
     * newInstance.
     */
    val type: Int by lazy { arguments?.get("type") as Int }
    val title: String by lazy { arguments?.get("title") as String }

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
        requireView().findViewById<TextView>(R.id.center_title).text = title
        // The type is padded to two digits only below 10: type 3 gives "guidelines_03.txt" and
        // type 12 gives "guidelines_12.txt".
        val stringBuilder: StringBuffer =
            if (type >= 10) StringBuffer().append("guidelines_").append(type).append(".txt")
            else StringBuffer().append("guidelines_0").append(type).append(".txt")
        disposable = Observable.create<List<String>> {
            // Cleared first so that running this again on a recreated view does not append the
            // names a second time.
            nameList.clear()
            val guidelines =
                FileInOutputUtil.readFromAssets(stringBuilder.toString(), context!!)
            // If the asset reads as null, both safe calls skip the loop and an empty list is
            // emitted.
            val stringBuffer = guidelines?.split("\n")
            stringBuffer?.forEach { string ->
                string.split(",").let {
                    // Keeps the second comma-separated field of each line, so every line,
                    // including any trailing one, needs at least one comma or the index access
                    // throws.
                    nameList.add(it[1])
                }
            }
            // Emits the same list instance that onClick reads, so row positions in the adapter
            // match nameList indices.
            it.onNext(nameList)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = MedicationFragmentAdapter().apply {
                        mData = it
                        listener = this@MedicationSecondFragment
                    }
                }
            }

    }

    override fun onDestroyView() {
        disposable?.dispose()
        disposable = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(type: Int, title: String): MedicationSecondFragment {
            return MedicationSecondFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                    putString("title", title)
                }
            }

        }
    }


    /**
     * The host must be a MedicationAssistantActivity or the cast throws.
     */
    override fun onClick(position: Int) {
        val requireActivity = activity as MedicationAssistantActivity
        requireActivity.turnToThirdFragment(position, nameList[position])
    }
}
