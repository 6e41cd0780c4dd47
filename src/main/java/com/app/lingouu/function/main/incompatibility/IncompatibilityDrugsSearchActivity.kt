/*
 * Runs the third to sixth drug-compatibility steps of IncompatibilityDrugsActivity, but starts
 * from a search step instead of the category steps, swapping fragments in the search_fragment
 * container. Forward calls store their inputs in fields and call no-argument overloads that
 * rebuild a fragment from those fields. onBackPressed reuses those overloads to walk back to the
 * search step. Nothing is written to a saved-state Bundle, and onCreate always starts again from
 * the search step.
 */
package com.app.lingouu.function.main.incompatibility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.fragment.DrugSixFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFiveFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFourFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsSearchFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsThirdFragment

class IncompatibilityDrugsSearchActivity : AppCompatActivity() {

    lateinit var currentFragment: Fragment
    var thirdTitle = ""    //用药分类Title
    var fourTitle = ""  //配伍结果Title
    var list: List<DrugBean> = arrayListOf()    //存储FourFragment的配伍结果列表
    private var mainBean: DrugBean = DrugBean()   //存储FourFragment的主药Bean
    private var secondBean: DrugBean = DrugBean()   //存储FiveFragment的次药Bean

    /**
     * Read once on first use; throws if the Intent lacks the search extra, which
     * gotoDrugsSearchActivity always sets.
     */
    val search by lazy {
        intent.getStringExtra("search")!!
    }

    companion object {
        /**
         * Entry point that packs the query under the key that search reads.
         */
        fun gotoDrugsSearchActivity(context: Context, search: String) {
            val intent = Intent(context, IncompatibilityDrugsSearchActivity::class.java)
            intent.putExtra("search", search)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_search)
        // Uses replace even on recreation, so any fragment the manager restored into the container
        // is swapped for a new search step.
        turnToSearchFragment()
    }

    fun turnToSearchFragment() {
        currentFragment = DrugsSearchFragment.newInstance(search)
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_fragment, currentFragment)
            .commit()
    }

    fun turnToThirdFragment() {
        currentFragment = DrugsThirdFragment.newInstance(mainBean, thirdTitle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_fragment, currentFragment)
            .commit()
    }

    /**
     * Throws if name_cn is null. It sets mainBean, which the fourth and fifth steps read.
     */
    fun turnToThirdFragment(bean: DrugBean) {
        thirdTitle = bean.name_cn!!
        mainBean = bean
        turnToThirdFragment()
    }

    fun turnToFourFragment(list: List<DrugBean>, title: String) {
        fourTitle = title
        this.list = list
        turnToFourFragment()
    }

    fun turnToFourFragment() {
        currentFragment = DrugsFourFragment.newInstance(list, mainBean, fourTitle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_fragment, currentFragment)
            .commit()
    }

    fun turnToFiveFragment(bean: DrugBean) {
        secondBean = bean
        turnToFiveFragment()
    }

    fun turnToFiveFragment() {
        // Throws unless a main drug with an id was chosen first through turnToThirdFragment.
        currentFragment = DrugsFiveFragment.newInstance(mainBean._id!!, secondBean)
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_fragment, currentFragment)
            .commit()
    }

    fun turnToSixFragment(bean: DrugBean, title: String) {
        currentFragment = DrugSixFragment.newInstance(bean, title)
        supportFragmentManager.beginTransaction()
            .replace(R.id.search_fragment, currentFragment)
            .commit()
    }

    /**
     * Back from the third step builds a new search step with the same query, and the later steps
     * each go one step back. The search step closes the activity.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is DrugsThirdFragment -> turnToSearchFragment()
            is DrugsFourFragment -> turnToThirdFragment()
            is DrugsFiveFragment -> turnToFourFragment()
            is DrugSixFragment -> turnToFiveFragment()
            else -> {
                finish()
            }
        }
    }
}
