/*
 * Runs a six-step drug-compatibility lookup inside one container, swapping fragments with replace
 * transactions and keeping each step's inputs in fields. Forward calls from fragments store their
 * new inputs, then call a no-argument overload that rebuilds the fragment from those fields.
 * onBackPressed reuses the same overloads to rebuild the previous step. The fields are written to
 * the saved-state Bundle and read back in onCreate, so back navigation still has its data after
 * the activity is recreated.
 */
package com.app.lingouu.function.main.incompatibility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.app.lingouu.function.main.incompatibility.fragment.DrugSixFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFirstFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFiveFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsFourFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsSecondFragment
import com.app.lingouu.function.main.incompatibility.fragment.DrugsThirdFragment
import com.app.lingouu.util.FileUtil

class IncompatibilityDrugsActivity : AppCompatActivity() {

    /**
     * Category id handed to the second step; it is one more than the value the first step passes
     * in.
     */
    var Pid = 0
    /**
     * Records which step is showing so onBackPressed can pick the previous one; onCreate and every
     * turnTo method set it.
     */
    lateinit var currentFragment: Fragment
    private var secondTitle = ""    //专业分类Title
    private var thirdTitle = ""  //用药分类Title
    private var fourTitle = ""  //配伍结果Title
    private var list: List<DrugBean> = arrayListOf()     //存储FourFragment的配伍结果列表
    private var mainBean: DrugBean = DrugBean()   //存储FourFragment的主药Bean
    private var secondBean: DrugBean = DrugBean()   //存储FiveFragment的次药Bean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medication_assistant)
        FileUtil.copyDbFile(this)
        // On recreation the stored step inputs come back first. The Serializable reads use safe
        // casts, so a missing or mismatched entry leaves the field at its default instead of
        // throwing.
        if (savedInstanceState != null) {
            Pid = savedInstanceState.getInt("Pid", Pid)
            secondTitle = savedInstanceState.getString("secondTitle", secondTitle)
            thirdTitle = savedInstanceState.getString("thirdTitle", thirdTitle)
            fourTitle = savedInstanceState.getString("fourTitle", fourTitle)
            (savedInstanceState.getSerializable("list") as? List<DrugBean>)?.let { list = it }
            (savedInstanceState.getSerializable("mainBean") as? DrugBean)?.let { mainBean = it }
            (savedInstanceState.getSerializable("secondBean") as? DrugBean)?.let { secondBean = it }
            // The fragment manager re-attaches the fragment that was in fl_content. Reusing it and
            // returning keeps a second first-step fragment from being added on top.
            val restored = supportFragmentManager.findFragmentById(R.id.fl_content)
            if (restored != null) {
                currentFragment = restored
                return
            }
        }
        // Fresh start, or recreation with an empty container: begin at the first step with add.
        currentFragment = DrugsFirstFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_content, currentFragment)
            .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("Pid", Pid)
        outState.putString("secondTitle", secondTitle)
        outState.putString("thirdTitle", thirdTitle)
        outState.putString("fourTitle", fourTitle)
        // Copied into an ArrayList because putSerializable needs a Serializable and the List type
        // is not declared as one. DrugBean must itself be Serializable for the calls below to
        // compile.
        outState.putSerializable("list", ArrayList(list))
        outState.putSerializable("mainBean", mainBean)
        outState.putSerializable("secondBean", secondBean)
    }

    fun turnToFirstFragment() {
        currentFragment = DrugsFirstFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    /**
     * Stores pId + 1 and the title, so the second step can later be rebuilt from fields alone; for
     * example, a first-step value of 0 gives Pid 1.
     */
    fun turnToSecondFragment(pId: Int, title: String) {
        Pid = pId + 1
        secondTitle = title
        turnToSecondFragment()
    }

    fun turnToSecondFragment() {
        currentFragment = DrugsSecondFragment.newInstance(Pid, secondTitle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    fun turnToThirdFragment() {
        currentFragment = DrugsThirdFragment.newInstance(mainBean, thirdTitle)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    /**
     * Throws if bean.name_cn is null. mainBean set here is also what the fourth and fifth steps
     * read.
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
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    /**
     * secondBean is kept so back navigation from the sixth step can rebuild the fifth.
     */
    fun turnToFiveFragment(bean: DrugBean) {
        secondBean = bean
        turnToFiveFragment()
    }

    fun turnToFiveFragment() {
        // mainBean._id!! throws unless a main drug with an id was chosen first through
        // turnToThirdFragment.
        currentFragment = DrugsFiveFragment.newInstance(mainBean._id!!, secondBean)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    /**
     * Bean and title are not stored, so the sixth step is the only one back navigation never
     * rebuilds.
     */
    fun turnToSixFragment(bean: DrugBean, title: String) {
        currentFragment = DrugSixFragment.newInstance(bean, title)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, currentFragment)
            .commit()
    }

    /**
     * Each step maps to the one before it; for example, Five goes back to Four, rebuilt from list,
     * mainBean and fourTitle. The first step, or any other fragment, closes the activity.
     */
    override fun onBackPressed() {
        when (currentFragment) {
            is DrugsSecondFragment -> turnToFirstFragment()
            is DrugsThirdFragment -> turnToSecondFragment()
            is DrugsFourFragment -> turnToThirdFragment()
            is DrugsFiveFragment -> turnToFourFragment()
            is DrugSixFragment -> turnToFiveFragment()
            else -> {
                finish()
            }
        }
    }
}
