/*
 * Stores primitive values, and objects as Gson JSON, in one private preferences file. Every write
 * goes through apply(), so it returns at once and the file is written in the background. putModel
 * and getModel are a pair: an object saved as JSON is read back by passing its class.
 */
package com.app.lingouu.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Wraps the app's SharedPreferences; models are stored as their Gson JSON under the key.
 */
class SharePreferenceTools(context: Context) {
    private val sp: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun getString(key: String, def: String = ""): String = sp.getString(key, def) ?: def

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String, def: Boolean): Boolean = sp.getBoolean(key, def)

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun getInt(key: String, def: Int): Int = sp.getInt(key, def)

    /**
     * Gson turns a null model into the text "null", which getModel reads back as null, the same
     * result as a missing key.
     */
    fun putModel(key: String, model: Any?) = putString(key, Gson().toJson(model))

    /**
     * Null when nothing is stored under the key.
     */
    fun <T> getModel(key: String, clazz: Class<T>): T? {
        val json = sp.getString(key, null) ?: return null
        return Gson().fromJson(json, clazz)
    }

    fun remove(key: String) = sp.edit().remove(key).apply()
}
