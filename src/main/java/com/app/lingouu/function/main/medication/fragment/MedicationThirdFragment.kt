/*
 * Shows a list of section titles parsed from an XML asset chosen by two type arguments, and opens
 * the tapped section's entries through the hosting activity. On an IO thread, onActivityCreated
 * reads the asset and walks the root element's children. Each child fills one slot of nameList and
 * one slot of medicationMap, under the same index. The main thread then binds the titles to the
 * RecyclerView. onClick reads both collections by the tapped position, so it relies on the parse
 * having filled them before the list was shown.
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
import com.app.lingouu.function.main.medication.bean.MedicationBean
import com.app.lingouu.util.FileInOutputUtil
import com.app.lingouu.util.domparse.AndroidXML
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class MedicationThirdFragment : Fragment(), MedicationFragmentAdapter.onItemClickListener {
    var nameList: MutableList<String> = mutableListOf()
    private var disposable: Disposable? = null
    val title: String by lazy { arguments?.get("title") as String }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_medication, container, false)
    }

    /**
     * Keys run from 0 to the root's child count minus one, one key per row; each parse overwrites
     * the entries for those keys.
     */
    private var medicationMap: MutableMap<Int, List<MedicationBean>> = HashMap()
    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.center_title).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.center_title).text = title
        // Both casts throw if the arguments are absent, so the fragment must come from
        // newInstance.
        val firstType = arguments?.get("firstType") as Int
        val secondType = arguments?.get("secondType") as Int

        // Each type is padded to two digits only below 10: firstType 2 with secondType 11 gives
        // "guidelines_0211.xml".
        val stringBuilder: StringBuffer = StringBuffer().append("guidelines_").append(
            if (firstType >= 10) "$firstType" else "0$firstType"
        ).append(
            if (secondType >= 10) "$secondType" else "0$secondType"
        ).append(".xml")
        disposable = Observable.create<List<String>> {
            // Cleared so that a rerun on a recreated view does not duplicate titles; the map needs
            // no clearing because its keys are overwritten.
            nameList.clear()
            AndroidXML.parse(
                FileInOutputUtil.readFromAssets(
                    stringBuilder.toString(),
                    context!!
                )
            ).rootElement.apply {
                // 第一个item是参考文献
                for (i in 0 until this.elementCount) {
                    // The i-th child of the root becomes row i.
                    val element = this.getElement(i)
                    val listOf = mutableListOf<MedicationBean>()
                    // Row 0 holds a single bean built from that element's own text, rather than
                    // from its children.
                    if (i == 0) {
                        nameList.add("参考文献")
                        listOf.add(MedicationBean().apply {
                            name = "参考文献"
                            text = element.getText()
                        })
                    } else {
                        // Every other row is titled by its Title attribute and gets one bean per
                        // child element; a section with no children maps to an empty list.
                        nameList.add(element.getAttribute("Title"))
                        for (j in 0 until element.elementCount) {
                            val dg = element.getElement(j)
                            listOf.add(
                                MedicationBean().apply {
                                    name = dg.getAttribute("Title")
                                    text = dg.getText()
                                }
                            )
                        }
                    }
                    // The map key equals this title's index in nameList, which is what onClick
                    // depends on.
                    medicationMap[i] = listOf
                }
                // Emitted once, after every child has been processed.
                it.onNext(nameList)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(activity)
                    adapter = MedicationFragmentAdapter().apply {
                        mData = it
                        listener = this@MedicationThirdFragment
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
        fun newInstance(firstType: Int, secondType: Int, title: String): MedicationThirdFragment {
            return MedicationThirdFragment().apply {
                arguments = Bundle().apply {
                    putInt("firstType", firstType)
                    putInt("secondType", secondType)
                    putString("title", title)
                }
            }

        }
    }


    /**
     * The position indexes both nameList and medicationMap; the map holds an entry for every
     * displayed row because the list is bound only after parsing finishes.
     */
    override fun onClick(position: Int) {
        val requireActivity = activity as MedicationAssistantActivity
        requireActivity.turnToFourFragment(
            medicationMap[position]!!,
            nameList[position]
        )
    }
}
