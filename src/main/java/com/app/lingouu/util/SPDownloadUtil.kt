/*
 * Stores Long values in a private SharedPreferences file named after the package with
 * ".downloadSp". getInstance creates the instance and the preferences together on first use.
 * Writes use commit, which blocks and returns whether the write succeeded.
 */
package com.app.lingouu.util

import android.content.Context
import android.content.SharedPreferences
import com.app.lingouu.SampleApplication

class SPDownloadUtil private constructor() {


    fun clear(): Boolean {
        return mSharedPreferences!!.edit().clear().commit()
    }


    fun save(key: String, value: Long): Boolean {
        return mSharedPreferences!!.edit().putLong(key, value).commit()
    }

    fun get(key: String, defValue: Long): Long {
        // Returns defValue when the key is absent.
        return mSharedPreferences!!.getLong(key, defValue)
    }




    companion object {

        private var instance: SPDownloadUtil? = null
        private var mSharedPreferences: SharedPreferences? = null

        /**
         * 初始化,使用sharedPreferences之前必须调用此方法
         */
        fun getInstance(): SPDownloadUtil {
                // Outer check skips the lock once both values exist; the inner check stops a
                // second waiting thread from creating them again.
                if (mSharedPreferences == null || instance == null) {
                    synchronized(SPDownloadUtil::class.java) {
                        if (mSharedPreferences == null || instance == null) {
                            instance = SPDownloadUtil()
                            mSharedPreferences = SampleApplication.getApp().getSharedPreferences(SampleApplication.getApp().packageName + ".downloadSp",
                                Context.MODE_PRIVATE)
                        }
                    }
                }
                return instance!!
            }


    }

}
