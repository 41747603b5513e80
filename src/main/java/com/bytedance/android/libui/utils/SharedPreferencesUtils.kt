/*
 * Wraps one named private SharedPreferences file and fetches it on each call. Getters return the
 * given default when a key is absent, and setters write with apply, which updates memory at once
 * and disk in the background. It is not the blankj SPUtils from which MainActivity reads the
 * consent flag.
 */
package com.bytedance.android.libui.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preference store; SpUtils is a second name for it.
 */
object SharedPreferencesUtils {
    fun sp(context: Context): SharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE)

    fun getString(context: Context, key: String, default: String): String = sp(context).getString(key, default) ?: default

    /** 0 when absent. */
    fun getInt(context: Context, key: String): Int = sp(context).getInt(key, 0)

    fun getStringSet(context: Context, key: String, default: Set<String>): Set<String> =
        sp(context).getStringSet(key, default) ?: default

    fun putString(context: Context, key: String, value: String) = sp(context).edit().putString(key, value).apply()

    fun putInt(context: Context, key: String, value: Int) = sp(context).edit().putInt(key, value).apply()

    fun putStringSet(context: Context, key: String, value: Set<String>) = sp(context).edit().putStringSet(key, value).apply()
}
