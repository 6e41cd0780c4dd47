/*
 * Hosts a four-step medication drill-down in the single container fl_content, swapping one
 * fragment at a time. Each turnTo method replaces the current fragment and records the position or
 * title it was given. Back presses then rebuild the previous step from those fields instead of
 * popping a back stack. The three fields stepping back to steps two and three rely on are saved
 * and restored across recreation.
 */
package com.app.lingouu.function.main.medication

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.lingouu.R
import com.app.lingouu.function.main.medication.bean.MedicationBean
import com.app.lingouu.function.main.medication.fragment.MedicationFirstFragment
import com.app.lingouu.function.main.medication.fragment.MedicationFourFragment
import com.app.lingouu.function.main.medication.fragment.MedicationSecondFragment
import com.app.lingouu.function.main.medication.fragment.MedicationThirdFragment
import com.app.lingouu.util.StateBarUtil

class MedicationAssistantActivity : AppCompatActivity() {
    /**
     * Holds the fragment now shown; onBackPressed checks its type to choose the previous step.
     */
    lateinit var currentFragment: Fragment
    /**
     * Stored one-based: turnToSecondFragment adds 1 to the index it receives, so a tap on row 0
     * stores 1.
     */
    private var firstPosition: Int = 0
    private var secondTitle : String = ""
    private var secondPosition: Int = 0
    private var thirdTitle : String = ""

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateBarUtil.setStatusBarColor(this, Color.WHITE)

        setContentView(R.layout.activity_medication_assistant)
        // The fragment manager restores the shown fragment by itself, so it is reused, and
        // returning early avoids adding a second first fragment on top of it. If none is found,
        // the code falls through and starts at step one.
        if (savedInstanceState != null) {
            firstPosition = savedInstanceState.getInt("firstPosition")
            secondTitle = savedInstanceState.getString("secondTitle") ?: ""
            secondPosition = savedInstanceState.getInt("secondPosition")
            thirdTitle = savedInstanceState.getString("thirdTitle") ?: ""
            val restored = supportFragmentManager.findFragmentById(R.id.fl_content)
            if (restored != null) {
                currentFragment = restored
                return
            }
        }
        currentFragment = MedicationFirstFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_content,currentFragment).commit()
    }

    /**
     * Keys must match the ones read in onCreate, or restored values fall back to 0 and an empty
     * string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("firstPosition", firstPosition)
        outState.putString("secondTitle", secondTitle)
        outState.putInt("secondPosition", secondPosition)
        outState.putString("thirdTitle", thirdTitle)
    }

    @SuppressLint("CommitTransaction")
    fun turnToFirstFragment(){
        currentFragment = MedicationFirstFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,currentFragment).commit()
    }

    @SuppressLint("CommitTransaction")
    fun turnToSecondFragment(firstPosition: Int,secondTitle : String){
        // Converts the tapped index to one-based before building step two; for example, index 2 is
        // passed on as 3.
        this.firstPosition = firstPosition + 1
        turnToSecondFragment(secondTitle)
    }
    @SuppressLint("CommitTransaction")
    fun turnToSecondFragment(secondTitle : String){
        this.secondTitle = secondTitle
        currentFragment = MedicationSecondFragment.newInstance(firstPosition,secondTitle)
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,currentFragment).commit()
    }

    @SuppressLint("CommitTransaction")
    fun turnToThirdFragment(secondPosition: Int,thirdTitle : String){
        // Same one-based conversion as firstPosition; index 0 becomes 1.
        this.secondPosition = secondPosition + 1
        turnToThirdFragment(thirdTitle)
    }
    @SuppressLint("CommitTransaction")
    fun turnToThirdFragment(thirdTitle : String){
        this.thirdTitle = thirdTitle
        currentFragment = MedicationThirdFragment.newInstance(firstPosition,secondPosition,thirdTitle)
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,currentFragment).commit()
    }

    @SuppressLint("CommitTransaction")
    fun turnToFourFragment(list: List<MedicationBean>,title : String){
        currentFragment = MedicationFourFragment.newInstance(list,title)
        supportFragmentManager.beginTransaction().replace(R.id.fl_content,currentFragment).commit()
    }

    /**
     * No transaction is added to a back stack, so back is handled by replacing with the previous
     * step; from step one, or any other fragment, the activity finishes.
     */
    override fun onBackPressed() {
        when(currentFragment){
            is MedicationSecondFragment -> turnToFirstFragment()
            is MedicationThirdFragment -> turnToSecondFragment(secondTitle)
            is MedicationFourFragment -> turnToThirdFragment(thirdTitle)
            else -> finish()
        }
    }
}
