/*
 * Shows the details of one drug. newInstance puts a serializable DrugBean and a title string into
 * the fragment arguments, and the two lazy properties read them back the first time they are used.
 * onActivityCreated then shows the title in the header, fills four text views from the bean, and
 * makes the back arrow call the activity's back handling.
 */
package com.app.lingouu.function.main.incompatibility.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.DrugBean

class DrugSixFragment : Fragment() {
    /**
     * This is evaluated on first access. If the fragment was not created through newInstance, the
     * missing argument fails the non-null cast and throws here.
     */
    val bean: DrugBean by lazy {
        arguments?.get("bean") as DrugBean
    }
    val title: String by lazy{
        arguments?.get("title") as String
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_drugs_six, container, false)
    }

    /**
     * This runs after onCreateView, so requireView() returns the inflated fragment_drugs_six
     * layout and the lookups below can find their views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener {
            activity?.onBackPressed()
        }
        val view =  requireView().findViewById<TextView>(R.id.center_title)
        view.visibility = View.VISIBLE
        view.text = title
        requireView().findViewById<TextView>(R.id.name_cn).text = bean.name_cn
        requireView().findViewById<TextView>(R.id.name_en).text = bean.name_en
        requireView().findViewById<TextView>(R.id.anotherName).text = bean.anotherName
        requireView().findViewById<TextView>(R.id.tv_content).text = bean.content

    }
    companion object {
        /**
         * The keys "bean" and "title" must match the ones read by the lazy properties above.
         */
        fun newInstance(bean: DrugBean, title:String): DrugSixFragment {
            val fragment = DrugSixFragment()
            val bundle = Bundle().apply {
                putSerializable("bean", bean) // 传递数据
                putString("title",title)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

}
